/*
 * Exercises the Songs tab: the list, the player panel's previous, next, back and video buttons,
 * the move to the next song when one ends, and the parser that reads the shipped album. The player
 * lives in the static SongsOptionsActivity.mediaPlayer. Setup makes every shadow media source last
 * 1000 ms and names asset previews by their start offset, and teardown clears that static field.
 * Song titles are read from the panel's song_title view after each step.
 */
package com.dorbeto.abhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.EvleRa.cdApp.model.AboutInfo;
import com.EvleRa.cdApp.model.Album;
import com.EvleRa.cdApp.model.Song;
import com.EvleRa.cdApp.parser.SongParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SongsTest extends AppTestBase {

	/** Stands for the device's decoder: every preview lasts a second. */
	@Before
	public void decoder() {
		// Every source reports a duration of 1000 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// An asset file descriptor becomes the string "offset N", so a preview is identified by
		// where it starts inside the packaged assets.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
	}

	/** Ends the screen's polling threads, which run while the player is set. */
	@After
	public void stopPolling() {
		SongsOptionsActivity.mediaPlayer = null;
	}

	static SongsOptionsActivity songs(TabHostActivity host) {
		host.getTabHost().setCurrentTab(1);
		return (SongsOptionsActivity) host.getCurrentActivity();
	}

	static String title(Activity songs) {
		return ((TextView) songs.findViewById(R.id.song_title)).getText().toString();
	}

	@Test
	public void songListPlaysTheChosenPreviewAndStepsAroundTheEnds() throws Exception {
		TabHostActivity host = tabs();
		SongsOptionsActivity songs = songs(host);
		ListView list = songs.songListView;
		// Rows are numbered from 1 and show the song's listed duration.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1.  Vitthal Vitthal", ((TextView) row.findViewById(R.id.song_name)).getText().toString());
		assertEquals("04:12", ((TextView) row.findViewById(R.id.song_duration)).getText().toString());
		// Position 2, counted from zero, is the third song, whose preview asset is a3.mp3.
		list.performItemClick(null, 2, 2);
		long preview = songs.getAssets().openFd("previewsong/a3.mp3").getStartOffset();
		assertEquals(DataSource.toDataSource("offset " + preview), shadowOf(SongsOptionsActivity.mediaPlayer).getDataSource());
		assertTrue(SongsOptionsActivity.mediaPlayer.isPlaying());
		assertEquals("Gyanba Tukaram", title(songs));
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, songs.findViewById(R.id.song_option).getVisibility());
		// Next from the last song wraps to the first, and previous from the first wraps back.
		songs.findViewById(R.id.button_next).performClick();
		assertEquals("Vitthal Vitthal", title(songs));
		songs.findViewById(R.id.button_previous).performClick();
		assertEquals("Gyanba Tukaram", title(songs));
		// Back hides the panel, shows the list again and stops playback.
		songs.findViewById(R.id.back_btn).performClick();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, songs.findViewById(R.id.song_option).getVisibility());
		assertFalse(SongsOptionsActivity.mediaPlayer.isPlaying());
		list.performItemClick(null, 1, 1);
		// Real time passes so that threads left by earlier players can end; exactly one must
		// remain.
		Thread.sleep(1500);
		assertEquals(1, pollingThreads());
		// The host handles the back key itself, returning true, and the list is shown again.
		assertTrue(host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	/** Threads running the screen's timer loop: one for the player in use, none for replaced ones. */
	static long pollingThreads() {
		// A thread counts if any frame in its stack belongs to a nested or anonymous class of
		// SongsOptionsActivity, whose binary names start with the class name and "$".
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(SongsOptionsActivity.class.getName() + "$"))).count();
	}

	@Test
	public void completionMovesOnAndWrapsFromTheLastSongToTheFirst() {
		SongsOptionsActivity songs = songs(tabs());
		songs.songListView.performItemClick(null, 1, 1);
		// Advancing 1001 ms passes the 1000 ms duration, so completion moves from song 1 to song
		// 2; the second step wraps from the last song to the first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		assertEquals("Gyanba Tukaram", title(songs));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
		assertEquals("Vitthal Vitthal", title(songs));
	}

	@Test
	public void youtubeButtonOpensTheSongsLinkOnlyWhenItHasOne() {
		SongsOptionsActivity songs = songs(tabs());
		songs.songListView.performItemClick(null, 2, 2);
		// The third song has no video link, so nothing starts; the first song has one, and opening
		// it also pauses playback.
		songs.findViewById(R.id.youtube).performClick();
		assertNull(nextStarted());
		songs.findViewById(R.id.button_next).performClick();
		songs.findViewById(R.id.youtube).performClick();
		assertEquals("http://www.example.com/watch?v=1", nextStarted().getDataString());
		assertFalse(SongsOptionsActivity.mediaPlayer.isPlaying());
	}

	@Test
	public void parserReadsTheShippedAlbumInOrder() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The parser returns a list of vectors in a fixed order: index 0 holds the album, 1 the
		// about entry, 3 the songs, and 4 has five entries.
		ArrayList<Vector> lists = new SongParser(activity).parseAlbumInformation();
		Album album = (Album) lists.get(0).get(0);
		assertEquals("Blue", album.getThemeId());
		assertEquals("http://www.example.com/abhang", album.getShareUrl());
		AboutInfo about = (AboutInfo) lists.get(1).get(0);
		assertEquals("Abhang Vani", about.getTitle());
		assertEquals("Center", about.getThemeId());
		assertTrue(about.getDescription(), about.getDescription().contains("saints (संतांचे अभंग), sung"));
		assertEquals(2, lists.get(2).size());
		String[][] expected = { { "Vitthal Vitthal", "04:12", "Sample Singer" },
				{ "Pandharichi Vari", "05:03", "Sample Chorus" }, { "Gyanba Tukaram", "03:45", "Sample Singer" } };
		Vector<Song> songs = lists.get(3);
		assertEquals(3, songs.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(expected[i][0], songs.get(i).getTitle());
			assertEquals(expected[i][1], songs.get(i).getSongDuration());
			assertEquals(expected[i][2], songs.get(i).getArtistName());
		}
		// Song URLs keep their percent-escapes as stored.
		assertEquals("http://media.example/songs/01%20Vitthal.mp3", songs.get(0).getSongUrl());
		// A song without a video link yields null, which the video button test relies on.
		assertNull(songs.get(2).getYoutubeUrl());
		assertEquals(5, lists.get(4).size());
	}
}
