// Stand-in for the Facebook SDK's FacebookSdk (facebook-android-sdk, not served here).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	private static boolean initialized;

	public static void sdkInitialize(Context context) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}
}
