package com.garlevel.resorttycoon;

import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.WashingMachinePendingTask;
import com.garlevel.resorttycoon.view.BellyDancer;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelDecoratives;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.Lobby;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.hud.TrolleyFrontView;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.DustBin;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.resorttycoon.view.stands.WashingMachineCompletedTask;
import com.garlevel.util.GameThread;
import com.garlevel.util.GlobalStorage;

import java.util.Vector;

/**
 * Game engine. reset() prepares a new day in stages, advancing one stage per
 * call.
 */
public class ResortTycoonEngine implements CustomerAngryListener {

	private static int currentLevel;
	private static ResortTycoonEngine engine;
	public static String todaysTime;
	private static int totalTaskApPerCustomer;
	private static int totalTaskApPerDey;
	private static int pause_X = 0;
	private static boolean saveDay = false;
	private static boolean isDayOver = false;
	public static Lobby lobby = new Lobby();
	public static int totalTas = 0;
	public static int totalfps = 0;
	private static int tariffPaidCustomer = 0;
	private static float earnedProfitFromItem = 0;
	private static float totalItemSoldCount = 0;
	public static int totalSatisfaction = 0;
	public static int totalPatinenceTime = 0;
	private static int gameloadCounter = 0;
	private static int ingameCounter = 0;
	private static int playSplashCounter = 0;
	public static boolean isFromWinScreen = false;
	private int customerhappiness;
	private boolean removeCar;
	private float todaysProfit = 0;
	private int todaysEarnedGems = 0;
	private Vector paintedElement = new Vector<>();
	private Vector effectVect = new Vector<>();
	private boolean isVipCustomerEnter = false;
	private int awasomeTextCounter = 0;
	int totalTaskInADay = 0;
	public boolean fixBug = false;
	private boolean isBoosterEffectPlayed = false;
	private int levelRating = 100;
	private int totalTime = 1;
	private boolean isFirstTime = true;
	private boolean isSaveState = false;
	private int carEnterCount = 0;

