/*
 * Central store of the game's shared static data: image descriptors built from asset file names,
 * integer codes for screen, engine, hero and customer states, class codes, per-customer animation
 * and upgrade frame tables, and layout, speed and font values written in master units. Many
 * non-final numeric fields start as master-layout numbers and are rewritten in place by port(),
 * which measures the real screen against 1422x960 and then 1280x800 and calls other classes' port
 * routines in between. portObjects() does the same against the size of the map background image.
 * SCREEN_WIDTH and SCREEN_HEIGHT must hold the real size before port(), and the map background
 * must be loaded before portObjects().
 */
package com.garlevel.resorttycoon;

import android.graphics.Paint;

import com.garlevel.camera.MAPXY;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.resorttycoon.menus.customisedMenu.HeartMeter;
import com.garlevel.resorttycoon.menus.customisedMenu.HotelIntroductionPopupText;
import com.garlevel.resorttycoon.menus.customisedMenu.Rewards;
import com.garlevel.resorttycoon.menus.customisedMenu.shopUpgradableUnitCustomControl;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;

/**
 * Holds only static members, so no instance is ever needed. Reading a ported field before port()
 * or portObjects() gives its master-layout value and reading it afterwards gives the screen value.
 * Each port call derives the new value from the field's current one, so the fields are expected to
 * be ported once.
 */
public class Constants {

/***********************images Variable************************************/

	public static ImageLoadInfo GAME_LOGO_IMG = new ImageLoadInfo("logo.png", (byte) 0);
	/**
	 * Every ImageLoadInfo here is built during class initialisation from a file name and a byte
	 * argument. Fields set to null further down name no file in this class and nothing here
	 * assigns them, so they must be set before anything reads them.
	 */
	public static ImageLoadInfo MENU_RECTANGLE_BUTTON = new ImageLoadInfo("menu_button.png", (byte) 0);
	public static ImageLoadInfo MENU_SQUARE_BUTTON = new ImageLoadInfo("buttons.png", (byte) 0);
	public static ImageLoadInfo MENU_RECTANGLE_BUTTON_PRESSED = new ImageLoadInfo("menu_button_p.png", (byte) 0);
	public static ImageLoadInfo PAUSE_RECTANGLE_BUTTON = new ImageLoadInfo("pause_button.png", (byte) 0);
	public static ImageLoadInfo MENU_SQUARE_BUTTON_PRESSED = new ImageLoadInfo("buttons_selected.png", (byte) 0);
	public static ImageLoadInfo PAUSE_RECTANGLE_BUTTON_PRESSED = new ImageLoadInfo("pause_button_p.png", (byte) 0);
	public static ImageLoadInfo KITCHEN_AD = new ImageLoadInfo("Kitchenstory_ad.png", (byte) 0);
	public static ImageLoadInfo RESTAURANT_AD = new ImageLoadInfo("Restaurant_tycoon_ad.png", (byte) 0);
	public static ImageLoadInfo MANCALA_AD = new ImageLoadInfo("mancala_ad.png", (byte) 0);
	
	public static ImageLoadInfo GAME_SHOP_ICON = new ImageLoadInfo("i_shop.png", (byte) 0);
	public static ImageLoadInfo GAME_GRAPH_ICON = new ImageLoadInfo("i_graph.png", (byte) 0);
	public static ImageLoadInfo GAME_PROFIT_ICON = new ImageLoadInfo("i_profit.png", (byte) 0);
	public static ImageLoadInfo FUN_AVTAR_ICON = new ImageLoadInfo("i_avtar.png", (byte) 0);
	public static ImageLoadInfo COUNTRY_VISE_AVTAR_ICON = new ImageLoadInfo("i_me.png", (byte) 0);
	public static ImageLoadInfo UNLOCKED_EFECT_ICON = new ImageLoadInfo("unlock_effect1.png", (byte) 0);
	public static ImageLoadInfo UNLOCKED_TEXT_ICON = new ImageLoadInfo("unlocked_img.png", (byte) 0);
	public static ImageLoadInfo PAUSE_BUTTON = new ImageLoadInfo("i_pause.png", (byte) 0);

	public static ImageLoadInfo SOUND_ON_ICON = new ImageLoadInfo("i_sound.png", (byte) 0);
	public static ImageLoadInfo SOUND_OFF_ICON = new ImageLoadInfo("i_sound_off.png", (byte) 0);
	public static ImageLoadInfo EXIT_ICON = new ImageLoadInfo("i_exit.png", (byte) 0);
	public static ImageLoadInfo LIFT_DOOR_IMAGE = new ImageLoadInfo("lift_door.jpg", (byte) 4);
	/**
	 * Starts null and is never assigned in this class; code that draws the map must set it first.
	 */
	public static ImageLoadInfo MAP_IMAGE = null;
	public static ImageLoadInfo CUST_SPEEDUP_POWER_COLLATIBLE = new ImageLoadInfo("power_customer.png", (byte) 0);

	public static ImageLoadInfo FACEBOOK_ICON = new ImageLoadInfo("i_facebook.png", (byte) 0);
	public static ImageLoadInfo FB_LOGIN = new ImageLoadInfo("i_video_free_login.png", (byte) 0);
	public static ImageLoadInfo G_PLAY_SERVICES_ICON_GREEN = new ImageLoadInfo("gplay.png", (byte) 0);
	public static ImageLoadInfo G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD = new ImageLoadInfo("g_login.png", (byte) 0);
	public static ImageLoadInfo G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR = new ImageLoadInfo("gplay_100g.png",
			(byte) 0);
	public static ImageLoadInfo G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR = new ImageLoadInfo("gplay_win.png", (byte) 0);

	public static ImageLoadInfo G_PLAY_SERVICES_ICON = new ImageLoadInfo("gplay_play.png", (byte) 0);
	public static ImageLoadInfo LEADERBOARD_ICON = new ImageLoadInfo("gplay_l_board.png", (byte) 0);
	public static ImageLoadInfo ACHIEVEMENT_ICON = new ImageLoadInfo("gplay_achievements.png", (byte) 0);
	public static ImageLoadInfo JANE_SPLASH_IMG = new ImageLoadInfo("s_jane.png", (byte) 4);
	public static ImageLoadInfo JOHN_SPLASH_IMG = new ImageLoadInfo("s_jhon.png", (byte) 4);

	private static final int FPS = 12;

	public static final int TOTAL_LEVELS = 30;
	public static final int JOHN_ID = 0;
	public static final int JANE_ID = 1;
	public static final int COTTAGE_ID = 12;
	public static final int LOBBY_ID = 6;
	public static final boolean SHOW_ENERGY = false;
	public static final int AWESOME = 0;
	public static final int NICE = 1;
	public static final int POOR_SERVICE = 2;
	public static final int SAFE_WATING_TIME = 200;

	
	public static int USING_ORDER_TIME_SHORT = 10;
	public static int USING_ORDER_TIME_LONG = 40;
	
	
	public static final int Font_Size_big = 18;
	public static final int FILL_STOCK_CUST_CTRL_CLASS_CODE = 7;
	public static final int MAX_CASE = 20;
	public static final int CURRENT_LEVEL_ID = 3;
	/**
	 * Both start at 0 and must be given the real screen size before port() runs; with a width of
	 * 0, port() would compute xScale = (0 - 1422) * 100 / 1422 = -100.
	 */
	public static  int SCREEN_HEIGHT = 0;
	public static  int SCREEN_WIDTH = 0;
	public static final int CLASS_CODE_NODE = 0;
	public static final int CLASS_CODE_EDGE = 1;
	public static final int CLASS_CODE_TABLE = 2;
	public static final int CLASS_CODE_TASK_INFO = 5;
	/**
	 * The only negative class code in this class, so it cannot equal any of the non-negative codes
	 * 0 to 19 declared elsewhere here.
	 */
	public static final int CLASS_CODE_RESTAURANT = -20;
	public static int MAX_ROOM_UPGRADE = 5;
	public static final int NEXT_LEVEL = 5;
	
	
	public static final int TOTAL_XP = 25000;
	public static final int PARTICLE_CIRCLE_START_RADIUS = 20;
	public static final int ANGLE_DIFF_SIMPLE_DOT_BLAST_EFFECT = 45;
	public static final int TOTAL_BOSS = 6;

	/**
	 * Customer type codes run from 0 to 14 without gaps, 15 codes in all. The customer animation
	 * tables below each have 15 columns, so a column index taken from one of these codes stays in
	 * range; adding a type means widening every one of those tables.
	 */
	public static final int CUST_BOY_1 = 0;// "cst_boy_1.png";
	public static final int CUST_BOY_2 = 1;// "cst_boy_2.png";
	public static final int CUST_BOY_3 = 2;// "cst_boy_3.png";
	public static final int CUST_BOY_4 = 3;// "cst_boy_4.png";
	public static final int CUST_BOY_5 = 4;// "cst_boy_5.png";
	public static final int CUST_GIRL_1 = 5;// "cst_girl_1.png";
	public static final int CUST_GIRL_2 = 6;// "cst_girl_2.png";
	public static final int CUST_GIRL_3 = 7;// "cst_girl_3.png";
	public static final int CUST_GIRL_4 = 8;// "cst_girl_4.png";
	public static final int CUST_GIRL_5 = 9;// "cst_girl_5.png";
	
	public static final int CUST_GIRL_6 = 10;// "cst_girl_6.png";
	public static final int CUST_GIRL_7_RIO = 11;// "cst_girl_7_Rio.png";
	
	public static final int CUST_GIRL_8_EGYPT = 12;
	public static final int CUST_BOYL_6_EGYPT = 13;// "cst_Egypt_boy_1.png";
	public static final int CUST_VIP_FOR_EGYPT = 14;// "cst_Egypt_boy_2.png";

