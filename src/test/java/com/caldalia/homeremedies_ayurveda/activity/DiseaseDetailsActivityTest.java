/*
 * Follows a disease from the list screen into its detail pager, and on to a single remedy and its
 * like button. Rows are read by building each adapter view and taking its title text.
 * openRemediesPage moves the pager to its third page and waits for two remedy rows. The tests
 * check page titles and contents, that only the last fetched disease's remedies stay stored, that
 * reopening offline gives the same remedies, and that a like round-trips through the label, the
 * server and the database.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class DiseaseDetailsActivityTest extends AppTestCase {

	static List<String> rowTexts(ListView list) {
		List<String> texts = new ArrayList<String>();
		// The adapter is checked on every pass, so a list without an adapter yields an empty list
		// rather than an exception.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(((TextView) row.findViewById(R.id.tv_txtRemedyTitle)).getText().toString());
		}
		return texts;
	}

	static DiseaseDetailsActivity openRemediesPage(Intent disease) throws InterruptedException {
		DiseaseDetailsActivity details = start(DiseaseDetailsActivity.class, disease);
		((ViewPager) details.findViewById(R.id.vp_pager)).setCurrentItem(2);
		// Both diseases used here have two remedies, so the wait ends once both rows are present.
		waitFor(() -> details.findViewById(R.id.lv_lstRemedies) != null
				&& rowTexts((ListView) details.findViewById(R.id.lv_lstRemedies)).size() == 2);
		return details;
	}

	@Test
	public void aDiseasePagesThroughCausesSymptomsAndItsRemedies() throws Exception {
		// Row 1 of the disease list is Common Cold. Row 0, used below, has its remedies under id
		// 501.
		Intent cold = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Disease"), 1);
		assertEquals(DiseaseDetailsActivity.class.getName(), cold.getComponent().getClassName());
		DiseaseDetailsActivity details = openRemediesPage(cold);
		assertEquals("Common Cold", ((TextView) details.findViewById(R.id.tv_txtDiseaseTitle)).getText().toString());

		ViewPager pager = (ViewPager) details.findViewById(R.id.vp_pager);
		assertEquals("Causes", pager.getAdapter().getPageTitle(0));
		assertEquals("Symptoms", pager.getAdapter().getPageTitle(1));
		assertEquals("Remedies", pager.getAdapter().getPageTitle(2));
		Set<List<String>> pages = new HashSet<List<String>>();
		// The pager's children are not in page order, so each details list found is added to a set
		// and checked by membership. The remedies page uses a different list id and is skipped
		// here.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View list = pager.getChildAt(i).findViewById(R.id.lv_lstDiseaseDetails);
			if (list != null) {
				pages.add(rowTexts((ListView) list));
			}
		}
		assertTrue(pages.toString(), pages.contains(List.of("Virus infection", "Sudden change of weather")));
		assertTrue(pages.toString(), pages.contains(List.of("Runny nose", "Sneezing", "Sore throat")));

		ListView remedies = (ListView) details.findViewById(R.id.lv_lstRemedies);
		assertEquals(List.of("Ginger tea", "Turmeric milk"), rowTexts(remedies));
		// Only the remedies of the disease fetched last are kept.
		assertEquals(0, DataBaseHelper.getInstance(details).getRemedyList("501").size());

		// Offline, the cold's remedies can only come from the database, where its fetch stored
		// them.
		DataListViewActivityTest.goOffline();
		assertEquals(List.of("Ginger tea", "Turmeric milk"),
				rowTexts((ListView) openRemediesPage(cold).findViewById(R.id.lv_lstRemedies)));
	}

	@Test
	public void aRemedyShowsItsNumberAndTogglesItsLike() throws Exception {
		Intent acidity = DataListViewActivityTest.tapRow(DataListViewActivityTest.openList("Disease"), 0);
		DiseaseDetailsActivity details = openRemediesPage(acidity);
		ListView remedies = (ListView) details.findViewById(R.id.lv_lstRemedies);
		// Taps the second remedy. Its label below reads "Remedy:2", a 1-based position.
		remedies.getAdapter().getView(1, null, remedies).performClick();
		Intent fennel = shadowOf(details).getNextStartedActivity();
		// The current server count is read first, so the test holds whatever likes earlier runs
		// left behind.
		int before = ItemsDetailsActivityTest.serverLikes("remedies/get/501.json", 1, "RemediesLike");

		RemedyDetailActivity remedy = start(RemedyDetailActivity.class, fennel);
		assertEquals("Remedy:2", ItemsDetailsActivityTest.label(remedy, R.id.tv_topic));
		assertTrue(ItemsDetailsActivityTest.shownText(remedy, R.id.tv_txtDescription)
				.contains("Chew a spoon of fennel seeds after meals."));
		assertEquals(String.valueOf(before), ItemsDetailsActivityTest.label(remedy, R.id.tv_totalLikes));

		// The first tap adds one like. The label, the server and the stored remedy row must all
		// show before + 1.
		remedy.findViewById(R.id.rel_favourite).performClick();
		waitFor(() -> ItemsDetailsActivityTest.label(remedy, R.id.tv_totalLikes).equals(String.valueOf(before + 1)));
		assertEquals(before + 1, ItemsDetailsActivityTest.serverLikes("remedies/get/501.json", 1, "RemediesLike"));
		assertEquals(String.valueOf(before + 1), DataBaseHelper.getInstance(remedy).getRemedyList("501").get(1).getLike());

		// The second tap takes the like back, and the server returns to the starting count.
		remedy.findViewById(R.id.rel_favourite).performClick();
		waitFor(() -> ItemsDetailsActivityTest.label(remedy, R.id.tv_totalLikes).equals(String.valueOf(before)));
		assertEquals(before, ItemsDetailsActivityTest.serverLikes("remedies/get/501.json", 1, "RemediesLike"));
	}
}
