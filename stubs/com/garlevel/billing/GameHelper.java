// Stand-in for the Play Games sign-in helper (absent): holds the local player's api client.
package com.garlevel.billing;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	private final GoogleApiClient apiClient = new GoogleApiClient();

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void disconnect() {
		apiClient.disconnect();
	}
}