	// this constants needs to be changed while changing data file
	public static final int SWIMMING_COSTUME_STAND_OBJECT = 13;
	/**
	 * Object ids in this block are distinct values between 0 and 14, with 12 not used here;
	 * COTTAGE_ID elsewhere is 12.
	 */
	public static final int SNAKS_OBJECT = 6;
	public static final int COLD_DRINKS_OBJECT = 7;
	public static final int COUCH1_OBJECT = 8;
	public static final int COUCH2_OBJECT = 10;
	public static final int NEWSPAPRE_STAND_OBJECT = 4;
	public static final int DUSTBIN_OBJECT = 3;
	public static final int MAGZINE_OBJECT = 5;
	public static final int WASHING_MACHINE_OBJECT = 2;
	public static final int HERO_OBJECT = 0;
	public static final int CUSTOMER_OBJECT = 1;
	public static final int LOBBY_OBJECT = 11;
	public static final int TROLEY_ITEM_OBJ = 14;

	public static final int HOTLE_RECEPTION_OBJECT = 9;
	/** John is in default state */
	public static final int STATE_HERO_STAND = 0;
	/**
	 * Hero states form their own run from 0 to 5 and are compared only with each other, so their
	 * values may equal codes in other groups.
	 */
	public static final int STATE_HERO_WALK = 1;
	public static final int STATE_HERO_WAITING_FOR_LIFT = 2;
	public static final int STATE_HERO_IN_LIFT = 3;
	public static final int STATE_HERO_COLLECT_PAYMENT = 4;
	public static final int STATE_HERO_CLEAN_ROOM = 5;
	public static final int STATE_MULTI_LANGUAGE_SELECTION = 2;
	public static float LATEST_VERSION = 3.7f;
	public static final int STATE_GAME_UPGRADE = 18;

	
	/**
	 * State
	 * 
	 */
	public static final int STATE_LOGO = 000;
	/**
	 * Literals with a leading zero, such as 000, 001, 003, 006 and 007, are octal in Java. Their
	 * values still equal 0, 1, 3, 6 and 7 because every digit is below 8, but a literal written as
	 * 08 or 09 in this style would not compile.
	 */
	public static final int STATE_LOADING_AFTER_LOGO = 001;
	public static final int STATE_SPLASH = 003;
	/**
	 * Screen-state values are not in declaration order and leave gaps, so new states need a value
	 * checked against every STATE_ constant in this class, including
	 * STATE_MULTI_LANGUAGE_SELECTION and STATE_GAME_UPGRADE declared above.
	 */
	public static final int STATE_LOAD_PREVIEW_SCREEN_OR_DEMO = 22;
	public static final int STATE_DEMO_SCREEN = 9;
	public static final int STATE_HERO_SELECTION = 10;
	public static final int STATE_GAME_UPGRADE_LOADING = 12;
	public static final int STATE_NEW_UPGRADE = 13;

	public static final int STATE_HOTEL_PREVIEW = 11;
	public static final int STATE_INGAME_LOADNG = 14;
	public static final int STATE_GAME_START = 15;
	public static final int STATE_MAIN_MENU = 006;
	public static final int STATE_MENU_LOADING = 007;
	public static final int STATE_MAP = 8;
	public static final int STATE_GET_MORE_COINS_UPGRADE = 17;
	public static final int STATE_NOT_ENOUGH_COIN_STATE = 19;
	public static final int STATE_GAME_PROGRESS = 20;
	public static final int STATE_GOOGLE_SERVICES = 21;
	public static final int STATE_LIMITED_OFFER_ = 23;
	public static final int STATE_STARTER_PACK = 24;
	public static final int STATE_XP_LEVEL_UPGRADE = 16;
	

	public static final int OTHER_HOTEL_PROFIT = 21;

	// ///////////Engine Game State
	public static final int ENGINE_STATE_GAME_PLAY = 0;
	/**
	 * Engine substates run from 0 to 6 in their own numbering, separate from the screen states
	 * above whose values overlap with them.
	 */
	public static final int ENGINE_STATE_INGAME_LOADING = 1;
	public static final int ENGINE_STATE_GAME_PAUSE = 2;
	public static final int ENGINE_STATE_GAME_LOSE = 3;
	public static final int ENGINE_STATE_GAME_WIN = 4;
	public static final int ENGINE_GAME_INTRO = 5;
	public static final int ENGINE_STATE_RATEUS = 6;

	// ///////////////////////
	// ///Intro Help //
	public static boolean[] INTRO_HELP_ARRAY = new boolean[0];

	public static final int WAIT_TIME = 83;
	public static final String FB_SHARE_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * 
	 * Languages
	 * 
	 */
	public static final int LANGUAGE_ENGLISH = 02;
	/**
	 * Language codes step by three: 2, 5, 8 and 11. The octal literals 02 and 05 equal their
	 * decimal values.
	 */
	public static final int LANGUAGE_FRANCAIS = 05;
	public static final int LANGUAGE_DEUTSCH = 8;
	public static final int LANGUAGE_RUSSIAN = 11;

	/**
	 * Variabel for control
	 * 
	 */
	public static int COIN_MOVE_SPPED = 12;
	public static int PADDING = 10;
	public static int STROKE = 2;
	public static int ROUN_RECT = 10;
	public static int ROUN_RECT_LARGE = 15;
	public static int ADDITIONAL_Y_PADDING = 70;
	/**
	 * Percentages set by portObjects() from the map background's size against 1422x960; both stay
	 * 0.0 until then.
	 */
	public static float master_X_Scale;
	public static float master_Y_Scale;
	/**
	 * Percentages by which the screen differs from a master size. port() first sets them against
	 * 1422x960 and then against 1280x800, and on the lres resource directory replaces yScale with
	 * xScale part way through, so their meaning depends on where in port() they are read.
	 */
	public static float xScale;
	public static float yScale;
	/**
	 * Stays 0 until portObjects() sets it to 80; getChangeY() adds it to a y value.
	 */
	public static int DIFF_IN_Y = 0;
	public static int REVIVE_COST = 350; 
	public static int STROKE_WIDTH = 3;
	/**
	 * Base price; getSPEEDBOOST_POWER_PRICE() derives the possibly reduced price from this value.
	 */
	public static int SPEEDBOOST_POWER_PRICE = 50;
	public static int IDLE_TIME = 30;
	public static int EXTRA_WIDTH = 37;
	public static int WASHING_MACHINE_PADDING = 60;
	public static int STARTER_COMBO_PACK_WIDTH = 168;
	public static int STARTER_COMBO_PACK_HEIGHT = 176;
	public static int COMBO_PACK_CIRCLE_RADIUS = 126;
	/**
	 * 2100 is exactly three times DAY_DIVIDER (3 * 700), so an integer division of a counter below
	 * 2100 by 700 gives 0, 1 or 2.
	 */
	public static int DAY_COUNTER_MAX = 2100;
	public static int DAY_DIVIDER = 700;
	/**
	 * Created during class initialisation; portObjects() calls its load() only after every scale
	 * and position there is set.
	 */
	public static MAPXY mapXY = new MAPXY();
	
	
	
	
	
	/************************* Font Declaration **************************************************/

	public static GFont HUD_NUMBER_FONT = null;

	/**
	 * Both fonts start null and are not created in this class.
	 */
	public static GFont COMMUNICATION_FONT = null;

	/*********** Font Size **********/

	public static int HUD_NUMBER_FONT_SIZE = 25;

	public static int MENU_CUSTOM_FONT_SIZE = 34;
	public static int XP_FONT_SIZE = 32;

	public static int HEADLINE_FONT_SIZE = 32;
	
	public static int MENU_FONT_ARIAL_SIZE = 42;
	public static int MENU_FONT_IMPACT_SIZE = 42;
	
	public static int SMALL_FONT_SIZE = 22;
	public static int EVENT_CLICK_FONT_SIZE = 25;
	public static int BONUS_FONT_SIZE = 28;
	public static int SMALL_FONT_SIZE_FOR_XP = 20;
	public static int TITLE_FOR_AVTAR_SELECTION = 30;

	public static int AWASOME_FONT_SIZE = 100;

	
	/*********** Editable Variable **********/

	public static int RESTAURANT_RATING_TOTAL = 0;

	public static int CIRCLE_EFFECT_RADIUS_PADDING_FOR_PARTICLES = 30;
	public static final int SPARK_RADIUS_PADDING_FOR_PARTICLES = 30; // to
																		// increase/decrease
																		// max
																		// radius
	public static int[] PARTICLE_CIRCLE_EFFECT_START_RADIUS = { 20, 60, 85 };
	public static int CIRCLE_EFFECT_RADIUS_PADDING = 30; // very little
															// effect
	public static int CIRCLE_ANGLE_DIFF = 45; // very little effect
	/**
	 * Five entries each; the trailing comma before the closing brace is allowed in Java and adds
	 * no element.
	 */
	public static int[] COLLIDE_EFFECT_INNER_CIRCLE_FRAME_ID_MIN_ARR = { 9, 9,
			9, 9, 9,  };
	public static final int[] DIFF_COLLIDE_EFFECT_FRAME_ID_MIN_ARR = { 9, 9,
			9, 9, 9, };
	public static int SMALL_PADDING = 3;
	public static int CLOSED_BOARD_Y = 690;
	public static int CLOSED_BOARD_X = 263;
	public static int INFO_WIDTH = 180;
	public static int XP_LEVEL_SLAB = 500;
	/**
	 * Both circle counts equal 3, the length of PARTICLE_CIRCLE_EFFECT_START_RADIUS, so a loop
	 * bounded by either count can index that array.
	 */
	public static int PARTICLE_SPARK_CIRCLES_COUNT = 3;
	public static int PARTICLE_CIRCLE_EFFECT_CIRCLES_COUNT = 3;
	public static int PARTICLE_CIRCLE_EFFECT_RANDOM_INNER_PARTICLES_COUNT = 20;

	/*********** Not Editable Variable **********/
	public static int EFFECT_MAX_DISTANCE = 150;
	/**
	 * Scaled in port() by the vertical percentage like the distances around it, before the lres
	 * override takes effect.
	 */
	public static int EFFECT_PLAY_TIME = 20;
	public static int TRUCK_MOVING_SPEED = 15;

