/*
 * Backs the disease list with rows read from the local database. The constructor loads the
 * diseases into the static BaseConstant.mAllDiseaseList. getCount, getView and each row's click
 * handler then read that shared list by position, so the constructor must run before the adapter
 * is attached. A later reload of that list by another caller changes what these rows show and
 * open. Each row shows the name in English or Hindi and an icon, and a tap opens
 * DiseaseDetailsActivity.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.DiseaseDetailsActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

public class DiseaseAdapter extends BaseAdapter {
    private Activity mActivity;

    public DiseaseAdapter(Activity activity) {

        this.mActivity = activity;
        // Overwrites the shared static list each time an adapter is built, so the latest
        // constructor decides what every reader of mAllDiseaseList sees.
        BaseConstant.mAllDiseaseList = DataBaseHelper.getInstance(mActivity)
                .getDiseaseList();
        // An empty result shows the no-internet message as a toast; the adapter still works and
        // reports zero rows.
        if (BaseConstant.mAllDiseaseList.size() <= 0) {
            Utils.prepareToast(mActivity.getString(R.string.error_no_internet_connection)).show();
        }
    }

    @Override
    public int getCount() {
        return BaseConstant.mAllDiseaseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the disease record, so callers must index the shared
        // list to reach the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new raw_datalist row with no parent and builds a holder used only
        // inside this call; convertView is ignored.
        View view = mActivity.getLayoutInflater().inflate(
                R.layout.raw_datalist, null);
        ViewHelper holder = new ViewHelper();
        holder.mImgDiseaseIcon = (ImageView) view
                .findViewById(R.id.iv_disease);
        holder.mTxtDiseaseName = (TextView) view
                .findViewById(R.id.tv_dataname);
        // check for language selection
        if (PrefHelper.getInt(
                mActivity.getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
            holder.mTxtDiseaseName.setText(BaseConstant.mAllDiseaseList.get(position).getDiseaseName_Hindi());
        } else {
            holder.mTxtDiseaseName.setText(BaseConstant.mAllDiseaseList.get(position).getDiseaseName());
        }

        // ImageLoader loads the record's icon into this row's ImageView asynchronously, so the
        // image may appear after the row is shown.
        ImageLoader.getInstance().displayImage(BaseConstant.mAllDiseaseList.get(position).getIcon(), holder.mImgDiseaseIcon);

        // The custom typeface is applied only when the stored preference is not a single space;
        // with no stored value, BaseConstant.DEFAULTVALUE is compared instead.
        if (!PrefHelper.getString(mActivity.getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
            holder.mTxtDiseaseName.setTypeface(Utils.gettypeFace());
        }

        // position is captured as final, and the listener reads the shared list at tap time, so it
        // relies on that list still being the one this adapter loaded.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity,
                        DiseaseDetailsActivity.class);
                // Both language versions of name, causes and symptoms go out as separate extras,
                // while the row itself shows only one language; the remedy title string goes under
                // activityName.
                mIntent.putExtra("activityName",
                        mActivity.getString(R.string.txt_remedy_title));
                mIntent.putExtra("ID", BaseConstant.mAllDiseaseList.get(position).getDiseaseId());
                mIntent.putExtra("Title", BaseConstant.mAllDiseaseList.get(position).getDiseaseName());
                mIntent.putExtra("Title_Hindi", BaseConstant.mAllDiseaseList.get(position).getDiseaseName_Hindi());
                mIntent.putExtra("Cause", BaseConstant.mAllDiseaseList.get(position).getCauses());
                mIntent.putExtra("Cause_Hindi", BaseConstant.mAllDiseaseList.get(position).getCauses_Hindi());
                mIntent.putExtra("Symptoms", BaseConstant.mAllDiseaseList.get(position).getSymptoms());
                mIntent.putExtra("Symptoms_Hindi", BaseConstant.mAllDiseaseList.get(position).getSymptoms_Hindi());
                mActivity.startActivity(mIntent);
                // Called right after startActivity so the slide animation applies to this
                // transition.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        return view;
    }

    private class ViewHelper {
        ImageView mImgDiseaseIcon;
        TextView mTxtDiseaseName;
    }
}
