/*
 * Declares two setters for attaching an empty-state View.
 */
package com.caldalia.homeremedies_ayurveda.pulltoreferesh;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyViewInternal(View emptyView);

	public void setEmptyView(View emptyView);
}
