package com.valrerex.image;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A fragment with a non-default constructor; the lint check for that is turned off here.
 */
@SuppressLint("ValidFragment")
public class ImageFragment extends Fragment {

	private int imageResId;
	

	/** Used by the framework when it recreates the fragment; onCreate reads the id back. */
	public ImageFragment() {
	}

	/**
	 * The drawable id is kept in this field and in the arguments bundle, which outlives the
	 * fragment.
	 */
	public ImageFragment(int imageResId) {
		this.imageResId = imageResId;
		Bundle args = new Bundle();
		args.putInt("imageResId", imageResId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Not attached to the container; the fragment manager attaches the returned view.
		View view = inflater.inflate(com.dorbeto.abhang.R.layout.image_layout_for_imagefragment,
				container, false);
		ImageView img = (ImageView) view.findViewById(com.dorbeto.abhang.R.id.imgViewForImageFragment);
		img.setImageResource(imageResId);
	return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageResId = getArguments().getInt("imageResId");
		Log.e("Test","hello");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
