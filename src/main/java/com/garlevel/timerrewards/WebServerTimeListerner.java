package com.garlevel.timerrewards;

/**
 * Follows a request for the server's time: its start, its end, a failure and the time received
 * (0 when the answer could not be read).
 */
public interface WebServerTimeListerner {

	public void startService();

	public void completeService();

	public void failedService();

	public void ServerTimeReceived(long serverTime);
}
