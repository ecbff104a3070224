/*
 * Posts an image and text to Twitter and reads Twitter API responses through static helpers.
 * getTwittPicURL uploads the image on a worker thread through twitter4j's Twitter media provider,
 * then passes the returned URL to postToTwitter, which posts it as a status on the UI thread via
 * TwitterApp. Results reach the caller's Handler as a Message whose Bundle holds request_Id 0 for
 * success or 1 for failure. makeTwitterRequest signs a plain GET with signpost OAuth using tokens
 * saved in preferences and returns the body as text, which getScreenUserName can parse.
 */
package com.caldalia.homeremedies_ayurveda.twitter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.caldalia.homeremedies_ayurveda.BaseApplication;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.ConnectionUtility;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import twitter4j.media.ImageUpload;
import twitter4j.media.ImageUploadFactory;
import twitter4j.media.MediaProvider;

public class Twitter {

	/**
	 * Bundle key for the result code: 0 means the post went through, 1 means an exception
	 * occurred.
	 */
	public static final String extraRequestID = "request_Id";
	/**
	 * Shared by every call; holds at most the first 50 characters of the last tweet and is only
	 * logged.
	 */
	private static String msg = "";

	/**
	 * Uploads the image with the tweet and posts the resulting URL.
	 *
	 * @param handler
	 * @param imagePath
	 * @param tweet
	 * @param activity
	 */
	public static void getTwittPicURL(final Handler handler, final String imagePath, final String tweet, final Activity activity) {

		// When offline only a toast is shown and the handler receives no Message at all.
		if (ConnectionUtility.isOnline(activity)) {
			// Upload does network I/O, so it runs off the UI thread. A failure, a missing access
			// token among them, is logged and the handler gets request_Id 1.
			new Thread() {
				public void run() {
					try {
						TwitterSession twitterSession = new TwitterSession(BaseApplication.getAppContext());
						AccessToken accessToken = twitterSession.getAccessToken();
						Configuration conf = new ConfigurationBuilder().setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY")
								.setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET")
								.setOAuthAccessToken(accessToken.getToken()).setOAuthAccessTokenSecret(accessToken.getTokenSecret())
								.setMediaProviderAPIKey("YOUR_MEDIA_PROVIDER_API_KEY").build();

						new OAuthAuthorization(conf);
						ImageUploadFactory factory = new ImageUploadFactory(conf);
						ImageUpload upload = factory.getInstance(MediaProvider.TWITTER);
						String mTwittUrl = upload.upload(new File(imagePath), tweet);
						// A 72-character tweet keeps characters 0 to 49; one of exactly 50
						// characters is kept whole.
						if (tweet.length() > 50) {
							msg = tweet.subSequence(0, 50).toString();
						} else {
							msg = tweet;
						}
						Log.i("TAG", "URL:" + mTwittUrl);
						Log.i("TAG", "MSG:" + msg);
						// The status posted is the uploaded image's URL alone; the tweet text was
						// only sent with the upload.
						postToTwitter(mTwittUrl, activity, handler);

					} catch (Exception e) {
						e.printStackTrace();
						Log.e("TAG", e.toString());
						Message message = new Message();
						Bundle b = new Bundle();
						b.putInt(extraRequestID, 1);
						message.setData(b);
						handler.sendMessage(message);
					}
				};
			}.start();
		} else {
			Utils.prepareToast(activity.getString(R.string.error_no_internet_connection)).show();
		}

	}

	/**
	 * @param review
	 * @param activity
	 * @param handler
	 */
	public static void postToTwitter(final String review, final Activity activity, final Handler handler) {

		if (ConnectionUtility.isOnline(activity)) {
			// TwitterApp is built and updateStatus runs on the UI thread, and a Message is sent
			// either way, with what left at 0 or set to 1 by the catch.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					int what = 0;
					try {
						TwitterApp mTwitter = new TwitterApp(activity, "YOUR_TWITTER_CONSUMER_KEY",
								"YOUR_TWITTER_CONSUMER_SECRET");
						mTwitter.updateStatus(review);
					} catch (Exception e) {
						Log.e("TAG", "e: " + e.toString());
						e.printStackTrace();
						what = 1;
					}
					// This local msg shadows the static field, which stays untouched here.
					Message msg = new Message();
					Bundle b = new Bundle();
					b.putInt(extraRequestID, what);
					msg.setData(b);
					handler.sendMessage(msg);
				}
			});

		} else {
			Utils.prepareToast(activity.getString(R.string.error_no_internet_connection)).show();
		}
	}

	public static String makeTwitterRequest(Context mContext, String req) throws IOException,
			OAuthMessageSignerException, OAuthExpectationFailedException {
		// Create the OAuth consumer and the http request
		OAuthConsumer consumer = new DefaultOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY",
				"YOUR_TWITTER_CONSUMER_SECRET");
		// Token and secret come from preferences, with the given default when a key is absent.
		consumer.setTokenWithSecret(PrefHelper.getString(mContext.getString(R.string.pref_twitter_accesstoken), ""),
				PrefHelper.getString(mContext.getString(R.string.pref_twitter_tokensecrate), ""));
		URL url = new URL(req);
		HttpURLConnection request = (HttpURLConnection) url.openConnection();
		// Sign the request with OAuth
		try {
			// Signing sets the Authorization header, so it must come before connect; an
			// HttpURLConnection rejects header changes once connected.
			consumer.sign(request);
		} catch (OAuthCommunicationException e) {
			// Wrapped so callers handle communication failures as ordinary IOExceptions.
			throw new IOException(e);
		}
		// Send the request
		System.out.println("Sending request...");

		request.connect();
		// Receive response
		System.out.println("Response: " + request.getURL().toString() + request.getResponseCode() + " "
				+ request.getResponseMessage());
		// For an error status such as 401, getInputStream throws IOException instead of returning
		// the error body.
		return convertStreamToString(request.getInputStream());
	}

	/**
	 * Reads line by line and appends "\n" after each, so "a\r\nb" comes back as "a\nb\n"; a read
	 * error ends the loop and returns what was read so far, without closing the stream.
	 */
	public static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
		} catch (IOException e) {
		}
		return sb.toString();
	}

	/**
	 * Returns "" when screen_name is absent or the response is not JSON.
	 */
	public static String getScreenUserName(final String response) {
		String name = "";
		try {
			JSONObject json = new JSONObject(response);
			// Checking has first avoids the JSONException getString would throw for a missing key.
			if (json.has("screen_name")) {
				name = json.getString("screen_name");
			} else {
				Log.e("TAG", "error");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return name;
	}
}
