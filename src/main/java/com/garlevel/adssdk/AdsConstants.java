/*
 * Holds shared settings for the ad, alert and reward code: alarm intervals in int milliseconds,
 * reward amounts, alert texts, and ad, analytics and leaderboard identifiers. Fields marked final
 * are compile-time constants. The plain static fields (alert and sound switches, ad timings,
 * Tapjoy and Unity values) can be reassigned at runtime, and every reader then sees the new value.
 */
package com.garlevel.adssdk;

public class AdsConstants {


    //important to set alterson or not
    public static boolean DEFAULT_ALERT_ON = true;


    public static final boolean CONSIDER_REWARDS_IN_ALERTS = true;
    public static final int MAX_TIME_OUT_CANCALABLE = 12 * 1000;//12 sec
    /**
     * Computed in int arithmetic: 1000*60*60*24 is 86,400,000. Int milliseconds top out near 24.8
     * days, so a longer interval written this way would overflow to a negative number.
     */
    public static final int FIRST_TIME_ALARM_DIFFRENCE = 1000 * 60 * 60 * 24;
    //    SECOND ALARM TRIGGERED AFTER 3 DAYS
    public static final int SECOND_ALARM_TIME_DIFFRENCE = 1000 * 60 * 60 * 24 * 3;
    //    // 3RD AND FURTHER ALARAMS TRIGGERED AFTER EVERY 5 DAYS
    public static final int THIRD_ALARM_TIME_DIFFRENCE = 1000 * 60 * 60 * 24 * 5;
    /**
     * 2400 * 250 evaluates to 600,000.
     */
    public static final int EXTRA_TIME_ON_FIRST = (2400) * 250;
    /**
     * Five messages. The array reference is final, but its elements can still be replaced by any
     * code that holds it.
     */
    public static final String[] NON_REWARD_BASED_ALERTS_TEXT = {
            "Hey, the customers are waiting " +
                    "to check-in.",
            "The resort is flooding with " +
                    "customers, come back to " +
                    "attend them.",

            "There are VIPs in the resort " +
                    "waiting for you, hurry!",

            "We need your help at the " +
                    "resort, please come back.",

            "Customers love your resort, " +
                    "they are waiting for you."};

    /**
     * Separate sound switches for the first alert and for later alerts; both are mutable and start
     * as true.
     */
    public static boolean PLAY_SOUND_ON_1ST_ALERT = true;
    public static boolean PLAY_SOUND_ON_XST_ALERT = true;

    public static final String IN_APP_PURCHASE_PUBLIC_KEY = "YOUR_IN_APP_PURCHASE_PUBLIC_KEY";

    public static final int FACEBOOK_LIKE_COINS = 50;
    public static final int GEMS_FOR_FB_SHARE = 100;
    public static final int GEMS_FOR_GOOGLE_SIGN_IN = 50;
    public static final String LEADER_BOARD_APP_KEY = "YOUR_LEADERBOARD_ID";

    public static final String ADMOB_BANER_KEY = "YOUR_ADMOB_BANNER_AD_UNIT_ID";//banner
    public static final String ADMOB_FULLSCREEN_MEDIATION_ID = "YOUR_ADMOB_FULLSCREEN_MEDIATION_AD_UNIT_ID";//mediation
    public static final String ADMOB_FULLSCREEN_TRIGGERED_ID = "YOUR_ADMOB_FULLSCREEN_TRIGGERED_AD_UNIT_ID";
    public static final String VANGULE_APP_ID = "YOUR_VUNGLE_APP_ID";

    public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";

    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    public static final String MOPUB_ID = "YOUR_MOPUB_AD_UNIT_ID";

    public static final String AD_COLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
    public static final String AD_COLONY_NON_REWARDED_ZONE_ID = "YOUR_ADCOLONY_NON_REWARDED_ZONE_ID";
    public static final String AD_COLONY_REWARDED_ZONE_ID = "YOUR_ADCOLONY_REWARDED_ZONE_ID";
    /**
     * Unlike the alarm intervals, these three timings are not final and can be changed while the
     * app runs.
     */
    public static int MIDDLE_AD_TIME_DELAY = 20000;
    public static int VIDEO_ADS_TIMING_ON_EXIT = 300000;
    public static int VIDEO_ADS_TIMING_GENERAL = 600000;

    public static final String admob_mediation_id = "YOUR_ADMOB_MEDIATION_AD_UNIT_ID";

    public static final String LEADER_BOARD_APP_KEY_FOR_MAX_PROFT = "YOUR_MAX_PROFIT_LEADERBOARD_ID";
    public static String TapJoyId = "YOUR_TAPJOY_SDK_KEY";
    public static String TapJoyOfferWall = "ResortTycoonPlacement";
    public static String unity_game_id = "YOUR_UNITY_GAME_ID";

    public static final String CURRENCY_NAME = "Gems";

}
