package com.garlevel.util;

/**
 * Moves a point from (x1, y1) to (x2, y2) over an arc that rises arcHeight pixels above the
 * straight line between them at its middle. update's speed is in pixels along that line.
 */
public class ParabolicPath {

	private int startX;
	private int startY;
	private int endX;
	private int endY;
	private int arcHeight;
	private double length;
	private double progress;
	private double apex;
	private int x;
	private int y;

	public ParabolicPath() {
	}

	/** Starts a new arc; the position is the start point until the first update. */
	public void ballInit(int x1, int y1, int x2, int y2, int arcHeight) {
		startX = x1;
		startY = y1;
		endX = x2;
		endY = y2;
		this.arcHeight = arcHeight;
		length = Math.hypot(x2 - x1, y2 - y1);
		progress = length == 0 ? 1 : 0;
		// y(t) = y1 + (y2-y1)t - 4h t(1-t) is highest on screen where its slope is 0.
		apex = arcHeight <= 0 ? 0.5 : 0.5 - (y2 - y1) / (8.0 * arcHeight);
		apex = Math.max(0, Math.min(1, apex));
		setPosition();
	}

	public void update(int speed) {
		if (hasFall()) {
			return;
		}
		progress = Math.min(1, progress + speed / length);
		setPosition();
	}

	private void setPosition() {
		double t = progress;
		x = startX + (int) Math.round((endX - startX) * t);
		y = startY + (int) Math.round((endY - startY) * t - 4 * arcHeight * t * (1 - t));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** True once the point has passed the top of the arc. */
	public boolean isFalling() {
		return progress > apex;
	}

	/** True once the point has reached the end. */
	public boolean hasFall() {
		return progress >= 1;
	}
}
