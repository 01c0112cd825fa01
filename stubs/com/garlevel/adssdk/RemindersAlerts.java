// Stand-in for the maker's reminder alarms RemindersAlerts (absent): no reminder is scheduled.
package com.garlevel.adssdk;

import android.content.Context;

public class RemindersAlerts {
	public static void resetAlarm(boolean enable, Context context, String tag) {
	}
}
