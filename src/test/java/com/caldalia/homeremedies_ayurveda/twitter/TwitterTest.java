/*
 * Covers two static Twitter helpers. getScreenUserName returns screen_name from JSON text, and an
 * empty string when the key is missing or the text is not JSON. makeTwitterRequest returns a
 * request's whole body with a newline after each line read.
 */
package com.caldalia.homeremedies_ayurveda.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldalia.homeremedies_ayurveda.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TwitterTest extends AppTestCase {

	@Test
	public void screenUserNameIsReadWhenPresentAndEmptyOtherwise() {
		assertEquals("ayurveda", Twitter.getScreenUserName("{\"id\":7,\"screen_name\":\"ayurveda\"}"));
		assertEquals("", Twitter.getScreenUserName("{\"id\":7}"));
		assertEquals("", Twitter.getScreenUserName("not json"));
	}

	@Test
	public void aSignedRequestReadsTheWholeBodyLineByLine() throws Exception {
		String body = Twitter.makeTwitterRequest(RuntimeEnvironment.getApplication(),
				"http://api.example:8080/ayurveda_app/quick_remedies_tips/get.json");
		assertTrue(body.startsWith("{\"response\":{\"data\":[{\"id\":1,\"QuickRemediesTipsID\":\"701\""));
		// The trailing newline comes from the line-by-line reading.
		assertTrue(body.endsWith("]}}\n"));
	}
}
