/*
 * Shows one item passed in through intent extras: its title, a justified description, an image and
 * a like count, in English or Hindi depending on the language preference. Tapping the like control
 * flips the icon at once and sends a GET to a category-specific like or dislike endpoint. The
 * returned counter is written into the matching entry of the shared BaseConstant lists, into the
 * database and onto the screen, and a failed request flips the icon back. Sharing to Facebook,
 * Twitter or email uses the cached image file whose name HashCodeFileNameGenerator derives from
 * the icon URL, together with shareDescription, which splitData fills during init. Facebook
 * session lifecycle calls are forwarded to a UiLifecycleHelper.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalia.homeremedies_ayurveda.Justifytextview.JustifiedTextView;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.database.DataBaseHelper;
import com.caldalia.homeremedies_ayurveda.facebook.FacebookLoginActivity;
import com.caldalia.homeremedies_ayurveda.rater.Rate;
import com.caldalia.homeremedies_ayurveda.twitter.Twitter;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.ConnectionUtility;
import com.caldalia.homeremedies_ayurveda.util.MyVolley;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Session.StatusCallback so the UiLifecycleHelper created in onCreate can report
 * session changes through call.
 */
public class ItemsDetailsActivity extends Activity implements
		Session.StatusCallback {

	/**
	 * Extra keys that init reads; the launching intent must put its values under these exact
	 * names.
	 */
	public static final String TITLE = "Title";
	public static final String DESCRIPTION = "Description";
	public static final String URL = "IconURL";
	public static final String TITLE_HINDI = "Title_Hindi";
	public static final String DESCRIPTION_HINDI = "Description_Hindi";
	public static final String ID = "ID";
	/**
	 * Read with getInt, so the sender must store an int under this key; a missing key reads as 0.
	 */
	public static final String TOTAL_LIKE = "TOTAL_LIKE";

	private ImageView mImgImage, mImgLikeOrDisLike;
	private TextView mTxtTotalLike;
	JustifiedTextView justifyDesc;

	/**
	 * shareDescription does not come from the intent; splitData sets it, and every share path
	 * reads it.
	 */
	private String itemTitle, itemDescription, itemIconURL, itemTitleHindi,
			itemDescriptionHindi, shareDescription, itemID;

	/**
	 * Holds the "DataListActivity" extra and is compared with the category title strings:
	 * case-insensitively when building requests, with equals in the success listeners.
	 */
	private String mActivityName;
	/**
	 * Static, so it is shared by all instances; init sets it from the extras, while later server
	 * counters go only to mTxtTotalLike and leave this field unchanged.
	 */
	public static int totalLike;
	/**
	 * Maps the icon URL to a file name under BaseConstant.cacheDir, which is where the share paths
	 * look for the image.
	 */
	private HashCodeFileNameGenerator mHashCodeFileNameGenerator;
	private UiLifecycleHelper uiHelper;
	/**
	 * True only between onResume and onPause; onSessionStateChange acts only while it is set.
	 */
	private boolean isResumed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The helper is created and given onCreate before super.onCreate, with this activity as
		// its status callback.
		uiHelper = new UiLifecycleHelper(this, this);
		uiHelper.onCreate(savedInstanceState);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_remedy_details);

		init();

	}

	/**
	 * Reads every extra, binds views, chooses the language and typeface, and sets the like icon;
	 * getExtras() is dereferenced, so the intent must carry extras.
	 */
	public void init() {
		mActivityName = getIntent().getStringExtra("DataListActivity");

		itemID = getIntent().getStringExtra(ID);
		mImgImage = (ImageView) findViewById(R.id.iv_imgRemedyImage);
		mImgLikeOrDisLike = (ImageView) findViewById(R.id.iv_imgDisLike);

		itemTitle = getIntent().getStringExtra(TITLE);
		itemDescription = getIntent().getStringExtra(DESCRIPTION);
		itemIconURL = getIntent().getStringExtra(URL);
		itemTitleHindi = getIntent().getStringExtra(TITLE_HINDI);
		itemDescriptionHindi = getIntent().getStringExtra(DESCRIPTION_HINDI);

		totalLike = getIntent().getExtras().getInt(TOTAL_LIKE);
		mTxtTotalLike = (TextView) findViewById(R.id.tv_totalLikes);
		justifyDesc = (JustifiedTextView)findViewById(R.id.tv_txtDescription);

		mHashCodeFileNameGenerator = new HashCodeFileNameGenerator();
		
		

		mTxtTotalLike.setText(String.valueOf(totalLike));

		// The language defaults to LANG_ENG when unset, and only LANG_HINDI chooses the Hindi
		// fields; splitData then stores shareDescription in that same language.
		if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
			((TextView) findViewById(R.id.tv_topic)).setText(itemTitleHindi);

			 justifyDesc.setText(splitData(itemDescriptionHindi));
		} else {
			((TextView) findViewById(R.id.tv_topic)).setText(itemTitle);

			 justifyDesc.setText(splitData(itemDescription));
		}
		ImageLoader.getInstance().displayImage(itemIconURL, mImgImage);
		// Any stored value other than a single space applies the custom typeface to the title and
		// like count; a single space makes the title bold and leaves the count as it is.
		if (!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
			((TextView) findViewById(R.id.tv_topic)).setTypeface(Utils
					.gettypeFace());
			mTxtTotalLike.setTypeface(Utils.gettypeFace());
		}else {
			((TextView) findViewById(R.id.tv_topic))
			.setTypeface(Typeface.DEFAULT_BOLD);
		}

		// The tag mirrors the icon state, because onViewClick reads the tag to pick like or unlike
		// and the error listener reads it to revert.
		if (Utils.isLike(itemID)) {
			mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_like);
			mImgLikeOrDisLike.setTag(getString(R.string.tag_like));
		} else {
			mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_unlike);
			mImgLikeOrDisLike.setTag(getString(R.string.tag_unlike));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the right-slide transition when leaving, the reverse of the left slide used when
		// opening the full image view.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	/**
	 * One click handler for this screen's views, dispatching on the view id.
	 */
	public void onViewClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;

		case R.id.btn_share:
			callShareDialog();
			break;
		case R.id.rel_favourite:
			// The online check comes before any change, so the icon is never flipped without a
			// request being sent.
			if (!ConnectionUtility.isOnline(this)) {
				Utils.prepareToast(
						getString(R.string.error_no_internet_connection))
						.show();
				break;
			}
			// The current tag is "unlike", so this is a like: the icon and tag flip before the
			// request, and createMyReqErrorListener undoes the flip on failure.
			if (mImgLikeOrDisLike.getTag().toString()
					.equalsIgnoreCase(getString(R.string.tag_unlike))) {
				mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_like);
				mImgLikeOrDisLike.setTag(getString(R.string.tag_like));

				RequestQueue mLikeQueue = MyVolley.getRequestQueue();
				JsonObjectRequest mLikeRequest = null;
				// The endpoint is chosen by category; for example, with the fruits title and
				// itemID "12" the URL ends in "/fruits/like/12.json".
				if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_fruits_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/fruits/like/"
									+ itemID + ".json", null,
							createLikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_vegetables_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/vegetables/like/"
									+ itemID + ".json",
							null, createLikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_yoga_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/yogas/like/"
									+ itemID + ".json", null,
							createLikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_plants_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/plants/like/"
									+ itemID + ".json", null,
							createLikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_remedy_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/remedies/like/"
									+ itemID + ".json",
							null, createLikeReqSuccessListener(),
							createMyReqErrorListener());
				}

				// The request goes onto the shared Volley queue, and its listeners run later with
				// the server's result.
				mLikeQueue.add(mLikeRequest);

			} else {
				// Unlike path, the mirror of the branch above: flip to the unlike icon, then send
				// the matching dislike URL.
				mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_unlike);
				mImgLikeOrDisLike.setTag(getString(R.string.tag_unlike));
				RequestQueue mLikeQueue = MyVolley.getRequestQueue();
				JsonObjectRequest mLikeRequest = null;
				if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_fruits_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/fruits/dislike/"
									+ itemID + ".json", null,
							createDislikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_vegetables_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/vegetables/dislike/"
									+ itemID + ".json",
							null, createDislikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_yoga_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/yogas/dislike/"
									+ itemID + ".json", null,
							createDislikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_plants_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/plants/dislike/"
									+ itemID + ".json", null,
							createDislikeReqSuccessListener(),
							createMyReqErrorListener());
				} else if (mActivityName
						.equalsIgnoreCase(getString(R.string.txt_remedy_title))) {
					mLikeRequest = new JsonObjectRequest(
							com.android.volley.Request.Method.GET,
							"http://api.example:8080/ayurveda_app/remedies/dislike/"
									+ itemID + ".json",
							null, createDislikeReqSuccessListener(),
							createMyReqErrorListener());
				}

				mLikeQueue.add(mLikeRequest);

			}
			// Set after either toggle, as soon as the request is queued, whether or not it later
			// succeeds.
			DataListViewActivity.isUpdated = true;
			break;
		case R.id.iv_imgRemedyImage:
			// The full-image screen gets the icon URL and both titles, so it can choose its own
			// language.
			Intent iFullImageViewActivity = new Intent(this,
					FullImageViewActivity.class);
			iFullImageViewActivity.putExtra("bitmapPath",
					itemIconURL);
			iFullImageViewActivity.putExtra("viewerTitle",
					itemTitle);
			iFullImageViewActivity.putExtra(
					"viewerTitleHindi", itemTitleHindi);
			startActivity(iFullImageViewActivity);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;
		default:
			break;
		}

	}

	/**
	 * Builds the share dialog with Facebook, Twitter and email rows; each row dismisses the dialog
	 * before starting its share.
	 */
	private void callShareDialog() {
		final Dialog myDialog = new Dialog(this, R.style.CustomDialogTheme);
		myDialog.setContentView(R.layout.dialog_share_remedies_options);
		RelativeLayout facebookPost = (RelativeLayout) myDialog
				.findViewById(R.id.rl_facebook);
		RelativeLayout twitterPost = (RelativeLayout) myDialog
				.findViewById(R.id.rl_twitter);
		RelativeLayout emailPost = (RelativeLayout) myDialog
				.findViewById(R.id.rl_email);

		TextView mTxtHeader = ((TextView) myDialog.findViewById(R.id.tv_header));
		TextView mTxtFacebook = (TextView) myDialog
				.findViewById(R.id.tv_facebook);
		TextView mTxtTwitter = (TextView) myDialog.findViewById(R.id.tv_twitter);
		TextView mTxtEmail = (TextView) myDialog.findViewById(R.id.tv_email);
		// The same typeface rule as in init, applied to the dialog's texts.
		if (!PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE).equals(" ")) {
			mTxtHeader.setTypeface(Utils.gettypeFace());
			mTxtFacebook.setTypeface(Utils.gettypeFace());
			mTxtTwitter.setTypeface(Utils.gettypeFace());
			mTxtEmail.setTypeface(Utils.gettypeFace());
		}

		facebookPost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();

				if (!ConnectionUtility.isOnline(ItemsDetailsActivity.this)) {
					Utils.prepareToast(
							getString(R.string.error_no_internet_connection))
							.show();
					return;
				}

				// Posting needs a logged-in Facebook session; without one the user only sees the
				// not-connected alert.
				if (FacebookLoginActivity.isLoggedIn()) {
					if (PrefHelper.getInt(
							getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {

						// splitData joined paragraphs with "<br><br>"; replacing them gives plain
						// newlines, so "A<br><br>B" becomes "A\n\nB".
						FacebookPost(itemTitleHindi, shareDescription.replace(
								"<br>", "\n"), mFacebookHandler);
					} else {
						FacebookPost(itemTitle, shareDescription.replace(
								"<br>", "\n"), mFacebookHandler);
					}
				} else {
					showAlert(getString(R.string.facebook_link_not_connected_text));
				}

			}
		});

		twitterPost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				TwitterShare();
			}
		});

		emailPost.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				// The IOException from copying the image in sentEmail is only printed, and the
				// chooser is not opened.
				try {
					sentEmail();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

		myDialog.show();
	}

	/**
	 * Shows a non-cancelable alert titled with the app name; only its OK button closes it.
	 */
	private void showAlert(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(getString(android.R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Tweets the cached image with a caption, but only when the device is online, Twitter
	 * credentials are stored and the cached file exists; if the file is missing, nothing happens.
	 */
	private void TwitterShare() {
		if (!ConnectionUtility.isOnline(this)) {
			Utils.prepareToast(getString(R.string.error_no_internet_connection))
					.show();
			return;
		}

		// Both the access token and the secret must be stored; the null default stands for a
		// missing preference.
		if (PrefHelper.getString(getString(R.string.pref_twitter_accesstoken), null) == null
				|| PrefHelper.getString(getString(R.string.pref_twitter_tokensecrate), null) == null) {
			showAlert(getString(R.string.twitter_link_not_connected_text));
			return;
		}

		// Cache path is cacheDir + "/" + the generated name for itemIconURL, the same path
		// FacebookPost and sentEmail build.
		File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
				+ mHashCodeFileNameGenerator.generate(itemIconURL));
		if (_file.exists()) {
			// The progress dialog is opened only when the upload starts; mTwitterHandler closes
			// it.
			Utils.showProgressDialog(this);
			if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
				// The caption is the title, "-", the app name, a newline and the store short URL.
				Twitter.getTwittPicURL(
						mTwitterHandler,
						_file.getAbsolutePath(),
						itemTitleHindi + "-" + getString(R.string.app_name)
								+ "\n" + Rate.getPlayStoreShortURL(), this);
			} else {
				Twitter.getTwittPicURL(
						mTwitterHandler,
						_file.getAbsolutePath(),
						itemTitle + "-" + getString(R.string.app_name) + "\n"
								+ Rate.getPlayStoreShortURL(), this);
			}
		}
	}

	/**
	 * Copies the cached image to a new file and opens a mail chooser with the title, description
	 * and the copy attached.
	 */
	private void sentEmail() throws IOException {
		if (!ConnectionUtility.isOnline(this)) {
			Utils.prepareToast(getString(R.string.error_no_internet_connection))
					.show();
			return;
		}

		File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
				+ mHashCodeFileNameGenerator.generate(itemIconURL));
		// The timestamped name, "renameImage_<millis>.jpg" in dataDir, gives each send its own
		// file.
		File pictureFile = new File(BaseConstant.dataDir + "/renameImage_"
				+ System.currentTimeMillis() + ".jpg");
		Utils.copyFile(_file, pictureFile);

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("image/jpeg");
		// The recipient list is empty, so the user fills in addresses in the mail app.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

		if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
			emailIntent.putExtra(
					Intent.EXTRA_TEXT,
					"Title: \n\t\t" + itemTitleHindi + "\n\nDescription: \n\t\t"
							+ shareDescription.replace("<br>", "\n"));
		} else {
			emailIntent.putExtra(
					Intent.EXTRA_TEXT,
					"Title: \n\t\t" + itemTitle + "\n\nDescription: \n\t\t"
							+ shareDescription.replace("<br>", "\n"));
		}
		emailIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.parse("file:///" + pictureFile.getAbsolutePath()));
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	/**
	 * Decodes the cached image and re-encodes it as JPEG at quality 100. It then posts it to
	 * "me/photos" with the text on the active session. The progress dialog stays up until
	 * mFacebookHandler runs or a missing file or bitmap stops it here.
	 */
	private void FacebookPost(String message, String desc, final Handler handler) {
		Utils.showProgressDialog(this);
		File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
				+ mHashCodeFileNameGenerator.generate(itemIconURL));
		String mPath = _file.getAbsolutePath();
		if (_file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(mPath);
			if (bitmap != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] data = stream.toByteArray();
				Bundle params = new Bundle();

				String requestTag = "me/photos";
				// The message is the title, a blank line and a tab, the description, then the app
				// name and store short URL.
				params.putString(
						"message",
						message + "\n\n\t" + desc + "\n"
								+ getString(R.string.app_name) + " : "
								+ Rate.getPlayStoreShortURL());

				params.putString("description", desc);
				params.putByteArray("picture", data);

				Request.Callback callback = new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						// The Response travels as msg.obj, which mFacebookHandler casts back.
						Message msg = new Message();
						msg.obj = response;
						handler.sendMessage(msg);
					}
				};

				Request request = new Request(Session.getActiveSession(),
						requestTag, params, HttpMethod.POST, callback);

				// RequestAsyncTask runs the Graph request in the background; the callback hands
				// the result to the handler.
				RequestAsyncTask task = new RequestAsyncTask(request);
				task.execute();
			} else {
				Log.e("TAG", "Error at postImageOnWall: Bitmap Object Null");
				Utils.stopProgressDialog();
			}
		} else {
			Log.e("TAG", "Error at postImageOnWall: File Not Found");
			Utils.stopProgressDialog();
		}
	}

	@Override
	protected void onResume() {
		// Forwards to the helper first, then marks the activity as resumed so session changes are
		// acted on.
		uiHelper.onResume();
		isResumed = true;
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The helper saves its session state into the same bundle after the framework has saved
		// the activity's state.
		uiHelper.onSaveInstanceState(outState);
	}

	/**
	 * Session callback; it only forwards to onSessionStateChange.
	 */
	@Override
	public void call(Session session, SessionState state, Exception exception) {
		onSessionStateChange(session, state, exception);
	}

	public void onPause() {
		super.onPause();
		uiHelper.onPause();
		// Cleared here so onSessionStateChange ignores session changes while paused.
		isResumed = false;
	}

	public void onDestroy() {
		uiHelper.onDestroy();
		super.onDestroy();
	}

	/**
	 * Runs only while resumed, and its open and closed branches do nothing.
	 */
	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		if (isResumed) {
			if (state.isOpened()) {
			} else if (state.isClosed()) {

			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded so the helper receives results from Facebook login screens.
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The Twitter code reports through "request_Id" in the message data: 0 means success. A
	 * missing key also reads as 0 under Bundle.getInt.
	 */
	private Handler mTwitterHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			Utils.stopProgressDialog();
			if (bundle.getInt("request_Id") == 0) {
				Utils.prepareToast("Shared successfully.").show();
			} else {
				Utils.prepareToast("Shared Fail.").show();
			}
		}
	};

	/**
	 * Closes the progress dialog and treats the post as a success when the Response's string form
	 * contains "200".
	 */
	private Handler mFacebookHandler = new Handler() {
		public void handleMessage(Message msg) {
			Utils.stopProgressDialog();
			Response response = (Response) msg.obj;
			if (response.toString().contains("200")) {
				Utils.prepareToast("Shared Sucessfully.").show();
			} else {
				Utils.prepareToast("Shared fail.").show();
			}
		}
	};

	/**
	 * Splits the text on "@" and joins the parts with "<br><br>", and also stores the result in
	 * shareDescription. For example, "Take ginger@Drink water" gives "Take ginger<br><br>Drink
	 * water". A null argument throws at contains.
	 */
	public String splitData(String details) {
		boolean isFirst = true;
		String finaldata = "";
		if (details.contains("@")) {

			// String.split drops trailing empty parts, so "A@" yields just "A", while "@A" yields
			// "<br><br>A".
			String[] data = details.split("@");

			for (int i = 0; i < data.length; i++) {
				// The first part is taken as-is, so the result never starts with a separator
				// unless the first part is empty.
				if (isFirst) {
					isFirst = false;

					finaldata = data[i];

				} else {
					finaldata = finaldata + "<br><br>" + data[i];
				}
			}
		} else {
			finaldata = details;
		}

		shareDescription = finaldata;
		return finaldata;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Liked ids are written to preferences as the collection's toString form, "[]" once the
		// last one is unliked. If the collection is null, the stored value is left as it is.
		if (BaseConstant.mManageIds != null) {
			PrefHelper.setString(getString(R.string.PREF_IS_LIKE),
					BaseConstant.mManageIds.toString());
		}
	}

	/**
	 * Reads response.response.counter as a string, then writes it into each entry of the
	 * category's shared list whose id matches itemID ignoring case, and into the database.
	 * Categories not listed here only get the on-screen text and manageLike.
	 */
	private com.android.volley.Response.Listener<JSONObject> createLikeReqSuccessListener() {
		return new com.android.volley.Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					// A missing "response" or "counter" key throws JSONException, which is
					// printed; the count text and like state are then left as they are.
					if (response != null) {
						JSONObject mJsonObject = response
								.getJSONObject("response");

						String counter = mJsonObject.getString("counter");
						if (mActivityName
								.equals(getString(R.string.txt_fruits_title))) {

							// The loop has no break, so every matching entry is updated, not just
							// the first.
							for (int i = 0; i < BaseConstant.mAllFruitList
									.size(); i++) {
								if (BaseConstant.mAllFruitList.get(i)
										.getFruitId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllFruitList.get(i).setLike(
											counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateFruitLike(itemID,
													counter);

								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_vegetables_title))) {

							for (int i = 0; i < BaseConstant.mAllVegetableList
									.size(); i++) {
								if (BaseConstant.mAllVegetableList.get(i)
										.getVegetableId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllVegetableList.get(i)
											.setLike(counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateVegetableLike(itemID,
													counter);
								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_yoga_title))) {

							for (int i = 0; i < BaseConstant.mAllYogaList
									.size(); i++) {
								if (BaseConstant.mAllYogaList.get(i).getYogaId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllYogaList.get(i).setLike(
											counter);

									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateYogaLike(itemID, counter);
								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_plants_title))) {

							for (int i = 0; i < BaseConstant.mAllPlantList
									.size(); i++) {
								if (BaseConstant.mAllPlantList.get(i)
										.getPlantsId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllPlantList.get(i).setLike(
											counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updatePlantLike(itemID, counter);
								}
							}

						}

						// The server counter replaces the displayed number; manageLike(itemID)
						// then runs for every category.
						mTxtTotalLike.setText(counter);
						Utils.manageLike(itemID);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Used by both like and dislike requests; it also closes any open progress dialog.
	 */
	private com.android.volley.Response.ErrorListener createMyReqErrorListener() {
		return new com.android.volley.Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Utils.stopProgressDialog();
				Log.i("TAG", "Error:" + error.getMessage());
				// The icon and tag flipped when the request was sent; a failed one flips them back.
				boolean liked = mImgLikeOrDisLike.getTag().toString().equalsIgnoreCase(getString(R.string.tag_like));
				mImgLikeOrDisLike.setBackgroundResource(liked ? R.drawable.ic_unlike : R.drawable.ic_like);
				mImgLikeOrDisLike.setTag(getString(liked ? R.string.tag_unlike : R.string.tag_like));
			}
		};
	}

	/**
	 * Same body as createLikeReqSuccessListener; both take the server's counter as the new value,
	 * so the direction of the change does not alter the handling.
	 */
	private com.android.volley.Response.Listener<JSONObject> createDislikeReqSuccessListener() {
		return new com.android.volley.Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					if (response != null) {
						JSONObject mJsonObject = response
								.getJSONObject("response");

						// The counter is kept as a string and passed unchanged to setLike, the
						// database update and the text view.
						String counter = mJsonObject.getString("counter");

						if (mActivityName
								.equals(getString(R.string.txt_fruits_title))) {

							for (int i = 0; i < BaseConstant.mAllFruitList
									.size(); i++) {
								if (BaseConstant.mAllFruitList.get(i)
										.getFruitId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllFruitList.get(i).setLike(
											counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateFruitLike(itemID,
													counter);

								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_vegetables_title))) {

							for (int i = 0; i < BaseConstant.mAllVegetableList
									.size(); i++) {
								if (BaseConstant.mAllVegetableList.get(i)
										.getVegetableId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllVegetableList.get(i)
											.setLike(counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateVegetableLike(itemID,
													counter);
								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_yoga_title))) {

							for (int i = 0; i < BaseConstant.mAllYogaList
									.size(); i++) {
								if (BaseConstant.mAllYogaList.get(i).getYogaId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllYogaList.get(i).setLike(
											counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updateYogaLike(itemID, counter);
								}
							}

						} else if (mActivityName
								.equals(getString(R.string.txt_plants_title))) {

							// As in the like listener, plant ids come from getPlantsId and every
							// match is updated.
							for (int i = 0; i < BaseConstant.mAllPlantList
									.size(); i++) {
								if (BaseConstant.mAllPlantList.get(i)
										.getPlantsId()
										.equalsIgnoreCase(itemID)) {
									BaseConstant.mAllPlantList.get(i).setLike(
											counter);
									DataBaseHelper.getInstance(
											ItemsDetailsActivity.this)
											.updatePlantLike(itemID, counter);
								}
							}

						}

						// Runs for any category once the JSON parses, including those without a
						// list branch above.
						mTxtTotalLike.setText(counter);
						Utils.manageLike(itemID);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}

}
