/*
 * Stand-in for the Facebook SDK 3 Request: a Graph API call that can't reach Facebook.
 */
package com.facebook;

import android.os.Bundle;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session session;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	Response execute() {
		if (session == null || !session.isOpened()) {
			return new Response("no open session");
		}
		return new Response("Facebook is not reachable");
	}

	Callback getCallback() {
		return callback;
	}
}
