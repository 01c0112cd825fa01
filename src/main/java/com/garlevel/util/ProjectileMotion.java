package com.garlevel.util;

/**
 * A thrown point: launched from a start point at an angle (degrees, 90 = straight up, below 90
 * leaning right) with a launch speed in pixels per update, under a gravity chosen so that the
 * top of the flight is maxHeight pixels above the start. Also the game's fixed-point sin/cos,
 * where 1.0 = 16384.
 */
public class ProjectileMotion {

	private static final int DEFAULT_SPEED = 10;

	private double posX;
	private double posY;
	private double velocityX;
	private double velocityY;
	private double gravity;
	private int maxHeight;
	private int angle;
	private int speed = DEFAULT_SPEED;

	public ProjectileMotion() {
	}

	/** Starts a flight from (startX, startY) that rises maxHeight pixels at the given angle. */
	public void initFromHeight(int startX, int startY, int maxHeight, int angleDeg) {
		posX = startX;
		posY = startY;
		this.maxHeight = maxHeight;
		this.angle = angleDeg;
		launch();
	}

	/** Sets the launch speed in pixels per update, keeping the flight's height. */
	public void setUpdateSpeed(int speed) {
		this.speed = speed;
		launch();
	}

	private void launch() {
		double rad = Math.toRadians(angle);
		velocityX = speed * Math.cos(rad);
		// Screen y grows downward, so rising is a negative velocity.
		velocityY = -speed * Math.sin(rad);
		gravity = maxHeight > 0 ? velocityY * velocityY / (2.0 * maxHeight) : 0;
	}

	/** One step of the flight. */
	public void update() {
		posX += velocityX;
		// The exact step under constant gravity, so the top lies on the height asked for.
		posY += velocityY + gravity / 2;
		velocityY += gravity;
	}

	public int getX() {
		return (int) Math.round(posX);
	}

	public int getY() {
		return (int) Math.round(posY);
	}

	/** True once the point has stopped rising: the top of the flight. */
	public boolean isOnHalf() {
		return velocityY >= 0;
	}

	/** sin of a whole-degree angle (any value, taken mod 360), 1.0 = 16384. */
	public static int sin(int deg) {
		return (int) Math.round(Math.sin(Math.toRadians(Math.floorMod(deg, 360))) * 16384);
	}

	/** cos of a whole-degree angle (any value, taken mod 360), 1.0 = 16384. */
	public static int cos(int deg) {
		return (int) Math.round(Math.cos(Math.toRadians(Math.floorMod(deg, 360))) * 16384);
	}
}
