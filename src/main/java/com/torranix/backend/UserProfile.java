/*
 * Keeps the player's account profile and moves it between three forms: the server's JSON reply, a
 * compressed local record, and key/value lists for POST requests. populate takes on the server's
 * attributes and wallet only when the server's version number is at least the local one; otherwise
 * it pushes the local profile to the server. saveRms and saveRmsAtFirstTime write a fixed-order
 * list of strings that loadDataFromByteArray reads back in the same order. Several values are also
 * copied into static game state on ResortTycoonCanvas, ResortTycoonActivity, Constants and
 * GameActivity, so loading or populating changes the running game, not only this object. The
 * credit/debit builders need setServerGemsCoinsVariables first, and the save-storage builder sends
 * the checksum computed by the last save.
 */
package com.torranix.backend;

import android.util.Log;

import com.garlevel.miniframework.Util;
import com.garlevel.resorttycoon.CompressionUtils;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.zip.DataFormatException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable profile whose string fields serve as both the wire format and the storage format; coins,
 * gems, XP and similar numbers are held as decimal text and parsed only where arithmetic or game
 * state needs them.
 */
public class UserProfile {

	
	/**
	 * Values for userLoginMode, set by initAtCreateGuest and the resetAllIdsAt* methods.
	 */
	public static String GUEST_MODE_STRING = "guest";
	public static String FB_MODE_STRING = "fb";
	public static String GOOGLE_MODE_STRING = "google";
	
	/**
	 * These double as JSON keys under "attribs" and as the values stored in userAttributeMode.
	 */
	public static String FB_ID_ATTRIBUTE_STRING = "fbid";
	public static String GOOGLE_ID_ATTRIBUTE_STRING = "googleid";
	public static String DEVICE_ID_ATTRIBUTE_STRING = "deviceid";
	
	/**
	 * Placeholder login id used until a guest, Google or Facebook id is assigned; isUserPresent
	 * tests against it.
	 */
	public static String USER_LOGIN_ID_BASIC_STRING = "firstlyOrGuest";
	public static String FIRST_NAME_ATTRIBUTE_STRING = "first_name";
	public static String LAST_NAME_ATTRIBUTE_STRING = "last_name";
	/**
	 * Keys read from the server's "attribs" object; the update builders send each one prefixed
	 * with "attrib:".
	 */
	private static String POPUP_TITLE_ATTRIBUTE_STRING = "popupTitle";
	private static String POPUP_TEXT_ATTRIBUTE_STRING = "popupText";
	public static String VERSION_ATTRIBUTE_STRING = "versionNo";
	public static String XP_LEVEL_ATTRIBUTE_STRING = "xpLevel";
	private static String CURRENT_XP_LEVEL_ATTRIBUTE_STRING = "currentXP";

	
	
	
	private static String XP_LEVEL_SLAB_ATTRIBUTE_STRING = "xp_level_slab";
	private static String LEVELS_UNLOCK_ATTRIBUTE_STRING = "levelsUnlock";
	private static String PURCHASE_COUNT_ATTRIBUTE_STRING = "purchaseCount";
	private static String PURCHASE_WORTH_ATTRIBUTE_STRING = "purchaseWorth";
	private static String ADS_ID_ATTRIBUTE_STRING = "adsId";
	private static String TROLLY_UPGRADE_ATTRIBUTE_STRING="trolly_upgrade";
	private static String REMOVE_ADS_ATTRIBUTE_STRING="remove_ads";
	
	
	
	/**
	 * Static, so one token is shared by every UserProfile; the instance method setAccessToken
	 * writes this shared value.
	 */
	private static String accessToken = "";

	/**
	 * Identity triple written together by the resetAllIdsAt* methods and saved first in every
	 * local record.
	 */
	private String userLoginMode = "";
	private String userLoginId = USER_LOGIN_ID_BASIC_STRING;
	private String userAttributeMode = "";
	
	private String first_name = "";
	private String last_name = "";
	private String fbid="";
	private String googleid="";
	private String deviceid = "";
	private String popupTitle = "";
	private String popupText = "";
	/**
	 * Passed to Integer.parseInt in populate, so these must hold plain integer text such as "3";
	 * text like "3.0" throws NumberFormatException.
	 */
	private String xpLevel = "0";	
	private String XP_LEVEL_SLAB = "0";	
	private String currentXP_Points = "0";
	
	private String trolly_upgrade = "0";
	/**
	 * Text read with Boolean.parseBoolean, so only "true" in any letter case turns the premium
	 * flag on.
	 */
	private String remove_ads = "false";
	
	/**
	 * Defaults to "1" here, but saveRmsAtFirstTime sets it to "0" before writing the first record.
	 */
	private String levelsUnlock = "1";
	private String purchaseCount = "0";
	private String purchaseWorth = "0";
	private String adsId = "xgs";
	
	
	
	/**
	 * Compared with the server's versionNo as a float in populate and raised by 0.1 in
	 * increaseVersionBeforeRmsSave.
	 */
	private String versionNo = "1.0";
	/**
	 * Starting balances until populate or setCoins/setGems replace them; saveRms writes these
	 * strings directly.
	 */
	private String coins = "800";
	private String gems = "5";
	
	// set when the server version is not older than the local one
	private boolean isVersionGreater = false;
	
	/**
	 * JSON text of otherGameData and its SHA-1 hex digest, both refreshed by
	 * getUserProfileOtherGameDataStrAndChecksumFromGame.
	 */
	private String userProfileOtherGameDataStr = "";
	private String checkSumStrForData = "";
	
	private UserProfileOtherData otherGameData = new UserProfileOtherData();

