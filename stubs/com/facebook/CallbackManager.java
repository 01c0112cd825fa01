// Stand-in for the Facebook SDK's CallbackManager (facebook-android-sdk, not served here): the
// stand-in login and share answer without an activity result, so there is nothing to hand on.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
