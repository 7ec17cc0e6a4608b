package com.dorbeto.abhang;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class RatingActivity extends Activity implements View.OnClickListener {

	String marketUrl;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from the store activity closes this screen, whatever its code.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.maybe_later:
			finish();
			break;
		case R.id.i_love_it:
			// The package name selects this app's listing in whichever store app handles the
			// market scheme.
			marketUrl = "market://details?id=" + getPackageName();
			try {
				startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri
						.parse(marketUrl)), 1);
			} catch (ActivityNotFoundException ex) {
				// No store app to rate in: the screen closes and the app is not marked as rated.
				finish();
				break;
			}
			// The flag is stored as soon as the store opens, whether or not the user actually
			// rates.
			SharedPreferences sharedPreferences = getSharedPreferences(
					"AppyTunesCDappBuy", MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("isRated", true);
			editor.commit();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rating_screen);
		findViewById(R.id.i_love_it).setOnClickListener(this);
		findViewById(R.id.maybe_later).setOnClickListener(this);
		TextView rateNowText = (TextView) findViewById(R.id.textView1);
		if(TabHostActivity.darkTheme)
			rateNowText.setTextColor(Color.BLACK);
	}

}