	/**
	 * Hero and customer walking speeds are scaled by yScale in port(); on lres that is the
	 * horizontal percentage.
	 */
	public static int HERO_WALK_SPEED = 2969;
	public static int CUSTOMER_WALK_SPEED = 1920;
	/**
	 * Constant expression evaluated at compile time to 1000.
	 */
	public static int CUSTOMER_WALK_SPEED_1 = 250 * 4;
	public static int CHARACTOR_DIFF = 20;
	public static int CLOTHS_WASHING_TIMER = 120;
	public static int DOTS_MAX_RANGE = 100;
	public static int CIRCLE_MAX_RANGE = 200;

	public static int PARTICLE_PADDING = 100;

	public static int POP_UP_PADDING = 6;
	public static int POP_UP_WIDTH = 165;
	public static int ELEVATOR_SPEED = 50;

	/**
	 * Three ascending thresholds: 0, 50 and 75.
	 */
	public static int[] patienceTimePercantegeArray = { 0, 50, 75 };

	// event according to day
	public static final int DAY_1_REWARDS = 25;
	public static final int DAY_2_REWARDS = 50;
	public static final int DAY_3_REWARDS = 100;
	public static final int DAY_4_REWARDS = 50;
	public static final int DAY_5_REWARDS = 100;
	public static final int DAY_5_PLUS_REWARDS = 25; // day plus 5

	// mobile device related constant
	public static int MASTER_VERSION_WIDTH = 1280;
	public static int MASTER_VERSION_HEIGHT = 800;

	// restaurant related constant
	public static int _X = 711;
	/**
	 * Scaled in port() with the 1280x800 percentages, x horizontally and y vertically.
	 */
	public static int _Y = 480;
	/**
	 * Scaled in port() during the first pass, with the 1422x960 percentages that also move
	 * HOTELS_POSITION.
	 */
	public static int xmasSpecialTag_X = 545;
	public static int xmasSpecialTag_Y = 900;
	public static int QUEST_PADDING = 100;
	public static int PADDING1 = 96;

	// x, y, width, height of each hotel on the map
	public static int[][] HOTELS_POSITION = { { 547, 287, 218, 180 }, { 195, 237, 218, 170 },
			{ 435, 685, 248, 205 }, { 1048, 500, 260, 180 } };

	public static int RGB_UPGRADECOUNTER = 20;
	public static int ALPHA_COUNTER = 50;

	public static int MAX_CLICK = 3;
	public static int MAX_CLICK_FOR_ROOM = 2;
	/**
	 * Constant expression equal to 60.
	 */
	public final static int SUPPLY_MAX_TIME_TO_GENERATE = 1 * 60;

	/** effect */
	public static int DRAG_DIFF = 30;
	/**
	 * GLOW_COLOR_ARRAY below rises 190, 240, 255 and falls back symmetrically; every entry lies
	 * between MIN_RGB_COUNT and MAX_RGB_COUNT and within the 0 to 255 colour channel range.
	 */
	public static int MIN_RGB_COUNT = 150;
	public static int MAX_RGB_COUNT = 255;

	/**
	 * Trolley capacity is bounded between 3 and 5 by these two fields.
	 */
	public static int MIN_TROLLY_CAPACITY = 3;
	public static int MAX_TROLLY_CAPACITY = 5;

	public static int PROGRESSBAR_RADIUS = 8;
	
	public static int[] GLOW_COLOR_ARRAY = { 190, 240,
			255, 240, 190 };
	
	public static final int ENEMY_BLAST_SIMPLE_DOTS_TYPE = 0;
	public static final int ENEMY_BLAST_CIRCLE_TYPE = 1;
	
	//progress ALpha
	public static Paint newEffectPaint = new Paint();
	
	/**
	 * Both width and height are scaled by the same vertical percentage in port(), so each
	 * container keeps its master proportion, 1100:704 and 960:590, rather than stretching with the
	 * screen.
	 */
	public static int COMBO_MENU_CONTAINER_WIDTH_1 = 1100;
	public static int COMBO_MENU_CONTAINER_HEIGHT_1 = 704;
	public static int COMBO_MENU_CONTAINER_WIDTH_5 = 960;
	public static int COMBO_MENU_CONTAINER_HEIGHT_5 = 590;
	
		

	
	/**
	 * Starts null; nothing in this class creates the effect group.
	 */
	public static EffectGroup FOUNTAINEFFect = null;
	       	
	public static final int CURRENT_BUILT_PERCENT = 20;
	
	
	/********** Variable **************/
	
	public static final int SHOP_UPGRADE_CLASS_CODE = 1;
	/**
	 * These class codes form their own run from 0 to 19 and reuse values also held by
	 * CLASS_CODE_NODE, CLASS_CODE_EDGE, CLASS_CODE_TABLE, CLASS_CODE_TASK_INFO and
	 * FILL_STOCK_CUST_CTRL_CLASS_CODE, so a code alone does not tell which group it belongs to.
	 */
	public static final int STOCK_AVILABILITY_CLASS_CODE = 0;
	public static final int STOCKABLE_UNIT_UPGRADE_CLASS_CODE = 2;
	public static final int UPGRADE_EFFECT_CLASS_CODE = 3;
	public static final int TOTAL_STOCK_SPACE_CLASS_CODE = 6;
	public static final int GAME_WIN_CUST_CTRL_CLASS_CODE = 8;

	public static final int GAME_WIN_STAR_CUST_CTRL_CLASS_CODE = 9;
	
	public static final int UPGRADE_INFO_CLASS_CODE = 10;
	public static final int WARNING_ANNOTAION_CLASS = 11;

	public static final int NEW_SHOP_INFO_CLASS = 12;
	public static final int POWER_POPUP_CLASS = 13;

	public static final int QUEST_CUSTOME_CTROL_UPGRDE_CLASS = 14;
	public static final int QUEST_CUSTOME_CTROL_TARGET_CLASS = 15;

	public static final int REWARD_CLASS = 16;
	public static final int DAILY_REWARD_CLASS = 17;

	public static final int RATEUS_CLASS = 18;
	public static final int PROGRESS_MAP_CLASS = 19;
	
	public static final int HEART_METER_CLASS_CODE = 5;
	
	/**
	 * Octal literal 04, equal to 4.
	 */
	public static final int INTRODUCTION_CLASS_CODE = 04;
	/**
	 * The two locked-state markers differ, -1 for units and 0 for decorations, so a check written
	 * for one does not match the other.
	 */
	public static int UNIT_LOCKED_STATE = -1;
	public static int DECORATION_LOCKED_STATE = 0;
	
	// reward const time 
	
	public static final int REWARD_STATE = 4;	
	/**
	 * Reward kinds run from 0 to 6, written as octal literals 00 to 06, whose values equal decimal
	 * because every digit is below 8.
	 */
	public static final int REWARD_TIP = 00; 
	public static final int REWARD_RENT = 01; 
	public static final int REWARD_XP = 02; 
	public static final int REWARD_ORDER_PAYMENT = 03; 
	public static final int REWARD_ORDER_PAYMENT_GEMS = 04; 
	
	public static final int REWARD_PERFECTION_GEMS= 05; 
	public static final int REWARD_ON_FUN_AVTAR= 06; 
	
	
	
	/////////////composite game object class code //////////
	
	
	public static final int DECORATIVE_OBJ= 15;
	
	/**
	 * Customer states run from 0 to 19 in one sequence without gaps or repeats, so a new state can
	 * take 20 without clashing within this group.
	 */
	public static final int CUSTOMER_CHECK_IN = 0;
	public static final int CUSTOMER_WALK_TOWARDS_RECEPTION = 1;
	public static final int CUSTOMER_AT_RECEPTION = 2;
	public static final int CUSTOMER_AT_ELEVATOR = 3;
	public static final int CUSTOMER_WAITING_FOR_ELEVATOR = 4;
	public static final int CUSTOMER_WALK_TOWORDS_ROOM = 5;
	public static final int CUSTOMER_AT_ROOM = 6;
	public static final int CUSTOMER_WAITING_FOR_ATTENDER = 7;
	public static final int CUSTOMER_WAITING_STATE_AT_ROOM = 8;
	
	public static final int CUSTOMER_WAITING_FOR_ORDER = 9;
	public static final int CUSTOMER_CHECK_OUT = 10;
	public static final int CUSTOMER_WALK_IN_LOBBY = 11;
	public static final int CUSTOMER_WALK_TOWARDS_COUCH = 12;
	public static final int CUSTOMER_ON_COUCH = 13;
	public static final int CUSTOMER_USE_ORDERS = 14;
	public static final int CUSTOMER_RETURNS_TO_ROOM = 15;
	
	
	public static final int CUSTOMER_WALK_TOWARDS_POOL = 16; 
	public static final int CUSTOMER_AT_POOL = 17; 
	public static final int CUSTOMER_OUTING_STATE = 18; 
	public static final int CUSTOMER_TOWARDS_DANCE_STAGE = 19; 
	
	
	//hud
	
	public static int TOUCH_FEEDBACK_CIRCLE_RADIUS = 50;
	
	public static final int COIN_COLLECTION_EFFECT = 0;
	
	/**
	 * Scaled by the vertical percentage in port(), together with the touch feedback radius and
	 * menu character padding.
	 */
	public static int SPLASH_LOGO_Y_POSITION = 70;
	
	public static int MENU_CHARACTOR_PADDING = 100; // menu charactor
	
	
	public static ImageLoadInfo TOTAL_CUST_ICON = new ImageLoadInfo("hud_customer_icon.png", (byte) 0);
	public static ImageLoadInfo HEART_IMG = new ImageLoadInfo("heart.png", (byte) 0);
	
	public static ImageLoadInfo BOTTOM_STRIP_IMG = new ImageLoadInfo("strip_bottom.png", (byte) 4);
	
