package com.facebook.android.old;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class FacebookSender implements Facebook.DialogListener {
     private String message;
	private Facebook facebookClient;
	private Activity mActivity;
    private Bundle postInfo;
	public FacebookSender(Activity activity, String idApp, Bundle postInfo) {
		this.mActivity = activity;
		this.postInfo = postInfo;
		// The wall post's message is the text that the dialog posts as its name.
		this.message = postInfo.getString("name");
		facebookClient = new Facebook(idApp);
		// Authorization starts as soon as the object is built; the same listener receives both the
		// login result and the later dialog result, so every callback must handle either one.
		facebookClient.authorize(activity, new String[] { "publish_stream", "offline_access" },	-1, this);
	}
	
	@Override
	public void onComplete(Bundle values) {
		// The "post_id" key marks the finished stream.publish dialog, so returning here stops a
		// second dialog after posting; an empty bundle also ends the flow.
		if (values.isEmpty() || values.containsKey("post_id"))
			return;

		try {
			// post on user's wall.
			facebookClient.dialog(mActivity, "stream.publish", postInfo, this);
 		} catch (Exception e) {
			// getMessage() can be null, and Log.e with a null message throws, so it is logged as
			// text; the user is told as on the other errors.
			Toast.makeText(this.mActivity, "Ocorreu um erro ao postar no Facebook.",
					Toast.LENGTH_SHORT).show();
			Log.e("Facebook", String.valueOf(e.getMessage()));
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
		Toast.makeText(this.mActivity, "Ocorreu um erro ao postar no Facebook.",
				Toast.LENGTH_SHORT).show();
		Log.e("Facebook", e.getMessage());
	}

	@Override
	public void onError(DialogError e) {
		Toast.makeText(this.mActivity, "Ocorreu um erro ao postar no Facebook.",
				Toast.LENGTH_SHORT).show();
		Log.e("Facebook", e.getMessage());
	}

	@Override
	public void onCancel() {
		Toast.makeText(this.mActivity, "Post cancelado.", Toast.LENGTH_SHORT)
				.show();
	}

	public void postToWall() {
		Bundle parameters = new Bundle();
		// message is the post's name, set when this sender is built.
		parameters.putString("message", this.message);
		parameters.putString("description", "topic share");

		try {
			// /me refers to yourself
			facebookClient.request("me");
			String s = facebookClient.request("me/feed", parameters, "POST");
			Log.d("Tests", "got response: " + s);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
