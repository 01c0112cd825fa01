// Stand-in for the Facebook SDK's LoginManager (facebook-android-sdk, not served here): a login
// succeeds for the local user, sets the current AccessToken and reaches the registered callback
// on the main thread; the permissions asked are recorded in askedPermissions.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {
	private static LoginManager instance;
	public static final List<String> askedPermissions = new ArrayList<String>();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		askedPermissions.addAll(permissions);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccessToken.setCurrentAccessToken(new AccessToken());
				if (callback != null) {
					callback.onSuccess(new LoginResult());
				}
			}
		});
	}
}
