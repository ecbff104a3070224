/*
 * Clicks through the home screen and checks the intent each click starts. Every category row and
 * its icon open their screen with the title extra. Settings opens the settings screen and finishes
 * home. The share dialog's email and SMS rows build the message with the store link. The two
 * social rows without a link close the share dialog and show their own not-connected alert.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.rater.Rate;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenActivityTest extends AppTestCase {

	@Test
	public void eachRowAndItsIconOpenTheirScreenWithTheirTitle() {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		// The columns are the row id, the icon id, the expected screen and the expected title
		// extra. A null extra means the about screen gets none.
		Object[][] rows = {
				{ R.id.rl_disease, R.id.iv_disease, DataListViewActivity.class, "Disease" },
				{ R.id.rl_fruits, R.id.iv_fruits, DataListViewActivity.class, "Fruits" },
				{ R.id.rl_vegetables, R.id.iv_vegetables, DataListViewActivity.class, "Vegetables" },
				{ R.id.rl_plants, R.id.iv_plants, DataListViewActivity.class, "Plants" },
				{ R.id.rl_yoga, R.id.iv_yoga, DataListViewActivity.class, "Yoga" },
				{ R.id.rl_health_tips, R.id.iv_health_icon, HealthTipsActivity.class, "Health Tips" },
				{ R.id.rl_about, R.id.iv_about, AboutAyurvedaActivity.class, null } };
		for (Object[] row : rows) {
			// i = 0 clicks the row and i = 1 clicks its icon. Each click's intent is taken at
			// once, so every click must start its own screen.
			for (int i = 0; i < 2; i++) {
				home.findViewById((Integer) row[i]).performClick();
				Intent intent = shadowOf(home).getNextStartedActivity();
				assertEquals(((Class<?>) row[2]).getName(), intent.getComponent().getClassName());
				assertEquals(row[3], intent.getStringExtra(HomeScreenActivity.extraActivityName));
			}
		}
		home.findViewById(R.id.btn_settings).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Opening settings also finishes the home screen.
		assertTrue(home.isFinishing());
	}

	@Test
	public void emailAndSmsRowsCarryTheMessageAndStoreLink() {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		String message = home.getString(R.string.txt_sms_message);

		home.findViewById(R.id.btn_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_email).performClick();
		Intent mail = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The email body is the message, a blank line, then the full store URL. The subject comes
		// from its own string.
		assertEquals(message + "\n\n" + Rate.getPlayStoreURL(), mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(home.getString(R.string.check_feedback_text), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		home.findViewById(R.id.btn_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_sms).performClick();
		Intent sms = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		// The SMS body puts the short store URL straight after the message, with no separator.
		assertEquals(message + Rate.getPlayStoreShortURL(), sms.getStringExtra("sms_body"));
		// The store URL ends with the app's package id.
		assertTrue(Rate.getPlayStoreURL().endsWith("?id=com.caldalia.homeremedies_ayurveda"));
	}

	@Test
	public void facebookAndTwitterWithoutALinkShowTheNotConnectedAlerts() {
		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		String[] rows = { "facebook", "twitter" };
		int[] ids = { R.id.rl_facebook, R.id.rl_twitter };
		int[] messages = { R.string.facebook_link_not_connected_text, R.string.twitter_link_not_connected_text };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(R.id.btn_share).performClick();
			Dialog share = ShadowDialog.getLatestDialog();
			share.findViewById(ids[i]).performClick();
			// The share dialog must be closed by the time the alert appears, and the alert's
			// message is that service's own string.
			assertEquals(rows[i], false, share.isShowing());
			assertEquals(home.getString(messages[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		}
	}
}
