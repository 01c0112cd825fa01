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

public class ResortTycoonCanvas extends GameCanvas implements Runnable {

	private static ResortTycoonCanvas canvasInstance;

	public static final int RIO_RES = 2;
	public static final int RES_1 = 0;
	public static final int EGYPT_RES = 3;
	public static final int RES_2 = 1;
	private boolean isBonuslevelActivated = false;
	public static final int ACHIEVEMNT_ARGU = 101;
	public static final int LEADER_BOARD_ARGU = 100;

	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;

	private static Paint paintForGlow = new Paint();

	public static GTantra IAP_UI = new GTantra();

	public static boolean isHeroSelected = false;

	public static Paint paintGreyTint = new Paint();

	public static Bitmap selectionImg;

	public static Bitmap blueButton;
	public static Bitmap greenButton;

	public static EffectGroup cleaningEffect;

	public static GTantra roomCollisionTantra = new GTantra();

	private static int canvasState = -1;

	private GTantra magzineStandTantra = new GTantra();
	private GTantra swimmingCostumeStandTantra = new GTantra();
	private GTantra kitchenTantra = new GTantra();
	private GTantra saladCounterTantra = new GTantra();
	private GTantra drinkCounterTantra = new GTantra();
	private GTantra coldrinkStandTantra = new GTantra();
	private GTantra foutainTantra = new GTantra();
	private GTantra fingureIndication = new GTantra();

	private GTantra sheffTantra = new GTantra();
	public GTantra coinTantra = new GTantra();
	public static boolean isHideNotifyCallled = false;

	public static boolean isTouchScreen = false;

	public static Vector restaurantVector = new Vector();

	private boolean isFromInGame = false;

	private static int restaurantID;

	private static ShopSerialize currentShop;

	public static GTantra couch_1_Tantra = new GTantra();

	public static String restaurants_Data = "restorant_Ingame_data";

	public static boolean isRmsLoded = false;

	private static boolean isPort = false;

	private static int totalCustomerServed = 0;

	public void setFromInGame(boolean isFromInGame) {
		this.isFromInGame = isFromInGame;
	}

	public static Vector getRestaurantVector() {
		return restaurantVector;
	}

	ColorFilter backup;
	ColorMatrix matrix;
	public static ColorMatrixColorFilter colorfilter;

	Bitmap bufferedImage;
	private Bitmap hudStripImages;
	private Paint paintYellowTint;
	private boolean check;

	private GpsHelper gpsHelper;

	private static boolean isRoomImgesLoaded;

	public static String isTutHelpShown = "isTutHelpShownUser";

	public static boolean isIngameResourcesLoaded = false;
	public static boolean isCoin = false;
	private static boolean checkForMinusProfit;

	private int demoscreenOrPreviewScreenLoadCounter;
	private boolean fromShopScreen;
	public static boolean isFromPreviewScreen;

	private static String minusProfitString = "minusProfitString";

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

	private static int launcherCount = 0;
	private static String startAddFlag = "canShowStartFullScreenAdd";
	private static boolean canShowStartAdd;
	public static boolean ShowStartAdCalled = false;
	public static String _launcherCount = "launcherCount";

	private static int selectedFunAvtar = -1;

	private static int currenXp = 0;

	private static boolean is_3rd_resortLoad = false;
	private static String _3rdResort = "RioResortLoadedFirstTime";
	private static boolean is_4th_resortLoad = false;
	private static String _4thResort = "EgyptResortLoadedFirstTime1";
	private static long adShownTime = 0L;

	private static int shopDay1;
	private static int shopDay2;

	private static int trolleyUpgrade = 0;
	private static String TROLLEY_UPGRADE_STR = "trolleyUpgrade";

	private static int[] hintArray = new int[] { 8, 9, 10, 11, 12, 13, 14, 15, 16 };

	private static int rewardDay = -1;

	public static LeaderBoardUtility utility = new LeaderBoardUtility();
	public static boolean showLeaderBoard = false;
	public static boolean allObjectPorted = false;

	public static Paint paintStandard = null;

	private static ENAnimation triggerAdAnim;
	private static ENAnimationGroup triggerAdGroup;
	static boolean isTriggerAdAvilable = false;

	public static ResortTycoonCanvas getInstance(Context context) {
		if (canvasInstance == null) {
			canvasInstance = new ResortTycoonCanvas(context);
		}
		return canvasInstance;
	}

	public static ResortTycoonCanvas getInstance() {
		if (canvasInstance == null) {
			canvasInstance = new ResortTycoonCanvas(ResortTycoonActivity.getInstance());
		}
		return canvasInstance;
	}

