package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;

import com.garlevel.adssdk.Analytics;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;

/**
 * This is the hotel preview screen. currentState selects which sub-menu receives input.
 */
public class HotelPreview {

	private boolean isShowPlayButton = true;
	
	private static float totalAmount = 0;

	private static boolean canPlayLevel;

	private boolean isBackPressed = false;
	private boolean isPOinterPressed = false;
	private boolean startEffect = false;
	private boolean isSetGameEfect = false;
	private boolean isChangeBehaviour = false;

	private int counter = 0;
	private int lastPointerTouch = 0;
	public static int NEW_SHOP_INTRO_DAY = 7;

	private boolean isShowSilentHelp = false;
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();
	private Bitmap trolleyBitmp = null;
	private int effectPlayCounter = 0;


	private static int QUEST_ICON_X, QUEST_ICON_Y;
	/**
	 * These are indexed by restaurant ID, so the ID must be 0 to 3. The truck starts at (0,
	 * TRUCK__INTIT_Y) and walks to (TRUCK_X, TRUCK_Y). For restaurant 2 that is (0, 685) to (278,
	 * 540).
	 */
	private static int[] TRUCK__INTIT_Y = { 700, 700, 685, 700 };
	private static int[] TRUCK_X = { 293, 293, 278, 293 };
	private static int[] TRUCK_Y = { 555, 555, 540, 555 };

	private static int SHOP_ICON_X = 900;
	private static int SHOP_ICON_Y = 652;
	private static int BONUS_LEVEL_ICON_X = 652;
	private static int BONUS_LEVEL_ICON_Y = 652;
	private static int PROFIT_ICON_X = 1042;
	private static int PROFIT_ICON_Y = 652;
	
	private Cottage first_unlockableCottage = null;
	private boolean isFromQuest_State = false;
	
	private String rewardTypStr;
	private void backToMainMenu() {
		// From day NEW_SHOP_INTRO_DAY on, until the new shop is introduced, leaving marks help 49
		// shown and sets the help index to 50.
		if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= NEW_SHOP_INTRO_DAY && !ShopSerialize.isIntroduceNewShopUnlock()) {
			TutorialHelp.setIsHelpShown(49);
			TutorialHelp.setHELP_INDEX(50);
		}
		
