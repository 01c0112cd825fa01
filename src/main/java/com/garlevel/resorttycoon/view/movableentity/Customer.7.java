package com.garlevel.resorttycoon.view.movableentity;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.localization.LocalizedText;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.taskfactory.Task;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.utility.PairedCustomerLeaving;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.CommunicationMessage;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.Couch2;
import com.garlevel.resorttycoon.view.HotelReception;
import com.garlevel.resorttycoon.view.rooms.Cottage;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class Customer extends MovableEntity implements YPositionar, PairedCustomerLeaving {

	private int charactorType;

	private int customerX;
	private int customerY;

	private CommunicationMessage message = new CommunicationMessage();

	private boolean isPathOver = false;

	private XYPosition couchXYPostion;

	private Vector messageNode = new Vector();

	private int previousState;
	private int idleTimeCounter;

	private boolean isComeInLobby;
	private Task currentTask;
	private int WaitingNodeID;
	private Cottage occupyCottage = null;

	private int collisionX;
	private int collisionY;
	private int patienceTime;
	private int remainingPatienceTime;

	private int totalpatienceTime = 0;
	private int totalSatisfactionTime = 0;

	private boolean showMessage = false;
	private int messageDisplayCounter = 0;

	private boolean isShowKey = false;
	private boolean isCheckOut = false;

	@Override
	public void setCurrentState(int newState) {
		// Every state change stops the cottage sleeping effect for type 0 customers.
		if (charactorType == 0) {
			if (occupyCottage != null) {
				occupyCottage.setSleepingEffectPlay(false);
			}
		}

		// Leaving state 6 with a cottage puts the customer back on the cottage's room node before
		// the state changes, so later paths start from the cottage.
		if (occupyCottage != null && currentState == 6) {
			setCurrentNode(graph.getNodeWithID(occupyCottage.getRoomPosNode()));
		}
		// Remember the state being left for these states
		if (currentState == 6 || currentState == 2
				|| currentState == 13
				|| currentState == 12
				|| currentState == 5
				|| currentState == 10
				|| currentState == 11
				|| currentState == 16
				|| currentState == 15
				|| currentState == 17) {
			// Must run before the superclass call, while currentState still holds the state being
			// left.
			previousState = currentState;
		}
		super.setCurrentState(newState);
		if (currentState == 5) {

			// The level counts as fully entered only when the generation limit is reached and the
			// lobby is empty.
			if (!HotelReception.getInstance().isAllCustomerEnterd()) {
				if (CustomerGenerateion.getGeneratedCustomerCount() >= CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel()) {
					if (ResortTycoonEngine.lobby.getCustomerInLobbyVect().isEmpty()) {
						HotelReception.getInstance().setAllCustomerEnterd(true);
					}
				}
			}

			// For type 0, the rating on entering state 5 is only counted when the previous state
			// is 2.
			if (previousState == 2 && charactorType == 0) {
				ResortTycoonEngine.getInstance().calculateLevelRating(
						calculateTemperRating(currentState), patienceTime);
			}

		} else if (currentState == 7
				|| currentState == 9) {

			// States 7 and 9 need a non-null currentTask. Task types without a case show no
			// message.
			switch (currentTask.getTaskType()) {
			case 0:
				message.setIconAndMessage(null, "French Fries plz ...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 1:
				message.setIconAndMessage(null, "Burger plz ...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 2:
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				message.setIconAndMessage(null, "coldDrink plz...");
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 3:
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				message.setIconAndMessage(null, "magzine plz...");
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 5:
				message.setIconAndMessage(null, "drink plz...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			case 6:
				// Restaurants 0, 2 and 3 ask for a newspaper. Other restaurants use the laundry
				// messages, chosen by whether the task is complete.
				if (ResortTycoonCanvas.getRestaurantID() == 0
						|| ResortTycoonCanvas.getRestaurantID() == 2
						|| ResortTycoonCanvas.getRestaurantID() == 3) {
					message.setIconAndMessage(null, "newspaper plz...");
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					messageDisplayCounter = 0;
					showMessage = true;
				} else {
					if (currentTask.isTaskCompleted()) {
						message.setIconAndMessage(null, "Take Laundry plz ...");
					} else {
						message.setIconAndMessage(null, "Cloths plz...");
					}
					message.setX(getCustomerX() + collisionX);
					message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
					messageDisplayCounter = 0;
					showMessage = true;
				}
				break;
			case 7:
				message.setIconAndMessage(null, "My Luggage plz...");
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
				messageDisplayCounter = 0;
				showMessage = true;
				break;
			}
		} else if (currentState == 10) {
			// Free the lobby mapping node the customer is standing on
			for (int i = 0; i < GameConstantPosition.NODEFOR_CUST_IN_LOBBY.length; i++) {
				// Frees only the first lobby slot matching the current node, in this character
				// type's row.
				if (GameConstantPosition.NODEFOR_CUST_IN_LOBBY[i] == getCurrentNode().getNodeId()) {
					CustomerGenerateion.isMappingNodeAvailForCustomer[getCharactorType()][i] = true;
					break;
				}
			}
			isShowKey = false;
			isCheckOut = false;
			if ((charactorType == 0 || charactorType == 1) && getOccupyCottage() != null) {
				getOccupyCottage().setisDoorOpen(false);
				getOccupyCottage().setLocked(false);
				getOccupyCottage().setOccupied(false);
				setOccupyCottage(null);
			}
			if (couchXYPostion != null) {
				couchXYPostion.setOccupy(false);
				couchXYPostion = null;
			}
			getShortesetPath(graph.getNodeWithID(26));
			messageNode.removeAllElements();
			// A customer leaving from state 2 gets no exit sound and no message nodes.
			if (previousState != 2) {
				if (charactorType == 0) {
					SoundManager.getInstance().playSound(17);
				}
				// Collect the path nodes, except nodes 9 and 10, for messages
				for (int i = 0; i < walkPathVect.size(); i++) {
					Node node = (Node) walkPathVect.elementAt(i);
					if (node.getNodeId() != 9 && node.getNodeId() != 10) {
						messageNode.add(node);
					}
				}
			}
			if (charactorType == 0) {
				setCustomerReaction();
				getFeedbackXY();
			}
			isCheckOut = true;
			previousState = newState;
		} else if (currentState == 14
				|| currentState == 19) {
			addPayment();
			message.setIconAndMessage(null, LocalizedText.getGameLaguageText(144) + "!");

			if (getPreviousState() == 13) {
				// After state 13 the popup shifts right by twice the padding, e.g. padding 4 gives
				// 8.
				message.setX(getCustomerX() + collisionX + (Constants.POP_UP_PADDING << 1));
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
			} else {
				message.setX(getCustomerX() + collisionX);
				message.setY(getCustomerY() + collisionY - Constants.HUD_NUMBER_FONT.getFontHeight());
			}
			messageDisplayCounter = 0;

			setShowMessage(true);

			// Task type 9 adds nothing to total patience. Remaining patience is always added to
			// satisfaction.
			if (currentTask.getTaskType() != 9) {
				this.totalpatienceTime += patienceTime;
			}

			this.totalSatisfactionTime += remainingPatienceTime;

			ResortTycoonEngine.getInstance().calculateLevelRating(
					calculateTemperRating(currentState), patienceTime);
		}

		if (currentState == 6) {
			isShowKey = false;


			idleTimeCounter = 0;
			setCustomerReadyForNewTask(false);
			if (occupyCottage != null) {
				customerX = graph.getNodeWithID(
						GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]).getX();
				customerY = graph.getNodeWithID(
						GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST[occupyCottage.getCottageID() - 1]).getY();
			}
		} else if (currentState == 0) {
			isPathOver = false;

		}

		// Free the couch the customer was using
		if (currentState == 10
				|| currentState == 15) {
			if (couchXYPostion != null) {
				couchXYPostion.setOccupy(false);
				couchXYPostion = null;
			}
		}

		// Entering states 7, 9, 8 or 2 clears the remaining patience.
		if (newState == 7 || newState == 9
				|| newState == 8
				|| newState == 2) {
			remainingPatienceTime = 0;
		}
		if (newState == 12) {
			isComeInLobby = true;
			// Couch1 is tried before Couch2. If neither has room, no couch is taken and no path is
			// set.
			if (Couch1.getInstance().isCouchAvilable()) {
				couchXYPostion = Couch1.getInstance().getAvilablePosition();
				couchXYPostion.setOccupy(true);

				getShortesetPath(graph.getNodeWithID(23));
			} else if (Couch2.getInstance().isCouchAvilable()) {
				couchXYPostion = Couch2.getInstance().getAvilablePosition();
				couchXYPostion.setOccupy(true);

				getShortesetPath(graph.getNodeWithID(24));
			}
		} else if (newState == 11) {
			isComeInLobby = true;
			// Restaurant 2 gets no waiting node and no path here.
			if (ResortTycoonCanvas.getRestaurantID() == 0
					|| ResortTycoonCanvas.getRestaurantID() == 1
					|| ResortTycoonCanvas.getRestaurantID() == 3) {
				// Picks a waiting node for this restaurant at a random index between 0 and length
				// - 1.
				WaitingNodeID = GameConstantPosition.waitingNodeAreyForCustomer[ResortTycoonCanvas
						.getRestaurantID()][Util
						.getRandomNumber(
								0,
								GameConstantPosition.waitingNodeAreyForCustomer[ResortTycoonCanvas
										.getRestaurantID()].length - 1)];
				getShortesetPath(graph.getNodeWithID(WaitingNodeID));
			}
		}

		if (newState == 6
				|| newState == 13) {
			setCustomerReadyForNewTask(false);
		}

		// Open the locked cottage's door in states 7 and 9, close it otherwise
		if (occupyCottage != null && occupyCottage.isOccupied() && occupyCottage.isLocked()
				&& charactorType == 0) {

			if (currentState == 7
					|| currentState == 9) {
				occupyCottage.setisDoorOpen(true);

			} else {
				occupyCottage.setisDoorOpen(false);

			}
		}
		// At node 9 the facing depends on the lift waiting position: IDs below 2 face direction 0
		// and IDs above 3 face direction 1. IDs 2 and 3 keep the current direction.
		if (currentState == 4 && this.liftwatingPostion != null) {
			if (currentNode == graph.getNodeWithID(9)) {
				if (liftwatingPostion.getID() < 2) {
					setCustomerdirection(0);
				} else if (liftwatingPostion.getID() > 3) {
					setCustomerdirection(1);
				}
			}
		}
		resetVibrate();

	}

}
