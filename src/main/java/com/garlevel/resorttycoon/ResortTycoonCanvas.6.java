package com.garlevel.resorttycoon;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.Analytics;
import com.garlevel.common.ClientMetadata;
import com.garlevel.common.GpsHelper;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.view.LoadingEffect;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.ServerConstant;
import com.server.UserProfile;

import org.json.JSONObject;

/**
 * Game canvas that also runs as a Runnable. loadAtLogo spreads the start-up loading over
 * successive calls.
 */
public class ResortTycoonCanvas extends GameCanvas implements Runnable {

    private static int launcherCount;
    public static EffectGroup cleaningEffect;
    public static Paint paintGreyWithAplhaTint;
    public static Paint paintNOrmal;
    private static Paint paintForGlow = new Paint();
    public static GTantra IAP_UI = new GTantra();
    public static boolean isRmsLoded = false;
    private static boolean isPort = false;

	public static String _launcherCount = "launcherCount";

    public static boolean IsFirstTimeLauching = true;
	private static int menuLoadCounter = 0;
    private Bitmap hudStripImages;
    private Paint paintYellowTint;
    public EffectGroup starEffects;
    private GTantra drinkCounterTantra = new GTantra();
    private GTantra foutainTantra = new GTantra();
    private GTantra fingureIndication = new GTantra();
    public GTantra coinTantra = new GTantra();
    Object object = new Object();

    private GpsHelper gpsHelper;
    
