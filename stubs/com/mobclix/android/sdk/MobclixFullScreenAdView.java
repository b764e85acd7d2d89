// Stand-in for the Mobclix full-screen ad: an ad service with no ads to give, so every request
// fails to load and there is never an ad to display.
package com.mobclix.android.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MobclixFullScreenAdView {

	/** The code a listener gets when there is no ad to show. */
	public static final int NO_AD = -503;

	private final List<MobclixFullScreenAdViewListener> listeners = new ArrayList<MobclixFullScreenAdViewListener>();

	public MobclixFullScreenAdView(Activity activity) {
	}

	public void addMobclixAdViewListener(MobclixFullScreenAdViewListener listener) {
		listeners.add(listener);
	}

	public void requestAd() {
		for (MobclixFullScreenAdViewListener listener : listeners) {
			listener.onFailedLoad(this, NO_AD);
		}
	}

	public void displayRequestedAd() {
	}
}
