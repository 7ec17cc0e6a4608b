/*
 * Hosts four tabs (About, Songs, Gallery, Share) and keeps app-wide static state that other
 * screens read: parsed album data, fonts, the dark-theme flag, the last real tab and the banner
 * ad. onCreate parses album information only when the settings list is empty, then picks the
 * layout and theme from the first settings entry, registers the tab-change listener, builds the
 * banner and adds the tabs. Selecting the Share tab opens a share chooser for a result, and
 * onActivityResult switches back to the tab recorded before Share. The Back key on the Songs tab
 * is routed to SongsOptionsActivity.current when its song list is hidden.
 */
package com.dorbeto.abhang;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.EvleRa.cdApp.model.AboutInfo;
import com.EvleRa.cdApp.model.Album;
import com.EvleRa.cdApp.model.ArtistInfo;
import com.EvleRa.cdApp.model.CallerTune;
import com.EvleRa.cdApp.model.Picture;
import com.EvleRa.cdApp.model.Song;
import com.EvleRa.cdApp.parser.SongParser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Vector;

public class TabHostActivity extends TabActivity
{
   /** The view to show the ad. */
   public static AdView adView;

   /**
    * Set in onCreate and read statically by other screens such as UMIPLActivity, so they are null
    * until this activity has been created.
    */
   public static Typeface bodyFont, titleFont;
   public static LinearLayout adLayout;
   public static boolean resumed = true;
   /**
    * True for the Silver theme, or for Custom with a black font colour; other screens read it to
    * switch heading text to black.
    */
   public static boolean darkTheme = false;

   private AdRequest adRequest;
   /**
    * Filled by SongParser.parseAlbumInformation(); entries 0 to 4 are read in order as settings, abouts, artists,
    * songs and pictures.
    */
   public static ArrayList<Vector> dataLists = new ArrayList<Vector>();
   public static Vector<AboutInfo> abouts = new Vector<AboutInfo>();
   public static Vector<ArtistInfo> artists = new Vector<ArtistInfo>();
   public static Vector<Album> appSettings = new Vector<Album>();
   public static Vector<Picture> pictures = null;
   public static Vector<Song> songs = new Vector<Song>();
   public static Vector<CallerTune> callerTunes = new Vector<CallerTune>();
   /**
    * Index of the last tab other than Share, restored after the share chooser returns.
    */
   public static int lastTab = 0;

   /**
    * Must run after setContentView because it looks up ad_layout, and createAdView must come
    * before loadAd since it builds both adView and adRequest.
    */
   private void setupAdView()
   {
	   adLayout = (LinearLayout) findViewById(R.id.ad_layout);

   LinearLayout.LayoutParams lp = new   LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

   createAdView(lp);

	   adLayout.addView(adView);

   adView.loadAd(adRequest);
   }

   private void createAdView(LinearLayout.LayoutParams lp) 
   {
   adView = new AdView(this);
   // A smart banner takes the screen's width, matching the wrap-content/match-parent params passed
   // in.
   adView.setAdSize(AdSize.SMART_BANNER);
   adView.setAdUnitId(getString(R.string.adMobID));
   adView.setLayoutParams(lp);
   // Create an ad request.
   adRequest = new AdRequest.Builder()
     .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
     .build();
   }

   /**
    * labelId serves as both the indicator text and the tag suffix, so "About" becomes tag
    * "tabAbout"; each tab runs activityClass as its content.
    */
   private void addTab(String labelId, int drawableId, Class<?> activityClass) {
    TabHost tabHost = getTabHost();

    Intent intent = new Intent(this, activityClass);
    TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

    // Inflating against the tab widget without attaching lets the indicator get proper layout
    // params while the TabHost itself adds it.
    View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
    TextView title = (TextView) tabIndicator.findViewById(R.id.title);
    title.setText(labelId);
    ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
    icon.setImageResource(drawableId);

    spec.setIndicator(tabIndicator);
    spec.setContent(intent);
    tabHost.addTab(spec);
   }

