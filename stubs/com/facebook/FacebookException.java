// Stand-in for the Facebook SDK's FacebookException (facebook-android-sdk, not served here): a type only.
package com.facebook;

public class FacebookException extends RuntimeException {
}
