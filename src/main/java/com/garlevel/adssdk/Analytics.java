/*
 * Wraps game analytics behind a lazily created singleton and a set of static helpers. Simple
 * helpers such as FBLike, adShown or adClicked pass fixed event names into logEvent and
 * logEventWithData. The Firebase methods each check GameActivity.analytics_new_user first, build a
 * Bundle of coin, gems and xp, and send it through the Firebase Analytics object held by
 * GameActivity; any exception is printed and swallowed. The referrer source is kept in
 * GlobalStorage under a single key that saveSource writes and getSource reads.
 */
package com.garlevel.adssdk;

import android.content.Context;
import android.os.Bundle;

import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

import java.util.ArrayList;

public class Analytics extends CustomAnalytics {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static Analytics instance;
    public static boolean isUseFlurryEvent = true;

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logScreenSize(int screenWidth, int screenHeight) {
        // Sends the resolution as one string value, e.g. 1080 and 1920 become "1080x1920".
        logEventWithData("Resolution", "Res", screenWidth + "x" + screenHeight);
    }

    private void parseNLogEvent(String source) {
    }

    private void saveSource(String source) {
        // Writes under the same key that getSource reads, so a saved source replaces the "organic"
        // default.
        GlobalStorage.getInstance().addValue("Refferer_Appon", source);
    }

    public static String getSource() {
        // The stored value is cast to String, so a non-string under this key throws
        // ClassCastException; a missing value (null) falls back to "organic".
        String value = (String) GlobalStorage.getInstance().getValue("Refferer_Appon");
        return value == null ? "organic" : value;
    }

    /**
     * Treats arr_keys and arr_values as parallel lists. Returns true when some key equals
     * utm_source after trimming and ignoring case, and its value matches values the same way;
     * arr_values needs at least as many entries as arr_keys. Example: keys [" UTM_Source",
     * "medium"], values ["Google", "cpc"] and values "google" give true.
     */
    private boolean checkTheSource(ArrayList<String> arr_keys, ArrayList<String> arr_values, String values) {
        for (int i = 0; i < arr_keys.size(); i++) {
            if (arr_keys.get(i).trim().equalsIgnoreCase("utm_source")) {
                if (arr_values.get(i).trim().equalsIgnoreCase(values)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void endAnalytics(Context c) {
    }

    public void initAnalytics(Context c) {
    }

    public void initFlurry(Context context) {
    }

    public static void logEvent(String arg0) {
    }

    public static void addGoogleAnalyticsEvent(String string, String string2, String string3) {

    }

    public static void PurchasedVarificationEvent(String txt) {

    }

    public static void SignatureDifferentEvent(String txt) {

    }

    public static void FBLike() {
        logEvent("FB Like For 50 Gems");
    }

    public static void FBShear() {
        logEvent("FB Share For 100 Gems");
    }

    public void adShown() {
        logEvent("AdShown");
    }

    public void houseAdShown() {
        logEvent("HouseAdShow");
    }

    public void houseAdClicked() {
        logEvent("HouseAdClicked");
    }

    public void exitVideoAdsShown() {
        logEvent("ExitVideoAdsShown");
    }

    public void videoAdsShown() {
        logEvent("VideoAdsShown");
    }

    public void adClicked(int index) {
        // The index becomes a string by being appended to an empty string.
        logEventWithData("AdClicked", "AdNumber", "" + index);
    }

    public void leftAdInventryEmpty() {
        logEvent("EmptyInventry");
    }

    public void rewardedVideoAdShown() {
        logEvent("RewardedVideoAdShown");
    }

    public void rewardedVideoAdInventryLeft() {
        logEvent("RewardedVideoEmptyInventry");
    }

    public static void logEventWithData(String tittle, String key, String value) {

    }

    public static void logEventWithData(String tittle, String[] mArrKey, String[] mArrVal) {

    }

    public static void Unique_game_lauch() {
        // Only users flagged as new in GameActivity are sent to Firebase; everyone else gets just
        // a console line.
        if (GameActivity.analytics_new_user) {
            try {
                System.out.println("Analytics------------" + " unique_game_lauch");
                Bundle params = new Bundle();
                params.putString("ACTION", "GAME_OPEN");
                // If GameActivity.getInstance() or its analytics object is null, the resulting
                // NullPointerException is caught below and only printed.
                GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Unique_Game_Launch", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not unique_game_lauch");
        }
    }

    public static void Avatar_Select(String gender,int coin, int gems,int xp) {
        if (GameActivity.analytics_new_user) {
            System.out.println("Analytics------------" + " avatar_select");
            try {
                Bundle params = new Bundle();
                params.putInt("coin", coin);
                params.putInt("gems", gems);
                params.putInt("xp", xp);
                // Gender is added as a string alongside the three int counters.
                params.putString("gender", gender);
                GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Avatar_Select", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not avatar_select");
        }
    }

    public static void FTUE_MapUpgrade_Button_Pressed(int coin, int gems,int xp) {
        if (GameActivity.analytics_new_user) {
            System.out.println("Analytics------------" + " FTUE_MapUpgrade_Button_Pressed");
            try {
                Bundle params = new Bundle();
                params.putInt("coin", coin);
                params.putInt("gems", gems);
                params.putInt("xp", xp);
                GameActivity.getInstance().getmFirebaseAnalytics().logEvent("FTUE_MapUpgrade_Button_Pressed", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not FTUE_MapUpgrade_Button_Pressed");
        }
    }

    public static void FTUE_FOUNTAIN_ADDED(int coin, int gems, int xp) {
        if (GameActivity.analytics_new_user) {
            System.out.println("Analytics------------" + " FTUE_FOUNTAIN_ADDED");
            try {

                Bundle params = new Bundle();
                params.putInt("coin", coin);
                params.putInt("gems", gems);
                params.putInt("xp", xp);
                GameActivity.getInstance().getmFirebaseAnalytics().logEvent("FTUE_FOUNTAIN_ADDED", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not FTUE_FOUNTAIN_ADDED");
        }
    }

    public static void Location_Unlocked(int coin, int gems, int xp,int location) {
        if (GameActivity.analytics_new_user) {
            System.out.println("Analytics------------" + " Location_Unlocked");
            try {
                Bundle params = new Bundle();
                params.putInt("coin", coin);
                params.putInt("gems", gems);
                params.putInt("xp", xp);

                // Location codes 1 to 3 pick one of three event names; any other value builds the
                // bundle but sends nothing.
                if (location == 1) {
                    GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Location_2_Red_Unlocked", params);
                }else  if (location == 2) {
                    GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Location_3_Winter_Unlocked", params);
                }else if (location == 3) {
                    GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Location_4_Desert_Unlocked", params);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not Location_Unlocked");
        }
    }

    public static void Day_complete(int day, int coin, int gems, int xp) {
        if (GameActivity.analytics_new_user) {
            // Day and coin are joined with no separator, so day 5 with 120 coins prints
            // "Day_complete5120," followed by gems and xp.
            System.out.println("Analytics------------" + " Day_complete" + day + coin + "," + gems + "," + xp);
            try {

                Bundle params = new Bundle();
                // Logs the day before the one passed in, e.g. day 5 is sent as 4, while the
                // console line above prints the raw day.
                params.putInt("day", day - 1);
                params.putInt("coin", coin);
                params.putInt("gems", gems);
                params.putInt("xp", xp);
                GameActivity.getInstance().getmFirebaseAnalytics().logEvent("Day_Complete", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("Analytics------------" + " not Day_complete");
        }
    }
}
