// Stand-in for Play services' GoogleApiClient (play-services-base, not served here): connected
// while the local player is signed in.
package com.google.android.gms.common.api;

public class GoogleApiClient {
	private boolean connected;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}
}
