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

/**
 * The constructor is private, so instances come only from getInstance.
 */
public class ResortTycoonEngine implements CustomerAngryListener {

	private ResortTycoonEngine() {
	}

	public final static int TOTAL_DAY_AVARGE = 5;
	public final static int TOTAL_REVENUE_DAY = 7;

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

	private static int pause_X = 0;
	private static boolean saveDay = false;
	private static boolean bonusLevelStart = false;
	private static boolean isDayOver = false;
	private static int totalStarPerlevel = 0;

	public static Paint paintObject = new Paint();
	public static ColorFilter[] colorFilterWithGreyAlphaTint;
	private static boolean isRightTouch = false;
	private static boolean isWrongTouch = false;

	/**
	 * Six-frame radius ramp that grows and then shrinks symmetrically: 10, 30, 70, 70, 30, 10.
	 */
	public static int[] touchFeedbackRadius = { 10, 30, 70, 70, 30, 10 };
	public static Paint greyPaintForGlow = new Paint();
	public static Paint yellowPaintForGlow = new Paint();

	// currency check results
	public static final int COIN_CURRENCY_NOT_AVILABLE_TO_START_DAY = 0,
			CURRENCY_AVILABLE = -1, GEMS_NOT_ENOUGH = 1,
			COINS_NOT_ENOUGH = 2, REWARDED_GEMS = 5;
	private static int enginePreviousState;

	private static ResortTycoonEngine engine;
	private static int totalTaskApPerDey;
	private static int totalTaskApPerCustomer;

	public static String todaysTime;
	private static int currentLevel;
	/**
	 * Starts at -1, the same value that setEngineState treats as resetting the load counters.
	 */
	private static int engineState = -1;

	public static Lobby lobby = new Lobby();
	public static int totalfps = 0;
	private static int tariffPaidCustomer = 0;
	private static float earnedProfitFromItem = 0.0F;
	private static float totalItemSoldCount = 0.0F;
	public static int totalSatisfaction = 0;
	public static int totalPatinenceTime = 0;
	public static boolean showFPS = false;
	static boolean isHandlePOinterRelease = false;

	public static int getEngineState() {
		return engineState;
	}
	// On a state change, stop or switch sounds and prepare the new state's screen
	public static void setEngineState(int engineState) {
		// Clear touch feedback so a right or wrong marker from the old state does not carry over.
		isRightTouch = false;
		isWrongTouch  = false;
		// Record the outgoing state before anything changes, so the revert below and later callers
		// can read it.
		setEnginePreviousState(ResortTycoonEngine.engineState);

		// This tests the requested value, not the field. State 4 stops the background music, plays
		// sound 2 and rebuilds the day-complete screen before the state is stored.
		if(engineState == 4){
			SoundManager.getInstance().stopBgSound();
			SoundManager.getInstance().playSound(2);
			DayCompleteClass.getInstance().reinitContainer();
		}
		ResortTycoonEngine.engineState = engineState;
		// A request for state 5 is undone when the restaurant ID is neither 0 nor 1 and it is day
		// 1. Because enginePreviousState was just set to the old state, the engine simply stays
		// where it was.
		if(engineState == 5 && ResortTycoonCanvas.getRestaurantID() != 0
				&& ResortTycoonCanvas.getRestaurantID() != 1 
				&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
			ResortTycoonEngine.engineState = enginePreviousState;
		}

		// From here on the checks read the stored field, so a reverted state-5 request runs the
		// branch for the state actually kept.
		if(ResortTycoonEngine.engineState == 4){
			playSplashCounter = 0;
		}else if (ResortTycoonEngine.engineState == 2) {
			// pause: hide the washing machine notify.
			if (WashingMachine.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID() == 1) {
				WashingMachine.getInstance().hideNotify();
			}
			// The sound button label follows the current sound setting. It uses the same text IDs
			// that the sound toggle in loadPauseContainer sets.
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
			
			// Deselect every sibling of the sound button, so no button looks pressed from an
			// earlier pause.
			Container c= ((TextControl) Util.findControl(getInstance().pauseContainer, 5)).getParent();
			for(int i = 0; i< c.getSize(); i++){
				c.getChild(i).setSelected(false);
			}
			// Realign after the text, palette and padding changes, because control sizes may have
			// changed.
			Util.reallignContainer(getInstance().pauseContainer);
			SoundManager.getInstance().stopBgSound();
		} else if(ResortTycoonEngine.engineState == 1)
		{
			LoadingEffect.getInstance().init();
			ingameCounter = 0;
		}
		
		if(ResortTycoonEngine.engineState == 0
				|| ResortTycoonEngine.engineState == 5)
		{
			if(ResortTycoonEngine.engineState == 0)
			{	
				HotelIntroductionMenu.getInstance().reinit();
			}
			
		}
		
		// State 4 is skipped because it has already stopped the background music and played its
		// own sound.
		if(ResortTycoonEngine.engineState != 4){
			ResortTycoonEngine.getInstance().playSound();
		}
		
		// State -1 resets both load counters, so the next load starts from zero.
		if(ResortTycoonEngine.engineState == -1)
		{
			gameloadCounter = 0;
			ingameCounter = 0;
		}
	}

