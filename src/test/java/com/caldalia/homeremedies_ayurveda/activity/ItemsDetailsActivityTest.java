/*
 * Drives the item detail screen under Robolectric from rows opened through
 * DataListViewActivityTest's list helpers. It checks the shown title, the HTML description and the
 * like count, the like toggle against the server data and the local database, the image viewer's
 * pinch zoom, and the email and Twitter shares. The static helpers shownText, label and
 * cachedImage read a WebView's last loaded HTML, a TextView's text and the image loader's disk
 * cache file, and SettingActivityTest reuses the first two. Like state lives in
 * BaseConstant.mManageIds and in a PrefHelper preference, so the first test must stop the screen
 * before it clears the statics.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.twitter.TwitterSession;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.TouchImageView;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import twitter4j.auth.AccessToken;

public class ItemsDetailsActivityTest extends AppTestCase {

	/**
	 * Reads, through the WebView's Robolectric shadow, the HTML it was last given with
	 * loadDataWithBaseURL; the id must name a WebView or the cast throws.
	 */
	static String shownText(android.app.Activity screen, int id) {
		return shadowOf((android.webkit.WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * The id must name a TextView, or the cast throws.
	 */
	static String label(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * row indexes the server's JSON array, which need not match the list screen's order: the
	 * Banana test taps list row 0 but reads server row 1. The counter is held as a JSON string,
	 * hence getString and then parseInt.
	 */
	static int serverLikes(String path, int row, String column) throws Exception {
		return Integer.parseInt(serverData(path).getJSONObject(row).getString(column));
	}

	@Test
	public void aFruitShowsItsParagraphsAndTheLikeControlTogglesOnTheServer() throws Exception {
		Intent banana = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Fruits"), 0);
		// The count is read before the screen opens, so that later checks can compare against
		// before + 1 and before.
		int before = serverLikes("fruits/get.json", 1, "FruitLike");
		// A controller is kept, rather than using start, so the test can drive pause, stop and
		// destroy itself.
		ActivityController<ItemsDetailsActivity> controller = Robolectric.buildActivity(ItemsDetailsActivity.class, banana)
				.setup();
		ItemsDetailsActivity item = controller.get();
		assertEquals("Banana", label(item, R.id.tv_topic));
		assertTrue(shownText(item, R.id.tv_txtDescription).contains(
				"Banana gives quick energy.<br><br>Its potassium supports the heart and muscles.<br><br>A ripe"));
		assertEquals(String.valueOf(before), label(item, R.id.tv_totalLikes));
		// tag_unlike marks an item not yet liked, so the first click likes it; the reopened screen
		// later carries tag_like.
		assertEquals(item.getString(R.string.tag_unlike), item.findViewById(R.id.iv_imgDisLike).getTag());

		// One click raises the count on the server, on screen and in the database's fruit table;
		// the label changes only after the answer, hence the wait.
		item.findViewById(R.id.rel_favourite).performClick();
		waitFor(() -> label(item, R.id.tv_totalLikes).equals(String.valueOf(before + 1)));
		assertEquals(before + 1, serverLikes("fruits/get.json", 1, "FruitLike"));
		assertEquals(String.valueOf(before + 1), DataBaseHelper.getInstance(item).getFruitList().get(0).getLike());

		// The liked id outlives the app's statics: it is stored when the screen stops.
		controller.pause().stop().destroy();
		// The stored value is a list holding just the one liked id, Banana's.
		assertEquals("[102]", PrefHelper.getString(item.getString(R.string.PREF_IS_LIKE), null));
		// With the statics cleared only the preference remains, so tag_like on the reopened screen
		// shows the id was read back from it.
		BaseConstant.mManageIds.clear();
		ItemsDetailsActivity again = start(ItemsDetailsActivity.class, banana);
		assertEquals(item.getString(R.string.tag_like), again.findViewById(R.id.iv_imgDisLike).getTag());

		// A second click on a liked item dislikes it: the server, the database and the label
		// return to before, and the id leaves mManageIds.
		again.findViewById(R.id.rel_favourite).performClick();
		// The reopened screen shows the count it was opened with until the server answers.
		waitFor(() -> DataBaseHelper.getInstance(item).getFruitList().get(0).getLike().equals(String.valueOf(before)));
		assertEquals(before, serverLikes("fruits/get.json", 1, "FruitLike"));
		assertEquals(String.valueOf(before), label(again, R.id.tv_totalLikes));
		assertTrue(BaseConstant.mManageIds.isEmpty());
	}

	@Test
	public void theImageOpensTheFullImageScreenWithItsTitleAndZooms() throws Exception {
		// Plants row 2 is Tulsi, the title the viewer must show.
		Intent plant = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Plants"), 2);
		ItemsDetailsActivity item = start(ItemsDetailsActivity.class, plant);
		item.findViewById(R.id.iv_imgRemedyImage).performClick();
		// Robolectric does not run the started intent; the test starts the viewer with it by hand.
		Intent full = shadowOf(item).getNextStartedActivity();

		FullImageViewActivity viewer = start(FullImageViewActivity.class, full);
		assertEquals("Tulsi", label(viewer, R.id.tv_image_viewer));
		TouchImageView image = (TouchImageView) viewer.findViewById(R.id.myimageview);
		// The image arrives from the loader later, so the fitted matrix is read only once a
		// drawable is set.
		waitFor(() -> image.getDrawable() != null);

		// Only MSCALE_X of each 3x3 matrix is compared. Spreading from 180 to 310 px (a ratio of
		// about 1.72) must scale by more than 1.2, and pinching back must restore the fitted scale
		// within 0.001.
		float[] fitted = new float[9], zoomed = new float[9];
		image.getImageMatrix().getValues(fitted);
		pinch(image, 180, 310);
		image.getImageMatrix().getValues(zoomed);
		assertTrue(zoomed[Matrix.MSCALE_X] > fitted[Matrix.MSCALE_X] * 1.2f);
		pinch(image, 310, 180);
		image.getImageMatrix().getValues(zoomed);
		assertEquals(fitted[Matrix.MSCALE_X], zoomed[Matrix.MSCALE_X], 0.001f);
	}

	/** Two fingers on the image move from distance apart to distance to. */
	private static void pinch(View view, float from, float to) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		long time = SystemClock.uptimeMillis();
		// Both fingers sit on the horizontal line through the view's centre, one on each side, so
		// the span between them equals the step value and the focus stays at the centre.
		float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
		// One span per event. From 180 to 310 the events get 180, 180, 245, 310 and 310.
		float[][] steps = { { from }, { from }, { (from + to) / 2 }, { to }, { to } };
		// Pointer index 1 is packed into the action bits, so POINTER_DOWN and POINTER_UP refer to
		// the second finger.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
			at[0].x = cx - steps[i][0] / 2; at[0].y = cy;
			at[1].x = cx + steps[i][0] / 2; at[1].y = cy;
			// The first ACTION_DOWN carries only one pointer; every later event carries both.
			int count = i == 0 ? 1 : 2;
			// The events share one down time and are 20 ms apart. The remaining arguments give no
			// meta or button state, a precision of 1, device 0, and no edge flags, source or
			// flags.
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, actions[i], count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// A final ACTION_UP at 120 ms, after the last pointer event at 80 ms, ends the gesture so
		// that the next pinch starts afresh.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, cx, cy, 0));
	}

	/** The disk cache file of the item's image, which the shares send, once the loader has written it. */
	static File cachedImage(Intent item) throws InterruptedException {
		// The name is what HashCodeFileNameGenerator gives the intent's URL extra, looked up
		// inside BaseConstant.cacheDir. The wait is on a non-zero length rather than on existence,
		// so a file that is created but not yet written is not returned.
		File cached = new File(BaseConstant.cacheDir, new HashCodeFileNameGenerator().generate(item.getStringExtra(ItemsDetailsActivity.URL)));
		waitFor(() -> cached.length() > 0);
		return cached;
	}

	@Test
	public void emailShareAttachesACopyOfTheCachedImage() throws Exception {
		Intent yoga = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Yoga"), 0);
		ItemsDetailsActivity item = start(ItemsDetailsActivity.class, yoga);
		// The cache must be filled before sharing, because the attachment is compared byte for
		// byte with it.
		File cached = cachedImage(yoga);

		item.findViewById(R.id.btn_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_email).performClick();
		// The started intent carries the mail intent in EXTRA_INTENT.
		Intent mail = shadowOf(item).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", mail.getType());
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Title: \n\t\tBhujangasana\n\nDescription: "));
		File attached = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// The attachment is a separate renameImage_ file whose bytes equal the cache file's, so
		// the share sends a copy rather than the cache file itself.
		assertTrue(attached.getName().startsWith("renameImage_"));
		assertArrayEquals(Files.readAllBytes(cached.toPath()), Files.readAllBytes(attached.toPath()));
	}

	@Test
	public void aTwitterShareThatFailsSaysSoAndClosesItsDialog() throws Exception {
		Intent vegetable = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Vegetables"), 0);
		ItemsDetailsActivity item = start(ItemsDetailsActivity.class, vegetable);
		cachedImage(vegetable);
		// Both tokens go into the preferences before any share.
		PrefHelper.setString(item.getString(R.string.pref_twitter_accesstoken), "token");
		PrefHelper.setString(item.getString(R.string.pref_twitter_tokensecrate), "secret");

		// First without a session token, then with one; Twitter is out of reach here.
		for (int i = 0; i < 2; i++) {
			// The reset makes the wait match this round's toast rather than the previous one.
			ShadowToast.reset();
			item.findViewById(R.id.btn_share).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.rl_twitter).performClick();
			// The latest dialog after picking Twitter is the progress dialog, which must be
			// dismissed once the failure toast shows.
			Dialog progress = ShadowDialog.getLatestDialog();
			waitFor(() -> "Shared Fail.".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(progress.isShowing());
			// After the first round a session access token is stored, so the second round covers
			// the path that has one.
			new TwitterSession(item).storeAccessToken(new AccessToken("token", "secret"));
		}
	}
}
