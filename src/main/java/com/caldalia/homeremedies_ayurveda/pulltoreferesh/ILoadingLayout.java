/*
 * Declares setters for a loading layout's text labels, drawable and typeface, one label each for
 * pull, release, refreshing and last-updated text.
 */
package com.caldalia.homeremedies_ayurveda.pulltoreferesh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
  
	public void setRefreshingLabel(CharSequence refreshingLabel);
	
	public void setPullLabel(CharSequence pullLabel);

	public void setLoadingDrawable(Drawable imageDrawable);
    
    public void setReleaseLabel(CharSequence label);
    
    public void setLastUpdatedLabel(CharSequence label);
   
    public void setTextTypeface(Typeface tf);
    
    }