	private int moveUpCounter;
	Bitmap Logo;
	public static String languageSelected = "ResortlanguageSelected";

	public static boolean isPlaySplash = false;
	public static boolean isPlaybg = false;
	public static boolean isPlaySpecificBg = false;

	public static int bgSoundIndex = 0;

	public static boolean IsFirstTimeLauching = true;
	public static boolean LauchDailyRewardScreen = false;

	public static Bitmap small_card_img = null;
	public static Bitmap small_Card_Black = null;

	private static boolean isstartAddAlreadyShown = false;
	private static boolean isPortComplete = false;

	private static int menuLoadCounter = 0;
	private static int unMenuLoadCounter;

	private ResortTycoonCanvas(Context context) {
		super(context);
		if (!allocateTime) {
			allocateTime = true;
		}
	}

	private static boolean isShownTriggerAds = false;

	private int logoCounter = 0;
	private int currentPlayIndex = -1;

	boolean isInGameLoading = false;

	public static boolean allocateTime;

	private static boolean isOldUser = false;

	private static boolean isOldUserCompleteLevel_7 = false;

	private static String xpString = "TotalXpForOldUser";
	private static String xpLevelString = "TotalXpLevelForOldUser";
	private static String xpSlabString = "xpSlabForOldUser";

	private static String oldUserString = "PriceSettingForOldUser";

	private static String isOldUserCompleteLevel_7_String = "isOldUserComplete_7th";

	private static String totalCustString = "TotalCustomer";

	static DecimalFormat df = new DecimalFormat("#.##");

	Object object = new Object();

	Paint tempPaint = new Paint();

	private Vector paintElement = new Vector();
	private boolean ismoveLogo = false;
	private String bonusLevelKey = "bonusLevelKey";
	AlertDialog myQuittingDialogBox = null;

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

	private static int previousState;
	private static int specificPreviousState;

	private ENAnimationGroup group = null;
	Paint dummyPaint = new Paint();
	private boolean isShowSignInPopup = false;

	ENAnimation wave;

	public EffectGroup starEffects;

	private static boolean isFromDemoScreen;

	public static Paint paintNOrmal;
	public static Paint paintGreyWithAplhaTint;

	private String localeInformation = "";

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
				if (Logo == null) {
					Bitmap bitmap = Resources.createImage("appon_logo.png");
					int logoScale = (getHeight() * 100) / 800;
					if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
						logoScale = 30;
					}

					if (logoScale != 0)
						Logo = GraphicsUtil.getResizedBitmap(bitmap, (bitmap.getHeight() * logoScale) / 100,
								(bitmap.getWidth() * logoScale) / 100);
				}

				if (Logo != null)
					GraphicsUtil.drawBitmap(canvas, Logo,
							((getWidth() - Logo.getWidth()) >> 1), ((getHeight() - Logo.getHeight()) >> 1), 0,
							paint);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 1:
			paintLoadingWindow(canvas, logoCounter, paint);
			break;

		case 2:
			LocalizedText.getInstance().paint(canvas, paint);
			break;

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

		case 11:
			paintElements(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			HotelPreview.getInstance().paint(canvas, paint);

			paint.setColor(0xffff0000);
			break;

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
		case 13:
			paintElements(canvas, paint);
			NewUpgradeParentMenu.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			break;
		case 14:
			if (ResortTycoonEngine.isFromWinScreen) {
				paintLoadingWindow(canvas, ResortTycoonEngine.getLoadingCounter(), paint);
			} else {

				paintLoadingWindow(canvas, unMenuLoadCounter, paint);
			}
			break;

		case 15:
			ResortTycoonEngine.getInstance().paint(canvas, paint);
			break;

		case 16:

			paintPrevoiusState(canvas, paint);
			paintGraident(canvas, paint, 180);
			XpLevelUpgradePopup.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);

			break;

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

		case 20:

			ResortTycoonEngine.getInstance().paint(canvas, paint);
			paintGraident(canvas, paint, 180);
			GameProgressReview.getInstance().paint(canvas, paint);

			break;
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
		case 22:

			paintLoadingWindow(canvas, demoscreenOrPreviewScreenLoadCounter, paint);
			break;

		case 23:

			if (LimitedTimeOfferMenu.previousState == 15) {
				ResortTycoonEngine.getInstance().paint(canvas, paint);
			} else {
				paintOffer_Pack_PreviousState(canvas, paint, LimitedTimeOfferMenu.previousState);
			}
			LimitedTimeOfferMenu.getInstance().paint(canvas, paint);
			break;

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
		ProfileDeleteButton.getInstance().paint(canvas, paint);
	}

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

	public void paintMap(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.MAP_IMAGE.getImage(), (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1),
				272, paint);
	}

}
