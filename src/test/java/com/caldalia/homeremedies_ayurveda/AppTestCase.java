package com.caldalia.homeremedies_ayurveda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.caldalia.homeremedies_ayurveda.activity.SplashActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the content API replacement (README: start it first).
 * Each test starts from a fresh application; the app's statics, which outlive one test in the
 * same class loader, are put back as a new process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void freshProcess() throws Exception {
		Field helper = DataBaseHelper.class.getDeclaredField("myDbHelper");
		helper.setAccessible(true);
		helper.set(null, null);
		BaseConstant.mAllDiseaseList.clear();
		BaseConstant.mAllFruitList.clear();
		BaseConstant.mAllVegetableList.clear();
		BaseConstant.mAllPlantList.clear();
		BaseConstant.mAllYogaList.clear();
		BaseConstant.mAllRemedyList.clear();
		BaseConstant.mAllHeaderHealthTipsList.clear();
		BaseConstant.mManageIds.clear();
		SplashActivity.isFromSplash = false;
	}

	@After
	public void endProcess() {
		// A new process initialises the image loader afresh with its own cache folder.
		ImageLoader.getInstance().destroy();
	}

	/** Reads the replacement server's current data for a category. */
	protected static JSONArray serverData(String path) throws Exception {
		try (InputStream in = new URL("http://api.example:8080/ayurveda_app/" + path).openStream()) {
			String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			return new JSONObject(body).getJSONObject("response").getJSONArray("data");
		}
	}

	/** Runs the main looper until the condition holds, while Volley and the loaders work. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}
}
