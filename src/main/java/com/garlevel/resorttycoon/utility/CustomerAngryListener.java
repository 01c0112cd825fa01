package com.garlevel.resorttycoon.utility;

/**
 * Told when a customer gives up waiting, so that the item the customer asked for is taken out of
 * play.
 */
public interface CustomerAngryListener {

	public void customergetAngry(TrollyItems item);
}