	private static int SIZE = 10;
	private static int gameloadCounter = 0;
	private static int ingameCounter = 0;	

	private int totalTariff = 0;
	private float todaysProfit = 0f;
	private int todaysEarnedGems = 0;

	public static int totalTas = 0;

	private int sandwichRejectCount = 0;
	private int saladRejectCount = 0;
	private int coldDrinkRejectCount = 0;
	private int drinkRejectCount = 0;
	private int costumeRejectCount = 0;
	private int magzineRejectCount = 0;
	private static Bitmap pauseCardImg = null;
	private static Bitmap pauseBUttonImg = null;
	private static Bitmap pausePressedBUttonImg = null;

	private int carX;
	private int carY;
	boolean isHandled;
	private ScrollableContainer pauseContainer;
	private int pointerPressX;
	private int pointerPressY;
	private boolean removeCar;
	private int touchCounter;
	private Vector paintedElement = new Vector<>();
	private Vector effectVect = new Vector<>();
	private GTantra smily = new GTantra();
	private EffectGroup winPowerups = new EffectGroup();
	/**
	 * Six-frame ramp that rises and falls symmetrically, like touchFeedbackRadius.
	 */
	private int[] touchFeedback = { 50, 100, 150, 150, 100, 50 };
	private boolean objectiveComplete = false;
	private boolean isVipCustomerEnter = false;
	private LineWalker line = new LineWalker();
	private boolean isPausePointerPressed = false;
	private boolean isShowAwsomeText = false;
	private boolean isZoomIn = false;
	private int awasomeTextCounter = 0;
	int totalTaskInADay = 0;
	String _min = "";
	String _sec = "";
	private boolean isBoosterEffectPlayed = false;
	boolean isPointerpressed = false;
	private int levelRating = 100;
	private int totalTime = 1;
	private boolean isFirstTime = true;
	boolean isHandle = false;
	private boolean isSaveState = false;
	private int ITEM_ID = 0;
	private int carEnterCount = 0;

