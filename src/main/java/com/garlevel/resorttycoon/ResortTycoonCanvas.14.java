package com.garlevel.resorttycoon;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.GameProgressReview;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.utility.LeaderBoardUtility;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import java.text.DecimalFormat;

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	
	
	private static int previousState;
	private static Paint paintForGlow = new Paint();
	
	public static GTantra roomCollisionTantra = new GTantra();
	private static int canvasState = -1;
	private static int specificPreviousState = 0;
	public static GTantra couch_1_Tantra = new GTantra();
	private static boolean isRoomImgesLoaded;
	private static boolean canShowStartAdd;
	private static int totalCustomerServed = 0;
	/**
	 * Localized text ids that getHintString picks from at random.
	 */
	private static  int hintArray[]		= new  int[]{8,9,10,11,12,13,14,15,16};
	private static int rewardDay = -1;
	public static LeaderBoardUtility utility = new LeaderBoardUtility();


	/**
	 * The pattern keeps at most two decimals and drops trailing zeros, so 3.14159 formats as
	 * "3.14" and 2.0 as "2". The separator follows the default locale, so the result may not be
	 * parseable by Double.parseDouble.
	 */
	static DecimalFormat df = new DecimalFormat("#.##"); 
	 
	// Rounds to two decimals; if the formatted text cannot be parsed (e.g. comma as decimal separator),
	// truncates the string form instead and returns the input unchanged when that is not possible.
	public static  float getpreciousVal(float prevVal){
		float doubleValStr = 0.0f;
		try{
			 // The double result is narrowed to float, so the value returned may not be exactly
			 // two decimals.
			 doubleValStr = (float) Double.parseDouble(df.format(prevVal));
		}catch (Exception e) {
			try{
				String preciousFloatStr = prevVal+"";
				if(preciousFloatStr.indexOf(',') != -1){
					preciousFloatStr = preciousFloatStr.replaceAll(",", ".");
				}
				// Fallback truncation: "1.23456" has its dot at 1 and length 7, so it is cut to
				// "1.23". Strings with two or fewer decimals are left as they are.
				int dotIndex = preciousFloatStr.indexOf('.');
				int length = preciousFloatStr.length();
				if(preciousFloatStr != null && length>2 && dotIndex != -1 && dotIndex != length-3){
					dotIndex = dotIndex+3;
					if(dotIndex<length){
						prevVal = Float.parseFloat(preciousFloatStr.substring(0,dotIndex));
					}
				}
			}catch (Exception ex) {
			}
			// The fallback path returns from inside the catch, truncated or unchanged.
			return prevVal;
		}
		return doubleValStr;
		
	}
	
	public static int getSpecificPreviousState() {
		return specificPreviousState;
	}

	public static void setSpecificPreviousState(int specificPreviousState) {
		// States 23 and 24 are the limited-time offer and starter pack popups in
		// isBackButtonPressd. They are never recorded, so returning from a popup goes back to the
		// screen beneath it.
		if(specificPreviousState != 24 && specificPreviousState != 23){
			ResortTycoonCanvas.specificPreviousState = specificPreviousState;
		}
		
	}

	private GTantra magzineStandTantra = new GTantra();
	private GTantra swimmingCostumeStandTantra = new GTantra();

	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra drinkCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	private GTantra foutainTantra = new GTantra();
	private GTantra sheffTantra = new GTantra();
	
	private boolean isBonuslevelActivated = false;
	/**
	 * Storage key for the persisted bonus-level flag, written on every change by
	 * setBonuslevelActivated.
	 */
	private String bonusLevelKey = "bonusLevelKey";

	public GTantra getSwimmingCostumeStandTantra() {
		return swimmingCostumeStandTantra;
	}

	public GTantra getFoutainTantra() {
		return foutainTantra;
	}

	public void setFoutainTantra(GTantra foutainTantra) {
		this.foutainTantra = foutainTantra;
	}

	public static Paint getPaintForGlow() {
		return paintForGlow;
	}

	public static void setPaintForGlow(Paint paintForGlow) {
		ResortTycoonCanvas.paintForGlow = paintForGlow;
	}

	Object object = new Object();

	public GTantra getDrinkCounterTantra() {
		return drinkCounterTantra;
	}

	public String getHintString() {
    	// Picks an index across the whole of hintArray, so one of the nine hint texts is returned.
    	int temp =  Util.getRandomNumber(0,hintArray.length-1 );
    	return LocalizedText.getGameLaguageText(hintArray[temp]);
    }
	
	public boolean isBonuslevelActivated() {
		return isBonuslevelActivated;
	}

	public void setBonuslevelActivated(boolean isBonuslevelActivated) {
		this.isBonuslevelActivated = isBonuslevelActivated;
		// The flag is persisted before the preview is updated. Deactivating resets the preview
		// timer and claims timer reward 0; activating only switches the preview.
		GlobalStorage.getInstance().addValue(bonusLevelKey,  this.isBonuslevelActivated);
		if(!isBonuslevelActivated){
		    HotelPreview.getInstance().setTimerX();
		    GameActivity.getInstance().timerRewardEngine.rewardClaimed(0, GameActivity.getInstance());
		}else{
			HotelPreview.getInstance().setBonusLevelActivate();
		}
	}

	 public static  String getCurrentTime(int index){
         if(index == 1){
                // For index 1, permanently unlocked fun avatars show "Available" instead of a
                // countdown.
                if(IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER){
                    return "Available";
                }
         }
         return GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(index);
    }
	
	/**
	 * Frees the assets of the restaurant given by restorantId. Everything is inside one try, so an
	 * exception ends the teardown early and nothing is reported.
	 */
	public void changeRestorant(int restorantId){
		try{
			 
		  HotelPreview.getInstance().setQuestPresent(false);
		  
		// Gameplay assets are released only while the canvas is in state 15 and the engine is in
		// state 4.
		if(canvasState == 15 && ResortTycoonEngine.getEngineState() == 4) {
			sheffTantra.unload();
			kitchenTantra.unload();
			Constants.TOTAL_CUST_ICON.clear();
			Constants.TIMER_35.clear();
			Constants.SQUARE_GREEN_BUTTON_BIG.clear();
			Constants.SQUARE_GREEN_SEL_BUTTON_BIG.clear();
			Constants.HAPPY_BAR1_WITH_RED_TINT.clear();
			Constants.HAPPY_BAR2_WITH_RED_TINT.clear();
			Constants.TIMER_WITH_RED_TINT.clear();
			// This checks the current restaurant id rather than restorantId, so the lift door
			// image is cleared only for restaurants 0 and 1.
			if(getRestaurantID() == 0 || getRestaurantID() == 1){
				Constants.LIFT_DOOR_IMAGE.clear();
			}
			
			couch_1_Tantra.unload();
			// Restaurants 0 and 1 free the same tantras. Restaurants 2 and 3 also drop their fence
			// and gate images and the salad counter instead of the cold drink stand.
			switch (restorantId) {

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
				
			default:
				break;
			}
			
			// All restaurants unload the common stands. Restaurant 2 adds the swimming pool, and 3
			// adds the pool and the belly dancer.
			switch (restorantId) {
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
			default:
				break;
			}
			
			
			CustomerGenerateion.getInstance().unload();
		}
		getCanvasState();
		
		
		// The room images are freed only once per load, because the flag is cleared at the end of
		// this method.
		if(isRoomImgesLoaded){
			if(restorantId == 1 || restorantId == 3){
				// The mocktail icons are cleared only while they still hold an image, for
				// restaurants 1 and 3.
				if(!Constants.MOCTAIL_ORDER_ICON.isNull()){
					Constants.MOCTAIL_ORDER_ICON.clear();
					Constants.MOCKTAIL_STOCK_ICON.clear();
					Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				}
			}
			
			// The decor is cleared in its own try, so a failure here still lets the couches,
			// rooms, doors and icons below be freed.
			try {
				
				Constants.FOUNTAINE.clear();
				Constants.FLOWER_MAT_1.clear();
				Constants.FLOWER_MAT_2.clear();
				Constants.FLOWER_MAT_3.clear();
				Constants.FLOWER_VASE_UPPER.clear();
				Constants.FLOWER_VASE_LOWER.clear();
				
				
				// Restaurants 2 and 3 keep WATCH_2 and WATCH_3.
				if(restorantId == 2 || restorantId == 3){}else{
					Constants.WATCH_2.clear();
					Constants.WATCH_3.clear();
				}
				Constants.WATCH_1.clear();
				Constants.FISH_TANK.clear();
				Constants.PAINTING_1.clear();
				Constants.PAINTING_2.clear();
				Constants.STATUE.clear();
				Constants.RECEPTION_COUNTER_1_IMG.clear();
				Constants.RECEPTION_COUNTER_2_IMG.clear();
				Constants.RECEPTION_COUNTER_3_IMG.clear();
				// Restaurant 2 keeps its swimming tank. The null check is needed because the field
				// is set to null after each clear.
				if(restorantId != 2 && Constants.SWMMING_TANK_IMG!= null && !Constants.SWMMING_TANK_IMG.isNull()){
					Constants.SWMMING_TANK_IMG.clear();
					Constants.SWMMING_TANK_IMG = null;
				}
				
				if(restorantId == 2 || restorantId == 3){
					if(restorantId == 2){
						Constants.GATE_SHADOW.clear();
						Constants.VINES_ICON_SHOP.clear();
						Constants.VINES_ON_FENCE.clear();
					}
				}else{
					Constants.COUCH2_SET1_IMG.clear();
					Constants.COUCH2_SET2_IMG.clear();
					Constants.COUCH2_SET3_IMG.clear();
				}
				
				if(restorantId == 3){
					Constants.VINES_ON_FENCE.clear();
					Constants.FLOWERAL_VASE_1.clear();
					Constants.FLOWERAL_VASE_2.clear();
					Constants.FLOWERAL_VASE_3.clear();
					Constants.FLOWERAL_VASE_4.clear();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			Constants.COUCH1_SET1_IMG.clear();
			Constants.COUCH1_SET2_IMG.clear();
			Constants.COUCH1_SET3_IMG.clear();

			// The nulled references must be recreated by the next load before they are drawn.
			Constants.COUCH1_SET1_IMG = null;
			Constants.COUCH2_SET1_IMG = null;
			Constants.COUCH1_SET2_IMG = null;
			Constants.COUCH2_SET2_IMG = null;
			Constants.COUCH1_SET3_IMG = null;
			Constants.COUCH2_SET3_IMG = null;
			
			magzineStandTantra.unload();
			kitchenTantra.unload();
			coldrinkStandTantra.unload();
			roomCollisionTantra.unload();
			Log.v("NEWBUG", "coldDrink unload");
			swimmingCostumeStandTantra.unload();
			
				Constants.SWIMMING_TANK_FOR_SHOP.clear();

				Constants.SWIMMING_TANK_FOR_SHOP = null;
			
			Constants.ROOM_1_IMG.clear();
			Constants.ROOM_2_IMG.clear();
			Constants.ROOM_3_IMG.clear();
			Constants.ROOM_4_IMG.clear();
			Constants.ROOM_5_IMG.clear();
		
			Constants.ROOM_1_IMG_GREY.clear();
			// The map background is released per restaurant id.
			Map.getInstance().unloadBG(restorantId);

			Constants.DOOR_1.clear();
			Constants.DOOR_2.clear();
			Constants.DOOR_3.clear();
			Constants.DOOR_4.clear();
			Constants.DOOR_5.clear();
		
			Constants.ROOM_1_IMG = null;
			Constants.ROOM_2_IMG = null;
			Constants.ROOM_3_IMG = null;
			Constants.ROOM_4_IMG = null;
			Constants.ROOM_5_IMG = null;
			Constants.ROOM_1_IMG_GREY = null;
			Constants.DOOR_1 = null;
			Constants.DOOR_2 = null;
			Constants.DOOR_3 = null;
			Constants.DOOR_4 = null;
			Constants.DOOR_5 = null;
		
			Constants.MAGZINE_STOCK_ICON.clear();
			Constants.SALAD_STOCK_ICON.clear();
			Constants.SANDWICH_STOCK_ICON.clear();
			
			Constants.SALAD_ORDER_ICON.clear();
			Constants.SANDWICH_ORDER_ICON.clear();
			Constants.MAGZINE_ORDER_ICON.clear();
		
			Constants.MAGZINE_STOCK_ICON = null;
			Constants.SALAD_STOCK_ICON = null;
			Constants.SANDWICH_STOCK_ICON = null;
			Constants.SALAD_ORDER_ICON = null;
			Constants.SANDWICH_ORDER_ICON = null;
			Constants.MAGZINE_ORDER_ICON = null;
			
			// Per-restaurant icons: restaurant 0 drops its cold drink, newspaper and magazine
			// stand images, and restaurant 1 drops its cold drink, trolley, mocktail and laundry
			// icons.
			switch (restorantId) {
			case 0:
			// Restaurant 0's clears have their own try, so a failure here skips only this case.
			try {
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.COLD_DRINKS_ORDER_ICON.clear();
				Constants.COLDDRINKS_STOCK_ICON = null;
				Constants.COLD_DRINKS_ORDER_ICON = null;
			    Constants.NEWSPAPER_ORDER_ICON.clear();
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = null;
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = null;
			    Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = null;
			    Constants.NEWSPAPER_ORDER_ICON = null;
			    Constants.MAGZINE_IN_STAND_ICON.clear();
			    Constants.MAGZINE_IN_STAND_ICON = null;
			} catch (Exception e) {
			}
				break;
			case 1:
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.COLD_DRINKS_ORDER_ICON.clear();
				Constants.COLDDRINKS_STOCK_ICON = null;
				Constants.COLD_DRINKS_ORDER_ICON = null;
				Constants.COLD_DRINK_IN_TROLLEY_ICON.clear();
				Constants.COLD_DRINK_IN_TROLLEY_ICON = null;
				Constants.MOCTAIL_ORDER_ICON.clear();
				Constants.LAUNDRY_ORDER_ICON.clear();
				Constants.DIRTY_LAUNDRY_ORDER_ICON.clear();
				Constants.LAUNDRY_COMPLETED_ORDER_ICON.clear();
				
				Constants.MOCTAIL_ORDER_ICON = null;
				Constants.LAUNDRY_ORDER_ICON = null;
				Constants.DIRTY_LAUNDRY_ORDER_ICON = null;
				Constants.LAUNDRY_COMPLETED_ORDER_ICON = null;
				break;
			default:
				break;
			}

		}
		// Marks the room images as unloaded so that a second call skips the room block.
		isRoomImgesLoaded = false;
	}catch (Exception e) {
	}
		 
		 
	}

	public static int getPreviousState() {
		return previousState;
	}

	public static void setPreviousState(int previousState) {
		ResortTycoonCanvas.previousState = previousState;
	}

	public static int getRewardDay() {
		return rewardDay;
	}

	public static void setRewardDay(int rewardDay) {
		ResortTycoonCanvas.rewardDay = rewardDay;
	}

	/**
	 * Returns a new mirrored bitmap and leaves src as it is. Type 1 flips vertically and type 2
	 * horizontally. Any other type returns null, which callers must handle.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		// if vertical
		if (type == 1) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == 2) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
		} else {
			// unknown
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	public void submitLeaderBoardData() {

		// Stats are submitted only while signed in to the games service.
		if (GameActivity.getInstance().isSignedIn()) {
			utility.submitUserStatsToLeaderboard();
		}
	}

	public static int getTotalCustomerServed() {
		return totalCustomerServed;
	}

	/**
	 * Each threshold is checked on its own, so a jump from 40 to 600 grants the 50, 150 and 500
	 * achievements in one call. Already-granted achievements are skipped, so repeated calls add no
	 * duplicates.
	 */
	public static void setTotalCustomerServed(int totalCustomerServed) {
		ResortTycoonCanvas.totalCustomerServed = totalCustomerServed;
		
		if(ResortTycoonCanvas.totalCustomerServed >= 50 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_50_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_50_Customers);
		}
		
		if(ResortTycoonCanvas.totalCustomerServed >= 150 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_150_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_150_Customers);
		}
		
		if(ResortTycoonCanvas.totalCustomerServed >= 500 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_500_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_500_Customers);
		}
		
		if(ResortTycoonCanvas.totalCustomerServed >= 1000 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_1000_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_1000_Customers);
		}
		
		if(ResortTycoonCanvas.totalCustomerServed >= 5000 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_5000_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_5000_Customers);
		}
		
		if(ResortTycoonCanvas.totalCustomerServed >= 10000 && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Serve_10000_Customers)){
			GameAchievement.getInstance().addNewAchievement(GameAchievement.Serve_10000_Customers);
		}
	}

	/**
	 * Sends back to the handler of the current canvas state while holding the object lock. States
	 * with no case ignore back.
	 */
	public void isBackButtonPressd(){
		synchronized (object) {
			switch (canvasState) {

			case 2:
				LocalizedText.getInstance().isBackKeyPressed();
				break;
			case 4:
				DailyRewardScreen.getInstance().isBackButtonPressd();
				break;
			case 8:
				Map.getInstance().isBackButtonPressed();
				break;
			case 15:

				ResortTycoonEngine.getInstance().isBackButtonPressd();
				break;
			case 13:

				NewUpgradeParentMenu.getInstance().isBackButtonPressd();
				break;
				
			case 10:

				HeroSelectionMenu.getInstance().isBackButtonPressd();
				break;
				
			case 16:
				XpLevelUpgradePopup.getInstance().isBackButtonPressed();
				
				break;
			case 17:
				
				CurrencyShop.getInstance().isBackButtonPressd();
				break;
			case 18:
				StockPriceAdjustParentMenu.getInstance().isBackButtonPressed();
				break;
			case 19:
				NotEnoughCoinClass.getInstance().isBackButtonPressd();
				break;
			case 11:

				 HotelPreview.getInstance().isBackButtonPressd();

				break;
			case 9:
				DemoScreen.getInstance().isBackButtonPressd();

				break;
			case 20:
				GameProgressReview.getInstance().isBackButtonPressd();

				break;

			case 21:
				GooglePlayServicesMenu.getInstance().pressBackButton();
			
				break;
			case 23:
				// Both offer popups play sound 12 before they close.
				SoundManager.getInstance().playSound(12);
				LimitedTimeOfferMenu.getInstance().OnBackPressed();
				break;
			case 24:
				SoundManager.getInstance().playSound(12);
				StarterPackMenu.getInstance().OnBackPressed();
				break;

			default:
				break;
			}
		}
	}
	
	public static boolean isCanShowStartAdd() {
		return canShowStartAdd;
	}

	
}
