package com.garlevel.miniframework.animation;

/** The control slides into its place from a direction (see LinearMove for the settings). */
public class StartAnimationLinearMoveIn extends StartAnimation {

	private final LinearMove move = new LinearMove();

	public StartAnimationLinearMoveIn() {
	}

	/** 0 from the left, 1 from the right, 2 from the top, 3 from the bottom. */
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

	/** 0 from outside the screen, 1 from the control's own width or height away. */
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
		return move.offsetX(move.remaining());
	}

	@Override
	public float getOffsetY() {
		return move.offsetY(move.remaining());
	}
}
