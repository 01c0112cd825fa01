package com.garlevel.resorttycoon.menus;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.inapppurchase.ComboDealOfferButtonControl;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.effect.CircularEffect;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

public class HotelPreview {

	public static final int REINIT_STATE = 0;

	public static final int HOME_PAGE_STATE = 1;

	public static final int UPGRADE_STATE = 2;

	public static final int BUY_STOCK_STATE = 3;

	public static final int NOT_ENOUGH_COIN_STATE = 4;

	public static final int QUEST_STATE = 5;
	public static final int FUN_AVTAR_STATE = 6;
	public static final int INTRODUCE_UNIT_STATE = 7;
	public static final int TROLLEY_UPGRADE_STATE = 8;

	private int currentState;

	public static int QUEST_INTRO_DAY = 6;
	public static int NEW_SHOP_INTRO_DAY = 7;

	private boolean isQuestPresent = false;
	private boolean isFromQuest_State = false;
	private static int SHOP_ICON_X = 900;
	private static int SHOP_ICON_Y = 652;

	private static int BONUS_LEVEL_ICON_X = 652;
	private static int BONUS_LEVEL_ICON_Y = 652;

	private static int PROFIT_ICON_X = 1042;
	private static int PROFIT_ICON_Y = 652;

	public static enum Direction {
		VERTICAL, HORIZONTAL
	}
	
	private static int[] TRUCK_X = {293,293,278,293};
	private static int[] TRUCK_Y = { 555, 555, 540, 555};
	private static int[] TRUCK__INTIT_Y = { 700, 700, 685, 700 };
	private static int[] TRUCK_MAN_X = { 618, 618, 632, 618 };
	private static int[] TRUCK_MAN_Y = { 674, 674, 574,674 };
	private static HotelPreview parent = null;
	private int currentTruckX;
	private int currentTruckY;
	private int randomX;
	private int randomY;
	private static float totalAmount = 0.0f;
	int totalmaxCount;
	private GTantra driverTantra = new GTantra();
	private GAnim driverStandAnim;
	private boolean isShowPlayButton = true;

	private Cottage first_unlockableCottage = null;
	private boolean isBackPressed = false;
	private boolean isNextPressed = false;
	private boolean isSoundButtonPressed = false;
	private int SOUND_BUTTON_X, SOUND_BUTTON_Y;
	private boolean isShopPress = false;
	private boolean isStockIconPres = false;
	private boolean isbonusLevelPressed = false;
	private boolean isQuestKeyPressed = false;
	private boolean isAvtarSelectionPressed = false;
	private boolean isPOinterPressed = false;
	private int pressedX, pressedY;
	private int pressX, pressY;
	private boolean startEffect = false;
	private boolean isSetGameEfect = false;
	private boolean isChangeBehaviour = false;
	private int counter = 0;
	private int _counter;
	private int SscaleCounter;
	private boolean counterMoveUp;
	private boolean falseUpdate;
	private boolean isGetBasicNode;
	private boolean isShowHelp;
	private String rewardTypStr;
	private int timerHeight;
	private int alramCounter = 150;
	private int truckBlinkCounter = 0;
	private static final int[] TROLLEY_UPGRADE_NODE = { 43, 43, 43, 52 };
	int pressedCount = 0;
	private Paint paintWithWhiteOuterTint = new Paint();
	private Paint paintWithBlueOuterTint = new Paint();
	private int lastPointerTouch = 0;
	private boolean isShowSilentHelp = false;

	private int silentHelpCtr = 0;
	private boolean allIntroducationDone;
	/**
	 * Storage key for the saved flag. Renaming it loses the saved introduction progress.
	 */
	private String allIntroduce = "allIntroducationDone";
	public static boolean isAssign = false;
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();

	private int timerStrpWidthPercent = 82;
	private int timerStrpHeightPercent = 93;

