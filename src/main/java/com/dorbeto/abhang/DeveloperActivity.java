/*
 * Developer and contact screen: a logo, a bundled HTML page in a WebView, four buttons that open
 * social and web pages, and phone, SMS and email actions. One onClick serves all seven buttons.
 * Before any branch it works out whether calls and texts are possible, which needs a ready SIM and
 * the telephony feature; without them, phone and SMS show a custom toast instead of starting an
 * intent. A handler, exposed by getMessageHandler, can set the logo from an image URI sent in a
 * message.
 */
package com.dorbeto.abhang;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class DeveloperActivity extends Activity implements OnClickListener {

	private WebView aboutTextView;
	private TextView headingView;

	/**
	 * Created at the end of onCreate and reused by the phone and SMS branches, each giving it a
	 * new view.
	 */
	Toast toast;

	private TextView topBar;
	private ImageView logoView;
	private ImageButton facebookButton;
	private ImageButton twitterButton;
	private ImageButton googlePlusButton;

	private ImageButton webButton;

	void openUrl(String url){
		if(!url.startsWith("http://") && !url.startsWith("https://"))
		   url = "http://" + url;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);	
	}
	
	@Override
	public void onClick(View v) {
		// Worked out on every click, including the social and email buttons that never read it.
		boolean isHaveTelephonyServices;
		TelephonyManager telephonyManager = ((TelephonyManager) 
				this.getSystemService(Context.TELEPHONY_SERVICE));	    		
		// Only SIM_STATE_READY can lead to true; absent, locked or unknown SIM states all count as
		// no telephony.
		switch (telephonyManager.getSimState()) {
		case TelephonyManager.SIM_STATE_READY:
			if(this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))  
				isHaveTelephonyServices = true;
			else
				isHaveTelephonyServices =  false;
			break;
		default:
			isHaveTelephonyServices = false;
			break;  
		}  	 
		System.out.println("++++++isHaveTelephonyServices"+ isHaveTelephonyServices);
		// Case order does not matter for matching; ids not listed fall to default and do nothing.
		switch (v.getId()) {
		default:
			break;
		case R.id.fb_btn:
			openUrl(getString(R.string.aboutFBPageURL));
			break;
		case R.id.twitter_btn:
			openUrl(getString(R.string.aboutTwitterPageURL));
			break;
		case R.id.google_btn:
			openUrl(getString(R.string.aboutGooglePageURL));
			break;
		case R.id.web_btn:
			openUrl(getString(R.string.aboutWebPageURL));
			break;
		case R.id.btnPhone:
			try {
				if(!isHaveTelephonyServices)
				{			
					LayoutInflater inflater = getLayoutInflater();  			 
					View layout = inflater.inflate(R.layout.toast_layout,  (ViewGroup) findViewById(R.id.toast_layout_root));    
					TextView text = (TextView) layout.findViewById(R.id.text);  
					text.setText("This Service Is Not Available On Your Device.");
					text.setTextColor(getResources().getColor(R.color.whiteColor));
					text.setBackgroundColor(getResources().getColor(R.color.blackColor));
					
					// setView replaces whatever view the toast held before, so repeated taps reuse
					// one toast.
					toast.setView(layout); 
					toast.show();    		

				}else{
					// ACTION_CALL dials at once without a confirmation screen; the number comes
					// from a string resource.
					Intent dialIntent = new Intent(Intent.ACTION_CALL); 
					dialIntent.setData(Uri.parse("tel:"+getString(R.string.contactNumber))); 
					startActivity(dialIntent);
				}
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(getApplicationContext(), "Calling failed",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.btnSMS:
			try {
				if(!isHaveTelephonyServices)
				{   			 
					LayoutInflater inflater = getLayoutInflater();  			 
					View layout = inflater.inflate(R.layout.toast_layout,  (ViewGroup) findViewById(R.id.toast_layout_root));    
					TextView text = (TextView) layout.findViewById(R.id.text);  
					text.setText("This Service Is Not Available On Your Device.");
					text.setTextColor(getResources().getColor(R.color.whiteColor));
					text.setBackgroundColor(getResources().getColor(R.color.blackColor));
					
					toast.setView(layout); 
					toast.show();    		
				}else{
					// An smsto URI with ACTION_SENDTO opens a messaging app addressed to the
					// number, with an empty body.
					Uri smsUri = Uri.parse("smsto:"+getString(R.string.contactNumber));  
					Intent i = new Intent(Intent.ACTION_SENDTO, smsUri);
					i.putExtra("sms_body", "");
					i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(i);
				}
			} catch (Exception e) {
				// This branch catches any Exception, not only a missing activity.
				Toast.makeText(getApplicationContext(), "SMS sending failed",Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.btnEmail:
			try {

				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
				// "text/plain" is used as the MIME type, which decides which apps the chooser
				// lists.
				emailIntent.setType("text/plain");  
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {getString(R.string.contactEmailID)});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,  getString(R.string.app_name));
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				// The chooser lets the user pick the mail app; the address, subject and empty body
				// travel as extras.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));

			} catch (ActivityNotFoundException ex) {
				Toast.makeText(getApplicationContext(),  "Sending Email failed, Please try again",Toast.LENGTH_LONG).show();
			}
			break;
		}

	}

	// shows the image whose URI arrives in a message
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (getMessageHandler() != null) {
				((ImageView) findViewById(R.id.about_image)).setImageURI(Uri
						.parse(msg.obj.toString().trim()));
				((ProgressBar) findViewById(R.id.progressbar)).setVisibility(View.GONE);
			}
		}
	};

	public Handler getMessageHandler() {
		return messageHandler;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.developer_screen);

		aboutTextView = (WebView) findViewById(R.id.about_text);
		topBar = (TextView) findViewById(R.id.topbar);
		logoView = (ImageView) findViewById(R.id.about_image);
		facebookButton = (ImageButton) findViewById(R.id.fb_btn);
		twitterButton = (ImageButton) findViewById(R.id.twitter_btn);
		googlePlusButton = (ImageButton) findViewById(R.id.google_btn);
		webButton = (ImageButton) findViewById(R.id.web_btn);
		headingView = (TextView) findViewById(R.id.heading);

		facebookButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		googlePlusButton.setOnClickListener(this);
		webButton.setOnClickListener(this);

		View btnCall = findViewById(R.id.btnPhone);
		View btnSms = findViewById(R.id.btnSMS);
		View btnEmail = findViewById(R.id.btnEmail);
		
		btnCall.setOnClickListener(this);
		btnSms.setOnClickListener(this);
		btnEmail.setOnClickListener(this);
		// Setting font
		topBar.setTypeface(TabHostActivity.titleFont);
		headingView.setTypeface(TabHostActivity.titleFont);
		if (TabHostActivity.darkTheme) {
			headingView.setTextColor(Color.BLACK);
		}

		// The logo is the screen width less 20 and a third of that high, e.g. 460 x 153 on a
		// 480-pixel screen.
		android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				getWindowManager().getDefaultDisplay().getWidth() - 20,
				(getWindowManager().getDefaultDisplay().getWidth() - 20) / 3);
		logoView.setLayoutParams(lp);
		logoView.setBackgroundResource(R.drawable.app_logo);
		aboutTextView.getSettings().setJavaScriptEnabled(true); 

		aboutTextView.setBackgroundColor(Color.TRANSPARENT); 
		aboutTextView.loadUrl("file:///android_asset/as.html");
		// The font size string must parse as an integer, else parseInt throws
		// NumberFormatException and onCreate fails.
		aboutTextView.getSettings().setDefaultFontSize(
				Integer.parseInt(getString(R.string.fontSize)));

		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(TabHostActivity.titleFont);

		// Held in a final local for the anonymous listener, whose only job is to finish the
		// screen.
		final Activity activity = this;
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				activity.finish();

			}
		});

		// A centered, short toast; its view is set only when a branch shows it.
		toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
	}

	@Override
	protected void onResume() {
		// The WebView is made unfocusable on every resume, before super.onResume.
		aboutTextView.setFocusable(false);
		super.onResume();
	}

}