    // Loads resources step by step while the logo is shown, one step per call.
    private void loadAtLogo() {
        // Runs one loading step per call and then advances the counter, so a full load takes
        // eleven calls. The counter is static and shared by every instance, so a load resumes at
        // the step it reached.
        switch (menuLoadCounter) {
            case 0:
                Constants.UNLOCKED_EFECT_ICON.loadImage();
                Constants.TIMER.loadImage();

                initLocaleInformation();
                menuLoadCounter++;
                break;
            case 1:
                Constants.LOADING_GREEN_IMG.loadImage();
                Constants.LOADING_GREY_IMG.loadImage();
                toGrayscale();
                Constants.SCREEN_WIDTH = getWidth();
                Constants.SCREEN_HEIGHT = getHeight();
                Analytics.getInstance().logScreenSize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

                // Keeps the default of true unless a value was stored.
                if (GlobalStorage.getInstance().getValue("IsFirstTimeLauching") != null) {
                    IsFirstTimeLauching = (Boolean) GlobalStorage.getInstance().getValue("IsFirstTimeLauching");
                }

                if (GlobalStorage.getInstance().getValue(_launcherCount) != null) {
                    launcherCount = (Integer) GlobalStorage.getInstance().getValue(_launcherCount);
                }

                // Counts this launch. The new total is stored further down, after the first-launch
                // check has read the old value.
                launcherCount++;
                //////////////// sync game data /////////
                Constants.SYNC_DATA_ICON.loadImage();
                Constants.I_CLOUD_ICON.loadImage();
                Constants.I_MOBILE_ICON.loadImage();

                try {

                    // If reading any of these values fails, the error is printed and the remaining
                    // keys in this block are skipped.
                    if (GlobalStorage.getInstance().getValue("show_Sync_icon") != null) {
                        ServerConstant.show_sync_icon = (Boolean) GlobalStorage.getInstance().getValue("show_Sync_icon");
                    }
                    if (GlobalStorage.getInstance().getValue("OLD_DEVICE_ID") != null) {
                        ServerConstant.oldDeviceID = (String) GlobalStorage.getInstance().getValue("OLD_DEVICE_ID");
                        System.out.println("OLD DEVICE_ID: " + ServerConstant.oldDeviceID);
                        try {
                            // The old device id must parse as an int. Otherwise user_id_found
                            // becomes -1 and the id becomes "".
                            ServerConstant.user_id_found = Integer.parseInt(ServerConstant.oldDeviceID);
                            System.out.println("OLD user_id_found: " + ServerConstant.user_id_found);
                        } catch (NumberFormatException e) {
                            ServerConstant.user_id_found = -1;
                            ServerConstant.oldDeviceID = "";
                        } catch (Exception e) {
                            ServerConstant.user_id_found = -1;
                            ServerConstant.oldDeviceID = "";
                        }
                    }
                    if (GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID") != null) {
                        ServerConstant.oldGoogleID = (String) GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID");
                        System.out.println("OLD GOOGLE_ID: " + ServerConstant.oldGoogleID);
                    }
                    if (GlobalStorage.getInstance().getValue("OLD_XP_LEVEL") != null) {
                        ServerConstant.oldGame_XP = (String) GlobalStorage.getInstance().getValue("OLD_XP_LEVEL");
                        System.out.println("OLD XP: " + ServerConstant.oldGame_XP);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

			    /* ####### For New USer #########*/

                Object analyticsUser = GlobalStorage.getInstance().getValue(_launcherCount);

                System.out.println("NEW_USER: analytics_user: " + analyticsUser);
                System.out.println("NEW_USER: analytics_new_user: " + GameActivity.analytics_new_user);

                // A first launch records analytics_new_user as true. Later launches restore the
                // stored flag, and a failed read sets it to false.
                if (analyticsUser == null) {
                    System.out.println("NEW_USER: fdgertrteret");
                    GameActivity.analytics_new_user = true;
                    GlobalStorage.getInstance().addValue("analytics_new_user", GameActivity.analytics_new_user);

                } else {
                    System.out.println("NEW_USER:sfsdfsdf  ");
                    try {
                        if (GlobalStorage.getInstance().getValue("analytics_new_user") != null) {
                            GameActivity.analytics_new_user = (Boolean) GlobalStorage.getInstance().getValue("analytics_new_user");
                        }
                    } catch (Exception e) {
                        GameActivity.analytics_new_user = false;
                        e.printStackTrace();
                    }
                }

                System.out.println("NEW_USER: analytics_new_user: " + GameActivity.analytics_new_user);

                // The unique-launch event is logged only while its marker is absent. The marker is
                // written right after the call.
                if (GlobalStorage.getInstance().getValue("unique_game_lauch") == null) {
                    Analytics.Unique_game_lauch();
                    GlobalStorage.getInstance().addValue("unique_game_lauch", "true");

                }

                GlobalStorage.getInstance().addValue(_launcherCount,
                        launcherCount);
				/* ####### END #########*/
                Constants.INFO_IMG.loadImage();

                Constants.SQUARE_BLUE_BUTTON.loadImage();
                Constants.POWER_BAR_GREY.loadImage();
                Constants.POWER_BAR_YELLOW_IMG.loadImage();
                Constants.HAPPY_BAR1.loadImage();
                Constants.HAPPY_BAR2.loadImage();
                Constants.PROFIT_PERCENT_ICON.loadImage();
                Constants.BUILT_ICON.loadImage();
                Constants.DOWNLOAD_ICON.loadImage();
                Constants.GEMS_SHOP_ICON.loadImage();



                ResortTycoonActivity.getInstance().loadRMSData();

                Constants.LANGUAGE_SEL_ICON.loadImage();
                Constants.SMALL_CARD_IMG.loadImage();


                FlurryAnalyticsData.getInstance().loadRMS();
                GameAchievement.getInstance().loadRms();

                menuLoadCounter++;
                break;
            case 2:
                Constants.G_PLAY_SERVICES_ICON_GREEN.loadImage();
                Constants.LEVEL_WIN_STRIP2_IMG.loadImage();
                Constants.LEVEL_WIN_STRIP1_IMG.loadImage();

                
                SoundManager.getInstance().initSounds(context);
                Constants.EFFECT1_IMG.loadImage();// for effect
                

                // The glow filter multiplies the channels by 0xE9, 0xCB and 0x3A over 255 with
                // nothing added, so white becomes 0xE9CB3A.
                paintForGlow.setColor(0xFFFBF9E5);
                paintForGlow.setColorFilter(new LightingColorFilter(0xFFE9CB3A, 0x00000000));

                Constants.HUD_STRIP_XP_IMG1.loadImage();
                Constants.HUD_STRIP_XP_IMG2.loadImage();
                // MAP_IMAGE is recreated every time this step runs.
                Constants.MAP_IMAGE = new ImageLoadInfo("map.jpg", (byte) 3);
                Constants.MAP_IMAGE.loadImage();
                // isPort is static, so Constants.port() runs at most once even when the loading
                // sequence repeats.
                if (!isPort) {
                    Constants.port();
                    isPort = true;
                }
                Trolley.getInstance().loadGT();

                // This runs after loadRMSData from step 1 and after the trolley load above.
                loadRms();

                Map.getInstance().loadWebResources();

                // Set only after the stored data and map resources above have been loaded.
                isRmsLoded = true;
                menuLoadCounter++;
                break;
            case 3:

                ServerConstant.USER_PROFILE.loadRms();

                // The filter scales each colour channel by 0x66/255, about 40%, then adds 1 to
                // blue. For example, white becomes 0x666667.
                paintGreyWithAplhaTint = new Paint(0xC8666666);
                LightingColorFilter lightingColorFilterA = new LightingColorFilter(0xC8666666, 0x00000001);
                paintGreyWithAplhaTint.setColorFilter(lightingColorFilterA);
                
                paintYellowTint = new Paint(0xFFFDF686);
                LightingColorFilter lightingColorFilterC = new LightingColorFilter(0xFFFDF686, 0x00000000);


                paintNOrmal = new Paint();
                paintNOrmal.setFilterBitmap(true);
                paintNOrmal.setAntiAlias(true);
                paintNOrmal.setDither(true);

                // Multiplying by 0xFDF686 turns white into 0xFDF686 while keeping darker colours
                // dark.
                paintYellowTint.setColorFilter(lightingColorFilterC);

                // One failing load in this block skips every later load in it, and those fields
                // stay unset or keep old values. The failure is only printed, and the images below
                // still load.
                try {
                    drinkCounterTantra
                            .Load("/bar_Counter.GT", GTantra.getFileByteData(
                                    "/bar_Counter.GT", ResortTycoonActivity.getInstance()),
                                    true);
                    foutainTantra
                            .Load("/foutain.GT", GTantra.getFileByteData(
                                    "/foutain.GT", ResortTycoonActivity.getInstance()),
                                    true);
                    /** for Coin Animation */
                    getInstance().coinTantra.Load("/coin_anim.GT",
                            GTantra.getFileByteData("/coin_anim.GT", ResortTycoonActivity.getInstance()), true);


                    ResourceManager.getInstance().setGTantraResource(0, coinTantra);

                    starEffects = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/star.effect", ResortTycoonActivity.getInstance()));
                    
                    Hud.getInstance().load();

                    fingureIndication.Load("/hand.GT", GTantra.getFileByteData(
                            "/hand.GT", ResortTycoonActivity.getInstance()), true);
                    
                    IAP_UI.Load("/IAP_UI.GT", GTantra.getFileByteData(
                            "/IAP_UI.GT", ResortTycoonActivity.getInstance()), true);
                    
                   
                    // The resize is set before the module image is taken for the mirrored copy in
                    // the next step.
                    if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
                        fingureIndication.setResizePercentage(30);
                    }

                    // The mirrored hand goes into image resource slot 1 and the coin animation
                    // into GTantra slot 0. Readers of those slots depend on these indexes.
                    Bitmap fingureMirorImg =  flip(getFingureIndicationGT().getModuleImage(0), 1);
                    ResourceManager.getInstance().setImageResource(1, fingureMirorImg);
                    
                    cleaningEffect = com.garlevel.effectengine.Util
                            .loadEffect(GTantra.getFileByteData("/cleaning.effect", ResortTycoonActivity.getInstance()));

                    Constants.FOUNTAINEFFect = com.garlevel.effectengine.Util
                            .loadEffect(GTantra.getFileByteData("/fountain.effect", ResortTycoonActivity.getInstance()));


                } catch (Exception e) {

                    e.printStackTrace();

                }
                Constants.UPGRADE_ARROW_IMG.loadImage();


                Constants.XP_BG_IMG.loadImage();
                Constants.ORANGE_BUTTON_IMG.loadImage();
                Constants.GREEN_BUTTON_IMG.loadImage();
                menuLoadCounter++;
                break;
            case 4:
                Constants.GREEN_BUTTON_IMG_SEL.loadImage();
                Constants.BLUE_BUTTON_IMG.loadImage();
                Constants.NEXT_UPGRADE_IMG.loadImage();
                Constants.XP_IMG.loadImage();
                Constants.GRAY_BUTTON_IMG.loadImage();
                Constants.YELLOW_PRESS_BUTTON_IMG.loadImage();
                Constants.GAME_LOGO_IMG.loadImage();
                Constants.JANE_SPLASH_IMG.loadImage();
                Constants.JOHN_SPLASH_IMG.loadImage();
                Constants.COIN_IMG.loadImage();

                menuLoadCounter++;
                break;
            case 5:

                System.out.println("VOLLEY: UserId: " + ServerConstant.USER_PROFILE.getDeviceid());

                com.nordelio.RestHelper.getInst().WelcomeProfile(new NordeLioResponce() {
                    @Override
                    public void handleResponce(JSONObject response, VolleyError errCode) {
                        // This is set before Result is checked, so it is true for any reply that
                        // reaches this callback, even one whose Result is not OK.
                        ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
                        System.out.println("VOLLEY : WELCOME_PROFILE success: " + response.toString());
                        try {
                            // Only a case-insensitive "OK" is processed. Any other Result leaves
                            // the profile, config and session id untouched.
                            if (response.getString("Result").equalsIgnoreCase("OK")) {
                                ServerConstant.global_Version = response.getInt("GlobalVersion");
                                JSONObject data = response.getJSONObject("Data");
                                JSONObject Profile = data.getJSONObject("Profile");

                                if (Profile.getString("Result").equalsIgnoreCase("ok")) {
                                    JSONObject subData = Profile.getJSONObject("Data");

                                    ServerConstant.USER_PROFILE.setDeviceid(Long.toString(subData.getLong("userId")));
                                    if (subData.has("secretKeyDataDeletion")) {
                                        ServerConstant.USER_PROFILE.setSecreteKeyDeleteion(subData.getString("secretKeyDataDeletion"));
                                    }

                                    // getString throws when the key is absent, which abandons the
                                    // rest of the parse. Only a non-blank id replaces the stored
                                    // one.
                                    String fbIdS = subData.getString("fb_id");
                                    if (fbIdS != null && fbIdS.trim().length() > 0) {
                                        ServerConstant.USER_PROFILE.setFbid(fbIdS);

                                    }

                                    String gIdS = subData.getString("g_id");
                                    if (gIdS != null && gIdS.trim().length() > 0) {
                                        ServerConstant.USER_PROFILE.setGoogleid(gIdS);

                                    }

                                    ServerConstant.USER_PROFILE.setName(subData.getString("name"));
                                    ServerConstant.USER_PROFILE.setCountry(subData.getString("country"));
                                    ServerConstant.USER_PROFILE.setPicture_url(subData.getString("picture_url"));
                                    ServerConstant.USER_PROFILE.setAccessToken(subData.getString("accessToken"));
                                    ServerConstant.USER_PROFILE.setPopularity(subData.getInt("popularity"));
                                    ServerConstant.USER_PROFILE.setGems(subData.getInt("gems"));

                                    ServerConstant.USER_PROFILE.setCoins(subData.getString("coins"));
                                    ServerConstant.USER_PROFILE.setCurrentXP_Points(subData.getString("current_XP_Points"));
                                    // XP, slab, trolley and level arrive as strings. A non-numeric
                                    // value makes parseInt throw, which jumps to the outer catch
                                    // and skips the remaining fields, saveRms, the config block
                                    // and the session id.
                                    setCurrenXp(Integer.parseInt(ServerConstant.USER_PROFILE.getCurrentXP_Points()));

                                    ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(subData.getString("XP_LEVEL_SLAB"));
                                    Constants.XP_LEVEL_SLAB = Integer.parseInt(ServerConstant.USER_PROFILE.getXP_LEVEL_SLAB());
                                    ServerConstant.USER_PROFILE.setTrolly_upgrade(subData.getString("trolly_upgrade"));
                                    setTrolleyUpgrade(Integer.parseInt(ServerConstant.USER_PROFILE.getTrolly_upgrade()));
                                    ServerConstant.USER_PROFILE.setXpLevel(subData.getString("xpLevel"));
                                    setTotalXpLevel(Integer.parseInt(ServerConstant.USER_PROFILE.getXpLevel()));

                                    ServerConstant.USER_PROFILE.setLevelsUnlock(subData.getString("levelsUnlock"));
                                    // This runs only after every field above has parsed. A parse
                                    // failure leaves the stored copy untouched, though the
                                    // in-memory fields already set stay changed.
                                    ServerConstant.USER_PROFILE.saveRms();

                                } else {
                                    CheckProfile();
                                }

                                JSONObject subConfig = data.getJSONObject("Config");

                                if (subConfig.getString("Result").equalsIgnoreCase("ok")) {

                                    JSONObject subData = subConfig.getJSONObject("Data");
                                    if (subData.has("SERVER_MAINTAINCE"))
                                        ServerConstant.SERVER_MAINTAINCE = subData.getBoolean("SERVER_MAINTAINCE");

                                    if (subData.has("GAME_VERSION"))
                                        ServerConstant.SERVER_MULTIPLAYER_VERSION = subData.getInt("GAME_VERSION");

                                    // When GAME_VERSION is absent, this compares whatever
                                    // SERVER_MULTIPLAYER_VERSION already held. The stored flag is
                                    // true only when that value is above
                                    // CURRENT_MULTIPLAYER_VERSION.
                                    if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
                                        GlobalStorage.getInstance().addValue("RT_GAME_VERSION", true);

                                    } else {
                                        GlobalStorage.getInstance().addValue("RT_GAME_VERSION", false);

                                    }
                                }

                                // Takes the PHP session id out of the Set-Cookie header.
                                try{
                                    if(response.has("headers")){
                                        JSONObject headerS = response.getJSONObject("headers");
                                        if(headerS.has("Set-Cookie")){
                                            String sid = headerS.getString("Set-Cookie");
                                            // Takes the text between "PHPSESSID=" and "; path" and
                                            // keeps the part after "=". For example,
                                            // "PHPSESSID=ab12; path=/" gives "ab12". If either
                                            // marker is missing, indexOf returns -1 and substring
                                            // throws, so backend_sessionID keeps its previous
                                            // value.
                                            String result = sid.substring(sid.indexOf("PHPSESSID="), sid.indexOf("; path")).split("=")[1];
                                            RestHelper.backend_sessionID = result;
                                            System.out.println("VOLLEY Config SessionID received");
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                System.out.println("VOLLEY: welcomeProfile OLD_TORRANIX_DATA_PROFILE: " + UserProfile.OLD_TORRANIX_DATA_PROFILE);
                                System.out.println("VOLLEY: welcomeProfile OLD_TORRANIX_DATA_UPDATE_PROFILE: " + UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);



                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new NordeLioResponce() {
                    @Override
                    public void handleResponce(JSONObject response, VolleyError errCode) {
                        // The error path clears the flag, so it reflects only the latest reply.
                        ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = false;
                        System.out.println("VOLLEY : WELCOME_PROFILE error: " + errCode);

                    }
                }
                );


                Constants.MENU_RECTANGLE_BUTTON.loadImage();
                Constants.POWER_TROLLEY.loadImage();
                Constants.SPEED_BOOST_BUTTON.loadImage();
                Constants.MENU_RECTANGLE_BUTTON_PRESSED.loadImage();
                Constants.MENU_SQUARE_BUTTON.loadImage();
                Constants.MENU_SQUARE_BUTTON_PRESSED.loadImage();
                Constants.GIFTBOX_ICOn.loadImage();
                Constants.COIN_IMG.loadImage();
                Constants.GEM_IMG.loadImage();

                Constants.HUD_STRIP_IMG.loadImage();
                Constants.CORNER_CENTER_RIGHT_IMG.loadImage();
                // The lres directory uses the strip as is. Other directories pass 120% of its
                // width with integer division, so 201 becomes 241.
                if (Util.equalsIgnoreCase(Resources.getResDirectory(),
                        "lres")) {

                    hudStripImages = Constants.HUD_STRIP_IMG.getImage();

                } else {
                    hudStripImages = GraphicsUtil.getResizedBitmap(
                            Constants.HUD_STRIP_IMG.getImage(),
                            Constants.HUD_STRIP_IMG.getHeight(),
                            (Constants.HUD_STRIP_IMG.getWidth() * 120) / 100);

                }

                menuLoadCounter++;
                break;
            case 6:

                gpsHelper = new GpsHelper();
                GpsHelper.fetchAdvertisingInfoAsync(GameActivity.getInstance(), new GpsHelper.GpsHelperListener() {
					
					@SuppressWarnings("null")
					@Override
					public void onFetchAdInfoCompleted() {
						// The ads id is set only when an advertising id exists. Otherwise the
						// profile keeps whatever it held.
						if (ClientMetadata.getInstance() != null) {
							if (ClientMetadata.getInstance().getAdvertisingId() != null)
								ServerConstant.USER_PROFILE.setAdsID(ClientMetadata.getInstance().getmAdsID());

							System.out.println("=======" +" robin:: " + ClientMetadata.getInstance().getAdvertisingId());
						} else {
							System.out.println("======="+" robin:: clientMetadata null...");
						}
					}
				});

                Constants.CORNER_BOTTOM_LEFT_IMG.loadImage();
                Constants.CORNER_BOTTOM_CENTER_IMG.loadImage();
                Constants.CORNER_BOTTOM_RIGHT_IMG.loadImage();
                Constants.CORNER_TOP_LEFT_IMG.loadImage();
                Constants.CORNER_TOP_LEFT_FLIPED_IMG.loadImage();
                Constants.CORNER_TOP_CENTER_IMG.loadImage();
                menuLoadCounter++;
                break;

            // Steps 7 to 9 only advance the counter.
            case 7:
            	menuLoadCounter++;	
            	break;

            case 8:
                menuLoadCounter++;
                break;

            case 9:
                menuLoadCounter++;
                break;

            case 10:
                // This is the last step. It switches the canvas state and resets the counter to 0,
                // so a later load starts again from step 0.
                setCanvasState(1);
                LoadingEffect.getInstance().init();
                menuLoadCounter = 0;
                break;

            // Not reached while the counter stays within 0 to 10.
            default:
                break;
        }

    }

}
