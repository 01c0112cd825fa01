package com.garlevel.resorttycoon;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.view.LoadingEffect;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.util.GameActivity;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;

import java.util.Vector;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.util.Log;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.NewUpgradeParentMenu;
import com.garlevel.resorttycoon.menus.RateUs;
import com.garlevel.resorttycoon.menus.customisedMenu.GemsRewardCustomCtrlClass;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameThread;
import com.garlevel.util.GlobalStorage;
import android.graphics.Canvas;
import com.garlevel.algoritham.YPositionar;
import com.garlevel.fontstyle.FontStyleGenerator;
import com.garlevel.resorttycoon.powerups.PowerUps;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.DecorativeObjetcs;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.util.Resources;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.resorttycoon.view.FeedBackEffect;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.CustomerLuggage;
import com.garlevel.algoritham.InsertionSort;
import com.garlevel.resorttycoon.view.effect.BlastEffectsType;
import com.garlevel.resorttycoon.view.effect.CollideEffectCircle;
import com.garlevel.resorttycoon.view.effect.CollideEffectSimpleDots;
import com.garlevel.resorttycoon.menus.QuestSystemClass;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.menus.NotEnoughCoinClass;
import com.garlevel.resorttycoon.view.stands.GreenSaladStand;
import com.garlevel.resorttycoon.view.stands.SandwichStand;

/**
 * Only one instance is ever made, lazily, by getInstance behind the private constructor, but most
 * day state is held in static fields that other classes read and write directly. Implementing
 * CustomerAngryListener lets the engine clear an angry customer's item from every container that
 * may hold it.
 */
public class ResortTycoonEngine implements CustomerAngryListener {

	private ResortTycoonEngine() {
	}

	public final static int TOTAL_DAY_AVARGE = 5;
	public final static int TOTAL_REVENUE_DAY = 7;

	/**
	 * Six red-tinted lighting filters built in load step 1, one per tint level, with red fixed at
	 * 255 and green and blue at 150 + i * Constants.RGB_UPGRADECOUNTER for i from 0 to 5. Both
	 * unload paths set each entry to null and then drop this array, so load step 1 must run again
	 * before the filters are used.
	 */
	public static ColorFilter[] colorFilterWithRedAlphaTint;

	public final static int TIMER_ALERT_TIME = 10;
	public static int _width;
	public static int _height;
	public static int _x;
	public static int _y;
	
	public static int _width3;
	public static int _height3;
	public static int _x3;
	public static int _y3;
	public static int _width1;
	public static int _height1;
	public static int _x1;
	public static int _y1;

	/**
	 * Left edge of the pause button. Reset step 0 sets it to half of Constants.PADDING, and
	 * paintButton, isHandle and pointerRelease all build the same button rectangle from it and the
	 * pause image size, so changing it moves the drawn button and its hit box together.
	 */
	private static int pause_X = 0;
	/**
	 * Set by hideNotify after it saves a finished day from the day-complete screen, so the 5-gem
	 * bonuses and the save happen only once; reset step 5 clears it for the next day and
	 * setSaveDay lets other code set it.
	 */
	private static boolean saveDay = false;
	/**
	 * Marks a bonus day: reset gives the clock a flat 90 seconds of frames, checkGameWinCondition
	 * doubles the gems and skips writing stand stock back, the pause quit restores saved stock,
	 * and the day ends on time only. Both unload paths clear it.
	 */
	private static boolean bonusLevelStart = false;
	/**
	 * Latched true by update when the clock reaches zero or, on normal days, when the customer
	 * quota is met; checkGameWinCondition does nothing until it is set. Reset step 5 clears it,
	 * and setDayOver lets other code change it.
	 */
	private static boolean isDayOver = false;
	private static int totalStarPerlevel = 0;

	public static Paint paintObject = new Paint();
	/**
	 * Six grey lighting filters built in load step 1, channel value 150 + i *
	 * Constants.RGB_UPGRADECOUNTER for all three colours; their entries are nulled on unload while
	 * the array itself stays allocated.
	 */
	public static ColorFilter[] colorFilterWithGreyAlphaTint;
	/**
	 * Touch feedback flags set by isHandle on each press during play. While one is set,
	 * paintElemets draws a green (right) or red (wrong) circle at the press point, and update
	 * clears both once touchCounter reaches 5 with the finger lifted; setEngineState also clears
	 * them on every state change.
	 */
	private static boolean isRightTouch = false;
	private static boolean isWrongTouch = false;

	/**
	 * Circle radius for each feedback frame, read with the same touchCounter index as the alpha
	 * table touchFeedback: the circle grows from 10 to 70, holds at 70 and shrinks back, and it
	 * stops at index 3 (radius 70) while the finger stays down.
	 */
	public static int[] touchFeedbackRadius = { 10, 30, 70, 70, 30, 10 };
	public static Paint greyPaintForGlow = new Paint();
	public static Paint yellowPaintForGlow = new Paint();

	// currency check results
	public static final int COIN_CURRENCY_NOT_AVILABLE_TO_START_DAY = 0,
			CURRENCY_AVILABLE = -1, GEMS_NOT_ENOUGH = 1,
			COINS_NOT_ENOUGH = 2, REWARDED_GEMS = 5;
	/**
	 * Engine state before the latest setEngineState call. It is how a refused switch to help state
	 * 5 (day 1 of restaurants other than 0 and 1) falls back to the state the engine was in.
	 */
	private static int enginePreviousState;

	private static ResortTycoonEngine engine;
	/**
	 * Copy of HotelMath's total task count for the day, stored in reset step 18 next to
	 * totalTaskInADay.
	 */
	private static int totalTaskApPerDey;
	/**
	 * Tasks allowed per customer, read back in reset step 18 only for the clock cut when cottages
	 * divide by 3 and customers divide evenly among them.
	 */
	private static int totalTaskApPerCustomer;

	/**
	 * Day length in whole seconds as text, filled in reset step 19 right after the clock is final;
	 * reset step 0 empties it.
	 */
	public static String todaysTime;
	/**
	 * Day number of the current restaurant, saved to GlobalStorage under RT_currentLevel when a
	 * day starts (reset step 20) and restored by loadRMs.
	 */
	private static int currentLevel;
	/**
	 * -1 means no day is loaded. Besides setEngineState, the pause quit button writes this field
	 * directly, and unLoadResoureces returns it to -1 through setEngineState at its last step.
	 */
	private static int engineState = -1;

	public static Lobby lobby = new Lobby();
	/**
	 * Remaining day time in frames; whole seconds are totalfps / GameThread.FPS. Reset step 18
	 * computes it, update lowers it by one per frame in play, and getCurrentTime turns it into
	 * mm:ss strings.
	 */
	public static int totalfps = 0;
	/**
	 * Per-day counters for other classes; reset steps 0, 1 and 5 set the tariff count, item profit
	 * and sold count back to 0, and step 10 zeroes satisfaction and patience.
	 */
	private static int tariffPaidCustomer = 0;
	private static float earnedProfitFromItem = 0.0F;
	private static float totalItemSoldCount = 0.0F;
	public static int totalSatisfaction = 0;
	public static int totalPatinenceTime = 0;
	public static boolean showFPS = false;
	/**
	 * When true, day-1 taps in restaurant 0 that nothing else claimed reach handlePointerRelease
	 * even with no help on screen; set through setNotHandlePointerRelease.
	 */
	static boolean isHandlePOinterRelease = false;

	public static int getEngineState() {
		return engineState;
	}
	// On a state change, stop or switch sounds and prepare the new state's screen
	public static void setEngineState(int engineState) {
		// Feedback circles from the previous state never carry over into the new one.
		isRightTouch = false;
		isWrongTouch  = false;
		// Stored before the new value is applied, so the day-1 help redirect below can fall back
		// to it.
		setEnginePreviousState(ResortTycoonEngine.engineState);

		// Day complete (4) stops the background track, plays a sound and rebuilds the result
		// container before the state field changes, so the first frame in state 4 paints fresh
		// content. The sound restart timer is zeroed just below.
		if(engineState == 4){
			SoundManager.getInstance().stopBgSound();
			SoundManager.getInstance().playSound(2);
			DayCompleteClass.getInstance().reinitContainer();
		}
		// Help state 5 is refused on day 1 of every restaurant except 0 and 1: the field is
		// written, then put back. Example: restaurant 2, day 1, engine in 0, call with 5 →
		// engineState becomes 5 and is then restored to 0, and the branches below run for state 0.
		ResortTycoonEngine.engineState = engineState;
		if(engineState == 5 && ResortTycoonCanvas.getRestaurantID() != 0
				&& ResortTycoonCanvas.getRestaurantID() != 1 
				&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
			ResortTycoonEngine.engineState = enginePreviousState;
		}

		if(ResortTycoonEngine.engineState == 4){
			// Restarts the frame count that update uses to call ResortTycoonCanvas.handleSound 30
			// frames into the day-complete screen when no background sound is playing.
			playSplashCounter = 0;
		}else if (ResortTycoonEngine.engineState == 2) {
			// pause: hide the washing machine notify.
			if (WashingMachine.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID() == 1) {
				WashingMachine.getInstance().hideNotify();
			}
			// Pause menu labels are reloaded from LocalizedText each time the menu opens. Control
			// 5 shows text 47 while sound is off and 46 while it is on, the same pairing the sound
			// button handler in loadPauseContainer uses after toggling.
			if (SoundManager.getInstance().isSoundOff()) {
				((TextControl) Util.findControl(getInstance().pauseContainer, 5))
				.setText(LocalizedText.getGameLaguageText(47));
			} else {
				((TextControl) Util.findControl(getInstance().pauseContainer, 5))
				.setText(LocalizedText.getGameLaguageText(46));
			}
			
			((TextControl) Util.findControl(getInstance().pauseContainer, 4))
			.setText(LocalizedText.getGameLaguageText(48));
			
			((TextControl) Util.findControl(getInstance().pauseContainer, 6))
			.setText(LocalizedText.getGameLaguageText(49));
			
			((TextControl) Util.findControl(getInstance().pauseContainer, 2))
			.setText(LocalizedText.getGameLaguageText(50));
			((TextControl) Util.findControl(getInstance().pauseContainer, 2)).setPallate(15);
			((TextControl) Util.findControl(getInstance().pauseContainer, 2)).getRelativeLocation().setAdditionalPaddingY(Constants.PADDING << 1);
			
			((TextControl) Util.findControl(getInstance().pauseContainer, 5)).setPallate(0);
			((TextControl) Util.findControl(getInstance().pauseContainer, 4)).setPallate(0);
			((TextControl) Util.findControl(getInstance().pauseContainer, 6)).setPallate(0);
			
			// Every child in the sound button's parent container is set unselected, so the menu
			// reopens with no button shown as chosen.
			Container c= ((TextControl) Util.findControl(getInstance().pauseContainer, 5)).getParent();
			for(int i = 0; i< c.getSize(); i++){
				c.getChild(i).setSelected(false);
			}
			// Layout is recomputed after the texts, colours and extra padding change, so control
			// sizes follow the new labels.
			Util.reallignContainer(getInstance().pauseContainer);
			SoundManager.getInstance().stopBgSound();
		} else if(ResortTycoonEngine.engineState == 1)
		{
			// Loading state 1 restarts the loading animation and rewinds ingameCounter, so update
			// runs reset from its first step on the following frames.
			LoadingEffect.getInstance().init();
			ingameCounter = 0;
		}
		
		if(ResortTycoonEngine.engineState == 0
				|| ResortTycoonEngine.engineState == 5)
		{
			// Of the two states tested above, only play (0) acts: the intro and help menu is
			// reinitialised each time play is entered, including when resuming from pause or help.
			if(ResortTycoonEngine.engineState == 0)
			{	
				HotelIntroductionMenu.getInstance().reinit();
			}
			
		}
		
		if(ResortTycoonEngine.engineState != 4){
			ResortTycoonEngine.getInstance().playSound();
		}
		
		if(ResortTycoonEngine.engineState == -1)
		{
			// State -1 (nothing loaded) rewinds both step counters, so the next load and reset
			// start from step 0.
			gameloadCounter = 0;
			ingameCounter = 0;
		}
	}

	/**
	 * Current font size of the award text. setShowAwsomeText starts it at Constants.PADDING; paint
	 * grows it by PADDING per frame up to font style 33's size, holds it for Constants.IDLE_TIME
	 * frames, then shrinks it by PADDING until it reaches 0 and the text is hidden.
	 */
	private static int SIZE = 10;
	/**
	 * Step index shared by load and unLoadResoureces. load advances it from 0 to 20 and stays on
	 * 20, calling reset every frame, until reset's last step zeroes it; unLoadResoureces advances
	 * it from 0 to 20 and zeroes it at 20.
	 */
	private static int gameloadCounter = 0;
	/**
	 * Step index for reset, 0 to 20. The loading screen is painted with it as progress in state 1,
	 * and step 20 repeats until the canvas state allows play to start.
	 */
	private static int ingameCounter = 0;	

	private int totalTariff = 0;
	private float todaysProfit = 0f;
	private int todaysEarnedGems = 0;

	public static int totalTas = 0;

	/**
	 * Per-item reject counters; reset step 9 sets all six to 0, and other classes read and change
	 * them through the getters and setters below.
	 */
	private int sandwichRejectCount = 0;
	private int saladRejectCount = 0;
	private int coldDrinkRejectCount = 0;
	private int drinkRejectCount = 0;
	private int costumeRejectCount = 0;
	private int magzineRejectCount = 0;
	/**
	 * Pause menu bitmaps, set once in load step 11 and stored in image slots 0 to 2 before the
	 * pause menu file is parsed in step 12. They are static and only built while null, so later
	 * days reuse them.
	 */
	private static Bitmap pauseCardImg = null;
	private static Bitmap pauseBUttonImg = null;
	private static Bitmap pausePressedBUttonImg = null;

	/**
	 * VIP car position, copied from the LineWalker each frame while the car drives in or back out,
	 * and used by paintElemets to place the car and its tag.
	 */
	private int carX;
	private int carY;
	/**
	 * Claim flag shared by the release handlers: a routing pass clears it, and the first handler
	 * that uses the tap sets it, which makes the later else-if branches and fallbacks skip their
	 * checks.
	 */
	boolean isHandled;
	private ScrollableContainer pauseContainer;
	/**
	 * Where the last press landed. It is the centre of the feedback circle and the reference point
	 * isfromPointerDragged compares the release against to tell a tap from a drag.
	 */
	private int pointerPressX;
	private int pointerPressY;
	/**
	 * True while the VIP car drives back out after setVipCustomerEnter(false); update clears it
	 * when that line finishes, and the car stops being drawn.
	 */
	private boolean removeCar;
	/**
	 * Frame index 0 to 5 into touchFeedback and touchFeedbackRadius. update advances it to 3
	 * regardless of the finger, then only with the finger up, and resets it with both touch flags
	 * at 5; isHandle sets it to 0 on each new press.
	 */
	private int touchCounter;
	/**
	 * Draw list rebuilt from scratch by refreshLayering, each element placed in sorted position by
	 * InsertionSort, and painted front to back in list order by paintElemets; anything not added
	 * there is not drawn by that loop.
	 */
	private Vector paintedElement = new Vector<>();
	/**
	 * FeedBackEffect objects added and removed through addEffect and removeEffect; update advances
	 * each one in states 0 and 5, and reset step 16 empties the list.
	 */
	private Vector effectVect = new Vector<>();
	private GTantra smily = new GTantra();
	/**
	 * Effect loaded from /win.effect in load step 3. If that load throws, the error is printed and
	 * the field keeps its current value; both unload paths set it to null, so getwinEffect returns
	 * null until the next load.
	 */
	private EffectGroup winPowerups = new EffectGroup();
	/**
	 * Alpha per feedback frame, read with the same index as touchFeedbackRadius: the circle fades
	 * in to 150 and back out to 50.
	 */
	private int[] touchFeedback = { 50, 100, 150, 150, 100, 50 };
	private boolean objectiveComplete = false;
	private boolean isVipCustomerEnter = false;
	/**
	 * Path walker for the VIP car. setVipCustomerEnter initialises its start and end points, and
	 * update moves it 2 * PADDING per frame until isOver.
	 */
	private LineWalker line = new LineWalker();
	/**
	 * Set when a release lands on the pause button. While set, pointerPress and pointerRelease
	 * return at once, and paintButton counts frames and then switches to state 2 and clears it.
	 */
	private boolean isPausePointerPressed = false;
	private boolean isShowAwsomeText = false;
	private boolean isZoomIn = false;
	private int awasomeTextCounter = 0;
	int totalTaskInADay = 0;
	/**
	 * Two-digit minute and second strings filled by getCurrentTime and read through getMin and
	 * getSec.
	 */
	String _min = "";
	String _sec = "";
	/**
	 * Set from outside through setIsBoosterEffectPlayed. On DAY_FIVE, update shows help 64 once
	 * this is true and help 63 has already been shown.
	 */
	private boolean isBoosterEffectPlayed = false;
	boolean isPointerpressed = false;
	/**
	 * Running sum of pacing scores and the number of samples behind calculateLevelRating's
	 * average; reset step 9 seeds them at 100 and 1.
	 */
	private int levelRating = 100;
	private int totalTime = 1;
	/**
	 * Makes the first calculateLevelRating call of a day replace the seeded sum instead of adding
	 * to it; reset step 1 sets it back to true.
	 */
	private boolean isFirstTime = true;
	boolean isHandle = false;
	/**
	 * Guards saveAndUpdateDay so a day is saved once; reset step 1 clears it for the next day.
	 */
	private boolean isSaveState = false;
	/**
	 * Table index picked by getUnitUPgradeNO from the unit's type before the upgrade array is
	 * read.
	 */
	private int ITEM_ID = 0;
	/**
	 * Frames the VIP car has spent parked at the end of its entry line; isCarEnter needs more than
	 * 10, and setVipCustomerEnter(true) zeroes it.
	 */
	private int carEnterCount = 0;

