/*
 * Shows one image full screen in a zoomable TouchImageView, loaded with Universal Image Loader
 * from a path passed in the intent extras. The title above it is in Hindi or English according to
 * the language preference, and its typeface follows the custom-typeface preference. onCreate first
 * sets the title, then builds the display options, then starts the load. The load listener shows
 * the progress bar when loading starts and hides it when loading finishes or fails, with a toast
 * on failure. Leaving the screen plays a slide-out-to-the-right transition.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.TouchImageView;
import com.caldalia.homeremedies_ayurveda.util.Utils;

public class FullImageViewActivity extends Activity {
 
	/**
	 * Extra keys read through getIntent().getExtras(). The launcher must attach an extras bundle,
	 * because onCreate calls getString on it directly.
	 */
	public static final String extraBitmapPath 		= "bitmapPath";
	public static final String extraBitmapviewerTitle 	= "viewerTitle";
	public static final String extraBitmapviewerTitleHindi 	= "viewerTitleHindi";
	  
	
    private TouchImageView mImageView;
    private DisplayImageOptions mOptions;
    private ProgressBar progressBar;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_fullimageview);
        
        // The Hindi title is used only when the stored language equals LANG_HINDI. Otherwise the
        // English title extra is shown.
        if(PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE),BaseConstant.LANG_ENG)==BaseConstant.LANG_HINDI){
        	 ((TextView) findViewById(R.id.tv_image_viewer)).setText(getIntent().getExtras().getString(extraBitmapviewerTitleHindi));
        }
        else{
        	((TextView) findViewById(R.id.tv_image_viewer)).setText(getIntent().getExtras().getString(extraBitmapviewerTitle));
        }
       
        // The custom typeface is applied unless the stored preference is a single space. In that
        // case, the title falls back to bold.
        if(!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE)	, BaseConstant.DEFAULTVALUE).equals(" ")){
			
			 ((TextView) findViewById(R.id.tv_image_viewer)).setTypeface(Utils.gettypeFace());
		}else{
			((TextView) findViewById(R.id.tv_image_viewer)).setTypeface(Typeface.DEFAULT_BOLD);
		}
       
        // Assign our ImageView object, this is where the image will appear
        mImageView = (TouchImageView) findViewById(R.id.myimageview);

        // Progress bar shown when the picture is loading
        progressBar = (ProgressBar) findViewById(R.id.loading);

        // A missing URI or a failed load shows gray_box. The view is cleared before loading, and
        // the file is cached on disc. RGB_565 stores 2 bytes per pixel instead of 4, so a
        // 1000×1000 image takes about 2 MB rather than 4 MB. The result fades in over 300 ms.
        mOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.gray_box)
		.showImageOnFail(R.drawable.gray_box)
		.resetViewBeforeLoading()
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
        
       
        // Retrieve the image path passed into this activity
        String bitmapPath = getIntent().getExtras().getString(extraBitmapPath);

        // The three callbacks drive only the progress bar and the failure toast. The bitmap itself
        // is placed by the loader with the chosen displayer.
        ImageLoader.getInstance().displayImage(bitmapPath, mImageView, mOptions, new SimpleImageLoadingListener() {
	        @Override
	        public void onLoadingStarted(String imageUri, View view) {
	            progressBar.setVisibility(View.VISIBLE);
	        }
	
	        @Override
	        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	        	progressBar.setVisibility(View.GONE);
	        	// The spinner is hidden before the toast, so a failed load leaves only the
	        	// gray_box placeholder and the message.
	        	Utils.prepareToast(getString(R.string.error_to_load_image)).show();
	        }
	
	        @Override
	        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	        	progressBar.setVisibility(View.GONE);
	        }
	    });
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
 
    @Override
    public void onBackPressed() {
    	// Runs the default back handling first, then sets the slide transition, then calls finish.
    	super.onBackPressed();
    	this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    	finish();
    }
    
    public void onViewClick(View v) {
		switch (v.getId()) {

		// The on-screen back button takes the same path as the system back key.
		case R.id.btn_back:		
			onBackPressed();
			finish();
			break;
		
		default:
			break;
		}

	}
}
