/*
 * Shows the app's home menu and offers ways to share the app's store link. Clicks reach
 * onViewClick, which dispatches on the view id: each category has both a row and an icon that open
 * the same screen. The share button builds a dialog with four options. Each option dismisses the
 * dialog, then checks connectivity (except SMS) and linked accounts before posting. Facebook and
 * Twitter posts run asynchronously: a progress dialog is shown before the request and stopped in
 * the Facebook request callback or in mTwitterHandler. Every lifecycle call is forwarded to a
 * UiLifecycleHelper so the Facebook session follows the activity's lifecycle, and isResumed
 * records whether the screen is in the foreground.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.facebook.FacebookLoginActivity;
import com.caldalia.homeremedies_ayurveda.rater.Rate;
import com.caldalia.homeremedies_ayurveda.twitter.Twitter;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.ConnectionUtility;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

/**
 * Home screen with the remedy categories, the settings button and the share options
 * (Facebook, Twitter, e-mail and SMS).
 */
public class HomeScreenActivity extends Activity implements com.facebook.Session.StatusCallback {

    /**
     * Intent extra key under which the chosen category title is passed to the screen being opened.
     */
    public static final String extraActivityName = "ActivityName";
    /**
     * True between onResume and onPause; onSessionStateChange acts on a state change only while
     * this is set.
     */
    private boolean isResumed = false;
    /**
     * Created in onCreate with this activity as the session status callback, so call receives
     * Facebook session changes; every lifecycle method below forwards to it.
     */
    private UiLifecycleHelper uiHelper;

    /**
     * Handler which receives the result of a Twitter post.
     */
    private Handler mTwitterHandler = new Handler() {
        // Runs on the thread that created the handler, after Twitter.postToTwitter reports back.
        // The progress dialog opened in TwitterShare is always stopped here, but the success toast
        // appears only when the message bundle carries request_Id 0; any other id closes the
        // dialog silently.
        @Override
        public void handleMessage(Message msg) {

            Utils.stopProgressDialog();
            int requestId = msg.getData().getInt("request_Id");
            if (requestId == 0) {

                Utils.prepareToast("Shared Sucessfully").show();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The helper is built and given the saved state before super.onCreate, so the Facebook
        // session is set up before the activity's own restoration runs.
        uiHelper = new UiLifecycleHelper(this, this);
        uiHelper.onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_home_layout);

        // Must follow setContentView, because initView looks up the labels in the inflated layout.
        initView();

        // The launch counter used for rating prompts is bumped only when the splash screen led
        // here. The static flag is cleared in both branches, so recreating this screen later does
        // not count again. For example, returning from settings recreates it, since the settings
        // button finishes this activity.
        if (SplashActivity.isFromSplash) {
            Rate.incrementNumberOfAppLaunch(this);
            SplashActivity.isFromSplash = false;
        } else {
            SplashActivity.isFromSplash = false;
        }
    }


    /**
     * Applies the custom font to the home screen labels.
     */
    private void initView() {
        /**
         * set New Custom Font Style
         */
        String mString = PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE);
        // The custom typeface is applied unless the stored preference is exactly a single space.
        // The lookup falls back to BaseConstant.DEFAULTVALUE when the preference is unset.
        if (!mString.equals(" ")) {

            TextView mDisease = (TextView) findViewById(R.id.tv_disease);
            mDisease.setTypeface(Utils.gettypeFace());
            TextView mFruits = (TextView) findViewById(R.id.tv_fruits);
            mFruits.setTypeface(Utils.gettypeFace());
            TextView mVegetabels = (TextView) findViewById(R.id.tv_vegetables);
            mVegetabels.setTypeface(Utils.gettypeFace());
            TextView mPlants = (TextView) findViewById(R.id.tv_plants);
            mPlants.setTypeface(Utils.gettypeFace());
            TextView mYoga = (TextView) findViewById(R.id.tv_yoga);
            mYoga.setTypeface(Utils.gettypeFace());
            TextView mAbout = (TextView) findViewById(R.id.tv_about);
            mAbout.setTypeface(Utils.gettypeFace());
            TextView mHealthTips = (TextView) findViewById(R.id.tv_health_tips);
            mHealthTips.setTypeface(Utils.gettypeFace());

        }
    }

