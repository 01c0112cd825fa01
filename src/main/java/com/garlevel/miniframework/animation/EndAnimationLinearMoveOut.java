package com.garlevel.miniframework.animation;

/** The control slides out of its place in a direction (see LinearMove for the settings). */
public class EndAnimationLinearMoveOut extends EndAnimation {

	private final LinearMove move = new LinearMove();

	public EndAnimationLinearMoveOut() {
	}

	/** 0 to the left, 1 to the right, 2 to the top, 3 to the bottom. */
	public void setDirection(int direction) {
		move.direction = direction;
	}

	/** Percent of the distance per frame. */
	public void setSpeed(int speed) {
		move.speed = speed;
	}

	/** 0 even speed, 1 slowing down. */
	public void setMovementType(int type) {
		move.movementType = type;
	}

	/** 0 out of the screen, 1 over the control's own width or height. */
	public void setRefrenceFrom(int reference) {
		move.refrenceFrom = reference;
	}

	@Override
	protected void begin() {
		move.begin(control);
	}

	@Override
	protected boolean step() {
		return move.step();
	}

	@Override
	public float getOffsetX() {
		return move.offsetX(move.done());
	}

	@Override
	public float getOffsetY() {
		return move.offsetY(move.done());
	}
}
