package com.garlevel.effectengine;

import java.util.Vector;

/** The effects of one .effect file (read by Util.loadEffect). */
public class EffectGroup {

	/** per effect: int[] of paint calls per time frame */
	final Vector durations = new Vector();
	/** per effect: ERect[][], the rectangles of each time frame */
	final Vector frames = new Vector();

	public EffectGroup() {
	}

	/** A new player of effect {@code effectId}, at its start. */
	public Effect createEffect(int effectId) throws Exception {
		if (effectId < 0 || effectId >= durations.size())
			throw new Exception("no effect " + effectId);
		return new Effect((int[]) durations.elementAt(effectId), (ERect[][]) frames.elementAt(effectId));
	}
}
