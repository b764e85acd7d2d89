// Stand-in for the Mobclix banner listener: the callbacks a banner ad view makes.
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	void onSuccessfulLoad(MobclixAdView view);

	boolean onOpenAllocationLoad(MobclixAdView view, int code);

	void onAdClick(MobclixAdView view);

	void onCustomAdTouchThrough(MobclixAdView view, String url);

	void onFailedLoad(MobclixAdView view, int code);

	String keywords();

	String query();
}
