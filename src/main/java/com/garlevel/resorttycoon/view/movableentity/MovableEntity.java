/*
 * Base for walking characters: it holds shared path state (current node, path vector, line walker,
 * graph) and runs an elevator dispatch each frame. update only calls checkForElevator, which scans
 * every customer and the hero no matter which entity called it, queues those ready to ride with
 * Elevator, and locks it. Subclasses supply load, paint and reachedTodestion, the last of which
 * comes from ElevatorListener.
 */
package com.garlevel.resorttycoon.view.movableentity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.ElevatorListener;
import com.garlevel.resorttycoon.utility.XYPosition;
import com.garlevel.resorttycoon.view.Elevator;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.LineWalkerWithtFloat;

import java.util.Vector;

public abstract  class MovableEntity implements ElevatorListener{

	protected int currentState = -1;
	protected Node currentNode ;
	protected Node previousNode ;
	/**
	 * Waiting slot held while queued at the lift; when the entity is handed to the elevator, the
	 * slot is freed with setOccupy(false) and the reference is nulled.
	 */
	protected XYPosition liftwatingPostion;
	int x;
	int y;
	protected boolean useLift = false;
	protected Vector walkPathVect=new Vector();
	protected LineWalkerWithtFloat walkLine=new LineWalkerWithtFloat(); 
	protected Graphs graph = null;
	boolean isElevatorAcquied =false;
	
	public abstract void load();
	
	public  void update(){
		checkForElevator();
	}
	
	public abstract void paint(Canvas canvas, Paint paint);
	
	/**
	 * Drops the waiting-slot reference without changing the slot's occupy flag, and empties the
	 * walk path.
	 */
	public void reset(){
		currentState = -1;
		liftwatingPostion = null;
		useLift = false;
		walkPathVect.removeAllElements();
	}
	
	/**
	 * Runs only while the elevator reports itself available. It queues at most one customer per
	 * call (plus that customer's group partner), and the hero can be queued in the same call.
	 */
	public void checkForElevator() {
		isElevatorAcquied = false;
		if (Elevator.getInstance().isElevatorAvailble()) {
			for (int k = 0; k < CustomerGenerateion.getCustomerVector().size(); k++) {
				Customer customer = (Customer) CustomerGenerateion.getCustomerVector().elementAt(k);
				// A customer in state 4 qualifies outright unless it has a group partner and its
				// previous state is none of 18, 11, 12 or 15. In that case the partner decides: a
				// partner on another floor, with a task, or with no task and in state 4 or 18 lets
				// the customer go; otherwise the customer keeps waiting.
				if (customer.getCurrentState() == 4) {

					if (customer.getMyGroupCustomer() != null && customer.getPreviousState() != 18 && customer.getPreviousState() != 11 && customer.getPreviousState() != 12 && customer.getPreviousState() != 15) {

						Customer myGroupCustomer = customer.getMyGroupCustomer();
						if (customer.getCurrentNode().getFloorID() == myGroupCustomer.getCurrentNode().getFloorID()) {
							if (myGroupCustomer.getTask() != null) {
								isElevatorAcquied = true;
							} else if (myGroupCustomer.getTask() == null && (myGroupCustomer.getCurrentState() == 4 || myGroupCustomer.getCurrentState() == 18)) {
								isElevatorAcquied = true;
							} else {
								isElevatorAcquied = false;
							}
						} else {
							isElevatorAcquied = true;
						}
					} else {
						isElevatorAcquied = true;
					}
				}

				// The flag is false at the top of each later iteration, because every true value
				// here reaches the break below.
				if (isElevatorAcquied) {
					Customer myGroupCustomer = customer.getMyGroupCustomer();

					if (customer.liftwatingPostion != null) {
						customer.liftwatingPostion.setOccupy(false);
						customer.liftwatingPostion = null;
					}
					Elevator.getInstance().waitingForElevatorObjects(customer);
					// The partner rides along only if it shares the group id and is in state 4 or
					// 18; otherwise the customer goes alone.
					if (myGroupCustomer != null && customer.getGroupID() == myGroupCustomer.getGroupID() && (myGroupCustomer.getCurrentState() == 4 || myGroupCustomer.getCurrentState() == 18)) {
						if (myGroupCustomer.liftwatingPostion != null) {
							myGroupCustomer.liftwatingPostion.setOccupy(false);
							myGroupCustomer.liftwatingPostion = null;
						}
						Elevator.getInstance().waitingForElevatorObjects(myGroupCustomer);
						isElevatorAcquied = true;
					} else if (myGroupCustomer == null) {
						isElevatorAcquied = true;
					}

					if (isElevatorAcquied) {
						break;
					}
				}

			}

			if (Hero.getInstance().getCurrentState() == 2) {
				if (Hero.getInstance().liftwatingPostion != null) {
					Hero.getInstance().liftwatingPostion.setOccupy(false);
					Hero.getInstance().liftwatingPostion = null;
				}
				Elevator.getInstance().waitingForElevatorObjects(Hero.getInstance());
				isElevatorAcquied = true;
			}

			// The elevator is locked only when someone was queued during this call.
			if (isElevatorAcquied == true) {
				Elevator.setIsElevatorLocked(true);
			}
		}
	}
	
	@Override
	public abstract void reachedTodestion();
	
	public Node getCurrentNode() {
		return currentNode;
	}
	public void setCurrentNode(Node currentNode) {
		this.currentNode = currentNode;
	}
	public int getCurrentState() {
		return currentState;
	}
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}
	

	public Vector getWalkPathVect() {
		return walkPathVect;
	}
	public Graphs getGraph() {
		return graph;
	}

}
