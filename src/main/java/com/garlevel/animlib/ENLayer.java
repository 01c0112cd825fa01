package com.garlevel.animlib;

import java.util.Vector;

/** One layer of an animation: a time frame (ENTimeFrame) for each time frame of the animation. */
public class ENLayer {

	final Vector timeFrames = new Vector();

	/** The layer's content during the animation's time frame {@code index}. */
	public ENTimeFrame getCurrentTimeFrame(int index) {
		return (ENTimeFrame) timeFrames.elementAt(index);
	}
}
