// Stand-in for the Facebook SDK's LoginResult (facebook-android-sdk, not served here): a type only.
package com.facebook.login;

public class LoginResult {
}