	/**
	 * Call once per frame while loading. Each call runs only the stage picked by ingameCounter and
	 * advances it, so the work of a new day is spread across frames. Stages 2, 3, 4, 7 and 11 only
	 * advance.
	 */
	public void reset() {
		switch (ingameCounter) {
		case 0:

			ResortTycoonCanvas.getInstance().setFromInGame(false);
			carEnterCount = 0;
			isVipCustomerEnter = false;
			removeCar = false;
			ShopSerialize serialize = (ShopSerialize) ResortTycoonCanvas
					.getRestaurantVector().elementAt(0);
			// From day six onward the speed booster is marked as shown, and from day seven onward
			// the trolley booster is too. Each flag is set once and never cleared here.
			if (serialize.getCuranetDay() > ResortTycoonCanvas.DAY_FIVE
					&& !ShopSerialize.isSpeedBoosterShown()) {
				ShopSerialize.setSpeedBoosterShown(true);
			}
			if (serialize.getCuranetDay() > ResortTycoonCanvas.DAY_SIX
					&& !ShopSerialize.isTrolleyBoosterShown()) {
				ShopSerialize.setTrolleyBoosterShown(true);
			}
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
			resetStandEfect();
			todaysTime = "";
			earnedProfitFromItem = 0;
			pause_X = Constants.PADDING >> 1;
			ingameCounter++;
			break;
		case 1:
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

			// On day one of restaurant 0, while help 19 has not been shown, tutorial steps 1 to 18
			// are cleared so they play again. Entry 0 and entries from 19 on keep their state.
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

			playSplashCounter = 0;

			setTotalTariff(0);
			setTotalStarPerlevel(0);

			ingameCounter++;
			break;
		case 7:
			ingameCounter++;
			break;

		case 8:
			SwimmingPool.getInstance().reset();
			if (ResortTycoonCanvas.getRestaurantID() == 3) {

				BellyDancer.getInstance().reset();
			}
			ingameCounter++;
			break;
		case 9:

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

			if (MagzineStand.getInstance().isUnlocked()) {
				MagzineStand.getInstance().reset();
			}

			if (SwimmingPool.getInstance().isUnlocked()) {
				SwimmingCostumeStand.getInstance().reset();
			}

			// Couch2 has no unlock check of its own and is reset together with Couch1.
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

			HotelDecoratives.getInstance().reset();
			// The draw list is emptied here and rebuilt by refreshLayering() in stage 17, so the
			// order of these stages matters.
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
			refreshLayering();

			if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO) {

				// The heart meter is computed only on day two, with the user-set prices and unit
				// counts.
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
			int maxCustomer = CustomerGenerateion.getInstance()
					.getMaxCustomerCountePerLevel();
			int totalCottage = CottageManager.getInstance()
					.getAvalibleCottageCount();
			int totalTasks = HotelMath.getInstance().getTotalTasksCount();

			totalTaskApPerDey = totalTasks;

			totalTaskInADay = totalTasks;
		
			// Integer percent: 25 cottages give 2, and fewer than 10 give 0.
			int cottageOcupency = (totalCottage * 10) / 100;
			
			//calculating the how many guest can be demanding task if every guest ordering one task
			if ((cottageOcupency + totalTasks) < (maxCustomer * 3) && (totalTasks / maxCustomer) < 2) {
				
				//number of tasks per customer lowered to 2
				CustomerGenerateion
						.setGetMaxTaskGereratedByCust(2);
			  
			}
			
			// totalfps is the day's clock in frames. The base is about 5.61 seconds per possible
			// task plus the spawn gaps between customers. Example: 3 tasks × 10 customers =
			// round(168.3) = 168 seconds of frames, plus 9 × CUSTOMER_GENERATION_GAP.
			if (!isBonusLevelStart()) {
				/*
				 * Clock Value
				 */

				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
				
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
					// Day one of restaurant 1 replaces the computed value with a fixed 90 seconds.
					totalfps = GameThread.FPS * 60 + GameThread.FPS * 30;
				}
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_THREE
						&& ResortTycoonCanvas.getRestaurantID() == 0) {
					// The cottage-based cuts below apply to every case except day three of
					// restaurant 0, including the fixed day-one clocks.
					totalfps -= (totalfps * 5) / 100;
				} else {
					
					//if total available cottage is less than 3
					if (CottageManager.getInstance().getAvalibleCottageCount() < 3) {

						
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
							
							  totalTaskApPerCustomer=	CustomerGenerateion.getGetMaxTaskGereratedByCust();

							if((totalTaskApPerCustomer*maxCustomer)	> seventy_five_precent){ 
								
								// Multiplication comes before the division by 100, so truncation
								// happens only once. Example: 168 × FPS × 30 / 100 with 168
								// seconds of base time. This is 30% of the base task time only,
								// not of totalfps, so the spawn gaps are never cut.
								totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 30/100   ;

								}else{
								
								totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 25/100   ;

								}
						

							
						} else {
							
							totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 30/100   ;

						}
						
					}
					//other cases
					else {
						
						// Cottage counts of 3 or more that are not a multiple of 3 lose the
						// largest share, 32% of the base task time.
						totalfps -= (int) Math.round((maxCustomer*CustomerGenerateion.getGetMaxTaskGereratedByCust())*5.61) * GameThread.FPS * 32/100   ;


					}
				}

			} // end bonuse level
			else {
			
				// Bonus levels skip the formula and get a flat 90 seconds.
				totalfps = GameThread.FPS * 60 + GameThread.FPS * 30;
			}

			if (ResortTycoonCanvas.getRestaurantID() == 1) {
			
				if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1) {
				
					// The washing machine needs extra time on top of the task time: two washing
					// cycles on day one, three after that.
					totalfps += (WashingMachine.WASHING_TIME)*2;
				} else {
					
					totalfps += (WashingMachine.WASHING_TIME)*3;
				}
			}

			if (ResortTycoonCanvas.getRestaurantID() == 3) {
				totalfps += GameThread.FPS * 20;
			}

			// Caps the day at 210 seconds. Each second over removes one second of frames, so 240
			// seconds takes off 30 × FPS.
			if (getTotalSecond() > 210) {

				int i = getTotalSecond() - 210;

				totalfps -= i * GameThread.FPS;
			}

			ingameCounter++;
			break;
		case 19:
			getCurrentTime();
			// This stage must follow stage 18, because the displayed time is read only after
			// totalfps is final.
			todaysTime = "" + getTotalSecond();

			Hero.getInstance().reset();
			PowerUpsManager.getInstance().reset();
			Trolley.getInstance().reset();
			TrolleyFrontView.getInstance().reset();
			ingameCounter++;
			break;
		case 20:
			// The last stage finishes only once the canvas is in state 12, 14 or 15. Until then
			// the counter stays at 20 and this check repeats on every call.
			if (ResortTycoonCanvas.getCanvasState() == 12
					|| ResortTycoonCanvas.getCanvasState() == 15
					|| ResortTycoonCanvas.getCanvasState() == 14) {
				 
				isFromWinScreen = false;
				// Rewinding both counters lets the next reset() start again from stage 0.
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

				ResortTycoonCanvas.getInstance().setCanvasState(15);

				ResortTycoonCanvas.isIngameResourcesLoaded = true;
				currentLevel = ResortTycoonCanvas.getcurrentRestorant()
						.getCuranetDay();
				// The stored day is what loadRMs() reads back.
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
		if (GlobalStorage.getInstance().getValue("RT_currentLevel")!=null) {
		
			// A stored value takes precedence. The current restaurant's day is used only when
			// nothing was stored.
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
		if (engine == null) {
			engine = new ResortTycoonEngine();
		}
		return engine;
	}

}
