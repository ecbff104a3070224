/*
 * Checks that Utils.getHealthDetails stores a server fruit array, giving 3 rows. Given an array
 * where one row lacks FruitLike, it must throw JSONException and leave both
 * BaseConstant.mAllFruitList and the database table at 3 rows.
 */
package com.caldalia.homeremedies_ayurveda.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.caldalia.homeremedies_ayurveda.AppTestCase;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilsTest extends AppTestCase {

	@Test
	public void aMissingKeyFailsTheParseAndLeavesTheStoredListAlone() throws Exception {
		JSONArray fruits = serverData("fruits/get.json");
		Utils.getHealthDetails(RuntimeEnvironment.getApplication(), "Fruits", fruits);
		assertEquals(3, DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getFruitList().size());

		// Only the third row loses its key, so a store that kept just the first two rows would
		// leave 2, not 3.
		fruits.getJSONObject(2).remove("FruitLike");
		try {
			Utils.getHealthDetails(RuntimeEnvironment.getApplication(), "Fruits", fruits);
			fail("a fruit without FruitLike was stored");
		} catch (JSONException expected) {
		}
		assertEquals(3, BaseConstant.mAllFruitList.size());
		assertEquals(3, DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getFruitList().size());
	}
}
