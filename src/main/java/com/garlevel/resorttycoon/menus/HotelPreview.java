/*
 * Runs the hotel home screen as a single shared instance whose currentState (0 to 8) decides what
 * paint, update and the three pointer handlers draw, and where they send input. Each state hands
 * off to the upgrade popup, stock filler, not-enough-coin, quest, fun-avatar, unit-introduction or
 * trolley-upgrade menu. load must run before paint, update or any pointer handler, because it
 * creates the effects, timer strips and paints they use, and it ends by calling reset, which lays
 * out the buttons and picks the first state. Pressing play marks the stands that need stock and
 * walks a truck in along a LineWalker. After setGameStock and every fill effect has finished, the
 * canvas state changes. The statics totalAmount and canPlayLevel decide whether the play button
 * works.
 */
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
import android.graphics.Canvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UnitUpgradePopupCustomControl;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.util.SoundManager;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.resorttycoon.view.Map;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.util.Resources;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import java.util.Vector;
import com.garlevel.adssdk.Analytics;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.inapppurchase.LimitedTimeOfferMenu;
import com.garlevel.resorttycoon.menus.inapppurchase.StarterPackMenu;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestSystemCustomCtrl;
import com.garlevel.resorttycoon.utility.LevelCreator;
import android.util.Log;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.stands.StandParent;

/**
 * Only one instance exists, reached through getInstance. The private constructor does no setup, so
 * every field that needs resources stays empty until load runs.
 */
public class HotelPreview {

	/**
	 * These are the values stored in currentState. paint, update and the pointer handlers switch
	 * on the raw numbers 0 to 8 rather than on these names, so the values must stay in step with
	 * those case labels.
	 */
	public static final int REINIT_STATE = 0;

	/**
	 * Home is the main interactive state. The tutorial steps, recommendations, idle finger hint
	 * and most button hit tests run only here.
	 */
	public static final int HOME_PAGE_STATE = 1;

	/**
	 * setState(2) also records whether the popup was opened from the quest list, so that paint can
	 * keep the quest list visible underneath the popup.
	 */
	public static final int UPGRADE_STATE = 2;

	/**
	 * Entering this state from any other state hides the play button, recalculates totalAmount and
	 * resets StockFiller before the filler is drawn over the home screen.
	 */
	public static final int BUY_STOCK_STATE = 3;

	/**
	 * In this state paint skips the truck and draws only the front UI, the trolley and
	 * NotEnoughCoinClass on top of them.
	 */
	public static final int NOT_ENOUGH_COIN_STATE = 4;

	/**
	 * Entering quest state sets isFromQuest_State, so an upgrade popup opened from the list can
	 * come back to it through setPreviousState.
	 */
	public static final int QUEST_STATE = 5;
	public static final int FUN_AVTAR_STATE = 6;
	/**
	 * reset chooses this state while the current restaurant's units have not all been introduced.
	 * Otherwise it chooses home.
	 */
	public static final int INTRODUCE_UNIT_STATE = 7;
	/**
	 * Reached by tapping the trolley or its upgrade button. The back key leaves this state through
	 * setState(1).
	 */
	public static final int TROLLEY_UPGRADE_STATE = 8;

	/**
	 * Only setState, setPreviousState and resetPrivousState write this field. While it is 0,
	 * update calls reset every frame, and reset moves it to 1 or 7.
	 */
	private int currentState;

	/**
	 * From this day on, update adds the daily quests and may run quest tutorial steps 56 and 57.
	 */
	public static int QUEST_INTRO_DAY = 6;
	/**
	 * From this day on, update may run the new-shop step 49 and the bonus steps 53 and 54.
	 * backToMainMenu marks step 49 as shown if the player leaves before the new shop has been
	 * introduced.
	 */
	public static int NEW_SHOP_INTRO_DAY = 7;

	/**
	 * While this is true, paintQuestKey draws a pulsing badge on the quest button. Opening the
	 * quest list clears it.
	 */
	private boolean isQuestPresent = false;
	/**
	 * True while an upgrade popup or trolley menu was opened from the quest list. Paint states 2
	 * and 8 then draw the quest list beneath it, and they return home once the popup has closed.
	 */
	private boolean isFromQuest_State = false;
	/**
	 * These are design-resolution starting values. reset overwrites the shop, profit and bonus
	 * positions using the real screen size and image sizes.
	 */
	private static int SHOP_ICON_X = 900;
	private static int SHOP_ICON_Y = 652;

	private static int BONUS_LEVEL_ICON_X = 652;
	private static int BONUS_LEVEL_ICON_Y = 652;

	private static int PROFIT_ICON_X = 1042;
	private static int PROFIT_ICON_Y = 652;

	/**
	 * Axis used by flip. HORIZONTAL mirrors left to right, VERTICAL mirrors top to bottom.
	 */
	public static enum Direction {
		VERTICAL, HORIZONTAL
	}
	
	/**
	 * Where the truck stops for each restaurant, indexed by ResortTycoonCanvas.getRestaurantID()
	 * (0 to 3). port rescales these arrays in place.
	 */
	private static int[] TRUCK_X = {293,293,278,293};
	private static int[] TRUCK_Y = { 555, 555, 540, 555};
	/**
	 * The Y the truck starts from for each restaurant. Its start X is always 0, as set in
	 * setStartEffect.
	 */
	private static int[] TRUCK__INTIT_Y = { 700, 700, 685, 700 };
	/**
	 * Where the driver animation is drawn for each restaurant, offset by the map scroll in
	 * paintTruck.
	 */
	private static int[] TRUCK_MAN_X = { 618, 618, 632, 618 };
	private static int[] TRUCK_MAN_Y = { 674, 674, 574,674 };
	/**
	 * The lazily created single instance returned by getInstance.
	 */
	private static HotelPreview parent = null;
	/**
	 * Truck position relative to the map origin, copied from truckWalker every update while the
	 * walk is running.
	 */
	private int currentTruckX;
	private int currentTruckY;
	/**
	 * Where the trolley upgrade sparkle is drawn. Each time the sparkle ends, a new random point
	 * is picked inside the trolley bitmap.
	 */
	private int randomX;
	private int randomY;
	/**
	 * The cost of filling every counted stand up to its capacity, built up by setTotalAmount. It
	 * is static, so getTotalStockAmount returns the last value calculated, and checkGamePlayState
	 * compares it with the player's income.
	 */
	private static float totalAmount = 0.0f;
	/**
	 * The capacity of the stand currently being added up in getTotalPrice. It is reset to 0 at the
	 * start of each call.
	 */
	int totalmaxCount;
	/**
	 * Holds the truck driver graphics that load fills and unload releases.
	 */
	private GTantra driverTantra = new GTantra();
	private GAnim driverStandAnim;
	/**
	 * The play button is hidden while stock is filled for a play (state 3), so it cannot be
	 * triggered a second time.
	 */
	private boolean isShowPlayButton = true;

	/**
	 * The cottage that tutorial step 47 points at. ShowNextHelp sets it, and pointerRelease checks
	 * taps against it during that step.
	 */
	private Cottage first_unlockableCottage = null;
	/**
	 * The pressed flags choose the pressed button image. update clears most of them a few frames
	 * after the finger lifts.
	 */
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
	/**
	 * The point where the current touch went down. pointerRelease compares the release point with
	 * it to tell a tap from a drag.
	 */
	private int pressedX, pressedY;
	/**
	 * The touch-down point, kept even when the ad button takes the press. It is used for the drag
	 * tests on the ad, the trolley and in pointerDragged.
	 */
	private int pressX, pressY;
	/**
	 * True while the truck delivery is running. In home state this blocks home-screen touches and
	 * hides the trolley upgrade button.
	 */
	private boolean startEffect = false;
	/**
	 * setGameStock sets this. Only after that does update check whether every fill effect has
	 * finished.
	 */
	private boolean isSetGameEfect = false;
	/**
	 * Switches the driver's idle behaviour. While false, update waits 80 frames and then picks
	 * animation 1 or 2. While true, it waits 40 frames and returns to animation 0.
	 */
	private boolean isChangeBehaviour = false;
	private int counter = 0;
	private int _counter;
	/**
	 * Scale percent for the empty-stock badge drawn on the glowing profit button. It moves between
	 * 140 and 170 and starts at 150 through setGlowProfitButton.
	 */
	private int SscaleCounter;
	/**
	 * Which way the trolley upgrade arrow is moving in moveArrow: false means its offset is
	 * increasing.
	 */
	private boolean counterMoveUp;
	/**
	 * Set after a tutorial step sends the player to another canvas. It stops the home-state
	 * tutorial and recommendation logic until setState(1) clears it.
	 */
	private boolean falseUpdate;
	/**
	 * Records whether avtarPostionNode has been looked up. The lookup happens once, in the first
	 * paint.
	 */
	private boolean isGetBasicNode;
	private boolean isShowHelp;
	private String rewardTypStr;
	private int timerHeight;
	/**
	 * Scale percent for the quest and fun-avatar alert badges. Both badges step this one field, so
	 * it moves twice per frame when both are shown.
	 */
	private int alramCounter = 150;
	/**
	 * Wraps through the indexes of colorAlpha once per update while the state is not 0.
	 */
	private int truckBlinkCounter = 0;
	/**
	 * The graph node, per restaurant, where the trolley upgrade bitmap is placed.
	 */
	private static final int[] TROLLEY_UPGRADE_NODE = { 43, 43, 43, 52 };
	/**
	 * Counts frames after release while any button still shows as pressed. At 5 the flags are
	 * cleared.
	 */
	int pressedCount = 0;
	private Paint paintWithWhiteOuterTint = new Paint();
	/**
	 * Paint with an outer blur mask. Its alpha is set each frame from tintAlpha to draw the glow
	 * around the profit button.
	 */
	private Paint paintWithBlueOuterTint = new Paint();
	/**
	 * Frames since the last touch in home state. After 100 frames, if play is possible, the finger
	 * hint appears over the play button.
	 */
	private int lastPointerTouch = 0;
	/**
	 * The finger hint stays for about 20 paint frames and then clears itself, along with
	 * lastPointerTouch.
	 */
	private boolean isShowSilentHelp = false;

	private int silentHelpCtr = 0;
	/**
	 * Loaded from GlobalStorage under the key in allIntroduce. When true, reset goes straight to
	 * home and skips the unit introduction.
	 */
	private boolean allIntroducationDone;
	private String allIntroduce = "allIntroducationDone";
	/**
	 * A public static flag that no code in this class reads or writes.
	 */
	public static boolean isAssign = false;
	/**
	 * The offer button drawn while a starter or limited-time pack is open. load places it near the
	 * bottom left.
	 */
	private ComboDealOfferButtonControl comboDealButton = new ComboDealOfferButtonControl();

	/**
	 * Width and height of the energy timer strip, as percentages (82 and 93) of HUD_STRIP_IMG.
	 */
	private int timerStrpWidthPercent = 82;
	private int timerStrpHeightPercent = 93;

	/**
	 * Where the bonus and avatar countdown strips are drawn. reset and setTimerX set these
	 * positions.
	 */
	private int bonusKey_timerY;
	private int avtarKey_timerX;
	private int avtarKey_timerY;
	private int bonusKey_timerX;
	private Bitmap avtarTimerStrip;
	private Bitmap bonusTimerStrip;
	/**
	 * Once true, the trolley and its upgrade button have been placed. reset clears it so the next
	 * paint places them again.
	 */
	private boolean positionNotSet = false;
	/**
	 * Lets the bonus button show outside its introduction. load sets it if help 54 was shown, and
	 * paint sets it when the introduction star effect ends.
	 */
	private boolean isOPenBonusButton = false;
	/**
	 * Same as the bonus flag, but for the quest button and help 57.
	 */
	private boolean isOPenQuestButton = false;
	private int timerUPdateCount = 0;
	/**
	 * The enlarged, mirrored trolley image drawn as the upgrade target. It is created in load and
	 * replaced in setPlayUpgradeEffect.
	 */
	private Bitmap trolleyBitmp = null;
	/**
	 * Alpha tables. tintAlpha rises and falls over 16 steps and drives the profit glow. The length
	 * of colorAlpha bounds truckBlinkCounter.
	 */
	public static int [] colorAlpha = {100,100,100, 150, 150,200,200,200,200,150, 150,100,100,100};
	public static int [] tintAlpha = {100,130,150, 170, 190,200,230,250,250,230, 200, 190,170,150,130,100};
	/**
	 * Counts frames after every fill effect has ended. At 10, checkIsEffectComplete changes the
	 * canvas state. It is static and setGameStock resets it.
	 */
	private static int sleepCounter = 0;
	/**
	 * Frames spent in home or unit-introduction state. Rewards are painted, and canPlayEffect
	 * returns true, only after it passes 2.
	 */
	private int effectPlayCounter = 0;
	private boolean isSoundPlay = false;

	/**
	 * The collision rectangle of the selected avatar's first frame, filled by setAnimForFunAvtar.
	 * rect[1] moves the trolley down in setTrolleyXY.
	 */
	private int[] rect = new int[4];
	/**
	 * Position and size of the energy countdown strip, set in load.
	 */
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
	/**
	 * checkGamePlayState sets this. It controls the play button, its press, the idle finger hint
	 * and the play action on release.
	 */
	private static boolean canPlayLevel;
	private static int AVTAR_SEL_ICON_X;
	private static int AVTAR_SEL_ICON_Y;
	private int avtarUPdateCount;
	/**
	 * Finger animation used for the idle hint, recreated on every load.
	 */
	private static GAnim fingureAnim;
	/**
	 * Graph node where the selected fun avatar and its trolley are drawn. It is looked up on the
	 * first paint.
	 */
	Node avtarPostionNode;
	GTantra trollyTantra;
	/**
	 * One star effect shared by the bonus introduction, the quest introduction and the quest
	 * alert. Resetting it for one of them restarts it for all.
	 */
	private Effect introduceBonusButton;
	int alphaPaint = 255;
	/**
	 * Direction of the alert badge pulse: true grows toward 170, false shrinks toward 140.
	 */
	private boolean isIncreaseAlramCounter = false;
	/**
	 * True while a recommendation popup may be showing. The recommendation check in update is
	 * skipped while it is set.
	 */
	private boolean isShowAnyRecommendation = false;
	/**
	 * Counts eligible home frames. At 5, update tries to show a recommendation.
	 */
	private int recommendationCounter = 0;
	/**
	 * Frame counter shared by the later tutorial steps, so the quest and new-shop branches both
	 * advance it.
	 */
	private int helpCounter = 0;
	/**
	 * Marks that a tap was already claimed by the sound button or a cottage, so later checks
	 * ignore it.
	 */
	boolean isHandled = false;
	boolean isPressed = false;
	/**
	 * Moves the truck from its start point to the per-restaurant stop at TRUCK_MOVING_SPEED per
	 * update.
	 */
	private LineWalker truckWalker = new LineWalker();
	/**
	 * checkIsUnlockEffectComplete sets this once no upgrade effect is playing. Tutorial steps in
	 * update run only after that.
	 */
	private boolean canShowNextHelp = false;
	private int canShowNextHelpCounter = 0;
	/**
	 * Circle effect drawn around the trolley while the upgrade effect plays. It is created in
	 * setPlayUpgradeEffect.
	 */
	CircularEffect circulerEffectForTrolleyUpg = null;

	private HotelPreview() {
	}

	/**
	 * Creates the instance on the first call and returns the same object every time after that.
	 */
	public static HotelPreview getInstance() {
		if (parent == null) {
			parent = new HotelPreview();
		}
		return parent;
	}

