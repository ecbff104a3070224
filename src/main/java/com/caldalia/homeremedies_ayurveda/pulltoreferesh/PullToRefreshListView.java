/*
 * Follows touches in dispatchTouchEvent, before rows or the list's own handling can consume them,
 * and records where a downward gesture begins while the list sits at its very top. On release it
 * checks three things: the finger is more than the threshold below that point, the list is still
 * at the top, and no refresh is running. If all hold, it shows the header label and calls the
 * listener. The refreshing flag blocks further triggers until the owner calls onRefreshComplete,
 * which hides the label again.
 */
package com.caldalia.homeremedies_ayurveda.pulltoreferesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldalia.homeremedies_ayurveda.R;

/**
 * A ListView that calls its OnRefreshListener once when it is pulled down past a small threshold
 * from its first row and let go. A header row shows the refreshing state until
 * onRefreshComplete.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * In dp. The constructor scales it by screen density, so at density 2.0 it becomes 120 px.
	 */
	private static final int PULL_THRESHOLD_DP = 60;

	private OnRefreshListener mOnRefreshListener;
	private final TextView mRefreshLabel;
	private final float mThreshold;
	/**
	 * -1 marks that no gesture start point is recorded.
	 */
	private float mDownY = -1;
	/**
	 * Set when a refresh fires; only onRefreshComplete clears it.
	 */
	private boolean mRefreshing;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mThreshold = PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
		LinearLayout header = new LinearLayout(context);
		mRefreshLabel = new TextView(context);
		mRefreshLabel.setText(R.string.txt_refreshing);
		mRefreshLabel.setPadding(20, 20, 20, 20);
		mRefreshLabel.setVisibility(View.GONE);
		header.addView(mRefreshLabel);
		// Added with no data and as not selectable, so taps on the header do not act as a row
		// click.
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		mRefreshLabel.setVisibility(View.GONE);
	}

	private boolean isAtTop() {
		// At top means the first adapter position, the header, is the first one shown and its top
		// edge is not scrolled above the view. An empty view counts as at top.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	/** Follows every touch, also those that a row takes first. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = isAtTop() ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag that starts mid-list can still trigger: the start is taken from the first
			// move seen once the list has reached the top.
			if (mDownY < 0 && isAtTop()) {
				mDownY = event.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			// For example, with mDownY at 100 and a 120 px threshold, releasing at y 250 triggers
			// (150 > 120), while releasing at 200 does not.
			if (!mRefreshing && mDownY >= 0 && event.getY() - mDownY > mThreshold && isAtTop()) {
				mRefreshing = true;
				mRefreshLabel.setVisibility(View.VISIBLE);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh();
				}
			}
			// Cleared after every release, so each gesture needs its own start point.
			mDownY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			mDownY = -1;
			break;
		}
		// Every event is still passed on, so scrolling and row clicks work as usual.
		return super.dispatchTouchEvent(event);
	}
}
