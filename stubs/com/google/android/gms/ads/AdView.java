/*
 * Stand-in for Google's ad library, which cannot be had here: an empty banner view. loadAd answers as
 * an ad service with no ad to serve, and with no ad shown the view takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is ignored in this stub; the library's view lays itself out to it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void loadAd(AdRequest request) {
		// 3: no fill
		listener.onAdFailedToLoad(3);
	}
}
