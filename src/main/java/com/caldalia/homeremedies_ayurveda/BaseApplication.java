/*
 * Sets up process-wide services once when the app process starts: a BugSense crash session, the
 * MyVolley request queue, a cache of typefaces loaded from the assets' fonts folder, the app's
 * data directory and the Universal Image Loader. onCreate runs these steps in order. Other classes
 * reach the results through static members: getAppContext for the application context,
 * mTypefaceMap for fonts, and BaseConstant.cacheDir, which is set during image-loader setup.
 * getTypeface both fills and reads the font map, so the map must exist before the first call.
 */
package com.caldalia.homeremedies_ayurveda;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;

import com.bugsense.trace.BugSenseHandler;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.MyVolley;

import java.util.HashMap;

public class BaseApplication extends Application {
	/**
	 * Set in onCreate; getAppContext returns null if it is called before the application has been
	 * created.
	 */
	private static Context mContext;
    /**
     * Keyed by asset path such as fonts/CNN.ttf. It is public and static, so any class can read
     * the fonts preloaded here without an Application reference.
     */
    public static HashMap<String, Typeface> mTypefaceMap;
	

    public static Context getAppContext() {
        return mContext;
    }
   
    @Override
    public void onCreate() {
    	 super.onCreate();
    	 
    	 // Stored first so that getAppContext already works for everything started after this
    	 // line.
    	 mContext = getApplicationContext();
    	 BugSenseHandler.initAndStartSession(mContext, "BUGSENSE_API_KEY");
    	 
    	 // initialize MyVolley singleton class
 		MyVolley.init(this);
 		// Created before the preload calls, since getTypeface reads this map and would throw
 		// NullPointerException on null. Each call below loads one asset file into the map; a path
 		// listed twice is loaded once, and the second call returns the cached entry.
 		mTypefaceMap = new HashMap<String, Typeface>();
 		getTypeface("fonts/alger.ttf");
 		getTypeface("fonts/alien.ttf");
 		getTypeface("fonts/arlrdbd.ttf");
 		getTypeface("fonts/arnorg.ttf");
 		getTypeface("fonts/Arresto.ttf");
 		getTypeface("fonts/artbrush.ttf");
 		getTypeface("fonts/badabb.ttf");
 		getTypeface("fonts/BaltimoreTypewriterBold.ttf");
 		getTypeface("fonts/badabb.ttf");
 		getTypeface("fonts/BernardoBeveled.ttf");
 		getTypeface("fonts/biondi.ttf");
 		getTypeface("fonts/BluelminBenedict.ttf"); 
 		getTypeface("fonts/BRASSI.ttf");
 		getTypeface("fonts/CASTORD.ttf");
 		getTypeface("fonts/Charbold.ttf");
 		getTypeface("fonts/Charnarr.ttf");
 		getTypeface("fonts/CHARRING.ttf");
 		getTypeface("fonts/Charruff.ttf");
 		getTypeface("fonts/Charwid.ttf");
 		getTypeface("fonts/clockopia.ttf");
 		getTypeface("fonts/CNN.ttf");
 		getTypeface("fonts/COLWELL.ttf");
 		getTypeface("fonts/consolab.ttf");
 		getTypeface("fonts/CorleoneDue.ttf");
 		getTypeface("fonts/DESYREL.ttf");
 		getTypeface("fonts/digistrip.ttf");
 		getTypeface("fonts/dutcheb.ttf");
 		getTypeface("fonts/EQUINE.ttf");
 		getTypeface("fonts/ERINW.ttf"); 
 		getTypeface("fonts/ExpletiveDeleted.ttf");
 		getTypeface("fonts/FINALOLD.ttf");
 		getTypeface("fonts/gun4fc.ttf");
 		getTypeface("fonts/HogwartsWizard.ttf");
 		getTypeface("fonts/huxtable.ttf");
 		getTypeface("fonts/J811.ttf");
 		getTypeface("fonts/KOMIKAGL.ttf");
 		getTypeface("fonts/MATRIX.ttf");
 		getTypeface("fonts/nasalization.ttf");
 		getTypeface("fonts/Roboto-Bold.ttf");
 		getTypeface("fonts/Roboto-BoldItalic.ttf");
 		getTypeface("fonts/Roboto-Italic.ttf");
 		getTypeface("fonts/Roboto-Regular.ttf");
 		getTypeface("fonts/segoeprb.ttf");
 		getTypeface("fonts/SwedieCruel.ttf");
 		getTypeface("fonts/vijaya.ttf");
 		
 		// File.mkdir creates only the last path element, so this succeeds only when the parent
 		// directory already exists; its boolean result is not used.
 		if(!BaseConstant.dataDir.exists())
 		{
 			BaseConstant.dataDir.mkdir();
 		}
        initImageLoader();
    }

    private void initImageLoader()
    {
        // init the cache folder
        BaseConstant.cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        
        // fall back to the download cache directory if none is available
        if (BaseConstant.cacheDir == null) 
        {
        	BaseConstant.cacheDir = Environment.getDownloadCacheDirectory();
        }
        
        BitmapFactory.Options opt =new BitmapFactory.Options();
        opt.outHeight=320;
        opt.outWidth=320;

        // Create global configuration and initialize ImageLoader with configuration
        DisplayImageOptions displayImage = new DisplayImageOptions.Builder()
	        .showStubImage(R.drawable.gray_box)
			.showImageForEmptyUri(R.drawable.gray_box)
			.showImageOnFail(R.drawable.gray_box)
        .decodingOptions(opt)
        .cacheInMemory()
        .cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)
        .build();


        // Every image request that passes no options of its own gets displayImage. That means the
        // gray_box drawable while loading, for an empty URI and on failure, plus memory and disc
        // caching. Bitmaps use RGB_565 at 2 bytes per pixel, so a 320 by 320 image takes 204,800
        // bytes instead of 409,600 with ARGB_8888. Disc cache files are named from the hash code
        // of the image URI.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                    getApplicationContext())
                    .defaultDisplayImageOptions(displayImage)
                    .enableLogging()
					.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .build();


        // ImageLoader is a singleton, and this init must run before any display call, which is why
        // it happens in the Application's onCreate.
        ImageLoader.getInstance().init(configuration);
    }
    
    /**
     * Returns the cached Typeface for an asset path, creating and storing it on first use, so
     * repeated calls for the same path get the same object.
     */
    public Typeface getTypeface(String file){
        // Check if it's already in there!
        Typeface result = mTypefaceMap.get(file);
    	if(result != null) {
            return result;
        }
    	// If not then create it, and store it.
        result = Typeface.createFromAsset(getAssets(), file);
        mTypefaceMap.put(file, result);
        return result;
    }
}
