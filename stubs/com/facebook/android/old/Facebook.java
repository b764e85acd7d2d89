// Stand-in for the Facebook sign-in and wall-post service that FacebookSender drives: no network;
// sign-in always succeeds and a post is only logged.
package com.facebook.android.old;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		Bundle session = new Bundle();
		// Here the token is the app id and no dialog opens, unlike the SDK, which gets a user's
		// token.
		session.putString("access_token", appId);
		listener.onComplete(session);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Log.i("Facebook", action + ": " + parameters.getString("name"));
		Bundle result = new Bundle();
		result.putString("post_id", action);
		listener.onComplete(result);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) {
		Log.i("Facebook", httpMethod + " " + graphPath);
		// Always empty here, unlike the SDK, which returns the Graph response.
		return "";
	}
}
