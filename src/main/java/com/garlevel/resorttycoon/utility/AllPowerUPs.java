/*
 * Mutable holder pairing a power-up's integer id with whether it is currently available.
 */
package com.garlevel.resorttycoon.utility;

public class AllPowerUPs {

	private int id;
	private boolean isAvilable;
	
	public AllPowerUPs(int id, boolean isAvilable) {
		super();
		this.id = id;
		this.isAvilable = isAvilable;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isAvilable() {
		return isAvilable;
	}

	public void setAvilable(boolean isAvilable) {
		this.isAvilable = isAvilable;
	}
}
