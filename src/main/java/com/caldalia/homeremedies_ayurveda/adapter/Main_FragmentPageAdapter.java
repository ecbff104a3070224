/*
 * Feeds a ViewPager the fragments of the given list in list order and titles page i with the
 * string at TITLES[i]. The page count follows the list size, while titles exist for positions 0 to
 * 2.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldalia.homeremedies_ayurveda.R;

import java.util.List;

/**
 * Pages through the given fragments in order: causes, symptoms, remedies, titled for the
 * layout's title strip.
 */
public class Main_FragmentPageAdapter extends FragmentPagerAdapter {

	/**
	 * Position 0 is causes, 1 is symptoms, 2 is remedies.
	 */
	private static final int[] TITLES = { R.string.txt_causes, R.string.txt_symptoms, R.string.txt_remedy_title };

	private final List<Fragment> mFragments;
	private final Activity mActivity;

	public Main_FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, Activity activity) {
		super(fm);
		mFragments = fragments;
		mActivity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The title is resolved through the activity on each call, so the string for the current
		// resources is returned.
		return mActivity.getString(TITLES[position]);
	}
}