   /**
    * The call order fixes the tab indices: About 0, Songs 1, Gallery 2, Share 3, which
    * onTabChanged and onKeyDown test by number.
    */
   private void addTabs() {
    addTab("About", R.anim.tab_about, AboutAlbumActivity.class);
    addTab("Songs", R.anim.tab_songs, SongsOptionsActivity.class);
    addTab("Gallery", R.anim.tab_gallery, ArtistGalleryActivity.class);
    addTab("Share", R.anim.tab_share, ShareActivity.class);
   }
   
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     super.onActivityResult(requestCode,resultCode,data);
     // Any result, including the share chooser's request 1, reselects lastTab so the Share tab
     // does not stay selected.
     getTabHost().setCurrentTab(lastTab);
   }
   
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       System.out.println("------------------------------------------------before if");
       // The static lists outlive this activity instance, so parsing runs only while appSettings
       // is empty; the parser must return at least five lists and appSettings must hold an entry,
       // or the get(0) calls below throw.
       if(appSettings.size()==0 )
       {
       System.out.println("------------------------------------------------1");
       SongParser parser = new SongParser(this);
       System.out.println("------------------------------------------------2");
       dataLists = parser.parseAlbumInformation();
       System.out.println("------------------------------------------------3");
       appSettings = dataLists.get(0);
       System.out.println("------------------------------------------------4");
       abouts = dataLists.get(1);
       artists = dataLists.get(2);
       songs = dataLists.get(3);
       pictures = dataLists.get(4);
       }
       	
       // A first settings entry of "Bottom" in any case selects main_bottom; any other value
       // selects main_top.
       if("Bottom".equalsIgnoreCase(appSettings.get(0).getAppLayout()))
           setContentView(R.layout.main_bottom);
       else
           setContentView(R.layout.main_top);
       
       bodyFont = Typeface.createFromAsset(this.getAssets(),"fonts/MyriadWebPro.ttf");
       titleFont = Typeface.createFromAsset(this.getAssets(),"fonts/FRAHV.TTF");
       // Black, Orange, Blue and Purple set false, Silver sets true, and Custom sets true only
       // when its font colour is Black; any other theme id, or Custom with another colour, keeps
       // darkTheme's earlier static value, which starts as false.
       if("Black".equalsIgnoreCase(appSettings.get(0).getThemeId()))
       	darkTheme = false;
       else if("Orange".equalsIgnoreCase(appSettings.get(0).getThemeId()))
           darkTheme = false;
       else if("Blue".equalsIgnoreCase(appSettings.get(0).getThemeId()))
           darkTheme = false;
       else if("Silver".equalsIgnoreCase(appSettings.get(0).getThemeId()))
           darkTheme = true;
      else if("Purple".equalsIgnoreCase(appSettings.get(0).getThemeId()))
    	  darkTheme = false;
      else if("Custom".equalsIgnoreCase(appSettings.get(0).getThemeId()))
      {
      	if(("Black").equalsIgnoreCase(appSettings.get(0).getThemeFontColor()))
      		darkTheme = true;
      }
       
       getTabHost().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
		
		@Override
		public void onTabChanged(String tabId) {
			int num = getTabHost().getCurrentTab();
			System.out.println("+++++++current Tab Id:"+num);
			// Share does not update lastTab: if the user is on Songs (1) and taps Share (3),
			// lastTab stays 1, the chooser opens with request code 1, and onActivityResult returns
			// to tab 1.
			if(num == 3)
			{
			    String shareBody = "Check out this amazing album app from Sample Records on:\n"+ appSettings.get(0).getShareUrl();
			    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			    sharingIntent.setType("text/plain");
			    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name));
			    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
			    startActivityForResult(Intent.createChooser(sharingIntent, "Share App Using"),1);
			}
			else
				lastTab=num;
		}
     });

       // The banner is set up after setContentView and before the tabs are added.
       setupAdView();
       addTabs();
   }

   @Override
   public void onDestroy() {
	  super.onDestroy();
   }
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent msg) {
       // Back on tab 1 (Songs) while the song list in SongsOptionsActivity is hidden shows the list
       // again and consumes the key.
       if((getTabHost().getCurrentTab() == 1) && (SongsOptionsActivity.current.songListView.getVisibility()) != View.VISIBLE && (keyCode == KeyEvent.KEYCODE_BACK))
       {
           SongsOptionsActivity.current.showSongList();
           setDefaultTab(1);
           return true;
       }
       // Other keys, or Back on any other tab or with the list visible, get default handling.
       return super.onKeyDown(keyCode, msg);  

   }

   @Override
   protected void onResume() {
	  super.onResume();
	  resumed = true;
   }

}
