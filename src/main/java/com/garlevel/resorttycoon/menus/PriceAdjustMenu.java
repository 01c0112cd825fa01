/*
 * Runs the price adjustment screen, where the player raises or lowers the selling price of each
 * stand item and sees its profit and heart meter change. A scrolling list of cards loaded from a
 * menu file holds one card per item. setRoomTeriffe fills each card from its stand's unlock state
 * and price, and resetFrames orders the cards so that unlocked items come first. Single minus and
 * plus events arrive through the container's event manager, and update() repeats the step each
 * frame while a button is held. Both paths end in adjustStockSellingPrice, which changes the
 * stand's price, copies it into the current restaurant's price array and recomputes that item's
 * heart meter. A heart meter under 100 switches to a second state that dims the menu and shows a
 * warning popup, and the HotelIntroductionMenu tutorial overlay takes input first while help is
 * showing.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.HeartMeter;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SandwichStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;

import java.util.Vector;

/**
 * Most state lives in instance fields shared by the paint, update and pointer callbacks. Only
 * popupCounter, canShowExternalHelp and sounCounter are static, so every instance shares those
 * three.
 */
public class PriceAdjustMenu {
	// Menu states
	public static final int BASIC_STATE = 0;
	/**
	 * In the warning state, paint draws the card menu, then a dark overlay, then the warning
	 * container. Pointer input then goes to the warning container instead of the cards.
	 */
	public static final int PRICE_HIGH_STATE = BASIC_STATE + 1;

	// Container
	private ScrollableContainer priceUpgradeContinaer;
	/**
	 * The card menu and the warning popup. Each stays null until loadContainer loads its menu
	 * file.
	 */
	private ScrollableContainer priceHighWarinigContainer;

	/**
	 * Set the first time an increase drops an item's heart meter below 100, so the warning opens
	 * only once. reAlignContainer clears it.
	 */
	private boolean heartGoesDown = false;

	/**
	 * True while tutorial help 38 on the sandwich plus button is active. It reroutes pointer input
	 * and turns off the hold-to-repeat logic in update.
	 */
	private boolean isShowHelp = false;
	// Counters
	public static int popupCounter = 0;

	// Pressed coordinates
	private int pressedX;
	/**
	 * Last press point, which update checks against a held button. Release, or a drag that moves
	 * too far, sets it to -1.
	 */
	private int pressedY;

	/**
	 * Frames counted toward the delayed price hint in update, and whether that hint has been
	 * shown. Nothing in this class sets the flag back to false, so the hint appears at most once
	 * per instance.
	 */
	private int hintHelpIndexCounter = 0;
	private boolean hintHelpIndexHelpShown = false;

	// Menu state
	private int roomTariffMenuState;

	// Child container
	Container childContainer;

	// Selected object reference
	private Object selectedObject;

	/**
	 * Card containers in the order the menu file created them. loadContainer captures this once,
	 * and resetFrames uses it to restore that order before re-sorting.
	 */
	private Vector defaultSettings = new Vector();

	// StandParent reference
	StandParent snaksStand;

	/**
	 * Ids of the card containers inside list control 2. Each card maps to one stand and one item
	 * index: sandwich 0, salad 1, soft drink 2, magazine 3, swimming costume 4, mocktail 5.
	 */
	private static final int MAGZINE_CARD_ID = 105;
	private static final int SOFT_DRINK_CARD_ID = 170;
	private static final int SWIMMING_COSTUME_CARD_ID = 181;
	private static final int SALAD_CARD_ID = 192;
	private static final int SANDWICH_CARD_ID = 203;
	private static final int MOCKTAIL_CARD_ID = 214;

	/**
	 * Set by the caller. When it is true in restaurant 0 after help 38, reAlignContainer scrolls
	 * the card list back to its start.
	 */
	private boolean isGlowProfitButton = false;

	/**
	 * Minus and plus control id pairs, in the order mocktail, magazine, soft drink, swimming
	 * costume, salad, sandwich. update and hideNotify scan this list for held buttons.
	 */
	private int plusMinusCtrl[] = { 221, 224, 111, 114, 177, 180, 188, 191, 199, 202, 210, 213 };

	/**
	 * Card ids in the final display order built by resetFrames: unlocked items first, then locked
	 * ones.
	 */
	private Vector dummyVect = new Vector();

	/**
	 * isPressed turns true once a button has been held past the start delay. isContinuesPresedStop
	 * is true during a frame that applied a held step, and that also makes plusStockPrice use its
	 * larger 0.5 step.
	 */
	boolean isPressed = false;
	boolean isContinuesPresedStop = false;
	/**
	 * Frames a button has been held before repeating starts; repeating begins once this exceeds 3.
	 */
	private int pressedTime = 0;
	/**
	 * Static, so it covers every instance. It allows the delayed hint in update and is cleared
	 * once the hint is shown.
	 */
	private static boolean canShowExternalHelp;

	// Sound management
	private static int sounCounter = 0;
	/**
	 * The card container's result from the last pointerReleased in the basic state.
	 */
	boolean isReleased = false;

	/**
	 * Must run before any other method that touches the containers. It loads both menus and
	 * snapshots the children of list 2 into defaultSettings. Because the snapshot is taken before
	 * resetFrames reorders the cards, it keeps the file's order.
	 */
	public void loadContainer() {
		loadRoomTeriffeUpgradeContainer();
		loadpricehighContainer();

		// Cleared first so that a reload does not append a second copy of the cards.
		defaultSettings.removeAllElements();

		Container cont = ((Container) Util.findControl(priceUpgradeContinaer, 2));
		for (int i = 0; i < cont.getSize(); i++) {
			Container hCont = (Container) cont.getChild(i);
			defaultSettings.add(hCont);
		}
		// Gives warning panel control 5 a nine-patch frame built from the shared corner images and
		// a fixed fill colour.
		NinePatchPNGBox warinigNPbox = new NinePatchPNGBox(Constants.CORNER_TOP_LEFT_IMG.getImage(), Constants.CORNER_TOP_CENTER_IMG.getImage(), Constants.CORNER_CENTER_LEFT_IMG.getImage(), 0xffebe9dd, Constants.CORNER_CENTER__MIDDLE_IMG.getImage(),
				Constants.CORNER_BOTTOM_CENTER_IMG.getImage(), Constants.CORNER_CENTER_RIGHT_IMG.getImage(), Constants.CORNER_TOP_LEFT_FLIPED_IMG.getImage(), Constants.CORNER_BOTTOM_RIGHT_IMG.getImage(), Constants.CORNER_BOTTOM_LEFT_IMG.getImage());
		((Container) Util.findControl(priceHighWarinigContainer, 5)).setNinePatchCornerPngBox(warinigNPbox);
		((TextControl) Util.findControl(priceHighWarinigContainer, 3)).setPallate(0);
		// Re-lays out the warning so the new frame and text palette take effect.
		Util.reallignContainer(priceHighWarinigContainer);

		resetFrames();

	}