	/** Loads the pause menu and handles its continue (4), sound (5) and quit (6) buttons. */
	private void loadPauseContainer() {
		// Resource slots 0-2 must be filled before loadContainer, because the loaded menu draws
		// from them.
		ResourceManager.getInstance().setFontResource(0,Constants.HUD_NUMBER_FONT);
		ResourceManager.getInstance().setImageResource(0, pauseCardImg);
		ResourceManager.getInstance().setImageResource(1, pauseBUttonImg);
		ResourceManager.getInstance().setImageResource(2, pausePressedBUttonImg);
		 
		try {
			pauseContainer = Util.loadContainer(
					GTantra.getFileByteData("/pause.menuex",	ResortTycoonActivity.getInstance()),
					320, 240, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true);
			pauseContainer.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
 					// Only event ID 4 is handled. Other event IDs from pause controls are ignored.
 					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
						case 4:
							Util.findControl(pauseContainer, 4).setSetBGSElImag(true);
							GameActivity.disableAdvertise();
							ResortTycoonCanvas.isHideNotifyCallled = false;
							SoundManager.getInstance().playSound(3);
							// Resuming goes back to state 0 and then restores sound. The notify
							// hidden when pausing is shown again for restaurant 1.
							setEngineState(0);
							ResortTycoonCanvas.handleSound();
							// resume: show the washing machine notify again.
							if (WashingMachine.getInstance().isUnlocked() && ResortTycoonCanvas.getRestaurantID() == 1) {
								WashingMachine.getInstance().showNotify();
							}
							break;
						case 5:
							Util.findControl(pauseContainer, 5).setSetBGSElImag(true);
							SoundManager.getInstance().playSound(3);
							if (SoundManager.getInstance().isSoundOff()) {
								// The toggle runs in both branches. Only the new label differs,
								// and it shows the setting just switched to.
								SoundManager.getInstance().soundSwitchToggle();
								((TextControl) Util.findControl(pauseContainer, 5)).setText(LocalizedText.getGameLaguageText(46));
							} else {
								SoundManager.getInstance().soundSwitchToggle();
								((TextControl) Util.findControl(pauseContainer, 5)).setText(LocalizedText.getGameLaguageText(47));
							}
							break;
						case 6:

							ResortTycoonCanvas.getInstance().setFromInGame(true);
							
							// The field is set directly, bypassing setEngineState. No previous
							// state is recorded, no sound is played and the load counters are not
							// reset.
							engineState = -1;
							Util.findControl(pauseContainer, 6).setSetBGSElImag(true);
							Analytics.logEventWithData("Pause-Quit Pressed",
									new String[] { "user id", "launch count", "game day", "Session Days", "Physical day" },
									new String[] { FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
											""+ResortTycoonCanvas.getcurrentRestorant().getCuranetDay(), "" + FlurryAnalyticsData.getInstance().getSessionDays(), "" + FlurryAnalyticsData.getInstance().getPhysicalDay() });
							//both banner and interstitial ad be disable
							GameActivity.disableAdvertise();
							ResortTycoonCanvas.isHideNotifyCallled = false;
							
							// give the stock back to the stands before quitting
							if(ResortTycoonEngine.isBonusLevelStart()){
								MagzineStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[3]);
								NewsPaperStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[6]);
								ColdDrinkORSoftieStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[2]);
								SwimmingCostumeStand.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[4]);
								Kitchen.getInstance().getGreenSaladStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[1]);
								Kitchen.getInstance().getSandwichStand().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[0]);
								MocktailCounter.getInstance().setCurrentStockCount(ResortTycoonCanvas.getcurrentRestorant().getUnitCurrentStock()[5]);
							}else if (!Trolley.getInstance().isTrolleyEmpty()) {
								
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
							
							// This must come after the stock is returned, because the loop above
							// reads the trolley contents.
							Trolley.getInstance().removeAllElements();
							SoundManager.getInstance().playSound(3);
							

							// Day one of restaurant 0 goes to canvas state 7, and every other case
							// goes to 5. Both reload the hero if a fun avatar was selected.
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
			// On a load failure the error is only printed, and pauseContainer keeps whatever value
			// it had before.
			e.printStackTrace();
		}
	}

	int counter = 0;
	int maxCounter = 1;
	public boolean fixBug = false;

	public static boolean isFromWinScreen = false;
	
	private int currentUPgare;
	private int customerhappiness;
	
	private static int playSplashCounter =0 ;

 
	public static int getLoadingCounter() {
		return gameloadCounter;
	}
}
