/*
 * Drives the category list screen against the content server. Helpers open a category by its title
 * and wait for its three rows, read and tap rows through the adapter, and cut connectivity so that
 * the screen must use the database. Other test classes reuse these helpers. The tests cover an
 * online fetch and what it stores, offline screens with an empty and with a filled database, the
 * pull-to-refresh threshold, a refresh of one category that leaves another's in-memory list alone,
 * and a request that is answered after its screen has been destroyed.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.pulltoreferesh.PullToRefreshListView;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class DataListViewActivityTest extends AppTestCase {

	/**
	 * The title extra picks the category. The wait ends only at exactly three data rows, or
	 * waitFor fails after about 15 seconds.
	 */
	static DataListViewActivity openList(String title) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataListViewActivity.class)
				.putExtra(HomeScreenActivity.extraActivityName, title);
		DataListViewActivity list = start(DataListViewActivity.class, intent);
		waitFor(() -> rows(list) == 3);
		return list;
	}

	static PullToRefreshListView listView(DataListViewActivity activity) {
		return (PullToRefreshListView) activity.findViewById(R.id.detaillist);
	}

	static int rows(DataListViewActivity activity) {
		ListAdapter adapter = listView(activity).getAdapter();
		// Returns -1 while no adapter is set, so a wait for a count keeps looping. The adapter's
		// count includes the header views, so one header and three items give 4 - 1 = 3.
		return adapter == null ? -1 : adapter.getCount() - listView(activity).getHeaderViewsCount();
	}

	static String rowTitle(DataListViewActivity activity, int i) {
		PullToRefreshListView list = listView(activity);
		// Adds the header count so that i = 0 means the first data row and not the refresh header.
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(R.id.tv_dataname)).getText().toString();
	}

	/** Taps row i as the user would and returns the screen it starts. */
	static Intent tapRow(DataListViewActivity activity, int i) {
		PullToRefreshListView list = listView(activity);
		// The row view is built detached from the list, so only a click listener set on the row
		// itself can react here. An item-click listener on the list would not fire.
		list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list).performClick();
		// Returns null when the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, any check that reads the active network info sees no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void onlineACategoryFillsFromTheServerAndItsRowsOpenTheItem() throws Exception {
		DataListViewActivity list = openList("Fruits");
		assertEquals("Fruits", ((TextView) list.findViewById(R.id.tv_txtDisease)).getText().toString());
		assertEquals("Banana", rowTitle(list, 0));
		assertEquals(3, DataBaseHelper.getInstance(list).getFruitList().size());

		Intent item = tapRow(list, 0);
		assertEquals(ItemsDetailsActivity.class.getName(), item.getComponent().getClassName());
		assertEquals("Fruits", item.getStringExtra("DataListActivity"));
		// The first row shown is id 102, but its like count is read from element 1 of the server
		// data, so the list order differs from the server's order.
		assertEquals("102", item.getStringExtra(ItemsDetailsActivity.ID));
		assertEquals("केला", item.getStringExtra(ItemsDetailsActivity.TITLE_HINDI));
		assertEquals(Integer.parseInt(serverData("fruits/get.json").getJSONObject(1).getString("FruitLike")),
				item.getExtras().getInt(ItemsDetailsActivity.TOTAL_LIKE));
	}

	@Test
	public void offlineWithAnEmptyDatabaseShowsTheNoConnectionToast() {
		goOffline();
		DataListViewActivity list = start(DataListViewActivity.class,
				new Intent().putExtra(HomeScreenActivity.extraActivityName, "Vegetables"));
		// Zero and not -1: the adapter is set even though the database is empty.
		assertEquals(0, rows(list));
		assertEquals(list.getString(R.string.error_no_internet_connection), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineAfterAFetchShowsTheStoredRows() throws Exception {
		openList("Yoga");
		// Only the in-memory list is cleared, so the rows shown next must come from what the first
		// fetch stored in the database.
		BaseConstant.mAllYogaList.clear();
		goOffline();
		DataListViewActivity list = start(DataListViewActivity.class,
				new Intent().putExtra(HomeScreenActivity.extraActivityName, "Yoga"));
		assertEquals(3, rows(list));
		assertEquals("Bhujangasana", rowTitle(list, 0));
	}

	/**
	 * Down at y = 10, a move by distance, then up at the same point. The x value stays 50 for all
	 * three events.
	 */
	private static void pull(PullToRefreshListView list, float distance) {
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 10 + distance, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
	}

	@Test
	public void pullingPastTheThresholdRefreshesTheListAndAShortPullDoesNot() throws Exception {
		DataListViewActivity list = openList("Disease");
		// Both the table and the in-memory list are emptied, so only a real refresh can bring rows
		// back.
		DataBaseHelper.getInstance(list).removeDiseaseTable();
		BaseConstant.mAllDiseaseList.clear();

		// A 20-pixel pull is under the threshold. The sleep and a single idle give any request it
		// might have started time to land, so the zero counts show that none went out.
		pull(listView(list), 20);
		Thread.sleep(500);
		waitFor(() -> true);
		assertEquals(0, rows(list));
		assertEquals(0, DataBaseHelper.getInstance(list).getDiseaseList().size());

		// A 200-pixel pull is past the threshold, so the threshold lies between 20 and 200.
		pull(listView(list), 200);
		waitFor(() -> rows(list) == 3);
		assertEquals(3, DataBaseHelper.getInstance(list).getDiseaseList().size());
		// The stored image of the first disease must equal the server's first entry, so the
		// refresh writes fields through to the database.
		assertEquals(serverData("diseases/get.json").getJSONObject(0).getString("DiseaseImage"),
				DataBaseHelper.getInstance(list).getDiseaseList().get(0).getImage());
	}

	@Test
	public void whileARefreshLoadsTheListViewKnowsItsRowsAndOtherCategoriesKeepTheirs() throws Exception {
		// Yoga is loaded first so that its in-memory list is full. The final check shows that
		// refreshing Fruits left it at three.
		openList("Yoga");
		DataListViewActivity fruits = openList("Fruits");
		PullToRefreshListView view = listView(fruits);
		pull(view, 200);
		// Before the server answers, the list view holds as many rows as its adapter.
		assertEquals(view.getAdapter().getCount(), view.getCount());
		waitFor(() -> rows(fruits) == 3);
		assertEquals(3, BaseConstant.mAllYogaList.size());
	}

	@Test
	public void closingTheListWhileItLoadsClosesItsDialogAndTheLateAnswerIsStillStored() throws Exception {
		// The paused executor holds back AsyncTask background work until runAll, so the loading
		// dialog stays open through setup.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		ActivityController<DataListViewActivity> controller = Robolectric.buildActivity(DataListViewActivity.class,
				new Intent().putExtra(HomeScreenActivity.extraActivityName, "Plants")).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Destroying the activity must dismiss its dialog; the next line checks this.
		controller.pause().stop().destroy();
		assertFalse(loading.isShowing());
		// Only now does the request go out, so its answer comes after the screen is gone.
		background.runAll();
		// The destroyed activity is still used as the context for the database helper. The data
		// arrives even though no screen is left to show it.
		waitFor(() -> DataBaseHelper.getInstance(controller.get()).getPlantList().size() == 3);
	}
}
