// Stand-in for the Facebook SDK's AccessTokenTracker (facebook-android-sdk, not served here): a type only.
package com.facebook;

public abstract class AccessTokenTracker {
}
