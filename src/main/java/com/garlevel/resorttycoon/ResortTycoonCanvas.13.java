package com.garlevel.resorttycoon;

import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.menus.DecorationShopMenu;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.ShopMenu;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameCanvas;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	/**
	 * Picks the tutorial hint for the given help step and shows it through
	 * the hotel introduction menu, pointing at the relevant on-screen object
	 * or displaying the matching localized text.
	 */
	public static void setHelpText(int x, int y, int helpType) {
		// Reinit runs before the switch, so a helpType with no case (58, or anything above 65)
		// leaves the menu reset with help left off. So does a loop case that finds no match.
		HotelIntroductionMenu.getInstance().reinit();;
		int i;
		switch (helpType) {
		case 0:
			// The caller's x and y are shifted by PADDING on both axes. Most other
			// caller-positioned steps pass x and y through unchanged.
			HotelIntroductionMenu.getInstance().initArrow(
					Constants.PADDING + x, Constants.PADDING + y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 1:
			// Two localized lines joined by a space and a newline.
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(17) + " \n"
							+ LocalizedText.getGameLaguageText(18),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 2:
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(19),
							x, y, Trolley.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 3:
			// Arrow at the horizontal centre of the reception desk's top edge. Step 9 uses the
			// same point with different text.
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(20),
							HotelReception.getInstance().getReceptionX()
									+ (HotelReception.getInstance().getReceptionWidth()>>1),
							HotelReception.getInstance().getReceptionY(),
							HotelReception.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 4:
			// Always points at cottage index 1, whatever cottages the player has. Example with
			// PADDING 5: the arrow is 10 left of and 40 above the cottage centre.
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							CottageManager.getInstance().getCottage(1)
									.getCenterX()
									- (Constants.PADDING << 1),
							CottageManager.getInstance().getCottage(1)
									.getCenterY() - (Constants.PADDING << 3),
							CottageManager.getInstance().getCottage(1),
							false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 5:
			// Expects the lobby luggage list to have at least one entry. Element 0 is read three
			// times, and the arrow rises by half the luggage icon height so it sits over the icon.
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(21),
							((CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0))
									.getTrollyObject().getX(),
							((CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0))
							 
									.getTrollyObject().getY()
									- (Constants.LUGGAGE_ICON.getHeight() >> 1),
							(CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0),
							false, helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 6:
			// Step 12 uses the same trolley start position with different text.
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(153),
							TrolleyFrontView.getTroleyinitX(),
							TrolleyFrontView.getTroleyinitY() ,
							TrolleyFrontView.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 7:
			// Only the first trolley item of type 0 gets an arrow. This break leaves the for loop,
			// not the switch. If no item matches, no hint is shown for this step.
			for (i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
				TrollyItems trollyItems = (TrollyItems) Trolley.getInstance()
						.getTrollyObject().elementAt(i);
				if (trollyItems.getItemType() == 0) {
					HotelIntroductionMenu
							.getInstance()
							.initArrow(
									CottageManager
											.getInstance()
											.getCottage(
													trollyItems
															.getAddittionalInfo())
											.getCenterX()
											- Constants.PADDING,
									CottageManager
											.getInstance()
											.getCottage(
													trollyItems
															.getAddittionalInfo())
											.getCenterY()
											- (Constants.PADDING << 2),
									CottageManager.getInstance().getCottage(
											trollyItems.getAddittionalInfo()),
									false, helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}

			break;
		case 8:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(22),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 9:
			HotelIntroductionMenu.getInstance().initArrowAndText(
					LocalizedText.getGameLaguageText(23),
					HotelReception.getInstance().getReceptionX()+ (HotelReception.getInstance().getReceptionWidth()>>1),

					
					HotelReception.getInstance().getReceptionY(), HotelReception
							.getInstance(), false, helpType, null,
					false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 10:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(24),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 11:
			// Horizontal centre of the stand, 4 * PADDING below its top.
			HotelIntroductionMenu.getInstance().initArrow(
					NewsPaperStand.getInstance().getX()+ (NewsPaperStand.getInstance()
							.getWidth()>>1),
					 NewsPaperStand.getInstance()
							.getY() +(Constants.PADDING << 2),
					NewsPaperStand.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 12:

			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(156),
							TrolleyFrontView.getTroleyinitX(),
							TrolleyFrontView.getTroleyinitY()
									,
							TrolleyFrontView.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 13:
			// Only the first customer with task type 6 is used. A previous state of 6 points at
			// that customer's cottage. Otherwise the arrow sits at the top centre of the customer,
			// and node 23 selects Couch1 as the target while any other node selects Couch2.
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6) {

					if (customer.getPreviousState() == 6) {
						HotelIntroductionMenu.getInstance().initArrow(

						customer.getOccupyCottage().getCenterX()
								- Constants.PADDING,
								customer.getOccupyCottage().getCenterY()
										- (Constants.PADDING << 2),
								customer.getOccupyCottage(), false,
								helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;

					} else if (customer.getCurrentNode().getNodeId() == 23) {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch1.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					} else {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch2.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					}

				}
			}
			break;
		case 14:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(25),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 15:

			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 9) {

					// Arrow x is the middle of the clickable area. Arrow y is three quarters of
					// the way down it: with a clickable height of 80, y = clickedY + 80 - 20 =
					// clickedY + 60.
					HotelIntroductionMenu.getInstance().initArrowAndText(
							LocalizedText.getGameLaguageText(26),
							customer.getOccupyCottage().getCottageClickedX_1()
									+ (customer.getOccupyCottage()
											.getCottageClickableWidth_1() >> 1),
							customer.getOccupyCottage().getCottageClickedY_1()
									+ (customer.getOccupyCottage()
											.getCottageClickableHeight_1() - (customer
											.getOccupyCottage()
											.getCottageClickableHeight_1() >> 2)),
							customer.getOccupyCottage(), false,
							helpType, null, false, true);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}

			break;
		case 16:
			// Points at the first cottage that has any task, whatever the task type.
			for (i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
				Cottage cottage = ((Cottage) CottageManager.getInstance()
						.getCottages().elementAt(i));
				if (cottage.getTask() != null) {

					HotelIntroductionMenu.getInstance().initArrowAndText(
							LocalizedText.getGameLaguageText(27),
							cottage.getCenterX(), cottage.getCenterY(),
							cottage, false, helpType, null, false,
							true);
					HotelIntroductionMenu.setShowHelp(true);
					break;

				}
			}

			break;

		case 17:
			// Arrow at the exact centre of the dust bin.
			HotelIntroductionMenu.getInstance().initArrowAndText(

					LocalizedText.getGameLaguageText(28),
					DustBin.getInstance().getX()
							+ (DustBin.getInstance().getWidth() >> 1),
					DustBin.getInstance().getY()
							+ (DustBin.getInstance().getHeight() >> 1),
					DustBin.getInstance(), false, helpType, null,
					false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 18:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(29),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 19:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(30),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 20:
			// Menu steps like this one place the arrow at the caller's x and y. The flag passed
			// after the target varies between steps for the same target (compare 55 and 57 with
			// 54), so copy it per step rather than per target.
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 21:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					ShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		// Steps 22 and 42 share one hint. Steps 34 and 48 make the same call separately.
		case 22:
		case 42:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(),
					true, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 23:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 24:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 25:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					StockFiller.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 26:
			// The arrow target is null, and the arrow points at the middle of the happy bar,
			// PADDING above its bottom edge. The text is set after the arrow in the same step.
			HotelIntroductionMenu.getInstance().initArrow(
					Hud.getInstance().getCustX()
							+ (Constants.HAPPY_BAR1.getWidth() >> 1),
					Hud.getInstance().getCustY()
							+ (Constants.HAPPY_BAR1.getHeight() - Constants.PADDING), null, true,
					helpType, null);

			// the localized text holds "2" as a placeholder for the customer count
			String changeValue = LocalizedText
					.getGameLaguageText(32)
					.replace(
							"2",
							Integer.toString(CustomerGenerateion.getInstance()
									.getMaxCustomerCountePerLevel()));

			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(31)
							+ "\n" + changeValue, helpType, null);

			HotelIntroductionMenu.setShowHelp(true);
			break;
			

		case 27:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(33),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 28:
			// Arrow sits at the stand's left edge. Example with height 60 and PADDING 5: y =
			// standY + 15 + 10.
			HotelIntroductionMenu.getInstance().initArrow(
					Kitchen.getInstance().getSandwichStand().getX(),
					Kitchen.getInstance().getSandwichStand().getY()
							+ (Kitchen.getInstance().getSandwichStand()
									.getHeight() >> 2)
							+ (Constants.PADDING << 1),
					Kitchen.getInstance().getSandwichStand(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 29:
			// First customer whose task type is 0. The arrow goes to the exact centre of that
			// customer's cottage.
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 0) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 30:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(34),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 31:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(35),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 32:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 33:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					DecorationShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 34:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 35:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 36:
			// Two localized lines joined by a single newline.
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(36) + "\n"
							+ LocalizedText.getGameLaguageText(37), helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 37:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 38:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					DecorationShopMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 39:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(158), helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 40:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 41:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					ShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 43:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 44:
			// Arrow is a quarter of the way across and an eighth of the way down the stand. With
			// width 80 and height 64, that gives x + 20 and y + 8.
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							ColdDrinkORSoftieStand.getInstance().getX()
									+ (ColdDrinkORSoftieStand.getInstance()
											.getWidth() >> 2),
							ColdDrinkORSoftieStand.getInstance().getY()
									+ (ColdDrinkORSoftieStand.getInstance()
											.getHeight() >> 3),
							ColdDrinkORSoftieStand.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 45:
			// Same choice as step 13, but for task type 2. This branch places the arrow at the
			// exact cottage centre, with no padding offset.
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 2) {

					if (customer.getPreviousState() == 6) {
						HotelIntroductionMenu.getInstance().initArrow(

						customer.getOccupyCottage().getCenterX(),
								customer.getOccupyCottage().getCenterY(),
								customer.getOccupyCottage(), false,
								helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;

					} else if (customer.getCurrentNode().getNodeId() == 23) {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch1.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					} else {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch2.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					}
				}
			}
			break;
		case 46:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(157),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 47:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 48:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 49:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 50:
			// When the map shows only Rio, this text is a fixed English literal and does not come
			// from LocalizedText. It therefore shows in English in every language.
			if (Map.getInstance().isShowingOnlyRio()) {
				HotelIntroductionMenu.getInstance().initText(
						"A brand new resort in RIO is now available! Check it out!",
						helpType, null);
			} else {
				HotelIntroductionMenu.getInstance().initText(
						LocalizedText.getGameLaguageText(40),
						helpType, null);
			}
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 51:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 52:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 53:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(154),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 54:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 55:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 56:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(155),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 57:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 59:
			// Task type 6 only while the customer's current state is 7. Step 62 uses the same task
			// type with state 9, so the two steps pick customers at different stages.
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6
						&& customer.getCurrentState() == 7) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 60:
			// Horizontal centre of the machine, 4 * PADDING below its top.
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							WashingMachine.getInstance().getX()
									+ (WashingMachine.getInstance().getWidth() >> 1),
							WashingMachine.getInstance().getY()
									+ (Constants.PADDING << 2),
							WashingMachine.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 61:
			// Position is taken from WashingMachineCompletedTask, but the arrow target is
			// WashingMachine.getInstance().
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							WashingMachineCompletedTask.getInstance().getX()
									+ (WashingMachineCompletedTask.getInstance()
											.getWidth() >> 1),
							WashingMachineCompletedTask.getInstance().getY()
									+ (Constants.PADDING <<2),
							WashingMachine.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 62:
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6
						&& customer.getCurrentState() == 9) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 63:
			// Two localized lines with a lone "}" between them, each part separated by three line
			// breaks. Step 65 follows the same layout with "{" and a different second line.
			HotelIntroductionMenu.getInstance().initText(

					LocalizedText.getGameLaguageText(232)
							+ "\n\n\n" + "}" + "\n\n\n"

							+ LocalizedText
									.getGameLaguageText(233),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);

			break;
		case 64:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Hud.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 65:
			HotelIntroductionMenu.getInstance().initText(

					LocalizedText.getGameLaguageText(232)
							+ "\n\n\n" + "{" + "\n\n\n"

							+ LocalizedText.getGameLaguageText(191),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);

			break;

		}
	}

	

}
