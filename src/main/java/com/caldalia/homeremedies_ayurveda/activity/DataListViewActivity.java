/*
 * Shows one category of remedy data, chosen by the ActivityName extra: diseases, fruits,
 * vegetables, plants or yoga. When online, Task shows a blocking progress dialog, clears that
 * category's static list in BaseConstant and queues a Volley GET for the category's JSON. The
 * success listener hands the reply to getHealthDetails, which passes the data array to
 * Utils.getHealthDetails and then installs a new adapter for the category; offline, the adapter is
 * built at once with no request. Pulling the list down runs GetDataTask, which clears the list,
 * queues the same request and ends the refresh animation through handler. The progress dialog is
 * shared state, closed by whichever of reply, error or onDestroy comes first.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.adapter.DiseaseAdapter;
import com.caldalia.homeremedies_ayurveda.adapter.FruitAdapter;
import com.caldalia.homeremedies_ayurveda.adapter.PlantAdapter;
import com.caldalia.homeremedies_ayurveda.adapter.VegetablesAdapter;
import com.caldalia.homeremedies_ayurveda.adapter.YogaAdapter;
import com.caldalia.homeremedies_ayurveda.pulltoreferesh.PullToRefreshListView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataListViewActivity extends Activity 
{
	/**
	 * Pull-to-refresh list whose adapter is replaced on each successful reply.
	 */
	private PullToRefreshListView refreshListView;
	/**
	 * Created by Task.onPreExecute. It is dismissed by getHealthDetails, by the error listener or
	 * by onDestroy, each of which first checks that it exists and is showing.
	 */
	private ProgressDialog mProgressDialog;
	public static final String extraActivityName="DataListActivity";
	/**
	 * Only the adapter matching activityName is ever assigned; the other four stay null for the
	 * life of this screen.
	 */
	private DiseaseAdapter mDiseaseAdapter;
	private PlantAdapter plantAdapter;
	private VegetablesAdapter vegetablesAdapter;
	private FruitAdapter fruitAdapter;
	private YogaAdapter yogaAdapter;
	/**
	 * Set once from the intent in initView, then read by GetDataTask and the success listener to
	 * pick the list, URL and adapter.
	 */
	private String activityName = "";
	public static boolean isUpdated = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_datalist_activity);
		initView();
	}

	/**
	 * Created on the main thread while the activity is built, so handleMessage runs there, where
	 * touching the list view is allowed. GetDataTask sends it an empty message when its background
	 * work ends.
	 */
	Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			// Call onRefreshComplete when the list has been refreshed.
			refreshListView.onRefreshComplete();
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A reply that comes later finds the dialog closed, so it does not touch a gone window.
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Offline, the refresh ends at once and the current rows stay; online, GetDataTask fetches the
	 * category again.
	 */
	private PullToRefreshListView.OnRefreshListener mRefreshListener = new PullToRefreshListView.OnRefreshListener() 
	{
		public void onRefresh() 
		{
			if (ConnectionUtility.isOnline(DataListViewActivity.this))
			{
				new GetDataTask().execute();
			}
			else
			{
				refreshListView.onRefreshComplete();
			}
		}
	};

	/**
	 * onRefreshComplete follows the queuing of the request, not its reply, so the pull header can
	 * close before the new rows arrive.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Only the refreshed category's list is cleared, as in Task, and the shown adapter is
			// told at once, so the list view never holds rows that are gone.
			if(activityName.equalsIgnoreCase(getString(R.string.txt_disease_title)))
				BaseConstant.mAllDiseaseList.clear();
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_fruits_title)))
				BaseConstant.mAllFruitList.clear();
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_vegetables_title)))
				BaseConstant.mAllVegetableList.clear();
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_plants_title)))
				BaseConstant.mAllPlantList.clear();
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_yoga_title)))
				BaseConstant.mAllYogaList.clear();
			// The cast assumes the list wraps its adapter in a HeaderViewListAdapter, and
			// getWrappedAdapter yields the category adapter. No adapter has been set while the
			// first online load is still unanswered, hence the null check.
			if(refreshListView.getAdapter() != null)
			{
				((BaseAdapter)((HeaderViewListAdapter)refreshListView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
			}
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			if(activityName.equalsIgnoreCase(getString(R.string.txt_disease_title)))
			{
				// Only this branch checks connectivity again; offline it just repaints the disease
				// rows, whose list was cleared in onPreExecute.
				if (ConnectionUtility.isOnline(DataListViewActivity.this))
				{
					// MyVolley's shared queue, set up by MyVolley.init in
					// BaseApplication.onCreate. add returns at once, and Volley delivers the reply
					// later on the main thread through the two listeners.
					RequestQueue mDiseaseQueue=MyVolley.getRequestQueue();
					// Each category has its own path on the same host, and every request uses the
					// same pair of listener factories.
					JsonObjectRequest mDiseaseListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/diseases/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
		  
					// add the request to the queue
					mDiseaseQueue.add(mDiseaseListRequest);
				}
				else
				{
					// This runs on a worker thread, and the list view may be told only on the main one.
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							mDiseaseAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_fruits_title)))
			{
				RequestQueue mFruitQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mFruitListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/fruits/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mFruitQueue.add(mFruitListRequest);
			}
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_vegetables_title)))
			{
				RequestQueue mVegetableQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mVegetableListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/vegetables/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mVegetableQueue.add(mVegetableListRequest);
			}
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_plants_title)))
			{
				RequestQueue mPlantQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mPlantListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/plants/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mPlantQueue.add(mPlantListRequest);
			}
			else if(activityName.equalsIgnoreCase(getString(R.string.txt_yoga_title)))
			{
				RequestQueue mYogaQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mYogaListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/yogas/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mYogaQueue.add(mYogaListRequest);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground has only queued the request.
			handler.sendEmptyMessage(0);
		}
	}
	
	
	public void initView()
	{
		refreshListView = (PullToRefreshListView) findViewById(R.id.detaillist);
		refreshListView.setOnRefreshListener(mRefreshListener);
		// getExtras returns null when the intent carries no extras, so the caller must supply
		// ActivityName. It is matched against the five title strings ignoring case, and a name
		// matching none leaves the list with no adapter.
		activityName=getIntent().getExtras().getString("ActivityName");
		((TextView)findViewById(R.id.tv_txtDisease)).setText(activityName);
		// A stored value other than a single space means a custom font was chosen.
		if (!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" "))
        {
			((TextView)findViewById(R.id.tv_txtDisease)).setTypeface(Utils.gettypeFace());
        }
        else
        {
        	((TextView)findViewById(R.id.tv_txtDisease)).setTypeface(Typeface.DEFAULT_BOLD);
        }
		
		if(activityName.equalsIgnoreCase(getString(R.string.txt_disease_title)))
		{
			if (ConnectionUtility.isOnline(this)) 
			{
				// Online, the adapter is installed later by getHealthDetails, once the reply
				// arrives.
				new Task(activityName).execute();
			}
			else
			{
				// Offline, no request is made and the adapter is built at once.
				mDiseaseAdapter = new DiseaseAdapter(this);
			
				refreshListView.setOnRefreshListener(mRefreshListener);
				refreshListView.setAdapter(mDiseaseAdapter);
			}
			
		}
		else if(activityName.equalsIgnoreCase(getString(R.string.txt_fruits_title)))
		{
			if (ConnectionUtility.isOnline(this))
			{
				new Task(activityName).execute();
			}
			else
			{
				fruitAdapter = new FruitAdapter(this);
			
				refreshListView.setOnRefreshListener(mRefreshListener);
				refreshListView.setAdapter(fruitAdapter);
			}
			
		}
		else if(activityName.equalsIgnoreCase(getString(R.string.txt_vegetables_title)))
		{
			if (ConnectionUtility.isOnline(this)) 
			{
				new Task(activityName).execute();
			}
			else
			{
				vegetablesAdapter = new VegetablesAdapter(this);
				
				refreshListView.setOnRefreshListener(mRefreshListener);
				refreshListView.setAdapter(vegetablesAdapter);
			}
		}
		else if(activityName.equalsIgnoreCase(getString(R.string.txt_plants_title)))
		{
			if (ConnectionUtility.isOnline(this))
			{
				new Task(activityName).execute();
			}
			else
			{
				plantAdapter = new PlantAdapter(this);
				
				refreshListView.setOnRefreshListener(mRefreshListener);
				refreshListView.setAdapter(plantAdapter);
			}
		}
		else if(activityName.equalsIgnoreCase(getString(R.string.txt_yoga_title)))
		{
			if (ConnectionUtility.isOnline(this))
			{
				new Task(activityName).execute();
			}
			else
			{
				yogaAdapter = new YogaAdapter(this);
				
				refreshListView.setOnRefreshListener(mRefreshListener);
				refreshListView.setAdapter(yogaAdapter);
			}
			
		}
	}
	
	/**
	 * Loads a category the first time the screen opens. The blocking dialog is shown on the main
	 * thread; the list is cleared and the request queued on a worker thread.
	 */
	class Task extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Category name captured at creation; initView passes the same value it stored in
		 * activityName, so the later reply is handled for the same category.
		 */
		private String activity;

		public Task(String activityName) 
		{
			this.activity=activityName;
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			
			mProgressDialog = new ProgressDialog(DataListViewActivity.this);
			mProgressDialog.setMessage("Loading...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setIndeterminate(true);
			// Not cancelable, so the user cannot close it; it stays open until the reply, an error
			// or onDestroy.
			mProgressDialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			if(activity.equalsIgnoreCase(getString(R.string.txt_disease_title)))
			{
				// Cleared before the request is queued, so old rows are gone before the reply
				// arrives.
				BaseConstant.mAllDiseaseList.clear();
				RequestQueue mDiseaseQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mDiseaseListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/diseases/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mDiseaseQueue.add(mDiseaseListRequest);
			}
			else if(activity.equalsIgnoreCase(getString(R.string.txt_fruits_title)))
			{
				BaseConstant.mAllFruitList.clear();
				RequestQueue mFruitQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mFruitListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/fruits/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mFruitQueue.add(mFruitListRequest);
			}
			else if(activity.equalsIgnoreCase(getString(R.string.txt_vegetables_title)))
			{
				BaseConstant.mAllVegetableList.clear();
				RequestQueue mVegetableQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mVegetableListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/vegetables/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mVegetableQueue.add(mVegetableListRequest);
			}
			else if(activity.equalsIgnoreCase(getString(R.string.txt_yoga_title)))
			{
				BaseConstant.mAllYogaList.clear();
				RequestQueue mYogaQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mYogaListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/yogas/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mYogaQueue.add(mYogaListRequest);
			}
			else if(activity.equalsIgnoreCase(getString(R.string.txt_plants_title)))
			{
				BaseConstant.mAllPlantList.clear();
				RequestQueue mPlantQueue=MyVolley.getRequestQueue();
				JsonObjectRequest mPlantListRequest = new JsonObjectRequest(Request.Method.GET,"http://api.remedies.example:8080/ayurveda_app/plants/get.json", null,createReqSuccessListener(), createMyReqErrorListener());
	  
				// add the request to the queue
				mPlantQueue.add(mPlantListRequest);
			}
			return null;
		}

		/**
		 * Nothing is done here because the request is still pending; the listeners close the
		 * dialog instead.
		 */
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			
		}
	}

	/**
	 * Only btn_back is handled; clicks on other view ids are ignored.
	 */
	public void onViewClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	}

	/**
	 * Each request gets its own listener, but every one reads the activityName field when the
	 * reply arrives, not when the request was made.
	 */
	private Response.Listener<JSONObject> createReqSuccessListener() 
	{
		return new Response.Listener<JSONObject>() 
		{
			@Override
			public void onResponse(JSONObject response)
			{
				getHealthDetails(activityName, response);
			}
		};
	}


	/**
	 * Closes both Utils' progress dialog and this screen's own, and shows the Volley error message
	 * as a toast; no adapter is replaced.
	 */
	private Response.ErrorListener createMyReqErrorListener() 
	{
		return new Response.ErrorListener() 
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				Utils.stopProgressDialog();
				Utils.prepareToast(error.getMessage()).show();
				if(mProgressDialog != null && mProgressDialog.isShowing())
				{
					mProgressDialog.dismiss();
				}
			}
		};
	}
	
	/**
	 * Expects a body shaped like {"response": {"data": [...]}}. If "response" or "data" is
	 * missing, the exception is printed and no adapter is replaced, so after a refresh the cleared
	 * list shows no rows. On success the array goes to Utils.getHealthDetails before the
	 * category's adapter is rebuilt.
	 */
	private void getHealthDetails(String activityName,JSONObject mJSONObject) 
	{	
		// Stays null when the body is null or has no response object; the parse is then skipped,
		// but the dialog is still closed below.
		JSONObject jsonObject = null;
		if (mJSONObject != null) 
		{
			try 
			{
				jsonObject = mJSONObject.getJSONObject("response");
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		if (jsonObject != null) 
		{
			try 
			{
				JSONArray mArrray = jsonObject.getJSONArray("data");
				// Runs before the adapter is rebuilt; if it throws JSONException, the catch below
				// skips the rebuild.
				Utils.getHealthDetails(this,activityName,mArrray);
				if(activityName.equalsIgnoreCase(getString(R.string.txt_disease_title)))
				{
					
					mDiseaseAdapter = new DiseaseAdapter(this);
					
					// Registers the same refresh listener already set in initView.
					refreshListView.setOnRefreshListener(mRefreshListener);
					refreshListView.setAdapter(mDiseaseAdapter);
				}
				else if(activityName.equalsIgnoreCase(getString(R.string.txt_fruits_title)))
				{
					
					fruitAdapter = new FruitAdapter(this);
					
					refreshListView.setOnRefreshListener(mRefreshListener);
					refreshListView.setAdapter(fruitAdapter);
				}
				else if(activityName.equalsIgnoreCase(getString(R.string.txt_vegetables_title)))
				{
					
					vegetablesAdapter = new VegetablesAdapter(this);
					
					refreshListView.setOnRefreshListener(mRefreshListener);
					refreshListView.setAdapter(vegetablesAdapter);
				}
				else if(activityName.equalsIgnoreCase(getString(R.string.txt_yoga_title)))
				{
					
					yogaAdapter = new YogaAdapter(this);
					
					refreshListView.setOnRefreshListener(mRefreshListener);
					refreshListView.setAdapter(yogaAdapter);
				}
				else if(activityName.equalsIgnoreCase(getString(R.string.txt_plants_title)))
				{
					
					plantAdapter = new PlantAdapter(this);
					
					refreshListView.setOnRefreshListener(mRefreshListener);
					refreshListView.setAdapter(plantAdapter);
				}
			
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}
		// Reached after the success path and after a caught JSONException alike, so the blocking
		// dialog from Task does not stay open once a reply has come.
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}
	}
}
