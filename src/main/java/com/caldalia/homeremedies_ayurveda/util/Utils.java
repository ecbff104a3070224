/*
 * Static helpers used across screens. One progress dialog at a time lives in a static field:
 * showProgressDialog first dismisses any earlier one, and stopProgressDialog dismisses it if it is
 * showing. gettypeFace and the like helpers read preferences and keep BaseConstant's shared
 * typeface and liked-id list in step with them. getHealthDetails turns a fetched JSON array into
 * model objects for the category the caller names, replaces BaseConstant's in-memory list and
 * rewrites the matching database table.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.caldalia.homeremedies_ayurveda.BaseApplication;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.HealthTipsActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.pojo.Disease;
import com.caldalia.homeremedies_ayurveda.pojo.Fruit;
import com.caldalia.homeremedies_ayurveda.pojo.HealthTips;
import com.caldalia.homeremedies_ayurveda.pojo.Plants;
import com.caldalia.homeremedies_ayurveda.pojo.Remedies;
import com.caldalia.homeremedies_ayurveda.pojo.Vegetables;
import com.caldalia.homeremedies_ayurveda.pojo.Yoga;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-wide helpers: toasts, the shared progress dialog, the chosen typeface, the liked ids, and
 * the parsing and storing of the lists fetched from the server.
 */
public class Utils {

	/**
	 * Only the most recent dialog is tracked; showProgressDialog overwrites it.
	 */
	private static ProgressDialog mProgressDialog;

	public static Toast prepareToast(String message) {
		// Built on the application context, so it can be called without a screen at hand. The
		// caller still has to call show().
		return Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
	}