		Analytics.logEventWithData("Home-Back Pressed", new String[] {
				"user id", "launch count", "game day", "Session Days" }, new String[] {
				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays()});
		SoundManager.getInstance().playSound(3);
		ResortTycoonCanvas.getInstance().setCanvasState(7);
		ResortTycoonEngine.getInstance().resetStandEfect();
		isBackPressed = false;
	}
	
	private void fetchQuestEvet() {
		// With no quests, the prize is logged as an empty string.
		rewardTypStr = "";
		if (!ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
			QuestSystemCustomCtrl ctrl = (QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(0);
			rewardTypStr = ctrl.getInfo();
			// Only one marker kind is replaced. If "@" is present, every "@" becomes "coins" and
			// any "^" is left as it is.
			if (rewardTypStr.contains("@")) {
				rewardTypStr = rewardTypStr.replace("@", "coins");
			} else if (rewardTypStr.contains("^")) {
				rewardTypStr = rewardTypStr.replace("^", "gems");
			} 
		}
		
		Analytics.logEventWithData("Quest Opened", new String[] {
				"user id", "launch count", "game day", "Session Days", "Physical day", "gems", "coins" , "top quest prize"}, new String[] {
				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays(), 
				"" + FlurryAnalyticsData.getInstance().getPhysicalDay(), "" + ShopSerialize.getTOTAL_GEMS(),  "" + ShopSerialize.getTOTAL_INCOME(), ""+rewardTypStr });
	}

	private int triggerAdsX, triggerAdsY, upgradeX, upgradeY;

	public void pointerDragged(int pointerX, int pointerY) {
		// a drag over the ad trigger button of the preview is ignored
		if (!isShowHelp && currentState == 1 && ResortTycoonCanvas.canClickOnAd() && com.garlevel.miniframework.Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON
				.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
			return;
		}
		// A move the engine reports as a drag away from the press point cancels the pending press.
		if (ResortTycoonEngine.getInstance().isfromPointerDragged(pressX, pressY, pointerX, pointerY)) {
			isPOinterPressed = false;
		}
		
		// While the truck effect runs in state 1, drags still cancel the press but reach nothing
		// else.
		if (isStartEffect() && currentState == 1) {
			return;
		}
		switch (currentState) {
		case 1:
			// A drag on the combo deal button is consumed in every case. Both branches return.
			if (isShowHelp == false && comboDealButton.isPointerDragged(pointerX, pointerY)) {
				if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED || IAPConstants.IS_STARTER_PACK_OPENED) {
					return;
				}
				return;
			} else if (ShopSerialize.isTrolleyBoosterShown() && isShowHelp == false && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && ResortTycoonCanvas.getSelectedFunAvtar() == -1) {
				if (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), pointerX, pointerY)
						|| com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), pointerX, pointerY)) {
					return;
				}
			} else if (isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID() == 19 || HotelIntroductionMenu.getInstance().getIndexID() == 46
					|| HotelIntroductionMenu.getInstance().getIndexID() == 31 || HotelIntroductionMenu.getInstance().getIndexID() == 36 || HotelIntroductionMenu.getInstance().getIndexID() == 39 || HotelIntroductionMenu.getInstance().getIndexID() == 53 || HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
				HotelIntroductionMenu.getInstance().pointerDragged(pointerX, pointerY);
			} else if (com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
				// bottom-left button: nothing to do on drag
			} else if (com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON
					.getHeight(), pointerX, pointerY)) {
				// bottom-right button: nothing to do on drag
			} 
			break;
		case 2:
			// The HUD gets the drag first. The popup sees it only if the HUD does not consume it.
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				UpgradeInfoPopup.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 3:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				StockFiller.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 4:
			NotEnoughCoinClass.getInstance().pointerDragged(pointerX, pointerY);
			break;

		case 5:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				QuestSystemClass.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 6:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				FunAvtarSelectionMenu.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 7:
			ShowOpenedUnitInformation.getInstance().pointerDragged(pointerX, pointerY);
			break;

		case 8:
			TrolleyUpgradeMenu.getInstance().pointerDragged(pointerX, pointerY);
			break;

		}

	}

	public int getUpgradeMenuState() {
		return currentState;
	}
	
	/**
	 * This returns to the quest list only when the upgrade popup was opened from it. Otherwise the
	 * state is left as it is.
	 */
	public void setPreviousState() {
		if (isFromQuest_State) {
			effectPlayCounter = 0;
			currentState = 5;
		}
	}

	/**
	 * Order matters here. The quest flag is checked against the old currentState before the new
	 * state is assigned.
	 */
	public void setState(int state) {
		counter = 0;
		isChangeBehaviour = false;
		if (state == 2) {
			if (currentState == 5)
				setFromQuest_State(true);
			UpgradeInfoPopup.getInstance().setCurrentState(2);
		} else if (state == 3 && currentState != 3) {
			CottageManager.setSetAlpha(false);
			// Bonus levels are not logged as a home play press.
			if (!StockFiller.getInstance().isBonusLevel()) {
				Analytics.logEventWithData("Home Play button Pressed", new String[] {
						"user id", "launch count", "game day", "Session Days" }, new String[] {
						FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays()});
			}
			isShowPlayButton = false;
			isSetGameEfect = false;
			// totalAmount is static and shared by all instances. It is zeroed right before each
			// getTotalPrice call.
			totalAmount = 0;
			getTotalPrice(-1, true);
			StockFiller.getInstance().reset();
		}
		
		// Every state except 2 clears the quest origin flag before currentState changes. State 5
		// then sets it again below, so only the 5 to 2 path keeps it.
		if(state != 2){
			setFromQuest_State(false);
		}
		this.currentState = state;
		if (state == 6) {
			EventQueue.getInstance().reset();
			FunAvtarSelectionMenu.getInstance().reset();
		}else
		
		if(this.currentState == 5){
			setFromQuest_State(true);
		}
		
		if (this.currentState == 1) {
			effectPlayCounter = 0;
			falseUpdate = false;
			canShowNextHelpCounter = 0;
			canShowNextHelp = false;
			 totalAmount = 0;
			 getTotalPrice(-1, false);
			
			if(isFromQuest_State() == true) {
				NewUpgradeParentMenu.getInstance().realignAllContainer();
				setFromQuest_State(false);
			}
			
			isShowSilentHelp = false;
			lastPointerTouch = 0;
		} else {
			isShowSilentHelp = false;
			lastPointerTouch = 0;
		}
		// The play button is hidden in state 3, and also whenever isSetGameEfect is still set.
		if ((this.currentState != 3) && !isSetGameEfect) {
			isShowPlayButton = true;
			isSetGameEfect = false;
		} else {
			isShowPlayButton = false;
		}

	}

	/**
	 * If the stock upgrade path finds totalAmount above income and the new shop is not yet
	 * introduced, income is raised to exactly totalAmount. For example, a total of 500 with income
	 * 300 makes income 500. The strict check below then leaves canPlayLevel false, because the two
	 * are now equal.
	 */
	public void checkGamePlayState(boolean isCheckFromUpgradeStock) {
		if (isCheckFromUpgradeStock && (totalAmount > ShopSerialize.getTOTAL_INCOME()) && !ShopSerialize.isIntroduceNewShopUnlock()) {
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME() + (totalAmount - ShopSerialize.getTOTAL_INCOME()));
		}
		// A level is playable only when the total is strictly below income. An equal amount blocks
		// play.
		if (totalAmount < ShopSerialize.getTOTAL_INCOME()) {
			canPlayLevel = true;
		} else {
			canPlayLevel = false;
		}

	}

	/**
	 * Nothing happens while help is already showing, or for an id not listed here. Each listed id
	 * marks itself shown, turns help on and anchors the help text.
	 */
	public void ShowNextHelp(int helpID) {
		if (HotelIntroductionMenu.isShowHelp())
			return;

		if (helpID == 19) {
			TutorialHelp.setIsHelpShown(19);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 53) {
			TutorialHelp.setIsHelpShown(53);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 56) {
			TutorialHelp.setIsHelpShown(56);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 54) {
			TutorialHelp.setIsHelpShown(54);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(BONUS_LEVEL_ICON_X + (Constants.GREEN_BUTTON_IMG.getWidth() >> 2), BONUS_LEVEL_ICON_Y, helpID);
		} else if (helpID == 57) {
			TutorialHelp.setIsHelpShown(57);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(QUEST_ICON_X + (Constants.GREEN_BUTTON_IMG.getWidth() >> 2), QUEST_ICON_Y + (Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1)), helpID);
		} else if (helpID == 24) {
			TutorialHelp.setIsHelpShown(24);
			setShowHelp(true);
			// The x value is SCREEN_WIDTH minus the width plus half the width, which is the centre
			// of the bottom-right button.
			ResortTycoonCanvas.setHelpText(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), helpID);
		} else if (helpID == 20) {
			TutorialHelp.setIsHelpShown(20);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 31) {
			TutorialHelp.setIsHelpShown(31);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 39) {
			TutorialHelp.setIsHelpShown(39);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 40) {
			TutorialHelp.setIsHelpShown(40);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 32) {
			TutorialHelp.setIsHelpShown(32);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 36) {
			TutorialHelp.setIsHelpShown(36);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 37) {
			TutorialHelp.setIsHelpShown(37);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(PROFIT_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), PROFIT_ICON_Y, helpID);
		} else if (helpID == 46) {
			TutorialHelp.setIsHelpShown(46);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 49) {
			TutorialHelp.setIsHelpShown(49);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Constants.MENU_SQUARE_BUTTON.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), helpID);
		} else if (helpID == 47) {
			// point at the first still locked cottage among 3, 4 and 5
			if (!CottageManager.getInstance().getCottage(3).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(3);
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			} else if (!CottageManager.getInstance().getCottage(4).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(4);
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			} else if (!CottageManager.getInstance().getCottage(5).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(5);
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			}
		}
	}

	private boolean isShowHelp;
	// 1 preview, 2 upgrade popup, 3 stock filler, 4 not enough coins, 5 quests,
	// 6 fun avatar selection, 7 unlocked unit info, 8 trolley upgrade
	private int currentState;

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Turning help off re-initialises the help menu.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (isShowHelp == false) {
			HotelIntroductionMenu.getInstance().reinit();
		}
	}



	/**
	 * This flags every unlocked unit whose stock is below the maximum for its current upgrade. The
	 * second index of maxTaskPerUnit is 0 sandwich, 1 green salad, 2 cold drink, 3 magazine, 4
	 * costume and 5 mocktail. It then starts the truck effect.
	 */
	private void setBuyStockState() {

		if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][MagzineStand.getInstance().getUnitUpgradeNo()]) {
			MagzineStand.getInstance().setStockNotFulled(true);
		}
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked() && ColdDrinkORSoftieStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][ColdDrinkORSoftieStand.getInstance()
				.getUnitUpgradeNo()]) {
			ColdDrinkORSoftieStand.getInstance().setStockNotFulled(true);
		}

		if (SwimmingCostumeStand.getInstance().isUnlocked() && SwimmingCostumeStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance()
				.getUnitUpgradeNo()]) {
			SwimmingCostumeStand.getInstance().setStockNotFulled(true);
		}

		if (MocktailCounter.getInstance().isUnlocked() && MocktailCounter.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][MocktailCounter.getInstance()
				.getUnitUpgradeNo()]) {
			MocktailCounter.getInstance().setStockNotFulled(true);
		}

		if (Kitchen.getInstance().getSandwichStand().isUnlocked() && Kitchen.getInstance().getSandwichStand().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance()
				.getSandwichStand().getUnitUpgradeNo()]) {
			Kitchen.getInstance().getSandwichStand().setStockNotFulled(true);
		}

		if (Kitchen.getInstance().getGreenSaladStand().isUnlocked() && Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][Kitchen.getInstance()
				.getGreenSaladStand().getUnitUpgradeNo()]) {
			Kitchen.getInstance().getGreenSaladStand().setStockNotFulled(true);
		}

		setStartEffect(true);
		SoundManager.getInstance().playSound(3);

	}

	public boolean isStartEffect() {
		return startEffect;
	}

	/**
	 * Passing true restarts the truck from x 0 every time, and starts sound 19 only if it is not
	 * already playing. Passing false only clears the flag.
	 */
	public void setStartEffect(boolean startEffect) {
		this.startEffect = startEffect;
		if (startEffect) {
			if (!SoundManager.getInstance().isPlaying(19))
				SoundManager.getInstance().playSound(19, false);
			currentTruckX = 0;
			currentTruckY = TRUCK__INTIT_Y[ResortTycoonCanvas.getRestaurantID()];
			truckWalker.init(currentTruckX, currentTruckY, (TRUCK_X[ResortTycoonCanvas.getRestaurantID()]), TRUCK_Y[ResortTycoonCanvas.getRestaurantID()]);
		}
	}

	private int pressX;
	private int pressY;

	private boolean falseUpdate;

	private boolean canShowNextHelp = false;
	private int canShowNextHelpCounter = 0;

	private int currentTruckX;
	private int currentTruckY;
	private LineWalker truckWalker = new LineWalker();
	
}
