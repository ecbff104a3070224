/*
 * Wraps a twitter4j client set up with the consumer key pair and with the access token that
 * TwitterSession holds, so updateStatus posts as the linked user. Linking is an OAuth flow across
 * threads. authorize fetches a request token in the background, the UI thread shows its
 * authorisation page in a WebView dialog, and when that page redirects to CALLBACK_URL another
 * background thread exchanges the verifier for an access token. The request token and the dialog
 * are kept in fields between these steps. Success stores the token in TwitterSession and in
 * preferences and passes the screen name to the listener; failures in either background step go
 * through fail on the UI thread.
 */
package com.caldalia.homeremedies_ayurveda.twitter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Posts statuses with the stored access token, and links the user's account: the user authorises
 * the request token in a WebView dialog, and the verifier of the callback gives the access token.
 */
public class TwitterApp {

	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}

	/**
	 * Sent with the request token. A redirect that starts with it marks the end of authorisation
	 * instead of a page to load.
	 */
	public static final String CALLBACK_URL = "twitterapp://connect";

	private final Activity mActivity;
	private final twitter4j.Twitter mTwitter;
	private final TwitterSession mSession;
	/**
	 * Set by authorize and read by processVerifier; each authorize call replaces it.
	 */
	private RequestToken mRequestToken;
	private Dialog mDialog;

	public TwitterApp(Activity activity, String consumerKey, String consumerSecret) {
		mActivity = activity;
		mSession = new TwitterSession(activity);
		mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer(consumerKey, consumerSecret);
		// Reuses a stored token, so a linked user needs no new login to post.
		AccessToken accessToken = mSession.getAccessToken();
		if (accessToken != null) {
			mTwitter.setOAuthAccessToken(accessToken);
		}
	}

	public void updateStatus(String status) throws TwitterException {
		mTwitter.updateStatus(status);
	}

	/**
	 * Asks Twitter for a request token, then shows its authorisation page. Any failure closes the
	 * dialog and shows a toast.
	 */
	public void authorize(final TwDialogListener listener) {
		Utils.showProgressDialog(mActivity);
		// The network call runs off the UI thread; only the dialog work is posted back through
		// runOnUiThread.
		new Thread() {
			@Override
			public void run() {
				try {
					mRequestToken = mTwitter.getOAuthRequestToken(CALLBACK_URL);
					final String url = mRequestToken.getAuthorizationURL();
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							Utils.stopProgressDialog();
							showAuthorizationDialog(url, listener);
						}
					});
				} catch (Exception e) {
					fail(listener, e);
				}
			}
		}.start();
	}

	private void showAuthorizationDialog(String url, final TwDialogListener listener) {
		WebView webView = new WebView(mActivity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String callbackUrl) {
				// Any other URL, such as the login form's own pages, loads in the WebView as
				// usual.
				if (!callbackUrl.startsWith(CALLBACK_URL)) {
					return false;
				}
				mDialog.dismiss();
				processVerifier(Uri.parse(callbackUrl).getQueryParameter("oauth_verifier"), listener);
				return true;
			}
		});
		mDialog = new Dialog(mActivity);
		mDialog.setTitle(R.string.txt_twitter);
		mDialog.setContentView(webView);
		mDialog.show();
		webView.loadUrl(url);
	}

	private void processVerifier(final String verifier, final TwDialogListener listener) {
		Utils.showProgressDialog(mActivity);
		new Thread() {
			@Override
			public void run() {
				try {
					// Uses the request token kept from authorize, so this step only works after
					// that call has completed.
					final AccessToken accessToken = mTwitter.getOAuthAccessToken(mRequestToken, verifier);
					mSession.storeAccessToken(accessToken);
					// Also writes the two preference keys that SettingActivity reads to show the
					// link state.
					PrefHelper.setString(mActivity.getString(R.string.pref_twitter_accesstoken), accessToken.getToken());
					PrefHelper.setString(mActivity.getString(R.string.pref_twitter_tokensecrate), accessToken.getTokenSecret());
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							Utils.stopProgressDialog();
							// The listener is called on the UI thread and receives the account's
							// screen name.
							listener.onComplete(accessToken.getScreenName());
						}
					});
				} catch (Exception e) {
					fail(listener, e);
				}
			}
		}.start();
	}

	/**
	 * Called from background threads, so all of its work is posted to the UI thread. It closes the
	 * progress dialog and any open authorisation dialog, shows the error toast, then passes the
	 * exception text to onError.
	 */
	private void fail(final TwDialogListener listener, final Exception e) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Utils.stopProgressDialog();
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				Utils.prepareToast(mActivity.getString(R.string.error_twitter_link)).show();
				listener.onError(e.toString());
			}
		});
	}
}
