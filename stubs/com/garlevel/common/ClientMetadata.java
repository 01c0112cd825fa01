// Stand-in for the maker's ClientMetadata (absent): no advertising id is known, so there is no
// metadata (getInstance answers null, as the real one does before it is set up).
package com.garlevel.common;

public class ClientMetadata {
	public static ClientMetadata getInstance() {
		return null;
	}

	public String getAdvertisingId() {
		return null;
	}

	public String getmAdsID() {
		return null;
	}
}
