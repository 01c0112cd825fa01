package com.garlevel.resorttycoon.view.movableentity;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GAnim;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.ShopSerialize;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.effect.CoinColletionEffect;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.Util;

import java.util.Vector;

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {
	private Task currentTask;

	private GAnim walkFrontAnim;
	private int patienceTime;
	private int happyPercentage;
	private int satisfactionID;

	private String satisfactionString;
	private int customerID;
	private int remainingPatienceTime;
	private int charactorType;
	private boolean isPricehigh = false;
	private boolean isPairedCustomerLeaved = false;
	private boolean isLeavingRoom = false;
	private boolean customerReadyForNewTask = false;
	private int totalHappinesspercent = 100;
	private Cottage occupyCottage = null;
	private int totalTaskToBePerfromed=0;
	private int collisionY;
	float profit;
	private boolean isTipPaid=false ;
	private int pairedOrSingle;
	private boolean isPathOver=false ;
	private int cusotmerAnimGGID;
	private boolean isVIPCustomer=false;
	private static int  VIP_GEMS=10;
	private int totalpatienceTime=0;
	private int totalSatisfactionTime=0;
	private boolean showMessage = false;
	private int previousState;
	private boolean isShowKey = false;
	private int[] shakeAngle = {45,30,15,0,-15,-30,-45};
	private int angleCounter = 0 ;
	private boolean isSwimmer = false;
	private CommunicationMessage message = new CommunicationMessage();
	private int idleCounterInroom = 0;
	private Vector messageNode = new Vector();
	private boolean ismovingUp;
	private int vibCounter;
	private int vibrateupdateCounter = 1;
	PairedCustomerLeaving custoermlistner; 
	private int updateCtr = 0;
	private Node tempNode= null;
	private int idleTime;
	private int idleTimeCounter;

public	int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	@Override
	public void load() {

	}

	public boolean canCusotmerLeaveRoom() {
		// A primary may leave only with no task, all its tasks done, idle time used up, in state
		// 6, and with its partner absent or in state 13 or 6.
		if (charactorType == 0 && currentTask == null && getPerformedTasks().size() >= totalTaskToBePerfromed
				&& idleTimeCounter > getIdleTime()
				&& currentState == 6
				&& ((getMyGroupCustomer() != null && ((getMyGroupCustomer().getCurrentState() == 13
						|| getMyGroupCustomer().getCurrentState() == 6))) || (getMyGroupCustomer() == null))) {
			// On day one of restaurant 0, leaving is held back until the tutorial reaches help
			// index 15.
			return !((ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE )&&(TutorialHelp.getHELP_INDEX()<15)&&(ResortTycoonCanvas.getRestaurantID()==0));
		}
		
		
		// A companion only needs to be free of tasks and in state 13 or 6.
		if(charactorType == 1&& currentTask == null && ((currentState==13  || currentState==6))){
			return true;
		}
		return false;
	}
	/**
	 * Returns the first other type 0 member of this group, or null when there is none.
	 */
	public Customer getMyGroupPrimaryCustomer() {

		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (customer.getGroupID() == getGroupID()) {
				if (customer.getCustomerID() != customerID && customer.charactorType == 0) {
					return customer;
				}
			}
		}
		return null;
	}
	/**
	 * Returns the first other member of this group of any type; a larger group yields only one of
	 * them.
	 */
	public Customer getMyGroupCustomer() {

		for (int i = 0; i < CustomerGenerateion.getCustomerVector().size(); i++) {
			Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(i);
			if (customer.getGroupID() == getGroupID()) {
				if (customer.getCustomerID() != getCustomerID()) {
					return customer;
				}
			}
		}
		return null;
	}

	@Override
	public void leavingRoom() {
		isPairedCustomerLeaved = true;
	}

	private int getPatiencePrecantage() {
		if ((getTask() != null && getTask().getTaskType() != 9) || (getCurrentState() == 2)) {
			// patienceTime must be nonzero here; e.g. 30 remaining of 120 gives 25.
			happyPercentage = (remainingPatienceTime * 100) / patienceTime;
		}
		// During a type 9 task the percentage is not recomputed, and a stored 100 is reported as
		// 0.
		if (getTask() != null && getTask().getTaskType() == 9) {
			if (happyPercentage == 100) {
				happyPercentage = 0;
			}
		}

		return happyPercentage;
	}

	public int getpairdOrSingle() {

		return pairedOrSingle;
	}

	public void setpairdOrSingle(int pairedOrSingle) {
		this.pairedOrSingle = pairedOrSingle;
	}

	public boolean isPathOver() {
		return isPathOver;
	}

	private int getCounter() {
		return vibCounter;
	}

	private void resetVibrate() {
		vibCounter = 0;
		ismovingUp = false;
		vibrateupdateCounter = 1;
	}

	/**
	 * Without a message, vibCounter bobs between 0 and 5, stepping every second call; with a
	 * message, angleCounter swings across the shakeAngle indices 0 to 6 and back, one index per
	 * call.
	 */
	private void updateCounter() {
		if (!isShowMessage()) {
			updateCtr++;

			if (vibCounter <= 0 && !ismovingUp) {
				ismovingUp = true;
			} else if (vibCounter >= 5 && ismovingUp) {
				ismovingUp = false;
			}

			if (updateCtr % 2 == 0) {
				if (ismovingUp) {
					vibCounter += vibrateupdateCounter;
				} else {
					vibCounter -= vibrateupdateCounter;
				}

			}

		} else {

			if (ismovingUp) {
				angleCounter++;
				if (angleCounter >= shakeAngle.length-1) {
					if (ismovingUp) {
						ismovingUp = false;
						angleCounter = (shakeAngle.length - 1);
					}
				}
			} else {
				angleCounter--;
				if (angleCounter <= 0) {
					if (!ismovingUp) {
						ismovingUp = true;
						angleCounter = 0;
					}
				}
			}
		}
	}

	public boolean isVIPCustomer() {
		return isVIPCustomer;
	}

	public void setVIPCustomer(boolean isVIPCustomer) {
		this.isVIPCustomer = isVIPCustomer;
	}

	/**
	 * Merges the partner's patience and satisfaction totals into this customer's totals, then
	 * picks a mood from the combined figure.
	 */
	private void setCustomerReaction() {
		Customer mygroupCustomer=getMyGroupCustomer();
		if (mygroupCustomer != null) {
			totalpatienceTime += mygroupCustomer.getTotalPatienceTime();
			totalSatisfactionTime += mygroupCustomer.getTotalSatisfaction();
		}
		if (totalpatienceTime > 0) {
			
			if (totalpatienceTime != 0) {
				// Happiness is the share of patience not used up, e.g. patience 200 and
				// satisfaction 50 give (150*100)/200 = 75.
				totalHappinesspercent = ((totalpatienceTime - totalSatisfactionTime)* 100) / totalpatienceTime;
			}
		
			// Only the primary adds to the engine totals, so a pair's combined figures are counted
			// once.
			if (getCharactorType()==0) {
				ResortTycoonEngine.totalSatisfaction+=totalSatisfactionTime;
				ResortTycoonEngine.totalPatinenceTime+=totalpatienceTime;
			}
			
			// Inside band [0]..[1] the customer leaves angry (ID 2), inside (1]..[2] happy (ID 1);
			// anything else is ID 0.
			if ( totalHappinesspercent>= Constants.patienceTimePercantegeArray[0] && totalHappinesspercent <=
					Constants.patienceTimePercantegeArray[1]) {
				setSatisfactionID(2);
				satisfactionString = LocalizedText.getGameLaguageText(201);
				walkFrontAnim.setAnimId(Constants.customerLeaveAngry[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
				walkFrontAnim.reset();
				

				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);

				
				message.setIconAndMessage(null,satisfactionString);

			} else if (totalHappinesspercent >  Constants.patienceTimePercantegeArray[1] && totalHappinesspercent <= Constants.patienceTimePercantegeArray[2]) {

				setSatisfactionID(1);
				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);

				satisfactionString = LocalizedText.getGameLaguageText(202);
				walkFrontAnim.setAnimId(Constants.customerLeaveHappy[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
				walkFrontAnim.reset();
				
				message.setIconAndMessage(null,satisfactionString);

			} else {

				
				message.setX(getCustomerX());
				message.setY(getCustomerY() + collisionY);
				setSatisfactionID(0);
				satisfactionString = LocalizedText.getGameLaguageText(203);
				message.setIconAndMessage(null,satisfactionString);

			}
		} else {

			
			message.setX(getCustomerX());
			message.setY(getCustomerY() + collisionY);
			setSatisfactionID(2);
			if (totalHappinesspercent == 100) {
				satisfactionString = LocalizedText.getGameLaguageText(203);
			} else {
				satisfactionString = LocalizedText.getGameLaguageText(201);
				walkFrontAnim.setAnimId(Constants.customerLeaveAngry[ResortTycoonCanvas.getRestaurantID()][getCusotmerAnimGGID()]);
			}
			walkFrontAnim.reset();
		 
		}
		if (totalpatienceTime != 0) {
			totalHappinesspercent = ((totalpatienceTime - totalSatisfactionTime)* 100) / totalpatienceTime;
		}
		
		// A customer whose previous state was 2 always ends with zero happiness, whatever the
		// totals say.
		if (previousState == 2) {
			totalHappinesspercent = 0;
		}

	}

	private void getFeedbackXY() {
		if (!messageNode.isEmpty()) {
			int index = Util.getRandomNumber(0, messageNode.size() - 2);
			tempNode = (Node) messageNode.elementAt(index);
		}
	}
	public boolean isCheckoutRoom() {
		return isLeavingRoom();
	}

	/**
	 * 
	 * @param checkoutRoom true indicates customer leaving room.
	 * 
	 * @param isAllTaskDone true allows checkout only while at most three tasks are on screen.
	 *  
	 */
	public boolean setCheckoutRoom(boolean checkoutRoom,boolean isAllTaskDone) {
		// Checkout goes ahead when isAllTaskDone is false, or when at most three tasks are on
		// screen; otherwise nothing changes and false is returned.
		if ((TaskGeneration.getInstance().getTotalTasksOnScreen() <=3 && isAllTaskDone) || (!isAllTaskDone)) {
		// The flag is set before the partner is told, so when the partner calls back here it finds
		// this customer already leaving and the recursion stops after one hop.
		setLeavingRoom(checkoutRoom);
		if (getMyGroupCustomer() != null) {
			if (!getMyGroupCustomer().isLeavingRoom()) {
				getMyGroupCustomer().setCheckoutRoom(isLeavingRoom(),isAllTaskDone);
				// A companion that is not in state 6 gives up its cottage when the pair checks
				// out.
				if (getMyGroupCustomer().getCharactorType() == 1 && getMyGroupCustomer().getCurrentState() != 6 && getMyGroupCustomer().getOccupyCottage() !=null) {
					getMyGroupCustomer().setOccupyCottage(null);
				}
			}
		}
		// Only a primary customer whose price is not high, who is leaving and who holds a cottage
		// gets the type 9 checkout task.
		if (charactorType == 0) {
			if (!(isPricehigh)) {
				if (isLeavingRoom()) {
					if (occupyCottage != null) {
						initTask(new Task(TaskGeneration.getTaskID(), 9,
								20, 20, occupyCottage.getCottageID(), 0, this,false));
					}
				}
			}
		}
		return true;
	}
		return false;
	}

	/**
	 * Nothing is paid without a cottage. A VIP adds 10 gems, or 20 in a bonus level.
	 */
	public void doPayment() {
		if (occupyCottage != null) {
			ResortTycoonEngine.setTariffPaidCustomer(ResortTycoonEngine.getTariffPaidCustomer() + 1);
			if (isVIPCustomer) {
				int extraPayFromVIPCustomer=VIP_GEMS;
				if (ResortTycoonEngine.isBonusLevelStart()) {
					extraPayFromVIPCustomer *=2;
				}
				ShopSerialize.setTOTAL_GEMS(ShopSerialize.getTOTAL_GEMS()+extraPayFromVIPCustomer);
				ResortTycoonEngine.getInstance().setTodaysEarnedGems(ResortTycoonEngine.getInstance().getTodaysEarnedGems()+extraPayFromVIPCustomer);
				
			}
			profit = 0;
			// With power-up 2 collected the reward is twice the rent, e.g. rent 150 pays 300.
			if (PowerUpsManager.getPower()!=null) {
				if (PowerUpsManager.getPower().getId() == 2) {
					if (PowerUpsManager.getPower().isCollected()) {
						profit = occupyCottage.getCottageRent();
					}
				}

			}

			CoinCollection rewards;
			
			rewards = new CoinCollection(1, occupyCottage.getCottageRent()+profit);

			// The coin flies from the cottage centre to the HUD origin.
			rewards.init(occupyCottage.getCottageX() + (occupyCottage.getCottageWidth() >> 1),occupyCottage.getCottageY() + (occupyCottage.getCottageHeight() >> 1), Hud.HUD_START_X,Hud.HUD_START_Y);

			rewards.initBlast(makeBlastOfType(occupyCottage.getCottageX() + occupyCottage.getCharacterX(),occupyCottage.getCottageY() + occupyCottage.getCharacterY(), 0,0));
			rewards.initStar(occupyCottage.getCenterX(), occupyCottage.getCenterY());

			if (ResortTycoonCanvas.getSelectedFunAvtar() != -1) {

				giveExtraForFunAvtar();
			}
			
			Hud.getInstance().addRewards(rewards);
		}
	}

	private void giveExtraForFunAvtar() {
		int currentAvtar = ResortTycoonCanvas.getSelectedFunAvtar();
		CoinCollection hudRewards = null;
		switch (currentAvtar) {

		case 0: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.JOKER_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.JOKER_GIFT_VALUE_TYPE_COIN);

		}
			break;
		case 1: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.BUNNY_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.BUNNY_GIFT_VALUE_TYPE_XP);
		}
			break;
		case 2: {

			hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.TEDDY_GIFT_VALUE);
			hudRewards.setIsRewardTypeForFunAvtar(FunAvtarSelectionMenu.TEDDY_GIFT_VALUE_TYPE_GEM);
		}
			break;
		case 3: {
			// random avatar: pick one of the three gifts
			int avtar = Util
					.getRandomNumber(1, 3) - 1;
			switch (avtar) {
			case 0: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.JOKER_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			case 1: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.TEDDY_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			case 2: {
				hudRewards = new CoinCollection(6, FunAvtarSelectionMenu.BUNNY_GIFT_VALUE);
				hudRewards.setIsRewardTypeForFunAvtar(avtar);
			}
				break;
			}
		}
			break;
		}

		// The gift rises from the hero's mid-height to a point above the hero.
		hudRewards.init(Hero.getInstance().getHeroX(), Hero.getInstance().getHeroY()
				- (Hero.getInstance().getHeroHeight() >> 1), Hero.getInstance().getHeroX(),
				Hero.getInstance().getHeroY() - ((Hero.getInstance().getHeroHeight() + Constants.PADDING) << 1));
		Hud.getInstance().addRewards(hudRewards);
	}

	public int getTotalSatisfaction() {
		return totalSatisfactionTime;
	}

	public int getTotalPatienceTime() {

		return totalpatienceTime;
	}

	/**
	 * Only blast type 0 builds an effect; any other type returns null.
	 */
	public static CoinColletionEffect makeBlastOfType(int x, int y, int blastType,int startIndex) {
		CoinColletionEffect effect = null;
		switch (blastType) {
		case 0: {
			effect = new CoinColletionEffect();
			effect.init(x, y,startIndex);
		}
			break;
		}
		return effect;
	}

	public int getSatisfactionID() {
		return satisfactionID;
	}

	public void setSatisfactionID(int satisfactionID) {
		this.satisfactionID = satisfactionID;
	}

	public void showKey() {
		isShowKey = true;

	}

	/**
	 * The cleaning task has type 8 and no customer attached, and the customer's own task is
	 * cleared.
	 */
	public void generateRoomCleaningTask(boolean doubleGem) {
		if (getOccupyCottage()!= null) {
			getOccupyCottage().setTask(new Task(TaskGeneration.getTaskID(), 8, 200, 240, getOccupyCottage().getCottageID(), 0, null, true));	
			
		}	
		currentTask=null;
	}

	

	/**
	 * Only a primary with no task rates the level; when the room cannot be cleaned it is rated as
	 * state 10.
	 */
	public void setCustomerCheckOut(boolean canCleanRoom) {
		if (charactorType == 0&& getTask() == null) {
			if (canCleanRoom) {
				ResortTycoonEngine.getInstance().calculateLevelRating(calculateTemperRating(currentState), patienceTime);
			} else {
				ResortTycoonEngine.getInstance().calculateLevelRating(calculateTemperRating(10), patienceTime);
			}
		}
			if (getOccupyCottage() != null) {
				if (isCheckoutRoom()) {
					Customer mygroupCustomer=getMyGroupCustomer();
					if (mygroupCustomer != null) {
						// Each partner listens to the other, so the partner learns through
						// leavingRoom that this one is leaving.
						setPairedCustomerListener(mygroupCustomer);
						mygroupCustomer.setPairedCustomerListener(this);
						if (custoermlistner != null) {
							custoermlistner.leavingRoom();
						}
					}
					setCurrentState(10);
					if ( getMyGroupCustomer() != null) {
						// The partner is moved to state 10 as well only if it can leave now or the
						// price is high.
						if (isCheckoutRoom() && (getMyGroupCustomer().canCusotmerLeaveRoom()  || isPricehigh)) {
							getMyGroupCustomer().setCurrentState(10);
						}
					}
				}
			}
		}

	private boolean isShowMessage() {

		return showMessage;
	}

	private void setShowMessage(boolean showMessage) {
		this.showMessage = showMessage;

	}

	public boolean isTipPaid() {
		return isTipPaid;
	}

	public void setTipPaid(boolean isTipPaid) {
		this.isTipPaid = isTipPaid;
	}

	/**
	 * Customers who are leaving, hold a task, or are outside states 6 and 13 never get a task, nor
	 * does anyone whose partner is leaving.
	 */
	public boolean isEligibleForTask() {
		if (isLeavingRoom() ||  ((currentState != 6 && currentState != 13))||(currentTask!=null)) {
			return false;
		}
		if (getMyGroupCustomer() != null && getMyGroupCustomer().isLeavingRoom() ) {
			return false;
		} 
		else if (charactorType == 0) {
			if (currentState == 6) {
				if (getMyGroupCustomer() == null) {
					// A solo primary qualifies while tasks remain, or once idle past idleTime with
					// no tasks on screen.
					if ((getPerformedTasks().size()<getTotalTaskToBePerfromed()) || 
							(idleCounterInroom > idleTime && TaskGeneration.getInstance().getTotalTasksOnScreen()==0)) {
						return true;
					}
				}
				else if (getMyGroupCustomer() != null) {
					// A partner that came from state 6 and still holds a task blocks this
					// customer.
					if (getMyGroupCustomer().getPreviousState()==6) {
						if (getMyGroupCustomer().getTask() != null) {
							return false;
						}
					} 
					if (((getPerformedTasks().size()<=getTotalTaskToBePerfromed()) ||(idleCounterInroom > idleTime&& TaskGeneration.getInstance().getTotalTasksOnScreen()==0)) && getMyGroupCustomer() != null) {
						if (getMyGroupCustomer().getPreviousState()!=6) 
								{
							return true;	
						}
					}
				}
			}

		} else {
				// A companion qualifies in state 13 while its primary has tasks left and holds
				// one, or in state 6 while the primary holds none.
				if (getMyGroupPrimaryCustomer() != null) {
					
					if (currentState==13 && getMyGroupPrimaryCustomer().getPerformedTasks().size()<getMyGroupPrimaryCustomer().getTotalTaskToBePerfromed() 
							&&getMyGroupPrimaryCustomer().getTask()!= null) {
						return true;
					} 
					else if (currentState==6 && getMyGroupPrimaryCustomer().getTask() == null ) {
						return true;
					}
				}
			}

		
		return false;
	}

	public boolean isLeavingRoom() {
		return isLeavingRoom;
	}

	public void setLeavingRoom(boolean isLeavingRoom) {
		this.isLeavingRoom = isLeavingRoom;
	}
	public boolean isCustomerReadyForNewTask() {
		return customerReadyForNewTask;
	}

	public void setCustomerReadyForNewTask(boolean customerReadyForNewTask) {
		this.customerReadyForNewTask = customerReadyForNewTask;
	}

	public boolean isSwimmer() {
		return isSwimmer;
	}

	public void setSwimmer(boolean isSwimmer) {
		this.isSwimmer = isSwimmer;
	}

	public int getIdleTimeCounter() {
		return idleTimeCounter;
		
	}
	public int getMaxIdelTime() {
		return getIdleTime();
	}
	/**
	 * With power-up 0 collected the idle wait drops to 1.
	 */
	private int getIdleTime() {
		if (PowerUpsManager.getPower()!=null) {
			if (PowerUpsManager.getPower().getId() == 0) {
				if (PowerUpsManager.getPower().isCollected()) {
					return  1 ;
				}
			} 
		}
		return idleTime;
		
	}

	private void setIdleTime(int idleTime) {
		this.idleTime = idleTime;
	}
	
	/**
	 * Power-up 0 makes tasks take no time; customers coming from state 13 take twice the long
	 * order time.
	 */
	public int getTaskExecutedTime() {
		if (PowerUpsManager.getPower()!=null) {
			if (PowerUpsManager.getPower().getId() == 0) {
				if (PowerUpsManager.getPower().isCollected()) {
					return 0;
				}
				
			}
		}
		if(getPreviousState() == 13){
			return Constants.USING_ORDER_TIME_LONG*2;
		}
		return Constants.USING_ORDER_TIME_SHORT;
			
	}

	public int getCusotmerAnimGGID() {
		return cusotmerAnimGGID;
	}

	public void setCusotmerAnimGGID(int cusotmerAnimGGID) {
		this.cusotmerAnimGGID = cusotmerAnimGGID;
	}


	@Override
	public int getObjectTileID() {
		return 1;
	}


}
