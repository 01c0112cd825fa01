// Stand-in for the User Messaging Platform's FormError (user-messaging-platform, not served here).
package com.google.android.ump;

public interface FormError {
	int getErrorCode();

	String getMessage();
}
