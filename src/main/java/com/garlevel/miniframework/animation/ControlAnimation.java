package com.garlevel.miniframework.animation;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.EventQueue;

/**
 * Common state of the control animations: armed (after construction or reset), running (one step
 * per paint of the control), over. A start animation starts when its control is first painted; an
 * end animation when an event 0 for its control is processed, and its control stays where the
 * animation left it until the next reset.
 */
public abstract class ControlAnimation {

	private static final int ARMED = 0, RUNNING = 1, OVER = 2;

	private int state = ARMED;
	protected Control control;

	public void registerControl(Control control) {
		this.control = control;
	}

	/** Back to the beginning, armed. */
	public void reset() {
		state = ARMED;
	}

	public boolean isArmed() {
		return state == ARMED;
	}

	public boolean isRunning() {
		return state == RUNNING;
	}

	/** Library use: starts the animation on its control. */
	public void start(Control c) {
		if (control == null)
			control = c;
		state = RUNNING;
		begin();
		EventQueue.getInstance().animationStarted(this);
	}

	/** Library use: one frame. */
	public void tick() {
		if (state == RUNNING && step())
			state = OVER;
	}

	/** Library use: whether the offsets and scale apply to the control now. */
	public boolean isActive() {
		return state == RUNNING || (state == OVER && holdsEnd());
	}

	public float getOffsetX() {
		return 0;
	}

	public float getOffsetY() {
		return 0;
	}

	/** Zoom factor, 0 = none. */
	public float getScale() {
		return 0;
	}

	protected boolean holdsEnd() {
		return false;
	}

	protected abstract void begin();

	/** One frame; true when finished. */
	protected abstract boolean step();
}
