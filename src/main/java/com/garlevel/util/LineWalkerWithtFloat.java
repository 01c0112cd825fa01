package com.garlevel.util;

/**
 * Moves a point along a straight line with sub-pixel steps: update's speed is in 1/100 pixel
 * per update (100 = one pixel). Used for the walking characters.
 */
public class LineWalkerWithtFloat {

	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private float length;
	private float travelled;
	private float x;
	private float y;

	public LineWalkerWithtFloat() {
	}

	/** Starts a new line; the position is the start point until the first update. */
	public void init(int x1, int y1, int x2, int y2) {
		startX = x1;
		startY = y1;
		endX = x2;
		endY = y2;
		length = (float) Math.hypot(x2 - x1, y2 - y1);
		travelled = 0;
		x = x1;
		y = y1;
	}

	/** Moves speed/100 pixels toward the end point. */
	public void update(int speed) {
		if (isOver()) {
			return;
		}
		travelled += speed / 100f;
		if (travelled >= length) {
			travelled = length;
			x = endX;
			y = endY;
		} else {
			x = startX + (endX - startX) * travelled / length;
			y = startY + (endY - startY) * travelled / length;
		}
	}

	/** Ends the current line where the point is now. */
	public void reset() {
		length = travelled;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** True once the end point is reached (or the line was reset). */
	public boolean isOver() {
		return travelled >= length;
	}
}