	private int bonusKey_timerY;
	private int avtarKey_timerX;
	private int avtarKey_timerY;
	private int bonusKey_timerX;
	private Bitmap avtarTimerStrip;
	private Bitmap bonusTimerStrip;
	private boolean positionNotSet = false;
	private boolean isOPenBonusButton = false;
	private boolean isOPenQuestButton = false;
	private int timerUPdateCount = 0;
	private Bitmap trolleyBitmp = null;
	public static int [] colorAlpha = {100,100,100, 150, 150,200,200,200,200,150, 150,100,100,100};
	/**
	 * The alpha rises from 100 to 250 and falls back, to make the tint pulse.
	 */
	public static int [] tintAlpha = {100,130,150, 170, 190,200,230,250,250,230, 200, 190,170,150,130,100};
	private static int sleepCounter = 0;
	private int effectPlayCounter = 0;
	private boolean isSoundPlay = false;

	private int[] rect = new int[4];
	private static int energytimerX;
	private static int energytimerY;
	private static int energytimerWidth;
	private static int energytimerHeight;
	private boolean _isBonusTimeUPdate;
	private boolean _isFunAvatarTimeUPdate;
	private static int QUEST_ICON_X;
	private static int QUEST_ICON_Y;
	private static final int MAX_EFFECT_PLAYER_IDLE_TIME = 2;
	private int trolleyUpgradeCtr = 0;
	private static boolean canPlayLevel;
	private static int AVTAR_SEL_ICON_X;
	private static int AVTAR_SEL_ICON_Y;
	private int avtarUPdateCount;
	private static GAnim fingureAnim;
	Node avtarPostionNode;
	GTantra trollyTantra;
	private Effect introduceBonusButton;
	int alphaPaint = 255;
	private boolean isIncreaseAlramCounter = false;
	private boolean isShowAnyRecommendation = false;
	private int recommendationCounter = 0;
	private int helpCounter = 0;
	boolean isHandled = false;
	boolean isPressed = false;
	private LineWalker truckWalker = new LineWalker();
	private boolean canShowNextHelp = false;
	private int canShowNextHelpCounter = 0;
	CircularEffect circulerEffectForTrolleyUpg = null;

	private HotelPreview() {
	}

	/**
	 * Creates the instance on the first call. Every later call returns that same object until
	 * parent is cleared.
	 */
	public static HotelPreview getInstance() {
		if (parent == null) {
			parent = new HotelPreview();
		}
		return parent;
	}

	/**
	 * Scales the truck tables in place, so each call rescales already scaled values. Run it
	 * exactly once per screen setup. Index i covers all five tables, so they must keep the same
	 * length.
	 */
	public static void port() {
		for (int i = 0; i < TRUCK_X.length; i++) {
			

			TRUCK_X[i] = Util.getScaleValue(TRUCK_X[i],
					Constants.master_X_Scale);
			TRUCK_Y[i] = Util.getScaleValue(Constants.getChangeY(TRUCK_Y[i]),
					Constants.master_Y_Scale);
			TRUCK__INTIT_Y[i] = Util.getScaleValue(
					Constants.getChangeY(TRUCK__INTIT_Y[i]),
					Constants.master_Y_Scale);
			TRUCK_MAN_X[i] = Util.getScaleValue(TRUCK_MAN_X[i],
					Constants.master_X_Scale);
			TRUCK_MAN_Y[i] = Util.getScaleValue(Constants.getChangeY(TRUCK_MAN_Y[i]),
					Constants.master_Y_Scale);
		}

	}

	private int triggerAdsX;
	private int triggerAdsY;
	Bitmap truckouterGlow;
	private int upgradeX;
	private int upgradeY;
	private boolean isGlowProfitButton = false;
	private int profitGlowCounter = 0;
	private boolean playHappyAnim;
	private GAnim animHappy;
	private int RecomndationID;
	Effect funAvtarSelectionEffect;

	private int happyAnimCounter;