	public static ImageLoadInfo GREG_IMG = new ImageLoadInfo("oldman.png", (byte) 0);
	public static ImageLoadInfo GREG_IMG_SMALL_ICON = new ImageLoadInfo("uncle_grege.png", (byte) 0);
	/**
	 * These decoration, reception, room, door, couch, order and stock images start null or with no
	 * initializer; nothing in this class assigns them, so each must be set before it is drawn.
	 */
	public static ImageLoadInfo NEWSPAPER_STAND_IMG_UPGRADE1 = null;
	public static ImageLoadInfo NEWSPAPER_STAND_IMG_UPGRADE2 = null;
	
	public static ImageLoadInfo NEWSPAPER_STAND_IMG_UPGRADE3 = null;
	
	public static ImageLoadInfo FLOWER_MAT_1 = null;
	public static ImageLoadInfo FLOWER_MAT_2 = null;
	public static ImageLoadInfo FLOWER_MAT_3 = null;
	
	public static ImageLoadInfo FOUNTAINE = null;
	public static ImageLoadInfo FLOWER_VASE_UPPER = null;
	public static ImageLoadInfo FLOWER_VASE_LOWER = null;
	public static ImageLoadInfo GATE_SHADOW = new ImageLoadInfo("gate_shadow.png", (byte) 4);
	
	
	public static ImageLoadInfo WATCH_1 = null;
	public static ImageLoadInfo WATCH_2 = null;
	public static ImageLoadInfo WATCH_3 = null;
	public static ImageLoadInfo FISH_TANK = null;
	
	public static ImageLoadInfo PAINTING_1 = null;
	public static ImageLoadInfo PAINTING_2 = null;
	public static ImageLoadInfo STATUE = null;
	
	public static ImageLoadInfo RECEPTION_COUNTER_1_IMG = null;
	public static ImageLoadInfo RECEPTION_COUNTER_2_IMG = null;
	public static ImageLoadInfo RECEPTION_COUNTER_3_IMG = null;
	

	public static ImageLoadInfo MOCTAIL_OR_TICKET_COUNTER = null;

	public static ImageLoadInfo DANCE_FLOOR_IMG = null;
	public static ImageLoadInfo DRINK_COUTER_IMG_FOR_SHOP = new ImageLoadInfo("bar_counter_for_shop.png", (byte) 0);
	public static ImageLoadInfo SWMMING_TANK_IMG = null;
	
	public static ImageLoadInfo POWER_CIRCLE = new ImageLoadInfo("power_box1.png", (byte) 0);
	public static ImageLoadInfo POWER_BAR = new ImageLoadInfo("power_box2.png", (byte) 0);
	public static ImageLoadInfo POWER_BAR_GREEN = new ImageLoadInfo("power_speed_b1.png", (byte) 0);

	public static ImageLoadInfo POWER_BAR_GREYD = new ImageLoadInfo("power_speed_b2.png", (byte) 0);

	public static ImageLoadInfo POWER_EFFECT = new ImageLoadInfo("power_effect.png", (byte) 0);

	public static ImageLoadInfo POWER_TROLLEY = new ImageLoadInfo("power_trolly1.png", (byte) 0);

	public static ImageLoadInfo POWER_SPEED_UP_CUSTOMER = new ImageLoadInfo("power_speed_c.png", (byte) 0);

	public static ImageLoadInfo POWER_2X_PROFIT_CUSTOMER = new ImageLoadInfo("power_2xprofit.png", (byte) 0);
	public static ImageLoadInfo POWER_ICON = new ImageLoadInfo("power_ring.png", (byte) 0);
	
	public static ImageLoadInfo SPEED_BOOST_PROGRESSBAR = new ImageLoadInfo("power_speed_2.png", (byte) 0);
	
	public static ImageLoadInfo SHOP_UNLOCK_LOCK = new ImageLoadInfo("shop_unlock.png", (byte) 0);
	
	public static ImageLoadInfo IMG_Hand = new ImageLoadInfo("handeffect.png", (byte) 0);
	
	public static ImageLoadInfo SQUARE_GREEN_BUTTON_BIG = new ImageLoadInfo("button_g.png", (byte) 0);
	public static ImageLoadInfo SQUARE_GREEN_SEL_BUTTON_BIG = new ImageLoadInfo("button_g_selected.png", (byte) 0);
	public static ImageLoadInfo QUEST_COMPLETE_IMG = new ImageLoadInfo("tick.png", (byte) 0);
	public static ImageLoadInfo SHOP_SMALL_ICON_IMG = new ImageLoadInfo("packs_coin_1.png", (byte) 0);
	public static ImageLoadInfo SHOP_MEDIUM_ICON_IMG = new ImageLoadInfo("packs_coin_2.png", (byte) 0);
	public static ImageLoadInfo SHOP_LARGE_ICON_IMG = new ImageLoadInfo("packs_coin_3.png", (byte) 0);
	public static final ImageLoadInfo VIDEO_2X_REWARD = new ImageLoadInfo("video-ad.png", (byte) 0);
	public static ImageLoadInfo SHOP_SMALL_GEMS_IMG = new ImageLoadInfo("gem1s.png", (byte) 0);
	public static ImageLoadInfo SHOP_MEDIUM_GEMS_IMG = new ImageLoadInfo("gems2.png", (byte) 0);
	public static ImageLoadInfo SHOP_LARGE_GEMS_IMG = new ImageLoadInfo("gems3.png", (byte) 0);
	public static ImageLoadInfo SHOP_EX_LARGE_GEMS_IMG = new ImageLoadInfo("gems_4.png", (byte) 0);
	public static ImageLoadInfo SHOP_premium_GEMS_IMG = new ImageLoadInfo("gems_premium_Pack.png", (byte) 0);
	
	public static ImageLoadInfo SHOP_combo_pack_IMG = new ImageLoadInfo("gems_combo_pack.png", (byte) 0);
	
	public static ImageLoadInfo SHOP_GEMS_CARD_IMG = new ImageLoadInfo("gems_card.png", (byte) 0);
	public static ImageLoadInfo SHOP_FACEBOOK_LIKE_IMG = new ImageLoadInfo("facebook_like.png", (byte) 0);
	public static ImageLoadInfo SHOP_TAPJOY_IMG = new ImageLoadInfo("tapjoy.png", (byte) 0);
	public static ImageLoadInfo SHOP_REMOVE_ADDS_ICON_IMG = new ImageLoadInfo("no_ads.png", (byte) 0);
	public static ImageLoadInfo SHOP_CLOSED_ICON = new ImageLoadInfo("shopclosed.png", (byte) 0);
	public static ImageLoadInfo VINES_ICON_SHOP = null;
	public static ImageLoadInfo VINES_ON_FENCE = null;
	public static ImageLoadInfo FLOWERAL_VASE_1 = new ImageLoadInfo("floweral_vase_4_1.png", (byte) 3);
	public static ImageLoadInfo FLOWERAL_VASE_2 = new ImageLoadInfo("floweral_vase_4_2.png", (byte) 3);
	public static ImageLoadInfo FLOWERAL_VASE_3 = new ImageLoadInfo("floweral_vase_4_3.png", (byte) 3);
	public static ImageLoadInfo FLOWERAL_VASE_4 = new ImageLoadInfo("floweral_vase_4_4.png", (byte) 3);
	
	
	
	
	/**
	 * Four rows of 15 bytes. The normal, happy and angry room-order tables share this shape, so
	 * the same row and column index stays in range in all three; any row index must stay below 4
	 * and any column index below 15.
	 */
	public static byte[][] customerOrderFromRoomNormal = {
			
			
			{43,44,44,45,61,41,45,45,45,44,45,43,45,44,64},
			{43,44,44,45,61,41,45,45,45,44,45,43,45,44,64},
			{43,44,44,45,61,41,45,45,45,44,61,14,45,44,64},
			{43,44,44,45,61,41,45,45,45,44,43,43,45,44,64},
		};
	
	/**
	 * Same 4x15 shape as the normal table above; keep the shapes matching when editing any of the
	 * three.
	 */
	public static byte[][] customerOrderFromRoomHappy = {
		{65,65,64,64,64,64,63,65,63,65,63,65,65,65,66},
		{65,65,64,64,64,64,63,65,63,65,63,65,65,65,66},
		{65,65,64,64,64,64,63,65,63,65,64,14,65,65,66},
		{65,65,64,64,64,64,63,65,63,65,65,65,65,65,66},
	};

	
	public static byte[][] customerOrderFromRoomAngry = {
		{66,66,65,65,65,65,64,66,64,66,64,66,66,66,67},
		{66,66,65,65,65,65,64,66,64,66,64,66,66,66,67},
		{66,66,65,65,65,65,64,66,64,66,65,15,66,66,67},
		{66,66,65,65,65,65,64,66,64,66,66,66,66,66,67},
	};
	
	
	
	/**
	 * The laundry variants repeat the 4x15 shape of the room-order tables above.
	 */
	public static byte[][] customerOrderFromRoomForLoundryNormal = {
			
			
			{67,67,66,66,66,66,65,67,65,67,65,65,67,67,65},
			{67,67,66,66,66,66,65,67,65,67,65,65,67,67,65},
			{67,67,66,66,66,66,65,67,65,67,66,65,67,67,65},
			{67,67,66,66,66,66,65,67,65,67,65,65,67,67,65},
		};
	
	public static byte[][] customerOrderFromRoomForLoundryHappy = {
			
			
			{68,68,67,67,67,67,66,68,66,68,66,66,67,67,65},
			{68,68,67,67,67,67,66,68,66,68,66,66,67,67,65},
			{68,68,67,67,67,67,66,68,66,68,67,66,67,67,65},
			{68,68,67,67,67,67,66,68,66,68,66,66,67,67,65},
		};
	
	
	public static byte[][] customerOrderFromRoomForLoundryAngry = {
			
			
			{69,69,68,68,68,68,67,69,67,69,67,67,67,67,65},
			{69,69,68,68,68,68,67,69,67,69,67,67,67,67,65},
			{69,69,68,68,68,68,67,69,67,69,68,67,67,67,65},
			{69,69,68,68,68,68,67,69,67,69,67,67,67,67,65},
		};
	
