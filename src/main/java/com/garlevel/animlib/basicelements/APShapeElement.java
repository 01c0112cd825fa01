package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** A shape in one time frame of a layer; coordinates are relative to the animation's origin. */
public abstract class APShapeElement {

	/** Draws the shape with the animation's origin at (x,y); flip 1 mirrors it about that origin. */
	public abstract void paint(Canvas c, int x, int y, ImagePack pack, Paint p, int flip);

	/** Rescales the geometry by the given delta percentages (0 = unchanged). */
	public abstract void port(int dxPct, int dyPct);

	static float scale(float v, int deltaPct) {
		return v * (100 + deltaPct) / 100f;
	}
}
