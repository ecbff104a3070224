/*
 * Gives static access to the default SharedPreferences of the application context, so callers need
 * no Context of their own. Every write commits synchronously before returning.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.caldalia.homeremedies_ayurveda.BaseApplication;

/**
 * Reads and writes the app's default SharedPreferences. Keys are the PREF_* and pref_* strings.
 */
public class PrefHelper {

	private static SharedPreferences getPreferences() {
		// Looked up on each call through BaseApplication's context.
		return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
	}

	public static String getString(String key, String defaultValue) {
		return getPreferences().getString(key, defaultValue);
	}

	public static void setString(String key, String value) {
		// A null value removes the key, so a later getString returns the caller's default.
		getPreferences().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int defaultValue) {
		return getPreferences().getInt(key, defaultValue);
	}

	public static void setInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}
}