	/**
	 * Server balances, empty until setServerGemsCoinsVariables runs; the credit/debit builders
	 * parse them, so an empty value throws NumberFormatException.
	 */
	private String serverCoinsAmount = "";
	private String serverGemsAmount = "";
	
   
   public UserProfile() {		
   }
   
   /**
    * Stores the device id in first_name and leaves the deviceid field untouched, unlike
    * resetAllIdsAtGuest, which copies the guest id into deviceid.
    */
   public void initAtCreateGuest(String guestId, String myDeviceId) {
	   userLoginMode = GUEST_MODE_STRING;
	   userLoginId = guestId;
	   first_name = myDeviceId;
	   userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;
   }
   
   public void resetAllIdsAtGuest(String guestId) {
	   userLoginMode = GUEST_MODE_STRING;
	   userLoginId = guestId;
	   userAttributeMode = DEVICE_ID_ATTRIBUTE_STRING;
	   deviceid = guestId;
   }
   
   
   
   /**
    * Changes only the three identity fields; googleid and fbid keep whatever populate or their
    * setters last stored.
    */
   public void resetAllIdsAtGoogle(String googleIdStr) {
	   userLoginMode = GOOGLE_MODE_STRING;
	   userLoginId = googleIdStr;
	   userAttributeMode = GOOGLE_ID_ATTRIBUTE_STRING;
   }

   public void resetAllIdsAtFacebook(String fbIdStr) {
	   userLoginMode = FB_MODE_STRING;
	   userLoginId = fbIdStr;
	   userAttributeMode = FB_ID_ATTRIBUTE_STRING;
   }
   
