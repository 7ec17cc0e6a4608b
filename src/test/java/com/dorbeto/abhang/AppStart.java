/*
 * Runs the app's start the way a launcher would and prints what a user would see: the tab labels,
 * the album name on the About tab and each song row. The splash screen is driven until it starts
 * its next screen. That intent then builds the tab host, whose Songs tab is opened so its list can
 * be read.
 */
package com.dorbeto.abhang;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part, then prints what the user sees. Run by the README's start
 * command; surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		Intent next;
		// Real sleep lets work off the main thread progress, while idleFor moves the paused main
		// looper's clock so the splash screen's delayed posts run; the loop ends at the first
		// started intent.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, next).setup().get();
		TabWidget tabs = host.getTabWidget();
		StringBuilder labels = new StringBuilder("Tabs:");
		for (int i = 0; i < tabs.getTabCount(); i++) {
			labels.append(' ').append(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.title)).getText());
		}
		System.out.println(labels);
		System.out.println("About: " + ((TextView) host.getCurrentActivity().findViewById(R.id.about_album_name)).getText());
		host.getTabHost().setCurrentTab(1);
		// Running queued tasks lets the Songs screen finish setting up its list before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Songs:");
		ListAdapter songs = ((SongsOptionsActivity) host.getCurrentActivity()).songListView.getAdapter();
		for (int i = 0; i < songs.getCount(); i++) {
			// Rows are built with no parent, and the first two children of each are read as text
			// views.
			ViewGroup row = (ViewGroup) songs.getView(i, null, null);
			System.out.println("  " + ((TextView) row.getChildAt(0)).getText() + "  " + ((TextView) row.getChildAt(1)).getText());
		}
	}
}
