/*
 * Shows a fixed array of language names, one per row, in the typeface-details row layout. The row
 * count is the array length, and getItem returns the position rather than a name.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;

public class languageSelectionAdapter extends BaseAdapter{

	private String[] mLanguage;
	private Activity mActivity;

	public languageSelectionAdapter(Activity activity, String[] mLanguage) {
		
		this.mActivity = activity;
		this.mLanguage = mLanguage;

	}

	@Override
	public int getCount() {
		return mLanguage.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHelper holder;

		LayoutInflater inflater =mActivity.getLayoutInflater();

		// A row is inflated only when the list has none to recycle. Its holder is stored as the
		// tag, so reused rows skip findViewById and only get new text.
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.raw_typeface_details, null);
			holder = new ViewHelper();

			holder.name = (TextView) convertView.findViewById(R.id.tv_txtTypefaceName);
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHelper) convertView.getTag();
		}
		
		holder.name.setText(mLanguage[position]);
		
		return convertView;
	}

	private class ViewHelper {

		TextView name;

	}
}
