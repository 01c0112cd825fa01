package com.garlevel.resorttycoon.menus;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.RecommandtionUtility;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.ShowOpenedUnitInformation;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Hotel overview screen; currentState picks what updates: 0 resets, 1 is the main view, 2 the
 * upgrade popup, 5 quests, 6 avatar selection, 7 opened unit info.
 */
public class HotelPreview {

	public static int NEW_SHOP_INTRO_DAY = 7;
	public static int QUEST_INTRO_DAY = 6;
	private static boolean canPlayLevel;
	/**
	 * Alpha per blink frame, rising to 200 and falling back over a 14-update cycle.
	 */
	public static int[] colorAlpha = {100, 100, 100, 150, 150, 200, 200, 200, 200, 150, 150, 100, 100, 100};

	private int RecomndationID ;
	private GAnim animHappy;
	private int currentState;
	private int currentTruckX;
	private int currentTruckY;
	private GAnim driverStandAnim;
	private boolean falseUpdate;
	private int happyAnimCounter;
	private Effect introduceBonusButton;
	private boolean isShowHelp;
	long t;
	private boolean isBackPressed = false;
	private boolean isNextPressed = false;
	private boolean isSoundButtonPressed = false;
	private boolean isShopPress = false;
	private boolean isStockIconPres = false;
	private boolean isbonusLevelPressed = false;
	private boolean isPOinterPressed = false;
	private boolean isSetGameEfect = false;
	private boolean isChangeBehaviour = false;
	private int counter = 0;
	private int truckBlinkCounter = 0;
	int pressedCount = 0;
	private int lastPointerTouch = 0;
	private boolean isShowSilentHelp = false;
	private int silentHelpCtr = 0;
	private boolean isOPenBonusButton=false;
	private boolean isOPenQuestButton=false;
	private boolean isShowAnyRecommendation = false;
	private int recommendationCounter = 0;
	private int helpCounter = 0;
	private LineWalker truckWalker = new LineWalker();
	private boolean canShowNextHelp = false;
	private int canShowNextHelpCounter = 0;

