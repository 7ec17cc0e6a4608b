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

	private final int imageResId;
	

	/**
	 * The drawable id is kept only in this field and is not saved in the arguments bundle.
	 */
	public ImageFragment(int imageResId) {
		this.imageResId = imageResId;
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
		Log.e("Test","hello");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
