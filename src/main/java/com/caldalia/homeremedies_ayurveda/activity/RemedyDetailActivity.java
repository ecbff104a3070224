/*
 * Shows one remedy whose text, image URL, like count and list position arrive as Intent extras.
 * The description and title come from the English or Hindi extras, chosen by the language
 * preference. Taps go through onViewClick by view id: back, a share dialog (Facebook, Twitter,
 * email), a like toggle sent over Volley, and a full-image viewer. Sharing reuses the image the
 * image loader cached, found by hashing imagePath with HashCodeFileNameGenerator. shareDesc must
 * first be filled by splitData during init. Facebook and Twitter results come back to the main
 * thread through the two Handlers, and UiLifecycleHelper is fed each lifecycle callback.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class RemedyDetailActivity extends Activity implements Session.StatusCallback {

    /**
     * Extra keys read by init; the caller fills them. TOTAL_LIKE is read through
     * getExtras().getInt, so a missing value gives 0, and a missing position gives 0 as well.
     */
    public static final String ID = "ID";
    public static final String TITLE = "Title";
    public static final String TITLE_HINDI = "Title_Hindi";
    public static final String DESCRIPTION = "Description";
    public static final String DESCRIPTION_HINDI = "Description_Hindi";
    public static final String URL = "IconURL";
    public static final String position = "position";
    public static final String TOTAL_LIKE = "TOTAL_LIKE";
    // Media vars
    private String imagePath = "";
    // View vars
    private JustifiedTextView justifyDesc;
    private TextView mTxtDetail, mTxtTotalLike;
    private ImageView mTmgRemedyImage, mImgLikeOrDisLike;
    // Share vars
    private String itemTitle = "";
    private HashCodeFileNameGenerator mHashCodeFileNameGenerator;
    private String itemDesc = "";
    // Like vars
    public static int totalLike;
    private String remedyID;
    private String remedyTitle;
    private String remedyTitleHindi;
    private String remedyDescription;
    private String remedyDescriptionHindi;
    private String remedyIconURL;
    private int remedyPosition;
    /* Facebook vars start */
    private UiLifecycleHelper uiHelper;
    /**
     * Set true in onResume and false in onPause; onSessionStateChange acts only while it is true.
     */
    private boolean isResumed = false;
    /**
     * Filled by splitData with the description pieces joined by "<br>" markers; each share path
     * turns "<br>" back into newlines.
     */
    private String shareDesc = "";
    /* Facebook vars end */
    private Handler mTwitterHandler = new Handler() {
        @Override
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
     * Receives the Facebook Response that FacebookPost's callback puts in msg.obj. Success is
     * judged only by whether the response's text contains "200".
     */
    private Handler mFacebookHandler = new Handler() {
        @Override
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The helper gets this activity both as host and as Session.StatusCallback, so session
        // changes arrive in call().
        uiHelper = new UiLifecycleHelper(this, this);
        uiHelper.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_remedy_details);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides out to the right, the reverse of the left slide used when the full-image viewer
        // opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void init() {
        remedyID = getIntent().getStringExtra(ID);
        mHashCodeFileNameGenerator = new HashCodeFileNameGenerator();
        remedyTitle = getIntent().getStringExtra(TITLE);
        remedyTitleHindi = getIntent().getStringExtra(TITLE_HINDI);
        remedyDescription = getIntent().getStringExtra(DESCRIPTION);
        remedyDescriptionHindi = getIntent().getStringExtra(DESCRIPTION_HINDI);
        remedyIconURL = getIntent().getStringExtra(URL);
        totalLike = getIntent().getExtras().getInt(TOTAL_LIKE);
        // The extra is zero-based and the label is one-based: position 4 is shown as the remedy
        // string followed by ":5".
        remedyPosition = getIntent().getIntExtra(position, 0) + 1;

        mTxtDetail = (TextView) findViewById(R.id.tv_topic);
        mTmgRemedyImage = (ImageView) findViewById(R.id.iv_imgRemedyImage);
        mImgLikeOrDisLike = (ImageView) findViewById(R.id.iv_imgDisLike);
        mTxtDetail.setText(getString(R.string.str_remedy) + ":" + remedyPosition);

        justifyDesc = (JustifiedTextView) findViewById(R.id.tv_txtDescription);

        mTxtTotalLike = (TextView) findViewById(R.id.tv_totalLikes);
        mTxtTotalLike.setText(String.valueOf(totalLike));
        // set content as per language
        if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
            justifyDesc.setText(splitData(remedyDescriptionHindi));
            itemTitle = remedyTitleHindi;
            itemDesc = remedyDescriptionHindi;
        } else {
            justifyDesc.setText(splitData(remedyDescription));
            itemTitle = remedyTitle;
            itemDesc = remedyDescription;
        }
        // imagePath is both the URL shown here and the key whose hash names the cached file that
        // the share paths read.
        imagePath = remedyIconURL;
        ImageLoader.getInstance().displayImage(imagePath, mTmgRemedyImage);

        // The custom typeface is applied unless the stored value is exactly a single space.
        if (!(PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE))
                .equals(" ")) {
            mTxtDetail.setTypeface(Utils.gettypeFace());
            mTxtTotalLike.setTypeface(Utils.gettypeFace());
        }

        // The tag is set together with the drawable because the like click reads the tag, not the
        // image.
        if (Utils.isLike(remedyID)) {
            mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_like);
            mImgLikeOrDisLike.setTag(getString(R.string.tag_like));
        } else {
            mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_unlike);
            mImgLikeOrDisLike.setTag(getString(R.string.tag_unlike));
        }

    }
    /**
     * Dispatches by view id. Ids not listed here are ignored.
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
            if (ConnectionUtility.isOnline(RemedyDetailActivity.this)) {
                // The tag, not the drawable, holds the like state. The icon and tag flip before
                // the server replies, and a failed request flips them back.
                if (mImgLikeOrDisLike.getTag().toString().equalsIgnoreCase(getString(R.string.tag_unlike))) {
                    mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_like);
                    mImgLikeOrDisLike.setTag(getString(R.string.tag_like));
                    Utils.showProgressDialog(RemedyDetailActivity.this);
                    // Like and dislike send the same kind of GET, differ only in the path segment,
                    // and share the same success and error listeners.
                    RequestQueue mRemedyLikeQueue = MyVolley.getRequestQueue();
                    JsonObjectRequest mRemedyLikeRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                            "http://api.remedies.example:8080/ayurveda_app/remedies/like/" + remedyID + ".json", null,
                            createRemedyLikeReqSuccessListener(), createMyReqErrorListener());
                    mRemedyLikeQueue.add(mRemedyLikeRequest);
                } else {// Dislike
                    Utils.showProgressDialog(RemedyDetailActivity.this);
                    mImgLikeOrDisLike.setBackgroundResource(R.drawable.ic_unlike);
                    mImgLikeOrDisLike.setTag(getString(R.string.tag_unlike));
                    RequestQueue mRemedyLikeQueue = MyVolley.getRequestQueue();
                    JsonObjectRequest mRemedyLikeRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                            "http://api.remedies.example:8080/ayurveda_app/remedies/dislike/" + remedyID + ".json", null,
                            createRemedyLikeReqSuccessListener(), createMyReqErrorListener());
                    mRemedyLikeQueue.add(mRemedyLikeRequest);
                }
                // Set as soon as the request is queued, before any reply arrives, so the list is
                // marked changed even if the request then fails.
                DataListViewActivity.isUpdated = true;
            } else {
                Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
            }
            break;
        case R.id.iv_imgRemedyImage:
            Intent i = new Intent(this, FullImageViewActivity.class);
            i.putExtra("bitmapPath", imagePath);
            i.putExtra("viewerTitle", String.valueOf(remedyTitle));
            i.putExtra("viewerTitleHindi", String.valueOf(remedyTitleHindi));
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            break;
        }
    }

    /**
     * A new dialog is built on each call. Each option dismisses it before acting, and the typeface
     * rule matches the one in init.
     */
    private void callShareDialog() {
        // custom dialog

        final Dialog myDialog = new Dialog(RemedyDetailActivity.this, R.style.CustomDialogTheme);

        myDialog.setContentView(R.layout.dialog_share_remedies_options);
        RelativeLayout facebookPost = (RelativeLayout) myDialog.findViewById(R.id.rl_facebook);
        RelativeLayout twitterPost = (RelativeLayout) myDialog.findViewById(R.id.rl_twitter);
        RelativeLayout emailPost = (RelativeLayout) myDialog.findViewById(R.id.rl_email);
        TextView mTxtHeader = (TextView) myDialog.findViewById(R.id.tv_header);
        TextView mTxtFacebook = (TextView) myDialog.findViewById(R.id.tv_facebook);
        TextView mTxtTwitter = (TextView) myDialog.findViewById(R.id.tv_twitter);
        TextView mTxtEmail = (TextView) myDialog.findViewById(R.id.tv_email);

        if (!(PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE))
                .equals(" ")) {
            mTxtHeader.setTypeface(Utils.gettypeFace());
            mTxtFacebook.setTypeface(Utils.gettypeFace());
            mTxtTwitter.setTypeface(Utils.gettypeFace());
            mTxtEmail.setTypeface(Utils.gettypeFace());
        }

        facebookPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                myDialog.dismiss();

                // Facebook needs both a connection and FacebookLoginActivity.isLoggedIn(); without
                // a login the user gets an alert and nothing is posted.
                if (ConnectionUtility.isOnline(RemedyDetailActivity.this)) {
                    if (FacebookLoginActivity.isLoggedIn()) {
                        if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
                            FacebookPost(remedyTitleHindi, shareDesc.replace("<br>", "\n"), mFacebookHandler);
                        } else {
                            FacebookPost(remedyTitle, shareDesc.replace("<br>", "\n"), mFacebookHandler);

                        }
                    } else {
                        showAlert(getString(R.string.facebook_link_not_connected_text));
                    }
                } else {
                    Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();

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

                // An IOException from copying the image is only printed; no message is shown to
                // the user.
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
     * A dialog titled with the app name that can't be cancelled by back or outside taps, only
     * closed with OK.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Twitter needs both the access token and the token secret preferences to be non-null. When
     * the cached image file is absent, no dialog is shown and no request is made.
     */
    private void TwitterShare() {
        if (ConnectionUtility.isOnline(RemedyDetailActivity.this)) {
            if ((PrefHelper.getString(getString(R.string.pref_twitter_accesstoken), null) != null)
                    && (PrefHelper.getString(getString(R.string.pref_twitter_tokensecrate), null) != null)) {
                File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
                        + mHashCodeFileNameGenerator.generate(imagePath));
                if (_file.exists()) {
                    Utils.showProgressDialog(RemedyDetailActivity.this);
                    if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
                        // The status text is the current-language title, a dash, the app name, a
                        // newline and Rate.getPlayStoreShortURL(). The file path and
                        // mTwitterHandler go along so the result comes back here.
                        Twitter.getTwittPicURL(mTwitterHandler, _file.getAbsolutePath(), remedyTitleHindi + "-"
                                + getString(R.string.app_name) + "\n" + Rate.getPlayStoreShortURL(),
                                RemedyDetailActivity.this);
                    } else {
                        Twitter.getTwittPicURL(mTwitterHandler, _file.getAbsolutePath(), remedyTitle + "-"
                                + getString(R.string.app_name) + "\n" + Rate.getPlayStoreShortURL(),
                                RemedyDetailActivity.this);
                    }

                }
            } else {
                showAlert(getString(R.string.twitter_link_not_connected_text));
            }
        } else {
            Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
        }

    }

    private void sentEmail() throws IOException {

        if (ConnectionUtility.isOnline(RemedyDetailActivity.this)) {

            // The cached image is copied to dataDir under a name holding the current time in
            // milliseconds. Each send therefore attaches a new file, named renameImage_ followed
            // by the millis and ".jpg".
            File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
                    + mHashCodeFileNameGenerator.generate(imagePath));

            File pictureFile = new File(BaseConstant.dataDir + "/" + "renameImage_"
                    + System.currentTimeMillis() + ".jpg");

            Utils.copyFile(_file, pictureFile);

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("image/jpeg");
            // An empty recipient array leaves the address for the user to fill in the mail app.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            if (PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE), BaseConstant.LANG_ENG) == BaseConstant.LANG_HINDI) {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Title: " + "\n"
                        + "\t\t" + remedyTitleHindi + "\n" + "\n" + "Description: "
                        + "\n" + "\t\t" + shareDesc.replace("<br>", "\n"));
            } else {
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Title: " + "\n"
                        + "\t\t" + remedyTitle + "\n" + "\n" + "Description: "
                        + "\n" + "\t\t" + shareDesc.replace("<br>", "\n"));
            }
            // The copy is attached through a file URI built from its absolute path.
            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file:///"
                    + pictureFile.getAbsolutePath()));
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } else {
            Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
        }
    }

    /**
     * Reads the cached image, decodes it, re-encodes it as JPEG at quality 100 and posts the bytes
     * with a message to "me/photos" on the active session. A RequestAsyncTask runs the post, and
     * its callback forwards the Response to the given handler. If the file is missing or does not
     * decode, the progress dialog is closed here and only a log line is written.
     */
    private void FacebookPost(final String message, final String desc, final Handler handler) {
        Utils.showProgressDialog(RemedyDetailActivity.this);

        File _file = new File(BaseConstant.cacheDir.getAbsolutePath() + "/"
                + mHashCodeFileNameGenerator.generate(imagePath));
        String mPath = _file.toString();
        if (_file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(mPath);
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();

                Bundle params = new Bundle();
                String requestTag = "me/photos";
                // The message is the title, a blank line, the tab-indented description, then the
                // app name and the short store URL; the description is also sent on its own.
                params.putString("message", message + "\n" + "\n" + "\t" + desc
                        + "\n" + getString(R.string.app_name) + " : "
                        + Rate.getPlayStoreShortURL());
                params.putString("description", desc);
                params.putByteArray("picture", data);

                Request.Callback callback = new Request.Callback() {
                    @Override
                    public void onCompleted(Response response) {
                        // Wraps the Response in a Message so the handler, made on the main thread,
                        // updates the UI there.
                        Message msg = new Message();
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                };

                Request request = new Request(Session.getActiveSession(), requestTag, params, HttpMethod.POST, callback);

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
        // Each lifecycle callback is also passed to uiHelper so the Facebook session tracks this
        // activity.
        uiHelper.onResume();
        isResumed = true;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);

    }

    /**
     * Forwards every session state change to onSessionStateChange.
     */
    @Override
    public void call(Session session, SessionState state, Exception exception) {
        onSessionStateChange(session, state, exception);
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        uiHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * Changes are considered only while the activity is resumed.
     */
    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
        if (isResumed) {
            if (state.isOpened()) {
            } else if (state.isClosed()) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    public String splitData(String detail) {

        String finaldata = "";
        if (detail.contains("@")) {
            String data[] = detail.split("@");
            // Marks the first piece, which is taken as it is; every later piece is appended after
            // a double break.
            boolean isFirst = true;
            for (int i = 0; i < data.length; i++) {
                if (isFirst) {
                    isFirst = false;
                    finaldata = data[i];
                } else {
                    finaldata = (finaldata + "<br><br>" + data[i]);
                }
            }

        } else {
            finaldata = detail;
        }

        shareDesc = finaldata;
        return finaldata;

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stores the liked-id set as its toString text, "[]" once the last one is unliked. A null
        // set leaves the previously saved value.
        if (BaseConstant.mManageIds != null) {
            // Saving happens on each stop, so likes changed on this screen persist even if the
            // process is killed later.
            PrefHelper.setString(getString(R.string.PREF_IS_LIKE), BaseConstant.mManageIds.toString());

        }

    }

    /* Like:Dislike response */

    private com.android.volley.Response.Listener<JSONObject> createRemedyLikeReqSuccessListener() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // The new count is read as a string from the "counter" field inside the
                        // "response" object. A missing field throws JSONException, which is only
                        // printed.
                        String counter = response.getJSONObject("response").getString("counter");
                        // Every entry of the shared list is scanned. Each entry whose id matches,
                        // ignoring case, gets the counter, and the label and database row are
                        // updated too. The progress dialog is closed only inside a match.
                        // Utils.manageLike is then called with the id whether or not a match was
                        // found.
                        for (int i = 0; i < BaseConstant.mAllRemedyList.size(); i++) {
                            if (BaseConstant.mAllRemedyList.get(i).getRemediesId().equalsIgnoreCase(remedyID)) {
                                BaseConstant.mAllRemedyList.get(i).setLike(counter);
                                mTxtTotalLike.setText(counter);
                                DataBaseHelper.getInstance(RemedyDetailActivity.this).updateRemedyLike(remedyID,
                                        counter);
                                Utils.stopProgressDialog();
                            }
                        }
                        Utils.manageLike(remedyID);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private com.android.volley.Response.ErrorListener createMyReqErrorListener() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the dialog and logs. The icon and tag flipped when the request was sent,
                // so they flip back; the count is left as it is.
                Utils.stopProgressDialog();
                Log.i("TAG", "Error:" + error.getMessage());
                // The tag shows which way the click flipped the icon, so the opposite icon and tag
                // are restored.
                boolean liked = mImgLikeOrDisLike.getTag().toString().equalsIgnoreCase(getString(R.string.tag_like));
                mImgLikeOrDisLike.setBackgroundResource(liked ? R.drawable.ic_unlike : R.drawable.ic_like);
                mImgLikeOrDisLike.setTag(getString(liked ? R.string.tag_unlike : R.string.tag_like));

            }
        };
    }
}
