package com.garlevel.timerrewards;

/**
 * Told by GlobalTimer once its reference time is ready, or that taking it failed.
 */
public interface GlobalTimerListener {

	public void timerAvailable();

	public void timerError();
}
