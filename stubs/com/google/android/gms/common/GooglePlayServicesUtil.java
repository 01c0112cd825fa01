// Stand-in for Play services' GooglePlayServicesUtil (play-services-base, not served here): the
// local Play Games stand-in is always there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
