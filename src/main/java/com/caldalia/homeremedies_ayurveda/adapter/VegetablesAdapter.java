/*
 * Backs the vegetable list with records loaded from the local database into the static
 * BaseConstant.mAllVegetableList. That list is read by position for the row count, each row's text
 * and icon, and the tap handler. The constructor must therefore run before the adapter is
 * attached, and any later reload of the static list changes what existing rows show and open. A
 * tap sends the vegetable's id, names, descriptions, image and like count to ItemsDetailsActivity.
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
import com.caldalia.homeremedies_ayurveda.activity.ItemsDetailsActivity;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

public class VegetablesAdapter extends BaseAdapter {
    private Activity mActivity;

    public VegetablesAdapter(Activity activity) {
        this.mActivity = activity;
        // Overwrites mAllVegetableList with a fresh database read every time this adapter is
        // constructed.
        BaseConstant.mAllVegetableList = DataBaseHelper.getInstance(mActivity)
                .getVegetableList();
        // An empty vegetable list only shows the no-internet toast; the adapter then draws nothing
        // since getCount is zero.
        if (BaseConstant.mAllVegetableList.size() <= 0) {
            Utils.prepareToast(mActivity.getString(R.string.error_no_internet_connection)).show();
        }
    }

    @Override
    public int getCount() {
        return BaseConstant.mAllVegetableList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself; the vegetable record lives in mAllVegetableList at that
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new raw_datalist row and holder; convertView is ignored, so every
        // row is built from scratch.
        View view = mActivity.getLayoutInflater().inflate(
                R.layout.raw_datalist, null);
        ViewHelper holder = new ViewHelper();
        holder.mImgIcon = (ImageView) view
                .findViewById(R.id.iv_disease);
        holder.mTxtName = (TextView) view
                .findViewById(R.id.tv_dataname);

        // Set up before the row text, which is fine because the handler reads mAllVegetableList by
        // the captured position only at tap time.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(mActivity,
                        ItemsDetailsActivity.class);
                // The vegetables title string goes under DataListActivity, the same key the fruit
                // and plant lists use for ItemsDetailsActivity.
                mIntent.putExtra("DataListActivity",
                        (mActivity.getString(R.string.txt_vegetables_title)));
                mIntent.putExtra("ID", BaseConstant.mAllVegetableList.get(position).getVegetableId());
                mIntent.putExtra("Title", BaseConstant.mAllVegetableList.get(position).getVegetableName());
                mIntent.putExtra("Title_Hindi", BaseConstant.mAllVegetableList.get(position).getVegetableName_Hindi());
                mIntent.putExtra("Description", BaseConstant.mAllVegetableList.get(position).getVegetableDescription());
                mIntent.putExtra("Description_Hindi", BaseConstant.mAllVegetableList.get(position).getVegetableDescription_Hindi());
                mIntent.putExtra("IconURL", BaseConstant.mAllVegetableList.get(position).getImage());
                // The like count is wrapped with Integer.valueOf, and getImage rather than the
                // row's getIcon is passed as IconURL.
                mIntent.putExtra("TOTAL_LIKE", Integer.valueOf(BaseConstant.mAllVegetableList.get(position).getLike()));
                mActivity.startActivity(mIntent);
                mActivity.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        });
        // Shows the Hindi name only when the language preference equals LANG_HINDI; unset falls
        // back to LANG_ENG.
        if (PrefHelper.getInt(mActivity.getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
            holder.mTxtName.setText(BaseConstant.mAllVegetableList.get(position).getVegetableName_Hindi());
        } else {
            holder.mTxtName.setText(BaseConstant.mAllVegetableList.get(position).getVegetableName());
        }

        // ImageLoader fills the icon asynchronously, so it can appear after the row is laid out.
        ImageLoader.getInstance().displayImage(BaseConstant.mAllVegetableList.get(position).getIcon(), holder.mImgIcon);
        // using custom font
        if (!PrefHelper.getString(mActivity.getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
            // Used only when the stored typeface preference is not a single space.
            holder.mTxtName.setTypeface(Utils.gettypeFace());
        }
        return view;
    }

    private class ViewHelper {
        ImageView mImgIcon;
        TextView mTxtName;
    }
}
