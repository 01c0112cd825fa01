/*
 * Serves as the game's Android activity and the hub where platform callbacks meet game state. The
 * constructor stores a static instance for the rest of the game, and the static fields hold flags
 * and counters shared through static accessors. Settings flags and daily reward amounts go to two
 * byte records, which loadRMSData must read back in the same order saveRMS writes them. Billing
 * results arrive in itemPurchaseSuccess, which maps the SKU to an index and grants content; gem
 * grants go through currencyReceived, which adds any pending bonus and saves the profile. Google
 * sign-in, back presses, reward timers, activity results and permission results are routed here as
 * well.
 */
package com.garlevel.resorttycoon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.Analytics;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Util;
import com.facebook.FacebookSdk;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;
import com.server.ServerConstant;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class ResortTycoonActivity extends GameActivity {
	boolean quit = false;
	/**
	 * Holds the instance assigned by the constructor; getInstance returns it, so it is the most
	 * recently constructed activity.
	 */
	private static ResortTycoonActivity midlet;
	public final static int FULL_SCREN_ADD_DAY = 2;
	private static boolean isbonusLevelIntroduced;

	/**
	 * Event labels for the analytics helper; EXIT_PRESS is the event name that notifyDestroyed
	 * logs along with the session data.
	 */
	public static final String MAP_BACK_PRESS = "Map-Back Pressed";
	public static final String WIN_SCREEN_VIDEO_BUTTON = "V-Screen Video Button";
	public static final String WIN_SCREEN_HOME_BUTTON = "V-Screen Home Button";
	public static final String WIN_SCREEN_NEXT_BUTTON = "V-Screen Next Button";
	public static final String WIN_SCREEN_LEADERBOARD = "V-Screen Leaderboard";
	public static final String HOME_PLAY_BUTTON = "Home Play button Pressed";
	public static final String BOMUS_LEVEL_START = "Bonus Level Started";
	public static final String POPUP_PLAY_BUTTON = "Popup Play button Pressed";
	public static final String EXIT_PRESS = "Exit Pressed";
	public static final String PROFIT_BACK_PRESS = "Profit Back Pressed new";
	public static final String PROFIT_TAB_OPENDED = "Profit Tab opened";
	public static final String SHOP_OPENED = "Shop opened";
	public static final String QUEST_OPENDED = "Quest Opened";
	public static final String TROLLLEY_BOOSTER_UNLOCK = "Trollies Booster Used";
	public static final String LANGUAGE_SELECTED = "Language selected";
	public static final String ITEM_UPGRADED = "Item upgraded";
	public static final String AVATER_SELECTION = "Avatar selection";
	public static final String PERFECTION_REWARD = "Perfection rewarded";
	public static final String DAY_COMPLETE = "Day Completed";
	public static final String DAY_COMPLETE_PART_2 = "Day Completed Part 2";
	public static final String SPEED_BOOSTER_USED = "Speed Booster Used";
	public static final String GAME_STARTED = "Game started";
	public static final String SHOP_UNLOCKED = "Shop unlocked";
	public static final String PAUSE_QUIT = "Pause-Quit Pressed";
	public static final String HOME_BACK_PRESS = "Home-Back Pressed";
	/**
	 * Despite its name, this holds the launch time in milliseconds set in onCreate;
	 * notifyDestroyed subtracts it from the current time to get the session length.
	 */
	public static double gameDuration = 0;

	/**
	 * Indexes compared with getSKUIndex in itemPurchaseSuccess; they follow the order of
	 * initCatalog, where entry 0 is ad-free, 1 to 4 are gem packs, 5 is the trolley and 30 is the
	 * last limited offer pack. Ids 1 to 5 also select the profile purchase-worth increment in
	 * currencyReceived.
	 */
	public static final int PACK1_BUY_ITEM = 1;
	public static final int PACK2_BUY_ITEM = 2;
	public static final int PACK3_BUY_ITEM = 3;
	public static final int PACK4_BUY_ITEM = 4;
	public static final int TROLLY_UPGRADE_TIEM = 5;
	public static final int PACK_OF_FOUR_AVTARS = 6;
	public static final int COMPLETE_PACK = 7;
	public static final int THAI_BOY_PACK = 8;
	public static final int THAI_GIRL_PACK = 9;
	public static final int IND_BOY_PACK = 10;
	public static final int IND_GIRL_PACK = 11;
	public static final int GERMEN_BOY_PACK = 12;
	public static final int GERMEN_GIRL_PACK = 13;
	public static final int EGYPT_BOY_PACK = 14;
	public static final int EGYPT_GIRL_PACK = 15;
	public static final int BRAZIL_BOY_PACK = 16;
	public static final int PRIME_PACK = 17;
	public static final int COMBO_PACK = 18;
	public static final int starter_PACK_1 = 19;
	public static final int starter_PACK_2 = 20;
	public static final int starter_PACK_3 = 21;
	public static final int limitedOffer_pack_1_1 = 22;
	public static final int limitedOffer_pack_1_2 = 23;
	public static final int limitedOffer_pack_1_3 = 24;

	public static final int limitedOffer_pack_2_1 = 25;
	public static final int limitedOffer_pack_2_2 = 26;
	public static final int limitedOffer_pack_2_3 = 27;

	public static final int limitedOffer_pack_3_1 = 28;
	public static final int limitedOffer_pack_3_2 = 29;
	public static final int limitedOffer_pack_3_3 = 30;

	/**
	 * Price shown only in the trolley entry's description built by initCatalog.
	 */
	public static double trolleyUPgrade_Cost = 1.99;

	/**
	 * Index 0 is tested in its own if before the else-if chain in itemPurchaseSuccess, and is one
	 * of the indexes that do not call disbleStarterpack.
	 */
	public static final int ADD_FREE_ITEM = 0;

	public static final int VIDEO_ADD_COINS = 10;
	/**
	 * Record key for three boolean flags and the recommendation id, written by saveRMS and read by
	 * loadRMSData.
	 */
	private static String RMS_NAME = "restorant_main_game_info";
	private static boolean canShowFullScrrenAdd;

	/**
	 * Stays -1 until loadRMSData runs; that method sets it to 0 when no record exists, so -1 means
	 * nothing has been loaded yet.
	 */
	private static int recoomendationId = -1;
	/**
	 * GlobalStorage keys for locally held coin and gem totals, read by
	 * loadGemsAndCoinsAtNoDataOnServer and removed by resetIncome.
	 */
	private static String totalCoinsString = "totalCoinsString1";
	private static String totalGemsString = "totalGemsString1";
	/**
	 * Record key for the two daily reward amounts, stored apart from RMS_NAME.
	 */
	private static String dailRewrdsRMS = "dailyRewrdsRMS";
	/**
	 * Daily reward amounts, persisted to dailRewrdsRMS; resetIncome uses them as the new coin and
	 * gem balances.
	 */
	private static int dailyRewrdPrice_InCoins;
	private static int dailyRewrdPrice_InGems;

	public void pauseApp() {
	}

	/**
	 * If no instance exists yet, constructing one assigns midlet in the constructor, so the
	 * returned value is that new object.
	 */
	public static ResortTycoonActivity getInstance() {
		if (midlet == null) {
			new ResortTycoonActivity();
		}
		return midlet;
	}

	/**
	 * Each construction overwrites the shared static reference, so the newest activity is the one
	 * every static caller reaches.
	 */
	public ResortTycoonActivity() {
		midlet = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Recorded once at creation; the value is used later as the start of the session duration.
		gameDuration = System.currentTimeMillis();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * The steps run in order: notifyDestroyed logs the exit analytics, saveRMS writes both
	 * records, and only then is the process killed, so nothing placed after the kill would run.
	 */
	public void destroyApp(boolean unconditional) {
		super.notifyDestroyed();
		saveRMS();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void deleteSaveOverride_popup_window() {
		// Only the "isOverride" key is removed; no other stored value is touched.
		GlobalStorage.getInstance().remove("isOverride");

	}

	public static void getsaveOverride_popup_window() {
	}

	@Override
	public void onSignInSucceeded() {
		try {
			// Any exception from here to the end is caught by the outer catch, which also skips
			// the leaderboard, ad, popup and achievement steps that follow.
			final Player player = Games.Players.getCurrentPlayer(getGameHelper().getApiClient());
			System.out.println("torranix: ===Google onSignInSucceeded()" + player.getPlayerId());
			// The Google id is saved locally before any network call, so it persists even if the
			// server update fails.
			ServerConstant.USER_PROFILE.setGoogleid(player.getPlayerId());
			ServerConstant.USER_PROFILE.saveRms();
			// The server profile is updated only when a non-empty device id exists; otherwise the
			// method goes straight to the UI refresh steps below.
			if (ServerConstant.USER_PROFILE.getDeviceid() != null && ServerConstant.USER_PROFILE.getDeviceid().length() > 0) {
				// The first callback receives the server's JSON response and the second receives
				// the error; both run asynchronously, after the rest of this method has continued.
				RestHelper.getInst().updateProfile(new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject response, VolleyError error) {
						System.out.println("VOLLEY : update profile at onSignInSucceeded " + response.toString());
						try {

							// Only an error result with code 208 takes the old-data path: the
							// local profile loses its Google id and becomes "Guest", and the
							// reported user id and this player id are kept as old ids in
							// GlobalStorage.
							if (response.getString("Result").equalsIgnoreCase("Error") && response.getInt("Code") == 208) {

								ServerConstant.USER_PROFILE.setGoogleid("");
								ServerConstant.USER_PROFILE.setName("Guest");

								ServerConstant.user_id_found = response.getInt("User Id Found");
								// The numeric user id is turned into a string for storage; for
								// example, a found id of 4521 becomes "4521".
								ServerConstant.oldDeviceID = "" + ServerConstant.user_id_found;
								GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ServerConstant.oldDeviceID);
								ServerConstant.oldGoogleID = player.getPlayerId();
								GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", ServerConstant.oldGoogleID);

								// The second request runs only inside the code 208 branch, to
								// fetch the XP level of the older profile.
								RestHelper.getInst().getProfile(new NordeLioResponce() {
									@Override
									public void handleResponce(JSONObject response, VolleyError error) {
										System.out.println("VOLLEY: getProfile at midlet success: " + response.toString());
										try {
											if (response.getString("Result").equalsIgnoreCase("OK")) {
												// The XP level is read from the "Data" object as a
												// string and saved so that the old-data dialog or
												// later sync can use it.
												ServerConstant.oldGame_XP = response.getJSONObject("Data").getString("xpLevel");
												GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ServerConstant.oldGame_XP);

												ResortTycoonCanvas.getInstance();
												// 6 is the main menu canvas state
												if (ResortTycoonCanvas.getCanvasState() == 6) {
													// The dialog is posted through the activity handler
													// instead of being built inside the network
													// callback.
													getHandler().post(new Runnable() {
														public void run() {
															MainMenu.getInstance().show_Old_gameData_Dialog();
														}
													});
												} else {
													// Both branches set FOUND_OLD_SAVE_DATA, dismiss the
													// progress dialog and store the old ids; when the
													// engine state is 3 or 4, the code also leaves the
													// day-complete screen through onHomePressed.
													boolean isSaveEnough = (ResortTycoonEngine.getEngineState() != 4 && ResortTycoonEngine.getEngineState() != 3);
													if (isSaveEnough) {
														ServerConstant.FOUND_OLD_SAVE_DATA = true;
														if (GameActivity.getInstance().getPd().isShowing()) {
															GameActivity.getInstance().getPd().dismiss();
														}
														try {
															// Rewriting the old ids here repeats the values
															// stored earlier at the 208 response, so they are
															// current even if another path changed them in
															// between.
															GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", ServerConstant.oldGoogleID);
															ServerConstant.oldDeviceID = "" + ServerConstant.user_id_found;
															GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", ServerConstant.oldDeviceID);
															GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ServerConstant.oldGame_XP);

														} catch (Exception e) {
															e.printStackTrace();
														}
													} else {
														ServerConstant.FOUND_OLD_SAVE_DATA = true;
														if (GameActivity.getInstance().getPd().isShowing()) {
															GameActivity.getInstance().getPd().dismiss();
														}
														try {
															GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", ServerConstant.oldGoogleID);
															GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", ServerConstant.oldGame_XP);
														} catch (Exception e) {
															e.printStackTrace();
														}

														// Reached only when the engine state is 3 or 4, and
														// only after the old-data flag and ids are stored,
														// so the home screen sees them.
														DayCompleteClass.getInstance().onHomePressed();
													}
												}

											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								}, new NordeLioResponce() {
									@Override
									public void handleResponce(JSONObject response, VolleyError error) {
										System.out.println("VOLLEY: getProfile at midelt error: " + error);

									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}, new NordeLioResponce() {
					@Override
					public void handleResponce(JSONObject response, VolleyError error) {
						System.out.println("VOLLEY : update profile at onSignInSucceeded= " + error);

					}
				});
			}

			if (ResortTycoonCanvas.showLeaderBoard) {
				ResortTycoonCanvas.showLeaderBoard = false;
			}

			// Sign-in success enables the start ad on the canvas whether or not the server update
			// above ran.
			ResortTycoonCanvas.setCanShowStartAdd(true);

			// The reward popup is shown only on the first successful sign-in; setting the flag
			// right after stops later sign-ins from showing it again.
			if (!GooglePlayServicesMenu.getInstance().isSignInSuccesFull()) {
				GooglePlayServicesMenu.getInstance().showRewardPopup(false);
				GooglePlayServicesMenu.getInstance().setSignInSuccesFull(true);
			}
			// Only the screen that is open gets its sign-in button refreshed; state 15 refreshes
			// it only while the engine state is 4.
			if (ResortTycoonCanvas.getCanvasState() == 6) {
				MainMenu.getInstance().resetGooglePlaySignInButton();
				GooglePlayServicesMenu.getInstance().reset();
			} else if (ResortTycoonCanvas.getCanvasState() == 15) {
				if (ResortTycoonEngine.getEngineState() == 4) {
					DayCompleteClass.getInstance().resetGooglePlaySignInButton();
					GooglePlayServicesMenu.getInstance().reset();
				}
			}

			// Achievements are checked last, once the player is signed in.
			ResortTycoonCanvas.getInstance().checkForAllAchievemnt();
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void onSignInFailed() {

	}

	/**
	 * Two records are written, and loadRMSData must read each one in exactly this order: three
	 * booleans and a 4-byte int for RMS_NAME, then two 4-byte ints for the daily rewards.
	 */
	public void saveRMS() {
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeBoolean(stream, ResortTycoonCanvas.isHeroSelected);
			com.garlevel.miniframework.Util.writeBoolean(stream, isIsbonusLevelIntroduced());
			com.garlevel.miniframework.Util.writeBoolean(stream, canShowFullScrrenAdd);
			com.garlevel.miniframework.Util.writeInt(stream, recoomendationId, 4);
			Util.updateRecord(RMS_NAME, stream.toByteArray());
			stream.close();

			// The daily reward amounts are saved in their own record, so deleteRms can remove the
			// settings record without touching them.
			ByteArrayOutputStream streamReward = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeInt(streamReward, dailyRewrdPrice_InCoins, 4);
			com.garlevel.miniframework.Util.writeInt(streamReward, dailyRewrdPrice_InGems, 4);
			Util.updateRecord(dailRewrdsRMS, streamReward.toByteArray());
			streamReward.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each missing record falls back to its defaults on its own; an exception partway through
	 * leaves the fields read so far in place, and the two calls after the try still run.
	 */
	public void loadRMSData() {
		try {
			byte[] rmsData = Util.getRmsData(RMS_NAME);
			ByteArrayInputStream stream;

			if (rmsData == null) {
				// These defaults apply on first launch, when no record exists: no hero selected,
				// bonus level not introduced, full-screen ad off and recommendation id 0.
				ResortTycoonCanvas.isHeroSelected = false;
				setIsbonusLevelIntroduced(false);
				canShowFullScrrenAdd = false;
				recoomendationId = 0;

			} else {
				stream = new ByteArrayInputStream(rmsData);
				// The read order must mirror saveRMS; swapping any two reads would assign bytes to
				// the wrong field.
				ResortTycoonCanvas.isHeroSelected = com.garlevel.miniframework.Util.readBoolean(stream);
				setIsbonusLevelIntroduced(com.garlevel.miniframework.Util.readBoolean(stream));
				canShowFullScrrenAdd = com.garlevel.miniframework.Util.readBoolean(stream);
				recoomendationId = com.garlevel.miniframework.Util.readInt(stream, 4);
				stream.close();
			}

			byte[] rmsData1 = Util.getRmsData(dailRewrdsRMS);
			if (rmsData1 == null) {
				dailyRewrdPrice_InGems = 0;
				dailyRewrdPrice_InCoins = 0;
			} else {
				stream = new ByteArrayInputStream(rmsData1);
				dailyRewrdPrice_InCoins = com.garlevel.miniframework.Util.readInt(stream, 4);
				dailyRewrdPrice_InGems = com.garlevel.miniframework.Util.readInt(stream, 4);
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both calls are outside the try, so they run even when reading a record throws.
		getsaveOverride_popup_window();
		FacebookManager.getInstance().loadRms();
	}

	public void deleteRms() {
		// Only the settings record is deleted, and its three flags are reset in memory;
		// recoomendationId and the daily reward record are left as they are.
		Util.deleteRMS(RMS_NAME);
		ResortTycoonCanvas.isHeroSelected = false;
		setIsbonusLevelIntroduced(false);
		canShowFullScrrenAdd = false;
	}

	@Override
	public void itemPurchaseSuccess(String itemSku) {
		if (getSKUIndex(itemSku) == ADD_FREE_ITEM) {
			// The analytics purchase total goes up by a fixed amount per SKU branch: 10 here, 20
			// for pack 2, 40 for pack 3 and 99 for pack 4, prime and combo.
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			// Premium status is set in memory and also stored as the string "true" in
			// GlobalStorage, so it carries over to later launches.
			premiumVesion = true;
			GlobalStorage.getInstance().addValue("premium", "true");
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(ADD_FREE_ITEM);

			CurrencyShop.getInstance().removeAdsButton();
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "ADS", "AD_FREE");

		}

		if (getSKUIndex(itemSku) == 1) {
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "GEMS", "BUY " + CurrencyShop.gemsPack1 + " GEMS");
			CurrencyShop.getInstance().setPurchase(true);
			// The second argument is the pack id that currencyReceived uses to choose the profile
			// purchase-worth increment, 60 for pack 1.
			currencyReceived(CurrencyShop.gemsPack1, 1);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(1);
		} else if (getSKUIndex(itemSku) == 2) {

			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 20);
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "GEMS", "BUY " + CurrencyShop.gemsPack2 + " GEMS");
			CurrencyShop.getInstance().setPurchase(true);
			currencyReceived(CurrencyShop.gemsPack2, 2);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(2);
		} else if (getSKUIndex(itemSku) == 3) {

			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 40);
			CurrencyShop.getInstance().setPurchase(true);
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "GEMS", "BUY " + CurrencyShop.gemsPack3 + " GEMS");
			currencyReceived(CurrencyShop.gemsPack3, 3);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(3);
		} else if (getSKUIndex(itemSku) == 4) {

			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 99);

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "GEMS", "BUY " + CurrencyShop.gemsPack4 + " GEMS");
			CurrencyShop.getInstance().setPurchase(true);
			currencyReceived(CurrencyShop.gemsPack4, 4);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(4);
		} else if (getSKUIndex(itemSku) == 5) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "TROLLY", "BUY TROLLY ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			// The trolley purchase reloads the trolley at maximum capacity; the upgrade effect is
			// switched on whatever the menu state, while the state change to 1 happens only from
			// state 8.
			ResortTycoonCanvas.setTrolleyUpgrade(1);
			Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
			if (HotelPreview.getInstance().getUpgradeMenuState() == 8) {
				HotelPreview.getInstance().setState(1);
			}
			HotelPreview.getInstance().setPlayUpgradeEffect(true);

		} else if (getSKUIndex(itemSku) == 6) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "BUY PACK_OF_FOUR_AVTARS ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			// The number passed to the avatar shop is not the SKU index; for example SKU 6 passes
			// 12 and SKU 14 passes 10.
			CountryAvtarShop.getInstance().buyPackSuccessfully(12);
		} else if (getSKUIndex(itemSku) == 7) {

			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "COMPLETE PACK ");
			CountryAvtarShop.getInstance().buyPackSuccessfully(13);
		} else if (getSKUIndex(itemSku) == 8) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "THAI BOY PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(2);
		} else if (getSKUIndex(itemSku) == 9) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "THAI GIRL PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(3);
		} else if (getSKUIndex(itemSku) == 10) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "INDIAN BOY PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(4);
		} else if (getSKUIndex(itemSku) == 11) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "INDIAN GIRL PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(5);
		} else if (getSKUIndex(itemSku) == 12) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "GERMEN BOY PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(6);
		} else if (getSKUIndex(itemSku) == 13) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "GERMEN GIRL PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(7);
		} else if (getSKUIndex(itemSku) == 14) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "EGYPT BOY PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(10);
		} else if (getSKUIndex(itemSku) == 15) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "EGYPT GIRL PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(9);
		} else if (getSKUIndex(itemSku) == 16) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "BARZIL BOY PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			CountryAvtarShop.getInstance().buyPackSuccessfully(8);
		} else if (getSKUIndex(itemSku) == 17) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "PREMIUM PACK ");
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 99);
			CurrencyShop.getInstance().setPurchase(true);
			// The prime pack passes 4 as the pack id, so currencyReceived records it in the
			// profile like gem pack 4, adding 600 to the purchase worth.
			currencyReceived(CurrencyShop.premiumPack, 4);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(17);
		} else if (getSKUIndex(itemSku) == 18) {

			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "COMBO PACK ");
			// The combo purchase closes its menu first, then saves the bought flag so the shop can
			// remove the combo offer.
			ComboDealMenu.getInstance().onBackPress();
			IAPConstants.IS_BUY_COMBO_PACK = true;
			IAPConstants.saveIS_BUY_COMBO_PACK();
			CurrencyShop.getInstance().removeComboPack();
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 99);
			CurrencyShop.getInstance().setPurchase(true);
			// Pack id 5 lands in the TROLLY_UPGRADE_TIEM case of currencyReceived, adding 1 to the
			// purchase count and 600 to the worth.
			currencyReceived(CurrencyShop.comboPack, 5);
			premiumVesion = true;
			GlobalStorage.getInstance().addValue("premium", "true");

			CurrencyShop.getInstance().removeAdsButton();
			ResortTycoonCanvas.setTrolleyUpgrade(1);
			Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
			if (HotelPreview.getInstance().getUpgradeMenuState() == 8) {
				HotelPreview.getInstance().setState(1);
				HotelPreview.getInstance().setPlayUpgradeEffect(true);	
			}
			// The booster discount is set only if none exists yet, so whichever of the combo or
			// starter packs sets it first keeps its percentage.
			if(!IAPConstants.IS_BOOSTER_PRICE_REDUCED){
				IAPConstants.IS_BOOSTER_PRICE_REDUCED = true;
				IAPConstants.saveIS_BOOSTER_PRICE_REDUCED();
				IAPConstants.BOSSTER_PRICE_PERCENTAGE = IAPConstants.COMBO_PACK_ON_BOOSTER_PRICE;
				IAPConstants.saveBOSSTER_PRICE_PERCENTAGE();
			}
			if(!IAPConstants.REDUCE_BONUS_LEVEL_TIME){
				IAPConstants.REDUCE_BONUS_LEVEL_TIME = true;
				IAPConstants.saveREDUCE_BONUS_LEVEL_TIME();
			}
			// The next-purchase bonus is set after currencyReceived above, so it applies to a
			// later purchase; any bonus that was already pending was used by this grant.
			IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = true;
			IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
			IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE_OF_COMBO;
			IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
			IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER = true;
			IAPConstants.saveIS_UNLOCK_FUN_AVATARS_FOREVER();
			FunAvtarSelectionMenu.setFunAvtarAvilableForPlay(true);
			CurrencyShop.getInstance().fetchGemsPurchaseEvent(18);
		}else if (getSKUIndex(itemSku) == limitedOffer_pack_1_1) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 1_1 ");
			// Each limited offer closes its menu and credits gems with pack id -1, which matches
			// no case in currencyReceived, so the profile purchase count and worth stay the same.
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_1_1_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_1_2) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 1_2 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_1_2_GEMS, -1);
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_1_3) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 1_3 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_1_3_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_2_1) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 2_1 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_2_1_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_2_2) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 2_2 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_2_2_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_2_3) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 2_3 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_2_3_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_3_1) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 3_1 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_3_1_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_3_2) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 3_2 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_3_2_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == limitedOffer_pack_3_3) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Limited Offer Pack 3_3 ");
			LimitedTimeOfferMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.LIMITED_OFFER_3_3_GEMS, -1);
		
		} else if (getSKUIndex(itemSku) == starter_PACK_1) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Starer Pack 1 ");
			
			StarterPackMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.STARTER_PACK_GEMS[0], -1);
			// Starter packs 1 and 2 also add coins to the ShopSerialize income total on top of
			// their gems.
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME()+IAPConstants.STARTER_PACK_COIN[0]);
			// buyTolley gives the same trolley upgrade as the trolley SKU, but turns on the effect
			// only from menu state 8.
			buyTolley();
			IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = true;
			IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
			// Each starter pack sets its own entry from the extra-gems table, replacing any bonus
			// amount that was pending.
			IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = IAPConstants.STARTER_PACK_EXTRA_GEMS_ON_NEXT_PURCHASE[0];
			IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
			if(!IAPConstants.IS_BOOSTER_PRICE_REDUCED){
				IAPConstants.IS_BOOSTER_PRICE_REDUCED = true;
				IAPConstants.saveIS_BOOSTER_PRICE_REDUCED();
				IAPConstants.BOSSTER_PRICE_PERCENTAGE = IAPConstants.BOOSTER_PRICE_OFFER_ON_STARTER_PACK[0];
				IAPConstants.saveBOSSTER_PRICE_PERCENTAGE();
			}
		} else if (getSKUIndex(itemSku) == starter_PACK_2) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Starer Pack 2 ");
			StarterPackMenu.getInstance().OnBackPressed();
			currencyReceived(IAPConstants.STARTER_PACK_GEMS[1], -1);
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME()+IAPConstants.STARTER_PACK_COIN[1]);
			buyTolley();
			IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = true;
			IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
			IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = IAPConstants.STARTER_PACK_EXTRA_GEMS_ON_NEXT_PURCHASE[1];
			IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
			if(!IAPConstants.IS_BOOSTER_PRICE_REDUCED){
				IAPConstants.IS_BOOSTER_PRICE_REDUCED = true;
				IAPConstants.saveIS_BOOSTER_PRICE_REDUCED();
				IAPConstants.BOSSTER_PRICE_PERCENTAGE = IAPConstants.BOOSTER_PRICE_OFFER_ON_STARTER_PACK[1];
				IAPConstants.saveBOSSTER_PRICE_PERCENTAGE();
			}
		} else if (getSKUIndex(itemSku) == starter_PACK_3) {
			Analytics.addGoogleAnalyticsEvent("IN_APP_PURCHASE", "PACK", "Starer Pack 3 ");
			StarterPackMenu.getInstance().OnBackPressed();

			// Starter pack 3 adds no coins, raises the analytics total by 10 and also unlocks the
			// fun avatars for good.
			FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 10);
			currencyReceived(IAPConstants.STARTER_PACK_GEMS[2], -1);
			buyTolley();
			IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = true;
			IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
			IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = IAPConstants.STARTER_PACK_EXTRA_GEMS_ON_NEXT_PURCHASE[2];
			IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
			if(!IAPConstants.IS_BOOSTER_PRICE_REDUCED){
				IAPConstants.IS_BOOSTER_PRICE_REDUCED = true;
				IAPConstants.saveIS_BOOSTER_PRICE_REDUCED();
				IAPConstants.BOSSTER_PRICE_PERCENTAGE = IAPConstants.BOOSTER_PRICE_OFFER_ON_STARTER_PACK[2];
				IAPConstants.saveBOSSTER_PRICE_PERCENTAGE();
			}
			IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER = true;
			IAPConstants.saveIS_UNLOCK_FUN_AVATARS_FOREVER();
			FunAvtarSelectionMenu.setFunAvtarAvilableForPlay(true);
		}
		// disbleStarterpack runs for gem packs, prime, combo, starter and limited-offer purchases
		// and for any index that matched no branch; it does not run for ad-free, the trolley or
		// the avatar packs.
		if (getSKUIndex(itemSku) != ADD_FREE_ITEM && getSKUIndex(itemSku) != TROLLY_UPGRADE_TIEM && getSKUIndex(itemSku) != PACK_OF_FOUR_AVTARS && getSKUIndex(itemSku) != COMPLETE_PACK
				&& getSKUIndex(itemSku) != THAI_BOY_PACK && getSKUIndex(itemSku) != THAI_GIRL_PACK && getSKUIndex(itemSku) != IND_BOY_PACK
				&& getSKUIndex(itemSku) != IND_GIRL_PACK && getSKUIndex(itemSku) != GERMEN_BOY_PACK && getSKUIndex(itemSku) != GERMEN_GIRL_PACK && getSKUIndex(itemSku) != EGYPT_BOY_PACK && getSKUIndex(itemSku) != EGYPT_GIRL_PACK && getSKUIndex(itemSku) != BRAZIL_BOY_PACK) {
			disbleStarterpack();
		}

	}
    
	public void disbleStarterpack(){
	}
	/**
	 * Shared by the three starter-pack branches; the trolley is reloaded at maximum capacity and
	 * the upgrade effect runs only when the upgrade menu is in state 8.
	 */
	public void buyTolley() {
		ResortTycoonCanvas.setTrolleyUpgrade(1);
		Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
		if (HotelPreview.getInstance().getUpgradeMenuState() == 8) {
			HotelPreview.getInstance().setState(1);
			HotelPreview.getInstance().setPlayUpgradeEffect(true);	
		}
	}
	/**
	 * Gives the same grants as the SKU 18 branch, without closing ComboDealMenu or logging the
	 * purchase event.
	 */
	public void buyPack() {
		IAPConstants.IS_BUY_COMBO_PACK = true;
		IAPConstants.saveIS_BUY_COMBO_PACK();
		CurrencyShop.getInstance().removeComboPack();
		FlurryAnalyticsData.getInstance().setTotalPurchase(FlurryAnalyticsData.getInstance().getTotalPurchase() + 99);
		CurrencyShop.getInstance().setPurchase(true);
		currencyReceived(CurrencyShop.comboPack, 5);
		premiumVesion = true;
		GlobalStorage.getInstance().addValue("premium", "true");
		CurrencyShop.getInstance().removeAdsButton();
		ResortTycoonCanvas.setTrolleyUpgrade(1);
		Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
		if (HotelPreview.getInstance().getUpgradeMenuState() == 8) {
			HotelPreview.getInstance().setState(1);
			HotelPreview.getInstance().setPlayUpgradeEffect(true);	
		}
		if(!IAPConstants.IS_BOOSTER_PRICE_REDUCED){
			IAPConstants.IS_BOOSTER_PRICE_REDUCED = true;
			IAPConstants.saveIS_BOOSTER_PRICE_REDUCED();
			IAPConstants.BOSSTER_PRICE_PERCENTAGE = IAPConstants.COMBO_PACK_ON_BOOSTER_PRICE;
			IAPConstants.saveBOSSTER_PRICE_PERCENTAGE();
		}
		if(!IAPConstants.REDUCE_BONUS_LEVEL_TIME){
			IAPConstants.REDUCE_BONUS_LEVEL_TIME = true;
			IAPConstants.saveREDUCE_BONUS_LEVEL_TIME();
		}
		IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = true;
		IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
		IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE_OF_COMBO;
		IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
		IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER = true;
		IAPConstants.saveIS_UNLOCK_FUN_AVATARS_FOREVER();
		FunAvtarSelectionMenu.setFunAvtarAvilableForPlay(true);
		CurrencyShop.getInstance().fetchGemsPurchaseEvent(18);
	}
	@Override
	public void itemPurchaseFailed() {

	}

	@Override
	public AppOnBillingActivity.CatalogEntry[] initCatalog() {

		// Entry order must match the index constants, because itemPurchaseSuccess branches on
		// getSKUIndex; only the ad-free entry is MANAGED, and the gem descriptions use
		// CurrencyShop values at the moment this runs.
		return new AppOnBillingActivity.CatalogEntry[] { new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoon.adfree", "Go Ad Free", AppOnBillingActivity.Managed.MANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoon.pack1", "Get " + CurrencyShop.gemsPack1 + " Gems for " + CurrencyShop.gemsPack1_Cost + "$ only.", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoon.pack2", "Get " + CurrencyShop.gemsPack2 + " Gems for " + CurrencyShop.gemsPack2_Cost + "$ only.", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoon.pack3", "Get " + CurrencyShop.gemsPack3 + " Gems for " + CurrencyShop.gemsPack3_Cost + "$ only.", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoon.pack4", "Get " + CurrencyShop.gemsPack4 + " Gems for " + CurrencyShop.gemsPack4_Cost + "$ only.", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resorttycoontrolley", "Upgrade Trolleu for " + trolleyUPgrade_Cost + "$ only.", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.fouravatarpack", "buy 4 avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.completeavatars", "buy all avatars", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.singleavatar", "buy thai boy avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatarthaigirl", "buy thai girl avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatarindianboy", "buy indian boy avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatarindiangirl", "buy indian girl avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatargermanboy", "buy germen boy avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatargermangirl", "buy germen girl avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avataregyptboy", "buy egypt boy avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avataregyptgirl", "buy egypt girl avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.avatarbrazilboy", "buy brazil boy avatar", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.prime", "buy prime pack", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.combo", "buy combo pack", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.starterpack1", "buy starter pack 1", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.starterpack2", "buy starter pack 2", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.starterpack3", "buy starter pack 3", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer1.pack1", "buy limited offer 1- pack 1", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer1.pack2", "buy limited offer 1- pack 2", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer1.pack3", "buy limited offer 1- pack 3", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer2.pack1", "buy limited offer 2- pack 1", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer2.pack2", "buy limited offer 2- pack 2", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer2.pack3", "buy limited offer 2- pack 3", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer3.pack1", "buy limited offer 3- pack 1", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer3.pack2", "buy limited offer 3- pack 2", AppOnBillingActivity.Managed.UNMANAGED),

		new AppOnBillingActivity.CatalogEntry("com.garlevel.resort.limitedoffer3.pack3", "buy limited offer 3- pack 3", AppOnBillingActivity.Managed.UNMANAGED),

		};
	}

	@Override
	public void timerCompleted(int timerid) {
		// The bonus level and fun avatar flags are set only if they are still off, so a repeat
		// timer event changes nothing; the energy timer is passed to Map each time.
		if (timerid == TimerRewardsEngine.REWARD_BONUS_LEVEL && !ResortTycoonCanvas.getInstance().isBonuslevelActivated()) {
			ResortTycoonCanvas.getInstance().setBonuslevelActivated(true);
		} else if (timerid == TimerRewardsEngine.REWARD_FUN_AVATAR && !FunAvtarSelectionMenu.isFunAvtarAvilableForPlay()) {
			FunAvtarSelectionMenu.setFunAvtarAvilableForPlay(true);
		} else if(timerid == TimerRewardsEngine.ENERGY_COUNT_TIME){
			Map.getInstance().manageEnergyCountTimer();
		}
	}

	public static boolean isIsbonusLevelIntroduced() {
		return isbonusLevelIntroduced;
	}
	public static void setIsbonusLevelIntroduced(boolean isbonusLevelIntroduced) {
		ResortTycoonActivity.isbonusLevelIntroduced = isbonusLevelIntroduced;
	}

	public static boolean isCanShowFullScrrenAdd() {
		return canShowFullScrrenAdd;
	}
	public static void setCanShowFullScrrenAdd(boolean canShowFullScrrenAdd) {
		ResortTycoonActivity.canShowFullScrrenAdd = canShowFullScrrenAdd;
	}

	/**
	 * Despite its name, this returns recoomendationId, the value persisted as the fourth field of
	 * the settings record.
	 */
	public static int getRecoomendationCurrentDay() {
		return recoomendationId;
	}

	public static void setRecoomendationCurrentDay(int recoomendationId) {
		ResortTycoonActivity.recoomendationId = recoomendationId;
	}

	@Override
	public void notifyDestroyed() {
		super.notifyDestroyed();
		// Five values are logged in the same order as the keys array; a change to one array must
		// be matched in the other.
		String[] values = new String[5];
		// Elapsed milliseconds divided by 60000 gives minutes; for example, 90000 ms since launch
		// gives 1.5.
		double sessionMinutes = (System.currentTimeMillis() - gameDuration) / 60000.0;
		String[] keys = {"user id", "launch count", "game day", "Session Days", "Duration"};
		values[0] = FlurryAnalyticsData.getInstance().getUserID();
		values[1] = "" + FlurryAnalyticsData.getInstance().getLaunchCounter();
		values[2] = "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay();
		values[3] = "" + FlurryAnalyticsData.getInstance().getSessionDays();
		values[4] = "" + ResortTycoonCanvas.getpreciousVal((float) sessionMinutes);
		Analytics.logEventWithData(EXIT_PRESS, keys, values);
	}

	@Override
	public void showReward(int reward) {
		ResortTycoonCanvas.setRewardDay(reward);
	}

	@Override
	public void nothingRetured() {
	}

	@Override
	public void currencyReceived(int currencyAmount, int purchasePack) {
		if(IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY){
			ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + (currencyAmount+IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE));
			IAPConstants.IS_GIVE_EXTRA_GEMS_ON_NEXT_BUY = false;
			IAPConstants.saveIS_GIVE_EXTRA_GEMS_ON_NEXT_BUY();
			IAPConstants.ADDITIONAL_GEMS_ON_NEXTPURCHSE = 0;
			IAPConstants.saveADDITIONAL_GEMS_ON_NEXTPURCHSE();
		}else{
			ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + currencyAmount);
		}
		

		switch (purchasePack) {

		case PACK1_BUY_ITEM: {
			// Count and worth are kept as strings in the profile, so a non-numeric value makes
			// parseInt throw here, before the save and server sync at the end run.
			int buyCount = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseCount()) + 1;
			ServerConstant.USER_PROFILE.setPurchaseCount("" + buyCount);
			int totalWorth = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseWorth()) + 60;
			ServerConstant.USER_PROFILE.setPurchaseWorth("" + totalWorth);
		}
			break;

		case PACK2_BUY_ITEM: {
			int buyCount = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseCount()) + 1;
			ServerConstant.USER_PROFILE.setPurchaseCount("" + buyCount);
			int totalWorth = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseWorth()) + 120;
			ServerConstant.USER_PROFILE.setPurchaseWorth("" + totalWorth);

		}
			break;

		case PACK3_BUY_ITEM: {
			int buyCount = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseCount()) + 1;
			ServerConstant.USER_PROFILE.setPurchaseCount("" + buyCount);
			int totalWorth = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseWorth()) + 180;
			ServerConstant.USER_PROFILE.setPurchaseWorth("" + totalWorth);

		}
			break;

		case PACK4_BUY_ITEM: {
			int buyCount = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseCount()) + 1;
			ServerConstant.USER_PROFILE.setPurchaseCount("" + buyCount);
			int totalWorth = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseWorth()) + 600;
			ServerConstant.USER_PROFILE.setPurchaseWorth("" + totalWorth);
		}
			break;
		case TROLLY_UPGRADE_TIEM: {

			int buyCount = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseCount()) + 1;
			ServerConstant.USER_PROFILE.setPurchaseCount("" + buyCount);
			int totalWorth = Integer.parseInt(ServerConstant.USER_PROFILE.getPurchaseWorth()) + 600;
			ServerConstant.USER_PROFILE.setPurchaseWorth("" + totalWorth);
		}
			break;
		}
		// The profile is saved locally first, then the wallet is sent to the server.
		saveIncome();
		ResortTycoonCanvas.getInstance().SAVE_Wallet_ON_SERVER();
	}

	@Override
	public void onBackPressed() {
		// 6 is the main menu canvas state
		if (ResortTycoonCanvas.getCanvasState() == 6) {
			// On the main menu, menu state 0 posts the exit flow and state 1 returns to state 0;
			// other menu states ignore the back press.
			if (MainMenu.getInstance().getMenuState() == 0) {
				getHandler().post(new Runnable() {
					public void run() {
						ResortTycoonCanvas.getInstance().exitPorcess();
					}
				});
			} else if (MainMenu.getInstance().getMenuState() == 1) {
				MainMenu.getInstance().setMenuState(0);
			}
		}else{
			// Outside the main menu, the canvas decides what back does.
			ResortTycoonCanvas.getInstance().isBackButtonPressd();
		}
	}

	/**
	 * Coins are stored as a string in the profile and parsed as a float each time, so a
	 * non-numeric value throws NumberFormatException.
	 */
	public static float getTotalIncome() {
		return Float.parseFloat(ServerConstant.USER_PROFILE.getCoins());
	}

	public static void setTotalIncome(float totalIncome) {
		ServerConstant.USER_PROFILE.setCoins(totalIncome);
	}

	public static int getTotalGems() {
		return ServerConstant.USER_PROFILE.getGems();
	}

	public static void setTotalGems(int totalGems) {
		ServerConstant.USER_PROFILE.setGems(totalGems);
	}

	/**
	 * Coins and gems are handled separately: a missing GlobalStorage key falls back to the
	 * ShopSerialize amount, and a present one is cast to Float or Integer, so a stored value of
	 * another type throws ClassCastException.
	 */
	public static void loadGemsAndCoinsAtNoDataOnServer() {

		if (GlobalStorage.getInstance().getValue(totalCoinsString) == null) {
			ResortTycoonActivity.setTotalIncome(ShopSerialize.getShopCoins());

		} else {
			setTotalIncome((Float) GlobalStorage.getInstance().getValue(totalCoinsString));
		}

		if (GlobalStorage.getInstance().getValue(totalGemsString) == null) {
			ResortTycoonActivity.setTotalGems(ShopSerialize.getShopGems());
			System.out.println("TEST_VALUE_GAMES_LOCAL totalGemsString is null: " + getTotalGems() + " coins: " + getTotalIncome());
		} else {
			// This prints the balances before the stored gems are applied by the next line.
			System.out.println("TEST_VALUE_GAMES_LOCAL totalGemsString is not null old user data: " + getTotalGems() + " coins: " + getTotalIncome());
			setTotalGems((Integer) GlobalStorage.getInstance().getValue(totalGemsString));
		}

	}

	public void saveIncome() {
		ServerConstant.USER_PROFILE.saveRms();
	}

	/**
	 * Both storage keys are removed, and the final balances equal the daily reward amounts; for
	 * example, 500 coins and 5 gems saved there become the new totals.
	 */
	public void resetIncome() {
		if (GlobalStorage.getInstance().getValue(totalCoinsString) != null) {
			GlobalStorage.getInstance().remove(totalCoinsString);
		}

		if (GlobalStorage.getInstance().getValue(totalGemsString) != null) {
			GlobalStorage.getInstance().remove(totalGemsString);
		}

		ResortTycoonActivity.setTotalGems(0);
		ResortTycoonActivity.setTotalIncome(0);

		ResortTycoonActivity.setTotalGems(dailyRewrdPrice_InGems);
		ResortTycoonActivity.setTotalIncome(dailyRewrdPrice_InCoins);

	}

	public static int getDailyRewrdPrice_INCoins() {
		return dailyRewrdPrice_InCoins;
	}

	public static void setDailyRewrdPrice_INCoins(int dailyPrice_InCoins) {
		dailyRewrdPrice_InCoins = dailyPrice_InCoins;
	}

	public static int getDailyRewrdPrice_INGems() {
		return dailyRewrdPrice_InGems;
	}

	public static void setDailyRewrdPrice_INGems(int dailyPrice_InGems) {
		dailyRewrdPrice_InGems = dailyPrice_InGems;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
			System.out.println("gamehelper manually added RESULT_RECONNECT_REQUIRED 333");
			getGameHelper().disconnect();
			ServerConstant.USER_PROFILE.saveRms();
			GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", "");
			GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", "");
			GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", "0");
			GlobalStorage.getInstance().addValue("show_Sync_icon", false);
			ServerConstant.WIN_SCREEN_SAVE_DATA = false;
			ServerConstant.FOUND_OLD_SAVE_DATA = false;
			ServerConstant.DELETE_ALL_DATA = false;
			GooglePlayServicesMenu.getInstance().checkIsSignIn();

		}
		// Every result is passed to the Facebook callback manager, but only when the SDK is
		// initialized and a manager exists.
		if (FacebookSdk.isInitialized()) {
			if (callbackManager != null) {
				callbackManager.onActivityResult(requestCode, resultCode, data);
			}
		}

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 90 is handled here; a grant of the first permission starts the data
		// unzip, and a denial or an empty result shows the storage alert.
		switch (requestCode) {
		case 90:
			try {
				if ((grantResults != null) && (grantResults.length > 0)) {
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						Map.callForUnzipData();
					} else {
						GameActivity.showInfoAlert("Please allow the required permissions [Phone Storage] to access this resort.\nTo try again click on the resort you want to open. ", "");
					}
					
				} else {
					GameActivity.showInfoAlert("Please allow the required permissions [Phone Storage] to access this resort.\nTo try again click on the resort you want to open. ", "");
				}

			} catch (Throwable e) {
				
			}
			break;

		}
		// The superclass handler runs for every request code, after the case above.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	public static void saveOverride_popup_window() {
	}

}
