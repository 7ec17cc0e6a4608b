/* Stand-in for Google's ad library, which cannot be had here: the members the app calls, empty for it to override. */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** An ad was loaded. */
	public void onAdLoaded() {
	}

	/** The ad was closed. */
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