	/**
	 * Converts the truck and driver tables from design coordinates to screen coordinates. Each
	 * call multiplies the values already stored, so it must run exactly once.
	 */
	public static void port() {
		for (int i = 0; i < TRUCK_X.length; i++) {
			

			TRUCK_X[i] = Util.getScaleValue(TRUCK_X[i],
					Constants.master_X_Scale);
			// Y values go through Constants.getChangeY before scaling, but X values are scaled
			// directly.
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

	/**
	 * Centre point of the trigger-ad button, set at the end of reset. The hit tests use a
	 * rectangle of button size around it.
	 */
	private int triggerAdsX;
	private int triggerAdsY;
	/**
	 * A field that the code shown here never assigns.
	 */
	Bitmap truckouterGlow;
	private int upgradeX;
	private int upgradeY;
	/**
	 * While true, paintProfitKey draws the blinking, glowing profit button. Opening the profit
	 * screen clears it.
	 */
	private boolean isGlowProfitButton = false;
	private int profitGlowCounter = 0;
	/**
	 * True while the star burst plays over the newly chosen avatar. paint clears it when the
	 * effect ends.
	 */
	private boolean playHappyAnim;
	private GAnim animHappy;
	/**
	 * -1 means no recommendation is pending. Any other value is matched against the cases in
	 * showRecoomandtion.
	 */
	private int RecomndationID;
	/**
	 * Star effect played on the avatar when it is chosen. It is created in load and restarted in
	 * reset and setAnimForFunAvtar.
	 */
	Effect funAvtarSelectionEffect;

	/**
	 * Counts finished avatar animation loops and chooses which animation plays next in update.
	 */
	private int happyAnimCounter;

	/**
	 * Turns the fun-avatar alert badge on or off. reset sets it again from whether an avatar is
	 * available.
	 */
	public void setShownAlertForFunAvtar(boolean isShownAlertForFunAvtar) {
		this.isShownAlertForFunAvtar = isShownAlertForFunAvtar;
	}

	private boolean isShownAlertForFunAvtar;
	ToggleIconControl chilShopContainer;
	int color;

	/**
	 * Builds the happy animation from the selected avatar's GTantra (0 joker, 1 bunny, 2 teddy, 3
	 * ferry) and stores that frame's collision rectangle in rect for placing the trolley. It needs
	 * load to have created funAvtarSelectionEffect.
	 */
	public void setAnimForFunAvtar() {
		if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
			animHappy = null;
			playHappyAnim = true;
			happyAnimCounter = 0;
			// Restarts the star burst so it plays once for the new avatar.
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
			// Animation 4 plays first. update then chooses between 4 and 1 each time a loop ends.
			animHappy.setAnimId(4);
		}
	}
	
	/**
	 * Places the trolley next to the avatar node: 4 paddings (PADDING << 2) right and down, plus
	 * rect[1] down. It needs avtarPostionNode, which is set in the first paint.
	 */
	public void setTrolleyXY() {
		Trolley.getInstance().setTrollyY(avtarPostionNode.getY() + (Constants.PADDING << 2) +  rect[1]);
		Trolley.getInstance().setTrollyX(avtarPostionNode.getX()  + (Constants.PADDING << 2) );
	}
	
	/**
	 * Recalculates button and timer positions from the current screen and image sizes, clears
	 * per-visit flags, completes finished timer rewards and chooses the starting state. It needs
	 * bonusTimerStrip and funAvtarSelectionEffect from load. update calls it every frame while the
	 * state is 0.
	 */
	public void reset() {
		
		// The node exists only after the first paint, so the reset inside the first load skips
		// placing the trolley.
		if(avtarPostionNode != null) {
			 getInstance().setTrolleyXY();
		}
		isPOinterPressed = false;
		// The alert badge is turned on whenever an avatar can be played on this visit.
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
		// The bonus button sits at the right edge, two big-button heights plus one padding above
		// the bottom.
		BONUS_LEVEL_ICON_X = Constants.SCREEN_WIDTH - Constants.SQUARE_GREEN_BUTTON_BIG.getWidth();
		BONUS_LEVEL_ICON_Y = Constants.SCREEN_HEIGHT - ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight()<<1) + Constants.PADDING);
		setTimerX();
		// Centres the bonus timer strip on the bonus button vertically, using half the height
		// difference between the big button and HAPPY_BAR1.
		bonusKey_timerY = BONUS_LEVEL_ICON_Y + ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() - Constants.HAPPY_BAR1.getHeight())>>1);
		QUEST_ICON_X = 0;
		QUEST_ICON_Y = Hud.getInstance().getGemsBarY() + Constants.PADDING<<1;
		// The avatar button sits 1.5 big-button heights below the quest button.
		AVTAR_SEL_ICON_Y= QUEST_ICON_Y + Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() + ((Constants.SQUARE_GREEN_BUTTON_BIG.getHeight())>>1);
		// The shop and profit icons sit left of the green play button at the bottom right. The
		// shop is two square buttons plus 4 paddings in from it, and profit is one button plus 2
		// paddings in.
		SHOP_ICON_X = Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.MENU_SQUARE_BUTTON.getWidth() << 1) + ( Constants.PADDING<< 2));
		PROFIT_ICON_X = Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.MENU_SQUARE_BUTTON.getWidth()) + ( Constants.PADDING<< 1));
		SHOP_ICON_Y = Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight();
		PROFIT_ICON_Y = SHOP_ICON_Y;
		isChangeBehaviour = false;
		setShowHelp(false);
		lastPointerTouch = 0;
		isShowPlayButton = true;
		isSetGameEfect = false;
		// The avatar countdown sits below the avatar button, overlapping it by one padding.
		avtarKey_timerY = AVTAR_SEL_ICON_Y + (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() - Constants.PADDING ); 
		effectPlayCounter = 0;
		// Timer rewards 0 and 1 that have already run out are completed here, so their buttons are
		// active when the screen opens.
		if (GameActivity.getInstance().timerRewardEngine.isRewardAvaiable(0)) {
			GameActivity.getInstance().timerCompleted(0);
		}
		if (GameActivity.getInstance().timerRewardEngine.isRewardAvaiable(1)) {
			GameActivity.getInstance().timerCompleted(1);
		}
		// Once everything has been introduced, go straight home. Otherwise checkIsAllUnitIntroduce
		// picks state 7 or 1 for this restaurant.
		if(allIntroducationDone) {
			setState(HOME_PAGE_STATE); 
		} else {
			checkIsAllUnitIntroduce();
		}
		// position of the trigger ads button
		triggerAdsX = Constants.SCREEN_WIDTH	- ((Constants.MENU_SQUARE_BUTTON.getWidth() + Constants.PADDING) >> 1);
		triggerAdsY = (Constants.MENU_SQUARE_BUTTON.getHeight() + Constants.PADDING) + (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1);
		// Clearing this makes the next paint place the trolley and its upgrade button again from
		// the current map scroll.
		positionNotSet = false;
	}

	/**
	 * Puts the bonus timer strip to the left of the bonus button, overlapping it by a padding. It
	 * centres the avatar button over the width of a timer box sized for the sample string
	 * "55:55::55". The font colour is left at 19.
	 */
	public void setTimerX() {
		Constants.HUD_NUMBER_FONT.setColor(14);
		bonusKey_timerX = BONUS_LEVEL_ICON_X - (bonusTimerStrip.getWidth() - Constants.PADDING);
		avtarKey_timerX = Constants.PADDING + 1;
		Constants.HUD_NUMBER_FONT.setColor(19);
		int xPoINT =  (Constants.HUD_NUMBER_FONT.getStringWidth("55:55::55") )+ Constants.PADDING;
		// Subtraction binds before the shift, so this is (box width − button width) >> 1. For
		// example, a box of 120 and a button of 80 start the button 20 to the right of the timer.
		AVTAR_SEL_ICON_X = avtarKey_timerX + ((xPoINT) - Constants.MENU_SQUARE_BUTTON_PRESSED.getWidth()>>1); 
		timerUPdateCount = 0;
	}

	/**
	 * Counts frames while the trolley upgrade effect plays. At 16 the effect stops.
	 */
	private int trolleyEffectCtr;
	private boolean playUpgradeEffect;
	Bitmap blueButtonOuterGlow ;
	long t;
	/**
	 * Sparkle effect drawn at randomX, randomY on the trolley during its upgrade effect.
	 */
	Effect trolleyUpgradeEffect;
	private boolean isIncrewaseCounter;
	/**
	 * Whether each restaurant (indexes 0 to 3) has had its units introduced. Restaurant 0 starts
	 * as introduced. The array is saved in GlobalStorage under keyName.
	 */
	private boolean[] isIsAllUnitIntroduce = new boolean[] {true, false, false,false};
	/**
	 * Set by setQuestPresent. It keeps the quest star effect playing outside the quest
	 * introduction until the effect ends.
	 */
	private boolean isPlayQuestEffect;
	private String keyName = "isAllUnitIntroduce";

	/**
	 * Loads everything the screen needs and calls reset, so it must run before paint, update or
	 * the pointer handlers. The sub-menus load first, then the effects, tutorial flags, glow
	 * bitmap, introduction flags and trolley bitmap. The energy and sound positions are set after
	 * reset.
	 */
	public void load() {
		trolleyBitmp = null;
		// Both timer strips are HAPPY_BAR1 resized to 105% of its height and 160% of its width.
		avtarTimerStrip = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), (Constants.HAPPY_BAR1.getHeight() * 105/100), (Constants.HAPPY_BAR1.getWidth()*160)/100);
		bonusTimerStrip = GraphicsUtil.getResizedBitmap(Constants.HAPPY_BAR1.getImage(), (Constants.HAPPY_BAR1.getHeight() * 105/100), (Constants.HAPPY_BAR1.getWidth()*160)/100);
		QuestSystemClass.getInstance().load();
		FunAvtarSelectionMenu.getInstance().load();
		StockFiller.getInstance().load();
		TrolleyUpgradeMenu.getInstance().load();
		isSoundPlay = false;
		// The driver GTantra is read from the bundled "/truk_driver.GT" and then given its idle
		// animation 0.
		driverTantra.Load("/truk_driver.GT", GTantra.getFileByteData(
				"/truk_driver.GT", ResortTycoonActivity.getInstance()), true);
		driverStandAnim = new GAnim(driverTantra, 0);
		// A failure while creating the effects is only printed, and the effect fields keep their
		// earlier values.
		try {
			funAvtarSelectionEffect = ResortTycoonCanvas.getInstance().starEffects.createEffect(2);
			introduceBonusButton= ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
			introduceBonusButton.reset();
			funAvtarSelectionEffect.reset();
			trolleyUpgradeEffect = ResortTycoonCanvas.cleaningEffect.createEffect(2);
		} catch (Exception  e) {
			e.printStackTrace();
		}
		
		
		
		// Until help 54 has been shown, the bonus level is forced active so its button can be
		// introduced. The button stays closed until then.
		if(TutorialHelp.isHelpShown(54)) {
			isOPenBonusButton = true;
		} else {
			ResortTycoonCanvas.getInstance().setBonuslevelActivated(true);
			isOPenBonusButton = false;
		}
		
		// Until help 57 has been shown, quests are marked as not shown, and update turns them on
		// again once a quest exists.
		if(TutorialHelp.isHelpShown(57)) {
			isOPenQuestButton = true;
		} else {
			ShopSerialize.setShownQuest(false);
			isOPenQuestButton = false;
		}
		
		driverStandAnim.reset();
		// The glow bitmap from an earlier load is recycled before a new one is made.
		if (blueButtonOuterGlow != null) {
			blueButtonOuterGlow.recycle();
			blueButtonOuterGlow = null;
		}
		paintWithWhiteOuterTint.setColor(0xffffffff);
		paintWithWhiteOuterTint.setMaskFilter(new BlurMaskFilter(25,BlurMaskFilter.Blur.OUTER));
		paintWithBlueOuterTint.setColor(0xffffffff);
		// extractAlpha gives the button's outline. Drawn with the blur paint, it becomes a glow
		// around the profit button.
		blueButtonOuterGlow = Constants.MENU_SQUARE_BUTTON.getImage().extractAlpha();
		paintWithBlueOuterTint.setMaskFilter(new BlurMaskFilter(Constants.PADDING<<1, BlurMaskFilter.Blur.OUTER));
		
		
		// Recomputes the heart meter from the XP level and the restaurant's prices and unit counts
		// each time the screen loads.
		HotelMath.getInstance().calculateHeartMeter(ResortTycoonCanvas.getTotalXpLevel(), ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(), ResortTycoonCanvas.getcurrentRestorant().getMaxUnitCountPerUnit());
		fingureAnim = new GAnim(ResortTycoonCanvas.getInstance().getFingureIndicationGT(), 1);
		
		// The new shop counts as introduced if help 49 was shown but 53 was not, or if 53 was
		// shown and the day is past NEW_SHOP_INTRO_DAY.
		if (TutorialHelp.isHelpShown(53) == false && TutorialHelp.isHelpShown(49) == true && ShopSerialize.isIntroduceNewShopUnlock() == false) {
			ShopSerialize.setIntroduceNewShopUnlock(true);
		}else if (TutorialHelp.isHelpShown(53) == true && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > NEW_SHOP_INTRO_DAY && ShopSerialize.isIntroduceNewShopUnlock() == false){
			ShopSerialize.setIntroduceNewShopUnlock(true);
		}
		// A missing key means no introduction data has been saved yet, so only restaurant 0 counts
		// as introduced.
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
				// The unlocked-text image is loaded only while introductions remain. unload clears
				// it under the same condition.
				Constants.UNLOCKED_TEXT_ICON.loadImage();
			}
		}
		
		// The trolley GTantra is taken from Trolley, and its module 0 or 1 images become
		// trolleyBitmp.
		trollyTantra = Trolley.getInstance().getTrollyTantra();
		ResortTycoonCanvas.setShownTriggerAds(false);
		// The trolley bitmap is built only while the trolley is at upgrade 0 (or its effect plays)
		// and no avatar is selected. It is module 0 at 150%, mirrored left to right.
		if(ResortTycoonCanvas.getTrolleyUpgrade() == 0 || playUpgradeEffect) {
			if (ResortTycoonCanvas.getSelectedFunAvtar() == -1 &&  trolleyBitmp == null) {
				trolleyBitmp = flip(GraphicsUtil.getResizedBitmap(trollyTantra.getModuleImage(0), trollyTantra.getModuleImage(0).getHeight()*150/100, trollyTantra.getModuleImage(0).getWidth()*150/100), Direction.HORIZONTAL);
			}
		}
		// reset runs before the energy and sound positions below are set, and it does not read
		// them.
		reset();
		// The offer button goes one IAP frame width plus a padding from the left, and one frame
		// height plus a scaled 2 up from the bottom.
		int offset = Util.getScaleValue(2, Constants.yScale);
		int x = ResortTycoonCanvas.IAP_UI.getFrameWidth(0) + Constants.PADDING;
		int y = Constants.SCREEN_HEIGHT - (ResortTycoonCanvas.IAP_UI.getFrameHeight(0) + offset);
		comboDealButton.load(x, y);

		// The energy icon and the sound button are both placed at the top right, a quarter padding
		// from the edge.
		ENERGY_ICON_X = Constants.SCREEN_WIDTH - (Constants.MENU_SQUARE_BUTTON.getWidth() + (Constants.PADDING >> 2));
		ENERGY_ICON_Y  = Constants.PADDING >> 2;
		// Centres the 90%-width energy strip under the icon and lifts it one padding into the
		// button's lower edge.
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
	 * Returns a new bitmap mirrored along the chosen axis using a −1 scale matrix. A null
	 * direction returns the input unchanged, and the source bitmap is not recycled here.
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
		// The filter flag is true, so the copy is smoothed as the matrix is applied.
		Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	
		return flipped;
	}

    
    /**
     * Draws one frame. On the first call it looks up the avatar node, draws the avatar and trolley
     * if one is selected, and then draws the truck, front UI, trolley button, dimming gradient and
     * active menu for the current state. It ends with a white screen border at full alpha and
     * restores the incoming alpha.
     */
    public void paint(Canvas canvas, Paint paint) {
    	
       	
    	// The avatar node depends on the loaded path graph, so it is fetched on the first paint
    	// instead of in load.
    	if(!isGetBasicNode){
    		isGetBasicNode = true;
    		// Restaurants 2 and 3 use node 28 of the primary path, and the others use node 42.
    		if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
    			avtarPostionNode = HotelGraph.getPrimaryPath().getNodeWithID(28);
    		}else {
    			avtarPostionNode = HotelGraph.getPrimaryPath().getNodeWithID(42);
    		}
    	}
    	
    	// With an avatar selected, the avatar is drawn 4 paddings right and down from its node,
    	// then the trolley at the position setTrolleyXY gave it.
    	if(ResortTycoonCanvas.getSelectedFunAvtar() != -1){
    		animHappy.render(canvas, avtarPostionNode.getX()+(Constants.PADDING << 2), avtarPostionNode.getY()+(Constants.PADDING << 2), 1, false, paint);
    		Trolley.getInstance().getTrollyTantra().DrawFrame(canvas, Trolley.getInstance().getTrolleyFrame() , Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), 0, paint);
			if(playHappyAnim){
				funAvtarSelectionEffect.paint(canvas, avtarPostionNode.getX()+(Constants.PADDING << 2), avtarPostionNode.getY(), false, paint);
				if(funAvtarSelectionEffect.isEffectOver()){
					playHappyAnim = false;
					funAvtarSelectionEffect.reset();
				}
			}
    	}
    	// Saved so the paint's alpha can be restored after the border is drawn at full opacity.
    	int alpha = paint.getAlpha();
       
        switch (currentState) {
        // State 0 gets painted only until update's next reset moves the state to 1 or 7, and this
        // case never advances effectPlayCounter.
        case 0:
        	paintTruck(canvas,paint);
        	paintFrontUi(canvas, paint);
        	// While the truck runs, the gradient dims the scene until its arrival turns on the
        	// cottage fade.
        	if(startEffect && !CottageManager.isSetAlpha()){
        		ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);	
        	} 
        	if(!isShowHelp) {
    			// With the cottages faded, the trolley button is drawn with the grey tint so it
    			// fades with them.
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
        	if(effectPlayCounter > 2){
        		Hud.getInstance().paintReward(canvas, paint);
        	}
			break;
        case 1: 
            	paintTruck(canvas,paint);
            // The front UI is skipped while the canvas is in state 17.
            if (ResortTycoonCanvas.getCanvasState() != 17) {
            	paintFrontUi(canvas, paint);
            }
                if(startEffect && !CottageManager.isSetAlpha()){
                	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
                }
                // Unlike the other states, home hides the trolley upgrade button while the truck
                // delivery runs.
                if(!startEffect && !isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
                // The counter increases every home frame, and rewards appear from the third frame
                // on.
                effectPlayCounter++;
                if(effectPlayCounter > 2){
                	Hud.getInstance().paintReward(canvas, paint);
                }
                // Between helps 53 and 54, the star effect marks the bonus button. When it ends,
                // the button opens, and update can then show step 54.
                if (!isShowHelp
						&& TutorialHelp.isHelpShown(53)
						&& !TutorialHelp.isHelpShown(54)) {
				if (!introduceBonusButton.isEffectOver()) {
				introduceBonusButton.paint(canvas,
							BONUS_LEVEL_ICON_X
									+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),
							BONUS_LEVEL_ICON_Y
									+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),
							false, paint);
				}else{
					isOPenBonusButton = true;
				}

			}
            break;
        // Upgrade popup state: the home screen stays drawn, dimmed by the gradient, with the popup
        // on top.
        case 2:
            	paintTruck(canvas,paint);
            	paintFrontUi(canvas, paint);
            	
    			if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
				// For a popup opened from quests, the quest list is drawn beneath it. Once the
				// popup is back at state 0 with no object and no decoration, the screen returns
				// home.
				if(isFromQuest_State){
					QuestSystemClass.getInstance().paint(canvas, paint);
					
					if(UpgradeInfoPopup.getInstance().getCurrentState() == 0 && UnitUpgradePopupCustomControl.getObject() == null && UnitUpgradePopupCustomControl.getDecorationObjectID() == -1){
						resetPrivousState();
					}
				}
				
				ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
				UpgradeInfoPopup.getInstance().paint(canvas,paint);
               
            break;
        // Stock state keeps the home screen undimmed and draws StockFiller over it.
        case 3:
        	paintTruck(canvas,paint);
			paintFrontUi(canvas, paint);
			
			if(!isShowHelp) {
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
			StockFiller.getInstance().paint(canvas,paint);
            break;
         // Not-enough-coin state draws no truck. Its gradient appears only while the delivery is
         // running.
         case 4:
        	 	paintFrontUi(canvas, paint);
        	 	if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
			  if(startEffect && !CottageManager.isSetAlpha()){
				
				   ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);	
				   
			   }
				NotEnoughCoinClass.getInstance().paint(canvas, paint);
							
			break;
         // Quest state always dims the screen, then draws the quest list and any pending rewards
         // over it.
         case 5:
        	 paintFrontUi(canvas, paint);
			 if(!isShowHelp) {
			    if(CottageManager.isSetAlpha()) {
				     paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
				}else {
					paintTrolleyForUpgrade(canvas, paint);
				} 
			 }
        	 
			 ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
							
			 QuestSystemClass.getInstance().paint(canvas, paint);
			 
			 Hud.getInstance().paintReward(canvas, paint);
			 
             break;
         // Fun-avatar state dims the screen, then draws the avatar menu and rewards.
         case 6:
        	 paintFrontUi(canvas, paint);
        	 if(!isShowHelp) {
    			if(CottageManager.isSetAlpha()) {
    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
    			}else {
    				paintTrolleyForUpgrade(canvas, paint);
    			} 
    		}
         	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
         	FunAvtarSelectionMenu.getInstance().paint(canvas, paint);
         	Hud.getInstance().paintReward(canvas, paint);
        	 
             break;
         // Unit-introduction state repeats home's drawing, keeps the trolley visible during the
         // delivery, and adds the unit information panel last.
         case 7:
        	 
        	 
        	 	paintTruck(canvas,paint);
             if (ResortTycoonCanvas.getCanvasState() != 17) {
             	paintFrontUi(canvas, paint);
             }
                 if(startEffect && !CottageManager.isSetAlpha()){
                 	ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
                 }
                 if(!isShowHelp) {
         			if(CottageManager.isSetAlpha()) {
         				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
         			}else {
         				paintTrolleyForUpgrade(canvas, paint);
         			} 
         		}
                 effectPlayCounter++;
                 if(effectPlayCounter > 2){
                 	Hud.getInstance().paintReward(canvas, paint);
                 }
                 if (!isShowHelp
             			&& TutorialHelp.isHelpShown(53)
             			&& !TutorialHelp.isHelpShown(54)) {
 					if (!introduceBonusButton.isEffectOver()) {
 					introduceBonusButton.paint(canvas,
             					BONUS_LEVEL_ICON_X
             							+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),
             					BONUS_LEVEL_ICON_Y
             							+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),
             					false, paint);
 					}else{
 						isOPenBonusButton = true;
 					}

 				}
                 
                 ShowOpenedUnitInformation.getInstance().paint(canvas, paint);
        	 
             break;
         // Trolley-upgrade state draws the home screen, the quest list if it was opened from
         // quests, and then the upgrade menu over the gradient.
         case 8:
                paintTruck(canvas, paint);
	         	paintFrontUi(canvas, paint);
    			
	            if(!isShowHelp) {
	    			if(CottageManager.isSetAlpha()) {
	    				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
	    			}else {
	    				paintTrolleyForUpgrade(canvas, paint);
	    			} 
	    		}
	            
				if(isFromQuest_State){
					QuestSystemClass.getInstance().paint(canvas, paint);
					
					if(UpgradeInfoPopup.getInstance().getCurrentState() == 0 && UnitUpgradePopupCustomControl.getObject() == null && UnitUpgradePopupCustomControl.getDecorationObjectID() == -1){
						resetPrivousState();
					}
				}
				
				ResortTycoonCanvas.getInstance().paintGraident(canvas,paint, 180);
				TrolleyUpgradeMenu.getInstance().paint(canvas,paint);
        	 
             break;     
        }
        // −1 is opaque white. The border is drawn at the screen edges with a width of one padding.
        paint.setColor(-1);
        paint.setAlpha(255);
        GraphicsUtil.drawRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, canvas, paint, Constants.PADDING);
        paint.setAlpha(alpha);
    }
    
    /**
     * Reports whether more than two home frames have passed since the last entry, the same test
     * paint uses before drawing rewards.
     */
    public boolean canPlayEffect(){
    	return effectPlayCounter > 2 ;
    }
	/**
	 * Draws the buttons, the help overlay and the idle finger hint. While help shows, the trolley
	 * is drawn here, before the buttons, so the help overlay covers it. Otherwise each state draws
	 * it afterwards.
	 */
	private void paintFrontUi(Canvas canvas, Paint paint) {
		
		
		if(isShowHelp ){
			if(CottageManager.isSetAlpha()){
				paintTrolleyForUpgrade(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			}else {
				paintTrolleyForUpgrade(canvas, paint);
			} 
		}
		if(CottageManager.isSetAlpha()){
			paintButton(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
		}else {
			paintButton(canvas, paint);
		}
		
		// Text-only help, with no arrow, gets a lighter gradient (150) behind it.
		if (HotelIntroductionMenu.getInstance().isShowString()
				&& !HotelIntroductionMenu.getInstance().isUseArrow() && isShowHelp) {
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 150);
		}
		if(isShowHelp){
			HotelIntroductionMenu.getInstance().paint(canvas, paint);
		}
		// The finger hovers over the play button's lower half, then hides after more than 20
		// frames and resets the idle count.
		if(isShowSilentHelp) {
			fingureAnim.renderOnPause(canvas, Constants.SCREEN_WIDTH - (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()+ Constants.PADDING, 0, true, paint);
			
			silentHelpCtr++;
			if(silentHelpCtr > 20) {
				lastPointerTouch = 0;
				silentHelpCtr = 0;
				isShowSilentHelp = false;
			}
		}
	}
	/**
	 * Draws the shared star effect on the quest button, plays sound 14 once per run, and clears
	 * isPlayQuestEffect when the effect ends.
	 */
	private void playQuestEffect(Canvas canvas, Paint paint){
		
	introduceBonusButton.paint(canvas,QUEST_ICON_X	+ (Constants.SQUARE_GREEN_BUTTON_BIG.getWidth() >> 1),QUEST_ICON_Y	+ (Constants.SQUARE_GREEN_BUTTON_BIG.getHeight() >> 1),false, paint);
	if (!isSoundPlay) {
					SoundManager.getInstance().playSound(14);
					isSoundPlay = true;
	}
	if (introduceBonusButton.isEffectOver()) {
		isPlayQuestEffect = false;
	}
}
	
    
	/**
	 * The truck and driver are drawn only while the delivery runs, offset by the current map
	 * scroll.
	 */
	private void paintTruck(Canvas canvas, Paint paint) {
		if(isStartEffect()){
		GraphicsUtil.drawBitmap(canvas, Constants.TRUCK_IMG.getImage(), currentTruckX+ Constants.mapXY.getMapX(), currentTruckY+ Constants.mapXY.getmapY(), 0, paint);
		driverStandAnim.render(canvas, TRUCK_MAN_X[ResortTycoonCanvas.getRestaurantID()] + Constants.mapXY.getMapX(), TRUCK_MAN_Y[ResortTycoonCanvas.getRestaurantID()] + Constants.mapXY.getmapY(), 0, true, paint);
		}
	}
	/**
	 * Draws the trolley bitmap, then either the upgrade sparkle or the bobbing upgrade button.
	 * This happens only when the trolley booster has been shown, the trolley is at upgrade 0 or
	 * its effect plays, and no avatar is selected.
	 */
	private void paintTrolleyForUpgrade(Canvas canvas, Paint paint) {
		if(ShopSerialize.isTrolleyBoosterShown()){
			if(ResortTycoonCanvas.getTrolleyUpgrade() == 0 || playUpgradeEffect){
				if(ResortTycoonCanvas.getSelectedFunAvtar() == -1){
					// The position is worked out once per reset and reused, so map scrolling after
					// that doesn't move the trolley.
					if(!positionNotSet){
						
						// graphNodePosition[restaurant][0][node] holds x at [0] and y at [1]. The
						// current map scroll is added to both.
						Trolley.getInstance().setTrollyX(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][TROLLEY_UPGRADE_NODE[ResortTycoonCanvas.getRestaurantID()]][0] + Constants.mapXY.getMapX());
						
						Trolley.getInstance().setTrollyY(GameConstantPosition.graphNodePosition[ResortTycoonCanvas.getRestaurantID()][0][TROLLEY_UPGRADE_NODE[ResortTycoonCanvas.getRestaurantID()]][1] + Constants.mapXY.getmapY());
						
						// Restaurant 3 moves 2 paddings right and 2 up. Restaurant 2 moves 8 left
						// and 4 up. The others move 1 left and 2 up.
						if(ResortTycoonCanvas.getRestaurantID() == 3){
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() + (Constants.PADDING  << 1));
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 1));
						}else if(ResortTycoonCanvas.getRestaurantID() == 2){
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() - (Constants.PADDING << 3));
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 2));
						}else{
							Trolley.getInstance().setTrollyX(Trolley.getInstance().getTrollyX() - Constants.PADDING);
							Trolley.getInstance().setTrollyY(Trolley.getInstance().getTrollyY() - (Constants.PADDING  << 1));
						}
						
						
						
						// The upgrade button sits 2 paddings right of the trolley and one trolley
						// frame height below its top.
						upgradeX = Trolley.getInstance().getTrollyX() + (Constants.PADDING << 1);
						upgradeY =  Trolley.getInstance().getTrollyY()+ trollyTantra.getFrameHeight(0) ;
						positionNotSet = true;
						
					}
					GraphicsUtil.drawBitmap(canvas, trolleyBitmp, Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), 0, paint);
					// During the upgrade effect the circle runs until it finishes, while the
					// sparkle keeps restarting at random points.
					if(playUpgradeEffect){
						
						if(!circulerEffectForTrolleyUpg.isEffectOver()){
							
							circulerEffectForTrolleyUpg.paint(canvas, paint);
							circulerEffectForTrolleyUpg.update();
						}
						
						trolleyUpgradeEffect.paint(canvas, randomX, randomY, false, paint);
						
						// Each time the sparkle ends, it restarts at a new random point inside the
						// trolley bitmap.
						if(trolleyUpgradeEffect.isEffectOver()){
							randomX = Util.getRandomNumber(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyX() + trolleyBitmp.getWidth());
							randomY = Util.getRandomNumber(Trolley.getInstance().getTrollyY(), Trolley.getInstance().getTrollyY() + trolleyBitmp.getHeight());
							trolleyUpgradeEffect.reset();
						}
						// The counter runs 0 to 15 and then the effect stops. After that, the
						// trolley shows only if its upgrade count is still 0.
						if(trolleyEffectCtr > 15){
							playUpgradeEffect = false;
						}else	trolleyEffectCtr++;
						
					}else {
						
						// Without the effect, the green button and arrow are drawn moveArrow's
						// offset lower, bobbing over a 10-frame cycle.
						moveArrow();
						GraphicsUtil.drawBitmap(canvas, Constants.SQUARE_GREEN_BUTTON.getImage(), upgradeX, upgradeY + trolleyUpgradeCtr, 0, paint);
						GraphicsUtil.drawBitmap(canvas, Constants.UPGRADE_ARROW_IMG.getImage(), upgradeX + ((Constants.SQUARE_GREEN_BUTTON.getWidth() - Constants.UPGRADE_ARROW_IMG.getWidth()) >> 1), upgradeY + ((Constants.SQUARE_GREEN_BUTTON.getHeight() - Constants.UPGRADE_ARROW_IMG.getHeight()) >> 1) + trolleyUpgradeCtr, 0, paint);
					}
							
				}
				
				
				
			}
		}
	}
	
	// Bobs the upgrade arrow between offsets 0 and 5
	private void moveArrow(){
		if(!counterMoveUp){
			
			trolleyUpgradeCtr++;
			// Five steps each way give the bob a 10-frame period.
			if(trolleyUpgradeCtr >= 5){
				counterMoveUp = true;
			}
		}else{
			trolleyUpgradeCtr--;
			if(trolleyUpgradeCtr <= 0){
				counterMoveUp = false;
			}
		}
	}
	 
	
	/**
	 * Draws every home button. With a tutorial arrow showing, the target button is drawn after a
	 * gradient so only it stands out. The order of the other calls only decides which ones
	 * overlap.
	 */
	private void paintButton(Canvas canvas, Paint paint) {

		// The trigger ad is drawn first, so the other buttons paint over it.
		if(ResortTycoonCanvas.isShownTriggerAds()){
			ResortTycoonCanvas.paintTriggerAds(triggerAdsX, triggerAdsY, canvas,paint);
		}
		
		
		if (isSoundButtonPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), SOUND_BUTTON_X, SOUND_BUTTON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), SOUND_BUTTON_X, SOUND_BUTTON_Y, 0, paint);
		}
		
		// Both sound icons are centred using SOUND_OFF_ICON's size.
		if (SoundManager.getInstance().isSoundOff()) {
			GraphicsUtil.drawBitmap(canvas, Constants.SOUND_OFF_ICON.getImage(),
					SOUND_BUTTON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.SOUND_OFF_ICON.getWidth() >> 1),
					SOUND_BUTTON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.SOUND_OFF_ICON.getHeight() >> 1), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.SOUND_ON_ICON.getImage(),
					SOUND_BUTTON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.SOUND_OFF_ICON.getWidth() >> 1),
					SOUND_BUTTON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.SOUND_OFF_ICON.getHeight() >> 1), 0, paint);
		}
		
		
		// The offer button is hidden while the canvas is in state 23 or 24, the states
		// pointerRelease switches to for the two offer menus.
		if ((IAPConstants.IS_STARTER_PACK_OPENED || IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)
				&& ResortTycoonCanvas.getCanvasState() != 23
				&& ResortTycoonCanvas.getCanvasState() != 24) {
			comboDealButton.paintComboOffer(canvas, paint);
		}
 
		// Arrow help singles out one button, except when the cottages are faded.
		if (isShowHelp && HotelIntroductionMenu.getInstance().isUseArrow() && !CottageManager.isSetAlpha() ) {
			// Steps 20, 40 and 32 point at the shop, 37 at profit, 24 at play, 49 at back, 54 at
			// bonus and 57 at quest, matching the arrow targets in ShowNextHelp.
			if (HotelIntroductionMenu.getInstance().getIndexID() == 20 || HotelIntroductionMenu.getInstance().getIndexID() == 40 || HotelIntroductionMenu.getInstance().getIndexID() == 32) {

				paintBackKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintShopKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 37) {

				paintBackKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintProfitKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 24) {

				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintPlayGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 24) {

				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
				paintQuestKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintPlayGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 49) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintBackKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 54) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBackKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintBonusGameKey(canvas, paint);
			} else if (HotelIntroductionMenu.getInstance().getIndexID() == 57) {

				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintBackKey(canvas, paint);				
				paintFunAvtarKey(canvas, paint);

				ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 180);
				paintQuestKey(canvas, paint);
			} 
			
			else {
				paintBackKey(canvas, paint);
				paintProfitKey(canvas, paint);
				paintShopKey(canvas, paint);
				paintQuestKey(canvas, paint);
				paintPlayGameKey(canvas, paint);
				paintBonusGameKey(canvas, paint);
				paintFunAvtarKey(canvas, paint);
			}

		} else {

			paintBackKey(canvas, paint);
			paintPlayGameKey(canvas, paint);
			paintShopKey(canvas, paint);
			paintProfitKey(canvas, paint);
			paintBonusGameKey(canvas, paint);
			paintQuestKey(canvas, paint);
			paintFunAvtarKey(canvas, paint);
		}

	}
	
	/**
	 * Hidden once all upgrades are done and no quest is left. Otherwise it is drawn when the quest
	 * button is open or during its introduction (quests shown, help 56 seen, 57 not). While help
	 * shows, it is drawn only if already open.
	 */
	private void paintQuestKey(Canvas canvas, Paint paint) {

		if ((ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()))
			return;

		if (isShowHelp) {
			if (!isOPenQuestButton) {
				return;
			}
		}

		if (ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) {
			// the quest button is being introduced, so it is painted
		} else if (!isOPenQuestButton) {
			return;
		}
		
		if (isQuestKeyPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), QUEST_ICON_X, QUEST_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), QUEST_ICON_X, QUEST_ICON_Y, 0, paint);
		}
		
		
		GraphicsUtil.drawBitmap(canvas, Constants.QUEST_ICON.getImage(),
				QUEST_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.QUEST_ICON.getWidth() >> 1),
				QUEST_ICON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.QUEST_ICON.getHeight()>>1), 0, paint);
		
		// The badge scale moves by 2 between 140 and 170. The upward check uses == 170, which is
		// reached because the value stays even from its start at 150.
		if (isQuestPresent) {
			GraphicsUtil.paintRescaleImageAtCenter(
					canvas,
					Constants.EMPTY_STOCK_ICON.getImage(),
					QUEST_ICON_X + Constants.MENU_SQUARE_BUTTON.getWidth()
							- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
					QUEST_ICON_Y - Constants.PADDING, alramCounter, paint);

			if (isIncreaseAlramCounter) {
				alramCounter = (alramCounter + 2);

				if (alramCounter == 170) {
					isIncreaseAlramCounter = false;
				}

			} else {
				alramCounter = (alramCounter - 2);

				if (alramCounter <= 140) {
					isIncreaseAlramCounter = true;
				}
			}
		}

		// During the introduction, the star effect plays until it is over and then the button
		// opens, which lets update show step 57. Outside it, setQuestPresent's flag drives the
		// effect.
		if (!isShowHelp && ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) {
			if (!introduceBonusButton.isEffectOver()) {
				playQuestEffect(canvas, paint);
			} else {
				isOPenQuestButton = true;
			}

		} else if(isPlayQuestEffect){
            playQuestEffect(canvas, paint);
        }

	}

 
	/**
	 * While no avatar can be played, the countdown strip shows in place. Once
	 * setAvtarLevelActivate runs with an avatar available, the strip slides left by one padding
	 * per frame until it has moved a full HAPPY_BAR1 width, then disappears.
	 */
	private void paintFunAvtarKey(Canvas canvas, Paint paint) {

		if (!FunAvtarSelectionMenu.isFunAvtarAvilableForPlay()) {
			paintTime(canvas, paint, avtarKey_timerX, avtarKey_timerY, TimerRewardsEngine.REWARD_FUN_AVATAR, 0);
		} else {
			if (_isFunAvatarTimeUPdate) {

				// For example, with PADDING 10 and a bar 100 wide, the strip is drawn for 10
				// frames at offsets −10 down to −100.
				avtarUPdateCount -= Constants.PADDING;
				if (avtarUPdateCount <= -Constants.HAPPY_BAR1.getWidth()) {
					_isFunAvatarTimeUPdate = false;
				}

				paintTime(canvas, paint, avtarKey_timerX, avtarKey_timerY, TimerRewardsEngine.REWARD_FUN_AVATAR, avtarUPdateCount);

			}
		}
		
		if (isAvtarSelectionPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, 0, paint);
		}
		
		GraphicsUtil.drawBitmap(canvas, Constants.FUN_AVTAR_ICON.getImage(),
				AVTAR_SEL_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.FUN_AVTAR_ICON.getWidth() >> 1),
				AVTAR_SEL_ICON_Y + (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.FUN_AVTAR_ICON.getHeight() >> 1), 0, paint);
	
		
	
		 	// The alert badge shares alramCounter and isIncreaseAlramCounter with the quest badge.
		 	if (FunAvtarSelectionMenu.isFunAvtarAvilableForPlay() && isShownAlertForFunAvtar) {
				GraphicsUtil.paintRescaleImageAtCenter(
						canvas,
						Constants.EMPTY_STOCK_ICON.getImage(),
						AVTAR_SEL_ICON_X + Constants.MENU_SQUARE_BUTTON.getWidth()
								- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
						AVTAR_SEL_ICON_Y - Constants.PADDING, alramCounter, paint);

				if (isIncreaseAlramCounter) {
					alramCounter = (alramCounter + 2);

					if (alramCounter == 170) {
						isIncreaseAlramCounter = false;
					}

				} else {
					alramCounter = (alramCounter - 2);

					if (alramCounter <= 140) {
						isIncreaseAlramCounter = true;
					}
				}
			 
			}
		 
	}

	 
	/**
	 * The back button sits in the bottom-left corner, with the back image centred inside it.
	 */
	private void paintBackKey(Canvas canvas, Paint paint) {
		if (isBackPressed) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(), 0,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), 0,
					Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), 0, paint);
		}
		
		GraphicsUtil.drawBitmap(canvas, Constants.BACK_IMG.getImage(), (Constants.MENU_SQUARE_BUTTON.getWidth() - Constants.BACK_IMG.getWidth())>>1,
				Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight()
						+ (Constants.MENU_SQUARE_BUTTON.getHeight() - Constants.BACK_IMG.getHeight() >> 1), 0, paint);

	}

	
	/**
	 * Draws an energy button showing "Energy" and ENERGY_COUNT at the top right, with a countdown
	 * strip below it while energy is not full.
	 */
	private void paintEnergyButton(Canvas canvas, Paint paint) {

		if (!Map.getInstance().isEnergyFull()) {

			// paint time
			Constants.HUD_NUMBER_FONT.setColor(19);
			// The strip is HUD_STRIP_IMG drawn at the timerStrpWidthPercent and
			// timerStrpHeightPercent sizes, and the time is centred in it.
			GraphicsUtil.paintFrameCustomizeAnimation(canvas, Constants.HUD_STRIP_IMG.getImage(), energytimerX,energytimerY, 0,timerStrpWidthPercent, timerStrpHeightPercent, paint);
			
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(TimerRewardsEngine.ENERGY_COUNT_TIME),
					(energytimerX + (energytimerWidth >> 1)),
					energytimerY + (energytimerHeight >> 1), 272, paint);

		}
		
		Constants.HUD_NUMBER_FONT.setColor(25);
		
		// paint energy icon
		
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(), ENERGY_ICON_X, ENERGY_ICON_Y, 0, paint);
		
		Constants.HUD_NUMBER_FONT.drawPage(canvas, "Energy\n" + ResortTycoonCanvas.ENERGY_COUNT, ENERGY_ICON_X,
				ENERGY_ICON_Y,(Constants.MENU_SQUARE_BUTTON.getWidth() - (Constants.PADDING>>1)),
				Constants.MENU_SQUARE_BUTTON.getHeight(), 272, paint);
		
	}
	
	/**
	 * With income covering the cost and energy left, this draws the green play button at the
	 * bottom right (anchor 6 at the screen width) with localized text 77. Otherwise it draws a
	 * greyed button showing totalAmount.
	 */
	private void paintPlayGameKey(Canvas canvas, Paint paint) {
		if (!isShowPlayButton) {
			return;
		}
		
		if (canPlayLevel && ResortTycoonCanvas.ENERGY_COUNT > 0) {
			Constants.HUD_NUMBER_FONT.setColor(0);
			// The font colour is saved and restored because the style is shared with other HUD
			// text.
			int fontColor = Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
			
			// low and medium resolutions use black text on the green button
			if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")
					|| Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")) {
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(-16777216);
			}
			
			GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG.getImage(), Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6, paint);
			
			// isNextPressed is cleared right after it is drawn, so the selected overlay shows for
			// one frame each time it is set.
			if (isNextPressed) {
				GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG_SEL.getImage(), Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6, paint);
				isNextPressed = false;
			}
			
			Constants.HUD_NUMBER_FONT.drawString(canvas, LocalizedText.getGameLaguageText(77),
					Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth()
							+ (Constants.GREEN_BUTTON_IMG.getWidth() >> 1),
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()
							+ (Constants.GREEN_BUTTON_IMG.getHeight() >> 1), 272, paint);
			
			Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(fontColor);
		} else {
			Constants.HUD_NUMBER_FONT.setColor(0);
			GraphicsUtil.drawBitmap(canvas, Constants.GREEN_BUTTON_IMG.getImage(), Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), 6,
					ResortTycoonCanvas.paintGreyTint);
			
			Constants.HUD_NUMBER_FONT.drawString(canvas, "" + totalAmount,
					Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth()
							+ (Constants.GREEN_BUTTON_IMG.getWidth() >> 1),
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight()
							+ (Constants.GREEN_BUTTON_IMG.getHeight() >> 1), 272, ResortTycoonCanvas.paintGreyTint);
		}
	}
	
	/**
	 * Selects the given control by its index in the container. The container must be a
	 * ScrollableContainer, or the cast throws.
	 */
	public void showConatiner(Container parentContainer, Control control) {
		((ScrollableContainer) parentContainer).selectChild(
				parentContainer.getChildrenIndex(control), false);
	}
	
	/**
	 * Shown only after the new shop has been introduced, and only if the button is open or being
	 * introduced (help 53 seen, 54 not, no overlay). When active, the plain button shows and its
	 * timer slides off after setBonusLevelActivate. When inactive, a grey button shows the running
	 * countdown.
	 */
	private void paintBonusGameKey(Canvas canvas, Paint paint) {

		if ( (!isShowHelp&& TutorialHelp.isHelpShown(53)&&!TutorialHelp.isHelpShown(54) || isOPenBonusButton) && ShopSerialize.isIntroduceNewShopUnlock() ) {
			int colorTemp = paint.getColor();
			if (ResortTycoonCanvas.getInstance() .isBonuslevelActivated()) {
				if (_isBonusTimeUPdate) {
					// The offset grows by one padding per frame until it reaches HAPPY_BAR1's
					// width. For example, PADDING 10 and a width of 100 give 10 frames at offsets
					// 10 to 100.
					timerUPdateCount += Constants.PADDING;
					if (timerUPdateCount >= Constants.HAPPY_BAR1.getWidth()) {
						_isBonusTimeUPdate = false;
					}
					paintTime(canvas, paint, bonusKey_timerX, bonusKey_timerY,	TimerRewardsEngine.REWARD_BONUS_LEVEL, timerUPdateCount);
				}

				Constants.HUD_NUMBER_FONT.setColor(25);
				int color=Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
					Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(0xff000000);
				}
				GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON
						.getImage(), BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, 0,
						paint);
				if (isbonusLevelPressed) {
					GraphicsUtil
							.drawBitmap(canvas,
									Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
									BONUS_LEVEL_ICON_X,
									BONUS_LEVEL_ICON_Y,
									0, paint);
				}
				
				Constants.HUD_NUMBER_FONT.drawPage(
						canvas,
						LocalizedText.getGameLaguageText(151),
						BONUS_LEVEL_ICON_X,
						BONUS_LEVEL_ICON_Y,
						Constants.MENU_SQUARE_BUTTON.getWidth()
								- (Constants.PADDING >> 1),
						Constants.MENU_SQUARE_BUTTON.getHeight(),
						272, paint);
				
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(color);
			} else {
				paintTime(canvas, paint, bonusKey_timerX, bonusKey_timerY,
						TimerRewardsEngine.REWARD_BONUS_LEVEL, 0);

				Constants.HUD_NUMBER_FONT.setColor(25);
				int color=Constants.HUD_NUMBER_FONT.getFontStyle().getFontColor();
				if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")||Util.equalsIgnoreCase(Resources.getResDirectory(), "mres")){
					Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(0xff000000);
				}

				GraphicsUtil
						.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON
								.getImage(), BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, 0,
								ResortTycoonCanvas.paintGreyTint);
				Constants.HUD_NUMBER_FONT.drawPage(
						canvas,
						LocalizedText.getGameLaguageText(151),
						BONUS_LEVEL_ICON_X,
						BONUS_LEVEL_ICON_Y,
						Constants.MENU_SQUARE_BUTTON.getWidth()- (Constants.PADDING >> 1),
						Constants.MENU_SQUARE_BUTTON.getHeight(),
						272,
						ResortTycoonCanvas.paintGreyTint);
				Constants.HUD_NUMBER_FONT.getFontStyle().setFontColor(color);
			}
			paint.setColor(colorTemp);
		}
	}

	/**
	 * Draws the countdown for a reward timer at x shifted by timerOffset. Category 0 uses the
	 * bonus strip with centred text. Category 1 uses a white rounded box with a black outline,
	 * drawn only while the text is not "Available", "Check Network." or "Fetching". Other
	 * categories use the strip with the text at its left edge. timerHeight is set as a side
	 * effect.
	 */
	private void paintTime(Canvas canvas, Paint paint, int timer_x,
			int timer_y, int timerCategory, int timerOffset) {
		timer_x = timer_x + timerOffset;
		switch (timerCategory) {
		case 0: {
			// strip timer with centered text
			timerHeight = Constants.HAPPY_BAR1.getHeight();
			Constants.HUD_NUMBER_FONT.setColor(19);
			GraphicsUtil.drawRegion(canvas, bonusTimerStrip, timer_x, timer_y, 0, 0, paint);
			int textAreaWidth = bonusTimerStrip.getWidth() - Constants.PADDING;
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(timerCategory),
					timer_x + (textAreaWidth >> 1),
					timer_y + (timerHeight >> 1), 272, paint);
		}
			break;

		case 1: {
			// rounded box timer, only while a countdown is running
			if (!ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Available")
					&& !ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Check Network.")
					&& !ResortTycoonCanvas.getCurrentTime(timerCategory).equalsIgnoreCase("Fetching")) {
				Constants.HUD_NUMBER_FONT.setColor(19);
				// The box is sized for the sample string "55:55::55" plus a padding, so it stays
				// the same width as the time changes.
				int boxWidth = Constants.HUD_NUMBER_FONT.getStringWidth("55:55::55") + Constants.PADDING;
				timerHeight = Constants.HUD_NUMBER_FONT.getFontHeight() + (Constants.PADDING << 1);
				paint.setColor(0xffffffff);
				GraphicsUtil.fillRoundRect(timer_x, timer_y, boxWidth, timerHeight, canvas, paint);
				paint.setColor(0xff000000);
				GraphicsUtil.drawRoundRect(timer_x, timer_y, boxWidth, timerHeight, canvas, paint);
				Constants.HUD_NUMBER_FONT.drawString(
						canvas,
						ResortTycoonCanvas.getCurrentTime(timerCategory),
						timer_x + (boxWidth >> 1),
						timer_y + (timerHeight >> 1), 272, paint);
			}
		}
			break;

		default: {
			timerHeight = Constants.HAPPY_BAR1.getHeight();
			GraphicsUtil.drawRegion(canvas, bonusTimerStrip, timer_x, timer_y, 0, 0, paint);
			Constants.HUD_NUMBER_FONT.drawString(
					canvas,
					ResortTycoonCanvas.getCurrentTime(timerCategory),
					timer_x,
					timer_y + (timerHeight >> 1), 272, paint);
		}
			break;

		}
	}

	
	/**
	 * Draws the profit button as pressed, glowing or plain, then the profit icon. The glow cycles
	 * tintAlpha for the blur alpha, blinks the pressed image and pulses an empty-stock badge at
	 * the button's top left.
	 */
	private void paintProfitKey(Canvas canvas, Paint paint) {
		alphaPaint  = paint.getAlpha();
		color = paint.getColor();
		
		if (isStockIconPres) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
					PROFIT_ICON_X, PROFIT_ICON_Y, 0, paint);
		} else {
				
				if (isGlowProfitButton) {


					// profitGlowCounter loops 0 to 15 through tintAlpha, fading the glow up and
					// then down.
					if(++profitGlowCounter >= tintAlpha.length){
						profitGlowCounter = 0;
					}
					_counter++;
					GraphicsUtil.drawBitmap(canvas,
							Constants.MENU_SQUARE_BUTTON.getImage(),
							PROFIT_ICON_X, PROFIT_ICON_Y, 0, paint);
					// _counter % 10 from 6 to 9 overlays the pressed image, so the button blinks
					// for 4 of every 10 frames.
					int temp = (_counter % 10);
					if (temp > 5 && temp <= 10) {
						GraphicsUtil.drawBitmap(canvas,
								Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
								PROFIT_ICON_X,PROFIT_ICON_Y, 0, paint);
					}
					// Same pulse as the alert badges but on its own counter. setGlowProfitButton
					// restarts it at 150, shrinking.
					if (isIncrewaseCounter) {
						SscaleCounter += 2;
						if (SscaleCounter == 170) {
							isIncrewaseCounter = false;
						}
					} else {
						SscaleCounter -= 2;
						if (SscaleCounter <= 140) {
							isIncrewaseCounter = true;
						}
					}
					paintWithBlueOuterTint.setAlpha(tintAlpha[profitGlowCounter]);
					GraphicsUtil.drawBitmap(canvas, blueButtonOuterGlow,
							PROFIT_ICON_X, PROFIT_ICON_Y, 0, paintWithBlueOuterTint);
					// Restores the alpha saved at the start, although only the glow paint's alpha
					// was changed.
					paint.setAlpha(alphaPaint);
					// lets paint the empty stock button over the profit button
					// for blinking effect
					GraphicsUtil.paintRescaleImageAtCenter(canvas,
							Constants.EMPTY_STOCK_ICON.getImage(),
							
							PROFIT_ICON_X
									
									- (Constants.EMPTY_STOCK_ICON.getWidth() >> 1),
								PROFIT_ICON_Y
										
								-Constants.PADDING ,
							SscaleCounter, paint);
				} else {
					 GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON .getImage(),PROFIT_ICON_X,  PROFIT_ICON_Y,0, paint);
				}

		}
		
		// The icon is centred using BACK_IMG's size, as the shop icon is.
		GraphicsUtil.drawBitmap(canvas, Constants.GAME_PROFIT_ICON.getImage(),
				PROFIT_ICON_X+(Constants.MENU_SQUARE_BUTTON.getWidth()-Constants.BACK_IMG.getWidth()>>1),
				PROFIT_ICON_Y+(Constants.MENU_SQUARE_BUTTON.getHeight()-Constants.BACK_IMG.getHeight()>>1),0, paint);
	}

	private void paintShopKey(Canvas canvas, Paint paint) {
		if (isShopPress) {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON_PRESSED.getImage(),
					SHOP_ICON_X, SHOP_ICON_Y, 0, paint);
		} else {
			GraphicsUtil.drawBitmap(canvas, Constants.MENU_SQUARE_BUTTON.getImage(),
					SHOP_ICON_X, SHOP_ICON_Y, 0, paint);
		}
		GraphicsUtil.drawBitmap(canvas, Constants.GAME_SHOP_ICON.getImage(),
				SHOP_ICON_X+(Constants.MENU_SQUARE_BUTTON.getWidth()-Constants.BACK_IMG.getWidth()>>1),
				SHOP_ICON_Y+(Constants.MENU_SQUARE_BUTTON.getHeight()-Constants.BACK_IMG.getHeight()>>1),0, paint);
	}

	/**
	 * Releases the driver graphics and, while introductions remain, the unlocked-text image that
	 * load brought in.
	 */
	public void unload() {
		if (driverTantra.isLoaded())
			driverTantra.unload();
		if(!allIntroducationDone){
			Constants.UNLOCKED_TEXT_ICON.clear();
		}
	}
	
	public boolean isIsShowAnyRecommendation() {
		return isShowAnyRecommendation;
	}

	public void setIsShowAnyRecommendation(boolean isShowAnyRecommendation) {
		this.isShowAnyRecommendation = isShowAnyRecommendation;
	}

	/**
	 * Per-frame logic. It picks the avatar's next animation, then by state runs the tutorial,
	 * recommendations and idle hint or the active menu's update, moves the truck, cycles the
	 * driver's idle animation, clears stale pressed flags and tops up the daily quests.
	 */
	public void update() {
		if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
			if (animHappy.isAnimationOver()) {
				// When a loop ends the counter increases. Multiples of 6, 7 or 13 replay animation
				// 4 and all other counts play 1. For example, counts 6, 7, 12 and 13 play 4, while
				// 1 to 5 play 1.
				if (++happyAnimCounter % 7 == 0 || happyAnimCounter % 6 == 0) {
					animHappy.setAnimId(4);
				} else {
					if (happyAnimCounter % 13 == 0) {
						animHappy.setAnimId(4);
					} else {
						animHappy.setAnimId(1);
					}
				}
				animHappy.reset();
			}
		}
		// State 0 only resets, and reset moves the state on, so the rest of the logic starts on
		// the next frame.
		if (currentState == 0) {
			reset();
		} else {
			switch (currentState) {
			case 1:
				// The tutorial waits until the truck isn't running and no step has already sent
				// the player to another canvas.
				if ((!isStartEffect() && !falseUpdate)) {
					// After more than 3 home frames, each frame checks whether the upgrade effects
					// have ended before steps may show.
					if (++canShowNextHelpCounter > 3) {
						checkIsUnlockEffectComplete();
					}
					if (canShowNextHelp) {
						//						--------------------------------------------------------------------------------------------------------------
						//						TUTORIAL START 
						//						--------------------------------------------------------------------------------------------------------------
						if (ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO) {
							if (!TutorialHelp.isHelpShown(19)) {
								ShowNextHelp(19);
							} else if (TutorialHelp.getHELP_INDEX() == 20
									&& !TutorialHelp.isHelpShown(20)) {
								ShowNextHelp(20);
							} else if (TutorialHelp.getHELP_INDEX() == 24
									&& !TutorialHelp.isHelpShown(24)) {
								ShowNextHelp(24);
							}

						} else if (ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE) {
							// Day three shows steps 31 and 32 only while decoration 0 has not been
							// upgraded.
							if (!TutorialHelp.isHelpShown(31)
									&& ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] == -1) {
								ShowNextHelp(31);
							} else if (TutorialHelp.getHELP_INDEX() == 32
									&& !TutorialHelp.isHelpShown(32)
									&& ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[0] == -1) {
								ShowNextHelp(32);
							}

						} else if (ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FOUR) {
							// Day four shows steps 39 and 40 only while the cold drink stand is
							// still locked.
							if (!TutorialHelp.isHelpShown(39)
									&& ColdDrinkORSoftieStand.getInstance().isUnlocked()==false) {
								ShowNextHelp(39);
							} else if (!TutorialHelp.isHelpShown(40)
									&& ColdDrinkORSoftieStand.getInstance().isUnlocked()==false) {
								ShowNextHelp(40);
							}
						} else if (ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FIVE
								&& CottageManager.getInstance().getCottage(3).isRoomUnlocked()==false) {
							// Day five, with cottage 3 still locked, shows steps 46 and then 47.
							if (!TutorialHelp.isHelpShown(46)) {
								ShowNextHelp(46);
							} else if (!TutorialHelp.isHelpShown(47)) {
								ShowNextHelp(47);
							}
						} else if (!isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= HotelPreview.QUEST_INTRO_DAY ) {
							// Quests count as shown as soon as at least one quest exists.
							if(ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size()>=1 && ShopSerialize.isShownQuest()==false){
								ShopSerialize.setShownQuest(true);
							}
							helpCounter++;
							if (ShopSerialize.isShownQuest()) {
								// Step 56 needs helpCounter above 2. Step 57 then waits for the
								// quest button to open after its star effect.
								if (helpCounter > 2 && !TutorialHelp.isHelpShown(56)) {
									helpCounter = 0;
									ShowNextHelp(56);
								} 
								else if (TutorialHelp.isHelpShown(56)&& !TutorialHelp.isHelpShown(57) &&isOPenQuestButton && introduceBonusButton.isEffectOver()) {
									helpCounter = 0;
									ShowNextHelp(57);
								}

							}   
						}
						if (!isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant()
										.getCuranetDay() >= HotelPreview.NEW_SHOP_INTRO_DAY) {
							// helpCounter also increases in the quest branch above, so both
							// branches can add to it in the same frame.
							if (++helpCounter > 1 &&
							!TutorialHelp.isHelpShown(49)
							&& !TutorialHelp
									.isHelpShown(51)
									&& ShopSerialize.isIntroduceNewShopUnlock()==false) {
								helpCounter = 0;
								ShowNextHelp(49);
							}else if (helpCounter > 2 && !TutorialHelp.isHelpShown(53)&& ResortTycoonCanvas.getInstance().isBonuslevelActivated()) {
								// Step 53 needs the bonus level to be active. Step 54 waits for
								// the bonus button to open after its star effect.
								helpCounter = 0;
								ShowNextHelp(53);
							} 
							else if (TutorialHelp.isHelpShown(53)&& !TutorialHelp.isHelpShown(54) &&isOPenBonusButton && introduceBonusButton.isEffectOver()) {
								helpCounter = 0;
								ShowNextHelp(54);
							}

						} else {
							// Before the new-shop day, restaurant 0 after day one shows steps 36
							// and 37 once the XP level is no longer 1.
							if (ResortTycoonCanvas
									.getRestaurantID() == 0
									&& ResortTycoonCanvas
											.getcurrentRestorant()
											.getCuranetDay() > ResortTycoonCanvas.DAY_ONE
									&& isShowHelp() == false) {

								if (ResortTycoonCanvas.getTotalXpLevel() != 1 &&
										!TutorialHelp.isHelpShown(36)) {
									ShowNextHelp(36);
								}else if(ResortTycoonCanvas.getTotalXpLevel() != 1 &&
										!TutorialHelp.isHelpShown(37)){
									ShowNextHelp(37);
								}

							}
						}

					}
					//					--------------------------------------------------------------------------------------------------------------
					//						TUTORIAL END
					//						--------------------------------------------------------------------------------------------------------------

				}

				// Recommendations run only when help is off, upgrades remain, none is showing and
				// no step has left the canvas.
				if (isShowHelp == false && ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() == false
						&& isShowAnyRecommendation == false  && falseUpdate==false) {
					// Quests must be shown, and in restaurant 0 the day must be past
					// QUEST_INTRO_DAY. Other restaurants need only the quests.
					if(ShopSerialize.isShownQuest()==true && ((ResortTycoonCanvas.getRestaurantID()==0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()>HotelPreview.QUEST_INTRO_DAY)
							|| (ResortTycoonCanvas.getRestaurantID()!=0))){
						if (++recommendationCounter >= 5) {
							// A recommendation needs more than one day since the last
							// recommendation day. For example, day 9 after day 7 qualifies, but
							// day 8 does not.
							if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()-ResortTycoonActivity.getRecoomendationCurrentDay()>1) {
								RecomndationID = -1;
								isShowAnyRecommendation =false;
								int recomndation =RecommandtionUtility.getInstance().getAnyRecommandationByQuest(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
								RecomndationID=recomndation;
								if(RecomndationID != -1){
									isShowAnyRecommendation=true;
								}
								// A found recommendation opens its upgrade popup. The counter
								// restarts and RecomndationID returns to −1.
								if (isShowAnyRecommendation && recomndation != -1) {
									UpgradeInfoPopup.setSourceString("Recommended Popup");
									recommendationCounter = 0;
									showRecoomandtion();
									RecomndationID = -1;

								}
							}
						}
					}
				}

				if (isShowHelp == false && isShowSilentHelp == false) {
					// After 100 idle frames with a playable level and energy, the finger hint
					// starts.
					if (++lastPointerTouch > 100 && !isShowHelp
							&& canPlayLevel && ResortTycoonCanvas.ENERGY_COUNT>0) {
						silentHelpCtr = 0;
						isShowSilentHelp = true;
					}
				}
				break;
			case 2:
				UpgradeInfoPopup.getInstance().update();
				break;
			case 5:
				QuestSystemClass.getInstance().update();
				break;
			case 6:
				FunAvtarSelectionMenu.getInstance().update();
				break;
			case 7:
				ShowOpenedUnitInformation.getInstance().update();
				break;
			}

			// While the delivery runs, the walker moves the truck one step per update, and its
			// position becomes the truck's.
			if (isStartEffect()) {
				// Start update effect
				t = System.currentTimeMillis();
				if (!truckWalker.isOver()) {
					truckWalker.update(Constants.TRUCK_MOVING_SPEED);
					currentTruckX = truckWalker.getX();
					currentTruckY = truckWalker.getY();
					
					// When the walker arrives, the cottage fade is switched on once, which also
					// stops paint's gradient.
					if (!truckWalker.isOver()) {
						SoundManager.getInstance().stopSound(19);
					} else if(!CottageManager.isSetAlpha()){
						CottageManager.setSetAlpha(true);
					}
				} else {
					// After arrival, completion is checked only once setGameStock has set
					// isSetGameEfect.
					if (isSetGameEfect) {
						checkIsEffectComplete();
					}
				}
			}
			// With the truck parked and the driver idle, after 80 frames a random number from
			// Util.getRandomNumber(70, 100) picks animation 1 if even or 2 if odd. The other
			// branch counts to 40 and returns to animation 0, including while the truck is still
			// walking.
			if (!isChangeBehaviour && truckWalker.isOver()) {
				counter++;
				if (counter == 80) {
					int nextMove = Util.getRandomNumber(70, 100);
					if (nextMove % 2 == 0) {
						driverStandAnim.setAnimId(1);
						driverStandAnim.reset();
					} else {
						driverStandAnim.setAnimId(2);
						driverStandAnim.reset();
					}
					counter = 0;
					isChangeBehaviour = true;

				}

			} else {
				counter++;
				if (counter == 40) {

					driverStandAnim.setAnimId(0);
					driverStandAnim.reset();
					isChangeBehaviour = false;
					counter = 0;
				}
			}
			// Five frames after release (isPOinterPressed false), the pressed flags clear, so a
			// tap shows the pressed image briefly. The quest and avatar flags are not part of this
			// group.
			if ((isBackPressed || isNextPressed || isSoundButtonPressed || isStockIconPres || isShopPress || isbonusLevelPressed) && !isPOinterPressed) {
				if (pressedCount < 5) {
					pressedCount++;
				} else {
					this.isPOinterPressed = false;
					pressedCount = 0;
					isBackPressed = false;
					isNextPressed = false;
					isShopPress = false;
					isStockIconPres = false;
					isSoundButtonPressed = false;
					isbonusLevelPressed=false;
				}
			}

			// Wraps the counter at the length of colorAlpha.
			if (++truckBlinkCounter >= colorAlpha.length) {
				truckBlinkCounter = 0;
			}
		}
		// When no quest is queued and upgrades remain, today's quests for this restaurant are
		// added. If any were added, addQuest runs.
		if( (ShopSerialize.isShownQuest() ||ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= HotelPreview.QUEST_INTRO_DAY)
				&& ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() == false && currentState != 0
				&& ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
			Vector vector = QuestSystemClass.getInstance().getTodaysQuest(ResortTycoonCanvas.getRestaurantID(), 1);
			for (int i = 0; i < vector.size(); i++) {
				int questId = (Integer) vector.elementAt(i);
				QuestSystemClass.getInstance().addNewQuest(questId);
			}
			if (!ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
				QuestSystemClass.getInstance().addQuest();
			}
			// The vector is emptied after its quest IDs have been copied into the quest system.
			vector.removeAllElements();

		}

	}
	/**
	 * Maps recommendation IDs to units. IDs 0 to 24 go to cottages 1 to 5 (id mod 5 plus 1), 25 to
	 * 28 to the kitchen (its sandwich stand in restaurants 2 and 3), and the rest up to 63 to
	 * fixed stands, the couch and decoratives. A match opens the upgrade popup (state 2). Unknown
	 * IDs do nothing.
	 */
	private void showRecoomandtion() {
		ResortTycoonCanvas.getcurrentRestorant().getCuranetDay();

		switch (RecomndationID) {
		case 0:
		case 5:
		case 10:
		case 15:
		case 20:
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance()
					.getCottage(1), true);
			setState(2);
			break;
		case 1:
		case 6:
		case 11:
		case 16:
		case 21:
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance()
					.getCottage(2), true);
			setState(2);
			break;
		case 2:
		case 7:
		case 12:
		case 17:
		case 22:
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance()
					.getCottage(3), true);
			setState(2);
			break;
		case 3:
		case 8:
		case 13:
		case 18:
		case 23:
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance()
					.getCottage(4), true);
			setState(2);
			break;
		case 4:
		case 9:
		case 14:
		case 19:
		case 24:
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance()
					.getCottage(5), true);
			setState(2);
			break;
		// In restaurants 2 and 3 the sandwich stand is offered. Elsewhere the kitchen itself is
		// offered.
		case 25:
		case 26:
		case 27:
		case 28:
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				UpgradeInfoPopup.getInstance().setUnitObject(Kitchen.getInstance().getSandwichStand(), true);

			}else{
				UpgradeInfoPopup.getInstance().setUnitObject(Kitchen.getInstance(), true);
			}

			setState(2);
			break;
		case 29:
		case 30:
		case 31:
			UpgradeInfoPopup.getInstance().setUnitObject(ColdDrinkORSoftieStand.getInstance(), true);
			setState(2);
			break;
		case 32:
		case 33:
		case 34:
		case 35:
			UpgradeInfoPopup.getInstance().setUnitObject(MagzineStand.getInstance(), true);
			setState(2);
			break;
		case 36:
		case 37:
		case 38:
			UpgradeInfoPopup.getInstance().setUnitObject(NewsPaperStand.getInstance(), true);
			setState(2);
			break;
		case 39:
			UpgradeInfoPopup.getInstance().setUnitObject(SwimmingPool.getInstance(), true);
			setState(2);
			break;
		case 40:
			UpgradeInfoPopup.getInstance().setUnitObject(MocktailCounter.getInstance(), true);
			setState(2);
			break;
		case 41:
			// setDecorativeObject takes a decoration index. Index 1 never appears among these
			// cases.
			UpgradeInfoPopup.getInstance().setDecorativeObject(0, true);
			setState(2);
			break;
		case 42:
		case 43:
		case 44:
			UpgradeInfoPopup.getInstance().setUnitObject(Couch1.getInstance(), true);
			setState(2);
			break;
		case 45:
		case 46:
		case 47:
			UpgradeInfoPopup.getInstance().setDecorativeObject(2, true);
			setState(2);
			break;
		case 48:
		case 49:
		case 50:
			UpgradeInfoPopup.getInstance().setDecorativeObject(3, true);
			setState(2);
			break;
		case 51:
			UpgradeInfoPopup.getInstance().setDecorativeObject(4, true);
			setState(2);
			break;
		case 52:
			UpgradeInfoPopup.getInstance().setDecorativeObject(5, true);
			setState(2);
			break;
		case 53:
			UpgradeInfoPopup.getInstance().setDecorativeObject(6, true);
			setState(2);
			break;
		case 54:
			UpgradeInfoPopup.getInstance().setDecorativeObject(7, true);
			setState(2);
			break;
		case 55:
			UpgradeInfoPopup.getInstance().setDecorativeObject(8, true);
			setState(2);
			break;
		case 56:
		case 57:
		case 58:
			UpgradeInfoPopup.getInstance().setDecorativeObject(9, true);
			setState(2);
			break;
		case 59:
			UpgradeInfoPopup.getInstance().setDecorativeObject(10, true);
			setState(2);
			break;
		case 60:
			UpgradeInfoPopup.getInstance().setDecorativeObject(11, true);
			setState(2);
			break;
		case 61:
		case 62:
		case 63:
			UpgradeInfoPopup.getInstance().setUnitObject(Kitchen.getInstance().getGreenSaladStand(), true);
			setState(2);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Records the touch and sets a pressed flag for whatever is under it, while the actions happen
	 * on release. In home state, checks run in this order: offer, HUD, trolley, tutorial targets,
	 * sound, blocked steps, back, play, shop, profit, bonus, quest, avatar, then cottages.
	 */
	public void pointerPressed(int x, int y){
		
		// Any touch resets the idle timer for the finger hint.
		lastPointerTouch = 0;
		pressX = x;
		pressY = y;
		// A press on the trigger-ad button returns before isPOinterPressed is set, leaving release
		// to open the ad.
		if(isShowHelp == false && currentState==1 && ResortTycoonCanvas.canClickOnAd() && com.garlevel.miniframework.Util.isInRect(triggerAdsX-(Constants.MENU_SQUARE_BUTTON.getWidth()>>1), triggerAdsY-(Constants.MENU_SQUARE_BUTTON.getHeight()>>1), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
			pressX = x;
			pressY = y;
			return ;
		}
		
		isPOinterPressed = true;
		// Home-screen input is ignored while the delivery runs.
		if(isStartEffect() && currentState == 1) {
			return ;
		}  
		
		
		
		// Pressed flags from the last touch are cleared before this touch is tested. The quest and
		// avatar flags are left alone.
		isBackPressed = false;
		isSoundButtonPressed =false;
		isNextPressed =false;
		isHandled = false;
		isShopPress  = false;
		isStockIconPres =false;
		pressedX = x;
		pressedY= y;
		pressedCount=0;
		
		
		
		
		switch (currentState) {		
		case 1 :

			// The empty branches still take the touch, so no later button reacts to it.
			if(!isShowHelp && comboDealButton.isPointerPressed(x, y)){

				if(IAPConstants.IS_LIMITED_OFFER_PACK_OPENED){
				}else if(IAPConstants.IS_STARTER_PACK_OPENED){
				}
			}else if(Hud.getInstance().pointerPressed(x, y)){
				
			}else if(ShopSerialize.isTrolleyBoosterShown() && !isShowHelp && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && 
					ResortTycoonCanvas.getSelectedFunAvtar() == -1 
					&& (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), x, y) 
					|| com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y))) {
				// Touching the trolley only records the point, and release opens the trolley menu.
				pressX = x;
				pressY = y;
			}else if(isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID()==19 ||HotelIntroductionMenu.getInstance().getIndexID()==46 
					|| HotelIntroductionMenu.getInstance().getIndexID() == 31
					|| HotelIntroductionMenu.getInstance().getIndexID() == 36
					|| HotelIntroductionMenu.getInstance().getIndexID() == 39||HotelIntroductionMenu.getInstance().getIndexID() == 53
					|| HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
				// Tutorial steps with their own overlay buttons receive the press directly.
				HotelIntroductionMenu.getInstance().pointerPressed(x, y);
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(SOUND_BUTTON_X, SOUND_BUTTON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				// isHandled stops the later back, play and other tests from claiming the same
				// touch.
				isSoundButtonPressed = true;
				isHandled =true;
			}else if((isShowHelp && TutorialHelp.getHELP_INDEX() == 47 || 
					isShowHelp && TutorialHelp.getHELP_INDEX() == 54
					||isShowHelp && TutorialHelp.getHELP_INDEX() == 57
					||(isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID()== 20||
					HotelIntroductionMenu.getInstance().getIndexID()== 40))) ||

					isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 37){
				// touches are ignored while these tutorial steps are shown
			}else if(!isHandled &&  com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT-Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				// The back button is the square in the bottom-left corner.
				isBackPressed= true;
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), 
					Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth() , Constants.GREEN_BUTTON_IMG.getHeight(), x, y)){
				// Play shows pressed only when a level can be played and energy is left.
				if(canPlayLevel && ResortTycoonCanvas.ENERGY_COUNT>0) {
					isNextPressed = true;
				}
             }
			else if(!isHandled && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isShopPress= true;
			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)){
				isStockIconPres= true;
			}else if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock()
					&& !isHandled	&& com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y,
							Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(),
							Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
				// The bonus hit area uses the big green button's size.
				isbonusLevelPressed = true;
				
			}else if(!((ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() &&  ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) ||  isHandled== true) && 
					com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y, Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)
					&& ((ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57)) || isOPenQuestButton == true)){
				// The quest button uses the green button's size for its hit area, and accepts a
				// press only when open or being introduced.
				isQuestKeyPressed = true;

			}else if(!isHandled && com.garlevel.miniframework.Util.isInRect(AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)){
				isAvtarSelectionPressed= true;
				
			}else{
				
				// Cottages are checked from last to first, so the one listed last wins where they
				// overlap. Each has two click areas and an arrow area.
				for (int i = CottageManager.getInstance().getCottages().size() - 1 ; i >= 0 ; i--) {
					Cottage cottage = ((Cottage) CottageManager.getInstance().getCottages().elementAt(i));
					if(com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(), cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), x, y) || 
							com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(), cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), x, y)
							|| com.garlevel.miniframework.Util.isInRect(cottage.getArrowXPos(), cottage.getArrowY(), cottage.getArrowXPosWidth(), cottage.getArrowXPosHeight(), x, y)){
						isHandled = true;
						break;
					}
				}
			}
			
			break;
			
		// In menu states the HUD gets the first chance at the press, and the menu gets it
		// otherwise.
		case 2:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				UpgradeInfoPopup.getInstance().pointerPressed(x, y);
			}
			
			break;
		
		case 3:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				StockFiller.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 4:
			NotEnoughCoinClass.getInstance().pointerPressed(x, y);
			
			break;
			
		case 5:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				QuestSystemClass.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 6:
			if(Hud.getInstance().pointerPressed(x, y)) {
				
			} else {
				FunAvtarSelectionMenu.getInstance().pointerPressed(x, y);
			}
			break;
			
		case 7:
			ShowOpenedUnitInformation.getInstance().pointerPressed(x, y);
			break;
			
		case 8:
			TrolleyUpgradeMenu.getInstance().pointerPressed(x, y);
			break;
			
		default:
			break;
		}
	
	}

    /**
     * Routes a pointer release to the trigger ad, the tutorial steps, the
     * on-screen buttons or the menu of the current state.
     */
    public void pointerRelease(int x, int y) {
        // The ad opens only if the release is not a drag away from pressX, pressY and is still on
        // the button.
        if (!isShowHelp && currentState == 1 && ResortTycoonCanvas.canClickOnAd() && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX, pressY))
            if (com.garlevel.miniframework.Util.isInRect(triggerAdsX - Constants.MENU_SQUARE_BUTTON.getWidth() / 2, triggerAdsY - Constants.MENU_SQUARE_BUTTON.getHeight() / 2, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                ResortTycoonCanvas.loadAndDisplayTriggerAd();
                return;
            }
        // From here on the touch counts as released, so update can clear pressed flags.
        isPOinterPressed = false;
        // Releases during the delivery are ignored in home state, matching pointerPressed.
        if (isStartEffect() && currentState == 1) {
            return;
        }
        isHandled = false;
        switch (currentState) {
            case 1:
                // The offer button opens the limited-time menu (canvas 23) or the starter pack
                // (24), passing the current canvas state so it can return there.
                if (!isShowHelp && comboDealButton.isPointerReleased(x, y)) {
                    if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED) {
                        LimitedTimeOfferMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
                        ResortTycoonCanvas.getInstance().setCanvasState(23);
                    } else if (IAPConstants.IS_STARTER_PACK_OPENED) {
                        StarterPackMenu.getInstance().reset(ResortTycoonCanvas.getCanvasState());
                        ResortTycoonCanvas.getInstance().setCanvasState(24);
                    }
                    break;
                }
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    // Tapping the trolley or its upgrade button without dragging opens the trolley
                    // upgrade menu, with the same conditions that draw it.
                    if (ShopSerialize.isTrolleyBoosterShown() && !isShowHelp && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && ResortTycoonCanvas.getSelectedFunAvtar() == -1 && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressX, pressY)) {
                        if (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), x, y) || com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), x, y)) {
                            setState(8);
                            TrolleyUpgradeMenu.getInstance().reset();
                            break;
                        }
                    }
                    // Steps with overlay buttons get the release, with a click sound, and nothing
                    // else runs.
                    if (isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID() == 19 || HotelIntroductionMenu.getInstance().getIndexID() == 46 || HotelIntroductionMenu.getInstance().getIndexID() == 31 || HotelIntroductionMenu.getInstance().getIndexID() == 36 || HotelIntroductionMenu.getInstance().getIndexID() == 39 || HotelIntroductionMenu.getInstance().getIndexID() == 53 || HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
                        SoundManager.getInstance().playSound(3);
                        HotelIntroductionMenu.getInstance().pointerReleased(x, y);
                        break;
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 49) {
                        // Step 49 completes only when back is tapped. It moves the index to 50,
                        // saves, and goes to canvas 7.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isBackPressed = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(50);
                            ResortTycoonCanvas.saveRms();
                            TutorialHelp.saveHelpIndex();
                            ResortTycoonCanvas.getInstance().setCanvasState(7);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 20) {
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            TutorialHelp.setHELP_INDEX(21);
                            isShopPress = false;
                            setShowHelp(false);
                            // The analytics event is sent once per install, tracked by the
                            // "FTUE_BUTTON" key in GlobalStorage.
                            if (GlobalStorage.getInstance().getValue("FTUE_BUTTON") == null) {
                                Analytics.FTUE_MapUpgrade_Button_Pressed((int) ShopSerialize.getShopCoins(), ShopSerialize.getShopGems(), ResortTycoonCanvas.getTotalXpLevel());
                                GlobalStorage.getInstance().addValue("FTUE_BUTTON", "0");
                            }
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 47) {
                        // Step 47 responds only to taps on its target cottage. The cottage before
                        // it must be unlocked and the target must be below its last room upgrade,
                        // and then its popup opens.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && (com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getCottageClickedX_1(), first_unlockableCottage.getCottageClickedY_1(), first_unlockableCottage.getCottageClickableWidth_1(), first_unlockableCottage.getCottageClickableHeight_1(), x, y) || com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getCottageClickedX_2(), first_unlockableCottage.getCottageClickedY_2(), first_unlockableCottage.getCottageClickableWidth_2(), first_unlockableCottage.getCottageClickableHeight_2(), x, y) || com.garlevel.miniframework.Util.isInRect(first_unlockableCottage.getArrowXPos(), first_unlockableCottage.getArrowY(), first_unlockableCottage.getArrowXPosWidth(), first_unlockableCottage.getArrowXPosHeight(), x, y)) && CottageManager.getInstance().getCottage(first_unlockableCottage.getCottageID() - 1).isRoomUnlocked() && first_unlockableCottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1) {
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(48);
                            if (!first_unlockableCottage.isRoomUnlocked()) {
                                UpgradeInfoPopup.setSourceString("Home");
                                UpgradeInfoPopup.getInstance().setUnitObject(first_unlockableCottage, false);
                                setState(2);
                            } else {
                                UpgradeInfoPopup.setSourceString("Home");
                                UpgradeInfoPopup.getInstance().setUnitObject(first_unlockableCottage, false);
                                setState(2);
                            }
                            isHandled = true;
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 40) {
                        // Steps 40 and 32 both finish by tapping the shop and going to canvas 13.
                        // Step 32 also flags the decorative help.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(41);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                        }
                    } else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 32) {

                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            falseUpdate = true;
                            SoundManager.getInstance().playSound(3);
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(33);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                            NewUpgradeParentMenu.setAnyDecorativeHelp(true);
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 24) {
                        // Step 24 finishes by tapping play, which marks the stands and starts the
                        // delivery (state 3).
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)) {
                            isShopPress = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(25);
                            setBuyStockState();
                            setState(3);
                            isBackPressed = false;
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 54) {
                        // Step 54 finishes by tapping the active bonus button. It starts a bonus
                        // stocking, records that bonus was introduced and saves.
                        if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock() && !isHandled) {

                            if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                                setShowHelp(false);
                                TutorialHelp.setHELP_INDEX(55);
                                isbonusLevelPressed = false;
                                setBuyStockState();
                                StockFiller.getInstance().setBonusLevel(true);
                                ResortTycoonActivity.setIsbonusLevelIntroduced(true);
                                ResortTycoonActivity.getInstance().saveRMS();
                                HotelIntroductionMenu.getInstance().reinit();
                                setBuyStockState();
                                setState(3);
                            }
                        }

                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 57) {
                        if (ShopSerialize.isShownQuest() && !isHandled) {

                            // Step 57 finishes by tapping the quest button. It opens the quest
                            // list and clears the alert and its effect.
                            if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                                setShowHelp(false);
                                TutorialHelp.setHELP_INDEX(58);
                                SoundManager.getInstance().playSound(3);
                                QuestSystemClass.getInstance().reset();
                                fetchQuestEvet();
                                setState(5);
                                isQuestPresent = false;
                                isPlayQuestEffect = false;
                                introduceBonusButton.reset();
                                isSoundPlay = false;
                                isQuestKeyPressed = false;
                                isAvtarSelectionPressed = false;
                                TutorialHelp.saveHelpIndex();
                            }
                        }
                    }

                    else if (isShowHelp && HotelIntroductionMenu.getInstance().getIndexID() == 37) {
                        // Step 37 finishes by tapping profit, which stops the glow, opens canvas
                        // 18 and logs the event.
                        if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            profitGlowCounter = 0;
                            isGlowProfitButton = false;
                            SoundManager.getInstance().playSound(3);
                            isNextPressed = false;
                            setShowHelp(false);
                            TutorialHelp.setHELP_INDEX(38);
                            ResortTycoonCanvas.getInstance().setCanvasState(18);
                            Analytics
                                    .logEventWithData(
                                            "Profit Tab opened",
                                            new String[] { "user id",
                                                    "launch count",
                                                    "Session Days",
                                                    "Physical day" },
                                            new String[] { FlurryAnalyticsData
                                                    .getInstance().getUserID(),
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getLaunchCounter()
                                                            + "",
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getSessionDays()
                                                            + "",
                                                    FlurryAnalyticsData
                                                            .getInstance()
                                                            .getPhysicalDay()
                                                            + "" });

                        }
                    } else if (!isShowHelp && getUpgradeMenuState() == 1) {
                        // Normal home taps, checked in order: back, play, bonus, shop, quest,
                        // avatar, profit, sound, then cottages. Every test ignores drags from
                        // pressedX, pressedY.
                        if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            backToMainMenu();
                        } else if (canPlayLevel && !isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth(), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), Constants.GREEN_BUTTON_IMG.getWidth(), Constants.GREEN_BUTTON_IMG.getHeight(), x, y)) {
                            // Play needs energy. Without it, only a message is shown. With it, a
                            // normal, non-bonus stocking starts.
                            if (ResortTycoonCanvas.ENERGY_COUNT > 0) {
                                isNextPressed = false;
                                StockFiller.getInstance().setBonusLevel(false);
                                ResortTycoonEngine.setBonusLevelStart(false);
                                setBuyStockState();
                                setState(3);
                            } else {
                                GameActivity.DisplayMsg("Not Enough energy to play next day");
                            }
                        } else if (ResortTycoonCanvas.getInstance().isBonuslevelActivated() && ShopSerialize.isIntroduceNewShopUnlock() && !isHandled
                                && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(BONUS_LEVEL_ICON_X, BONUS_LEVEL_ICON_Y, Constants.SQUARE_GREEN_BUTTON_BIG.getWidth(), Constants.SQUARE_GREEN_BUTTON_BIG.getHeight(), x, y)) {
                            // Before a bonus stocking, each stand's current stock is saved into
                            // the restaurant by unit index: 0 sandwich, 1 salad, 2 cold drink, 3
                            // magazine, 4 costume, 5 mocktail, 6 newspaper.
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(3,
                                    MagzineStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(6,
                                    NewsPaperStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(2,
                                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(4,
                                    SwimmingCostumeStand.getInstance().getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(1,
                                    Kitchen.getInstance().getGreenSaladStand()
                                            .getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(0,
                                    Kitchen.getInstance().getSandwichStand()
                                            .getCurrentStockCount());
                            ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(5, MocktailCounter
                                    .getInstance().getCurrentStockCount());
                            // setBuyStockState runs twice here, and both calls set the same flags.
                            isbonusLevelPressed = false;
                            setBuyStockState();
                            StockFiller.getInstance().setBonusLevel(true);

                            setBuyStockState();
                            setState(3);
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SHOP_ICON_X, SHOP_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            SoundManager.getInstance().playSound(3);
                            ResortTycoonCanvas.getInstance().setCanvasState(13);
                            isShopPress = false;
                        } else if (!(ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty())
                                && !isHandled
                                && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY)
                                && com.garlevel.miniframework.Util.isInRect(QUEST_ICON_X, QUEST_ICON_Y,
                                        Constants.MENU_SQUARE_BUTTON.getWidth(),
                                        Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)
                                && (ShopSerialize.isShownQuest() && TutorialHelp.isHelpShown(56) && !TutorialHelp.isHelpShown(57) || isOPenQuestButton)) {
                            // Opening quests logs them, clears the alert and its effect, and
                            // resets the list before entering state 5.
                            fetchQuestEvet();
                            isQuestPresent = false;
                            isPlayQuestEffect = false;
                            introduceBonusButton.reset();
                            isSoundPlay = false;
                            SoundManager.getInstance().playSound(3);
                            QuestSystemClass.getInstance().reset();
                            setState(5);
                            isQuestKeyPressed = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(AVTAR_SEL_ICON_X, AVTAR_SEL_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            SoundManager.getInstance().playSound(3);
                            setState(6);
                            isAvtarSelectionPressed = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(PROFIT_ICON_X, PROFIT_ICON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            // Opening profit goes to canvas 18 and stops the glow.
                            profitGlowCounter = 0;
                            SoundManager.getInstance().playSound(3);
                            ResortTycoonCanvas.getInstance().setCanvasState(18);
                            isStockIconPres = false;
                            isGlowProfitButton = false;
                        } else if (!isHandled && !ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && com.garlevel.miniframework.Util.isInRect(SOUND_BUTTON_X, SOUND_BUTTON_Y, Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), x, y)) {
                            isHandled = true;
                            SoundManager.getInstance().playSound(3);
                            isSoundButtonPressed = false;
                            // Both branches toggle the sound. Switching it back on also calls
                            // handleSound.
                            if (SoundManager.getInstance().isSoundOff()) {
                                SoundManager.getInstance().soundSwitchToggle();
                                ResortTycoonCanvas.handleSound();
                            } else {
                                SoundManager.getInstance().soundSwitchToggle();
                            }

                        } else {
                            // Topmost cottage first
                            int cSize = CottageManager.getInstance().getCottages().size();
                            // Checked from last to first, like pointerPressed, so the cottage
                            // listed last wins where cottages overlap.
                            for (int k = cSize - 1; k >= 0; k--) {
                                Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(k);

                                if (!ResortTycoonEngine.getInstance().isfromPointerDragged(x, y, pressedX, pressedY) && (com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(), cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), x, y) || com.garlevel.miniframework.Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(), cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), x, y) || com.garlevel.miniframework.Util.isInRect(cottage.getArrowXPos(), cottage.getArrowY(), cottage.getArrowXPosWidth(), cottage.getArrowXPosHeight(), x, y))) {
                                    // A cottage opens only if it is cottage 1 or the one before it
                                    // is unlocked, and it is below the last room upgrade. A hit on
                                    // any cottage still ends the search.
                                    if ((cottage.getCottageID() == 1 || CottageManager.getInstance().getCottage(cottage.getCottageID() - 1).isRoomUnlocked()) && cottage.getRoomUpgradeNo() < Constants.MAX_ROOM_UPGRADE - 1) {
                                        UpgradeInfoPopup.setSourceString("Home");
                                        SoundManager.getInstance().playSound(3);
                                        UpgradeInfoPopup.getInstance().setUnitObject(cottage, false);
                                        setState(2);
                                    }
                                    isHandled = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // In menu states the HUD gets the release first, and the active menu gets it
                // otherwise.
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    UpgradeInfoPopup.getInstance().pointerReleased(x, y);
                }
                break;
            case 3:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    StockFiller.getInstance().pointerReleased(x, y);
                }
                break;
            case 4:
                NotEnoughCoinClass.getInstance().pointerReleased(x, y);
                break;
            case 5:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    QuestSystemClass.getInstance().pointerReleased(x, y);
                }
                break;
            case 6:
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    FunAvtarSelectionMenu.getInstance().pointerReleased(x, y);
                }
                break;

            case 7:
                ShowOpenedUnitInformation.getInstance().pointerReleased(x, y);
                break;
            case 8:
                TrolleyUpgradeMenu.getInstance().pointerReleased(x, y);
                break;
        }
    }
	/**
	 * Leaves the preview for canvas 7. After the new-shop day, if the new shop was never
	 * introduced, step 49 is marked shown and the index is moved to 50 so the introduction is not
	 * offered again.
	 */
	private void backToMainMenu() {
		if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= NEW_SHOP_INTRO_DAY && !ShopSerialize.isIntroduceNewShopUnlock()) {
			TutorialHelp.setIsHelpShown(49);
			TutorialHelp.setHELP_INDEX(50);
		}
		
		Analytics.logEventWithData("Home-Back Pressed", new String[] {
				"user id", "launch count", "game day", "Session Days" }, new String[] {
				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays()});
		SoundManager.getInstance().playSound(3);
		ResortTycoonCanvas.getInstance().setCanvasState(7);
		// Stand effects are reset when leaving, along with the back press flag.
		ResortTycoonEngine.getInstance().resetStandEfect();
		isBackPressed = false;
	}
	
	/**
	 * Reads the first queued quest's info for the "Quest Opened" event. It replaces @ with
	 * "coins", or if there is no @, ^ with "gems", so only one of the two is replaced.
	 */
	private void fetchQuestEvet() {
		rewardTypStr = "";
		if (!ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
			QuestSystemCustomCtrl ctrl = (QuestSystemCustomCtrl) ResortTycoonCanvas.getcurrentRestorant().getQuestVet().elementAt(0);
			rewardTypStr = ctrl.getInfo();
			if (rewardTypStr.contains("@")) {
				rewardTypStr = rewardTypStr.replace("@", "coins");
			} else if (rewardTypStr.contains("^")) {
				rewardTypStr = rewardTypStr.replace("^", "gems");
			} 
		}
		
		Analytics.logEventWithData("Quest Opened", new String[] {
				"user id", "launch count", "game day", "Session Days", "Physical day", "gems", "coins" , "top quest prize"}, new String[] {
				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays(), 
				"" + FlurryAnalyticsData.getInstance().getPhysicalDay(), "" + ShopSerialize.getTOTAL_GEMS(),  "" + ShopSerialize.getTOTAL_INCOME(), ""+rewardTypStr });
	}

	/**
	 * Passes drags to the active menu. Drags over the ad button, the offer button or the trolley
	 * are absorbed, and tutorial overlays receive them directly.
	 */
	public void pointerDragged(int pointerX, int pointerY) {
		// a drag over the ad trigger button of the preview is ignored
		if (!isShowHelp && currentState == 1 && ResortTycoonCanvas.canClickOnAd() && com.garlevel.miniframework.Util.isInRect(triggerAdsX - (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), triggerAdsY - (Constants.MENU_SQUARE_BUTTON.getHeight() >> 1), Constants.MENU_SQUARE_BUTTON
				.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
			return;
		}
		// Moving past the drag threshold from the press cancels the press, so update clears the
		// pressed flags.
		if (ResortTycoonEngine.getInstance().isfromPointerDragged(pressX, pressY, pointerX, pointerY)) {
			isPOinterPressed = false;
		}
		
		// Drags are ignored during the delivery in home state.
		if (isStartEffect() && currentState == 1) {
			return;
		}
		switch (currentState) {
		case 1:
			// A drag on the offer button returns in every case.
			if (isShowHelp == false && comboDealButton.isPointerDragged(pointerX, pointerY)) {
				if (IAPConstants.IS_LIMITED_OFFER_PACK_OPENED || IAPConstants.IS_STARTER_PACK_OPENED) {
					return;
				}
				return;
			} else if (ShopSerialize.isTrolleyBoosterShown() && isShowHelp == false && ResortTycoonCanvas.getTrolleyUpgrade() == 0 && ResortTycoonCanvas.getSelectedFunAvtar() == -1) {
				// Drags on the trolley or its upgrade button do nothing.
				if (com.garlevel.miniframework.Util.isInRect(Trolley.getInstance().getTrollyX(), Trolley.getInstance().getTrollyY(), trolleyBitmp.getWidth(), trolleyBitmp.getHeight(), pointerX, pointerY)
						|| com.garlevel.miniframework.Util.isInRect(upgradeX, upgradeY, Constants.SQUARE_GREEN_BUTTON.getWidth(), Constants.SQUARE_GREEN_BUTTON.getHeight(), pointerX, pointerY)) {
					return;
				}
			} else if (isShowHelp && (HotelIntroductionMenu.getInstance().getIndexID() == 19 || HotelIntroductionMenu.getInstance().getIndexID() == 46
					|| HotelIntroductionMenu.getInstance().getIndexID() == 31 || HotelIntroductionMenu.getInstance().getIndexID() == 36 || HotelIntroductionMenu.getInstance().getIndexID() == 39 || HotelIntroductionMenu.getInstance().getIndexID() == 53 || HotelIntroductionMenu.getInstance().getIndexID() == 56)) {
				HotelIntroductionMenu.getInstance().pointerDragged(pointerX, pointerY);
			} else if (com.garlevel.miniframework.Util.isInRect(0, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
				// bottom-left button: nothing to do on drag
			} else if (com.garlevel.miniframework.Util.isInRect(Constants.SCREEN_WIDTH - Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), Constants.MENU_SQUARE_BUTTON.getWidth(), Constants.MENU_SQUARE_BUTTON
					.getHeight(), pointerX, pointerY)) {
				// bottom-right button: nothing to do on drag
			} 
			break;
		case 2:
			// The HUD takes the drag first, and the active menu takes it otherwise.
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				UpgradeInfoPopup.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 3:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				StockFiller.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 4:
			NotEnoughCoinClass.getInstance().pointerDragged(pointerX, pointerY);
			break;

		case 5:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				QuestSystemClass.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 6:
			if (!Hud.getInstance().pointerDragged(pointerX, pointerY)) {
				FunAvtarSelectionMenu.getInstance().pointerDragged(pointerX, pointerY);
			}
			break;
		case 7:
			ShowOpenedUnitInformation.getInstance().pointerDragged(pointerX, pointerY);
			break;

		case 8:
			TrolleyUpgradeMenu.getInstance().pointerDragged(pointerX, pointerY);
			break;

		}

	}

	/**
	 * Returns the raw currentState value, 0 to 8.
	 */
	public int getUpgradeMenuState() {
		return currentState;
	}
	
	/**
	 * Goes back to the quest list (state 5) directly, without setState's side effects, but only if
	 * the popup came from there.
	 */
	public void setPreviousState() {
		if (isFromQuest_State) {
			effectPlayCounter = 0;
			currentState = 5;
		}
	}

	/**
	 * Changes state with side effects. Entering 2 from 5 records that it came from quests.
	 * Entering 3 from another state turns off the cottage fade, logs a non-bonus play, hides play
	 * and recalculates the cost with the income top-up allowed. Entering 1 resets per-visit
	 * counters and recalculates the cost without the top-up.
	 */
	public void setState(int state) {
		counter = 0;
		isChangeBehaviour = false;
		// counter and isChangeBehaviour reset, so the driver's idle cycle starts over in every
		// state.
		if (state == 2) {
			if (currentState == 5)
				setFromQuest_State(true);
			UpgradeInfoPopup.getInstance().setCurrentState(2);
		} else if (state == 3 && currentState != 3) {
			// The cottage fade is switched off here and switched on again by update when the truck
			// arrives.
			CottageManager.setSetAlpha(false);
			if (!StockFiller.getInstance().isBonusLevel()) {
				Analytics.logEventWithData("Home Play button Pressed", new String[] {
						"user id", "launch count", "game day", "Session Days" }, new String[] {
						FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays()});
			}
			isShowPlayButton = false;
			isSetGameEfect = false;
			totalAmount = 0;
			// Passing true lets checkGamePlayState raise income to cover totalAmount while the new
			// shop has not been introduced.
			getTotalPrice(-1, true);
			StockFiller.getInstance().reset();
		}
		
		// Any state other than 2 clears the quest origin, and entering 5 then sets it again.
		if(state != 2){
			setFromQuest_State(false);
		}
		this.currentState = state;
		// Entering the avatar menu empties the event queue and resets the menu.
		if (state == 6) {
			EventQueue.getInstance().reset();
			FunAvtarSelectionMenu.getInstance().reset();
		}else
		
		if(this.currentState == 5){
			setFromQuest_State(true);
		}
		
		if (this.currentState == 1) {
			effectPlayCounter = 0;
			falseUpdate = false;
			canShowNextHelpCounter = 0;
			canShowNextHelp = false;
			 totalAmount = 0;
			 getTotalPrice(-1, false);
			
			// Coming home from a quest-origin popup realigns the upgrade containers once.
			if(isFromQuest_State() == true) {
				NewUpgradeParentMenu.getInstance().realignAllContainer();
				setFromQuest_State(false);
			}
			
			isShowSilentHelp = false;
			lastPointerTouch = 0;
		} else {
			isShowSilentHelp = false;
			lastPointerTouch = 0;
		}
		// The play button shows in every state except 3, unless setGameStock has already set
		// isSetGameEfect.
		if ((this.currentState != 3) && !isSetGameEfect) {
			isShowPlayButton = true;
			isSetGameEfect = false;
		} else {
			isShowPlayButton = false;
		}

	}

	/**
	 * When the flag is set and the new shop has not been introduced, a shortfall raises income to
	 * exactly totalAmount, because income + (total − income) = total. Play is allowed only while
	 * totalAmount is strictly below income. For example, total 500 with income 500 blocks play.
	 */
	public void checkGamePlayState(boolean isCheckFromUpgradeStock) {
		if (isCheckFromUpgradeStock && (totalAmount > ShopSerialize.getTOTAL_INCOME()) && !ShopSerialize.isIntroduceNewShopUnlock()) {
			ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME() + (totalAmount - ShopSerialize.getTOTAL_INCOME()));
		}
		if (totalAmount < ShopSerialize.getTOTAL_INCOME()) {
			canPlayLevel = true;
		} else {
			canPlayLevel = false;
		}

	}

	public void ShowNextHelp(int helpID) {
		// Nothing happens while the introduction menu is already showing help.
		if (HotelIntroductionMenu.isShowHelp())
			return;

		// Each known ID marks its step as shown, turns the overlay on and passes an arrow target
		// to setHelpText. The target is 0, 0 for steps without an arrow, otherwise the button the
		// step points at. Unknown IDs do nothing.
		if (helpID == 19) {
			TutorialHelp.setIsHelpShown(19);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 53) {
			TutorialHelp.setIsHelpShown(53);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 56) {
			TutorialHelp.setIsHelpShown(56);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 54) {
			TutorialHelp.setIsHelpShown(54);
			setShowHelp(true);
			// The bonus arrow points a quarter of a green button width into the bonus button.
			ResortTycoonCanvas.setHelpText(BONUS_LEVEL_ICON_X + (Constants.GREEN_BUTTON_IMG.getWidth() >> 2), BONUS_LEVEL_ICON_Y, helpID);
		} else if (helpID == 57) {
			TutorialHelp.setIsHelpShown(57);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(QUEST_ICON_X + (Constants.GREEN_BUTTON_IMG.getWidth() >> 2), QUEST_ICON_Y + (Constants.GREEN_BUTTON_IMG.getHeight() - (Constants.PADDING << 1)), helpID);
		} else if (helpID == 24) {
			TutorialHelp.setIsHelpShown(24);
			setShowHelp(true);
			// The play arrow points at the centre of the green play button's top edge.
			ResortTycoonCanvas.setHelpText(Constants.SCREEN_WIDTH - Constants.GREEN_BUTTON_IMG.getWidth() + (Constants.GREEN_BUTTON_IMG.getWidth() >> 1), Constants.SCREEN_HEIGHT - Constants.GREEN_BUTTON_IMG.getHeight(), helpID);
		} else if (helpID == 20) {
			TutorialHelp.setIsHelpShown(20);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 31) {
			TutorialHelp.setIsHelpShown(31);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 39) {
			TutorialHelp.setIsHelpShown(39);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 40) {
			TutorialHelp.setIsHelpShown(40);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 32) {
			TutorialHelp.setIsHelpShown(32);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(SHOP_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), SHOP_ICON_Y, helpID);
		} else if (helpID == 36) {
			TutorialHelp.setIsHelpShown(36);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 37) {
			TutorialHelp.setIsHelpShown(37);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(PROFIT_ICON_X + (Constants.MENU_SQUARE_BUTTON.getWidth() >> 1), PROFIT_ICON_Y, helpID);
		} else if (helpID == 46) {
			TutorialHelp.setIsHelpShown(46);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(0, 0, helpID);
		} else if (helpID == 49) {
			TutorialHelp.setIsHelpShown(49);
			setShowHelp(true);
			ResortTycoonCanvas.setHelpText(Constants.MENU_SQUARE_BUTTON.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.MENU_SQUARE_BUTTON.getHeight(), helpID);
		} else if (helpID == 47) {
			// point at the first still locked cottage among 3, 4 and 5
			if (!CottageManager.getInstance().getCottage(3).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(3);
				// pointerRelease checks taps against this cottage while step 47 is showing. If
				// cottages 3, 4 and 5 are all unlocked, nothing is shown and step 47 stays
				// unmarked.
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			} else if (!CottageManager.getInstance().getCottage(4).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(4);
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			} else if (!CottageManager.getInstance().getCottage(5).isRoomUnlocked()) {
				TutorialHelp.setIsHelpShown(47);
				Cottage cottage = CottageManager.getInstance().getCottage(5);
				first_unlockableCottage = cottage;
				setShowHelp(true);
				ResortTycoonCanvas.setHelpText(cottage.getCenterX(), cottage.getCenterY(), helpID);
			}
		}
	}

	public boolean isShowHelp() {
		return isShowHelp;
	}

	/**
	 * Switching help off also reinitialises the introduction menu, so its arrow and text clear.
	 */
	public void setShowHelp(boolean isShowHelp) {
		this.isShowHelp = isShowHelp;
		if (isShowHelp == false) {
			HotelIntroductionMenu.getInstance().reinit();
		}
	}



	/**
	 * Marks every unlocked stand whose stock is below its capacity for this restaurant and upgrade
	 * level (LevelCreator.maxTaskPerUnit[restaurant][unit][upgrade]), then starts the truck with a
	 * click sound. Unit indexes: 0 sandwich, 1 salad, 2 cold drink, 3 magazine, 4 costume, 5
	 * mocktail.
	 */
	private void setBuyStockState() {

		if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][3][MagzineStand.getInstance().getUnitUpgradeNo()]) {
			MagzineStand.getInstance().setStockNotFulled(true);
		}
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked() && ColdDrinkORSoftieStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][2][ColdDrinkORSoftieStand.getInstance()
				.getUnitUpgradeNo()]) {
			ColdDrinkORSoftieStand.getInstance().setStockNotFulled(true);
		}

		if (SwimmingCostumeStand.getInstance().isUnlocked() && SwimmingCostumeStand.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][4][SwimmingCostumeStand.getInstance()
				.getUnitUpgradeNo()]) {
			SwimmingCostumeStand.getInstance().setStockNotFulled(true);
		}

		if (MocktailCounter.getInstance().isUnlocked() && MocktailCounter.getInstance().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][5][MocktailCounter.getInstance()
				.getUnitUpgradeNo()]) {
			MocktailCounter.getInstance().setStockNotFulled(true);
		}

		if (Kitchen.getInstance().getSandwichStand().isUnlocked() && Kitchen.getInstance().getSandwichStand().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][0][Kitchen.getInstance()
				.getSandwichStand().getUnitUpgradeNo()]) {
			Kitchen.getInstance().getSandwichStand().setStockNotFulled(true);
		}

		if (Kitchen.getInstance().getGreenSaladStand().isUnlocked() && Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount() < LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][1][Kitchen.getInstance()
				.getGreenSaladStand().getUnitUpgradeNo()]) {
			Kitchen.getInstance().getGreenSaladStand().setStockNotFulled(true);
		}

		// Starting the truck blocks home input until the delivery finishes.
		setStartEffect(true);
		SoundManager.getInstance().playSound(3);

	}

	public boolean isStartEffect() {
		return startEffect;
	}

	/**
	 * Starting the effect plays sound 19 unless it is already playing, and sends the walker from x
	 * 0 at the restaurant's start Y to its stop. Turning it off only clears the flag.
	 */
	public void setStartEffect(boolean startEffect) {
		this.startEffect = startEffect;
		if (startEffect) {
			if (!SoundManager.getInstance().isPlaying(19))
				SoundManager.getInstance().playSound(19, false);
			currentTruckX = 0;
			currentTruckY = TRUCK__INTIT_Y[ResortTycoonCanvas.getRestaurantID()];
			truckWalker.init(currentTruckX, currentTruckY, (TRUCK_X[ResortTycoonCanvas.getRestaurantID()]), TRUCK_Y[ResortTycoonCanvas.getRestaurantID()]);
		}
	}

    /**
     * Runs each update after arrival once setGameStock has run. Once no fill effect plays and the
     * state is home, it waits 10 frames, resets the home page and switches the canvas. If in-game
     * resources are loaded, it spends energy, unloads this screen (except on restaurant 0's first
     * day) and moves to canvas 15 with engine state 1. Otherwise it moves to canvas 14.
     */
    private void checkIsEffectComplete() {

        // any unlocked stand still playing its fill effect keeps the result false
        boolean isAllEffectOver = true;

        if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().isPlayStockFilledEffect()) {
            isAllEffectOver = false;
        }

        if (isAllEffectOver && ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            isAllEffectOver = !ColdDrinkORSoftieStand.getInstance().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && SwimmingCostumeStand.getInstance().isUnlocked()) {
            isAllEffectOver = !SwimmingCostumeStand.getInstance().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && MocktailCounter.getInstance().isUnlocked()) {
            isAllEffectOver = !MocktailCounter.getInstance().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && Kitchen.getInstance().getSandwichStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getSandwichStand().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getGreenSaladStand().isPlayStockFilledEffect();
        }

        if (isAllEffectOver && getUpgradeMenuState() == 1) {

            // sleepCounter is static and reset by setGameStock, so each play waits the full 10
            // frames.
            if (++sleepCounter >= 10) {

                ResortTycoonCanvas.isPlaySplash = false;
                ResortTycoonCanvas.isPlaybg = true;
                ResortTycoonCanvas.isPlaySpecificBg = false;
                ResortTycoonCanvas.bgSoundIndex = -1;
                Log.v("Sound ", "Preview class");
                sleepCounter = 0;
                resetHOmePage();
                // Without the in-game resources loaded, energy is not spent here and only the
                // canvas moves on, to 14.
                if (ResortTycoonCanvas.isIngameResourcesLoaded) {
                    Map.getInstance().reduceEnergyCount();
                    if (!(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1)) {
                        getInstance().unload();
                        NewUpgradeParentMenu.getInstance().unload();
                    }
                    SoundManager.getInstance().stopBgSound();
                    ResortTycoonCanvas.getInstance().setCanvasState(15);
                    ResortTycoonEngine.setEngineState(1);

                } else {
                    SoundManager.getInstance().stopBgSound();
                    ResortTycoonCanvas.getInstance().setCanvasState(14);
                }
            }
        }
    }

    /**
     * As in checkIsEffectComplete, every later check is guarded by isAllEffectOver, so any
     * unlocked stand still playing its upgrade effect keeps the result false. The decoratives'
     * effect list must also be empty. This only ever sets canShowNextHelp to true and never clears
     * it.
     */
    private void checkIsUnlockEffectComplete() {

        // Starts true, and any unlocked stand still playing its upgrade effect makes it false.
        boolean isAllEffectOver = true;

        if (MagzineStand.getInstance().isUnlocked() && MagzineStand.getInstance().isUpgradeEffectPlay()) {
            isAllEffectOver = false;
        }

        if (isAllEffectOver && ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            isAllEffectOver = !ColdDrinkORSoftieStand.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && SwimmingCostumeStand.getInstance().isUnlocked()) {
            isAllEffectOver = !SwimmingCostumeStand.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && MocktailCounter.getInstance().isUnlocked()) {
            isAllEffectOver = !MocktailCounter.getInstance().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && Kitchen.getInstance().getSandwichStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getSandwichStand().isUpgradeEffectPlay();
        }

        if (isAllEffectOver && Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
            isAllEffectOver = !Kitchen.getInstance().getGreenSaladStand().isUpgradeEffectPlay();
        }
        
        // The decoratives' effect list must also be empty before the tutorial can move on.
        if (isAllEffectOver) {
            isAllEffectOver = HotelDecoratives.getInstance().geteffectVector()
                    .isEmpty();
        }

        if (isAllEffectOver && getUpgradeMenuState() == 1) {
            canShowNextHelp = true;
        }
    }

    /**
     * Clears every stand's not-full mark, stops the truck and turns off the cottage fade, undoing
     * setBuyStockState.
     */
    public void resetHOmePage() {
        MagzineStand.getInstance().setStockNotFulled(false);
        ColdDrinkORSoftieStand.getInstance().setStockNotFulled(false);
        SwimmingCostumeStand.getInstance().setStockNotFulled(false);
        MocktailCounter.getInstance().setStockNotFulled(false);
        Kitchen.getInstance().getSandwichStand().setStockNotFulled(false);
        Kitchen.getInstance().getGreenSaladStand().setStockNotFulled(false);
        setStartEffect(false);
        CottageManager.setSetAlpha(false);
    }

    /**
     * Fills every unlocked stand to capacity through fillStock and plays sound 13. It also sets
     * isSetGameEfect and resets sleepCounter, so update starts checking whether the fill effects
     * have ended.
     */
    public void setGameStock() {
        isSetGameEfect = true;
        sleepCounter = 0;
        if (MagzineStand.getInstance().isUnlocked()) {

            fillStock(MagzineStand.getInstance(),
                    MagzineStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {

            fillStock(ColdDrinkORSoftieStand.getInstance(),
                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (SwimmingCostumeStand.getInstance().isUnlocked()) {

            fillStock(SwimmingCostumeStand.getInstance(),
                    SwimmingCostumeStand.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (MocktailCounter.getInstance().isUnlocked()) {

            fillStock(MocktailCounter.getInstance(),
                    MocktailCounter.getInstance().getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo()]);

        }
        if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {

            fillStock(Kitchen.getInstance().getSandwichStand(),
                    Kitchen.getInstance().getSandwichStand()
                            .getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand()
                            .getUnitUpgradeNo()]);

        }
        if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {

            fillStock(Kitchen.getInstance().getGreenSaladStand(),
                    Kitchen.getInstance().getGreenSaladStand()
                            .getCurrentStockCount(),
                    LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand()
                            .getUnitUpgradeNo()]);

        }

        SoundManager.getInstance().playSound(13);
    }

    /**
     * Raises the stand's stock one unit at a time up to capacity. For a normal level, each unit
     * costs its buying price from income. A bonus level stocks for free. For example, stock 3 of 5
     * at price 20 costs 40. Stock already at or above capacity adds nothing and plays no effect.
     */
    private void fillStock(StandParent unit, int currentStockCount, int maxStockCount) {
        if (currentStockCount < maxStockCount) {
            unit.setStockFilledEffect();
        }
        for (int i = currentStockCount; i < maxStockCount; i++) {
            // For normal levels, the previous stock count is set to −1 before each added unit.
            if (!StockFiller.getInstance().isBonusLevel()) {
                unit.setPreviousCurrentStockCount(-1);
            }
            unit.setCurrentStockCount(unit.getCurrentStockCount() + 1);
            if (!StockFiller.getInstance().isBonusLevel()) {
                ShopSerialize.setTOTAL_INCOME(ShopSerialize.getTOTAL_INCOME() - (unit.getBuyingPrice()));
            }

            unit.getCurrentStockCount();

        }
    }

    public boolean isGlowProfitButton() {
        return isGlowProfitButton;
    }

    /**
     * Turning the glow on or off also restarts the badge pulse at 150, shrinking first.
     */
    public void setGlowProfitButton(boolean isGlowProfitButton) {
        this.isGlowProfitButton = isGlowProfitButton;
        isIncrewaseCounter = false;
        SscaleCounter = 150;
    }

    /**
     * Adds the cost of filling each stand to capacity into totalAmount, then updates canPlayLevel.
     * With unitId −1, only unlocked stands count, at their current level. A named unit also counts
     * when locked, at its current capacity, and when unlocked uses the next upgrade's capacity,
     * which previews a purchase. The whole calculation is skipped when the canvas's previous state
     * is 8.
     */
    public void getTotalPrice(int unitId, boolean reset) {

        if (ResortTycoonCanvas.getPreviousState() == 8) {
            return;
        }
        // The sum starts from zero on every call, so it always reflects the current stock.
        totalAmount = 0;
        totalmaxCount = 0;

        if (MagzineStand.getInstance().isUnlocked() || unitId == 3) {
            // For example, unitId 3 with the magazine stand unlocked at upgrade 1 uses
            // maxTaskPerUnit[r][3][2].
            if (unitId != -1 && unitId == 3) {
                if (!MagzineStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (MagzineStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][3][MagzineStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][3][MagzineStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(MagzineStand.getInstance(),
                    MagzineStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (Kitchen.getInstance().getSandwichStand().isUnlocked() || unitId == 0) {
            if (unitId != -1 && unitId == 0) {
                if (!Kitchen.getInstance().getSandwichStand().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand()
                            .getUnitUpgradeNo()];
                } else if (Kitchen.getInstance().getSandwichStand().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][0][Kitchen
                            .getInstance().getSandwichStand().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][0][Kitchen
                        .getInstance().getSandwichStand()
                        .getUnitUpgradeNo()];
            }

            setTotalAmount(Kitchen.getInstance().getSandwichStand(),
                    Kitchen.getInstance().getSandwichStand()
                            .getCurrentStockCount(),
                    totalmaxCount);
        }

        if (Kitchen.getInstance().getGreenSaladStand().isUnlocked() || unitId == 1) {

            if (unitId != -1 && unitId == 1) {
                if (!Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand()
                            .getUnitUpgradeNo()];
                } else if (Kitchen.getInstance().getGreenSaladStand().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 1) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][1][Kitchen
                            .getInstance().getGreenSaladStand().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][1][Kitchen
                        .getInstance().getGreenSaladStand()
                        .getUnitUpgradeNo()];
            }

            setTotalAmount(Kitchen.getInstance().getGreenSaladStand(),
                    Kitchen.getInstance().getGreenSaladStand()
                            .getCurrentStockCount(),
                    totalmaxCount);
        }

        if (ColdDrinkORSoftieStand.getInstance().isUnlocked() || unitId == 2) {
            if (unitId != -1 && unitId == 2) {
                if (!ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][2][ColdDrinkORSoftieStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][2][ColdDrinkORSoftieStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(ColdDrinkORSoftieStand.getInstance(),
                    ColdDrinkORSoftieStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (SwimmingCostumeStand.getInstance().isUnlocked() || unitId == 4) {
            if (unitId != -1 && unitId == 4) {
                if (!SwimmingCostumeStand.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo()];
                } else if (SwimmingCostumeStand.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][4][SwimmingCostumeStand
                            .getInstance().getUnitUpgradeNo() + 1];
                }
            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][4][SwimmingCostumeStand
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(SwimmingCostumeStand.getInstance(),
                    SwimmingCostumeStand.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        if (MocktailCounter.getInstance().isUnlocked() || unitId == 5) {
            if (unitId != -1 && unitId == 5) {
                if (!MocktailCounter.getInstance().isUnlocked()) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo()];
                } else if (MocktailCounter.getInstance().getUnitUpgradeNo() < LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
                    totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                            .getRestaurantID()][5][MocktailCounter
                            .getInstance().getUnitUpgradeNo() + 1];
                }

            } else {
                totalmaxCount = LevelCreator.maxTaskPerUnit[ResortTycoonCanvas
                        .getRestaurantID()][5][MocktailCounter
                        .getInstance().getUnitUpgradeNo()];
            }

            setTotalAmount(MocktailCounter.getInstance(),
                    MocktailCounter.getInstance().getCurrentStockCount(),
                    totalmaxCount);
        }

        // reset is passed on as the income top-up flag for checkGamePlayState.
        checkGamePlayState(reset);
    }

    /**
     * Adds the buying price once for each missing unit. For example, stock 2, capacity 6 and price
     * 15 add 60.
     */
    private void setTotalAmount(StandParent unit, int currentStockCount,
                                int maxStockCount) {

        for (int i = currentStockCount; i < maxStockCount; i++) {
            totalAmount += unit.getBuyingPrice();
        }
    }

    /**
     * Returns the cost from the last getTotalPrice call, or the value setState reset to 0.
     */
    public static float getTotalStockAmount() {
        return totalAmount;
    }

    /**
     * Returns home directly, bypassing setState's side effects, and restarts the reward delay.
     */
    public void resetPrivousState() {
        effectPlayCounter = 0;
        currentState = 1;
    }

    /**
     * Starts the bonus timer strip sliding off the bonus button from offset 0.
     */
    public void setBonusLevelActivate() {
        _isBonusTimeUPdate = true;
        timerUPdateCount = 0;
    }

    /**
     * Starts the avatar timer strip sliding off and turns the alert badge on.
     */
    public void setAvtarLevelActivate() {
        _isFunAvatarTimeUPdate = true;
        avtarUPdateCount = 0;
        isShownAlertForFunAvtar = true;
    }

    public boolean isQuestPresent() {
        return isQuestPresent;
    }

    /**
     * Starts the quest alert effect only if it is not already running, so repeated calls don't
     * restart it.
     */
    public void setQuestPresent(boolean isQuestPresent) {
        this.isQuestPresent = isQuestPresent;
        if (!isPlayQuestEffect) {
            isPlayQuestEffect = true;
            if (introduceBonusButton != null) {
                introduceBonusButton.reset();
            }
            isSoundPlay = false;
        }
    }

    public boolean isFromQuest_State() {
        return isFromQuest_State;
    }

    public void setFromQuest_State(boolean isFromQuest_State) {
        this.isFromQuest_State = isFromQuest_State;
    }

    /**
     * Handles the device back key. During help or the truck delivery it does nothing and returns
     * true. Otherwise it calls the current state's back handler and returns true. State 8 goes
     * home and returns false, and states 0, 6 and 7 return false without acting.
     */
    public boolean isBackButtonPressd() {
        if (!isShowHelp && !isStartEffect()) {

            switch (currentState) {
                case 1:
                    backToMainMenu();
                    break;
                case 5:
                    QuestSystemClass.getInstance()
                            .isBackButtonPresed();
                    break;
                case 3:
                    StockFiller.getInstance().isBackButtonPressed();
                    break;

                case 4: {
                    NotEnoughCoinClass.getInstance().isBackButtonPressd();
                    break;
                }
                case 2:
                    UpgradeInfoPopup.getInstance().isBackButtonPressed();
                    break;
                case 8:
                    setState(1);
                    SoundManager.getInstance().playSound(3);
                    return false;

                default:
                    return false;
            }

            return true;
        }
        return true;
    }

    /**
     * If the current restaurant's units have not been introduced, it resets the introduction panel
     * for this restaurant, recalculates the cost and enters state 7. Otherwise it enters home.
     */
    private void checkIsAllUnitIntroduce() {
        if (!isIsAllUnitIntroduce[ResortTycoonCanvas.getRestaurantID()]) {
            ShowOpenedUnitInformation.getInstance().reset(ResortTycoonCanvas.getRestaurantID());
            getTotalPrice(-1, false);
            setState(7);
        } else {
            setState(1);
        }
    }

    /**
     * Updates one restaurant's flag and stores the same array under keyName. It does not update
     * allIntroducationDone.
     */
    public void setAllOpendedUnitIntroduced(int restaurantId, boolean introduced) {
        isIsAllUnitIntroduce[restaurantId] = introduced;
        GlobalStorage.getInstance().addValue(keyName, isIsAllUnitIntroduce);
    }

    public boolean isPlayUpgradeEffect() {
        return playUpgradeEffect;
    }

    /**
     * Switching the effect on replaces the trolley image with module 1 at 150%, mirrored. It then
     * starts a circle effect at the bitmap's centre and a sparkle at a random point inside it.
     * trolleyBitmp must already exist, because the old one is recycled first.
     */
    public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
        this.playUpgradeEffect = playUpgradeEffect;
        if (playUpgradeEffect) {
            trolleyEffectCtr = 0;
            trolleyBitmp.recycle();
            trolleyBitmp = null;
            // enlarged, mirrored trolley image
            trolleyBitmp = flip(GraphicsUtil.getResizedBitmap(trollyTantra.getModuleImage(1),
                    trollyTantra.getModuleImage(1).getHeight() * 150 / 100,
                    trollyTantra.getModuleImage(1).getWidth() * 150 / 100), Direction.HORIZONTAL);
            circulerEffectForTrolleyUpg = new CircularEffect();
            // The circle's reach is one bitmap width. It is centred on the trolley's position when
            // this call runs.
            circulerEffectForTrolleyUpg.setMaxDistance(trolleyBitmp.getWidth());
            circulerEffectForTrolleyUpg.init(Trolley.getInstance().getTrollyX() + (trolleyBitmp.getWidth() >> 1),
                    Trolley.getInstance().getTrollyY() + (trolleyBitmp.getHeight() >> 1), 40, null, 13, false,
                    Constants.POP_UP_PADDING, false);
            randomX = Util.getRandomNumber(Trolley.getInstance().getTrollyX(),
                    Trolley.getInstance().getTrollyX() + trolleyBitmp.getWidth());
            randomY = Util.getRandomNumber(Trolley.getInstance().getTrollyY(),
                    Trolley.getInstance().getTrollyY() + trolleyBitmp.getHeight());
            trolleyUpgradeEffect.reset();
        }
    }
}
