package com.garlevel.resorttycoon;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.server.ServerConstant;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	public static boolean isPlaySplash = false;
	public static boolean isPlaybg = false;
	public static boolean isPlaySpecificBg = false;
	public static int bgSoundIndex = 0;
	public static boolean IsFirstTimeLauching = true;
	public static boolean LauchDailyRewardScreen = false;
	
	public static boolean isFromPreviewScreen = false;
	/**
	 * Selects the per-restaurant asset sets. Only the values 0 to 3 have branches.
	 */
	private static int restaurantID=0;
	
	// Releases in-game resources step by step, one step per call, then loads the menu resources.
	public void loadMenuResources() {
		// While this flag stays set, the engine unload runs before every step, not only before the
		// first.
		if (isIngameResourcesLoaded) {
			ResortTycoonEngine.getInstance().unLoadResoureces();
		}

		// Each call runs exactly one step and then advances menuLoadCounter, so the full switch
		// takes 21 calls. Step 20 resets the counter to 0 so that the next pass starts over.
		switch (menuLoadCounter) {
		case 0:
			CurrencyShop.getInstance().checkForNewPacks();
			try {
				// Any Throwable from the collection request is ignored, so the step still
				// advances.
				System.gc();
			} catch (Throwable t) {

			}
			// Only restaurant 2 owns the animation group. wave is dropped together with it so that
			// no stale animation outlives the unloaded group.
			if (getRestaurantID() == 2) {
				if (group != null) {
				    group.unload();
				    wave = null;
				}
			}

			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.loadImage();

			Constants.TRUCK_IMG.clear();
			HotelIntroductionMenu.getInstance().unload();
			Constants.GREG_IMG.clear();
			Constants.GREG_IMG_SMALL_ICON.clear();
			// The intro menu and its images are reloaded unless all three conditions hold. They
			// were cleared just above, so in that case they stay released.
			if (!(TutorialHelp.isHelpShown(50) && ShopSerialize.isIntroduceNewShopUnlock() && isOldUserCompleteLevel_7)){
				Constants.GREG_IMG.loadImage();
				Constants.GREG_IMG_SMALL_ICON.loadImage();
				HotelIntroductionMenu.getInstance().load();
			}
			HotelPreview.getInstance().unload();
			
			NewUpgradeParentMenu.getInstance().unload();
			// Restaurants 0 and 1 unload the same stands. Restaurant 2 also unloads the pool, and
			// 3 unloads the pool and the belly dancer. Any other ID unloads no stand here.
			switch (getRestaurantID()) {
			case 0:
				NewsPaperStand.getInstance().unLoad();
				MagzineStand.getInstance().unLoad();
				ColdDrinkORSoftieStand.getInstance().unLoad();
				WashingMachine.getInstance().unLoad();
				MocktailCounter.getInstance().unLoad();
				SwimmingCostumeStand.getInstance().unLoad();
				Kitchen.getInstance().unLoad();
				break;
			case 1:
				NewsPaperStand.getInstance().unLoad();
				MagzineStand.getInstance().unLoad();
				ColdDrinkORSoftieStand.getInstance().unLoad();
				WashingMachine.getInstance().unLoad();
				MocktailCounter.getInstance().unLoad();
				SwimmingCostumeStand.getInstance().unLoad();
				Kitchen.getInstance().unLoad();
				break;
			case 2:
				NewsPaperStand.getInstance().unLoad();
				MagzineStand.getInstance().unLoad();
				ColdDrinkORSoftieStand.getInstance().unLoad();
				WashingMachine.getInstance().unLoad();
				MocktailCounter.getInstance().unLoad();
				SwimmingCostumeStand.getInstance().unLoad();
				Kitchen.getInstance().unLoad();
				SwimmingPool.getInstance().unload();
				break;
			case 3:
				NewsPaperStand.getInstance().unLoad();
				MagzineStand.getInstance().unLoad();
				ColdDrinkORSoftieStand.getInstance().unLoad();
				WashingMachine.getInstance().unLoad();
				MocktailCounter.getInstance().unLoad();
				SwimmingCostumeStand.getInstance().unLoad();
				Kitchen.getInstance().unLoad();
				SwimmingPool.getInstance().unload();
				BellyDancer.getInstance().unload();
				break;

			}
			menuLoadCounter++;
			break;
		case 1:
			Constants.TOTAL_CUST_ICON.clear();
			Constants.TIMER_35.clear();

			Constants.SQUARE_GREEN_BUTTON_BIG.clear();
			Constants.SQUARE_GREEN_SEL_BUTTON_BIG.clear();

			Constants.HAPPY_BAR1_WITH_RED_TINT.clear();
			Constants.HAPPY_BAR2_WITH_RED_TINT.clear();
			Constants.TIMER_WITH_RED_TINT.clear();
			menuLoadCounter++;
			break;
		case 2:
			Constants.FLOWER_MAT_1.clear();
			Constants.FLOWER_MAT_3.clear();
			Constants.FLOWER_MAT_2.clear();
			menuLoadCounter++;
			break;
		case 3:
			sheffTantra.unload();
			kitchenTantra.unload();
			if(getRestaurantID() == 0 || getRestaurantID() == 1)
				Constants.LIFT_DOOR_IMAGE.clear();
			couch_1_Tantra.unload();
			try {
				System.gc();
			} catch (Throwable t) {

			}
			menuLoadCounter++;
			break;
		case 4:
			// This step and the other empty steps still use up one call each. Removing them would
			// renumber every later step.
			menuLoadCounter++;
			break;
		case 5:
			
			menuLoadCounter++;
			break;
		case 6:
			switch (getRestaurantID()) {
			case 0:
				roomCollisionTantra.unload();
				magzineStandTantra.unload();
				coldrinkStandTantra.unload();
				kitchenTantra.unload();
				break;
			case 1:
				roomCollisionTantra.unload();
				magzineStandTantra.unload();
				coldrinkStandTantra.unload();
				kitchenTantra.unload();
				break;
			case 2:
				Constants.VINES_ICON_SHOP.clear();
				Constants.VINES_ON_FENCE.clear();
				Constants.GATE_SHADOW.clear();
				roomCollisionTantra.unload();
				magzineStandTantra.unload();
				saladCounterTantra.unload();
				kitchenTantra.unload();
				break;
			case 3:
				Constants.VINES_ON_FENCE.clear();
				Constants.FLOWERAL_VASE_1.clear();
				Constants.FLOWERAL_VASE_2.clear();
				Constants.FLOWERAL_VASE_3.clear();
				Constants.FLOWERAL_VASE_4.clear();
				Constants.GATE_SHADOW.clear();
				roomCollisionTantra.unload();
				magzineStandTantra.unload();
				saladCounterTantra.unload();
				kitchenTantra.unload();
				break;
			}
			menuLoadCounter++;
			break;
		case 7:
			menuLoadCounter++;
			break;
		case 8:
			switch (getRestaurantID()) {
			case 0:
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				Constants.MAGZINE_IN_STAND_ICON.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			case 1:
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.MOCTAIL_ORDER_ICON.clear();
				Constants.MOCKTAIL_STOCK_ICON.clear();
				Constants.WASHED_CLOTHS_UNIT_IMG.clear();
				Constants.WASHINGMACHINE_IMG.clear();
				Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				Constants.DRINK_COUTER_IMG_FOR_SHOP.clear();
				Constants.COLD_DRINK_IN_TROLLEY_ICON.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			case 2:
				// paper stock icon
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				break;
			case 3:
				Constants.MOCTAIL_ORDER_ICON.clear();
				Constants.MOCKTAIL_STOCK_ICON.clear();
				Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				Constants.DANCE_FLOOR_IMG.clear();
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			}

			menuLoadCounter++;
			break;
		case 9:
			Constants.SQUARE_UPGRADE_BUTTON.clear();
			Constants.MAGZINE_STOCK_ICON.clear();
			Constants.SALAD_STOCK_ICON.clear();
			Constants.SANDWICH_STOCK_ICON.clear();
			Constants.SWIMMING_COSTUME_STOCK_ICON.clear();
			menuLoadCounter++;
			break;

		case 10:
			Constants.RECOMMEND_IMG.clear();
			Constants.MINUS_IMG.clear();
			Constants.EMPTY_STOCK_ICON.clear();
			Constants.COMPLETELY_FILLED_ICON.clear();

			menuLoadCounter++;
			break;

		case 11:
			try {
				System.gc();
			} catch (Throwable t) {

			}

			Constants.GAME_SHOP_ICON.clear();

			Constants.QUEST_ICON.clear();
			Constants.GAME_PROFIT_ICON.clear();

			menuLoadCounter++;
			break;
		case 12:
			CottageManager.getInstance().unload();
			menuLoadCounter++;
			break;
		case 13:
			// The loop acts only when i is 3 or 9, so each of those branches runs exactly once per
			// pass.
			for (int i = 0; i < 11; i++) {
				switch (i) {
				case 3:
					Constants.RECEPTION_COUNTER_1_IMG.clear();
					Constants.RECEPTION_COUNTER_3_IMG.clear();
					Constants.RECEPTION_COUNTER_2_IMG.clear();
					break;
				case 9:
					Constants.WATCH_1.clear();

					// WATCH_2 and WATCH_3 are cleared for every restaurant except 2 and 3. WATCH_1
					// is always cleared.
					if (getRestaurantID() != 2
							&& getRestaurantID() != 3) {
						Constants.WATCH_2.clear();
						Constants.WATCH_3.clear();
					}

					break;
				}
			}
			HotelDecoratives.getInstance().unload();
			menuLoadCounter++;
			break;
		case 14:
			Constants.SNACKS_COUNTER_KITCHEN_2.clear();
			Constants.SNACKS_COUNTER_KITCHEN_1.clear();
			Constants.FLOWER_POT.clear();
			menuLoadCounter++;
			break;
		case 15:
			menuLoadCounter++;
			break;
		case 16:
			Couch1.getInstance().unLoad();
			Constants.ROOM_2_IMG.clear();
			Constants.ROOM_1_IMG.clear();
			Constants.ROOM_5_IMG.clear();
			Constants.ROOM_3_IMG.clear();
			Constants.ROOM_4_IMG.clear();
			Constants.ROOM_NO_101.clear();
			menuLoadCounter++;
			break;
		case 17:
			Constants.ROOM_NO_102.clear();
			Constants.ROOM_NO_103.clear();
			Constants.ROOM_NO_104.clear();
			Constants.ROOM_NO_105.clear();
			Constants.ROOM_1_IMG_GREY.clear();
			
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			Constants.DOOR_1.clear();
			menuLoadCounter++;
			break;
		case 18:
			Map.getInstance().unloadBG(getRestaurantID());
			Constants.DOOR_2.clear();
			Constants.DOOR_3.clear();
			Constants.DOOR_4.clear();
			Constants.DOOR_5.clear();
			Constants.BOTTOM_STRIP_IMG.clear();
			menuLoadCounter++;
			break;
		case 19:
			// Menu assets load only after steps 0 to 18 have released the in-game assets.
			Constants.EXIT_ICON.loadImage();
			Constants.MAP_IMAGE.loadImage();
			Constants.GAME_LOGO_IMG.loadImage();
			MainMenu.getInstance().loadContainer();
			Map.getInstance().load();
			EventQueue.getInstance().reset();
			menuLoadCounter++;
			break;	
			
		case 20:
			menuLoadCounter = 0;

			// The win-screen save flag is consumed here. That pass ends with no sound or state
			// change.
			if (ServerConstant.WIN_SCREEN_SAVE_DATA) {
				ServerConstant.WIN_SCREEN_SAVE_DATA = false;
			} else {
				isPlaySplash = true;
				isPlaybg = false;
				isPlaySpecificBg = false;
				// -1 is written before handleSound together with the other three sound flags.
				bgSoundIndex = -1;
				handleSound();
				// Arriving from the preview or win screen leads to state 8 and skips the ads and
				// the daily-reward flow.
				if (isFromPreviewScreen || Map.getInstance().isIsFromWinScreen()) {
					Constants.SMALL_CARD_BLACK.clear();
					setCanvasState(8);
				} else {
					showAdd(); // show ads
					// A reward day of -1 goes straight to state 6 and shows no daily reward.
					if(getRewardDay() != -1){
						if(IsFirstTimeLauching){
							// On first launch, only day 1 stores IsFirstTimeLauching as false and
							// opens state 6 with LauchDailyRewardScreen set. Any other day leaves
							// the flag true, so the check repeats on later passes.
							if (getRewardDay() == 1) {
								IsFirstTimeLauching = false;
								GlobalStorage.getInstance().addValue("IsFirstTimeLauching", IsFirstTimeLauching);
								LauchDailyRewardScreen = true;
								setCanvasState(6);
								setShownTriggerAds(false);
							} else {
								DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
							}
						}else{
							DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
						}
					} else {
						setCanvasState(6);
						setShownTriggerAds(false);
					}
					// The hero is unloaded only on this path. The preview and win-screen path
					// keeps it.
					Hero.getInstance().unLoad();
				}
			}
			break;
		
		}

	}
	
	
	/**
	 * These sheets are released in steps 3 and 6. kitchenTantra is unloaded in both.
	 */
	private GTantra magzineStandTantra = new GTantra();
	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	private GTantra sheffTantra = new GTantra();
	/**
	 * This is static, so the step position is shared across instances and kept between calls.
	 */
	private static int menuLoadCounter = 0;
	public static GTantra roomCollisionTantra = new GTantra();
	public static GTantra couch_1_Tantra = new GTantra();
	private ENAnimationGroup group = null;
	ENAnimation wave;
	

	public static boolean isIngameResourcesLoaded = false;
	
	/**
	 * Step 0 reads this flag as one of the three conditions for skipping the intro-menu reload.
	 */
	private static boolean isOldUserCompleteLevel_7 = false;

}
