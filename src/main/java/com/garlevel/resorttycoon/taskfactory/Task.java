/*
 * Holds one customer task: its type, cottage, screen position, state, timers and the customer it
 * belongs to. Setting the state to TASK_EXECUTED_BY_CUSTOMER moves the customer on to its next
 * state, so the customer must be set before that call.
 */
package com.garlevel.resorttycoon.taskfactory;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.view.movableentity.Customer;

public class Task {
	int taskType;
	int cottageID;
	int taskX;
	int taskY;
	int currentTaskState;
	int taskTimeToComplete;
	int taskTimer = 0;
	int idleTimeToTask;
	int idleTimeCounter;
	/**
	 * Task states, stored in currentTaskState.
	 */
	public final static int TASK_ORDERED_BY_CUSTOMER = 0;
	public final static int TASK_PROCESSING = 1;
	public final static int TASK_DELEVERD = 2;
	public final static int TASK_EXECUTED_BY_CUSTOMER = 3;
	protected boolean isTaskCompleted = false;
	private int taskID;
	private Customer customer;

	public Task(int taskID, int taskType, int timeToComplete, int cottageID, int cottageNumber, int currentTaskState,
			Customer customer, boolean isTaskCompleted) {

		// cottageID is filled from cottageNumber, the cottageID argument is not stored, and the
		// idle time is fixed at 30.
		this.taskID = taskID;
		setTaskType(taskType);
		this.taskTimeToComplete = timeToComplete;
		this.idleTimeToTask = 30;
		setCottageID(cottageNumber);
		this.currentTaskState = currentTaskState;
		setCustomer(customer);
		this.isTaskCompleted = isTaskCompleted;
	}

	/**
	 * Sets the task position, which stays at 0,0 until this is called.
	 */
	protected void initTask(int x, int y) {

		setTaskX(x);
		setTaskY(y);
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public int getCottageID() {
		return cottageID;
	}

	public void setCottageID(int cottageID) {
		this.cottageID = cottageID;
	}

	public int getTaskX() {
		return taskX;
	}

	public void setTaskX(int taskX) {
		this.taskX = taskX;
	}

	public int getTaskY() {
		return taskY;
	}

	public void setTaskY(int taskY) {
		this.taskY = taskY;
	}

	public int getCurrentTaskState() {
		return currentTaskState;
	}

	public void setCurrentTaskState(int currentTaskState) {
		// The new state is stored first and then acted on. Only TASK_EXECUTED_BY_CUSTOMER has a
		// further effect; other values are just stored.
		this.currentTaskState = currentTaskState;

		switch (currentTaskState) {
		case TASK_DELEVERD:

			break;

		case TASK_EXECUTED_BY_CUSTOMER:
			if (getTaskType() == 8) {
				// task type 8 needs no follow-up customer state
			} else if (getTaskType() == 5
					&& ResortTycoonCanvas.getRestaurantID() == 3) {
				// Type 5 in restaurant 3 sends the customer along the shortest path to node 17
				// before setting state 19.
				getCustomer().getShortesetPath(getCustomer().getGraph().getNodeWithID(17));
				getCustomer().setCurrentState(19);
			} else {
				// Every other type puts the customer in state 14.
				getCustomer().setCurrentState(14);
			}
			break;
		}
	}

	public boolean isTaskCompleted() {
		return isTaskCompleted;
	}

	public void setTaskCompleted(boolean isTaskCompleted) {
		this.isTaskCompleted = isTaskCompleted;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	/**
	 * Does nothing here; a subclass can override it.
	 */
	public void update() {

	}

}
