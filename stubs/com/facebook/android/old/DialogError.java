// Stand-in for the Facebook dialog's error, passed to a DialogListener.
package com.facebook.android.old;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}
