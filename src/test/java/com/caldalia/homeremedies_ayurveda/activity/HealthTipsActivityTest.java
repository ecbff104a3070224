/*
 * Checks the health tips screen. Online, the fetch fills an expandable list of three groups, each
 * with a description as its child. After the in-memory list is cleared and the network is cut, a
 * new screen shows the same tips from the database. Closing the screen while its load is held back
 * dismisses the loading dialog.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class HealthTipsActivityTest extends AppTestCase {

	/**
	 * Joins the group's text and its first child's text with ": ", giving for example "Warm water:
	 * Start the day with a glass of warm water.".
	 */
	static String tip(HealthTipsActivity tips, int group) {
		ExpandableListAdapter adapter = tips.getExpandableListAdapter();
		return ((TextView) adapter.getGroupView(group, true, null, tips.getExpandableListView())).getText() + ": "
				+ ((TextView) adapter.getChildView(group, 0, true, null, tips.getExpandableListView())).getText();
	}

	@Test
	public void tipsShowWithTheirDescriptionsOnlineAndFromTheDatabaseOffline() throws Exception {
		HealthTipsActivity online = start(HealthTipsActivity.class, null);
		// The adapter stays null until the fetched data is set.
		waitFor(() -> online.getExpandableListAdapter() != null);
		assertEquals(3, online.getExpandableListAdapter().getGroupCount());
		assertEquals("Warm water: Start the day with a glass of warm water.", tip(online, 0));
		assertEquals(online.getString(R.string.txt_health_tips),
				((TextView) online.findViewById(R.id.tv_txt_Health_Tips)).getText().toString());

		BaseConstant.mAllHeaderHealthTipsList.clear();
		DataListViewActivityTest.goOffline();
		HealthTipsActivity offline = start(HealthTipsActivity.class, null);
		// There is no wait here, so the offline path is expected to fill the adapter during start
		// itself.
		assertEquals(3, offline.getExpandableListAdapter().getGroupCount());
		assertEquals("Daily walk: Walk for thirty minutes every day.", tip(offline, 2));
	}

	@Test
	public void closingTheTipsWhileTheyLoadClosesTheirDialog() throws Exception {
		// The background work never runs, so the dialog is still open when the screen closes.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		ActivityController<HealthTipsActivity> controller = Robolectric.buildActivity(HealthTipsActivity.class).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		controller.pause().stop().destroy();
		assertFalse(loading.isShowing());
	}
}
