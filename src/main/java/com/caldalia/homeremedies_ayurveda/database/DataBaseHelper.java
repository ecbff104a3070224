/*
 * Keeps the app's content in a local SQLite database of seven tables: diseases, fruits,
 * vegetables, yoga, plants, quick tips and remedies. Each row carries English and Hindi text, an
 * icon, an image and a like count stored as text. On first use createDataBase lets the helper
 * create the file, then overwrites it with a bundled asset of the same name. The sync methods
 * bulk-insert lists of model objects, one transaction per call, and the get methods map rows back
 * to model objects by column position. The update methods rewrite like counts, the remove methods
 * delete every row of one table, and all of them share the myDataBase field and the static
 * DB_PATH.
 */
package com.caldalia.homeremedies_ayurveda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.caldalia.homeremedies_ayurveda.pojo.Disease;
import com.caldalia.homeremedies_ayurveda.pojo.Fruit;
import com.caldalia.homeremedies_ayurveda.pojo.HealthTips;
import com.caldalia.homeremedies_ayurveda.pojo.Plants;
import com.caldalia.homeremedies_ayurveda.pojo.Remedies;
import com.caldalia.homeremedies_ayurveda.pojo.Vegetables;
import com.caldalia.homeremedies_ayurveda.pojo.Yoga;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Normally reached through getInstance; every query and write below asks SQLiteOpenHelper for a
 * connection and parks it in myDataBase.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Public and mutable, but in this class it is read only by the DB_PATH initializer, so
	 * assigning it later does not change the path.
	 */
	public static String MAIN_PACKAGE_NAME = "";
	/**
	 * This concatenation runs once, when the class loads, while MAIN_PACKAGE_NAME is still empty.
	 * The constructor sets DB_PATH to the app's own database folder.
	 */
	private static String DB_PATH = "/data/data/" + MAIN_PACKAGE_NAME + "/databases/";
	/**
	 * Serves both as the file name inside the databases folder and as the asset name copyDataBase
	 * opens, so the bundled asset must carry exactly this name.
	 */
	public static String DB_NAME = "HomeRemedies_Ayurveda";
	/**
	 * Holds whichever connection the last method opened; the sync methods close it when they
	 * finish, while the getters, updates and removes leave it open until close() is called.
	 */
	private SQLiteDatabase myDataBase = null;
	/**
	 * Used by copyDataBase to read the bundled asset through the context's AssetManager.
	 */
	private Context myContext;

	/**
	 * Passed to SQLiteOpenHelper; raising it makes onUpgrade drop and recreate every table on the
	 * next open, which discards all rows.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * These table names are shared by onCreate, onUpgrade and every sync, get, update and remove
	 * method, so a name changed here changes it in all SQL this class builds.
	 */
	private static final String TABLE_DISEASE = "Disease";
	private static final String TABLE_FRUIT = "Fruit";
	private static final String TABLE_VEGETABLE = "Vegetable";
	private static final String TABLE_PLANT = "Plant";
	private static final String TABLE_YOGA = "Yoga";
	private static final String TABLE_QUICK_REMEDY_TIPS = "QuickRemedyTips";
	private static final String TABLE_REMEDY = "Remedy";

	/**
	 * Filled lazily by getInstance and then kept for the life of the process.
	 */
	private static DataBaseHelper myDbHelper;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		// The null factory gives default cursors; no file is opened here, only on the first
		// getReadableDatabase or getWritableDatabase call.
		super(context, DB_NAME, null, DATABASE_VERSION);
		myContext = context;
		// Replaces the static path with the real database file's parent folder plus a trailing
		// slash, so DB_PATH + DB_NAME names the very file SQLiteOpenHelper opens; because the
		// field is static, the most recent constructor call decides it.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

	}

	public static DataBaseHelper getInstance(Context context) {

		// Only the first caller's context is used; contexts passed on later calls are ignored
		// because the instance already exists.
		if (myDbHelper == null)
			myDbHelper = new DataBaseHelper(context);

		return myDbHelper;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Opening the file read-only is the existence test, so a file that is present but cannot
		// be opened counts as missing and is copied over.
		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// by calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.

			try {
				// Opening and closing through the helper creates the databases folder and a new
				// file, running onCreate on it, so copyDataBase has a file to overwrite; closing
				// first means the helper holds no open connection while the bytes are replaced.
				this.getReadableDatabase().close();

				try {

					copyDataBase();

				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			} catch (Exception e) {

			}

		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			// Same path the constructor built, so this probes the file the helper itself opens.
			String myPath = DB_PATH + DB_NAME;
			// OPEN_READONLY never creates a file, so a missing database makes this throw rather
			// than leave an empty file behind.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {

			e.printStackTrace();

		} catch (Exception e) {

		}

		// checkDB is still null whenever either catch ran, which is what makes the method report
		// false.
		if (checkDB != null) {

			// Only a probe: the handle is closed at once so it does not linger beside the helper's
			// own connection.
			checkDB.close();

		}

		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		try {
			// Open your local db as the input stream
			InputStream myInput = myContext.getAssets().open(DB_NAME);

			// Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read fills at most 1024 bytes and returns -1 at the end of the asset, which ends the
			// loop; a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

		} catch (Exception e) {

			// A failure anywhere in the copy deletes the partly written file, so the next
			// createDataBase finds no database and tries the copy again instead of opening a
			// truncated file; the exception is not rethrown, so createDataBase returns normally.
			File dbFile = new File(DB_PATH + DB_NAME);
			if (dbFile.exists()) {
				dbFile.delete();
			}

			e.printStackTrace();
		}

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Opens a second, read-only connection beside the helper's own and throws SQLException if
		// the file cannot be opened; any later method that assigns myDataBase replaces this
		// reference.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// myDataBase may hold the helper's own connection or the separate one from openDataBase,
		// so it is released here before the helper's managed connection.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Runs only when the helper creates a new file, which createDataBase triggers just before
		// the asset copy replaces it; each table has an autoincrement id followed by TEXT columns,
		// and the get methods read those columns by position in exactly this order.
		String CREATE_DISEASE_TABLE = "CREATE TABLE " + TABLE_DISEASE + "(id INTEGER PRIMARY KEY AUTOINCREMENT,DiseaseID TEXT,DiseaseName TEXT,DiseaseDescription TEXT,DiseaseIcon TEXT,DiseaseImage TEXT,DiseaseCauseList TEXT,DiseaseSymptomsList TEXT,DiseaseNameHindi TEXT,DiseaseCauseListHindi TEXT,DiseaseSymptomsListHindi TEXT"
				+ ")";
		String CREATE_FRUIT_TABLE = "CREATE TABLE " + TABLE_FRUIT + "(id INTEGER PRIMARY KEY AUTOINCREMENT,FruitID TEXT,FruitName TEXT,FruitDescription TEXT,FruitIcon TEXT,FruitImage TEXT,FruitLike TEXT,FruitNameHindi TEXT,FruitDescriptionHIndi TEXT"
				+ ")";
		String CREATE_VEGETABLE_TABLE = "CREATE TABLE " + TABLE_VEGETABLE
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,VegetableID TEXT,VegetableName TEXT,VegetableDescription TEXT,VegetableIcon TEXT,VegetableImage TEXT,VegetableLike TEXT,VegetableNameHindi TEXT,VegetableDescriptionHindi TEXT"
				+ ")";
		String CREATE_YOGA_TABLE = "CREATE TABLE " + TABLE_YOGA
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,YogaID TEXT,YogaName TEXT,YogaDescription TEXT,YogaIcon TEXT,YogaImage TEXT,YogaLike TEXT,YogaNameHindi TEXT,YogaDescriptionHindi TEXT"
				+ ")";
		String CREATE_PLANT_TABLE = "CREATE TABLE " + TABLE_PLANT
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,PlantsID TEXT,PlantsName TEXT,PlantsDescription TEXT,PlantsIcon TEXT,PlantsImage TEXT,PlantsLike TEXT,PlantsNameHindi TEXT,PlantsDescriptionHindi TEXT"
				+ ")";
		String CREATE_HEALTH_TIPS_TABLE = "CREATE TABLE " + TABLE_QUICK_REMEDY_TIPS
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,QuickRemediesTipsID TEXT,QuickRemediesTipsName TEXT,QuickRemediesTipsDescription TEXT,QuickRemediesTipsIcon TEXT,QuickRemediesTipsImage TEXT,QuickRemediesTipsLike TEXT,QuickRemediesTipsNameHindi TEXT,QuickRemediesTipsDescriptionHindi TEXT"
				+ ")";

		String CREATE_REMEDY_TABLE = "CREATE TABLE " + TABLE_REMEDY
				+ "(id INTEGER PRIMARY KEY AUTOINCREMENT,RemediesID TEXT,RemediesDiseaseID TEXT,RemediesTitle TEXT,RemediesDescription TEXT,RemediesImage TEXT,RemediesLike TEXT,RemediesTitleHindi TEXT,RemediesDescriptionHindi TEXT"
				+ ")";

		// The tables have no foreign keys, so creation order does not matter; remedies reach their
		// disease only through getRemedyList matching RemediesDiseaseID against the string it is
		// given.
		db.execSQL(CREATE_DISEASE_TABLE);
		db.execSQL(CREATE_FRUIT_TABLE);
		db.execSQL(CREATE_VEGETABLE_TABLE);
		db.execSQL(CREATE_YOGA_TABLE);
		db.execSQL(CREATE_PLANT_TABLE);
		db.execSQL(CREATE_HEALTH_TIPS_TABLE);
		db.execSQL(CREATE_REMEDY_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISEASE);
		// Together with the other drops and the onCreate call below, this leaves all seven tables
		// empty after a version change until rows are inserted again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FRUIT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VEGETABLE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_YOGA);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLANT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUICK_REMEDY_TIPS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMEDY);

		// Create tables again
		onCreate(db);
	}

	public void syncDiseaseDatabase(List<Disease> mDisease) {

		// Opened for writing here and closed in the finally block, so each sync call starts on a
		// fresh connection and the helper reopens one on the next get, update or remove.
		myDataBase = this.getWritableDatabase();

		// One transaction wraps the whole loop so all rows commit together; if any bind or insert
		// throws, setTransactionSuccessful is skipped and endTransaction rolls every row back.
		myDataBase.beginTransaction();
		try {
			// SQLite matches column names without regard to case, so ID names the id column.
			// DiseaseImage comes last in this list, so it takes bind index 11.
			String diseaseSql = "Insert into " + TABLE_DISEASE
					+ "(ID,DiseaseID,DiseaseName,"
					+ "DiseaseDescription,DiseaseIcon,DiseaseCauseList,DiseaseSymptomsList,DiseaseNameHindi,DiseaseCauseListHindi,DiseaseSymptomsListHindi,DiseaseImage) values (?,?,?,?,?,?,?,?,?,?,?)";

			// Compiled once and reused for each row; each bind overwrites the previous row's value
			// at that index before execute runs.
			SQLiteStatement insert = myDataBase.compileStatement(diseaseSql);

			for (int i = 0; i < mDisease.size(); i++) {
				// The id is bound explicitly, so a list holding an id already in the table makes
				// execute throw a constraint error that rolls back the whole batch;
				// removeDiseaseTable deletes the old rows so their ids no longer collide.
				insert.bindLong(1, mDisease.get(i).getId());
				// bindString rejects null with IllegalArgumentException, so every model getter
				// bound below must return a string, and one null ends the call and rolls back the
				// batch.
				insert.bindString(2, mDisease.get(i).getDiseaseId());
				insert.bindString(3, mDisease.get(i).getDiseaseName());
				insert.bindString(4, mDisease.get(i).getDiseaseDescription());
				insert.bindString(5, mDisease.get(i).getIcon());
				insert.bindString(6, mDisease.get(i).getCauses());
				insert.bindString(7, mDisease.get(i).getSymptoms());
				insert.bindString(8, mDisease.get(i).getDiseaseName_Hindi());
				insert.bindString(9, mDisease.get(i).getCauses_Hindi());
				insert.bindString(10, mDisease.get(i).getSymptoms_Hindi());
				insert.bindString(11, mDisease.get(i).getImage());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				// endTransaction commits only if setTransactionSuccessful was reached, and the
				// database is then closed even when the insert loop threw.
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncFruitDatabase(List<Fruit> mFruit) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// Bind positions follow this column list, not the table: FruitLike is bound at 5 but
			// getFruitList reads it from index 6, and FruitDescriptionHindi names the onCreate
			// column spelled FruitDescriptionHIndi, since SQLite ignores case in column names.
			String fruitSql = "Insert into " + TABLE_FRUIT
					+ "(ID,FruitID,FruitName,FruitDescription,FruitLike,FruitIcon,FruitImage,FruitNameHindi,FruitDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(fruitSql);

			// Same transaction, explicit-id and non-null rules as syncDiseaseDatabase; a single
			// bad row discards the whole list.
			for (int i = 0; i < mFruit.size(); i++) {
				insert.bindLong(1, mFruit.get(i).getId());
				insert.bindString(2, mFruit.get(i).getFruitId());
				insert.bindString(3, mFruit.get(i).getFruitName());
				insert.bindString(4, mFruit.get(i).getFruitDescription());
				insert.bindString(5, mFruit.get(i).getLike());
				insert.bindString(6, mFruit.get(i).getIcon());
				insert.bindString(7, mFruit.get(i).getImage());
				insert.bindString(8, mFruit.get(i).getFruitName_Hindi());
				insert.bindString(9, mFruit.get(i).getFruitDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncVegetableDatabase(List<Vegetables> mVegetables) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// Bind order matches syncFruitDatabase: like at 5, icon at 6, image at 7, while the
			// table stores icon, image and like at indexes 4, 5 and 6.
			String vegetableSql = "Insert into " + TABLE_VEGETABLE
					+ "(ID,VegetableID,VegetableName,VegetableDescription,VegetableLike,VegetableIcon,VegetableImage,VegetableNameHindi,VegetableDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(vegetableSql);

			// An empty list still opens and commits a transaction, inserting nothing.
			for (int i = 0; i < mVegetables.size(); i++) {
				insert.bindLong(1, mVegetables.get(i).getId());
				insert.bindString(2, mVegetables.get(i).getVegetableId());
				insert.bindString(3, mVegetables.get(i).getVegetableName());
				insert.bindString(4, mVegetables.get(i).getVegetableDescription());
				insert.bindString(5, mVegetables.get(i).getLike());
				insert.bindString(6, mVegetables.get(i).getIcon());
				insert.bindString(7, mVegetables.get(i).getImage());
				insert.bindString(8, mVegetables.get(i).getVegetableName_Hindi());
				insert.bindString(9, mVegetables.get(i).getVegetableDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncYogaDatabase(List<Yoga> mYoga) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// As in the other nine-column syncs, the like count is bound at 5; getYogaList reads
			// it back from index 6.
			String yogaSql = "Insert into " + TABLE_YOGA
					+ "(ID,YogaID,YogaName,YogaDescription,YogaLike,YogaIcon,YogaImage,YogaNameHindi,YogaDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(yogaSql);

			for (int i = 0; i < mYoga.size(); i++) {
				insert.bindLong(1, mYoga.get(i).getId());
				insert.bindString(2, mYoga.get(i).getYogaId());
				insert.bindString(3, mYoga.get(i).getYogaName());
				insert.bindString(4, mYoga.get(i).getYogaDescription());
				insert.bindString(5, mYoga.get(i).getLike());
				insert.bindString(6, mYoga.get(i).getIcon());
				insert.bindString(7, mYoga.get(i).getImage());
				insert.bindString(8, mYoga.get(i).getYogaName_Hindi());
				insert.bindString(9, mYoga.get(i).getYogaDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncPLantsDatabase(List<Plants> mPlants) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// PlantsLike is bound at 5, PlantsIcon at 6 and PlantsImage at 7; the column names,
			// not these positions, decide where each value is stored.
			String plantSql = "Insert into " + TABLE_PLANT
					+ "(ID,PlantsID,PlantsName,PlantsDescription,PlantsLike,PlantsIcon,PlantsImage,PlantsNameHindi,PlantsDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(plantSql);

			for (int i = 0; i < mPlants.size(); i++) {
				insert.bindLong(1, mPlants.get(i).getId());
				insert.bindString(2, mPlants.get(i).getPlantsId());
				insert.bindString(3, mPlants.get(i).getPlantsName());
				insert.bindString(4, mPlants.get(i).getPlantsDescription());
				insert.bindString(5, mPlants.get(i).getLike());
				insert.bindString(6, mPlants.get(i).getIcon());
				insert.bindString(7, mPlants.get(i).getImage());
				insert.bindString(8, mPlants.get(i).getPlantsName_Hindi());
				insert.bindString(9, mPlants.get(i).getPlantsDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncRemediesDatabase(List<Remedies> mRemedies) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// Unlike the other nine-column syncs, this list follows the table's own column order,
			// so bind index n lands at cursor index n minus 1; RemediesLike, bound at 7, comes
			// back from index 6 in getRemedyList.
			String remedySql = "Insert into " + TABLE_REMEDY
					+ "(ID,RemediesID,RemediesDiseaseID,RemediesTitle,RemediesDescription,RemediesImage,RemediesLike,RemediesTitleHindi,RemediesDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(remedySql);

			for (int i = 0; i < mRemedies.size(); i++) {
				insert.bindLong(1, mRemedies.get(i).getId());
				insert.bindString(2, mRemedies.get(i).getRemediesId());
				insert.bindString(3, mRemedies.get(i).getRemediesDiseaseId());
				insert.bindString(4, mRemedies.get(i).getRemediesTitle());
				insert.bindString(5, mRemedies.get(i).getRemediesDescription());
				insert.bindString(6, mRemedies.get(i).getImage());
				insert.bindString(7, mRemedies.get(i).getLike());
				insert.bindString(8, mRemedies.get(i).getRemediesTitle_Hindi());
				insert.bindString(9, mRemedies.get(i).getRemediesDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	public void syncQuickHealthTipsDatabase(List<HealthTips> mHealthTips) {

		myDataBase = this.getWritableDatabase();

		myDataBase.beginTransaction();
		try {
			// The like count is bound at 5, the icon at 6 and the image at 7; getHealthTipsList
			// reads them back from indexes 6, 4 and 5.
			String healthTipsSql = "Insert into " + TABLE_QUICK_REMEDY_TIPS
					+ "(ID,QuickRemediesTipsID,QuickRemediesTipsName,QuickRemediesTipsDescription,QuickRemediesTipsLike,QuickRemediesTipsIcon,QuickRemediesTipsImage,QuickRemediesTipsNameHindi,QuickRemediesTipsDescriptionHindi) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement insert = myDataBase.compileStatement(healthTipsSql);

			for (int i = 0; i < mHealthTips.size(); i++) {
				insert.bindLong(1, mHealthTips.get(i).getId());
				insert.bindString(2, mHealthTips.get(i).getHealthTipsID());
				insert.bindString(3, mHealthTips.get(i).getHealthTipsName());
				insert.bindString(4, mHealthTips.get(i).getHealthTipsDescription());
				insert.bindString(5, mHealthTips.get(i).getHealthTipsLike());
				insert.bindString(6, mHealthTips.get(i).getHealthTipsIcon());
				insert.bindString(7, mHealthTips.get(i).getHealthTipsImage());
				insert.bindString(8, mHealthTips.get(i).getHealthTipsName_Hindi());
				insert.bindString(9, mHealthTips.get(i).getHealthTipsDescription_Hindi());
				insert.execute();
			}

			myDataBase.setTransactionSuccessful();
		} finally {
			if (myDataBase != null) {
				myDataBase.endTransaction();
				myDataBase.close();
			}

		}
	}

	/**
	 * Get all diseases ordered by name.
	 * 
	 * @return
	 */
	public List<Disease> getDiseaseList() {

		List<Disease> disease = new ArrayList<Disease>();
		// SELECT * returns columns in CREATE TABLE order, which the fixed indexes below assume:
		// index 5 is DiseaseImage even though syncDiseaseDatabase binds it last, at 11; adding or
		// reordering columns in onCreate shifts every index.
		String selectQuery = "SELECT  * FROM " + TABLE_DISEASE + " ORDER BY DiseaseName ASC";

		// The readable connection is kept in myDataBase and left open; only the cursor is closed
		// below.
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		// moveToFirst returns false on an empty table, so the loop is skipped and an empty list is
		// returned, never null.
		if (cursor.moveToFirst()) {
			do {
				Disease mDisease = new Disease();
				mDisease.setId(cursor.getInt(0));
				mDisease.setDiseaseId(cursor.getString(1));
				mDisease.setDiseaseName(cursor.getString(2));
				mDisease.setDiseaseDescription(cursor.getString(3));
				mDisease.setIcon(cursor.getString(4));
				mDisease.setImage(cursor.getString(5));
				mDisease.setCauses(cursor.getString(6));
				mDisease.setSymptoms(cursor.getString(7));
				mDisease.setDiseaseName_Hindi(cursor.getString(8));
				mDisease.setCauses_Hindi(cursor.getString(9));
				mDisease.setSymptoms_Hindi(cursor.getString(10));
				disease.add(mDisease);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return disease;

	}

	/**
	 * Get all fruits ordered by name.
	 * 
	 * @return
	 */
	public List<Fruit> getFruitList() {

		List<Fruit> fruit = new ArrayList<Fruit>();
		// ORDER BY with SQLite's default BINARY collation compares raw bytes, so names starting
		// with an uppercase letter sort before those starting with a lowercase one.
		String selectQuery = "SELECT  * FROM " + TABLE_FRUIT + " ORDER BY FruitName ASC";

		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Fruit mFruit = new Fruit();
				mFruit.setId(cursor.getInt(0));
				mFruit.setfruitId(cursor.getString(1));
				mFruit.setFruitName(cursor.getString(2));
				mFruit.setFruitDescription(cursor.getString(3));
				mFruit.setIcon(cursor.getString(4));
				mFruit.setImage(cursor.getString(5));
				// Index 6 is FruitLike in table order, the column syncFruitDatabase binds at
				// position 5.
				mFruit.setLike(cursor.getString(6));
				mFruit.setFruitName_Hindi(cursor.getString(7));
				mFruit.setFruitDescription_Hindi(cursor.getString(8));

				fruit.add(mFruit);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return fruit;

	}

	/**
	 * Get all vegetables ordered by name.
	 * 
	 * @return
	 */
	public List<Vegetables> getVegetableList() {

		List<Vegetables> vegetable = new ArrayList<Vegetables>();
		// Indexes 4, 5 and 6 hold icon, image and like, the table order rather than the insert
		// order used by syncVegetableDatabase.
		String selectQuery = "SELECT  * FROM " + TABLE_VEGETABLE + " ORDER BY VegetableName ASC";

		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Vegetables mVegetable = new Vegetables();
				mVegetable.setId(cursor.getInt(0));
				mVegetable.setVegetableId(cursor.getString(1));
				mVegetable.setVegetableName(cursor.getString(2));
				mVegetable.setVegetableDescription(cursor.getString(3));
				mVegetable.setIcon(cursor.getString(4));
				mVegetable.setImage(cursor.getString(5));
				mVegetable.setLike(cursor.getString(6));
				mVegetable.setVegetableName_Hindi(cursor.getString(7));
				mVegetable.setVegetableDescription_Hindi(cursor.getString(8));

				vegetable.add(mVegetable);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return vegetable;

	}

	/**
	 * Get all yoga entries ordered by name.
	 * 
	 * @return
	 */
	public List<Yoga> getYogaList() {

		List<Yoga> yoga = new ArrayList<Yoga>();
		// Same column positions as the fruit and vegetable tables, so index 6 is YogaLike.
		String selectQuery = "SELECT  * FROM " + TABLE_YOGA + " ORDER BY YogaName ASC";

		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Yoga mYoga = new Yoga();
				mYoga.setId(cursor.getInt(0));
				mYoga.setYogaId(cursor.getString(1));
				mYoga.setYogaName(cursor.getString(2));
				mYoga.setYogaDescription(cursor.getString(3));
				mYoga.setIcon(cursor.getString(4));
				mYoga.setImage(cursor.getString(5));
				mYoga.setLike(cursor.getString(6));
				mYoga.setYogaName_Hindi(cursor.getString(7));
				mYoga.setYogaDescription_Hindi(cursor.getString(8));

				yoga.add(mYoga);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return yoga;

	}

	/**
	 * Get all plants ordered by name.
	 * 
	 * @return
	 */
	public List<Plants> getPlantList() {

		List<Plants> plant = new ArrayList<Plants>();
		// Sorted by PlantsName with the same byte-wise ordering as the other name-sorted lists.
		String selectQuery = "SELECT  * FROM " + TABLE_PLANT + " ORDER BY PlantsName ASC";

		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				Plants mPlant = new Plants();
				mPlant.setId(cursor.getInt(0));
				mPlant.setPlantsId(cursor.getString(1));
				mPlant.setPlantsName(cursor.getString(2));
				mPlant.setPlantsDescription(cursor.getString(3));
				mPlant.setIcon(cursor.getString(4));
				mPlant.setImage(cursor.getString(5));
				mPlant.setLike(cursor.getString(6));
				mPlant.setPlantsName_Hindi(cursor.getString(7));
				mPlant.setPlantsDescription_Hindi(cursor.getString(8));

				plant.add(mPlant);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return plant;

	}

	/**
	 * Get all quick remedy tips.
	 * 
	 * @return
	 */
	public List<HealthTips> getHealthTipsList() {

		List<HealthTips> healthTips = new ArrayList<HealthTips>();
		// No ORDER BY here, so the rows come in whatever order SQLite returns them.
		String selectQuery = "SELECT  * FROM " + TABLE_QUICK_REMEDY_TIPS;

		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HealthTips mHealthTips = new HealthTips();
				mHealthTips.setId(cursor.getInt(0));
				mHealthTips.setHealthTipsID(cursor.getString(1));
				mHealthTips.setHealthTipsName(cursor.getString(2));
				mHealthTips.setHealthTipsDescription(cursor.getString(3));
				mHealthTips.setHealthTipsIcon(cursor.getString(4));
				mHealthTips.setHealthTipsImage(cursor.getString(5));
				mHealthTips.setHealthTipsLike(cursor.getString(6));
				mHealthTips.setHealthTipsName_Hindi(cursor.getString(7));
				mHealthTips.setHealthTipsDescription_Hindi(cursor.getString(8));

				healthTips.add(mHealthTips);
			} while (cursor.moveToNext());
		}

		cursor.close();

		return healthTips;

	}

	/**
	 * Get the remedies belonging to the given disease.
	 * 
	 * @param diseaseID
	 * @return
	 */
	public List<Remedies> getRemedyList(String diseaseID) {

		List<Remedies> remedies = new ArrayList<Remedies>();
		myDataBase = this.getReadableDatabase();

		// Null columns select every column, so the indexes below follow CREATE TABLE order;
		// diseaseID is bound as an argument rather than spliced into the SQL, and an ID with no
		// remedies yields an empty list; no ordering is requested.
		Cursor cursor = myDataBase.query(TABLE_REMEDY, null, "RemediesDiseaseID=?", new String[] { diseaseID }, null,
				null, null);
		if (cursor.moveToFirst()) {

			do {
				Remedies mRemedies = new Remedies();
				mRemedies.setId(cursor.getInt(0));
				mRemedies.setRemediesId(cursor.getString(1));
				mRemedies.setRemediesDiseaseId(cursor.getString(2));
				mRemedies.setRemediesTitle(cursor.getString(3));
				mRemedies.setRemediesDescription(cursor.getString(4));
				mRemedies.setImage(cursor.getString(5));
				mRemedies.setLike(cursor.getString(6));
				mRemedies.setRemediesTitle_Hindi(cursor.getString(7));
				mRemedies.setRemediesDescription_Hindi(cursor.getString(8));
				remedies.add(mRemedies);
			} while (cursor.moveToNext());

		}
		cursor.close();

		return remedies;

	}

	public void updateRemedyLike(String remedyID, String counter) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The counter arrives as a string and is stored as TEXT; every row whose RemediesID equals
		// remedyID receives it, and an unknown ID changes nothing because the returned row count
		// is ignored.
		values.put("RemediesLike", counter);
		myDataBase.update(TABLE_REMEDY, values, "RemediesID=?", new String[] { remedyID });
	}

	public void updateFruitLike(String fruitID, String counter) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Matches on FruitID, the text key bound at position 2 by syncFruitDatabase, not on the
		// numeric id column.
		values.put("FruitLike", counter);
		myDataBase.update(TABLE_FRUIT, values, "FruitID=?", new String[] { fruitID });
	}

	public void updateVegetableLike(String vegetableID, String counter) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Same rule as the other like updates: each row with this VegetableID gets the new text
		// value.
		values.put("VegetableLike", counter);
		myDataBase.update(TABLE_VEGETABLE, values, "VegetableID=?", new String[] { vegetableID });
	}

	public void updateYogaLike(String yogaID, String counter) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The connection stays open in myDataBase after the update.
		values.put("YogaLike", counter);
		myDataBase.update(TABLE_YOGA, values, "YogaID=?", new String[] { yogaID });
	}

	public void updatePlantLike(String plantID, String counter) {
		myDataBase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Writes PlantsLike for every row whose PlantsID equals plantID.
		values.put("PlantsLike", counter);
		myDataBase.update(TABLE_PLANT, values, "PlantsID=?", new String[] { plantID });
	}

	public void removeDiseaseTable() {
		myDataBase = this.getWritableDatabase();
		// A null where clause deletes every row but keeps the table and its schema, so the
		// matching sync method can refill it; the connection stays open.
		myDataBase.delete(TABLE_DISEASE, null, null);
	}

	public void removeFruitTable() {
		myDataBase = this.getWritableDatabase();
		// Clears the fruit rows so syncFruitDatabase can insert ids that were present before.
		myDataBase.delete(TABLE_FRUIT, null, null);
	}

	public void removeVegetableTable() {
		myDataBase = this.getWritableDatabase();
		// Leaves the Vegetable table empty but in place.
		myDataBase.delete(TABLE_VEGETABLE, null, null);
	}

	public void removeYogaTable() {
		myDataBase = this.getWritableDatabase();
		// Same whole-table delete as removeDiseaseTable, for yoga.
		myDataBase.delete(TABLE_YOGA, null, null);
	}

	public void removePlantTable() {
		myDataBase = this.getWritableDatabase();
		// Same whole-table delete as removeDiseaseTable, for plants.
		myDataBase.delete(TABLE_PLANT, null, null);
	}

	public void removeRemedyTable() {
		myDataBase = this.getWritableDatabase();
		// Deletes every remedy for every disease, not just one disease's remedies.
		myDataBase.delete(TABLE_REMEDY, null, null);
	}

	public void removeHealthTipTable() {
		myDataBase = this.getWritableDatabase();
		// Empties QuickRemedyTips, the table getHealthTipsList reads.
		myDataBase.delete(TABLE_QUICK_REMEDY_TIPS, null, null);
	}
}
