package com.caldalia.homeremedies_ayurveda.twitter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

public class TwitterSession {

	private static final String SHARED = "Twitter_Preferences";
	private final SharedPreferences sharedPref;
	private final SharedPreferences.Editor editor;

	private static final String TWEET_AUTH_KEY = "tweet_auth_key";
	private static final String TWEET_AUTH_SECRET_KEY = "tweet_auth_secret";
	private static final String TWEET_USER_NAME = "username";
	String TWEET_SCREEN_NAME = "TWEET_SCREEN_NAME";
	String TWEET_USER_ID = "TWEET_USER_ID";

	/**
	 * The single editor is kept for every write, and each write method commits it itself, so no
	 * edit is left pending here.
	 */
	@SuppressLint("CommitPrefEdits")
	public TwitterSession(Context context) {
		sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
		editor = sharedPref.edit();
	}

	/**
	 * This method is used to set new access token
	 * 
	 * @param accessToken
	 *            :- contains token and token secret
	 */
	public void storeAccessToken(AccessToken accessToken) {
		editor.putString(TWEET_AUTH_KEY, accessToken.getToken());
		editor.putString(TWEET_AUTH_SECRET_KEY, accessToken.getTokenSecret());
		// commit() writes synchronously, so both parts of the token are saved together before the
		// method returns.
		editor.commit();
	}

	/**
	 * This method is used to reset token and secret token
	 * 
	 */
	public void resetAccessToken() {
		// Putting null removes the key, so getAccessToken() returns null afterwards.
		editor.putString(TWEET_AUTH_KEY, null);
		editor.putString(TWEET_AUTH_SECRET_KEY, null);
		editor.putString(TWEET_USER_NAME, null);
		editor.commit();
	}

	/**
	 * 
	 * @return username
	 */
	public String getUsername() {
		// Returns "" when no username is stored.
		return sharedPref.getString(TWEET_USER_NAME, "");
	}

	/**
	 * 
	 * @return screen name
	 */
	public String getScreenname() {
		return sharedPref.getString(TWEET_SCREEN_NAME, "");
	}

	/**
	 * 
	 * @return user id
	 */
	public String getUserid() {
		return sharedPref.getString(TWEET_USER_ID, "");
	}

	/**
	 * This method is used to get access token from session
	 * 
	 * @return : AccessToken containg Token and Token Secret
	 */
	public AccessToken getAccessToken() {
		String token = sharedPref.getString(TWEET_AUTH_KEY, null);
		String tokenSecret = sharedPref.getString(TWEET_AUTH_SECRET_KEY, null);
		// Null unless both parts were stored; a token without its secret counts as no session.
		if (token != null && tokenSecret != null) {

			return new AccessToken(token, tokenSecret);
		} else
			return null;
	}

}
