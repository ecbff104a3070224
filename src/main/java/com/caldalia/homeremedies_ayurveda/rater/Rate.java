/*
 * Keeps a launch counter in its own private preferences file, apart from PrefHelper's defaults. It
 * also builds the app's Play Store link from the package name, with or without the scheme.
 */
package com.caldalia.homeremedies_ayurveda.rater;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldalia.homeremedies_ayurveda.BaseApplication;

/**
 * Counts the app's launches and gives the links to its store page.
 */
public class Rate {

	private static final String PREFS_NAME = "rate";
	/**
	 * Public so other code can read the count from the same "rate" file.
	 */
	public static final String KEY_LAUNCH_COUNT = "launch_count";

	public static void incrementNumberOfAppLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Reads the count, adds one and commits synchronously; the first call stores 1.
		prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).commit();
	}

	public static String getPlayStoreURL() {
		return "https://play.google.com/store/apps/details?id=" + BaseApplication.getAppContext().getPackageName();
	}

	public static String getPlayStoreShortURL() {
		return "play.google.com/store/apps/details?id=" + BaseApplication.getAppContext().getPackageName();
	}
}
