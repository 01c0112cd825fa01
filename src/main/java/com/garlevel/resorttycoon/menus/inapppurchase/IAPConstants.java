/*
 * Holds the in-app offer tables and flags as static state, persists them through GlobalStorage
 * under RT_ keys, and steps the starter-pack and limited-offer sequences. loadRms restores saved
 * values over the field defaults, and the save methods and enablePurchaseAnyPack each write one or
 * two fields back. openNewStarterPack and openNewLimitedofferPack advance a pack index and start
 * that pack's TimerRewardsEngine timer. The matching TimeCompleted methods close the pack, claim
 * its timer and, for limited offers or after the last starter pack, start the wait timer before
 * the next limited offer. All four sequencing methods return at once when the resource directory
 * is lres or mres.
 */
package com.garlevel.resorttycoon.menus.inapppurchase;

import com.garlevel.adssdk.Analytics;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;

public class IAPConstants {
	
	public static int ADDITIONAL_GEMS_ON_NEXTPURCHSE;
	public static int ADDITIONAL_GEMS_ON_NEXTPURCHSE_OF_COMBO = 650;
	
	public static int COMBO_PACK_ON_BOOSTER_PRICE = 50;
	
	public static boolean IS_UNLOCK_FUN_AVATARS_FOREVER;
	public static int BOSSTER_PRICE_PERCENTAGE = 100;
	public static int GEMS_PERCENT_ON_WIN_ON_COMBO_PACK = 20;
	public static int GEMS_PERCENT_ON_EVENRY_WIN;
	
	public static boolean IS_BOOSTER_PRICE_REDUCED;
	public static boolean IS_BUY_COMBO_PACK;
	public static boolean IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY;
	public static boolean REDUCE_BONUS_LEVEL_TIME;
	
	
	
	/**
	 * The 3x3 tables below share one shape, and their rows 0..2 match the range
	 * openNewLimitedofferPack gives limitedOfferpackIDs.
	 */
	public static int[][] LIMITED_OFFER_CURRENT_PACK_ID = new int[][]{{22,23,24},{25,26,27}, //
		{28,29,30}};
	
	public static int[][]LIMITED_OFFERS_ACTUAL_PACK_ID = new int[][]{{2,3,4},{3,4,17},//
			{1,2,3}};
	public static String[][] LIMITED_OFFER_ORIGINAL_COST = new  String[][]{{"$1.99","$3.99","$9.99"},{"$3.99","$9.99","$23.99"},{"0","0","0"}};
	public static String[][] LIMITED_OFFERS_PACK_OFFER_COST = new  String[][]{{"$0.99","$2.99","$3.99"},{"$2.99","$7.99","$11.99"},{"$0.99","$1.99","$3.99"}}; 
	public static int LIMITED_OFFER_3_1_GEMS= 700;
	public static int LIMITED_OFFER_3_2_GEMS= 2000;
	public static int LIMITED_OFFER_3_3_GEMS= 3300;
	
	public static int LIMITED_OFFER_2_1_GEMS= 3000;
	public static int LIMITED_OFFER_2_2_GEMS= 8500;
	public static int LIMITED_OFFER_2_3_GEMS= 25000;
	
	public static int LIMITED_OFFER_1_1_GEMS= 1400;
	public static int LIMITED_OFFER_1_2_GEMS= 3000;
	public static int LIMITED_OFFER_1_3_GEMS= 8500;
	
	/**
	 * Built once at class initialisation by copying the int values of the scalar fields above, so
	 * assigning LIMITED_OFFER_1_1_GEMS later leaves this table unchanged; row 2 uses literals.
	 */
	public static int [][] LIMITED_OFFER_GEMS=new int[][]{{LIMITED_OFFER_1_1_GEMS,LIMITED_OFFER_1_2_GEMS,LIMITED_OFFER_1_3_GEMS},
		{LIMITED_OFFER_2_1_GEMS,LIMITED_OFFER_2_2_GEMS,LIMITED_OFFER_2_3_GEMS},{650,1400,3000}}; 
	
