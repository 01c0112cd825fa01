package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra: each render draws the current step's frame and counts one
 * call towards that step's ticks; after the last step a looping play starts again, a single
 * play holds the last frame. isAnimationOver() is true once the last step has been shown in full.
 */
public class GAnim {

	private GTantra tantra;
	private int animId;
	private int step;
	private int tick;
	private boolean over;

	public GAnim(GTantra tantra, int animId) {
		this.tantra = tantra;
		this.animId = animId;
	}

	public void render(Canvas canvas, int x, int y, int flip, boolean loop, Paint paint) {
		tantra.DrawFrame(canvas, getCurrentFrame(), x, y, flip, paint);
		advance(loop);
	}

	/** The same as render, for screens drawn while the game is paused or loading. */
	public void renderOnPause(Canvas canvas, int x, int y, int flip, boolean loop, Paint paint) {
		render(canvas, x, y, flip, loop, paint);
	}

	private void advance(boolean loop) {
		if (over && !loop)
			return;
		tick++;
		if (tick < tantra.getAnimationTicks(animId, step))
			return;
		tick = 0;
		if (step + 1 < tantra.getAnimationLength(animId)) {
			step++;
		} else {
			over = true;
			if (loop)
				step = 0;
		}
	}

	public void reset() {
		step = 0;
		tick = 0;
		over = false;
	}

	public boolean isAnimationOver() {
		return over;
	}

	/** The GTantra frame id of the current step. */
	public int getCurrentFrame() {
		return tantra.getAnimationFrame(animId, step);
	}

	public int getCurrentFrameWidth() {
		return tantra.getFrameWidth(getCurrentFrame());
	}

	public int getCurrentFrameHeight() {
		return tantra.getFrameHeight(getCurrentFrame());
	}

	public int getCurrentFrameMinimumX() {
		return tantra.getFrameMinimumX(getCurrentFrame());
	}

	public int getCurrentFrameMinimumY() {
		return tantra.getFrameMinimumY(getCurrentFrame());
	}

	/** Plays another animation of the same sheet from its start. */
	public void setAnimId(int animId) {
		this.animId = animId;
		reset();
	}
}
