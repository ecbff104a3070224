/*
 * Shows a static screen about Ayurveda: a heading, and a long answer text from string resources
 * drawn in a JustifiedTextView. Fonts depend on the custom-typeface preference. Both the back
 * button and system back leave with a slide-out-to-the-right animation.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.Justifytextview.JustifiedTextView;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

public class AboutAyurvedaActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_about_ayurved);
		initView();
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Called right after super.onBackPressed so this slide pair replaces the default exit
		// animation.
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	}
	
	private void initView()
	{
			// A stored value other than a single space means a custom font was chosen, so
			// Utils.gettypeFace supplies it; otherwise the question heading falls back to the
			// default bold face.
			if (!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" "))
	        {
			((TextView)findViewById(R.id.tv_question)).setTypeface(Utils.gettypeFace());
	        }
	        else
	        {
	        	((TextView)findViewById(R.id.tv_question)).setTypeface(Typeface.DEFAULT_BOLD);
	        }
			JustifiedTextView justify=(JustifiedTextView)findViewById(R.id.txt_answer);
			justify.setText(getString(R.string.txt_answer));
			// Same preference test again; with the default face, tv_ayurved keeps the font given
			// by its layout.
			if (!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" "))
	        {
				((TextView)findViewById(R.id.tv_ayurved)).setTypeface(Utils.gettypeFace());
				((TextView)findViewById(R.id.tv_question)).setTypeface(Utils.gettypeFace());
	        }
	
	}
	
	public void onViewClick(View v)
	{
		switch (v.getId())
		{
		// Only btn_back is handled; clicks on other view ids are ignored.
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;
		}
	}
}