	/**
	 * Also 4 rows by 15 columns, indexed the same way as the room-order tables.
	 */
	public static byte[][] customerSittingOnCouch = {
		{9,7,7,7,7,7,7,7,7,7,7,7,7,7,7},
		{9,7,7,7,7,7,7,7,7,7,7,7,7,7,7},
		{10,10,10,10,10,11,10,10,10,10,10,7,7,7,7},
		{9,7,7,7,7,7,7,7,7,7,9,9,7,7,7},
	};
	

	/**
	 * One-dimensional with 15 entries, all 4, so a lookup takes only a column index, unlike the
	 * two-dimensional magazine table below.
	 */
	public static byte[] customer_ColdDrinksOrderFromCouch = {
		4,4,4,4,4,4,4,4,4,4,4,4,4,4,4
	};
	
	/**
	 * Four rows by 15 columns, unlike the one-dimensional cold-drink and newspaper tables on
	 * either side of it.
	 */
	public static byte[][] customer_MagzineOrderFromCouch = {
		{5,8,8,8,8,9,8,8,8,8,8,8,8,8,8},
		{5,8,8,8,8,9,8,8,8,8,8,4,4,4,8},
		{11,11,11,11,11,12,11,11,11,11,11,4,4,4,4},
		{12,12,12,12,12,13,12,12,12,12,4,4,4,4,4},
	};
	
	/**
	 * One-dimensional with 15 entries, indexed by column only.
	 */
	public static byte [] customer_NewspaperOrderFromCouch = {
		8,9,9,9,9,10,9,9,9,9,9,9,9,9,9
	};
	

	/**
	 * The happy and angry leave tables are both 4x15, so one row and column pair indexes either.
	 */
	public static byte[][] customerLeaveHappy = {
		{6,5,5,5,5,5,5,5,5,5,5,0,5,5,1},
		{6,5,5,5,5,5,5,5,5,5,5,0,5,5,1},
		{6,5,5,5,5,5,5,5,5,5,5,0,5,5,1},
		{6,5,5,5,5,5,5,5,5,5,6,6,5,5,1},
	};


	public static byte[][] customerLeaveAngry = {
		{7,6,6,6,6,6,6,6,6,6,6,0,6,6,2},
		{7,6,6,6,6,6,6,6,6,6,6,0,6,6,2},
		{7,6,6,6,6,6,6,6,6,6,6,0,6,6,2},
		{7,6,6,6,6,6,6,6,6,6,7,7,6,6,2},
	};
	
	/**
	 * Each of the four walk and stand tables is one-dimensional with 15 entries, one per customer
	 * type code.
	 */
	public static byte customerWalkfrontAnim [] = {
		0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};
	
	public static byte customerWalkBackAnim [] = {
		1,1,1,1,1,1,1,1,1,1,1,1,1,1,3
	};
	
	public static byte customerStandfrontAnim [] = {
		2,2,2,2,2,2,2,2,2,2,2,2,2,2,4
	};

	public static byte customerStandBackAnim [] = {
		3,3,3,3,3,3,3,3,3,3,3,3,3,3,5
	};
	


	
	/**************************  Upgrade Fream  Array ***************************************************/
	
	public static int [][] MAGZINE_STAND_UPGRADE_FRAME = {
		{1,2,3,4},
		{1,2,3,4},
		{0,1,2,2},
		{0,1,2,2},
	};
	/**
	 * MAGZINE_STAND_UPGRADE_FRAME above has four entries in each of its four rows, while every row
	 * of this table has three, so a position index of 3 is valid only in the magazine table.
	 */
	public static int [][] COLDDRINKS_STAND_UPGRADE_FRAME = {
		{0,13,26},
		{0,1,2},
		{0,1,2},
		{0,1,2},
	};
	
	/**
	 * Four rows of three entries; positions 0 to 2 are the only valid ones.
	 */
	public static int [][] SNAKES_UPGRADE_FRAME = {
		{0,2,2},
		{0,2,2},
		{0,3,8},
		{0,4,8},
	};

	/**
	 * Jagged: rows 0 and 1 have four entries but rows 2 and 3 only three, so position 3 is valid
	 * only for the first two rows and throws ArrayIndexOutOfBoundsException for the others.
	 */
	public static int [][] KITCHEN_STAND_UPGRADE_FRAME = {
		{0,10,10,10},
		{0,10,10,10},
		{0,3,8},
		{0,1,2},
	};
	
	/**
	 * One-dimensional with three entries, so it takes a single index from 0 to 2.
	 */
	public static int [] NEWSPAPER_STAND_UPGRADE_FRAME= {0,1,2};
	public static int  COSTUME_STAND_FRAME = 1;
	public static int  MOCKTAIL_STAND_FRAME = 1;

	public static final ImageLoadInfo PRIVACY_IMAGE = new ImageLoadInfo("i_privacy_policy.png", (byte) 0);
	
	
	public static ImageLoadInfo INDIAN_BOY = new ImageLoadInfo("ind_boy.png", (byte) 4);
	public static ImageLoadInfo INDIAN_GIRL = new ImageLoadInfo("ind_girl.png", (byte) 4);
	
	public static ImageLoadInfo EGYPT_BOY = new ImageLoadInfo("egypt_boy.png", (byte) 4);
	public static ImageLoadInfo EGYPT_GIRL = new ImageLoadInfo("egypt_girl.png", (byte) 4);
	
	public static ImageLoadInfo THAI_BOY = new ImageLoadInfo("Thi_Boy.png", (byte) 4);
	public static ImageLoadInfo THAI_GIRL = new ImageLoadInfo("Thi_girl.png", (byte) 4);
	
	public static ImageLoadInfo GERMEN_GIRL = new ImageLoadInfo("Ger_girl.png", (byte) 4);
	public static ImageLoadInfo GERMEN_BOY = new ImageLoadInfo("Ger_boy.png", (byte) 4);
	
	public static ImageLoadInfo BARZIL_BOY = new ImageLoadInfo("Brazil_boy.png", (byte) 4);

	public static ImageLoadInfo SYNC_DATA_ICON = new ImageLoadInfo("i_sync.png", (byte) 0);
	public static ImageLoadInfo I_CLOUD_ICON = new ImageLoadInfo("i_cloud.png", (byte) 0);
	public static ImageLoadInfo I_MOBILE_ICON = new ImageLoadInfo("i_mobile.png", (byte) 0);

	public static ImageLoadInfo LANGUAGE_SEL_ICON = new ImageLoadInfo("i_language.png", (byte) 0);
	public static ImageLoadInfo QUEST_ICON = new ImageLoadInfo("i_quest.png", (byte) 0);

	
	public static ImageLoadInfo GIFTBOX_ICOn = new ImageLoadInfo(
			"i_moregames.png", (byte) 0);
	
	public static ImageLoadInfo LOADING_GREY_IMG = new ImageLoadInfo("loading_0.png", (byte) 0);
	public static ImageLoadInfo LOADING_GREEN_IMG = new ImageLoadInfo("loading_1.png", (byte) 0);

	public static ImageLoadInfo POWER_BAR_GREY = new ImageLoadInfo("power_bar_gray.png", (byte) 0);
	public static ImageLoadInfo POWER_BAR_YELLOW_IMG = new ImageLoadInfo("power_bar_yellow.png", (byte) 0);
	public static ImageLoadInfo SPEED_BOOST_BUTTON = new ImageLoadInfo("power_speed.png", (byte) 0);
	public static ImageLoadInfo SPEED_BOOST_BUTTON_VALUE_BAR = new ImageLoadInfo("power_speed_b.png", (byte) 0);
	
	public static ImageLoadInfo POWERUP_PROGRESSBAR_GREY = new ImageLoadInfo("power_bar_g.png", (byte) 0);
	public static ImageLoadInfo POWERUP_PROGRESSBAR_BLUE = new ImageLoadInfo("power_bar_b.png", (byte) 0);
	public static ImageLoadInfo POWERUP_PROGRESSBAR_ORANGE = new ImageLoadInfo("power_bar_o.png", (byte) 0);

	/** Order Icons */
	public static ImageLoadInfo SALAD_ORDER_ICON = null;
	public static ImageLoadInfo SANDWICH_ORDER_ICON = null;
	public static ImageLoadInfo COSTUME_ORDER_ICON = null;
	public static ImageLoadInfo COSTUME_ORDER_ICON_FOR_TROLY = null;
	
	public static ImageLoadInfo COLD_DRINKS_ORDER_ICON = null;
	public static ImageLoadInfo MAGZINE_ORDER_ICON = null;
	public static ImageLoadInfo MOCTAIL_ORDER_ICON = null;
	public static ImageLoadInfo NEWSPAPER_ORDER_ICON = null;
	public static ImageLoadInfo LAUNDRY_ORDER_ICON = null;
	public static ImageLoadInfo DIRTY_LAUNDRY_ORDER_ICON = null;
	public static ImageLoadInfo LAUNDRY_COMPLETED_ORDER_ICON = null;
	public static ImageLoadInfo MAGZINE_IN_STAND_ICON = null;
	public static ImageLoadInfo COLD_DRINK_IN_TROLLEY_ICON = null;
	public static ImageLoadInfo ORDER_ICON_0 = new ImageLoadInfo("order_icon_0.png", (byte) 0);
	public static ImageLoadInfo ORDER_ICON_1 = new ImageLoadInfo("order_icon_1.png", (byte) 0);
	public static ImageLoadInfo ORDER_ICON_2 = new ImageLoadInfo("order_icon_2.png", (byte) 0);
	public static ImageLoadInfo CROSS_ICON = new ImageLoadInfo("x.png", (byte) 0);

	


	public static ImageLoadInfo CLOSE_ICON = new ImageLoadInfo("i_x.png", (byte) 0);
	/** Order Icons */

	/** Trolley Icons */
	public static ImageLoadInfo TROLLY_VIEW_1_ICON = new ImageLoadInfo("troly_box1.png", (byte) 0);
	public static ImageLoadInfo TROLLY_VIEW_2_ICON = new ImageLoadInfo("troly_box2.png", (byte) 0);
	/** Trolley Icons */

