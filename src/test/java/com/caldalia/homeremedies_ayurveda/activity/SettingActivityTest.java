/*
 * Exercises the settings screen: choosing a language or a font from its dialogs and checking the
 * effect on lists, details and the home screen, the back button, and the Facebook and Twitter
 * rows, which either fail to link or unlink. pick clicks a row and then an item by position in the
 * latest AlertDialog, so it relies on the click opening that dialog at once. The choices persist
 * through PrefHelper and BaseConstant statics, which screens started later in the same test read.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.facebook.FacebookLoginActivity;
import com.caldalia.homeremedies_ayurveda.twitter.TwitterSession;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import twitter4j.auth.AccessToken;

public class SettingActivityTest extends AppTestCase {

	/**
	 * item is a position in the dialog's list: the language row uses BaseConstant.LANG_HINDI as
	 * that position, and the font row uses plain positions.
	 */
	private static void pick(SettingActivity settings, int row, int item) {
		settings.findViewById(row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void pickingHindiShowsHindiNamesInListsAndDetails() throws Exception {
		SettingActivity settings = start(SettingActivity.class, null);
		pick(settings, R.id.rl_language, BaseConstant.LANG_HINDI);
		// The row label reads the English name, while list and detail text switch to Devanagari.
		assertEquals("Hindi", ItemsDetailsActivityTest.label(settings, R.id.tv_language));

		// Only screens opened after the choice are checked, so the language has to be picked
		// first.
		DataListViewActivity list = DataListViewActivityTest.openList("Fruits");
		assertEquals("केला", DataListViewActivityTest.rowTitle(list, 0));
		ItemsDetailsActivity item = start(ItemsDetailsActivity.class, DataListViewActivityTest.tapRow(list, 0));
		assertEquals("केला", ItemsDetailsActivityTest.label(item, R.id.tv_topic));
		assertTrue(ItemsDetailsActivityTest.shownText(item, R.id.tv_txtDescription)
				.contains("केला तुरंत ऊर्जा देता है।<br><br>"));
	}

	@Test
	public void pickingAFontGivesTheHomeLabelsItsTypefaceAndDefaultGivesNone() {
		SettingActivity settings = start(SettingActivity.class, null);
		// Position 5 is Arresto, and its name is what the preference stores.
		pick(settings, R.id.rl_typeface, 5);
		assertEquals("Arresto", PrefHelper.getString(settings.getString(R.string.PREF_CUSTOM_TYPEFACE), null));
		assertEquals("Arresto", ItemsDetailsActivityTest.label(settings, R.id.tv_typeface));

		HomeScreenActivity home = start(HomeScreenActivity.class, null);
		// Once the home screen has started, mTypeface[5] is non-null and equals the typeface of
		// both home labels.
		assertNotNull(BaseConstant.mTypeface[5]);
		assertEquals(BaseConstant.mTypeface[5], ((TextView) home.findViewById(R.id.tv_disease)).getTypeface());
		assertEquals(BaseConstant.mTypeface[5], ((TextView) home.findViewById(R.id.tv_health_tips)).getTypeface());

		// Position 0 is default: the preference becomes a single space, not null, and
		// Utils.gettypeFace gives null.
		pick(settings, R.id.rl_typeface, 0);
		assertEquals(" ", PrefHelper.getString(settings.getString(R.string.PREF_CUSTOM_TYPEFACE), null));
		assertEquals("default", ItemsDetailsActivityTest.label(settings, R.id.tv_typeface));
		assertNull(Utils.gettypeFace());
	}

	@Test
	public void backOpensANewHomeScreen() {
		SettingActivity settings = start(SettingActivity.class, null);
		// Back starts a new HomeScreenActivity and finishes the settings screen.
		settings.findViewById(R.id.btn_back).performClick();
		assertEquals(HomeScreenActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void facebookSignInIsNotAvailableHere() {
		SettingActivity settings = start(SettingActivity.class, null);
		settings.findViewById(R.id.rl_facebook).performClick();
		Intent login = shadowOf(settings).getNextStartedActivity();
		// Started with the row's intent, the login screen finishes at once with the link-failed
		// toast, because Session.openActiveSession here always gives CLOSED_LOGIN_FAILED.
		FacebookLoginActivity facebook = start(FacebookLoginActivity.class, login);
		assertTrue(facebook.isFinishing());
		assertEquals(settings.getString(R.string.facebook_link_failed_text), ShadowToast.getTextOfLatestToast());
		assertFalse(FacebookLoginActivity.isLoggedIn());
	}

	@Test
	public void linkingTwitterFailsWithAToastAndStoresNothing() throws Exception {
		SettingActivity settings = start(SettingActivity.class, null);
		// With no token stored the row offers to link. After the failed attempt it must still do
		// so, with nothing saved in either store.
		assertEquals(settings.getString(R.string.txt_link_twitter), ItemsDetailsActivityTest.label(settings, R.id.tv_twitter));
		settings.findViewById(R.id.rl_twitter).performClick();
		waitFor(() -> settings.getString(R.string.error_twitter_link).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(PrefHelper.getString(settings.getString(R.string.pref_twitter_accesstoken), null));
		assertNull(new TwitterSession(settings).getAccessToken());
		assertEquals(settings.getString(R.string.txt_link_twitter), ItemsDetailsActivityTest.label(settings, R.id.tv_twitter));
	}

	@Test
	public void aLinkedTwitterRowUnlinks() {
		// The token is stored both in TwitterSession and in the two preferences, under raw key
		// names that must equal the string resources read later.
		new TwitterSession(org.robolectric.RuntimeEnvironment.getApplication()).storeAccessToken(new AccessToken("token", "secret"));
		PrefHelper.setString("pref_twitter_accesstoken", "token");
		PrefHelper.setString("pref_twitter_tokensecrate", "secret");
		SettingActivity settings = start(SettingActivity.class, null);
		assertEquals(settings.getString(R.string.txt_unlink_twitter), ItemsDetailsActivityTest.label(settings, R.id.tv_twitter));

		// On a linked row one click clears both stores and turns the label back, with no wait
		// needed.
		settings.findViewById(R.id.rl_twitter).performClick();
		assertNull(new TwitterSession(settings).getAccessToken());
		assertNull(PrefHelper.getString(settings.getString(R.string.pref_twitter_accesstoken), null));
		assertNull(PrefHelper.getString(settings.getString(R.string.pref_twitter_tokensecrate), null));
		assertEquals(settings.getString(R.string.txt_link_twitter), ItemsDetailsActivityTest.label(settings, R.id.tv_twitter));
	}
}
