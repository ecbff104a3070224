/*
 * Opens the active Facebook session as soon as the screen is created, letting the SDK show its
 * login UI, and acts as that session's status callback. An opened state shows the linked toast and
 * a closed state the failure toast; each then finishes the activity. Results from the SDK's login
 * screen are passed back to the active session so it can reach one of those states.
 */
package com.caldalia.homeremedies_ayurveda.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.Utils;
import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Opens the Facebook session and finishes with a toast telling whether it opened.
 */
public class FacebookLoginActivity extends Activity implements Session.StatusCallback {

	public static boolean isLoggedIn() {
		Session session = Session.getActiveSession();
		// Lets other screens check the link without this activity. It is false while no session
		// exists.
		return session != null && session.isOpened();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// true lets the SDK show its login UI.
		Session.openActiveSession(this, true, this);
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// States that are neither opened nor closed are ignored, and the activity waits for a
		// later callback.
		if (state.isOpened()) {
			Utils.prepareToast(getString(R.string.facebook_linked_text)).show();
			finish();
		} else if (state.isClosed()) {
			Utils.prepareToast(getString(R.string.facebook_link_failed_text)).show();
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
}
