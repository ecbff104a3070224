/*
 * Shows a disease's symptoms as a list, using the same layout and adapter as the causes list. The
 * English and Hindi symptom strings come from the hosting DiseaseDetailsActivity and are split on
 * '@' into items.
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

public class Detail_Fragment2 extends Fragment {

	private View mView;
	private String symptoms;
	private ListView mLstDiseaseDetails;
	private List<String> mSymptomsList;
	private DiseaseDetailAdapter mDiseaseDetailAdapter;
	private List<String> mSymptomsListHindi;
	private String symptomsHindi;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null container means there is nowhere to attach the view, so nothing is inflated and
		// null is returned.
		if (container == null) {
			return null;
		} else {

			mView = inflater.inflate(R.layout.disease_fragment_1, container,
					false);

			mLstDiseaseDetails = (ListView) mView
					.findViewById(R.id.lv_lstDiseaseDetails);

			// Both fields come from the host, which must be a DiseaseDetailsActivity, or the cast
			// throws ClassCastException.
			symptoms = ((DiseaseDetailsActivity) getActivity()).diseaseSymptoms;
			
			symptomsHindi = ((DiseaseDetailsActivity) getActivity()).diseaseSymptomsHindi;

			setUpListView(symptoms,symptomsHindi);

			return mView;
		}
	}

	public void setUpListView(String symp,String sympHindi) {

		// "fever@cough" splits into [fever, cough]. The English and Hindi strings are split
		// separately, so the two lists can differ in length, and a null string throws
		// NullPointerException.
		mSymptomsList = Arrays.asList(symp.split("@"));
		mSymptomsListHindi = Arrays.asList(sympHindi.split("@"));
		
		if (mSymptomsList != null) {
			mDiseaseDetailAdapter = new DiseaseDetailAdapter(getActivity(), mSymptomsList,mSymptomsListHindi);
			mLstDiseaseDetails.setAdapter(mDiseaseDetailAdapter);
		}

	}
}
