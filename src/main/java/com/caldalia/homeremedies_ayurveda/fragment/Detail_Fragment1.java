/*
 * Shows a disease's causes as a list. The English and Hindi cause strings are read from the
 * hosting DiseaseDetailsActivity, split on '@' into items, and both lists go to
 * DiseaseDetailAdapter.
 */
package com.caldalia.homeremedies_ayurveda.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.DiseaseDetailsActivity;
import com.caldalia.homeremedies_ayurveda.adapter.DiseaseDetailAdapter;

import java.util.Arrays;
import java.util.List;

public class Detail_Fragment1 extends Fragment {

	private View mView;
	private String cause;
	private ListView mLstDiseaseDetails;
	private List<String> mCausesList;
	private String causeHindi;
	private List<String> mCausesListHindi;
	private DiseaseDetailAdapter mDiseaseDetailAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container there is nothing to attach to, so no view is inflated and null is
		// returned.
		if (container == null) {
			return null;
		} else {

			mView = inflater.inflate(R.layout.disease_fragment_1, container,
					false);

			mLstDiseaseDetails = (ListView) mView
					.findViewById(R.id.lv_lstDiseaseDetails);

			// The host must be a DiseaseDetailsActivity; otherwise this cast throws
			// ClassCastException.
			cause = ((DiseaseDetailsActivity) getActivity()).diseaseCause;
			
			causeHindi = ((DiseaseDetailsActivity) getActivity()).diseaseCauseHindi;
			
			setUpListView(cause,causeHindi);

			return mView;
		}
	}

	public void setUpListView(String causes,String causesHindi) {

		// split treats '@' as a regex and drops trailing empty items, so "a@b@" gives [a, b]. A
		// null string throws NullPointerException, and Arrays.asList returns a fixed-size list.
		mCausesList = Arrays.asList(causes.split("@"));
		mCausesListHindi = Arrays.asList(causesHindi.split("@"));
		
		if (mCausesList != null) {
			mDiseaseDetailAdapter = new DiseaseDetailAdapter(getActivity(),mCausesList,mCausesListHindi);
			mLstDiseaseDetails.setAdapter(mDiseaseDetailAdapter);
		}

	}
}
