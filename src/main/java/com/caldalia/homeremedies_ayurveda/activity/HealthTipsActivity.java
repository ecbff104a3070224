/*
 * Lists health tips in an expandable list: each group row is a tip name, and its one child row is
 * that tip's description, in Hindi or English per the language preference. When the device is
 * online, an AsyncTask shows a non-cancelable progress dialog and enqueues a Volley GET. The
 * success listener parses the reply, passes the data array to Utils.getHealthDetails, and rebuilds
 * the adapter. When offline, the tips are read from the local database instead. Both paths go
 * through the static BaseConstant.mAllHeaderHealthTipsList, which createGroupList and
 * createChildList read, so that list must hold the tips before either builder runs.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.ConnectionUtility;
import com.caldalia.homeremedies_ayurveda.util.MyVolley;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthTipsActivity extends ExpandableListActivity {
	
	/**
	 * Passed as the second argument to Utils.getHealthDetails when a reply is parsed.
	 */
	public static final String ACTIVITY_NAME 		= "activity_name";

	private SimpleExpandableListAdapter expListAdapter;
	
	/**
	 * Created in Task.onPreExecute, so it stays null on the offline path.
	 */
	private ProgressDialog mProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_health_tips);
		
		init();
	
	}
	
	public void init(){
		
		((TextView)findViewById(R.id.tv_txt_Health_Tips)).setTypeface(Utils.gettypeFace());
		
		// Chooses the data source and fills the list.
		prepareHealthTips();
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
	
	public void onViewClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:		
			onBackPressed();
			finish();
			break;
		
		default:
			break;
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A reply that comes later finds the dialog closed, so it does not touch a gone window.
		if(mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}	
	
	private void prepareHealthTips() {

		// Being online picks the network path, even if the database already holds tips.
		if(ConnectionUtility.isOnline(this)){
			new Task().execute();
		}
		else {
			
			// Replaces the shared list with the database rows. If there are no rows, only a toast
			// is shown and no adapter is set, so the list stays blank.
			BaseConstant.mAllHeaderHealthTipsList = DataBaseHelper.getInstance(this).getHealthTipsList();	
			if(BaseConstant.mAllHeaderHealthTipsList.size() <= 0)
				Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
			else{
			
				// The from-keys "Group Item" and "Sub Item" must match the keys put into the maps
				// by createGroupList and createChildList. Otherwise the rows bind no text.
				expListAdapter = new SimpleExpandableListAdapter(
						this,
						createGroupList(), 
						R.layout.group_row, 
						new String[] { "Group Item"}, 
						new int[] { R.id.row_name }, 
						createChildList(),
						R.layout.child_row, 
						new String[] { "Sub Item" }, 
						new int[] { R.id.grp_child }
				);	
				setListAdapter( expListAdapter );
			}
		}
	}	
	
	/**
	 * Builds one map per tip, in list order, each holding a single "Group Item" entry. The
	 * language preference is read again for every row.
	 */
	private List createGroupList() {
		
		ArrayList result = new ArrayList();
		
		for( int i = 0 ; i < BaseConstant.mAllHeaderHealthTipsList.size(); ++i ) { 
			HashMap m = new HashMap();
			
			if(PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE),BaseConstant.LANG_ENG)==BaseConstant.LANG_HINDI)
				m.put("Group Item",BaseConstant.mAllHeaderHealthTipsList.get(i).getHealthTipsName_Hindi());
			else
				m.put("Group Item",BaseConstant.mAllHeaderHealthTipsList.get(i).getHealthTipsName());
			result.add( m );
		}
		
		return( result );
	}
	
	private List createChildList() {
		
		ArrayList result = new ArrayList();
		
		for( int i = 0 ; i < BaseConstant.mAllHeaderHealthTipsList.size() ; ++i ) {//Health Tips Group Size
			
			ArrayList secList = new ArrayList();					
				
			// This loop runs exactly once, so every group gets a single child holding its
			// description.
			for( int n=0; n < 1; n++ ) {//Health Tips Details Size
				HashMap child = new HashMap();
				if(PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE),BaseConstant.LANG_ENG)==BaseConstant.LANG_HINDI)
					child.put("Sub Item", BaseConstant.mAllHeaderHealthTipsList.get(i).getHealthTipsDescription_Hindi());
				else
					child.put("Sub Item", BaseConstant.mAllHeaderHealthTipsList.get(i).getHealthTipsDescription());
				secList.add( child );
			}
			result.add( secList );
		} 
		return( result );
	}
	
	/**
	 * doInBackground only clears the shared list and enqueues the request, then returns.
	 * onPostExecute therefore runs before any reply arrives, and the Volley listeners are what
	 * close the dialog.
	 */
	class Task extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// Non-cancelable, so the screen stays blocked until a listener or onDestroy dismisses
			// the dialog.
			mProgressDialog = new ProgressDialog(HealthTipsActivity.this);
	        mProgressDialog.setMessage("Loading...");
	        mProgressDialog.setCancelable(false);
	        mProgressDialog.setIndeterminate(true);
	        mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Empties the shared list before the request goes out, so the builders later see only
			// what was added after the reply.
			BaseConstant.mAllHeaderHealthTipsList.clear();
			RequestQueue mHealthTipsQueue = MyVolley.getRequestQueue();		
			JsonObjectRequest mHealthListRequest = new JsonObjectRequest(
					Request.Method.GET,
					"http://remedies.example:8080/ayurveda_app/quick_remedies_tips/get.json", 
					null, 
					createHealthTipsReqSuccessListener(), 
					createMyReqErrorListener());

			mHealthTipsQueue.add(mHealthListRequest);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);				
			
		}			
	}
	
	private Response.Listener<JSONObject> createHealthTipsReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {				
				getHealthDetails(response);
			}
		};
	}
	
	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				
				// On a network error, closes the dialog held by Utils and this activity's own
				// dialog. The list and adapter are left as they were.
				Utils.stopProgressDialog();
				
				if(mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
				} 	
			}
		};
	}
	
	/**
	 * Expects the shape {"response": {"data": [...]}}. The adapter is rebuilt only when both keys
	 * are present; the dialog is dismissed on every path.
	 */
	private void getHealthDetails(JSONObject mJSONObject){
		JSONObject jsonObject = null;
		if(mJSONObject != null){
				try {
					jsonObject = mJSONObject.getJSONObject("response");
				} catch (JSONException e) {
					e.printStackTrace();
				}			
			}		

		   // get json array data
		if (jsonObject != null) {
			try {
				// A missing "data" key throws here and skips the adapter rebuild. For example,
				// {"response":{}} lands in the catch, and the check at the end still closes the
				// dialog.
				JSONArray mArrray = jsonObject.getJSONArray("data");
				
				// The adapter built next reads BaseConstant.mAllHeaderHealthTipsList as it stands
				// after this call.
				Utils.getHealthDetails(this, ACTIVITY_NAME, mArrray);
				
				expListAdapter = new SimpleExpandableListAdapter(
						this,
						createGroupList(), 
						R.layout.group_row, 
						new String[] { "Group Item"}, 
						new int[] { R.id.row_name }, 
						createChildList(),
						R.layout.child_row, 
						new String[] { "Sub Item" }, 
						new int[] { R.id.grp_child }
				);	
				
				setListAdapter( expListAdapter );
				
				if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} 					
		
		// Reached on every path, including a null reply, a missing "response" key or a parse
		// failure, so the dialog never stays open after a reply.
		if(mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}
}