	/** Staff Icons */
	public static ImageLoadInfo GARBAGE_BAG = new ImageLoadInfo("garbage.png", (byte) 0);
	public static ImageLoadInfo ROOM_AVAILBLE_ICON = new ImageLoadInfo("room_available_icon.png", (byte) 0);
	public static ImageLoadInfo ROOM_OCCUPY_ICON = new ImageLoadInfo("room_occupancy.png", (byte) 0);

	public static ImageLoadInfo ROOM_KEY_DEMAND_ICON = new ImageLoadInfo("key.png", (byte) 0);
	public static ImageLoadInfo ROOM_CLEAN_DEMAND_ICON = new ImageLoadInfo("order_icon_clean.png", (byte) 0);
	public static ImageLoadInfo COIN_COLLECTION_DEMAND_ICON = new ImageLoadInfo("order_icon_bill.png", (byte) 0);

	public static ImageLoadInfo LUGGAGE_ICON = new ImageLoadInfo("luggage.png", (byte) 0);
	public static ImageLoadInfo LUGGAGE_BORDER_ICON = new ImageLoadInfo("lug_light.png", (byte) 0);

	public static ImageLoadInfo CIRCULER_BUILD_ICON = new ImageLoadInfo("a_blue.png", (byte) 0);
	
											
	/** Staff Icons */

	/** Map Icons */

	public static ImageLoadInfo ROOM_1_IMG = null;
	public static ImageLoadInfo ROOM_2_IMG = null;
	public static ImageLoadInfo ROOM_3_IMG = null;
	public static ImageLoadInfo ROOM_4_IMG = null;
	public static ImageLoadInfo ROOM_5_IMG = null;

	/**
	 * No initializer, so it holds null until assigned outside this class.
	 */
	public static ImageLoadInfo ROOM_1_IMG_GREY;
	public static ImageLoadInfo ROOM_NO_101 = new ImageLoadInfo("r_no_101.png", (byte) 0);

	public static ImageLoadInfo ROOM_NO_102 = new ImageLoadInfo("r_no_102.png", (byte) 0);

	public static ImageLoadInfo ROOM_NO_103 = new ImageLoadInfo("r_no_103.png", (byte) 0);

	public static ImageLoadInfo ROOM_NO_104 = new ImageLoadInfo("r_no_104.png", (byte) 0);

	public static ImageLoadInfo ROOM_NO_105 = new ImageLoadInfo("r_no_105.png", (byte) 0);

	public static ImageLoadInfo DOOR_1 = null;
	public static ImageLoadInfo DOOR_2 = null;
	public static ImageLoadInfo DOOR_3 = null;
	public static ImageLoadInfo DOOR_4 = null;
	public static ImageLoadInfo DOOR_5 = null;

	public static ImageLoadInfo FLOWER_POT = new ImageLoadInfo("flower.png", (byte) 0);
	public static ImageLoadInfo SNACKS_COUNTER_KITCHEN_1 = new ImageLoadInfo("kitchen_1.png", (byte) 0);
	public static ImageLoadInfo SNACKS_COUNTER_KITCHEN_2 = new ImageLoadInfo("kitchen_3.png", (byte) 0);
	public static ImageLoadInfo WASHED_CLOTHS_UNIT_IMG = new ImageLoadInfo("washedClothsUnit.png", (byte) 0);
	public static ImageLoadInfo WASHINGMACHINE_IMG = new ImageLoadInfo("washing_machine.png", (byte) 0);
	public static ImageLoadInfo DUSTBIN_IMG = new ImageLoadInfo("dustbin.png", (byte) 0);
	public static ImageLoadInfo TRUCK_IMG = new ImageLoadInfo("car.png", (byte) 0);
	public static ImageLoadInfo VIP_CAR_IMG = new ImageLoadInfo("vip_car.png", (byte) 0);

	/**
	 * Six couch images with no initializer, all null until assigned.
	 */
	public static ImageLoadInfo COUCH1_SET1_IMG;
	public static ImageLoadInfo COUCH1_SET2_IMG;
	public static ImageLoadInfo COUCH1_SET3_IMG;
	public static ImageLoadInfo COUCH2_SET1_IMG;
	public static ImageLoadInfo COUCH2_SET2_IMG;
	public static ImageLoadInfo COUCH2_SET3_IMG;

	/** Map Icons */

	/**
	 * Button
	 */
	public static ImageLoadInfo GRAY_BUTTON_IMG = new ImageLoadInfo("button_gray.png", (byte) 0);
	public static ImageLoadInfo YELLOW_PRESS_BUTTON_IMG = new ImageLoadInfo("button_p.png", (byte) 0);
	public static ImageLoadInfo GREEN_BUTTON_IMG = new ImageLoadInfo("button_green.png", (byte) 0);
	public static ImageLoadInfo GREEN_BUTTON_IMG_SEL = new ImageLoadInfo("button_green_s.png", (byte) 0);

	public static ImageLoadInfo BLUE_BUTTON_IMG = new ImageLoadInfo("button_blue_log.png", (byte) 0);
	public static ImageLoadInfo ORANGE_BUTTON_IMG = new ImageLoadInfo("button_orange.png", (byte) 0);

	public static ImageLoadInfo RECOMMEND_IMG = new ImageLoadInfo("recommended.png", (byte) 0);

	public static ImageLoadInfo PLUS_IMG = new ImageLoadInfo("b_+.png", (byte) 0);
	public static ImageLoadInfo MINUS_IMG = new ImageLoadInfo("b_-.png", (byte) 0);

	public static ImageLoadInfo SQUARE_BLUE_BUTTON = new ImageLoadInfo("b_blue.png", (byte) 0);
	public static ImageLoadInfo SQUARE_GREEN_BUTTON = new ImageLoadInfo("b_green.png", (byte) 0);
	public static ImageLoadInfo SQUARE_GREEN_BUTTON_SEL = new ImageLoadInfo("b_green_s.png", (byte) 0);

	public static ImageLoadInfo SQUARE_UPGRADE_BUTTON = new ImageLoadInfo("b_upgrade.png", (byte) 0);

	/**
	 * Button
	 */

	public static ImageLoadInfo CARD_IMG = new ImageLoadInfo("card.png", (byte) 0);

	public static ImageLoadInfo CARD_IAP_IMG = new ImageLoadInfo("card_n.png", (byte) 0);

	public static ImageLoadInfo CARD_BLACK = new ImageLoadInfo("card_black.png", (byte) 0);

	////// Dialog ImagesLoad
	public static ImageLoadInfo D_NEXT_IMG = new ImageLoadInfo("d_next.png", (byte) 0);
	public static ImageLoadInfo D_VIDEO_IMG = new ImageLoadInfo("d_video.png", (byte) 0);
	
	
	public static ImageLoadInfo SMALL_CARD_IMG = new ImageLoadInfo("card_small.png", (byte) 0);

	public static ImageLoadInfo SMALL_CARD_BLACK = new ImageLoadInfo("card_small_black.png", (byte) 0);

	public static ImageLoadInfo STAR_IMG = new ImageLoadInfo("star.png", (byte) 0);

	public static ImageLoadInfo STAR_BLACK_IMG = new ImageLoadInfo("star_0.png", (byte) 0);

	public static ImageLoadInfo LEVEL_WIN_STRIP2_IMG = new ImageLoadInfo("win_strip2.png", (byte) 0);

	public static ImageLoadInfo LEVEL_WIN_STRIP1_IMG = new ImageLoadInfo("win_strip1.png", (byte) 0);

	/** Stocks Icon */
	public static ImageLoadInfo MAGZINE_STOCK_ICON = null;
	public static ImageLoadInfo TOWAL_STOCK_ICON = null;
	public static  ImageLoadInfo SWIMMING_COSTUME_STOCK_ICON;
	public static ImageLoadInfo SWIMMING_TANK_FOR_SHOP;
	public static ImageLoadInfo COLDDRINKS_STOCK_ICON = null;
	public static ImageLoadInfo SALAD_STOCK_ICON = null;
	public static ImageLoadInfo SANDWICH_STOCK_ICON = null;
	public static ImageLoadInfo HOME_ICON = new ImageLoadInfo("home_icon.png", (byte) 0);
	public static ImageLoadInfo MOCKTAIL_STOCK_ICON = null;

	/** Stocks Icon */

	public static ImageLoadInfo COIN_IMG = new ImageLoadInfo("coin.png", (byte) 0);
	public static ImageLoadInfo GEM_IMG = new ImageLoadInfo("gem.png", (byte) 0);
	public static ImageLoadInfo HUD_STRIP_IMG = new ImageLoadInfo("hud_strip.png", (byte) 0);
	public static ImageLoadInfo HUD_STRIP_BLUE_IMG = new ImageLoadInfo("hud_strip_blue.png", (byte) 0);
	public static ImageLoadInfo HUD_STRIP_GRAY_IMG = new ImageLoadInfo("hud_strip_gray.png", (byte) 0);
	
	public static ImageLoadInfo CORNER_TOP_LEFT_FLIPED_IMG = new ImageLoadInfo("popup_1_flpied.png", (byte) 0);
	public static ImageLoadInfo CORNER_TOP_LEFT_IMG = new ImageLoadInfo("popup_1.png", (byte) 0);
	public static ImageLoadInfo CORNER_TOP_CENTER_IMG = new ImageLoadInfo("popup_2.png", (byte) 0);
	public static ImageLoadInfo CORNER_TOP_RIGHT_IMG = new ImageLoadInfo("popup_3.png", (byte) 0);
	public static ImageLoadInfo CORNER_CENTER_LEFT_IMG = new ImageLoadInfo("popup_8.png", (byte) 0);
	public static ImageLoadInfo CORNER_CENTER__MIDDLE_IMG = new ImageLoadInfo("popup_9.png", (byte) 0);
	public static ImageLoadInfo CORNER_CENTER_RIGHT_IMG = new ImageLoadInfo("popup_4.png", (byte) 0);
	public static ImageLoadInfo CORNER_BOTTOM_LEFT_IMG = new ImageLoadInfo("popup_7.png", (byte) 0);
	public static ImageLoadInfo CORNER_BOTTOM_CENTER_IMG = new ImageLoadInfo("popup_6.png", (byte) 0);
	public static ImageLoadInfo CORNER_BOTTOM_RIGHT_IMG = new ImageLoadInfo("popup_5.png", (byte) 0);
	
	
	public static ImageLoadInfo UPGRADE_ARROW_IMG = new ImageLoadInfo("upgrade.png", (byte) 0);
	
