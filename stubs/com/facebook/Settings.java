// Stand-in for the Facebook SDK's install tracking: no network, it only logs the install.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class Settings {

	private Settings() {
	}

	public static void publishInstallAsync(Context context, String applicationId) {
		Log.i("Facebook", "install published for " + applicationId);
	}
}