	/** Loads the pause menu and handles its continue (4), sound (5) and quit (6) buttons. */
	private void loadPauseContainer() {
		// Font slot 0 and image slots 0 to 2 are filled before the menu file is parsed, so the
		// pause bitmaps from load step 11 must already exist; load calls this method from step 12,
		// right after step 11.
		ResourceManager.getInstance().setFontResource(0,Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, pauseCardImg);
		ResourceManager.getInstance().setImageResource(1, pauseBUttonImg);
		ResourceManager.getInstance().setImageResource(2, pausePressedBUttonImg);
		 
		try {
			// The menu is parsed with a base size of 320x240 and the real screen size, then given
			// a listener that reacts to the three buttons by control id.
			pauseContainer = Util.loadContainer(
					GTantra.getFileByteData("/pause.menuex",	ResortTycoonActivity.getInstance()),
					320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			pauseContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
 					// Only event id 4 is acted on; the id of the control that sent it selects the
 					// button.
 					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						// Resume: marks the button's pressed image, turns ads off, returns to play
						// through setEngineState(0), restores sound handling, and shows the
						// washing machine notify that setEngineState hid when pausing in
						// restaurant 1.
						case 4:
							Util.findControl(pauseContainer, 4).setSetBGSElImag(true);
							GameActivity.disableAdvertise();
							ResortTycoonCanvas.isHideNotifyCallled = false;
							SoundManager.getInstance().playSound(3);
							setEngineState(0);
							ResortTycoonCanvas.handleSound();
							// resume: show the washing machine notify again.
							if (WashingMachine.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID() == 1) {
								WashingMachine.getInstance().showNotify();
							}
							break;
						case 5:
							// Toggles the sound switch and relabels the button so it matches
							// setEngineState's pairing: 46 while sound is on, 47 while off.
							Util.findControl(pauseContainer, 5).setSetBGSElImag(true);
							SoundManager.getInstance().playSound(3);
							if (SoundManager.getInstance().isSoundOff()) {
								SoundManager.getInstance().soundSwitchToggle();
								((TextControl) Util.findControl(pauseContainer, 5)).setText(LocalizedText.getGameLaguageText(46));
							} else {
								SoundManager.getInstance().soundSwitchToggle();
								((TextControl) Util.findControl(pauseContainer, 5)).setText(LocalizedText.getGameLaguageText(47));
							}
							break;
						case 6:

							// Quit to menu. The engine state is assigned directly rather than
							// through setEngineState, so none of that method's sound, menu or
							// counter side effects run here.
							ResortTycoonCanvas.getInstance().setFromInGame(true);
							
							engineState = -1;
							Util.findControl(pauseContainer, 6).setSetBGSElImag(true);
							// Logs the quit with the user id, launch count, current day, session
							// days and physical day from the analytics data holder.
							Analytics.logEventWithData("Pause-Quit Pressed",
									new String[] { "user id", "launch count", "game day", "Session Days", "Physical day" },
									new String[] { FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
											""+ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays(), "" + FlurryAnalyticsData.getInstance().getPhysicalDay() });
							//both banner and interstitial ad be disable
							GameActivity.disableAdvertise();
							ResortTycoonCanvas.isHideNotifyCallled = false;
							
							// give the stock back to the stands before quitting
							if(ResortTycoonEngine.isBonusLevelStart()){
								// On a bonus day each stand's stock is set back to the
								// restaurant's saved values rather than counted back from the
								// trolley: index 0 sandwich, 1 salad, 2 cold drink, 3 magazine, 4
								// costume, 5 mocktail, 6 newspaper, the same mapping
								// checkGameWinCondition stores at the end of a normal day.
								MagzineStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[3]);
								NewsPaperStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[6]);
								ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[2]);
								SwimmingCostumeStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[4]);
								Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1]);
								Kitchen.getInstance().getSandwichStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0]);
								MocktailCounter.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[5]);
							}else if (!Trolley.getInstance().isTrolleyEmpty()) {
								
								// Otherwise each item still on the trolley adds one unit back to
								// its stand: type 10 magazine, 4 cold drink, 13 mocktail, 8
								// sandwich, 6 salad, 12 costume. Any other item type, such as
								// luggage or laundry, adds nothing.
								for (int i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
									TrollyItems trollyItems = (TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i);

									if (trollyItems.getItemType() == 10) {                    
										MagzineStand.getInstance().setCurrentStockCount(MagzineStand.getInstance().getCurrentStockCount() + 1);
									}else if(trollyItems.getItemType() == 4) {
										ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ColdDrinkORSoftieStand.getInstance().getCurrentStockCount() + 1);									
									}else if(trollyItems.getItemType() == 13){
										MocktailCounter.getInstance().setCurrentStockCount(MocktailCounter.getInstance().getCurrentStockCount() + 1);
									}else if(trollyItems.getItemType() == 8){
										Kitchen.getInstance().getSandwichStand().setCurrentStockCount(Kitchen.getInstance().getSandwichStand().getCurrentStockCount() + 1);
									}else if(trollyItems.getItemType() == 6){
										Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount() + 1);
									}else if(trollyItems.getItemType() == 12){
										SwimmingCostumeStand.getInstance().setCurrentStockCount(SwimmingCostumeStand.getInstance().getCurrentStockCount() + 1);
									}
								}
							}
							
							// The trolley is emptied only after its items were counted back, so
							// the two steps cannot be swapped.
							Trolley.getInstance().removeAllElements();
							SoundManager.getInstance().playSound(3);
							

							// Day 1 of restaurant 0 leaves for canvas state 7 and everything else
							// for state 5; on both paths a temporarily chosen fun avatar is
							// cleared and the hero's default sprite reloaded.
							if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas.getRestaurantID()== 0){					
								ResortTycoonCanvas.getInstance().setCanvasState(7);
								if(ResortTycoonCanvas.getSelectedFunAvtar() != -1){
									ResortTycoonCanvas.setSelectedFunAvtar(-1);
									Hero.getInstance().loadHeroTantra();
								}
							}else{
								ResortTycoonCanvas.getInstance().setCanvasState(5);
								if(ResortTycoonCanvas.getSelectedFunAvtar() != -1){
									ResortTycoonCanvas.setSelectedFunAvtar(-1);
									Hero.getInstance().loadHeroTantra();
								}
							}
							break;
						}
					}
				}
			});
		} catch (Exception e) {
			// A load error is only printed; the method then returns with pauseContainer as it was.
			e.printStackTrace();
		}
	}

	/**
	 * paintButton's delay after a pause button release. With maxCounter 1, the first painted frame
	 * moves counter from 0 to 1 and the second opens the pause menu and zeroes counter.
	 */
	int counter = 0;
	int maxCounter = 1;
	/**
	 * One-shot latch for checkGameWinCondition: once set, stale occupied cottages are no longer
	 * freed for the rest of the day; reset step 5 clears it.
	 */
	public boolean fixBug = false;

	/**
	 * When true, load step 0 also unloads the hotel preview and upgrade menus, except on day 1 of
	 * restaurant 0; reset step 20 clears it once play starts.
	 */
	public static boolean isFromWinScreen = false;
	
	private int currentUPgare;
	/**
	 * Average customer happiness, kept at 0 or above by setLevelRating. 100 or more earns a 5-gem
	 * bonus in hideNotify and shows the award text in setObjectiveComplete; checkGameWinCondition
	 * turns it into gems.
	 */
	private int customerhappiness;
	
	/**
	 * Frames counted on the day-complete screen while sound is on but nothing plays; at exactly 30
	 * the background sound is restarted.
	 */
	private static int playSplashCounter =0 ;

 
	public static int getLoadingCounter() {
		return gameloadCounter;
	}


	// Loads the in-game resources one step per call; gameloadCounter tracks the current step.
	public void load() {
		// Each call runs one step and advances gameloadCounter by one, spreading the loading over
		// frames; steps 15 to 20 hand over to reset, and step 20 does not advance.
		switch (gameloadCounter) {
		// Step 0 loads ad, car and icon images. Coming from the win screen, it also unloads the
		// hotel preview and upgrade menus unless this is day 1 of restaurant 0.
		case 0:
			Constants.KITCHEN_AD.loadImage();
			Constants.RESTAURANT_AD.loadImage();
			Constants.MANCALA_AD.loadImage();
			Constants.VIP_CAR_IMG.loadImage();
			Constants.CIRCULER_BUILD_ICON.loadImage();
			if(isFromWinScreen){
				if(ResortTycoonCanvas.getRestaurantID()!=0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()!=1){
					 HotelPreview.getInstance().unload();
					 NewUpgradeParentMenu.getInstance().unload();
				}
			Log.v("HOtel", "loadGameResources 2");
			}
			Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.loadImage();
			Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.loadImage();
			// The pool tank shop image is cleared in restaurants other than 2 and 3.
			if(!(ResortTycoonCanvas.getRestaurantID()==2 || ResortTycoonCanvas.getRestaurantID()==3)){
			Constants.SWIMMING_TANK_FOR_SHOP.clear();
			}
			// Tutorial progress is saved before the day starts.
			TutorialHelp.saveHelpIndex();
			Constants.GAME_GRAPH_ICON.loadImage();
			Constants.HOME_ICON.loadImage();
			gameloadCounter++;
			break;
		case 1:
		    System.out.println("torranix Engine load() removeAllElemnts: ");
			// Step 1 empties the HUD, saves and uploads the profile, and builds the twelve tint
			// filters. Example: i = 2 gives a grey filter that multiplies each channel by 150 + 2
			// * Constants.RGB_UPGRADECOUNTER, while the red one keeps red at 255 and scales only
			// green and blue.
			Hud.getInstance().removeAllElements();
			ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
			// yellowPaintForGlow is given the colour red and a lighting filter that multiplies by
			// red and adds nothing.
			yellowPaintForGlow.setColor(Color.RED);
			yellowPaintForGlow.setColorFilter(new LightingColorFilter(Color.RED, 0x000000));
			colorFilterWithGreyAlphaTint = new ColorFilter[6];
			colorFilterWithRedAlphaTint = new ColorFilter[6];
			for(int i = 0; i < colorFilterWithGreyAlphaTint.length; i++) {
				colorFilterWithGreyAlphaTint[i]= new LightingColorFilter(Color.argb(255, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER), 1) ;
				colorFilterWithRedAlphaTint[i]= new LightingColorFilter(Color.argb(255, 255, 150 + i*Constants.RGB_UPGRADECOUNTER, 150 + i*Constants.RGB_UPGRADECOUNTER), 1) ;
			}
			gameloadCounter++;
			break;
		case 2:
			// Step 2 loads the lobby; unLoadResoureces frees it in its step 4.
			lobby.load();
			gameloadCounter++;
			break;
		case 3:
			// Step 3 loads the smiley sprite and the win effect. An exception from the effect load
			// is printed and loading continues with the next step.
			smily.Load("/smiley.GT",
					GTantra.getFileByteData("/smiley.GT", ResortTycoonActivity.getInstance()),true);
			 try {
				winPowerups   = com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/win.effect", ResortTycoonActivity.getInstance()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			gameloadCounter++;
			break;
		case 4:
			Constants.STAR_BLACK_IMG.loadImage();
			Constants.STAR_IMG.loadImage();
			// Step 4 loads star and power-up images plus the customer generator's and power-up
			// manager's own resources.
			CustomerGenerateion.getInstance().load();
			PowerUpsManager.load();
			
			Constants.SPEED_BOOST_PROGRESSBAR.loadImage();
			Constants.POWERUP_PROGRESSBAR_GREY.loadImage();
			Constants.POWERUP_PROGRESSBAR_BLUE.loadImage();
			Constants.POWERUP_PROGRESSBAR_ORANGE.loadImage();
			Constants.CUST_SPEEDUP_POWER_COLLATIBLE.loadImage();
			Constants.POWER_ICON.loadImage();
			gameloadCounter++;
			break;
		case 5:
			 // Step 5 loads the elevator queue, reception, luggage icon and trolley front view.
			 ElevatorWatingCustomer.getInstance().load();
			 HotelReception.getInstance().load();
			Constants.LUGGAGE_ICON.loadImage();
			TrolleyFrontView.load();
			gameloadCounter++;
			break;
		case 6:
			Constants.PAUSE_RECTANGLE_BUTTON.loadImage();
			Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.loadImage();
			Constants.SMILY_HAPPY.loadImage();
			Constants.SMILY_NORMAL.loadImage();
			Constants.SMILY_SAD.loadImage();
			Constants.DUSTBIN_IMG.loadImage();
			Constants.GARBAGE_BAG.loadImage();
			gameloadCounter++;
			break;
		case 7: 
			GemsRewardCustomCtrlClass.loadImg();
			// Step 7 builds the in-game HUD and the dustbin along with the room state icons.
			Hud.getInstance().loadInGameHud();
			Constants.LUGGAGE_BORDER_ICON.loadImage();
			Constants.ROOM_AVAILBLE_ICON.loadImage();
			Constants.ROOM_OCCUPY_ICON.loadImage();
			Constants.ROOM_KEY_DEMAND_ICON.loadImage();
			Constants.ROOM_CLEAN_DEMAND_ICON.loadImage();
			Constants.COIN_COLLECTION_DEMAND_ICON.loadImage();
			DustBin.getInstance().load(0,
					null, 0f, 0f, false);
			Constants.PAUSE_BUTTON.loadImage();
			gameloadCounter++;
			break;

		case 8:
			Constants.POWER_EFFECT.loadImage();
			Constants.COSTUME_ORDER_ICON_FOR_TROLY.loadImage();
			Constants.COSTUME_ORDER_ICON.loadImage();
			Constants.SALAD_ORDER_ICON.loadImage();
			Constants.SANDWICH_ORDER_ICON.loadImage();
			Constants.MAGZINE_ORDER_ICON.loadImage();
			gameloadCounter++;
			break;
		case 9:
			// Order icons depend on the restaurant: 0 loads the cold drink icon, 1 loads it plus
			// three laundry icons, and the others load neither.
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				Constants.COLD_DRINKS_ORDER_ICON.loadImage();
			} else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				Constants.DIRTY_LAUNDRY_ORDER_ICON.loadImage();
				Constants.LAUNDRY_ORDER_ICON.loadImage();
				Constants.COLD_DRINKS_ORDER_ICON.loadImage();
				Constants.LAUNDRY_COMPLETED_ORDER_ICON.loadImage();
			}
			Constants.ORDER_ICON_0.loadImage();
			Constants.ORDER_ICON_1.loadImage();
			Constants.ORDER_ICON_2.loadImage();
			Constants.TROLLY_VIEW_1_ICON.loadImage();
			Constants.TROLLY_VIEW_2_ICON.loadImage();
			gameloadCounter++;
			break;
		case 10:
				// Step 10 loads the rate-us screen.
				RateUs.getInsance().load();

				gameloadCounter++;
			break;

		case 11:
			// Languages 1, 3 and 4 use enlarged pause card and buttons
			if (LocalizedText.getInstance().getLanguageSelected() == 1
					|| LocalizedText.getInstance().getLanguageSelected() == 3
					|| LocalizedText.getInstance().getLanguageSelected() == 4) {
				// Bitmaps are built only while still null, so every later day reuses the first
				// result. For languages 1, 3 and 4 the card and buttons are scaled copies;
				// otherwise the original images are used.
				if (pauseCardImg == null) {
					pauseCardImg = GraphicsUtil.getResizedBitmap(
							Constants.CARD_IMG.getImage(),
							(Constants.CARD_IMG.getHeight() * 110 / 100),
							(Constants.CARD_IMG.getWidth() * 125 / 100));
					pauseBUttonImg = GraphicsUtil.getResizedBitmap(
							Constants.PAUSE_RECTANGLE_BUTTON.getImage(),
							(Constants.PAUSE_RECTANGLE_BUTTON.getHeight() * 125 / 100),
							(Constants.PAUSE_RECTANGLE_BUTTON.getWidth() * 125 / 100));
					pausePressedBUttonImg = GraphicsUtil.getResizedBitmap(
							Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getImage(),
							(Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getHeight() * 125 / 100),
							(Constants.PAUSE_RECTANGLE_BUTTON_PRESSED.getWidth() * 125 / 100));
				}
			} else {
				if (pauseCardImg == null) {
					pauseCardImg = Constants.CARD_IMG.getImage();
					pauseBUttonImg = Constants.PAUSE_RECTANGLE_BUTTON
							.getImage();
					pausePressedBUttonImg = Constants.PAUSE_RECTANGLE_BUTTON_PRESSED
							.getImage();
				}
			}
			gameloadCounter++;
			break;
		case 12:

			// Step 12 parses the pause menu, which needs the bitmaps from step 11. Control 2 gets
			// palette 15; control 5 gets text 46 while sound is off and 47 while on, and
			// setEngineState sets this label again each time pause opens.
			loadPauseContainer();
			((TextControl) (Util.findControl(pauseContainer, 2)))
					.setPallate(15);
			if (SoundManager.getInstance().isSoundOff()) {
				((TextControl) (Util.findControl(pauseContainer, 5))).setText(LocalizedText
						.getGameLaguageText(46));
			} else {
				((TextControl) (Util.findControl(pauseContainer, 5)))
						.setText(LocalizedText
								.getGameLaguageText(47));
			}
			gameloadCounter++;
			break;
		case 13:
			System.out.println("update Game Win Container load ............");
			// Step 13 loads the day-complete container that setEngineState(4) later reinitialises.
			DayCompleteClass.getInstance().loadContainer();
			Constants.SHOP_CLOSED_ICON.loadImage();
			gameloadCounter++;
			break;
		case 14:
			Constants.POWER_BAR.loadImage();
			Constants.POWER_BAR_GREYD.loadImage();
			Constants.POWER_BAR_GREEN.loadImage();
			Constants.POWER_SPEED_UP_CUSTOMER.loadImage();
			Constants.POWER_2X_PROFIT_CUSTOMER.loadImage();
			gameloadCounter++;
			break;
		case 15:
			// Step 15 sets the trolley intro flag from help 1, then the reset steps begin; steps
			// 15 to 19 each call reset once, moving ingameCounter forward by one per call.
			if(TutorialHelp.isHelpShown(1)){
				Trolley.getInstance().setIntroduceTrolley(true);
			}else{
			Trolley.getInstance().setIntroduceTrolley(false);
			}
			reset();
			gameloadCounter++;
			break;
		case 16: 
			reset();
			gameloadCounter++;
			break;
		case 17:
			reset();
			gameloadCounter++;
			break;
		case 18:
			reset();
			gameloadCounter++;
			break;
		case 19:
			reset();
			gameloadCounter++;
			break;
		case 20:
			// Step 20 does not advance: load keeps calling reset every frame until reset's last
			// step finds a suitable canvas state and sets gameloadCounter back to 0.
			reset();
			break;
		}
	}

	/**
	 * Frees most in-game images and sub-system resources in one call, without touching
	 * gameloadCounter or the engine state; the lobby and the pause menu are not unloaded here,
	 * unlike in unLoadResoureces.
	 */
	public void unloadResourcesWitoutCounter() {

		Constants.KITCHEN_AD.clear();

		Constants.RESTAURANT_AD.clear();

		Constants.MANCALA_AD.clear();

		Constants.VIP_CAR_IMG.clear();

		Constants.CIRCULER_BUILD_ICON.clear();

		Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.clear();

		Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.clear();

		Constants.GAME_GRAPH_ICON.clear();
		// The loop indexes both tint arrays, so load step 1 must have run first.
		for(int i = 0; i < colorFilterWithGreyAlphaTint.length; i++) {
			colorFilterWithGreyAlphaTint[i] = null;
			colorFilterWithRedAlphaTint[i] = null;
		}
		bonusLevelStart = false;
		// Elevator reset and the waiting-customer unload are done only outside restaurants 2 and
		// 3, the same split that paint and update use when they only draw and update the elevator
		// in restaurants 0 and 1.
		if(!(ResortTycoonCanvas.getRestaurantID()==2 ||ResortTycoonCanvas.getRestaurantID()==3)){
			Elevator.getInstance().resetElevator();
			ElevatorWatingCustomer.getInstance().unload();
		}
		CottageManager.getInstance().reset();
		
		colorFilterWithRedAlphaTint = null;
		winPowerups = null;
		smily.unload();
		
		Constants.HOME_ICON.clear();
		CustomerGenerateion.getInstance().unload();
		PowerUpsManager.getInstance().reset();
		Constants.POWER_SPEED_UP_CUSTOMER.clear();
		Constants.POWER_2X_PROFIT_CUSTOMER.clear();
		
		Constants.POWER_BAR.clear();
		Constants.POWER_BAR_GREYD.clear();
		Constants.POWER_BAR_GREEN.clear();
		
		Constants.POWER_EFFECT.clear();
		Constants.SPEED_BOOST_PROGRESSBAR.clear();
		Constants.POWERUP_PROGRESSBAR_GREY.clear();
		Constants.POWERUP_PROGRESSBAR_BLUE.clear();
		Constants.CUST_SPEEDUP_POWER_COLLATIBLE.clear();
		Constants.POWERUP_PROGRESSBAR_ORANGE.clear();

		Constants.POWER_ICON.clear();

		HotelReception.getInstance().unload();

		Constants.STAR_BLACK_IMG.clear();

		Constants.STAR_IMG.clear();
		Constants.SHOP_CLOSED_ICON.clear();

		Constants.SMILY_HAPPY.clear();

		Constants.SMILY_NORMAL.clear();

		Constants.SMILY_SAD.clear();

		Constants.DUSTBIN_IMG.clear();

		Constants.GARBAGE_BAG.clear();

		Constants.LUGGAGE_ICON.clear();

		Hud.getInstance().unload();

		Constants.LUGGAGE_BORDER_ICON.clear();

		Constants.ROOM_AVAILBLE_ICON.clear();

		Constants.ROOM_OCCUPY_ICON.clear();

		Constants.ROOM_KEY_DEMAND_ICON.clear();

		Constants.ROOM_CLEAN_DEMAND_ICON.clear();

		Constants.COIN_COLLECTION_DEMAND_ICON.clear();

		TaskGeneration.getInstance().unload();
		Constants.PAUSE_BUTTON.clear();

		Constants.COSTUME_ORDER_ICON.clear();

		Constants.SALAD_ORDER_ICON.clear();
		
		Constants.COSTUME_ORDER_ICON_FOR_TROLY.clear();
		
		Constants.MAGZINE_ORDER_ICON.clear();

		// Icons are cleared per restaurant: 0 clears newspaper and cold drink, 1 clears cold drink
		// and the laundry icons, 2 and 3 clear newspaper.
		if (ResortTycoonCanvas.getRestaurantID() == 0) {
			Constants.NEWSPAPER_ORDER_ICON.clear();
			Constants.COLD_DRINKS_ORDER_ICON.clear();
		} else if (ResortTycoonCanvas.getRestaurantID() == 1) {

			Constants.COLD_DRINKS_ORDER_ICON.clear();
			Constants.DIRTY_LAUNDRY_ORDER_ICON.clear();
			Constants.LAUNDRY_ORDER_ICON.clear();
			Constants.LAUNDRY_COMPLETED_ORDER_ICON.clear();
		}else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
			Constants.NEWSPAPER_ORDER_ICON.clear();
		}
		Constants.ORDER_ICON_0.clear();

		Constants.ORDER_ICON_1.clear();

		Constants.ORDER_ICON_2.clear();
		Constants.TROLLY_VIEW_1_ICON.clear();
		Constants.TROLLY_VIEW_2_ICON.clear();

		// Tells the canvas the in-game resources are no longer loaded.
		ResortTycoonCanvas.isIngameResourcesLoaded = false;

	}
	/**
	 * Frees in-game resources one group per call, advancing gameloadCounter from 0 to 20; steps 8
	 * to 19 only advance. Step 20 zeroes the counter, clears the loaded flag and enters state -1,
	 * which also rewinds both counters through setEngineState.
	 */
	public void unLoadResoureces() {
		switch (gameloadCounter) {
		case 0:
			Constants.KITCHEN_AD.clear();
			 Constants.RESTAURANT_AD.clear();
			 Constants.MANCALA_AD.clear();
			 Constants.VIP_CAR_IMG.clear();
			 Constants.CIRCULER_BUILD_ICON.clear();
			 Constants.G_PLAY_SERVICES_ICON_BLUE_WITH_REWARD_WIN_SCR.clear();
			 Constants.G_PLAY_SERVICES_ICON_BLUE_D_WIN_SCR.clear();
			 Constants.GAME_GRAPH_ICON.clear();
			 
			// Both tint arrays must exist here, since this step indexes them before nulling the
			// red one.
			for (int count = 0; count < colorFilterWithGreyAlphaTint.length; count++) {
				colorFilterWithGreyAlphaTint[count] = null;
				colorFilterWithRedAlphaTint[count] = null;
			}
			 
			bonusLevelStart = false;
			// The empty branch leaves the elevator untouched in restaurants 2 and 3; the others
			// reset it and unload its waiting customers.
			if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3){
			}else{
				Elevator.getInstance().resetElevator();
				ElevatorWatingCustomer.getInstance().unload();
			}
			CottageManager.getInstance().reset();

			
			colorFilterWithRedAlphaTint = null;
			winPowerups = null;
			smily.unload();
			Constants.HOME_ICON.clear();

			CustomerGenerateion.getInstance().unload();
			PowerUpsManager.getInstance().reset();
			
			gameloadCounter++;
			break;
		case 1:
			Constants.POWER_SPEED_UP_CUSTOMER.clear();
			Constants.POWER_2X_PROFIT_CUSTOMER.clear();
			Constants.POWER_BAR.clear();
			Constants.POWER_BAR_GREYD.clear();
			Constants.POWER_BAR_GREEN.clear();
			Constants.POWER_EFFECT.clear();
			Constants.SPEED_BOOST_PROGRESSBAR.clear();
			Constants.POWERUP_PROGRESSBAR_GREY.clear();
			Constants.POWERUP_PROGRESSBAR_BLUE.clear();
			Constants.CUST_SPEEDUP_POWER_COLLATIBLE.clear();
			Constants.POWERUP_PROGRESSBAR_ORANGE.clear();
			Constants.POWER_ICON.clear();
			HotelReception.getInstance().unload();
			gameloadCounter++;
			break;
		case 2:
			Constants.STAR_BLACK_IMG.clear();
			Constants.STAR_IMG.clear();
			Constants.SHOP_CLOSED_ICON.clear();
			Constants.SMILY_HAPPY.clear();
			Constants.SMILY_NORMAL.clear();
			Constants.SMILY_SAD.clear();
			Constants.DUSTBIN_IMG.clear();
			Constants.GARBAGE_BAG.clear();
			Constants.LUGGAGE_ICON.clear();
			Hud.getInstance().unload();
			gameloadCounter++;
			break;
		case 3:
			Constants.LUGGAGE_BORDER_ICON.clear();
			Constants.ROOM_AVAILBLE_ICON.clear();
			Constants.ROOM_OCCUPY_ICON.clear();
			Constants.ROOM_KEY_DEMAND_ICON.clear();
			Constants.ROOM_CLEAN_DEMAND_ICON.clear();
			Constants.COIN_COLLECTION_DEMAND_ICON.clear();
			gameloadCounter++;
			break;
		case 4:
			// The lobby is unloaded only in this stepwise path, along with the task generator.
			lobby.unload();
			TaskGeneration.getInstance().unload();
			Constants.PAUSE_BUTTON.clear();
			Constants.COSTUME_ORDER_ICON.clear();
			Constants.SALAD_ORDER_ICON.clear();
			Constants.COSTUME_ORDER_ICON_FOR_TROLY.clear();
			gameloadCounter++;
			break;
		case 5:
			Constants.SANDWICH_ORDER_ICON.clear();
			Constants.MAGZINE_ORDER_ICON.clear();
			if(ResortTycoonCanvas.getRestaurantID() == 0){
				Constants.NEWSPAPER_ORDER_ICON.clear();
				Constants.COLD_DRINKS_ORDER_ICON.clear();
			}else if(ResortTycoonCanvas.getRestaurantID() == 1){
				Constants.COLD_DRINKS_ORDER_ICON.clear();
				Constants.DIRTY_LAUNDRY_ORDER_ICON.clear();
				Constants.LAUNDRY_ORDER_ICON.clear();
				Constants.LAUNDRY_COMPLETED_ORDER_ICON.clear();
			}else if(ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3 ){
				Constants.NEWSPAPER_ORDER_ICON.clear();
			}
			gameloadCounter++;
			break;
		case 6:
			Constants.ORDER_ICON_0.clear();
			Constants.ORDER_ICON_1.clear();
			Constants.ORDER_ICON_2.clear();
			Constants.TROLLY_VIEW_1_ICON.clear();
			Constants.TROLLY_VIEW_2_ICON.clear();
			gameloadCounter++;
			break;
		case 7:
			// The pause menu built in load step 12 is cleaned up here, so it must exist when this
			// step runs.
			pauseContainer.cleanup();
			gameloadCounter++;
			break;
		case 8:
			gameloadCounter++;
			break;
		case 9:

			gameloadCounter++;
			break;
		case 10:
		
			gameloadCounter++;
			break;
		case 11:
			
			gameloadCounter++;
			break;			
		case 12:
			
			gameloadCounter++;
			break;
		case 13:
			
			gameloadCounter++;
			break;
		case 14:
		
			gameloadCounter++;
			break;
		case 15:
		
			gameloadCounter++;
			break;
		case 16:
			
			gameloadCounter++;
			break;
		case 17:
			
			gameloadCounter++;
			break;
		case 18:
			
			gameloadCounter++;
			break;
		case 19:
			
			gameloadCounter++;
			break;
		
		case 20:
			// Last step: counter back to 0, resources marked unloaded, and the engine leaves play
			// through setEngineState(-1).
			gameloadCounter = 0;
			ResortTycoonCanvas.isIngameResourcesLoaded = false;
			ResortTycoonEngine.setEngineState(-1);
			break;
		default:
			break;
		}
	}

	public void reset() {
		// Resets the day one step per call using ingameCounter, so it runs across frames from
		// update in state 1 and from load steps 15 to 20. Steps with no body only advance; step 20
		// waits for canvas state 12, 14 or 15 before starting play.
		switch (ingameCounter) {
		case 0:

			// Step 0 clears the VIP car state and per-day text. On the save at index 0 of the
			// restaurant vector, days past DAY_FIVE mark the speed booster intro as shown and days
			// past DAY_SIX the trolley booster intro.
			ResortTycoonCanvas.getInstance().setFromInGame(false);
			carEnterCount = 0;
			isVipCustomerEnter = false;
			removeCar = false;
			ShopSerialize serialize = (ShopSerialize) ResortTycoonCanvas
					.getRestaurantVector().elementAt(0);
			if (serialize.getCuranetDay() > ResortTycoonCanvas.DAY_FIVE
					&& !ShopSerialize.isSpeedBoosterShown()) {
				ShopSerialize.setSpeedBoosterShown(true);
			}
			if (serialize.getCuranetDay() > ResortTycoonCanvas.DAY_SIX
					&& !ShopSerialize.isTrolleyBoosterShown()) {
				ShopSerialize.setTrolleyBoosterShown(true);
			}
			// A chosen fun avatar resets its selection menu's container; restaurant 2 also loads
			// the vines shop icon.
			if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {

				FunAvtarSelectionMenu.getInstance().resetContainer();

			}
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				Constants.VINES_ICON_SHOP.loadImage();
			}
			if (ResortTycoonCanvas.getCanvasState() != 12 && ResortTycoonCanvas.getCanvasState() != 15) {
				ResortTycoonCanvas.getCanvasState();
			}

			Constants.TRUCK_IMG.clear();
			// Clears upgrade effects from stands, couches, cottages and decoratives before the day
			// starts.
			resetStandEfect();
			todaysTime = "";
			earnedProfitFromItem = 0;
			// Places the pause button half a PADDING from the left edge.
			pause_X = Constants.PADDING >> 1;
			ingameCounter++;
			break;
		case 1:
			// Step 1 clears the task total, booster flag, save guard and tariff count, and rearms
			// the first-sample rule of calculateLevelRating.
			totalTaskInADay = 0;
			isBoosterEffectPlayed = false;
			isSaveState = false;
			isFirstTime = true;
			tariffPaidCustomer = 0;
			ingameCounter++;
			break;

		case 2:

			ingameCounter++;
			break;
		case 3:
			ingameCounter++;

			break;
		case 4:

			ingameCounter++;

			break;
		case 5:
			// Step 5 clears the end-of-day latches so a new day can finish again: the cottage
			// clean-up latch, isDayOver, saveDay and the award text, plus the task and sold
			// counters.
			fixBug = false;
			totalTas = 0;

			setShowAwsomeText(false);
			awasomeTextCounter = 0;
			saveDay = false;
			isDayOver = false;
			totalItemSoldCount = 0;
			ingameCounter++;
			break;
		case 6:

			// On day 1 of restaurant 0, while help 19 has not been seen, tutorial flags 1 to 18
			// are cleared so the tutorial runs from its start; flag 0 and flags 19 and up are
			// kept.
			if (!TutorialHelp.isHelpShown(19)) {
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
					for (int i = 0; i < TutorialHelp.getTutorial().length; i++) {

						if (i >= 1 && i < 19) {

							TutorialHelp.getTutorial()[i] = false;
						}
					}
				}
			}

			// Step 6 also zeroes the day-complete sound timer, the tariff total and the star
			// total.
			playSplashCounter = 0;

			setTotalTariff(0);
			setTotalStarPerlevel(0);

			ingameCounter++;
			break;
		case 7:
			ingameCounter++;
			break;

		case 8:
			// Step 8 resets the pool and, in restaurant 3, the belly dancer.
			SwimmingPool.getInstance().reset();
			if (ResortTycoonCanvas.getRestaurantID() == 3) {

				BellyDancer.getInstance().reset();
			}
			ingameCounter++;
			break;
		case 9:

			// Step 9 zeroes gems, objective, reject counts and profit. setLevelRating(0) first
			// sets happiness to 0, and the direct assignments after it leave happiness at 100 and
			// the rating average at 100 over 1 sample.
			todaysEarnedGems = 0;

			setObjectiveComplete(false);

			setSandwichRejectCount(0);
			setSaladRejectCount(0);
			setColdDrinkRejectCount(0);
			setDrinkRejectCount(0);
			setCostumeRejectCount(0);
			setMagzineRejectCount(0);

			todaysProfit = 0;
			setLevelRating(0);
			totalTime = 1;
			levelRating = 100;
			customerhappiness = 100;
			ingameCounter++;
			break;

		case 10:
			// Step 10 resets the HUD, task and customer generators, cottages, laundry queues,
			// trolley view, reception and lobby; the elevator is reset only in restaurants 0 and
			// 1.
			Hud.getInstance().reset();
			Hud.getInstance().resetmainMenuHud();
			if(ResortTycoonCanvas.getRestaurantID()==0 || ResortTycoonCanvas.getRestaurantID()==1 ){
				
				Elevator.getInstance().resetElevator();
			}
			TaskGeneration.getInstance().reset();
			CustomerGenerateion.getInstance().reset();
			CottageManager.getInstance().reset();
			totalSatisfaction = 0;
			totalPatinenceTime = 0;
			WashingMachineCompletedTask.getInstance().reset();
			WashingMachinePendingTask.reset();
			TrolleyFrontView.getInstance().reset();
			HotelReception.getInstance().reset();
			lobby.reset();
		
			
			
			ingameCounter++;
			break;
		case 11:
			ingameCounter++;
			break;

		case 12:

			// Stands are reset only when unlocked; the costume stand follows the pool's lock
			// state, and Couch2 follows Couch1's.
			if (MagzineStand.getInstance().isUnlocked()) {
				MagzineStand.getInstance().reset();
			}

			if (SwimmingPool.getInstance().isUnlocked()) {
				SwimmingCostumeStand.getInstance().reset();
			}

			if (Couch1.getInstance().isUnlocked()) {
				Couch1.getInstance().reset();
				Couch2.getInstance().reset();
			}
			if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
				ColdDrinkORSoftieStand.getInstance().reset();
			}

			if (Kitchen.getInstance().isUnlocked()) {
				Kitchen.getInstance().reset();
			}

			DustBin.getInstance().reset();

			ingameCounter++;
			break;

		case 13:
			// Restaurant 1 resets the mocktail counter and washing machine; all other restaurants
			// reset the newspaper stand, and restaurant 3 also the mocktail counter.
			if (ResortTycoonCanvas.getRestaurantID() == 1) {
				if (MocktailCounter.getInstance().isUnlocked()) {
					MocktailCounter.getInstance().reset();
				}
				if (WashingMachine.getInstance().isUnlocked()) {
					WashingMachine.getInstance().reset();
				}
			} else {
				if (NewsPaperStand.getInstance().isUnlocked()) {
					NewsPaperStand.getInstance().reset();
				}
			}

			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				if (MocktailCounter.getInstance().isUnlocked()) {
					MocktailCounter.getInstance().reset();
				}
			}

			ingameCounter++;
			break;

		case 14:

			// Step 14 resets the decoratives and empties the draw list; step 15 resets the
			// day-complete screen and step 16 opens HUD room 5 and clears feedback effects.
			HotelDecoratives.getInstance().reset();
			paintedElement.removeAllElements();
			ingameCounter++;
			break;

		case 15:

			DayCompleteClass.getInstance().reset();
			ingameCounter++;

			break;
		case 16:
			Hud.getInstance().setRoom_5_Open(true);
			effectVect.removeAllElements();
			ingameCounter++;
			break;

		case 17:
			// Step 17 builds the first draw list, recalculates the heart meter from XP, prices and
			// unit limits on DAY_TWO, and works out the day's demand and supply before the clock
			// is computed.
			refreshLayering();

			if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO) {

				HotelMath.getInstance().calculateHeartMeter(
						ResortTycoonCanvas.getTotalXpLevel(),
						ResortTycoonCanvas.getcurrentRestorant().getUserSetPrizes(),
						ResortTycoonCanvas.getcurrentRestorant()
								.getMaxUnitCountPerUnit(), 0);

			}

			HotelMath.getInstance().calculateDemandSupply(ResortTycoonCanvas.getcurrentRestorant());

			ingameCounter++;
			break;

		case 18:
			/*
			 * to calculate total Tasks in a day
			 */
			CustomerGenerateion.setGetMaxTaskGereratedByCust(3);
			// Step 18 sizes the day's clock. Tasks per customer start at 3 and can drop to 2 just
			// below.
			int maxCustomer = CustomerGenerateion.getInstance()
					.getMaxCustomerCountePerLevel();
			int totalCottage = CottageManager.getInstance()
					.getAvalibleCottageCount();
			int totalTasks = HotelMath.getInstance().getTotalTasksCount();

			totalTaskApPerDey = totalTasks;

			totalTaskInADay = totalTasks;
		
			// Integer maths: 10% of the available cottages, rounded down, so under 10 cottages it
			// is 0. Example: 5 cottages, 10 customers, 15 tasks gives 0 + 15 < 30 and 15 / 10 = 1
			// < 2, so the limit drops to 2; with 25 tasks 25 < 30 holds but 25 / 10 = 2, so it
			// stays 3.
			int cottageOcupency = (totalCottage * 10) / 100;
			
			//calculating the how many guest can be demanding task if every guest ordering one task
			if ((cottageOcupency + totalTasks) < (maxCustomer * 3) && (totalTasks / maxCustomer) < 2) {
				
				//number of tasks per customer lowered to 2
				CustomerGenerateion
						.setGetMaxTaskGereratedByCust(2);
			  
			}
			
			// Normal days start from about 5.61 seconds per possible task, in frames, plus one
			// spawn gap per customer after the first. Example: 3 tasks and 10 customers give
			// round(30 * 5.61) = 168 seconds, so 168 * FPS + 9 * CUSTOMER_GENERATION_GAP frames.
			if (!isBonusLevelStart()) {
				/*
				 * Clock Value
				 */

				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
				
					// Day 1 of restaurant 0 uses a flat 60 seconds instead, and the branch just
					// below adds 3 more, giving 63 seconds.
					totalfps = GameThread.FPS * 60;

				} else {
				
					//starting time of clock is set 
					// maximum task generated per customer(GetMaxTaskGereratedByCust) * Max customer Per Level * 5.61
					totalfps = (int) Math
							.round((CustomerGenerateion
									.getGetMaxTaskGereratedByCust() * maxCustomer) * 5.61)
							* GameThread.FPS
							+ (maxCustomer - 1)
							* LevelCreator.CUSTOMER_GENERATION_GAP;
				}
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
					totalfps += GameThread.FPS * 3;
				} else if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 1) {
					// Day 1 of restaurant 1 replaces the computed value with a flat 90 seconds of
					// frames.
					totalfps = GameThread.FPS * 60 + GameThread.FPS * 30;
				}
				// DAY_THREE of restaurant 0 loses only 5% of the clock; every other day is cut
				// according to the number of available cottages.
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
					totalfps -= (totalfps * 5) / 100;
				} else {
					
					//if total available cottage is less than 3
					if (CottageManager.getInstance().getAvalibleCottageCount() < 3) {

						
						// Fewer than 3 cottages: 8% of the whole clock is removed, rounded down by
						// integer division.
						totalfps -= (totalfps * 8) / 100;
		
					}
					//if total available cottage mod by 3 is 0
					else if (CottageManager.getInstance()
							.getAvalibleCottageCount() % 3 == 0) {
						
						//if total max customer mod by total available cottage count is 0
						if (maxCustomer
								% CottageManager.getInstance()
										.getAvalibleCottageCount() == 0) {
						
							//75% of the total maximum customer count
							int seventy_five_precent=(maxCustomer*75)/100  ;
							
							  // When the cottage count divides by 3 and the customer count divides
							  // evenly by it, the cut is 30% of the task-time part if tasks exceed
							  // 75% of customers, else 25%.
							  totalTaskApPerCustomer=	CustomerGenerateion.getGetMaxTaskGereratedByCust();

							// Example: 6 customers, 3 cottages, 2 tasks each: 6 % 3 = 0, 75% of 6
							// is 4, and 2 * 6 = 12 > 4, so the 30% branch is taken.
							if((totalTaskApPerCustomer*maxCustomer)	> seventy_five_precent){ 
								
								// The cut removes a share of the task-time part only, not the
								// spawn gaps. Example with FPS 30, 6 customers and 2 tasks:
								// round(12 * 5.61) = round(67.32) = 67, and 67 * 30 * 30 / 100 =
								// 603 frames.
								totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 30/100   ;

								}else{
								
								totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 25/100   ;

								}
						

							
						} else {
							
							// Cottage count divisible by 3 but customers not evenly divisible by
							// it: 30% of the task-time part.
							totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 30/100   ;

						}
						
					}
					//other cases
					else {
						
						// Three or more cottages that are not a multiple of 3, such as 4, 5 or 7,
						// get the largest cut, 32% of the task-time part.
						totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 32/100   ;


					}
				}

			} // end bonuse level
			else {
			
				// Bonus days skip all of the above and get a flat 90 seconds of frames.
				totalfps = GameThread.FPS * 60 + GameThread.FPS * 30;
			}

			// Restaurant 1 adds WashingMachine.WASHING_TIME to the frame count as it is: twice on
			// day 1, three times on later days.
			if (ResortTycoonCanvas.getRestaurantID() == 1) {
			
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1) {
				
					totalfps += (WashingMachine.WASHING_TIME)*2;
				} else {
					
					totalfps += (WashingMachine.WASHING_TIME)*3;
				}
			}

			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				// Restaurant 3 gets 20 extra seconds.
				totalfps += GameThread.FPS * 20;
			}

			// Caps the day at 210 seconds by removing the whole seconds above it. Example: 250
			// seconds loses 40 * FPS frames and ends at 210 seconds; leftover frames under one
			// second are kept.
			if (getTotalSecond() > 210) {

				int i = getTotalSecond() - 210;

				totalfps -= i * GameThread.FPS;
			}

			ingameCounter++;
			break;
		case 19:
			// Step 19 builds the mm:ss strings and todaysTime from the final clock, then resets
			// hero, power-ups, trolley and trolley view.
			getCurrentTime();
			todaysTime = "" + getTotalSecond();

			Hero.getInstance().reset();
			PowerUpsManager.getInstance().reset();
			Trolley.getInstance().reset();
			TrolleyFrontView.getInstance().reset();
			ingameCounter++;
			break;
		case 20:
			// Step 20 finishes only when the canvas is in state 12, 15 or 14; otherwise it repeats
			// on every call. Finishing rewinds both counters, restarts background music, and
			// enters pause if the app was hidden meanwhile, else play.
			if (ResortTycoonCanvas.getCanvasState() == 12
					|| ResortTycoonCanvas.getCanvasState() == 15
					|| ResortTycoonCanvas.getCanvasState() == 14) {
				 
				isFromWinScreen = false;
				ingameCounter = 0;
				gameloadCounter = 0;

				ResortTycoonCanvas.isPlaySplash = false;
				ResortTycoonCanvas.isPlaybg = true;
				ResortTycoonCanvas.isPlaySpecificBg = false;
				ResortTycoonCanvas.bgSoundIndex = -1;
				ResortTycoonCanvas.handleSound();
				if (ResortTycoonCanvas.isHideNotifyCallled) {
					ResortTycoonEngine.setEngineState(2);
				} else {
					ResortTycoonEngine.setEngineState(0);
				}

				// Canvas state 15 is the one paintElemets checks before drawing the HUD; the day
				// number is stored so loadRMs can restore it later.
				ResortTycoonCanvas.getInstance().setCanvasState(15);

				ResortTycoonCanvas.isIngameResourcesLoaded = true;
				currentLevel = ResortTycoonCanvas.getcurrentRestorant()
						.getCuranetDay();
				GlobalStorage.getInstance().addValue("RT_currentLevel",
						currentLevel);
			}
			break;
		default:
			break;
		}
	}

	public static int getCurrentLevel() {
		return currentLevel;
	}

	public static void loadRMs() {
		// Restores currentLevel from GlobalStorage, unboxing the stored Integer, and falls back to
		// the current restaurant's day when nothing was stored.
		if (GlobalStorage.getInstance().getValue("RT_currentLevel")!=null) {
		
			currentLevel = ((Integer)GlobalStorage.getInstance().getValue("RT_currentLevel"));
			
		} else {
			
			currentLevel = ResortTycoonCanvas.getcurrentRestorant()
					.getCuranetDay();
		}
	}

	public int getTotalTaskInADay() {
		return totalTaskInADay;
	}

	public static ResortTycoonEngine getInstance() {
		// Creates the engine on first use; there is no synchronisation around the check.
		if (engine == null) {
			engine = new ResortTycoonEngine();
		}
		return engine;
	}

	/**
	 * Below function is used to paint normally. It paints both GamePlay and Pause
	 * menu.
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void paint(Canvas canvas, Paint paint) {

		// Background, elevator (restaurants 0 and 1), flower vases (2 and 3), cottages, belly
		// dancer (3 with the mocktail counter unlocked) and decoratives are drawn first in every
		// state; while CottageManager's alpha flag is set they all use the grey tinted paint.
		if (CottageManager.isSetAlpha()) {
			ResortTycoonCanvas.getInstance().paintBG(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				Elevator.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint,
						Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			}
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				HotelDecoratives.getInstance().paintFlowerVase(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			}

			CottageManager.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			if (ResortTycoonCanvas.getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked())
				BellyDancer.getInstance().paint(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			// Restaurant 2 skips this call because refreshLayering puts its decoratives into the
			// sorted draw list instead.
			if (ResortTycoonCanvas.getRestaurantID() != 2)
				HotelDecoratives.getInstance().paintAllObjects(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

			HotelDecoratives.getInstance().paintEffect(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);

		} else {
			ResortTycoonCanvas.getInstance().paintBG(canvas, paint);
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				Elevator.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			}
			if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				HotelDecoratives.getInstance().paintFlowerVase(canvas, paint);
			}

			CottageManager.getInstance().paint(canvas, paint);

			if (ResortTycoonCanvas.getRestaurantID() == 3 && MocktailCounter.getInstance().isUnlocked())
				BellyDancer.getInstance().paint(canvas, paint);

			if (ResortTycoonCanvas.getRestaurantID() != 2)
				HotelDecoratives.getInstance().paintAllObjects(canvas, paint);

			HotelDecoratives.getInstance().paintEffect(canvas, paint);
		}

		switch (engineState) {

		case 0:
			paint.setAlpha(255);
			if (CottageManager.isSetAlpha()) {
				paintElemets(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			} else {
				paintElemets(canvas, paint);
			}

			if (HotelIntroductionMenu.getInstance().isForceHelp()) {
				HotelIntroductionMenu.getInstance().paint(canvas, paint);
			}

			// Award text animation, advanced only while state 0 is painted: the size grows by
			// PADDING per frame to font style 33's size, holds for IDLE_TIME frames, then shrinks
			// by PADDING until it reaches 0 and the text is hidden.
			if (isShowAwsomeText) {
				if (isZoomIn) {
					SIZE -= Constants.PADDING;

					if (SIZE <= 0) {
						isShowAwsomeText = false;
					}
				} else if (SIZE < FontStyleGenerator.getInst().getFontStyle(33).getFontSize()) {
					SIZE += Constants.PADDING;
				} else {
					if (++awasomeTextCounter > Constants.IDLE_TIME) {
						isZoomIn = true;
					}
				}
			}

			break;

		case 2:

			// Paused: the game is drawn underneath, then a black full-screen fill, then the pause
			// menu on top.
			paintElemets(canvas, paint);
			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 200);
			pauseContainer.paintUI(canvas, paint);

			break;

		case 1:
			// Loading state 1 paints the loading window with ingameCounter as its progress value.
			ResortTycoonCanvas.getInstance(ResortTycoonActivity.getInstance()).paintLoadingWindow(canvas,
					ingameCounter, paint);
			break;

		case 4:
			// Day complete: the game under a black full-screen fill, then the result screen, HUD
			// and reward.
			paintElemets(canvas, paint);

			paint.setColor(0xff000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint, 200);
			DayCompleteClass.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			paint.setAlpha(255);
			int color = paint.getColor();

			paint.setColor(0xffffffff);

			paint.setColor(color);
			break;

		case 5:
			// Help state 5 draws the scene grey while a room is being chosen; for help index 26 a
			// reverse rectangle and a border are drawn around the HUD happiness bar area before
			// the help itself.
			if (CottageManager.isSetAlpha()) {
				paintElemets(canvas, ResortTycoonCanvas.paintGreyWithAplhaTint);
			} else {
				paintElemets(canvas, paint);
			}

			if (HotelIntroductionMenu.getInstance().getIndexID() == 26) {
				GraphicsUtil.drawReverseRectangles(canvas, Hud.getInstance().getCustX(), Hud.getInstance().getCustY(),
						Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth(),
						Constants.HAPPY_BAR1.getHeight(), 190, 0xff000000, 0, 0, Constants.SCREEN_WIDTH,
						Constants.SCREEN_HEIGHT, paint);

				GraphicsUtil.drawBorder(canvas, Hud.getInstance().getCustX(), Hud.getInstance().getCustY(),
						Constants.HAPPY_BAR1.getWidth() + Constants.HAPPY_BAR2.getWidth(),
						Constants.HAPPY_BAR1.getHeight(), 255, 0xffba6b22, 2, paint);
			}

			HotelIntroductionMenu.getInstance().paint(canvas, paint);
			break;

		case 6:

			paintElemets(canvas, paint);
			DayCompleteClass.getInstance().paint(canvas, paint);
			Hud.getInstance().paint(canvas, paint);
			Hud.getInstance().paintReward(canvas, paint);
			paint.setAlpha(255);
			break;

		}

		// The pause button is drawn last, on top, and its open delay counts once per painted
		// frame.
		paintButton(canvas, paint);
	}

	public int getCurrentFps() {
		return totalfps;
	}

	public void getCurrentTime() {

		// Splits totalfps into minutes and seconds and pads each to two digits; zero or negative
		// values give 00. Example: FPS 30 and totalfps 4005: 4005 / 1800 = 2 minutes, (4005 %
		// 1800) / 30 = 405 / 30 = 13 seconds, giving 02 and 13.
		_min = "";
		_sec = "";
		int minute = (totalfps / (GameThread.FPS * 60));
		int second = ((totalfps % (GameThread.FPS * 60)) / GameThread.FPS);

		if (minute < 10) {
			if (minute <= 0) {
				_min += "00";
			} else {
				_min += "0" + minute;
			}
		} else {
			_min += minute;
		}

		if (second < 10) {
			if (second <= 0) {
				_sec += "00";
			} else {
				_sec += "0" + second;
			}

		} else {
			_sec += second;
		}
	}

	public String getMin() {
		return _min;
	}

	public String getSec() {
		return _sec;
	}

	public int getTotalSecond() {
		// Integer division, so partial seconds are dropped: with FPS 30, 59 frames report 1
		// second.
		return totalfps / GameThread.FPS;
	}

	private void paintElemets(Canvas canvas, Paint paint) {

		// With HUD room 5 open, the HUD is drawn under the sorted list; otherwise, and always for
		// help index 64 in state 5, it is drawn after the list further down. Nothing is drawn here
		// on the day-complete screen.
		if (ResortTycoonCanvas.getCanvasState() == 15 && engineState != 4) {
			if (Hud.getInstance().isRoom_5_Open()) {
				if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
					Hud.getInstance().paint(canvas, paint);
				}
				if (PowerUpsManager.getPower() != null && PowerUps.isShowPowerInHud()) {
					PowerUpsManager.getPower().showPowerBoosterInHud(canvas, paint);
				}

			}
		}
		// Each entry is painted according to its type; stands paint only when unlocked,
		// SwimmingCostumeStand and SwimmingPool follow the pool's lock, and Couch2 follows
		// Couch1's.
		for (int i = 0; i < paintedElement.size(); i++) {
			YPositionar customer = (YPositionar) paintedElement.elementAt(i);

			if (customer instanceof Customer) {
				((Customer) customer).paint(canvas, paint);
			} else if (customer instanceof DecorativeObjetcs) {
				((DecorativeObjetcs) customer).paint(canvas, paint);
			} else if (customer instanceof Hero) {
				((Hero) customer).paint(canvas, paint);
			} else if (customer instanceof WashingMachine && WashingMachine.getInstance().isUnlocked()) {
				((WashingMachine) customer).paint(canvas, paint);
			} else if (customer instanceof Kitchen && Kitchen.getInstance().isUnlocked()) {
				((Kitchen) customer).paint(canvas, paint);
			} else if (customer instanceof ColdDrinkORSoftieStand && ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
				((ColdDrinkORSoftieStand) customer).paint(canvas, paint);
			} else if (customer instanceof Lobby) {
				((Lobby) customer).paintLobby(canvas, paint);
			} else if (customer instanceof NewsPaperStand && NewsPaperStand.getInstance().isUnlocked()) {
				((NewsPaperStand) customer).paint(canvas, paint);
			} else if (customer instanceof MagzineStand && MagzineStand.getInstance().isUnlocked()) {
				((MagzineStand) customer).paint(canvas, paint);
			} else if (customer instanceof SwimmingCostumeStand && SwimmingPool.getInstance().isUnlocked()) {
				((SwimmingCostumeStand) customer).paint(canvas, paint);
			} else if (customer instanceof MocktailCounter && MocktailCounter.getInstance().isUnlocked()) {
				((MocktailCounter) customer).paint(canvas, paint);
			} else if (customer instanceof Couch1 && Couch1.getInstance().isUnlocked()) {
				((Couch1) customer).paint(canvas, paint);
			} else if (customer instanceof Couch2 && Couch1.getInstance().isUnlocked()) {
				((Couch2) customer).paint(canvas, paint);
			} else if (customer instanceof HotelReception) {
				((HotelReception) customer).paint(canvas, paint);
			} else if (customer instanceof WashingMachineCompletedTask) {
				((WashingMachineCompletedTask) customer).paint(canvas, paint);
			} else if (customer instanceof SwimmingPool && SwimmingPool.getInstance().isUnlocked()) {
				SwimmingPool.getInstance().paint(canvas, paint);
			}

		}

		// Help index 64 in state 5: power-ups, touch feedback and the award text are drawn here
		// and then covered by a gradient of strength 170, after which the HUD is drawn on top
		// below.
		if (engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64) {

			PowerUpsManager.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
			int alpha = paint.getAlpha();
			if (isRightTouch) {
				paint.setColor(0x7f00ff00);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			} else if (isWrongTouch) {
				paint.setColor(0x7fff0000);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			}
			paint.setAlpha(alpha);

			// Font style 33's size is borrowed for the award text and set back right after, so
			// other users of that style keep their size.
			int prevSize = FontStyleGenerator.getInst().getFontStyle(33).getFontSize();

			if (isShowAwsomeText) {
				FontStyleGenerator.getInst().getFontStyle(33).setFontSize(SIZE);
				Constants.HUD_NUMBER_FONT.setColor(33);
				Constants.HUD_NUMBER_FONT.drawString(canvas,
						LocalizedText.getGameLaguageText(203), Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 272, paint);

			}

			FontStyleGenerator.getInst().getFontStyle(33).setFontSize(prevSize);
			ResortTycoonCanvas.getInstance().paintGraident(canvas, paint, 170);

		}

		if (ResortTycoonCanvas.getCanvasState() == 15 && engineState != 4) {
			if (!Hud.getInstance().isRoom_5_Open()
					|| (engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
				Hud.getInstance().paint(canvas, paint);
			}
			Hud.getInstance().paintReward(canvas, paint);
		}

		// Outside help index 64 the power-ups and award text are drawn above the HUD instead.
		if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {
			PowerUpsManager.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());

			int prevSize = FontStyleGenerator.getInst().getFontStyle(33).getFontSize();

			if (isShowAwsomeText) {
				FontStyleGenerator.getInst().getFontStyle(33).setFontSize(SIZE);
				Constants.HUD_NUMBER_FONT.setColor(33);
				Constants.HUD_NUMBER_FONT.drawString(canvas,
						LocalizedText.getGameLaguageText(203), Constants.SCREEN_WIDTH >> 1,
						Constants.SCREEN_HEIGHT >> 1, 272, paint);

			}

			FontStyleGenerator.getInst().getFontStyle(33).setFontSize(prevSize);
		}


		// Restaurant 3's big tree and, with the pool unlocked, the camel ride are drawn after the
		// sorted list, so they cover it.
		if (ResortTycoonCanvas.getRestaurantID() == 3) {
			HotelDecoratives.getInstance().paintBigTreeForEgyptResrt(canvas, paint);
			if (SwimmingPool.getInstance().isUnlocked()) {
				SwimmingPool.getInstance().paintCamelRide(canvas, paint);
			}

		}

		if (!(engineState == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 64)) {

			// Touch feedback: a green or red circle at the press point, with alpha and radius
			// taken from the tables at touchCounter; the paint's previous alpha is restored
			// afterwards.
			int alpha = paint.getAlpha();
			if (isRightTouch) {
				paint.setColor(0x7f00ff00);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			} else if (isWrongTouch) {
				paint.setColor(0x7fff0000);
				paint.setAlpha(touchFeedback[touchCounter]);
				GraphicsUtil.fillArcUtil(canvas, pointerPressX, pointerPressY, touchFeedbackRadius[touchCounter],
						touchFeedbackRadius[touchCounter], 0, 360, paint);

			}

			paint.setAlpha(alpha);
		}

		// The trolley front view is hidden while a room is being chosen for a reception guest.
		if (!CottageManager.isSetAlpha()) {
			TrolleyFrontView.getInstance().paint(canvas, paint, Constants.mapXY.getMapX(), Constants.mapXY.getmapY());
		}

		// The VIP car and its tag are drawn while it enters or leaves.
		if (isVipCustomerEnter || removeCar) {
			GraphicsUtil.drawBitmap(canvas, Constants.VIP_CAR_IMG.getImage(), carX, carY, 0, paint);
			paintVipTag(canvas, paint, carX + GameConstantPosition.vipTagXy[0], carY + GameConstantPosition.vipTagXy[1]);
		}

		// Restaurant 3 shows a collected power-up popup while that power is not shown in the HUD.
		if (ResortTycoonCanvas.getRestaurantID() == 3 && PowerUpsManager.getPower() != null
				&& PowerUpsManager.getPower().isCollected() && !PowerUps.isShowPowerInHud()) {
			PowerUpsManager.getPower().showCollectedPowerPopup(canvas, paint);
		}

	}

	public void paintVipTag(Canvas canvas, Paint paint, int x, int y) {

		Constants.HUD_NUMBER_FONT.setColor(18);

		// Tag box size comes from the string width of the text plus padding, smaller in the lres
		// resource set. Example: PADDING 4 and a text width of 20 give 36 by 24; under lres 22 by
		// 22.
		int vipTagWidth = (Constants.PADDING << 2) + Constants.HUD_NUMBER_FONT.getStringWidth("Vip");
		int vipTagHeight = Constants.PADDING + Constants.HUD_NUMBER_FONT.getStringWidth("Vip");
		if (com.garlevel.util.Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			vipTagWidth -= (Constants.PADDING << 2);
			vipTagWidth += 2;
			vipTagHeight -= Constants.PADDING;
			vipTagHeight += 2;
		}
		paint.setColor(0xff7629c7);
		GraphicsUtil.fillRoundRect(x, y, vipTagWidth, vipTagHeight, canvas, paint);

		paint.setColor(0xff000000);
		GraphicsUtil.drawRoundRect(x, y, vipTagWidth, vipTagHeight, canvas, paint, Constants.STROKE);

		paint.setColor(0xff7629c7);
		// A small triangle below the box's middle, filled purple and outlined in black, points
		// down from the tag.
		GraphicsUtil.fillTriangle(canvas, paint, x + ((vipTagWidth >> 1) - Constants.PADDING), y + vipTagHeight,
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight + (Constants.PADDING << 1),
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight);

		paint.setColor(0xff000000);
		GraphicsUtil.drawTriangle(canvas, paint, x + ((vipTagWidth >> 1) - Constants.PADDING), y + vipTagHeight,
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight + (Constants.PADDING << 1),
				(x + (vipTagWidth >> 1)) + Constants.PADDING, y + vipTagHeight);

		Constants.HUD_NUMBER_FONT.drawString(canvas, "Vip", x + (vipTagWidth >> 1), y + (vipTagHeight >> 1), 272,
				paint);

	}

	/**
	 * Paints the pause button during game play and opens the pause menu once the
	 * press delay has passed.
	 * 
	 * @param canvas
	 * @param paint
	 */
	private void paintButton(Canvas canvas, Paint paint) {
		// The pause icon sits at the bottom-left and is drawn only in play.
		if (engineState == 0) {
			GraphicsUtil.drawBitmap(canvas, Constants.PAUSE_BUTTON.getImage(), pause_X,
					Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), 0, paint);
		}
		// After a release on the pause button, the menu opens maxCounter + 1 painted frames later,
		// then the flag and counter are cleared.
		if (isPausePointerPressed) {
			if (counter >= maxCounter) {
				setEngineState(2);
				isPausePointerPressed = false;
				counter = 0;
			} else {
				counter++;
			}
		}
	}

	public boolean isTimeOver() {
		// True once the frame clock has reached zero or below.
		if (totalfps <= 0) {
			return true;
		} else {
			return false;
		}
	}

    public void update() {
        // Per-frame logic by engine state; nothing runs while the app is hidden.
        if (ResortTycoonCanvas.isHideNotifyCallled) {
            return;
        }
        switch (engineState) {
           
            case 1: // reset engine
                reset();
                break;
            
            case 0: // level in progress
               
                // The draw list is rebuilt before anything else moves this frame.
                refreshLayering();
                PowerUpsManager.getInstance().update();
                // While a collected power-up is being handled, the rest of the frame is skipped:
                // clock, customers, stands and the win check all wait.
                if (PowerUpsManager.getPower() != null && PowerUpsManager.getPower().isPowerCollectd()) {
                    return;
                }

                if (isVipCustomerEnter || removeCar) {
                    // The car moves 2 * PADDING per frame along its line; once the entry line
                    // ends, carEnterCount counts parked frames, and once the exit line ends
                    // removeCar is cleared and the car disappears.
                    if (!line.isOver()) {
                        
                        line.update(Constants.PADDING << 1);
                        carX = line.getX();
                        carY = line.getY();
                    } else if (isVipCustomerEnter && line.isOver()) {
                        carEnterCount ++;
                    } else if (removeCar) {
                        removeCar = false;
                    }

                }
                // DAY_FIVE tutorial: help 63 appears once the first task is on screen, then help
                // 64, pointed at the hero speed boost bar, once the booster effect has played.
                if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_FIVE) {
                    if (!HotelIntroductionMenu.getInstance().isForceHelp()) {
                        if (TaskGeneration.getInstance().getTotalTasksOnScreen() > 0 && !TutorialHelp.isHelpShown(63)) {
                            TutorialHelp.setIsHelpShown(63);
                            setEngineState(5);
                            ResortTycoonCanvas.setHelpText(0, 0, 63);
                        } else {
                            if (isBoosterEffectPlayed) {
                                if (!HotelIntroductionMenu.getInstance().isForceHelp() && TutorialHelp.isHelpShown(63)) {
                                    if(!TutorialHelp.isHelpShown(64)){
                                        TutorialHelp.setIsHelpShown(64);
                                        setEngineState(5);
                                        ResortTycoonCanvas.setHelpText(Hud.getInstance().getHerospeedBoostBarX() + (Constants.SPEED_BOOST_BUTTON.getWidth() >> 1), Hud.getInstance().getHerospeedBoostBarY() + (Constants.SPEED_BOOST_BUTTON.getHeight() + (Constants.PADDING << 1)), 64);
                                    }
                                    
                                }
                            }

                        }
                    }
                }

                // DAY_SIX shows help 65 once more than one task is on screen.
                if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_SIX) {
                    if (!HotelIntroductionMenu.getInstance().isForceHelp()) {
                        if (TaskGeneration.getInstance().getTotalTasksOnScreen() > 1 && !TutorialHelp.isHelpShown(65)) {
                            TutorialHelp.setIsHelpShown(65);
                            setEngineState(5);
                            ResortTycoonCanvas.setHelpText(0, 0, 65);
                        }
                    }

                }
                // When under one second is left, sound 24 plays on the frame where totalfps % FPS
                // equals 15. The clock does not run during forced help on day 1 of restaurant 0.
                if (totalfps >= 0) {
                    if (getTotalSecond() == 0) {
                        if (totalfps % GameThread.FPS == 15) {
                            SoundManager.getInstance().playSound(24);
                        }
                    }
                    if (!HotelIntroductionMenu.getInstance().isForceHelp() || ResortTycoonCanvas.getRestaurantID() != 0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != 1) {
                        totalfps--;
                    }

                }

                // Bonus days end only on time; normal days also end when the count of customers
                // placed in rooms reaches the day's maximum. Either way isDayOver latches and the
                // HUD is told which condition ended the day.
                if (!isDayOver) {

                    if (bonusLevelStart) {
                        if (totalfps <= 0) {
                            Hud.getInstance().setTimeComplete(true);
                            isDayOver = true;
                        }

                    } else {
                        if (totalfps <= 0) {
                            Hud.getInstance().setTimeComplete(true);
                            isDayOver = true;
                        } else {

                            if (CustomerGenerateion.getActualCustomerInHotel() >= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {
                                Hud.getInstance().setCustomerComplete(true);
                                isDayOver = true;
                            }

                        }
                    }

                }
                
                // Tutorial triggers may switch to help state 5 here, but the rest of this frame
                // still runs.
                setHelp();

                Hero.getInstance().update();
                HotelIntroductionMenu.getInstance().update();
                
                // The trolley updates only after help 2 has been shown.
                if(TutorialHelp.isHelpShown(2)){
                    Trolley.getInstance().update();
                    
                }
                checkGameWinCondition();

                // Feedback counter: advances freely to 3, then only with the finger up; at 5 with
                // the finger up both flags and the counter are cleared.
                if (isRightTouch || isWrongTouch) {
                    if (touchCounter < 3) {
                        touchCounter++;
                    } else if ((touchCounter >= 3 && !isPointerpressed)) {
                        touchCounter++;
                    }
                    if ((touchCounter >= 5 && !isPointerpressed)) {
                        isRightTouch = false;
                        isWrongTouch = false;
                        touchCounter = 0;
                    }
                }
                // While a room is being chosen for a reception guest, customer and task
                // generation, stands and customers freeze; the clock, hero, help and win check
                // above keep running.
                if (CottageManager.isSetAlpha()) {
                    return;
                }
                CustomerGenerateion.getInstance().customerGenerationMechanisum();

                TaskGeneration.getInstance().taskGenerationMechanisum();
                MocktailCounter.getInstance().update();
                Hud.getInstance().update();
                SwimmingPool.getInstance().update();

                Couch1.getInstance().update();
                Couch2.getInstance().update();
                HotelReception.getInstance().update();

                CottageManager.getInstance().update();

                ColdDrinkORSoftieStand.getInstance().update();
                Kitchen.getInstance().update();
                MagzineStand.getInstance().update();

                SwimmingCostumeStand.getInstance().update();

                DustBin.getInstance().update();
                NewsPaperStand.getInstance().update();

                TrolleyFrontView.getInstance().update();
                WashingMachine.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                
                Trolley.getInstance().updateTrolly();
                lobby.updateLobby();
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
                    Elevator.getInstance().update();
                }
                // Customers and feedback effects freeze while forced help on day 1 shows text or
                // an arrow.
                if (!HotelIntroductionMenu.getInstance().isForceHelp() || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != ResortTycoonCanvas.DAY_ONE
                        || (!HotelIntroductionMenu.getInstance().isShowString() && !HotelIntroductionMenu.getInstance().isUseArrow())) {
                    for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                        Customer cstmr = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                        cstmr.update();
                    }

                    for (int i = 0; i < effectVect.size(); i++) {
                        FeedBackEffect feedbackEffect = (FeedBackEffect) effectVect.elementAt(i);
                        feedbackEffect.update();
                    }
                }

                break;
                
            case 4: // day complete
                // Day complete: the result screen and HUD update, and background sound restarts
                // once, on the 30th frame that finds sound on but nothing playing.
                DayCompleteClass.getInstance().update();
                Hud.getInstance().update();
                if (!SoundManager.getInstance().isSoundOff() && !SoundManager.getInstance().isBGSoundPlaying()) {
                    if (!ResortTycoonCanvas.isHideNotifyCallled) {
                        playSplashCounter++;
                        if (playSplashCounter == 30)
                            ResortTycoonCanvas.handleSound();
                    }
                }
                
                break;
              
            case 5: // help text shown
                // Help state 5 runs the same world updates as play but without the clock,
                // generation, power-ups, setHelp or the win check, so the day does not advance
                // while help is read.
                if (ResortTycoonCanvas.isHideNotifyCallled) {
                    return;
                }
                if (TutorialHelp.isHelpShown(1)) {

                    Trolley.getInstance().update();
                }
                if (isRightTouch || isWrongTouch) {
                    if (touchCounter < 3) {
                        touchCounter++;
                    } else if ((touchCounter >= 3 && !isPointerpressed)) {
                        touchCounter++;
                    }
                    if ((touchCounter >= 5 && !isPointerpressed)) {
                        isRightTouch = false;
                        isWrongTouch = false;
                        touchCounter = 0;
                    }
                }
                if (CottageManager.isSetAlpha()) {
                    return;
                }
                refreshLayering();
                Hud.getInstance().update();
                Couch1.getInstance().update();
                Couch2.getInstance().update();
                HotelReception.getInstance().update();

                CottageManager.getInstance().update();

                ColdDrinkORSoftieStand.getInstance().update();
                Kitchen.getInstance().update();
                MagzineStand.getInstance().update();

                SwimmingCostumeStand.getInstance().update();

                DustBin.getInstance().update();
                NewsPaperStand.getInstance().update();

                SwimmingPool.getInstance().update();
                MocktailCounter.getInstance().update();

                TrolleyFrontView.getInstance().update();
                WashingMachine.getInstance().update();
                WashingMachineCompletedTask.getInstance().update();
                Hero.getInstance().update();
                Trolley.getInstance().updateTrolly();
                lobby.updateLobby();
                if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
                    Elevator.getInstance().update();
                }
                for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                    Customer cstmr = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                    cstmr.update();
                }
                for (int i = 0; i < effectVect.size(); i++) {
                    FeedBackEffect feedbackEffect = (FeedBackEffect) effectVect.elementAt(i);
                    feedbackEffect.update();
                }
                HotelIntroductionMenu.getInstance().update();
                
                break;
            default:
                break;
        }
    }
    public void pointerPress(int px, int py) {
        // Ignored while the pause delay runs. In play the press is recorded and classified for
        // feedback; in pause the event queue is cleared first so the menu handles this press
        // alone.
        if (isPausePointerPressed) {
            return;
        }
        isPointerpressed = true;
        switch (engineState) {
            
            case 0: // level in progress
            
                // No input is taken after the day is won or before help 0 has been shown.
                if (Hero.getInstance().isGameWin()) {
                    return;
                }
                if(!TutorialHelp.isHelpShown(0)){
                    return;
                }
                pointerPressY = py;
                pointerPressX = px;
                if (!CottageManager.isSetAlpha()) {
                    isHandle(px, py);
                    TrolleyFrontView.getInstance().pointerPressed(px, py);
                }
                break;
            case 4: // day complete
                if (!Hud.getInstance().pointerPressed(px, py)) {
                    DayCompleteClass.getInstance().pointerPressed(px, py);
                }
                break;
                
            case 2: // paused
                EventQueue.getInstance().reset();
                pauseContainer.pointerPressed(px, py);
                break;
            case 5: // help text shown
                
                HotelIntroductionMenu.getInstance().pointerPressed(px, py);
                break;
            default:
                
                break;

        }

    }
    public void pointerRelease(int x, int y) {
        
        if (isPausePointerPressed) {
            return;
        }
        isPointerpressed = false;
        switch (engineState) {
           
            case 0: // level in progress
                
                isHandled = false;
                if (Hero.getInstance().isGameWin()) {
                    return;
                }
                if(!TutorialHelp.isHelpShown(0)){
                    return;
                }
                // A power-up tap takes priority over everything else.
                if (PowerUpsManager.getPower() != null &&!CottageManager.isSetAlpha() && PowerUpsManager.getPower().isPointerReleased(x, y)) {
                        
                    SoundManager.getInstance().playSound(12);
                    isHandled = true;
                }
                if (!isHandled) {
                    if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE  && ResortTycoonCanvas.getRestaurantID() ==0){
                        resetAllElements();
                        isHandled = false;
                        // With a guest at reception, only the reception area answers while no room
                        // is being chosen.
                        if (HotelReception.getInstance().isCounterOccupy() && !CottageManager.isSetAlpha()) {

                            if (handleReceptionCounter(x, y)) {
                                isHandled = true;

                            }
                        } else if (TutorialHelp.isHelpShown(9)&&!TutorialHelp.isHelpShown(18)&&HotelIntroductionMenu.getInstance().getIndexID()!=18) {

                            // After help 9 and before help 18, taps concern cottage 2: if a guest
                            // there waits with a luggage task, tapping the room walks the hero
                            // there or serves if he is already there and idle, and tapping
                            // elsewhere tries to pick up luggage not yet on the trolley.
                            Cottage c = CottageManager.getInstance().getCottage(2);
                            if (c.isOccupied()) {
                                for (int j = 0; j < CustomerGenerateion.getCustomerVector().size(); j++) {
                                    Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(j);
                                    // customer waiting with luggage for this cottage
                                    if ((customer.getTask() != null && customer.getTask().getTaskType() == 7) && (customer.getCurrentState() == 9)) {
                                        if (customer.getOccupyCottage().getCottageID() == c.getCottageID()) {
                                            TrollyItems trollyItem = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), null);
                                            if (Util.isInRect(c.getCottageClickedX_1(), c.getCottageClickedY_1(), c.getCottageClickableWidth_1(), c.getCottageClickableHeight_1(), x, y)
                                                    || Util.isInRect(c.getCottageClickedX_2(), c.getCottageClickedY_2(), c.getCottageClickableWidth_2(), c.getCottageClickableHeight_2(), x, y)) {
                                                SoundManager.getInstance().playSound(12);
                                                if (c.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
                                                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(c.getRoomPosNode()));
                                                    c.getClicked();
                                                    isHandled = true;
                                                    break;

                                                } else {
                                                    if (Hero.getInstance().getCurrentState() == 0) {
                                                        c.getClicked();
                                                        Hero.getInstance().handleOrder();
                                                        isHandled = true;
                                                        break;

                                                    }
                                                }
                                            } else {
                                                if (!Trolley.getInstance().isTrollyContainsObject(trollyItem)) {

                                                    if (handleLuggageClicked(x, y)) {
                                                        isHandled = true;
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (c.isRoomUnlocked()) {
                                // If cottage 2 is free with its door open and a guest at
                                // reception, tapping it assigns every guest at the counter, counts
                                // those of charactor type 0 toward the day's quota and sends them
                                // walking.
                                if (Util.isInRect(c.getCottageClickedX_1(), c.getCottageClickedY_1(), c.getCottageClickableWidth_1(), c.getCottageClickableHeight_1(), x, y)
                                        || Util.isInRect(c.getCottageClickedX_2(), c.getCottageClickedY_2(), c.getCottageClickableWidth_2(), c.getCottageClickableHeight_2(), x, y)) {
                                    if (c.getisDoorOpen() && c.getTask() == null) {
                                        if (c.isAvilable() && HotelReception.getInstance().isCounterOccupy()) {
                                            for (int k = 0; k < HotelReception.getInstance().getCustomers().size(); k++) {
                                                Customer cstm = (Customer) HotelReception.getInstance().getCustomers().elementAt(k);
                                                cstm.setOccupyCottage(c);
                                                if (cstm.getCharactorType() == 0) {
                                                    CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel() + 1);
                                                }
                                                cstm.getShortesetPath(cstm.getGraph().getNodeWithID(c.getRoomPosNode()));
                                                cstm.setCurrentState(5);

                                            }
                                            SoundManager.getInstance().playSound(12);
                                            c.setOccupied(true);
                                            HotelReception.getInstance().removeCustomer();
                                            CottageManager.setSetAlpha(false);
                                            isHandled = true;
                                            // Closes free, unlocked doors other than the chosen
                                            // room; for every other cottage the chosen room's door
                                            // is set open again.
                                            for (int j = 0; j < CottageManager.getInstance().getCottages().size(); j++) {
                                                Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(j);
                                                if (cottage.getCottageID() != c.getCottageID() && !cottage.isOccupied() && !cottage.isLocked()) {
                                                    cottage.setisDoorOpen(false);
                                                } else {
                                                    c.setisDoorOpen(true);
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        } else if (TutorialHelp.isHelpShown(18)) {
                            // From help 18 on, only rooms and the dustbin answer on this tutorial
                            // day.
                            if (clickRoom(x, y)) {
                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            }
                            else if (isDustbinHandle(x, y)) {

                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            } 
                        }
                        if (!isHandled) {
                            // A tap on the pause button may start an ad request, sets the delay
                            // flag and returns at once, so nothing else handles it; paintButton
                            // opens the menu shortly after.
                            if (!isPausePointerPressed && !isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {
                                if (!CottageManager.isSetAlpha()) {
                                    if (Util.isInRect(pause_X, Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), Constants.PAUSE_BUTTON.getWidth(), Constants.PAUSE_BUTTON.getHeight(), x, y)) {
                                        if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
                                            ResortTycoonActivity.apponAds.loadAd(1);
                                        }
                                        isPausePointerPressed = true;
                                        isHandled = true;
                                        return;
                                    }
                                }

                            }
                            if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                if (!CottageManager.isSetAlpha() && Hud.getInstance().pointerReleased(x, y)) {
                                    SoundManager.getInstance().playSound(12);
                                    isHandled = true;
                                }
                                
                                
                            }

                        }
                        
                        if(!isHandled){
                            // Remaining taps reach handlePointerRelease only while help is shown
                            // or forced, or while the isHandlePOinterRelease switch is on.
                            if(HotelIntroductionMenu.isShowHelp()|| HotelIntroductionMenu.getInstance().isForceHelp() || isHandlePOinterRelease){
                                isHandled = false;
                                if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                    handlePointerRelease(x, y);
                                }
                            }
                           
                        }
                        
                    } else {
                        // Every other day: stand pressed states are cleared first, then the pause
                        // button is checked before anything else.
                        isHandled = false;
                        resetAllElements();
                        if (!isPausePointerPressed && !isfromPointerDragged(x, y, pointerPressX, pointerPressY)
                                && !CottageManager.isSetAlpha()
                                && Util.isInRect(pause_X, Constants.SCREEN_HEIGHT - Constants.PAUSE_BUTTON.getHeight(), Constants.PAUSE_BUTTON.getWidth(), Constants.PAUSE_BUTTON.getHeight(), x, y)) {
                            if(ResortTycoonActivity.isCanShowFullScrrenAdd()){
                                ResortTycoonActivity.apponAds.loadAd(1);
                            }
                            SoundManager.getInstance().playSound(12);
                            isPausePointerPressed = true;
                            
                        } else {
                            // HUD, then restaurant 3's pool, then the trolley front view, each
                            // only if nothing earlier claimed the tap; whatever remains goes to
                            // handlePointerRelease unless it was a drag.
                            if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY) && !CottageManager.isSetAlpha() && Hud.getInstance().pointerReleased(x, y)) {
                                SoundManager.getInstance().playSound(12);
                                isHandled = true;
                            }
                            if (!isHandled && ResortTycoonCanvas.getRestaurantID() == 3 && SwimmingPool.getInstance().pointerReleased(x, y)) {
                                isHandled = true;
                            }
                            if (!isHandled) {
                                if (!CottageManager.isSetAlpha() && TrolleyFrontView.getInstance().pointerReleased(x, y)) {
                                    SoundManager.getInstance().playSound(12);
                                    isHandled = true;
                                }

                                if (!isHandled) {
                                    isHandled = false;
                                    if (!isfromPointerDragged(x, y, pointerPressX, pointerPressY)) {

                                        handlePointerRelease(x, y);
                                    }
                                }
                            }

                        }
                    }
                }

               
                break;
               
            case 4: // day complete
                // Day complete: the HUD gets the release first, then the result screen.
                if (!Hud.getInstance().pointerReleased(x, y)) {
                    DayCompleteClass.getInstance().pointerReleased(x, y);
                }
                break;
             
            case 2: // paused
                pauseContainer.pointerReleased(x, y);
                break;
            
            case 5: // help text shown
                // A tap the help menu does not use reaches the world after day 1, except while
                // help index 64 is shown.
                if (HotelIntroductionMenu.getInstance().pointerReleased(x, y)) {

                } else {
                    if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 1&&HotelIntroductionMenu.getInstance().getIndexID()!=64) {
                        handlePointerRelease(x, y);
                    }
                }
                break;
            default:

                break;

        }

    }

	// Classifies a press as a right or wrong touch; a wrong touch plays the error sound.
	private void isHandle(int pointerX, int pointerY) {
		// Stores the press point again, since the feedback circle and drag test both read it.
		pointerPressY = pointerY;
		pointerPressX = pointerX;
		if (!CottageManager.isSetAlpha())
		{
			TrolleyFrontView.getInstance().pointerPressed(pointerX, pointerY);
		}
		// Hit tests in priority order; the first hit marks a right touch. Restaurant 3's pool, the
		// power-up and the HUD are tested through their own press handlers, so those calls also
		// hand them the press.
		if (ResortTycoonCanvas.getRestaurantID() == 3
				&& SwimmingPool.getInstance().pointerPressed(pointerX, pointerY)) {
			isRightTouch = true;
		} else if (PowerUpsManager.getPower() != null
				&& PowerUpsManager.getPower().isPointerPressed(pointerX,
						pointerY)) {
			isRightTouch = true;
		} else if (Hud.getInstance().pointerPressed(pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(HotelReception.getInstance()
				.getReceptionX(), HotelReception.getInstance()
				.getReceptionY(), HotelReception.getInstance()
				.getReceptionWidth(),
				HotelReception.getInstance().getReceptionHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(HotelReception.getInstance()
				.getReceptionistX(), HotelReception.getInstance()
				.getReceptionistY()
				- HotelReception.getInstance().getReceptionistHeight(),
				HotelReception.getInstance().getReceptionistwidth(),
				HotelReception.getInstance().getReceptionistHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (ColdDrinkORSoftieStand.getInstance().isUnlocked()
				&& Util.isInRect(ColdDrinkORSoftieStand.getInstance()
						.getX(), ColdDrinkORSoftieStand.getInstance()
						.getY(), ColdDrinkORSoftieStand.getInstance()
						.getWidth(), ColdDrinkORSoftieStand.getInstance()
						.getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (WashingMachine.getInstance().isUnlocked()
				&& Util.isInRect(WashingMachineCompletedTask
						.getInstance().getX(),
						WashingMachineCompletedTask.getInstance().getY(),
						WashingMachineCompletedTask.getInstance()
								.getWidth(),
						WashingMachineCompletedTask.getInstance()
								.getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (NewsPaperStand.getInstance().isUnlocked()
				&& Util.isInRect(NewsPaperStand.getInstance().getX(),
						NewsPaperStand.getInstance().getY(),
						NewsPaperStand.getInstance().getWidth(),
						NewsPaperStand.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (MagzineStand.getInstance().isUnlocked()
				&& Util.isInRect(MagzineStand.getInstance().getX(),
						MagzineStand.getInstance().getY(),
						MagzineStand.getInstance().getWidth(),
						MagzineStand.getInstance().getHeight(), pointerX,
						pointerY)) {
			isRightTouch = true;
		} else if (MocktailCounter.getInstance().isUnlocked()
				&& Util.isInRect(MocktailCounter.getInstance().getX(),
						MocktailCounter.getInstance().getY(),
						MocktailCounter.getInstance().getWidth(),
						MocktailCounter.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (SwimmingCostumeStand.getInstance().isUnlocked()
				&& Util.isInRect(SwimmingCostumeStand.getInstance()
						.getX(),
						SwimmingCostumeStand.getInstance().getY(),
						SwimmingCostumeStand.getInstance().getWidth(),
						SwimmingCostumeStand.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(DustBin.getInstance().getX(),
				DustBin.getInstance().getY(), DustBin.getInstance()
						.getWidth(), DustBin.getInstance().getHeight(),
				pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(Couch1.getInstance().getX(),
				Couch1.getInstance().getY()
						- Couch1.getInstance().getHeight(),
				Couch1.getInstance().getWidth(),
				Couch1.getInstance().getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (Util.isInRect(Couch2.getInstance().getX(),
				Couch2.getInstance().getY()
						- Couch2.getInstance().getHeight(),
				Couch2.getInstance().getWidth(),
				Couch2.getInstance().getHeight(), pointerX, pointerY)) {
			isRightTouch = true;
		} else if (WashingMachine.getInstance().isUnlocked()
				&& Util.isInRect(WashingMachine.getInstance().getX(),
						WashingMachine.getInstance().getY(),
						WashingMachine.getInstance().getWidth(),
						WashingMachine.getInstance().getHeight(),
						pointerX, pointerY)) {
			isRightTouch = true;
		}

		else if (!isRightTouch) {
			for (int count = 0; count < GameConstantPosition.LUGGAGE_COUNTER_HEIGHT.length; count++) {

				if (com.garlevel.util.Util
						.isInRect(GameConstantPosition.LUGGAGE_COUNTER_X[count]
								+ Constants.mapXY.getMapX(),
								GameConstantPosition.LUGGAGE_COUNTER_Y[count]
										+ Constants.mapXY.getmapY(),

								GameConstantPosition.LUGGAGE_COUNTER_WIDTH[count],
								GameConstantPosition.LUGGAGE_COUNTER_HEIGHT[count],
								pointerX, pointerY)) {
					isRightTouch = true;
					break;
				}

			}
			if (!isRightTouch) {
				for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
					Cottage cottage = (Cottage) CottageManager.getInstance()
							.getCottages().elementAt(i);

					if (Util.isInRect(cottage.getCottageClickedX_1(),
							cottage.getCottageClickedY_1(),
							cottage.getCottageClickableWidth_1(),
							cottage.getCottageClickableHeight_1(), pointerX,
							pointerY)

							|| Util.isInRect(cottage.getCottageClickedX_2(),
									cottage.getCottageClickedY_2(), cottage
											.getCottageClickableWidth_2(),
									cottage.getCottageClickableHeight_2(),
									pointerX, pointerY)) {
						isRightTouch = true;
						break;
					}
				}
			}
		}

		if (!isRightTouch) {
			isWrongTouch = true;
		}
		// Presses on the pause button, the top menu strip or either booster bar clear both flags,
		// so no circle is drawn there; the kitchen is tested last and turns a miss into a right
		// touch.
		if (Util.isInRect(pause_X, Constants.SCREEN_HEIGHT
				- Constants.PAUSE_BUTTON.getHeight(),
				Constants.PAUSE_BUTTON.getWidth(),
				Constants.PAUSE_BUTTON.getHeight(), pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.MENU_SQUARE_BUTTON.getHeight(), pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(Constants.SCREEN_WIDTH
				- (Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth() + Constants.POP_UP_PADDING),
				Hud.getInstance().getTrolleyBoostBarY(),
				Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth()
						+ Constants.POP_UP_PADDING,
				Constants.POWER_CIRCLE.getHeight()
						+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(),
				pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		} else if (Util.isInRect(Hud.HUD_START_X,
				Hud.getInstance().getTrolleyBoostBarY(),
				Constants.POWER_ICON.getWidth()
						+ Constants.SPEED_BOOST_PROGRESSBAR.getWidth()
						+ Constants.POP_UP_PADDING,
				Constants.POWER_CIRCLE.getHeight()
						+ Constants.SPEED_BOOST_BUTTON_VALUE_BAR.getHeight(),
				pointerX, pointerY)) {
			isRightTouch = false;
			isWrongTouch = false;
		}else if (Kitchen.getInstance().pointerPressed(pointerX,pointerY) ) {
			isRightTouch = true;
			isWrongTouch = false;
		}

		// Only a wrong touch plays the error sound.
		if (isWrongTouch) {
			SoundManager.getInstance().playSound(20);
		}
		// Restarts the feedback animation for this press.
		touchCounter = 0;
	}

	public void resetAllElements() {
		// Clears the pressed animation of every stand, cottage and kitchen sub-stand;
		// pointerRelease calls it before routing a tap in play.
		ColdDrinkORSoftieStand.getInstance().resetAnim();
		WashingMachineCompletedTask.getInstance().resetAnim();
		NewsPaperStand.getInstance().resetAnim();
		MagzineStand.getInstance().resetAnim();
		MocktailCounter.getInstance().resetAnim();
		SwimmingCostumeStand.getInstance().resetAnim();
		DustBin.getInstance().resetAnim();
		WashingMachine.getInstance().resetAnim();
		for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
			Cottage cottage = (Cottage) CottageManager.getInstance().getCottages()
					.elementAt(i);
			cottage.reset();
		}
		Kitchen.getInstance().getGreenSaladStand().resetAnim();
		Kitchen.getInstance().getSandwichStand().resetAnim();

	}

	public void handlePointerRelease(int pointerX, int pointerY) {
		// General tap router. Because && binds before ||, before help 3 in restaurant 0 reception
		// is skipped and stands are tried; otherwise handleReceptionCounter runs, and if it takes
		// the tap the stand chain is skipped. A tap nothing claims closes room doors and ends room
		// choosing.
		isHandled = false;
		if (!TutorialHelp.isHelpShown(3)
				&& ResortTycoonCanvas.getRestaurantID() == 0
				|| !handleReceptionCounter(pointerX, pointerY)) {
			// Stands in fixed order: cold drink, washing machine (restaurant 1), newspaper
			// (restaurants 0, 2 and 3), magazine, mocktail, costume, dustbin, couches, kitchen;
			// the first hit wins.
			if (!isHandled && handleColdDrinkStandClicked(pointerX, pointerY)) {
				isHandled = true;
			} else if (!isHandled
					&& ResortTycoonCanvas.getRestaurantID() == 1
					&& handleWashingMachineClick(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled
					&& (ResortTycoonCanvas.getRestaurantID() == 3
							|| ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas
							.getRestaurantID() == 2)
					&& handleNewspaperStandClicked(pointerX, pointerY)) {
				isHandled = true;
			} else if (!isHandled
					&& MagzineStand.getInstance().isUnlocked()
					&& Util.isInRect(MagzineStand.getInstance().getX(),
							MagzineStand.getInstance().getY(),
							MagzineStand.getInstance().getWidth(),
							MagzineStand.getInstance().getHeight(),
							pointerX, pointerY)) {
				
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				// Stand pattern used throughout: if the hero stands elsewhere, the stand's graph
				// node is queued and the stand marked clicked; if he is already there, the order
				// is handled at once. Open room doors are then closed.
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					MagzineStand.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}
				closeRoomDoor();
			} else if (!isHandled
					&& MocktailCounter.getInstance().isUnlocked()
					&& Util.isInRect(MocktailCounter.getInstance().getX(),
							MocktailCounter.getInstance().getY(),
							MocktailCounter.getInstance().getWidth(),
							MocktailCounter.getInstance().getHeight(),
							pointerX, pointerY)) {
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					MocktailCounter.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}
				closeRoomDoor();
			} else if (!isHandled
					&& SwimmingCostumeStand.getInstance().isUnlocked()
					&& Util.isInRect(
							SwimmingCostumeStand.getInstance().getX(),
							SwimmingCostumeStand.getInstance().getY(),
							SwimmingCostumeStand.getInstance().getWidth(),
							SwimmingCostumeStand.getInstance()
									.getHeight(), pointerX, pointerY)) {
				SoundManager.getInstance().playSound(12);
				isHandled = true;
				if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas
						.getRestaurantID()]) {
					Hero.getInstance().addNextDestination(
							Hero.getInstance().getGraph()
									.getNodeWithID(
											GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas
													.getRestaurantID()]));

					SwimmingCostumeStand.getInstance().getClicked();
				} else {
					Hero.getInstance().handleOrder();
				}

				closeRoomDoor();
			} else if (!isHandled && isDustbinHandle(pointerX, pointerY)) {
				isHandled = true;
			}

			else if (!isHandled && isCouch1Handled(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled && isCouch2Handled(pointerX, pointerY)) {
				isHandled = true;

			}

			else if (!isHandled && Kitchen.getInstance().pointerReleased(pointerX,pointerY)) {
				isHandled = true;
				closeRoomDoor();
			}
		} else {
			isHandled = true;
		}
		// Rooms answer after help 4, or in any restaurant other than 0; otherwise lobby luggage is
		// tried.
		if (!isHandled
				&& ((TutorialHelp.isHelpShown(4)) || (ResortTycoonCanvas
						.getRestaurantID() != 0))
				&& clickRoom(pointerX, pointerY)) {
			isHandled = true;
		} else if (!isHandled && handleLuggageClicked(pointerX, pointerY)) {
			isHandled = true;
			closeRoomDoor();
		}
		// Luggage counters answer outside day 1 of restaurant 0. A tap walks the hero to the
		// luggage node; if he is already there, idle, with trolley space and luggage in the lobby,
		// the first bag moves into a free trolley slot, which is marked occupied while its old
		// position is freed.
		if (!isHandled
				&& ((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > ResortTycoonCanvas.DAY_ONE && ResortTycoonCanvas
						.getRestaurantID() == 0) || ResortTycoonCanvas
						.getRestaurantID() != 0)) {
			for (int count = 0; count < GameConstantPosition.LUGGAGE_COUNTER_HEIGHT.length; count++) {

				if (com.garlevel.util.Util
						.isInRect(GameConstantPosition.LUGGAGE_COUNTER_X[count]
								+ Constants.mapXY.getMapX(),
								GameConstantPosition.LUGGAGE_COUNTER_Y[count]
										+ Constants.mapXY.getmapY(),

								GameConstantPosition.LUGGAGE_COUNTER_WIDTH[count],
								GameConstantPosition.LUGGAGE_COUNTER_HEIGHT[count],
								pointerX, pointerY)) {
					SoundManager.getInstance().playSound(12);
					if (Hero.getInstance().getCurrentNode().getNodeId() != GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
							.getRestaurantID()]) {
						Hero.getInstance().addNextDestination(
								Hero.getInstance().getGraph()
										.getNodeWithID(
												GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
														.getRestaurantID()]));
					} else {
						if (Trolley.getInstance().isSpaceAvilable()
								&& Hero.getInstance().getCurrentNode()
										.getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas
										.getRestaurantID()]
								&& Hero.getInstance().getCurrentState() == 0
								&& lobby.getLuggageVector().size() != 0) {
							TrollyItems trollyItem = ((CustomerLuggage) lobby
									.getLuggageVector().elementAt(0))
									.getTrollyObject();
							XYPosition xyPosition = Trolley.getInstance()
									.getAvilablePosition();
							if (xyPosition != null) {
								xyPosition.setOccupy(true);
								trollyItem.getXyPosition().setOccupy(false);
								trollyItem.setXyPosition(xyPosition);
								Trolley.getInstance().addObjectToTrolley(
										trollyItem);
								lobby.getLuggageVector().removeElementAt(0);
							}
						}
					}
					closeRoomDoor();
				}
			}

		}
		// A tap that hits nothing ends room choosing and closes free doors; it still counts as
		// handled.
		if (!isHandled) {
			CottageManager.setSetAlpha(false);
			closeRoomDoor();
			isHandled = true;
		}
	}

	public void pointerDragged(int x, int y) {
		// Drags go to the help menu during forced help, otherwise to the HUD and, if it declines,
		// to the hero; pause, day complete and help states forward to their own screens.
		switch (engineState) {
		case 0:
			if (Hero.getInstance().isGameWin()) {
				return;
			}
			if (!TutorialHelp.isHelpShown(0)) {
				return;
			}
			if (HotelIntroductionMenu.getInstance().isForceHelp()) {

				HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			} else {
				if (!Hud.getInstance().pointerDragged(x, y)) {
					Hero.getInstance().pointerDragged(x, y);
				}
			}
			break;
		case 2:
			pauseContainer.pointerDragged(x, y);
			break;
		case 4:
			if (!Hud.getInstance().pointerDragged(x, y)) {
				DayCompleteClass.getInstance().pointerDragged(x, y);
			}
			break;
		case 5:
			HotelIntroductionMenu.getInstance().pointerDragged(x, y);
			break;
		}
	}

	public void hideNotify() {
		// Hiding the app during play switches to pause.
		if (engineState == 0) {
			setEngineState(2);
		}
		// On the day-complete screen the day is saved once. If the reward is unclaimed, happiness
		// of 100 or more and a met customer quota each add 5 gems. Example: both met gives 10
		// gems, quota alone gives 5.
		if (engineState == 4 && !saveDay) {
			if (((DayCompleteClass.getInstance().isClaimed() == false) && (getCustomerhappiness() >= 100 || CustomerGenerateion
					.getActualCustomerInHotel() >= CustomerGenerateion
					.getInstance().getMaxCustomerCountePerLevel()))) {
				if (getCustomerhappiness() >= 100) {
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
							+ 5);
				}
				if (CustomerGenerateion.getActualCustomerInHotel() >= CustomerGenerateion
						.getInstance().getMaxCustomerCountePerLevel()) {
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()
							+ 5);
				}
			}
			saveDay = true;
			Log.v("Day ",
					""
							+ ResortTycoonCanvas.getcurrentRestorant()
									.getCuranetDay());
			// saveAndUpdateDay has its own once-per-day guard too.
			saveAndUpdateDay();
		}

	}

	public void showNotify() {
		Log.v("TIme :", "showNOtify : ");
		playSound();
	}

	private void closeRoomDoor() {
		// Ends room choosing and shuts the door of every free, unlocked cottage; occupied or
		// locked ones keep their door state.
		CottageManager.setSetAlpha(false);
		for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
			Cottage cottage = (Cottage) CottageManager.getInstance().getCottages()
					.elementAt(i);
			if (!cottage.isOccupied() && !cottage.isLocked()) {
				cottage.setisDoorOpen(false);
			}

		}

	}

	@Override
	public void customergetAngry(TrollyItems item) {
		lobby.removeItemFromLobby(item);
		Trolley.getInstance().removeitem(item);
		WashingMachineCompletedTask.getInstance().removeCompletedTask(item);
		WashingMachinePendingTask.removePendingTask(item);
		WashingMachine.getInstance().removeItemFromTrolley(item);

	}

	private void refreshLayering() {
		// Rebuilds the draw list from empty: customers, lobby guests, hero, unlocked stands,
		// reception, completed laundry, lobby, pool and, in restaurant 2, the decoratives, each
		// inserted at its sorted position. Anything not added here is not drawn by the
		// paintElemets loop.
		paintedElement.removeAllElements();
		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			YPositionar yPositionar = (YPositionar) CustomerGenerateion.getCustomerVector().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(yPositionar, paintedElement);
		}

		for (int i = 0; i < lobby.getCustomerInLobbyVect().size(); i++) {
			YPositionar yPositionar = (YPositionar) lobby.getCustomerInLobbyVect().elementAt(i);
			InsertionSort.getInstance().insertTosortedPosition(yPositionar, paintedElement);
		}

		InsertionSort.getInstance().insertTosortedPosition(Hero.getInstance(), paintedElement);

		if (WashingMachine.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(WashingMachine.getInstance(), paintedElement);
		}

		if (Couch1.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(Couch1.getInstance(), paintedElement);
			InsertionSort.getInstance().insertTosortedPosition(Couch2.getInstance(), paintedElement);
		}

		if (Kitchen.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(Kitchen.getInstance(), paintedElement);
		
		if (ColdDrinkORSoftieStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(ColdDrinkORSoftieStand.getInstance(), paintedElement);
		
		if (NewsPaperStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(NewsPaperStand.getInstance(), paintedElement);
		if (MagzineStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(MagzineStand.getInstance(), paintedElement);
		
		if (SwimmingCostumeStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(SwimmingCostumeStand.getInstance(), paintedElement);

		InsertionSort.getInstance().insertTosortedPosition(HotelReception.getInstance(), paintedElement);
		if (WashingMachine.getInstance().isUnlocked())
		{
			InsertionSort.getInstance().insertTosortedPosition(WashingMachineCompletedTask.getInstance(), paintedElement);
		}

		InsertionSort.getInstance().insertTosortedPosition(lobby, paintedElement);

		// The pool is added when either the pool or the costume stand is unlocked.
		if (SwimmingPool.getInstance().isUnlocked() || SwimmingCostumeStand.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(SwimmingPool.getInstance(), paintedElement);
		if (MocktailCounter.getInstance().isUnlocked())
			InsertionSort.getInstance().insertTosortedPosition(MocktailCounter.getInstance(), paintedElement);
		if(ResortTycoonCanvas.getRestaurantID()==2){
			for (int i = 0; i < HotelDecoratives.getInstance().getDecoratives().size(); i++) {
				DecorativeObjetcs tree= (DecorativeObjetcs)HotelDecoratives.getInstance().getDecoratives().elementAt(i);
				InsertionSort.getInstance().insertTosortedPosition(tree, paintedElement);
			}
		}
	}

	public void addEffect(FeedBackEffect fbe) {
		effectVect.add(fbe);
	}

	public void removeEffect(FeedBackEffect fbe) {
		effectVect.remove(fbe);
	}

	public Vector getEffectVector() {
		return effectVect;
	}

	public GTantra getSmily() {
		return smily;
	}

	public EffectGroup getwinEffect() {
		return winPowerups;
	}

    public BlastEffectsType makeBlastOfType(int x, int y, int type,
                                            int randomRadius, int randomRadiusGreaterThan) {
        BlastEffectsType effect = null;
        switch (type) {
            case 0:
                effect = new CollideEffectSimpleDots();
                ((CollideEffectSimpleDots) effect).initCollideEffectSimpleDots(
                        ResortTycoonCanvas.getInstance().coinTantra,
                        x, y,
                        Constants.DIFF_COLLIDE_EFFECT_FRAME_ID_MIN_ARR,
                        30,
                        randomRadius,
                        randomRadiusGreaterThan);
                break;
            case 1:
                effect = new CollideEffectCircle();
                ((CollideEffectCircle) effect).initCollideEffectCircle(
                        ResortTycoonCanvas.getInstance().coinTantra,
                        x, y,
                        Constants.COLLIDE_EFFECT_INNER_CIRCLE_FRAME_ID_MIN_ARR,
                        Constants.COLLIDE_EFFECT_INNER_CIRCLE_FRAME_ID_MIN_ARR.length,
                        Constants.CIRCLE_EFFECT_RADIUS_PADDING_FOR_PARTICLES,
                        randomRadius,
                        Constants.PARTICLE_CIRCLE_EFFECT_RANDOM_INNER_PARTICLES_COUNT,
                        randomRadiusGreaterThan);
                break;
        }
        return effect;
    }

	public boolean isfromPointerDragged(int x, int y, int x2, int y2) {

		// True when either axis moved more than DRAG_DIFF; exactly DRAG_DIFF still counts as a
		// tap. Example with DRAG_DIFF 10: press at 100,100 and release at 108,111 is a drag, since
		// 11 > 10.
		if (Math.abs(y2 - y) > Constants.DRAG_DIFF
				|| Math.abs(x2 - x) > Constants.DRAG_DIFF) {
			return true;
		}
		return false;
	}

	private void checkGameWinCondition() {
		// Runs each play frame but acts only after isDayOver, with the hero not in state 2 or 3.
		// It pays out once, when rooms, tasks, customers, lobby, reception and HUD rewards all
		// allow it, because setGameWin(true) stops later passes.
		if (isDayOver) {
			if (Hero.getInstance().getCurrentState() != 3
					&& Hero.getInstance().getCurrentState() != 2) {
				boolean canCompleteDay = true;

				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
					if (currentCottage.isOccupied() && currentCottage.getTask() == null) {
						canCompleteDay = false;
						break;
					}
				}

				if (canCompleteDay && TaskGeneration.getInstance().getTotalTasksOnScreen() > 0) {
					canCompleteDay = false;
				}

				// When every remaining customer is leaving, this check alone decides the result.
				for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
					Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
					if (customer.getCurrentState() != 10
							&& customer.getPreviousState() != 10) {
						canCompleteDay = false;
						break;
					}
					canCompleteDay = true;
				}

				if (!lobby.getCustomerInLobbyVect().isEmpty()) {
					canCompleteDay = false;
				}

				if (HotelReception.getInstance().isCounterOccupy()) {
					canCompleteDay = false;
				}

				// Once no customers are left, free cottages that are still marked occupied without a task.
				if (canCompleteDay && !fixBug) {
					if (CustomerGenerateion.getCustomerVector().size() == 0) {
						for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
							Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
							if (currentCottage.isOccupied() && currentCottage.getTask() == null) {
								currentCottage.setOccupied(false);
							}
						}
						fixBug = true;
					}
				}
				if (canCompleteDay && Hud.getInstance().getRewardVector().isEmpty()
						&& (Hud.getInstance().isHudMoveCounterCompleteCustomer() || Hud.getInstance().isHudMoveCounterCompleteTimer()) && !Hero.getInstance().isGameWin()) {

					// Gems are happiness * 10 / 100, doubled on a bonus day. Example: happiness 85
					// gives 850 / 100 = 8 gems, or 16 on a bonus day.
					int starsGot = ((getCustomerhappiness()*10)/100);
					
					if(isBonusLevelStart())
					{
						starsGot += starsGot;
					}
					ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS() + starsGot);
					setTodaysEarnedGems(getTodaysEarnedGems()+starsGot);
					// Normal days store each stand's stock in the restaurant's save using the same
					// index mapping the pause quit reads back on bonus days.
					if(!isBonusLevelStart()){
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(3, MagzineStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(6, NewsPaperStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(2, ColdDrinkORSoftieStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(4, SwimmingCostumeStand.getInstance().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(1, Kitchen.getInstance().getGreenSaladStand().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(0, Kitchen.getInstance().getSandwichStand().getCurrentStockCount());
						ResortTycoonCanvas.getcurrentRestorant().setUnitsCurrentStock(5, MocktailCounter.getInstance().getCurrentStockCount());
					}
					// Marks the day won, which also blocks further play input.
					Hero.getInstance().setGameWin(true);
				}
			}
		}
	}

	public boolean handleReceptionCounter(int x, int y) {
		// Handles a tap on the reception desk or receptionist. With a guest waiting and free
		// rooms, it opens every available room and starts room choosing; tapping again while
		// choosing closes them. Any tap inside the area returns true, even when nothing changes.
		boolean isClickedOnReceptionDoor = Util.isInRect(HotelReception.getInstance().getReceptionX(),
															HotelReception.getInstance().getReceptionY(),
															HotelReception.getInstance().getReceptionWidth(),
															HotelReception.getInstance().getReceptionHeight(), x,
															y);
		boolean isClickedOnReceptionistDoor = Util.isInRect(HotelReception.getInstance().getReceptionistX(),
																HotelReception.getInstance().getReceptionistY()
																- HotelReception.getInstance().getReceptionistHeight(),
																HotelReception.getInstance().getReceptionistwidth(),
																HotelReception.getInstance().getReceptionistHeight(), x,
																y);

		if (isClickedOnReceptionDoor || isClickedOnReceptionistDoor) {
			SoundManager.getInstance().playSound(12);
			if (HotelIntroductionMenu.getInstance().isForceHelp()) {
				if (HotelIntroductionMenu.getCurrentObjcet() != null) {
					Hero.getInstance().resetForceHelp(6);
				}
			}
			if (HotelReception.getInstance().isCounterOccupy() && !CottageManager.isSetAlpha()) {
				if (CottageManager.getInstance().getAvalibleCottageCount() > 0) {
					if (ResortTycoonCanvas.getRestaurantID() == 0) {
						if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1) {
							// On day 1 of restaurant 0 this also moves the tutorial on: the first
							// tap after a guest arrives sets help index 4, and after help 3 a tap
							// with two or more generated customers sets help index 10.
							if (!TutorialHelp.isHelpShown(3)) {
								TutorialHelp.setHELP_INDEX(4);
								TutorialHelp.setIsHelpShown(3);
							} else if (!TutorialHelp.isHelpShown(9)) {
								if (CustomerGenerateion.getGeneratedCustomerCount() >= 2) {
									TutorialHelp.setHELP_INDEX(10);
									TutorialHelp.setIsHelpShown(9);
								}
							}
						}
					}
					for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
						Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

						if (currentCottage.isAvilable()) {
							CottageManager.setSetAlpha(true);
							currentCottage.setisDoorOpen(true);
						}
					}
				}
			} else if (HotelReception.getInstance().isCounterOccupy() && CottageManager.isSetAlpha()) {
				CottageManager.setSetAlpha(false);
				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentCottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

					if (currentCottage.isAvilable()) {
						currentCottage.setisDoorOpen(false);
					}
				}
			}

			return true;
		}
		return false;

	}

	public boolean handleWashingMachineClick(int x, int y) {
		// Only in restaurant 1 with the machine unlocked. The completed-laundry area is tested
		// before the machine; both walk the hero to graph node 33 or handle the order there. A
		// machine tap marks both parts clicked on either path.
		if (ResortTycoonCanvas.getRestaurantID() == 1 && WashingMachine.getInstance().isUnlocked()
			&& Util.isInRect(WashingMachineCompletedTask.getInstance().getX(),
							WashingMachineCompletedTask.getInstance().getY(),
							WashingMachineCompletedTask.getInstance().getWidth(),
							WashingMachineCompletedTask.getInstance().getHeight(), x, y)) {
			SoundManager.getInstance().playSound(12);
			if (Hero.getInstance().getCurrentNode().getNodeId() != 33) {
				Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(33));
				WashingMachineCompletedTask.getInstance().getClicked();
				
				WashingMachine.getInstance().getClicked();
			} else {
				Hero.getInstance().handleOrder();
			}
			closeRoomDoor();
			return true;
		} else if (ResortTycoonCanvas.getRestaurantID() == 1 && WashingMachine.getInstance().isUnlocked()
			&& Util.isInRect(WashingMachine.getInstance().getX(),
							WashingMachine.getInstance().getY(),
							WashingMachine.getInstance().getWidth(),
							WashingMachine.getInstance().getHeight(), x, y)) {
			SoundManager.getInstance().playSound(12);
			if (Hero.getInstance().getCurrentNode() == Hero.getInstance().getGraph().getNodeWithID(33)) {
				
				WashingMachine.getInstance().getClicked();
				WashingMachineCompletedTask.getInstance().getClicked();
				Hero.getInstance().handleOrder();
			} else{
				WashingMachine.getInstance().getClicked();
				WashingMachineCompletedTask.getInstance().getClicked();
				Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(33));
			}
			closeRoomDoor();
			return true;
		}
		return false;
	}

	public boolean handleSpecificRoomClick(int x, int y, int cottageid) {
		// Same steps as clickRoom for one cottage id, then the same waiting-bar fallback over all
		// customers.
		Cottage currentCottage = CottageManager.getInstance().getCottage(cottageid);
		if (currentCottage.isRoomUnlocked() && (Util.isInRect(currentCottage.getCottageClickedX_1(),
				currentCottage.getCottageClickedY_1(),
				currentCottage.getCottageClickableWidth_1(),
				currentCottage.getCottageClickableHeight_1(), x, y)

				||

		Util.isInRect(currentCottage.getCottageClickedX_2(),
				currentCottage.getCottageClickedY_2(),
				currentCottage.getCottageClickableWidth_2(),
				currentCottage.getCottageClickableHeight_2(), x, y))) {
			SoundManager.getInstance().playSound(12);
			// A room is assigned when choosing is on, its door is open, it has no task or its task
			// is in state 3, it is available, and a guest waits at reception.
			if (CottageManager.isSetAlpha() && currentCottage.getisDoorOpen() && (currentCottage.getTask() == null || (currentCottage.getTask() != null && currentCottage.getTask().getCurrentTaskState() == 3)) && currentCottage.isAvilable()
					&& HotelReception.getInstance().isCounterOccupy()) {
				for (int i = 0; i < HotelReception.getInstance().getCustomers().size(); i++) {
					Customer customer = (Customer) HotelReception.getInstance().getCustomers().elementAt(i);
					customer.setOccupyCottage(currentCottage);
					if (customer.getCharactorType() == 0) 
					{
						CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel() + 1);
					}
					customer.getShortesetPath(customer.getGraph().getNodeWithID(currentCottage.getRoomPosNode()));
					customer.setCurrentState(5);
				}
				currentCottage.setOccupied(true);
				HotelReception.getInstance().removeCustomer();
				CottageManager.setSetAlpha(false);
				for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
					Cottage currentDoor = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);

					// Free unlocked rooms other than the chosen one are closed; occupied and
					// locked rooms are left as they are, and the chosen room is set open again.
					if ((currentDoor.getCottageID() == (currentCottage.getCottageID()) || currentDoor.isOccupied() || currentDoor.isLocked())) {
						currentCottage.setisDoorOpen(true);
					} else {
						currentDoor.setisDoorOpen(false);
					}
				}
				return true;
			} else {
				// Otherwise the tap walks the hero to the room or serves there; if he is at the
				// room but busy, no value is returned here and the waiting-bar check below runs.
				closeRoomDoor();
				if (currentCottage.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
					Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(currentCottage.getRoomPosNode()));
					currentCottage.getClicked();
					return true;
				} else if (Hero.getInstance().getCurrentState() == 0) {

					currentCottage.getClicked();
					Hero.getInstance().handleOrder();
					return true;
				}

			}
		}
		// Clicking the waiting progress bar of a customer in a cottage sends the hero to that cottage.
		for(int i=0;i<CustomerGenerateion.getCustomerVector().size();i++)
		{
			Customer cus=(Customer)CustomerGenerateion.getCustomerVector().elementAt(i);
			if((cus.getCurrentState()==9|| cus.getCurrentState()==7) && cus.getPreviousState()==6)
			{
				if(com.garlevel.util.Util.isInRect(cus.getWatingProgressbarX(), cus.getWatingProgressbarY(),
						Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), x, y))
				{
					closeRoomDoor();
					if (cus.getOccupyCottage().getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {
						Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(cus.getOccupyCottage().getRoomPosNode()));
						cus.getOccupyCottage().getClicked();
						return true;
					} else if (Hero.getInstance().getCurrentState() == 0) {
						cus.getOccupyCottage().getClicked();
						Hero.getInstance().handleOrder();
						return true;
					}
				}
			}
		}
		return false;
	}


    public boolean clickRoom(int clickedX, int clickedY) {
        
        // Cottages are tested from last to first; a hit that neither assigns, walks nor serves,
        // because the hero is there but busy, lets the loop go on to the next cottage.
        for (int i = CottageManager.getInstance().getCottages().size() - 1; i >= 0; i--) {
            Cottage cottage = (Cottage) CottageManager.getInstance().getCottages().elementAt(i);
            if (cottage.isRoomUnlocked()) {
                if (Util.isInRect(cottage.getCottageClickedX_1(), cottage.getCottageClickedY_1(),
                        cottage.getCottageClickableWidth_1(), cottage.getCottageClickableHeight_1(), clickedX, clickedY)
                        || Util.isInRect(cottage.getCottageClickedX_2(), cottage.getCottageClickedY_2(),
                                cottage.getCottageClickableWidth_2(), cottage.getCottageClickableHeight_2(), clickedX,
                                clickedY)) {
                    SoundManager.getInstance().playSound(12);
                    {

                        // Room chosen for the customers waiting at the reception counter
                        if (CottageManager.isSetAlpha() && cottage.getisDoorOpen() && (cottage.getTask() == null  || (cottage.getTask() != null && cottage.getTask().getCurrentTaskState() == 3 )) && cottage.isAvilable() 
                                && HotelReception.getInstance().isCounterOccupy()) {
                            for (int j = 0; j < HotelReception.getInstance().getCustomers().size(); j++) {
                                Customer costumer = (Customer) HotelReception.getInstance().getCustomers().elementAt(j);
                                costumer.setOccupyCottage(cottage);
                                if(costumer.getCharactorType() == 0){
                                    CustomerGenerateion.setActualCustomerInHotel(CustomerGenerateion.getActualCustomerInHotel()+1);
                                }
                                costumer.getShortesetPath(costumer.getGraph().getNodeWithID(cottage.getRoomPosNode()));
                                costumer.setCurrentState(5);
                            }

                            cottage.setOccupied(true);

                            HotelReception.getInstance().removeCustomer();
                            CottageManager.setSetAlpha(false);
                            for (int k = 0; k < CottageManager.getInstance().getCottages().size(); k++) {
                                Cottage cottage2 = (Cottage) CottageManager.getInstance().getCottages().elementAt(k);
                                // Same door rule as handleSpecificRoomClick: free unlocked rooms
                                // other than the chosen one close, and the chosen one stays open.
                                if (cottage2.getCottageID() == cottage.getCottageID() || cottage2.isOccupied()
                                        || cottage2.isLocked()) {
                                    cottage.setisDoorOpen(true);
                                } else {
                                    cottage2.setisDoorOpen(false);
                                }
                            }
                            return true;
                        }

                        closeRoomDoor();
                        if (cottage.getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {

                            Hero.getInstance().addNextDestination(
                                    Hero.getInstance().getGraph().getNodeWithID(cottage.getRoomPosNode()));
                            cottage.getClicked();
                            return true;
                        } else if (Hero.getInstance().getCurrentState() == 0) {
                            cottage.getClicked();
                            Hero.getInstance().handleOrder();
                            return true;


                        }
                    }
                }
            }
        }
        // Tapping a customer's waiting bar acts like tapping the room it occupies; only customers
        // in state 9 or 7 that came from state 6 qualify, and the hit box is ORDER_ICON_2's size.
        for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
            Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
            if((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                    &&  costumer.getPreviousState() == 6 && com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(), Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), clickedX, clickedY)){

                closeRoomDoor();
                if (costumer.getOccupyCottage().getRoomPosNode() != Hero.getInstance().getCurrentNode().getNodeId()) {

                    Hero.getInstance().addNextDestination(
                            Hero.getInstance().getGraph().getNodeWithID(costumer.getOccupyCottage().getRoomPosNode()));
                    costumer.getOccupyCottage().getClicked();

                    return true;
                } else if (Hero.getInstance().getCurrentState() == 0) {

                    costumer.getOccupyCottage().getClicked();

                    Hero.getInstance().handleOrder();

                    return true;
                }
            
            }
        }
        return false;
    }

    public boolean isCouch1Handled(int actualX, int actualY) {
        // Couch 1, or the waiting bar of a guest at node 23 who came from state 13, walks the hero
        // to node 23 or handles the order there; the couch is marked clicked in both cases.
        if (Util.isInRect(Couch1.getInstance().getX(),
                Couch1.getInstance().getY() - Couch1.getInstance().getHeight(),
                Couch1.getInstance().getWidth(), Couch1.getInstance().getHeight(), actualX, actualY)) {

            Couch1.getInstance().getClicked();
            SoundManager.getInstance().playSound(12);

            if (Hero.getInstance().getCurrentNode().getNodeId() != 23) {

                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(23));

            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        } else {
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                if ((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                        && costumer.getPreviousState() == 13
                        && costumer.getCurrentNode().getNodeId() == 23) {
                    if (com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(),
                            Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), actualX, actualY)) {

                        Couch1.getInstance().getClicked();
                        SoundManager.getInstance().playSound(12);
                        if (Hero.getInstance().getCurrentNode().getNodeId() != 23) {

                            Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(23));

                        } else {
                            Hero.getInstance().handleOrder();
                        }
                        closeRoomDoor();
                        return true;

                    }

                }

            }

        }
        return false;
    }

    public boolean isCouch2Handled(int actualX, int actualY) {
        // Same as isCouch1Handled for Couch2 and node 24, but it also sets the shared isHandled
        // flag itself.
        if (Util.isInRect(Couch2.getInstance().getX(),
                Couch2.getInstance().getY() - Couch2.getInstance().getHeight(), Couch2.getInstance().getWidth(),
                Couch2.getInstance().getHeight(), actualX, actualY)) {
            SoundManager.getInstance().playSound(12);
            isHandled = true;
            Couch2.getInstance().getClicked();
            if (Hero.getInstance().getCurrentNode().getNodeId() != 24) {

                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(24));

            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        } else {
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer costumer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
                if ((costumer.getCurrentState() == 9 || costumer.getCurrentState() == 7)
                        && costumer.getPreviousState() == 13
                        && costumer.getCurrentNode().getNodeId() == 24) {
                    if (com.garlevel.util.Util.isInRect(costumer.getWatingProgressbarX(), costumer.getWatingProgressbarY(),
                            Constants.ORDER_ICON_2.getWidth(), Constants.ORDER_ICON_2.getHeight(), actualX, actualY)) {
                        SoundManager.getInstance().playSound(12);
                        isHandled = true;
                        Couch2.getInstance().getClicked();
                        if (Hero.getInstance().getCurrentNode().getNodeId() != 24) {

                            Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(24));

                        } else {
                            Hero.getInstance().handleOrder();
                        }
                        closeRoomDoor();
                        return true;
                    }
                }
            }

        }
        return false;
    }

    public boolean isDustbinHandle(int actualX, int actualY) {
        // Dustbin taps walk the hero to node 15, marking the bin clicked, or handle the order if
        // he is there.
        if (Util.isInRect(DustBin.getInstance().getX(), DustBin.getInstance().getY(),
                DustBin.getInstance().getWidth(), DustBin.getInstance().getHeight(), actualX, actualY)) {
            SoundManager.getInstance().playSound(12);
            if (Hero.getInstance().getCurrentNode().getNodeId() != 15) {
                Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(15));
                DustBin.getInstance().getClicked();
            } else {
                Hero.getInstance().handleOrder();
            }
            closeRoomDoor();
            return true;
        }
        return false;
    }

    public boolean handleLuggageClicked(int actualX, int actualY) {
        // The hit box is twice the icon size, starting half an icon left of and one icon above the
        // bag point. Example: a 20x20 icon at 100,200 gives a 40x40 box from 90,180. Any hit
        // returns true, even when no trolley slot was free.
        for (int i = 0; i < ResortTycoonEngine.lobby.getLuggageVector().size(); i++) {
            TrollyItems lugGage = ((CustomerLuggage) ResortTycoonEngine.lobby.getLuggageVector().elementAt(i)).getTrollyObject();
            if (Util.isInRect(lugGage.getX() - (Constants.LUGGAGE_ICON.getWidth() >> 1),
                    lugGage.getY() - Constants.LUGGAGE_ICON.getHeight(), Constants.LUGGAGE_ICON.getWidth() << 1,
                    Constants.LUGGAGE_ICON.getHeight() << 1, actualX, actualY)) {
                SoundManager.getInstance().playSound(12);
                // At the luggage node with trolley space, the bag moves into a free slot and
                // leaves the lobby; otherwise the hero is sent to the luggage node.
                if (Trolley.getInstance().isSpaceAvilable() && Hero.getInstance().getCurrentNode()
                        .getNodeId() == GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    XYPosition xyPosition = Trolley.getInstance().getAvilablePosition();
                    if ((xyPosition) != null) {

                        xyPosition.setOccupy(true);
                        lugGage.getXyPosition().setOccupy(false);
                        lugGage.setXyPosition(xyPosition);
                        Trolley.getInstance().addObjectToTrolley(lugGage);
                        if (!ResortTycoonEngine.lobby.getLuggageVector().isEmpty()) {
                            ResortTycoonEngine.lobby.getLuggageVector().removeElementAt(i);
                        }
                    }
                    // During forced help, reaching the luggage node lets the hero clear that help
                    // step.
                    if (HotelIntroductionMenu.getInstance().isForceHelp() && HotelIntroductionMenu.getCurrentObjcet() != null) {
                        Hero.getInstance().resetForceHelp(
                                GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]);
                    }
                } else {
                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph()
                            .getNodeWithID(GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]));

                }

                return true;
            }
        }
        return false;

    }

    public boolean handleNewspaperStandClicked(int actualX, int actualY) {
        // Newspaper stand taps walk the hero to the restaurant's newspaper node or handle the
        // order there.
        if (NewsPaperStand.getInstance().isUnlocked()) {
            if (Util.isInRect(NewsPaperStand.getInstance().getX(), NewsPaperStand.getInstance().getY(),
                    NewsPaperStand.getInstance().getWidth(), NewsPaperStand.getInstance().getHeight(), actualX,
                    actualY)) {
                SoundManager.getInstance().playSound(12);
                if (Hero.getInstance().getCurrentNode()
                        .getNodeId() != GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {
                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(
                            GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
                    NewsPaperStand.getInstance().getClicked();

                } else {
                    Hero.getInstance().handleOrder();
                }
                closeRoomDoor();
                return true;
            }
        }
        return false;
    }

    public boolean handleColdDrinkStandClicked(int actualX, int actualY) {
        if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
            // This hit box uses getActualX and getCollisionWidth, while isHandle tests the stand's
            // getX and getWidth box for touch feedback.
            if (Util.isInRect(ColdDrinkORSoftieStand.getInstance().getActualX(), ColdDrinkORSoftieStand.getInstance().getY(),
                    ColdDrinkORSoftieStand.getInstance().getCollisionWidth(),
                    ColdDrinkORSoftieStand.getInstance().getHeight(), actualX, actualY)) {
                SoundManager.getInstance().playSound(12);
                if (Hero.getInstance().getCurrentNode()
                        .getNodeId() != GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]) {

                    Hero.getInstance().addNextDestination(Hero.getInstance().getGraph().getNodeWithID(
                            GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]));
                    ColdDrinkORSoftieStand.getInstance().getClicked();

                } else {
                    Hero.getInstance().handleOrder();
                }
                closeRoomDoor();
                return true;
            }
        }
        return false;
    }


    public void calculateLevelRating(int toatlpacing, int lessRatingfornextCall) {
        // Keeps a running average of pacing scores: the first call of a day replaces the seeded
        // sum, later calls add to it. Example: 80, then 60, then 100 gives 80 / 1 = 80, 140 / 2 =
        // 70, 240 / 3 = 80. The HUD happiness bar is also told to zoom.
        if (isFirstTime) {
            levelRating = toatlpacing;
            totalTime = 1;
            isFirstTime = false;
        } else {
            levelRating = levelRating + toatlpacing;
            totalTime++;
        }

        setLevelRating((levelRating) / totalTime);
        Hud.setZoomhappinesbar(true);
    }

    public int getCustomerhappiness() {
        return customerhappiness;
    }

    public void setLevelRating(int happiness) {
        // Values below 0 are raised to 0; there is no upper bound.
        customerhappiness = happiness;
        if (customerhappiness < 0) {
            customerhappiness = 0;
        }
    }


    public int getSandwichRejectCount() {
        return sandwichRejectCount;
    }

    public void setSandwichRejectCount(int sandwichRejectCount) {
        this.sandwichRejectCount = sandwichRejectCount;
    }

    public int getSaladRejectCount() {
        return saladRejectCount;
    }

    public void setSaladRejectCount(int saladRejectCount) {
        this.saladRejectCount = saladRejectCount;
    }

    public int getColdDrinkRejectCount() {
        return coldDrinkRejectCount;
    }

    public void setColdDrinkRejectCount(int coldDrinkRejectCount) {
        this.coldDrinkRejectCount = coldDrinkRejectCount;
    }

    public int getDrinkRejectCount() {
        return drinkRejectCount;
    }

    public void setDrinkRejectCount(int drinkRejectCount) {
        this.drinkRejectCount = drinkRejectCount;
    }

    public int getCostumeRejectCount() {
        return costumeRejectCount;
    }

    public void setCostumeRejectCount(int costumeRejectCount) {
        this.costumeRejectCount = costumeRejectCount;
    }

    public int getMagzineRejectCount() {
        return magzineRejectCount;
    }

    public void setMagzineRejectCount(int magzineRejectCount) {
        this.magzineRejectCount = magzineRejectCount;
    }

    public void setHelp() {
        // Tutorial triggers checked every play frame. On day 1 of restaurant 0 the else-if chain
        // tries helps 1, 7, 13, 2, 3 and 4 in that order, and a branch whose flag test holds
        // blocks the later ones even if its loop finds nothing; on DAY_TWO help 26 shows once.
        // Each shown help sets its flag and enters state 5.
        if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE  && ResortTycoonCanvas.getRestaurantID() == 0) {
        if (!TutorialHelp.isHelpShown(1)) {
            TutorialHelp.setIsHelpShown(1);
            ResortTycoonCanvas.setHelpText(0, 0,(1));
            setEngineState(5);
        } else if (TutorialHelp.isHelpShown(6) && !TutorialHelp.isHelpShown(7)) {
            // Help 7 waits for an item of type 0 on the trolley, and help 13 for a customer whose
            // task is type 6.
            for (int i = 0; i < Trolley.getInstance().getTrollyObject().size(); i++) {
                if(((TrollyItems) Trolley.getInstance().getTrollyObject().elementAt(i)).getItemType() == 0){
                    TutorialHelp.setIsHelpShown(7);
                    ResortTycoonCanvas.setHelpText(0, 0,(7));
                    setEngineState(5);
                    return;
                }
            
            }

        }else if (TutorialHelp.isHelpShown(12) && !TutorialHelp.isHelpShown(13)) {
            for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
                Customer customer= (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
               
                if (customer.getTask() != null && customer.getTask().getTaskType() == 6) {
                    TutorialHelp.setIsHelpShown(13);
                    ResortTycoonCanvas.setHelpText(0, 0,(13));
                    setEngineState(5);
                    return;
                }
            }
            
        }  else if (TutorialHelp.getHELP_INDEX() == 2 && !TutorialHelp.isHelpShown(2)  ) {
            Hero.getInstance().setTRollyXY();
            Trolley.getInstance().addEffect();
            TutorialHelp.setIsHelpShown(2);
            ResortTycoonCanvas.setHelpText(Trolley.getInstance().getX(), Trolley.getInstance().getY()-Trolley.getInstance().getHeight(),(2));
            setEngineState(5);
        }else if (HotelReception.getInstance().isCounterOccupy() && !TutorialHelp.isHelpShown(3)  && getEngineState() == 0 ) {
            TutorialHelp.setIsHelpShown(3);
            ResortTycoonCanvas.setHelpText(0, 0,(3));
            setEngineState(5);
        } 
        else if (TutorialHelp.getHELP_INDEX() == 4  && !TutorialHelp.isHelpShown(4)&& getEngineState() == 0) {
            TutorialHelp.setIsHelpShown(4);
            ResortTycoonCanvas.setHelpText(0, 0,(4));
            setEngineState(5);
        } 

        }else if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO  && !TutorialHelp.isHelpShown(26)) {
            TutorialHelp.setIsHelpShown(26);
            ResortTycoonCanvas.setHelpText(0, 0,(26));
            setEngineState(5);
        
    }}

    public boolean isObjectiveComplete() {
        return objectiveComplete;
    }

    public void setObjectiveComplete(boolean objectiveComplete) {
        // Setting the objective complete shows the award text when happiness is 100 or more, or
        // the customer quota is met.
        this.objectiveComplete = objectiveComplete;
        if (objectiveComplete && getInstance().getCustomerhappiness() >= 100) {
            setShowAwsomeText(true);
        } else if(objectiveComplete && (CustomerGenerateion.getActualCustomerInHotel()>= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel())){
            setShowAwsomeText(true);
        }

    }


  
    public float getTodaysProfit() {
        return todaysProfit;
    }
    public void setTodaysProfit(float todaysProfit) {
        this.todaysProfit = todaysProfit;
    }
    public int getTodaysEarnedGems() {
        return todaysEarnedGems;
    }
    public void setTodaysEarnedGems(int todaysEarnedGems) {
        this.todaysEarnedGems = todaysEarnedGems;
    }

    public static int getTotalStarPerlevel() {
        return totalStarPerlevel;
    }
    public static void setTotalStarPerlevel(int totalStarPerlevel) {
        ResortTycoonEngine.totalStarPerlevel = totalStarPerlevel;
    }


    public int getTotalTariff() {
        return totalTariff;
    }

    public void setTotalTariff(int totalTariff) {
        this.totalTariff = totalTariff;
    }
    public void setForceHelp(int taskType , Task task , Customer customer, boolean isDuckNUgget) {
    	
    	//Outside the tutorial days help is only forced when explicitly requested
    	if(!isDuckNUgget && ((ResortTycoonCanvas.getRestaurantID() == 0 && (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 6)|| (ResortTycoonCanvas.getRestaurantID() == 1 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() > 2)) || ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3)){
		return;
    	}
    	// isHandle records whether a stand arrow was set, or a stand already has a pending click;
    	// when it stays false, the fallback at the end points at reception, the room or a couch.
    	isHandle = false;
		
    	if(task != null)	{
    		// Task type to trolley item: 0 sandwich (8), 1 salad (6), 2 cold drink (4), 3 magazine
    		// (10), 4 costume (12), 5 mocktail (13), 6 newspaper (9) or laundry (1 and 2), 7
    		// luggage (0, tied to the room). If the item is missing and the stand has no pending
    		// click, the arrow points at the stand.
    		switch (task.getTaskType()) {
    		case 0:
				
    			TrollyItems items = new TrollyItems(8, -1, null);
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					// The sandwich arrow only appears once help 21 has been shown.
					if(TutorialHelp.isHelpShown(21)){
						
						if(getEngineState() == 0 && Kitchen.getInstance().getSandwichStand().getMyClick().isEmpty()) {
							isHandle = true;
							HotelIntroductionMenu.getInstance().reinit();
							HotelIntroductionMenu.getInstance().setForceHelp(true);
							HotelIntroductionMenu.getInstance().initArrow(Kitchen.getInstance().getSandwichStand().getX() + (Kitchen.getInstance().getSandwichStand().getWidth() >> 2),
									Kitchen.getInstance().getSandwichStand().getY() + (Kitchen.getInstance().getSandwichStand().getHeight() >> 1), Kitchen.getInstance().getSandwichStand(), false, -1, customer);
							
						}else if(getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 11){
							HotelIntroductionMenu.getInstance().reinit();
							isHandle = true;
							HotelIntroductionMenu.getInstance().setForceHelp(true);
						}
						else if(!Kitchen.getInstance().getSandwichStand().getMyClick().isEmpty()){
							isHandle = true;
						}
					}
				}
				break;
				case 1:
				
				items = new TrollyItems(6, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && Kitchen.getInstance().getGreenSaladStand().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(Kitchen.getInstance().getGreenSaladStand().getX() + (Kitchen.getInstance().getGreenSaladStand().getWidth() >> 2),
								Kitchen.getInstance().getGreenSaladStand().getY() + (Kitchen.getInstance().getGreenSaladStand().getHeight() >> 1), Kitchen.getInstance().getGreenSaladStand(), false, -1, customer);
						
					}
					else if(!Kitchen.getInstance().getGreenSaladStand().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 2:
				
				items = new TrollyItems(4, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && ColdDrinkORSoftieStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(ColdDrinkORSoftieStand.getInstance().getX() + (Constants.PADDING << 1),
								ColdDrinkORSoftieStand.getInstance().getY() + (Constants.PADDING << 1), ColdDrinkORSoftieStand.getInstance(), false, -1, customer);
						
					}
					else if(!ColdDrinkORSoftieStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 3:
				
				items = new TrollyItems(10, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && MagzineStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(MagzineStand.getInstance().getX() + (MagzineStand.getInstance().getWidth() >> 2),
								MagzineStand.getInstance().getY() + (MagzineStand.getInstance().getHeight() >> 2), MagzineStand.getInstance(), false, -1, customer);
						
					}
					else if(!MagzineStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				break;
				case 4:
				
				items = new TrollyItems(12, -1, null);
				
				if(!Trolley.getInstance().isTrollyContainsObject(items)){
					
					if(getEngineState() == 0 && SwimmingCostumeStand.getInstance().getMyClick().isEmpty()) {
						isHandle = true;
						HotelIntroductionMenu.getInstance().reinit();
						HotelIntroductionMenu.getInstance().setForceHelp(true);
						HotelIntroductionMenu.getInstance().initArrow(SwimmingCostumeStand.getInstance().getX() + (SwimmingCostumeStand.getInstance().getWidth() >> 2),
								SwimmingCostumeStand.getInstance().getY() + (SwimmingCostumeStand.getInstance().getHeight() >> 2), SwimmingCostumeStand.getInstance(), false, -1, customer);
						
					}
					else if(!SwimmingCostumeStand.getInstance().getMyClick().isEmpty()){
						isHandle = true;
					}
				}
				
				break;
				case 5:
					
					items = new TrollyItems(13, -1, null);
					
					if(!Trolley.getInstance().isTrollyContainsObject(items)){
						
						if(getEngineState() == 0 && MocktailCounter.getInstance().getMyClick().isEmpty()) {
							isHandle = true;
							HotelIntroductionMenu.getInstance().reinit();
							HotelIntroductionMenu.getInstance().setForceHelp(true);
							HotelIntroductionMenu.getInstance().initArrow(MocktailCounter.getInstance().getX() + (MocktailCounter.getInstance().getWidth() >> 2),
									MocktailCounter.getInstance().getY(), MocktailCounter.getInstance(), false, -1, customer);
							
						}
						else if(!MocktailCounter.getInstance().getMyClick().isEmpty()){
							isHandle = true;
						}
					}
					
					break;
				case 6:
					
					//Restaurants 0, 2 and 3 use this task for the newspaper stand, the others for the washing machine
					if(ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3 ){
						
						items = new TrollyItems(9, -1, null);
						if(!Trolley.getInstance().isTrollyContainsObject(items)&& TutorialHelp.isHelpShown(11)){
							
							if(getEngineState() == 0 && NewsPaperStand.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								HotelIntroductionMenu.getInstance().initArrow(NewsPaperStand.getInstance().getX() + (NewsPaperStand.getInstance().getWidth() >> 2),
										NewsPaperStand.getInstance().getY() + (Constants.PADDING << 1), NewsPaperStand.getInstance(), false, -1, customer);
								
							}else if(getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 11){
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
							}
							
							else if(!NewsPaperStand.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					else if(task.getCurrentTaskState() == 0){
						
						items = new TrollyItems(1, -1, null);
						if(Trolley.getInstance().isTrollyContainsObject(items)){
							
							if(getEngineState() == 0 && WashingMachine.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								HotelIntroductionMenu.getInstance().initArrow(WashingMachine.getInstance().getX(),
										WashingMachine.getInstance().getY(), WashingMachine.getInstance(), false, -1, customer);
							}
							else if(!WashingMachine.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					else{
						
						items = new TrollyItems(2, -1, null);
						if(!Trolley.getInstance().isTrollyContainsObject(items)){
							
							if(getEngineState() == 0 && WashingMachine.getInstance().getMyClick().isEmpty()) {
								isHandle = true;
								HotelIntroductionMenu.getInstance().reinit();
								HotelIntroductionMenu.getInstance().setForceHelp(true);
								HotelIntroductionMenu.getInstance().initArrow(WashingMachineCompletedTask.getInstance().getX(),
										WashingMachineCompletedTask.getInstance().getY(), WashingMachine.getInstance(), false, -1, customer);
							}
							else if(!WashingMachine.getInstance().getMyClick().isEmpty()){
								isHandle = true;
							}
						}
					}
					break;
				case 7:
					
					// Luggage: the arrow points at the lobby bag whose extra info matches this
					// customer's room id.
					items = new TrollyItems(0, customer.getOccupyCottage().getCottageID(), null);
					if(!Trolley.getInstance().isTrollyContainsObject(items)){
						
						if(getEngineState() == 0) {
							
							for(int luggageIndex = 0; luggageIndex < lobby.getLuggageVector().size(); luggageIndex++ ){
								CustomerLuggage customerLuggage = (CustomerLuggage)lobby.getLuggageVector().elementAt(luggageIndex);
								if(customerLuggage.getTrollyObject().getAddittionalInfo() == customer.getOccupyCottage().getCottageID()){
									isHandle = true;
									HotelIntroductionMenu.getInstance().reinit();
								    HotelIntroductionMenu.getInstance().setForceHelp(true);
								    HotelIntroductionMenu.getInstance().initArrow(customerLuggage.getTrollyObject().getX(), customerLuggage.getTrollyObject().getY()-(Constants.LUGGAGE_ICON.getHeight() >> 1),customerLuggage, false, -1, customer);
									break;
								}
							
							}
							
						}
						else if(getEngineState() == 5 && HotelIntroductionMenu.getInstance().getIndexID() == 5){
							isHandle = true;
							HotelIntroductionMenu.getInstance().setForceHelp(true);
						}
					}
					break;
				default:
					break;
				}
    	}
		
	  if(!isHandle){
			// No stand arrow was set: a customer in state 2 gets an arrow at reception; otherwise,
			// for these task types, the arrow goes to the room when the customer came from state 6
			// and the room has no pending click, or to the couch it sits on, node 23 meaning
			// Couch1 and any other node Couch2.
			if(customer.getCurrentState() == 2) {
				 
				if(getEngineState() == 0) {
					HotelIntroductionMenu.getInstance().reinit();
					HotelIntroductionMenu.getInstance().setForceHelp(true);
					HotelIntroductionMenu.getInstance().initArrow(HotelReception.getInstance().getReceptionX()+ (HotelReception.getInstance().getReceptionWidth() >> 1),
							HotelReception.getInstance().getReceptionY()+ (HotelReception.getInstance().getReceptionHeight() >> 2),HotelReception.getInstance(), false, -1, customer);
				}
			}else{
				
				if((task.getTaskType() == 7 || 
		    			 task.getTaskType() == 2 || 
		    			 task.getTaskType() == 0 ||
		    			 task.getTaskType() == 5 || 
		    			 task.getTaskType() == 1 || 
		    			 task.getTaskType() == 9 ||
		    			 task.getTaskType() == 3 || 
		    			 task.getTaskType() == 4) &&
		    			  getEngineState() == 0){
		    		
		    		if(customer.getPreviousState() == 6){
		    			
		    			if(customer.getOccupyCottage().getMyClick().size() == 0){
		    				HotelIntroductionMenu.getInstance().reinit();
		    				HotelIntroductionMenu.getInstance().setForceHelp(true);
		    				HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
		    			}
		    		}
		    		else if(customer.getCurrentNode().getNodeId() == 23){
		    			HotelIntroductionMenu.getInstance().reinit();
	    				HotelIntroductionMenu.getInstance().setForceHelp(true);
	    				HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch1.getInstance(), false, -1, customer);
		    		}
		    		else{
		    		HotelIntroductionMenu.getInstance().reinit();
		    		HotelIntroductionMenu.getInstance().setForceHelp(true);
		    		HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch2.getInstance(), false, -1, customer);
		    		}
		    	}if(task.getTaskType() == 6) {
		    		
		    		// Type 6 outside restaurant 1 uses the same room or couch choice; in
		    		// restaurant 1 the room arrow depends on the laundry items on the trolley and
		    		// the task state.
		    		if(ResortTycoonCanvas.getRestaurantID() == 0 ||ResortTycoonCanvas.getRestaurantID() == 2 ||ResortTycoonCanvas.getRestaurantID() == 3 ){
		    			HotelIntroductionMenu.getInstance().setForceHelp(true);
		    			if(getEngineState() == 0) {
			    			if(customer.getPreviousState() == 6){
			    				if(customer.getOccupyCottage().getMyClick().size() == 0){
				    				HotelIntroductionMenu.getInstance().reinit();
				    				HotelIntroductionMenu.getInstance().setForceHelp(true);
				    				HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
				    			}
			    			}
			    			else if(customer.getCurrentNode().getNodeId() == 23){
				    			HotelIntroductionMenu.getInstance().reinit();
			    				HotelIntroductionMenu.getInstance().setForceHelp(true);
			    				HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch1.getInstance(), false, -1, customer);
				    		}
				    		else{
				    		HotelIntroductionMenu.getInstance().reinit();
				    		HotelIntroductionMenu.getInstance().initArrow(customer.getCustomerX() + (customer.getWidth() >> 1), customer.getCustomerY(), Couch2.getInstance(), false, -1, customer);
				    		}
		    			}
		    		}
		    		else{
		    			
		    			if(task.getCurrentTaskState() == 0){
			    			
		    				TrollyItems trollyItems = new TrollyItems(1, -1, null);
				    			if(!Trolley.getInstance().isTrollyContainsObject(trollyItems)){
				    				
				    				if(getEngineState() == 0) {
					    				if(customer.getOccupyCottage().getMyClick().size() == 0){
						    				isHandle = true;
											HotelIntroductionMenu.getInstance().reinit();
										    HotelIntroductionMenu.getInstance().setForceHelp(true);
										    HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
						    			}
				    				}
				    			}
				    		}else{
				    			
				    			TrollyItems trollyItems = new TrollyItems(2, -1, null);
					    			if(Trolley.getInstance().isTrollyContainsObject(trollyItems)){
					    				if(getEngineState() == 0) {
					    					if(customer.getOccupyCottage().getMyClick().size() == 0){
							    				
							    				isHandle = true;
												HotelIntroductionMenu.getInstance().reinit();
											    HotelIntroductionMenu.getInstance().setForceHelp(true);
											    HotelIntroductionMenu.getInstance().initArrow(customer.getOccupyCottage().getCenterX(), customer.getOccupyCottage().getCenterY(), customer.getOccupyCottage(), false, -1, customer);
							    			}
					    				}
					    			}
				    		}
		    			}
		    		}
		    	}
				
			}
   }
    
    public static boolean isBonusLevelStart() {
		return bonusLevelStart;
	}

	public static void setBonusLevelStart(boolean bonusLevelStart) {
		ResortTycoonEngine.bonusLevelStart = bonusLevelStart;
	}

	public static boolean isDayOver() {
		return isDayOver;
	}

	public static void setDayOver(boolean isDayOver) {
		ResortTycoonEngine.isDayOver = isDayOver;
	}
	public void saveAndUpdateDay() {
		// Saves the finished day once. Normal days add a session day, record profit in topScores,
		// update the 7-day revenue, move to the next day and add quests; bonus days only update
		// the revenue. Storage is written and the profile uploaded on both paths.
		if(!isSaveState){
		TutorialHelp.saveHelpIndex();
		
		if(!ResortTycoonEngine.isBonusLevelStart()){
			
			FlurryAnalyticsData.getInstance().setSessionDays(FlurryAnalyticsData.getInstance().getSessionDays()+1);
			// Up to day 5 the profit goes into slot day - 1 (slot 0 for day 0); later days shift
			// the array left by one and put the profit in the last slot. Example with 5 slots on
			// day 7: slots 1 to 4 move to 0 to 3 and slot 4 gets today's profit.
			if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 5){
				if(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 0){
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()] = todaysProfit;
				}else{
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()-1] = todaysProfit;
				}
			}else{
				for(int topScoreIndex = 1 ; topScoreIndex<ResortTycoonCanvas.getcurrentRestorant().getTopScores().length; topScoreIndex++) {
					ResortTycoonCanvas.getcurrentRestorant().getTopScores()[topScoreIndex-1] =  ResortTycoonCanvas.getcurrentRestorant().getTopScores()[topScoreIndex];
				}
				
				ResortTycoonCanvas.getcurrentRestorant().getTopScores()[ResortTycoonCanvas.getcurrentRestorant().getTopScores().length-1] = todaysProfit;
			}
			
			ResortTycoonCanvas.getcurrentRestorant().calculateLast_7_Day_Revenue((int) todaysProfit, false);
			ResortTycoonCanvas.getcurrentRestorant().setCuranetDay(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() + 1);
		
			HotelPreview.getInstance().setIsShowAnyRecommendation(false);
			//quest data add
			try{
			
				// Quests are added only when the quest system has been shown, the restaurant holds
				// at most 5 quests, and upgrades remain; any error here is printed and the save
				// goes on.
				if(ShopSerialize.isShownQuest() && ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size() <= 5 && !ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone()){
				Vector tempVector = QuestSystemClass.getInstance().getTodaysQuest(ResortTycoonCanvas.getRestaurantID(), ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
				
				for(int index =0; index< tempVector.size(); index++){
					int questId = (Integer)tempVector.elementAt(index);
					QuestSystemClass.getInstance().addNewQuest(questId);
				}
				tempVector.removeAllElements();
				
			}
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}else{
			ResortTycoonCanvas.getcurrentRestorant().calculateLast_7_Day_Revenue((int) todaysProfit, true);
			
		}
		
		ResortTycoonCanvas.saveRms();
		 ResortTycoonCanvas.getInstance().saveUserProfileAndUpdateOnServer();
		 isSaveState = true;
		}
	}

	/**
	 * Works out the currency state for a given unit, room or decoration, based
	 * on its unlock status and upgrade level. Returns -1 when no price applies.
	 */
	public int isCurrencyAvilable(Object unit) {

		// The item name and upgrade number are handed to NotEnoughCoinClass before the price is
		// checked.
		NotEnoughCoinClass.getInstance().setotherInfo(getUnitItemName(unit), getUnitUPgradeNO(unit));

		if (unit instanceof SwimmingCostumeStand || unit instanceof SwimmingPool) {// When
																					// upgrading
																					// or
																					// unlocking
																					// Swimming
																					// costume
																					// stand
																					// or
																					// swimming
																					// pool,
																					// this
																					// method
																					// is
																					// called.

			HotelPreview.getInstance().getTotalPrice(4, false);

			// Unlocked units are priced at the next upgrade until the last one, then at the
			// current level again; locked units pay the current level's price to unlock. Example:
			// with a max of 4, level 2 is priced at level 3, and level 3 is priced at level 3
			// again.
			if (SwimmingCostumeStand.getInstance().isUnlocked()) {

				int costType;
				int price;

				// check price for upgradation
				if (SwimmingCostumeStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							4,
							SwimmingCostumeStand.getInstance()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {

				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								4,
								SwimmingCostumeStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						4,
						SwimmingCostumeStand.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);

			}

		} else if (unit instanceof MocktailCounter) {

			// Mocktail counter follows the same rule using unit index 5.
			HotelPreview.getInstance().getTotalPrice(5, false);

			if (MocktailCounter.getInstance().isUnlocked()) {
				int costType;
				int price;

				if (MocktailCounter.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							5,
							MocktailCounter.getInstance().getUnitUpgradeNo());
                }
				
                return setCurrencyState(costType, price);
				
            } else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								5,
								MocktailCounter.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						5,
						MocktailCounter.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);
                
            }
		} else if (unit instanceof MagzineStand) {// When upgrading or unlocking
													// Magazine stand, this
													// method is called.

			HotelPreview.getInstance().getTotalPrice(3, false);

			// Magazine stand uses unit index 3.
			if (MagzineStand.getInstance().isUnlocked()) {
				int costType;
				int price;

				if (MagzineStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							3,
							MagzineStand.getInstance().getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								3,
								MagzineStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						3,
						MagzineStand.getInstance().getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		} else if (unit instanceof SandwichStand) {// When upgrading or
													// unlocking Sandwich stand,
													// this method is called.
			HotelPreview.getInstance().getTotalPrice(0, false);

			// Sandwich stand uses unit index 0 and the kitchen's sandwich sub-stand.
			if (Kitchen.getInstance().getSandwichStand().isUnlocked()) {
				int costType;
				int price;

				if (Kitchen.getInstance().getSandwichStand()
						.getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								0) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getSandwichStand()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								0,
								Kitchen.getInstance().getSandwichStand()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						0,
						Kitchen.getInstance().getSandwichStand()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		} else if (unit instanceof GreenSaladStand) {// When upgrading or
														// unlocking Green Salad
														// stand, this method is
														// called.
			HotelPreview.getInstance().getTotalPrice(1, false);

			// Green salad stand uses unit index 1 and the kitchen's salad sub-stand.
			if (Kitchen.getInstance().getGreenSaladStand().isUnlocked()) {
				int costType;
				int price;

				if (Kitchen.getInstance().getGreenSaladStand()
						.getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {

					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							1,
							Kitchen.getInstance().getGreenSaladStand()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								1,
								Kitchen.getInstance().getGreenSaladStand()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						1,
						Kitchen.getInstance().getGreenSaladStand()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		}

		else if (unit instanceof ColdDrinkORSoftieStand) {// When upgrading or
															// unlocking Cold
															// drink or softee
															// stand, this method
															// is called.
			HotelPreview.getInstance().getTotalPrice(2, false);

			// Cold drink stand uses unit index 2.
			if (ColdDrinkORSoftieStand.getInstance().isUnlocked()) {
				int costType;
				int price;

				if (ColdDrinkORSoftieStand.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo() + 1);
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo() + 1);
				} else {
					costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo());
					price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							2,
							ColdDrinkORSoftieStand.getInstance()
									.getUnitUpgradeNo());

				}

				return setCurrencyState(costType, price);

			} else {
				int costType = LevelCreator
						.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
								ResortTycoonCanvas.getRestaurantID(),
								2,
								ColdDrinkORSoftieStand.getInstance()
										.getUnitUpgradeNo());

				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						2,
						ColdDrinkORSoftieStand.getInstance()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}
		}

		else if (unit instanceof NewsPaperStand) {// When upgrading or unlocking
            // news paper stand, this method
            // is called.
            if (NewsPaperStand.getInstance().isUnlocked()) {
                int costType;
                int price;

                if (NewsPaperStand.getInstance().getUnitUpgradeNo() < LevelCreator
                        .getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo() + 1);
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo() + 1);
                } else {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo());
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            NewsPaperStand.getInstance()
                                    .getUnitUpgradeNo());

                }

                return setCurrencyState(costType, price);

            } else {

                int costType = LevelCreator
                        .getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                                ResortTycoonCanvas.getRestaurantID(),
                                6,
                                NewsPaperStand.getInstance()
                                        .getUnitUpgradeNo());

                int price = LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        6,
                        NewsPaperStand.getInstance()
                                .getUnitUpgradeNo());

                return setCurrencyState(costType, price);
                
            }
        }else if (unit instanceof WashingMachine) {// When upgrading or unlocking
            // washing machine, this method
            // is called.
            if (WashingMachine.getInstance().isUnlocked()) {
                int costType;
                int price;

                if (WashingMachine.getInstance().getUnitUpgradeNo() < LevelCreator
                        .getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo() + 1);
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo() + 1);
                } else {
                    costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo());
                    price = LevelCreator.getUNITS_UPGRADE_PRICE(
                            ResortTycoonCanvas.getRestaurantID(),
                            6,
                            WashingMachine.getInstance()
                                    .getUnitUpgradeNo());

                }

                    return setCurrencyState(costType, price);

            } else {

                int costType = LevelCreator
                        .getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                                ResortTycoonCanvas.getRestaurantID(),
                                6,
                                WashingMachine.getInstance()
                                        .getUnitUpgradeNo());

                int price = LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        6,
                        WashingMachine.getInstance()
                                .getUnitUpgradeNo());

                return setCurrencyState(costType, price);
                
            }
        } else if (unit instanceof Kitchen) {// When upgrading kitchen, this
												// method is called.
			if (Kitchen.getInstance().isUnlocked()) {
				// An unlocked kitchen is priced from unit index 0 by its own upgrade number, and
				// getTotalPrice is called with 1; a locked kitchen calls it with 0 and pays its
				// current level's price.
				HotelPreview.getInstance().getTotalPrice(1, false);

				if (Kitchen.getInstance().getUnitUpgradeNo() < LevelCreator
						.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
					int costType = LevelCreator
							.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
									ResortTycoonCanvas.getRestaurantID(),
									0,
									Kitchen.getInstance().getUnitUpgradeNo() + 1);
					int price = LevelCreator.getUNITS_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							0,
							Kitchen.getInstance().getUnitUpgradeNo() + 1);

					return setCurrencyState(costType, price);
				}

				// At max upgrade the prices are looked up but no state is returned here.
                LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
                        ResortTycoonCanvas.getRestaurantID(),
                        0, Kitchen.getInstance()
                                .getUnitUpgradeNo());
                LevelCreator.getUNITS_UPGRADE_PRICE(
                        ResortTycoonCanvas.getRestaurantID(),
                        0, Kitchen.getInstance()
                                .getUnitUpgradeNo());

            } else {

				HotelPreview.getInstance().getTotalPrice(0, false);

				int costType = LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(
						ResortTycoonCanvas.getRestaurantID(),
						0, Kitchen.getInstance()
								.getUnitUpgradeNo());
				int price = LevelCreator.getUNITS_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						0, Kitchen.getInstance()
								.getUnitUpgradeNo());

				return setCurrencyState(costType, price);
			}

		}

		else if (unit instanceof Cottage) {// When unlocking or upgrading
			// cottage, this method is called.

			Cottage cottageTemp = (Cottage) unit;

			// if room is upgradable
			if (cottageTemp.isRoomUnlocked()) {
				// Rooms use cottage id - 1 as the table row and allow upgrades up to 4. Example:
				// cottage 3 at upgrade 2 uses row 2 and level 3.
				int costType;
				int price;

				if (cottageTemp.getRoomUpgradeNo() < 4) {

					costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo() + 1);
					price = LevelCreator.getROOM_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo() + 1);

				} else {
					// user has reached MAX Upgrade for cottage.
					costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo());
					price = LevelCreator.getROOM_UPGRADE_PRICE(
							ResortTycoonCanvas.getRestaurantID(),
							cottageTemp.getCottageID() - 1,
							cottageTemp.getRoomUpgradeNo());

				}

				return setCurrencyState(costType, price);

			}
			// if room needs to be unlocked.
			else {
				int costType = LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(
						ResortTycoonCanvas.getRestaurantID(),
						cottageTemp.getCottageID() - 1,
						cottageTemp.getRoomUpgradeNo());
				int price = LevelCreator.getROOM_UPGRADE_PRICE(
						ResortTycoonCanvas.getRestaurantID(),
						cottageTemp.getCottageID() - 1,
						cottageTemp.getRoomUpgradeNo());

				return setCurrencyState(costType, price);
			}

		} else if (unit instanceof Couch1) {// When unlocking or upgrading couch
											// of lobby, this method is called.

			if (Couch1.getInstance().isUnlocked()) {
				// Couch upgradation; at max upgrade nothing is returned here
				if (Couch1.getInstance().getUnitUpgradeNo() < LevelCreator
						.getDecorativeUnitMaxUpgrade(
								ResortTycoonCanvas.getRestaurantID(),
								1) - 1) {

					int costType;
					int price;

					// Decoration table layout is [restaurant][item][level][0 for price, 1 for cost
					// type]; the couch is item 1. An unlocked couch at its last upgrade gets no
					// result here and falls through to the final -1.
					costType = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
							.getInstance().getUnitUpgradeNo() + 1][1];

					price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
							.getInstance().getUnitUpgradeNo() + 1][0];

					return setCurrencyState(costType, price);
				}
			} else {
				// sofa Unlocking

				int costType;
				int price;

				costType = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
						.getInstance().getUnitUpgradeNo()][1];

				price = LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][1][Couch1
						.getInstance().getUnitUpgradeNo()][0];

				return setCurrencyState(costType, price);
			}
		}

		// Unit types not listed above return -1, the same value as CURRENCY_AVILABLE.
		return -1;
	}

