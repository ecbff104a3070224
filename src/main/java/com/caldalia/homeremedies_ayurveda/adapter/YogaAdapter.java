/*
 * Lists yoga entries. The constructor loads them from the local database into the shared static
 * BaseConstant.mAllYogaList, and getView reads that list by position to fill each row. Each row
 * shows the English or Hindi name, as the language preference selects, and an icon loaded through
 * ImageLoader. Tapping a row opens ItemsDetailsActivity with that entry's fields as extras.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.ItemsDetailsActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

/**
 * YogaAdapter used to manage yogadata list 
 */
public class YogaAdapter extends BaseAdapter {

	private Activity mActivity;
	
	public YogaAdapter(Activity activity) {
		mActivity = activity;
		// Overwrites the shared static list each time an adapter is built, so any code that reads
		// it afterwards sees this database snapshot.
		BaseConstant.mAllYogaList = DataBaseHelper.getInstance(activity).getYogaList();
		
		// An empty result only shows a toast with the no-connection message; the adapter is still
		// usable and reports zero rows.
		if(BaseConstant.mAllYogaList.size()<=0){
			Utils.prepareToast(activity.getString(R.string.error_no_internet_connection)).show();
		}
	}

	@Override
	public int getCount() {
		return BaseConstant.mAllYogaList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a yoga record, because each row's data lives in
		// the shared list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused, so no holder
		// state carries over between rows.
		View view = mActivity.getLayoutInflater().inflate(R.layout.raw_datalist, null);

		ViewHelper holder = new ViewHelper();

		holder.mImgIcon = (ImageView) view.findViewById(R.id.iv_disease);
		holder.mTxtName = (TextView) view.findViewById(R.id.tv_dataname);
		
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent mIntent = new Intent(mActivity,ItemsDetailsActivity.class);
				mIntent.putExtra("DataListActivity",mActivity.getString(R.string.txt_yoga_title));
				// Extras are read from the shared list when the row is tapped, not when it was
				// bound, so an entry must still exist at this position at tap time.
				mIntent.putExtra("ID",BaseConstant.mAllYogaList.get(position).getYogaId());
				mIntent.putExtra("Title",BaseConstant.mAllYogaList.get(position).getYogaName());
				mIntent.putExtra("Title_Hindi",BaseConstant.mAllYogaList.get(position).getYogaName_Hindi());
				mIntent.putExtra("Description",BaseConstant.mAllYogaList.get(position).getYogaDescription());
				mIntent.putExtra("Description_Hindi",BaseConstant.mAllYogaList.get(position).getYogaDescription_Hindi());
				mIntent.putExtra("IconURL",BaseConstant.mAllYogaList.get(position).getImage());
				// Passed through Integer.valueOf so that the extra is stored as an Integer.
				mIntent.putExtra("TOTAL_LIKE",Integer.valueOf(BaseConstant.mAllYogaList.get(position).getLike()));
				mActivity.startActivity(mIntent);
				mActivity.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
				
			}
		});
		
		
		int language = PrefHelper.getInt(mActivity.getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG);
		// Only LANG_HINDI selects the Hindi name; the default and any other value fall through to
		// the English name.
		if(language == BaseConstant.LANG_HINDI){
			holder.mTxtName.setText(BaseConstant.mAllYogaList.get(position).getYogaName_Hindi());
		} else {
			holder.mTxtName.setText(BaseConstant.mAllYogaList.get(position).getYogaName());
		}
		ImageLoader.getInstance().displayImage(BaseConstant.mAllYogaList.get(position).getIcon(), holder.mImgIcon);
		
		String typeFacePath = PrefHelper.getString(mActivity.getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE);
		// The typeface from Utils is applied whenever the stored path is anything other than a
		// single space.
		if(!typeFacePath.equals(" ")) {
			holder.mTxtName.setTypeface(Utils.gettypeFace());
		} 
		
		return view;
	}

	private class ViewHelper {

		ImageView mImgIcon;
		TextView mTxtName;
		
	}

}
