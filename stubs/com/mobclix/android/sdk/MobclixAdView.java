// Stand-in for the Mobclix banner ad view: an ad service with no ads to give.
package com.mobclix.android.sdk;

import android.content.Context;
import android.view.View;

public class MobclixAdView extends View {

	public MobclixAdView(Context context) {
		super(context);
	}
}