    /**
     * Method will handle the onclick event of imageview and buttons
     *
     * @param v as View
     */
    public void onViewClick(View v) {

        // Both the row (rl_) and icon (iv_) ids of a category lead to the same destination with
        // the same title extra. A new category therefore needs both cases added.
        switch (v.getId()) {

            // Opens the share dialog without leaving this screen.
            case R.id.btn_share:
                callShareDialog();
                break;

            case R.id.btn_settings: {
                Intent intent = new Intent(HomeScreenActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                // Unlike the category cases, settings finishes this activity, so going back from
                // settings does not return to this instance.
                finish();
            }
            break;

            case R.id.rl_health_tips: {
                Intent intent = new Intent(HomeScreenActivity.this, HealthTipsActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_health_tips));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_health_icon: {
                Intent intent = new Intent(HomeScreenActivity.this, HealthTipsActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_health_tips));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;

            case R.id.rl_disease: {
                // DataListViewActivity serves several categories; the title string in
                // extraActivityName is the only thing that differs between them.
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_disease_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_disease: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_disease_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;

            case R.id.rl_fruits: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_fruits_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_fruits: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_fruits_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;

            case R.id.rl_vegetables: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_vegetables_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_vegetables: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_vegetables_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;


            case R.id.rl_yoga: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_yoga_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_yoga: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_yoga_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;


            case R.id.rl_plants: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_plants_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_plants: {
                Intent intent = new Intent(HomeScreenActivity.this, DataListViewActivity.class);
                intent.putExtra(extraActivityName, getString(R.string.txt_plants_title));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.rl_about: {
                // The about screen is opened without the title extra, unlike the list categories.
                Intent intent = new Intent(HomeScreenActivity.this, AboutAyurvedaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;
            case R.id.iv_about: {
                Intent intent = new Intent(HomeScreenActivity.this, AboutAyurvedaActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;

        }
    }

    /**
     * Function called by pressesing back key of phone by user.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after the default back handling, mirroring the slide-in used
        // when screens are opened from here.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Function to open share dialog
     */
    private void callShareDialog() {

        // The dialog is final so each option's listener can dismiss it before starting its share
        // action.
        final Dialog myDialog = new Dialog(this, R.style.CustomDialogTheme);
        myDialog.setContentView(R.layout.dialog_share_options);

        RelativeLayout facebookPost = (RelativeLayout) myDialog.findViewById(R.id.rl_facebook);
        RelativeLayout twitterPost = (RelativeLayout) myDialog.findViewById(R.id.rl_twitter);
        RelativeLayout emailPost = (RelativeLayout) myDialog.findViewById(R.id.rl_email);
        RelativeLayout smsPost = (RelativeLayout) myDialog.findViewById(R.id.rl_sms);

        TextView mTxtHeader = (TextView) myDialog.findViewById(R.id.tv_header);
        TextView mTxtFacebook = (TextView) myDialog.findViewById(R.id.tv_facebook);
        TextView mTxtTwitter = (TextView) myDialog.findViewById(R.id.tv_twitter);
        TextView mTxtEmail = (TextView) myDialog.findViewById(R.id.tv_email);
        TextView mTxtSMS = (TextView) myDialog.findViewById(R.id.tv_sms);

        String mString = PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE);
        // Same single-space rule as initView: the dialog labels get the custom typeface unless the
        // preference is exactly a single space.
        if (!mString.equals(" ")) {

            mTxtHeader.setTypeface(Utils.gettypeFace());
            mTxtFacebook.setTypeface(Utils.gettypeFace());
            mTxtTwitter.setTypeface(Utils.gettypeFace());
            mTxtEmail.setTypeface(Utils.gettypeFace());
            mTxtSMS.setTypeface(Utils.gettypeFace());

        }

        facebookPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

                // Facebook sharing needs both a connection and a logged-in account. Otherwise the
                // user gets an alert or a no-internet toast, and no request is made.
                if (ConnectionUtility.isOnline(HomeScreenActivity.this) == true) {
                    if (FacebookLoginActivity.isLoggedIn()) {
                        // The progress dialog must be opened before FacebookPost, because its
                        // completion callback is what stops it.
                        Utils.showProgressDialog(HomeScreenActivity.this);
                        FacebookPost();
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
                // Only connectivity is checked here; TwitterShare then checks for stored tokens.
                if (ConnectionUtility.isOnline(HomeScreenActivity.this) == true) {
                    TwitterShare();
                } else {
                    Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
                }
            }
        });

        smsPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // SMS is sent without a connectivity check, since the message goes through the
                // messaging app.
                sentSMS();
            }
        });

        emailPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                if (ConnectionUtility.isOnline(HomeScreenActivity.this) == true) {
                    // E-mail is gated on connectivity like the social options.
                    sentMail();
                } else {
                    Utils.prepareToast(getString(R.string.error_no_internet_connection)).show();
                }
            }
        });
        myDialog.show();
    }

    /**
     * Function to sen sms
     */
    private void sentSMS() {
        // The smsto: scheme with no number opens the messaging app with an empty recipient. The
        // body is the share message followed by the short store URL.
        String uri = "smsto:";
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        intent.putExtra("sms_body", getString(R.string.txt_sms_message) + Rate.getPlayStoreShortURL());
        intent.putExtra("compose_mode", true);
        startActivity(intent);
        // Passing 0 for both animations turns off the transition when the external app opens.
        overridePendingTransition(0, 0);
    }

    /**
     * Function to sent mail
     */
    private void sentMail() {
        try {
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // An empty recipient array leaves the To field blank for the user to fill in.
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.check_feedback_text));
            emailIntent.setType("plain/text");

            // The body is the share message, a blank line, then the full store URL, unlike the
            // SMS, which uses the short URL.
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.txt_sms_message) + "\n\n" + Rate.getPlayStoreURL());
            startActivity(emailIntent);
            overridePendingTransition(0, 0);
        } catch (ActivityNotFoundException e) {
            Utils.prepareToast("Activity Not Found").show();
        }
    }


    /**
     * Method will share data on Twitter
     */
    private void TwitterShare() {

        // Posting goes ahead only if both the access token and the token secret are stored. If
        // either preference is missing, the user is told the account is not linked.
        if (PrefHelper.getString(getString(R.string.pref_twitter_accesstoken), null) != null && PrefHelper.getString(getString(R.string.pref_twitter_tokensecrate), null) != null) {
            Utils.showProgressDialog(HomeScreenActivity.this);
            // The post runs asynchronously; its outcome arrives as a message on mTwitterHandler,
            // which also stops the progress dialog started on the line before.
            Twitter.postToTwitter(getString(R.string.txt_sms_message) + "\n\n" + Rate.getPlayStoreURL(), HomeScreenActivity.this, mTwitterHandler);
        } else {
            showAlert(getString(R.string.twitter_link_not_connected_text));
        }

    }

    /**
     * Function to open custom alert dialog
     *
     * @param message string message.
     */
    private void showAlert(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        // The dialog cannot be cancelled with back or an outside touch, so the OK button is the
        // only way to close it.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Function to post on Facebook
     */
    private void FacebookPost() {

        // The request posts the store URL as the link parameter to the me/links path of the active
        // session's user.
        Bundle params = new Bundle();
        String requestTag = "me/links";
        params.putString("link", Rate.getPlayStoreURL());

        Request.Callback onCompletedCallback = new Request.Callback() {

            @Override
            public void onCompleted(Response response) {

                // The progress dialog is stopped for every response, success or failure.
                Utils.stopProgressDialog();
                // Success is judged by whether the response's string form contains "200". Any
                // other result closes the dialog with no message.
                if (response.toString().contains("200")) {

                    Utils.prepareToast("Shared Sucessfully.").show();
                }
            }

        };

        Request request = new Request(Session.getActiveSession(), requestTag, params, HttpMethod.POST, onCompletedCallback);
        RequestAsyncTask task = new RequestAsyncTask(request);
        // Runs the request off the UI thread; onCompleted is invoked when it finishes.
        task.execute();
    }

    @Override
    protected void onResume() {
        uiHelper.onResume();
        // Set before the manual state check below so that onSessionStateChange sees the activity
        // as resumed.
        isResumed = true;
        // For scenarios where the main activity is launched and user
        // session is not null, the session state change notification
        // may not be triggered. Trigger it if it's open/closed.
        Session session = Session.getActiveSession();
        // Only an opened or closed session is pushed through; a session in any other state, or no
        // active session, is left to the normal callback.
        if (session != null && (session.isOpened() || session.isClosed())) {
            onSessionStateChange(session, session.getState(), null);
        }
        String mString = PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE);
        // Re-applies the custom typeface on every resume. This covers six labels; the health tips
        // label is set only in initView.
        if (!mString.equals(" ")) {

            TextView mDisease = (TextView) findViewById(R.id.tv_disease);
            mDisease.setTypeface(Utils.gettypeFace());
            TextView mFruits = (TextView) findViewById(R.id.tv_fruits);
            mFruits.setTypeface(Utils.gettypeFace());
            TextView mVegetabels = (TextView) findViewById(R.id.tv_vegetables);
            mVegetabels.setTypeface(Utils.gettypeFace());
            TextView mPlants = (TextView) findViewById(R.id.tv_plants);
            mPlants.setTypeface(Utils.gettypeFace());
            TextView mYoga = (TextView) findViewById(R.id.tv_yoga);
            mYoga.setTypeface(Utils.gettypeFace());
            TextView mAbout = (TextView) findViewById(R.id.tv_about);
            mAbout.setTypeface(Utils.gettypeFace());

        }
        // The activity's own onResume runs last, after the helper and label updates.
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the helper store the Facebook session state in the same bundle it reads back in
        // onCreate.
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        // Facebook session status callback registered through the UiLifecycleHelper; it simply
        // hands off to onSessionStateChange.
        onSessionStateChange(session, state, exception);
    }


    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
        // Cleared after the helper pauses, so later session changes are ignored until the next
        // resume.
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        uiHelper.onDestroy();
        // The helper is torn down before the activity's own onDestroy.
        super.onDestroy();
    }

    /**
     * Called when the Facebook session state changes.
     *
     * @param session   as Sesiion
     * @param state     as sessionState
     * @param exception as Exception
     */
    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
        // State changes are considered only while resumed and only when the session is not open.
        if (isResumed && !state.isOpened()) {
            if (state.isClosed()) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the helper so Facebook login flows started from this screen
        // can complete.
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes this screen, then default key handling still runs through
            // super.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
