/*
 * A Gallery that fades each child and moves it in depth according to how far it sits from the
 * horizontal center. Views passed to addView wait in a list until setupAdapter installs the inner
 * adapter that serves them and selects the middle one. getChildStaticTransformation turns each
 * child's offset from the center cached in onSizeChanged into an angle, which transformView maps
 * to a camera depth and an alpha.
 */
package com.EvleRa.cdApp.gallery;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * HTSRotatingGallery is the class of the view rotating gallery
 * @see Gallery
 */

public class HTSRotatingGallery extends Gallery {

	/**
	 * Bound on the angle's magnitude; a child whose angle reaches it is drawn fully transparent.
	 */
	private int maxAngle;
	private int zOffset;
	private ArrayList<View> views;
	private int itemWidth;
	private int itemHeight;
	private int centerX;
	private Camera camera;
	/**
	 * Pixel margin that narrows the near zone: a child counts as far away once its center is more
	 * than one child width minus this from centerX.
	 */
	private final int fadeRange = 30;

	public HTSRotatingGallery(Context context) {
		super(context);
		camera = new Camera();
		maxAngle = 90;
		zOffset = -160;
		views = new ArrayList<View>();
		itemWidth = LayoutParams.WRAP_CONTENT;
		itemHeight = LayoutParams.WRAP_CONTENT;
		// A negative spacing lets neighbouring items overlap by 45 pixels.
		setSpacing(-45);
	}
	
	public HTSRotatingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		camera = new Camera();
		maxAngle = 90;
		zOffset = -160;
		views = new ArrayList<View>();
		itemWidth = LayoutParams.WRAP_CONTENT;
		itemHeight = LayoutParams.WRAP_CONTENT;
		setSpacing(-45);
	}
	


	public HTSRotatingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		camera = new Camera();
		maxAngle = 90;
		zOffset = -160;
		views = new ArrayList<View>();
		itemWidth = LayoutParams.WRAP_CONTENT;
		itemHeight = LayoutParams.WRAP_CONTENT;
		setSpacing(-45);
	}

	private static int getViewCenterX(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}
	
	// Adapters from outside are ignored; the gallery uses its own views.
	@Override
	public void setAdapter(SpinnerAdapter adapter) {
	}

	public void setupAdapter() {
		// The adapter copies itemWidth and itemHeight when it is built, so setItemSize must come
		// first; with five views the selection is index 2.
		super.setAdapter(new GalleryAdapter());
		setSelection(views.size() / 2);
	}

	public void setItemSize(int itemWidth, int itemHeight) {
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
	}

	@Override
	public void addView(View view) {
		views.add(view);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenterX(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == centerX)
			transformView(child, t, 0, false);
		else {
			// Positive when the child lies left of center; e.g. centerX 240, childCenter 120 and
			// width 200 give (120 / 200) * 90 = 54.
			rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxAngle);
			if (Math.abs(rotationAngle) > maxAngle)
				rotationAngle = (rotationAngle < 0) ? -maxAngle : maxAngle;

			// With width 200, fadeRange 30 and centerX 240, centers below 70 or above 410 count as
			// far away.
			if (childCenter < centerX - child.getWidth() + fadeRange
					|| childCenter > centerX + child.getWidth() - fadeRange)
				transformView(child, t, rotationAngle, true);
			else
				transformView(child, t, rotationAngle, false);
		}

		return true;
	}

	private void transformView(View child, Transformation t, int rotationAngle,
			boolean farAway) {
		int zDepth = 0;

		camera.save();
		final Matrix matrix = t.getMatrix();

		int height = child.getLayoutParams().height;
		int width = child.getLayoutParams().width;
		int angle = Math.abs(rotationAngle);

		// items far from the center are pushed further back
		float depth = 90.0f;
		if (farAway)
			depth = 90.0f + 200.0f;
		camera.translate(0.0f, 0.0f, depth);
		if (angle < maxAngle) {
			// E.g. angle 54 gives -160 + 270 = 110 and alpha 30 / 54, about 0.56; angle 0 uses
			// divisor 30, so alpha is 1.
			zDepth = zOffset + (angle * 5);
			camera.translate(0.0f, 0.0f, zDepth);
			zDepth += depth;
			float factor = 30;
			int divisor = (angle == 0) ? 30 : angle;
			t.setAlpha(factor / divisor);
		} else
			t.setAlpha(0.0f);

		camera.getMatrix(matrix);
		// Shifting by half the size before and back after makes the camera transform act about the
		// item's middle, using the layout params set in getView.
		matrix.preTranslate(-(width / 2), -(height / 2));
		matrix.postTranslate(width / 2, height / 2);
		camera.restore();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return super.onFling(e1, e2, velocityX * 0.2F, velocityY * 0.2F);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Cached before super; e.g. width 480 with padding 10 on each side gives 230 + 10 = 240.
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Serves the stored views themselves, ignoring convertView, and gives every one the same
	 * LayoutParams object.
	 */
	private class GalleryAdapter extends BaseAdapter {
		private LayoutParams layoutParams;

		public GalleryAdapter() {
			layoutParams = new LayoutParams(itemWidth, itemHeight);
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = views.get(position);
			view.setLayoutParams(layoutParams);
			return view;
		}
	}
}
