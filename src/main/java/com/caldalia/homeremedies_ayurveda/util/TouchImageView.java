/*
 * Starts in FIT_CENTER. On the first touch it copies the fitted image matrix into mMatrix and
 * switches to MATRIX scale, so later changes build on the fitted position. Each touch feeds the
 * pinch detector, which scales about the fingers' focus, and otherwise pans by the movement of the
 * last active pointer. After every event keepInBounds shifts the matrix so a smaller image is
 * centred and a larger one leaves no gap at an edge. setImageDrawable resets the zoom and returns
 * to fitted display.
 */
package com.caldalia.homeremedies_ayurveda.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView shown fitted, which the user zooms by pinching (1x to 4x) and moves by dragging,
 * without the image leaving the view more than its size allows.
 */
public class TouchImageView extends ImageView {

	private static final float MIN_SCALE = 1f, MAX_SCALE = 4f;

	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	/**
	 * Zoom relative to the fitted size, kept between MIN_SCALE and MAX_SCALE.
	 */
	private float mScale = 1f;
	/**
	 * Position of the tracked pointer at the previous event, used to compute the pan step.
	 */
	private float mLastX, mLastY;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamped so the total zoom stays in range. At 3.5x a gesture factor of 1.5 gives
				// 4, so the matrix is scaled by 4 / 3.5.
				float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
				float factor = scale / mScale;
				mScale = scale;
				mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// A new image starts fitted again.
		mScale = 1f;
		setScaleType(ScaleType.FIT_CENTER);
		super.setImageDrawable(drawable);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return false;
		}
		// Happens once per image, so the fitted matrix is the starting point for zoom and pan.
		if (getScaleType() != ScaleType.MATRIX) {
			mMatrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		mScaleDetector.onTouchEvent(event);
		int last = event.getPointerCount() - 1;
		if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			// When the finger being lifted is the highest-indexed one, the pointer below it is
			// tracked instead, so the pan continues from a finger that is still down.
			last = event.getActionIndex() == last ? last - 1 : last;
		}
		float x = event.getX(last), y = event.getY(last);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress()) {
			// Skipped during a pinch, so scaling and panning do not add up.
			mMatrix.postTranslate(x - mLastX, y - mLastY);
		}
		// Updated on every event, including down, so a new drag starts from where the finger
		// lands.
		mLastX = x;
		mLastY = y;
		keepInBounds();
		setImageMatrix(mMatrix);
		return true;
	}

	private void keepInBounds() {
		// The drawable's own bounds, mapped through the matrix, give its on-screen rectangle.
		RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
		mMatrix.mapRect(rect);
		mMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
	}

	private static float offset(float start, float end, float size) {
		// The image fits along this axis, so it is centred. For example, width 100 starting at 50
		// in a 300 view shifts by (300 - 100) / 2 - 50 = 50.
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		// The image is larger than the view. A gap at the start is closed by moving back by start;
		// a gap at the end is closed by moving forward by size - end; otherwise nothing moves.
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}
}
