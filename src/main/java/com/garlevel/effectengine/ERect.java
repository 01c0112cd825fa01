package com.garlevel.effectengine;

/** A filled rectangle of an effect's time frame, relative to the effect's origin. */
public class ERect {

	final int id;
	final int x, y, width, height;
	/** ARGB; alpha 0 marks an area that is not drawn */
	final int colour;

	ERect(int id, int x, int y, int width, int height, int colour) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.colour = colour;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
