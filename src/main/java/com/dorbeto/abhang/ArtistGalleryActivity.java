/*
 * Shows five bundled pictures in an HTSRotatingGallery and opens FullScreenViewActivity for the
 * one tapped, passing its position and the whole id array. Each picture is inflated into its own
 * item view and added before setupAdapter, after the item size is set from the screen width. A
 * static toast, built in onCreate, shows a tap hint on every resume, is cancelled on pause and is
 * dropped on destroy; other screens cancel it too.
 */
package com.dorbeto.abhang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.EvleRa.cdApp.gallery.HTSRotatingGallery;
import com.EvleRa.cdApp.util.ScreenUtils;

/**
 * ArtistGalleryActivity shows the artist pictures in a rotating gallery; a click opens
 * the picture full screen.
 */

@SuppressLint("HandlerLeak")
public class ArtistGalleryActivity extends Activity {
	/**
	 * Shows an image URI from a message in itemView, the last view inflated in onCreate.
	 */
	private Handler imgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			itemView.getId();
			if(itemView != null)
			{
				((ImageView) itemView.findViewById(R.id.image_preview)).setImageURI(Uri.parse(msg.obj.toString().trim()));
				itemView.findViewById(R.id.progressbar).setVisibility(View.GONE);
				((ImageView) itemView.findViewById(R.id.image_preview)).setVisibility(View.VISIBLE);
			}
		}
	};
	private HTSRotatingGallery gallery;
	private View itemView;
	/**
	 * Static so other activities can cancel the hint; it is null after onDestroy until the next
	 * onCreate.
	 */
	static Toast toast;
	private TextView topBar;

	@Override
	public void onBackPressed() {
		AdDialog.showAdDialog(this, getString(R.string.exit_AdID),getString(R.string.ad_url),ScreenUtils.getScreenWidth(ArtistGalleryActivity.this));
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		final int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		setContentView(R.layout.picture_content_layout);
		topBar = (TextView) findViewById(R.id.topbar);
		topBar.setTypeface(TabHostActivity.titleFont);
		gallery = (HTSRotatingGallery) findViewById(R.id.picture_content_gallery);
		// On a 480-pixel screen items are 320 wide and 360 tall.
		gallery.setItemSize(screenWidth - (screenWidth / 3), screenWidth - (screenWidth / 4));
		// A fifth of the width as negative spacing, 96 pixels at 480, replaces the constructor's
		// -45.
		gallery.setSpacing(-(int) (getWindowManager().getDefaultDisplay()
				.getWidth() * 0.20f));

		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		lp.gravity = Gravity.CENTER;
		gallery.setLayoutParams(lp);
		int[] imageIds={
				R.drawable.a,
				R.drawable.b,
				R.drawable.c,
				R.drawable.d,
				R.drawable.e
		};
		// Built here so onResume, which always follows onCreate, has a toast to give a view and
		// show.
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setMargin(0, (float) 0.1);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Each picture gets its own inflated view; the order of imageIds is the gallery order.
		for (int i = 0; i < imageIds.length; i++) {
			itemView = getLayoutInflater().inflate(R.layout.rotation_gallery, null);
			// Every item view gets the same id 0.
			itemView.setId(0);
			ImageView image = (ImageView) itemView.findViewById(R.id.image_preview);

			try {
				image.setImageResource(imageIds[i]);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			gallery.addView(itemView);
		}
		gallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {

				System.out.println("arg2 : " + position + "      arg3" + id);
				Intent i = new Intent(ArtistGalleryActivity.this, FullScreenViewActivity.class);
				 // position indexes imageIds directly because the views were added in array order.
				 i.putExtra("ImageId", imageIds[position]);
				 i.putExtra("currentPosition", position);
				 i.putExtra("drawables", imageIds);
				startActivity(i);
			}
		});
		// Must follow the loop and setItemSize; with five pictures the middle one, index 2, is
		// selected.
		gallery.setupAdapter();
		
		Button btnStore  = (Button)findViewById(R.id.btnUMIPL);
		btnStore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ArtistGalleryActivity.this,UMIPLActivity.class));
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// globally stop mediaplayer if it isn't stopped yet.
		if (SongsOptionsActivity.mediaPlayer != null
				&& SongsOptionsActivity.mediaPlayer.isPlaying()) {
			SongsOptionsActivity.mediaPlayer.stop();
		}
		if (toast != null) {
			toast.cancel();
			// Its view was inflated from this screen, so the static toast lets go of it.
			toast = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (toast != null) {
			// Cancelled on pause so the hint does not linger over the next screen.
			toast.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TabHostActivity.resumed = true;
		LayoutInflater inflater = getLayoutInflater();
		// A fresh hint layout is inflated on every resume and replaces the toast's previous view.
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText("Click to Enlarge");
		toast.setView(layout);
		toast.show();
	}
}