//~--- methods ----------------------------------------------------------------

    // Checks whether the price of the next upgrade of decorative item id can be paid.
    public int isCurrentCyAvilable(int id) {
        // Prices decorative item id from DECORATION_UPGRADE_PRICE: -1 in the restaurant's array
        // means not bought, so level 0 is the purchase price; otherwise the next level until the
        // max, then the current one. Ids 0 and 2 to 11 are handled, and any other id, including 1,
        // returns -1.
        NotEnoughCoinClass.getInstance().setotherInfo(getDecorativeItemName(id), getDecorativeItemUpgradeNo(id));
        switch (id) {
        case 0 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 2 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 3 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 4 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);

            }

        case 5 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 6 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 7 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 8 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 9 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 10 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        case 11 : 
            if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] != -1) {
                if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] < LevelCreator
                        .getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), id) - 1) {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id] + 1][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id] + 1][0]);
                } else {
                    return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][ResortTycoonCanvas
                                .getcurrentRestorant().getDecorativeCurrentUpgradeNO()[id]][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                                    .getRestaurantID()][id][ResortTycoonCanvas.getcurrentRestorant()
                                        .getDecorativeCurrentUpgradeNO()[id]][0]);
                }
            } else {
                return setCurrencyState(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                        .getRestaurantID()][id][0][1], LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas
                            .getRestaurantID()][id][0][0]);
            }

        }
        return -1;

    }
