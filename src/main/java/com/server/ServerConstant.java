/*
 * Process-wide mutable settings and state live here as public static fields, with no
 * synchronization. They include storage record keys, sync and reconnect counters, one shared
 * UserProfile, country data, leaderboard ordering strings and multiplayer version numbers.
 */
package com.server;

public class ServerConstant {

	public static final String SAVE_STORAGE_KEY = "KS_STORAGE_KEY";
	
	
	
	/** SERVER CALL DATA */
	public static final String USER_PROFILE_RMS = "RT_NEW_userProfileRms";	
	public static boolean FOUND_OLD_SAVE_DATA = false;
	
	
	//refresh icon stuff
	public static boolean show_sync_icon =false;
	
	
	
	public static int user_id_found = -1;
	public static int delete_user_id = -1;
	
	/** USER PROFILE */
	public static UserProfile USER_PROFILE = new UserProfile();	
	
	public static String COUNTRY_NAME="";
	public static String COUNTRY_CODE="";
	
	public static boolean IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = false;
	public static int TOP =0;
	public static int HIGH = 2;
	public static int LOW = 2;
	public static long SERVER_TIME = -1; 
	
	
	public static int WORLD_CUP_INDEX ;
	public static int CHALLENGES_INDEX ;
	public static int user_runs = 0;
	
	public static int RECONNECT_COUNT = 0;
	public static int MAX_RECONNECT_COUNT = 3;
	public static int global_Version = 0;
	

	public static String LB_ORDER = "replace";
	public static String ORDER = "asce";
	public static boolean WIN_SCREEN_SAVE_DATA =false;
	
	public static String oldGoogleID = "", oldDeviceID = "", oldGame_XP="0";
	public static boolean DELETE_ALL_DATA = false;
	
	
	public static int CURRENT_MULTIPLAYER_VERSION = 2;
	public static int SERVER_MULTIPLAYER_VERSION = 1;
	public static boolean paintDataInformation=false;
	public static boolean SERVER_MAINTAINCE = false;
	
	
	public static boolean isWIN= false;
	public static boolean isDraw = false;
	/**
	 * The base comes from the system property resorttycoon.server, or the literal default when
	 * that property is unset, and the fixed zip path is appended to it.
	 */
	public static String UrlFor_Amazon_ = System.getProperty("resorttycoon.server", "https://assets.example") + "/AssetBundles/RestortTycoon/Egypt_xres.zip";
}
