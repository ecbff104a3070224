/*
 * Shows an HTML fragment in a transparent WebView by wrapping it in a page whose body justifies
 * the text.
 */
package com.caldalia.homeremedies_ayurveda.Justifytextview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows HTML text justified, e.g. paragraphs joined with "<br><br>".
 */
public class JustifiedTextView extends WebView {

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Transparent, so the layout's background shows through behind the text.
		setBackgroundColor(Color.TRANSPARENT);
	}

	public void setText(String text) {
		// The fragment goes into the body as markup, so tags such as <br> are rendered rather than
		// shown as text.
		loadDataWithBaseURL(null, "<html><body style=\"text-align:justify\">" + text + "</body></html>", "text/html",
				"utf-8", null);
	}
}