   /**
    * True once any guest, Google or Facebook id has replaced the placeholder, including one
    * restored from the local record.
    */
   public boolean isUserPresent() {
	   return !userLoginId.equals(USER_LOGIN_ID_BASIC_STRING);
   }

   
	/**
	 * Decides whether the server or the device holds newer data. If the server is newer or equal,
	 * each attribute present in "attribs" overwrites its field, and several are pushed into static
	 * game state. If the device is newer, the canvas is asked to save locally and upload instead.
	 */
	public void populate(JSONObject user_profile) {
		
		
		
		try {
			JSONObject attribs_obj = user_profile.getJSONObject("attribs");

			// Reset first so a reply with no versionNo counts as older, which sends control to the
			// upload branch below.
			isVersionGreater = false;
			if (attribs_obj.has(UserProfile.VERSION_ATTRIBUTE_STRING)) {
				String vrsion = attribs_obj.getString(UserProfile.VERSION_ATTRIBUTE_STRING);
				System.out.println("torranix: UserPRofile-populate Server Version: " + vrsion);
				System.out.println("torranix: UserPRofile-populate Local Version: " + versionNo);
				// Example: server "1.3" and local "1.2" give 1.3 >= 1.2, so the server data is
				// taken; equal versions also take it. A non-numeric version throws
				// NumberFormatException, which the JSONException catch below does not handle.
				if((Float.parseFloat(vrsion)) >= (Float.parseFloat(versionNo))) {
					isVersionGreater = true;
				}
			}
			

			if (isVersionGreater) {
				String fname_obj = null;

				if (attribs_obj.has(UserProfile.FIRST_NAME_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.FIRST_NAME_ATTRIBUTE_STRING);
					System.out.println("torranix populate fname==" + fname_obj);
					if (fname_obj != null) {
						first_name = fname_obj;
					}
				}

				if (attribs_obj.has(UserProfile.LAST_NAME_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.LAST_NAME_ATTRIBUTE_STRING);
					System.out.println("torranix populate lname==" + fname_obj);
					if (fname_obj != null) {
						last_name = fname_obj;
					}
				}

				if (attribs_obj.has(UserProfile.FB_ID_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.FB_ID_ATTRIBUTE_STRING);
					System.out.println("torranix populate fbid==" + fname_obj);
					if (fname_obj != null)
						fbid = fname_obj;
				}

				if (attribs_obj.has(UserProfile.GOOGLE_ID_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.GOOGLE_ID_ATTRIBUTE_STRING);
					System.out.println("torranix populate googleid==" + fname_obj);
					// Also rejects the literal text "null", so a server that stores a missing id
					// as that word leaves the current googleid in place.
					if (fname_obj != null && !fname_obj.equalsIgnoreCase("null")) {
						googleid = fname_obj;
					} else {
						System.out.println("torranix populate googleid is null");
					}
				}

				if (attribs_obj.has(UserProfile.DEVICE_ID_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.DEVICE_ID_ATTRIBUTE_STRING);
					System.out.println("torranix populate deviceid==" + fname_obj);
					if (fname_obj != null)
						deviceid = fname_obj;
				}

				if (attribs_obj.has(UserProfile.POPUP_TITLE_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.POPUP_TITLE_ATTRIBUTE_STRING);
					System.out.println("torranix populate popupTitle==" + fname_obj);
					if (fname_obj != null)
						popupTitle = fname_obj;
				}

				if (attribs_obj.has(UserProfile.POPUP_TEXT_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.POPUP_TEXT_ATTRIBUTE_STRING);
					System.out.println("torranix populate popupText==" + fname_obj);
					if (fname_obj != null)
						popupText = fname_obj;
				}

				// Copying the server version makes local and server equal, so a later populate
				// with the same reply still takes this branch because the test is >=.
				if (attribs_obj.has(UserProfile.VERSION_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.VERSION_ATTRIBUTE_STRING);
					System.out.println("torranix populate version==" + fname_obj);
					if (fname_obj != null)
						versionNo = fname_obj;
				}

				if (attribs_obj.has(UserProfile.XP_LEVEL_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.XP_LEVEL_ATTRIBUTE_STRING);
					System.out.println("torranix populate xpLevel==" + fname_obj);
					if (fname_obj != null)
						xpLevel = fname_obj;
				}

				if (attribs_obj.has(UserProfile.CURRENT_XP_LEVEL_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.CURRENT_XP_LEVEL_ATTRIBUTE_STRING);
					System.out.println("torranix populate CurrentxpLevel==" + fname_obj);
					if (fname_obj != null)
						currentXP_Points = fname_obj;
					// Runs even when the value was null and then uses the previous
					// currentXP_Points; non-integer text throws NumberFormatException and leaves
					// populate.
					ResortTycoonCanvas.setCurrenXp(Integer
							.parseInt(currentXP_Points));
				}

				if (attribs_obj.has(UserProfile.XP_LEVEL_SLAB_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.XP_LEVEL_SLAB_ATTRIBUTE_STRING);
					System.out.println("torranix populate XP_SLAB:== " + fname_obj);
					if (fname_obj != null) {
						XP_LEVEL_SLAB = fname_obj;
					}

					// Parses the attribute text itself rather than the field, so the static slab
					// and XP_LEVEL_SLAB both follow the server value.
					Constants.XP_LEVEL_SLAB = Integer.parseInt(fname_obj);
				}
				
				if (attribs_obj.has(UserProfile.TROLLY_UPGRADE_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.TROLLY_UPGRADE_ATTRIBUTE_STRING);
					System.out.println("torranix populate TRollyUPdate==" + fname_obj);
					if (fname_obj != null)
						trolly_upgrade = fname_obj;
					
					
					ResortTycoonCanvas.setTrolleyUpgrade(Integer.parseInt(trolly_upgrade));
				}
				
		
				
				if (attribs_obj.has(UserProfile.REMOVE_ADS_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.REMOVE_ADS_ATTRIBUTE_STRING);
					System.out.println("torranix populate Remove Ads=="
							+ fname_obj);
					if (fname_obj != null) {
						remove_ads = fname_obj;
						try {
							// The premium flag follows the server string here; the inner catch
							// keeps a failure in this block from stopping the remaining
							// attributes.
							GameActivity.premiumVesion = Boolean
									.parseBoolean(remove_ads);
							System.out.println("REMOVEADS 7: "
									+ GameActivity.premiumVesion);
							System.out
									.println("REMOVEADS USER 5 UserPRofile.java: "
											+ ConstantsTorranix.USER_PROFILE
													.getRemove_ads());
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				
				if (attribs_obj.has(UserProfile.LEVELS_UNLOCK_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.LEVELS_UNLOCK_ATTRIBUTE_STRING);
					System.out.println("torranix populate levelUnlock==" + fname_obj);
					if (fname_obj != null)
						levelsUnlock = fname_obj;
				}

				if (attribs_obj.has(UserProfile.PURCHASE_COUNT_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.PURCHASE_COUNT_ATTRIBUTE_STRING);
					System.out.println("torranix populate purchase count==" + fname_obj);
					if (fname_obj != null)
						purchaseCount = fname_obj;
				}

				if (attribs_obj.has(UserProfile.PURCHASE_WORTH_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.PURCHASE_WORTH_ATTRIBUTE_STRING);
					System.out.println("torranix populate purchase worth==" + fname_obj);
					if (fname_obj != null)
						purchaseWorth = fname_obj;
				}

				if (attribs_obj.has(UserProfile.ADS_ID_ATTRIBUTE_STRING)) {
					fname_obj = attribs_obj.getString(UserProfile.ADS_ID_ATTRIBUTE_STRING);
					System.out.println("torranix populate purchase adsId==" + fname_obj);
					if (fname_obj != null)
						adsId = fname_obj;
				}
				
				
				
				// getJSONObject throws JSONException when "wallet" or "currencies" is absent, so
				// control jumps to the catch after all attributes above were already applied.
				JSONObject wallet_obj = user_profile.getJSONObject("wallet");
				if (wallet_obj != null) { 
					JSONObject currencies_obj = wallet_obj.getJSONObject("currencies");
					if (currencies_obj != null) {
						fname_obj = (currencies_obj.getString("gems"));
						if (fname_obj != null) {
							Float numData = Float.parseFloat(fname_obj);
							// Truncates through float, so "12.7" becomes "12" and "5" becomes "5".
							gems =numData.intValue()+"";
						}
					}
					
					
					currencies_obj = wallet_obj.getJSONObject("currencies");
					if (currencies_obj != null) {
						fname_obj = (currencies_obj.getString("coins"));

						if (fname_obj != null) {
							Float numData = Float.parseFloat(fname_obj);
							// Coins go through the canvas helper getpreciousVal, and its result is
							// stored as text.
							coins = "" + ResortTycoonCanvas.getpreciousVal(numData);
						}
					}
					
				}
				// Cleared here and again after the if/else and in the catch, so each normal or
				// JSONException exit leaves create_guest_state at -1.
				SocialImplementer.create_guest_state = -1;
			}

			else {
				
				// Upload branch: local data is at least as new, so nothing from the reply is
				// copied in.
				System.out.println("torranix: local data update LoginID: ================" + ConstantsTorranix.USER_PROFILE.getUserLoginId());
				System.out.println("torranix: local data update LoginMODE: ================" + ConstantsTorranix.USER_PROFILE.getUserLoginMode());
				
				// local data is newer, push it to the server
				ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
			}
			SocialImplementer.create_guest_state = -1;
			System.out.println("TEST_VALUE_GAMES_SERVER: " + gems + " coins: "
					+ coins);

		} catch (JSONException e) {
			SocialImplementer.create_guest_state = -1;
			e.printStackTrace();
		}
		
	}
	
	
	
	
	/**
	 * Returns the lowercase hex SHA-1 of the text, 40 characters long, or null if the digest or
	 * encoding fails; the null is then stored as the checksum.
	 */
	private String computeSHAHash(String password)
    {
        MessageDigest mdSha1 = null;
        String hash = null;
        
        try
        {
            mdSha1 = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 gives one byte per character, and characters above 255 become the
            // charset's replacement byte.
            byte[] dataBytes = password.getBytes("iso-8859-1");
            
            mdSha1.update(dataBytes, 0, dataBytes.length);
            byte[] mdbytes = mdSha1.digest();
            hash = convertToHex(mdbytes);
        }
        catch (Exception e1)
        {
        	e1.printStackTrace();
            Log.v("sha", "Error initializing SHA1 message digest");
        }
        return hash;
    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; example: byte 0xAF gives
     * "af", and byte -1 gives "ff" because the mask drops the sign bits.
     */
    private static String convertToHex(byte[] data) throws java.io.IOException 
    {

        
        StringBuffer sb = new StringBuffer();

        for(byte b : data) {
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            // The do-while runs exactly twice per byte: the first pass writes the high nibble,
            // then halfbyte switches to the low nibble for the second.
            do {
                sb.append(( (0 <= halfbyte) && (halfbyte <= 9) ) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        }

        return sb.toString();
    }

	public boolean isIsVersionGreater() {
		return isVersionGreater;
	}
	
	/**
	 * Parses server JSON into otherGameData, then has the canvas singleton refresh its current-day
	 * variable, so the canvas must already exist.
	 */
	public void setUserProfileOtherGameDataStrFromServer(String otherDataStr) {
		userProfileOtherGameDataStr = otherDataStr;
		
		otherGameData.readWholeJSONConvertIntoVector(userProfileOtherGameDataStr);
		ResortTycoonCanvas.getInstance().setFlurryCurrentDayVariable();
	}
	
	/**
	 * Must run before getKeyValuesForSaveStorageData so the sent checksum matches the sent
	 * "states" text; both save methods call it first.
	 */
	private void getUserProfileOtherGameDataStrAndChecksumFromGame() {
		userProfileOtherGameDataStr = otherGameData.wholeVectorIntoJSONString();
		
		checkSumStrForData = computeSHAHash(userProfileOtherGameDataStr);
		 
	}
	
	/**
	 * Sends only the name attributes and no secret key, unlike the update builders.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForCreateProfile() {
		String[] keys = new String[]{"attrib:"+FIRST_NAME_ATTRIBUTE_STRING, "attrib:"+LAST_NAME_ATTRIBUTE_STRING};
		String[] value = new String[]{first_name,last_name};
		
		return getKeyValuesForPostRequest(keys, value);
	}
	
	/**
	 * Keys and values are parallel arrays, so an entry added to one must go at the same index in
	 * the other; here both hold 16 entries, with fbid in the fourth slot.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileFB() {
		String[] keys = new String[]{"secret_key", "attrib:"+FIRST_NAME_ATTRIBUTE_STRING, "attrib:"+LAST_NAME_ATTRIBUTE_STRING, "attrib:"+FB_ID_ATTRIBUTE_STRING, "attrib:"+POPUP_TITLE_ATTRIBUTE_STRING, "attrib:"+POPUP_TEXT_ATTRIBUTE_STRING, "attrib:"+VERSION_ATTRIBUTE_STRING, "attrib:"+XP_LEVEL_ATTRIBUTE_STRING,							
		"attrib:"+LEVELS_UNLOCK_ATTRIBUTE_STRING, "attrib:"+PURCHASE_COUNT_ATTRIBUTE_STRING, "attrib:"+PURCHASE_WORTH_ATTRIBUTE_STRING, "attrib:"+ADS_ID_ATTRIBUTE_STRING, "attrib:"+CURRENT_XP_LEVEL_ATTRIBUTE_STRING, "attrib:"+TROLLY_UPGRADE_ATTRIBUTE_STRING, "attrib:"+REMOVE_ADS_ATTRIBUTE_STRING,"attrib:"+XP_LEVEL_SLAB_ATTRIBUTE_STRING};
		
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), first_name,last_name,fbid , popupTitle, popupText, versionNo, xpLevel,
		levelsUnlock,purchaseCount,purchaseWorth,adsId,currentXP_Points, trolly_upgrade, remove_ads,XP_LEVEL_SLAB};
		
		return getKeyValuesForPostRequest(keys, value);
	}
	
    /**
     * Same layout as the Facebook builder, with googleid in the fourth slot.
     */
    public ArrayList<KeyValuePair> getKeyValuesForUpdateProfileGoogle() {
    	String[] keys = new String[]{"secret_key", "attrib:"+FIRST_NAME_ATTRIBUTE_STRING, "attrib:"+LAST_NAME_ATTRIBUTE_STRING, "attrib:"+GOOGLE_ID_ATTRIBUTE_STRING, "attrib:"+POPUP_TITLE_ATTRIBUTE_STRING, "attrib:"+POPUP_TEXT_ATTRIBUTE_STRING, "attrib:"+VERSION_ATTRIBUTE_STRING, "attrib:"+XP_LEVEL_ATTRIBUTE_STRING,
		"attrib:"+LEVELS_UNLOCK_ATTRIBUTE_STRING, "attrib:"+PURCHASE_COUNT_ATTRIBUTE_STRING, "attrib:"+PURCHASE_WORTH_ATTRIBUTE_STRING, "attrib:"+ADS_ID_ATTRIBUTE_STRING, "attrib:"+CURRENT_XP_LEVEL_ATTRIBUTE_STRING, "attrib:"+TROLLY_UPGRADE_ATTRIBUTE_STRING, "attrib:"+REMOVE_ADS_ATTRIBUTE_STRING,"attrib:"+XP_LEVEL_SLAB_ATTRIBUTE_STRING};
		
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), first_name,last_name,googleid , popupTitle, popupText, versionNo, xpLevel,
		levelsUnlock,purchaseCount,purchaseWorth,adsId,currentXP_Points, trolly_upgrade, remove_ads,XP_LEVEL_SLAB};
		
		return getKeyValuesForPostRequest(keys, value);
	}
    
    /**
     * Guest variant with no id attribute, so both arrays hold 15 entries.
     */
    public ArrayList<KeyValuePair> getKeyValuesForUpdateProfile() {
		String[] keys = new String[]{"secret_key", "attrib:"+FIRST_NAME_ATTRIBUTE_STRING, "attrib:"+LAST_NAME_ATTRIBUTE_STRING, "attrib:"+POPUP_TITLE_ATTRIBUTE_STRING, "attrib:"+POPUP_TEXT_ATTRIBUTE_STRING, "attrib:"+VERSION_ATTRIBUTE_STRING, "attrib:"+XP_LEVEL_ATTRIBUTE_STRING,
		"attrib:"+LEVELS_UNLOCK_ATTRIBUTE_STRING, "attrib:"+PURCHASE_COUNT_ATTRIBUTE_STRING, "attrib:"+PURCHASE_WORTH_ATTRIBUTE_STRING, "attrib:"+ADS_ID_ATTRIBUTE_STRING, "attrib:"+CURRENT_XP_LEVEL_ATTRIBUTE_STRING, "attrib:"+TROLLY_UPGRADE_ATTRIBUTE_STRING, "attrib:"+REMOVE_ADS_ATTRIBUTE_STRING,"attrib:"+XP_LEVEL_SLAB_ATTRIBUTE_STRING};
		
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), first_name,last_name, popupTitle, popupText, versionNo, xpLevel,
		levelsUnlock,purchaseCount,purchaseWorth,adsId,currentXP_Points, trolly_upgrade, remove_ads,XP_LEVEL_SLAB};
		
		return getKeyValuesForPostRequest(keys, value);
	}

	/**
	 * The checksum label is fixed at "sha1" to match computeSHAHash; the values are those from the
	 * last save, not recomputed here.
	 */
	public ArrayList<KeyValuePair> getKeyValuesForSaveStorageData() {
		String[] keys = new String[]{"secret_key", "checksum_method", "checksum", "states"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), "sha1", checkSumStrForData, userProfileOtherGameDataStr};
		
		return getKeyValuesForPostRequest(keys, value);
	}
	
	public ArrayList<KeyValuePair> getKeyValuesForGuestUser() {
		String[] keys = new String[]{"secret_key"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey()};
		return getKeyValuesForPostRequest(keys, value);
	}

	/**
	 * Sends the shared static token with a fixed expiry value of "86400".
	 */
	public ArrayList<KeyValuePair> getKeyValuesForSetAccessToken() {
		String[] keys = new String[]{"secret_key", "token", "expires"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), accessToken, "86400"};
		return getKeyValuesForPostRequest(keys, value);
	}
	
