/*
 * Lists the remedies for one disease, loading them from the local database by disease id into the
 * static BaseConstant.mAllRemedyList. getCount, getView and the tap handler read that shared list
 * by position, so building another RemedyAdapter for a different disease changes what these rows
 * show. Rows show only a title in the chosen language and a visible arrow, with no icon. A tap
 * opens RemedyDetailActivity with the remedy's fields and its position in the list.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.RemedyDetailActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

public class RemedyAdapter extends BaseAdapter {
    private Activity mActivity;

    public RemedyAdapter(Activity activity, String diseaseID) {
        this.mActivity = activity;
        // The list is filtered by diseaseID inside getRemedyList and replaces the shared static
        // list on each construction.
        BaseConstant.mAllRemedyList = DataBaseHelper.getInstance(mActivity)
                .getRemedyList(diseaseID);
        // No remedies for this disease triggers the no-internet toast, and the list then shows
        // zero rows.
        if (BaseConstant.mAllRemedyList.size() <= 0) {
            Utils.prepareToast(mActivity.getString(R.string.error_no_internet_connection)).show();
        }
    }

    @Override
    public int getCount() {
        return BaseConstant.mAllRemedyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the remedy record; read mAllRemedyList at that index for data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new raw_remedy_list row per call, the same layout DiseaseDetailAdapter uses;
        // convertView is ignored.
        View view = mActivity.getLayoutInflater().inflate(
                R.layout.raw_remedy_list, null);
        ViewHelper holder = new ViewHelper();
        holder.mTxtRemedyTitle = (TextView) view
                .findViewById(R.id.tv_txtRemedyTitle);
        holder.mRelativeView = (RelativeLayout) view
                .findViewById(R.id.rl_relative1);
        ImageView image = (ImageView) view
                .findViewById(R.id.iv_img_arrow);

        // Only this adapter turns on the arrow in raw_remedy_list, marking rows that open a detail
        // screen.
        image.setVisibility(View.VISIBLE);

        // check for language selection
        if (PrefHelper.getInt(mActivity.getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
            holder.mTxtRemedyTitle.setText(BaseConstant.mAllRemedyList.get(position).getRemediesTitle_Hindi());
        } else {
            holder.mTxtRemedyTitle.setText(BaseConstant.mAllRemedyList.get(position).getRemediesTitle());
        }
        // using custom font
        if (!PrefHelper.getString(mActivity.getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
            // Applied only when the stored typeface preference is not a single space.
            holder.mTxtRemedyTitle.setTypeface(Utils.gettypeFace());
        }
        // The listener captures position and reads mAllRemedyList only when tapped, so that list
        // must still hold this disease's remedies.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mActivity,
                        RemedyDetailActivity.class);
                // Sends the remedy title string under Detail_Fragment3 to identify where the
                // detail screen was opened from.
                mIntent.putExtra("Detail_Fragment3", mActivity.getString(R.string.txt_remedy_title));
                mIntent.putExtra("ID", BaseConstant.mAllRemedyList.get(position).getRemediesId());
                mIntent.putExtra("Title", BaseConstant.mAllRemedyList.get(position).getRemediesTitle());
                mIntent.putExtra("Title_Hindi", BaseConstant.mAllRemedyList.get(position).getRemediesTitle_Hindi());
                mIntent.putExtra("Description", BaseConstant.mAllRemedyList.get(position).getRemediesDescription());
                mIntent.putExtra("Description_Hindi", BaseConstant.mAllRemedyList.get(position).getRemediesDescription_Hindi());
                mIntent.putExtra("IconURL", BaseConstant.mAllRemedyList.get(position).getImage());
                // The like count is wrapped by Integer.valueOf, and image is passed as IconURL
                // even though the row shows no image.
                mIntent.putExtra("TOTAL_LIKE", Integer.valueOf(BaseConstant.mAllRemedyList.get(position).getLike()));
                // Only remedy rows also pass their list position, which RemedyDetailActivity can
                // use to index the shared mAllRemedyList.
                mIntent.putExtra("position", position);
                mActivity.startActivity(mIntent);
                // Must follow startActivity for the slide animation to apply to the opening of the
                // detail screen.
                mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });
        return view;
    }

    public class ViewHelper {
        TextView mTxtRemedyTitle;
        RelativeLayout mRelativeView;
    }
}
