package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A player of one effect: time frames of filled rectangles, each shown for a number of paint
 * calls. Every paint form draws the current time frame at (x,y) and advances by one call; after
 * the last time frame a looping effect starts again, one that does not loop is over and draws
 * nothing more until reset. Percentages are deltas of the size (0 = as loaded, 50 = half as big
 * again); the angle turns the effect about (x,y) in degrees, clockwise. The two arguments before
 * the Paint in the long forms are always 0 at the callers and have no use here.
 */
public class Effect {

	private final int[] durations;
	private final ERect[][] frames;

	private int timeFrame;
	private int ticks;
	private boolean effectOver;

	Effect(int[] durations, ERect[][] frames) {
		this.durations = durations;
		this.frames = frames;
	}

	public void paint(Canvas c, int x, int y, boolean loop, Paint p) {
		paint(c, x, y, loop, 0, 0, 0, 0, 0, p);
	}

	public void paint(Canvas c, int x, int y, boolean loop, int pct, Paint p) {
		paint(c, x, y, loop, 0, pct, pct, 0, 0, p);
	}

	public void paint(Canvas c, int x, int y, boolean loop, int angle, int pct, int a, int b, Paint p) {
		paint(c, x, y, loop, angle, pct, pct, a, b, p);
	}

	public void paint(Canvas c, int x, int y, boolean loop, int angle, int xPct, int yPct, int a, int b, Paint p) {
		if (effectOver)
			return;
		ERect[] rects = frames[timeFrame];
		int oldColour = p.getColor();
		Paint.Style oldStyle = p.getStyle();
		int alpha = p.getAlpha();
		p.setStyle(Paint.Style.FILL);
		c.save();
		c.translate(x, y);
		if (angle != 0)
			c.rotate(angle);
		c.scale((100 + xPct) / 100f, (100 + yPct) / 100f);
		for (int i = 0; i < rects.length; i++) {
			ERect r = rects[i];
			int ra = r.colour >>> 24;
			if (ra == 0)
				continue;
			p.setColor(r.colour);
			p.setAlpha(ra * alpha / 255);
			c.drawRect(r.x, r.y, r.x + r.width, r.y + r.height, p);
		}
		c.restore();
		p.setColor(oldColour);
		p.setAlpha(alpha);
		p.setStyle(oldStyle);

		if (++ticks < durations[timeFrame])
			return;
		ticks = 0;
		if (timeFrame + 1 < durations.length)
			timeFrame++;
		else if (loop)
			timeFrame = 0;
		else
			effectOver = true;
	}

	public void reset() {
		timeFrame = 0;
		ticks = 0;
		effectOver = false;
	}

	/** True once a playback that does not loop has shown its last time frame to the end. */
	public boolean isEffectOver() {
		return effectOver;
	}

	public int getTimeFrameId() {
		return timeFrame;
	}
}
