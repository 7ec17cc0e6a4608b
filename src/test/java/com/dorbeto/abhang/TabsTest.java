/*
 * Covers the splash screen's startup and the tab host: its four tabs, the banner, themes, tab
 * placement and the Share tab. TabHostActivity keeps its parsed settings, about entries, songs,
 * pictures, ad view and dark-theme flag in static fields. Tests therefore reset or seed those
 * fields before building a screen, and darkTheme is set back to false at the end. tabsBelowContent
 * reads placement from the child order in the shared parent.
 */
package com.dorbeto.abhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.EvleRa.cdApp.model.Album;

import java.time.Duration;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class TabsTest extends AppTestBase {

	static boolean tabsBelowContent(TabHostActivity host) {
		ViewGroup column = (ViewGroup) host.getTabWidget().getParent();
		// A higher index for the tab widget than for the content means the tabs come below it.
		return column.indexOfChild(host.getTabWidget()) > column.indexOfChild(host.getTabHost().getTabContentView());
	}

	@Test
	public void splashParsesTheAlbumAndStartsTheTabsOnceWhenNoAdLoads() throws Exception {
		// Emptied settings and null pictures make the splash parse the album again and give the
		// wait below something to watch.
		TabHostActivity.appSettings = new Vector<Album>();
		TabHostActivity.pictures = null;
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Waits up to 500 × 10 ms, five seconds of real time, for work off the main thread to fill
		// pictures; then two seconds of looper time run the delayed start.
		for (int i = 0; i < 500 && TabHostActivity.pictures == null; i++) {
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Bottom", TabHostActivity.appSettings.get(0).getAppLayout());
		assertEquals("Abhang Vani", TabHostActivity.abouts.get(0).getTitle());
		assertEquals(3, TabHostActivity.songs.size());
		assertEquals(5, TabHostActivity.pictures.size());
		assertEquals(TabHostActivity.class.getName(), nextStarted().getComponent().getClassName());
		// A second poll returns null, so the tab host was started exactly once.
		assertNull(nextStarted());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tabHostShowsFourTabsInTheAlbumsLayoutWithTheBanner() {
		TabHostActivity host = tabs();
		TabWidget tabs = host.getTabWidget();
		String[] labels = { "About", "Songs", "Gallery", "Share" };
		assertEquals(4, tabs.getTabCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.title)).getText().toString());
		}
		assertTrue(tabsBelowContent(host));
		// The banner view held in a static field is the first child of the ad area.
		assertSame(TabHostActivity.adView, ((LinearLayout) host.findViewById(R.id.ad_layout)).getChildAt(0));
		assertTrue(host.getCurrentActivity() instanceof AboutAlbumActivity);
		View window = host.getWindow().getDecorView();
		// A 480 × 800 measure and layout must leave the current tab's content a nonzero height, so
		// the tabs and banner do not take all the room.
		window.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		window.layout(0, 0, 480, 800);
		assertTrue(host.getTabHost().getCurrentView().getHeight() > 0);
	}

	@Test
	public void themeNamesSetDarkThemeAndAppLayoutPlacesTheTabs() {
		tabs();
		// theme, font colour, darkTheme before, darkTheme after
		Object[][] cases = { { "Silver", "White", false, true }, { "Custom", "Black", false, true },
				{ "Custom", "White", true, true }, { "Purple", "Black", true, false } };
		// In three of the four rows the preset differs from the expected result, so those rows
		// show the flag is written and not merely kept.
		for (Object[] c : cases) {
			Album album = new Album();
			album.setAppLayout("Top");
			album.setThemeId((String) c[0]);
			album.setThemeFontColor((String) c[1]);
			TabHostActivity.appSettings = new Vector<Album>();
			TabHostActivity.appSettings.add(album);
			TabHostActivity.darkTheme = (Boolean) c[2];
			TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
			assertEquals(c[0] + " " + c[1], c[3], TabHostActivity.darkTheme);
			// Every case uses the Top layout, so the tabs must sit above the content.
			assertFalse(tabsBelowContent(host));
		}
		// darkTheme is static, and resetting it keeps later tests from starting dark.
		TabHostActivity.darkTheme = false;
	}

	@Test
	public void shareTabOffersTheAlbumLinkAndReturnsToTheLastTab() {
		TabHostActivity host = tabs();
		host.getTabHost().setCurrentTab(2);
		// Choosing Share after Gallery starts a chooser for a result instead of showing a screen.
		host.getTabHost().setCurrentTab(3);
		ShadowActivity shadow = shadowOf((Activity) host);
		Intent chooser = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.example.com/abhang"));
		// Delivering RESULT_OK must put the host back on Gallery, the tab that was open before
		// Share.
		shadow.receiveResult(chooser, Activity.RESULT_OK, null);
		assertEquals(2, host.getTabHost().getCurrentTab());
	}
}
