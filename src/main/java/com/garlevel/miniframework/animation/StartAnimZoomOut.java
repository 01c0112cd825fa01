package com.garlevel.miniframework.animation;

/** The control grows about its centre from small to full size in a number of frames. */
public class StartAnimZoomOut extends StartAnimation {

	private int steps = 8;
	private int frame;

	public StartAnimZoomOut() {
	}

	public void setSteps(int steps) {
		this.steps = Math.max(1, steps);
	}

	@Override
	protected void begin() {
		frame = 1;
	}

	@Override
	protected boolean step() {
		return ++frame > steps;
	}

	@Override
	public float getScale() {
		return isRunning() ? Math.min(1f, frame / (float) steps) : 0;
	}
}
