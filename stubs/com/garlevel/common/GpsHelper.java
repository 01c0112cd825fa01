// Stand-in for the maker's advertising-id helper GpsHelper (absent): no advertising id is found
// here, and the listener is told at once so the caller goes on.
package com.garlevel.common;

import android.content.Context;

public class GpsHelper {
	public interface GpsHelperListener {
		void onFetchAdInfoCompleted();
	}

	public static void fetchAdvertisingInfoAsync(Context context, GpsHelperListener listener) {
		listener.onFetchAdInfoCompleted();
	}
}
