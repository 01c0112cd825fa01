/*
 * Drives the whole game screen as one canvas whose integer canvasState decides what is painted,
 * what is updated and which screen receives touch and back-key input. paint() draws the current
 * state and then updates it, each under one shared lock object that the input handlers also take,
 * so input never runs in the middle of painting or updating. Several states are multi-frame
 * loaders: loadAtLogo, loadAfterLogo, loadDemoScreenOrPreviewScreen, loadHotelUpgradeResources,
 * loadMenuResources, loadNextlevelInfo and the two unload helpers each do one numbered step per
 * frame through their own counter and switch state when done. setCanvasState records previousState
 * and specificPreviousState so overlay screens such as the shop or the XP popup can repaint the
 * screen beneath them. The class also saves and restores the restaurant list, XP and flags, talks
 * to the profile server, shows tutorial hints, picks background music and awards achievements.
 */
package com.garlevel.resorttycoon;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.common.GpsHelper;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.menu.ProfileDeleteButton;
import com.garlevel.resorttycoon.menus.CurrencyShop;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.GameProgressReview;
import com.garlevel.resorttycoon.menus.GooglePlayServicesMenu;
import com.garlevel.resorttycoon.menus.HeroSelectionMenu;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.menus.StockPriceAdjustParentMenu;
import com.garlevel.resorttycoon.menus.XpLevelUpgradePopup;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.utility.LeaderBoardUtility;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.view.DemoScreen;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.Resources;
import com.garlevel.util.Util;
import java.text.DecimalFormat;
import java.util.Vector;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.GameActivity;
import java.util.Locale;
import android.util.Log;
import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GFont;
import com.garlevel.resorttycoon.menus.customisedMenu.Rewards;
import com.garlevel.util.GlobalStorage;
import com.garlevel.gtantra.ImageLoadInfo;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.stands.DustBin;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.view.LoadingEffect;
import com.garlevel.util.SoundManager;
import com.server.ServerConstant;
import android.graphics.LightingColorFilter;
import com.android.volley.VolleyError;
import com.garlevel.common.ClientMetadata;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.resorttycoon.utility.GameAchievement;
import com.garlevel.resorttycoon.view.Trolley;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.server.UserProfile;
import org.json.JSONObject;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import android.graphics.Color;
import android.view.KeyEvent;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Layout;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.menus.CountryAvtarShop;
import com.garlevel.resorttycoon.menus.ShopMenu;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.util.Serilize;
import com.google.android.gms.games.Games;
import java.io.ByteArrayOutputStream;
import com.garlevel.resorttycoon.utility.DinerSerialize;
import java.io.ByteArrayInputStream;
import com.garlevel.resorttycoon.menus.DecorationShopMenu;
import com.garlevel.resorttycoon.menus.StockFiller;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import android.graphics.Matrix;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.google.android.gms.common.GooglePlayServicesUtil;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Holds the one canvas for the whole game. Most of its state is static, so the screens it drives
 * read canvasState, restaurantID and the current ShopSerialize through static getters rather than
 * through this instance. All per-frame work happens in paint(Canvas, Paint), which paints and then
 * updates the state chosen by canvasState; run() and update() have empty bodies.
 */
