/*
 * Shows the remedies for one disease. When the device is online, it clears the shared remedy list
 * and requests the remedy JSON for the host's disease ID through the shared Volley queue. On
 * success, the data array goes to Utils.getHealthDetails before a RemedyAdapter is built. When
 * offline, the adapter is built at once for the same ID. The disease ID and activity name are
 * copied from the hosting DiseaseDetailsActivity in onCreateView, before any request is made.
 */
package com.caldalia.homeremedies_ayurveda.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.activity.DiseaseDetailsActivity;
import com.caldalia.homeremedies_ayurveda.adapter.RemedyAdapter;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.ConnectionUtility;
import com.caldalia.homeremedies_ayurveda.util.MyVolley;
import com.caldalia.homeremedies_ayurveda.util.Utils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Detail_Fragment3 extends Fragment {

	private View mView;
	private ListView mLstRemedies;
	private String diseaseID;
	public static final String extraActivityName="Detail_Fragment3";
	private String activityName;

	private RemedyAdapter mRemedyAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (container == null) {
			return null;
		} else {

			mView = inflater.inflate(R.layout.disease_fragment_2, container,
					false);

			mLstRemedies = (ListView) mView.findViewById(R.id.lv_lstRemedies);

			// Both values must be set before setListView runs: diseaseID forms the request path
			// and the adapter key, and activityName goes to the parser.
			diseaseID = ((DiseaseDetailsActivity) getActivity()).diseaseID;
			
			activityName = ((DiseaseDetailsActivity) getActivity()).activityName;

			setListView();

			return mView;
		}
	}

	public void setListView() {

		if (ConnectionUtility.isOnline(getActivity())) {

			// Emptied before the request is sent, so the shared remedy list holds nothing until a
			// reply is handled; the offline branch leaves the list as it is.
			BaseConstant.mAllRemedyList.clear();
			
			// The dialog is stopped in the error listener and once a reply has been handled.
			Utils.showProgressDialog(getActivity());
			RequestQueue mRemedyQueue = MyVolley.getRequestQueue();

			// A GET request with no body, where the ID is appended to the path as "<id>.json".
			// Volley delivers the chosen listener on the main thread.
			JsonObjectRequest mRemedyListRequest = new JsonObjectRequest(
					Request.Method.GET, "http://api.remedies.example:8080/ayurveda_app/remedies/get/"+diseaseID+".json",
					null, createDiseaseReqSuccessListener(),
					createMyReqErrorListener());

			mRemedyQueue.add(mRemedyListRequest);

		} else {

			mRemedyAdapter = new RemedyAdapter(getActivity(),diseaseID);
			mLstRemedies.setAdapter(mRemedyAdapter);
			Utils.stopProgressDialog();
		}

	}

	private Response.Listener<JSONObject> createDiseaseReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The activityName captured in onCreateView is passed on; nothing in the response
				// selects it.
				getHealthDetails(activityName,response);
			}
		};
	}

	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure, the list view keeps whatever adapter it already had, and only the
				// error message is logged.
				Utils.stopProgressDialog();
				Log.i("TAG", "Error:" + error.getMessage());
			}
		};
	}

	/**
	 * The expected body is {"response": {"data": [...]}}. If either key is missing, the exception
	 * is logged and the list view is left unchanged. The progress dialog stops on every path.
	 */
	private void getHealthDetails(String activityName, JSONObject mJSONObject) {

		JSONObject mJSON = null;
		if (mJSONObject != null) {
			try {
				// getJSONObject throws when "response" is absent or not an object. mJSON then
				// stays null and the parsing block below is skipped.
				mJSON = mJSONObject.getJSONObject("response");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (mJSON != null) {
			try {

				JSONArray mArrray = mJSON.getJSONArray("data");

				// The adapter is created only after Utils.getHealthDetails has handled the array,
				// so it is built once that step has finished.
				Utils.getHealthDetails(getActivity(), activityName, mArrray);
				
				mRemedyAdapter = new RemedyAdapter(getActivity(),diseaseID);
				mLstRemedies.setAdapter(mRemedyAdapter);
				Utils.stopProgressDialog();

			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("TAG", "Error:" + e.getMessage());
			}
		}
		// Reached on success, on a missing key and on a null body alike, so the dialog started in
		// setListView is closed whatever the reply held.
		Utils.stopProgressDialog();
	}
}