	public void update() {
		// -1 means no fun avatar is selected, so the happy animation is not advanced.
		if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {
			if (animHappy.isAnimationOver()) {
				// Indices here are pre-incremented, so counts 6, 7, 12, 13 and 14 pick animation 4
				// and 8, 9, 10 and 11 pick animation 1.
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
		// State 0 resets on every update and skips the quest refill below.
		if (currentState == 0) {
			reset();
		} else {
			switch (currentState) {
			case 1:
				if ((!isStartEffect() && !falseUpdate)) {
					// The counter is never reset here, so the unlock check runs on every update
					// from the fourth one onward.
					if (++canShowNextHelpCounter > 3) {
						checkIsUnlockEffectComplete();
					}
					if (canShowNextHelp) {
						//						--------------------------------------------------------------------------------------------------------------
						//						TUTORIAL START 
						//						--------------------------------------------------------------------------------------------------------------
						if (ResortTycoonCanvas.getRestaurantID() == 0 && !isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO) {
							// Help 20 and 24 show only when the tutorial index has already reached
							// them, keeping the sequence in order.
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
							if (!TutorialHelp.isHelpShown(46)) {
								ShowNextHelp(46);
							} else if (!TutorialHelp.isHelpShown(47)) {
								ShowNextHelp(47);
							}
						} else if (!isShowHelp()
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= HotelPreview.QUEST_INTRO_DAY ) {
							// The quest intro flag is saved as soon as any quest exists, so later
							// days skip this step.
							if(ResortTycoonCanvas.getcurrentRestorant().getQuestVet().size()>=1 && ShopSerialize.isShownQuest()==false){
								ShopSerialize.setShownQuest(true);
							}
							// helpCounter is shared with the new-shop block below, which also
							// increments it in the same update from day 7 on, so each help's
							// threshold counts both increments.
							helpCounter++;
							if (ShopSerialize.isShownQuest()) {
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
							if (++helpCounter > 1 &&
							!TutorialHelp.isHelpShown(49)
							&& !TutorialHelp
									.isHelpShown(51)
									&& ShopSerialize.isIntroduceNewShopUnlock()==false) {
								helpCounter = 0;
								ShowNextHelp(49);
							}else if (helpCounter > 2 && !TutorialHelp.isHelpShown(53)&& ResortTycoonCanvas.getInstance().isBonuslevelActivated()) {
								helpCounter = 0;
								ShowNextHelp(53);
							} 
							else if (TutorialHelp.isHelpShown(53)&& !TutorialHelp.isHelpShown(54) &&isOPenBonusButton && introduceBonusButton.isEffectOver()) {
								helpCounter = 0;
								ShowNextHelp(54);
							}

						} else {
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

				if (isShowHelp == false && ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() == false
						&& isShowAnyRecommendation == false  && falseUpdate==false) {
					// Restaurant 0 waits until after the quest intro day (day 7 or later); other
					// restaurants only need the quest to have been shown.
					if(ShopSerialize.isShownQuest()==true && ((ResortTycoonCanvas.getRestaurantID()==0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()>HotelPreview.QUEST_INTRO_DAY)
							|| (ResortTycoonCanvas.getRestaurantID()!=0))){
						// recommendationCounter is reset only when a popup opens, so after five
						// updates a recommendation is attempted on every update.
						if (++recommendationCounter >= 5) {
							// Needs a gap of more than one day, e.g. day 9 after a recommendation
							// on day 7 passes, day 8 does not.
							if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()-ResortTycoonActivity.getRecoomendationCurrentDay()>1) {
								RecomndationID = -1;
								isShowAnyRecommendation =false;
								int recomndation =RecommandtionUtility.getInstance().getAnyRecommandationByQuest(ResortTycoonCanvas.getcurrentRestorant().getCuranetDay());
								RecomndationID=recomndation;
								if(RecomndationID != -1){
									// Once true, this flag blocks further recommendations until
									// something else clears it.
									isShowAnyRecommendation=true;
								}
								if (isShowAnyRecommendation && recomndation != -1) {
									UpgradeInfoPopup.setSourceString("Recommended Popup");
									recommendationCounter = 0;
									showRecoomandtion();
									// Cleared only after showRecoomandtion has read the id it
									// switches on.
									RecomndationID = -1;

								}
							}
						}
					}
				}

				if (isShowHelp == false && isShowSilentHelp == false) {
					// lastPointerTouch counts idle updates; silent help starts after 101 of them
					// and only if the level is playable and energy remains.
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

			if (isStartEffect()) {
				// Start update effect
				t = System.currentTimeMillis();
				if (!truckWalker.isOver()) {
					truckWalker.update(Constants.TRUCK_MOVING_SPEED);
					currentTruckX = truckWalker.getX();
					currentTruckY = truckWalker.getY();
					
					if (!truckWalker.isOver()) {
						SoundManager.getInstance().stopSound(19);
					} else if(!CottageManager.isSetAlpha()){
						CottageManager.setSetAlpha(true);
					}
				} else {
					// Effect completion is checked only after the truck has reached the end of its
					// path.
					if (isSetGameEfect) {
						checkIsEffectComplete();
					}
				}
			}
			// While the truck is still moving the else branch runs, so the driver animation is
			// reset to 0 every 40 updates and 80 is never reached.
			if (!isChangeBehaviour && truckWalker.isOver()) {
				counter++;
				if (counter == 80) {
					// Only the parity of the random value matters: even picks animation 1, odd
					// picks animation 2.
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
			// Button press highlights stay for six updates (pressedCount 0 to 5) and are then
			// cleared, unless the pointer is still held.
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

			// Cycles 0 to 13 so it always indexes colorAlpha, which has 14 entries.
			if (++truckBlinkCounter >= colorAlpha.length) {
				truckBlinkCounter = 0;
			}
		}
		// Refills today's quests whenever the quest list is empty and upgrades remain, in every
		// state but 0.
		if( (ShopSerialize.isShownQuest() ||ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() >= HotelPreview.QUEST_INTRO_DAY)
				&& ResortTycoonCanvas.getcurrentRestorant().isAllUpgradesDone() == false && currentState != 0
				&& ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
			Vector vector = QuestSystemClass.getInstance().getTodaysQuest(ResortTycoonCanvas.getRestaurantID(), 1);
			for (int i = 0; i < vector.size(); i++) {
				// The returned vector must hold Integer quest ids, or this cast throws.
				int questId = (Integer) vector.elementAt(i);
				QuestSystemClass.getInstance().addNewQuest(questId);
			}
			// addQuest runs only if at least one id was actually added above.
			if (!ResortTycoonCanvas.getcurrentRestorant().getQuestVet().isEmpty()) {
				QuestSystemClass.getInstance().addQuest();
			}
			vector.removeAllElements();

		}

	}
	private void showRecoomandtion() {
		ResortTycoonCanvas.getcurrentRestorant().getCuranetDay();

		// Ids 0 to 24 map to cottage (id % 5) + 1, e.g. 17 opens cottage 3; an unknown id leaves
		// the state unchanged.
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
		case 25:
		case 26:
		case 27:
		case 28:
			// Restaurants 2 and 3 point kitchen recommendations at the sandwich stand instead of
			// the kitchen.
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

}
