/*
 * Shows the about page built from the first entry of TabHostActivity.abouts: its title, an HTML
 * description in a WebView and a local image sized from the screen width. Each creation also bumps
 * a counter kept in shared preferences, which decides whether to open the rating screen or offer
 * the buy dialog. Back presses go to the ad dialog, and destroying the screen stops the shared
 * media player if it is playing.
 */
package com.dorbeto.abhang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.EvleRa.cdApp.util.ScreenUtils;

public class AboutAlbumActivity extends Activity implements OnClickListener {
	private WebView descView;
	private TextView albumNameView;
	private ProgressBar progressBar;
	private ImageView albumImageView;
	private String htmlContent;
	private int screenWidth;
	private TextView topBar;

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so back does not finish the activity here.
		AdDialog.showAdDialog(this, getString(R.string.exit_AdID),getString(R.string.ad_url),ScreenUtils.getScreenWidth(AboutAlbumActivity.this));
	}

	@Override
	public void onClick(View v) {
		// No view id is handled; every click falls through to default.
		switch (v.getId()) {
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_screen);

		/* Setting the AlbumInfo information into the Album Info Activity */
		topBar = (TextView) findViewById(R.id.topbar);
		albumNameView = (TextView) findViewById(R.id.about_album_name);
		descView = (WebView) findViewById(R.id.about_desc);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		albumImageView = (ImageView) findViewById(R.id.about_image);
		topBar.setTypeface(TabHostActivity.titleFont);
		albumNameView.setTypeface(TabHostActivity.titleFont);
		// The toast is static on the gallery screen; cancelling it keeps its hint from showing
		// over this page.
		if (ArtistGalleryActivity.toast != null) {
			ArtistGalleryActivity.toast.cancel();
		}
		if (TabHostActivity.darkTheme) {
			albumNameView.setTextColor(Color.BLACK);
		}
		
		
		
		
		// Assumes abouts holds at least one entry; get(0) throws on an empty list.
		htmlContent = TabHostActivity.abouts.get(0).getDescription();
		descView.getSettings().setJavaScriptEnabled(true);
		descView.setBackgroundColor(Color.TRANSPARENT); 
		try {
			// setLayerType only exists from API 11, so on older platforms the call fails and the
			// catch leaves just the transparent background.
			descView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		} catch (Throwable t) {
			descView.setBackgroundColor(Color.TRANSPARENT); 
		}

		// Only the exact text font-size:14px; is replaced; other sizes in the HTML keep their
		// value.
		htmlContent=htmlContent.replace("font-size:14px;", "font-size:"+getString(R.string.fontSize)+"px;");
		progressBar.setVisibility(View.GONE);
		albumImageView.setVisibility(View.VISIBLE);
		// The HTML is percent-encoded because loadData reads its argument as data URL content,
		// where characters such as # and % have special meaning.
		descView.loadData(Uri.encode(htmlContent), "text/html", null);
		albumNameView.setText(TabHostActivity.abouts
				.get(0).getTitle());
		screenWidth = ScreenUtils.getScreenWidth(this);
		LayoutParams lp;
		// Theme Center, in any case, gives a square half the screen wide, e.g. 240 x 240 on a
		// 480-pixel screen; any other theme gives a banner of 460 x 153.
		if (TabHostActivity.abouts.get(0).getThemeId()
				.equalsIgnoreCase("Center")) {
			lp = new LayoutParams(screenWidth / 2, screenWidth / 2);
		} else {
			lp = new LayoutParams(screenWidth - 20,
					(screenWidth - 20) / 3);
		}
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		albumImageView.setLayoutParams(lp);
		albumImageView.setImageResource(R.drawable.about_img);

		Button btnStore  = (Button)findViewById(R.id.btnUMIPL);
		btnStore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AboutAlbumActivity.this,UMIPLActivity.class));
			}
		});


		
		SharedPreferences prefs = getSharedPreferences("AppyTunesCDappBuy",MODE_PRIVATE);
		int appCounter = prefs.getInt("Counter", 0);
		appCounter = appCounter + 1;
		boolean isRated = prefs.getBoolean("isRated", false);
		Editor editor = prefs.edit();    
		editor.putInt("Counter", appCounter);
		editor.commit();
		System.out.println("=====appCounter :"+appCounter);
		
		// The rating check comes first: counter 30, a multiple of both, opens the rating screen if
		// not yet rated and otherwise the buy dialog; counter 10 when already rated shows nothing.
		if(appCounter % 10 == 0 && isRated ==false){
			System.out.println("-----------Rating");
			startActivity(new Intent(AboutAlbumActivity.this,RatingActivity.class));
		}else if(appCounter % 6 == 0){
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setMessage("Please take the time out to support the Music Industry & its Artists by buying the Music Album. We thank you for Your Continued support.");
			alert.setCancelable(true);
			alert.setPositiveButton("Yes, Buy Now", new OpenStoreListener());
			alert.setNegativeButton("Maybe Later", new DismissListener());
			alert.create().show();
		}

	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// globally stop mediaplayer if it isn't stopped yet.
		if (SongsOptionsActivity.mediaPlayer != null
				&& SongsOptionsActivity.mediaPlayer.isPlaying()) {
			SongsOptionsActivity.mediaPlayer.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		descView.setFocusable(false);
		super.onResume();
		TabHostActivity.resumed = true;
		if (ArtistGalleryActivity.toast != null) {
			ArtistGalleryActivity.toast.cancel();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	private final class DismissListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			// do nothing
		}
	}
	
	private final class OpenStoreListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			// Assumes appSettings has at least one entry; the buy URL is opened by whatever app
			// handles ACTION_VIEW for it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TabHostActivity.appSettings.get(0).getBuyUrl())));
		}
	}
}