	public static int [][] LIMITED_OFFER_ACTUAL_GEMS=new int[][]{{1400,3000,8500},
		{3000,8500,25000},{700,2000,3300}}; 
	
	public static int [][] LIMITED_OFFER_PACK_GEMS_DISCOUNT=new int[][]{{0,0,0},{0,0,0},{7,40,10}}; 
	 
	public static int[][] LIMITED_OFFER_PURCHSE_COST_OFFER = new int[][]{{50,25,60},{25,20,50},{0,0,0}}; 
	/**
	 * -1 means no limited offer has been opened yet. openNewLimitedofferPack moves it through 0,
	 * 1, 2, and limitedOfferPackTimeCompleted sends 2 back to 0.
	 */
	public static int limitedOfferpackIDs = -1;
	public static boolean IS_LIMITED_OFFER_PACK_OPENED = false;
	public static boolean IS_SHOW_ALL_LIMITED_OFFER_PACK = false;
	public static boolean IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
	public static boolean IS_ANY_PAK_ALREADY_PURCHSED = false;
	
	/**
	 * Not persisted: loadRms forces it false, and both limited-offer expiry branches clear it.
	 */
	public static boolean IS_LIMITED_OFFER_PACK_OPENED_ON_WIN = false;
	public static final int STARTER_PACK_1 = 0;
	public static final int STARTER_PACK_2 = 1;
	public static final int STARTER_PACK_3 = 2;
	public static final int LIMITED_OFFER_PACK_1 = 0;
	public static final int LIMITED_OFFER_PACK_2 = 1;
	public static final int LIMITED_OFFER_PACK_3 = 2; 
	
	
	
	public static int STARTER_PACK_1_TRIGGER_LEVEL = 2;
	public static int STARTER_PACK_2_TRIGGER_LEVEL = 20;
	public static int STARTER_PACK_3_TRIGGER_LEVEL = 50;
	
	public static int[] BOOSTER_PRICE_OFFER_ON_STARTER_PACK = new int[] { 20, 20, 50 }; 
	public static int[] STARTER_PACK_OFFER_PERCENT = new int[] {  40,60,60 }; 
	
	public static int[] STARTER_PACK_COIN = new int[] {  5000,5000,0 }; 
	public static int[] STARTER_PACK_GEMS = new int[] {  8500,8500,25000 }; 
	public static int[] STARTER_PACK_EXTRA_GEMS_ON_NEXT_PURCHASE = new int[] {  325,325,650 }; 
	
	 
	/**
	 * -1 until the first starter pack opens. openNewStarterPack and starterPackTimeCompleted only
	 * ever raise it from below 2, so they keep it within 0..2.
	 */
	public static int starterPackID = -1;
	public static boolean IS_STARTER_PACK_OPENED = false;
	public static boolean IS_SHOWN_ALL_STARTER_PACK = false;
	public static boolean isFirstlaunch;
	
	
	
