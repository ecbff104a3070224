/*
 * Shows one disease in a three-page swipeable pager, taking its ID, name, cause and symptoms in
 * English and Hindi from the launching intent. onCreate inflates the layout and then runs init.
 * init copies every extra into public fields and builds the pager adapter, passing it this
 * activity and three newly created detail fragments. It then styles the title. The title's
 * typeface follows the stored custom-typeface preference, and its text follows the stored language
 * preference.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.adapter.Main_FragmentPageAdapter;
import com.caldalia.homeremedies_ayurveda.fragment.Detail_Fragment1;
import com.caldalia.homeremedies_ayurveda.fragment.Detail_Fragment2;
import com.caldalia.homeremedies_ayurveda.fragment.Detail_Fragment3;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DiseaseDetailsActivity extends FragmentActivity {	
	
	/**
	 * Intent extra keys. A launcher must put its values under these exact strings, or
	 * getStringExtra returns null for that field.
	 */
	public static final String ID = "ID";
	public static final String TITLE = "Title";
	public static final String TITLE_HINDI = "Title_Hindi";
	public static final String CAUSE= "Cause";
	public static final String CAUSE_HINDI = "Cause_Hindi";
	public static final String SYMPTOMS= "Symptoms";
	public static final String SYMPTOMS_HINDI= "Symptoms_Hindi";
	public static final String URL = "IconURL";
	public static final String ACTIVITY_NAME = "activityName";
	
	public String diseaseID,diseaseName,diseaseNameHindi;
	public String diseaseCause, diseaseCauseHindi;
	public String diseaseSymptoms, diseaseSymptomsHindi;
	
	public String activityName;
	
	private ViewPager pager;
	private Main_FragmentPageAdapter pageAdapter;
	private Detail_Fragment1 _fragment1;
	private Detail_Fragment2 _fragment2;
	private Detail_Fragment3 _fragment3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_disease_details);
		
		init();
		
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		// Runs after the default back handling, so leaving this screen plays the
		// slide-out-to-the-right transition.
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		
	}
	
	public void init(){
		
		// Any extra the launcher left out stays null here. A null name reaching setText below
		// shows an empty title.
		diseaseID = getIntent().getStringExtra(ID);
		diseaseName =getIntent().getStringExtra(TITLE);
		diseaseNameHindi =getIntent().getStringExtra(TITLE_HINDI);
		diseaseCause =getIntent().getStringExtra(CAUSE);
		diseaseCauseHindi =getIntent().getStringExtra(CAUSE_HINDI);
		diseaseSymptoms =getIntent().getStringExtra(SYMPTOMS);
		diseaseSymptomsHindi =getIntent().getStringExtra(SYMPTOMS_HINDI);
		activityName = getIntent().getStringExtra(ACTIVITY_NAME);
		
		pager = (ViewPager) findViewById( R.id.vp_pager );
		// List order sets page order: page 0 is Detail_Fragment1, page 1 is Detail_Fragment2 and
		// page 2 is Detail_Fragment3.
		List<Fragment> fragments = getFragments();
		pageAdapter = new Main_FragmentPageAdapter( getSupportFragmentManager(), fragments,this);
		pager.setAdapter( pageAdapter );
		
		// The custom typeface is used unless the stored value is exactly one space. With nothing
		// stored, BaseConstant.DEFAULTVALUE is compared instead. For example, a stored " " gives
		// DEFAULT_BOLD.
		if(!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE)	, BaseConstant.DEFAULTVALUE).equals(" ")){
			
				((TextView) findViewById(R.id.tv_txtDiseaseTitle)).setTypeface(Utils.gettypeFace());
			
		}
		else{
			((TextView) findViewById(R.id.tv_txtDiseaseTitle)).setTypeface(Typeface.DEFAULT_BOLD);
		}
		
		// Only a stored value equal to LANG_HINDI selects the Hindi name. Any other value,
		// including the LANG_ENG default, shows the English name.
		if(PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE),BaseConstant.LANG_ENG)==BaseConstant.LANG_HINDI){
			
			((TextView) findViewById(R.id.tv_txtDiseaseTitle)).setText(diseaseNameHindi);
			
		}else{
			((TextView) findViewById(R.id.tv_txtDiseaseTitle)).setText(diseaseName);
			
		}
		
	}
	/**
	 * Each call creates new fragment instances and overwrites the three _fragment fields with
	 * them.
	 */
	private List<Fragment> getFragments() {
		
		List<Fragment> fragmentList = new ArrayList<Fragment>();

		_fragment1 = new Detail_Fragment1();
		_fragment2 = new Detail_Fragment2();
		_fragment3 = new Detail_Fragment3();
		
		fragmentList.add( _fragment1 );
		fragmentList.add( _fragment2 );
		fragmentList.add( _fragment3 );
		
		return fragmentList;

	}
	public void onViewClick(View v) {
		switch (v.getId()) {

		// The back button takes the same path as the system back key, including the slide
		// transition, and then calls finish.
		case R.id.bt_btnBack:		
			onBackPressed();
			finish();
			break;
		
		default:
			break;
		}

	}

}