	public static void showProgressDialog(Context context) {
		// Closes a dialog that is still showing before the field is overwritten, so it does not
		// stay on screen with no reference.
		stopProgressDialog();
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage("Loading...");
		// Not cancellable by back, so it stays until stopProgressDialog is called.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	public static void stopProgressDialog() {
		// Does nothing if no dialog was ever created or it is already closed. The field is not
		// cleared.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * The typeface of the font name stored under PREF_CUSTOM_TYPEFACE, or null (the system font)
	 * for "default", " " or a name that BaseConstant.typeFace does not hold.
	 */
	public static Typeface gettypeFace() {
		String name = PrefHelper.getString(BaseApplication.getAppContext().getString(R.string.PREF_CUSTOM_TYPEFACE),
				BaseConstant.DEFAULTVALUE);
		// The stored name is looked up in typeFace, and the same index in mTypeface gives its
		// typeface. For example, a name at index 2 gives mTypeface[2], while a name not in the
		// array gives -1 and so null.
		int index = Arrays.asList(BaseConstant.typeFace).indexOf(name);
		// Each call also overwrites the shared BaseConstant.myTypeface with the result.
		BaseConstant.myTypeface = index < 0 ? null : BaseConstant.mTypeface[index];
		return BaseConstant.myTypeface;
	}

	/**
	 * An empty list is first filled from what the detail screens stored, e.g. "[3, 12]".
	 */
	public static boolean isLike(String id) {
		// Loaded only while the list is empty, so later calls read memory. If every id has been
		// unliked, the next call loads the stored string again.
		if (BaseConstant.mManageIds.isEmpty()) {
			String stored = PrefHelper.getString(BaseApplication.getAppContext().getString(R.string.PREF_IS_LIKE), "[]");
			// Strips the brackets: "[3, 12]" becomes "3, 12", which the split turns into "3" and
			// "12". "[]" leaves an empty string and adds nothing.
			String ids = stored.substring(1, stored.length() - 1);
			if (ids.length() > 0) {
				BaseConstant.mManageIds.addAll(Arrays.asList(ids.split(", ")));
			}
		}
		// Ids are compared as strings, so "3" and "03" are different ids.
		return BaseConstant.mManageIds.contains(id);
	}

	public static void manageLike(String id) {
		// Toggles the id: remove succeeds for a liked id, otherwise the id is added. Only the
		// in-memory list changes; this method does not write the preference.
		if (!BaseConstant.mManageIds.remove(id)) {
			BaseConstant.mManageIds.add(id);
		}
	}

	/**
	 * Copies in 8 KB chunks, overwriting any existing destination. The nested finally blocks close
	 * the output and then the input, even when a read or write throws.
	 */
	public static void copyFile(File source, File destination) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(destination);
			try {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Parses the fetched array into the category's model list, chosen by activityName, sets the
	 * matching BaseConstant list and replaces the matching table with it.
	 */
	public static void getHealthDetails(Context context, String activityName, JSONArray array) throws JSONException {
		// Each branch parses every object before touching any shared state. A missing or mistyped
		// key throws JSONException on the spot, which leaves the old list and table as they were.
		DataBaseHelper db = DataBaseHelper.getInstance(context);
		// activityName is matched case-insensitively against the category title strings. A name
		// matching none of them changes nothing.
		if (activityName.equalsIgnoreCase(context.getString(R.string.txt_disease_title))) {
			List<Disease> list = new ArrayList<Disease>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Disease item = new Disease();
				// getInt also accepts a numeric string; every other field is read as text.
				item.setId(o.getInt(Apis.DISEASE.TAG_ID));
				item.setDiseaseId(o.getString(Apis.DISEASE.TAG_DISEASE_ID));
				item.setDiseaseName(o.getString(Apis.DISEASE.TAG_DISEASE_NAME));
				item.setDiseaseName_Hindi(o.getString(Apis.DISEASE.TAG_DISEASE_NAME_HINDI));
				item.setDiseaseDescription(o.getString(Apis.DISEASE.TAG_DISEASE_DESCRIPTION));
				item.setIcon(o.getString(Apis.DISEASE.TAG_DISEASE_ICON));
				item.setImage(o.getString(Apis.DISEASE.TAG_DISEASE_IMAGE));
				item.setCauses(o.getString(Apis.DISEASE.TAG_DISEASE_CAUSE_LIST));
				item.setCauses_Hindi(o.getString(Apis.DISEASE.TAG_DISEASE_CAUSE_LIST_HINDI));
				item.setSymptoms(o.getString(Apis.DISEASE.TAG_DISEASE_SYMPTOMS_LIST));
				item.setSymptoms_Hindi(o.getString(Apis.DISEASE.TAG_DISEASE_SYMPTOMS_LIST_HINDI));
				list.add(item);
			}
			// The in-memory list is replaced before the table is touched, so it holds the new data
			// even if the database calls throw.
			BaseConstant.mAllDiseaseList = list;
			// The table is emptied and then refilled from the new list, so rows absent from the
			// array are dropped.
			db.removeDiseaseTable();
			db.syncDiseaseDatabase(list);
		} else if (activityName.equalsIgnoreCase(context.getString(R.string.txt_fruits_title))) {
			// Fruit, vegetable, plant and yoga objects share one shape: two ids, bilingual name
			// and description, icon, image and like.
			List<Fruit> list = new ArrayList<Fruit>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Fruit item = new Fruit();
				item.setId(o.getInt(Apis.FRUIT.TAG_ID));
				// Goes through the lower-case setfruitId that Fruit declares.
				item.setfruitId(o.getString(Apis.FRUIT.TAG_FRUIT_ID));
				item.setFruitName(o.getString(Apis.FRUIT.TAG_FRUIT_NAME));
				item.setFruitName_Hindi(o.getString(Apis.FRUIT.TAG_FRUIT_NAME_HINDI));
				item.setFruitDescription(o.getString(Apis.FRUIT.TAG_FRUIT_DESCRIPTION));
				item.setFruitDescription_Hindi(o.getString(Apis.FRUIT.TAG_FRUIT_DESCRIPTION_HINDI));
				item.setIcon(o.getString(Apis.FRUIT.TAG_FRUIT_ICON));
				item.setImage(o.getString(Apis.FRUIT.TAG_FRUIT_IMAGE));
				item.setLike(o.getString(Apis.FRUIT.TAG_FRUIT_LIKE));
				list.add(item);
			}
			// Same order as the disease branch: memory first, then clear and refill the table.
			BaseConstant.mAllFruitList = list;
			db.removeFruitTable();
			db.syncFruitDatabase(list);
		} else if (activityName.equalsIgnoreCase(context.getString(R.string.txt_vegetables_title))) {
			List<Vegetables> list = new ArrayList<Vegetables>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Vegetables item = new Vegetables();
				item.setId(o.getInt(Apis.VEGETABLE.TAG_ID));
				item.setVegetableId(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_ID));
				item.setVegetableName(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_NAME));
				item.setVegetableName_Hindi(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_NAME_HINDI));
				item.setVegetableDescription(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_DESCRIPTION));
				item.setVegetableDescription_Hindi(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_DESCRIPTION_HINDI));
				item.setIcon(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_ICON));
				item.setImage(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_IMAGE));
				item.setLike(o.getString(Apis.VEGETABLE.TAG_VEGETABLE_LIKE));
				list.add(item);
			}
			// Replaces the vegetable list and table in the same order.
			BaseConstant.mAllVegetableList = list;
			db.removeVegetableTable();
			db.syncVegetableDatabase(list);
		} else if (activityName.equalsIgnoreCase(context.getString(R.string.txt_plants_title))) {
			List<Plants> list = new ArrayList<Plants>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Plants item = new Plants();
				item.setId(o.getInt(Apis.PLANT.TAG_ID));
				item.setPlantsId(o.getString(Apis.PLANT.TAG_PLANT_ID));
				item.setPlantsName(o.getString(Apis.PLANT.TAG_PLANT_NAME));
				item.setPlantsName_Hindi(o.getString(Apis.PLANT.TAG_PLANT_NAME_HINDI));
				item.setPlantsDescription(o.getString(Apis.PLANT.TAG_PLANT_DESCRIPTION));
				item.setPlantsDescription_Hindi(o.getString(Apis.PLANT.TAG_PLANT_DESCRIPTION_HINDI));
				item.setIcon(o.getString(Apis.PLANT.TAG_PLANT_ICON));
				item.setImage(o.getString(Apis.PLANT.TAG_PLANT_IMAGE));
				item.setLike(o.getString(Apis.PLANT.TAG_PLANT_LIKE));
				list.add(item);
			}
			// Replaces the plant list and table in the same order.
			BaseConstant.mAllPlantList = list;
			db.removePlantTable();
			db.syncPLantsDatabase(list);
		} else if (activityName.equalsIgnoreCase(context.getString(R.string.txt_yoga_title))) {
			List<Yoga> list = new ArrayList<Yoga>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Yoga item = new Yoga();
				item.setId(o.getInt(Apis.YOGA.TAG_ID));
				item.setYogaId(o.getString(Apis.YOGA.TAG_YOGA_ID));
				item.setYogaName(o.getString(Apis.YOGA.TAG_YOGA_NAME));
				item.setYogaName_Hindi(o.getString(Apis.YOGA.TAG_YOGA_NAME_HINDI));
				item.setYogaDescription(o.getString(Apis.YOGA.TAG_YOGA_DESCRIPTION));
				item.setYogaDescription_Hindi(o.getString(Apis.YOGA.TAG_YOGA_DESCRIPTION_HINDI));
				item.setIcon(o.getString(Apis.YOGA.TAG_YOGA_ICON));
				item.setImage(o.getString(Apis.YOGA.TAG_YOGA_IMAGE));
				item.setLike(o.getString(Apis.YOGA.TAG_YOGA_LIKE));
				list.add(item);
			}
			// Replaces the yoga list and table in the same order.
			BaseConstant.mAllYogaList = list;
			db.removeYogaTable();
			db.syncYogaDatabase(list);
		} else if (activityName.equalsIgnoreCase(context.getString(R.string.txt_remedy_title))) {
			List<Remedies> list = new ArrayList<Remedies>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Remedies item = new Remedies();
				item.setId(o.getInt(Apis.REMEDIES.TAG_ID));
				item.setRemediesId(o.getString(Apis.REMEDIES.TAG_REMEDIES_ID));
				// Each remedy also carries the id of the disease it belongs to.
				item.setRemediesDiseaseId(o.getString(Apis.REMEDIES.TAG_REMEDIES_DISEASE_ID));
				item.setRemediesTitle(o.getString(Apis.REMEDIES.TAG_REMEDIES_TITLE));
				item.setRemediesTitle_Hindi(o.getString(Apis.REMEDIES.TAG_REMEDIES_TITLE_HINDI));
				item.setRemediesDescription(o.getString(Apis.REMEDIES.TAG_REMEDIES_DESCRIPTION));
				item.setRemediesDescription_Hindi(o.getString(Apis.REMEDIES.TAG_REMEDIES_DESCRIPTION_HINDI));
				item.setImage(o.getString(Apis.REMEDIES.TAG_REMEDIES_IMAGE));
				item.setLike(o.getString(Apis.REMEDIES.TAG_REMEDIES_LIKE));
				list.add(item);
			}
			// Replaces the remedy list and table in the same order.
			BaseConstant.mAllRemedyList = list;
			db.removeRemedyTable();
			db.syncRemediesDatabase(list);
		} else if (activityName.equalsIgnoreCase(HealthTipsActivity.ACTIVITY_NAME)) {
			List<HealthTips> list = new ArrayList<HealthTips>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				HealthTips item = new HealthTips();
				item.setId(o.getInt(Apis.HEALTH_TIPS.TAG_ID));
				item.setHealthTipsID(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_ID));
				item.setHealthTipsName(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_NAME));
				item.setHealthTipsName_Hindi(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_NAME_HINDI));
				item.setHealthTipsDescription(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_DESCRIPTION));
				item.setHealthTipsDescription_Hindi(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_DESCRIPTION_HINDI));
				item.setHealthTipsIcon(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_ICON));
				item.setHealthTipsImage(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_IMAGE));
				item.setHealthTipsLike(o.getString(Apis.HEALTH_TIPS.TAG_QUICK_REMEDIES_TIPS_LIKE));
				list.add(item);
			}
			// The parsed tips replace the list BaseConstant keeps under the header name, then the
			// health tip table is cleared and refilled.
			BaseConstant.mAllHeaderHealthTipsList = list;
			db.removeHealthTipTable();
			db.syncQuickHealthTipsDatabase(list);
		}
	}
}