	// Restores the default card order, then moves unlocked cards in front of locked ones
	private void resetFrames() {
		// itemIDList collects the ids of unlocked items and itemList the ids of locked ones.
		Vector itemList = new Vector();
		Vector itemIDList = new Vector();
		itemList.removeAllElements();
		itemIDList.removeAllElements();

		Container hContainer = ((Container) Util.findControl(priceUpgradeContinaer, 2));

		// First pass: for each slot i of the recorded order, find the matching card at or after i
		// and swap it into slot i. The displaced card moves to j, and the two exchange X/Y so each
		// slot keeps its screen position. Example: recorded [A, B, C] and current [C, A, B]; i=0
		// swaps A and C giving [A, C, B], then i=1 swaps B and C giving [A, B, C].
		for (int i = 0; i < defaultSettings.size(); i++) {
			Container isPerformedContainer = (Container) defaultSettings.elementAt(i);
			int id = isPerformedContainer.getId();
			for (int j = i; j < hContainer.getSize(); j++) {
				Container hCont = (Container) hContainer.getChild(j);
				if (hCont.getId() == id) {
					// The value setChild returns here is treated as the card that was at slot i,
					// and it is put back at slot j below.
					Control creatureImgControl = hContainer.setChild(i, hCont);
					int creatureImgControlX = hCont.getX();
					int creatureImgControlY = hCont.getY();
					hCont.setX(creatureImgControl.getX());
					hCont.setY(creatureImgControl.getY());
					creatureImgControl.setX(creatureImgControlX);
					creatureImgControl.setY(creatureImgControlY);
					hContainer.setChild(j, creatureImgControl);
					break;
				}
			}
		}
		dummyVect.removeAllElements();

		// Second pass: split the card ids into unlocked and locked groups, keeping the first-pass
		// order inside each group.
		for (int i = 0; i < hContainer.getSize(); i++) {
			Container hCont = (Container) hContainer.getChild(i);
			switch (hCont.getId()) {
			case SANDWICH_CARD_ID:
				if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));

				} else {
					itemList.add(Integer.valueOf(hCont.getId()));

				}
				break;
			case SALAD_CARD_ID:
				if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));

				} else {
					itemList.add(Integer.valueOf(hCont.getId()));

				}

				break;
			case SOFT_DRINK_CARD_ID:
				if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));

				} else {
					itemList.add(Integer.valueOf(hCont.getId()));

				}
				break;
			case MAGZINE_CARD_ID:
				if (MagzineStand.getInstance().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));
				} else {
					itemList.add(Integer.valueOf(hCont.getId()));
				}
				break;
			case SWIMMING_COSTUME_CARD_ID:
				// The swimming costume card counts as unlocked if either the costume stand or the
				// swimming pool is unlocked.
				if (SwimmingCostumeStand.getInstance().isUnlocked() || SwimmingPool.getInstance().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));
				} else {
					itemList.add(Integer.valueOf(hCont.getId()));
				}
				break;

			case MOCKTAIL_CARD_ID:
				if (MocktailCounter.getInstance().isUnlocked()) {
					itemIDList.add(Integer.valueOf(hCont.getId()));
				} else {
					itemList.add(Integer.valueOf(hCont.getId()));
				}
				break;
			}
		}
		// dummyVect becomes the unlocked ids followed by the locked ids. Example: [sandwich,
		// salad, mocktail] with only salad locked gives [sandwich, mocktail, salad].
		for (int i = 0; i < itemIDList.size(); i++) {
			dummyVect.add(itemIDList.elementAt(i));
		}
		for (int i = 0; i < itemList.size(); i++) {
			dummyVect.add(itemList.elementAt(i));
		}
		// Each listed card is swapped into slot i. Unlike the first pass, X/Y are not exchanged,
		// so only the child order changes.
		for (int i = 0; i < dummyVect.size(); i++) {
			int unlockedId = ((Integer) dummyVect.elementAt(i)).intValue();
			for (int j = i; j < hContainer.getSize(); j++) {
				Container hCont = (Container) hContainer.getChild(j);
				if (hCont.getId() == unlockedId) {
					hContainer.setChild(j, hContainer.setChild(i, hCont));
					break;
				}
			}
		}

	}

	public void setIsGlowProfitButton(boolean isGlowProfitButton) {
		this.isGlowProfitButton = isGlowProfitButton;
	}

	/**
	 * Refreshes the whole screen. It clears the one-shot warning flag, reorders the cards, drops
	 * any held-button state and recomputes every heart meter. It then rebuilds the cards through
	 * setRoomTeriffe, which also returns to the basic state.
	 */
	public void reAlignContainer() {
		heartGoesDown = false;

		resetFrames();

		hideNotify();

		// Heart meters are recomputed before the cards are rebuilt, from the total XP level, the
		// user-set prices and the per-unit maximum counts.
		HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit());
		setRoomTeriffe();

		// The card list is scrolled back to position 0 only when all of these hold: restaurant 0,
		// the glow flag is set, help 38 has been shown and no help is active.
		if (ResortTycoonCanvas.getRestaurantID() == 0 && isGlowProfitButton && TutorialHelp.isHelpShown(38) && !isShowHelp) {
			ScrollableContainer card = ((ScrollableContainer) Util.findControl(priceUpgradeContinaer, 2));
			card.setStaticScrolledPos(0);

			Util.reallignContainer(priceUpgradeContinaer);
		}
		Control upgradeButton = Util.findControl(priceHighWarinigContainer, 3);
		upgradeButton.setSelectionBorderImage(Constants.GREEN_BUTTON_IMG_SEL.getImage());

		Util.reallignContainer(priceUpgradeContinaer);
	}

	/**
	 * Loads the warning popup. Font slots 0 and 1 and image slot 0 are set first, so they are in
	 * place when the menu file is built. On failure the stack trace is printed and the field keeps
	 * its earlier value.
	 */
	private void loadpricehighContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.GREEN_BUTTON_IMG.getImage());
		try {
			priceHighWarinigContainer = Util.loadContainer(GTantra.getFileByteData("/pricehighWarning.menuex", ResortTycoonActivity.getInstance()), 320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			priceHighWarinigContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// An event with id 4 from warning control 3 plays sound 3 and returns to the
					// basic state.
					if (event.getEventId() == 4 && event.getSource().getId() == 3) {
						SoundManager.getInstance().playSound(3);
						setRoomTariffMenuState(BASIC_STATE);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds every card from the current stands. Each card's visibility, selection and child
	 * layout are reset first. Then, per card id, it sets the heart meter item index, name, icon,
	 * profit text, price text and which price buttons are usable. It ends by realigning the
	 * container and entering the basic state, which may start help 38.
	 */
	private void setRoomTeriffe() {
		((TextControl) Util.findControl(priceUpgradeContinaer, 4)).setText(LocalizedText.getGameLaguageText(145));

		Container creatureCardController = ((Container) Util.findControl(priceUpgradeContinaer, 2));
		// The sandwich minus (210) and plus (213) buttons are marked selected before the cards are
		// built.
		ImageControl plus = (ImageControl) Util.findControl(priceUpgradeContinaer, 210);
		plus.setSelected(true);
		ImageControl plus2 = (ImageControl) Util.findControl(priceUpgradeContinaer, 213);
		plus2.setSelected(true);
		// Child indices inside every card are fixed: 0 name, 1 icon, 2 profit text, 3 a container
		// holding the title and the price row, 4 heart meter, 5 upgrade arrow. Within the price
		// row, 0 is minus, 1 is hidden, 2 is the price text and 3 is plus.
		for (int i = 0; i < creatureCardController.getSize(); i++) {
			Container creatureCard = (Container) creatureCardController.getChild(i);
			// The card's selection background is set to its normal background.
			creatureCard.setSelectionBgImage(creatureCard.getBgImage());
			// Visibility, wrap-size and selectability are reset on every rebuild because the
			// switch below hides soft drink or mocktail cards and makes locked cards unselectable.
			// Without the reset, a card hidden or locked in one restaurant would stay that way in
			// another.
			creatureCard.setVisible(true);
			creatureCard.setSkipParentWrapSizeCalc(false);
			creatureCard.setSelected(false);
			creatureCard.setSelectable(true);

			DummyControl creatureImg = (DummyControl) creatureCard.getChild(1);
			creatureImg.setBorderColor(0xffffffff);
			creatureImg.setBorderThickness(0);
			creatureImg.getRelativeLocation().setAdditionalPaddingY(Constants.ADDITIONAL_Y_PADDING);
			Container creatureContainer = ((Container) creatureCard.getChild(3));
			TextControl name = ((TextControl) creatureContainer.getChild(0));
			name.setText(LocalizedText.getGameLaguageText(145));

			// Hidden by default; it is shown only for locked items below.
			Control upgradeArrow = creatureCard.getChild(5);
			upgradeArrow.setVisible(false);
			Container room_Titriff = ((Container) creatureContainer.getChild(1));
			creatureCard.getChild(0).setSelectable(false);
			TextControl stockGridProfitText = (TextControl) creatureCard.getChild(2);
			stockGridProfitText.setBorderColor(0);
			stockGridProfitText.setBorderThickness(0);
			stockGridProfitText.setWidthWeight(70);
			// Re-anchors the icon, the heart meter and the price row's minus, price and plus
			// controls using relation codes and paddings from Constants.
			creatureCard.getChild(1).getRelativeLocation().setRelativeControlX(-1);
			creatureCard.getChild(1).getRelativeLocation().setRelativeControlY(-1);
			creatureCard.getChild(1).getRelativeLocation().setRelativeRelationX(7);
			creatureCard.getChild(1).getRelativeLocation().setRelativeRelationY(7);
			creatureCard.getChild(1).getRelativeLocation().setAdditionalPaddingX(0);
			creatureCard.getChild(1).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));
			creatureCard.getChild(4).getRelativeLocation().setRelativeRelationY(5);
			creatureCard.getChild(4).getRelativeLocation().setAdditionalPaddingY(Constants.PADDING1);
			creatureCard.setSelectionBorderColor(0xffffffff);
			creatureCard.setBorderThickness(-1);
			creatureCard.setVisible(true);

			((TextControl) creatureCard.getChild(2)).setPallate(5);
			((MultilineTextControl) creatureCard.getChild(0)).setPallate(14);

			((TextControl) creatureContainer.getChild(0)).setPallate(14);
			((TextControl) room_Titriff.getChild(2)).setPallate(0);
			// Price row child 1 is hidden and left out of the row's wrap-size calculation, so it
			// takes no room.
			room_Titriff.getChild(1).setVisible(false);
			room_Titriff.getChild(1).setSkipParentWrapSizeCalc(true);
			room_Titriff.getChild(3).setSelectionBgImageResourceId(-1);
			room_Titriff.getChild(0).setSelectionBgImageResourceId(-1);
			room_Titriff.getChild(3).setSelectionBorderImage(Constants.SQUARE_GREEN_BUTTON_SEL.getImage());
			room_Titriff.getChild(0).setSelectionBorderImage(Constants.SQUARE_GREEN_BUTTON_SEL.getImage());
			room_Titriff.getChild(0).getRelativeLocation().setRelativeControlX(room_Titriff.getId());
			room_Titriff.getChild(0).getRelativeLocation().setRelativeControlY(room_Titriff.getId());
			room_Titriff.getChild(0).getRelativeLocation().setRelativeRelationX(5);
			room_Titriff.getChild(0).getRelativeLocation().setRelativeRelationY(7);
			room_Titriff.getChild(0).getRelativeLocation().setAdditionalPaddingX(Constants.PADDING / 4);
			room_Titriff.getChild(3).getRelativeLocation().setRelativeControlX(room_Titriff.getId());
			room_Titriff.getChild(3).getRelativeLocation().setRelativeControlY(room_Titriff.getId());
			room_Titriff.getChild(3).getRelativeLocation().setRelativeRelationX(6);
			room_Titriff.getChild(3).getRelativeLocation().setRelativeRelationY(7);
			room_Titriff.getChild(3).getRelativeLocation().setAdditionalPaddingX(-(Constants.PADDING / 4));
			room_Titriff.getChild(2).getRelativeLocation().setRelativeControlX(room_Titriff.getId());
			room_Titriff.getChild(2).getRelativeLocation().setRelativeControlY(room_Titriff.getId());
			room_Titriff.getChild(2).getRelativeLocation().setRelativeRelationX(7);
			room_Titriff.getChild(2).getRelativeLocation().setRelativeRelationY(7);
			((TextControl) room_Titriff.getChild(2)).setXAllign(1);
			((TextControl) room_Titriff.getChild(2)).setYAllign(1);
			// Per-card fill. Each case reads its own stand singleton and uses its item index for
			// the name, buying price and price range lookups.
			switch (creatureCard.getId()) {
			case SANDWICH_CARD_ID:

				((HeartMeter) creatureCard.getChild(4)).setItemIndex(0);

				room_Titriff.getChild(0).setZoomPersentOnSelection(110);
				room_Titriff.getChild(3).setZoomPersentOnSelection(110);
				((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(ResortTycoonCanvas.getRestaurantID(), 0)));
				creatureImg.setBgImage(Constants.SANDWICH_STOCK_ICON.getImage());

				snaksStand = (StandParent) Kitchen.getInstance().getSandwichStand();

				TextControl textStockPrice = (TextControl) creatureCard.getChild(2);
				// A locked item shows a profit of 0. An unlocked one shows selling price minus
				// buying price, e.g. 3.5 - 2 = 1.5.
				if (!snaksStand.isUnlocked()) {
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
				} else
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (snaksStand.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 0))));

				TextControl price = ((TextControl) room_Titriff.getChild(2));

				price.setText("`" + ResortTycoonCanvas.getpreciousVal(snaksStand.getCurrentSellingPrice()) + " ");

				// For an unlocked item at or below the range minimum (get_STOCK_PRICE_RANGE with
				// last argument 0), minus is grayed and disabled while plus stays usable. With
				// minimum 2, a price of 2 disables minus, and a price of 2.5 leaves both buttons
				// as they were. A locked item instead makes the whole card unselectable and shows
				// the upgrade arrow.
				if (snaksStand.isUnlocked()) {
					if (snaksStand.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 0, 0)) {
						room_Titriff.getChild(0).setGrayScale(true);
						room_Titriff.getChild(3).setGrayScale(false);
						room_Titriff.getChild(0).setSelectable(false);
						room_Titriff.getChild(3).setSelectable(true);
					}
				} else {
					creatureCard.setSelectable(false);
					upgradeArrow.setVisible(true);
				}
				break;
			case SALAD_CARD_ID:
				((HeartMeter) creatureCard.getChild(4)).setItemIndex(1);
				room_Titriff.getChild(0).setZoomPersentOnSelection(110);
				room_Titriff.getChild(3).setZoomPersentOnSelection(110);
				((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(ResortTycoonCanvas.getRestaurantID(), 1)));
				creatureImg.setBgImage(Constants.SALAD_STOCK_ICON.getImage());

				snaksStand = (StandParent) Kitchen.getInstance().getGreenSaladStand();

				textStockPrice = (TextControl) creatureCard.getChild(2);
				if (!snaksStand.isUnlocked()) {
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
				} else
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (snaksStand.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 1))));

				price = ((TextControl) room_Titriff.getChild(2));
				price.setText("`" + ResortTycoonCanvas.getpreciousVal(snaksStand.getCurrentSellingPrice()) + " ");

				if (snaksStand.isUnlocked()) {
					if (snaksStand.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 1, 0)) {
						room_Titriff.getChild(0).setGrayScale(true);
						room_Titriff.getChild(3).setGrayScale(false);
						room_Titriff.getChild(0).setSelectable(false);
						room_Titriff.getChild(3).setSelectable(true);
					}
				} else {
					creatureCard.setSelectable(false);
					upgradeArrow.setVisible(true);
				}
				break;
			case SOFT_DRINK_CARD_ID:
				// In restaurants 2 and 3 the soft drink card is hidden and left out of the list's
				// wrap-size calculation.
				if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
					creatureCard.setVisible(false);
					creatureCard.setSkipParentWrapSizeCalc(true);
				} else {
					((HeartMeter) creatureCard.getChild(4)).setItemIndex(2);

					room_Titriff.getChild(0).setZoomPersentOnSelection(110);
					room_Titriff.getChild(3).setZoomPersentOnSelection(110);
					// A failure in this card's lookups prints the trace and leaves the card partly
					// filled.
					try {

						((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(ResortTycoonCanvas.getRestaurantID(), 2)));

						creatureImg.setBgImage(Constants.COLDDRINKS_STOCK_ICON.getImage());
						textStockPrice = (TextControl) creatureCard.getChild(2);
						if (!ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
							textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
						} else
							textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 2))));

						price = ((TextControl) room_Titriff.getChild(2));
						price.setText("`" + ResortTycoonCanvas.getpreciousVal(ColdDrinkORSoftieStand.getInstance().getCurrentSellingPrice()) + " ");

						if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
							if (((ColdDrinkORSoftieStand) (StandParent) ColdDrinkORSoftieStand.getInstance()).getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 2, 0)) {
								room_Titriff.getChild(0).setGrayScale(true);
								room_Titriff.getChild(3).setGrayScale(false);
								room_Titriff.getChild(0).setSelectable(false);
								room_Titriff.getChild(3).setSelectable(true);
							}
						} else {
							creatureCard.setSelectable(false);
							upgradeArrow.setVisible(true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case MAGZINE_CARD_ID:
				((HeartMeter) creatureCard.getChild(4)).setItemIndex(3);

				room_Titriff.getChild(0).setZoomPersentOnSelection(110);
				room_Titriff.getChild(3).setZoomPersentOnSelection(110);
				((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(ResortTycoonCanvas.getRestaurantID(), 3)));
				creatureImg.setBgImage(Constants.MAGZINE_STOCK_ICON.getImage());

				textStockPrice = (TextControl) creatureCard.getChild(2);
				if (!MagzineStand.getInstance().isUnlocked()) {
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
				} else
					textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (MagzineStand.getInstance().getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 3))));

				price = ((TextControl) room_Titriff.getChild(2));
				price.setText("`" + ResortTycoonCanvas.getpreciousVal(MagzineStand.getInstance().getCurrentSellingPrice()) + " ");

				if (MagzineStand.getInstance().isUnlocked()) {
					if (MagzineStand.getInstance().getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 3, 0)) {
						room_Titriff.getChild(0).setGrayScale(true);
						room_Titriff.getChild(3).setGrayScale(false);
						room_Titriff.getChild(0).setSelectable(false);
						room_Titriff.getChild(3).setSelectable(true);
					}
				} else {
					creatureCard.setSelectable(false);
					upgradeArrow.setVisible(true);
				}
				break;
			case SWIMMING_COSTUME_CARD_ID:

				((HeartMeter) creatureCard.getChild(4)).setItemIndex(4);

				room_Titriff.getChild(0).setZoomPersentOnSelection(110);
				room_Titriff.getChild(3).setZoomPersentOnSelection(110);

				try {
					// This card's name does not use the per-restaurant lookup the other cards use:
					// restaurants 2 and 3 use text 271 and the others use text 166.
					if (ResortTycoonCanvas.getRestaurantID() == 2) {
						((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(271));
					} else if (ResortTycoonCanvas.getRestaurantID() == 3) {
						((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(271));
					} else {
						((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(166));
					}

					creatureImg.setBgImage(Constants.SWIMMING_COSTUME_STOCK_ICON.getImage());

					textStockPrice = (TextControl) creatureCard.getChild(2);
					if (!SwimmingCostumeStand.getInstance().isUnlocked()) {
						textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
					} else
						textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (SwimmingCostumeStand.getInstance().getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 4))));
					if (SwimmingCostumeStand.getInstance().isUnlocked()) {
						price = ((TextControl) room_Titriff.getChild(2));
						price.setText("`" + ResortTycoonCanvas.getpreciousVal(((SwimmingCostumeStand) SwimmingCostumeStand.getInstance()).getCurrentSellingPrice()) + " ");

						if (((SwimmingCostumeStand) (StandParent) SwimmingCostumeStand.getInstance()).getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 4, 0)) {
							room_Titriff.getChild(0).setGrayScale(true);
							room_Titriff.getChild(3).setGrayScale(false);
							room_Titriff.getChild(0).setSelectable(false);
							room_Titriff.getChild(3).setSelectable(true);
						}
					} else {
						// When the costume stand is locked, the price shown comes from index 4 of
						// the restaurant's stored price array rather than from the stand.
						price = ((TextControl) room_Titriff.getChild(2));
						price.setText("`" + ResortTycoonCanvas.getpreciousVal(ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4]) + " ");
						creatureCard.setSelectable(false);
						upgradeArrow.setVisible(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MOCKTAIL_CARD_ID:
				// The mocktail card is shown only in restaurants 1 and 3 and is hidden, without
				// taking space, everywhere else.
				if (ResortTycoonCanvas.getRestaurantID() == 1 || ResortTycoonCanvas.getRestaurantID() == 3) {

					((HeartMeter) creatureCard.getChild(4)).setItemIndex(5);
					room_Titriff.getChild(0).setZoomPersentOnSelection(110);
					room_Titriff.getChild(3).setZoomPersentOnSelection(110);
					((MultilineTextControl) creatureCard.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(ResortTycoonCanvas.getRestaurantID(), 5)));

					creatureImg.setBgImage(Constants.MOCKTAIL_STOCK_ICON.getImage());

					textStockPrice = (TextControl) creatureCard.getChild(2);
					if (!MocktailCounter.getInstance().isUnlocked()) {
						textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal(0));
					} else
						textStockPrice.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (MocktailCounter.getInstance().getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 5))));

					price = ((TextControl) room_Titriff.getChild(2));
					price.setText("`" + ResortTycoonCanvas.getpreciousVal(MocktailCounter.getInstance().getCurrentSellingPrice()) + " ");

					if (MocktailCounter.getInstance().isUnlocked()) {
						if (MocktailCounter.getInstance().getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 5, 0)) {
							room_Titriff.getChild(0).setGrayScale(true);
							room_Titriff.getChild(0).setSelectable(false);
							room_Titriff.getChild(3).setGrayScale(false);
							room_Titriff.getChild(3).setSelectable(true);
						}
					} else {
						creatureCard.setSelectable(false);
						upgradeArrow.setVisible(true);
					}
				} else {
					creatureCard.setVisible(false);
					creatureCard.setSkipParentWrapSizeCalc(true);
				}
				break;
			}

			// The icon takes its size from the background image set by the case above.
			creatureImg.setAdjustDimentionsFromBgImage(true);

			creatureImg.setSizeSettingX(5);
			creatureImg.setSizeSettingY(5);
		}
		((TextControl) Util.findControl(priceUpgradeContinaer, 4)).setText(LocalizedText.getGameLaguageText(145));
		Util.reallignContainer(priceUpgradeContinaer);
		// Besides showing the cards, this drops held-button state through hideNotify and may start
		// help 38.
		setRoomTariffMenuState(BASIC_STATE);
	}

	/**
	 * Releases both containers. loadContainer must run again before the menu is used after this.
	 */
	public void unload() {

		priceUpgradeContinaer.cleanup();
		priceHighWarinigContainer.cleanup();
	}

	/**
	 * Font slots 0, 1 and 3 and image slots 0 to 10 and 12 are filled before the card menu file is
	 * loaded. On failure the stack trace is printed and the field keeps its earlier value.
	 */
	private void loadRoomTeriffeUpgradeContainer() {
		ResourceManager.getInstance().setFontResource(0, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(1, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setFontResource(3, Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, Constants.PLUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constants.MINUS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constants.SQUARE_BLUE_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3, Constants.SQUARE_GREEN_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(4, Constants.UPGRADE_ARROW_IMG.getImage());
		// The coin image is scaled to 85% in each direction with integer division, e.g. 40 px
		// becomes 40*85/100 = 34.
		ResourceManager.getInstance().setImageResource(5, GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(), Constants.COIN_IMG.getHeight() * 85 / 100, Constants.COIN_IMG.getWidth() * 85 / 100));
		ResourceManager.getInstance().setImageResource(6, Constants.GREEN_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(7, Constants.CARD_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constants.UPGRADE_ARROW_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9, Constants.SQUARE_GREEN_BUTTON_SEL.getImage());
		ResourceManager.getInstance().setImageResource(10, Constants.INFO_IMG.getImage());
		ResourceManager.getInstance().setImageResource(12, Constants.CARD_BLACK.getImage());
		try {
			priceUpgradeContinaer = Util.loadContainer(GTantra.getFileByteData("/priceAdjustMenu.menuex", ResortTycoonActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			priceUpgradeContinaer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// An event with id 4 from a minus or plus button first clears hold state and
					// plays sound 3. It then calls adjustStockSellingPrice with that card's stand
					// and its minus, plus and price-text ids; the last argument picks increase.
					switch (event.getEventId()) {
					case 4:
						switch (event.getSource().getId()) {
						// Mocktail
						case 221:
							// resetPressedEvent clears isContinuesPresedStop, so a single event
							// always moves the price by 0.1.
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(MocktailCounter.getInstance(), event.getSource().getId(), 224, 223, false);
							break;
						case 224:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(MocktailCounter.getInstance(), 221, event.getSource().getId(), 223, true);
							break;
						// Magzine
						case 111:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(MagzineStand.getInstance(), 111, 114, 113, false);
							break;
						case 114:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(MagzineStand.getInstance(), 111, 114, 113, true);
							break;

						// cold dirnk
						case 177:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(ColdDrinkORSoftieStand.getInstance(), 177, 180, 179, false);
							break;
						case 180:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(ColdDrinkORSoftieStand.getInstance(), 177, 180, 179, true);
							break;
						// Swimming costume
						case 188:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(SwimmingCostumeStand.getInstance(), 188, 191, 190, false);
							break;
						case 191:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(SwimmingCostumeStand.getInstance(), 188, 191, 190, true);
							break;

						// salad
						case 199:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(Kitchen.getInstance().getGreenSaladStand(), 199, 202, 201, false);
							break;
						case 202:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(Kitchen.getInstance().getGreenSaladStand(), 199, 202, 201, true);
							break;

						case 210:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							adjustStockSellingPrice(Kitchen.getInstance().getSandwichStand(), event.getSource().getId(), 213, 212, false);
							break;
						case 213:
							resetPressedEvent();
							SoundManager.getInstance().playSound(3);
							// The sandwich plus also makes the sandwich card (203) selectable
							// again before raising the price.
							Container card = ((Container) Util.findControl(priceUpgradeContinaer, 203));
							card.setSelectable(true);
							adjustStockSellingPrice(Kitchen.getInstance().getSandwichStand(), 210, event.getSource().getId(), 212, true);
							break;
						}

					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Canvas canvas, Paint paint) {
		switch (roomTariffMenuState) {
		case BASIC_STATE: {
			priceUpgradeContinaer.paintUI(canvas, paint);
			break;
		}

		// The warning is drawn over the menu with a darkening full-screen fill in between.
		case PRICE_HIGH_STATE: {
			priceUpgradeContinaer.paintUI(canvas, paint);
			paintGraident(canvas, paint);
			priceHighWarinigContainer.paintUI(canvas, paint);
			break;
		}

		}

		// The help overlay is painted last so it sits above either state.
		if (isShowHelp || HotelIntroductionMenu.getInstance().isForceHelp()) {
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}

	}

	/**
	 * Saves alpha, colour and colour filter, draws a black full-screen fill, then restores all
	 * three so the shared Paint is unchanged for later drawing.
	 */
	private void paintGraident(Canvas canvas, Paint paint) {
		int originalAlpha = paint.getAlpha();
		int originalColor = paint.getColor();
		ColorFilter originalColorFilter = paint.getColorFilter();

		paint.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 150);

		paint.setAlpha(originalAlpha);
		paint.setColor(originalColor);
		paint.setColorFilter(originalColorFilter);
	}

	/**
	 * Stops the repeating sound and zeroes every hold counter. It runs before each single step,
	 * from hideNotify and when a hold ends.
	 */
	private void resetPressedEvent() {
		SoundManager.getInstance().stopSound(3);
		isContinuesPresedStop = false;
		isPressed = false;
		pressedTime = 0;
		sounCounter = 0;
	}

	/**
	 * Runs once per frame. It handles hold-to-repeat on the price buttons, then the delayed price
	 * hint in restaurant 0, then forwards to the help overlay when it is forced.
	 */
	public void update() {
		if (roomTariffMenuState == BASIC_STATE && !isShowHelp) {

			// Cleared every frame. It turns true only when a held button is handled this frame,
			// which ends the scan and keeps the hold alive.
			isContinuesPresedStop = false;
			for (int i = 0; i < plusMinusCtrl.length; i++) {
				ImageControl ctrl = (ImageControl) Util.findControl(priceUpgradeContinaer, plusMinusCtrl[i]);
				if (ctrl.isVisible() && ctrl.isSelectable() && ctrl.isContinuesPressed()) {
					// The held button must still contain the last press point, so a release or a
					// long drag (both set it to -1) ends repeating.
					if (Util.isInRect(Util.getActualX(ctrl), Util.getActualY(ctrl), ctrl.getWidth(), ctrl.getHeight(), pressedX, pressedY)) {
						// Start delay: pressedTime counts held frames until it exceeds 3. The 4th
						// frame sets isPressed, and steps begin on the 5th frame.
						if (!isPressed) {
							pressedTime++;
							if (pressedTime > 3) {
								isContinuesPresedStop = true;
								isPressed = true;
							}
						} else {
							// While repeating, sound 3 plays when sounCounter reaches 5, 10, 15
							// and so on, not every frame.
							sounCounter++;
							if (sounCounter > 3) {
								if (sounCounter % 5 == 0) {
									SoundManager.getInstance().playSound(3);

								}
							}
							// Each held step raises by 0.5 because isContinuesPresedStop is
							// already true when plusStockPrice reads it, so ten repeating frames
							// add 5.0. Decreases still move by 0.1.
							switch (plusMinusCtrl[i]) {
							case 111:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(MagzineStand.getInstance(), 111, 114, 113, false);
								break;

							case 114:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(MagzineStand.getInstance(), 111, 114, 113, true);
								break;

							case 177:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(ColdDrinkORSoftieStand.getInstance(), 177, 180, 179, false);
								break;
							case 180:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(ColdDrinkORSoftieStand.getInstance(), 177, 180, 179, true);
								break;

							case 188:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(SwimmingCostumeStand.getInstance(), 188, 191, 190, false);
								break;
							case 191:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(SwimmingCostumeStand.getInstance(), 188, 191, 190, true);
								break;

							case 199:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(Kitchen.getInstance().getGreenSaladStand(), 199, 202, 201, false);
								break;
							case 202:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(Kitchen.getInstance().getGreenSaladStand(), 199, 202, 201, true);
								break;
							case 210:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(Kitchen.getInstance().getSandwichStand(), plusMinusCtrl[i], 213, 212, false);
								break;
							case 213:
								Container card = ((Container) Util.findControl(priceUpgradeContinaer, 203));
								card.setSelectable(true);
								isContinuesPresedStop = true;
								adjustStockSellingPrice(Kitchen.getInstance().getSandwichStand(), 210, plusMinusCtrl[i], 212, true);
								break;

							case 221:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(MocktailCounter.getInstance(), plusMinusCtrl[i], 224, 223, false);
								break;
							case 224:
								isContinuesPresedStop = true;
								adjustStockSellingPrice(MocktailCounter.getInstance(), 221, plusMinusCtrl[i], 223, true);
								break;

							default:
								break;
							}
						}
					}
					// Only one held button is handled per frame.
					if (isContinuesPresedStop) {
						break;
					}
				}
			}
			// If no button was held this frame after the delay had passed, the hold is over and
			// its state is reset.
			if (!isContinuesPresedStop && pressedTime > 3) {
				resetPressedEvent();
			}
		}
		// Delayed hint conditions: restaurant 0, a current day later than DAY_THREE, help 38
		// already shown, external help allowed, and no help already up. While they hold, the
		// counter advances one per frame and shows text 216 through HotelIntroductionMenu on its
		// 5th frame.
		if (ResortTycoonCanvas.getRestaurantID() == 0) {
			if (!HotelIntroductionMenu.getInstance().isForceHelp() && (!isShowHelp && canShowExternalHelp)) {
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_THREE) {
					if (TutorialHelp.isHelpShown(38)) {
						if (!hintHelpIndexHelpShown) {
							hintHelpIndexCounter++;
							if (hintHelpIndexCounter == 5) {
								HotelIntroductionMenu.getInstance().reset();
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().initText(LocalizedText.getGameLaguageText(216), 0 - 100, null);
								HotelIntroductionMenu.setShowHelp(true);
								hintHelpIndexHelpShown = true;
								setShowHelp(false);

								// Clearing the static flag stops every instance from starting the
								// hint again until setCanShowHelp(true) is called.
								canShowExternalHelp = false;
								HotelIntroductionMenu.setShowExternalHelp(true);
							}
						}
					}
				}
			}
		}
		if (HotelIntroductionMenu.getInstance().isForceHelp()) {
			HotelIntroductionMenu.getInstance().update();
		}
	}

	/**
	 * Records the press point for the hold check and dismisses a forced help overlay. It then
	 * routes the press to the overlay when the hint is up, or else to the HUD first and then the
	 * active container. It returns true when something consumed the press.
	 */
	public boolean pointerPressed(int x, int y) {
		this.pressedX = x;
		this.pressedY = y;
		if (HotelIntroductionMenu.getInstance().isForceHelp()) {
			HotelIntroductionMenu.getInstance().reinit();
			HotelIntroductionMenu.getInstance().setForceHelp(false);
		}
		if (isShowHelp && hintHelpIndexHelpShown) {
			HotelIntroductionMenu.getInstance().pointerPressed(x, y);
		} else {
			switch (roomTariffMenuState) {
			case BASIC_STATE: {
				// During tutorial help the HUD is skipped and the press always reports handled.
				if (isShowHelp) {
					priceUpgradeContinaer.pointerPressed(x, y);

					return true;
				}
				if (Hud.getInstance().pointerPressed(x, y)) {
					return true;
				} else {
					if (priceUpgradeContinaer.pointerPressed(x, y))
						return true;
				}
				break;

			}
			case PRICE_HIGH_STATE: {
				if (Hud.getInstance().pointerPressed(x, y)) {
					return true;
				} else {
					if (priceHighWarinigContainer.pointerPressed(x, y)) {
						return true;
					}
				}
				break;

			}
			}
		}

		return false;
	}

	/**
	 * Clears the press point so update stops repeating, then routes the release the same way
	 * pointerPressed does.
	 */
	public boolean pointerReleased(int x, int y) {
		pressedX = pressedY = -1;

		if (isShowHelp && hintHelpIndexHelpShown) {
			HotelIntroductionMenu.getInstance().pointerReleased(x, y);
		} else {
			switch (roomTariffMenuState) {
			case BASIC_STATE: {
				if (isShowHelp) {
					priceUpgradeContinaer.pointerReleased(x, y);

					return true;
				}
				if (Hud.getInstance().pointerReleased(x, y)) {
					return true;
				} else {
					return isReleased = priceUpgradeContinaer.pointerReleased(x, y);
				}

			}
			case PRICE_HIGH_STATE: {
				if (Hud.getInstance().pointerReleased(x, y)) {
					return true;
				} else {
					return priceHighWarinigContainer.pointerReleased(x, y);
				}

			}
			}
		}

		return false;
	}

	/**
	 * A drag of more than twice PADDING from the press point in either axis cancels the hold by
	 * clearing the press point; e.g. with PADDING 8, a 17 px move cancels it. While any help is
	 * showing, the drag goes only to the overlay.
	 */
	public boolean pointerDragged(int x, int y) {

		if ((Math.abs(pressedX - x) > (Constants.PADDING << 1)) || (Math.abs(pressedY - y) > (Constants.PADDING << 1))) {
			pressedX = pressedY = -1;
		}
		if (isShowHelp) {
			HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			return true;
		} else {
			switch (roomTariffMenuState) {
			case BASIC_STATE: {
				if (Hud.getInstance().pointerDragged(x, y)) {
					return true;
				} else {
					return priceUpgradeContinaer.pointerDragged(x, y);
				}

			}
			case PRICE_HIGH_STATE: {
				if (Hud.getInstance().pointerDragged(x, y)) {
					return true;
				} else {
					return priceHighWarinigContainer.pointerDragged(x, y);
				}

			}
			}
		}
		return false;
	}

	/**
	 * Releases any price button still marked as continuously pressed and resets hold state. The
	 * scan is skipped while the card container is not yet loaded.
	 */
	public void hideNotify() {
		if (priceUpgradeContinaer != null) {
			for (int i = 0; i < plusMinusCtrl.length; i++) {
				ImageControl arrow = (ImageControl) Util.findControl(priceUpgradeContinaer, plusMinusCtrl[i]);
				if (arrow.isVisible() && arrow.isSelectable() && arrow.isContinuesPressed()) {
					arrow.setContinuesPressed(false);
					arrow.setSelected(false);
				}
			}

		}
		resetPressedEvent();
	}

	/**
	 * Applies one price step to a stand and refreshes everything that depends on it. The stand's
	 * type picks the item index used for the price range, buying price, stored price slot and
	 * heart meter. It also records the stand as the selected object.
	 */
	private void adjustStockSellingPrice(StandParent standParent, int minusCtrl, int plusCtrl, int stockPriceCtrl, boolean isIncrese) {
		// The profit text is found from the minus button: three parents up is the card, and that
		// card's child 2 holds the profit.
		TextControl profitText = ((TextControl) Util.findControl(priceUpgradeContinaer, Util.findControl(priceUpgradeContinaer, minusCtrl).getParent().getParent().getParent().getChild(2).getId()));
		setSelectedObject(standParent);

		if (standParent instanceof MagzineStand) {
			// Decrease: a step is taken only while the price is above the minimum, and minus is
			// disabled once the price is at or below it. E.g. minimum 2 and price 2.5 gives 2.4
			// with minus still enabled.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 3, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 3, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				// Profit, stored price and heart meter are refreshed even when no step was taken.
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 3))));
				// Copies the new price into slot 3 of the current restaurant's price array, so the
				// restaurant's stored price follows the stand.
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[3] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						3);

			} else {
				// Increase has no upper clamp here. After item 3's heart meter is recomputed,
				// setPriceIncreaseWarining decides whether to open the warning.
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 3))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[3] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						3);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 3, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 3, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[3]);
			}
		} else if (standParent instanceof ColdDrinkORSoftieStand) {
			// Same flow as the magazine branch, using item index 2.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 2, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 2, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 2))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[2] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						2);

			} else {
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 2))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[2] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						2);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 2, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 2, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[2]);
			}
		} else if (standParent instanceof MocktailCounter) {
			// Same flow, using item index 5.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 5, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 5, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 5))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[5] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						5);

			} else {
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 5))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[5] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						5);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 5, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 5, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[5]);
			}
		} else if (standParent instanceof SwimmingCostumeStand) {
			// Same flow, using item index 4.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 4, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 4, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 4))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						4);

			} else {
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 4))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[4] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						4);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 4, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 4, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[4]);
			}
		} else if (standParent instanceof GreenSaladStand) {
			// Same flow, using item index 1.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 1, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 1, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 1))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						1);

			} else {
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 1))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[1] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						1);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 1, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 1, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[1]);
			}
		} else if (standParent instanceof SandwichStand) {
			// Same flow, using item index 0.
			if (!isIncrese) {
				if (standParent.getCurrentSellingPrice() > LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 0, 0)) {
					minusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}
				if (standParent.getCurrentSellingPrice() <= LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 0, 0)) {
					setMinusCoontrol(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				}

				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 0))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						0);

			} else {
				plusStockPrice(standParent, minusCtrl, plusCtrl, stockPriceCtrl);
				profitText.setText(LocalizedText.getGameLaguageText(61) + " : " + ResortTycoonCanvas.getpreciousVal((float) (standParent.getCurrentSellingPrice() - LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.getRestaurantID(), 0))));
				ResortTycoonCanvas.getcurrentRestorant().getStockCurrentSellsPrice()[0] = standParent.getCurrentSellingPrice();
				HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit(),
						0);
				setPriceIncreaseWarining(LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 0, 1), LevelCreator.get_STOCK_PRICE_RANGE(ResortTycoonCanvas.getRestaurantID(), 0, 0),
						standParent.getCurrentSellingPrice(), false, (int) HotelMath.getInstance().getItemHeartMeter()[0]);
			}
		}
	}

	/**
	 * Lowers the price by a fixed 0.1, rewrites the price text and re-enables plus.
	 */
	private void minusStockPrice(StandParent standParent, int minusCtrl, int plusCtrl, int stockPriceCtrl) {

		standParent.setCurrentSellingPrice(standParent.getCurrentSellingPrice() - 0.1F);
		TextControl stockPriceText = (TextControl) Util.findControl(priceUpgradeContinaer, stockPriceCtrl);
		stockPriceText.setText("`" + ResortTycoonCanvas.getpreciousVal(standParent.getCurrentSellingPrice()) + " ");
		Util.findControl(priceUpgradeContinaer, plusCtrl).setGrayScale(false);
		Util.findControl(priceUpgradeContinaer, plusCtrl).setSelectable(true);
	}

	/**
	 * Grays out and disables the minus button, and resets the static popupCounter to 0.
	 */
	private void setMinusCoontrol(StandParent standParent, int minusCtrl, int plusCtrl, int stockPriceCtrl) {
		popupCounter = 0;
		Util.findControl(priceUpgradeContinaer, minusCtrl).setGrayScale(true);
		Util.findControl(priceUpgradeContinaer, minusCtrl).setSelectable(false);

	}

	/**
	 * Raises the price by 0.5 during a held repeat and by 0.1 otherwise, e.g. 2.0 becomes 2.5 or
	 * 2.1. It then rewrites the price text and re-enables minus.
	 */
	private void plusStockPrice(StandParent standParent, int minusCtrl, int plusCtrl, int stockPriceCtrl) {
		// When tutorial help 38 is active, the first increase ends it. Every card becomes
		// selectable again, the sandwich card and its children lose grayscale, and both its
		// buttons become usable. The help index then moves to 39 and is saved.
		if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 38) {
			Container roomTariffCont = ((Container) Util.findControl(priceUpgradeContinaer, 2));
			for (int i = 0; i < roomTariffCont.getSize(); i++) {
				Container cont = (Container) roomTariffCont.getChild(i);
				if (cont.getId() != 203) {
					cont.setSelectable(true);
				} else {
					((Container) cont).setGrayScale(false);
					for (int j = 0; j < cont.getSize(); j++) {
						Control ctrl = cont.getChild(j);
						ctrl.setGrayScale(false);
					}
					Util.findControl(cont, 210).setSelectable(true);
					Util.findControl(cont, 213).setSelectable(true);

				}
			}
			// Once the tutorial step ends, the sandwich plus no longer highlights on selection.
			Util.findControl(priceUpgradeContinaer, 213).setIshighlightOnSelection(false);
			TutorialHelp.setHELP_INDEX(39);
			setShowHelp(false);
			TutorialHelp.saveHelpIndex();
		}
		if (isContinuesPresedStop) {
			standParent.setCurrentSellingPrice(standParent.getCurrentSellingPrice() + 0.5F);
		} else {
			standParent.setCurrentSellingPrice(standParent.getCurrentSellingPrice() + 0.1F);
		}
		TextControl stockPriceText = (TextControl) Util.findControl(priceUpgradeContinaer, stockPriceCtrl);

		stockPriceText.setText("`" + ResortTycoonCanvas.getpreciousVal(standParent.getCurrentSellingPrice()) + " ");
		Util.findControl(priceUpgradeContinaer, minusCtrl).setGrayScale(false);
		Util.findControl(priceUpgradeContinaer, minusCtrl).setSelectable(true);
	}

	public int getRoomTariffMenuState() {
		return roomTariffMenuState;
	}

	/**
	 * Every state change first drops held-button state. Entering the warning sets its text,
	 * adjusts its padding for the lres resource set, realigns it and plays sound 5. In restaurant
	 * 0 any change can also start help 38 the first time, unless help is already showing or the
	 * player is at XP level 1.
	 */
	public void setRoomTariffMenuState(int roomTariffMenuState) {
		hideNotify();
		this.roomTariffMenuState = roomTariffMenuState;
		if (roomTariffMenuState == PRICE_HIGH_STATE) {
			((MultilineTextControl) Util.findControl(priceHighWarinigContainer, 4)).setPallate(14);
			// If the warning text contains '|', it is shown with each '|' replaced by '*'.
			// Otherwise the control keeps the text it already has.
			if (LocalizedText.getGameLaguageText(98).contains("|")) {
				String priceHigh = LocalizedText.getGameLaguageText(98).replace('|', '*');
				((MultilineTextControl) Util.findControl(priceHighWarinigContainer, 4)).setText(priceHigh);

			}
			// The lres resource set adds twice PADDING of extra Y padding to the warning text;
			// other sets add none.
			if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
				Util.findControl(priceHighWarinigContainer, 4).getRelativeLocation().setAdditionalPaddingY(Constants.PADDING << 1);

			} else {
				Util.findControl(priceHighWarinigContainer, 4).getRelativeLocation().setAdditionalPaddingY(0);

			}
			Util.reallignContainer(priceHighWarinigContainer);
			SoundManager.getInstance().playSound(5);
		}
		if ((ResortTycoonCanvas.getRestaurantID() == 0)) {
			if (!isShowHelp) {
				if (ResortTycoonCanvas.getTotalXpLevel() != 1) {
					if (!TutorialHelp.isHelpShown(38)) {
						// Help 38 is marked as shown before setNextHelp runs, so it is not offered
						// again even if setNextHelp returns early because other help is showing.
						TutorialHelp.setIsHelpShown(38);
						setNextHelp(38);
					}

				}

			}

		}
	}

	/**
	 * The stand most recently passed to adjustStockSellingPrice.
	 */
	public Object getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(Object selectedObject) {
		this.selectedObject = selectedObject;
	}

	/**
	 * Only heartMeter is read here. A value under 100 opens the warning, once until heartGoesDown
	 * is cleared: e.g. 80 opens it and 100 does not.
	 */
	private void setPriceIncreaseWarining(int upperLimit, int lowerLimit, float sellingPrice, boolean shouldWarn, int heartMeter) {
		if (heartMeter < 100) {
			if (!heartGoesDown) {
				heartGoesDown = true;
				setRoomTariffMenuState(PRICE_HIGH_STATE);
			}
		}
	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Turning help off also reinitialises the HotelIntroductionMenu overlay.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (!isShowHelp) {
			HotelIntroductionMenu.getInstance().reinit();
		}
	}

	/**
	 * Does nothing while HotelIntroductionMenu already shows help. For 38 it turns help on, makes
	 * every card except the sandwich card unselectable, and grays the sandwich card while keeping
	 * its plus (213) usable and its minus (210) disabled. The help text is placed at the plus
	 * button, a quarter of its width in from its left edge.
	 */
	public void setNextHelp(int helpIndex) {
		if (HotelIntroductionMenu.isShowHelp()) {
			return;
		}
		switch (helpIndex) {
		case 38: {
			setShowHelp(true);
			Container roomTariffCont = ((Container) Util.findControl(priceUpgradeContinaer, 2));
			for (int i = 0; i < roomTariffCont.getSize(); i++) {
				Container cont = (Container) roomTariffCont.getChild(i);
				if (cont.getId() != 203) {
					cont.setSelectable(false);
				} else {
					((Container) cont).setGrayScale(true);

					Util.findControl(cont, 213).setGrayScale(false);
					Util.findControl(cont, 210).setSelectable(false);
					Util.findControl(cont, 213).setSelectable(true);
				}
			}
			ResortTycoonCanvas.setHelpText(Util.getActualX(Util.findControl(priceUpgradeContinaer, 213)) + ((Util.findControl(priceUpgradeContinaer, 213).getWidth()) >> 2), Util.getActualY(Util.findControl(priceUpgradeContinaer, 213)), helpIndex);

		}
			break;

		}

	}

	/**
	 * Static accessors for canShowExternalHelp, which update reads before starting the delayed
	 * hint.
	 */
	public static boolean isCanShowHelp() {
		return canShowExternalHelp;
	}

	public static void setCanShowHelp(boolean canShowHelp) {
		PriceAdjustMenu.canShowExternalHelp = canShowHelp;
	}

	/**
	 * Reports whether this menu consumed the back button. Showing help swallows it, the warning
	 * state closes back to the basic state, and the plain basic state returns false so the press
	 * stays unhandled here.
	 */
	public boolean isBackButtonPresed() {
		if (isShowHelp && hintHelpIndexHelpShown) {
			return true;
		} else {
			switch (roomTariffMenuState) {
			case BASIC_STATE: {
				if (isShowHelp) {
					return true;
				}
				return false;
			}
			case PRICE_HIGH_STATE: {
				setRoomTariffMenuState(BASIC_STATE);
				return true;
			}
			}
		}
		return false;
	}

}
