/*
 * Checks the launch path. SplashActivity, once the main looper is idled for 2 seconds, starts
 * HomeScreenActivity and finishes. The home screen, built from that intent, has then counted one
 * launch in the "rate" preferences.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.rater.Rate;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

	@Test
	public void launcherHandsOverToHomeAndCountsOneLaunch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The hand-over runs on the main looper, so the clock must be advanced before a started
		// intent can be read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
		assertEquals(1, home.getSharedPreferences("rate", Context.MODE_PRIVATE).getInt(Rate.KEY_LAUNCH_COUNT, 0));
	}
}
