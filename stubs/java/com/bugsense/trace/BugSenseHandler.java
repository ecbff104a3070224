/*
 * Stand-in for the BugSense crash reporting SDK (not served by any package registry).
 * It only accepts the call the app makes; no crash reports are sent.
 */
package com.bugsense.trace;

import android.content.Context;

public class BugSenseHandler {

	public static void initAndStartSession(Context context, String apiKey) {
	}
}
