package com.garlevel.util;

/**
 * Moves a point along a straight line from (x1, y1) to (x2, y2), a given number of pixels per
 * update, stopping exactly on the end point.
 */
public class LineWalker {

	private int initialX;
	private int initialY;
	private int endX;
	private int endY;
	private double length;
	private double travelled;
	private int x;
	private int y;

	public LineWalker() {
	}

	/** Starts a new line; the position is the start point until the first update. */
	public void init(int x1, int y1, int x2, int y2) {
		initialX = x1;
		initialY = y1;
		endX = x2;
		endY = y2;
		length = Math.hypot(x2 - x1, y2 - y1);
		travelled = 0;
		x = x1;
		y = y1;
	}

	/** Moves step pixels toward the end point. */
	public void update(int step) {
		if (isOver()) {
			return;
		}
		travelled += step;
		if (travelled >= length) {
			travelled = length;
			x = endX;
			y = endY;
		} else {
			x = initialX + (int) Math.round((endX - initialX) * travelled / length);
			y = initialY + (int) Math.round((endY - initialY) * travelled / length);
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getInitialX() {
		return initialX;
	}

	public int getInitialY() {
		return initialY;
	}

	/** True once the end point is reached. */
	public boolean isOver() {
		return travelled >= length;
	}
}
