// Stand-in for the Facebook service's error, passed to a DialogListener.
package com.facebook.android.old;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
