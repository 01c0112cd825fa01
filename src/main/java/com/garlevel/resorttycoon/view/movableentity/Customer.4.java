package com.garlevel.resorttycoon.view.movableentity;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelIntroductionMenu;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.taskfactory.TaskGeneration;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.HotelGraph;
import com.garlevel.resorttycoon.utility.HotelMath;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.Trolley;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.WashingMachine;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * A resort guest driven by an integer state machine in update(), one step per tick. Walking states
 * follow walkPathVect node by node and hand over to state 4 at lift nodes 9 and 10, keeping the
 * state to resume in previousState.
 */
public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {
	
	private boolean showMessage = false;
	private boolean isMessageShown = false;
	private int messageDisplayCounter = 0;
	private int messageDisplayTimer = 0;

	private CommunicationMessage message = new  CommunicationMessage();
	
	private boolean returnToRoom = false;
	private boolean isCheckOut = false;

	private int totalWalkPathCount = 0;
	private int currentwalkPathCount = 0;
	private boolean isWalkLong;
	
	private Node tempNode = null;
	
	private Vector movingNode =  new Vector();
	private int idleTimeCountForStayAtOneNode = 0;
	private int idleTimeForStayAtOneNode = 0 ;
	/**
	 * Static, so it is shared by every customer. Only one customer at a time may start the lobby
	 * walk in state 6; state 11 clears it when that walk ends.
	 */
	private static boolean lobbyAlreadyOccupy;
	// counts the idle ticks the customer has spent in the room
	private int idleCounterInroom = 0;	
	private int danceShowTime = 0;	
	private int patienceTime;
	private int safeTimeWaitingCounter = 0;
	private int remainingPatienceTime;
	private int watingTimeCounter = 0;
	
	
	private boolean isPairedCustomerLeaved = false;
	
	private boolean isLeavingRoom = false;
	
	private int idleStatusCounter = 0;
	/**
	 * The tick count between forced help prompts. On restaurant 0, day 1, after a pointer release
	 * it drops to 5, and update() never raises it back.
	 */
	private int idleStatusMaxTime = 200;
	private int watingCounter = 0;
	private int charactorType;
	
	private Vector performedTasks;
	private Task currentTask;
	private int totalTaskGeneratedInLobby;
	private int waitingTime;
	private int safeTimeForWaiting;
	
	private boolean isGotFreeNode = false;
	private int previousState;
	
	private Cottage occupyCottage = null;
	private boolean isPathOver = false;
	
	/**
	 * The ticks spent at WaitingNodeID in state 11 before heading to the room. The counter must
	 * pass this value, so the default waits 31 ticks.
	 */
	private int watingTimeInLobby  = 30;
	private boolean isVIPCustomer = false;
	private int idleTimeCounter;
	
	private int totalpatienceTime = 0;
	private int totalSatisfactionTime = 0;
	
	private int taskExecutedCounter= 0;
	private int cusotmerAnimGGID;
	
	private int collisionY;
	
	private Vector outingTotalNode = new Vector();	
	private int watingTimeInLobbyCounter;
	private boolean isShowKey = false;
	boolean inCostume = false;
	
	private int WaitingNodeID;
	
	private boolean isStop = false; 
	
	/**
	 * Runs once per tick. super.update() runs first, so the state checks below see this tick's
	 * movement.
	 */
	@Override
	public void update() {

		super.update();
		
		// A customer whose paired customer has left, and who has no task, is sent to state 10 from
		// states 2, 6 or 13. The previousState check keeps this from firing while the customer is
		// returning from state 4 into 10.
		if ((currentState == 2 || currentState == 6 || currentState == 13)
				&& previousState != 10 && currentState != 10
				&& currentTask == null && isPairedCustomerLeaved) {
			setCurrentState(10);
		}
		
		switch( currentState ){
			case 0:{
				// Once the counter is occupied and the HUD time is complete, the customer moves
				// from the lobby list into CustomerGenerateion. The customer and the pair partner
				// are then sent to state 10 together.
				if (HotelReception.getInstance().isCounterOccupy() && Hud.getInstance().isTimeComplete()) {
					remainingPatienceTime = patienceTime;
					totalSatisfactionTime = patienceTime;
					totalpatienceTime = patienceTime;
					CustomerGenerateion.getInstance().addCustomer(this);
					ResortTycoonEngine.lobby.removeCustoemrFromLobby(this);
					Customer pairedCustomer = getMyGroupCustomer();
					if(pairedCustomer != null && pairedCustomer.getCurrentState() != 10){
						pairedCustomer.setCurrentState(10);
					}
					setCurrentState(10);
				} else if ( !walkLine.isOver() ) {
					updateWalk();
				} else if (walkPathVect.isEmpty()) {
					isPathOver = true;
				} else {
					getNextNodeONPath(false);
				}
			}
			break;
			
			case 1:{
				// The lift check runs before walking, so the state-4 handover happens on the tick
				// the lift node is reached.
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						// Arriving at the end of the path claims the reception counter, which the
						// rooms-full branch of state 2 releases.
						HotelReception.getInstance().setCounterOccupy(true);
						setCurrentState( 2 );
						if(TutorialHelp.getHELP_INDEX() == 9 && ResortTycoonEngine.getEngineState() == 0 && 
								!TutorialHelp.isHelpShown(9)){
							TutorialHelp.setIsHelpShown(9);												
							ResortTycoonEngine.setEngineState(5);
							ResortTycoonCanvas.setHelpText(0, 0, 9);
						}
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;			
			
			case 2:{
				
				updateCounter();			
				
				if ( CottageManager.getInstance().getAvalibleCottageCount() > 0 ){ 
					if( ResortTycoonEngine.getEngineState() == 0 ){
						// Patience only starts to drain after safeTimeForWaiting ticks, and only
						// while the engine state is 0.
						if( safeTimeWaitingCounter < safeTimeForWaiting ){
							safeTimeWaitingCounter++;
						}else{
							if( remainingPatienceTime < patienceTime ){
								remainingPatienceTime++;
								//rejection frenzy logic
								if( remainingPatienceTime >= (patienceTime >> 1) ){									
									remainingPatienceTime++;
									if( remainingPatienceTime >= (patienceTime>>2) )
										remainingPatienceTime++;
								}
								
								if(HotelIntroductionMenu.getInstance().isForceHelp() == false){
								idleStatusCounter++;
								if(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 
										&& ResortTycoonEngine.getInstance().isIsHandlePOinterRelease() == true){
									idleStatusMaxTime = 5;
								}
								// Forced help only runs on days 1 and 2, every idleStatusMaxTime
								// ticks of waiting. The last argument is true only for engine
								// state 0 on restaurant 0, day 1.
								if(idleStatusCounter  >= idleStatusMaxTime && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 2) {
									idleStatusCounter = 0;
									if(ResortTycoonEngine.getEngineState() == 0 && ResortTycoonCanvas.getRestaurantID() == 0 
											&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
										ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, true);
									}else{
										ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, false);
									}
								}
								
								}
														
								
							}else{								
								removeTask();								
							}
							
						}				
					}
					
				}else{
					// With no free cottage and the rooms full, every non-VIP customer in the lobby
					// is sent to state 10. A non-VIP at the counter also frees the counter and
					// leaves with the pair partner.
					if(HotelReception.getInstance().isRoomFull()){
						// rooms are full: every non-VIP customer in the lobby leaves
						for (int i = 0; i < ResortTycoonEngine.lobby.getCustomerInLobbyVect().size(); i++) {
							Customer customer = (Customer) ResortTycoonEngine.lobby.getCustomerInLobbyVect().elementAt(i);
								
							if(customer.isVIPCustomer() == false){
								customer.setCurrentState(10);
							}
						}
						
						if(isVIPCustomer == false ){
							Customer pairedCustomer = getMyGroupCustomer();
							if(pairedCustomer != null){
								if(pairedCustomer.getCurrentState() != 10){
									pairedCustomer.setCurrentState(10);
								}
							}
							setCurrentState(10);
							HotelReception.getInstance().setCounterOccupy(false);
							HotelReception.getInstance().removeCustomer();	
						}else{
							// A VIP keeps waiting at the counter, and the key is shown only once,
							// for charactorType 0.
							if(isShowKey == false && charactorType == 0){
								showKey();
							}
						}						
					}
				}				
			}
			break;
					
			case 5:{
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						
						// In a pair only the charactorType 1 member locks and closes the cottage,
						// so the door stays open until that member arrives. A single customer
						// locks it on arrival.
						if(  occupyCottage != null && getpairdOrSingle() == 1 
								&& charactorType == 1 ){
							occupyCottage.setLocked(true);
							occupyCottage.setisDoorOpen(false);
						} else if(  occupyCottage != null 
								&& getpairdOrSingle() == 0 ){
							occupyCottage.setLocked(true);
							occupyCottage.setisDoorOpen(false);
						}
						
						setCurrentState( 6 );	
						
					}else{
						
						if( useLift 
								&& ( currentNode == graph.getNodeWithID(9) ||  
										currentNode == graph.getNodeWithID(10) ) 
							){
							setPreviousState(getCurrentState());
							setCurrentState(4);
						}						
						// If the lift check just switched to state 4, the path must not advance
						// this tick.
						if( currentState != 4 )
							getNextNodeONPath(true);
					}
				}
			}
			break;
			
			
			/** Customer staying in the cottage */
			case 6:{
				
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 
						&& charactorType == 0 && isLeavingRoom()==true){
					
					// The leave message stays up for half of messageDisplayTimer ticks. Then the
					// cottage gets its leaving task, and this happens once per message.
					if(messageDisplayCounter < messageDisplayTimer >> 1)
						messageDisplayCounter++;
					else {
						
						if (isLeavingRoom() && getOccupyCottage() != null) {
							getOccupyCottage()
									.setTask(
											new Task(TaskGeneration.getTaskID(),
													8,
													200,
													240,
													getOccupyCottage().getCottageID(), 0, null, true));
						}
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					} 
					
				}else if (!isLeavingRoom()) {
					if (isShowMessage() && charactorType == 0 && ResortTycoonEngine.getEngineState() == 0) {
						if (messageDisplayCounter < messageDisplayTimer >> 1)
							messageDisplayCounter++;
						else {
							setShowMessage(false);
							messageDisplayCounter = 0;
						}
					}
					
					/** tasks are only given while the cottage has no task, no message is shown and the engine is plain or in tutorial */
					if( !( occupyCottage != null && occupyCottage.getTask() != null
							|| isShowMessage() || ( ResortTycoonEngine.getEngineState() != 0 || ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() != 1 
							|| ResortTycoonCanvas.getRestaurantID() != 0 ) && ResortTycoonEngine.getEngineState() != 0 && ResortTycoonEngine.getEngineState() != 5 ) )
					{
						// Both counters count ticks in the room with nothing pending. The tutorial
						// triggers below use ==, so each fires once per idle stretch unless
						// idleTimeCounter is reset.
						idleTimeCounter++;
						idleCounterInroom++;
						if( idleTimeCounter <= getIdleTime() ){
							
							/**Give the stock reload task once the customer has idled a little */
							if ( idleTimeCounter == 4) {
								if (currentTask == null
										&& Kitchen.getInstance()
												.getSandwichStand().isUnlocked() && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_TWO && !TutorialHelp.isHelpShown(27)) {	
									HotelMath.getInstance().setStockCount(0, false);
									TaskGeneration.getInstance().addTask(0,this );			
								}else if (currentTask == null
										&& ColdDrinkORSoftieStand.getInstance().isUnlocked() && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 4 && !TutorialHelp.isHelpShown(44)) {	
									HotelMath.getInstance().setStockCount(2, false);
									TaskGeneration.getInstance().addTask(2,this );			
								}else if ( ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == ResortTycoonCanvas.DAY_ONE 
										&& ResortTycoonCanvas.getRestaurantID() == 0 && currentTask == null && 
										getCustomerID() == 1 && TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 6) == false && 
										TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 7)) {
									HotelMath.getInstance().setXPStockCount(6, false);
									TaskGeneration.getInstance().addTask(6,this  );
								}
							}
							
							// At the 5th idle tick, a charactorType 0 customer with no performed
							// task and no current task gets luggage.
							if ((idleTimeCounter == 5)
									&& (getCharactorType() == 0)
									&& performedTasks.isEmpty() && currentTask == null) {
								
								TaskGeneration.getInstance().GiveLuggageToCustomer(this);
							}
							
							/** task only generated for the 2nd resort */
							if(idleTimeCounter > 6 && getCharactorType() == 0 && ResortTycoonCanvas.getRestaurantID() == 1 && currentTask == null
									&& TaskGeneration.getInstance().isTaskAlreadyPerformed(this, 7) && !TutorialHelp.isHelpShown(59)){
								HotelMath.getInstance().setXPStockCount(6, false);
								TaskGeneration.getInstance().addTask(6,this  );
							}
							
							if( charactorType ==  0 && currentTask == null ){
								// The sleeping effect is switched on every 10 idle ticks and
								// switched off when idleTimeCounter reaches getIdleTime().
								if ( (idleTimeCounter % 10) == 0)   {									
									if(occupyCottage.isSleepingEffectPlay() == false){
										occupyCottage.setSleepingEffectPlay(true);									
									}
								}
								if(idleTimeCounter == getIdleTime()){
									occupyCottage.setSleepingEffectPlay(false);									
								}
									
							}
						}
						
						/** luggage task once the power up is collected */
						if (idleTimeCounter <= 5	&& currentTask == null
								&& (getCharactorType() == 0) &&
								PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0
								&& PowerUpsManager.getPower().isCollected() && performedTasks.isEmpty()
							    && getCusotmerAnimGGID() != 11 ) {							
							
							TaskGeneration.getInstance().GiveLuggageToCustomer(this);
						}
						
						if (ResortTycoonCanvas.getcurrentRestorant().getCuranetDay()
										>= ResortTycoonCanvas.DAY_FOUR
								&& TaskGeneration.getInstance()
										.getTotalTasksOnScreen() == 0
								&& idleTimeCounter >= 10) {
							// no tasks on screen and this customer is idle
							setCustomerReadyForNewTask(true);
						}
						

						if ((charactorType == 0)&& currentTask == null) {

							// Needs more than 15 idle ticks in the room, animation 11 and lobby
							// nodes left in movingNode. The first unoccupied node is claimed and
							// removed from the list, and the customer walks there in state 11.
							if (!lobbyAlreadyOccupy	&& idleCounterInroom > 15 && currentTask == null
									&& cusotmerAnimGGID == 11
									&& movingNode.size() != 0) {
								
								// walk to the first free node of the lobby
								for (int i = 0; i < movingNode.size(); i++) {
									Node tempNode =  HotelGraph.getPrimaryPath().getNodeWithID((Integer)movingNode.elementAt(i));
									if(tempNode.isOccupy() == false){
										lobbyAlreadyOccupy = true;
										getShortesetPath(tempNode);
										tempNode.setOccupy(true);
										setCurrentState(11);
										movingNode.removeElementAt(i);
										idleTimeCountForStayAtOneNode = 0;
										break;
									}
								}
								
							}

							// Animation-11 customers become ready for a new task after half the
							// idle time. Other charactorType 0 customers become ready after a
							// quarter. With an idle time of 40, that is after 20 or 10 ticks.
							if (cusotmerAnimGGID == 11) {
								if (idleTimeCounter > (getIdleTime() >> 1)) {
									setCustomerReadyForNewTask(true);
								}
							} else {
								if (idleTimeCounter > (getIdleTime() >> 2)) {
									setCustomerReadyForNewTask(true);
								}
							}

						}else if(idleTimeCounter > getIdleTime() ){						
							setCustomerReadyForNewTask(true);						
						}
						
						
						// A type 7 task that is neither in state 2 nor 3 moves the customer to
						// state 9 after 5 idle ticks, or at once while power-up 0 is collected.
						// The idle count restarts.
						if ( currentTask != null && (idleTimeCounter >= 5 || ( PowerUpsManager.getPower() != null && PowerUpsManager.getPower().getId() == 0 						
							&& PowerUpsManager.getPower().isCollected() )) && currentTask.getTaskType() == 7 && currentTask.getCurrentTaskState() != 3 && currentTask.getCurrentTaskState() != 2 ) {
							setCurrentState(9);
							idleTimeCounter = 0;
						}			
						
					}
				}
				
			}
			break;	
						
			
			case 7:{
				updateCounter();
				
				
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
									
					// The counter is raised before the test, so the message lasts exactly
					// messageDisplayTimer ticks.
					if(++messageDisplayCounter >= messageDisplayTimer){						
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					}
					
					if(messageDisplayCounter > 1 && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(currentTask != null && currentTask.getTaskType() == 6 && 
								ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(59)) {
							TutorialHelp.setIsHelpShown(59);
							ResortTycoonCanvas.setHelpText(occupyCottage.getArrowX(), occupyCottage.getArrowY(), 59);
							ResortTycoonEngine.setEngineState(5);
						}
					}
				}else {
					if( ResortTycoonEngine.getEngineState() == 0 ){
						
						if( safeTimeWaitingCounter < safeTimeForWaiting ){
							safeTimeWaitingCounter++;
						}else{
							
							// Patience in state 7 drains only while a task exists, with the same
							// speed-up past half as in state 2.
							if( currentTask != null ){
								
								if( remainingPatienceTime < patienceTime ){
									remainingPatienceTime++;
									//rejection frenzy logic
									if( remainingPatienceTime >= (patienceTime >> 1) ){									
										remainingPatienceTime++;
										if( remainingPatienceTime >= (patienceTime>>2) )
											remainingPatienceTime++;
									}
									
								}else{
									removeTask();
								}
								
							}
						}
					}

				}
				
			}
			break;	
			
			case 8:{
				// Waits waitingTime ticks of engine state 0, then restarts the counter for the
				// next wait.
				if( ResortTycoonEngine.getEngineState() == 0 && ++watingTimeCounter >= waitingTime ){
					watingTimeCounter = 0;
					setCurrentState(9);
				}
			}
			break;
			
			case 9:{
				updateCounter();
				
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					
					++messageDisplayCounter;		
					
					if(ResortTycoonCanvas.getRestaurantID() == 0 && messageDisplayCounter == 3
							&& getTask().getTaskType() == 6 && !TutorialHelp.isHelpShown(11)){
						TutorialHelp.setIsHelpShown(11);
						ResortTycoonCanvas.setHelpText(0, 0, 11);
						ResortTycoonEngine.setEngineState(5);
					}
					
					if(messageDisplayCounter > 1 && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(currentTask != null && currentTask.getTaskType() == 6 &&
								ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(61)) {
							TutorialHelp.setIsHelpShown(61);
							ResortTycoonCanvas.setHelpText(WashingMachine.getInstance().getX() + (WashingMachine.getInstance().getWidth() >> 1), WashingMachine.getInstance().getY(), 61);
							ResortTycoonEngine.setEngineState(5);
						}
					}
					
					if( messageDisplayCounter >= messageDisplayTimer ){
						
						setShowMessage(false);
						messageDisplayCounter = 0;
					}else if(messageDisplayCounter > 2 && !TutorialHelp.isHelpShown(62) && ResortTycoonCanvas.getRestaurantID() == 1) {
						if(!TutorialHelp.isHelpShown(61)) {
							TutorialHelp.setIsHelpShown(61);
						}
						for (int j = 0; j < Trolley.getInstance().getTrollyObject().size(); j++) {
							TrollyItems item = (TrollyItems)Trolley.getInstance().getTrollyObject().elementAt(j);
							if(item.getItemType() == 2 && item.getAddittionalInfo() == occupyCottage.getCottageID()) {
								TutorialHelp.setIsHelpShown(62);
								if(occupyCottage.getMyClick().size() == 0)
								{
									ResortTycoonCanvas.setHelpText(occupyCottage.getCenterX(), occupyCottage.getCenterY(), 62);
									ResortTycoonEngine.setEngineState(5);
								}
							}
						}
						// This break leaves the whole switch, so the sandwich tutorial check below
						// is skipped on this tick. setColiisionDimention still runs.
						break;
					}
				}else {
					Task tempTask = getTask();
					if(tempTask != null && tempTask.getTaskType() == 9 && !TutorialHelp.isHelpShown(15)
							&& ResortTycoonEngine.getEngineState() == 0){
						TutorialHelp.setIsHelpShown(15);												
						ResortTycoonCanvas.setHelpText(0, 0, 15);
						ResortTycoonEngine.setEngineState(5);
					}
					
					if( safeTimeWaitingCounter < safeTimeForWaiting && ResortTycoonEngine.getEngineState() == 0){
						safeTimeWaitingCounter++;
					}else{
						if( currentTask != null ){						
							//handle rejection frenzy
							if( remainingPatienceTime < patienceTime ){
								// The increase is guarded by engine state 0 because the safe-time
								// branch above is also entered when the engine is in another
								// state.
								if( ResortTycoonEngine.getEngineState() == 0 ){
									remainingPatienceTime++;
									if( remainingPatienceTime >= (patienceTime >> 1) ){									
										remainingPatienceTime++;
										if( remainingPatienceTime >= (patienceTime>>2) )
											remainingPatienceTime++;
									}
								}
							
							}else{
								removeTask();						
							}
						}
					}
					
					if(HotelIntroductionMenu.getInstance().isForceHelp() == false){
					idleStatusCounter++;
					if(ResortTycoonCanvas.getRestaurantID() == 0 && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1 && ResortTycoonEngine.getInstance().isIsHandlePOinterRelease() == true){
						idleStatusMaxTime = 5;
					}
					
					if(idleStatusCounter  >= idleStatusMaxTime && ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() <= 2) {
						idleStatusCounter = 0;
						if(ResortTycoonEngine.getEngineState() == 0 && ResortTycoonCanvas.getRestaurantID() == 0 
								&& ResortTycoonCanvas.getcurrentRestorant().getCuranetDay() == 1){
							ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, true);
						}else{
							ResortTycoonEngine.getInstance().setForceHelp(currentState, currentTask, this, false);
						}
					}
					
					}

				}
				
				Task tempTask = currentTask;
							
				if(tempTask != null && tempTask.getTaskType() == 0 && Kitchen.getInstance().getSandwichStand().getCurrentStockCount() > 0 
						&& Kitchen.getInstance().getSandwichStand().getMyClick().size() == 0 && ResortTycoonEngine.getEngineState() == 0 && !TutorialHelp.isHelpShown(28)){
					TutorialHelp.setIsHelpShown(28);												
					ResortTycoonCanvas.setHelpText(0, 0, 28);
					ResortTycoonEngine.setEngineState(5);
				}
			}
			break;
			
			//checkout: both customers of a pair leave together
			case 10:{
				
				// At nodes 28 or 14, a pair partner who is idle in state 6 or 13 without a task is
				// pulled into checkout too.
				if( currentNode.getNodeId() == 28 || currentNode.getNodeId() == 14){
					Customer pairedCustomer = getMyGroupCustomer();
					if(pairedCustomer != null) {
						if((pairedCustomer.getCurrentState() == 6 || pairedCustomer.getCurrentState() == 13)
							&& pairedCustomer.getTask() == null) {
							pairedCustomer.setCurrentState(10);							
						}
					}
				}
				
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) 
								|| 
								currentNode == graph.getNodeWithID(10) 
							) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				// The customer only walks in state 10 once isCheckOut is set. Until then it stands
				// in place.
				if(isCheckOut) {
					if ( !walkLine.isOver() ) {
					updateWalk();
					
					if(isShowMessage()) {
						// The counter rises twice per tick here. With a timer of 20 the message
						// shows for 6 ticks and is hidden on the 7th, when 12 > 10.
						if(messageDisplayCounter++ > messageDisplayTimer >> 1) {
							// hide the message until the next show message
							showMessage = false;
							messageDisplayCounter = 0;
						} else {
							setColiisionDimention();							
							message.setX(getCustomerX());
							message.setY(getCustomerY() + collisionY);
							messageDisplayCounter ++;					
						}
						
					} else if(!isMessageShown) {
						// The message is shown once per checkout, when the customer reaches
						// tempNode. isMessageShown blocks repeats.
						if(tempNode != null) {
							if(tempNode.getNodeId() == currentNode.getNodeId()) {
								isMessageShown = true;
								messageDisplayCounter = 0;
								showMessage = true;
							}
						}
						
						
					}
					
				} else {
						// The end of the checkout path removes the customer from
						// CustomerGenerateion, after clearing the message state.
						if(walkPathVect.isEmpty()) {							
							setShowMessage(false);
							tempNode = null;
							messageDisplayCounter = 0;
							CustomerGenerateion.getInstance().removeCustomer(this);
						}else{
							getNextNodeONPath(true);
						}
					}
				}
			}
			break;
			
			case 11:{
				// Restaurant 2 roams the lobby nodes in movingNode, pausing
				// idleTimeForStayAtOneNode ticks at each. The other restaurants wait at
				// WaitingNodeID instead.
				if (ResortTycoonCanvas.getRestaurantID() == 2) {
					if (!walkLine.isOver()) {
						updateWalk();
					} else {
						if (walkPathVect.isEmpty()) {
							
							if(idleTimeCountForStayAtOneNode < idleTimeForStayAtOneNode){
								idleTimeCountForStayAtOneNode++;
							}else{
								// When no lobby nodes remain, the node is freed, the static lobby
								// flag is released and the customer walks back to the room.
								if( movingNode.size() == 0 ){
									currentNode.setOccupy(false);									
									getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
									lobbyAlreadyOccupy = false;
									setCurrentState(15);
								}else{
									
									// A long walk goes back and forth between nodes 36 and 39. The
									// pause counter is not reset between legs, so the legs run
									// without a pause. With totalWalkPathCount 2, three legs are
									// walked.
									if(isWalkLong){
										currentNode.setOccupy(false);
										Node tempNode = null;
										if(currentNode.getNodeId() == 36) {
											tempNode = graph.getNodeWithID(39);
										} else {
											tempNode = graph.getNodeWithID(36);
										}
										tempNode.setOccupy(true);
										getShortesetPath(tempNode);
										currentwalkPathCount++;
										if(totalWalkPathCount<currentwalkPathCount){
											isWalkLong = false;
											idleTimeCountForStayAtOneNode = 0;
										}										
									}else{
										for (int i = 0; i < movingNode.size(); i++) {
											Node tempNode =  HotelGraph.getPrimaryPath().getNodeWithID((Integer)movingNode.elementAt(i));
											if(tempNode.isOccupy() == false){
												currentNode.setOccupy(false);																						
												tempNode.setOccupy(true);
												getShortesetPath(tempNode);
												movingNode.removeElementAt(i);
												idleTimeCountForStayAtOneNode = 0;
												break;
											}else if(tempNode.isOccupy()&& tempNode.getNodeId() == currentNode.getNodeId())
											{
												movingNode.removeElementAt(i);	
												break;
											}
										}
									}
								}
							}
						}else{
							getNextNodeONPath(true);
						}
					}
				} else {
					if( useLift 
							&& ( currentNode == graph.getNodeWithID(9) ||  
									currentNode == graph.getNodeWithID(10) ) 
						){
						setPreviousState(getCurrentState());
						setCurrentState(4);
					}
					
					
					if(!walkLine.isOver()){
						updateWalk();
					}else{
						if( walkPathVect.isEmpty() ){		
							
							// After the wait at WaitingNodeID a room path starts. Arriving at any
							// other node ends the walk in state 6.
							if(getCurrentNode().getNodeId() == WaitingNodeID && ResortTycoonEngine.getEngineState() == 0){
								
								if(watingTimeInLobbyCounter > watingTimeInLobby){
									getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
								}else{
									watingTimeInLobbyCounter++;
								}
							}else{
								setCurrentState(6);
							}							
						}else{
							getNextNodeONPath(true);
						}
					}
				}	
			}
			break;
			
			case 12:{
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						setCurrentState( 13 );				
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			case 13:{
				if( isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					if(messageDisplayCounter < messageDisplayTimer >> 1)
						messageDisplayCounter++;
					else {
						setShowMessage(false);
						messageDisplayCounter = 0;
					}
				}
				
				// Once at least one lobby task is done and the primary customer is not checking
				// out, a customer without a task goes back to the room.
				if( totalTaskGeneratedInLobby >= 1 && !isShowMessage() && ResortTycoonEngine.getEngineState() == 0 ){
					Customer primaryCustomer = getMyGroupPrimaryCustomer();
					if(primaryCustomer != null && currentTask == null && totalTaskGeneratedInLobby >= 1
							&& !primaryCustomer.isCheckoutRoom()){
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
				}
				
				if ( !walkLine.isOver() ) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty() && ResortTycoonEngine.getEngineState() == 0) {
						idleTimeCounter++;
						if( currentTask != null ){
							setCurrentState(9);
							idleTimeCounter = 0;
						}
						// Becomes ready for a new task after a quarter of the idle time.
						if( idleTimeCounter > (getIdleTime() >> 2) ){
							setCustomerReadyForNewTask(true);
						}
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			/**State used for delay of the task */
			case 14:
				
				if( ResortTycoonEngine.getEngineState() == 0 ){
					if( isShowMessage() ){
						++messageDisplayCounter;
						
						// In this state the message is hidden after half of messageDisplayTimer.
						if(messageDisplayCounter >= (messageDisplayTimer >> 1)){
													
							setShowMessage(false);
							messageDisplayCounter = 0;
						}
					}else{
						if( getPreviousState() == 13 ){
							// The task is held for getTaskExecutedTime() ticks, then marked as
							// state 2 and cleared, and the customer returns to the state it came
							// from.
							if( taskExecutedCounter < getTaskExecutedTime() ){
								taskExecutedCounter++;							
							}else{
								taskExecutedCounter = 0;
								currentTask.setCurrentTaskState(2);
								if(getPreviousState() == 6) {
									setCurrentState(6);
									setTask(null);
								} else if(getPreviousState() == 13) {
									setCurrentState(13);
									setTask(null);
								}
								
							}
						}else{
							//task completed
							if( taskExecutedCounter < getTaskExecutedTime() ){
								taskExecutedCounter++;							
							}else{
								taskExecutedCounter = 0;
								currentTask.setCurrentTaskState(2);
								// A type 4 task locks the pool and sends the customer to this
								// restaurant's POOL_NODE in state 16. inCostume makes state 15
								// clear the task on the way back.
								if( (currentTask.getTaskType() == 4) ){
									SwimmingPool.getInstance().setLocked(true);
									
									getShortesetPath(graph.getNodeWithID(GameConstantPosition.POOL_NODE[ResortTycoonCanvas
									                    .getRestaurantID()]));
									setCurrentState( 16 );
									inCostume = true;
								} else if(getPreviousState() == 6) {
									setCurrentState(6);
									setTask(null);
								} else if(getPreviousState() == 13) {
									setCurrentState(13);
									setTask(null);
								}
								
							}
						}
						
				}
				
			}
			break;
	
			case 15: {
				if( useLift 
						&& ( currentNode == graph.getNodeWithID(9) ||  
								currentNode == graph.getNodeWithID(10) ) 
					){
					setPreviousState(getCurrentState());
					setCurrentState(4);
				}
				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						// returnToRoom, set by state 19, marks the task as state 2 and clears it
						// when the room is reached.
						if(returnToRoom) {
							currentTask.setCurrentTaskState(2);
							if(getPreviousState() == 6) {
								setCurrentState(6);
								setTask(null);
							} else if(getPreviousState() == 13) {
								setCurrentState(13);
								setTask(null);
							}
							returnToRoom = false;
						}
						// A charactorType 1 customer relocks the cottage on return, as in state 5.
						if(occupyCottage != null && charactorType == 1) {
							occupyCottage.setLocked(true);
						}
						if(inCostume) {
							inCostume = false;
							setTask(null);
						}
						setCurrentState(6);
					}else{
						getNextNodeONPath(true);
					}
				}
			}
			break;
			
			case 16: {

				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {

						taskExecutedCounter = 0;
						// The pool is occupied only on arrival. The lock taken in state 14 already
						// keeps others away during the walk.
						SwimmingPool.getInstance().setOccupy(true);
						setCurrentState(17);
					}else{
						// In this state the lift check only runs while nodes remain, so arriving
						// at the pool is never handed over to state 4.
						if( useLift 
								&& ( currentNode == graph.getNodeWithID(9) ||  
										currentNode == graph.getNodeWithID(10) ) 
							){
							setPreviousState(getCurrentState());
							setCurrentState(4);
						}
						if (currentState != 4) {
							getNextNodeONPath(true);
						}
					}
				}
			}
			break;
			
			//inside the pool
			case 17: {

				if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
					// On restaurants 0 and 1 the stay lasts 9 × USING_ORDER_TIME_LONG ticks (90
					// for a value of 10), and only while more than one customer is in the hotel.
					// Otherwise the customer leaves at once.
					if (CustomerGenerateion.getInstance().getCurrentCustomerCountInHotel() > 1 
							&&	taskExecutedCounter < (Constants.USING_ORDER_TIME_LONG << 3) + Constants.USING_ORDER_TIME_LONG && ResortTycoonEngine.getEngineState() == 0) {
						taskExecutedCounter++;
					} else {
						SwimmingPool.getInstance().setLocked(false);
						SwimmingPool.getInstance().setOccupy(false);
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
				} else {
					// On other restaurants the customer stays until the pool reports it is not
					// occupied.
					if (!SwimmingPool.getInstance().isOccupy()) {
						SwimmingPool.getInstance().setLocked(false);
						getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
						setCurrentState(15);
					}
					
				}

			}
			break;
			
			case 18:{
				// Once the outing path is over, the customer is removed and its node is freed.
				if(isPathOver){
					CustomerGenerateion.getInstance().removeCustomer(this);
					currentNode.setOccupy(false);
				}else {
					if (walkLine.isOver()) {
						/**delay so that the customer stays for some time at one node before following the next one*/
						if(idleTimeCountForStayAtOneNode < idleTimeForStayAtOneNode) {
							idleTimeCountForStayAtOneNode++;
						} else {
							isStop = false;
							if(walkPathVect.isEmpty()){
								// Node 26 ends the outing.
								if(currentNode.getNodeId() == 26) {
									isPathOver = true;
								}else {
									// After one failed search for a free node, the customer gives
									// up on the remaining outing nodes and heads for node 26.
									if(watingCounter == 1) {
										outingTotalNode.removeAllElements();
										getShortesetPath(graph.getNodeWithID(26));
									} else {
										
										if(outingTotalNode.size() == 0){
											idleTimeCountForStayAtOneNode = 0;
											getShortesetPath(graph.getNodeWithID(26));
										} else if(outingTotalNode.size() != 0 ) {// finding the vacant node through which it can pass
											isGotFreeNode = false;
											// The free-node search is skipped for animation 10 on
											// restaurant 2, so such a customer goes to a random
											// optional outing node.
											if(ResortTycoonCanvas.getRestaurantID() != 2 || cusotmerAnimGGID != 10 )  {
												for (int i = 0; i < outingTotalNode.size(); i++) {
													Node tempNode = graph.getNodeWithID((Integer)outingTotalNode.elementAt(i));
													if(tempNode.isOccupy() == false){
														getShortesetPath(tempNode);
														outingTotalNode.removeElementAt(i);
														isGotFreeNode = true;
														break;
													}
												}						
											}
										}
									
									if(!isGotFreeNode) {
										watingCounter++;
										if(charactorType == 0) {
											int tempRandomNode =  GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
													.getRestaurantID()][0][Util
													.getRandomNumber(0,
															GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
																	.getRestaurantID()][0].length - 1)];
											
											getShortesetPath(graph.getNodeWithID(tempRandomNode));
										} else {
											int tempRandomNode =  GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
														.getRestaurantID()][0][Util
														.getRandomNumber(1,
																GameConstantPosition.OUTING_NODE_ID_OPTIONAL[ResortTycoonCanvas
																		.getRestaurantID()][1].length - 1)];
										
											getShortesetPath(graph.getNodeWithID(tempRandomNode));
										}
										
									} 
									
									// If no walk has started, the customer pauses again, except at
									// nodes 1 to 5.
									if(walkLine.isOver()) {
										if(currentNode.getNodeId() != 1 && currentNode.getNodeId() != 5 && currentNode.getNodeId() != 4
												&& currentNode.getNodeId() != 3 && currentNode.getNodeId() != 2  ) {
											isStop = true;
											idleTimeCountForStayAtOneNode = 0;
										}
									}
								}
								}
							}else {
								if (useLift
										&& (currentNode == graph.getNodeWithID(9) || currentNode == graph.getNodeWithID(10))) {
									setPreviousState(getCurrentState());
									setCurrentState(4);
								}else{
									getNextNodeONPath(true);
								}
							}
						}
					} else {
						updateWalk();
					}
				}
			}
			break;
			
			case 19:{
				if (!walkLine.isOver()) {
					updateWalk();
				} else {
					if (walkPathVect.isEmpty()) {
						isPathOver = true;
						// The customer stands at the end of the path for 101 ticks, then returns
						// to the room with returnToRoom set, so the task completes on arrival.
						if(danceShowTime > 100) {
							getShortesetPath(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
							setCurrentState(15);
							returnToRoom = true;
							isPathOver = false;
						} else {
							danceShowTime++;
						}
					} else {
						getNextNodeONPath(false);
					}
				}
			}break;
			
			default:
				break;
		}
		
		// The collision box follows the customer after every state except -1.
		if( currentState != -1 )
			setColiisionDimention();
		
	}

}