	/**
	 * Local minus server, for use when checkIsCreditGems is true; example: local "12" and server
	 * "5" send "7".
	 */
	public ArrayList<KeyValuePair> getKeyValuesForCreditGems() {
		int amount = Integer.parseInt(gems) - Integer.parseInt(serverGemsAmount);
		String[] keys = new String[]{"secret_key", "gems"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), amount + ""};
		return getKeyValuesForPostRequest(keys, value);
	}
	
	/**
	 * Server minus local, so the amount stays positive when local is lower; example: server "9"
	 * and local "4" send "5".
	 */
	public ArrayList<KeyValuePair> getKeyValuesForDebitGems() {
		int amount = Integer.parseInt(serverGemsAmount) - Integer.parseInt(gems);
		String[] keys = new String[]{"secret_key", "gems"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), amount + ""};
		return getKeyValuesForPostRequest(keys, value);
	}
	
	public ArrayList<KeyValuePair> getKeyValuesForCreditCoins() {
		// Float arithmetic, so the text carries a decimal part, such as "50.0" for 850 local and
		// 800 server.
		float amount = Float.parseFloat(coins) - Float.parseFloat(serverCoinsAmount);
		String[] keys = new String[]{"secret_key", "coins"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), amount + ""};
		return getKeyValuesForPostRequest(keys, value);
	}
	
	
	public ArrayList<KeyValuePair> getKeyValuesForDebitCoins() {
		float amount =  Float.parseFloat(serverCoinsAmount) - Float.parseFloat(coins);
		String[] keys = new String[]{"secret_key", "coins"};
		String[] value = new String[]{SocialManager.getInstance().getAppSecretKey(), amount + ""};
		return getKeyValuesForPostRequest(keys, value);
	}
	
	/**
	 * Builds one pair per value index, so the key array must be at least as long as the value
	 * array or indexing throws.
	 */
	private ArrayList<KeyValuePair>  getKeyValuesForPostRequest(String[] key, String[] value) {
		ArrayList<KeyValuePair> keyValues = new ArrayList<KeyValuePair>();
		for(int i = 0; i < value.length; i++) {
			KeyValuePair pair = new KeyValuePair(key[i], value[i]);
			keyValues.add(pair);
		}
		
		return keyValues;
	}

	/**
	 * Builds the first local record for a new install: resets several profile fields, asks the
	 * game to load its default totals, then writes the same 23-string layout as saveRms but takes
	 * coins, gems, XP, slab, trolley and level from the game's static state.
	 */
	public void saveRmsAtFirstTime(){
		
		
		
		
		try {
			
			// for new users
			popupTitle = "";
			popupText ="";
			versionNo = "1.0";
			// Overwrites the field default of "1", so a new profile starts with "0".
			levelsUnlock = "0";
			purchaseCount = "0";
			purchaseWorth = "0";
			adsId = "";
			// Must run before the writes below, which read the totals these calls set.
			ResortTycoonActivity.loadGemsAndCoinsAtNoDataOnServer();
			ResortTycoonCanvas.loadTotalXPAtNoDataOnServer();
			
			
			// Fills userProfileOtherGameDataStr, which is written as the last string of the
			// record.
			getUserProfileOtherGameDataStrAndChecksumFromGame();
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Order is the record format: 11 identity and text fields, 7 game values, 4 profile
			// counters, then the other-data JSON; loadDataFromByteArray reads in exactly this
			// order.
			Util.writeString(bos, userLoginMode);
			Util.writeString(bos, userLoginId);
			Util.writeString(bos, userAttributeMode);
			Util.writeString(bos, first_name);
			Util.writeString(bos, last_name);
			Util.writeString(bos, fbid);
			Util.writeString(bos, googleid);
			Util.writeString(bos, deviceid);
			Util.writeString(bos, popupTitle);
			Util.writeString(bos, popupText);
			Util.writeString(bos, versionNo);
			Util.writeString(bos, "" + ResortTycoonActivity.getTotalIncome());		
			Util.writeString(bos, "" + ResortTycoonActivity.getTotalGems());
			System.out.println("TEST_VALUE_GAMES_LOCAL SAVE_RMS_1st: " + ResortTycoonActivity.getTotalGems()
					+ " coins: " + ResortTycoonActivity.getTotalIncome());
			
			Util.writeString(bos, "" + ResortTycoonCanvas.getCurrenXp());
			
			
			Util.writeString(bos, "" + Constants.XP_LEVEL_SLAB);
			Util.writeString(bos, "" + ResortTycoonCanvas.getTrolleyUpgrade());
			
			System.out.println("REMOVEADS: 4" +GameActivity.premiumVesion );
			Util.writeString(bos, "" + GameActivity.premiumVesion);
			
			Util.writeString(bos, "" + ResortTycoonCanvas.getTotalXpLevel());
			
			Util.writeString(bos, levelsUnlock);
			Util.writeString(bos, purchaseCount);
			Util.writeString(bos, purchaseWorth);
			Util.writeString(bos, adsId);
			Util.writeString(bos, userProfileOtherGameDataStr);

				// Stored compressed; the loaders fall back to reading raw bytes when decompression
				// throws DataFormatException.
				com.garlevel.util.Util.updateRecord(ConstantsTorranix.USER_PROFILE_RMS, CompressionUtils.compress(bos.toByteArray()));
				
			
			bos.close();
		} catch (Exception e) {
			System.out.println("TEST_VALUE_GAMES==================================");
			e.printStackTrace();
		}
	}
	
	/**
	 * After deletion, loadRms runs again, and if getRmsData then returns null it writes a fresh
	 * first-time record.
	 */
	public void deleteOrResetRms() {
		com.garlevel.util.Util.deleteRMS(ConstantsTorranix.USER_PROFILE_RMS);

		loadRms();
	}
	
	/**
	 * Raises the version before saving, so the saved record is newer than a server copy with the
	 * old number and populate uploads it.
	 */
	public void increaseVersionAndSaveRms() {
		increaseVersionBeforeRmsSave();
		saveRms("increaseVersionAndSaveRms userProfile");
	}
	
	private void increaseVersionBeforeRmsSave() {
		System.out.println("torranix increaseVersionAndSaveRms per: " + versionNo);
		// BigDecimal keeps the step exact: "1.0" becomes "1.1" and "1.9" becomes "2.0", with no
		// float drift such as 1.2000000476.
		BigDecimal per = new BigDecimal("0.1");
		BigDecimal version = new BigDecimal(versionNo);
		version = version.add(per);
		versionNo = version.toString();
		System.out.println("torranix increaseVersionAndSaveRms after: " + versionNo);

	}
	
	
	/**
	 * Writes the current field values in the same 23-string order as saveRmsAtFirstTime; the
	 * "from" text is used only in the log line.
	 */
	public void saveRms(String from){
		try {
			
			getUserProfileOtherGameDataStrAndChecksumFromGame();
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Util.writeString(bos, userLoginMode);
			Util.writeString(bos, userLoginId);
			Util.writeString(bos, userAttributeMode);
			Util.writeString(bos, first_name);
			Util.writeString(bos, last_name);
			Util.writeString(bos, fbid);
			Util.writeString(bos, googleid);
			Util.writeString(bos, deviceid);
			Util.writeString(bos, popupTitle);
			Util.writeString(bos, popupText);
			Util.writeString(bos, versionNo);
			// Unlike the first-time save, coins and gems come from this object's strings, so they
			// must be kept current before saving.
			Util.writeString(bos, coins);		
			Util.writeString(bos, gems);	
			
			
			
			Util.writeString(bos, currentXP_Points);
			Util.writeString(bos, XP_LEVEL_SLAB);
			Util.writeString(bos, trolly_upgrade);
			
			System.out.println("REMOVEADS USER 4 UserPRofil.java: " + GameActivity.premiumVesion);
			 // The premium flag is written from the static GameActivity value, not from
			 // remove_ads.
			 Util.writeString(bos, "" +GameActivity.premiumVesion);

			
			 Util.writeString(bos, xpLevel);
			
			
			Util.writeString(bos, levelsUnlock);
			Util.writeString(bos, purchaseCount);
			Util.writeString(bos, purchaseWorth);
			Util.writeString(bos, adsId);
			Util.writeString(bos, userProfileOtherGameDataStr);

				com.garlevel.util.Util.updateRecord(ConstantsTorranix.USER_PROFILE_RMS, CompressionUtils.compress(bos.toByteArray()));
				System.out.println("TEST_VALUE_GAMES stateIndex : "+ from );				
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Makes sure a record exists, then reads back only the first 11 identity and text fields,
	 * leaving coins, XP and other game state for loadRms.
	 */
	public void loadRMS_FIRST_TIME() {//for first time
		try {
			byte[] data = com.garlevel.util.Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS);
			if (data == null) {
				saveRmsAtFirstTime();
				System.out.println("TEST_VALUE_GAMES_LOCAL date @ loadRMS_FIRST_TIME: "); 
			}else {
				System.out.println(
						"GEMS: canvas-loadRms() USER_PROFILE_RMS");	
			}
			
			try {
			// Reads the record again rather than reusing data, so a record just written by
			// saveRmsAtFirstTime is the one decompressed.
			data = CompressionUtils.decompress(com.garlevel.util.Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS));
				
				if (data != null) {
					ByteArrayInputStream bis = new ByteArrayInputStream(data);
					
					userLoginMode = (Util.readString(bis));
					
					userLoginId = (Util.readString(bis));
					userAttributeMode = (Util.readString(bis));
					first_name = Util.readString(bis);
					last_name = Util.readString(bis);
					fbid = Util.readString(bis);
					googleid = Util.readString(bis);
					deviceid = Util.readString(bis);
					popupTitle = Util.readString(bis);
					popupText = Util.readString(bis);
					versionNo = Util.readString(bis);
					
					bis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (DataFormatException e) {
				e.printStackTrace();
				
				// stored data is not compressed, read it as is
				data = com.garlevel.util.Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS);
				
					// Same 11-field read as above, applied to the raw bytes.
					if (data != null) {
						
						ByteArrayInputStream bis = new ByteArrayInputStream(data);
						
						userLoginMode = (Util.readString(bis));
						
						userLoginId = (Util.readString(bis));
						userAttributeMode = (Util.readString(bis));
						first_name = Util.readString(bis);
						last_name = Util.readString(bis);
						fbid = Util.readString(bis);
						googleid = Util.readString(bis);
						deviceid = Util.readString(bis);
						popupTitle = Util.readString(bis);
						popupText = Util.readString(bis);
						versionNo = Util.readString(bis);
						
						bis.close();
					}
					
				
			}catch(Exception e){
				e.printStackTrace();
			}
				
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	
		
	}
	
	/**
	 * Full load: decompresses the record and restores every field and static value, or writes a
	 * first-time record when none exists.
	 */
	public void loadRms() {
		byte[] data = com.garlevel.util.Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS);

		if(data != null){
			System.out.println(
					"GEMS: canvas-loadRms() USER_PROFILE_RMS");
			try {
				data = CompressionUtils.decompress(data);
				loadDataFromByteArray(data);	
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (DataFormatException e1) {
				e1.printStackTrace();				
				// The data variable now holds the failed decompression's result, so the raw record
				// is fetched again before reading it uncompressed.
				data = com.garlevel.util.Util.getRmsData(ConstantsTorranix.USER_PROFILE_RMS);
				try {
					loadDataFromByteArray(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else {
			// With no stored record, the defaults are saved, and this object keeps its current
			// field values.
			saveRmsAtFirstTime();
			System.out.println("TEST_VALUE_GAMES_LOCAL date @ loadRms: "); 
		}
	}
	

	/**
	 * Reads the 23 strings in the order the save methods write them and routes numeric ones into
	 * static game state; a missing or malformed field throws to the caller.
	 */
	public void loadDataFromByteArray(byte[] data) throws Exception {
		if (data != null) {
			
			ByteArrayInputStream bis = new ByteArrayInputStream(data);
			
			userLoginMode = (Util.readString(bis));
			
			userLoginId = (Util.readString(bis));
			userAttributeMode = (Util.readString(bis));
			first_name = Util.readString(bis);
			last_name = Util.readString(bis);
			fbid = Util.readString(bis);
			googleid = Util.readString(bis);
			deviceid = Util.readString(bis);
			popupTitle = Util.readString(bis);
			popupText = Util.readString(bis);
			versionNo = Util.readString(bis);

			// Coins and gems go only to ResortTycoonActivity; the local gems below shadows the
			// field, so this.coins and this.gems keep their earlier values.
			Float coinsAmount = Float.parseFloat(Util
					.readString(bis));
			ResortTycoonActivity.setTotalIncome(coinsAmount);
			int gems = Integer.parseInt(Util.readString(bis));
			ResortTycoonActivity.setTotalGems(gems);
			int currentXP_LEVEL_XP= Integer.parseInt(Util.readString(bis));
			ResortTycoonCanvas.setCurrenXp(currentXP_LEVEL_XP);
			
			int currentXP_LEVEL_SLAB= Integer.parseInt(Util.readString(bis));
			Constants.XP_LEVEL_SLAB =currentXP_LEVEL_SLAB;
			
			int trolly_upgrade= Integer.parseInt(Util.readString(bis));
			ResortTycoonCanvas.setTrolleyUpgrade(trolly_upgrade);
			
			 // Overwrites the global premium flag from the record; remove_ads itself is not
			 // changed here.
			 GameActivity.premiumVesion = Boolean.parseBoolean(Util.readString(bis));
				System.out.println("REMOVEADS 6: "+ GameActivity.premiumVesion);
				
			int xp_level= Integer.parseInt(Util.readString(bis));
			ResortTycoonCanvas.setTotalXpLevel(xp_level);
			
			levelsUnlock = (Util.readString(bis));
			purchaseCount = (Util.readString(bis));
			purchaseWorth = (Util.readString(bis));
			adsId = (Util.readString(bis));
			
			userProfileOtherGameDataStr = Util.readString(bis);
			
			bis.close();
			
			// Parsing the other-data JSON last means every scalar field is set even if this call
			// fails.
			otherGameData.readWholeJSONConvertIntoVector(userProfileOtherGameDataStr);
			
		}
	}
	
	/**
	 * Must be called before the credit/debit builders, which parse these values.
	 */
	public void setServerGemsCoinsVariables(String sGems, String sCoins) {
		serverGemsAmount = sGems;
        serverCoinsAmount = sCoins;
	}
	
	/**
	 * True when local gems are at least the server's, which selects the credit builder; example:
	 * local 12 and server 5 give true, while local 4 and server 9 give false.
	 */
	public boolean checkIsCreditGems(String serverGems) {
		int currGems = Integer.parseInt(gems);
		int compareGems = Integer.parseInt(serverGems);
		
		if(currGems >= compareGems) {
			 return true;
		}
		
		return false;
	}
	
	/**
	 * Same test for coins using floats, so "800.0" and "800" compare equal and return true.
	 */
	public boolean checkIsCreditCoins(String serverCoins) {
		float currCoins = Float.parseFloat(coins);
		float compareCoins = Float.parseFloat(serverCoins);
		
		if(currCoins >= compareCoins) {
			 return true;
		}
		
		return false;
	}

    
	
	public void setUserLoginId(String value) {
		userLoginId = value;
	}
	
	public void setUserLoginMode(String value) {
		userLoginMode = value;
	}
	
	public String getFbid() {
		return fbid;
	}

	public void setFbid(String fbid) {
		this.fbid = fbid;
	}
	
	public String getUserLoginMode() {
		return userLoginMode;
	}

	public String getUserLoginId() {
		return userLoginId;
	}

	public void setfirstname(String name) {
		first_name = name;
	}

	public String get_first_name() {
		return first_name;
	}

	public String get_last_name() {
		return last_name;
	}

	public String getPopupTitle() {
		return popupTitle;
	}

	public void setPopupTitle(String winnerPopupTitle) {
		this.popupTitle = winnerPopupTitle;
	}

	public String getPopupText() {
		return popupText;
	}

	public void setPopupText(String winnerPopupText) {
		this.popupText = winnerPopupText;
	}
	
	public String getGoogleid() {
		return googleid;
	}

	public void setGoogleid(String googleid) {
		this.googleid = googleid;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
	
	/**
	 * Writes the static field, so the token changes for every instance.
	 */
	public void setAccessToken(String accessToken) {
		UserProfile.accessToken = accessToken;
	}

	public static String getAccessToken() {
		return accessToken;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public String getCoins() {
		return coins;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public void setXpLevel(String xpLevel) {
		this.xpLevel = xpLevel;
	}
	
	public String getXpLevel() {
		return xpLevel;
	}
	

	public String getTrolly_upgrade() {
		return trolly_upgrade;
	}

	public void setTrolly_upgrade(String trolly_upgrade) {
		this.trolly_upgrade = trolly_upgrade;
	}

	public String getRemove_ads() {
		return remove_ads;
	}

	public void setRemove_ads(String remove_ads) {
		this.remove_ads = remove_ads;
	}

	public String getXP_LEVEL_SLAB() {
		return XP_LEVEL_SLAB;
	}

	public void setXP_LEVEL_SLAB(String xP_LEVEL_SLAB) {
		XP_LEVEL_SLAB = xP_LEVEL_SLAB;
	}

	public String getCurrentXP_Points() {
		return currentXP_Points;
	}

	public void setCurrentXP_Points(String xpLevel) {
		this.currentXP_Points = xpLevel;
	}
	

	public String getGems() {
		return gems;
	}

	public void setGems(String gems) {
		this.gems = gems;
	}	
	
	public String getLevelsUnlock() {
		return levelsUnlock;
	}

	public void setLevelsUnlock(String levelsUnlock) {
		this.levelsUnlock = levelsUnlock;
	}

	public String getPurchaseCount() {
		return purchaseCount;
	}

	public void setPurchaseCount(String purchaseCount) {
		this.purchaseCount = purchaseCount;
	}

	public String getPurchaseWorth() {
		return purchaseWorth;
	}

	public void setPurchaseWorth(String purchaseWorth) {
		this.purchaseWorth = purchaseWorth;
	}

	public String getAdsId() {
		return adsId;
	}

	public void setAdsId(String adsId) {
		this.adsId = adsId;
	}

	public String getUserAttributeMode() {
		return userAttributeMode;
	}

	public void setUserAttributeMode(String userAttributeMode) {
		this.userAttributeMode = userAttributeMode;
	}
	
	public UserProfileOtherData getOtherGameData() {
		return otherGameData;
	}

	
}
