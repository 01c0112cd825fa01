/*
 * Shared two-stop lift that carries queued entities between floor 1 and floor 2. Entities queue
 * through waitingForElevatorObjects; while the static lock is set and the lift is idle, update
 * boards those on the lift's floor or sends the lift to the first one's floor, and
 * moveLiftToCustomerDestination picks the floor of a rider's last walk-path node. Travel follows a
 * shortest path in a two-node graph, stepped by a LineWalker; arrival opens that floor's door
 * pair, and closing the doors again starts the next trip. resetElevator must run first, as it
 * builds the graph and sets currentNode.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.utility.ElevatorListener;
import com.garlevel.resorttycoon.utility.ElevatorService;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.movableentity.MovableEntity;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;
import com.garlevel.util.LineWalker;

import java.util.Vector;

public class Elevator implements ElevatorService {

	/**
	 * Stop and both door states share the value 2, so case STATE_STOP in update handles every door
	 * phase, and a check for STATE_CLOSE_DOOR also matches a lift that is stopped or opening.
	 */
	public static final int STATE_MOVING_UP = 0;
	public static final int STATE_MOVING_DOWN = 1;
	public static final int STATE_STOP = 2;
	public static final int STATE_OPEN_DOOR = 2;
	public static final int STATE_CLOSE_DOOR = 2;

	private ElevatorListener listner = null;

	private boolean isElevatorOpen = false;
	/**
	 * Set once the doors finish opening and cleared once they finish closing, so it is true during
	 * the closing pass; update only unlocks the lift while it is false.
	 */
	private boolean isElevatorClosed = false;
	/**
	 * Static, like the state, counter, graph and assignment flag below; it is set from outside
	 * through setIsElevatorLocked and enables boarding and delivery in update.
	 */
	private static boolean isElevatorLocked;
	int door1_left_x, door1_right_x, door1_y;
	int door2_left_x, door2_right_x, door2_y;
	/**
	 * Pixels the doors have slid in the current opening or closing pass; it returns to 0 when a
	 * pass ends.
	 */
	private static int elevatorOpenCounter;
	private static int elevatorState;
	private boolean isElevatorMovingToGetCustomer = false;

	private LineWalker elvatorMove = new LineWalker();

	private static Graphs graph = new Graphs();
	/**
	 * Floor the lift is heading for; the end of the closing pass hands it to initializeElevator,
	 * and delivery in update needs it to equal the current floor.
	 */
	private int elevatorDestID;
	private Node currentNode;
	/**
	 * Entities riding now; the one at index 0 drives the next trip.
	 */
	Vector elvatorCustomer = new Vector();
	// hold customers waiting for elevator
	Vector elvatorWaitingCustomer = new Vector();
	private int elevatorX;
	private int elevatorY;
	private int elevatorCurrentFloorID;

	Vector elevatorPathVect = new Vector();

	/**
	 * Gates the state machine in update: while false, the lift neither moves nor animates its
	 * doors.
	 */
	private static boolean isAssign = false;

	boolean customerAvilable = false;

	private static Elevator instance;
	private int elevatorSpeed;

	private Elevator() {

	}

	/**
	 * Creates the one instance on first call; resetElevator must still run before update or paint.
	 */
	public static Elevator getInstance() {
		if (instance == null) {
			instance = new Elevator();

		}
		return instance;
	}

	/**
	 * Returns the lift to floor 2 with both door pairs closed, no riders or waiting entities and
	 * the state at the door value, and adds its two nodes to the shared graph.
	 */
	public void resetElevator() {

		door1_left_x = GameConstantPosition.ELEVATOR_X1;
		door1_y = GameConstantPosition.ELEVATOR_Y1;
		door1_right_x = GameConstantPosition.ELEVATOR_X1 + Constants.LIFT_DOOR_IMAGE.getWidth();

		door2_left_x = GameConstantPosition.ELEVATOR_X2;
		door2_y = GameConstantPosition.ELEVATOR_Y2;
		door2_right_x = GameConstantPosition.ELEVATOR_X2 + Constants.LIFT_DOOR_IMAGE.getWidth();
		isElevatorMovingToGetCustomer = false;
		elvatorCustomer.removeAllElements();
		elvatorWaitingCustomer.removeAllElements();

		elevatorSpeed = Constants.ELEVATOR_SPEED;
		
		elvatorWaitingCustomer.removeAllElements();
		elevatorPathVect.removeAllElements();

		// Node IDs equal floor IDs, so getNextNodeOnPath can look a node up by its floor ID.
		Node node1 = new Node(1, GameConstantPosition.ELEVATOR_X1, GameConstantPosition.ELEVATOR_Y1, 1);
		Node node2 = new Node(2, GameConstantPosition.ELEVATOR_X2, GameConstantPosition.ELEVATOR_Y2, 2);
		node1.addTwoWayConnectedNode(node2);
		graph.addNode(node1);
		graph.addNode(node2);

		elevatorOpenCounter = 0;

		elvatorCustomer.removeAllElements();
		
		isElevatorOpen = false;
		currentNode = graph.getNodeWithID(2);
		elevatorX = currentNode.getX();
		elevatorY = currentNode.getY();
		isElevatorClosed = false;
		isAssign = false;

		elevatorCurrentFloorID = currentNode.getFloorID();
		elevatorDestID = elevatorCurrentFloorID;
		
		setElevatorState(STATE_CLOSE_DOOR);
		

	}
	/**
	 * Resets doors and flags only when nobody rides or waits; otherwise it does nothing.
	 */
	public void closeLift() {
		if(elvatorCustomer.isEmpty()&&elvatorWaitingCustomer.isEmpty()){
			isElevatorClosed = false;
		
			isAssign = false;
			elevatorOpenCounter = 0;

			door1_left_x = GameConstantPosition.ELEVATOR_X1;
			door1_y = GameConstantPosition.ELEVATOR_Y1;
			door1_right_x = GameConstantPosition.ELEVATOR_X1 + Constants.LIFT_DOOR_IMAGE.getWidth();

			isElevatorOpen = false;
			door2_left_x = GameConstantPosition.ELEVATOR_X2;
			door2_y = GameConstantPosition.ELEVATOR_Y2;
			door2_right_x = GameConstantPosition.ELEVATOR_X2 + Constants.LIFT_DOOR_IMAGE.getWidth();
			isElevatorMovingToGetCustomer = false;
			setElevatorState(STATE_CLOSE_DOOR);
		}
	}

	/**
	 * Sends the empty lift toward floor i; on the same floor no path is set and the state stays
	 * the same, but isAssign still lets update run the door cycle.
	 */
	private void MoveToCustomerFloor(int i) {
		isElevatorMovingToGetCustomer = true;
		if (i != getElevatorCurrentFloorID()) {
			getNewShortestPath(i);
			initializeElevator(i);
		}
		isAssign = true;
	}

	/**
	 * Prepares a trip to destID: the doors start closed with isElevatorOpen set, so update first
	 * opens them at the current floor, then closes them, and only then calls initializeElevator to
	 * start moving.
	 */
	private void init(int destID, int fromID, Object customer) {
		door1_left_x = GameConstantPosition.ELEVATOR_X1;
		door1_y = GameConstantPosition.ELEVATOR_Y1;
		door1_right_x = GameConstantPosition.ELEVATOR_X1 + Constants.LIFT_DOOR_IMAGE.getWidth();

		door2_left_x = GameConstantPosition.ELEVATOR_X2;
		door2_y = GameConstantPosition.ELEVATOR_Y2;
		door2_right_x = GameConstantPosition.ELEVATOR_X2 + Constants.LIFT_DOOR_IMAGE.getWidth();
		elevatorDestID = destID;
		isElevatorOpen = true;
		elevatorOpenCounter = 0;
		getNewShortestPath(destID);
		isAssign = true;
		setElevatorState(STATE_CLOSE_DOOR);
	}

	/**
	 * Two door images side by side make up the lift front.
	 */
	public int getWidth() {
		return Constants.LIFT_DOOR_IMAGE.getWidth() << 1;
	}

	public int getHeight() {
		return Constants.LIFT_DOOR_IMAGE.getHeight() << 1;
	}

	private void getNewShortestPath(int destId) {
		Path path = graph.getShortestPath(currentNode, graph.getNodeWithID(destId));
		if (path != null) {
			elevatorPathVect = path.getNodes();
		}
	}

	/**
	 * Each door pair is clipped to its floor's opening, two door widths wide and one door tall, so
	 * doors sliding outward vanish; nothing is drawn once the door bitmap is missing or recycled.
	 */
	public void paint(Canvas canvas, Paint paint, int transX, int transY) {
		if (!Constants.LIFT_DOOR_IMAGE.isNull() && !Constants.LIFT_DOOR_IMAGE.getImage().isRecycled()) {
			GraphicsUtil.setClip(canvas, GameConstantPosition.ELEVATOR_X1 + transX,
					GameConstantPosition.ELEVATOR_Y1 + transY, Constants.LIFT_DOOR_IMAGE.getWidth() << 1,
					Constants.LIFT_DOOR_IMAGE.getHeight());
			paintDoor(canvas, door1_left_x + transX, door1_y + transY, paint);
			paintDoor(canvas, door1_right_x + transX, door1_y + transY, paint);
			canvas.restore();

			GraphicsUtil.setClip(canvas, GameConstantPosition.ELEVATOR_X2 + transX,
					GameConstantPosition.ELEVATOR_Y2 + transY, Constants.LIFT_DOOR_IMAGE.getWidth() << 1,
					Constants.LIFT_DOOR_IMAGE.getHeight());
			paintDoor(canvas, door2_left_x + transX, door2_y + transY, paint);
			paintDoor(canvas, door2_right_x + transX, door2_y + transY, paint);
			canvas.restore();
		}
	}

	/**
	 * Runs once per frame. While the lift is assigned, the moving states advance along the path
	 * and the stop state runs the door passes: opening, then closing. After that, if the lift is
	 * locked, it either unlocks an idle, empty lift or boards waiting entities.
	 */
	public void update() {

		if (isAssign) {

			switch (Elevator.getElevatorState()) {
			case STATE_MOVING_UP:
			case STATE_MOVING_DOWN: {
				// Arrival: no nodes are left and the last segment is done; switching to the door
				// state with isElevatorOpen set makes the next tick start opening.
				if (elevatorPathVect.isEmpty() && elvatorMove.isOver()) {

					if (isElevatorMovingToGetCustomer) {
						isElevatorMovingToGetCustomer = false;
					}
					isElevatorOpen = true;
					elevatorOpenCounter = 0;
					setElevatorState(STATE_CLOSE_DOOR);
				} else {
					// A finished segment with nodes left starts the next segment; otherwise the
					// walker advances by elevatorSpeed pixels and the lift position follows it.
					if (elvatorMove.isOver() && !elevatorPathVect.isEmpty()) {
						getNextNodeOnPath();
					} else {
						elvatorMove.update(elevatorSpeed);
						elevatorX = elvatorMove.getX();
						elevatorY = elvatorMove.getY();
					}

				}
			}
				break;
			case STATE_STOP:

				if (isElevatorOpen) {
					elevatorOpenCounter += Constants.PADDING;

					// Floor 1 animates the first door pair, and any other floor the second.
					if (elevatorCurrentFloorID == 1) {
						door1_left_x -= Constants.PADDING;
						door1_right_x += Constants.PADDING;
					} else {
						door2_left_x -= Constants.PADDING;
						door2_right_x += Constants.PADDING;
					}
					// Example: with a door 40 wide and a step of 4, ten ticks move the left door
					// to X-40 and the right to X+80, just outside the clip X..X+80; the closing
					// pass runs the same ten ticks back.
					if (elevatorOpenCounter >= Constants.LIFT_DOOR_IMAGE.getWidth()) {
						// Delivers rider 0 when the lift is locked and at its destination, then
						// lets moveLiftToCustomerDestination drop any others for this floor and
						// plan the next trip; at least one rider must be aboard here.
						if (isElevatorLocked && (elevatorDestID == getElevatorCurrentFloorID())) {
							
							setElevatorCurrentFloorID(elevatorDestID);
							((MovableEntity)elvatorCustomer.elementAt(0)).reachedTodestion();
							elvatorCustomer.removeElementAt(0);
							

							moveLiftToCustomerDestination();

						}
						isElevatorClosed = true;
						isElevatorOpen = false;
						
						elevatorOpenCounter = 0;
					}
				}
				// Also runs in the same tick the doors finish opening, since isElevatorOpen was
				// just cleared, so closing starts without a pause.
				if (!isElevatorOpen) {
					elevatorOpenCounter += Constants.PADDING;

					if (elevatorCurrentFloorID == 1) {
						door1_left_x += Constants.PADDING;
						door1_right_x -= Constants.PADDING;
					} else {
						door2_left_x += Constants.PADDING;
						door2_right_x -= Constants.PADDING;
					}
					if (elevatorOpenCounter >= Constants.LIFT_DOOR_IMAGE.getWidth()) {
						isElevatorClosed = false;
						elevatorOpenCounter = 0;
						// Doors are closed, so travel to elevatorDestID begins; if that is the
						// current floor, initializeElevator changes nothing.
						initializeElevator(elevatorDestID);
					}
				}

				break;

			default:
				break;
			}
		}
		// Unlocks only when the lift is not mid-close, nobody rides or waits, and the state holds
		// the shared door value.
		if (isElevatorLocked) {
			if (!isElevatorClosed && elvatorCustomer.isEmpty() && elvatorWaitingCustomer.isEmpty()
					&& getElevatorState() == STATE_CLOSE_DOOR) {
				setIsElevatorLocked(false);
				isAssign = false;

			} else if (!elvatorWaitingCustomer.isEmpty() && getElevatorState() == STATE_CLOSE_DOOR && elvatorCustomer.isEmpty()) {
				// check customer to perticular floor
				addCustomerToLift();
			}
		}

	}



	public void waitingForElevatorObjects(MovableEntity obj) {
			elvatorWaitingCustomer.addElement(obj);
	}

	public static int getElevatorState() {
		return elevatorState;
	}

	public static void setElevatorState(int elevatorState) {
		Elevator.elevatorState = elevatorState;

	}

	/**
	 * Picks the direction by comparing srcId with the current floor and takes the first path node;
	 * an equal floor leaves the state and the path untouched.
	 */
	private void initializeElevator(int srcId) {
		if (srcId < getElevatorCurrentFloorID()) {
			setElevatorState(STATE_MOVING_DOWN);
		} else if (srcId > getElevatorCurrentFloorID()) {
			setElevatorState(STATE_MOVING_UP);
		}
		if (srcId != getElevatorCurrentFloorID()) {
			getNextNodeOnPath();
		}

	}

	/**
	 * Starts the walker from the lift's current pixel position to the next node, and updates the
	 * floor ID and currentNode on departure rather than arrival, so the door animation on arrival
	 * uses the new floor.
	 */
	private void getNextNodeOnPath() {
		if (!elevatorPathVect.isEmpty()) {
			Node node = (Node) elevatorPathVect.elementAt(0);
			elvatorMove.init(elevatorX, elevatorY, node.getX(), node.getY());
			setElevatorCurrentFloorID(node.getFloorID());
			currentNode = graph.getNodeWithID(node.getFloorID());
			elevatorPathVect.removeElementAt(0);
		}

	}

	public ElevatorListener getListner() {
		return listner;
	}

	public void setListner(ElevatorListener listner) {
		this.listner = listner;
	}

	@Override
	public void onElvatorCall(MovableEntity movableEntity) {

	}

	public int getElevatorCurrentFloorID() {
		return elevatorCurrentFloorID;
	}

	public void setElevatorCurrentFloorID(int elevatorCurrentFloorID) {
		this.elevatorCurrentFloorID = elevatorCurrentFloorID;
	}

	public static boolean isIsElevatorLocked() {
		return isElevatorLocked;
	}

	public static void setIsElevatorLocked(boolean isElevatorLocked) {
		Elevator.isElevatorLocked = isElevatorLocked;
	}

	/**
	 * Available only when unlocked, in the shared door state, and with no pending assignment.
	 */
	public boolean isElevatorAvailble() {

		if (!isElevatorLocked && getElevatorState() == STATE_CLOSE_DOOR&& !isAssign) {
			return true;
		}
		return false;
	}

	/**
	 * Boards each waiting entity whose current node is on the lift's floor and sets its state to
	 * 3. If anyone boarded, the lift plans their trip; otherwise it goes to the floor of the
	 * entity that was first in the queue.
	 */
	private void addCustomerToLift() {
		customerAvilable = false;
		MovableEntity movableEntity = (MovableEntity) elvatorWaitingCustomer.elementAt(0);
		// Walking backward keeps the indices not yet visited valid after removeElementAt. Example:
		// waiting [A on floor 1, B on floor 2] with the lift on floor 2 boards B and leaves A
		// queued.
		for (int i = elvatorWaitingCustomer.size() - 1; i >= 0; i--) {
			MovableEntity movableEntity2 = (MovableEntity) elvatorWaitingCustomer.elementAt(i);
			if (movableEntity2.getCurrentNode().getFloorID() == elevatorCurrentFloorID) {
				elvatorCustomer.addElement(movableEntity2);
				if (movableEntity2 instanceof Customer) {
					movableEntity2.setCurrentState(3);
				} else if (movableEntity2 instanceof Hero) {
					movableEntity2.setCurrentState(3);
				}
				customerAvilable = true;
				elvatorWaitingCustomer.removeElementAt(i);
			}

		}

		if (!elvatorCustomer.isEmpty()) {
			moveLiftToCustomerDestination();
		} else {
			MoveToCustomerFloor(movableEntity.getCurrentNode().getFloorID());
		}
	}

	/**
	 * A rider's destination is the floor of the last node in its walk path. Riders whose path is
	 * empty or ends on this floor are delivered and removed; then the first remaining rider sets
	 * the next trip through init.
	 */
	private void moveLiftToCustomerDestination() {
		int floorID = 0;
		for (int i = elvatorCustomer.size() - 1; i >= 0; i--) {
			MovableEntity movableEntity2 = (MovableEntity) elvatorCustomer.elementAt(i);
			if (!movableEntity2.getWalkPathVect().isEmpty()) {

				floorID = ((Node) (movableEntity2.getWalkPathVect().elementAt(movableEntity2.getWalkPathVect().size() - 1)))
						.getFloorID();
				if (floorID == elevatorCurrentFloorID) {
					movableEntity2.reachedTodestion();
					elvatorCustomer.removeElementAt(i);
				}
			} else {
				movableEntity2.reachedTodestion();
				elvatorCustomer.removeElementAt(i);
			}

		}
		// Only rider 0 decides the trip; the others ride along and are dropped when a later call
		// finds them at their floor.
		if (!elvatorCustomer.isEmpty()) {
			MovableEntity obj = (MovableEntity) elvatorCustomer.elementAt(0);
			if (obj.getWalkPathVect().isEmpty()) {
				obj.reachedTodestion();
				elvatorCustomer.removeElementAt(0);	
				
			}else {
				floorID = ((Node) (obj.getWalkPathVect().elementAt(obj.getWalkPathVect().size() - 1))).getFloorID();
				if (floorID != elevatorCurrentFloorID)
					init(floorID, obj.getCurrentNode().getFloorID(), obj);
			}
		}

	}

	private void paintDoor(Canvas canvas, int x, int y, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constants.LIFT_DOOR_IMAGE.getImage(), x, y, 0, paint);
	}
}
