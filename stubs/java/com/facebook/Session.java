/*
 * Stand-in for the Facebook SDK 3 Session. Facebook sign-in is not rebuilt here: opening a
 * session always fails, so the app answers "not signed in".
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;

	private final SessionState state;

	private Session(SessionState state) {
		this.state = state;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	/**
	 * Sign-in can't be reached: the new active session is closed with a failed login, and the
	 * callback is told so.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session(SessionState.CLOSED_LOGIN_FAILED);
		if (callback != null) {
			callback.call(activeSession, activeSession.state,
					new Exception("Facebook sign-in is not available"));
		}
		return activeSession;
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public boolean isClosed() {
		return state.isClosed();
	}
}
