/*
 * Lists typeface names, each drawn in its own typeface, by pairing the names array and the
 * Typeface array index by index.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;

public class typefaceAdapter extends BaseAdapter{

	private Typeface[] myTypeface;
	private String[] mTypeface;
	private LayoutInflater inFlater;

	public typefaceAdapter(Activity activity, String[] typeface, Typeface[] myTypeface) {
		
		this.inFlater=LayoutInflater.from(activity);
		this.mTypeface = typeface;
		this.myTypeface = myTypeface;
		
	}

	@Override
	public int getCount() {
		// The count comes from the names array, so myTypeface must be at least as long, or getView
		// throws ArrayIndexOutOfBoundsException.
		return mTypeface.length;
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

		// Each call inflates a new row and ignores convertView. The holder is never stored as a
		// tag, so it lives only for this call.
		View view = inFlater.inflate(R.layout.raw_typeface_details, null);

		ViewHolder viewHolder = new ViewHolder();

		viewHolder.mTxtTypeface = (TextView) view.findViewById(R.id.tv_txtTypefaceName);
		viewHolder.mTxtTypeface.setTypeface(myTypeface[position]);
		viewHolder.mTxtTypeface.setText(mTypeface[position]);

		return view;
	}

	public class ViewHolder {

		TextView mTxtTypeface;

	}
}
