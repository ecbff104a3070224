/*
 * Holds the app's shared static values: key strings, service endpoints, font asset paths, language
 * and typeface tables, and lists that any code can read and change. All initializers run once,
 * when the class is first loaded. At that moment mTypeface copies its entries out of
 * BaseApplication.mTypefaceMap, so that map must already be filled before anything touches
 * BaseConstant. Entries added to the map later never reach the array. The typeFace names and
 * mTypeface are parallel arrays: one index picks both a display name and its Typeface.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.graphics.Typeface;
import android.os.Environment;

import com.caldalia.homeremedies_ayurveda.BaseApplication;
import com.caldalia.homeremedies_ayurveda.pojo.Disease;
import com.caldalia.homeremedies_ayurveda.pojo.Fruit;
import com.caldalia.homeremedies_ayurveda.pojo.HealthTips;
import com.caldalia.homeremedies_ayurveda.pojo.Plants;
import com.caldalia.homeremedies_ayurveda.pojo.Remedies;
import com.caldalia.homeremedies_ayurveda.pojo.Vegetables;
import com.caldalia.homeremedies_ayurveda.pojo.Yoga;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseConstant {

    //constants for facebook starts here

    public static final String KEY_FIRST_NAME = "first_name";

    /**
     * The KEY_ strings from KEY_FIRST_NAME down to KEY_FACEBOOK_ACCESS_TOKEN are plain lookup
     * names, and their values are what gets matched. Changing a value breaks matching against
     * anything already keyed by the old string, even if the constant's name stays the same.
     */
    public static final String KEY_LAST_NAME = "last_name";

    public static final String KEY_BIRTH_DATE = "birth_date";

    public static final String KEY_GENDER = "gender";

    public static final String KEY_EMAIL = "email";

    public static final String KEY_FACEBOOK_ID = "facebook_id";

    public static final String KEY_FACEBOOK_PROFILE_URL = "facebook_profile_url";

    public static final String KEY_FACEBOOK_PROFILE_IMAGE_URL = "facebook_profile_image_url";

    public static final String KEY_FACEBOOK_ACCESS_TOKEN = "facebook_access_token";

    public static final String KEY_TWITPIC_API_KEY = "YOUR_TWITPIC_API_KEY";

    //constants for twitter starts here
    public static final String KEY_TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";

    public static final String KEY_TWITTER_SECRET_KEY = "YOUR_TWITTER_SECRET_KEY";

    /**
     * Both endpoints are fixed to version 1.1 of the Twitter REST API, one for posting a status
     * update and one for verifying the account's credentials.
     */
    public static final String TWITTER_STATUSPOST_URL = "https://api.twitter.com/1.1/statuses/update.json";

    public static final String TWITTER_USERINFO_URL = "https://api.twitter.com/1.1/account/verify_credentials.json";

    //constants for bugSense

    public static final String BUG_SENSE_API_KEY = "YOUR_BUGSENSE_API_KEY";

    public static final String TAG = "TAG";

    //CacheDirectory

    public static File cacheDir = null;

    /**
     * Built once at class load from the external storage root plus "/HomeRemedies". Creating a
     * File object only forms the path; it does not create the directory on disk. Any later change
     * to the storage root is not reflected here. cacheDir above starts null, and nothing in this
     * class sets it, so readers must handle null.
     */
    public static File dataDir = new File(Environment.getExternalStorageDirectory() + "/HomeRemedies");

    /**
     * These font paths match the literal keys used when mTypeface is built below. However,
     * mTypeface spells those strings out itself rather than using these constants. Editing a
     * constant here therefore does not change which Typeface the array fetches.
     */
    public static final String FONT_ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";

    public static final String FONT_ROBOTO_BOLD = "fonts/Roboto-Bold.ttf";

    public static final String FONT_ROBOTO_ITALIC = "fonts/Roboto-Italic.ttf";

    public static final String FONT_ROBOTO_BOLD_ITALIC = "fonts/Roboto-BoldItalic.ttf";


    /**
     * Unlike the constants around them, DEFAULTVALUE and PREF_DEFAULT are not final, so any code
     * can reassign them at runtime and every later reader sees the new value.
     */
    public static String DEFAULTVALUE = "deafult";

    public static String PREF_DEFAULT = "like";

    public static final String FONT_ALGER = "fonts/alger.ttf";

    public static final String FONT_ALIEN = "fonts/alien.ttf";

    public static final String FONT_ARLRDBD = "fonts/arlrdbd.ttf";

    public static final String FONT_ARNORG = "fonts/arnorg.ttf";

    public static final String FONT_ARRESTO = "fonts/Arresto.ttf";

    public static final String FONT_ARTBRUSH = "fonts/artbrush.ttf";

    public static final String FONT_BADABB = "fonts/badabb.ttf";

    public static final String FONT_BALTIMORE = "fonts/BaltimoreTypewriterBold.ttf";

    public static final String FONT_BERNADO = "fonts/BernardoBeveled.ttf";

    public static final String FONT_BIONDI = "fonts/biondi.ttf";

    public static final String FONT_BLUELMIN = "fonts/BluelminBenedict.ttf";

    public static final String FONT_BRASSI = "fonts/BRASSI.ttf";

    public static final String FONT_CASTORD = "fonts/CASTORD.ttf";

    public static final String FONT_CHARBOLD = "fonts/Charbold.ttf";

    public static final String FONT_CHARNARR = "fonts/Charnarr.ttf";

    public static final String FONT_CHARRING = "fonts/CHARRING.ttf";

    public static final String FONT_CHARRUFF = "fonts/Charruff.ttf";

    public static final String FONT_CHARWID = "fonts/Charwid.ttf";

    public static final String FONT_CLOCKOPIA = "fonts/clockopia.ttf";

    public static final String FONT_CNN = "fonts/CNN.ttf";

    public static final String FONT_COLWELL = "fonts/COLWELL.ttf";

    public static final String FONT_CONSOLAB = "fonts/consolab.ttf";

    public static final String FONT_CORLEONEDUE = "fonts/CorleoneDue.ttf";

    public static final String FONT_DESYREL = "fonts/DESYREL.ttf";

    public static final String FONT_DIGISTRIP = "fonts/digistrip.ttf";

    public static final String FONT_DUTCHEB = "fonts/dutcheb.ttf";

    public static final String FONT_EQUINE = "fonts/EQUINE.ttf";

    public static final String FONT_ERINW = "fonts/ERINW.ttf";

    public static final String FONT_EXOLETIVE = "fonts/ExpletiveDeleted.ttf";

    public static final String FONT_FINCOLD = "fonts/FINALOLD.ttf";

    public static final String FONT_GUN4C = "fonts/gun4fc.ttf";

    public static final String FONT_HOGWART = "fonts/HogwartsWizard.ttf";

    public static final String FONT_HUXTABLE = "fonts/huxtable.ttf";

    public static final String FONT_J811 = "fonts/J811.ttf";

    public static final String FONT_KOMIKAGL = "fonts/KOMIKAGL.ttf";

    public static final String FONT_MATRIX = "fonts/MATRIX.ttf";

    public static final String FONT_NASALIZATION = "fonts/nasalization.ttf";

    public static final String FONT_SEGOEPRB = "fonts/segoeprb.ttf";

    public static final String FONT_SWEDIE = "fonts/SwedieCruel.ttf";

    public static final String FONT_VIJAYA = "fonts/vijaya.ttf";

    /**
     * LANG_ENG and LANG_HINDI double as indexes into language, so 0 gives "English" and 1 gives
     * "Hindi". LANG_UNDEFINED is -1, which lies outside the array and would throw
     * ArrayIndexOutOfBoundsException, so check for it before indexing.
     */
    public static final int LANG_ENG = 0, LANG_HINDI = 1,LANG_UNDEFINED=-1;

    /**
     * The next array, typeFace, holds 45 display names whose positions match mTypeface. Index 0,
     * "default", pairs with the null entry, meaning no custom font. Index 1, "alger", pairs with
     * fonts/alger.ttf, and so on through index 44, "vijaya". Adding, removing or reordering a name
     * without the same change in mTypeface shifts every later pairing.
     */
    public static String[] language = {"English", "Hindi"};

    public static String[] typeFace = {"default", "alger", "alien", "arlrdbd", "arnorg", "Arresto", "artbrush", "badabb", "BaltimoreTypewriterBold", "BernardoBeveled", "biondi", "BluelminBenedict",
            "BRASSI", "CASTORD", "Charbold", "Charnarr", "CHARRING", "Charruff", "Charwid", "clockopia", "CNN", "COLWELL.", "consolab", "CorleoneDue", "DESYREL.", "digistrip", "dutcheb", "EQUINE",
            "ERINW", "ExpletiveDeleted", "FINALOLD", "gun4fc", "HogwartsWizard", "huxtable", "J811", "KOMIKAGL", "MATRIX", "nasalization","Roboto-Bold","Roboto-BoldItalic",
            "Roboto-Italic","Roboto-Regular","segoeprb", "SwedieCruel", "vijaya"};




    /**
     * These lists start empty and are shared through static fields. They are plain ArrayLists with
     * no locking, and none of them is final. Writes from more than one thread need outside
     * synchronization, and reassigning a field leaves older references pointing at the previous
     * list.
     */
    public static List<HealthTips> mAllHeaderHealthTipsList = new ArrayList<HealthTips>();

    public static List<Disease> mAllDiseaseList = new ArrayList<Disease>();

    public static List<Remedies> mAllRemedyList = new ArrayList<Remedies>();

    public static List<Fruit> mAllFruitList = new ArrayList<Fruit>();

    public static List<Vegetables> mAllVegetableList = new ArrayList<Vegetables>();

    public static List<Plants> mAllPlantList = new ArrayList<Plants>();

    public static List<Yoga> mAllYogaList = new ArrayList<Yoga>();

    public static List<String> mManageIds = new ArrayList<String>();

    // index 0 is the "default" entry and has no custom typeface
    public static Typeface[] mTypeface = {
            null,
            BaseApplication.mTypefaceMap.get("fonts/alger.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/alien.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/arlrdbd.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/arnorg.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Arresto.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/artbrush.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/badabb.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/BaltimoreTypewriterBold.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/BernardoBeveled.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/biondi.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/BluelminBenedict.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/BRASSI.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/CASTORD.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Charbold.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Charnarr.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/CHARRING.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Charruff.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Charwid.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/clockopia.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/CNN.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/COLWELL.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/consolab.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/CorleoneDue.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/DESYREL.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/digistrip.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/dutcheb.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/EQUINE.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/ERINW.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/ExpletiveDeleted.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/FINALOLD.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/gun4fc.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/HogwartsWizard.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/huxtable.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/J811.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/KOMIKAGL.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/MATRIX.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/nasalization.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Roboto-Bold.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Roboto-BoldItalic.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Roboto-Italic.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/Roboto-Regular.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/segoeprb.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/SwedieCruel.ttf"),
            BaseApplication.mTypefaceMap.get("fonts/vijaya.ttf")

    };

    /**
     * Starts null, and nothing in this class fills it from mTypeface or the map, so readers must
     * cope with null until it is assigned.
     */
    public static Typeface myTypeface ;
}
