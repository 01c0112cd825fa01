// Stand-in for Play Games' GamesActivityResultCodes (play-services-games, not served here).
package com.google.android.gms.games;

public class GamesActivityResultCodes {
	public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