// Currency mode 0 is coins, 1 is gems; returns -1 when the price can be paid.
private int setCurrencyState(int avlCurrency, int value) {
    // Coins short gives 2; coins enough but the rest below the stock needed to start a day gives
    // 0. Example: 500 coins, price 300, stock 250: 500 >= 300, but 500 - 300 = 200 < 250, so 0.
    if (avlCurrency == 0) {
        if (!isEnoughCurrency(value, avlCurrency)) {
            return 2;
        } else if (!isEnoughMoneyToStartDay(value)) {
            return 0;

        }
    } else if (avlCurrency == 1) {
        if (!isEnoughCurrency(value, avlCurrency)) {
            return 1;
        }

    }
    return -1;
}
private boolean isEnoughCurrency(int value, int avalCurrencyMode) {
    // A price equal to the balance counts as enough; any mode other than 0 or 1 gives false.
    if (avalCurrencyMode == 0 && value <= ShopSerialize.getTOTAL_INCOME()) {
        return true;
    } else if (avalCurrencyMode == 1 && value <= ShopSerialize.getTOTAL_GEMS()) {
        return true;
    }
    return false;
}
public boolean isEnoughMoneyToStartDay(int dIncomes) {
    // Leaving exactly the stock amount is allowed: 550 coins, price 300, stock 250 gives 250,
    // which is not below 250, so true.
    if ((ShopSerialize.getTOTAL_INCOME() - dIncomes) < HotelPreview.getTotalStockAmount()) {
        return false;
    }
    return true;
}
	public String getUnitItemName(Object fromUnit) {
		// Display name by unit type and restaurant, in English text; an empty string when no case
		// matches, such as a cold drink stand outside restaurants 0 and 1.
		if (fromUnit instanceof Cottage) {
			switch (((Cottage) fromUnit).getCottageID()) {
			case 1:
				return "Room 101";
			case 2:
				return "Room 102";
			case 3:
				return "Room 103";
			case 4:
				return "Room 104";
			case 5:
				return "Room 105";
			default:
				break;
			}
		} else if (fromUnit instanceof ColdDrinkORSoftieStand) {
			if(ResortTycoonCanvas.getRestaurantID() == 0){
			return "Vending Machine";
			}else if(ResortTycoonCanvas.getRestaurantID() == 1){
				return "Softie Machine";
			}
		} else if (fromUnit instanceof SwimmingCostumeStand) {
			return "Swimming Pool";
		} else if (fromUnit instanceof MagzineStand) {
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				return "Magazine stand";
			}else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				return "DVD stand";
			}else if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Coconut Trolley";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Juice Stall";
			}
		} else if (fromUnit instanceof Kitchen) {
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				int value = Kitchen.getInstance().getUnitUpgradeNo();
				if (value == 0 ) {
					return "Sandwich cafe";
				}else if(value ==1) {
					return "Salad cafe";
				}else{
					return "SandWich & salad cafe";
				}
			}else if (ResortTycoonCanvas.getRestaurantID() == 1) {
				int OMG = Kitchen.getInstance().getUnitUpgradeNo();
				if(OMG ==0){
					return "Chicken wings cafe";
				}else if(OMG ==1){
					return "Pizza cafe";
				}else{
					return "Chicken wings & Pizza cafe";
				}
			}
		}else if(fromUnit instanceof GreenSaladStand){
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
					return "barbique";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Shawarma Counter";
			}
			
		}else if(fromUnit instanceof SandwichStand){
			 if (ResortTycoonCanvas.getRestaurantID() == 2) {
					return "Burger Counter";
			}else if (ResortTycoonCanvas.getRestaurantID() == 3) {
				return "Kebab Counter";
			}
		}else if (fromUnit instanceof MocktailCounter) {
			return "Mocktail Counter";
		}else if(fromUnit instanceof Couch1){
			if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Chair";
			}
			return "Couch";
		}else if(fromUnit instanceof SwimmingPool) {
			return "Swimming Pool";
		}else if(fromUnit instanceof NewsPaperStand){
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				return "Newspaper Stand";
			} else if (ResortTycoonCanvas.getRestaurantID() == 2) {
				return "Towal Stand";
			}else if(ResortTycoonCanvas.getRestaurantID() == 3){
				return "Tea Stall";
			}
		}
		
		return "";
	}

	public int getUnitUPgradeNO(Object fromUnit) {
		// Returns the 1-based upgrade number to show: a stored -1 (not bought) becomes 0, anything
		// else the stored index + 1. Example: a stand with stored upgrade 2 returns 3. Cottages
		// and the kitchen use their own rules and return early.
		currentUPgare = 0;
		ITEM_ID = -1;
		if (fromUnit instanceof Cottage) {
			Cottage c=((Cottage) fromUnit);
			if (!c.isRoomUnlocked() ) {
				return 0;
			}
			if (c.getRoomUpgradeNo() < 4) {
				return c.getRoomUpgradeNo()+1;
			} else {
				return c.getRoomUpgradeNo();
			}
		} else if (fromUnit instanceof ColdDrinkORSoftieStand) {
			ITEM_ID = 2;
		} else if (fromUnit instanceof SwimmingCostumeStand) {
			ITEM_ID = 4;
		} else if (fromUnit instanceof MagzineStand) {
			ITEM_ID = 3;
		} else if (fromUnit instanceof Kitchen) {
			ITEM_ID = 0;
		} else if (fromUnit instanceof MocktailCounter) {
			ITEM_ID = 5;
		} else if (fromUnit instanceof Couch1) {
			ITEM_ID = 1;
		} else if(fromUnit instanceof SandwichStand){
			ITEM_ID = 0;
		} else if (fromUnit instanceof GreenSaladStand) {
			ITEM_ID = 1;
		} else if (fromUnit instanceof SwimmingPool) {
			ITEM_ID = 4;
		} else if (fromUnit instanceof NewsPaperStand) {
			ITEM_ID = 6;
		} else if (fromUnit instanceof Cottage) {
			ITEM_ID = 100;
		}
		if (fromUnit instanceof Couch1) {

			currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO()[ITEM_ID];
		} else if (fromUnit instanceof Kitchen) {
			// Kitchen: upgrade 0 when unlocked and upgrade 1 both return 1; otherwise the raw
			// upgrade number.
			if ((Kitchen.getInstance().getUnitUpgradeNo() == 0)
					&& Kitchen.getInstance().isUnlocked()) {
				return Kitchen.getInstance().getUnitUpgradeNo() + 1;
			} else if (Kitchen.getInstance().getUnitUpgradeNo() == 1) {
				return 1;
			} else {
				return Kitchen.getInstance().getUnitUpgradeNo();
			}
		} else if(ITEM_ID == 100){
			int roomIndex = (((Cottage) fromUnit).getCottageID() - 1);
			if(roomIndex > ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO().length-1){
				roomIndex--;
			}
			currentUPgare = ResortTycoonCanvas.getcurrentRestorant().getRoomsCurrentUpgradeNO()[roomIndex];
		} else {
			// An index past the array end is logged first; the array access then throws, the
			// exception is printed and currentUPgare stays 0, so 1 is returned.
			try {
				if(ITEM_ID > ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentUpgradeNO().length-1){
					Log.v("OUTOFMEMORYERROR", ITEM_ID+"::"+fromUnit);
				}
				
				currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
						.getUnitCurrentUpgradeNO()[ITEM_ID];
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (currentUPgare == -1) {
			currentUPgare = 0;
		} else {

			currentUPgare++;
		}
		return currentUPgare;
	}

	public int getDecorativeItemUpgradeNo(int decoritiveHotelId) {
		// Ids past the array read as 0 and so return 1; a stored -1 returns 0.
		currentUPgare = 0;
		int id = decoritiveHotelId;
		if(id<ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO().length){
			currentUPgare = ResortTycoonCanvas.getcurrentRestorant()
					.getDecorativeCurrentUpgradeNO()[id];
		}else{
			currentUPgare = 0;
		}

		if(currentUPgare==-1){
			currentUPgare = 0;
		}else{
			currentUPgare++;
		}
		return currentUPgare;
	}

	public String getDecorativeItemName(Integer i) {
		// Name for decorative ids 0 to 11; an empty string for any other id.
		switch (i) {
		case 0:
			return "Fountain";
		case 1:
			return "Sofa";
		case 2:
			return "Carpet";
		case 3:
			return "Reception Desk";
		case 4:
			return "Fishtank";
		case 5:
			return "Flower vase upper";
		case 6:
			return "Flower vase lower";
		case 7:
			return "Painting 1";
		case 8:
			return "Painting 2";
		case 9:
			return "Clock";
		case 10:
			return "Statue";
		case 11:
			return "Vines";

		default:
			break;
		}
		return "";
	}

	public boolean isShowAwsomeText() {
		return isShowAwsomeText;
	}

	public void setShowAwsomeText(boolean isShowAwsomeText) {
		// Turning the text on restarts its animation from size PADDING, growing, with the hold
		// counter at 0.
		this.isShowAwsomeText = isShowAwsomeText;
		if (this.isShowAwsomeText) {

			awasomeTextCounter = 0;
			SIZE = Constants.PADDING;
			isZoomIn = false;

		}
	}

	/**
	 * @return whether the day is saved
	 */
	public boolean isDaySaved() {
		return saveDay;
	}

	/**
	 * @param saveDay
	 *            whether the day is saved
	 */
	public void setSaveDay(boolean saveDay) {
		ResortTycoonEngine.saveDay = saveDay;
	}

	public static int getTariffPaidCustomer() {
		return tariffPaidCustomer;
	}

	public static void setTariffPaidCustomer(int tariffPaidCustomer) {
		ResortTycoonEngine.tariffPaidCustomer = tariffPaidCustomer;
	}

	public void setIsBoosterEffectPlayed(boolean isBoosterEffectPlayed) {
		this.isBoosterEffectPlayed = isBoosterEffectPlayed;
	}

	public static float getEarnedProfitFromItem() {
		return earnedProfitFromItem;
	}

	public static void setEarnedProfitFromItem(float earnedProfitFromItem) {
		ResortTycoonEngine.earnedProfitFromItem = earnedProfitFromItem;
	}

	public static float getTotalItemSoldCount() {
		return totalItemSoldCount;
	}

	public static void setTotalItemSoldCount(float totalItemSoldCount) {
		ResortTycoonEngine.totalItemSoldCount = totalItemSoldCount;
	}

	public static int getEnginePreviousState() {
		return enginePreviousState;
	}

	public static void setEnginePreviousState(int enginePreviousState) {
		ResortTycoonEngine.enginePreviousState = enginePreviousState;
	}

	public boolean isBackButtonPressd() {
		// Back key by state: pause resumes play and returns true; play pauses, unless an active
		// power-up's release check consumes the press, and returns false; help state 5 is
		// swallowed; state 6 goes to the rate-us screen. Other states return false.
		switch (engineState) {
		case 2:
			ResortTycoonCanvas.handleSound();
			setEngineState(0);
			return true;
		case 0:
			// No pause after the day is won or before help 0 has been shown; the key counts as
			// handled.
			if (Hero.getInstance().isGameWin()) {
				return true;

			}
			if (!TutorialHelp.isHelpShown(0)) {
				return true;
			}
			
			// an active power-up may consume the back press; otherwise switch to state 2
			if(PowerUpsManager.getPower() != null && !CottageManager.isSetAlpha()) {
				SoundManager.getInstance().playSound(12);
				if(!PowerUpsManager.getPower().isPointerReleased(1, 1))
					setEngineState(2);
			} else {
				setEngineState(2);
			}
			
			return false;
		case 5:
			return true;
		case 6:
			RateUs.getInsance().isBackButtonPresed();
		
			return true;

		}
		return false;
	}

	public static void setNotHandlePointerRelease(
			boolean isHandlePOinterRelease) {
		ResortTycoonEngine.isHandlePOinterRelease = isHandlePOinterRelease;

	}

	public void resetStandEfect() {
		// Stops the upgrade effect on every stand, couch, kitchen sub-stand and cottage and resets
		// the decoratives; it returns before the cottage loop when there are no cottages yet.
		Couch1.getInstance().setUpgradeEffectPlay(false);
		Couch2.getInstance().setUpgradeEffectPlay(false);
		NewsPaperStand.getInstance().setUpgradeEffectPlay(false);
		MagzineStand.getInstance().setUpgradeEffectPlay(false);
		ColdDrinkORSoftieStand.getInstance().setUpgradeEffectPlay(false);
		MocktailCounter.getInstance().setUpgradeEffectPlay(false);
		SwimmingCostumeStand.getInstance().setUpgradeEffectPlay(false);
		if (Kitchen.getInstance().getSandwichStand() != null) {
			Kitchen.getInstance().getSandwichStand().setUpgradeEffectPlay(false);
		}
		if (Kitchen.getInstance().getGreenSaladStand() != null) {
			Kitchen.getInstance().getGreenSaladStand().setUpgradeEffectPlay(false);
		}
		HotelDecoratives.getInstance().reset();
		if(CottageManager.getInstance().getCottages() == null || CottageManager.getInstance().getCottages().size() == 0) {
			return;
		}
		for (int i = 0; i < CottageManager.getInstance().getCottages().size(); i++) {
			((Cottage) CottageManager.getInstance().getCottages().elementAt(i)).setUpgradeEffectPlay(false);
		}
	}

	public boolean isIsHandlePOinterRelease() {
		return isHandlePOinterRelease;
	}
	public void paintHud(Canvas g, Paint paint) {

	}

	public void keyPress(int keyCode, int type) {

	}

	public void playSound() {

	}

	public void keyRelease(int keyCode, int type) {

	}

	public boolean isVipCustomerEnter() {
		return isVipCustomerEnter;
	}

	public void setVipCustomerEnter(boolean isVipCustomerEnter) {
		// true: the car starts at the restaurant's entry point from vipCarXY columns 0 and 1 and
		// drives to columns 2 and 3, offset by the map scroll. false: removeCar is set and the car
		// drives from where it is back to the start point. The car position is read from the line
		// straight away.
		this.isVipCustomerEnter = isVipCustomerEnter;
		if (this.isVipCustomerEnter) {
			carEnterCount = 0;
			line.init(GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][0]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][1]+Constants.mapXY.getmapY(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][2]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][3]+Constants.mapXY.getmapY());
		} else 
			 if (!isVipCustomerEnter) {
			removeCar = true;
			line.init(carX,
					carY,GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][0]+Constants.mapXY.getMapX(),
					  GameConstantPosition.vipCarXY[ResortTycoonCanvas.getRestaurantID()][1]+Constants.mapXY.getmapY());
		}
		carX = line.getX();
		carY = line.getY();
	}
	
	public boolean isCarEnter(){
		// True once the car has reached the end of its entry line and stayed more than 10 frames;
		// carEnterCount only grows while update runs in play.
		return isVipCustomerEnter() && line.isOver() && carEnterCount > 10;
	}
}
