package com.dorbeto.abhang;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.EvleRa.cdApp.model.Album;

import java.util.Vector;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** Starts the tab host, which parses the shipped album again since the settings are empty. */
	static TabHostActivity tabs() {
		// The settings are static, so without this a list left by an earlier test would be reused.
		TabHostActivity.appSettings = new Vector<Album>();
		return Robolectric.buildActivity(TabHostActivity.class).setup().get();
	}

	/**
	 * Each call takes the next started intent off the queue; null when none is left.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
