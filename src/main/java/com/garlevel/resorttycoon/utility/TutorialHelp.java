/*
 * Tracks which tutorial help steps have been shown, using one boolean flag per step index plus
 * HELP_INDEX for the step in progress. All state is static, and the flag array starts as null, so
 * init must run, directly or through loadHelpIndex, before any flag is read. The index and flags
 * are persisted together in the "helpindex" record, written as a 4-byte index followed by the
 * boolean array and read back in the same order. Data from the server replaces the local flags,
 * and when it stops partway through a multi-step group, that group is cleared so it replays from
 * its first step.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class TutorialHelp {
	/**
	 * Number of help steps. Valid indexes are 0 to 65, and marking 65 marks the whole tutorial
	 * complete.
	 */
	private static int TOTAL_HELP = 66;
	
	
	/*
	 *		START GAME 
	 */
	public static final int WEL_COME_INDEX = 1;
	public static final int CART_INDEX = 2;
	public static final int ROOM_ALLOTMANET_STEP_1_INDEX = 3;
	public static final int ROOM_ALLOTMANET_STEP_2_INDEX = 4;
	public static final int LUGGAGE_PROVIDE_STEP_1_INDEX = 5;
	public static final int CART_CAPACITY_INDEX_HELP = 6;
	public static final int LUGGAGE_PROVIDE_STEP_2_INDEX = 7;
	public static final int LUGGAGE_PROVIDE_COMPLMENT_INDEX = 8;
	public static final int OTHER_GUEST_ENTRY_INDEX = 9;
	public static final int NEWSPAPER_STAND_GIFT_INDEX = 10;
	public static final int NEWSPAPER_PROVIDE_STEP_1_INDEX = 11;
	public static final int NEWSPAPER_PROVIDE_STEP_2_INDEX = 13;
	public static final int NEWSPAPER_PROVIDE_COMPLEMENT_INDEX = 14;
	public static final int PAYMENT_COLLECTION_STEP_1_INDEX = 15;
	public static final int GARBAGE_COLLECTION_STEP_1_INDEX = 16;
	public static final int GARBAGE_COLLECTION_STEP_2_INDEX = 17;
	public static final int GARBAGE_COLLECTION_TASK_COMPLETION_COMPLEMENT_INDEX = 18;
	public static final int OPEN_YOUR_FIRST_HOTEL = 0;
	public static final int SHOW_FIRST_DAY_OBJECT = 26;
	
	public static final int INTRODUCE_SHOP_INDEX = 19;
	
	/*
	 *		EXPLORE SHOP MENU
	 */
	
	public static final int CLICK_ON_SHOP_ICON_INDEX = 20;
	public static final int SANDWICH_CAFE_UNLOCK_INDEX1 = 21;
	public static final int SANDWICH_CAFE_UNLOCK_INDEX2 = 22;
	public static final int BACK_TO_BUY_SANDWICHES = 23;
	
	/*
	 *		CAFE SHOP
	 */
	public static final int START_GAME_INDEX = 24;
	public static final int CLICK_ON_STOCK_FILLER = 25;
	public static final int SANDWICH_ORDER_OBJECT = 27;
	/*
	 * 		COLD_DRINKS_PROVIDE_HELP
	 * 
	 */
	
	public static final int COLD_DRINKS_PROVIDE_HELP_1 = 44;
	public static final int COLD_DRINKS_PROVIDE_HELP_2 = 45;
	
	
	/*
	 * 		SANDWICHES HELP VARIABLES
	 */
	
	public static final int SANDWICH_PROVIDE_STEP_1_INDEX = 28;
	public static final int SANDWICH_PROVIDE_STEP_2_INDEX = 29;
	public static final int SANDWICH_SELL_PROFIT_INDEX = 30;
	public static final int HOTEL_DECORATE_HELP = 31;
	public static final int PRES_SHOPICON_HOTEL_DECORATE_HELP = 32;
	public static final int PRESS_FOUTANE_UPGRADE = 33;
	 public static final int UPGRADE_FOUTAIN = 34;	
	 public static final int BACK_TO_PRIVIEW_SCREEN_INTRO_FOR_PRICE_UPG = 35;	
	 public static final int PRICE_UPGRADE_HELP_POPUP = 36;	
	 public static final int SHOW_ARROW_ON_DOC_TO_UPGRADE_PRICE = 37;
	 public static final int INCREASE_PRICE = 38;

	
	/*
	 * 		VENDING MACHINE UNLOCK
	 */
	
	 public static final int VENDING_MACHINE_UNLOCK_HELP = 39;
	 public static final int CLICK_SHOP_ICON_VENDING_MACHINE_UNLOCK_HELP = 40;	
	 public static final int PRESS_VENDING_MACHINE_BUTTON_UPGRADE = 41;	
	 public static final int UNLOCK_VENDING_MACHINE = 42;
	 public static final int BACK_TO_PRIVIEW_SCREEN_AFTER_VENDING_UNLOCK = 43;
	
	 /*
		 * 		Power booster helps
		 */
		public static final int OPEN_SPEEDUP_POWER_BOOSTER = 63;
		public static final int CLICK_ON_SPEEDUP_POWER_BOOSTER = 64;
		public static final int OPEN_TROLLEY_POWER_BOOSTER = 65;
		
		/*
		 *		Laundry Helps 
		 */
		public static final int PUT_LAUNDRY_IN_WASHINGMACHINE = 60;
		public static final int TOOK_CLEANED_CLOTHES_FROM_WASHINGMACHINE = 61;
		public static final int GAVE_CLEANED_CLOTHES_TO_CUSTOMER = 62;
		
		
		/*
		 * Map navigation helps
		 */
		public static final int CLICK_ON_ROOM = 47;
		public static final int CLICK_ON_ROOM_UNLOCK_BUTTON = 48;
		public static final int CLICK_ON_BACK_TO_OPEN_MAP = 49;
		public static final int MAP_INTRO = 50;
		public static final int SHOW_NEW_SHOP = 51;
		
		public static final int CLCIK_AGAIN_TO_PLAY = 52;
		
		public static final int CLICK_ON_BONUS_LEVEL = 54;
		
		public static final int TOOK_LAUNDRY_FROM_CUSTOMER = 59;
		/*
		 * Quest helps
		 */
		public static final int QUEST_INTRODUCTIOn = 56;
		public static final int CLICK_ON_QUEST = 57;
		public static final int PLAY_QUEST = 58;
		/*
		* Bonuslevel HELP
		*/
		public static final int BONUS_LEVEL_INTRODUCTIOn = 53;
		public static final int PLAY_BONUS_LEVEL = 55;
		
		public static final int CART_CLEAR_HELP_INDEX = 12;
		
		public static final int UNLOCK_NEW_ROOM_HELP = 46;
		
			
		/*		FLAGS SECTION
		 */
		 public static boolean tutArray[];
		private static String HELP_STRING = "helpindex";
		public static int HELP_INDEX ;
		
		/**
		 * Allocates the array only when it is absent, so an existing array is reused and cleared
		 * rather than replaced.
		 */
		public static void init(){
			if(tutArray ==null){
				tutArray = new boolean[TOTAL_HELP];
				
			}
			HELP_INDEX = 0;
			
			for (int i = 0; i < tutArray.length; i++) {
				tutArray[i] = false;
			}
		}
		
		/**
		 * Set by setIsHelpShown and never cleared in this class.
		 */
		static boolean isHelpComplete ;
		
		public static boolean[] getTutorial() {
			return tutArray;
		}
		
		/**
		 * tutorialID must be below the array length, which is 66 after init.
		 */
		public static boolean isHelpShown(int tutorialID){
			return tutArray[tutorialID];
		}

		public static void setIsHelpShown(int tutorialID){
			tutArray[tutorialID] = true;
			
			// Only the last index, OPEN_TROLLEY_POWER_BOOSTER, sets completion; marking all other
			// steps does not.
			if (tutorialID == TutorialHelp.TOTAL_HELP - 1) {
				isHelpComplete = true;
				
			}
		}	
		
		
		/**
		 * Exceptions are printed and swallowed, so a failed write never reaches the caller.
		 */
		public static void saveHelpIndex() {
		
			try {
				ByteArrayOutputStream dout = new ByteArrayOutputStream();
				
				// Index first, then flags, because loadHelpIndex reads them back in this order.
				Util.writeInt(dout, HELP_INDEX, 4);
				Util.writeBooleanArray(dout, tutArray);
				
				
				byte[] data = dout.toByteArray();
				com.garlevel.util.Util.updateRecord(HELP_STRING, data);
				
				dout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		public static void deleteHelpIndexRms(){
			// Nulled first so that init allocates a fresh array instead of clearing the old one.
			tutArray=null;
			com.garlevel.util.Util.deleteRMS(HELP_STRING);
			init();
			HotelIntroductionMenu.getInstance().reinit();
		}
		
		/**
		 * Without a stored record, the flags start cleared through init. If reading fails after
		 * the index is read, the new index is kept alongside the previous array, and the exception
		 * is printed, not thrown.
		 */
		public static void loadHelpIndex() {
			byte[] loadData = com.garlevel.util.Util.getRmsData(HELP_STRING);
			if(loadData != null){
			
			ByteArrayInputStream din = new ByteArrayInputStream(loadData);
			try {
				setHELP_INDEX(Util.readInt(din,4));
				// The array length comes from the stored data, not from TOTAL_HELP.
				tutArray = Util.readBooleanArray(din);
				din.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else {
				init();
		}
			System.out.println(" help INDEX :"+tutArray);
		}
		
		/**
		 * The server array becomes the live flag array itself rather than a copy of its values.
		 */
		public static void setSerVerDataForHelp(boolean tutoArray[],int index){
			
			tutArray = tutoArray;
			HELP_INDEX =index;
			
			// Clearing this flag makes the room click help show again.
			if(HELP_INDEX == CLICK_ON_ROOM&& tutArray[CLICK_ON_ROOM]){
				tutArray[CLICK_ON_ROOM]=false;
			}
			
			// If the saved step is an already shown step of the shop unlock group (19 to 22), all
			// four flags are cleared and the group restarts at 19. Example: index 22 with flag 22
			// set leaves flags 19 to 22 false and HELP_INDEX at 19.
			if(HELP_INDEX == SANDWICH_CAFE_UNLOCK_INDEX1&&tutArray[SANDWICH_CAFE_UNLOCK_INDEX1]
					||HELP_INDEX == SANDWICH_CAFE_UNLOCK_INDEX2&&tutArray[SANDWICH_CAFE_UNLOCK_INDEX2]
						||HELP_INDEX == CLICK_ON_SHOP_ICON_INDEX&&tutArray[CLICK_ON_SHOP_ICON_INDEX]
							||HELP_INDEX == INTRODUCE_SHOP_INDEX&&tutArray[INTRODUCE_SHOP_INDEX]){
				
				tutArray[SANDWICH_CAFE_UNLOCK_INDEX2] = false;
				tutArray[SANDWICH_CAFE_UNLOCK_INDEX1] = false;
				tutArray[CLICK_ON_SHOP_ICON_INDEX] = false;
				tutArray[INTRODUCE_SHOP_INDEX]= false;
				HELP_INDEX = INTRODUCE_SHOP_INDEX;
			}else if(HELP_INDEX == PRESS_FOUTANE_UPGRADE&&tutArray[PRESS_FOUTANE_UPGRADE]
					||HELP_INDEX == PRES_SHOPICON_HOTEL_DECORATE_HELP&&tutArray[PRES_SHOPICON_HOTEL_DECORATE_HELP]
							||HELP_INDEX == HOTEL_DECORATE_HELP&&tutArray[HOTEL_DECORATE_HELP]
									||HELP_INDEX == UPGRADE_FOUTAIN&&tutArray[UPGRADE_FOUTAIN]){
				
				
				tutArray[HOTEL_DECORATE_HELP] = false;
				tutArray[PRES_SHOPICON_HOTEL_DECORATE_HELP] = false;
				tutArray[PRESS_FOUTANE_UPGRADE] = false;	
				tutArray[UPGRADE_FOUTAIN]= false;
				HELP_INDEX = HOTEL_DECORATE_HELP;
				
			}else if(HELP_INDEX == SHOW_ARROW_ON_DOC_TO_UPGRADE_PRICE&&tutArray[SHOW_ARROW_ON_DOC_TO_UPGRADE_PRICE]
					||HELP_INDEX == PRICE_UPGRADE_HELP_POPUP&&tutArray[PRICE_UPGRADE_HELP_POPUP]){
				tutArray[PRICE_UPGRADE_HELP_POPUP] = false;
				tutArray[SHOW_ARROW_ON_DOC_TO_UPGRADE_PRICE] = false;
				HELP_INDEX = PRICE_UPGRADE_HELP_POPUP;
				
			}
			// A server record that has reached the bonus level click marks the bonus level as
			// introduced and saves the game.
			if(tutArray[CLICK_ON_BONUS_LEVEL]){
				ResortTycoonActivity.setIsbonusLevelIntroduced(true);
				ResortTycoonActivity.getInstance().saveRMS();
			}

		}
		
		public static int getHELP_INDEX() {
			return HELP_INDEX;
		}

		public static void setHELP_INDEX(int helpIndex) {
			HELP_INDEX = helpIndex;
		}
	}
