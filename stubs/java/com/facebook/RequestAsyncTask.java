/*
 * Stand-in for the Facebook SDK 3 RequestAsyncTask: runs the request off the UI thread and hands
 * its (error) response to the request's callback.
 */
package com.facebook;

import android.os.AsyncTask;

public class RequestAsyncTask extends AsyncTask<Void, Void, Response> {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	@Override
	protected Response doInBackground(Void... params) {
		return request.execute();
	}

	@Override
	protected void onPostExecute(Response response) {
		if (request.getCallback() != null) {
			request.getCallback().onCompleted(response);
		}
	}
}
