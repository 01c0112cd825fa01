package com.garlevel.algoritham;

/** Something drawn in depth order: lower on the screen (larger y) is drawn later, on top. */
public interface YPositionar {

	/** The screen y that sets the drawing order. */
	public int getObjectPositionY();

	/** A fixed number for the kind of object. */
	public int getObjectTileID();
}
