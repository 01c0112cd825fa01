package com.garlevel.resorttycoon.view.movableentity;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GAnim;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.powerups.PowerUpsManager;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.CustomerAngryListener;
import com.garlevel.resorttycoon.utility.ElevatorWatingCustomer;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.TrollyItems;
import com.garlevel.resorttycoon.utility.TutorialHelp;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.resorttycoon.view.stands.SwimmingCostumeStand;
import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.Util;

import java.util.Vector;

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

	private int customerID;
	private int charactorType;
	private int customerX;
	private int customerY;
	private int Customerdirection;
	private int remainingPatienceTime;
	private int patienceTime;

	private int idleTimeCounter;
	PairedCustomerLeaving custoermlistner;
	private int safeTimeWaitingCounter = 0;

	private Vector performedTasks;
	private Task currentTask;
	private int previousState;
	private Cottage occupyCottage = null;
	private XYPosition couchXYPostion;
	private int tempRating;
	private int totalTaskToBePerfromed = 0;
	CustomerAngryListener listener;
	private int totalTaskGeneratedInLobby;
	private boolean isPathOver = false;
	private boolean isVIPCustomer = false;

	private GAnim walkFrontAnim;
	private GAnim standFrontAnim;
	private GAnim walkBackAnim;
	private GAnim standBackAnim;
	
	private GAnim walkFrontAnimInCostume;
	private GAnim walkBackAnimInCostume;	
	private GAnim standFrontAnimInCostume;
	private GAnim standBackAnimInCostume;	
	private int collisionX;
	private int collisionY;

	private int totalpatienceTime = 0;
	private int totalSatisfactionTime = 0;

	private int messageDisplayCounter = 0;
	private CommunicationMessage message = new CommunicationMessage();
	private int idleCounterInroom = 0;
	
	/**
	 * While in state 13, or after leaving it for any state other than 10 or 15, the customer is
	 * placed at the couch position rather than customerX. In state 17 the pool float position is
	 * used. couchXYPostion must be set before either of those states is entered.
	 */
	public int getCustomerX() {
		if (currentState == 13
				|| (previousState == 13
						&& currentState != 10
						&& currentState != 15)) {
			return couchXYPostion.getX();
		} else if (currentState == 17) {
			return SwimmingPool.getInstance().getFloatX();
		}

		return customerX;
	}

	public void setCustomerX(int customerX) {
		this.customerX = customerX;
	}

	/**
	 * Follows the same rules as getCustomerX. Change both together, or X and Y will come from
	 * different sources.
	 */
	public int getCustomerY() {
		if (currentState == 13
				|| (previousState == 13
						&& currentState != 10
						&& currentState != 15)) {
			return couchXYPostion.getY();
		} else if (currentState == 17) {
			return SwimmingPool.getInstance().getFloatY();
		}
		return customerY;
	}

	public void setCustomerY(int customerY) {
		this.customerY = customerY;
	}

	public int getCustomerID() {
		return customerID;
	}

	public void setCustomerID(int customerID) {
		this.customerID = customerID;
	}

	@Override
	public void reachedTodestion() {
		super.useLift = false;
		if (!walkPathVect.isEmpty()) {
			previousNode = currentNode;
			currentNode = (Node) walkPathVect.elementAt(0);
			walkPathVect.removeElementAt(0);
		}
		if (!walkPathVect.isEmpty()) {
			if (ResortTycoonCanvas.getCanvasState() == 9) {
				currentState = 18;
			} else {
				// State 5 is tested on its own. None of the else-if branches below can match it,
				// so the 5 stands.
				if (getPreviousState() == 5) {
					currentState = 5;
				}
				if (getPreviousState() == 15) {
					currentState = 15;
				} else if (getPreviousState() == 10) {
					currentState = 10;
				} else if (getPreviousState() == 11) {
					currentState = 11;
				} else if (getPreviousState() == 12) {
					currentState = 12;
				} else if (getPreviousState() == 16) {
					currentState = 16;
				}
			}

			getNextNodeONPath(false);
		}

	}

	public void getShortesetPath(Node n) {

		// In restaurant 3 the walk goes to the cottage's customer node instead of its room
		// position node. Cottage IDs start at 1, hence the minus 1.
		if (occupyCottage != null && n.getNodeId() == occupyCottage.getRoomPosNode()
				&& ResortTycoonCanvas.getRestaurantID() == 3) {
			n = (Node) graph.getNodeWithID(GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]);
		}

		isPathOver = false;
		walkPathVect.removeAllElements();
		// In canvas state 9, occupancy moves from the current node to the target before the path
		// is searched.
		if (ResortTycoonCanvas.getCanvasState() == 9) {
			currentNode.setOccupy(false);
			n.setOccupy(true);
		}

		// The path is found before the VIP edge removal below. That removal only changes later
		// searches, and it changes the shared node's edges for every customer.
		Path p = graph.getShortestPath(getCurrentNode(), n);
		if (isVIPCustomer && currentState == 0
				&& currentNode.getNodeId() == 25) {

			int len = GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length;
			for (int i = 0; i < len; i++) {
				if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[i] == n.getNodeId() || n.getNodeId() == 6) {
					Vector e = currentNode.getEdges();
					for (int j = 0; j < e.size(); j++) {
						Edge edge = (Edge) e.elementAt(j);
						if (edge.getNode2().equals(n)) {
							currentNode.getEdges().removeElementAt(j);
							break;
						}
					}
					break;
				}
			}

		}

		// A target on another floor routes through the lift. getNextNodeONPath reads useLift at
		// nodes 9 and 10.
		if (getCurrentNode().getFloorID() != n.getFloorID()) {

			getCurrentNode().getFloorID();
			Elevator.getInstance().getElevatorCurrentFloorID();
			useLift = true;

		}
		// On a null path, walkPathVect stays empty because it was cleared above, so the customer
		// does not move.
		if (p != null) {
			walkPathVect = p.getNodes();
			if (!walkPathVect.isEmpty()) {
				getNextNodeONPath(false);

			}
		} else {
			System.out.println("Total Length ::  path is null ");
		}

	}

	/**
	 * Starts the walk toward the first queued node, then dequeues it. currentNode is set at the
	 * start of the segment, so during the walk it names the node being approached.
	 */
	public void getNextNodeONPath(boolean isInterupt) {

		if (!walkPathVect.isEmpty()) {

			isPathOver = false;
			Node n = (Node) walkPathVect.elementAt(0);
			int angle = Util.getAngle(getCurrentNode().getX(), currentNode.getY(), n.getX(), n.getY());

			if (getCurrentNode().getNodeId() != n.getNodeId()) {
				// Boundary angles go to the first branch that matches: 90 gives direction 3, 180
				// gives 2, 270 gives 1. The paint methods draw 2 and 3 with the front animation
				// and 0 and 1 with the back one.
				if (angle >= 0 && angle <= 90) {
					setCustomerdirection(3);

				}

				else if (angle >= 90 && angle <= 180) {
					setCustomerdirection(2);

				}

				else if (angle >= 180 && angle <= 270) {
					setCustomerdirection(1);

				}

				else if (angle >= 270 && angle <= 360) {
					setCustomerdirection(0);

				}
			}

			// When heading for a lift node, the customer walks to a free waiting spot on that
			// floor and marks it occupied. If no spot is free, the customer walks to the node
			// itself.
			if (super.useLift && (n == graph.getNodeWithID(9) || n == graph.getNodeWithID(10))) {
				liftwatingPostion = ElevatorWatingCustomer.getInstance().getAvilablePosition(n.getFloorID());

				if (liftwatingPostion != null) {
					liftwatingPostion.setOccupy(true);
					walkLine.init(getCurrentNode().getX(), currentNode.getY(), liftwatingPostion.getX(), liftwatingPostion.getY());
				} else {
					walkLine.init(getCurrentNode().getX(), currentNode.getY(), n.getX(), n.getY());
				}

			} else {
				// An interrupted walk starts from the customer's current drawn coordinates, not
				// from the node, so a reroute does not make the sprite jump.
				if (isInterupt) {
					walkLine.init(customerX, customerY, n.getX(), n.getY());
				} else {
					walkLine.init(currentNode.getX(), currentNode.getY(), n.getX(), n.getY());
					if (currentState == 0 || currentState == 18)
						updateWalk();
				}
			}
			setCurrentNode(n);
			walkPathVect.removeElementAt(0);
		}
	}

	public Cottage getOccupyCottage() {
		return occupyCottage;
	}

	public void setOccupyCottage(Cottage occupyCottage) {
		this.occupyCottage = occupyCottage;
	}

	public Task getTask() {
		return currentTask;
	}

	public void setTask(Task task) {
		this.currentTask = task;
	}

	public Vector getPerformedTasks() {
		return performedTasks;
	}

	public void setPerformedTasks(Vector performedTasks) {
		this.performedTasks = performedTasks;
	}

	public int getPatienceTime() {
		return patienceTime;
	}

	public int getRemainingPatienceTime() {
		return remainingPatienceTime;
	}

	public void setRemainingPatienceTime(int remainingPatienceTime) {
		this.remainingPatienceTime = remainingPatienceTime;
	}

	/**
	 * Resets the patience and idle counters, then picks a state. A customer in state 6 or 13 goes
	 * to 7 for a time-based stand and to 9 otherwise. Type 7 leaves the state unchanged. Type 9 is
	 * not counted in totalTas.
	 */
	public void initTask(Task task) {
		idleCounterInroom = 0;
		
		if(task.getTaskType() != 9) {
			ResortTycoonEngine.totalTas += 1;
		}

		if(!PowerUpsManager.getInstance().isCustomerBased()){
			PowerUpsManager.getInstance().setUpgradeCount();
		}
		if (task.getTaskType() == 6) {

			if (!TutorialHelp.isHelpShown(10) && ResortTycoonEngine.getEngineState() == 0) {
				TutorialHelp.setIsHelpShown(10);
				ResortTycoonCanvas.setHelpText(0, 0, 10);
				ResortTycoonEngine.setEngineState(5);
			}
		} else if (task.getTaskType() == 0) {
			if (ResortTycoonEngine.getEngineState() == 0) {
				if (!TutorialHelp.isHelpShown(27)) {
					TutorialHelp.setIsHelpShown(27);
					ResortTycoonCanvas.setHelpText(0, 0, 27);
					ResortTycoonEngine.setEngineState(5);
				}
			}
		} else if (task.getTaskType() == 2) {
			if (ResortTycoonEngine.getEngineState() == 0) {
				if (!TutorialHelp.isHelpShown(44)) {
					TutorialHelp.setIsHelpShown(44);
					ResortTycoonCanvas.setHelpText(0, 0, 44);
					ResortTycoonEngine.setEngineState(5);
				}
			}
		}
		this.currentTask = task;
		setCustomerReadyForNewTask(false);

		idleTimeCounter = 0;
		remainingPatienceTime = 0;
		safeTimeWaitingCounter = 0;
		if (currentState == 6 || currentState == 13) {

			if (currentState == 13) {
				totalTaskGeneratedInLobby += 1;
			}
			if (currentTask.getTaskType() != 7) {
				switch (currentTask.getTaskType()) {
				case 4:
					setCurotmerStateAccrodingTask(SwimmingCostumeStand.getInstance());
					break;
				case 2:
					setCurotmerStateAccrodingTask((ColdDrinkORSoftieStand.getInstance()));
					break;
				case 6:
					if(ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3 ) {
						setCurotmerStateAccrodingTask(NewsPaperStand.getInstance());
					}else {
						setCurrentState(7);
					}
					break;
				case 0:
					setCurotmerStateAccrodingTask(Kitchen.getInstance().getSandwichStand());
					break;
				case 1:
					setCurotmerStateAccrodingTask(Kitchen.getInstance().getGreenSaladStand());
					break;
				case 9:
					setCurrentState(9);
					break;
				case 5:
					setCurotmerStateAccrodingTask(MocktailCounter.getInstance());
					break;
				case 3:
					setCurotmerStateAccrodingTask((MagzineStand.getInstance()));
					break;

				}
			}
		}
		// A type 1 character records the task on its own list and also on its group primary's
		// list. Both lists must be non-null.
		if (charactorType == 1) {
			performedTasks.add(currentTask);
			((Customer) (getMyGroupPrimaryCustomer())).getPerformedTasks().add(currentTask);
		} else {
			performedTasks.add(currentTask);
		}
	}

	private void setCurotmerStateAccrodingTask(StandParent parent) {
		if (parent.isTimeBased())
			setCurrentState(7);
		else
			setCurrentState(9);
	}

	public void setCanTaskAssign(boolean canTaskAssign) {
		if (!canTaskAssign) {
			idleTimeCounter = 0;
		}
	}

	public int getTotalTaskToBePerfromed() {
		return totalTaskToBePerfromed;
	}

	/**
	 * Returns the percentage of patience used. Integer division happens before the float cast:
	 * patienceTime 200 with 50 remaining gives 150*100/200 = 75. remarksState 10 gives 0. For any
	 * other remarksState, patienceTime must be nonzero.
	 */
	private int calculateTemperRating(int remarksState) {

		int totalPatience = patienceTime;
		int patienceConsumed = totalPatience - remainingPatienceTime;
		if (remarksState == 10) {
			tempRating = 0;
		} else {
			float ratio = (patienceConsumed * 100 / totalPatience);
			tempRating = (int) ratio;
		}

		if (tempRating < 100) {
			Hud.setRedTint(true);
		}
		return tempRating;
	}

	private void removeTask() {

		if (currentTask != null) {

			// Checkout tasks (type 9) add nothing to the patience totals.
			if (currentTask.getTaskType() != 9)
				totalpatienceTime += patienceTime;
		}

		totalSatisfactionTime = totalpatienceTime;

		resetVibrate();
		// Passing 10 makes the rating 0.
		int levelRat = calculateTemperRating(10);

		ResortTycoonEngine.getInstance().calculateLevelRating(levelRat, patienceTime);

		if (currentState != 5) {
			if (currentTask != null) {
				// The message is shown only for non-checkout tasks of a type 0 character. It sits
				// one font height above the collision offset.
				if (currentTask.getTaskType() != 9 && charactorType == 0) {
					if (message == null) {
						message = new CommunicationMessage();
					}
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					message.setIconAndMessage(null, "@##???");
					setShowMessage(true);
					messageDisplayCounter = 0;
				}

				// Most types spawn a trolley item, detach the task and return to previousState.
				// Type 6 outside restaurants 0, 2 and 3, and type 7, need occupyCottage and
				// listener to be set. Type 8 keeps currentTask.
				switch (currentTask.getTaskType()) {
				case 9:
					doPayment();
					generateRoomCleaningTask(true);
					setCustomerCheckOut(false);
					break;
				case 4:
					new TrollyItems(12, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;
				case 2:
					new TrollyItems(4, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;
				case 6:
					if(ResortTycoonCanvas.getRestaurantID() != 0 && ResortTycoonCanvas.getRestaurantID() != 2 && ResortTycoonCanvas.getRestaurantID() != 3 ) {
						TrollyItems trollyItems = null;

						if (currentTask.isTaskCompleted()) {
							trollyItems = new TrollyItems(2, getOccupyCottage().getCottageID(),
									null);
						} else {
							trollyItems = new TrollyItems(1, getOccupyCottage().getCottageID(), null);
						}
						listener.customergetAngry(trollyItems);
						currentTask.setCustomer(null);
						currentTask = null;
						setCurrentState(getPreviousState());
					}else {
						new TrollyItems(9, -1, null);
						currentTask.setCustomer(null);
						currentTask = null;
						setCurrentState(getPreviousState());
					}
					break;
				case 0:
					new TrollyItems(8, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;
				case 1:
					new TrollyItems(6, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());

					break;

				case 7:

					TrollyItems trollyItemes = new TrollyItems(0, getOccupyCottage().getCottageID(),
							null);
					listener.customergetAngry(trollyItemes);

					currentTask.setCustomer(null);
					currentTask = null;
					setCheckoutRoom(true, false);
					setCustomerCheckOut(false);
					break;
				case 8:
					setCurrentState(getPreviousState());
					setCheckoutRoom(true, false);
					break;
				case 5:
					new TrollyItems(13, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;

				case 3:
					new TrollyItems(10, -1, null);
					currentTask.setCustomer(null);
					currentTask = null;
					setCurrentState(getPreviousState());
					break;
				}
			} else {
				// A customer at the reception with no task frees the counter and sends every
				// queued customer to state 10 before being removed.
				if (currentState == 2) {
					HotelReception.getInstance().setCounterOccupy(false);
					for (int i = 0; i < HotelReception.getInstance().getCustomers().size(); i++) {
						((Customer) HotelReception.getInstance().getCustomers().elementAt(i))
								.setCurrentState(10);
					}
					HotelReception.getInstance().removeCustomer();

				}
			}

		}
		
		// When leaving, the two group members register as each other's listener so the partner is
		// notified and leaves too.
		if (currentState == 10) {
			Customer otherCustomer = getMyGroupCustomer();
			if (otherCustomer != null) {
				setPairedCustomerListener(otherCustomer);
				otherCustomer.setPairedCustomerListener(this);
				if (custoermlistner != null)
					custoermlistner.leavingRoom();
			}
		}
	}

	@Override
	public int getObjectPositionY() {
		return getCustomerY();
	}
	
	public int getCustomerdirection() {
		return Customerdirection;
	}

	public void setCustomerdirection(int customerdirection) {
		Customerdirection = customerdirection;
	}

	/**
	 * Direction picks front or back frames, and the 0 or 1 argument picks the facing. Any other
	 * direction value draws nothing.
	 */
	private void paintWalkAnim(Canvas g, Paint paint) {
		switch (Customerdirection) {
		case 2: {	
			walkFrontAnim.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			walkFrontAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			walkBackAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			walkBackAnim.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}
	
	}
	
	private void paintWalkAnimINCostume(Canvas g, Paint paint) {
		switch (Customerdirection) {
		case 2: {	
			walkFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			walkFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			walkBackAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			walkBackAnimInCostume.render(g, getCustomerX()  , getCustomerY(), 0, true, paint);
			break;
		}
		}
	
	}
	
	private void paintStandAnimInCostume(Canvas g, Paint paint) {
		if (standBackAnim == null)
			return;
		switch (Customerdirection) {
		case 2: {
			standFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {
			standFrontAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			standBackAnimInCostume.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			standBackAnimInCostume.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}

	}

	private void paintStandAnim(Canvas g, Paint paint) {
		
		if (standBackAnim == null)
			return;
		switch (Customerdirection) {
		case 2: {		
			standFrontAnim.render(g, getCustomerX() , getCustomerY() , 0, true, paint);
			break;
		}
		case 3: {		
			standFrontAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 1: {
			standBackAnim.render(g, getCustomerX() , getCustomerY() , 1, true, paint);
			break;
		}
		case 0: {
			standBackAnim.render(g, getCustomerX() , getCustomerY(), 0, true, paint);
			break;
		}
		}

	}

}
