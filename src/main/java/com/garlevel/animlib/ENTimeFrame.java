package com.garlevel.animlib;

import java.util.Vector;

/** What one layer shows during one time frame: its shapes (APShapeElement), drawn in order. */
public class ENTimeFrame {

	private final Vector shapes = new Vector();

	public Vector getShapes() {
		return shapes;
	}
}
