// Stand-in for the Facebook SDK's GameRequestDialog (facebook-android-sdk, not served here): a type only.
package com.facebook.share.widget;

import android.app.Activity;

public class GameRequestDialog {
	public GameRequestDialog(Activity activity) {
	}
}
