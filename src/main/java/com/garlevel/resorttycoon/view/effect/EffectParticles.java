/*
 * Moves one sprite particle either along a straight line with a side-to-side wobble, or along a
 * fixed angle. It ends its life by distance, at the line's end, or after a fade. init sets up the
 * path and takes the first step; update then advances position, fade step and isOver each frame,
 * and paint draws until isOver is set.
 */
package com.garlevel.resorttycoon.view.effect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ProjectileMotion;

public class EffectParticles {

	private GAnim anim;
	private int frameID = -1;
	private GTantra effectTantra;
	private int updateSpeed;

	private int initialX;
	private int initialY;
	private int currentX;
	private int currentY;
	private int finalX;
	private int finalY;

	private LineWalker line = new LineWalker();
	private boolean isOver = false;
	private int counter = 0;
	private int movingCounter = 0;
	boolean isMovingLeft = false;
	boolean isMoving = false;

	/**
	 * Alpha for each update step, fading from fully opaque to 0 over 19 steps; counter indexes it.
	 */
	private int[] alphaCounter = new int[]{255, 255, 255, 255, 240, 240, 240, 240, 240, 235, 230, 220, 210, 200, 180, 150, 100, 50, 0};
	boolean isSetAlpha = false;

	private int angle = 35;

	public void init(GTantra effectTantra, GAnim anim, int frameID, int charecterX, int charecterY, int endX, int endY, boolean isMoving, int speed, boolean setAlpha, int angle) {
		this.angle = angle;
		this.isSetAlpha = setAlpha;
		this.updateSpeed = speed;
		this.isMoving = isMoving;
		counter = 0;
		movingCounter = 0;
		isMovingLeft = false;
		this.effectTantra = effectTantra;
		this.anim = anim;
		this.frameID = frameID;
		initialX = charecterX;
		initialY = charecterY;
		finalX = endX;
		finalY = endY;
		line.init(charecterX, charecterY, endX, endY);
		// For a fixed-angle particle, finalX and finalY become the x and y spans to travel; if
		// endX equals the start x, the span is 0 and the particle ends on its first update.
		if (!this.isMoving) {
			finalX = Math.abs(initialX - endX);
			finalY = Math.abs(initialY - endY);

		}

		// Takes one step along the line, so the particle starts just past its start point.
		line.update(speed);
		currentX = line.getX();
		currentY = line.getY();
	}

	public void paint(Canvas g, Paint paint) {
		// The caller's alpha is saved and restored, because the fade changes the shared Paint.
		int alpha=paint.getAlpha();
		if (!isOver) {
			if (anim != null) {
				if(counter < alphaCounter.length){
					paint.setAlpha(alphaCounter[counter]);
				}
				anim.render(g, currentX+movingCounter, currentY,0, true, paint);
			}
			if (frameID != -1) {
				if(counter < alphaCounter.length){
					paint.setAlpha(alphaCounter[counter]);
				}
				this.effectTantra.DrawFrame(g, this.frameID, currentX+movingCounter, currentY, 0, paint);
			}
		}
		paint.setAlpha(alpha);
	}
	
	public void update() {
		if (isMoving) {
			getCounter();
		}

		if (!isOver) {
			if(counter < alphaCounter.length){
				counter ++;
			}
			if (isMoving) {
				line.update(updateSpeed);
				this.currentX = line.getX();
				currentY = line.getY();
			} else {
				// Shifting right by 14 bits divides by 16384, treating the sine and cosine results
				// as fixed-point; the absolute angle is used, so a negative angle moves the same
				// way as a positive one.
				currentY += (updateSpeed * ProjectileMotion.sin(Math.abs(angle))) >> 14;
				currentX += (updateSpeed * ProjectileMotion.cos(Math.abs(angle))) >> 14;
			}
		}
		
		// With fading on, life ends once the alpha table is used up after 19 updates, however far
		// the particle has travelled.
		if (isSetAlpha) {
			if (counter >= alphaCounter.length) {
				isOver = true;
			}
		} else {
			if (isMoving && line.isOver()) {
				isOver = true;
			} else if (!isMoving && ((Math.abs(currentX - initialX) >= finalX) || (Math.abs(currentY - initialY) >= finalY))) {
				isOver = true;
			}
		}
	}

	/**
	 * Bounces movingCounter between 0 and 10, one step per update; paint adds it to x for the
	 * wobble.
	 */
	private void getCounter() {
		if (isMovingLeft) {
			movingCounter--;
			if (movingCounter <= 0) {
				isMovingLeft = false;
			}
		} else {
			movingCounter++;
			if (movingCounter >= 10) {
				isMovingLeft = true;
			}
		}
	}
	
	/**
	 * @return the isOver
	 */
	public boolean isLifeOver() {
		return isOver;
	}

}
