/*
 * Holds the app's fixed network and data vocabulary as string constants: one server base URL,
 * endpoint URLs built from it by concatenation, top-level JSON keys, and one nested class per
 * content type listing that type's field names. Nothing here has state or behaviour; other code
 * reads these values to build requests and to pick fields out of replies.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.provider.BaseColumns;

public class Apis {

	// Base url
	public static final String BASE_URL = "http://remedies-api.example:8080/ayurveda_app/";

	// JSON keys
	public static final String JSONOBJECT = "response";
	/**
	 * JSON key lookup is case-sensitive, so these values must match the server's field names
	 * exactly.
	 */
	public static final String JSONARRAY = "data";
	public static final String JSONOBJECT_COUNTER = "counter";

	// Get, like, dislike
	public static final String FRUIT_URL = BASE_URL + "fruits/get.json";
	public static final String FRUIT_LIKE = BASE_URL + "fruits/like/";
	public static final String FRUIT_DISLIKE = BASE_URL + "fruits/dislike/";
	
	public static final String VEGETABLE_URL = BASE_URL + "vegetables/get.json";
	public static final String VEGETABLE_LIKE = BASE_URL + "vegetables/like/";
	public static final String VEGETABLE_DISLIKE = BASE_URL + "vegetables/dislike/";
	
	public static final String DISEASE_URL = BASE_URL + "diseases/get.json";
	public static final String DISEASE_LIKE = BASE_URL + "diseases/like/";
	public static final String DISEASE_DISLIKE = BASE_URL + "diseases/dislike/";
	
	public static final String REMEDY_URL = BASE_URL + "remedies/get.json";
	public static final String REMEDY_LIKE = BASE_URL + "remedies/like/";
	public static final String REMEDY_DISLIKE = BASE_URL + "remedies/dislike/";
	
	/**
	 * Unlike REMEDY_URL, this is a prefix ending in a slash, so it too needs a segment appended
	 * before use.
	 */
	public static final String REMEDY_DISEASE_ID = BASE_URL + "remedies/get/";
	
	public static final String YOGA_URL = BASE_URL + "yogas/get.json";
	public static final String YOGA_LIKE = BASE_URL + "yogas/like/";
	public static final String YOGA_DISLIKE = BASE_URL + "yogas/dislike/";
	
	public static final String PLANT_URL = BASE_URL + "plants/get.json";
	public static final String PLANT_LIKE = BASE_URL + "plants/like/";
	public static final String PLANT_DISLIKE = BASE_URL + "plants/dislike/";

	/**
	 * Health tips have only this get endpoint, with no like or dislike pair, and its path uses
	 * quick_remedies_tips while the matching key class below is named HEALTH_TIPS.
	 */
	public static final String HEALTH_TIP_URL = BASE_URL + "quick_remedies_tips/get.json";

	
	// For Fruit table
	public static final class FRUIT implements BaseColumns {

		public static final String TAG_ID="id";
		/**
		 * Each TAG value is used as a literal field name, so spelling and letter case must match
		 * the data source character for character.
		 */
		public static final String TAG_FRUIT_ID = "FruitID";
		public static final String TAG_FRUIT_NAME = "FruitName";
		public static final String TAG_FRUIT_NAME_HINDI="FruitNameHindi";
		public static final String TAG_FRUIT_DESCRIPTION = "FruitDescription";
		public static final String TAG_FRUIT_DESCRIPTION_HINDI="FruitDescriptionHIndi";
		public static final String TAG_FRUIT_IMAGE = "FruitImage";
		public static final String TAG_FRUIT_ICON = "FruitIcon";
		public static final String TAG_FRUIT_LIKE = "FruitLike";

	}

	// For Vegetables Table
	public static final class VEGETABLE implements BaseColumns {

		public static final String TAG_ID="id";
		public static final String TAG_VEGETABLE_ID = "VegetableID";
		public static final String TAG_VEGETABLE_NAME = "VegetableName";
		public static final String TAG_VEGETABLE_NAME_HINDI="VegetableNameHindi";
		public static final String TAG_VEGETABLE_DESCRIPTION = "VegetableDescription";
		public static final String TAG_VEGETABLE_DESCRIPTION_HINDI="VegetableDescriptionHindi";
		public static final String TAG_VEGETABLE_IMAGE = "VegetableImage";
		public static final String TAG_VEGETABLE_ICON = "VegetableIcon";
		public static final String TAG_VEGETABLE_LIKE = "VegetableLike";

	}

	/**
	 * For Health Tips
	 */
	public static final class HEALTH_TIPS implements BaseColumns {

		public static final String TAG_ID="id";
		public static final String TAG_QUICK_REMEDIES_TIPS_ID = "QuickRemediesTipsID";
		public static final String TAG_QUICK_REMEDIES_TIPS_NAME = "QuickRemediesTipsName";
		public static final String TAG_QUICK_REMEDIES_TIPS_NAME_HINDI="QuickRemediesTipsNameHindi";
		public static final String TAG_QUICK_REMEDIES_TIPS_DESCRIPTION = "QuickRemediesTipsDescription";
		public static final String TAG_QUICK_REMEDIES_TIPS_DESCRIPTION_HINDI="QuickRemediesTipsDescriptionHindi";
		public static final String TAG_QUICK_REMEDIES_TIPS_IMAGE = "QuickRemediesTipsImage";
		public static final String TAG_QUICK_REMEDIES_TIPS_ICON = "QuickRemediesTipsIcon";
		public static final String TAG_QUICK_REMEDIES_TIPS_LIKE = "QuickRemediesTipsLike";
	}

	// For Yoga Table
		public static final class YOGA implements BaseColumns {

			public static final String TAG_ID="id";
			public static final String TAG_YOGA_ID = "YogaID";
			public static final String TAG_YOGA_NAME = "YogaName";
			public static final String TAG_YOGA_NAME_HINDI="YogaNameHindi";
			public static final String TAG_YOGA_DESCRIPTION = "YogaDescription";
			public static final String TAG_YOGA_DESCRIPTION_HINDI="YogaDescriptionHindi";
			public static final String TAG_YOGA_IMAGE = "YogaImage";
			public static final String TAG_YOGA_ICON = "YogaIcon";
			public static final String TAG_YOGA_LIKE = "YogaLike";

		}
	
	// For Plant Table
	public static final class PLANT implements BaseColumns {

		public static final String TAG_ID="id";
		/**
		 * These values use the prefix Plants rather than Plant, so the actual keys are PlantsID,
		 * PlantsName and so on, even though the constants and class say PLANT.
		 */
		public static final String TAG_PLANT_ID = "PlantsID";
		public static final String TAG_PLANT_NAME = "PlantsName";
		public static final String TAG_PLANT_NAME_HINDI="PlantsNameHindi";
		public static final String TAG_PLANT_DESCRIPTION = "PlantsDescription";
		public static final String TAG_PLANT_DESCRIPTION_HINDI="PlantsDescriptionHindi";
		public static final String TAG_PLANT_IMAGE = "PlantsImage";
		public static final String TAG_PLANT_ICON = "PlantsIcon";
		public static final String TAG_PLANT_LIKE = "PlantsLike";

	}


	// For Disease
	public static final class DISEASE implements BaseColumns {

		/**
		 * This class differs in shape from the others: it has Hindi variants for the name and for
		 * the cause and symptom lists, but only one description key and no like key.
		 */
		public static final String TAG_ID="id";
		public static final String TAG_DISEASE_ID = "DiseaseID";
		public static final String TAG_DISEASE_NAME = "DiseaseName";
		public static final String TAG_DISEASE_NAME_HINDI="DiseaseNameHindi";
		public static final String TAG_UT = "UT";
		public static final String TAG_DISEASE_DESCRIPTION = "DiseaseDescription";
		public static final String TAG_DISEASE_IMAGE = "DiseaseImage";
		public static final String TAG_DISEASE_ICON = "DiseaseIcon";
		public static final String TAG_DISEASE_CAUSE_LIST = "DiseaseCauseList";
		public static final String TAG_DISEASE_CAUSE_LIST_HINDI="DiseaseCauseListHindi";
		public static final String TAG_DISEASE_SYMPTOMS_LIST = "DiseaseSymptomsList";
		public static final String TAG_DISEASE_SYMPTOMS_LIST_HINDI="DiseaseSymptomsListHindi";

	}


	// For remedies
	public static final class REMEDIES implements BaseColumns {

		public static final String TAG_ID="id";
		public static final String TAG_REMEDIES_ID = "RemediesID";
		public static final String TAG_REMEDIES_TITLE = "RemediesTitle";
		public static final String TAG_REMEDIES_TITLE_HINDI="RemediesTitleHindi";
		public static final String TAG_REMEDIES_DESCRIPTION = "RemediesDescription";
		public static final String TAG_REMEDIES_DESCRIPTION_HINDI="RemediesDescriptionHindi";
		public static final String TAG_REMEDIES_IMAGE = "RemediesImage";
		/**
		 * This key sits alongside REMEDY_DISEASE_ID in the endpoint list above; both use the
		 * remedies path, while the key itself is named after disease.
		 */
		public static final String TAG_REMEDIES_DISEASE_ID = "RemediesDiseaseID";
		public static final String TAG_REMEDIES_LIKE = "RemediesLike";

	}
}
