/*
 * Shows a dialog that pairs a medium-rectangle AdMob banner with a fallback image that opens adUrl
 * in a browser. The image is visible while the ad loads; the ad listener hides it once an ad
 * arrives and shows it again if loading fails. Button01 closes the dialog and finishes the calling
 * activity, while Button02 only closes the dialog. After showing, the window is sized to the given
 * width and full height.
 */
package com.dorbeto.abhang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdDialog {
	
	/**
	 * width is a pixel value for the dialog window's width, adID is the ad unit id, and adUrl must
	 * parse as a URI for the image's click intent.
	 */
	public static void showAdDialog(final Activity activity, String adID, final String adUrl, int width){
		final Dialog dialog = new Dialog(activity);
		LayoutInflater inflater = (LayoutInflater) activity
	                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.custom_dialog, null);
		dialog.setContentView(view);
		// This one params instance is passed to the AdView below and later given the requested
		// width and match-parent height before being applied to the dialog window.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.ad_layout);
        
        final ImageView adImage = ((ImageView)adLayout.findViewById(R.id.image));
        adImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Handle onClick
                switch (v.getId()) {
                // The listener is attached only to adImage, so this case matches every click it
                // receives.
                case R.id.image:
                	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
			    	activity.startActivity(browserIntent);
                    break;
                }
			}
		});
        // The fallback image is shown first so the dialog has content while the ad request is in
        // flight.
        adImage.setVisibility(View.VISIBLE);
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
    	adView.setAdUnitId(adID);
        
        adView.setLayoutParams(lp);
      adView.setAdListener(new AdListener() {
		
    	@Override
    	public void onAdLoaded() {
    		super.onAdLoaded();
    		// A loaded ad takes the image's place in the same layout.
    		adImage.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
    	}
    	@Override
    	public void onAdFailedToLoad(int errorCode) {
    		// On failure the banner is removed from layout and the fallback image is shown again.
    		adView.setVisibility(View.GONE);
    		adImage.setVisibility(View.VISIBLE);
    	}
	});
      // Requests from an emulator are marked as test requests and receive test ads.
      AdRequest adRequest = new AdRequest.Builder()
      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
      .build();
      // The banner is attached to the layout before loading so the loaded ad has a parent to show
      // in.
      adLayout.addView(adView);
      
      adView.loadAd(adRequest);
        // Both buttons are found through the dialog because its content view was set from the
        // inflated layout.
        Button exitButton = (Button) dialog.findViewById(R.id.Button01);
        exitButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing the activity as well makes this button an exit path for the whole
                // screen.
                activity.finish();
            }
        });
        
        Button cancelButton = (Button) dialog.findViewById(R.id.Button02);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setTitle(R.string.app_name);

        
        lp.width = width;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Window attributes are applied after show() so that they replace the sizes the dialog
        // window got when shown.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;

	}
	
}
