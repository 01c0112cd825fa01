package com.garlevel.resorttycoon.utility;

/**
 * A spot on the map (a seat, a queue place, a trolley slot) with the floor it is on and whether
 * someone or something already takes it.
 */
public class XYPosition {

	private int id;
	private int x;
	private int y;
	private int floorID;
	private boolean isOccupy;

	/**
	 * floorID is 1 for the lower floor and 2 for the upper one; callers pass -1 or 0 where the
	 * floor does not matter.
	 */
	public XYPosition(int id, int x, int y, int floorID) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.floorID = floorID;
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getFloorID() {
		return floorID;
	}

	public boolean isOccupy() {
		return isOccupy;
	}

	public void setOccupy(boolean isOccupy) {
		this.isOccupy = isOccupy;
	}
}