	public static ImageLoadInfo NEXT_UPGRADE_IMG = new ImageLoadInfo("nextUpgrade.png", (byte) 0);
	
	public static ImageLoadInfo UNLOCKED_UNIT_IMG = new ImageLoadInfo("unlock.png", (byte) 0);
	
	public static ImageLoadInfo SMALL_LOCKED_UNIT_IMG = new ImageLoadInfo("lock_s.png", (byte) 0);
	public static ImageLoadInfo LOCKED_UNIT_IMG = new ImageLoadInfo("lock.png", (byte) 0);

	public static ImageLoadInfo ARROW_IMG = new ImageLoadInfo("arrowt.png", (byte) 0);
	public static ImageLoadInfo EFFECT1_IMG = new ImageLoadInfo("effect_1.png", (byte) 0);
	public static ImageLoadInfo BACK_IMG = new ImageLoadInfo("i_back.png", (byte) 0);

	public static ImageLoadInfo VIDEO_IMG = new ImageLoadInfo("i_video.png", (byte) 0);
	public static ImageLoadInfo NON_REWARDED_VIDEO_IMG = new ImageLoadInfo("i_video_free_share.png", (byte) 0);

	public static ImageLoadInfo PLAY_IMG = new ImageLoadInfo("i_play.png", (byte) 0);
	public static ImageLoadInfo XP_BG_IMG = new ImageLoadInfo("xp_box.png", (byte) 0);

	public static ImageLoadInfo NEXT_IMG = new ImageLoadInfo("i_next.png", (byte) 0);
	public static ImageLoadInfo HOME_IMG = new ImageLoadInfo("i_home.png", (byte) 0);

	public static ImageLoadInfo INFO_IMG = new ImageLoadInfo("b_blue_i.png", (byte) 0);
	public static ImageLoadInfo XP_IMG = new ImageLoadInfo("hud_strip_xp.png", (byte) 0);
	public static ImageLoadInfo HUD_STRIP_XP_IMG1 = new ImageLoadInfo("h_strip_xp_1.png", (byte) 0);
	public static ImageLoadInfo HUD_STRIP_XP_IMG2 = new ImageLoadInfo("h_strip_xp_2.png", (byte) 0);

	public static ImageLoadInfo COMPLETELY_FILLED_ICON = new ImageLoadInfo("stock_full.png", (byte) 0);
	public static ImageLoadInfo NOT_COMPLETE_ICON = new ImageLoadInfo("cross_img.png", (byte) 0);
	public static ImageLoadInfo EMPTY_STOCK_ICON = new ImageLoadInfo("stock_empty.png", (byte) 0);

	public static ImageLoadInfo SMILY_HAPPY = new ImageLoadInfo("smile_1.png", (byte) 0);
	public static ImageLoadInfo SMILY_NORMAL = new ImageLoadInfo("smile_2.png", (byte) 0);
	public static ImageLoadInfo SMILY_SAD = new ImageLoadInfo("smile_3.png", (byte) 0);

	public static ImageLoadInfo HAPPY_BAR1 = new ImageLoadInfo("h_strip_smile.png", (byte) 0);
	public static ImageLoadInfo HAPPY_BAR2 = new ImageLoadInfo("h_strip_smile_2.png", (byte) 0);

	public static ImageLoadInfo BUILT_ICON = new ImageLoadInfo("i_builld_bar.png", (byte) 0);
	public static ImageLoadInfo DOWNLOAD_ICON = new ImageLoadInfo("i_downloadBar.png", (byte) 0);
	public static ImageLoadInfo PROFIT_PERCENT_ICON = new ImageLoadInfo("i_profit_bar.png", (byte) 0);
	public static ImageLoadInfo HAPPY_BAR1_WITH_RED_TINT = new ImageLoadInfo("h_strip_smile_red.png", (byte) 0);
	public static ImageLoadInfo HAPPY_BAR2_WITH_RED_TINT = new ImageLoadInfo("h_strip_smile_2_red.png", (byte) 0);

	public static ImageLoadInfo TIMER_WITH_RED_TINT = new ImageLoadInfo("hud_timer_red.png", (byte) 0);
	public static ImageLoadInfo DELETE_PROFILE_IMAGE = new ImageLoadInfo("i_delete_profile.png", (byte) 0);

	public static ImageLoadInfo TIMER = new ImageLoadInfo("hud_timer.png", (byte) 0);
	public static ImageLoadInfo TIMER_35 = new ImageLoadInfo("timer_35.png", (byte) 0);
	public static ImageLoadInfo BOX1_IMAGE = new ImageLoadInfo("buttons.png", (byte) 0);
	
	/**
	 * Language selection flags all start false.
	 */
	public static  boolean ISENGLISH_SELECTED = false;
	public static  boolean ISSPANISH_SELECTED = false; 
	public static  boolean ISTHAI_SELECTED = false;
	
	public static ImageLoadInfo GEMS_SHOP_ICON = new ImageLoadInfo ("gems_shop.png", (byte) 0);
	

	/**
	 * Rewrites screen-dependent fields in place for the current screen. It computes xScale and
	 * yScale against a 1422x960 base for the hotel rectangles and the xmas tag, then recomputes
	 * them against 1280x800 for everything else, calling the port routines of Rewards,
	 * TrolleyFrontView, Hud, HeartMeter, HotelIntroductionPopupText and
	 * shopUpgradableUnitCustomControl along the way. Each field is replaced by a value derived
	 * from its current one, so this must run after SCREEN_WIDTH and SCREEN_HEIGHT are set, and a
	 * second call would rescale already-ported values.
	 */
	public static void port() {
		
	  	 System.out.println(" Scre nWeidth : "+SCREEN_WIDTH+" screen height : "+SCREEN_HEIGHT +" resize % : "+Resources.resizePercent);
		
		// Example: a 1920x1080 screen gives xScale = (1920 - 1422) * 100 / 1422, about 35.02, and
		// yScale = (1080 - 960) * 100 / 960 = 12.5, while a screen equal to the base gives 0 for
		// both. The float literals make the division floating-point, so the fraction is kept.
		xScale = (SCREEN_WIDTH - 1422 ) * 100.0F / 1422.0F  ;
		yScale = (SCREEN_HEIGHT - 960) * 100.0F / 960.0F ;
		
		// Each HOTELS_POSITION row holds x, y, width and height; x and width take the horizontal
		// percentage and y and height the vertical one, so the rectangles stretch differently on
		// each axis when the screen's proportions differ from 1422x960. Every row needs at least
		// four entries.
		for (int i = 0; i < HOTELS_POSITION.length; i++) {
		
			HOTELS_POSITION[i][0] = Util.getScaleValue( HOTELS_POSITION[i][0], xScale);
			HOTELS_POSITION[i][1] = Util.getScaleValue( HOTELS_POSITION[i][1], yScale);
			HOTELS_POSITION[i][2] = Util.getScaleValue( HOTELS_POSITION[i][2], xScale);
			HOTELS_POSITION[i][3] = Util.getScaleValue( HOTELS_POSITION[i][3], yScale);
		}
		
		xmasSpecialTag_X = Util.getScaleValue( xmasSpecialTag_X, xScale);
		xmasSpecialTag_Y = Util.getScaleValue( xmasSpecialTag_Y, yScale);
	
		// Second pass against 1280x800: for 1920x1080 this gives xScale = 640 * 100 / 1280 = 50
		// and yScale = 280 * 100 / 800 = 35. Every scaling step after this point, and every port
		// routine called from here on, runs while the fields hold these percentages.
		xScale = (SCREEN_WIDTH - 1280 ) * 100.0F / 1280.0F  ;
		yScale = (SCREEN_HEIGHT - 800) * 100.0F / 800.0F ;
		
		// Only the first two entries of couchPostion are rescaled, x horizontally and y
		// vertically.
		GameConstantPosition.couchPostion[0] = Util.getScaleValue( GameConstantPosition.couchPostion[0], xScale);
		GameConstantPosition.couchPostion[1] = Util.getScaleValue( GameConstantPosition.couchPostion[1], yScale);
		
		// Rewards and TrolleyFrontView are ported after the 1280x800 percentages are set but
		// before the lres override below, so yScale is still the true vertical percentage here.
		Rewards.Getport();
		
		TrolleyFrontView.port();
		
		EFFECT_PLAY_TIME = Util.getScaleValue( EFFECT_PLAY_TIME , yScale);
		
		
		// Width and height both use yScale, keeping each container's proportion; these run before
		// the lres override.
		COMBO_MENU_CONTAINER_WIDTH_1 = Util.getScaleValue( COMBO_MENU_CONTAINER_WIDTH_1 , yScale);
		COMBO_MENU_CONTAINER_HEIGHT_1 = Util.getScaleValue( COMBO_MENU_CONTAINER_HEIGHT_1 , yScale);
		
		COMBO_MENU_CONTAINER_WIDTH_5 = Util.getScaleValue( COMBO_MENU_CONTAINER_WIDTH_5 , yScale);
		COMBO_MENU_CONTAINER_HEIGHT_5 = Util.getScaleValue( COMBO_MENU_CONTAINER_HEIGHT_5 , yScale);
		
		
		// On the lres resource directory the vertical percentage is replaced by the horizontal
		// one, so every later use of yScale in this method, and in the routines it calls
		// afterwards, scales by width; at 1920x1080 yScale changes from 35 to 50. Values scaled
		// above this line keep the original vertical percentage.
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
			yScale = xScale; 
		}
	
		// Hud.port() runs after the lres override, unlike Rewards and TrolleyFrontView above.
		Hud.port();
		
