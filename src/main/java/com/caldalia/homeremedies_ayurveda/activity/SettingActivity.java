/*
 * Lets the user pick the display language and font, open the Facebook login screen, and link or
 * unlink Twitter, keeping each choice in preferences through PrefHelper. onCreate binds three
 * labels and initView fills them from those preferences. Each dialog or link callback first writes
 * its preference and then calls initView again, so the labels follow the new value. Clicks reach
 * onViewClick, which switches on the clicked view's id. Back starts a fresh home screen with a
 * right-slide animation and finishes this screen.
 */
package com.caldalia.homeremedies_ayurveda.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;
import com.caldalia.homeremedies_ayurveda.adapter.languageSelectionAdapter;
import com.caldalia.homeremedies_ayurveda.adapter.typefaceAdapter;
import com.caldalia.homeremedies_ayurveda.facebook.FacebookLoginActivity;
import com.caldalia.homeremedies_ayurveda.twitter.TwitterApp;
import com.caldalia.homeremedies_ayurveda.twitter.TwitterSession;
import com.caldalia.homeremedies_ayurveda.util.BaseConstant;
import com.caldalia.homeremedies_ayurveda.util.PrefHelper;
import com.caldalia.homeremedies_ayurveda.util.Utils;

/**
 * Settings: language, font, and linking Facebook and Twitter. Back returns to a new home screen.
 */
public class SettingActivity extends Activity {

	private TextView mTxtLanguage, mTxtTypeface, mTxtTwitter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_setting);
		mTxtLanguage = (TextView) findViewById(R.id.tv_language);
		mTxtTypeface = (TextView) findViewById(R.id.tv_typeface);
		mTxtTwitter = (TextView) findViewById(R.id.tv_twitter);
		initView();
	}

	private void initView() {
		// The stored index picks the label from BaseConstant.language. With nothing stored,
		// LANG_ENG is used.
		mTxtLanguage.setText(BaseConstant.language[PrefHelper.getInt(getString(R.string.PREF_SETTING_LANGUAGE),
				BaseConstant.LANG_ENG)]);
		String typeface = PrefHelper.getString(getString(R.string.PREF_CUSTOM_TYPEFACE), BaseConstant.DEFAULTVALUE);
		// A stored " " (written when the first font is picked) or the default value both show
		// BaseConstant.typeFace[0]. Any other stored value is shown as the font name itself.
		mTxtTypeface.setText(typeface.equals(" ") || typeface.equals(BaseConstant.DEFAULTVALUE) ? BaseConstant.typeFace[0]
				: typeface);
		// The font label is drawn in the chosen font. gettypeFace also overwrites
		// BaseConstant.myTypeface.
		mTxtTypeface.setTypeface(Utils.gettypeFace());
		mTxtTwitter.setText(isTwitterLinked() ? R.string.txt_unlink_twitter : R.string.txt_link_twitter);
	}

	private boolean isTwitterLinked() {
		// The account counts as linked while a token string is stored. Unlinking writes null,
		// which removes the key, so this falls back to the null default.
		return PrefHelper.getString(getString(R.string.pref_twitter_accesstoken), null) != null;
	}

	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.rl_language:
			new AlertDialog.Builder(this).setTitle(R.string.txt_language)
					.setAdapter(new languageSelectionAdapter(this, BaseConstant.language), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// which is the tapped row's position, stored as the language index
							// that initView reads back.
							PrefHelper.setInt(getString(R.string.PREF_SETTING_LANGUAGE), which);
							initView();
						}
					}).show();
			break;
		case R.id.rl_typeface:
			new AlertDialog.Builder(this).setTitle(R.string.txt_font)
					.setAdapter(new typefaceAdapter(this, BaseConstant.typeFace, BaseConstant.mTypeface),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// " " is the value the screens read as no custom font.
									PrefHelper.setString(getString(R.string.PREF_CUSTOM_TYPEFACE),
											which == 0 ? " " : BaseConstant.typeFace[which]);
									// Updates the shared in-memory typeface at once, without
									// re-reading the preference.
									BaseConstant.myTypeface = BaseConstant.mTypeface[which];
									initView();
								}
							}).show();
			break;
		case R.id.rl_facebook:
			startActivity(new Intent(this, FacebookLoginActivity.class));
			break;
		case R.id.rl_twitter:
			if (isTwitterLinked()) {
				// Unlinking clears the token in TwitterSession and under both preference keys that
				// TwitterApp writes, then refreshes the label to the link text.
				new TwitterSession(this).resetAccessToken();
				PrefHelper.setString(getString(R.string.pref_twitter_accesstoken), null);
				PrefHelper.setString(getString(R.string.pref_twitter_tokensecrate), null);
				initView();
			} else {
				// On success TwitterApp has already stored the tokens, so initView only needs to
				// flip the label. TwitterApp shows its own error toast, so onError has nothing
				// left to do here.
				new TwitterApp(this, BaseConstant.KEY_TWITTER_CONSUMER_KEY, BaseConstant.KEY_TWITTER_SECRET_KEY)
						.authorize(new TwitterApp.TwDialogListener() {
							@Override
							public void onComplete(String value) {
								initView();
							}

							@Override
							public void onError(String value) {
							}
						});
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A new home screen instance is started rather than returning to an earlier one. The
		// right-slide animation marks the move back.
		startActivity(new Intent(this, HomeScreenActivity.class));
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		finish();
	}
}
