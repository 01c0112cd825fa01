/*
 * Builds and drives the stock-refill popup shown from the hotel preview before a normal day or a
 * bonus level starts. It is a lazily created singleton. load() parses the menu layout and loads
 * the supplies graphics, and it must run before reset(), which refills texts, sizes, row order and
 * per-item stock and price figures from the stand singletons each time the popup opens. Painting
 * and pointer input are forwarded to the loaded container. Its event handler starts the game
 * through loadGame(), which commits stock, logs analytics, saves and switches HotelPreview back to
 * state 1. The two static totals are recomputed in reset() and read by other code through the
 * static getters.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.FillStockCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.TotalStockSpaceAvilable;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class StockFiller {

	/**
	 * Graphic for the supplies bar, loaded in load() from /suppliesBar.GT and handed out through
	 * getTantra(); its resize percentage is set only for the "lres" resource directory.
	 */
	private GTantra suppliesTantr;
	/**
	 * Sum of current stock over the unlocked stands only, rebuilt by getcurrentStock() during
	 * reset() and exposed through getCurrentStock().
	 */
	private static int currentStockStock;
	/**
	 * Sum of the capacities of the unlocked stands, rebuilt by gettotalStock() during reset(); for
	 * a normal day it is shown with the current sum in control 3.
	 */
	private static int totalStock;
	/**
	 * Single shared instance, so flags such as isBonusLevel and isShowHelp carry over from one
	 * opening of the popup to the next.
	 */
	private static StockFiller filler;
	/**
	 * Switches the popup between bonus and normal texts, layout height and analytics event;
	 * loadGame() clears it after a bonus level is started.
	 */
	private boolean isBonusLevel;
	/**
	 * True while a tutorial hint is on screen: paint() then draws the hint overlay, the back key
	 * does nothing, and reset() will not start another hint.
	 */
	private boolean isShowHelp;
	/**
	 * Root of the parsed layout; the numeric ids passed to findControl below all refer to controls
	 * inside it.
	 */
	private ScrollableContainer stockFillContainer;
	/**
	 * Scratch list of row identifiers in their wanted display order, cleared and rebuilt on every
	 * reset().
	 */
	private Vector dummyVect;
	long lastPlayTime;

	/**
	 * Only reachable through getInstance(); a new instance starts in normal (non-bonus) mode.
	 */
	private StockFiller() {
		dummyVect = new Vector();
		suppliesTantr = new GTantra();
		isBonusLevel = false;
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static StockFiller getInstance() {
		if (filler == null) {
			filler = new StockFiller();
		}
		return filler;
	}

	/**
	 * loadContainer() is called first because every findControl lookup below reads the
	 * stockFillContainer it assigns; if that parse throws, the field keeps its earlier value.
	 */
	public void load() {
		loadContainer();
		// Under the low-resolution resource directory the supplies graphic is scaled to 142
		// percent for languages 1, 3, 4, 5 and 6, and to 140 percent for every other language.
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			if (LocalizedText.getInstance().getLanguageSelected() == 1
					|| LocalizedText.getInstance().getLanguageSelected() == 4
					|| LocalizedText.getInstance().getLanguageSelected() == 3
					|| LocalizedText.getInstance().getLanguageSelected() == 5
					|| LocalizedText.getInstance().getLanguageSelected() == 6) {

				suppliesTantr.setResizePercentage(142);
			} else {

				suppliesTantr.setResizePercentage(140);
			}

		}
		suppliesTantr.Load("/suppliesBar.GT", GTantra.getFileByteData("/suppliesBar.GT", ResortTycoonActivity.getInstance()), true);

		// Control 12 holds the item rows; each child is cast to FillStockCustomControl and loads
		// its own assets, so a child of any other type would throw here.
		Container container = (Container) com.garlevel.miniframework.Util.findControl(stockFillContainer, 12);

		for (int i = 0; i < container.getSize(); i++) {
			FillStockCustomControl stockCustomControl = (FillStockCustomControl) container.getChild(i);
			stockCustomControl.load();
		}
		// The nine-patch frame is built from the corner images with a plain fill colour and set on
		// control 6, the panel whose height and extra width reset() adjusts.
		NinePatchPNGBox whiteBox = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(), -1316387,
				Constants.CORNER_CENTER__MIDDLE_IMG.getImage(), Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());

		((Container) com.garlevel.miniframework.Util.findControl(stockFillContainer, 6)).setNinePatchCornerPngBox(whiteBox);

	}

	private void loadContainer() {

		// Font slots 0 to 2 all point at the HUD number font and image slot 1 at the green button,
		// and these slots are filled before the layout is parsed below.
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(2, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(1, Constants.GREEN_BUTTON_IMG.getImage());

		try {
			// The layout is read from fillStockContainer.menuex, given 320 by 240 together with
			// the real screen width and height.
			stockFillContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/fillStockContainer.menuex", ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			// Only event id 4 is handled. Source 7 starts the game through loadGame(); source 10
			// closes the popup by resetting the hotel preview home page and setting its state to
			// 1.
			stockFillContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
						if (event.getSource().getId() == 7) {
							// setHelpText() marks hint 25 or 55 as shown when it displays it, so
							// this test is true while that hint is up; the click dismisses it and
							// saves help progress before the game starts.
							if (TutorialHelp.isHelpShown(25) && isShowHelp) {
								isShowHelp = false;
								TutorialHelp.saveHelpIndex();

							} else if (TutorialHelp.isHelpShown(55) && isShowHelp) {
								isShowHelp = false;
								TutorialHelp.saveHelpIndex();
							}
							loadGame();
							SoundManager.getInstance().playSound(5);
						} else if (event.getSource().getId() == 10) {
							SoundManager.getInstance().playSound(5);
							HotelPreview.getInstance().resetHOmePage();
							HotelPreview.getInstance().setState(1);
						}
					}

				}
			});

		} catch (Exception e) {
			// A failed parse is only printed, so stockFillContainer stays as it was.
			e.printStackTrace();
		}

	}

	/**
	 * Refreshes the whole popup for the current restaurant, language and bonus state; it needs
	 * load() to have run, because it reads controls of stockFillContainer.
	 */
	public void reset() {
		// Panel 6 gets a height weight of 75 only on a bonus level in languages 1, 3 or 4, and 65
		// in every other case.
		if ((LocalizedText.getInstance().getLanguageSelected() == 3 || LocalizedText.getInstance().getLanguageSelected() == 1 || LocalizedText.getInstance().getLanguageSelected() == 4) && isBonusLevel) {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setHeightWeight(75);

		} else {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setHeightWeight(65);

		}

		// Restaurants 2 and 3 give panel 6 extra width equal to the small card image, and the
		// language step below adds to that value. With PADDING 5 and a card 40 wide, restaurant 2
		// in language 3 gets 40 + (5 << 3) = 80, and in language 1 gets 40 + 20 = 60.
		if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setAdditionalWidth(Constants.SMALL_CARD_IMG.getWidth());
		} else {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setAdditionalWidth(0);
		}

		// The width just set is read back so the padding adds to it; the final else writes the
		// same value again unchanged.
		int currentStockAdditional = com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).getAdditionalWidth();
		if (LocalizedText.getInstance().getLanguageSelected() == 1) {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setAdditionalWidth(currentStockAdditional + (Constants.PADDING << 2));
		} else if (LocalizedText.getInstance().getLanguageSelected() == 3) {

			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setAdditionalWidth(currentStockAdditional + (Constants.PADDING << 3));
		} else {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 6).setAdditionalWidth(currentStockAdditional);
		}
		// Both helpers also assign the static fields themselves, so these assignments store the
		// same totals they compute.
		currentStockStock = 0;
		totalStock = gettotalStock();
		currentStockStock = getcurrentStock();
		((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 1)).setPallate(15);
		((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 11)).setPallate(14);
		((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setPallate(14);
		((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 9)).setPallate(0);
		// A bonus level shows multiline text 19 and the bonus titles, hides control 8 and leaves
		// it out of wrap sizing, and gives control 3 zero figures. A normal day hides text 19 and
		// instead shows the day number, the total stock amount and the current stock against
		// capacity.
		if (isBonusLevel) {
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setPallate(19);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setVisible(true);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setSkipParentWrapSizeCalc(false);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setText(LocalizedText.getGameLaguageText(220));
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 1)).setText(LocalizedText.getGameLaguageText(151));
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 11)).setText(LocalizedText.getGameLaguageText(152));
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setVisible(false);
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setSkipParentWrapSizeCalc(true);
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 9)).setText(LocalizedText.getGameLaguageText(77));
			((TotalStockSpaceAvilable) com.garlevel.miniframework.Util.findControl(stockFillContainer, 3)).reset(0, 0);
		} else {
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setVisible(false);
			((MultilineTextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 19)).setSkipParentWrapSizeCalc(true);
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 1)).setText(LocalizedText.getGameLaguageText(41) + " " + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 11)).setText(LocalizedText.getGameLaguageText(76));
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setVisible(true);
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setSkipParentWrapSizeCalc(false);
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 8)).setText(" " + ResortTycoonCanvas.getpreciousVal(HotelPreview.getTotalStockAmount()) + " @");
			((TextControl) com.garlevel.miniframework.Util.findControl(stockFillContainer, 9)).setText(LocalizedText.getGameLaguageText(77));
			((TotalStockSpaceAvilable) com.garlevel.miniframework.Util.findControl(stockFillContainer, 3)).reset(currentStockStock, totalStock);
		}

		Container childrenContainer = (Container) com.garlevel.miniframework.Util.findControl(stockFillContainer, 12);

		// Cleared here so the order from an earlier opening does not carry over.
		dummyVect.removeAllElements();

		// Unlocked items go to the front of the order, locked ones to the back
		for (int i = 0; i < childrenContainer.getSize(); i++) {
			FillStockCustomControl stockCustomControl = (FillStockCustomControl) childrenContainer.getChild(i);

			// An unlocked row is inserted at index 0 and a locked row appended, so the last
			// unlocked row met comes first and locked rows keep their order. With children 150,
			// 151, 152 where 150 and 152 are unlocked, the list becomes [152, 150, 151];
			// identifiers outside 150 to 155 are never added.
			switch (stockCustomControl.getIdentifier()) {
			case 154: {
				// Row 154 is visible except in restaurants 0 and 2; a hidden row is left out of
				// wrap sizing but still takes part in the ordering.
				if (ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2) {
					stockCustomControl.setVisible(true);
					stockCustomControl.setSkipParentWrapSizeCalc(false);
				} else {
					stockCustomControl.setVisible(false);
					stockCustomControl.setSkipParentWrapSizeCalc(true);
				}

				if (MocktailCounter.getInstance().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}
				break;
			}

			// The ordering of row 155 depends on the SwimmingPool unlock state, while its figures
			// in the second pass come from SwimmingCostumeStand.
			case 155: {
				if (SwimmingPool.getInstance().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}
				break;
			}

			case 153: {
				// Row 153 is hidden in restaurants 2 and 3, the same restaurants that get extra
				// panel width above.
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
					stockCustomControl.setVisible(false);
					stockCustomControl.setSkipParentWrapSizeCalc(true);
				} else {
					stockCustomControl.setVisible(true);
					stockCustomControl.setSkipParentWrapSizeCalc(false);
				}

				if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}
				break;
			}

			case 152: {
				if (MagzineStand.getInstance().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}
				break;
			}
			case 151: {
				if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}

				break;
			}
			case 150: {
				if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
					dummyVect.add(0, stockCustomControl.getIdentifier());
				} else {
					dummyVect.add(stockCustomControl.getIdentifier());
				}

				break;
			}

			}

		}

		// Rearrange the children to follow that order, swapping their positions too
		for (int i = 0; i < dummyVect.size(); i++) {
			int identifer = (Integer) dummyVect.elementAt(i);

			for (int j = i; j < childrenContainer.getSize(); j++) {
				FillStockCustomControl stockCustomControl1;
				stockCustomControl1 = (FillStockCustomControl) childrenContainer.getChild(j);
				if (stockCustomControl1.getIdentifier() == identifer) {
					// setChild returns the control it displaced; its coordinates are swapped
					// before it is put back at index j. When j equals i, the row is swapped with
					// itself and nothing changes.
					Control removedControl = childrenContainer.setChild(i, stockCustomControl1);
					int x = stockCustomControl1.getX();
					int y = stockCustomControl1.getY();
					stockCustomControl1.setX(removedControl.getX());
					stockCustomControl1.setY(removedControl.getY());
					removedControl.setX(x);
					removedControl.setY(y);
					childrenContainer.setChild(j, removedControl);
					break;
				}
			}
		}

		// Each row's capacity is maxTaskPerUnit[restaurant][unit][upgrade level], using unit
		// indices 0 sandwich, 1 salad, 2 cold drink, 3 magazine, 4 swimming costume and 5
		// mocktail, the same indices loadGame() passes to setUnitsCurrentStock. The price is the
		// buying price times the missing units: with capacity 20, current stock 14 and buying
		// price 2.5, 6 units cost 15.0.
		for (int i = 0; i < childrenContainer.getSize(); i++) {
			FillStockCustomControl stockCustomControl = (FillStockCustomControl) childrenContainer.getChild(i);
			switch (stockCustomControl.getIdentifier()) {

			case 153: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()] - ColdDrinkORSoftieStand.getInstance().getCurrentStockCount();

                // Stock above capacity would give a negative count and price, so it is clamped to
                // zero and such a row costs nothing.
                if(fillStock<0){
                fillStock=0;
                }

				float price = ColdDrinkORSoftieStand.getInstance().getBuyingPrice() * fillStock;

				// The row gets the current count, the capacity, the refill price and the unlocked
				// flag.
				stockCustomControl.reset(ColdDrinkORSoftieStand.getInstance().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()], price,
						ColdDrinkORSoftieStand.getInstance().isUnlocked());
				break;
			}
			case 150: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()] - Kitchen.getInstance().getSandwichStand().getCurrentStockCount();
                if(fillStock<0){
                fillStock=0;
                }

				float price = Kitchen.getInstance().getSandwichStand().getBuyingPrice() * fillStock;

				stockCustomControl.reset(Kitchen.getInstance().getSandwichStand().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()], price, Kitchen.getInstance().getSandwichStand()
						.isUnlocked());
				break;
			}
			case 151: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()] - Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount();
                if(fillStock<0){
                fillStock=0;
                }

				float price = Kitchen.getInstance().getGreenSaladStand().getBuyingPrice() * fillStock;

				stockCustomControl.reset(Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()], price, Kitchen.getInstance().getGreenSaladStand()
						.isUnlocked());
				break;
			}

			case 152: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][MagzineStand.getInstance().getUnitUpgradeNo()] - MagzineStand.getInstance().getCurrentStockCount();
				if(fillStock<0){
				fillStock=0;
				}

				float price = MagzineStand.getInstance().getBuyingPrice() * fillStock;

				stockCustomControl.reset(MagzineStand.getInstance().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][MagzineStand.getInstance().getUnitUpgradeNo()], price, MagzineStand.getInstance().isUnlocked());
				break;
			}
			case 155: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()] - SwimmingCostumeStand.getInstance().getCurrentStockCount();
				if(fillStock<0){
				fillStock=0;
				}
				float price = SwimmingCostumeStand.getInstance().getBuyingPrice() * fillStock;

				stockCustomControl.reset(SwimmingCostumeStand.getInstance().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()], price, SwimmingCostumeStand.getInstance().isUnlocked());
				break;
			}
			case 154: {

				int fillStock=LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][MocktailCounter.getInstance().getUnitUpgradeNo()] - MocktailCounter.getInstance().getCurrentStockCount();
                if(fillStock<0){
                fillStock=0;
                }

				float price = MocktailCounter.getInstance().getBuyingPrice() * fillStock;

				stockCustomControl.reset(MocktailCounter.getInstance().getCurrentStockCount(), LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][MocktailCounter.getInstance().getUnitUpgradeNo()], price, MocktailCounter.getInstance().isUnlocked());
				break;
			}

			}

		}

		com.garlevel.miniframework.Util.findControl(stockFillContainer, 7).setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());

		// Runs after every visibility and wrap-sizing change above so hidden rows and controls are
		// dropped from the layout, and before setHelpText() reads the actual position of control
		// 7.
		com.garlevel.miniframework.Util.reallignContainer(stockFillContainer);
		// Hint 25 is shown on the first opening and hint 55 only on a later bonus level.
		// isShowHelp stops a hint from starting again while one is up. Only when no hint is
		// started does control 10 become usable again, undoing what setHelpText() turns off.
		if (!TutorialHelp.isHelpShown(25) && !isShowHelp) {
			setHelpText(25);
		} else if (!TutorialHelp.isHelpShown(55) && !isShowHelp && isBonusLevel) {
			setHelpText(55);
		} else {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setSelectable(true);
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setVisible(true);
		}

	}

	/**
	 * Hides and disables control 10, marks the hint as shown at once, sets isShowHelp and anchors
	 * the hint at the bottom centre of control 7. With control 7 at (100, 200) and an 80 by 30
	 * button, the anchor is (140, 230). Any other helpID does nothing.
	 */
	private void setHelpText(int helpID) {

		if (helpID == 25) {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setSelectable(false);
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setVisible(false);
			TutorialHelp.setIsHelpShown(25);
			isShowHelp = true;
			ResortTycoonCanvas.setHelpText(com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(stockFillContainer, 7)) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(stockFillContainer, 7)) + Constants.GREEN_BUTTON_IMG.getHeight(), helpID);
		} else if (helpID == 55) {
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setSelectable(false);
			com.garlevel.miniframework.Util.findControl(stockFillContainer, 10).setVisible(false);
			TutorialHelp.setIsHelpShown(55);
			isShowHelp = true;
			ResortTycoonCanvas.setHelpText(com.garlevel.miniframework.Util.getActualX(com.garlevel.miniframework.Util.findControl(stockFillContainer, 7)) + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), com.garlevel.miniframework.Util.getActualY(com.garlevel.miniframework.Util.findControl(stockFillContainer, 7)) + Constants.GREEN_BUTTON_IMG.getHeight(), helpID);
		}
	}

	public void update() {

	}

	/**
	 * The hint overlay is painted after the container so it appears above the popup.
	 */
	public void paint(Canvas d, Paint g) {

		stockFillContainer.paintUI(d, g);
		if (isShowHelp){
			HotelIntroductionMenu.getInstance().paint(d, g);

		}
	}

	/**
	 * Only unlocked stands count, and the newspaper stand is not included; with none unlocked the
	 * sum is 0.
	 */
	private int getcurrentStock() {
		currentStockStock = 0;

		if (MagzineStand.getInstance().isUnlocked())
			currentStockStock += MagzineStand.getInstance().getCurrentStockCount();
		if (Kitchen.getInstance().getGreenSaladStand().isUnlocked())
			currentStockStock += Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount();
		if (Kitchen.getInstance().getSandwichStand().isUnlocked())
			currentStockStock += Kitchen.getInstance().getSandwichStand().getCurrentStockCount();
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked())
			currentStockStock += ColdDrinkORSoftieStand.getInstance().getCurrentStockCount();
		if (MocktailCounter.getInstance().isUnlocked())
			currentStockStock += MocktailCounter.getInstance().getCurrentStockCount();
		if (SwimmingCostumeStand.getInstance().isUnlocked())
			currentStockStock += SwimmingCostumeStand.getInstance().getCurrentStockCount();


		return currentStockStock;
	}

	/**
	 * Each step adds a capacity to the running total through getTotalStock(), which reads the same
	 * static field. If only the magazine stand (capacity 10) and the salad stand (capacity 15) are
	 * unlocked, the result is 25; with none unlocked it is 0.
	 */
	private int gettotalStock() {
		totalStock = 0;
		if (MagzineStand.getInstance().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][MagzineStand.getInstance().getUnitUpgradeNo()];
		if (Kitchen.getInstance().getGreenSaladStand().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo()];
		if (Kitchen.getInstance().getSandwichStand().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo()];
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo()];
		if (MocktailCounter.getInstance().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][MocktailCounter.getInstance().getUnitUpgradeNo()];
		if (SwimmingCostumeStand.getInstance().isUnlocked())
			totalStock  = getTotalStock()
					+ LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance().getUnitUpgradeNo()];

		return getTotalStock();
	}


	/**
	 * HotelPreview.setGameStock() runs first. A normal day then logs the play event and copies
	 * each stand's current count into restaurant units 0 to 6; a bonus level logs its own start
	 * event instead. saveRms() runs before the bonus flags are switched below, and isBonusLevel is
	 * cleared so the next opening is a normal one.
	 */
	private void loadGame() {
		HotelPreview.getInstance().setGameStock();

		if (!isBonusLevel) {
			Analytics.logEventWithData("Popup Play button Pressed", new String[] { "user id", "launch count", "game day", "Session Days" }, new String[] { FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
					ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + "", FlurryAnalyticsData.getInstance().getSessionDays() + "" });
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(3,MagzineStand.getInstance().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(6,NewsPaperStand.getInstance().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(2,ColdDrinkORSoftieStand.getInstance().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(4,SwimmingCostumeStand.getInstance().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(1,Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(0,Kitchen.getInstance().getSandwichStand().getCurrentStockCount());
			ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(5,MocktailCounter.getInstance().getCurrentStockCount());

		} else {

			Analytics.logEventWithData("Bonus Level Started",
					new String[] { "user id", "launch count", "game day", "Session Days", "Physical day" ,"XP Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							                       FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
							                       ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + "",
							                       FlurryAnalyticsData.getInstance().getSessionDays() + "" ,
							                       FlurryAnalyticsData.getInstance().getPhysicalDay()+"",
							                       ResortTycoonCanvas.getTotalXpLevel()+""});
		}

		ResortTycoonCanvas.saveRms();
		if (isBonusLevel) {
			ResortTycoonCanvas.getInstance().setBonuslevelActivated(false);
			ResortTycoonEngine.setBonusLevelStart(true);
			isBonusLevel = false;
		}

		HotelPreview.getInstance().setState(1);


	}

	/**
	 * The shared EventQueue is reset before the press is passed to the container.
	 */
	public boolean pointerPressed(int x, int y) {
		EventQueue.getInstance().reset();


		return stockFillContainer.pointerPressed(x, y);
	}

	public boolean pointerReleased(int x, int y) {

		return stockFillContainer.pointerReleased(x, y);
	}

	public boolean pointerDragged(int x, int y) {
		return stockFillContainer.pointerDragged(x, y);
	}

	/**
	 * Returns the total from the last reset(), or 0 before any.
	 */
	public static int getTotalStock() {
		return totalStock;
	}

	public static int getCurrentStock() {
		return currentStockStock;
	}

	public GTantra getTantra() {
		return suppliesTantr;
	}



	public boolean isBonusLevel() {
		return isBonusLevel;
	}

	public void setBonusLevel(boolean isBonusLevel) {
		this.isBonusLevel = isBonusLevel;
	}

	/**
	 * While a hint is showing, the back key is used up with no effect. Otherwise it closes the
	 * popup the same way as control 10. It returns true in both cases.
	 */
	public boolean isBackButtonPressed() {

		if (isShowHelp) {
			return true;
		}
		SoundManager.getInstance().playSound(5);
		HotelPreview.getInstance().resetHOmePage();
		HotelPreview.getInstance().setState(1);
		return true;
	}
}