		 INFO_WIDTH = Util.getScaleValue( INFO_WIDTH , yScale);
		
		
		
		 HeartMeter.portPercent();
		 
		 
		 // Rescales every entry of the engine's shared touchFeedbackRadius array in place; an
		 // empty array leaves the loop with nothing to do.
		 for (int i = 0; i < ResortTycoonEngine.touchFeedbackRadius.length; i++) {
			 ResortTycoonEngine.touchFeedbackRadius[i] = Util.getScaleValue(ResortTycoonEngine.touchFeedbackRadius[i], yScale);
		}
		 /*********************************************** font size *************************************/
		
		 if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
			 // On lres these five font sizes are set to fixed values rather than scaled ones,
			 // overriding their initializers; no other step in this method changes a font size.
			 HUD_NUMBER_FONT_SIZE = 30;
			 HEADLINE_FONT_SIZE = 36;
			 MENU_FONT_ARIAL_SIZE = 45;
			 SMALL_FONT_SIZE = 26;
			 EVENT_CLICK_FONT_SIZE = 30;
			 
			 
		 }
		
		 
		SMALL_PADDING = Util.getScaleValue(SMALL_PADDING, yScale);	
		 
	
		WASHING_MACHINE_PADDING = Util.getScaleValue(WASHING_MACHINE_PADDING, yScale);	
		// These two are scaled on separate axes, while QUEST_PADDING and the paddings, drag
		// threshold and progress bar radius below all use yScale.
		_X = Util.getScaleValue( _X, xScale);
		_Y = Util.getScaleValue( _Y, yScale);
		QUEST_PADDING = Util.getScaleValue( QUEST_PADDING, yScale);
		ADDITIONAL_Y_PADDING = Util.getScaleValue( ADDITIONAL_Y_PADDING, yScale);
		DRAG_DIFF = Util.getScaleValue( DRAG_DIFF, yScale);
		PROGRESSBAR_RADIUS = Util.getScaleValue( PROGRESSBAR_RADIUS, yScale);
		// A field of PowerUps, rescaled here like the local fields, so each call to this method
		// rescales it again from its current value.
		PowerUps.LINEWALKER_SPEED = Util.getScaleValue(PowerUps.LINEWALKER_SPEED, yScale);
		// PADDING is scaled horizontally, whereas PADDING1 further down is scaled vertically.
		PADDING = Util.getScaleValue( PADDING, xScale);
		
		/****************************************************************************** Splash ***************************************/
		TOUCH_FEEDBACK_CIRCLE_RADIUS = Util.getScaleValue( TOUCH_FEEDBACK_CIRCLE_RADIUS, yScale);
		SPLASH_LOGO_Y_POSITION = Util.getScaleValue( SPLASH_LOGO_Y_POSITION, yScale);
		MENU_CHARACTOR_PADDING = Util.getScaleValue( MENU_CHARACTOR_PADDING, yScale);
		
		EFFECT_MAX_DISTANCE = Util.getScaleValue( EFFECT_MAX_DISTANCE, yScale);
		COIN_MOVE_SPPED = Util.getScaleValue( COIN_MOVE_SPPED, yScale);
		// The only speed in this method scaled by xScale; coin, hero, customer, elevator and
		// PowerUps speeds use yScale.
		TRUCK_MOVING_SPEED = Util.getScaleValue( TRUCK_MOVING_SPEED, xScale);
		
		HERO_WALK_SPEED = Util.getScaleValue( HERO_WALK_SPEED, yScale);
		CUSTOMER_WALK_SPEED = Util.getScaleValue( CUSTOMER_WALK_SPEED, yScale);
		CUSTOMER_WALK_SPEED_1 = Util.getScaleValue( CUSTOMER_WALK_SPEED_1, yScale);
		CHARACTOR_DIFF = Util.getScaleValue( CHARACTOR_DIFF, yScale);
		DOTS_MAX_RANGE = Util.getScaleValue( DOTS_MAX_RANGE, yScale);
		CIRCLE_MAX_RANGE = Util.getScaleValue( CIRCLE_MAX_RANGE, yScale);
		PARTICLE_PADDING = Util.getScaleValue( PARTICLE_PADDING, yScale);
		POP_UP_PADDING = Util.getScaleValue( POP_UP_PADDING, yScale);
		POP_UP_WIDTH = Util.getScaleValue( POP_UP_WIDTH, yScale);
		ELEVATOR_SPEED = Util.getScaleValue( ELEVATOR_SPEED, yScale);
		PADDING1 = Util.getScaleValue( PADDING1, yScale);
		 
		
		
		

		
		HotelIntroductionPopupText.portPercent();
		
		// Hero's shadow width is scaled by yScale, which on lres equals xScale at this point.
		Hero.SHADOW_WIDTH   = Util.getScaleValue( Hero.SHADOW_WIDTH, yScale);
		shopUpgradableUnitCustomControl.portPercent();
		 

		
		// The luggage origin takes the horizontal percentage for x and the vertical one for y.
		CustomerLuggage.ORIGIN_X = Util.getScaleValue(CustomerLuggage.ORIGIN_X, xScale);
				
		Util.equalsIgnoreCase(Resources.getResDirectory(), "lres");
		CustomerLuggage.ORIGIN_Y = Util.getScaleValue(CustomerLuggage.ORIGIN_Y, yScale);
		
		// Scaled first and then capped at 5 a few lines below, so stroke width stops growing on
		// large screens while smaller results are kept as computed.
		STROKE_WIDTH = Util.getScaleValue(STROKE_WIDTH, yScale);
		
		STARTER_COMBO_PACK_WIDTH = Util.getScaleValue(STARTER_COMBO_PACK_WIDTH, yScale);
		STARTER_COMBO_PACK_HEIGHT = Util.getScaleValue(STARTER_COMBO_PACK_HEIGHT, yScale);
		
		COMBO_PACK_CIRCLE_RADIUS = Util.getScaleValue(COMBO_PACK_CIRCLE_RADIUS, yScale);
		
		
		if(STROKE_WIDTH > 5){
			STROKE_WIDTH = 5;
		}
		
		
		ROUN_RECT_LARGE = Util.getScaleValue(ROUN_RECT_LARGE, yScale);
		
		// Capped at 12 after scaling, while ROUN_RECT_LARGE has no cap, so on large enough screens
		// the large radius exceeds the cap of the small one.
		ROUN_RECT = Util.getScaleValue(ROUN_RECT, yScale);
		if(ROUN_RECT > 12){
			ROUN_RECT = 12;
		}
		
	}
	
	/**
	 * Rescales map-object positions against the size of the map background image, which must
	 * already be loaded because its height and width are read directly. It sets DIFF_IN_Y first so
	 * getChangeY() adds 80, computes the master scales against 1422x960, ports SwimmingPool,
	 * applies the lres override, ports BellyDancer and GameConstantPosition, rescales the closed
	 * board position and finally calls mapXY.load().
	 */
	public static void portObjects(){

		DIFF_IN_Y = 80;

		// Example: a 2133x1440 background gives master_X_Scale = (2133 - 1422) * 100 / 1422 = 50
		// and master_Y_Scale = (1440 - 960) * 100 / 960 = 50; a background of exactly 1422x960
		// gives 0 for both.
		master_Y_Scale = (Map.getBGImage().getHeight() - 960) * 100.0F / 960  ;
		master_X_Scale = (Map.getBGImage().getWidth() - 1422) * 100.0F / 1422;
		System.out.println("getHeight() "+Map.getBGImage().getHeight()+" getWeidth() :: "+Map.getBGImage().getWidth());

		// SwimmingPool.port() runs before the lres override and BellyDancer.port() after it, so
		// only BellyDancer.port() runs while master_Y_Scale equals master_X_Scale on lres.
		SwimmingPool.port();
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")){
			master_Y_Scale = master_X_Scale;
		}
		BellyDancer.port();
		
		
		// GameConstantPosition.portObjects() is called before GameConstantPosition.port(), and
		// both run after the master scales are final.
		GameConstantPosition.portObjects();
		GameConstantPosition.port();

		// The board's y is first shifted by DIFF_IN_Y (690 + 80 = 770 on a first call) and then
		// scaled by master_Y_Scale; x is scaled with no shift. Both fields are overwritten, so
		// calling this method again would shift and scale the already-ported values.
		CLOSED_BOARD_Y  = Util.getScaleValue(getChangeY(CLOSED_BOARD_Y), Constants.master_Y_Scale);
		CLOSED_BOARD_X = Util.getScaleValue( CLOSED_BOARD_X, master_X_Scale);
		
		// Called last, once every scale and position above is in place.
		Constants.mapXY.load();
	}
	
	/**
	 * Adds DIFF_IN_Y, which is 0 until portObjects() sets it to 80; getChangeY(690) therefore
	 * returns 690 before that call and 770 after it.
	 */
	public static int getChangeY(int y) {
		return y + DIFF_IN_Y;
	}

	/**
	 * Returns the speed-boost price, reduced when IAPConstants.IS_BOOSTER_PRICE_REDUCED is set.
	 * Multiplying before dividing keeps integer precision: with a price of 50 and a percentage of
	 * 70 it returns 50 * 70 / 100 = 35, and with 33 it returns 1650 / 100 = 16, the fraction being
	 * dropped.
	 */
	public static int getSPEEDBOOST_POWER_PRICE() {
		if(IAPConstants.IS_BOOSTER_PRICE_REDUCED){
			return SPEEDBOOST_POWER_PRICE*IAPConstants.BOSSTER_PRICE_PERCENTAGE/100; 
		}else{
			return SPEEDBOOST_POWER_PRICE; 
		}
	}
	
	
	  /**
	   * Blocks the calling thread for half a second. If the sleep is interrupted, the stack trace
	   * is printed and the method returns early without rethrowing; Thread.sleep clears the
	   * thread's interrupted flag when it throws, so callers cannot see the interruption
	   * afterwards.
	   */
	  public static void waitGameAtExit()
		{
			try
			{
				Thread.sleep(500);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	   
	   
}
