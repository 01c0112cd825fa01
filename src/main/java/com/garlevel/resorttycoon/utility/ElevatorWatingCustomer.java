/*
 * Keeps the shared list of spots where customers wait for the elevator. Call load to build the
 * spots before asking getAvilablePosition for a free one on a floor, and unload to clear them.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.Constants;

import java.util.Vector;

public class ElevatorWatingCustomer {
	
	private static ElevatorWatingCustomer watingCustomer;
	private Vector elevatorWaitingPoint = null;

	private ElevatorWatingCustomer() {
		elevatorWaitingPoint = new Vector();
	}

	public static ElevatorWatingCustomer getInstance() {
		if (null == watingCustomer) {
			watingCustomer = new ElevatorWatingCustomer();
		}

		return watingCustomer;
	}

	/**
	 * Clears the list first, so calling load twice gives one entry per row of
	 * GameConstantPosition.xyPositionPoint, not duplicates.
	 */
	public void load() {
		elevatorWaitingPoint.removeAllElements();
		for (int index = 0; index < GameConstantPosition.xyPositionPoint.length; index++) {
			// The first two columns of each row become screen coordinates through Constants.mapXY.
			// The third column is passed through unchanged.
			XYPosition xyPosition = new XYPosition(index, Constants.mapXY.getFinalX(GameConstantPosition.xyPositionPoint[index][0]), Constants.mapXY.getFinalY(GameConstantPosition.xyPositionPoint[index][1]), GameConstantPosition.xyPositionPoint[index][2]);
			elevatorWaitingPoint.addElement(xyPosition);
		}
	}
	
	public void unload() {
		elevatorWaitingPoint.removeAllElements();
	}
	
	/**
	 * Returns the first unoccupied spot whose floor id matches, in load order. It returns null if
	 * the floor has no free spot or load has not run. It does not mark the spot occupied.
	 */
	public XYPosition getAvilablePosition(int currentFloor) {
		for(int index =0; index < elevatorWaitingPoint.size(); index++) {
			XYPosition xyPosition = (XYPosition) elevatorWaitingPoint.elementAt(index);
			if(xyPosition.getFloorID() == currentFloor) {
				if(!xyPosition.isOccupy()) {
					return xyPosition;
				}
			}
		}
		
		return null;
	}
	


}
