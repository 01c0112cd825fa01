package com.garlevel.resorttycoon;

import android.util.Log;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

    private static boolean isFromDemoScreen;

	private static int restaurantID;

	/**
	 * Both step methods share this counter, so a sequence starts midway unless it is set back to 0
	 * first.
	 */
	private static int unMenuLoadCounter=0;

	public static int DAY_ONE = 1;

	// Runs one step per call; unMenuLoadCounter tracks the current step.
	private void loadGameResourcesWithUnloadMenu() {
		switch (unMenuLoadCounter) {
		case 0:
			unMenuLoadCounter++;
			break;
		case 1:
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.clear();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 2");

			Constants.GAME_LOGO_IMG.clear();
			MainMenu.getInstance().unLoadContainer();
			unMenuLoadCounter++;
			break;
		case 2:
			unMenuLoadCounter++;
			break;
		case 3:
			unMenuLoadCounter++;
			break;
		case 4:
			unMenuLoadCounter++;
			break;
		case 5:
			unMenuLoadCounter++;
			break;
		case 6:
			unMenuLoadCounter++;
			break;
		case 7:
			unMenuLoadCounter++;
			break;
		case 8:
			unMenuLoadCounter++;
			break;
		case 9:
			unMenuLoadCounter++;
			break;
		case 10:
			unMenuLoadCounter++;
			break;
		case 11:
			unMenuLoadCounter++;
			break;
		case 12:
			unMenuLoadCounter++;
			break;
		case 13:
			unMenuLoadCounter++;
			break;
		case 14:
			unMenuLoadCounter++;
			break;
		case 15:
			unMenuLoadCounter++;
			break;
		case 16:
			unMenuLoadCounter++;
			break;
		case 17:
			// Clearing the flag after loadAd(0) means the ad loads once each time the flag is set.
			if(ShowStartAdCalled) {
				System.out.println("----");
				GameActivity.apponAds.loadAd(0);
				ShowStartAdCalled = false;
			}
			unMenuLoadCounter++;
			break;
		case 18:
			unMenuLoadCounter++;
			break;
		case 19:

			unMenuLoadCounter++;
			break;
		case 20:
            // On day one of restaurant 0 this returns without advancing the counter, so every
            // later call lands here again and loads nothing. This step never advances the counter
            // in any case.
            if (getcurrentRestorant().getCuranetDay() == DAY_ONE && getRestaurantID() == 0)
                return;
			NewUpgradeParentMenu.getInstance().load();
			StockPriceAdjustParentMenu.getInstance().load();
			HotelPreview.getInstance().load();
			FunAvtarSelectionMenu.getInstance().loadGT();
			demoscreenOrPreviewScreenLoadCounter = 0;
			// A restaurant for sale goes to state 9 with the demo screen. The break below leaves
			// the switch, so the quest check and setShownTriggerAds(false) are skipped.
			if(getcurrentRestorant().isIsForSale()) {
				isFromDemoScreen = true;
				if(getcurrentRestorant().isIsForSale()) {
					DemoScreen.getInstance().load();
				}
				setCanvasState(9);

				isPlaySplash = false;
				isPlaybg = false;
				isPlaySpecificBg = true;
				// Restaurant 0 uses index 0, and restaurants 1 to 3 use 30 to 32. Any other ID
				// keeps the previous bgSoundIndex.
				switch(getRestaurantID()) {
				case 0:
					bgSoundIndex = 0;
					break;
				case 1:
					bgSoundIndex = 30;
					break;
				case 2:
					bgSoundIndex = 31;
					break;
				case 3:
					bgSoundIndex = 32;
					break;
				default:
					break;
				}
				handleSound();
				break;
			}
			// The flag is only set true here, never cleared. The loop stops at the first completed
			// quest that is not yet claimed.
			if(!HotelPreview.getInstance().isQuestPresent()) {
				for(int i = 0 ; i<getcurrentRestorant().getQuestVet().size();i++) {
					QuestSystemCustomCtrl qusetsrezeSystemCustomCtrl = (QuestSystemCustomCtrl) getcurrentRestorant().getQuestVet().elementAt(i);
					if (qusetsrezeSystemCustomCtrl.isQuestCompleted() && !qusetsrezeSystemCustomCtrl.isQuestClaimed()) {
						HotelPreview.getInstance().setQuestPresent(true);
						break;
					}
				}
			}
			setCanvasState(11);

			isPlaySplash = false;
			isPlaybg = false;
			isPlaySpecificBg = true;
			switch(getRestaurantID()) {
			case 0:
				bgSoundIndex = 0;
				break;
			case 1:
				bgSoundIndex = 30;
				break;
			case 2:
				bgSoundIndex = 31;
				break;
			case 3:
				bgSoundIndex = 32;
				break;
			default:
				break;
			}
			handleSound();
			setShownTriggerAds(false);
			break;
		}

	}
	
	
	private void unloadMenuResources() {
		 // The flag is not set here, so the engine load runs on every call while it stays false.
		 if(!isIngameResourcesLoaded) {
			 ResortTycoonEngine.getInstance().load();
		 }
		// With no case for 20 or above, calls after step 19 do only the engine check above.
		switch (unMenuLoadCounter) {
		case 0:
			unMenuLoadCounter++;
			break;
		case 1:
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.clear();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 4");

			Constants.GAME_LOGO_IMG.clear();
			MainMenu.getInstance().unLoadContainer();
			if(getRestaurantID() !=2 && getRestaurantID() !=3) // restaurants 2 and 3 keep the swimming tank image
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			unMenuLoadCounter++;
			break;
		case 2:
			// On day one of restaurant 0 these menus stay loaded, the same case in which the
			// loader returns before loading them.
			if (!((getRestaurantID() == 0) && (getcurrentRestorant()
					.getCuranetDay() == 1))) {
				HotelPreview.getInstance().unload();
				NewUpgradeParentMenu.getInstance().unload();
			}
			Log.v("HOtel", "loadGameResources 1");
			unMenuLoadCounter++;
			break;
		case 3:
			unMenuLoadCounter++;
			break;
		case 4:
			unMenuLoadCounter++;
			break;
		case 5:
			unMenuLoadCounter++;
			break;
		case 6:
			unMenuLoadCounter++;
			break;
		case 7:
			unMenuLoadCounter++;
			break;
		case 8:
			unMenuLoadCounter++;
			break;
		case 9:
			unMenuLoadCounter++;
			break;
		case 10:
			unMenuLoadCounter++;
			break;
		case 11:
			unMenuLoadCounter++;
			break;
		case 12:
			unMenuLoadCounter++;
			break;
		case 13:
			unMenuLoadCounter++;
			break;
		case 14:
			unMenuLoadCounter++;
			break;
		case 15:
			unMenuLoadCounter++;
			break;
		case 16:
			unMenuLoadCounter++;
			break;
		case 17:
			unMenuLoadCounter++;
			break;
		case 18:
			unMenuLoadCounter++;
			break;
		case 19:
			unMenuLoadCounter++;
			break;
		}

	}

	public static boolean isPlaySplash = false;    
	public static boolean isPlaybg = false;

	public static boolean isPlaySpecificBg = false;
	public static boolean ShowStartAdCalled;

	public static int bgSoundIndex = 0;

	public static boolean isIngameResourcesLoaded = false;

	private int demoscreenOrPreviewScreenLoadCounter;
}