	public void setShownAlertForFunAvtar(boolean isShownAlertForFunAvtar) {
		this.isShownAlertForFunAvtar = isShownAlertForFunAvtar;
	}

	private boolean isShownAlertForFunAvtar;
	ToggleIconControl chilShopContainer;
	int color;

	/**
	 * Does nothing while no fun avatar is selected (-1). Otherwise it needs
	 * funAvtarSelectionEffect from load(). It refills rect with the collision rect of the avatar's
	 * first frame, and setTrolleyXY() reads that rect.
	 */
	public void setAnimForFunAvtar() {
		if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
			animHappy = null;
			playHappyAnim = true;
			happyAnimCounter = 0;
			funAvtarSelectionEffect.reset();
			switch (ResortTycoonCanvas.getSelectedFunAvtar()) {
			case 0:
				animHappy = new GAnim(FunAvtarSelectionMenu.getInstance()
						.getJoker_Tantra(), 1);
				FunAvtarSelectionMenu.getInstance().getJoker_Tantra()
						.getCollisionRect(animHappy.getCurrentFrame(), rect, 0);
				break;
			case 1:
				animHappy = new GAnim(FunAvtarSelectionMenu.getInstance()
						.getBunny_Tantra(), 1);
				FunAvtarSelectionMenu.getInstance().getBunny_Tantra()
						.getCollisionRect(animHappy.getCurrentFrame(), rect, 0);
				break;
			case 2:
				animHappy = new GAnim(FunAvtarSelectionMenu.getInstance()
						.getTeddy_Tantra(), 1);
				FunAvtarSelectionMenu.getInstance().getTeddy_Tantra()
						.getCollisionRect(animHappy.getCurrentFrame(), rect, 0);
				break;
			case 3:
				animHappy = new GAnim(FunAvtarSelectionMenu.getInstance()
						.getFerry_Tantra(), 1);
				FunAvtarSelectionMenu.getInstance().getFerry_Tantra()
						.getCollisionRect(animHappy.getCurrentFrame(), rect, 0);

				break;

			default:
				break;
			}
			animHappy.setAnimId(4);
		}
	}
	
	/**
	 * Requires avtarPostionNode to be set. rect[1] comes from the last setAnimForFunAvtar() call,
	 * and stays 0 if no avatar was ever applied. With PADDING 10 the trolley sits 40 px right of
	 * the node and 40 + rect[1] px below it.
	 */
	public void setTrolleyXY() {
		Trolley.getInstance().setTrollyY(avtarPostionNode.getY() + (Constants.PADDING << 2) +  rect[1]);
		Trolley.getInstance().setTrollyX(avtarPostionNode.getX()  + (Constants.PADDING << 2) );
	}
	
	public void reset() {
		
		if(avtarPostionNode != null) {
			 getInstance().setTrolleyXY();
		}
		isPOinterPressed = false;
		if(FunAvtarSelectionMenu.isFunAvtarAvilableForPlay()) {
			isShownAlertForFunAvtar = true;
		} else {
			isShownAlertForFunAvtar = false;
		}
		
		
		lastPointerTouch = 0;
		isShowSilentHelp = false;
		canShowNextHelp = false;
		canShowNextHelpCounter = 0;
		profitGlowCounter = 0;
		playHappyAnim = false;
		funAvtarSelectionEffect.reset();
		RecomndationID = -1;
		setFromQuest_State(false);
		// The bonus icon position must be set before setTimerX(), which derives bonusKey_timerX
		// from it.
		BONUS_LEVEL_ICON_X = Constants.SCREEN_WIDTH - Constants.SQUARE_GREEN_BUTTON_BIG.getWidth();
		BONUS_LEVEL_ICON_Y = Constants.SCREEN_HEIGHT - ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight()<<1) + Constants.PADDING);
		setTimerX();
		bonusKey_timerY = BONUS_LEVEL_ICON_Y + ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() - Constants.HAPPY_BAR1.getHeight())>>1);
		QUEST_ICON_X = 0;
		QUEST_ICON_Y = Hud.getInstance().getGemsBarY() + Constants.PADDING<<1;
		AVTAR_SEL_ICON_Y= QUEST_ICON_Y + Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() + ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight())>>1);
		SHOP_ICON_X = Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.MENU_SQUARE_BUTTON.getWidth() << 1) + ( Constants.PADDING<< 2));
		PROFIT_ICON_X = Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.MENU_SQUARE_BUTTON.getWidth()) + ( Constants.PADDING<< 1));
		SHOP_ICON_Y = Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight();
		PROFIT_ICON_Y = SHOP_ICON_Y;
		isChangeBehaviour = false;
		setShowHelp(false);
		lastPointerTouch = 0;
		isShowPlayButton = true;
		isSetGameEfect = false;
		avtarKey_timerY = AVTAR_SEL_ICON_Y + (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() - Constants.PADDING ); 
		effectPlayCounter = 0;
		// Any reward already waiting on timers 0 or 1 is completed here, each time the preview
		// resets.
		if (GameActivity.getInstance().timerRewardEngine.isRewardAvaiable(0)) {
			GameActivity.getInstance().timerCompleted(0);
		}
		if (GameActivity.getInstance().timerRewardEngine.isRewardAvaiable(1)) {
			GameActivity.getInstance().timerCompleted(1);
		}
		// Once every unit has been introduced, the preview opens straight on the home page.
		if(allIntroducationDone) {
			setState(HOME_PAGE_STATE); 
		} else {
			checkIsAllUnitIntroduce();
		}
		// position of the trigger ads button
		triggerAdsX = Constants.SCREEN_WIDTH	- ((Constants.MENU_SQUARE_BUTTON.getWidth() + Constants.PADDING) >> 1);
		triggerAdsY = (Constants.MENU_SQUARE_BUTTON.getHeight() + Constants.PADDING) + (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1);
		positionNotSet = false;
	}

	/**
	 * Needs bonusTimerStrip, so load() must have created the strips first. The font colour is left
	 * at 19 after this call.
	 */
	public void setTimerX() {
		Constants.HUD_NUMBER_FONT.setColor(14);
		bonusKey_timerX = BONUS_LEVEL_ICON_X - (bonusTimerStrip.getWidth() - Constants.PADDING);
		avtarKey_timerX = Constants.PADDING + 1;
		Constants.HUD_NUMBER_FONT.setColor(19);
		// "55:55::55" serves as a sample timer text to measure the strip width.
		int xPoINT =  (Constants.HUD_NUMBER_FONT.getStringWidth("55:55::55") )+ Constants.PADDING;
		// Shift binds after the minus: (xPoINT - buttonWidth) >> 1. With xPoINT 120 and a button
		// 80 wide the icon sits 20 px right of the timer start.
		AVTAR_SEL_ICON_X = avtarKey_timerX + ((xPoINT) - Constants.MENU_SQUARE_BUTTON_PRESSED.getWidth()>>1); 
		timerUPdateCount = 0;
	}

	private int trolleyEffectCtr;
	private boolean playUpgradeEffect;
	Bitmap blueButtonOuterGlow ;
	long t;
	Effect trolleyUpgradeEffect;
	private boolean isIncrewaseCounter;
	private boolean[] isIsAllUnitIntroduce = new boolean[] {true, false, false,false};
	private boolean isPlayQuestEffect;
	/**
	 * Storage key for the per-unit introduction flags. Renaming it resets them to the default.
	 */
	private String keyName = "isAllUnitIntroduce";

	public void load() {
		trolleyBitmp = null;
		// Both strips are the same enlarged copy of the happy bar, built at 105% and 160% of its
		// size.
		avtarTimerStrip = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), (Constants.HAPPY_BAR1.getHeight() * 105/100), (Constants.HAPPY_BAR1.getWidth()*160)/100);
		bonusTimerStrip = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), (Constants.HAPPY_BAR1.getHeight() * 105/100), (Constants.HAPPY_BAR1.getWidth()*160)/100);
		QuestSystemClass.getInstance().load();
		FunAvtarSelectionMenu.getInstance().load();
		StockFiller.getInstance().load();
		TrolleyUpgradeMenu.getInstance().load();
		isSoundPlay = false;
		driverTantra.Load("/truk_driver.GT", GTantra.getFileByteData(
				"/truk_driver.GT", ResortTycoonActivity.getInstance()), true);
		driverStandAnim = new GAnim(driverTantra, 0);
		// If creating an effect fails, only the stack trace is printed. reset() further down still
		// calls funAvtarSelectionEffect.reset().
		try {
			funAvtarSelectionEffect = ResortTycoonCanvas.getInstance().starEffects.createEffect(2);
			introduceBonusButton= ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
			introduceBonusButton.reset();
			funAvtarSelectionEffect.reset();
			trolleyUpgradeEffect = ResortTycoonCanvas.cleaningEffect.createEffect(2);
		} catch (Exception  e) {
			e.printStackTrace();
		}
		
		
		
		// Until tutorial help 54 has been shown, the bonus level is forced active and its button
		// stays closed.
		if(TutorialHelp.isHelpShown(54)) {
			isOPenBonusButton = true;
		} else {
			ResortTycoonCanvas.getInstance().setBonuslevelActivated(true);
			isOPenBonusButton = false;
		}
		
		if(TutorialHelp.isHelpShown(57)) {
			isOPenQuestButton = true;
		} else {
			ShopSerialize.setShownQuest(false);
			isOPenQuestButton = false;
		}
		
		driverStandAnim.reset();
		// Recycles the previous glow bitmap before extracting a new one, so repeated load() calls
		// do not keep old alpha copies.
		if (blueButtonOuterGlow != null) {
			blueButtonOuterGlow.recycle();
			blueButtonOuterGlow = null;
		}
		paintWithWhiteOuterTint.setColor(0xffffffff);
		// OUTER blur paints only the halo outside the shape, not the shape itself.
		paintWithWhiteOuterTint.setMaskFilter(new BlurMaskFilter(25,BlurMaskFilter.Blur.OUTER));
		paintWithBlueOuterTint.setColor(0xffffffff);
		blueButtonOuterGlow = Constants.MENU_SQUARE_BUTTON.getImage().extractAlpha();
		paintWithBlueOuterTint.setMaskFilter(new BlurMaskFilter(Constants.PADDING<<1, BlurMaskFilter.Blur.OUTER));
		
		
		HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit());
		fingureAnim = new GAnim(ResortTycoonCanvas.getInstance().getFingureIndicationGT(), 1);
		
		// The new-shop introduction is flagged either once help 49 is shown without help 53, or
		// after help 53 from day NEW_SHOP_INTRO_DAY + 1 onward. It is flagged only once.
		if (TutorialHelp.isHelpShown(53) == false && TutorialHelp.isHelpShown(49) == true && ShopSerialize.isIntroduceNewShopUnlock() == false) {
			ShopSerialize.setIntroduceNewShopUnlock(true);
		}else if (TutorialHelp.isHelpShown(53) == true && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > NEW_SHOP_INTRO_DAY && ShopSerialize.isIntroduceNewShopUnlock() == false){
			ShopSerialize.setIntroduceNewShopUnlock(true);
		}
		// A stored value under keyName must be a boolean[]. With no stored value, only the first
		// unit counts as introduced.
		if(GlobalStorage.getInstance().getValue(keyName) == null) {
			isIsAllUnitIntroduce = new boolean[] {true, false, false,false};
		}else {
			isIsAllUnitIntroduce = (boolean[]) GlobalStorage.getInstance().getValue(keyName);
		}
		if(GlobalStorage.getInstance().getValue(allIntroduce) != null) {
			allIntroducationDone = (boolean) GlobalStorage.getInstance().getValue(allIntroduce);
		}
		// every unit has to be introduced before the introduction counts as done
		if(allIntroducationDone == false) {
			allIntroducationDone = true;
			for (int i = 0; i < isIsAllUnitIntroduce.length; i++) {
				if(isIsAllUnitIntroduce[i] == false) {
					allIntroducationDone = false;
					break;
				}
			}
			if(allIntroducationDone ) {
				GlobalStorage.getInstance().addValue(allIntroduce, allIntroducationDone);
			} else {
				Constants.UNLOCKED_TEXT_ICON.loadImage();
			}
		}
		
		trollyTantra = Trolley.getInstance().getTrollyTantra();
		ResortTycoonCanvas.setShownTriggerAds(false);
		// trolleyBitmp was cleared at the top of load(), so this rebuilds it. It is built only at
		// trolley upgrade 0 or while an upgrade effect plays, and only with no fun avatar: a
		// mirrored copy of module 0 at 150%.
		if(ResortTycoonCanvas.getTrolleyUpgrade() == 0 || playUpgradeEffect) {
			if (ResortTycoonCanvas.getSelectedFunAvtar() == -1 &&  trolleyBitmp == null) {
				trolleyBitmp = flip(GraphicsUtil.getResizedBitmap(trollyTantra.getModuleImage(0), trollyTantra.getModuleImage(0).getHeight()*150/100, trollyTantra.getModuleImage(0).getWidth()*150/100), Direction.HORIZONTAL);
			}
		}
		// reset() runs after the effects, strips and tutorial flags above are ready. It runs
		// before the energy and sound positions are set, which it does not read.
		reset();
		int offset = Util.getScaleValue(2, Constants.yScale);
		int x = ResortTycoonCanvas.IAP_UI.getFrameWidth(0) + Constants.PADDING;
		int y = Constants.SCREEN_HEIGHT - (ResortTycoonCanvas.IAP_UI.getFrameHeight(0) + offset);
		comboDealButton.load(x, y);

		// The energy icon and the sound button share the same top-right spot.
		ENERGY_ICON_X = Constants.SCREEN_WIDTH - (Constants.MENU_SQUARE_BUTTON.getWidth() + (Constants.PADDING >> 2));
		ENERGY_ICON_Y  = Constants.PADDING >> 2;
		energytimerX = ENERGY_ICON_X + (((Constants.MENU_SQUARE_BUTTON.getWidth() - ((Constants.HUD_STRIP_IMG.getWidth() *90/100))) >>1));
		energytimerY = ENERGY_ICON_Y + Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.PADDING;
		energytimerWidth = (Constants.HUD_STRIP_IMG.getWidth() * timerStrpWidthPercent)/100;
		energytimerHeight = (Constants.HUD_STRIP_IMG.getHeight() * timerStrpHeightPercent)/100;
		
		SOUND_BUTTON_X = Constants.SCREEN_WIDTH - (Constants.MENU_SQUARE_BUTTON.getWidth() + (Constants.PADDING >> 2));
		SOUND_BUTTON_Y  = Constants.PADDING >> 2; 
	}

	private static int ENERGY_ICON_X;
	private static int ENERGY_ICON_Y;

	/**
	 * Returns a new bitmap and leaves the source as it is. HORIZONTAL mirrors left to right,
	 * VERTICAL top to bottom. The input is returned unchanged only when direction is null.
	 */
	public static Bitmap flip(Bitmap bitmap, Direction direction) {
		Matrix matrix = new Matrix();
		if (direction == Direction.VERTICAL) {
			matrix.preScale(1.0f, -1.0f);
		} else if (direction == Direction.HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}
		Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	
		return flipped;
	}


}
