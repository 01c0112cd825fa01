package com.garlevel.animlib;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APShapeElement;

/**
 * A layered animation: time frames, each shown for a number of render calls, and layers drawn
 * from first to last. The group's template is shared by its clones; each clone keeps its own
 * playback position.
 */
public class ENAnimation {

	/** per time frame: how many render calls it is shown for */
	final int[] durations;
	/** of ENLayer */
	final Vector layers;

	private int timeFrame;
	private int ticks;
	private boolean animOver;

	ENAnimation(int[] durations, Vector layers) {
		this.durations = durations;
		this.layers = layers;
	}

	/** A new player of the same animation, at the same position as this one. */
	public ENAnimation clone() {
		ENAnimation a = new ENAnimation(durations, layers);
		a.timeFrame = timeFrame;
		a.ticks = ticks;
		a.animOver = animOver;
		return a;
	}

	public Vector getLayers() {
		return layers;
	}

	/**
	 * Draws the current time frame with the animation's origin at (x,y), then advances by one call.
	 * After the last time frame a looping animation starts again; one that does not loop stays on
	 * its last time frame and reports isAnimOver(). flip 1 mirrors it left to right about x. The
	 * last argument is always 0 at the callers and has no use here.
	 */
	public void render(Canvas c, int x, int y, ENAnimationGroup group, Paint p, boolean loop, int flip, int n) {
		paintATimeFrame(c, x, y, group, p, timeFrame, flip, n);
		if (animOver)
			return;
		if (++ticks < durations[timeFrame])
			return;
		ticks = 0;
		if (timeFrame + 1 < durations.length) {
			timeFrame++;
		} else if (loop) {
			timeFrame = 0;
		} else {
			animOver = true;
		}
	}

	/** Draws time frame {@code tf} without moving the playback position. */
	public void paintATimeFrame(Canvas c, int x, int y, ENAnimationGroup group, Paint p, int tf, int flip, int n) {
		ImagePack pack = group == null ? null : group.imagePack;
		for (int l = 0; l < layers.size(); l++) {
			Vector shapes = ((ENLayer) layers.elementAt(l)).getCurrentTimeFrame(tf).getShapes();
			for (int s = 0; s < shapes.size(); s++)
				((APShapeElement) shapes.elementAt(s)).paint(c, x, y, pack, p, flip);
		}
	}

	public void reset() {
		timeFrame = 0;
		ticks = 0;
		animOver = false;
	}

	/** True once a playback that does not loop has shown its last time frame to the end. */
	public boolean isAnimOver() {
		return animOver;
	}

	public int getCurrentTimeFrame() {
		return timeFrame;
	}

	/** The number of time frames. */
	public int getMaxTimeFrame() {
		return durations.length;
	}
}
