package com.garlevel.miniframework.animation;

/**
 * An animation that takes a control away, started by an event 0 for the control; when it ends the
 * root's EventManager gets event 6 and the control stays where it was left.
 */
public abstract class EndAnimation extends ControlAnimation {

	@Override
	protected boolean holdsEnd() {
		return true;
	}
}
