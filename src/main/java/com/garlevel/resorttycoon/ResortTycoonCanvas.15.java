package com.garlevel.resorttycoon;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.server.ServerConstant;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ResortTycoonCanvas extends GameCanvas  implements Runnable{
	
	
	private static int canvasState = -1;
	private static boolean canShowStartAdd;
	private static String startAddFlag = "canShowStartFullScreenAdd";
	private static int selectedFunAvtar =-1;
	private static boolean is_3rd_resortLoad = false;
	private static boolean is_4th_resortLoad = false;
	private static int currenXp;
	private static int restaurantID;
	private static int rewardDay = -1;
	private static String xpSlabString = "xpSlabForOldUser";
	
	public static void setCanShowStartAdd(boolean canShowStartAd) {
		canShowStartAdd = canShowStartAd;
		// The flag is persisted under startAddFlag, so it survives a restart.
		GlobalStorage.getInstance().addValue(startAddFlag, canShowStartAdd);
	}
	private static boolean isFromDemoScreen;
	public static int getSelectedFunAvtar() {
		return selectedFunAvtar;
	}

	public static void setSelectedFunAvtar(int selectedFunAvtar) {
		ResortTycoonCanvas.selectedFunAvtar = selectedFunAvtar;
		// Changing the avatar refreshes the trolley frame and re-arms the avatar alert in the
		// hotel preview.
		Trolley.getInstance().setTrooleyFrame();
		HotelPreview.getInstance().setShownAlertForFunAvtar(false);
	}

	public static boolean isIs_3rd_resortLoad() {
		return is_3rd_resortLoad;
	}

	public static void setIs_3rd_resortLoad(boolean is_3rd_resortLoad) {
		ResortTycoonCanvas.is_3rd_resortLoad = is_3rd_resortLoad;
	}

	public static int getCurrenXp() {
		return currenXp;
	}

	public static void setCurrenXp(int currenXp) {
		ResortTycoonCanvas.currenXp = currenXp;
		// The profile stores XP as text.
		ServerConstant.USER_PROFILE.setCurrentXP_Points("" + currenXp);
	}

	public static int getTotalXpLevel() {
		// The profile keeps the level as text. Text that is not a number makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(ServerConstant.USER_PROFILE.getXpLevel());
	}

	/**
	 * Slab example: level 30 gives 550 and level 86 or above gives 1000. The boundaries are
	 * inclusive at the top, so level 25 is still 500.
	 */
	public static void setTotalXpLevel(int xpLevel) {
		ServerConstant.USER_PROFILE.setXpLevel("" + xpLevel);
		// XP needed per level grows with the player's level
		if (xpLevel <= 25)
			Constants.XP_LEVEL_SLAB = 500;
		else if (xpLevel > 25 && xpLevel <= 35)
			Constants.XP_LEVEL_SLAB = 550;
		else if (xpLevel > 35 && xpLevel <= 45)
			Constants.XP_LEVEL_SLAB = 600;
		else if (xpLevel > 45 && xpLevel <= 55)
			Constants.XP_LEVEL_SLAB = 650;
		else if (xpLevel > 55 && xpLevel <= 65)
			Constants.XP_LEVEL_SLAB = 700;
		else if (xpLevel > 65 && xpLevel <= 75)
			Constants.XP_LEVEL_SLAB = 800;
		else if (xpLevel > 75 && xpLevel <= 85)
			Constants.XP_LEVEL_SLAB = 900;
		else
			Constants.XP_LEVEL_SLAB = 1000;
		// The slab is written both to local storage and to the server profile, so the two copies
		// hold the same value.
		GlobalStorage.getInstance().addValue(xpSlabString, Constants.XP_LEVEL_SLAB);
		ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB("" + Constants.XP_LEVEL_SLAB);
	}

	@Override
	public void update() {
		
	}

	@Override
	public int getSplashScreenId() {
		return 0;
	}

	public void resetFactory() {
		
	}

	@Override
	public void run() {
		
	}

	
	private static ENAnimation triggerAdAnim;
	private static ENAnimationGroup triggerAdGroup ;
	public static boolean ShowStartAdCalled=false;

    protected void keyPressed(int keyCode) {
		
    }

	public void updateUserGame() {
		
	}

	protected void keyReleased(int keyCode) {
		
	}

	public GTantra getSaladCounterTantra() {
		return saladCounterTantra;
	}

	private GTantra magzineStandTantra = new GTantra();
	private GTantra swimmingCostumeStandTantra = new GTantra();
	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra drinkCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	
	
	/**
	 * Upgrade slots shared across resorts: slot 4 feeds both the pool and the costume stand, slot
	 * 5 the belly dancer or mocktail counter, and slot 6 the newspaper stand or washing machine.
	 * Couch1 and Couch2 both read decorative slot 1.
	 */
	public void setOriginalInfoForUnit() {
		Couch1.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1, false);
		Couch2.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1.0F, false);
		SwimmingPool.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);
		if (getRestaurantID() == 3) {
			BellyDancer.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5]);
		}
		SwimmingCostumeStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4], swimmingCostumeStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 4), getcurrentRestorant().getStockCurrentSellsPrice()[4], getcurrentRestorant().getUnitCurrentStock()[4], false);
		MagzineStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[3], magzineStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 3), getcurrentRestorant().getStockCurrentSellsPrice()[3], getcurrentRestorant().getUnitCurrentStock()[3], false);
		// A restaurantID outside 0 to 3 loads only the common units above.
		switch (ResortTycoonCanvas.restaurantID) {
		case 0: {
			ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2], coldrinkStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 2), getcurrentRestorant().getStockCurrentSellsPrice()[2], getcurrentRestorant().getUnitCurrentStock()[2], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
		}
			break;
		case 1: {
			ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2], coldrinkStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 2), getcurrentRestorant().getStockCurrentSellsPrice()[2], getcurrentRestorant().getUnitCurrentStock()[2], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 5), getcurrentRestorant().getStockCurrentSellsPrice()[5], getcurrentRestorant().getUnitCurrentStock()[5], false);
			WashingMachine.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 1.0F, 1.0F, 1, false);
			WashingMachineCompletedTask.getInstance().load(0, null, 1.0F, 1.0F, 1, false);
			WashingMachine.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
		}
			break;
		case 2: {
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
		}
			break;
		case 3: {
			MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 5), getcurrentRestorant().getStockCurrentSellsPrice()[5], getcurrentRestorant().getUnitCurrentStock()[5], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
		}
			break;
		}
		
		// These units are reset after the switch, so each is reset once whatever the resort.
		CottageManager.getInstance().reset();
		WashingMachineCompletedTask.getInstance().reset();
		WashingMachinePendingTask.reset();
		HotelReception.getInstance().reset();
		Kitchen.getInstance().reset();
		MagzineStand.getInstance().reset();
		HotelDecoratives.getInstance().reset();
		Couch1.getInstance().reset();
		Couch2.getInstance().reset();
	}

	
	
	public static boolean isFromDemoScreen() {
		return isFromDemoScreen;
	}

	public static void setFromDemoScreen(boolean isDemo) {
		isFromDemoScreen = isDemo;
	}
	
	private static boolean isOldUser ;
	private static boolean isOldUserCompleteLevel_7 ;
	private static String isOldUserCompleteLevel_7_String= "isOldUserComplete_7th";
	
	
	public static boolean isOldUser() {
		return isOldUser;
	}

	public static void setOldUser(boolean isOldUser) {
		ResortTycoonCanvas.isOldUser = isOldUser;
	}
	public static boolean isOldUserCompleteLevel_7() {
		return isOldUserCompleteLevel_7;
	}

	public static void setOldUserCompleteLevel_7(boolean isOGameComplete_leve_7) {
		isOldUserCompleteLevel_7 = isOGameComplete_leve_7;
		// Unlike setOldUser, this value is persisted.
		GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
	}

	
	
	public static boolean isIs_4th_resortLoad() {
		return is_4th_resortLoad;
	}

	public static void setIs_4th_resortLoad(boolean is_4th_resortLoad) {
		ResortTycoonCanvas.is_4th_resortLoad = is_4th_resortLoad;
	}



	private static boolean isstartAddAlreadyShown=false;
	
	public void showAdd() {
        
		if (ResortTycoonActivity.isCanShowFullScrrenAdd())
		{
		        // The first call, when the sign-in popup is not pending, loads ad slot 0. Every
		        // later call loads slot 1. If the popup is pending and the start ad was not shown,
		        // nothing is loaded.
		        if (!isstartAddAlreadyShown  && !isShowSignInPopup)
		        {
		        	isstartAddAlreadyShown = true;
		        	if(!ShowStartAdCalled)
		        	{
		        		
		        		ShowStartAdCalled = true;
		        	}
		        	GameActivity.apponAds.loadAd(0);
		        }
		        else if( isstartAddAlreadyShown)
		        {

		        		GameActivity.apponAds.loadAd(1);

		        }
		}
		
		
	
	}
	
	
	public static boolean isPlaySplash = false;
	public static boolean isPlaybg = false;
	public static boolean isPlaySpecificBg = false;
	public static int bgSoundIndex =0;
	public static boolean IsFirstTimeLauching= true;
	public static boolean LauchDailyRewardScreen= false;
	
	public void loadMainMenuState() {
		isPlaySplash =true;
		isPlaybg = false;
		isPlaySpecificBg = false;
		bgSoundIndex =-1;
		Log.v("Sound ", "Mai Menu state");
		// Check Is DailyLaunch.
		

		if (rewardDay != -1) {

			if (IsFirstTimeLauching) {
				if (getRewardDay() == 1)
				{
					// The flag is persisted as false before the state changes, so the reward-day-1
					// path runs only once per install.
					IsFirstTimeLauching = false;
					GlobalStorage.getInstance().addValue("IsFirstTimeLauching", IsFirstTimeLauching);
					LauchDailyRewardScreen = true;
					// The sign-in popup is wanted on the first two launches, or on later launches
					// once sign-in has succeeded.
					if((launcherCount >=2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull()) || launcherCount <2)
					{
						isShowSignInPopup = true;
					}
					
					else
						isShowSignInPopup = false;
					handleSound();
					setCanvasState(6);
					setShownTriggerAds(false);
					
					// A result of 0 is ConnectionResult.SUCCESS, so sign-in is only attempted when
					// Play Services is usable.
					if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == 0)
					{
						signInForFirstTime();
					}
				} else {
					// On days other than the first, the daily reward screen handles the reward,
					// and this method does not change the canvas state.
					DailyRewardScreen.getInstance().dailyRewards(rewardDay);
				}
			}
			else
				DailyRewardScreen.getInstance().dailyRewards(rewardDay);
		}
		else
		{
			if((launcherCount >=2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull()) || launcherCount <2)
			{
				isShowSignInPopup = true;
			}
			
			else
				isShowSignInPopup = false;
			
			handleSound();
			
			int houseCounter = GameActivity.loadLocalHouseCounter();
			System.out.println("House AdsCounter load: " + houseCounter);
			System.out.println("House AdsCounter FOUND_OLD_SAVE_DATA: " + ServerConstant.FOUND_OLD_SAVE_DATA);
			
			if( ResortTycoonCanvas.getInstance().getTotalXpLevel() >= 3 )
			{
				// The house ad is shown at most twice, and only from XP level 3 onward when no old
				// save data was found. The counter is saved after each showing.
				if( houseCounter < 2 && !ServerConstant.FOUND_OLD_SAVE_DATA )
				{
					AppOnAds.isHouseLocal = false;
					AppOnAdActivity.getAdsActivity();
					AppOnAdActivity.apponAds.showHouseAd();

					GameActivity.saveLocalHouseCounter( houseCounter+1 );
					
				} else {
					
					AppOnAds.isHouseLocal = true;
				}
			}
			
			setCanvasState(6);
			setShownTriggerAds(false);
			
			if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == 0)
			{
				signInForFirstTime();
			}
		}
	}
	
	private static boolean isShownTriggerAds=false;

	public static boolean isShownTriggerAds() {
		return isShownTriggerAds;
	}

	public static void setShownTriggerAds(boolean isShow) {
		
		isShownTriggerAds = isShow;
		// Resetting the animation on show replays it from the start. canClickOnAd stays false
		// until it finishes.
		if(isShownTriggerAds && triggerAdAnim !=null)
			triggerAdAnim.reset();
		
	}
	
	public static boolean canClickOnAd() {
		// Clicks are ignored until the trigger animation has played to its end.
		if(isShownTriggerAds && triggerAdAnim.isAnimOver()){
			return true;
		}else{
			return false;
		}
	}
	public static void paintTriggerAds(int x, int y,Canvas canvas, Paint paint) {
		// Precondition: triggerAdAnim and triggerAdGroup must already be loaded.
		triggerAdAnim.render(canvas, x, y,triggerAdGroup, paint, false, 0, 0);
	}
	public static void loadAndDisplayTriggerAd() {
		
		GameActivity.getInstance().displayInterstitial();
		
		// Both flags are cleared, so the trigger stays hidden until adAvalible is called again.
		setShownTriggerAds(false);
		isTriggerAdAvilable = false;
		
	}
	
	public void checkForAds() {
		
		if(isTriggerAdAvilable)
		{
			// The trigger is only raised in canvas states 6, 8, 15 and 11, each in a specific
			// sub-state. In other states the flag is left as it is.
			switch (ResortTycoonCanvas.canvasState) {
			
			case 6:{
				if(MainMenu.getInstance().getMenuState() == 0)
				{
					setShownTriggerAds(true);
				}
				break;
			}
			
			case 8:{
				if(Map.getInstance().getState() == 0)
				{
					setShownTriggerAds(true);
				}
				break;
			}
	
			case 15:{
				if(ResortTycoonEngine.getEngineState() == 4 && DayCompleteClass.getInstance().isGameWinStarAnimOver())
				{
					setShownTriggerAds(true);
				}
				break;
			}
			case 11:{
				if(HotelPreview.getInstance().getUpgradeMenuState() == 1)
				{
					setShownTriggerAds(true);
				}
				break;
			}
			
		}
		}
		
		
	}
	
	public void adAvalible() {
		isTriggerAdAvilable = true;
		
	}
	
	static boolean isTriggerAdAvilable =false;
	private static int launcherCount;

	public static int getTrolleyUpgrade() {
		return trolleyUpgrade;
	}

	public static void setTrolleyUpgrade(int trolleyLevel) {
		ResortTycoonCanvas.trolleyUpgrade = trolleyLevel;
		// The Trolley unit is always set to upgrade 1 and loaded at MAX_TROLLY_CAPACITY. The
		// argument is only stored and persisted.
		Trolley.getInstance().setUnitUpgradeNo(1);
		Trolley.getInstance().setTrolleyUpgrade(1);
		Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
		GlobalStorage.getInstance().addValue(TROLLEY_UPGRADE_STR, trolleyUpgrade);
		ServerConstant.USER_PROFILE.setTrolly_upgrade("" + trolleyUpgrade);
	}
	private static int trolleyUpgrade;
	private static String TROLLEY_UPGRADE_STR= "trolleyUpgrade";

	
	public static byte[] download(String thumbNailPath) throws Exception {

		ByteArrayOutputStream output = null;
		InputStream is = null;
		try {

			URL url = new URL(thumbNailPath);

			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			connection.getContentLength();

			// input stream to read file

			is = new BufferedInputStream(url.openStream());

			output = new ByteArrayOutputStream();

			// The body is read in 51200-byte chunks until end of stream and returned as one array.
			byte data[] = new byte[50 * 1024];
			int count;

			while ((count = is.read(data)) != -1) {
				output.write(data, 0, count);
			}
			output.flush();
			is.close();
			return output.toByteArray();

		} catch (Exception e) {
			e.printStackTrace();
			// The failure is logged and then rethrown, so callers still see the original
			// exception.
			throw e;
		} finally {
			try {
				// If the stream was never opened, the failing close here is swallowed and does not
				// replace the exception being thrown.
				is.close();
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * Priority runs splash, then main-menu background, then the specific background. Only the
	 * first flag that is set takes effect. Index 0 is the splash track and 1 is the main-menu
	 * track.
	 */
	public static void handleSound() {

		Log.v("Sound ", "isPlaySplash : " + isPlaySplash + " isPlaybg : " + isPlaybg + " isPlaySpecificBg : " + isPlaySpecificBg);
		if (isPlaySplash) {
			// The -1 guard skips the stop when no specific background has been chosen.
			if (bgSoundIndex != -1 && SoundManager.getInstance().isPlaying(bgSoundIndex))
				SoundManager.getInstance().stopSound(bgSoundIndex);

			if (SoundManager.getInstance().isPlaying(1))
				SoundManager.getInstance().stopSound(1);

			SoundManager.getInstance().playSound(0, true); // -> splash screen
															// state.
		} else if (isPlaybg) {
			if (SoundManager.getInstance().isPlaying(bgSoundIndex))
				SoundManager.getInstance().stopSound(bgSoundIndex);

			if (SoundManager.getInstance().isPlaying(0))
				SoundManager.getInstance().stopSound(0);

			SoundManager.getInstance().playSound(1, true); // -> main menu state.
		} else if (isPlaySpecificBg) {

			// For any track other than 0, the splash track is stopped first so the two never
			// overlap.
			if (bgSoundIndex != 0) {
				if (SoundManager.getInstance().isPlaying(0))
					SoundManager.getInstance().stopSound(0);
				
				SoundManager.getInstance().playSound(bgSoundIndex, true);
			}
			else {
				// Track 0 is only started when it is not already playing, so calling this again
				// does not restart it.
				if(!SoundManager.getInstance().isPlaying(bgSoundIndex))
					SoundManager.getInstance().playSound(bgSoundIndex, true);
			}

			if (SoundManager.getInstance().isPlaying(1))
				SoundManager.getInstance().stopSound(1);
			
		}
	}
	
	
	private boolean isShowSignInPopup= false;

}
