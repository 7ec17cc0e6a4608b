/*
 * Drives the About tab and the prompts that the tab host raises when it starts, all under
 * Robolectric. Each test starts the tab host through tabs(), and some seed the app's private
 * preferences through prefs() first. An int "Counter" and a boolean "isRated" there decide whether
 * a start opens the rating screen, the buy dialog or neither. Dialogs are found as the latest one
 * Robolectric recorded. Started screens come from nextStarted(), which takes one intent off the
 * started queue per call.
 */
package com.dorbeto.abhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AboutTest extends AppTestBase {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AppyTunesCDappBuy", Context.MODE_PRIVATE);
	}

	@Test
	public void aboutShowsTheAlbumWithTheFontSizeAndBackAsksToExit() {
		AboutAlbumActivity about = (AboutAlbumActivity) tabs().getCurrentActivity();
		assertEquals("Abhang Vani", ((TextView) about.findViewById(R.id.about_album_name)).getText().toString());
		// The WebView's last loadData content arrives encoded, so it is decoded before its opening
		// tag and font size are checked.
		String html = Uri.decode(shadowOf((WebView) about.findViewById(R.id.about_desc)).getLastLoadData().data);
		assertTrue(html, html.startsWith("<p style=\"font-size:16px;\">Devotional"));
		about.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Button01).isShown());
	}

	@Test
	public void exitDialogOpensTheAdLinkAndItsButtonsCloseOrFinish() {
		AboutAlbumActivity about = (AboutAlbumActivity) tabs().getCurrentActivity();
		about.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.image).performClick();
		assertEquals("http://www.example.com/ad", nextStarted().getDataString());
		dialog.findViewById(R.id.Button02).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(about.isFinishing());
		// Button02 only dismissed the first dialog, so a second back press is needed to raise a
		// fresh dialog for the Button01 check.
		about.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(about.isFinishing());
	}

	@Test
	public void ratingOpensTheStorePageAndRemembersItOrCloses() {
		// With Counter seeded at 9, this start of the tab host launches the rating screen.
		prefs().edit().putInt("Counter", 9).commit();
		tabs();
		Intent rating = nextStarted();
		assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
		RatingActivity screen = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
		// With activity checking on, starting an intent that no installed app resolves fails; the
		// test shows the screen then finishes without storing isRated.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.findViewById(R.id.i_love_it).performClick();
		assertTrue(screen.isFinishing());
		assertFalse(prefs().getBoolean("isRated", false));
		// With checking off, the store intent is recorded as started and isRated becomes true.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		screen = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
		screen.findViewById(R.id.i_love_it).performClick();
		assertEquals("market://details?id=com.dorbeto.abhang", nextStarted().getDataString());
		assertTrue(prefs().getBoolean("isRated", false));
		screen = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
		screen.findViewById(R.id.maybe_later).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void visitsAskToRateEveryTenthUntilRatedElseToBuyEverySixth() {
		// Counter 29 with isRated true gives the buy dialog instead of the rating screen.
		prefs().edit().putInt("Counter", 29).putBoolean("isRated", true).commit();
		tabs();
		AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
		buy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The buy link is asserted only after the main looper has run its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.example.com/abhang/buy", nextStarted().getDataString());
		prefs().edit().putInt("Counter", 29).putBoolean("isRated", false).commit();
		// With the same counter but unrated, the rating screen opens and no new dialog appears,
		// since the latest one is still the buy dialog.
		tabs();
		assertEquals(RatingActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertSame(buy, ShadowAlertDialog.getLatestAlertDialog());
		// A third start, without reseeding the counter, opens nothing and shows no new dialog.
		tabs();
		assertNull(nextStarted());
		assertSame(buy, ShadowAlertDialog.getLatestAlertDialog());
	}
}
