/*
 * Shows an about screen: a logo image sized from the display width, HTML from the umiplas.html
 * asset in a WebView, four social buttons and a back button that finishes the activity. The
 * activity is its own click listener and maps each social button to a URL string resource, passed
 * through openUrl to add a scheme when missing. The layout container is hidden in landscape and
 * shown in portrait, both at creation and on configuration changes. A Handler field lets other
 * code deliver an image URI that replaces the about image and hides the progress bar.
 */
package com.dorbeto.abhang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled" })
public class UMIPLActivity extends Activity implements View.OnClickListener{
    private ImageView aboutImage;
    private WebView aboutWebView;
    private ImageButton fbButton,twitterButton,googleButton,webButton;
    private TextView topBarTitle,headingView;
    LinearLayout layoutContainer;
          
    
    // Created as a field on the thread that builds the activity, so handleMessage runs there and
    // may update views; msg.obj's string form, trimmed, is parsed as the image URI.
    private Handler imageHandler = new Handler() {
         @Override
         public void handleMessage(Message inputMessage) {
              // Show the image whose URI arrives in the message and hide the progress bar.
              if (getImageHandler() != null) {
            	  ImageView aboutImage = ((ImageView)findViewById(R.id.about_image));
            	  aboutImage.setImageURI(Uri.parse(inputMessage.obj.toString().trim()));
            	  ((ProgressBar)findViewById(R.id.progressbar)).setVisibility(View.GONE);
              }
         }
    };
    
    // Exposes the handler so other code can send messages whose obj is an image URI.
    public Handler getImageHandler(){
         return imageHandler;
    }
    
    void openUrl(String url)
    {
    	if((!url.startsWith("http://") && (!url.startsWith("https://"))))
    	{
    		url = "http://" + url;
    	}
    	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	startActivity(browserIntent);
    }
    
	@Override
	public void onClick(View v) {
        // Each social button opens its own string resource URL; ids of other views fall through
        // without action.
        switch (v.getId()) {
        case R.id.fb_btn:
        	openUrl(getString(R.string.aboutFBPageURL_UMIPL));
        break;
        case R.id.twitter_btn:
        	openUrl(getString(R.string.aboutTwitterPageURL_UMIPL));
        break;
        case R.id.google_btn:
        	openUrl(getString(R.string.aboutGooglePageURL_UMIPL));
        break;
        case R.id.web_btn:
        	openUrl(getString(R.string.aboutWebPageURL_UMIPL));
        break;
        }
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // Other orientation values leave the container's visibility as it was.
	    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        // If the orientation is landscape then set the layout visibility hidden
	    		layoutContainer.setVisibility(View.GONE);
	    System.out.println("=====Configuration.ORIENTATION_LANDSCAPE");
	} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	        // If the orientation is portrait then set the layout visibility visible
			layoutContainer.setVisibility(View.VISIBLE);
			System.out.println("=====Configuration.ORIENTATION_PORTRAIT");
	}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.umipl_screen);
         aboutWebView = (WebView)findViewById(R.id.about_text);
         topBarTitle = ((TextView)findViewById(R.id.topbar));
         aboutImage = ((ImageView)findViewById(R.id.about_image));
         fbButton = ((ImageButton)findViewById(R.id.fb_btn));
         twitterButton = ((ImageButton)findViewById(R.id.twitter_btn));
         googleButton = ((ImageButton)findViewById(R.id.google_btn));
         webButton = ((ImageButton)findViewById(R.id.web_btn));
         headingView = ((TextView)findViewById(R.id.heading));
         layoutContainer = ((LinearLayout)findViewById(R.id.layout_container));

         fbButton.setOnClickListener(this);
         twitterButton.setOnClickListener(this);
         googleButton.setOnClickListener(this);
         webButton.setOnClickListener(this);

         topBarTitle.setTypeface(TabHostActivity.titleFont);
         headingView.setTypeface(TabHostActivity.titleFont);
         if(TabHostActivity.darkTheme)
        	 headingView.setTextColor(Color.BLACK);
         // The image is the display width minus 20 pixels wide and a third of that high, using
         // integer division: a 720-pixel display gives 700 by 233.
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()-20, (getWindowManager().getDefaultDisplay().getWidth()-20)/3);
         aboutImage.setLayoutParams(params);
         aboutImage.setBackgroundResource(R.drawable.umipl_app_logo);
         aboutWebView.getSettings().setJavaScriptEnabled(true);
         aboutWebView.setBackgroundColor(Color.TRANSPARENT);
         /**
          * Read the HTML content from the assets.
          */
         String htmlData = "";
         try {
        	 // Try to get the about data from the asset.
        	 InputStream is = getAssets().open("umiplas.html");
        	 byte[] data = new byte[4096];
        	 while (is.read(data) != -1) {
        		 htmlData += new String(data);
        	 }
        	 is.close();
         } catch (IOException e) {
        	 e.printStackTrace();
         }
         // String.replace returns a new string, so htmlData itself stays unchanged here; the
         // WebView loads the asset file directly.
         htmlData.replace("font-size:14px;", "font-size:" + getString(R.string.fontSize) + "px;");
         aboutWebView.loadUrl("file:///android_asset/umiplas.html");
         // R.string.fontSize must hold a plain integer, or parseInt throws NumberFormatException
         // here.
         aboutWebView.getSettings().setDefaultFontSize(Integer.parseInt(getString(R.string.fontSize)));
         Button btnBack = (Button) findViewById(R.id.btnBack);//set to custom title bar button
         btnBack.setTypeface(TabHostActivity.titleFont);
         final Activity activity = this;
         btnBack.setOnClickListener(new View.OnClickListener() {

     	        @Override
     	        public void onClick(View arg0) {
     	            activity.finish();
     	        }
     	    });
         // At creation only a rotation of 90 degrees hides the container, matching the landscape
         // case in onConfigurationChanged; a rotation of 270 leaves it visible.
         if (getWindow().getWindowManager().getDefaultDisplay().getOrientation() == Surface.ROTATION_90)
         {
        	 layoutContainer.setVisibility(View.GONE);
        	 System.out.println("++++SCREEN_ORIENTATION_PORTRAIT");
         }
    }
    
    @Override
    protected void onResume() {
         // Keeps the WebView from taking focus each time the screen resumes.
         aboutWebView.setFocusable(false);
         super.onResume();
    }
}
