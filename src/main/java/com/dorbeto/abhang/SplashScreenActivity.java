/*
 * Shows the splash screen, stops any song still playing, and on a worker thread loads the album
 * data into TabHostActivity's static lists. The worker first posts to backgroundHandler, so the
 * splash image and the interstitial ad load start on the main thread. Any of three paths can then
 * post to launchHandler, which opens TabHostActivity and finishes the splash: the ad being closed,
 * the ad failing to load (after a 2 second delay), or the worker ending its 7 second wait while no
 * ad is showing. The launched and adShowing flags decide which path sends the launch, and a back
 * press clears active so that no launch happens.
 */
package com.dorbeto.abhang;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.EvleRa.cdApp.parser.SongParser;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreenActivity extends Activity {

	private InterstitialAd interstitialAd;
    /**
     * Cleared by a back press, so neither the ad load nor the launch goes ahead.
     */
    private boolean active = true;
    /**
     * Each launch path checks this flag and then sets it, so the paths that come later skip their
     * own launch.
     */
    private boolean launched = false;
    /**
     * Set when an ad is shown, so the worker's timed launch defers to onAdClosed.
     */
    private boolean adShowing = false;
	private LinearLayout splashLayout;

	private Handler launchHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// isFinishing() is true once a launch has run, so a second launch message does nothing.
			if (active && !isFinishing()) {
				   Intent mainIntent = new Intent(SplashScreenActivity.this,TabHostActivity.class);
		           SplashScreenActivity.this.startActivity(mainIntent);
		           SplashScreenActivity.this.finish();
			}
		}
	};
	
	private void loadInterstitial() {

	    // The ad is shown as soon as it loads, unless one is already showing.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getString(R.string.InterstitialadMobID));
	    interstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	            super.onAdLoaded();
	            if(!adShowing){
	            	adShowing = true;
	            	interstitialAd.show();
	            }
	        }

	                @Override
	                public void onAdFailedToLoad(int i) {
	                    super.onAdFailedToLoad(i);
	                    // The launch is posted 2 seconds later instead of blocking the thread that
	                    // delivers the callback.
	                    if (!launched) {
	                    	adShowing = false;
	                    	Log.d("App Launch","onAdFailedToLoad InterstitialAd launching App.");
	                    	launchHandler.sendMessageDelayed(launchHandler.obtainMessage(), 2000);
	                    	launched = true;
	                     }
	                }

	                @Override
	                public void onAdClosed() {
	                    // Code to be executed when the interstitial ad is closed.
	                	if (!launched) {
	                		Log.d("App Launch","On close InterstitialAd launching App.");
	                    	launchHandler.sendMessage(launchHandler.obtainMessage());
	                    	launched = true;
	                     }	                	
	                }
	            });

	    // Emulators receive test ads through this request.
	    AdRequest adRequest = new AdRequest.Builder()
	                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	                        .build();

	    interstitialAd.loadAd(adRequest);
	}

	
	/**
	 * Posted from the load thread so that view and ad calls run on the main thread.
	 */
	public Handler backgroundHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (active) {
				splashLayout.setBackgroundResource(R.drawable.splash);
				loadInterstitial();
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Stop a song left playing by the songs screen
		if (SongsOptionsActivity.mediaPlayer == null) {
			// Creates a player if none exists yet, so the isPlaying check below has an object to
			// call.
			SongsOptionsActivity.mediaPlayer = new MediaPlayer();
		}
		if (SongsOptionsActivity.mediaPlayer.isPlaying()) {
			SongsOptionsActivity.mediaPlayer.stop();
		}
		splashLayout = (LinearLayout) findViewById(R.id.splash_layout);

		Thread loadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					
					// Posted before parsing, so the splash image and the ad load start while the
					// data is still being read.
					backgroundHandler.sendMessage(backgroundHandler.obtainMessage());
					
					/* Loads Application Setting & Data*/

					TabHostActivity.dataLists = new SongParser(SplashScreenActivity.this).parseAlbumInformation();
					// The parser's list order is fixed: settings, abouts, artists, songs and
					// pictures. Index 3 feeds the songs screen.
					TabHostActivity.appSettings = TabHostActivity.dataLists.get(0);
					TabHostActivity.abouts = TabHostActivity.dataLists.get(1);
					TabHostActivity.artists = TabHostActivity.dataLists.get(2);
					TabHostActivity.songs = TabHostActivity.dataLists.get(3);
					TabHostActivity.pictures = TabHostActivity.dataLists.get(4);
					
					// Keeps the splash up at least 7 seconds after parsing. If parsing throws, the
					// sleep is skipped and the launch check runs at once.
					Thread.sleep(7000);
				} catch (Exception e) {
				}
				// Launches only if no other path has launched and no ad is on screen. A showing ad
				// leaves the launch to onAdClosed.
				if (!launched) {
					if(!adShowing){
						adShowing = true;
						Log.d("App Launch","onCreate block launching App.");
						launchHandler.sendMessage(launchHandler.obtainMessage());
						launched = true;
					}
				}
			}
		});

		loadThread.start();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			active = false;
		}

		return super.onKeyDown(keyCode, event);
	}

}
