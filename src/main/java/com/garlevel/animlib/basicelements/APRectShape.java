package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ImagePack;

/** A rectangle on a layer, read by the game as a hit box; it is not drawn. */
public class APRectShape extends APShapeElement {

	private float x, y, width, height;

	public APRectShape(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public void paint(Canvas c, int x, int y, ImagePack pack, Paint p, int flip) {
	}

	@Override
	public void port(int dxPct, int dyPct) {
		x = scale(x, dxPct);
		y = scale(y, dyPct);
		width = scale(width, dxPct);
		height = scale(height, dyPct);
	}
}
