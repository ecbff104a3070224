package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.caldalia.homeremedies_ayurveda.R;

/**
 * Launcher: shows the splash for a moment, then hands over to the home screen, which counts the
 * launch because isFromSplash is set.
 */
public class SplashActivity extends Activity {

	public static boolean isFromSplash = false;
	private static final int SPLASH_TIME_MS = 1500;

	private final Handler mHandler = new Handler();
	private final Runnable mStartHome = new Runnable() {
		@Override
		public void run() {
			startActivity(new Intent(SplashActivity.this, HomeScreenActivity.class));
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_splash);
		isFromSplash = true;
		mHandler.postDelayed(mStartHome, SPLASH_TIME_MS);
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mStartHome);
		super.onDestroy();
	}
}
