/*
 * Shows plain text rows from two parallel string lists, one English and one Hindi, and the
 * language preference picks one per row. Unlike the list adapters it keeps its data in instance
 * fields supplied by the caller, not in BaseConstant, and its rows have no click handling.
 */
package com.caldalia.homeremedies_ayurveda.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

import java.util.List;

public class DiseaseDetailAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<String> mList;
    /**
     * mList and mListHindi are read at the same index, but only mList sets getCount, so with Hindi
     * selected mListHindi needs at least as many entries.
     */
    private List<String> mListHindi;

    public DiseaseDetailAdapter(Activity activity, List<String> detailList, List<String> detailListHindi) {
        this.mActivity = activity;
        this.mList = detailList;
        this.mListHindi = detailListHindi;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        // Returns the index, not the string, so callers must read the lists themselves.
        return position;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new raw_remedy_list row is inflated on every call; convertView is ignored.
        View view = mActivity.getLayoutInflater().inflate(R.layout.raw_remedy_list, null);
        ViewHelper holder = new ViewHelper();
        holder.mTxtRemedyTitle = (TextView) view.findViewById(R.id.tv_txtRemedyTitle);
        holder.mRelative = (RelativeLayout) view.findViewById(R.id.rl_relative1);
        // Hindi text is used only when the stored language equals LANG_HINDI; an unset preference
        // falls back to LANG_ENG.
        if (PrefHelper.getInt(mActivity.getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
            holder.mTxtRemedyTitle.setText(mListHindi.get(position));
        } else {
            holder.mTxtRemedyTitle.setText(mList.get(position));
        }

        // using custom font
        if (!PrefHelper.getString(mActivity.getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
            holder.mTxtRemedyTitle.setTypeface(Utils.gettypeFace());
        }
        return view;
    }

    public class ViewHelper {
        TextView mTxtRemedyTitle;
        RelativeLayout mRelative;
    }
}
