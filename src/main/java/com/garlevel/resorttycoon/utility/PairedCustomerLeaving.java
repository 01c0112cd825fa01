package com.garlevel.resorttycoon.utility;

/**
 * Told by one member of a customer pair that it is leaving the room, so the other leaves too.
 */
public interface PairedCustomerLeaving {

	public void leavingRoom();
}
