package com.caldalia.homeremedies_ayurveda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.activity.HomeScreenActivity;
import com.caldalia.homeremedies_ayurveda.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would, with Robolectric as the host: the launcher from the manifest,
 * then the screen it hands over to, and prints what the home screen shows. Not part of the test
 * suite; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
		StringBuilder screen = new StringBuilder(home.getClass().getSimpleName() + " shows:");
		print(home.findViewById(android.R.id.content), screen);
		System.out.println(screen);
	}

	private static void print(View view, StringBuilder screen) {
		if (view instanceof TextView) {
			screen.append("\n  ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
