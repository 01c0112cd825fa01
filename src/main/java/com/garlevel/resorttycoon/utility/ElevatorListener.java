package com.garlevel.resorttycoon.utility;

/**
 * Told by the elevator that a rider has reached the floor it asked for.
 */
public interface ElevatorListener {

	public void reachedTodestion();
}