public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	/**
	 * Filled by the first getInstance call. The Context given to any later call is ignored, and
	 * the no-argument overload falls back to ResortTycoonActivity's instance when nothing has
	 * created the canvas yet.
	 */
	private static ResortTycoonCanvas canvasInstance;

	/**
	 * Names for the four restaurant ids kept in restaurantID and used as indexes into
	 * restaurantVector. The rest of the class compares getRestaurantID() with the bare numbers 0
	 * to 3: ids 0 and 1 take the elevator and cold drink stand paths, 2 gets the wave animation
	 * and gate shadow, and 3 gets the belly dancer, camel ride and big tree.
	 */
	public static final int RIO_RES = 2;
	public static final int RES_1 = 0;
	public static final int EGYPT_RES = 3;
	public static final int RES_2 = 1;
	/**
	 * Restored from GlobalStorage under bonusLevelKey in step 7 of loadAfterLogo and written back
	 * on every setBonuslevelActivated call; it stays false when nothing has been stored.
	 */
	private boolean isBonuslevelActivated = false;
	public static final int ACHIEVEMNT_ARGU = 101;
	/**
	 * Request code 100 is the value passed to startActivityForResult in showLeaderBoard; 101 is
	 * declared beside it.
	 */
	public static final int LEADER_BOARD_ARGU = 100;

	/**
	 * Type codes accepted by flip(): 1 mirrors top to bottom with a y scale of -1, 2 mirrors left
	 * to right with an x scale of -1. Any other value makes flip return null, so callers must pass
	 * one of these two.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	/**
	 * A plain Paint until step 2 of loadAtLogo gives it a color and a LightingColorFilter. Other
	 * screens reach it through getPaintForGlow, and setPaintForGlow can replace the object.
	 */
	private static Paint paintForGlow = new Paint();

	/**
	 * Loaded from /IAP_UI.GT in step 3 of loadAtLogo, inside the same try block as the coin, hand
	 * and effect files, so a failure earlier in that block leaves it unloaded while the step still
	 * advances.
	 */
	public static GTantra IAP_UI = new GTantra();

	public static boolean isHeroSelected = false;

	/**
	 * Receives the desaturated and darkened ColorMatrixColorFilter built by toGrayscale in step 1
	 * of loadAtLogo; before that it draws with no filter.
	 */
	public static Paint paintGreyTint = new Paint();

	/**
	 * Scaled button bitmaps rebuilt by setQuestImageOnLangSel at the start of every resort load.
	 * All three are nulled first, then resized from the loaded images to a size that depends on
	 * the selected language.
	 */
	public static Bitmap selectionImg;

	public static Bitmap blueButton;
	public static Bitmap greenButton;

	/**
	 * Effect loaded from /cleaning.effect in step 3 of loadAtLogo.
	 */
	public static EffectGroup cleaningEffect;

	/**
	 * Collision data for the current restaurant's rooms. Step 10 of the resort loaders loads
	 * roomcollision.GT, roomcollision2.GT, roomcollision3.GT or roomcollision_4.GT for ids 0 to 3,
	 * and loadMenuResources and changeRestorant unload it again, so it only holds data while a
	 * restaurant is loaded.
	 */
	public static GTantra roomCollisionTantra = new GTantra();

	/**
	 * Current screen, -1 before the first change. paintGame, updateGame, every pointer handler,
	 * isBackButtonPressd, hideNotify and showNotify switch on it. Most changes go through
	 * setCanvasState, which also maintains previousState, specificPreviousState, the loading
	 * counters and the music stop for loading states; setPreviousStateOfXpUpgrade is the one place
	 * that assigns it directly.
	 */
	private static int canvasState = -1;

	/**
	 * Restaurant-specific GT resources. Which file each one holds is chosen by restaurant id in
	 * step 10 of the resort loaders, and the same objects are handed to the stand singletons in
	 * steps 11, 15 and 16, so those steps depend on step 10 having run for the same restaurant.
	 */
	private GTantra magzineStandTantra = new GTantra();
	private GTantra swimmingCostumeStandTantra = new GTantra();
	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra drinkCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	/**
	 * Fountain and hand-pointer resources, loaded once in step 3 of loadAtLogo whatever restaurant
	 * is current.
	 */
	private GTantra foutainTantra = new GTantra();
	private GTantra fingureIndication = new GTantra();

	/**
	 * Loaded from /sheff.GT in step 7 of the resort loaders and unloaded in step 3 of
	 * loadMenuResources or by changeRestorant; setSheffTantra can swap the object itself.
	 */
	private GTantra sheffTantra = new GTantra();
	/**
	 * Coin animation loaded in step 3 of loadAtLogo and registered as GTantra resource 0 in
	 * ResourceManager, which is how other classes reach it.
	 */
	public GTantra coinTantra = new GTantra();
	/**
	 * Set by hideNotify and cleared by showNotify. While it is true updateGame stops right after
	 * GameActivity's update, so screen logic, trigger-ad checks and offer timers are frozen;
	 * paintGame still draws every frame.
	 */
	public static boolean isHideNotifyCallled = false;

	public static boolean isTouchScreen = false;

	/**
	 * One ShopSerialize per restaurant, at the index equal to its restaurant id. loadRms replaces
	 * it with the stored vector or builds four fresh entries, saveRms writes it back, and saveRms
	 * skips the whole save while it is empty.
	 */
	public static Vector restaurantVector = new Vector();

	private boolean isFromInGame = false;

	/**
	 * Kept in step with currentShop by setRestaurantID, which looks up the matching vector entry;
	 * getcurrentRestorant() returns that cached entry, so both must be set together.
	 */
	private static int restaurantID;

	private static ShopSerialize currentShop;

	public static GTantra couch_1_Tantra = new GTantra();

	/**
	 * Record name under which saveRms writes the serialized restaurants and from which loadRms
	 * reads them; deleteRms removes the record.
	 */
	public static String restaurants_Data = "restorant_Ingame_data";

	/**
	 * Set to true in step 2 of loadAtLogo once loadRms has run.
	 */
	public static boolean isRmsLoded = false;

	/**
	 * Makes Constants.port() run at most once per process, even if step 2 of loadAtLogo runs
	 * again.
	 */
	private static boolean isPort = false;

	/**
	 * Lifetime count of customers served. loadRms restores it from GlobalStorage, hideNotify
	 * stores it, and checkForAllAchievemnt passes it through setTotalCustomerServed so the
	 * customer thresholds are checked.
	 */
	private static int totalCustomerServed = 0;

	public void setFromInGame(boolean isFromInGame) {
		this.isFromInGame = isFromInGame;
	}

	public static Vector getRestaurantVector() {
		return restaurantVector;
	}

	ColorFilter backup;
	/**
	 * Filled by toGrayscale. colorfilter is public and static so other classes can reuse the same
	 * grey filter that paintGreyTint carries.
	 */
	ColorMatrix matrix;
	public static ColorMatrixColorFilter colorfilter;

	/**
	 * hudStripImages is built in step 5 of loadAtLogo and paintYellowTint in step 3. check makes
	 * checkForAllAchievemnt run at most once per canvas, and only on a resort load where the
	 * player is already signed in.
	 */
	Bitmap bufferedImage;
	private Bitmap hudStripImages;
	private Paint paintYellowTint;
	private boolean check;

	private GpsHelper gpsHelper;

	/**
	 * Set at the end of step 4 of a resort loader once the restaurant's ImageLoadInfo objects
	 * exist. While it is true, steps 2 to 4 skip recreating them and step 2 only reloads the
	 * background; changeRestorant clears it after releasing those images so the next restaurant
	 * gets its own set.
	 */
	private static boolean isRoomImgesLoaded;

	/**
	 * GlobalStorage key for CustomerGenerateion.isTutorialHelpShown. loadRms writes it once
	 * restaurant 0 is past its first day, and deleteRms removes it.
	 */
	public static String isTutHelpShown = "isTutHelpShownUser";

	/**
	 * Checked at the start of every loadMenuResources and unloadMenuResources call to decide
	 * whether ResortTycoonEngine must unload or load before the step runs.
	 */
	public static boolean isIngameResourcesLoaded = false;
	public static boolean isCoin = false;
	/**
	 * Once true, loadRms stops raising sell prices up to the purchase cost. saveRms persists it
	 * under minusProfitString, so the raise is repeated on each start only until a save has
	 * recorded the flag.
	 */
	private static boolean checkForMinusProfit;

	/**
	 * Step index for loadDemoScreenOrPreviewScreen, reset to 0 in step 20 of
	 * loadGameResourcesWithUnloadMenu and shown as loading progress while state 22 paints.
	 */
	private int demoscreenOrPreviewScreenLoadCounter;
	/**
	 * Set only when state 19 opens over the currency shop (state 17); paintPrevoiusState then
	 * redraws the shop instead of the screen stored in specificPreviousState. Every setCanvasState
	 * call clears it first.
	 */
	private boolean fromShopScreen;
	/**
	 * True after leaving the hotel preview (11) or the demo screen (9) for another state. When
	 * loadMenuResources finishes it sends such players to the map (state 8) instead of the main
	 * menu.
	 */
	public static boolean isFromPreviewScreen;

	private static String minusProfitString = "minusProfitString";

	/**
	 * Day numbers compared with ShopSerialize.getCuranetDay(). DAY_ONE marks restaurant 0's first
	 * day, which the resort loaders send straight into gameplay loading through
	 * unloadMenuResources instead of opening the preview screen.
	 */
	public static int DAY_ZERO;
	public static int DAY_ONE = 1;
	public static int DAY_TWO = 2;
	public static int DAY_THREE = 3;
	public static int DAY_FOUR = 4;
	public static int DAY_FIVE = 5;
	public static int DAY_SIX = 6;
	public static int DAY_SEVEN = 7;
	public static final int DAY_EIGHT = 8;

	public static int ENERGY_COUNT = 0;
	public static int MAX_ENERGY_COUNT = 6;

	public static int totalCollection = 0;

	/**
	 * Number of launches. Step 1 of loadAtLogo reads it, adds one and stores it back under
	 * _launcherCount. Below 2 the game starts a sign-in on the main menu; from 2 on only when
	 * GooglePlayServicesMenu reports an earlier successful sign-in.
	 */
	private static int launcherCount = 0;
	/**
	 * GlobalStorage key and cached flag for the start full-screen ad. Step 5 of loadAfterLogo
	 * reads it, treating a missing value as false, and setCanShowStartAdd writes it.
	 */
	private static String startAddFlag = "canShowStartFullScreenAdd";
	private static boolean canShowStartAdd;
	/**
	 * Set by the first qualifying showAdd call and consumed in step 17 of
	 * loadGameResourcesWithUnloadMenu, which loads ad slot 0 once more and clears it.
	 */
	public static boolean ShowStartAdCalled = false;
	public static String _launcherCount = "launcherCount";

	/**
	 * -1 until setSelectedFunAvtar is called; that setter also refreshes the trolley frame and the
	 * preview's avatar alert.
	 */
	private static int selectedFunAvtar = -1;

	/**
	 * Mirrored into USER_PROFILE as text by setCurrenXp; saveRms stores it under xpString and
	 * loadRms reads it back, defaulting to 0.
	 */
	private static int currenXp = 0;

	/**
	 * True once the third or fourth restaurant has been loaded for the first time. saveRms
	 * persists each flag only while it is true, and loadRms treats a missing key as false.
	 */
	private static boolean is_3rd_resortLoad = false;
	private static String _3rdResort = "RioResortLoadedFirstTime";
	private static boolean is_4th_resortLoad = false;
	private static String _4thResort = "EgyptResortLoadedFirstTime1";
	private static long adShownTime = 0L;

	/**
	 * Current day of restaurants 0 and 1, copied in loadRms and setFlurryCurrentDayVariable and
	 * reported with the game-start analytics event; both stay 0 while fewer than two restaurants
	 * exist.
	 */
	private static int shopDay1;
	private static int shopDay2;

	/**
	 * Persisted under TROLLEY_UPGRADE_STR by setTrolleyUpgrade; loadRms restores it (0 when
	 * missing) and deleteRms resets it to 0.
	 */
	private static int trolleyUpgrade = 0;
	private static String TROLLEY_UPGRADE_STR = "trolleyUpgrade";

	/**
	 * Localized text ids from which getHintString picks one at random.
	 */
	private static int[] hintArray = new int[] { 8, 9, 10, 11, 12, 13, 14, 15, 16 };

	/**
	 * -1 means no daily reward is pending. Any other day is passed to
	 * DailyRewardScreen.dailyRewards, except that day 1 on a first launch opens the main menu with
	 * LauchDailyRewardScreen set instead.
	 */
	private static int rewardDay = -1;

	public static LeaderBoardUtility utility = new LeaderBoardUtility();
	public static boolean showLeaderBoard = false;
	public static boolean allObjectPorted = false;

	/**
	 * Created on the first paint(Canvas) call and reused for every frame. Anything that changes
	 * its color, alpha or filter has to put them back, as paintShededGradient, paintGraident and
	 * paintBG do, or the change leaks into everything drawn later.
	 */
	public static Paint paintStandard = null;

	/**
	 * Trigger-ad animation loaded in step 20 of loadAfterLogo: animation 1 of triggerAds.clips is
	 * cloned and reset. If that load throws, the exception is only printed and the fields stay
	 * null.
	 */
	private static ENAnimation triggerAdAnim;
	private static ENAnimationGroup triggerAdGroup;
	/**
	 * Set by adAvalible and cleared by loadAndDisplayTriggerAd; checkForAds offers the trigger
	 * icon only while it is true.
	 */
	static boolean isTriggerAdAvilable = false;

	/**
	 * Creates the canvas on the first call with the given context; later calls return the same
	 * instance whatever context they pass.
	 */
	public static ResortTycoonCanvas getInstance(Context context) {
		if (canvasInstance == null) {
			canvasInstance = new ResortTycoonCanvas(context);
		}
		return canvasInstance;
	}

	/**
	 * Same as the overload above, using ResortTycoonActivity's instance as the context when no
	 * canvas exists yet.
	 */
	public static ResortTycoonCanvas getInstance() {
		if (canvasInstance == null) {
			canvasInstance = new ResortTycoonCanvas(ResortTycoonActivity.getInstance());
		}
		return canvasInstance;
	}

	/**
	 * Slide offset for the menu logo and the two splash characters. moveLogo subtracts a quarter
	 * of the screen width per frame while the offset is at least minus half the screen height; on
	 * a 480 by 800 screen it goes 0, -120, -240, -360, -480 and then stops. setCanvasState(6)
	 * resets it to 0.
	 */
	private int moveUpCounter;
	Bitmap Logo;
	/**
	 * Key for the chosen language; step 20 of loadAfterLogo reads the same key as the literal
	 * "ResortlanguageSelected".
	 */
	public static String languageSelected = "ResortlanguageSelected";

	/**
	 * Inputs to handleSound, checked in this order: isPlaySplash wins over isPlaybg, which wins
	 * over isPlaySpecificBg. bgSoundIndex names the looping track for the specific case and is -1
	 * when none is selected.
	 */
	public static boolean isPlaySplash = false;
	public static boolean isPlaybg = false;
	public static boolean isPlaySpecificBg = false;

	public static int bgSoundIndex = 0;

	/**
	 * Persisted under "IsFirstTimeLauching". It is cleared on the first launch that reaches reward
	 * day 1, which also sets LauchDailyRewardScreen; state 4 checks that flag to choose its
	 * backdrop.
	 */
	public static boolean IsFirstTimeLauching = true;
	public static boolean LauchDailyRewardScreen = false;

	/**
	 * Card bitmaps built by setIamge and setBlackCardImage: enlarged copies for languages 1, 3 and
	 * 4, the loaded image itself for other languages.
	 */
	public static Bitmap small_card_img = null;
	public static Bitmap small_Card_Black = null;

	/**
	 * Set by the first qualifying showAdd call, which loads ad slot 0; every later qualifying call
	 * loads slot 1 instead.
	 */
	private static boolean isstartAddAlreadyShown = false;
	/**
	 * Set once state 2 is reached; from then on state 0 no longer runs loadAtLogo.
	 */
	private static boolean isPortComplete = false;

	/**
	 * Step index shared by loadAtLogo, loadMenuResources, loadHotelUpgradeResources and
	 * loadNextlevelInfo. Each of these runs in its own canvas state, so only one uses it at a
	 * time, and setCanvasState zeroes it on entering states 5, 7, 12, 14 or 22.
	 */
	private static int menuLoadCounter = 0;
	/**
	 * Step index for loadGameResourcesWithUnloadMenu and unloadMenuResources; zeroed by
	 * setCanvasState for states 7, 12, 14 and 22 and by step 19 of both resort loaders before they
	 * hand over.
	 */
	private static int unMenuLoadCounter;

	/**
	 * Private so that only getInstance can build the canvas.
	 */
	private ResortTycoonCanvas(Context context) {
		super(context);
		if (!allocateTime) {
			allocateTime = true;
		}
	}

	/**
	 * True while the trigger-ad icon is offered; updateGame stops calling checkForAds while it is
	 * set.
	 */
	private static boolean isShownTriggerAds = false;

	/**
	 * Step index for loadAfterLogo, also passed to paintLoadingWindow in state 1 so the bar
	 * reflects how many steps have run.
	 */
	private int logoCounter = 0;
	/**
	 * Reset to -1 whenever the app is hidden, and on resume outside gameplay.
	 */
	private int currentPlayIndex = -1;

	boolean isInGameLoading = false;

	/**
	 * Set to true by the constructor the first time an instance is built.
	 */
	public static boolean allocateTime;

	/**
	 * Marks players whose heart meters were already recalculated. Fresh installs set it in
	 * loadRms; the resort loaders set it after the one-time recalculation for players above XP
	 * level 50, and loadRms restores it from oldUserString.
	 */
	private static boolean isOldUser = false;

	private static boolean isOldUserCompleteLevel_7 = false;

	/**
	 * GlobalStorage keys for XP, XP level and XP slab. saveRms writes all three, deleteRms removes
	 * them, and loadTotalXPAtNoDataOnServer reads the first two.
	 */
	private static String xpString = "TotalXpForOldUser";
	private static String xpLevelString = "TotalXpLevelForOldUser";
	private static String xpSlabString = "xpSlabForOldUser";

	private static String oldUserString = "PriceSettingForOldUser";

	private static String isOldUserCompleteLevel_7_String = "isOldUserComplete_7th";

	private static String totalCustString = "TotalCustomer";

	/**
	 * Pattern "#.##" keeps at most two fraction digits; getpreciousVal parses its output back.
	 * DecimalFormat uses the default locale, so the text may contain a comma, which
	 * Double.parseDouble rejects, sending getpreciousVal into its fallback.
	 */
	static DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * Monitor held while painting, while updating, and in every pointer and back-key handler, so
	 * input never runs in the middle of either phase of a frame.
	 */
	Object object = new Object();

	Paint tempPaint = new Paint();

	private Vector paintElement = new Vector();
	private boolean ismoveLogo = false;
	private String bonusLevelKey = "bonusLevelKey";
	/**
	 * The exit confirmation dialog, or null when none is open; every close path set up in
	 * exitShowDialogBox sets it back to null.
	 */
	AlertDialog myQuittingDialogBox = null;

	/**
	 * One frame: paint the current state, then update it, each inside the shared lock. Because the
	 * update runs after the paint, a state change made during the update is first drawn on the
	 * next frame. Exceptions are printed and swallowed, so a failure in one frame does not reach
	 * the caller.
	 */
	@Override
	protected void paint(Canvas canvas, Paint _paint) {
		try {
			synchronized (object) {
				paintGame(canvas, _paint);
			}
			synchronized (object) {
				updateGame();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * previousState is the state before the most recent setCanvasState call, except that offer
	 * screens 23 and 24 never enter or leave it and entering a loading state sets it to -1.
	 * specificPreviousState is the screen that overlay states draw underneath and later return to.
	 */
	private static int previousState;
	private static int specificPreviousState;

	/**
	 * Wave animation group and clip. Both are set to null at the start of every resort load and
	 * filled only for restaurant 2.
	 */
	private ENAnimationGroup group = null;
	Paint dummyPaint = new Paint();
	/**
	 * Set by loadMainMenuState when a sign-in prompt is due; while it is true showAdd does not
	 * load the start ad.
	 */
	private boolean isShowSignInPopup = false;

	ENAnimation wave;

	/**
	 * Loaded from /star.effect in step 3 of loadAtLogo.
	 */
	public EffectGroup starEffects;

	/**
	 * Set in step 20 of loadGameResourcesWithUnloadMenu when the current restaurant is still for
	 * sale and the demo screen opens.
	 */
	private static boolean isFromDemoScreen;

	public static Paint paintNOrmal;
	/**
	 * Built in step 3 of loadAtLogo. paintElements draws most of the scene with
	 * paintGreyWithAplhaTint while CottageManager.isSetAlpha() is true.
	 */
	public static Paint paintGreyWithAplhaTint;

	/**
	 * Country code of the default locale, or "default"; sent as the "Country" value of the
	 * game-start analytics event.
	 */
	private String localeInformation = "";

	/**
	 * Draws one frame for canvasState. Overlay states such as 16, 17, 19, 20, 21, 23 and 24 first
	 * draw the screen beneath them, then a full-screen fill from paintGraident, then their own
	 * menu. The profile delete button is drawn last in every state.
	 */
	private void paintGame(Canvas canvas, Paint paint) {
		// the logo state (0) is drawn on white, every other state on black
		if (canvasState != 0) {
			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), canvas, paint);
		} else {
			paint.setColor(0xffffffff);
			GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), canvas, paint);

		}
		switch (canvasState) {
		case 0:
			try {
				// The logo is scaled once and cached. logoScale is a percentage of the source
				// size, screen height times 100 over 800, so a 1600-pixel screen gives 200 and a
				// 480-pixel one gives 60; the lres set always uses 30. getWidth and getHeight are
				// used because Constants.SCREEN_WIDTH and SCREEN_HEIGHT are only filled in step 1
				// of loadAtLogo, after the first frame.
				if (Logo == null) {
					Bitmap bitmap = Resources.createImage("appon_logo.png");
					int logoScale = (getHeight() * 100) / 800;
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						logoScale = 30;
					}

					// A scale of 0, which needs a screen shorter than 8 pixels, leaves Logo null,
					// and the draw below is skipped.
					if (logoScale != 0)
						Logo = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * logoScale) / 100,
								(bitmap.getWidth() * logoScale) / 100);
				}

				// Centred: (width minus logo width) >> 1 is half the free space on each axis.
				if (Logo != null)
					GraphicsUtil.drawBitmap(canvas, Logo,
							((getWidth() - Logo.getWidth()) >> 1), ((getHeight() - Logo.getHeight()) >> 1), 0,
							paint);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// Loading screen for loadAfterLogo; progress follows logoCounter.
		case 1:
			paintLoadingWindow(canvas, logoCounter, paint);
			break;

		// LocalizedText draws this whole state; it is entered from step 20 of loadAfterLogo when
		// no language has been chosen yet.
		case 2:
			LocalizedText.getInstance().paint(canvas, paint);
			break;

		// Splash backdrop: map, a light full-screen shade, the logo centred horizontally, and the
		// two splash characters at the bottom corners, pushed outward by moveUpCounter.
		case 3:

			paintMap(canvas, paint);
			paintShededGradient(canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.GAME_LOGO_IMG.getImage(), (Constants.SCREEN_WIDTH >> 1)
					, (Constants.SPLASH_LOGO_Y_POSITION + ((Constants.SCREEN_HEIGHT - Constants.MAP_IMAGE.getHeight()) >> 1))
					, 20, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JOHN_SPLASH_IMG.getImage(), (Constants.MENU_CHARACTOR_PADDING + moveUpCounter)
							, (Constants.SCREEN_HEIGHT), 9, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JANE_SPLASH_IMG.getImage(), Constants.SCREEN_WIDTH
							- Constants.MENU_CHARACTOR_PADDING - moveUpCounter, Constants.SCREEN_HEIGHT,
							10, paint);
			break;
		// Daily reward screen. When it was opened from the hotel preview (previous state 11) with
		// LauchDailyRewardScreen set, the preview scene and HUD are redrawn underneath; otherwise
		// the map is.
		case 4:
			if (LauchDailyRewardScreen && getPreviousState() == 11) {
				paintElements(canvas, paint);
				Hud.getInstance().paint(canvas, paint);
				HotelPreview.getInstance().paint(canvas, paint);
			} else {
				paintMap(canvas, paint);
			}
			paintGraident(canvas, paint, 180);
			DailyRewardScreen.getInstance().paint(canvas, paint);
			break;

		// Loading screens for loadNextlevelInfo (5), loadMenuResources (7) and
		// loadHotelUpgradeResources (12) all show menuLoadCounter, which setCanvasState zeroes on
		// entering each of them.
		case 5:
			paintLoadingWindow(canvas, menuLoadCounter, paint);
			break;

		case 8:

			Map.getInstance().paint(canvas, paint);
			break;

		case 9:
			DemoScreen.getInstance().paint(canvas, paint);
			break;

		case 10:
			paintMap(canvas, paint);
			paintGraident(canvas, paint, 180);
			HeroSelectionMenu.getInstance().paint(canvas, paint);
			break;

		// Hotel preview: the restaurant scene, then the HUD, then the preview menu on top.
		case 11:
			paintElements(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			HotelPreview.getInstance().paint(canvas, paint);

			paint.setColor(0xffff0000);
			break;

		// Main menu: the same backdrop as state 3, but the logo's y also adds moveUpCounter, so
		// once moveLogo runs the logo slides up while the characters slide off to the sides.
		case 6:
			paintMap(canvas, paint);
			paintShededGradient(canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.GAME_LOGO_IMG.getImage(), (Constants.SCREEN_WIDTH >> 1)
					, (Constants.SPLASH_LOGO_Y_POSITION + ((Constants.SCREEN_HEIGHT - Constants.MAP_IMAGE.getHeight()) >> 1))
							+ moveUpCounter, 20, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JOHN_SPLASH_IMG.getImage(), (Constants.MENU_CHARACTOR_PADDING + moveUpCounter)
							, (Constants.SCREEN_HEIGHT), 9, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JANE_SPLASH_IMG.getImage(), Constants.SCREEN_WIDTH
							- Constants.MENU_CHARACTOR_PADDING - moveUpCounter, Constants.SCREEN_HEIGHT,
							10, paint);
			MainMenu.getInstance().paint(canvas, paint);

			break;
		case 7:
			paintLoadingWindow(canvas, menuLoadCounter, paint);
			break;
		case 12:
			paintLoadingWindow(canvas, menuLoadCounter, paint);
			break;
		// Upgrade menu over the restaurant scene; the HUD is drawn after the menu so it stays on
		// top.
		case 13:
			paintElements(canvas, paint);
			NewUpgradeParentMenu.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			break;
		// Coming from the win screen the bar follows the engine's own load counter, otherwise
		// unMenuLoadCounter, matching the loader that updateGame runs in this state.
		case 14:
			if (ResortTycoonEngine.isFromWinScreen) {
				paintLoadingWindow(canvas, ResortTycoonEngine.getLoadingCounter(), paint);
			} else {

				paintLoadingWindow(canvas, unMenuLoadCounter, paint);
			}
			break;

		// Gameplay: the engine draws everything itself.
		case 15:
			ResortTycoonEngine.getInstance().paint(canvas, paint);
			break;

		// XP level-up popup over the screen it interrupted, with the HUD above the popup.
		case 16:

			paintPrevoiusState(canvas, paint);
			paintGraident(canvas, paint, 180);
			XpLevelUpgradePopup.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);

			break;

		// Currency shop over the screen it was opened from. The fill passes level 200 over the
		// demo screen and 220 over any other screen; the HUD and its reward display go on top.
		case 17:
			paintPrevoiusState(canvas, paint);
			if (ResortTycoonCanvas.previousState == 9) {
				paintGraident(canvas, paint, 200);
			} else {
				paintGraident(canvas, paint, 220);
			}

			CurrencyShop.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			break;
		case 18:
			paintElements(canvas, paint);
			StockPriceAdjustParentMenu.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			break;
		// Not-enough-coins popup. The HUD is drawn before the fill here, so it is shaded together
		// with the screen beneath.
		case 19:
			paintPrevoiusState(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			if (ResortTycoonCanvas.previousState == 9) {
				paintGraident(canvas, paint, 200);
			} else {
				paintGraident(canvas, paint, 180);
			}
			NotEnoughCoinClass.getInstance().paint(canvas, paint);

			break;

		// Progress review drawn over the live gameplay scene.
		case 20:

			ResortTycoonEngine.getInstance().paint(canvas, paint);
			paintGraident(canvas, paint, 180);
			GameProgressReview.getInstance().paint(canvas, paint);

			break;
		// Play services menu. Opened from the main menu (6), that scene is rebuilt; opened from
		// gameplay (15), paintPrevoiusState draws whatever specificPreviousState names; any other
		// origin gets only the fill and the menu.
		case 21:
			if (ResortTycoonCanvas.previousState == 6) {
				paintMap(canvas, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.GAME_LOGO_IMG.getImage(), (Constants.SCREEN_WIDTH >> 1)
						, (Constants.SPLASH_LOGO_Y_POSITION
								+ ((Constants.SCREEN_HEIGHT - Constants.MAP_IMAGE.getHeight()) >> 1) + moveUpCounter),
						20, paint);
				GraphicsUtil.drawBitmap(canvas, Constants.JOHN_SPLASH_IMG.getImage(),
						(Constants.MENU_CHARACTOR_PADDING + moveUpCounter), (Constants.SCREEN_HEIGHT), 9,
						paint);
				GraphicsUtil.drawBitmap(canvas, Constants.JANE_SPLASH_IMG.getImage(),
						Constants.SCREEN_WIDTH - Constants.MENU_CHARACTOR_PADDING - moveUpCounter,
						Constants.SCREEN_HEIGHT, 10, paint);
				MainMenu.getInstance().paint(canvas, paint);
			} else if (ResortTycoonCanvas.previousState == 15) {
				paintPrevoiusState(canvas, paint);
			}
			paintGraident(canvas, paint, 200);
			GooglePlayServicesMenu.getInstance().paint(canvas, paint);

			break;
		// Loading screen for loadDemoScreenOrPreviewScreen.
		case 22:

			paintLoadingWindow(canvas, demoscreenOrPreviewScreenLoadCounter, paint);
			break;

		// Limited-time offer. The offer menu keeps its own previousState: from gameplay the engine
		// is drawn live, otherwise paintOffer_Pack_PreviousState rebuilds the screen it came from.
		case 23:

			if (LimitedTimeOfferMenu.previousState == 15) {
				ResortTycoonEngine.getInstance().paint(canvas, paint);
			} else {
				paintOffer_Pack_PreviousState(canvas, paint, LimitedTimeOfferMenu.previousState);
			}
			LimitedTimeOfferMenu.getInstance().paint(canvas, paint);
			break;

		// Starter pack, drawn the same way as the limited-time offer.
		case 24:

			if (StarterPackMenu.previousState == 15) {
				ResortTycoonEngine.getInstance().paint(canvas, paint);
			} else {
				paintOffer_Pack_PreviousState(canvas, paint, StarterPackMenu.previousState);
			}

			StarterPackMenu.getInstance().paint(canvas, paint);
			break;

		default:
			break;

		}
		// Drawn after every state, loading screens included, so it sits above everything else in
		// the frame.
		ProfileDeleteButton.getInstance().paint(canvas, paint);
	}

	/**
	 * Backdrop for overlay states. fromShopScreen takes priority and draws the currency shop;
	 * otherwise specificPreviousState picks one of six screens. Any other value, -1 included,
	 * draws nothing, so only the cleared background shows.
	 */
	private void paintPrevoiusState(Canvas canvas, Paint paint) {

		if (fromShopScreen) {
			CurrencyShop.getInstance().paint(canvas, paint);
			return;
		}

		switch (getSpecificPreviousState()) {

		case 8:
			Map.getInstance().paint(canvas, paint);
			break;

		case 9:
			DemoScreen.getInstance().paint(canvas, paint);
			break;

		case 11:
			paintElements(canvas, paint);
			HotelPreview.getInstance().paint(canvas, paint);
			break;

		case 13:
			paintElements(canvas, paint);
			NewUpgradeParentMenu.getInstance().paint(canvas, paint);
			break;

		case 15:
			ResortTycoonEngine.getInstance().paint(canvas, paint);
			break;

		case 18:
			paintElements(canvas, paint);
			StockPriceAdjustParentMenu.getInstance().paint(canvas, paint);
			break;

		}
	}

	 /**
	  * Full-screen fill through GraphicsUtil.fillRect with the extra value 0x32. Alpha, color and
	  * color filter are read first and put back afterwards because the same Paint goes on to draw
	  * the rest of the frame.
	  */
	 public void paintShededGradient(Canvas canvas, Paint paint) {
		 
		 int transparency  = paint.getAlpha();
		 int color = paint.getColor();
		 ColorFilter filter = paint.getColorFilter();
		 paint.setColor(0xffffff);
		 GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 0x32);
		 paint.setAlpha(transparency);
		 paint.setColor(color);
		 paint.setColorFilter(filter);
	 }

	/**
	 * Backdrop for the offer screens. The previousState parameter shadows the static field and
	 * comes from the offer menu itself. States 6, 8, 9, 11 and 17 are rebuilt; any other value
	 * draws nothing.
	 */
	private void paintOffer_Pack_PreviousState(Canvas canvas, Paint paint, int previousState) {

		switch (previousState) {

		case 6:
			paintMap(canvas, paint);
			paintShededGradient(canvas, paint);
			GraphicsUtil.drawBitmap(canvas, Constants.GAME_LOGO_IMG.getImage(), (Constants.SCREEN_WIDTH >> 1)
					, (Constants.SPLASH_LOGO_Y_POSITION + ((Constants.SCREEN_HEIGHT - Constants.MAP_IMAGE.getHeight()) >> 1))
							+ moveUpCounter, 20, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JOHN_SPLASH_IMG.getImage(), (Constants.MENU_CHARACTOR_PADDING + moveUpCounter)
							, (Constants.SCREEN_HEIGHT), 9, paint);
			GraphicsUtil
					.drawBitmap(canvas, Constants.JANE_SPLASH_IMG.getImage(), Constants.SCREEN_WIDTH
							- Constants.MENU_CHARACTOR_PADDING - moveUpCounter, Constants.SCREEN_HEIGHT,
							10, paint);
			MainMenu.getInstance().paint(canvas, paint);
			break;

		case 8:
			Map.getInstance().paint(canvas, paint);
			break;

		case 9:
			DemoScreen.getInstance().paint(canvas, paint);
			break;

		case 17:
			CurrencyShop.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			break;
		case 11:
			paintElements(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			HotelPreview.getInstance().paint(canvas, paint);

			paint.setColor(0xffff0000);
			break;

		}

	}

	/**
	 * Draws the map image at screen centre with anchor 272, the value paintBG labels as the
	 * centred anchor.
	 */
	public void paintMap(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.MAP_IMAGE.getImage(), (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1),
				272, paint);
	}


    /**
     * Restaurant background: the main image centred, then side pieces A and B placed against its
     * left and right edges. With an 800-wide screen, a 600-wide background and a 150-wide A piece,
     * A starts at 400 - 300 - 150 = -50 and B at 400 + 300 = 700. Both side pieces are centred
     * vertically using A's height. Color and alpha are restored at the end.
     */
    public void paintBG(Canvas c, Paint paint) {
        int tempAlpha = paint.getAlpha();
        int color = paint.getColor();
        int anchor;
        // centered anchor
        anchor = 272;
        GraphicsUtil.drawBitmap(c, Map.getBGImage(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, anchor, paint);
        // Only restaurant 2 has the wave and the gate shadow; both go over the background before
        // the side pieces, and the shadow follows the map offset in Constants.mapXY.
        if (getRestaurantID() == 2) {
            paintWave(c, paint);

            GraphicsUtil.drawBitmap(c, Constants.GATE_SHADOW.getImage(),
                    GameConstantPosition.gateShadow[0] + Constants.mapXY.getMapX(),
                    (GameConstantPosition.gateShadow[1] + Constants.mapXY.getmapY()),
                    anchor, paint);
        }
        GraphicsUtil.drawBitmap(c, Map.getBGImage_A(), (Constants.SCREEN_WIDTH >> 1) - (Map.getBGImage().getWidth() >> 1) - Map.getBGImage_A().getWidth(),
                (Constants.SCREEN_HEIGHT >> 1) - (Map.getBGImage_A().getHeight() >> 1), 0, paint);
        GraphicsUtil.drawBitmap(c, Map.getBGImage_B(), (Constants.SCREEN_WIDTH >> 1) + (Map.getBGImage().getWidth() >> 1), (Constants.SCREEN_HEIGHT >> 1) - (Map.getBGImage_A().getHeight() >> 1), 0, paint);


        paint.setColor(color);
        paint.setAlpha(tempAlpha);
    }

    /**
     * Renders the wave clip at screen centre with the group loaded in step 1 of the resort
     * loaders; paintBG calls it only for restaurant 2, the only id for which the wave is loaded.
     */
    private void paintWave(Canvas canvas, Paint paint) {
        wave.render(canvas, Constants.SCREEN_WIDTH>>1,Constants.SCREEN_HEIGHT>>1, group, paint,true,0,0);
    }

    /**
     * Draws the restaurant scene back to front. With CottageManager.isSetAlpha() the background,
     * rooms and decorations use paintGreyWithAplhaTint; stock units whose isStockNotFulled()
     * returns true keep the normal paint and stand out, while the newspaper stand, washing
     * machine, couches, reception and pool are dimmed whatever their stock. The kitchen always
     * uses the normal paint.
     */
    public void paintElements(Canvas c, Paint paint) {
        if (CottageManager.isSetAlpha()) {
            paintBG(c, paintGreyWithAplhaTint);
            // The elevator exists only in restaurants 0 and 1; restaurants 2 and 3 draw the flower
            // vase instead.
            if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                Elevator.getInstance().paint(c, paintGreyWithAplhaTint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
            }
            if (getRestaurantID() == 2 || getRestaurantID() == 3) {
                HotelDecoratives.getInstance().paintFlowerVase(c, paintGreyWithAplhaTint);
            }

            CottageManager.getInstance().paint(c, paintGreyWithAplhaTint);

            if (getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked()) {
                BellyDancer.getInstance().paint(c, paintGreyWithAplhaTint);
            }
            HotelDecoratives.getInstance().paintAllObjects(c, paintGreyWithAplhaTint);


            HotelDecoratives.getInstance().paintEffect(c, paintGreyWithAplhaTint);


        } else {
            paintBG(c, paint);
            if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                Elevator.getInstance().paint(c, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
            }

            // In the preview state a translucent fill goes over the background and elevator only;
            // everything drawn after it stays at full brightness.
            if (canvasState == 11) {
                paintGraident(c, paint, 120);
            }

            if (getRestaurantID() == 2 || getRestaurantID() == 3) {
                HotelDecoratives.getInstance().paintFlowerVase(c, paint);
            }
            CottageManager.getInstance().paint(c, paint);
            if (getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked()) {
                BellyDancer.getInstance().paint(c, paint);
            }
            HotelDecoratives.getInstance().paintAllObjects(c, paint);
            HotelDecoratives.getInstance().paintEffect(c, paint);



        }
        // Restaurants 2 and 3 never draw the cold drink stand, even when its unlocked flag is set.
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()
                && getRestaurantID() != 2 &&  getRestaurantID() != 3) {
            if (CottageManager.isSetAlpha()&& !ColdDrinkORSoftieStand.getInstance().isStockNotFulled()) {
                ColdDrinkORSoftieStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                ColdDrinkORSoftieStand.getInstance().paint(c, paint);
            }
        }
        if (Kitchen.getInstance().isUnlocked()) {
            Kitchen.getInstance().paint(c, paint);
        }
        if (MagzineStand.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()&&!MagzineStand.getInstance().isStockNotFulled()) {
                MagzineStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                MagzineStand.getInstance().paint(c, paint);
            }
        }
        if (NewsPaperStand.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                NewsPaperStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                NewsPaperStand.getInstance().paint(c, paint);
            }
        }
        if (MocktailCounter.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha() &&!MocktailCounter.getInstance().isStockNotFulled()) {
                MocktailCounter.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                MocktailCounter.getInstance().paint(c, paint);
            }
        }
        if (WashingMachine.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                WashingMachine.getInstance().paint(c, paintGreyWithAplhaTint);
                WashingMachineCompletedTask.getInstance().paint(c, paintGreyWithAplhaTint);
            } else {
                WashingMachine.getInstance().paint(c, paint);
                WashingMachineCompletedTask.getInstance().paint(c, paint);

            }

        }
        if (Couch1.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                Couch1.getInstance().paint(c, paintGreyWithAplhaTint);
                Couch2.getInstance().paint(c, paintGreyWithAplhaTint);

            } else {
                Couch1.getInstance().paint(c, paint);
                Couch2.getInstance().paint(c, paint);

            }
        }
        // The reception is drawn in every restaurant, with no unlock check.
        if (CottageManager.isSetAlpha()) {
            HotelReception.getInstance().paint(c, paintGreyWithAplhaTint);
        } else HotelReception.getInstance().paint(c, paint);

        // Restaurant 3 also draws the camel ride through the SwimmingPool singleton, right after
        // the pool.
        if (SwimmingPool.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()) {
                SwimmingPool.getInstance().paint(c, paintGreyWithAplhaTint);
                if(getRestaurantID() == 3) {
                    SwimmingPool.getInstance().paintCamelRide(c, paintGreyWithAplhaTint);
                }

            } else {
                SwimmingPool.getInstance().paint(c, paint);
                if(getRestaurantID() == 3) {
                    SwimmingPool.getInstance().paintCamelRide(c, paint);
                }
            }
        }

        // The costume stand is gated on the pool being unlocked, not on a flag of its own.
        if (SwimmingPool.getInstance().isUnlocked()) {
            if (CottageManager.isSetAlpha()&&!SwimmingCostumeStand.getInstance().isStockNotFulled()) {
                SwimmingCostumeStand.getInstance().paint(c, paintGreyWithAplhaTint);
            } else SwimmingCostumeStand.getInstance().paint(c, paint);
        }
        // Drawn last, so restaurant 3's big tree covers everything else in the scene.
        if (getRestaurantID() == 3) {

            if (CottageManager.isSetAlpha()) {
               HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(c, paintGreyWithAplhaTint);

            } else {
               HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(c, paint);
            }
        }

    }
    /**
     * Per-frame logic. GameActivity.update runs even while the app is hidden; after it a hidden
     * app does nothing more. Offer timers are checked before the state switch, and only one offer
     * transition can happen per frame because of the else-if chain.
     */
    private void updateGame() {
        GameActivity.getInstance().update();

        if (isHideNotifyCallled) {
            return;
        }
        // The trigger-ad check is skipped before the first state, during the logo, loading and
        // language states, and once the icon is already being offered.
        if (canvasState != 0 && canvasState != -1
                && canvasState != 1 && canvasState != 2
                && !isShownTriggerAds) {
            checkForAds();
        }

        // timed in-app offers are not handled during the loading states
        if (canvasState != 0 && canvasState != 1
                && canvasState != 2) {

            // A timer slot value of 2 ends the starter pack: it is marked complete and then, if
            // its screen is open, closed. The limited offer's wait time and duration use their own
            // slots; when the offer ends its screen is closed before the offer is marked complete.
            if (IAPConstants.IS_STARTER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.STARTER_PACK]
                    == 2) {
                IAPConstants.starterPackTimeCompleted();
                if (canvasState == 24) {
                    StarterPackMenu.getInstance().OnBackPressed();
                }
            } else if (IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME]
                    == 2) {

                IAPConstants.openNewLimitedofferPack();
            } else if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME]
                    == 2) {

                if (canvasState == 23) {
                    LimitedTimeOfferMenu.getInstance().OnBackPressed();
                }
                IAPConstants.limitedOfferPackTimeCompleted();
            }
        }

        switch (canvasState) {
            // loadAtLogo stops running once isPortComplete is set on reaching state 2.
            case 0: {
                if (!isPortComplete) {
                    loadAtLogo();
                }
            }
            break;
            // Every frame in state 1 runs one step of loadAfterLogo.
            case 1: {
                loadAfterLogo();
            }
            break;
            case 5: {
                loadNextlevelInfo();
            }
            break;
            // Main menu: the logo slides only after setIsmoveLogo(true); the menu itself updates
            // every frame.
            case 6: {
                if (isIsmoveLogo()) {
                    moveLogo();
                }
                MainMenu.getInstance().update();
            }
            break;
            case 7: {
                loadMenuResources();
            }
            break;

            case 8: {
                Map.getInstance().update();


            }
            break;
            case 9: {
                DemoScreen.getInstance().update();
            }
            break;
            // Hotel preview: every unit keeps updating, so timers run on under the menu. A pending
            // reward for day 1 is claimed from here while LauchDailyRewardScreen is set.
            case 11: {

                WashingMachine.getInstance().update();
                Kitchen.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                CottageManager.getInstance().update();
                ColdDrinkORSoftieStand.getInstance().update();
                Hud.getInstance().update();
                MagzineStand.getInstance().update();
                MocktailCounter.getInstance().update();
                SwimmingCostumeStand.getInstance().update();
                NewsPaperStand.getInstance().update();
                HotelPreview.getInstance().update();


                if (getRewardDay() != -1 && LauchDailyRewardScreen) {
                    if (getRewardDay() == 1) {

                        DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
                    }
                }
            }
            break;
            case 12: {
                loadHotelUpgradeResources();
            }
            break;
            // Upgrade menu: the same units keep updating under it.
            case 13: {

                WashingMachine.getInstance().update();
                Kitchen.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                CottageManager.getInstance().update();
                ColdDrinkORSoftieStand.getInstance().update();
                Hud.getInstance().update();
                MocktailCounter.getInstance().update();
                MagzineStand.getInstance().update();
                SwimmingCostumeStand.getInstance().update();
                NewsPaperStand.getInstance().update();
                NewUpgradeParentMenu.getInstance().update();
            }
            break;
            // After a win the engine loads itself; otherwise unloadMenuResources runs its steps.
            case 14: {
                if(ResortTycoonEngine.isFromWinScreen){
                    ResortTycoonEngine.getInstance().load();

                }else {
                    unloadMenuResources();
                }
            }
            break;
            case 15: {
                ResortTycoonEngine.getInstance().update();
            }
            break;
            case 16: {
                XpLevelUpgradePopup.getInstance().upadate();
            }
            break;
            case 17: {
                CurrencyShop.getInstance().update();
                Hud.getInstance().update();
            }
            break;
            // The stock price menu updates only itself; the units beneath are not updated in this
            // state.
            case 18:
                StockPriceAdjustParentMenu.getInstance().update();
                break;
            case 20: {

                GameProgressReview.getInstance().update();
            }
            break;
            case 22: {
                loadDemoScreenOrPreviewScreen();
            }
            break;
            case 23: {
                LimitedTimeOfferMenu.getInstance().update();
            }
            break;
            case 24: {
                StarterPackMenu.getInstance().update();
            }
            break;

        }
    }

    /**
     * Reads the default locale's country; a null or blank country, or any exception, stores
     * "default".
     */
    public void initLocaleInformation() {
        try {
            String country = Locale.getDefault().getCountry();

            if (country == null || country.trim().length() == 0) {
                country = "default";
            }

            localeInformation = country;
        } catch (Exception e) {
            localeInformation = "default";
        }

    }

    /**
     * Replaces the value sent as the "Country" field of the game-start analytics event.
     */
    public void resetLocaleInformation(String localeInformation) {
        this.localeInformation = localeInformation;
    }
	
	// Loads the game resources step by step, one step per call.
	private void loadAfterLogo() {
		// Runs once per frame in state 1, one step per call. Steps that only advance the counter
		// still move the loading bar, since it is drawn from logoCounter. Step 20 does not advance
		// the counter; it leaves through setCanvasState(2) or through loadMainMenuState.
		switch (logoCounter) {
			case 0:
				// Marks the splash track for handleSound; nothing is played in this step.
				isPlaySplash = true;
				isPlaybg = false;
				isPlaySpecificBg = false;
				bgSoundIndex = -1;
				Log.v("Sound ", "loadAtlogo");
				logoCounter++;
				break;
			case 1:
				logoCounter++;
				break;

			// Button, card and plus images. Loading in groups, one per frame, lets the loading bar
			// repaint between groups.
			case 2:

				Constants.CORNER_TOP_RIGHT_IMG.loadImage();
				Constants.CORNER_CENTER_LEFT_IMG.loadImage();
				Constants.CORNER_CENTER__MIDDLE_IMG.loadImage();
				Constants.SQUARE_GREEN_BUTTON.loadImage();
				Constants.SQUARE_GREEN_BUTTON_SEL.loadImage();
				Constants.CARD_IAP_IMG.loadImage();
				Constants.CARD_IMG.loadImage();
				Constants.CARD_BLACK.loadImage();
				Constants.PLUS_IMG.loadImage();

				logoCounter++;
				break;

			// HUD strips, menu icons and shop artwork; VIDEO_2X_REWARD and COUNTRY_VISE_AVTAR_ICON
			// loaded here are needed by the font setup in step 5.
			case 3:

				Constants.HUD_STRIP_BLUE_IMG.loadImage();
				Constants.FACEBOOK_ICON.loadImage();
				Constants.NOT_COMPLETE_ICON.loadImage();
				Constants.LEADERBOARD_ICON.loadImage();
				Constants.ACHIEVEMENT_ICON.loadImage();
				Constants.G_PLAY_SERVICES_ICON.loadImage();
				Constants.PRIVACY_IMAGE.loadImage();
				Constants.SOUND_OFF_ICON.loadImage();
				Constants.SOUND_ON_ICON.loadImage();
				Constants.FUN_AVTAR_ICON.loadImage();
				Constants.COUNTRY_VISE_AVTAR_ICON.loadImage();
				Constants.EXIT_ICON.loadImage();
				Constants.HUD_STRIP_GRAY_IMG.loadImage();
				Constants.SHOP_SMALL_ICON_IMG.loadImage();
				Constants.SHOP_MEDIUM_ICON_IMG.loadImage();
				Constants.SHOP_LARGE_ICON_IMG.loadImage();
				Constants.SHOP_SMALL_GEMS_IMG.loadImage();
				Constants.SHOP_MEDIUM_GEMS_IMG.loadImage();
				Constants.SHOP_premium_GEMS_IMG.loadImage();
				Constants.SHOP_combo_pack_IMG.loadImage();
				Constants.VIDEO_2X_REWARD.loadImage();
				logoCounter++;
				break;
			// More shop and button images; HEART_IMG, CROSS_ICON and QUEST_COMPLETE_IMG loaded
			// here are also used by step 5.
			case 4:

				Constants.SHOP_EX_LARGE_GEMS_IMG.loadImage();
				Constants.SHOP_LARGE_GEMS_IMG.loadImage();
				Constants.SHOP_GEMS_CARD_IMG.loadImage();
				Constants.SHOP_FACEBOOK_LIKE_IMG.loadImage();
				Constants.SHOP_TAPJOY_IMG.loadImage();
				Constants.SHOP_REMOVE_ADDS_ICON_IMG.loadImage();
				Constants.POWER_CIRCLE.loadImage();
				Constants.SPEED_BOOST_BUTTON_VALUE_BAR.loadImage();
				Constants.HEART_IMG.loadImage();
				Constants.BACK_IMG.loadImage();
				Constants.VIDEO_IMG.loadImage();
				Constants.NON_REWARDED_VIDEO_IMG.loadImage();
				Constants.FB_LOGIN.loadImage();
				Constants.NEXT_IMG.loadImage();
				Constants.HOME_IMG.loadImage();
				Constants.PLAY_IMG.loadImage();
				Constants.CROSS_ICON.loadImage();
				Constants.CLOSE_ICON.loadImage();
				Constants.QUEST_COMPLETE_IMG.loadImage();

				logoCounter++;
				break;

			// Builds the HUD number font and maps eleven special characters to bitmaps by
			// position, so both arrays must keep the same length and order: @ coin at 60%, # gem,
			// | quest complete image at 120%, ~ cross, ^ gem at 60%, { power trolley at 120%, }
			// speed boost at 120%, ` coin, _ country avatar icon, * heart, ; video reward at 132%.
			// A 40 by 40 coin becomes 24 by 24.
			case 5:

				// The lres and mres sets use arial.ttf for HUD numbers; every other resource set
				// uses impact.ttf.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
						|| Util.equalsIgnoreCase(Resources.getResDirectory(),
								"mres")) {
					Constants.HUD_NUMBER_FONT =  new GFont(0, "arial.ttf", ResortTycoonActivity.getInstance());
				} else {
					Constants.HUD_NUMBER_FONT = new GFont(0, "impact.ttf", ResortTycoonActivity.getInstance()); 
				}

				// Images drawn in place of these special characters
				Constants.HUD_NUMBER_FONT.setSpecialCharactorsInfo(
						
							new char[]{'@', '#','|','~','^','{','}','`','_','*',';'},

					new Bitmap[] {
						
							
								GraphicsUtil.getResizedBitmap(Constants.COIN_IMG.getImage(), Constants.COIN_IMG.getHeight() * 60 / 100, Constants.COIN_IMG.getWidth() * 60 / 100), 
								Constants.GEM_IMG.getImage(), 
								GraphicsUtil.getResizedBitmap(Constants.QUEST_COMPLETE_IMG.getImage(), Constants.QUEST_COMPLETE_IMG.getHeight() * 120 / 100 , Constants.QUEST_COMPLETE_IMG.getWidth() * 120 / 100), 
								Constants.CROSS_ICON.getImage(), 
								GraphicsUtil.getResizedBitmap(Constants.GEM_IMG.getImage(), Constants.GEM_IMG.getHeight() * 60 / 100, Constants.GEM_IMG.getWidth() * 60 / 100), 
								GraphicsUtil.getResizedBitmap(Constants.POWER_TROLLEY.getImage(), Constants.POWER_TROLLEY.getHeight() * 120 / 100, Constants.POWER_TROLLEY.getWidth() * 120 / 100), 
								GraphicsUtil.getResizedBitmap(Constants.SPEED_BOOST_BUTTON.getImage(), Constants.SPEED_BOOST_BUTTON.getHeight() * 120 / 100, Constants.SPEED_BOOST_BUTTON.getWidth() * 120 / 100),
								Constants.COIN_IMG.getImage(),
								Constants.COUNTRY_VISE_AVTAR_ICON.getImage(),
								Constants.HEART_IMG.getImage(),
								GraphicsUtil.getResizedBitmap(Constants.VIDEO_2X_REWARD.getImage(), Constants.VIDEO_2X_REWARD.getHeight() * 132 / 100, Constants.VIDEO_2X_REWARD.getWidth() * 132 / 100)});

				// A missing flag means the start ad is not allowed.
				if(GlobalStorage.getInstance().getValue(startAddFlag) == null)
					canShowStartAdd = false;
				else
					canShowStartAdd = (Boolean)GlobalStorage.getInstance().getValue(startAddFlag);
				logoCounter++;
				break;

			case 6:
				logoCounter++;
				break;

			case 7:

				// Every set except lres adds half the padding to the HUD font's line height.
				if (!Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
					Constants.HUD_NUMBER_FONT.setExtraFontHeight(Constants.PADDING >> 1);
				}
				
				// The bonus flag keeps its default false when nothing was stored.
				if(GlobalStorage.getInstance().getValue(bonusLevelKey) != null)
					isBonuslevelActivated = (Boolean)GlobalStorage.getInstance().getValue(bonusLevelKey);
				
				// LocalizedText.getInstance() is called here only to create the singleton.
				Constants.COMMUNICATION_FONT = new GFont(17, "arial.ttf", ResortTycoonActivity.getInstance());
				LocalizedText.getInstance();		
		

				Constants.UNLOCKED_UNIT_IMG.loadImage();
				Constants.LOCKED_UNIT_IMG.loadImage();
				Constants.SMALL_LOCKED_UNIT_IMG.loadImage();

				logoCounter++;
				break;

			case 8:
				logoCounter++;
				break;

			// Containers for the hero selection, play services, daily reward and not-enough-coins
			// screens are built once here, so those screens can open later without loading.
			case 9:

				HeroSelectionMenu.getInstance().loadContainer();	
				GooglePlayServicesMenu.getInstance().load();	
				DailyRewardScreen.getInstance().loadDailyRewardsContainer();
				
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.loadImage();	
				NotEnoughCoinClass.getInstance().load();
				
				logoCounter++;
				break;

			case 10:
				logoCounter++;
				break;

			case 11:
					logoCounter++;
				break;
			case 12:
				logoCounter++;
				break;
			case 13:
				logoCounter++;
				break;

			case 14:
				logoCounter++;
				break;

			case 15:
			logoCounter++;
				break;

			case 16:
			logoCounter++;
				break;
			case 17:
				logoCounter++;
				break;

			case 18:
				
				// First qualifying call loads the start ad slot 0; see showAdd.
				getInstance().showAdd();
				
				logoCounter++;
				break;
			
			case 19:

				System.out.println(" Screen Width:: "+Constants.SCREEN_WIDTH + " screen Height ::" +Constants.SCREEN_HEIGHT + " res Dir :: " + Resources.getResDirectory());
				
				// Keys and values are matched by position, nine of each, so a new field must go
				// into both arrays at the same index. shopDay1 and shopDay2 come from loadRms, and
				// localeInformation from step 0 of loadAtLogo.
				Analytics.logEventWithData("Game started",

					    new String[] { "user id", "game started date",
									   "Physical day","day gap",
									   "launch count","game day shop1","game day shop2",
									   "res"
					    			   ,"Country"},
					    new String[] { FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getgameStartingDate(),
					    	"" + FlurryAnalyticsData.getInstance().getPhysicalDay(),   "" + FlurryAnalyticsData.getInstance().getPhysicalDayGap(),
					    	"" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + shopDay1,
					    	"" + shopDay2,
					    	Constants.SCREEN_WIDTH+ " X " +Constants.SCREEN_HEIGHT ,"" + localeInformation});
				
				logoCounter++;
				break;
			case 20:
				
			      try
			      {
			      // Loads the trigger-ad clip group and image pack, ports them to the screen scale
			      // and clones animation 1. A failure is only printed, leaving triggerAdAnim null.
			      triggerAdGroup =  ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/triggerAds.clips", ResortTycoonActivity.getInstance()));
			      ImagePack imagePack = new ImagePack();
			      imagePack.load(GTantra.getFileByteData("/triggerAds.modules", ResortTycoonActivity.getInstance()), (int)(ImagePack.perY-100), (int)(ImagePack.perY-100));
			      triggerAdGroup.setImagePack(imagePack);
			      triggerAdGroup.port((int)(ImagePack.perX-100), (int)(ImagePack.perY-100));
			      triggerAdAnim = triggerAdGroup.getAnimation(1).clone();
			      triggerAdAnim.reset();
			      
			      }
			      catch (Exception e) {
					e.printStackTrace();
				}
								// No stored language sends the player to the language screen
								// (state 2), telling it to move on to state 3 afterwards. The
								// currency shop is loaded on every path.
								if(GlobalStorage.getInstance().getValue("ResortlanguageSelected")==null)
								{
									 CurrencyShop.loadImages();
								      CurrencyShop.getInstance().load();
									LocalizedText.getInstance().setNextState(3);
									setCanvasState(2);
									LocalizedText.getInstance().setLanguageSelected(-1);
									break;
								}
								else
								{
									// A stored -1 is handled like a missing language.
									int lang = (Integer)GlobalStorage.getInstance().getValue("ResortlanguageSelected");
									if (lang == -1)
									{
										 CurrencyShop.loadImages();
									      CurrencyShop.getInstance().load();
										LocalizedText.getInstance().setNextState(3);
										LocalizedText.getInstance().setLanguageSelected(-1);
										setCanvasState(2);
										
										break;
									}
									else
									{
										// A known language is restored, old sync data is migrated
										// with errors only printed so loading continues, then the
										// shop, static rewards and menus load and
										// loadMainMenuState picks the main menu or daily reward
										// path.
										LocalizedText.getInstance().setLanguageSelected(
												lang);
										
										try{
											updateOLD_DATA();
										}catch(Exception e)
										{
											e.printStackTrace();
										}
							
										 CurrencyShop.loadImages();
									        CurrencyShop.getInstance().load();
									        Rewards.initStaticValue();
										  getInstance().loadMenuAfterLanguageSelection();
										  loadMainMenuState();
									}
								}

				                // Assigned after the state change above, so it overrides whatever
				                // setCanvasState chose; then the card images are built for the
				                // selected language.
				                isFromPreviewScreen = true;
				      getInstance().setIamge();
				break;
			default:
				break;
	}
	}

	// Loads one stage of the selected resort's resources per call and advances
	// demoscreenOrPreviewScreenLoadCounter to the next stage.
	private void loadDemoScreenOrPreviewScreen() {
		// Runs once per frame in state 22. Steps 0 to 19 each do one group of work and advance;
		// step 20 calls the menu-unload or game-load helper every frame without advancing, for as
		// long as the state stays 22. loadHotelUpgradeResources repeats the same work driven by
		// menuLoadCounter in state 12.
		switch (demoscreenOrPreviewScreenLoadCounter) {
		// Frees menu-only images (exit icon, map, logo) before the restaurant's images arrive,
		// then rebuilds the quest buttons for the current language.
		case 0: {

			System.gc();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 1");
			Constants.GAME_LOGO_IMG.clear();
			setQuestImageOnLangSel();

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 1: {

			// Clears any previous wave so that only restaurant 2 holds one; a load error leaves
			// both fields null.
			group = null;
			wave = null;
			if (getRestaurantID() == 2) {
				try {
					group = ENUtil.loadAnimationGroup(
							ENUtil.getFileByteData("/wave.clips", ResortTycoonActivity.getInstance()));

					ImagePack imagePack = new ImagePack();

					imagePack.load(
							GTantra.getFileByteData("/wave.modules", ResortTycoonActivity.getInstance()),
							(int) (ImagePack.perX - 100), (int) (ImagePack.perY - 100));

					group.setImagePack(imagePack);

					group.port((int) (ImagePack.perX - 100), (int) (ImagePack.perY - 100));
					wave = group.getAnimation(0).clone();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Hero selection art is released once a restaurant starts loading.
			HeroSelectionMenu.getInstance().unloadResources();
			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 2: {

			// First load for this restaurant: fresh ImageLoadInfo objects are assigned for the
			// shop icons, fountain, couches, mats, decorations and reception counters, and later
			// steps call loadImage on them. When they already exist only the background is
			// reloaded.
			if (!isRoomImgesLoaded) {
				Map.getInstance().initBgImage();
				switch (getRestaurantID()) {

				case 0: {
					Constants.SWIMMING_TANK_FOR_SHOP =					 new ImageLoadInfo("swmming_pool_shop.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);
					Constants.FOUNTAINE = new ImageLoadInfo("fountain_1.png",(byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("sofa1_set1_1.png",(byte) 4);
					Constants.COUCH2_SET1_IMG = new ImageLoadInfo("sofa2_set1_1.png",(byte) 4);

					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("sofa1_set3_1.png",(byte) 4);
					Constants.COUCH2_SET2_IMG = new ImageLoadInfo("sofa2_set3_1.png",(byte) 4);

					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("sofa1_set2_1.png",(byte) 4);
					Constants.COUCH2_SET3_IMG = new ImageLoadInfo("sofa2_set2_1.png",(byte) 4);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1.png", (byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2.png", (byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3.png", (byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("decoretion_1.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("decoretion_2.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("watch_1.png", (byte) 4);
					Constants.WATCH_2 = new ImageLoadInfo("watch_2.png", (byte) 4);
					Constants.WATCH_3 = new ImageLoadInfo("watch_3.png", (byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("Fish_tank.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("painting_rb.png",(byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("painting_2.png", (byte) 4);

					Constants.STATUE = new ImageLoadInfo("sculpture.png", (byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG =					new ImageLoadInfo("r1_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG =						new ImageLoadInfo("r1_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG =						new ImageLoadInfo("r1_reception_3.png", (byte) 4);

					break;
				}

				case 1: {
					Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo("swmming_pool_2_shop.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1.png",(byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2.png", (byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("decoretion_1.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("decoretion_2.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("watch_1.png",(byte) 4);
					Constants.WATCH_2 = new ImageLoadInfo("watch_2.png", (byte) 4);
					Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",(byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("Fish_tank.png",(byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("painting_rb.png",(byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("painting_2.png",(byte) 4);

					Constants.STATUE = new ImageLoadInfo("sculpture.png",(byte) 4);

					Constants.FOUNTAINE = new ImageLoadInfo("fountain_2.png",(byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("sofa1_set1_2.png",(byte) 4);
					Constants.COUCH2_SET1_IMG = new ImageLoadInfo("sofa2_set1_2.png",(byte) 4);

					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("sofa1_set3_2.png",(byte) 4);
					Constants.COUCH2_SET2_IMG = new ImageLoadInfo("sofa2_set3_2.png",(byte) 4);

					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("sofa1_set2_2.png",(byte) 4);
					Constants.COUCH2_SET3_IMG = new ImageLoadInfo("sofa2_set2_2.png",(byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo("r1_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo("r1_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo("r1_reception_3.png", (byte) 4);

					break;
				}

				// Restaurant 2 puts different art into the same fields: the mat fields hold gates,
				// the vase fields trees, the couch fields chairs. Only COUCH1 images are named;
				// step 4 points COUCH2 at them.
				case 2: {
					Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo("life_jacket.png", (byte) 0);
					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);
					Constants.FOUNTAINE = new ImageLoadInfo("sand_sculpt.png", (byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("chair.png",(byte) 4);
					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("chair2.png",(byte) 4);
					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("chair3.png",(byte) 4);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("gate.png", (byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("gate_2.png",(byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("gate_3.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("tree_big.png",(byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("tree_small.png",(byte) 4);

					Constants.WATCH_1 = new ImageLoadInfo("beach_umbrella.png",(byte) 4);

					Constants.FISH_TANK = new ImageLoadInfo("cycle_tree.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("flowers.png", (byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("surfboard.png",(byte) 4);

					Constants.STATUE = new ImageLoadInfo("sandcastle.png", (byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo("r2_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo("r2_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo("r2_reception_3.png", (byte) 4);

					Constants.VINES_ICON_SHOP = new ImageLoadInfo("wel_shop.png",(byte) 4);
					Constants.VINES_ON_FENCE = new ImageLoadInfo("wel.png",(byte) 4);

					break;
				}

				// Like restaurant 2, restaurant 3 names only COUCH1 images and assigns no WATCH_2
				// or WATCH_3; steps 4 and 17 handle both gaps.
				case 3: {

					Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo("swim_c_icon_.png", (byte) 0);

					Constants.FLOWER_MAT_1 = new ImageLoadInfo("carpet_1_resort_4.png",(byte) 4);
					Constants.FLOWER_MAT_2 = new ImageLoadInfo("carpet_2_resort_4.png",(byte) 4);
					Constants.FLOWER_MAT_3 = new ImageLoadInfo("carpet_3_resort_4.png",(byte) 4);

					Constants.FLOWER_VASE_UPPER = new ImageLoadInfo("deco_tree.png", (byte) 4);
					Constants.FLOWER_VASE_LOWER = new ImageLoadInfo("bush.png", (byte) 4);

					Constants.PAINTING_1 = new ImageLoadInfo("statue.png", (byte) 4);
					Constants.PAINTING_2 = new ImageLoadInfo("pillers.png", (byte) 4);

					Constants.STATUE = new ImageLoadInfo("oasis.png", (byte) 0);

					Constants.FISH_TANK = new ImageLoadInfo("hukka.png", (byte) 4);
					Constants.WATCH_1 = new ImageLoadInfo("fire_stand.png",(byte) 4);

					Constants.SWIMMING_TANK_FOR_SHOP =						new ImageLoadInfo("H_&_B_stand.png", (byte) 0);

					Constants.FOUNTAINE = new ImageLoadInfo("pond.png", (byte) 4);

					Constants.COUCH1_SET1_IMG = new ImageLoadInfo("gaddi_1.png",(byte) 4);
					Constants.COUCH1_SET2_IMG = new ImageLoadInfo("gaddi_2.png",(byte) 4);
					Constants.COUCH1_SET3_IMG = new ImageLoadInfo("gaddi_3.png",(byte) 4);

					Constants.VINES_ON_FENCE = new ImageLoadInfo("green_border_fance.png",(byte) 4);

					Constants.RECEPTION_COUNTER_1_IMG =						new ImageLoadInfo("r4_reception_1.png", (byte) 4);
					Constants.RECEPTION_COUNTER_2_IMG =						new ImageLoadInfo("r4_reception_2.png", (byte) 4);
					Constants.RECEPTION_COUNTER_3_IMG =						new ImageLoadInfo("r4_reception_3.png", (byte) 4);

					break;
				}

				}

			} else {
				Map.getInstance().loadBG();
			}

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		// Room, door and stand images per restaurant. Restaurant 0 gets its food stock icons in
		// step 4 rather than here, and restaurant 1 gets no newspaper stand images because it
		// loads a washing machine for unit 6 in step 11.
		case 3: {

			if (!isRoomImgesLoaded) {
				switch (getRestaurantID()) {

				case 0: {
					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("1_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("1_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("1_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("1_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("1_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("1_5.png", (byte) 4);

					Constants.DOOR_1 = new ImageLoadInfo("door_1_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_1_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_1_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_1_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_1_5.png", (byte) 4);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("paper_stand1.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("paper_stand2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("paper_stand3.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON = new ImageLoadInfo("swim_c_icon.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("swim_c_icon2x.png", (byte) 0);

					break;
				}

				case 1: {

					Constants.DOOR_1 = new ImageLoadInfo("door_2_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_2_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_2_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_2_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_2_5.png", (byte) 4);

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("2_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("2_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("2_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("2_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("2_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("2_5.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON = new ImageLoadInfo("swim_c_icon.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =						new ImageLoadInfo("swim_c_icon2x.png", (byte) 0);

					Constants.MOCTAIL_OR_TICKET_COUNTER =						new ImageLoadInfo("bar_counter.png", (byte) 4);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_cd2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_chikan2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_pizza2x.png", (byte) 0);

					break;
				}

				case 2: {
					Constants.DOOR_1 = new ImageLoadInfo("Room_3_1_open.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("Room_3_2_open.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("Room_3_3_open.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("Room_3_4_open.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("Room_3_5_open.png", (byte) 4);

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("3_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("3_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("3_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("3_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("3_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("3_5.png", (byte) 4);

					Constants.COSTUME_ORDER_ICON =							new ImageLoadInfo("order_icon_lifejacket.png", (byte) 0);
					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("order_icon_lifejacket2x.png",(byte) 0);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("towel_stand.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("towel_stand2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("towel_stand3.png", (byte) 4);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_coconut2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_burger2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_bbq2x.png", (byte) 0);
					Constants.TOWAL_STOCK_ICON = new ImageLoadInfo("order_icon_towel2x.png", (byte) 0);

					break;
				}

				case 3: {

					Constants.ROOM_1_IMG_GREY = new ImageLoadInfo("4_1g.png", (byte) 4);
					Constants.ROOM_1_IMG = new ImageLoadInfo("4_1.png", (byte) 4);
					Constants.ROOM_2_IMG = new ImageLoadInfo("4_2.png", (byte) 4);
					Constants.ROOM_3_IMG = new ImageLoadInfo("4_3.png", (byte) 4);
					Constants.ROOM_4_IMG = new ImageLoadInfo("4_4.png", (byte) 4);
					Constants.ROOM_5_IMG = new ImageLoadInfo("4_5.png", (byte) 4);

					Constants.DOOR_1 = new ImageLoadInfo("door_4_1.png", (byte) 4);
					Constants.DOOR_2 = new ImageLoadInfo("door_4_2.png", (byte) 4);
					Constants.DOOR_3 = new ImageLoadInfo("door_4_3.png", (byte) 4);
					Constants.DOOR_4 = new ImageLoadInfo("door_4_4.png", (byte) 4);
					Constants.DOOR_5 = new ImageLoadInfo("door_4_5.png", (byte) 4);

					Constants.NEWSPAPER_STAND_IMG_UPGRADE1 =							new ImageLoadInfo("tea_1.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE2 =							new ImageLoadInfo("tea_2.png", (byte) 4);
					Constants.NEWSPAPER_STAND_IMG_UPGRADE3 =							new ImageLoadInfo("tea_3.png", (byte) 4);

					Constants.DANCE_FLOOR_IMG =							new ImageLoadInfo("dance_stage.png", (byte) 4);
					Constants.MOCTAIL_OR_TICKET_COUNTER =							new ImageLoadInfo("ticketCounterForDanceStage.png", (byte) 4);

					Constants.SWIMMING_COSTUME_STOCK_ICON =							new ImageLoadInfo("order_icon_H_&-b_r2x.png",(byte) 0);
					Constants.COSTUME_ORDER_ICON =							new ImageLoadInfo("order_icon_h_&_b.png", (byte) 0);

					Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo("order_icon_drinks2x.png", (byte) 0);
					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_kababr2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo("order_icon_sw_r2x.png", (byte) 0);
					Constants.TOWAL_STOCK_ICON = new ImageLoadInfo("order_icon_tear2x.png", (byte) 0);

					break;
				}

				}

			}
			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		// Order icons per restaurant, then couch images. Restaurants 0 and 1 load separate COUCH2
		// images; 2 and 3 make COUCH2 refer to the COUCH1 objects. Setting isRoomImgesLoaded at
		// the end makes steps 2 to 4 skip this work on the next load.
		case 4: {

			if (!isRoomImgesLoaded) {

				switch (getRestaurantID()) {

				case 0: {

					Constants.SALAD_STOCK_ICON = new ImageLoadInfo("order_icon_salad2x.png", (byte) 0);
					Constants.SANDWICH_STOCK_ICON =						new ImageLoadInfo("order_icon_sandwich2x.png",(byte) 0);
					Constants.MAGZINE_STOCK_ICON =						new ImageLoadInfo("order_icon_magazine2x.png",(byte) 0);

					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_salad.png", (byte) 0);
					Constants.SANDWICH_ORDER_ICON =						new ImageLoadInfo("order_icon_sandwich.png",(byte) 0);
					Constants.COLD_DRINKS_ORDER_ICON =						new ImageLoadInfo("order_icon_colddrinks.png",(byte) 0);
					Constants.MAGZINE_ORDER_ICON =						new ImageLoadInfo("order_icon_magazine.png",(byte) 0);
					Constants.MAGZINE_IN_STAND_ICON =						new ImageLoadInfo("magazine_in_stand_2.png",(byte) 0);

					Constants.NEWSPAPER_ORDER_ICON =						new ImageLoadInfo("order_icon_newspaper.png",(byte) 0);

					Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
					Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

					break;
				}

				case 1: {

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_chiken.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_pizza.png", (byte) 0);
					Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo("order_icon_icecream.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_cd.png", (byte) 0);
					Constants.COLD_DRINK_IN_TROLLEY_ICON = new ImageLoadInfo("icon_icecream_trolley.png",(byte) 0);
					Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo("drink_icon.png", (byte) 0);
					Constants.LAUNDRY_ORDER_ICON = new ImageLoadInfo("order_icon_laundry.png", (byte) 0);
					Constants.DIRTY_LAUNDRY_ORDER_ICON = new ImageLoadInfo("order_icon_laundry_s.png",(byte) 0);
					Constants.LAUNDRY_COMPLETED_ORDER_ICON =						new ImageLoadInfo("order_icon_laundry_press.png", (byte) 0);

					Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
					Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

					break;
				}

				case 2: {

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_bbq.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_burger.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_coconut.png", (byte) 0);
					Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo("order_icon_towel.png", (byte) 0);

					break;
				}

				case 3: {

					Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo("order_icon_ticket.png", (byte) 0);

					Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo("order_icon_sw.png", (byte) 0);
					Constants.SALAD_ORDER_ICON = new ImageLoadInfo("order_icon_kabab.png", (byte) 0);
					Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo("order_icon_drinks.png", (byte) 0);
					Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo("order_icon_tea.png", (byte) 0);

					break;
				}
				}

				Constants.COUCH1_SET1_IMG.loadImage();
				Constants.COUCH1_SET2_IMG.loadImage();
				Constants.COUCH1_SET3_IMG.loadImage();

				// For restaurants 2 and 3 both couch fields then point at the same objects, so
				// clearing one clears the images both couches use.
				if (getRestaurantID() == 0 || getRestaurantID() == 1) {
					Constants.COUCH2_SET1_IMG.loadImage();
					Constants.COUCH2_SET2_IMG.loadImage();
					Constants.COUCH2_SET3_IMG.loadImage();
				} else {
					Constants.COUCH2_SET1_IMG = Constants.COUCH1_SET1_IMG;
					Constants.COUCH2_SET2_IMG = Constants.COUCH1_SET2_IMG;
					Constants.COUCH2_SET3_IMG = Constants.COUCH1_SET3_IMG;
				}

				isRoomImgesLoaded = true;
			}

			demoscreenOrPreviewScreenLoadCounter++;

			break;
		}
		// Elevator door image and reset only for restaurants 0 and 1, the ones paintElements draws
		// an elevator for.
		case 5: {
			if (getRestaurantID() == 0 || getRestaurantID() == 1) {
				Constants.LIFT_DOOR_IMAGE.loadImage();
				Elevator.getInstance().resetElevator();
			}

			demoscreenOrPreviewScreenLoadCounter++;

			break;
		}

		// Mats, big buttons and red-tinted bars are used by every restaurant; loadMenuResources
		// frees them again in steps 1 and 2.
		case 6: {
			Constants.FLOWER_MAT_1.loadImage();
			Constants.FLOWER_MAT_3.loadImage();
			Constants.FLOWER_MAT_2.loadImage();
			Constants.SQUARE_GREEN_BUTTON_BIG.loadImage();
			Constants.SQUARE_GREEN_SEL_BUTTON_BIG.loadImage();
			Constants.HAPPY_BAR1_WITH_RED_TINT.loadImage();
			Constants.HAPPY_BAR2_WITH_RED_TINT.loadImage();
			Constants.TIMER_WITH_RED_TINT.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		// Chef GT from /sheff.GT, unloaded again in step 3 of loadMenuResources.
		case 7: {
			Constants.TOTAL_CUST_ICON.loadImage();
			Constants.TIMER_35.loadImage();
			getSheffTantra().Load("/sheff.GT",GTantra.getFileByteData("/sheff.GT", ResortTycoonActivity.getInstance()), true);

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 8: {
			Constants.RECOMMEND_IMG.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 9: {
			Constants.MINUS_IMG.loadImage();
			Constants.EMPTY_STOCK_ICON.loadImage();
			Constants.COMPLETELY_FILLED_ICON.loadImage();
			Constants.TRUCK_IMG.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		// Per-restaurant GT files. Restaurants 0 and 1 both use food_counter.GT: 0 writes modules
		// 0 to 3 back into themselves, while 1 copies modules 8 to 11 into slots 0 to 3, so
		// whatever draws modules 0 to 3 shows restaurant 1's art. Restaurants 2 and 3 load a salad
		// counter GT and no cold drink stand GT.
		case 10: {

			switch (getRestaurantID()) {

			case 0: {

				// The lres set passes a different second argument for the pool image than larger
				// sets.
				if (Util.equalsIgnoreCase(Resources.getResDirectory(),	"lres")) {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_1.png", (byte) 3);
				} else {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_1.png", (byte) 4);
				}
				Constants.SWMMING_TANK_IMG.loadImage();

				kitchenTantra.Load("/food_counter.GT",	GTantra.getFileByteData("/food_counter.GT", ResortTycoonActivity.getInstance()), true);

				Bitmap image = kitchenTantra.getModuleImage(0);
				Bitmap image1 = kitchenTantra.getModuleImage(1);
				Bitmap image2 = kitchenTantra.getModuleImage(2);
				Bitmap image3 = kitchenTantra.getModuleImage(3);

				kitchenTantra.replaceModuleImage(0, image);
				kitchenTantra.replaceModuleImage(1, image1);
				kitchenTantra.replaceModuleImage(2, image2);
				kitchenTantra.replaceModuleImage(3, image3);

				roomCollisionTantra.Load("/roomcollision.GT",GTantra.getFileByteData("/roomcollision.GT", ResortTycoonActivity.getInstance()), true);
				magzineStandTantra.Load("/magzineStand.GT",GTantra.getFileByteData("/magzineStand.GT", ResortTycoonActivity.getInstance()), true);
				coldrinkStandTantra.Load("/coldrinksStand.GT",GTantra.getFileByteData("/coldrinksStand.GT", ResortTycoonActivity.getInstance()), true);
				couch_1_Tantra.Load("/couch.GT",GTantra.getFileByteData("/couch.GT", ResortTycoonActivity.getInstance()), true);

				break;
			}
			case 1: {
				if (Util.equalsIgnoreCase(Resources.getResDirectory(),	"lres")) {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_2.png", (byte) 3);
				} else {
					Constants.SWMMING_TANK_IMG = new ImageLoadInfo("swmming_pool_2.png", (byte) 4);
				}
				Constants.SWMMING_TANK_IMG.loadImage();

				kitchenTantra.Load("/food_counter.GT",	GTantra.getFileByteData("/food_counter.GT", ResortTycoonActivity.getInstance()),true);

				Bitmap image = kitchenTantra.getModuleImage(8);
				Bitmap image1 = kitchenTantra.getModuleImage(9);
				Bitmap image2 = kitchenTantra.getModuleImage(10);
				Bitmap image3 = kitchenTantra.getModuleImage(11);

				kitchenTantra.replaceModuleImage(0, image);
				kitchenTantra.replaceModuleImage(1, image1);
				kitchenTantra.replaceModuleImage(2, image2);
				kitchenTantra.replaceModuleImage(3, image3);

				roomCollisionTantra.Load("/roomcollision2.GT",GTantra.getFileByteData("/roomcollision2.GT", ResortTycoonActivity.getInstance()), true);
				magzineStandTantra.Load("/gameDVD.GT",GTantra.getFileByteData("/gameDVD.GT", ResortTycoonActivity.getInstance()), true);
				coldrinkStandTantra.Load("/softie.GT",GTantra.getFileByteData("/softie.GT", ResortTycoonActivity.getInstance()), true);
				couch_1_Tantra.Load("/couch_2_shop.GT",GTantra.getFileByteData("/couch_2_shop.GT", ResortTycoonActivity.getInstance()), true);

				break;
			}
			case 2: {

				saladCounterTantra.Load("/burgerStand.GT",	GTantra.getFileByteData("/burgerStand.GT", ResortTycoonActivity.getInstance()),	true);
				kitchenTantra.Load("/bbq.GT",GTantra.getFileByteData("/bbq.GT", ResortTycoonActivity.getInstance()), true);
				roomCollisionTantra.Load("/roomcollision3.GT",	GTantra.getFileByteData("/roomcollision3.GT", ResortTycoonActivity.getInstance()),	true);
				magzineStandTantra.Load("/coconutTrolley.GT",	GTantra.getFileByteData("/coconutTrolley.GT", ResortTycoonActivity.getInstance()),	true);
				couch_1_Tantra.Load("/couch_2_shop.GT",	GTantra.getFileByteData("/couch_2_shop.GT", ResortTycoonActivity.getInstance()), true);

				Constants.GATE_SHADOW.loadImage();
				break;
			}

			case 3: {
				Constants.SWMMING_TANK_IMG = new ImageLoadInfo("camel_ride.png",(byte) 4);
				Constants.SWMMING_TANK_IMG.loadImage();

				saladCounterTantra.Load("/kabab.GT",GTantra.getFileByteData("/kabab.GT", ResortTycoonActivity.getInstance()),true);
				kitchenTantra.Load("/shwarma_counter.GT",GTantra.getFileByteData("/shwarma_counter.GT", ResortTycoonActivity.getInstance()),true);
				roomCollisionTantra.Load("/roomcollision_4.GT",	GTantra.getFileByteData("/roomcollision_4.GT", ResortTycoonActivity.getInstance()),	true);
				magzineStandTantra.Load("/drink_Counter_res_4.GT",GTantra.getFileByteData("/drink_Counter_res_4.GT", ResortTycoonActivity.getInstance()),true);
				couch_1_Tantra.Load("/gaddi_resort_4.GT",GTantra.getFileByteData("/gaddi_resort_4.GT", ResortTycoonActivity.getInstance()),true);
				Constants.GATE_SHADOW.loadImage();
				break;
			}
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		// Restaurant-specific units. Unit index 6 is the newspaper stand in restaurants 0, 2 and 3
		// and the washing machine in 1; index 5 is the mocktail counter in 1 and 3. Each stand is
		// loaded with its saved upgrade number, sell price and stock from the current
		// ShopSerialize.
		case 11: {

			switch (getRestaurantID()) {

			case 0: {
				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]),false);
				NewsPaperStand.getInstance().reset();

				Constants.MAGZINE_IN_STAND_ICON.loadImage();
				Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo("order_icon_colddrinks2x.png", (byte) 0);
				Constants.COLDDRINKS_STOCK_ICON.loadImage();

				break;
			}
			case 1: {
				Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo("order_icon_hdrinks2x.png", (byte) 0);
				Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo("order_icon_icecream2x.png", (byte) 0);

				Constants.MOCTAIL_ORDER_ICON.loadImage();
				Constants.MOCKTAIL_STOCK_ICON.loadImage();
				Constants.WASHED_CLOTHS_UNIT_IMG.loadImage();
				Constants.WASHINGMACHINE_IMG.loadImage();
				Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();
				Constants.DRINK_COUTER_IMG_FOR_SHOP.loadImage();
				Constants.COLD_DRINK_IN_TROLLEY_ICON.loadImage();

				MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra,	LevelCreator.getStockBuyingPrice(restaurantID, 5),getcurrentRestorant().getStockCurrentSellsPrice()[5],getcurrentRestorant().getUnitCurrentStock()[5],false);

				WashingMachine.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 1.0F, 1.0F, 1, false);
				WashingMachineCompletedTask.getInstance().load(0, null, 1.0F, 1.0F, 1,false);
				WashingMachine.getInstance().reset();

				Constants.COLDDRINKS_STOCK_ICON.loadImage();

				break;
			}
			case 2: {
				Constants.VINES_ICON_SHOP.loadImage();
				Constants.VINES_ON_FENCE.loadImage();

				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.TOWAL_STOCK_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6],null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]),false);
				NewsPaperStand.getInstance().reset();

				break;
			}
			case 3: {

				Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo("order_icon_ticket_r2x.png", (byte) 0);
				Constants.MOCTAIL_ORDER_ICON.loadImage();
				Constants.MOCKTAIL_STOCK_ICON.loadImage();

				Constants.DANCE_FLOOR_IMG.loadImage();
				Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();

				Constants.VINES_ON_FENCE.loadImage();

				Constants.FLOWERAL_VASE_1.loadImage();
				Constants.FLOWERAL_VASE_2.loadImage();
				Constants.FLOWERAL_VASE_3.loadImage();
				Constants.FLOWERAL_VASE_4.loadImage();

				Constants.NEWSPAPER_ORDER_ICON.loadImage();
				Constants.TOWAL_STOCK_ICON.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();

				MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra,	LevelCreator.getStockBuyingPrice(restaurantID, 5),getcurrentRestorant().getStockCurrentSellsPrice()[5],getcurrentRestorant().getUnitCurrentStock()[5], false);

				NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, (getcurrentRestorant().getUnitCurrentStock()[6]), false);
				NewsPaperStand.getInstance().reset();

				break;
			}
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		// The stock icons assigned in steps 3 and 4 are loaded here.
		case 12: {

			Constants.SQUARE_UPGRADE_BUTTON.loadImage();

			Constants.MAGZINE_STOCK_ICON.loadImage();
			Constants.SALAD_STOCK_ICON.loadImage();
			Constants.SANDWICH_STOCK_ICON.loadImage();
			Constants.SWIMMING_COSTUME_STOCK_ICON.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		// Shop, quest and profit icons, then all five room images and their number plates.
		case 13: {
			Constants.GAME_SHOP_ICON.loadImage();
			Constants.QUEST_ICON.loadImage();
			Constants.GAME_PROFIT_ICON.loadImage();

			Constants.FLOWER_POT.loadImage();
			Constants.ROOM_1_IMG_GREY.loadImage();
			Constants.ROOM_2_IMG.loadImage();
			Constants.ROOM_1_IMG.loadImage();
			Constants.ROOM_5_IMG.loadImage();
			Constants.ROOM_3_IMG.loadImage();
			Constants.ROOM_4_IMG.loadImage();

			Constants.ROOM_NO_101.loadImage();
			Constants.ROOM_NO_102.loadImage();
			Constants.ROOM_NO_103.loadImage();
			Constants.ROOM_NO_104.loadImage();
			Constants.ROOM_NO_105.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		// Door images are loaded just before CottageManager loads and resets the rooms.
		case 14: {
			Constants.DOOR_1.loadImage();
			Constants.DOOR_2.loadImage();
			Constants.DOOR_3.loadImage();
			Constants.DOOR_4.loadImage();
			Constants.DOOR_5.loadImage();

			Constants.BOTTOM_STRIP_IMG.loadImage();
			CottageManager.getInstance().load();
			CottageManager.getInstance().reset();

			Constants.SWIMMING_TANK_FOR_SHOP.loadImage();

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		// Unit index 2 is the cold drink stand, loaded for restaurants 0 and 1 only, and index 0
		// the kitchen, which receives kitchenTantra and saladCounterTantra; for 0 and 1 step 10
		// did not load the salad counter.
		case 15: {

			switch (restaurantID) {

			case 0: {
				ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2],	coldrinkStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 2),getcurrentRestorant().getStockCurrentSellsPrice()[2],getcurrentRestorant().getUnitCurrentStock()[2],	false);

				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}

			case 1: {
				ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2],	coldrinkStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 2),getcurrentRestorant().getStockCurrentSellsPrice()[2],getcurrentRestorant().getUnitCurrentStock()[2],	false);

				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}

			case 2: {
				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);

				break;
			}
			case 3: {
				Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0],kitchenTantra, saladCounterTantra);
				break;
			}

			}
			demoscreenOrPreviewScreenLoadCounter++;
			break;

		}
		// Index 3 is the magazine stand and index 4 the pool. The costume stand loads only when
		// the pool's upgrade number is not -1, and its GT file is loaded only for restaurants 0
		// and 1; restaurant 3 loads the belly dancer at 0.
		case 16: {

			MagzineStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[3], magzineStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 3),getcurrentRestorant().getStockCurrentSellsPrice()[3],getcurrentRestorant().getUnitCurrentStock()[3], false);

			if (getRestaurantID() == 3) {
				BellyDancer.getInstance().load(0);
			}

			SwimmingPool.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);

			if (getRestaurantID() == 0 || getRestaurantID() == 1) {

				getSwimmingCostumeStandTantra().Load("/swimming_stand.GT",	GTantra.getFileByteData("/swimming_stand.GT",GameActivity.getInstance()), true);

			}

			if (getcurrentRestorant().getUnitCurrentUpgradeNO()[4] != -1) {

				SwimmingCostumeStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4], swimmingCostumeStandTantra, LevelCreator.getStockBuyingPrice(restaurantID, 4),getcurrentRestorant().getStockCurrentSellsPrice()[4],getcurrentRestorant().getUnitCurrentStock()[4],	false);
			}

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}

		case 17: {

			// Only iterations 3, 9 and 10 do anything; the others match no case. Watches 2 and 3
			// are loaded only for restaurants 0 and 1, which are the only ones that assign them.
			for (int i = 0; i < 11; i++) {

				switch (i) {

				case 3:

					Constants.RECEPTION_COUNTER_1_IMG.loadImage();
					Constants.RECEPTION_COUNTER_3_IMG.loadImage();
					Constants.RECEPTION_COUNTER_2_IMG.loadImage();

					break;

				case 9:

					Constants.WATCH_1.loadImage();

					if (getRestaurantID() != 2 && getRestaurantID() != 3) {
						Constants.WATCH_2.loadImage();
						Constants.WATCH_3.loadImage();
					}

					break;

				case 10:

					Constants.STATUE.clear();

					break;

				}

			}

			HotelDecoratives.getInstance().load();

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 18: {

			demoscreenOrPreviewScreenLoadCounter++;
		}
			break;

		case 19: {

			// Both couches load from decorative upgrade index 1, and the small black card is
			// loaded before setBlackCardImage reads it. The resets that follow put every scene
			// singleton back to its start state for this visit.
			Couch1.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1, false);

			Couch2.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1.0F, false);
			Constants.SMALL_CARD_BLACK.loadImage();
			setBlackCardImage();

			CottageManager.getInstance().reset();
			WashingMachineCompletedTask.getInstance().reset();
			WashingMachinePendingTask.reset();
			HotelReception.getInstance().reset();
			DustBin.getInstance().reset();
			MagzineStand.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
			HotelDecoratives.getInstance().reset();
			Couch1.getInstance().reset();
			Couch2.getInstance().reset();
			Constants.GREG_IMG.loadImage();
			Constants.GREG_IMG_SMALL_ICON.loadImage();
			HotelIntroductionMenu.getInstance().load();

			CustomerGenerateion.getInstance().reset();
			// Achievements are checked once per canvas, and only when already signed in at this
			// point.
			if (!check) {
				if (ResortTycoonActivity.getInstance().isSignedIn()) {

					checkForAllAchievemnt();
					check = true;
				}

			}

			// One-time recalculation for players above XP level 50: the heart meter of every
			// restaurant not for sale is recomputed, then isOldUser is stored and saved so it
			// never repeats. Fresh installs already have isOldUser set by loadRms and skip this.
			if (getTotalXpLevel() > 50 && !isOldUser) {
				for (int i = 0; i < restaurantVector.size(); i++) {
					ShopSerialize shop = (ShopSerialize) restaurantVector
							.elementAt(i);

					if (!isOldUser && !shop.isIsForSale()) {
						HotelMath.getInstance()
								.calculateHeartMeterForOldCustomer(
										shop.getcurrentResortXPLevel(),
										shop.getUserSetPrizes(),
										shop.getMaxUnitCountPerUnit(), shop);
					}

				}
				isOldUser = true;
				GlobalStorage.getInstance().addValue(oldUserString,isOldUser);
				saveRms();
			}

			// Heart meter for the current restaurant; unMenuLoadCounter is zeroed so the helper
			// called from step 20 starts at its first step.
			HotelMath.getInstance().calculateHeartMeter(getTotalXpLevel(),getcurrentRestorant().getUserSetPrizes(),getcurrentRestorant().getMaxUnitCountPerUnit());
			unMenuLoadCounter = 0;

			demoscreenOrPreviewScreenLoadCounter++;
			break;
		}
		// Restaurant 0 on its first day goes straight to gameplay loading; every other case loads
		// the preview or demo screen. The counter stays at 20, so this call repeats each frame.
		case 20: {
			if (getcurrentRestorant().getCuranetDay() == DAY_ONE	&& getRestaurantID() == 0) {
				unloadMenuResources();
			} else{
				loadGameResourcesWithUnloadMenu();
			}
			break;
		}
		}
	}


    /**
     * Operator precedence makes the test (launch count at least 2 and an earlier sign-in
     * succeeded) or launch count below 2. The sign-in is posted through GameActivity's handler
     * with a 5 ms delay; posting errors are ignored and the result is always true.
     */
    public boolean signInForFirstTime() {

             if (launcherCount >= 2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull() == true || launcherCount < 2) {
                                try {
                                        GameActivity.getHandler().postDelayed(new Runnable() {

                public void run() {
                                                                    GameActivity.getInstance().beginUserInitiatedSignIn();
                 }
                }, 5);
                } catch (Exception e) {

                 }
             }

         return true;
     }
      
      /**
       * Feeds the current step counter to LoadingEffect before drawing, so the bar advances with
       * the loader's steps.
       */
      public void paintLoadingWindow(Canvas c, int gameTime, Paint p){
          LoadingEffect.getInstance().update(gameTime);
  		LoadingEffect.getInstance().paint(c, p);
      }
	/**
	 * Routes a drag to the active screen under the shared lock; states with no case, such as the
	 * loading states, ignore it.
	 */
	@Override
	public void pointerDragged(int x, int y) {
		synchronized (object) {
			switch (canvasState) {
		
		
			case 8:
				Map.getInstance().pointerDragged(x, y);
				break;
	
			case 2:
				LocalizedText.getInstance().pointerDragged(x, y);
				break;
		
	
			
			case 6:
				MainMenu.getInstance().pointerDragged(x, y);
				break;
			
			case 4:
				DailyRewardScreen.getInstance().pointerDragged(x, y);
				break;
		
			
			case 15:
				ResortTycoonEngine.getInstance().pointerDragged(x, y);
				break;
			case 9:
				DemoScreen.getInstance().pointerDragged(x, y);
				break;
			case 11:
				HotelPreview.getInstance().pointerDragged(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerDragged(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerDragged(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerDragged(x, y);
	        	break;	
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerDragged(x, y);
				break;
				
	        case 17:
	        	CurrencyShop.getInstance().pointerDragged(x, y);
				break;
	        case 19:
	        	NotEnoughCoinClass.getInstance().pointerDragged(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerDragged(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerDragged(x, y);
                break;
	       
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerDragged(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerDragged(x, y);
				break;
			
			
			}
		}
	}

	/**
	 * Same routing for presses. The profile delete button receives every press afterwards, in
	 * every state.
	 */
	@Override
	public void pointerPressed(int x, int y) {
		synchronized (object) {
			switch (canvasState) {
		

			case 8:
				Map.getInstance().pointerPressed(x, y);
				break;
		
			case 2:
				LocalizedText.getInstance().pointerPressed(x, y);
				break;
		
		
			case 6:
				MainMenu.getInstance().pointerPressed(x, y);
				break;
			
			
			case 4:
				DailyRewardScreen.getInstance().pointerPressed(x, y);
				break;
			
			case 15:
				ResortTycoonEngine.getInstance().pointerPress(x, y);
				break;
			
			case 9:
				DemoScreen.getInstance().pointerPressed(x, y);
				break;
			
			case 11:
				HotelPreview.getInstance().pointerPressed(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerPressed(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerPressed(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerPressed(x, y);
				break;
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerPressed(x, y);
				break;
	        
	        case 17:
	        	CurrencyShop.getInstance().pointerPressed(x, y);
				break;
	                case 19:
	        	NotEnoughCoinClass.getInstance().pointerPressed(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerPressed(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerPressed(x, y);
                break;
	        
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerPressed(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerPressed(x, y);
				break;
			
			
			}
			
			
			ProfileDeleteButton.getInstance().pointerPressed(x, y);
		}

	}

	/**
	 * Same routing for releases, again followed by the profile delete button in every state.
	 */
	@Override
	public void pointerReleased(int x, int y) {
		synchronized (object) {
			switch (canvasState) {
		
			

			case 8:
				Map.getInstance().pointerReleased(x, y);
				break;
		
			case 2:
				LocalizedText.getInstance().pointerReleased(x, y);
				break;
		
			
			case 6:
				MainMenu.getInstance().pointerReleased(x, y);
				break;
			
			case 4:
				DailyRewardScreen.getInstance().pointerReleased(x, y);
				break;
			
			case 15:
				ResortTycoonEngine.getInstance().pointerRelease(x, y);
				break;
			
			case 9:
				DemoScreen.getInstance().pointerRelease(x, y);
				break;
			case 11:
				HotelPreview.getInstance().pointerRelease(x, y);
				break;
			case 13:
				NewUpgradeParentMenu.getInstance().pointerRelease(x, y);
				break;
			case 10:
				HeroSelectionMenu.getInstance().pointerReleased(x, y);
				break;
			case 16:
				XpLevelUpgradePopup.getInstance().pointerReleased(x, y);
				break;
				
	        case 18:
	        	StockPriceAdjustParentMenu.getInstance().pointerRelease(x, y);
				break;
	        
	        case 17:
	        	CurrencyShop.getInstance().pointerReleased(x, y);
				break;
	        case 19:
	        	NotEnoughCoinClass.getInstance().pointerReleased(x, y);
				break;
	        case 20:
	        	GameProgressReview.getInstance().pointerReleased(x, y);
				break;
	        	
	        
            case 21:
                GooglePlayServicesMenu.getInstance().pointerReleased(x, y);
                break;
	       
	        case 23:
	        	LimitedTimeOfferMenu.getInstance().pointerReleased(x, y);
				break;
			case 24:
				StarterPackMenu.getInstance().pointerReleased(x, y);
				break;
			
			}
			ProfileDeleteButton.getInstance().pointerReleased(x, y);		
		}
		
	}

	/**
	 * App hidden: stop sound and ads, store the customer count, and save progress when there is
	 * something to save; gameplay gets its own hideNotify at the end. isHideNotifyCallled freezes
	 * updateGame until showNotify.
	 */
	@Override
	public void hideNotify() {
		currentPlayIndex = -1;
		try {
			System.gc();
		} catch (Throwable e) {
		  }
		GameActivity.disableAdvertise();
		isHideNotifyCallled = true;
		SoundManager.getInstance().stopBgSound();
		try {
			GlobalStorage.getInstance().addValue(totalCustString, totalCustomerServed);	
		} catch (Throwable e) {
		}
		Log.v("Event", "--------hide notify caledd");
		try {
			// The map, demo screen and gameplay do not save here. Otherwise nothing is saved while
			// the vector is empty or restaurant 0 is current and still on day 1.
			if (canvasState == 8
					|| canvasState == 9
					|| canvasState == 15) {
				// do nothing
			} else if (restaurantVector == null || restaurantVector.size() == 0
					|| !(getRestaurantID() == 0
							&& ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay() > 1 || getRestaurantID() > 0)) {
				// nothing to save yet while the first restaurant is still on its first day
			} else {
				// HUD elements are kept when the previous state was gameplay.
				if(previousState!= 15){
					System.out.println("torranix Canvas hidenotify removeAllElemnts: ");
					Hud.getInstance().removeAllElements();
				}
				
				// No save before the first state or during the logo.
				if (getCanvasState() != 0 && getCanvasState() != -1) {
					saveRms();

				}

				// The stock tariff submenu is notified separately when its screen is open.
				if (canvasState == 18) {
					StockPriceAdjustParentMenu.getInstance()
							.getRoomStockTeriffeMenu().hideNotify();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (canvasState == 15) {
			
			ResortTycoonEngine.getInstance().hideNotify();

		}
	}
		

	/**
	 * Acts only when GameActivity reports no pending pause and ISpresent is true. Sound resumes
	 * except on splash, logo, daily reward and loading screens and during engine state 2; gameplay
	 * gets its own showNotify, other states reset currentPlayIndex.
	 */
	@Override
	public void showNotify() {
		if(!GameActivity.wasPaused && GameActivity.ISpresent){
		isHideNotifyCallled = false;
		// Excluded: splash (3), logo (0, 1), daily reward (4) and the loading states 5, 7, 12, 14
		// and 22.
		if((canvasState != 3 
				&& canvasState != 0 
				&& canvasState != 1 
				&& canvasState != 4 
				&& canvasState != 5 
				&& canvasState != 22 
				&& canvasState != 7 
				&& canvasState != 12 
				&& canvasState != 14)
				&& (canvasState != 15 
						|| (canvasState == 15 
						&& ResortTycoonEngine.getEngineState() != 2 ))
			 ){
	        handleSound();
        }


		 if (canvasState == 15) {
	            ResortTycoonEngine.getInstance().showNotify();
	        }else{
					currentPlayIndex = -1;
			}
		}
	}

	public static int getCanvasState() {
		return canvasState;
	}
	
	/**
	 * Returns to the screen under the XP popup by writing canvasState directly, skipping
	 * setCanvasState and its bookkeeping.
	 */
	public void setPreviousStateOfXpUpgrade(){
		canvasState = getSpecificPreviousState();
	}

	public Bitmap getHudStripImages() {
		return hudStripImages;
	}

	/**
	 * Central state switch. Besides assigning canvasState it asks for garbage collection after
	 * loading screens, maintains previousState and specificPreviousState, resets the event queue
	 * for interactive screens, clears the HUD for most full screens, prepares the target screen,
	 * and for loading states stops the music, zeroes menuLoadCounter and restarts the loading
	 * effect.
	 */
	public void setCanvasState(int canvasState) {
		// Only the state-19 branch below sets it again.
		fromShopScreen = false;

		try {
			// Leaving a loading state requests garbage collection.
			if (ResortTycoonCanvas.canvasState == 1
					|| ResortTycoonCanvas.canvasState == 14
					|| ResortTycoonCanvas.canvasState == 5
					|| ResortTycoonCanvas.canvasState == 7
					|| ResortTycoonCanvas.canvasState == 22
					|| ResortTycoonCanvas.canvasState == 12)
				System.gc();
		} catch (Throwable e) {

		}

		// Offer screens 23 and 24 never touch previousState, going in or out, so after an offer
		// closes it still names the screen before the offer.
		if ((ResortTycoonCanvas.canvasState != 24 && ResortTycoonCanvas.canvasState != 23) && (canvasState != 24 && canvasState != 23))
			previousState = ResortTycoonCanvas.canvasState;
		// Entering a loading state zeroes the helper counter, turns off ads and forgets the
		// previous state.
		if (canvasState == 22
				|| canvasState == 12
				|| canvasState == 14
				|| canvasState == 7) {
			unMenuLoadCounter = 0;
			GameActivity.disableAdvertise();
			previousState = -1;
		}
		// Leaving the preview (11) or demo screen (9) for a different state sets
		// isFromPreviewScreen; changing away from any other state clears it; staying in the same
		// state leaves it alone. So 11 to 22 gives true and 6 to 8 gives false.
		if (ResortTycoonCanvas.canvasState == 11
				|| ResortTycoonCanvas.canvasState == 9) {
			EventQueue.getInstance().reset();
			if (ResortTycoonCanvas.canvasState != canvasState) {
				isFromPreviewScreen = true;
			}

		} else if (ResortTycoonCanvas.canvasState != canvasState) {
			isFromPreviewScreen = false;
		}

		// The XP popup remembers the screen under it; setPreviousStateOfXpUpgrade later returns
		// there.
		if (canvasState == 16) {
			XpLevelUpgradePopup.getInstance().setInfo();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		else if(canvasState == 17){
			EventQueue.getInstance().reset();
			if (ResortTycoonCanvas.canvasState != canvasState && ResortTycoonCanvas.canvasState!=17 )
				setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		else if (canvasState == 19) {
			EventQueue.getInstance().reset();
			if (ResortTycoonCanvas.canvasState != 17)
				setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			else
				fromShopScreen = true;

			
			ResortTycoonCanvas.canvasState = canvasState;
		}

		else if (canvasState == 11) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			HotelPreview.getInstance().setState(0);
			ResortTycoonCanvas.canvasState = canvasState;

		} else if (canvasState == 13) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			NewUpgradeParentMenu.getInstance().setUpgradeMenuState(0);
			ResortTycoonCanvas.canvasState = canvasState;
		} else if (canvasState == 18) {
			EventQueue.getInstance().reset();
			setSpecificPreviousState(ResortTycoonCanvas.canvasState);
			StockPriceAdjustParentMenu.getInstance().getRoomStockTeriffeMenu()
					.hideNotify();
			StockPriceAdjustParentMenu.getInstance().setUpgradeMenuState(0);
			ResortTycoonCanvas.canvasState = canvasState;

		} else {
			// HUD elements are kept when entering gameplay or when the previous state was
			// gameplay.
			if((canvasState != 15) && ( previousState != 15)){
				System.out.println("torranix Canvas setCanvasState removeAllElemnts: "+canvasState);
				Hud.getInstance().removeAllElements();
			}
			if (canvasState == 10) {
				HeroSelectionMenu.getInstance().prepareDisplay();

			} else if (canvasState == 8) {
				EventQueue.getInstance().reset();
				Map.getInstance().reset();
			}
			// Main menu: the logo slide and the menu are reset. Server maintenance shows its
			// notice first; otherwise a newer server version, or a stored "RT_GAME_VERSION" flag
			// set by the welcome call, shows the update dialog.
			if (canvasState == 6) {


				setIsmoveLogo(false);			
				moveUpCounter = 0;
				MainMenu.getInstance().reset();

			
				if (ServerConstant.SERVER_MAINTAINCE) {
					showUserDialog("Maintenance Break", "Server under maintenance. Services will be resumed soon", 2);
				}else if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
					showUserDialogUpdate("Update required!","Please update the game from Google Play store to access latest content.", 1);
				}else if(GlobalStorage.getInstance().getValue("RT_GAME_VERSION") != null){
					boolean hasNewUpdate =  (Boolean)GlobalStorage.getInstance().getValue("RT_GAME_VERSION");
					if(hasNewUpdate){
						showUserDialogUpdate("Update required!","Please update the game from Google Play store to access latest content.", 1);
					}
				}
				
				
			}
			
			// Full screens clear the stored backdrop; offer screens keep it so the screen beneath
			// can still be drawn.
			if (canvasState != 24 && canvasState != 23)
				setSpecificPreviousState(-1);
			ResortTycoonCanvas.canvasState = canvasState;
		}
		// Reaching state 2 stops the logo loader in state 0.
		if (ResortTycoonCanvas.canvasState == 2) {
		
			isPortComplete = true;
		}
		
		// Loading states: stop the music, zero menuLoadCounter and restart the loading effect, so
		// every loader starts at step 0.
		if (ResortTycoonCanvas.canvasState == 22
				|| ResortTycoonCanvas.canvasState == 12
				|| ResortTycoonCanvas.canvasState == 7
				|| ResortTycoonCanvas.canvasState == 5 || ResortTycoonCanvas.canvasState == 14) {
			
			SoundManager.getInstance().stopBgSound();
			menuLoadCounter = 0;
			LoadingEffect.getInstance().init();
		}
	
		// The demo screen restarts at its own state 1 on every entry.
		if (ResortTycoonCanvas.canvasState == 9) {
			DemoScreen.getInstance().reset();
			DemoScreen.getInstance().setState(1);
			
		}

	}

	/**
	 * Non-cancelable update dialog built through GameActivity's handler. "Download Now" opens the
	 * store page through the market scheme, falls back to a web address if that throws, and then
	 * ends the app; "Close" also ends it.
	 */
	private void showUserDialogUpdate(final String title, final String msg, final int index) {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
				
					builder.setTitle(title)
							.setMessage(msg)
							.setPositiveButton("Download Now",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
							
												
		
											try {
												GameActivity.getInstance().startActivity(
														new Intent(Intent.ACTION_VIEW, Uri
																.parse("market://details?id=com.garlevel.resorttycoon")));
												
												
												
												} catch (Exception anfe) {
													GameActivity.getInstance().startActivity(
															new Intent(Intent.ACTION_VIEW, Uri
															.parse("https://play.google.com/store/apps/details?id=com.garlevel.resorttycoon&hl=en_IN")));
												}
													
											ResortTycoonActivity.getInstance().notifyDestroyed();
											}
									}).setCancelable(false)
							.setNegativeButton("Close", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									try {
										dialog.dismiss();
										
										ResortTycoonActivity.getInstance().notifyDestroyed();
									} catch (Throwable t) {

									}

								}
							});
				
				
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}
	/**
	 * Non-cancelable notice whose OK only dismisses it; the index selects no different action.
	 */
	private void showUserDialog(final String title, final String msg, final int index) {

		GameActivity.getHandler().post(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.getInstance());
				
					builder.setTitle(title)
							.setMessage(msg)
							.setCancelable(false)
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									try {
										switch (index) {
										case 1:
											break;
										case 2:
										
											break;	
										}
									} catch (Throwable t) {

									}

								}
							});
				
				
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
	}

	/**
	 * Languages 1, 3 and 4 get a card enlarged to 105% height and 110% width, so a 100 by 200 card
	 * becomes 105 by 220; other languages use the loaded image. Nothing is built while the image
	 * is not loaded.
	 */
	public void setIamge() {
		small_card_img = null;
		System.gc();
		if (Constants.SMALL_CARD_IMG.getImage() != null) {
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					 ) {
				small_card_img = Constants.SMALL_CARD_IMG.getImage();
			} else {
				small_card_img = GraphicsUtil.getResizedBitmap(
						Constants.SMALL_CARD_IMG.getImage(),
						Constants.SMALL_CARD_IMG.getHeight() * 105 / 100,
						Constants.SMALL_CARD_IMG.getWidth() * 110 /100);
			}
		}

	}

	/**
	 * Same sizing rule as setIamge for the black card, also tolerating a null descriptor.
	 */
	public void setBlackCardImage() {
		small_Card_Black = null;
		if (Constants.SMALL_CARD_BLACK != null&& Constants.SMALL_CARD_BLACK.getImage() != null) {
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					  ) {
				small_Card_Black = Constants.SMALL_CARD_BLACK.getImage();
			} else {
				small_Card_Black = GraphicsUtil.getResizedBitmap(
						Constants.SMALL_CARD_BLACK.getImage(),
						Constants.SMALL_CARD_BLACK.getHeight() * 105 / 100,
						Constants.SMALL_CARD_BLACK.getWidth() * 110 /100);
			}
		}

	}
    
    // Loads resources step by step while the logo is shown, one step per call.
    private void loadAtLogo() {
        // Runs once per frame in state 0 until state 2 is reached. Step 10 enters state 1 and
        // zeroes the counter itself, because setCanvasState does not reset it for state 1.
        switch (menuLoadCounter) {
            // First step: timer images and the locale country for analytics.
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
                // The screen size is captured here from the view; code that runs earlier must use
                // getWidth and getHeight directly, as the logo drawing does.
                Constants.SCREEN_WIDTH = getWidth();
                Constants.SCREEN_HEIGHT = getHeight();
                Analytics.getInstance().logScreenSize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

                // Each stored value keeps its default when its key is missing.
                if (GlobalStorage.getInstance().getValue("IsFirstTimeLauching") != null) {
                    IsFirstTimeLauching = (Boolean) GlobalStorage.getInstance().getValue("IsFirstTimeLauching");
                }

                if (GlobalStorage.getInstance().getValue(_launcherCount) != null) {
                    launcherCount = (Integer) GlobalStorage.getInstance().getValue(_launcherCount);
                }

                // Incremented on every pass through this step, once per start, and written back
                // further down.
                launcherCount++;
                //////////////// sync game data /////////
                Constants.SYNC_DATA_ICON.loadImage();
                Constants.I_CLOUD_ICON.loadImage();
                Constants.I_MOBILE_ICON.loadImage();

                try {

                    if (GlobalStorage.getInstance().getValue("show_Sync_icon") != null) {
                        ServerConstant.show_sync_icon = (Boolean) GlobalStorage.getInstance().getValue("show_Sync_icon");
                    }
                    // The old device id must parse as an integer; otherwise user_id_found becomes
                    // -1 and oldDeviceID an empty string.
                    if (GlobalStorage.getInstance().getValue("OLD_DEVICE_ID") != null) {
                        ServerConstant.oldDeviceID = (String) GlobalStorage.getInstance().getValue("OLD_DEVICE_ID");
                        System.out.println("OLD DEVICE_ID: " + ServerConstant.oldDeviceID);
                        try {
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

                // The launcher count was read before it is stored at the end of this step, so a
                // missing value means this is the first launch ever. The new-user flag is stored
                // then, and on later launches read back, defaulting to false if the stored value
                // cannot be read.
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

                // Logged once per install; the marker stored is the text "true".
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



                // Activity data, analytics data and achievements load in this step, before loadRms
                // in step 2.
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

                
                // Sounds are initialised before any handleSound call can play them.
                SoundManager.getInstance().initSounds(context);
                Constants.EFFECT1_IMG.loadImage();// for effect
                

                paintForGlow.setColor(0xFFFBF9E5);
                paintForGlow.setColorFilter(new LightingColorFilter(0xFFE9CB3A, 0x00000000));

                Constants.HUD_STRIP_XP_IMG1.loadImage();
                Constants.HUD_STRIP_XP_IMG2.loadImage();
                // The map image is recreated here; the resort loaders free it when a restaurant
                // loads.
                Constants.MAP_IMAGE = new ImageLoadInfo("map.jpg", (byte) 3);
                Constants.MAP_IMAGE.loadImage();
                if (!isPort) {
                    Constants.port();
                    isPort = true;
                }
                Trolley.getInstance().loadGT();

                // loadRms runs after Constants.port and the trolley GT load; it fills
                // restaurantVector and sets the current restaurant.
                loadRms();

                Map.getInstance().loadWebResources();

                isRmsLoded = true;
                menuLoadCounter++;
                break;
            case 3:

                // Profile data is loaded after loadRms in step 2.
                ServerConstant.USER_PROFILE.loadRms();

                // Dim paint used by paintElements, a yellow tint paint, and a filtered,
                // anti-aliased paint.
                paintGreyWithAplhaTint = new Paint(0xC8666666);
                LightingColorFilter lightingColorFilterA = new LightingColorFilter(0xC8666666, 0x00000001);
                paintGreyWithAplhaTint.setColorFilter(lightingColorFilterA);
                
                paintYellowTint = new Paint(0xFFFDF686);
                LightingColorFilter lightingColorFilterC = new LightingColorFilter(0xFFFDF686, 0x00000000);


                paintNOrmal = new Paint();
                paintNOrmal.setFilterBitmap(true);
                paintNOrmal.setAntiAlias(true);
                paintNOrmal.setDither(true);

                paintYellowTint.setColorFilter(lightingColorFilterC);

                // GT files and effects. Any failure ends the rest of the try block, but the step
                // still advances.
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


                    // Registered so other classes can fetch the coin animation from
                    // ResourceManager slot 0.
                    ResourceManager.getInstance().setGTantraResource(0, coinTantra);

                    starEffects = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/star.effect", ResortTycoonActivity.getInstance()));
                    
                    Hud.getInstance().load();

                    fingureIndication.Load("/hand.GT", GTantra.getFileByteData(
                            "/hand.GT", ResortTycoonActivity.getInstance()), true);
                    
                    IAP_UI.Load("/IAP_UI.GT", GTantra.getFileByteData(
                            "/IAP_UI.GT", ResortTycoonActivity.getInstance()), true);
                    
                   
                    if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
                        fingureIndication.setResizePercentage(30);
                    }

                    // The hand pointer's first module, flipped top to bottom, is stored as image
                    // resource 1.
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

                // Server profile request; the response arrives later through a callback while
                // loading carries on.
                System.out.println("VOLLEY: UserId: " + ServerConstant.USER_PROFILE.getDeviceid());

                // The welcome response has a profile section and a config section. A profile
                // result other than ok triggers CheckProfile; otherwise its fields are copied into
                // USER_PROFILE and the XP, slab, trolley and level statics, and the profile is
                // saved. The config can switch maintenance mode and set the server version.
                com.nordelio.RestHelper.getInst().WelcomeProfile(new NordeLioResponce() {
                    @Override
                    public void handleResponce(JSONObject response, VolleyError errCode) {
                        // Enables later server saves in saveUserProfileAndUpdateOnServer,
                        // SAVE_Wallet_ON_SERVER and deleteRmsSaveUserProfileAndUpdateOnServer; the
                        // error callback turns it off.
                        ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = true;
                        System.out.println("VOLLEY : WELCOME_PROFILE success: " + response.toString());
                        try {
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
                                    setCurrenXp(Integer.parseInt(ServerConstant.USER_PROFILE.getCurrentXP_Points()));

                                    // setTotalXpLevel further down recomputes
                                    // Constants.XP_LEVEL_SLAB from the level, so the slab read
                                    // from the server here is replaced.
                                    ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(subData.getString("XP_LEVEL_SLAB"));
                                    Constants.XP_LEVEL_SLAB = Integer.parseInt(ServerConstant.USER_PROFILE.getXP_LEVEL_SLAB());
                                    ServerConstant.USER_PROFILE.setTrolly_upgrade(subData.getString("trolly_upgrade"));
                                    setTrolleyUpgrade(Integer.parseInt(ServerConstant.USER_PROFILE.getTrolly_upgrade()));
                                    ServerConstant.USER_PROFILE.setXpLevel(subData.getString("xpLevel"));
                                    setTotalXpLevel(Integer.parseInt(ServerConstant.USER_PROFILE.getXpLevel()));

                                    ServerConstant.USER_PROFILE.setLevelsUnlock(subData.getString("levelsUnlock"));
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

                                    // Stored so setCanvasState(6) shows the update dialog on this
                                    // and later launches.
                                    if (ServerConstant.SERVER_MULTIPLAYER_VERSION > ServerConstant.CURRENT_MULTIPLAYER_VERSION) {
                                        GlobalStorage.getInstance().addValue("RT_GAME_VERSION", true);

                                    } else {
                                        GlobalStorage.getInstance().addValue("RT_GAME_VERSION", false);

                                    }
                                }

                                // Takes the PHP session id out of the Set-Cookie header.
                                try{
                                    // Example: "PHPSESSID=abc123; path=/" is cut to
                                    // "PHPSESSID=abc123" and split on "=", giving "abc123". If
                                    // either marker is missing the substring throws and the catch
                                    // skips it.
                                    if(response.has("headers")){
                                        JSONObject headerS = response.getJSONObject("headers");
                                        if(headerS.has("Set-Cookie")){
                                            String sid = headerS.getString("Set-Cookie");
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
                        // A failed call keeps server saves disabled.
                        ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API = false;
                        System.out.println("VOLLEY : WELCOME_PROFILE error: " + errCode);

                    }
                }
                );


                // Menu buttons, power trolley, speed boost, gift box, coin and gem images, several
                // of which the font setup in step 5 of loadAfterLogo needs.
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
                // lres keeps the HUD strip as loaded; other sets stretch it to 120% width, so a
                // 200-pixel strip becomes 240.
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

                // Fetches the advertising id asynchronously; the id is copied into the profile
                // only when the callback finds one.
                gpsHelper = new GpsHelper();
                GpsHelper.fetchAdvertisingInfoAsync(GameActivity.getInstance(), new GpsHelper.GpsHelperListener() {
					
					@SuppressWarnings("null")
					@Override
					public void onFetchAdInfoCompleted() {
						if (ClientMetadata.getInstance() != null) {
							if (ClientMetadata.getInstance().getAdvertisingId() != null)
								ServerConstant.USER_PROFILE.setAdsID(ClientMetadata.getInstance().getmAdsID());

							System.out.println("=======" +" robin:: " + ClientMetadata.getInstance().getAdvertisingId());
						} else {
							System.out.println("======="+" robin:: clientMetadata null...");
						}
					}
				});

                // Dialog corner images.
                Constants.CORNER_BOTTOM_LEFT_IMG.loadImage();
                Constants.CORNER_BOTTOM_CENTER_IMG.loadImage();
                Constants.CORNER_BOTTOM_RIGHT_IMG.loadImage();
                Constants.CORNER_TOP_LEFT_IMG.loadImage();
                Constants.CORNER_TOP_LEFT_FLIPED_IMG.loadImage();
                Constants.CORNER_TOP_CENTER_IMG.loadImage();
                menuLoadCounter++;
                break;

            // Steps 7 to 9 only advance.
            case 7:
            	menuLoadCounter++;	
            	break;

            case 8:
                menuLoadCounter++;
                break;

            case 9:
                menuLoadCounter++;
                break;

            // Last step: enter state 1 for loadAfterLogo and restart the loading effect.
            case 10:
                setCanvasState(1);
                LoadingEffect.getInstance().init();
                menuLoadCounter = 0;
                break;

            default:
                break;
        }

    }

	/**
	 * Asks the server for the profile. Error code 209 means the profile was deleted: a
	 * non-cancelable dialog then wipes GlobalStorage and the profile and kills the process, and if
	 * the dialog cannot be shown the same wipe happens at once. A successful reply only stores the
	 * deletion key.
	 */
	private void CheckProfile() {
		RestHelper.getInst().getProfile(new NordeLioResponce() {
			@Override
			public void handleResponce(JSONObject response, VolleyError error) {
				System.out.println("VOLLEY: get_profile success: " + response.toString());

				try {
					if (response.getString("Result").equalsIgnoreCase("Error")) {
						if (response.getInt("Code") == 209) {
							GameActivity.getHandler().post(new Runnable() {

								@Override
								public void run() {
									try {
										AlertDialog.Builder alertDialog = new AlertDialog.Builder(GameActivity.getInstance());
										alertDialog.setMessage("Profile deleted successfully.");

										alertDialog.setTitle("Delete Profile");

										alertDialog.setCancelable(false);
										alertDialog.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
												GlobalStorage.getInstance().clear();
												ServerConstant.USER_PROFILE.deleteOrResetRms();
												GameActivity.getInstance().finish();
												android.os.Process.killProcess(android.os.Process.myPid());

											}
										});
										AlertDialog dialog = alertDialog.create();
										dialog.setCanceledOnTouchOutside(false);
										dialog.show();
									} catch (Exception e) {
										e.printStackTrace();
										GlobalStorage.getInstance().clear();
										ServerConstant.USER_PROFILE.deleteOrResetRms();
										GameActivity.getInstance().finish();
										android.os.Process.killProcess(android.os.Process.myPid());

									}
								}
							});
						}
					} else {
					
						try {
							JSONObject jobj = response.getJSONObject("Data");
							if (jobj.has("secretKeyDataDeletion")) {
								ServerConstant.USER_PROFILE.setSecreteKeyDeleteion(jobj.getString("secretKeyDataDeletion"));
								ServerConstant.USER_PROFILE.saveRms();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}, new NordeLioResponce() {

			@Override
			public void handleResponce(JSONObject response, VolleyError error) {
				System.out.println("VOLLEY: get_profile Error: " + error);
			}
		});
	}

	/**
	 * Called in step 20 of loadAfterLogo. With the sync icon flag set, a non-blank stored old
	 * Google id becomes oldGoogleID, the old-data keys are blanked and removed, and the flag is
	 * stored false. Then, if old data exists and has not been sent, the profile is updated on the
	 * server and on success storage data is saved too.
	 */
	private void updateOLD_DATA() {

		if (ServerConstant.show_sync_icon) {
			if (GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID")!= null) {
				String OLD_GOOGLE_ID = (String) GlobalStorage.getInstance().getValue("OLD_GOOGLE_ID");

				System.out.println("OLD GOOGLE ID=========: " + OLD_GOOGLE_ID);

				if (OLD_GOOGLE_ID != null && OLD_GOOGLE_ID.trim().length() > 0) {
					ServerConstant.oldGoogleID = OLD_GOOGLE_ID;
				}

				GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", "");
				GlobalStorage.getInstance().remove("OLD_GOOGLE_ID");
			}
			MainMenu.getInstance().setMenuState(0);
			ServerConstant.show_sync_icon = false;
			GlobalStorage.getInstance().addValue("show_Sync_icon", ServerConstant.show_sync_icon);
			ServerConstant.USER_PROFILE.setGoogleid(ServerConstant.oldGoogleID);

			System.out.println("OLD GOOGLE ID: " + ServerConstant.oldGoogleID);
			System.out.println("OLD USERPROFILE GOOGLE ID: " + ServerConstant.USER_PROFILE.getGoogleid());
			ServerConstant.oldGame_XP = "0";
			ServerConstant.user_id_found = -1;
			ServerConstant.DELETE_ALL_DATA = false;
			ServerConstant.FOUND_OLD_SAVE_DATA = false;

			GlobalStorage.getInstance().addValue("OLD_DEVICE_ID", "");
			GlobalStorage.getInstance().addValue("FACEBOOK_ID", "");
			GlobalStorage.getInstance().addValue("OLD_GOOGLE_ID", "");
			GlobalStorage.getInstance().addValue("OLD_XP_LEVEL", "0");

			GlobalStorage.getInstance().remove("OLD_DEVICE_ID");
			GlobalStorage.getInstance().remove("OLD_GOOGLE_ID");
			GlobalStorage.getInstance().remove("OLD_XP_LEVEL");
			GlobalStorage.getInstance().remove("show_Sync_icon");
		}

		System.out.println("VOLLEY : OLD_TORRANIX_DATA_PROFILE : " + UserProfile.OLD_TORRANIX_DATA_PROFILE);
		System.out.println("VOLLEY : OLD_TORRANIX_DATA_UPDATE_PROFILE : " + UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);
		if (UserProfile.OLD_TORRANIX_DATA_PROFILE && UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE == false) {
			System.out.println("VOLLEY: calling updateProfile for old data: ");
			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY: updateProfile sucess: " + response.toString());
					try {
						if (response.getString("Result").equalsIgnoreCase("ok")) {
							// Marked done so the upload is not repeated; error code 208 is also
							// accepted as done.
							UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE = true;
							GlobalStorage.getInstance().addValue("OLD_PROFILE_UPDATE_DATA", UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);

							RestHelper.getInst().saveStorageData(new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject response, VolleyError error) {
									System.out.println("VOLLEY: loadAtLogo save_storage_data: " + response.toString());
									try {
										if (response.getString("Result").equalsIgnoreCase("OK")) {
											// The local version is bumped only after the storage
											// save succeeds.
											ServerConstant.USER_PROFILE.increment_local_version();
											ServerConstant.USER_PROFILE.saveRms();
										}
									} catch (Exception e) {
									}
								}
							}, new NordeLioResponce() {

								@Override
								public void handleResponce(JSONObject response, VolleyError error) {
									System.out.println("VOLLEY: loadAtLogo save_storage_data error: " + error);
									System.out.println("VOLLEY: loadAtLogo save_storage_data : " + error.getMessage());
								}
							});

						} else if (response.getString("Result").equalsIgnoreCase("Error")) {
							if (response.getInt("Code") == 208) {
								UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE = true;
								GlobalStorage.getInstance().addValue("OLD_PROFILE_UPDATE_DATA", UserProfile.OLD_TORRANIX_DATA_UPDATE_PROFILE);
							}
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY: updateProfile error: " + error);
				}
			});
		}
	}

	/**
	 * Only after the welcome call succeeded: updates the profile and, on success, saves storage
	 * data; failures are only logged.
	 */
	public void saveUserProfileAndUpdateOnServer() {

		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile at saveUserProfileAndUpdateOnServer success  ");
					System.out.println("VOLLEY : " + response.toString());

					RestHelper.getInst().saveStorageData(new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							System.out.println("VOLLEY : saveStroage at saveUserProfileAndUpdateOnServer success  ");
							System.out.println("VOLLEY : " + response.toString());
						}
					}, new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
							System.out.println("VOLLEY : saveStroage at saveUserProfileAndUpdateOnServer error  ");
							System.out.println("VOLLEY : " + error);
						}
					});
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile at saveUserProfileAndUpdateOnServer error  ");
					System.out.println("VOLLEY : " + error);
				}
			});

		}
	}

	/**
	 * Profile update only, with no storage save.
	 */
	public void SAVE_Wallet_ON_SERVER() {
		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile of SAVE_Wallet_ON_SERVER  success ========");
					System.out.println("VOLLEY : " + response.toString());

				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					System.out.println("VOLLEY : updateProfile of SAVE_Wallet_ON_SERVER  error ========");
					System.out.println("VOLLEY : " + error);
				}
			});
		}
	}

	/**
	 * Resets and saves the local profile, then pushes profile and storage to the server, ignoring
	 * the results.
	 */
	public void deleteRmsSaveUserProfileAndUpdateOnServer() {
		if (ServerConstant.IS_SAVE_DATA_AFTER_CREATE_OR_GET_USER_API) {
			ServerConstant.USER_PROFILE.deleteOrResetRms();
			ServerConstant.USER_PROFILE.saveRms();

			RestHelper.getInst().updateProfile(new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
					RestHelper.getInst().saveStorageData(new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
						}
					}, new NordeLioResponce() {
						@Override
						public void handleResponce(JSONObject response, VolleyError error) {
						}
					});
				}
			}, new NordeLioResponce() {
				@Override
				public void handleResponce(JSONObject response, VolleyError error) {
				}
			});
		}
	}

	/**
	 * Reads restaurants 0 and 1 directly, so at least two entries must exist. Achievements already
	 * earned are skipped.
	 */
	public void checkForAllAchievemnt() {
		setTotalCustomerServed(totalCustomerServed);

		ShopSerialize shopSerializeOldResort = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(0);
		ShopSerialize shopSerializeNewResort = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(1);
		{
			// A room counts as unlocked when its index is above 1 in restaurant 0, or above 2 in
			// restaurant 1, and its upgrade number is not -1; it is fully upgraded at
			// MAX_ROOM_UPGRADE - 1. Restaurant 1 is searched only when restaurant 0 did not award
			// both in this call. Both checks run only while Fully_Upgrade_any_Room is missing.
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
				boolean Fully_Upgrade_any_Room = false;
				boolean Unlock_Room = false;
				for (int i = 0; i < shopSerializeOldResort.getRoomsCurrentUpgradeNO().length; i++) {
					if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] != -1 ) {
						if(i!=0 && i!=1){
							if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
								GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
								Unlock_Room = true;
							}
						}
						if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] == (Constants.MAX_ROOM_UPGRADE - 1)) {
							if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
								GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
								Fully_Upgrade_any_Room = true;
								break;
							}
						}
					}
				}
				if(Fully_Upgrade_any_Room && Unlock_Room ){
					
				}else{
					for (int i = 0; i < shopSerializeNewResort.getRoomsCurrentUpgradeNO().length; i++) {
						if ( shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] != -1) {
							if(i!=0 && i!=1 && i!=2){
								if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_Room)) {
									GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_Room);
								}
							}
							if (shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] == (Constants.MAX_ROOM_UPGRADE - 1)) {
								if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_Upgrade_any_Room)) {
									GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_Upgrade_any_Room);
									break;
								}
							}
						}
					}
				}
			}

			// Awarded only when every room of restaurant 0 is at the top upgrade; an empty room
			// list leaves canSet false.
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)) {
				boolean canSet = false;
				for (int i = 0; i < shopSerializeOldResort.getRoomsCurrentUpgradeNO().length; i++) {
					if (shopSerializeOldResort.getRoomsCurrentUpgradeNO()[i] != (Constants.MAX_ROOM_UPGRADE - 1)) {
						canSet = false;
						break;
					} else {
						canSet = true;
					}
				}
				if (canSet && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms)) {
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms);
				}
			}

			// Same test for every room of restaurant 1.
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)) {
				boolean canSet = false;
				for (int i = 0; i < shopSerializeNewResort.getRoomsCurrentUpgradeNO().length; i++) {
					if (shopSerializeNewResort.getRoomsCurrentUpgradeNO()[i] != (Constants.MAX_ROOM_UPGRADE - 1)) {
						canSet = false;
						break;
					} else {
						canSet = true;
					}
				}
				if (canSet && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort)) {
					GameAchievement.getInstance().addNewAchievement(GameAchievement.Fully_upgrade_all_Rooms_in_new_Resort);
				}
			}

			// Restaurant 1 counts as unlocked when its id is 1 and it is no longer for sale.
			if (shopSerializeNewResort.getRestaurantID() == 1 && !shopSerializeNewResort.isIsForSale() && !GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_new_Resort)) {
                GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_new_Resort);
			}

			// unit index 4 is the swimming pool
			if (!GameAchievement.getInstance().isAchievmentGetAlradey(GameAchievement.Unlock_swimming_pool)
					&& (shopSerializeOldResort.getUnitCurrentUpgradeNO()[4] != -1
					|| shopSerializeNewResort.getUnitCurrentUpgradeNO()[4] != -1)) {
				// Either restaurant with its pool unlocked earns it.
				GameAchievement.getInstance().addNewAchievement(GameAchievement.Unlock_swimming_pool);
			}
		}
	}

	/**
	 * Builds the containers whose text depends on the chosen language, once the language is known.
	 */
	public  void loadMenuAfterLanguageSelection() {

		XpLevelUpgradePopup.getInstance().loadContainer();
		CurrencyShop.getInstance().loadShopMenu();
		MainMenu.getInstance().loadContainer();
		Map.getInstance().load();
		Hud.getInstance().reset();
		LimitedTimeOfferMenu.getInstance().load();
		StarterPackMenu.getInstance().load();
		HotelIntroductionMenu.getInstance().load();
	}
	
	// Releases in-game resources step by step, one step per call, then loads the menu resources.
	public void loadMenuResources() {
		// Engine resources are unloaded first, on every call while the flag is set.
		if (isIngameResourcesLoaded) {
			ResortTycoonEngine.getInstance().unLoadResoureces();
		}

		// Steps 0 to 18 release restaurant resources in roughly the reverse of the loaders, step
		// 19 brings the menu images back and step 20 decides where to go next.
		switch (menuLoadCounter) {
		case 0:
			CurrencyShop.getInstance().checkForNewPacks();
			try {
				System.gc();
			} catch (Throwable t) {

			}
			// The wave is released only for restaurant 2, the only one that has it.
			if (getRestaurantID() == 2) {
				if (group != null) {
				    group.unload();
				    wave = null;
				}
			}

			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.loadImage();

			Constants.TRUCK_IMG.clear();
			HotelIntroductionMenu.getInstance().unload();
			Constants.GREG_IMG.clear();
			Constants.GREG_IMG_SMALL_ICON.clear();
			// The GREG_IMG images are cleared and then reloaded unless help 50 has been shown, the
			// new-shop intro is unlocked and isOldUserCompleteLevel_7 is set.
			if (!(TutorialHelp.isHelpShown(50) && ShopSerialize.isIntroduceNewShopUnlock() && isOldUserCompleteLevel_7)){
				Constants.GREG_IMG.loadImage();
				Constants.GREG_IMG_SMALL_ICON.loadImage();
				HotelIntroductionMenu.getInstance().load();
			}
			HotelPreview.getInstance().unload();
			
			NewUpgradeParentMenu.getInstance().unload();
			// The same stands are released for every restaurant; 2 and 3 also release the pool,
			// and 3 the belly dancer.
			switch (getRestaurantID()) {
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

			}
			menuLoadCounter++;
			break;
		case 1:
			Constants.TOTAL_CUST_ICON.clear();
			Constants.TIMER_35.clear();

			Constants.SQUARE_GREEN_BUTTON_BIG.clear();
			Constants.SQUARE_GREEN_SEL_BUTTON_BIG.clear();

			Constants.HAPPY_BAR1_WITH_RED_TINT.clear();
			Constants.HAPPY_BAR2_WITH_RED_TINT.clear();
			Constants.TIMER_WITH_RED_TINT.clear();
			menuLoadCounter++;
			break;
		case 2:
			Constants.FLOWER_MAT_1.clear();
			Constants.FLOWER_MAT_3.clear();
			Constants.FLOWER_MAT_2.clear();
			menuLoadCounter++;
			break;
		case 3:
			sheffTantra.unload();
			kitchenTantra.unload();
			if(getRestaurantID() == 0 || getRestaurantID() == 1)
				Constants.LIFT_DOOR_IMAGE.clear();
			couch_1_Tantra.unload();
			try {
				System.gc();
			} catch (Throwable t) {

			}
			menuLoadCounter++;
			break;
		case 4:
			menuLoadCounter++;
			break;
		case 5:
			
			menuLoadCounter++;
			break;
		case 6:
			// Releases the GT files loaded in step 10 of the loaders, plus the extra images of
			// restaurants 2 and 3.
			switch (getRestaurantID()) {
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
			}
			menuLoadCounter++;
			break;
		case 7:
			menuLoadCounter++;
			break;
		case 8:
			// Releases the images loaded in step 11 of the loaders for the current restaurant.
			switch (getRestaurantID()) {
			case 0:
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				Constants.MAGZINE_IN_STAND_ICON.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			case 1:
				Constants.COLDDRINKS_STOCK_ICON.clear();
				Constants.MOCTAIL_ORDER_ICON.clear();
				Constants.MOCKTAIL_STOCK_ICON.clear();
				Constants.WASHED_CLOTHS_UNIT_IMG.clear();
				Constants.WASHINGMACHINE_IMG.clear();
				Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				Constants.DRINK_COUTER_IMG_FOR_SHOP.clear();
				Constants.COLD_DRINK_IN_TROLLEY_ICON.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			case 2:
				// paper stock icon
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				break;
			case 3:
				Constants.MOCTAIL_ORDER_ICON.clear();
				Constants.MOCKTAIL_STOCK_ICON.clear();
				Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				Constants.DANCE_FLOOR_IMG.clear();
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE1.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE2.clear();
				Constants.NEWSPAPER_STAND_IMG_UPGRADE3.clear();
				Constants.SWMMING_TANK_IMG.clear();
				break;
			}

			menuLoadCounter++;
			break;
		case 9:
			Constants.SQUARE_UPGRADE_BUTTON.clear();
			Constants.MAGZINE_STOCK_ICON.clear();
			Constants.SALAD_STOCK_ICON.clear();
			Constants.SANDWICH_STOCK_ICON.clear();
			Constants.SWIMMING_COSTUME_STOCK_ICON.clear();
			menuLoadCounter++;
			break;

		case 10:
			Constants.RECOMMEND_IMG.clear();
			Constants.MINUS_IMG.clear();
			Constants.EMPTY_STOCK_ICON.clear();
			Constants.COMPLETELY_FILLED_ICON.clear();

			menuLoadCounter++;
			break;

		case 11:
			try {
				System.gc();
			} catch (Throwable t) {

			}

			Constants.GAME_SHOP_ICON.clear();

			Constants.QUEST_ICON.clear();
			Constants.GAME_PROFIT_ICON.clear();

			menuLoadCounter++;
			break;
		case 12:
			CottageManager.getInstance().unload();
			menuLoadCounter++;
			break;
		case 13:
			// Mirrors step 17 of the loaders: only iterations 3 and 9 act.
			for (int i = 0; i < 11; i++) {
				switch (i) {
				case 3:
					Constants.RECEPTION_COUNTER_1_IMG.clear();
					Constants.RECEPTION_COUNTER_3_IMG.clear();
					Constants.RECEPTION_COUNTER_2_IMG.clear();
					break;
				case 9:
					Constants.WATCH_1.clear();

					if (getRestaurantID() != 2
							&& getRestaurantID() != 3) {
						Constants.WATCH_2.clear();
						Constants.WATCH_3.clear();
					}

					break;
				}
			}
			HotelDecoratives.getInstance().unload();
			menuLoadCounter++;
			break;
		case 14:
			Constants.SNACKS_COUNTER_KITCHEN_2.clear();
			Constants.SNACKS_COUNTER_KITCHEN_1.clear();
			Constants.FLOWER_POT.clear();
			menuLoadCounter++;
			break;
		case 15:
			menuLoadCounter++;
			break;
		case 16:
			Couch1.getInstance().unLoad();
			Constants.ROOM_2_IMG.clear();
			Constants.ROOM_1_IMG.clear();
			Constants.ROOM_5_IMG.clear();
			Constants.ROOM_3_IMG.clear();
			Constants.ROOM_4_IMG.clear();
			Constants.ROOM_NO_101.clear();
			menuLoadCounter++;
			break;
		case 17:
			Constants.ROOM_NO_102.clear();
			Constants.ROOM_NO_103.clear();
			Constants.ROOM_NO_104.clear();
			Constants.ROOM_NO_105.clear();
			Constants.ROOM_1_IMG_GREY.clear();
			
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			Constants.DOOR_1.clear();
			menuLoadCounter++;
			break;
		case 18:
			// The current restaurant's background images are released here.
			Map.getInstance().unloadBG(getRestaurantID());
			Constants.DOOR_2.clear();
			Constants.DOOR_3.clear();
			Constants.DOOR_4.clear();
			Constants.DOOR_5.clear();
			Constants.BOTTOM_STRIP_IMG.clear();
			menuLoadCounter++;
			break;
		case 19:
			// Menu images come back before the menu and map containers reload.
			Constants.EXIT_ICON.loadImage();
			Constants.MAP_IMAGE.loadImage();
			Constants.GAME_LOGO_IMG.loadImage();
			MainMenu.getInstance().loadContainer();
			Map.getInstance().load();
			EventQueue.getInstance().reset();
			menuLoadCounter++;
			break;	
			
		case 20:
			// The counter is zeroed before the next state is chosen.
			menuLoadCounter = 0;

			// After a win-screen save the flag is consumed and no state is chosen, so with the
			// counter back at 0 the steps run again from the start on the next frame.
			if (ServerConstant.WIN_SCREEN_SAVE_DATA) {
				ServerConstant.WIN_SCREEN_SAVE_DATA = false;
			} else {
				isPlaySplash = true;
				isPlaybg = false;
				isPlaySpecificBg = false;
				bgSoundIndex = -1;
				handleSound();
				// After the preview or the win screen the player goes to the map; otherwise the
				// start ad and the daily reward logic run, falling back to the main menu.
				if (isFromPreviewScreen || Map.getInstance().isIsFromWinScreen()) {
					Constants.SMALL_CARD_BLACK.clear();
					setCanvasState(8);
				} else {
					showAdd(); // show ads
					if(getRewardDay() != -1){
						if(IsFirstTimeLauching){
							if (getRewardDay() == 1) {
								IsFirstTimeLauching = false;
								GlobalStorage.getInstance().addValue("IsFirstTimeLauching", IsFirstTimeLauching);
								LauchDailyRewardScreen = true;
								setCanvasState(6);
								setShownTriggerAds(false);
							} else {
								DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
							}
						}else{
							DailyRewardScreen.getInstance().dailyRewards(getRewardDay());
						}
					} else {
						setCanvasState(6);
						setShownTriggerAds(false);
					}
					Hero.getInstance().unLoad();
				}
			}
			break;
		
		}

	}

	// Runs one step per call; unMenuLoadCounter tracks the current step.
	private void loadGameResourcesWithUnloadMenu() {
		// Steps 0 to 19 mostly only advance; step 1 frees menu resources and step 17 loads the
		// start ad once. Step 20 loads the menus for the restaurant and opens the demo screen if
		// it is still for sale, otherwise the preview.
		switch (unMenuLoadCounter) {
		case 0:
			unMenuLoadCounter++;
			break;
		case 1:
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.clear();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 2");

			Constants.GAME_LOGO_IMG.clear();
			MainMenu.getInstance().unLoadContainer();
			unMenuLoadCounter++;
			break;
		case 2:
			unMenuLoadCounter++;
			break;
		case 3:
			unMenuLoadCounter++;
			break;
		case 4:
			unMenuLoadCounter++;
			break;
		case 5:
			unMenuLoadCounter++;
			break;
		case 6:
			unMenuLoadCounter++;
			break;
		case 7:
			unMenuLoadCounter++;
			break;
		case 8:
			unMenuLoadCounter++;
			break;
		case 9:
			unMenuLoadCounter++;
			break;
		case 10:
			unMenuLoadCounter++;
			break;
		case 11:
			unMenuLoadCounter++;
			break;
		case 12:
			unMenuLoadCounter++;
			break;
		case 13:
			unMenuLoadCounter++;
			break;
		case 14:
			unMenuLoadCounter++;
			break;
		case 15:
			unMenuLoadCounter++;
			break;
		case 16:
			unMenuLoadCounter++;
			break;
		case 17:
			// Consumes the flag set by the first showAdd call.
			if(ShowStartAdCalled) {
				System.out.println("----");
				GameActivity.apponAds.loadAd(0);
				ShowStartAdCalled = false;
			}
			unMenuLoadCounter++;
			break;
		case 18:
			unMenuLoadCounter++;
			break;
		case 19:

			unMenuLoadCounter++;
			break;
		case 20:
            // Restaurant 0 on day 1 stops here without advancing, so this step repeats while the
            // state is unchanged.
            if (getcurrentRestorant().getCuranetDay() == DAY_ONE && getRestaurantID() == 0)
                return;
			NewUpgradeParentMenu.getInstance().load();
			StockPriceAdjustParentMenu.getInstance().load();
			HotelPreview.getInstance().load();
			FunAvtarSelectionMenu.getInstance().loadGT();
			demoscreenOrPreviewScreenLoadCounter = 0;
			// A restaurant still for sale shows the demo screen with its own music.
			if(getcurrentRestorant().isIsForSale()) {
				isFromDemoScreen = true;
				if(getcurrentRestorant().isIsForSale()) {
					DemoScreen.getInstance().load();
				}
				setCanvasState(9);

				isPlaySplash = false;
				isPlaybg = false;
				isPlaySpecificBg = true;
				// Track per restaurant: 0 plays 0, 1 plays 30, 2 plays 31, 3 plays 32.
				switch(getRestaurantID()) {
				case 0:
					bgSoundIndex = 0;
					break;
				case 1:
					bgSoundIndex = 30;
					break;
				case 2:
					bgSoundIndex = 31;
					break;
				case 3:
					bgSoundIndex = 32;
					break;
				default:
					break;
				}
				handleSound();
				break;
			}
			// Flags the preview when any quest is completed but not yet claimed.
			if(!HotelPreview.getInstance().isQuestPresent()) {
				for(int i = 0 ; i<getcurrentRestorant().getQuestVet().size();i++) {
					QuestSystemCustomCtrl qusetsrezeSystemCustomCtrl = (QuestSystemCustomCtrl) getcurrentRestorant().getQuestVet().elementAt(i);
					if (qusetsrezeSystemCustomCtrl.isQuestCompleted() && !qusetsrezeSystemCustomCtrl.isQuestClaimed()) {
						HotelPreview.getInstance().setQuestPresent(true);
						break;
					}
				}
			}
			setCanvasState(11);

			isPlaySplash = false;
			isPlaybg = false;
			isPlaySpecificBg = true;
			switch(getRestaurantID()) {
			case 0:
				bgSoundIndex = 0;
				break;
			case 1:
				bgSoundIndex = 30;
				break;
			case 2:
				bgSoundIndex = 31;
				break;
			case 3:
				bgSoundIndex = 32;
				break;
			default:
				break;
			}
			handleSound();
			setShownTriggerAds(false);
			break;
		}

	}
	
	
	/**
	 * Loads the engine first if needed, then steps through the menu release. After step 19 the
	 * counter sits at 20, no case matches, and further calls only repeat the engine check.
	 */
	private void unloadMenuResources() {
		 if(!isIngameResourcesLoaded) {
			 ResortTycoonEngine.getInstance().load();
		 }
		switch (unMenuLoadCounter) {
		case 0:
			unMenuLoadCounter++;
			break;
		case 1:
			Constants.G_PLAY_SERVICES_ICON_GREEN_WITH_REWARD.clear();
			Constants.EXIT_ICON.clear();
			Map.getInstance().unload();
			
			Constants.MAP_IMAGE.clear();
			System.out.println("MAP_IMAGE : cleaer 4");

			Constants.GAME_LOGO_IMG.clear();
			MainMenu.getInstance().unLoadContainer();
			if(getRestaurantID() !=2 && getRestaurantID() !=3) // restaurants 2 and 3 keep the swimming tank image
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			unMenuLoadCounter++;
			break;
		case 2:
			// For restaurant 0 on day 1 the preview and upgrade menus stay loaded.
			if (!((getRestaurantID() == 0) && (getcurrentRestorant()
					.getCuranetDay() == 1))) {
				HotelPreview.getInstance().unload();
				NewUpgradeParentMenu.getInstance().unload();
			}
			Log.v("HOtel", "loadGameResources 1");
			unMenuLoadCounter++;
			break;
		case 3:
			unMenuLoadCounter++;
			break;
		case 4:
			unMenuLoadCounter++;
			break;
		case 5:
			unMenuLoadCounter++;
			break;
		case 6:
			unMenuLoadCounter++;
			break;
		case 7:
			unMenuLoadCounter++;
			break;
		case 8:
			unMenuLoadCounter++;
			break;
		case 9:
			unMenuLoadCounter++;
			break;
		case 10:
			unMenuLoadCounter++;
			break;
		case 11:
			unMenuLoadCounter++;
			break;
		case 12:
			unMenuLoadCounter++;
			break;
		case 13:
			unMenuLoadCounter++;
			break;
		case 14:
			unMenuLoadCounter++;
			break;
		case 15:
			unMenuLoadCounter++;
			break;
		case 16:
			unMenuLoadCounter++;
			break;
		case 17:
			unMenuLoadCounter++;
			break;
		case 18:
			unMenuLoadCounter++;
			break;
		case 19:
			unMenuLoadCounter++;
			break;
		}

	}

    // Loads the hotel resources step by step, one step per call.
    private void loadHotelUpgradeResources() {
        // Same steps as loadDemoScreenOrPreviewScreen, driven by menuLoadCounter in state 12,
        // which setCanvasState zeroes on entry.
        switch (menuLoadCounter) {
            // Frees menu images and rebuilds the quest buttons, as in the other loader's step 0.
            case 0: {
                try {
                    System.gc();
                } catch (Throwable e) {
                }
                Constants.EXIT_ICON.clear();
                Map.getInstance().unload();
                Constants.MAP_IMAGE.clear();
                System.out.println("MAP_IMAGE : cleaer 3");
                Constants.GAME_LOGO_IMG.clear();
                setQuestImageOnLangSel();
                ++menuLoadCounter;
                break;
            }

            // Wave for restaurant 2 only.
            case 1: {
                group = null;
                wave = null;
                if (getRestaurantID() == 2) {
                    try {
                        group = ENUtil.loadAnimationGroup(ENUtil
                                .getFileByteData("/wave.clips",
                                        ResortTycoonActivity.getInstance()));
                        ImagePack imagePack = new ImagePack();
                        imagePack.load(
                                GTantra.getFileByteData("/wave.modules",
                                        ResortTycoonActivity.getInstance()),
                                (int) (ImagePack.perX - 100),
                                (int) (ImagePack.perY - 100));
                        group.setImagePack(imagePack);
                        group.port((int) (ImagePack.perX - 100),
                                (int) (ImagePack.perY - 100));
                        wave = group.getAnimation(0).clone();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HeroSelectionMenu.getInstance().unloadResources();
                ++menuLoadCounter;
            }
                break;

            // Same descriptor assignment as step 2 of loadDemoScreenOrPreviewScreen.
            case 2: {
                if (!isRoomImgesLoaded) {
                    Map.getInstance().initBgImage();
                    switch (getRestaurantID()) {

                        case 0: {
                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "swmming_pool_shop.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "fountain_1.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "sofa1_set1_1.png", (byte) 4);
                            Constants.COUCH2_SET1_IMG = new ImageLoadInfo(
                                    "sofa2_set1_1.png", (byte) 4);

                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "sofa1_set3_1.png", (byte) 4);
                            Constants.COUCH2_SET2_IMG = new ImageLoadInfo(
                                    "sofa2_set3_1.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "sofa1_set2_1.png", (byte) 4);
                            Constants.COUCH2_SET3_IMG = new ImageLoadInfo(
                                    "sofa2_set2_1.png", (byte) 4);

                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "decoretion_1.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "decoretion_2.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "watch_1.png", (byte) 4);
                            Constants.WATCH_2 = new ImageLoadInfo("watch_2.png",
                                    (byte) 4);
                            Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "Fish_tank.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "painting_rb.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "painting_2.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sculpture.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r1_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r1_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r1_reception_3.png", (byte) 4);

                        }
                            break;

                        case 1: {
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "decoretion_1.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "decoretion_2.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "watch_1.png", (byte) 4);
                            Constants.WATCH_2 = new ImageLoadInfo("watch_2.png",
                                    (byte) 4);
                            Constants.WATCH_3 = new ImageLoadInfo("watch_3.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "Fish_tank.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "painting_rb.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "painting_2.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sculpture.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r1_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r1_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r1_reception_3.png", (byte) 4);

                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "swmming_pool_2_shop.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "fountain_2.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "sofa1_set1_2.png", (byte) 4);
                            Constants.COUCH2_SET1_IMG = new ImageLoadInfo(
                                    "sofa2_set1_2.png", (byte) 4);

                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "sofa1_set3_2.png", (byte) 4);
                            Constants.COUCH2_SET2_IMG = new ImageLoadInfo(
                                    "sofa2_set3_2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "sofa1_set2_2.png", (byte) 4);
                            Constants.COUCH2_SET3_IMG = new ImageLoadInfo(
                                    "sofa2_set2_2.png", (byte) 4);

                        }
                            break;
                        case 2: {
                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "gate.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "gate_2.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "gate_3.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "tree_big.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "tree_small.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "flowers.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "surfboard.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo(
                                    "sandcastle.png", (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "cycle_tree.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "beach_umbrella.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r2_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r2_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r2_reception_3.png", (byte) 4);

                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "life_jacket.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "sand_sculpt.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "chair.png", (byte) 4);
                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "chair2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "chair3.png", (byte) 4);
                            Constants.VINES_ICON_SHOP = new ImageLoadInfo(
                                    "wel_shop.png", (byte) 4);
                            Constants.VINES_ON_FENCE = new ImageLoadInfo(
                                    "wel.png", (byte) 4);

                        }
                            break;
                        case 3: {

                            Constants.COSTUME_ORDER_ICON_FOR_TROLY = new ImageLoadInfo(
                                    "swim_c_icon_.png", (byte) 0);
                            Constants.FLOWER_MAT_1 = new ImageLoadInfo(
                                    "carpet_1_resort_4.png", (byte) 4);
                            Constants.FLOWER_MAT_2 = new ImageLoadInfo(
                                    "carpet_2_resort_4.png", (byte) 4);
                            Constants.FLOWER_MAT_3 = new ImageLoadInfo(
                                    "carpet_3_resort_4.png", (byte) 4);

                            Constants.FLOWER_VASE_UPPER = new ImageLoadInfo(
                                    "deco_tree.png", (byte) 4);
                            Constants.FLOWER_VASE_LOWER = new ImageLoadInfo(
                                    "bush.png", (byte) 4);
                            Constants.PAINTING_1 = new ImageLoadInfo(
                                    "statue.png", (byte) 4);
                            Constants.PAINTING_2 = new ImageLoadInfo(
                                    "pillers.png", (byte) 4);
                            Constants.STATUE = new ImageLoadInfo("oasis.png",
                                    (byte) 4);
                            Constants.FISH_TANK = new ImageLoadInfo(
                                    "hukka.png", (byte) 4);
                            Constants.WATCH_1 = new ImageLoadInfo(
                                    "fire_stand.png", (byte) 4);
                            Constants.SWIMMING_TANK_FOR_SHOP = new ImageLoadInfo(
                                    "H_&_B_stand.png", (byte) 0);
                            Constants.FOUNTAINE = new ImageLoadInfo(
                                    "pond.png", (byte) 4);
                            Constants.COUCH1_SET1_IMG = new ImageLoadInfo(
                                    "gaddi_1.png", (byte) 4);
                            Constants.COUCH1_SET2_IMG = new ImageLoadInfo(
                                    "gaddi_2.png", (byte) 4);
                            Constants.COUCH1_SET3_IMG = new ImageLoadInfo(
                                    "gaddi_3.png", (byte) 4);
                            Constants.VINES_ON_FENCE = new ImageLoadInfo(
                                    "green_border_fance.png", (byte) 4);

                            Constants.RECEPTION_COUNTER_1_IMG = new ImageLoadInfo(
                                    "r4_reception_1.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_2_IMG = new ImageLoadInfo(
                                    "r4_reception_2.png", (byte) 4);
                            Constants.RECEPTION_COUNTER_3_IMG = new ImageLoadInfo(
                                    "r4_reception_3.png", (byte) 4);
                        }
                            break;
                    }
                } else {
                    Map.getInstance().loadBG();

                }
                ++menuLoadCounter;
            }
                break;

            // Room, door and stand images; here restaurant 1 also gets its stock and costume
            // icons.
            case 3: {
                if (!isRoomImgesLoaded) {
                    switch (getRestaurantID()) {
                        case 0: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "1_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("1_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("1_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("1_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("1_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("1_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo("door_1_1.png",
                                    (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo("door_1_2.png",
                                    (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo("door_1_3.png",
                                    (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo("door_1_4.png",
                                    (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo("door_1_5.png",
                                    (byte) 4);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "swim_c_icon2x.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "swim_c_icon.png", (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "paper_stand1.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "paper_stand2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "paper_stand3.png", (byte) 4);
                        }
                            break;
                        case 1: {

                            Constants.MOCTAIL_OR_TICKET_COUNTER = new ImageLoadInfo(
                                    "bar_counter.png", (byte) 4);
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "2_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("2_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("2_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("2_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("2_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("2_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo("door_2_1.png",
                                    (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo("door_2_2.png",
                                    (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo("door_2_3.png",
                                    (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo("door_2_4.png",
                                    (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo("door_2_5.png",
                                    (byte) 4);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_cd2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_chikan2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_pizza2x.png", (byte) 0);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "swim_c_icon2x.png", (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "swim_c_icon.png", (byte) 0);
                            break;
                        }
                        case 2: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "3_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("3_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("3_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("3_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("3_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("3_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo(
                                    "Room_3_1_open.png", (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo(
                                    "Room_3_2_open.png", (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo(
                                    "Room_3_3_open.png", (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo(
                                    "Room_3_4_open.png", (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo(
                                    "Room_3_5_open.png", (byte) 4);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_coconut2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_bbq2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_burger2x.png", (byte) 0);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_lifejacket2x.png",
                                    (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_lifejacket.png", (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "towel_stand.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "towel_stand2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "towel_stand3.png", (byte) 4);
                            Constants.TOWAL_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_towel2x.png", (byte) 0);
                        }
                            break;
                        case 3: {
                            Constants.ROOM_1_IMG_GREY = new ImageLoadInfo(
                                    "4_1g.png", (byte) 4);
                            Constants.ROOM_1_IMG = new ImageLoadInfo("4_1.png",
                                    (byte) 4);
                            Constants.ROOM_2_IMG = new ImageLoadInfo("4_2.png",
                                    (byte) 4);
                            Constants.ROOM_3_IMG = new ImageLoadInfo("4_3.png",
                                    (byte) 4);
                            Constants.ROOM_4_IMG = new ImageLoadInfo("4_4.png",
                                    (byte) 4);
                            Constants.ROOM_5_IMG = new ImageLoadInfo("4_5.png",
                                    (byte) 4);
                            Constants.DOOR_1 = new ImageLoadInfo(
                                    "door_4_1.png", (byte) 4);
                            Constants.DOOR_2 = new ImageLoadInfo(
                                    "door_4_2.png", (byte) 4);
                            Constants.DOOR_3 = new ImageLoadInfo(
                                    "door_4_3.png", (byte) 4);
                            Constants.DOOR_4 = new ImageLoadInfo(
                                    "door_4_4.png", (byte) 4);
                            Constants.DOOR_5 = new ImageLoadInfo(
                                    "door_4_5.png", (byte) 4);

                            Constants.DANCE_FLOOR_IMG = new ImageLoadInfo(
                                    "dance_stage.png", (byte) 4);
                            Constants.MOCTAIL_OR_TICKET_COUNTER = new ImageLoadInfo(
                                    "ticketCounterForDanceStage.png",
                                    (byte) 4);
                            Constants.SWIMMING_COSTUME_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_H_&-b_r2x.png",
                                    (byte) 0);
                            Constants.COSTUME_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_h_&_b.png", (byte) 0);
                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_drinks2x.png",
                                    (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_sw_r2x.png",
                                    (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_kababr2x.png",
                                    (byte) 0);
                            Constants.TOWAL_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_tear2x.png",
                                    (byte) 0);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE1 = new ImageLoadInfo(
                                    "tea_1.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE2 = new ImageLoadInfo(
                                    "tea_2.png", (byte) 4);
                            Constants.NEWSPAPER_STAND_IMG_UPGRADE3 = new ImageLoadInfo(
                                    "tea_3.png", (byte) 4);

                        }
                            break;

                    }
                }

                ++menuLoadCounter;
            }
                break;

            // Order icons and couches, with the same COUCH2 aliasing for restaurants 2 and 3.
            case 4: {
                if (!isRoomImgesLoaded) {
                    switch (getRestaurantID()) {
                        case 0: {

                            Constants.MAGZINE_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_magazine2x.png", (byte) 0);
                            Constants.SALAD_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_salad2x.png", (byte) 0);
                            Constants.SANDWICH_STOCK_ICON = new ImageLoadInfo(
                                    "order_icon_sandwich2x.png",
                                    (byte) 0);

                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_magazine.png", (byte) 0);
                            Constants.MAGZINE_IN_STAND_ICON = new ImageLoadInfo(
                                    "magazine_in_stand_2.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_salad.png", (byte) 0);
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_sandwich.png", (byte) 0);
                            Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_colddrinks.png", (byte) 0);
                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_newspaper.png", (byte) 0);

                            Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
                            Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

                        }
                        break;
                        case 1: {

                            Constants.SNACKS_COUNTER_KITCHEN_2.loadImage();
                            Constants.SNACKS_COUNTER_KITCHEN_1.loadImage();

                            // orders
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_chiken.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_pizza.png", (byte) 0);

                            Constants.COLD_DRINKS_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_icecream.png", (byte) 0);

                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_cd.png", (byte) 0);

                            Constants.COLD_DRINK_IN_TROLLEY_ICON = new ImageLoadInfo(
                                    "icon_icecream_trolley.png", (byte) 0);

                            Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo(
                                    "drink_icon.png", (byte) 0);

                            // laundry
                            Constants.LAUNDRY_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry.png", (byte) 0);
                            Constants.DIRTY_LAUNDRY_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry_s.png", (byte) 0);
                            Constants.LAUNDRY_COMPLETED_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_laundry_press.png",
                                    (byte) 0);

                        }

                        break;
                        case 2: {
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_bbq.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_burger.png", (byte) 0);
                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_coconut.png", (byte) 0);
                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_towel.png", (byte) 0);

                        }
                        break;
                        case 3: {
                            Constants.MOCTAIL_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_ticket.png", (byte) 0);
                            Constants.SANDWICH_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_sw.png", (byte) 0);
                            Constants.SALAD_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_kabab.png", (byte) 0);
                            Constants.MAGZINE_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_drinks.png", (byte) 0);

                            Constants.NEWSPAPER_ORDER_ICON = new ImageLoadInfo(
                                    "order_icon_tea.png", (byte) 0);

                        }
                        break;
                    }
                    Constants.COUCH1_SET1_IMG.loadImage();
                    Constants.COUCH1_SET2_IMG.loadImage();
                    Constants.COUCH1_SET3_IMG.loadImage();
                    if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                        Constants.COUCH2_SET1_IMG.loadImage();
                        Constants.COUCH2_SET2_IMG.loadImage();
                        Constants.COUCH2_SET3_IMG.loadImage();
                    } else {
                        // the other resorts share one couch image for both couches
                        Constants.COUCH2_SET1_IMG = Constants.COUCH1_SET1_IMG;
                        Constants.COUCH2_SET2_IMG = Constants.COUCH1_SET2_IMG;
                        Constants.COUCH2_SET3_IMG = Constants.COUCH1_SET3_IMG;
                    }
                    isRoomImgesLoaded = true;
                }

                ++menuLoadCounter;

            }
                break;

            // Elevator for restaurants 0 and 1.
            case 5: {

                if (getRestaurantID() == 0 || getRestaurantID() == 1) {
                    Constants.LIFT_DOOR_IMAGE.loadImage();
                    Elevator.getInstance().resetElevator();

                }
                ++menuLoadCounter;

            }
                break;
            case 6: {
                Constants.FLOWER_MAT_1.loadImage();
                Constants.FLOWER_MAT_3.loadImage();
                Constants.FLOWER_MAT_2.loadImage();
                Constants.SQUARE_GREEN_BUTTON_BIG.loadImage();
                Constants.SQUARE_GREEN_SEL_BUTTON_BIG.loadImage();
                Constants.HAPPY_BAR1_WITH_RED_TINT.loadImage();
                Constants.HAPPY_BAR2_WITH_RED_TINT.loadImage();
                Constants.TIMER_WITH_RED_TINT.loadImage();
                ++menuLoadCounter;
            }
                break;

            case 7: {
                Constants.TOTAL_CUST_ICON.loadImage();
                Constants.TIMER_35.loadImage();
                getSheffTantra()
                        .Load("/sheff.GT",
                                GTantra.getFileByteData("/sheff.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                ++menuLoadCounter;
            }
                break;

            case 8: {
                Constants.RECOMMEND_IMG.loadImage();

                ++menuLoadCounter;
            }
                break;

            case 9: {
                Constants.MINUS_IMG.loadImage();
                Constants.EMPTY_STOCK_ICON.loadImage();
                Constants.COMPLETELY_FILLED_ICON.loadImage();
                Constants.TRUCK_IMG.loadImage();
                ++menuLoadCounter;
            }
                break;
            // GT files per restaurant, as in the demo loader.
            case 10: {

                switch (getRestaurantID()) {
                    case 0: {
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),
                                "lres")) {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_1.png", (byte) 3);
                        } else {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_1.png", (byte) 4);
                        }

                        Constants.SWMMING_TANK_IMG.loadImage();
                        kitchenTantra
                                .Load("/food_counter.GT",
                                        GTantra.getFileByteData(
                                                "/food_counter.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        Bitmap bitmap = kitchenTantra.getModuleImage(0);
                        Bitmap bitmap2 = kitchenTantra.getModuleImage(1);
                        Bitmap bitmap3 = kitchenTantra.getModuleImage(2);
                        Bitmap bitmap4 = kitchenTantra.getModuleImage(3);
                        kitchenTantra.replaceModuleImage(0, bitmap);
                        kitchenTantra.replaceModuleImage(1, bitmap2);
                        kitchenTantra.replaceModuleImage(2, bitmap3);
                        kitchenTantra.replaceModuleImage(3, bitmap4);

                        roomCollisionTantra.Load("/roomcollision.GT",
                                GTantra.getFileByteData("/roomcollision.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra
                                .Load("/magzineStand.GT", GTantra
                                        .getFileByteData("/magzineStand.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);

                        coldrinkStandTantra
                                .Load("/coldrinksStand.GT", GTantra
                                        .getFileByteData("/coldrinksStand.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        couch_1_Tantra.Load("/couch.GT", GTantra
                                .getFileByteData("/couch.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                    }
                    break;
                    case 1: {
                        if (Util.equalsIgnoreCase(Resources.getResDirectory(),
                                "lres")) {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_2.png", (byte) 3);
                        } else {
                            Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                    "swmming_pool_2.png", (byte) 4);
                        }
                        Constants.SWMMING_TANK_IMG.loadImage();
                        kitchenTantra
                                .Load("/food_counter.GT",
                                        GTantra.getFileByteData(
                                                "/food_counter.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        // this resort uses modules 8-11 of the food counter in place of 0-3
                        Bitmap bitmap = kitchenTantra.getModuleImage(8);
                        Bitmap bitmap2 = kitchenTantra.getModuleImage(9);
                        Bitmap bitmap3 = kitchenTantra.getModuleImage(10);
                        Bitmap bitmap4 = kitchenTantra.getModuleImage(11);
                        kitchenTantra.replaceModuleImage(0, bitmap);
                        kitchenTantra.replaceModuleImage(1, bitmap2);
                        kitchenTantra.replaceModuleImage(2, bitmap3);
                        kitchenTantra.replaceModuleImage(3, bitmap4);
                        roomCollisionTantra.Load("/roomcollision2.GT",
                                GTantra.getFileByteData("/roomcollision2.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra
                                .Load("/gameDVD.GT", GTantra.getFileByteData(
                                        "/gameDVD.GT",
                                        ResortTycoonActivity.getInstance()),
                                        true);
                        coldrinkStandTantra
                                .Load("/softie.GT",
                                        GTantra.getFileByteData("/softie.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        couch_1_Tantra.Load("/couch_2_shop.GT", GTantra
                                .getFileByteData("/couch_2_shop.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                    }
                    break;
                    case 2: {
                        saladCounterTantra.Load("/burgerStand.GT", GTantra
                                .getFileByteData("/burgerStand.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        kitchenTantra.Load(
                                "/bbq.GT",
                                GTantra.getFileByteData("/bbq.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        roomCollisionTantra.Load("/roomcollision3.GT",
                                GTantra.getFileByteData("/roomcollision3.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra.Load(
                                "/coconutTrolley.GT",
                                GTantra.getFileByteData("/coconutTrolley.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        couch_1_Tantra.Load("/couch_2_shop.GT", GTantra
                                .getFileByteData("/couch_2_shop.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                        Constants.GATE_SHADOW.loadImage();

                    }
                    break;
                    case 3: {
                        Constants.SWMMING_TANK_IMG = new ImageLoadInfo(
                                "camel_ride.png", (byte) 4);
                        Constants.SWMMING_TANK_IMG.loadImage();

                        saladCounterTantra
                                .Load("/kabab.GT",
                                        GTantra.getFileByteData("/kabab.GT",
                                                ResortTycoonActivity
                                                        .getInstance()), true);
                        kitchenTantra.Load(
                                "/shwarma_counter.GT",
                                GTantra.getFileByteData("/shwarma_counter.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);

                        roomCollisionTantra.Load("/roomcollision_4.GT",
                                GTantra.getFileByteData("/roomcollision_4.GT",
                                        ResortTycoonActivity.getInstance()), true);
                        magzineStandTantra.Load("/drink_Counter_res_4.GT",
                                GTantra.getFileByteData(
                                        "/drink_Counter_res_4.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        couch_1_Tantra.Load(
                                "/gaddi_resort_4.GT",
                                GTantra.getFileByteData("/gaddi_resort_4.GT",
                                        ResortTycoonActivity.getInstance()),
                                true);
                        Constants.GATE_SHADOW.loadImage();
                    }
                    break;
                }

                ++menuLoadCounter;
            }
                break;
            // Restaurant-specific units, as in step 11 of the demo loader.
            case 11: {

                switch (getRestaurantID()) {

                    case 0: {
                        Constants.NEWSPAPER_ORDER_ICON.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);
                        NewsPaperStand.getInstance().reset();
                        Constants.MAGZINE_IN_STAND_ICON.loadImage();
                        Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_colddrinks2x.png",
                                (byte) 0);
                        Constants.COLDDRINKS_STOCK_ICON.loadImage();
                    }
                    break;
                    case 1: {
                        Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_hdrinks2x.png",
                                (byte) 0);
                        Constants.COLDDRINKS_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_icecream2x.png",
                                (byte) 0);
                        Constants.MOCTAIL_ORDER_ICON.loadImage();
                        Constants.MOCKTAIL_STOCK_ICON.loadImage();
                        Constants.WASHED_CLOTHS_UNIT_IMG.loadImage();
                        Constants.WASHINGMACHINE_IMG.loadImage();
                        Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();
                        Constants.DRINK_COUTER_IMG_FOR_SHOP.loadImage();
                        Constants.COLD_DRINK_IN_TROLLEY_ICON.loadImage();
                        MocktailCounter
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[5],
                                        drinkCounterTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 5),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[5],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[5], false);
                        WashingMachine.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[6],
                                null, 1.0F, 1.0F, 1, false);
                        WashingMachineCompletedTask.getInstance().load(0, null,
                                1.0F, 1.0F, 1, false);
                        WashingMachine.getInstance().reset();
                        Constants.COLDDRINKS_STOCK_ICON.loadImage();
                    }
                    break;
                    case 2: {
                        Constants.VINES_ICON_SHOP.loadImage();
                        Constants.VINES_ON_FENCE.loadImage();
                        Constants.NEWSPAPER_ORDER_ICON.loadImage();
                        Constants.TOWAL_STOCK_ICON.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();
                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);
                        NewsPaperStand.getInstance().reset();

                    }
                    break;
                    case 3: {

                        Constants.MOCKTAIL_STOCK_ICON = new ImageLoadInfo(
                                "order_icon_ticket_r2x.png",
                                (byte) 0);
                        Constants.MOCTAIL_ORDER_ICON.loadImage();
                        Constants.MOCKTAIL_STOCK_ICON.loadImage();
                        Constants.DANCE_FLOOR_IMG.loadImage();
                        Constants.MOCTAIL_OR_TICKET_COUNTER.loadImage();
                        Constants.VINES_ON_FENCE.loadImage();
                        Constants.FLOWERAL_VASE_1.loadImage();
                        Constants.FLOWERAL_VASE_2.loadImage();
                        Constants.FLOWERAL_VASE_3.loadImage();
                        Constants.FLOWERAL_VASE_4.loadImage();
                        Constants.NEWSPAPER_ORDER_ICON.loadImage();
                        Constants.TOWAL_STOCK_ICON.loadImage();

                        Constants.NEWSPAPER_STAND_IMG_UPGRADE1.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE2.loadImage();
                        Constants.NEWSPAPER_STAND_IMG_UPGRADE3.loadImage();

                        MocktailCounter
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[5],
                                        drinkCounterTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 5),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[5],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[5], false);

                        NewsPaperStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[6],
                                        null, 0.0F, 0.0F,
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[6], false);

                        NewsPaperStand.getInstance().reset();
                    }

                    break;
                }
                ++menuLoadCounter;
            }
                break;
            case 12: {
                Constants.SQUARE_UPGRADE_BUTTON.loadImage();
                Constants.MAGZINE_STOCK_ICON.loadImage();
                Constants.SALAD_STOCK_ICON.loadImage();
                Constants.SANDWICH_STOCK_ICON.loadImage();
                Constants.SWIMMING_COSTUME_STOCK_ICON.loadImage();
                ++menuLoadCounter;
            }
                break;
            case 13: {

                Constants.GAME_SHOP_ICON.loadImage();

                Constants.QUEST_ICON.loadImage();
                Constants.GAME_PROFIT_ICON.loadImage();
                Constants.FLOWER_POT.loadImage();

                Constants.ROOM_1_IMG_GREY.loadImage();
                Constants.ROOM_2_IMG.loadImage();

                Constants.ROOM_1_IMG.loadImage();
                Constants.ROOM_5_IMG.loadImage();
                Constants.ROOM_3_IMG.loadImage();
                Constants.ROOM_4_IMG.loadImage();

                Constants.ROOM_NO_101.loadImage();
                Constants.ROOM_NO_102.loadImage();
                Constants.ROOM_NO_103.loadImage();
                Constants.ROOM_NO_104.loadImage();
                Constants.ROOM_NO_105.loadImage();

                ++menuLoadCounter;
            }
                break;
            case 14: {
                Constants.DOOR_1.loadImage();
                Constants.DOOR_2.loadImage();
                Constants.DOOR_3.loadImage();
                Constants.DOOR_4.loadImage();
                Constants.DOOR_5.loadImage();
                Constants.BOTTOM_STRIP_IMG.loadImage();
                CottageManager.getInstance().load();
                CottageManager.getInstance().reset();

                Constants.SWIMMING_TANK_FOR_SHOP.loadImage();

                ++menuLoadCounter;
            }
                break;

            // Cold drink stand for restaurants 0 and 1, kitchen for all.
            case 15: {

                switch (ResortTycoonCanvas.restaurantID) {

                    case 0: {
                        ColdDrinkORSoftieStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[2],
                                        coldrinkStandTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 2),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[2],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[2], false);
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                    case 1: {
                        ColdDrinkORSoftieStand
                                .getInstance()
                                .load(getcurrentRestorant()
                                                .getUnitCurrentUpgradeNO()[2],
                                        coldrinkStandTantra,
                                        LevelCreator.getStockBuyingPrice(
                                                restaurantID, 2),
                                        getcurrentRestorant()
                                                .getStockCurrentSellsPrice()[2],
                                        getcurrentRestorant()
                                                .getUnitCurrentStock()[2], false);
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                    case 2: {
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }

                    case 3: {
                        Kitchen.getInstance().load(
                                getcurrentRestorant().getUnitCurrentUpgradeNO()[0],
                                kitchenTantra, saladCounterTantra);
                        break;
                    }
                }

                ++menuLoadCounter;
            }
                break;

            // Magazine stand, pool and costume stand.
            case 16: {
                MagzineStand.getInstance().load(
                        getcurrentRestorant().getUnitCurrentUpgradeNO()[3],
                        magzineStandTantra,
                        LevelCreator.getStockBuyingPrice(restaurantID, 3),
                        getcurrentRestorant().getStockCurrentSellsPrice()[3],
                        getcurrentRestorant().getUnitCurrentStock()[3], false);

                if (getRestaurantID() == 3) {

                    BellyDancer.getInstance().load(0);
                }
                SwimmingPool.getInstance().load(
                        getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);

                if (getRestaurantID() == 0 || getRestaurantID() == 1)
                {
                    getSwimmingCostumeStandTantra().Load(
                            "/swimming_stand.GT",
                            GTantra.getFileByteData("/swimming_stand.GT",
                                    GameActivity.getInstance()), true);
                }
                if (getcurrentRestorant().getUnitCurrentUpgradeNO()[4] != -1) {
                    SwimmingCostumeStand
                            .getInstance()
                            .load(getcurrentRestorant()
                                            .getUnitCurrentUpgradeNO()[4],
                                    swimmingCostumeStandTantra,
                                    LevelCreator.getStockBuyingPrice(
                                            restaurantID, 4),
                                    getcurrentRestorant()
                                            .getStockCurrentSellsPrice()[4],
                                    getcurrentRestorant()
                                            .getUnitCurrentStock()[4], false);
                }

                ++menuLoadCounter;
            }
                break;

            // Reception and watch images; only iterations 3, 9 and 10 act.
            case 17: {

                for (int i = 0; i < 11; i++) {
                    switch (i) {

                        case 3: {
                            Constants.RECEPTION_COUNTER_1_IMG.loadImage();
                            Constants.RECEPTION_COUNTER_3_IMG.loadImage();
                            Constants.RECEPTION_COUNTER_2_IMG.loadImage();

                        }

                        break;
                        case 9: {
                            if (getRestaurantID() != 2
                                    && getRestaurantID() != 3) {

                                Constants.WATCH_2.loadImage();
                                Constants.WATCH_3.loadImage();

                            }
                            Constants.WATCH_1.loadImage();
                        }

                        break;

                        case 10: {
                            Constants.STATUE.clear();
                        }

                        break;
                    }

                }
                HotelDecoratives.getInstance().load();

                ++menuLoadCounter;
            }
                break;
            case 18: {
                menuLoadCounter = menuLoadCounter + 1;
            }
                break;

            // Couches, resets, achievements and heart meters, as in step 19 of the demo loader.
            case 19: {
                Couch1.getInstance().load(
                        getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1],
                        null, 1, 1, false);
                Couch2.getInstance().load(
                        getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1],
                        null, 1, 1.0F, false);
                Constants.SMALL_CARD_BLACK.loadImage();
                setBlackCardImage();

                CottageManager.getInstance().reset();

                WashingMachineCompletedTask.getInstance().reset();
                WashingMachinePendingTask.reset();
                HotelReception.getInstance().reset();
                DustBin.getInstance().reset();
                MagzineStand.getInstance().reset();
                ColdDrinkORSoftieStand.getInstance().reset();
                HotelDecoratives.getInstance().reset();
                Couch1.getInstance().reset();
                Couch2.getInstance().reset();

                Constants.GREG_IMG.loadImage();
                Constants.GREG_IMG_SMALL_ICON.loadImage();
                HotelIntroductionMenu.getInstance().load();
                CustomerGenerateion.getInstance().reset();

                if (!check) {
                    if (ResortTycoonActivity.getInstance().isSignedIn()) {

                        checkForAllAchievemnt();
                        check = true;
                    }
                }

                // one-time heart meter recalculation for existing players
                if (getTotalXpLevel() > 50 && isOldUser == false)
                {
                    // Same one-time heart meter recalculation for players above XP level 50.
                    for (int i = 0; i < restaurantVector.size(); i++) {
                        ShopSerialize shopSerialize = (ShopSerialize) restaurantVector
                                .elementAt(i);

                        if (isOldUser == false && !shopSerialize.isIsForSale()) {
                            HotelMath.getInstance()
                                    .calculateHeartMeterForOldCustomer(
                                            shopSerialize
                                                    .getcurrentResortXPLevel(),
                                            shopSerialize.getUserSetPrizes(),
                                            shopSerialize
                                                    .getMaxUnitCountPerUnit(),
                                            shopSerialize);
                        }
                    }
                    isOldUser = true;
                    GlobalStorage.getInstance().addValue(oldUserString,
                            isOldUser);
                    saveRms();

                }

                HotelMath.getInstance().calculateHeartMeter(getTotalXpLevel(),
                        getcurrentRestorant().getUserSetPrizes(),
                        getcurrentRestorant().getMaxUnitCountPerUnit());
                unMenuLoadCounter = 0;

                if (getcurrentRestorant().getCuranetDay() == DAY_ONE) {
                    getRestaurantID();
                }
                ++menuLoadCounter;
            }
                break;
            // Restaurant 0 on day 1 goes to gameplay loading, all others to the preview or demo
            // screen; the counter stays at 20.
            case 20: {
                if (getcurrentRestorant().getCuranetDay() == DAY_ONE) {
                    if (getRestaurantID() == 0) {
                        unloadMenuResources();

                    } else {
                        loadGameResourcesWithUnloadMenu();
                    }
                } else {
                    loadGameResourcesWithUnloadMenu();
                }
            }
                break;

        }
    }
	
	
	/**
	 * The buttons are nulled first, so the check below reduces to whether the green button image
	 * is loaded. Languages 1, 3, 4 and 6 get 82% size, others 70%; a 100 by 300 green button
	 * becomes 70 by 210. The blue button takes the green button's size, so all three match.
	 */
	private void setQuestImageOnLangSel(){
		greenButton = null;
		blueButton = null;
		selectionImg = null;
		
		System.gc();
		if (Constants.GREEN_BUTTON_IMG.getImage() != null
				&& (greenButton == null ||  greenButton.isRecycled())){
			if (LocalizedText.getInstance().getLanguageSelected() != 3
					&& LocalizedText.getInstance().getLanguageSelected() != 1
					&& LocalizedText.getInstance().getLanguageSelected() != 4
					&& LocalizedText.getInstance().getLanguageSelected() != 6) {

				greenButton  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 70/ 100);
				selectionImg  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG_SEL.getImage(),
						Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 70/ 100);
			
				blueButton  = GraphicsUtil.getResizedBitmap(
						Constants.BLUE_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 70 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 70/ 100);
			} else {
				greenButton  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 82/ 100);
				selectionImg  = GraphicsUtil.getResizedBitmap(
						Constants.GREEN_BUTTON_IMG_SEL.getImage(),
						Constants.GREEN_BUTTON_IMG_SEL.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG_SEL.getWidth() * 82/ 100);
				blueButton  = GraphicsUtil.getResizedBitmap(
						Constants.BLUE_BUTTON_IMG.getImage(),
						Constants.GREEN_BUTTON_IMG.getHeight() * 82 / 100,
						Constants.GREEN_BUTTON_IMG.getWidth() * 82/ 100);
			}
		}
		
	}
	/** loads the next level step by step, one step per call */
	private void loadNextlevelInfo() {
		// The engine is reset on every call. Most steps only advance; step 14 loads shop images,
		// 18 loads the full-screen ad when allowed, and 20 loads the menus and opens the preview.
		ResortTycoonEngine.getInstance().reset();
		switch (menuLoadCounter) {
		case 0:
			menuLoadCounter++;
			break;
		case 1:
			menuLoadCounter++;
			break;
		case 2:
			menuLoadCounter++;
			break;
		case 3:
			menuLoadCounter++;
			break;
		case 4:
			menuLoadCounter++;
			break;
		case 5:
			menuLoadCounter++;
			break;
		case 6:
			menuLoadCounter++;
			break;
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
			menuLoadCounter++;
			break;
		case 11:
			menuLoadCounter++;
			break;
		case 12:
			menuLoadCounter++;
			break;
		case 13:
			menuLoadCounter++;
			break;
		case 14:
			if(ResortTycoonCanvas.getRestaurantID()==2){
				Constants.VINES_ICON_SHOP.loadImage();	
			} 
			// The truck and shop pool images come back for the next level; restaurant 2 also needs
			// its vines icon.
			Constants.SWIMMING_TANK_FOR_SHOP.loadImage();
			Constants.TRUCK_IMG.loadImage();	
			menuLoadCounter++;
			break;
		case 15:
			menuLoadCounter++;
			break;
		case 16:
			menuLoadCounter++;
			break;
		case 17:
			menuLoadCounter++;
			break;
			case 18:
				if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
					GameActivity.apponAds.loadAd(1);
				}
				menuLoadCounter++;
				break;
		case 19:
			System.gc();
			menuLoadCounter++;
			break;
		case 20:
			NewUpgradeParentMenu.getInstance().load();
			StockPriceAdjustParentMenu.getInstance().load();
			HotelPreview.getInstance().load();
			ShopMenu.getInstance().setSelectedObject(MagzineStand.getInstance());
			FunAvtarSelectionMenu.getInstance().loadGT();

			// Same unclaimed-quest check as before the preview in loadGameResourcesWithUnloadMenu.
			if (!HotelPreview.getInstance().isQuestPresent()) {
				for (int i = 0; i < getcurrentRestorant().getQuestVet().size(); i++) {
					QuestSystemCustomCtrl questSystemCtrl = (QuestSystemCustomCtrl) getcurrentRestorant()
							.getQuestVet().elementAt(i);
					if (questSystemCtrl.isQuestCompleted() && !questSystemCtrl.isQuestClaimed()) {
						HotelPreview.getInstance().setQuestPresent(true);
						break;
					}
				}
			}
			isPlaySplash = false;
			isPlaybg = false;
			isPlaySpecificBg = true;

			switch (getRestaurantID()) {

			case 0:
				bgSoundIndex = 0;
				break;
			case 1:
				bgSoundIndex = 30;
				break;
			case 2:
				bgSoundIndex = 31;
				break;
			case 3:
				bgSoundIndex = 32;
				break;
			}

			handleSound();

			ResortTycoonCanvas.getInstance().setCanvasState(11);

				setShownTriggerAds(false);

			break;

		default:
			break;
		}

	}

	/**
	 * One shared Paint for every frame.
	 */
	@Override
	public void paint(Canvas g) {
		if(paintStandard==null){
			paintStandard=new Paint();
		}
			paint(g, paintStandard);
		

	}
	
	public Paint getPaintYellowTint() {
		return paintYellowTint;
	}
	/**
	 * Saturation 0 removes color, then brightness -50 is applied after it.
	 */
	private void toGrayscale() {
		  matrix = new ColorMatrix();
		  matrix.setSaturation(0);
		  adjustBrightness(matrix, -50);
		  colorfilter = new ColorMatrixColorFilter(matrix);
		  paintGreyTint.setColorFilter(colorfilter);
		}
	  /**
	   * Clamps to the range from -p_limit to p_limit: 150 with limit 100 gives 100, and -50 stays
	   * -50.
	   */
	  protected static float cleanValue(float p_val, float p_limit)
	  {
	    return Math.min(p_limit, Math.max(-p_limit, p_val));
	  }
	
	 /**
	  * Android's ColorMatrix reads twenty values as a 4 by 5 matrix whose last column is added to
	  * red, green and blue. With -50 a grey of 128 becomes 78. A value of zero after clamping
	  * changes nothing.
	  */
	 public static void adjustBrightness(ColorMatrix cm, float value)
	  {
	    value = cleanValue(value, 100);
	    if (value == 0) {
	      return;
	    }
	    float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };
	    ColorMatrix matrix = new ColorMatrix(mat);
	    cm.postConcat(matrix);
	  }

	
	/**
	 * Extracts the bitmap's alpha with a paint carrying a grey shadow layer; the offset is
	 * discarded.
	 */
	public Bitmap createShadowBitmap(Bitmap bmp) {
		int[] offset = new int[2];
		Paint paint = new Paint();
		paint.setShadowLayer(bmp.getWidth() >> 1, bmp.getWidth(), 0, Color.GRAY);
		Bitmap bitmap = bmp.extractAlpha(paint, offset);
		return bitmap;
	}
	/**
	 * Fills the screen with transparent black and color2 as the extra fillRect argument, then
	 * restores the paint.
	 */
	public void paintGraident(Canvas g, Paint paint, int color2) {
		int alphaTemp=paint.getAlpha();
		int colorTemp=paint.getColor();
		ColorFilter colorFilter=paint.getColorFilter();
		paint.setColor(0x00000000);

		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g,
				paint,color2);
		paint.setAlpha(alphaTemp);
		paint.setColor(colorTemp);
		paint.setColorFilter(colorFilter);
	}
	/**
	 * The flag stays set until showLeaderBoard succeeds; when not signed in a sign-in starts
	 * instead.
	 */
	public void leaderBoardPressed(){
		showLeaderBoard=true;	
		

		if(GameActivity.getInstance().isSignedIn()){
			showLeaderBoard();
		}else{
			GameActivity.getInstance().beginUserInitiatedSignIn();
		}
		
	}
	/**
	 * Submits stats before opening the leaderboard list with request code 100; errors are ignored.
	 */
	public void showLeaderBoard(){
		try{
			if(GameActivity.getInstance().isSignedIn()){
				submitLeaderBoardData();
				showLeaderBoard=false;		
				GameActivity.getInstance().startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameActivity.getInstance().getApiClient()), 100);
			}
		}catch(Exception e){}
	}

		
	
	/**
	 * See moveUpCounter for a worked run.
	 */
	private void moveLogo(){	
		if (moveUpCounter >= -(Constants.SCREEN_HEIGHT >> 1)) {
			moveUpCounter -= (Constants.SCREEN_WIDTH >> 2);
		} 
	}
	public static int getRestaurantID() {
		return restaurantID;
	}
	/**
	 * Vector.elementAt throws for an id past the end, so the vector must be filled first, as
	 * loadRms does before calling this.
	 */
	public static void setRestaurantID(int restaurantID) {
		ResortTycoonCanvas.restaurantID = restaurantID;
		ResortTycoonCanvas.currentShop = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(restaurantID);
		
	}

	public GTantra getKitchencounter() {
		return kitchenTantra;
	}
	public GTantra getColdrinkStandTantra() {
		return coldrinkStandTantra;
	}
	public GTantra getMagzineStandTantra() {
		return magzineStandTantra;
	}
	
	/**
	 * Keeps the container's position and layout across reallignContainer.
	 */
	public void resetContainer(Container container){
		Layout layout =container.getLayout();
		int x = container.getX(), y = container.getY();
		com.garlevel.miniframework.Util.reallignContainer((ScrollableContainer) container);
		container.setX(x);
		container.setY(y);
		container.setLayout(layout);
	}

	/**
	 * this method check if exiting dialogue box is showing or not.If it is
	 * showing and user press again back button the box will disappear.
	 */
	public void exitPorcess() {
			// Cancelling a visible dialog runs its listeners, and the field is nulled, so
			// exitShowDialogBox builds a fresh dialog.
			try {
				if (myQuittingDialogBox != null && myQuittingDialogBox.isShowing()) {
								myQuittingDialogBox.cancel();	
							}
							myQuittingDialogBox = null;
							myQuittingDialogBox = exitShowDialogBox();
							myQuittingDialogBox.show();
						
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
     public AlertDialog getMyQuittingDialogBox() {
		return myQuittingDialogBox;
	}
     
	/** create exit dialogue box */
	public AlertDialog exitShowDialogBox() {
		// An existing dialog is returned unchanged.
		if (myQuittingDialogBox != null) {
			return myQuittingDialogBox;
		}
		
		// The positive button saves the profile to the server and ends the app; the negative one
		// returns to the main menu. Every close path clears the field and the MainMenu flags.
		myQuittingDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
				.setTitle(LocalizedText.getGameLaguageText(260)).setMessage(LocalizedText.getGameLaguageText(259))
				.setCancelable(false).setIcon(R.mipmap.icon).setPositiveButton(LocalizedText.getGameLaguageText(261), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg) {
						if (myQuittingDialogBox != null) {
							dialog.dismiss();
							myQuittingDialogBox = null;
							MainMenu.showExitDailog=false;
							MainMenu.showingHouseAdd=false;
						}
							ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
						ResortTycoonActivity.getInstance().notifyDestroyed();

					}
				}).setNegativeButton(LocalizedText.getGameLaguageText(262), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg) {
						if (myQuittingDialogBox != null) {
							dialog.dismiss();
							myQuittingDialogBox = null;
							MainMenu.showExitDailog=false;	
							MainMenu.showingHouseAdd=false;
							
						}

					ResortTycoonCanvas.this.setCanvasState(6);

					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Returns false so the key is not consumed.
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							if (myQuittingDialogBox != null) {
								dialog.dismiss();
								myQuittingDialogBox = null;
								MainMenu.showExitDailog=false;
								MainMenu.showingHouseAdd=false;
								
								}
						}
						return false;
					}
				}).create();
		myQuittingDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				if (myQuittingDialogBox != null && dialog!=null) {
					dialog.dismiss();
					myQuittingDialogBox = null;
					MainMenu.showExitDailog=false;
					MainMenu.showingHouseAdd=false;
				}	
			}
			
		});
		myQuittingDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (myQuittingDialogBox != null) {
					myQuittingDialogBox = null;
				}
			}
		});

		return myQuittingDialogBox;
	}
	
	
	
	public boolean isIsmoveLogo() {
		return ismoveLogo;
	}
	public void setIsmoveLogo(boolean ismoveLogo) {
		this.ismoveLogo = ismoveLogo;
	}

	/**
	 * Writes the restaurant vector, a 4-byte unlocked shop index and the recommendation data in
	 * that order, which loadRms reads back in the same order; then the XP values and flags go to
	 * GlobalStorage. With an empty vector nothing at all is saved.
	 */
	public static void saveRms()
	{

		
		if (restaurantVector.isEmpty()) {
			return;
		}
		try
		{
			ByteArrayOutputStream bot =new ByteArrayOutputStream();
			Serilize.serialize(restaurantVector, bot);
			com.garlevel.miniframework.Util.writeInt(bot, Map.getCurrentUnlockedShopIndex(), 4);
			
			RecommandtionUtility.getInstance().saveRms(bot);
			
			
			
			byte[] data=bot.toByteArray();
			
			Util.updateRecord(restaurants_Data, data);
			System.out.println("rms loaded saved................"+restaurantVector.size());
			bot.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The resort flags are written only when true.
		if (is_3rd_resortLoad) {
			GlobalStorage.getInstance().addValue(_3rdResort, is_3rd_resortLoad);
		}
		
		if (is_4th_resortLoad) {
			GlobalStorage.getInstance().addValue(_4thResort, is_4th_resortLoad);
		}
		GlobalStorage.getInstance().addValue(minusProfitString, checkForMinusProfit);
		GlobalStorage.getInstance().addValue(xpLevelString, ResortTycoonCanvas.getTotalXpLevel());
		GlobalStorage.getInstance().addValue(xpString, ResortTycoonCanvas.getCurrenXp());
		GlobalStorage.getInstance().addValue(xpSlabString, Constants.XP_LEVEL_SLAB);

		ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(""+Constants.XP_LEVEL_SLAB);
		ServerConstant.USER_PROFILE.saveRms();

	}
	
	/**
	 * Removes the restaurant record and related saved data. restaurantVector is left empty, so
	 * saveRms does nothing until loadRms fills it again.
	 */
	public static void deleteRms(){
		Util.deleteRMS(restaurants_Data);
		ResortTycoonActivity.getInstance().deleteRms();
		ResortTycoonActivity.getInstance().loadRMSData();
		restaurantVector.removeAllElements();
 		ResortTycoonActivity.getInstance().resetIncome();
 		XpLevelUpgradePopup.getInstance().deleteRms();
 		TutorialHelp.deleteHelpIndexRms();
		if (GlobalStorage.getInstance().getValue(xpString) != null) {
			GlobalStorage.getInstance().remove(xpString);
		}
		if (GlobalStorage.getInstance().getValue(isTutHelpShown) != null) {
			GlobalStorage.getInstance().remove(isTutHelpShown);
			CustomerGenerateion.isTutorialHelpShown = false;
		}
		
		if (GlobalStorage.getInstance().getValue(xpLevelString) != null) {
			GlobalStorage.getInstance().remove(xpLevelString);
		}
		if (GlobalStorage.getInstance().getValue(xpSlabString) != null) {
			GlobalStorage.getInstance().remove(xpSlabString);
		}
		
		CountryAvtarShop.getInstance().deleteRms();
		GlobalStorage.getInstance().remove(TROLLEY_UPGRADE_STR);
		setTrolleyUpgrade(0);

		
	}
	
	public static ShopSerialize getcurrentRestorant() {
		return ResortTycoonCanvas.currentShop;
	}
	
	/**
	 * Restores what saveRms wrote. A stored record is read back in write order and the current
	 * restaurant set from the unlocked index; without one, four new restaurants are created and
	 * the player counts as an old user, so the level-50 recalculation is skipped.
	 */
	public static void loadRms() {

		if (GlobalStorage.getInstance().getValue(_4thResort) != null) {
			is_4th_resortLoad = ((Boolean) GlobalStorage.getInstance().getValue(
					_4thResort)).booleanValue();
		} else {
			is_4th_resortLoad = false;
		}

		if (GlobalStorage.getInstance().getValue(_3rdResort) != null) {
			is_3rd_resortLoad = ((Boolean) GlobalStorage.getInstance().getValue(
					_3rdResort)).booleanValue();
		} else {
			is_3rd_resortLoad = false;
		}

		if (GlobalStorage.getInstance().getValue(oldUserString) != null) {
			isOldUser = ((Boolean) GlobalStorage.getInstance().getValue(
					oldUserString)).booleanValue();
		} else {
			isOldUser = false;
		}
		
		
		byte[] bytes = Util.getRmsData(restaurants_Data);
		if (bytes != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                    restaurantVector = (Vector) Serilize.deserialize(byteArrayInputStream, DinerSerialize.getInstance());
                    int index = com.garlevel.miniframework.Util.readInt(byteArrayInputStream, 4);
                    Map.setCurrentUnlockedShopIndex(index);

                    RecommandtionUtility.getInstance().loadRms(byteArrayInputStream);

                    byteArrayInputStream.close();
                    setRestaurantID(Map.getCurrentUnlockedShopIndex());
            } catch (Exception e) {
                    e.printStackTrace();
            }

            if (GlobalStorage.getInstance().getValue(minusProfitString) != null) {
    			checkForMinusProfit = ((Boolean) GlobalStorage.getInstance().getValue(
    					minusProfitString)).booleanValue();
    		} else {
    			checkForMinusProfit = false;
    		}

            try {
            	// raise any sell price that is below its purchase cost
            	if(!checkForMinusProfit){
            		// Example: a sell price of 3 with a purchase cost of 5 becomes 5. Purchase
            		// costs are indexed by restaurant, then stock slot.
            		for(int i = 0; i < restaurantVector.size(); i++){
            			ShopSerialize shope = (ShopSerialize) restaurantVector.elementAt(i);
    					
    					for(int j=0; j< shope.getStockCurrentSellsPrice().length; j++){
    						if(shope.getStockCurrentSellsPrice()[j] < HotelMath.getInstance().getITEMS_PURCAHSE_COST()[i][j]){
    							shope.getStockCurrentSellsPrice()[j]=HotelMath
               							 .getInstance().getITEMS_PURCAHSE_COST()[i][j];
    						}
    					}
            		}
            			
            		checkForMinusProfit = true;
            	}
            	
            	// Players with saved data and no KS_OLD_USER key lose the starter pack once.
            	if(GlobalStorage.getInstance().getValue("KS_OLD_USER") == null){
            		ResortTycoonActivity.getInstance().disbleStarterpack();
            		GlobalStorage.getInstance().addValue("KS_OLD_USER", true);
            	}
            	
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            
    } else {
           GlobalStorage.getInstance().addValue("KS_OLD_USER", true);
           
            ShopSerialize.resetToDefault();
            
            if (!restaurantVector.isEmpty())
                    restaurantVector.removeAllElements();

            // Only restaurant 0 is built with false; ids 1 to 3 are built with true.
            restaurantVector.addElement(new ShopSerialize(0, false));

            int i = 0;
            int n=3;
            for (i = 0; i < n; i++) {
                    restaurantVector.addElement(new ShopSerialize(i+1, true));
            }
            Map.setCurrentUnlockedShopIndex(0);
            RecommandtionUtility.getInstance().reset();
            for(i=0; i < restaurantVector.size(); i++)
            {
                    ShopSerialize shop = (ShopSerialize) restaurantVector.elementAt(i);
                    shop.resetShop();
            }

            setRestaurantID(Map.getCurrentUnlockedShopIndex());
            isOldUser = true;
            GlobalStorage.getInstance().addValue(oldUserString, isOldUser);
    }
	
		
		if(GlobalStorage.getInstance().getValue(TROLLEY_UPGRADE_STR)  == null)
		{
			setTrolleyUpgrade(0);
		}
		else
		{
			setTrolleyUpgrade(((Integer)GlobalStorage.getInstance().getValue(TROLLEY_UPGRADE_STR)).intValue());	
		}
		
		if(GlobalStorage.getInstance().getValue(ResortTycoonCanvas.isTutHelpShown)  != null)
		{
			CustomerGenerateion.isTutorialHelpShown = ((Boolean)GlobalStorage.getInstance().getValue(ResortTycoonCanvas.isTutHelpShown)).booleanValue();	
		}
		else
		{
			// The tutorial counts as shown once restaurant 0 is past day 1.
			if(((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay()>1){ 
				CustomerGenerateion.isTutorialHelpShown = true;
				GlobalStorage.getInstance().addValue(ResortTycoonCanvas.isTutHelpShown, CustomerGenerateion.isTutorialHelpShown);
			}
		}
		
		if(restaurantVector.size()>=2){
			shopDay1 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay();
			shopDay2 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(1)).getCuranetDay();
		}
		
		TutorialHelp.loadHelpIndex();
		
		
		if(GlobalStorage.getInstance().getValue(isOldUserCompleteLevel_7_String)  != null)
		{
			isOldUserCompleteLevel_7 = ((Boolean)GlobalStorage.getInstance().getValue(isOldUserCompleteLevel_7_String)).booleanValue();	
		}
		else
		{
			// Help 50 already shown gives false; otherwise true.
			if(TutorialHelp.isHelpShown(50))
			{
				isOldUserCompleteLevel_7 = false;
				GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
			}
			else
			{
				isOldUserCompleteLevel_7 = true;
				GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
			}
		}	
		
		
		
		if(GlobalStorage.getInstance().getValue(totalCustString) != null)
		{
			totalCustomerServed = ((Integer)GlobalStorage.getInstance().getValue(totalCustString)).intValue();
		}else{
			totalCustomerServed = 0;
		}
		
		if(GlobalStorage.getInstance().getValue(xpString) != null)
		{
			currenXp = ((Integer)GlobalStorage.getInstance().getValue(xpString)).intValue();
		}else{
			currenXp = 0;
		}
		
		if(GlobalStorage.getInstance().getValue(xpSlabString) != null)
		{
			Constants.XP_LEVEL_SLAB = ((Integer)GlobalStorage.getInstance().getValue(xpSlabString)).intValue();
			ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB(Constants.XP_LEVEL_SLAB+"");
		}else{
			// Default slab of 500 when nothing is stored.
			Constants.XP_LEVEL_SLAB = 500;
			ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB("500");
		}
		
		CountryAvtarShop.getInstance().loadRms();
		System.out.println("wallet 3: " +  ShopSerialize.getShopGems());
		System.out.println("wallet 4: " + ShopSerialize.getTOTAL_GEMS());
		
		// Engine, offer data and energy count are restored last.
		ResortTycoonEngine.loadRMs();
		IAPConstants.loadRms();
		Map.getInstance().loadEnergyCount();
		
		
	}
	
	public void setFlurryCurrentDayVariable(){
		if(restaurantVector.size()>=2){
			shopDay1 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(0)).getCuranetDay();
			shopDay2 = ((ShopSerialize)ResortTycoonCanvas.restaurantVector.elementAt(1)).getCuranetDay();
		}
	
	}
	
  /**
   * Restores XP from GlobalStorage; without a stored level it rebuilds the level from the
   * restaurants.
   */
  public static void loadTotalXPAtNoDataOnServer(){
	  if(GlobalStorage.getInstance().getValue(xpString)!= null)
	  	{
	  		setCurrenXp(((Integer)GlobalStorage.getInstance().getValue(xpString)));
	  	}
	  
	  if(GlobalStorage.getInstance().getValue(xpLevelString)!= null)
	  	{
	  		setTotalXpLevel(((Integer)GlobalStorage.getInstance().getValue(xpLevelString)));
	  	}
		else{
			ServerConstant.USER_PROFILE.setXpLevel("0");
			
			final int NUMBER_OF_SLAB = 7;
			
			int [] slabValueBasedOnLevel = new int[NUMBER_OF_SLAB]; 
			int [] slabValueBasedXP = new int[NUMBER_OF_SLAB];
			int [] levelForSlab = new int[NUMBER_OF_SLAB];
			int xpForHolePlayer = 0;
			int levelForHolePlayer = 0;
			
			slabValueBasedOnLevel[0] = 12500;
			slabValueBasedOnLevel[1] = 5500;
			slabValueBasedOnLevel[2] = 6000;
			slabValueBasedOnLevel[3] = 6500;
			slabValueBasedOnLevel[4] = 7500;
			slabValueBasedOnLevel[5] = 8500;
			slabValueBasedOnLevel[6] = 9500;
			
			slabValueBasedXP[0] = 500;
			slabValueBasedXP[1] = 550;
			slabValueBasedXP[2] = 600;
			slabValueBasedXP[3] = 650;
			slabValueBasedXP[4] = 750;
			slabValueBasedXP[5] = 850;
			slabValueBasedXP[6] = 950;
			
			levelForSlab[0] = 25;
			levelForSlab[1] = 35;
			levelForSlab[2] = 45;
			levelForSlab[3] = 55;
			levelForSlab[4] = 65;
			levelForSlab[5] = 75;
			levelForSlab[6] = 85;
			
			int slabValue=0;
			
			ShopSerialize shopSerialize;
			
			for (int i = 0; i < ResortTycoonCanvas.restaurantVector.size(); i++) {
				shopSerialize = (ShopSerialize) ResortTycoonCanvas.restaurantVector.elementAt(i);
				if(!shopSerialize.isIsForSale()){
				levelForHolePlayer+=shopSerialize.getcurrentResortXPLevel();
				xpForHolePlayer+=shopSerialize.getTotalXP();
				}
			}
			
			

			// Adds 500 XP for each level of every restaurant not for sale.
			xpForHolePlayer += (levelForHolePlayer*500);
			
			
			// No XP at all gives level 1 with 0 XP.
			if(xpForHolePlayer ==0){
				setCurrenXp(0);
				setTotalXpLevel(1);
				
			}else{
				// below level 25: take the highest resort level and its XP
				if(levelForHolePlayer<25){
								
				// Example: restaurants at levels 12 and 8 sum to 20, below 25, so the level 12
				// restaurant's level and XP are used.
				int level =((ShopSerialize)restaurantVector.elementAt(0)).getcurrentResortXPLevel();
				int xp = ((ShopSerialize)restaurantVector.elementAt(0)).getTotalXP();
				for(int i=1; i < restaurantVector.size(); i++)
				{
					if(((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel() > level){
						level =((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel();
						xp = ((ShopSerialize)restaurantVector.elementAt(i)).getTotalXP();
					}
				}
				setCurrenXp(xp);
				setTotalXpLevel(level);
				
				
				
				return;
				
				}
				// level 25 or more: work out the level from the XP slabs
				
				int reminder=0;
				// Subtracts slab totals while the XP exceeds them. Example: levels 20 and 10 with
				// 2000 XP give 17000; 12500 is subtracted, leaving 4500, which is not above 5500,
				// so slab 0 applies: 4500 / 500 = 9, plus 25, gives level 34 with 0 XP left. The
				// highest restaurant is level 20, so 34 is kept.
				for (int i = 0; i < NUMBER_OF_SLAB; i++) {
					
					if(xpForHolePlayer > slabValueBasedOnLevel[i]){
						xpForHolePlayer-=slabValueBasedOnLevel[i];		
						slabValue=i;
					}else{
						break;
					}
					
				}
			
				
				
				   levelForHolePlayer = xpForHolePlayer / slabValueBasedXP[slabValue];
				   reminder = xpForHolePlayer % slabValueBasedXP[slabValue];
				   levelForHolePlayer += levelForSlab[slabValue];
				   
				   int level =((ShopSerialize)restaurantVector.elementAt(0)).getcurrentResortXPLevel();
					int xp = ((ShopSerialize)restaurantVector.elementAt(0)).getTotalXP();
					for(int i=1; i < restaurantVector.size(); i++)
					{
						if(((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel() > level){
							level =((ShopSerialize)restaurantVector.elementAt(i)).getcurrentResortXPLevel();
							xp = ((ShopSerialize)restaurantVector.elementAt(i)).getTotalXP();
						}
					}
				   // The result never goes below the highest single restaurant level; in that case
				   // that restaurant's XP is used.
				   if(levelForHolePlayer < level){
					   setCurrenXp(xp);
					   setTotalXpLevel(level);
				   }else{
					   setCurrenXp(reminder);
					   setTotalXpLevel(levelForHolePlayer);
				   }

			}
			
			
		}	
  }
	
	public GTantra getFingureIndicationGT() {
		return fingureIndication;
	}
	
	public GTantra getSheffTantra() {
		return sheffTantra;
	}

	public void setSheffTantra(GTantra sheffTantra) {
		this.sheffTantra = sheffTantra;
	}

	/**
	 * Picks the tutorial hint for the given help step and shows it through
	 * the hotel introduction menu, pointing at the relevant on-screen object
	 * or displaying the matching localized text.
	 */
	public static void setHelpText(int x, int y, int helpType) {
		// Clears the previous hint first; cases that search for an object and find none leave no
		// hint and do not call setShowHelp.
		HotelIntroductionMenu.getInstance().reinit();;
		int i;
		switch (helpType) {
		case 0:
			HotelIntroductionMenu.getInstance().initArrow(
					Constants.PADDING + x, Constants.PADDING + y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 1:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(17) + " \n"
							+ LocalizedText.getGameLaguageText(18),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 2:
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(19),
							x, y, Trolley.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 3:
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(20),
							HotelReception.getInstance().getReceptionX()
									+ (HotelReception.getInstance().getReceptionWidth()>>1),
							HotelReception.getInstance().getReceptionY(),
							HotelReception.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 4:
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							CottageManager.getInstance().getCottage(1)
									.getCenterX()
									- (Constants.PADDING << 1),
							CottageManager.getInstance().getCottage(1)
									.getCenterY() - (Constants.PADDING << 3),
							CottageManager.getInstance().getCottage(1),
							false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		// Points at the first luggage in the lobby, half a luggage icon above its trolley
		// position.
		case 5:
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(21),
							((CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0))
									.getTrollyObject().getX(),
							((CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0))
							 
									.getTrollyObject().getY()
									- (Constants.LUGGAGE_ICON.getHeight() >> 1),
							(CustomerLuggage) ResortTycoonEngine.lobby
									.getLuggageVector().elementAt(0),
							false, helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 6:
			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(153),
							TrolleyFrontView.getTroleyinitX(),
							TrolleyFrontView.getTroleyinitY() ,
							TrolleyFrontView.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 7:
			// First trolley item of type 0, pointing at the cottage its extra info names.
			for (i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
				TrollyItems trollyItems = (TrollyItems) Trolley.getInstance()
						.getTrollyObject().elementAt(i);
				if (trollyItems.getItemType() == 0) {
					HotelIntroductionMenu
							.getInstance()
							.initArrow(
									CottageManager
											.getInstance()
											.getCottage(
													trollyItems
															.getAddittionalInfo())
											.getCenterX()
											- Constants.PADDING,
									CottageManager
											.getInstance()
											.getCottage(
													trollyItems
															.getAddittionalInfo())
											.getCenterY()
											- (Constants.PADDING << 2),
									CottageManager.getInstance().getCottage(
											trollyItems.getAddittionalInfo()),
									false, helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}

			break;
		case 8:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(22),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 9:
			HotelIntroductionMenu.getInstance().initArrowAndText(
					LocalizedText.getGameLaguageText(23),
					HotelReception.getInstance().getReceptionX()+ (HotelReception.getInstance().getReceptionWidth()>>1),

					
					HotelReception.getInstance().getReceptionY(), HotelReception
							.getInstance(), false, helpType, null,
					false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 10:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(24),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 11:
			HotelIntroductionMenu.getInstance().initArrow(
					NewsPaperStand.getInstance().getX()+ (NewsPaperStand.getInstance()
							.getWidth()>>1),
					 NewsPaperStand.getInstance()
							.getY() +(Constants.PADDING << 2),
					NewsPaperStand.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 12:

			HotelIntroductionMenu
					.getInstance()
					.initArrowAndText(
							LocalizedText
									.getGameLaguageText(156),
							TrolleyFrontView.getTroleyinitX(),
							TrolleyFrontView.getTroleyinitY()
									,
							TrolleyFrontView.getInstance(), false,
							helpType, null, false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 13:
			// First customer with task type 6: its cottage when its previous state is 6, couch 1
			// at node 23, otherwise couch 2.
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6) {

					if (customer.getPreviousState() == 6) {
						HotelIntroductionMenu.getInstance().initArrow(

						customer.getOccupyCottage().getCenterX()
								- Constants.PADDING,
								customer.getOccupyCottage().getCenterY()
										- (Constants.PADDING << 2),
								customer.getOccupyCottage(), false,
								helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;

					} else if (customer.getCurrentNode().getNodeId() == 23) {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch1.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					} else {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch2.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					}

				}
			}
			break;
		case 14:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(25),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 15:

			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 9) {

					HotelIntroductionMenu.getInstance().initArrowAndText(
							LocalizedText.getGameLaguageText(26),
							customer.getOccupyCottage().getCottageClickedX_1()
									+ (customer.getOccupyCottage()
											.getCottageClickableWidth_1() >> 1),
							customer.getOccupyCottage().getCottageClickedY_1()
									+ (customer.getOccupyCottage()
											.getCottageClickableHeight_1() - (customer
											.getOccupyCottage()
											.getCottageClickableHeight_1() >> 2)),
							customer.getOccupyCottage(), false,
							helpType, null, false, true);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}

			break;
		case 16:
			for (i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
				Cottage cottage = ((Cottage) CottageManager.getInstance()
						.getCottages().elementAt(i));
				if (cottage.getTask() != null) {

					HotelIntroductionMenu.getInstance().initArrowAndText(
							LocalizedText.getGameLaguageText(27),
							cottage.getCenterX(), cottage.getCenterY(),
							cottage, false, helpType, null, false,
							true);
					HotelIntroductionMenu.setShowHelp(true);
					break;

				}
			}

			break;

		case 17:
			HotelIntroductionMenu.getInstance().initArrowAndText(

					LocalizedText.getGameLaguageText(28),
					DustBin.getInstance().getX()
							+ (DustBin.getInstance().getWidth() >> 1),
					DustBin.getInstance().getY()
							+ (DustBin.getInstance().getHeight() >> 1),
					DustBin.getInstance(), false, helpType, null,
					false, true);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 18:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(29),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 19:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(30),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 20:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 21:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					ShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 22:
		case 42:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(),
					true, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 23:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 24:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 25:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					StockFiller.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 26:
			HotelIntroductionMenu.getInstance().initArrow(
					Hud.getInstance().getCustX()
							+ (Constants.HAPPY_BAR1.getWidth() >> 1),
					Hud.getInstance().getCustY()
							+ (Constants.HAPPY_BAR1.getHeight() - Constants.PADDING), null, true,
					helpType, null);

			// the localized text holds "2" as a placeholder for the customer count
			String changeValue = LocalizedText
					.getGameLaguageText(32)
					.replace(
							"2",
							Integer.toString(CustomerGenerateion.getInstance()
									.getMaxCustomerCountePerLevel()));

			// String.replace swaps every "2" in the text, so with a maximum of 5 customers each 2
			// reads 5.
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(31)
							+ "\n" + changeValue, helpType, null);

			HotelIntroductionMenu.setShowHelp(true);
			break;
			

		case 27:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(33),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 28:
			HotelIntroductionMenu.getInstance().initArrow(
					Kitchen.getInstance().getSandwichStand().getX(),
					Kitchen.getInstance().getSandwichStand().getY()
							+ (Kitchen.getInstance().getSandwichStand()
									.getHeight() >> 2)
							+ (Constants.PADDING << 1),
					Kitchen.getInstance().getSandwichStand(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 29:
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 0) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 30:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(34),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 31:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(35),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 32:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 33:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					DecorationShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 34:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 35:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 36:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(36) + "\n"
							+ LocalizedText.getGameLaguageText(37), helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 37:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 38:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					DecorationShopMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 39:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(158), helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 40:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 41:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					ShopMenu.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 43:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					NewUpgradeParentMenu.getInstance(), false,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 44:
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							ColdDrinkORSoftieStand.getInstance().getX()
									+ (ColdDrinkORSoftieStand.getInstance()
											.getWidth() >> 2),
							ColdDrinkORSoftieStand.getInstance().getY()
									+ (ColdDrinkORSoftieStand.getInstance()
											.getHeight() >> 3),
							ColdDrinkORSoftieStand.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 45:
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 2) {

					if (customer.getPreviousState() == 6) {
						HotelIntroductionMenu.getInstance().initArrow(

						customer.getOccupyCottage().getCenterX(),
								customer.getOccupyCottage().getCenterY(),
								customer.getOccupyCottage(), false,
								helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;

					} else if (customer.getCurrentNode().getNodeId() == 23) {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch1.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					} else {
						HotelIntroductionMenu.getInstance().initArrow(
								customer.getCustomerX()
										+ (customer.getWidth() >> 1),
								customer.getCustomerY(), Couch2.getInstance(),
								false, helpType, null);
						HotelIntroductionMenu.setShowHelp(true);
						break;
					}
				}
			}
			break;
		case 46:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText.getGameLaguageText(157),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 47:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 48:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					UpgradeInfoPopup.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 49:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		// The fixed English text replaces the localized one when the map shows only Rio.
		case 50:
			if (Map.getInstance().isShowingOnlyRio()) {
				HotelIntroductionMenu.getInstance().initText(
						"A brand new resort in RIO is now available! Check it out!",
						helpType, null);
			} else {
				HotelIntroductionMenu.getInstance().initText(
						LocalizedText.getGameLaguageText(40),
						helpType, null);
			}
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 51:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 52:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Map.getInstance(), false, helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 53:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(154),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 54:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), false, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 55:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 56:
			HotelIntroductionMenu.getInstance().initText(
					LocalizedText
							.getGameLaguageText(155),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 57:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					HotelPreview.getInstance(), true, helpType,
					null);
			HotelIntroductionMenu.setShowHelp(true);
			break;

		case 59:
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6
						&& customer.getCurrentState() == 7) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 60:
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							WashingMachine.getInstance().getX()
									+ (WashingMachine.getInstance().getWidth() >> 1),
							WashingMachine.getInstance().getY()
									+ (Constants.PADDING << 2),
							WashingMachine.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 61:
			HotelIntroductionMenu
					.getInstance()
					.initArrow(
							WashingMachineCompletedTask.getInstance().getX()
									+ (WashingMachineCompletedTask.getInstance()
											.getWidth() >> 1),
							WashingMachineCompletedTask.getInstance().getY()
									+ (Constants.PADDING <<2),
							WashingMachine.getInstance(), false,
							helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 62:
			for (i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
				Customer customer = ((Customer) CustomerGenerateion
						.getCustomerVector().elementAt(i));
				if (customer.getTask() != null
						&& customer.getTask().getTaskType() == 6
						&& customer.getCurrentState() == 9) {

					HotelIntroductionMenu.getInstance().initArrow(
							customer.getOccupyCottage().getCenterX(),
							customer.getOccupyCottage().getCenterY(),
							customer.getOccupyCottage(), false,
							helpType, null);
					HotelIntroductionMenu.setShowHelp(true);
					break;
				}
			}
			break;
		case 63:
			// The '}' and '{' used in cases 63 and 65 are among the special characters mapped to
			// images in step 5 of loadAfterLogo.
			HotelIntroductionMenu.getInstance().initText(

					LocalizedText.getGameLaguageText(232)
							+ "\n\n\n" + "}" + "\n\n\n"

							+ LocalizedText
									.getGameLaguageText(233),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);

			break;
		case 64:
			HotelIntroductionMenu.getInstance().initArrow(x, y,
					Hud.getInstance(), true,
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);
			break;
		case 65:
			HotelIntroductionMenu.getInstance().initText(

					LocalizedText.getGameLaguageText(232)
							+ "\n\n\n" + "{" + "\n\n\n"

							+ LocalizedText.getGameLaguageText(191),
					helpType, null);
			HotelIntroductionMenu.setShowHelp(true);

			break;

		}
	} 
	 
	// Rounds to two decimals; if the formatted text cannot be parsed (e.g. comma as decimal separator),
	// truncates the string form instead and returns the input unchanged when that is not possible.
	public static  float getpreciousVal(float prevVal){
		// Example: 3.14159 formats as 3.14. In the fallback, "3.14159" has its dot at index 1, so
		// it is cut to four characters, "3.14"; "3.14" and "3.5" come back unchanged.
		float doubleValStr = 0.0f;
		try{
			 doubleValStr = (float) Double.parseDouble(df.format(prevVal));
		}catch (Exception e) {
			try{
				String preciousFloatStr = prevVal+"";
				if(preciousFloatStr.indexOf(',') != -1){
					preciousFloatStr = preciousFloatStr.replaceAll(",", ".");
				}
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
			return prevVal;
		}
		return doubleValStr;
		
	}
	
	public static int getSpecificPreviousState() {
		return specificPreviousState;
	}

	public static void setSpecificPreviousState(int specificPreviousState) {
		// Offer screens are never stored, so closing one returns to the screen before it.
		if(specificPreviousState != 24 && specificPreviousState != 23){
			ResortTycoonCanvas.specificPreviousState = specificPreviousState;
		}
		
	}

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

	public GTantra getDrinkCounterTantra() {
		return drinkCounterTantra;
	}

	/**
	 * Random index into hintArray.
	 */
	public String getHintString() {
    	int temp =  Util.getRandomNumber(0,hintArray.length-1 );
    	return LocalizedText.getGameLaguageText(hintArray[temp]);
    }
	
	public boolean isBonuslevelActivated() {
		return isBonuslevelActivated;
	}

	/**
	 * Persists the flag; switching it off resets the preview timer and claims timer reward 0,
	 * switching it on tells the preview.
	 */
	public void setBonuslevelActivated(boolean isBonuslevelActivated) {
		this.isBonuslevelActivated = isBonuslevelActivated;
		GlobalStorage.getInstance().addValue(bonusLevelKey,  this.isBonuslevelActivated);
		if(!isBonuslevelActivated){
		    HotelPreview.getInstance().setTimerX();
		    GameActivity.getInstance().timerRewardEngine.rewardClaimed(0, GameActivity.getInstance());
		}else{
			HotelPreview.getInstance().setBonusLevelActivate();
		}
	}

	 public static  String getCurrentTime(int index){
         // Index 1 reads "Available" when fun avatars are unlocked forever; otherwise the timer
         // engine formats the time.
         if(index == 1){
                if(IAPConstants.IS_UNLOCK_FUN_AVATARS_FOREVER){
                    return "Available";
                }
         }
         return GameActivity.getInstance().timerRewardEngine.getCurrentTimeText(index);
    }
	
	/**
	 * Releases the given restaurant's resources. In gameplay at engine state 4 its GTs, stands and
	 * customers are unloaded much as loadMenuResources does; then, if room images are loaded, its
	 * images are cleared and most descriptors nulled so the next loader recreates them. Exceptions
	 * end the method without a trace.
	 */
	public void changeRestorant(int restorantId){
		try{
			 
		  HotelPreview.getInstance().setQuestPresent(false);
		  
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
			if(getRestaurantID() == 0 || getRestaurantID() == 1){
				Constants.LIFT_DOOR_IMAGE.clear();
			}
			
			couch_1_Tantra.unload();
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
		
		
		// Clearing happens only if a loader completed step 4.
		if(isRoomImgesLoaded){
			if(restorantId == 1 || restorantId == 3){
				if(!Constants.MOCTAIL_ORDER_ICON.isNull()){
					Constants.MOCTAIL_ORDER_ICON.clear();
					Constants.MOCKTAIL_STOCK_ICON.clear();
					Constants.MOCTAIL_OR_TICKET_COUNTER.clear();
				}
			}
			
			try {
				
				Constants.FOUNTAINE.clear();
				Constants.FLOWER_MAT_1.clear();
				Constants.FLOWER_MAT_2.clear();
				Constants.FLOWER_MAT_3.clear();
				Constants.FLOWER_VASE_UPPER.clear();
				Constants.FLOWER_VASE_LOWER.clear();
				
				
				// Restaurants 2 and 3 have no watch 2 or 3 images, and their COUCH2 fields refer
				// to COUCH1, which is cleared below.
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
			Map.getInstance().unloadBG(restorantId);

			Constants.DOOR_1.clear();
			Constants.DOOR_2.clear();
			Constants.DOOR_3.clear();
			Constants.DOOR_4.clear();
			Constants.DOOR_5.clear();
		
			// Nulling makes the next loader build new descriptors in steps 2 to 4.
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
			
			switch (restorantId) {
			case 0:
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
		// Reset so steps 2 to 4 recreate the images for the next restaurant.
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

	/**
	 * Only when signed in.
	 */
	public void submitLeaderBoardData() {

		if (GameActivity.getInstance().isSignedIn()) {
			utility.submitUserStatsToLeaderboard();
		}
	}

	public static int getTotalCustomerServed() {
		return totalCustomerServed;
	}

	/**
	 * Every threshold is checked on each call, so jumping straight to 600 awards the 50, 150 and
	 * 500 achievements together.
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
	 * Back key routed under the shared lock; the offer screens also play sound 12.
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
	
	/**
	 * Persists the flag immediately.
	 */
	public static void setCanShowStartAdd(boolean canShowStartAd) {
		canShowStartAdd = canShowStartAd;
		GlobalStorage.getInstance().addValue(startAddFlag, canShowStartAdd);
	}
	public static int getSelectedFunAvtar() {
		return selectedFunAvtar;
	}

	public static void setSelectedFunAvtar(int selectedFunAvtar) {
		ResortTycoonCanvas.selectedFunAvtar = selectedFunAvtar;
		Trolley.getInstance().setTrooleyFrame();
		HotelPreview.getInstance().setShownAlertForFunAvtar(false);
	}

	public static boolean isIs_3rd_resortLoad() {
		return is_3rd_resortLoad;
	}

	public static void setIs_3rd_resortLoad(boolean is_3rd_resortLoad) {
		ResortTycoonCanvas.is_3rd_resortLoad = is_3rd_resortLoad;
	}

	public static int getCurrenXp() {
		return currenXp;
	}

	/**
	 * The profile stores XP as text.
	 */
	public static void setCurrenXp(int currenXp) {
		ResortTycoonCanvas.currenXp = currenXp;
		ServerConstant.USER_PROFILE.setCurrentXP_Points("" + currenXp);
	}

	/**
	 * Integer.parseInt throws NumberFormatException if the profile holds non-numeric text.
	 */
	public static int getTotalXpLevel() {
		return Integer.parseInt(ServerConstant.USER_PROFILE.getXpLevel());
	}

	/**
	 * Slab per level band: up to 25 gives 500, 26 to 35 gives 550, and so on up to 900 for 76 to
	 * 85, then 1000 above; level 40 gives 600. The slab is stored and copied to the profile.
	 */
	public static void setTotalXpLevel(int xpLevel) {
		ServerConstant.USER_PROFILE.setXpLevel("" + xpLevel);
		// XP needed per level grows with the player's level
		if (xpLevel <= 25)
			Constants.XP_LEVEL_SLAB = 500;
		else if (xpLevel > 25 && xpLevel <= 35)
			Constants.XP_LEVEL_SLAB = 550;
		else if (xpLevel > 35 && xpLevel <= 45)
			Constants.XP_LEVEL_SLAB = 600;
		else if (xpLevel > 45 && xpLevel <= 55)
			Constants.XP_LEVEL_SLAB = 650;
		else if (xpLevel > 55 && xpLevel <= 65)
			Constants.XP_LEVEL_SLAB = 700;
		else if (xpLevel > 65 && xpLevel <= 75)
			Constants.XP_LEVEL_SLAB = 800;
		else if (xpLevel > 75 && xpLevel <= 85)
			Constants.XP_LEVEL_SLAB = 900;
		else
			Constants.XP_LEVEL_SLAB = 1000;
		GlobalStorage.getInstance().addValue(xpSlabString, Constants.XP_LEVEL_SLAB);
		ServerConstant.USER_PROFILE.setXP_LEVEL_SLAB("" + Constants.XP_LEVEL_SLAB);
	}

	@Override
	public void update() {
		
	}

	@Override
	public int getSplashScreenId() {
		return 0;
	}

	public void resetFactory() {
		
	}

	@Override
	public void run() {
		
	}

    protected void keyPressed(int keyCode) {
		
    }

	public void updateUserGame() {
		
	}

	protected void keyReleased(int keyCode) {
		
	}

	public GTantra getSaladCounterTantra() {
		return saladCounterTantra;
	}
	
	
	/**
	 * Reloads every unit of the current restaurant from its saved upgrade numbers, then resets
	 * them.
	 */
	public void setOriginalInfoForUnit() {
		Couch1.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1, false);
		Couch2.getInstance().load(getcurrentRestorant().getDecorativeCurrentUpgradeNO()[1], null, 1, 1.0F, false);
		SwimmingPool.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4]);
		if (getRestaurantID() == 3) {
			BellyDancer.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5]);
		}
		SwimmingCostumeStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[4], swimmingCostumeStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 4), getcurrentRestorant().getStockCurrentSellsPrice()[4], getcurrentRestorant().getUnitCurrentStock()[4], false);
		MagzineStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[3], magzineStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 3), getcurrentRestorant().getStockCurrentSellsPrice()[3], getcurrentRestorant().getUnitCurrentStock()[3], false);
		switch (ResortTycoonCanvas.restaurantID) {
		case 0: {
			ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2], coldrinkStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 2), getcurrentRestorant().getStockCurrentSellsPrice()[2], getcurrentRestorant().getUnitCurrentStock()[2], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
		}
			break;
		case 1: {
			ColdDrinkORSoftieStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[2], coldrinkStandTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 2), getcurrentRestorant().getStockCurrentSellsPrice()[2], getcurrentRestorant().getUnitCurrentStock()[2], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 5), getcurrentRestorant().getStockCurrentSellsPrice()[5], getcurrentRestorant().getUnitCurrentStock()[5], false);
			WashingMachine.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 1.0F, 1.0F, 1, false);
			WashingMachineCompletedTask.getInstance().load(0, null, 1.0F, 1.0F, 1, false);
			WashingMachine.getInstance().reset();
			ColdDrinkORSoftieStand.getInstance().reset();
		}
			break;
		case 2: {
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
		}
			break;
		case 3: {
			MocktailCounter.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[5], drinkCounterTantra, LevelCreator.getStockBuyingPrice(ResortTycoonCanvas.restaurantID, 5), getcurrentRestorant().getStockCurrentSellsPrice()[5], getcurrentRestorant().getUnitCurrentStock()[5], false);
			Kitchen.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[0], kitchenTantra, saladCounterTantra);
			NewsPaperStand.getInstance().load(getcurrentRestorant().getUnitCurrentUpgradeNO()[6], null, 0.0F, 0.0F, getcurrentRestorant().getUnitCurrentStock()[6], false);
			NewsPaperStand.getInstance().reset();
		}
			break;
		}
		
		CottageManager.getInstance().reset();
		WashingMachineCompletedTask.getInstance().reset();
		WashingMachinePendingTask.reset();
		HotelReception.getInstance().reset();
		Kitchen.getInstance().reset();
		MagzineStand.getInstance().reset();
		HotelDecoratives.getInstance().reset();
		Couch1.getInstance().reset();
		Couch2.getInstance().reset();
	}

	
	
	public static boolean isFromDemoScreen() {
		return isFromDemoScreen;
	}

	public static void setFromDemoScreen(boolean isDemo) {
		isFromDemoScreen = isDemo;
	}
	
	
	public static boolean isOldUser() {
		return isOldUser;
	}

	public static void setOldUser(boolean isOldUser) {
		ResortTycoonCanvas.isOldUser = isOldUser;
	}
	public static boolean isOldUserCompleteLevel_7() {
		return isOldUserCompleteLevel_7;
	}

	public static void setOldUserCompleteLevel_7(boolean isOGameComplete_leve_7) {
		isOldUserCompleteLevel_7 = isOGameComplete_leve_7;
		GlobalStorage.getInstance().addValue(isOldUserCompleteLevel_7_String, isOldUserCompleteLevel_7);
	}

	
	
	public static boolean isIs_4th_resortLoad() {
		return is_4th_resortLoad;
	}

	public static void setIs_4th_resortLoad(boolean is_4th_resortLoad) {
		ResortTycoonCanvas.is_4th_resortLoad = is_4th_resortLoad;
	}
	
	/**
	 * Only when full-screen ads are allowed. The first call, unless a sign-in prompt is pending,
	 * loads slot 0 and sets ShowStartAdCalled; later calls load slot 1. With a prompt pending and
	 * no start ad shown yet, nothing happens.
	 */
	public void showAdd() {
        
		if (ResortTycoonActivity.isCanShowFullScrrenAdd())
		{
		        if (!isstartAddAlreadyShown  && !isShowSignInPopup)
		        {
		        	isstartAddAlreadyShown = true;
		        	if(!ShowStartAdCalled)
		        	{
		        		
		        		ShowStartAdCalled = true;
		        	}
		        	GameActivity.apponAds.loadAd(0);
		        }
		        else if( isstartAddAlreadyShown)
		        {

		        		GameActivity.apponAds.loadAd(1);

		        }
		}
		
		
	
	}
	
	/**
	 * Enters the main menu with the splash music. Reward day 1 on a first launch opens the menu
	 * with the reward flag set; other reward days go to the daily reward screen; with no reward
	 * the menu opens, possibly after a house ad.
	 */
	public void loadMainMenuState() {
		isPlaySplash =true;
		isPlaybg = false;
		isPlaySpecificBg = false;
		bgSoundIndex =-1;
		Log.v("Sound ", "Mai Menu state");
		// Check Is DailyLaunch.
		

		if (rewardDay != -1) {

			if (IsFirstTimeLauching) {
				if (getRewardDay() == 1)
				{
					IsFirstTimeLauching = false;
					GlobalStorage.getInstance().addValue("IsFirstTimeLauching", IsFirstTimeLauching);
					LauchDailyRewardScreen = true;
					if((launcherCount >=2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull()) || launcherCount <2)
					{
						isShowSignInPopup = true;
					}
					
					else
						isShowSignInPopup = false;
					handleSound();
					setCanvasState(6);
					setShownTriggerAds(false);
					
					if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == 0)
					{
						signInForFirstTime();
					}
				} else {
					DailyRewardScreen.getInstance().dailyRewards(rewardDay);
				}
			}
			else
				DailyRewardScreen.getInstance().dailyRewards(rewardDay);
		}
		else
		{
			if((launcherCount >=2 && GooglePlayServicesMenu.getInstance().isSignInSuccesFull()) || launcherCount <2)
			{
				isShowSignInPopup = true;
			}
			
			else
				isShowSignInPopup = false;
			
			handleSound();
			
			int houseCounter = GameActivity.loadLocalHouseCounter();
			System.out.println("House AdsCounter load: " + houseCounter);
			System.out.println("House AdsCounter FOUND_OLD_SAVE_DATA: " + ServerConstant.FOUND_OLD_SAVE_DATA);
			
			// A house ad is shown at XP level 3 or above, at most twice, when no old save was
			// found.
			if( ResortTycoonCanvas.getInstance().getTotalXpLevel() >= 3 )
			{
				if( houseCounter < 2 && !ServerConstant.FOUND_OLD_SAVE_DATA )
				{
					AppOnAds.isHouseLocal = false;
					AppOnAdActivity.getAdsActivity();
					AppOnAdActivity.apponAds.showHouseAd();

					GameActivity.saveLocalHouseCounter( houseCounter+1 );
					
				} else {
					
					AppOnAds.isHouseLocal = true;
				}
			}
			
			setCanvasState(6);
			setShownTriggerAds(false);
			
			if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(ResortTycoonActivity.getInstance()) == 0)
			{
				signInForFirstTime();
			}
		}
	}

	public static boolean isShownTriggerAds() {
		return isShownTriggerAds;
	}

	/**
	 * Showing restarts the animation when it is loaded.
	 */
	public static void setShownTriggerAds(boolean isShow) {
		
		isShownTriggerAds = isShow;
		if(isShownTriggerAds && triggerAdAnim !=null)
			triggerAdAnim.reset();
		
	}
	
	/**
	 * Clickable only once the animation has finished.
	 */
	public static boolean canClickOnAd() {
		if(isShownTriggerAds && triggerAdAnim.isAnimOver()){
			return true;
		}else{
			return false;
		}
	}
	public static void paintTriggerAds(int x, int y,Canvas canvas, Paint paint) {
		triggerAdAnim.render(canvas, x, y,triggerAdGroup, paint, false, 0, 0);
	}
	/**
	 * Shows the interstitial and clears both trigger-ad flags.
	 */
	public static void loadAndDisplayTriggerAd() {
		
		GameActivity.getInstance().displayInterstitial();
		
		setShownTriggerAds(false);
		isTriggerAdAvilable = false;
		
	}
	
	/**
	 * Offers the icon only on the main menu's state 0, the map's state 0, the end-of-day star
	 * animation in engine state 4, or the preview's upgrade state 1.
	 */
	public void checkForAds() {
		
		if(isTriggerAdAvilable)
		{
			switch (ResortTycoonCanvas.canvasState) {
			
			case 6:{
				if(MainMenu.getInstance().getMenuState() == 0)
				{
					setShownTriggerAds(true);
				}
				break;
			}
			
			case 8:{
				if(Map.getInstance().getState() == 0)
				{
					setShownTriggerAds(true);
				}
				break;
			}
	
			case 15:{
				if(ResortTycoonEngine.getEngineState() == 4 && DayCompleteClass.getInstance().isGameWinStarAnimOver())
				{
					setShownTriggerAds(true);
				}
				break;
			}
			case 11:{
				if(HotelPreview.getInstance().getUpgradeMenuState() == 1)
				{
					setShownTriggerAds(true);
				}
				break;
			}
			
		}
		}
		
		
	}
	
	public void adAvalible() {
		isTriggerAdAvilable = true;
		
	}

	public static int getTrolleyUpgrade() {
		return trolleyUpgrade;
	}

	/**
	 * Stores the level and copies it to the profile; the Trolley singleton is set with the value 1
	 * for both setters and reloaded at Constants.MAX_TROLLY_CAPACITY.
	 */
	public static void setTrolleyUpgrade(int trolleyLevel) {
		ResortTycoonCanvas.trolleyUpgrade = trolleyLevel;
		Trolley.getInstance().setUnitUpgradeNo(1);
		Trolley.getInstance().setTrolleyUpgrade(1);
		Trolley.getInstance().load(Constants.MAX_TROLLY_CAPACITY);
		GlobalStorage.getInstance().addValue(TROLLEY_UPGRADE_STR, trolleyUpgrade);
		ServerConstant.USER_PROFILE.setTrolly_upgrade("" + trolleyUpgrade);
	}

	
	/**
	 * Reads the whole resource into memory in 50 KB chunks; errors are printed and rethrown.
	 */
	public static byte[] download(String thumbNailPath) throws Exception {

		ByteArrayOutputStream output = null;
		InputStream is = null;
		try {

			URL url = new URL(thumbNailPath);

			URLConnection connection = url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			connection.getContentLength();

			// input stream to read file

			is = new BufferedInputStream(url.openStream());

			output = new ByteArrayOutputStream();

			byte data[] = new byte[50 * 1024];
			int count;

			while ((count = is.read(data)) != -1) {
				output.write(data, 0, count);
			}
			output.flush();
			is.close();
			return output.toByteArray();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				is.close();
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * Only one of the three branches runs. Restaurant 0's track index is 0, the same as the splash
	 * track, so in the specific branch index 0 starts only when not already playing, letting the
	 * splash music carry on into restaurant 0; other indexes stop the splash track first.
	 */
	public static void handleSound() {

		Log.v("Sound ", "isPlaySplash : " + isPlaySplash + " isPlaybg : " + isPlaybg + " isPlaySpecificBg : " + isPlaySpecificBg);
		if (isPlaySplash) {
			if (bgSoundIndex != -1 && SoundManager.getInstance().isPlaying(bgSoundIndex))
				SoundManager.getInstance().stopSound(bgSoundIndex);

			if (SoundManager.getInstance().isPlaying(1))
				SoundManager.getInstance().stopSound(1);

			SoundManager.getInstance().playSound(0, true); // -> splash screen
															// state.
		} else if (isPlaybg) {
			if (SoundManager.getInstance().isPlaying(bgSoundIndex))
				SoundManager.getInstance().stopSound(bgSoundIndex);

			if (SoundManager.getInstance().isPlaying(0))
				SoundManager.getInstance().stopSound(0);

			SoundManager.getInstance().playSound(1, true); // -> main menu state.
		} else if (isPlaySpecificBg) {

			if (bgSoundIndex != 0) {
				if (SoundManager.getInstance().isPlaying(0))
					SoundManager.getInstance().stopSound(0);
				
				SoundManager.getInstance().playSound(bgSoundIndex, true);
			}
			else {
				if(!SoundManager.getInstance().isPlaying(bgSoundIndex))
					SoundManager.getInstance().playSound(bgSoundIndex, true);
			}

			if (SoundManager.getInstance().isPlaying(1))
				SoundManager.getInstance().stopSound(1);
			
		}
	}
}
