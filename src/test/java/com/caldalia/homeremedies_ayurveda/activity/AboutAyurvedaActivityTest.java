/*
 * Checks that the about screen shows the answer string resource inside justifying markup, and that
 * the text carries a doubled br break after "yoga.".
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertTrue;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;

import org.junit.Test;

public class AboutAyurvedaActivityTest extends AppTestCase {

	@Test
	public void theAboutTextIsShownJustified() {
		AboutAyurvedaActivity about = start(AboutAyurvedaActivity.class, null);
		// The shown text is compared as a string, so each check is a substring match on the
		// markup.
		String shown = ItemsDetailsActivityTest.shownText(about, R.id.txt_answer);
		assertTrue(shown.contains("text-align:justify"));
		assertTrue(shown.contains(about.getString(R.string.txt_answer)));
		assertTrue(shown.contains("yoga.<br><br>Its remedies"));
	}
}