	/**
	 * Each key is read only when present, so on first launch the field initialisers stay in effect
	 * (for example BOSSTER_PRICE_PERCENTAGE 100 and starterPackID -1). The casts assume each
	 * stored value is a Boolean or Integer; a value of another type would throw
	 * ClassCastException.
	 */
	public static void loadRms() {
		if (GlobalStorage.getInstance().getValue("RT_IS_UNLOCK_FUN_AVATARS_FOREVER") != null ) {
			IS_UNLOCK_FUN_AVATARS_FOREVER = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_UNLOCK_FUN_AVATARS_FOREVER");
		}
		if (GlobalStorage.getInstance().getValue("RT_REDUCE_BONUS_LEVEL_TIME") != null ) {
			REDUCE_BONUS_LEVEL_TIME = (Boolean)GlobalStorage.getInstance().getValue("RT_REDUCE_BONUS_LEVEL_TIME");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_BOOSTER_PRICE_REDUCED") != null ) {
			IS_BOOSTER_PRICE_REDUCED = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_BOOSTER_PRICE_REDUCED");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_BUY_COMBO_PACK") != null ) {
			IS_BUY_COMBO_PACK = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_BUY_COMBO_PACK");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY") != null ) {
			IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_LIMITED_OFFER_PACK_OPENED") != null) {
			IS_LIMITED_OFFER_PACK_OPENED = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_LIMITED_OFFER_PACK_OPENED");
		}
		
		if (GlobalStorage.getInstance().getValue("RT_limitedOfferpackIDs") != null) {
			limitedOfferpackIDs=(Integer)GlobalStorage.getInstance().getValue("RT_limitedOfferpackIDs");
		}
		
		if (GlobalStorage.getInstance().getValue("RT_IS_SHOW_ALL_LIMITED_OOFER_PACK") != null) {
			IS_SHOW_ALL_LIMITED_OFFER_PACK = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_SHOW_ALL_LIMITED_OOFER_PACK");
		}
		
		if (GlobalStorage.getInstance().getValue("RT_IS_WAIT_TIME_START") != null) {
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_WAIT_TIME_START");
		}
		if (GlobalStorage.getInstance().getValue("RT_ADDITIONAL_GEMS_ON_NEXTPURCHSE") != null) {
			ADDITIONAL_GEMS_ON_NEXTPURCHSE = (Integer)GlobalStorage.getInstance().getValue("RT_ADDITIONAL_GEMS_ON_NEXTPURCHSE");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_STARTER_PACK_OPENED") != null) {
			IS_STARTER_PACK_OPENED = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_STARTER_PACK_OPENED");

		}
		if (GlobalStorage.getInstance().getValue("RT_starterPackID") != null) {
			starterPackID=(Integer)GlobalStorage.getInstance().getValue("RT_starterPackID");
		}
		if (GlobalStorage.getInstance().getValue("RT_IS_SHOWN_ALL_STARTER_PACK") != null) {
			IS_SHOWN_ALL_STARTER_PACK = (Boolean)GlobalStorage.getInstance().getValue("RT_IS_SHOWN_ALL_STARTER_PACK");
		}
		
		if(GlobalStorage.getInstance().getValue("RT_IS_ANY_PAK_ALREADY_PURCHSED")!= null){
			IS_ANY_PAK_ALREADY_PURCHSED = (Boolean)(GlobalStorage.getInstance().getValue("RT_IS_ANY_PAK_ALREADY_PURCHSED"));
		}
		
		if (GlobalStorage.getInstance().getValue("RT_BOSSTER_PRICE_PERCENTAGE_PERCENT") != null) {
			BOSSTER_PRICE_PERCENTAGE = (Integer)GlobalStorage.getInstance().getValue("RT_BOSSTER_PRICE_PERCENTAGE_PERCENT");
		} 
		
		if (GlobalStorage.getInstance().getValue("RT_GEMS_PERCENT_ON_EVENRY_WIN") != null) {
			GEMS_PERCENT_ON_EVENRY_WIN = (Integer)GlobalStorage.getInstance().getValue("RT_GEMS_PERCENT_ON_EVENRY_WIN");
		}
		IS_LIMITED_OFFER_PACK_OPENED_ON_WIN = false;
		
		
	}
	public static void enablePurchaseAnyPack(){
		// Does not change the flag itself, so the field must already be true before this call for
		// true to be stored.
		GlobalStorage.getInstance().addValue("RT_IS_ANY_PAK_ALREADY_PURCHSED", IS_ANY_PAK_ALREADY_PURCHSED);
	}
	
	
	public static void saveLimitedOfferPack_Available() {
		GlobalStorage.getInstance().addValue("RT_IS_LIMITED_OFFER_PACK_OPENED", IS_LIMITED_OFFER_PACK_OPENED);
		GlobalStorage.getInstance().addValue("RT_limitedOfferpackIDs", limitedOfferpackIDs);
	}
	
	/**
	 * Called after each change to the wait flag in this class, so loadRms sees the same value
	 * after a restart.
	 */
	private static void saveLimitedOfferWaitTimeStart() {
		GlobalStorage.getInstance().addValue("RT_IS_WAIT_TIME_START", IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START);
	}
	 
	 
	public static void saveIS_UNLOCK_FUN_AVATARS_FOREVER() {
		GlobalStorage.getInstance().addValue("RT_IS_UNLOCK_FUN_AVATARS_FOREVER", IS_UNLOCK_FUN_AVATARS_FOREVER);
	}
	public static void saveADDITIONAL_GEMS_ON_NEXTPURCHSE() {
		GlobalStorage.getInstance().addValue("RT_ADDITIONAL_GEMS_ON_NEXTPURCHSE", ADDITIONAL_GEMS_ON_NEXTPURCHSE);
	}
	 
	public static void saveIS_BOOSTER_PRICE_REDUCED() {
		GlobalStorage.getInstance().addValue("RT_IS_BOOSTER_PRICE_REDUCED", IS_BOOSTER_PRICE_REDUCED);
	}
	
	public static void saveBOSSTER_PRICE_PERCENTAGE() {
		GlobalStorage.getInstance().addValue("RT_BOSSTER_PRICE_PERCENTAGE_PERCENT", BOSSTER_PRICE_PERCENTAGE);
	}
	
	public static void saveGEMS_PERCENT_ON_EVENRY_WIN() {
		GlobalStorage.getInstance().addValue("RT_GEMS_PERCENT_ON_EVENRY_WIN", GEMS_PERCENT_ON_EVENRY_WIN);
	}

	public static void saveIS_BUY_COMBO_PACK() {
		GlobalStorage.getInstance().addValue("RT_IS_BUY_COMBO_PACK", IS_BUY_COMBO_PACK);
	}

	public static void saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY() {
		GlobalStorage.getInstance().addValue("RT_IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY", IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY);
	}

	public static void saveREDUCE_BONUS_LEVEL_TIME() {
		GlobalStorage.getInstance().addValue("RT_REDUCE_BONUS_LEVEL_TIME", REDUCE_BONUS_LEVEL_TIME);
	}

	
	public static void openNewLimitedofferPack(){
		//FOR LOW DATA FORCE CLOSE LIMITED OFFER FEATURE
				if (Resources.getResDirectory().equalsIgnoreCase("lres")||Resources.getResDirectory().equalsIgnoreCase("mres")) {
					return;
				}
		// The wait flag is cleared before the open check, so it ends false even when no pack
		// opens.
		IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
		saveLimitedOfferWaitTimeStart();
		
		
			// Traced: -1 opens index 0, while 0 or 1 open the next index. At 2 no pack opens, but
			// the wait timer below is still claimed.
			if(IS_LIMITED_OFFER_PACK_OPENED == false){
			//at the start
			if(limitedOfferpackIDs == -1){
				limitedOfferpackIDs = 0;
				Analytics.logEventWithData("Open New Limited offer Pack", "Limited offer Pack", ""+(limitedOfferpackIDs+1));
				IS_LIMITED_OFFER_PACK_OPENED = true;
				GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
				// The open flag and index are saved together so a restart restores a consistent
				// pair.
				saveLimitedOfferPack_Available();
			}else if(limitedOfferpackIDs < 2){
				IS_LIMITED_OFFER_PACK_OPENED = true;
				GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
				limitedOfferpackIDs++;
				Analytics.logEventWithData("Open New Limited offer Pack", "Limited offer Pack", ""+(limitedOfferpackIDs+1));
				saveLimitedOfferPack_Available();
			}
			// Runs whenever no pack was open on entry, including the case where nothing new
			// opened.
			GameActivity.getInstance().timerRewardEngine.rewardClaimed(TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME, GameActivity.getInstance());
		}
	}
	
	public static void limitedOfferPackTimeCompleted(){ 
		//FOR LOW DATA FORCE CLOSE LIMITED OFFER FEATURE
		if (Resources.getResDirectory().equalsIgnoreCase("lres")||Resources.getResDirectory().equalsIgnoreCase("mres")) {
			return;
		}
		// The open flag is cleared and the pack timer claimed before the index check, so both
		// branches start from a closed pack.
		IS_LIMITED_OFFER_PACK_OPENED = false;
		GameActivity.getInstance().timerRewardEngine.rewardClaimed(TimerRewardsEngine.LIMITED_OFFER_TIME, GameActivity.getInstance());
		// Wrapping to 0 rather than -1 means the next openNewLimitedofferPack takes its increment
		// branch: 2 becomes 0, and the next open makes it 1.
		if (limitedOfferpackIDs == 2) {// checking if pack id is 2 then reset the limit offer
			IS_LIMITED_OFFER_PACK_OPENED_ON_WIN = false;
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
			limitedOfferpackIDs = 0;
			saveLimitedOfferPack_Available();
			saveLimitedOfferWaitTimeStart();

			GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);

		} else {
			IS_LIMITED_OFFER_PACK_OPENED_ON_WIN = false;
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
			saveLimitedOfferWaitTimeStart();
			GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);
		}
		// Saved after both branches so the cleared open flag persists even when the index is
		// unchanged.
		saveLimitedOfferPack_Available();
	}
	
	
	public static void openNewStarterPack(){
		//FOR LOW DATA FORCE CLOSE STARTER PACK FEATURE
		if (Resources.getResDirectory().equalsIgnoreCase("lres")||Resources.getResDirectory().equalsIgnoreCase("mres")) {
			return;
		}
		
		// An open pack is left running. At starterPackID 2 nothing new opens, so at most three
		// starter packs open, in index order.
		if(IS_STARTER_PACK_OPENED == false){
			if(starterPackID == -1){//this is when new starter pack comes
				starterPackID = 0;
				
				IS_STARTER_PACK_OPENED = true;
				System.out.println(" STRTER pACK TIME START");
				GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.STARTER_PACK);
				saveStarterPack_Available();
				Analytics.logEventWithData("Open New Starter Pack", "Starter Pack", ""+(starterPackID+1));
			}else if(starterPackID < 2){// this is for next starter pack
				IS_STARTER_PACK_OPENED = true;
				System.out.println(" STRTER pACK TIME START");
				GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.STARTER_PACK);
				starterPackID++;
				Analytics.logEventWithData("Open New Starter Pack", "Starter Pack", ""+(starterPackID+1));
				saveStarterPack_Available();
			}
		}
		
	}
	public static void starterPackTimeCompleted(){  
		//FOR LOW DATA FORCE CLOSE STARTER PACK FEATURE
		if (Resources.getResDirectory().equalsIgnoreCase("lres")||Resources.getResDirectory().equalsIgnoreCase("mres")) {
			return;
		}
		IS_STARTER_PACK_OPENED = false;
		System.out.println(" STRTER pACK TIME COMPLETED");
		GameActivity.getInstance().timerRewardEngine.rewardClaimed(TimerRewardsEngine.STARTER_PACK, GameActivity.getInstance());
		// Only expiry of index 2 marks all starter packs shown and starts the limited-offer wait
		// timer.
		if(starterPackID == 2){// all starter packs shown, start the wait for the limited offer
			IS_SHOWN_ALL_STARTER_PACK = true;
			saveAllStarterPackComplete();
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
			saveLimitedOfferWaitTimeStart();
			GameActivity.getInstance().timerRewardEngine.initRewardTimer(GameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);
		}
		// The day number minus one is compared with the trigger levels; day 30 gives 29.
		int currentdayLevelID = ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()-1;
		//checking for next level
		if (currentdayLevelID>STARTER_PACK_2_TRIGGER_LEVEL && starterPackID == 0) {
			starterPackID++;
		} else if (currentdayLevelID > STARTER_PACK_3_TRIGGER_LEVEL && starterPackID == 1) {
			starterPackID++;

		}
		
		
		// Persists both the cleared open flag and any bumped index.
		saveStarterPack_Available();
	}
	
	private static void saveAllStarterPackComplete() {
		GlobalStorage.getInstance().addValue("RT_IS_SHOWN_ALL_STARTER_PACK", IS_SHOWN_ALL_STARTER_PACK);
		
	}
	/**
	 * Writes the open flag and starterPackID together, matching the pair loadRms reads back.
	 */
	private static void saveStarterPack_Available() {
		GlobalStorage.getInstance().addValue("RT_IS_STARTER_PACK_OPENED", IS_STARTER_PACK_OPENED);
		GlobalStorage.getInstance().addValue("RT_starterPackID", starterPackID);
		
	}
}
