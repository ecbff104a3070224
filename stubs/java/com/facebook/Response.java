/*
 * Stand-in for the Facebook SDK 3 Response: here every request answers with an error, as
 * Facebook is not reachable.
 */
package com.facebook;

public class Response {

	private final String error;

	Response(String error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return "{Response: error: " + error + "}";
	}
}
