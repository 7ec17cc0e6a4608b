/*
 * Stand-in for Google's ad library, which cannot be had here: loadAd answers as an ad service with
 * no ad to serve, so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener = new AdListener() {
	};

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// 3: no fill
		listener.onAdFailedToLoad(3);
	}

	/** Shows a loaded ad; none is ever loaded. */
	public void show() {
	}
}
