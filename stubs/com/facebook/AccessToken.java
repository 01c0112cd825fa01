// Stand-in for the Facebook SDK's AccessToken (facebook-android-sdk, not served here): the stand-in
// login sets the current token, which does not expire.
package com.facebook;

public class AccessToken {
	private static AccessToken current;

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		current = token;
	}

	public boolean isExpired() {
		return false;
	}
}
