/*
 * Runs the songs screen, which lists TabHostActivity.songs and plays a chosen song through the
 * shared static mediaPlayer or through an AudioStreamer, depending on playMode. A list click or
 * the first press of play goes to playSong, which fills the title and artist labels and then does
 * one of three things: it plays a bundled asset, downloads the file first, or starts a stream.
 * Worker threads poll the player once a second and post to updateHandler, so the timer text
 * changes only on the main thread. Previous and next wrap currentIndex around the list ends, and
 * onCompletion moves on to the next song. The back button and lifecycle callbacks stop both
 * players.
 */
package com.dorbeto.abhang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.EvleRa.cdApp.adapter.SongAdapter;
import com.EvleRa.cdApp.model.Song;
import com.EvleRa.cdApp.stream.AudioStreamer;
import com.EvleRa.cdApp.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("HandlerLeak")
public class SongsOptionsActivity extends Activity implements
		OnCompletionListener, OnClickListener {

	/**
	 * Item clicks, the back button and showSongList switch between this list and songOptionLayout,
	 * showing one and hiding the other.
	 */
	public ListView songListView;
	private RelativeLayout songOptionLayout;
	private ImageButton previousButton, nextButton, playButton, youtubeButton;
	/**
	 * Static and shared with SplashScreenActivity, which stops it. It is replaced for each mode 0
	 * song, and each replacement releases the previous player first.
	 */
	public static MediaPlayer mediaPlayer;
	private SeekBar seekBar;
	private ProgressDialog progressDialog, downloadDialog;
	private TextView timerView, topBarText, singerNameView, songTitleView;
	// 0: bundled preview, 1: downloaded file, 2: stream
	private int duration, playMode = 0;
	/**
	 * canPlay turns false when a download is needed but the device is offline. isReady turns false
	 * when a song completes, so the next play press rebuilds the player instead of calling start
	 * on a finished one.
	 */
	private boolean canPlay = true, isReady = true;
	public static SongsOptionsActivity instance;
	/**
	 * Position in TabHostActivity.songs of the song on the option screen. Previous, next and
	 * onCompletion wrap it within 0..size-1.
	 */
	public int currentIndex;
	private AudioStreamer streamPlayer;
	private Song currentSong;
	

	/**
	 * Created on the main thread as a field initializer, so worker threads post here to update
	 * timerView safely.
	 */
	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			updateTimer();
		}
	};

	/*
	 * First time to play
	 */
	boolean firstPlay = true;

	public static SongsOptionsActivity current = null;

	/**
	 * Lets another thread close progressDialog on the main thread.
	 */
	public Handler dismissHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	};

	private Handler resetHandler = new Handler() {
		public void handleMessage(Message msg) {

			seekBar.setProgress(0);
			playButton.setImageResource(R.drawable.play);

		}
	};

	/**
	 * Posted from the download thread when the device is offline, so the toast and the pause run
	 * on the main thread.
	 */
	private Handler errorHandler = new Handler() {
		public void handleMessage(Message msg) {
			Toast.makeText(SongsOptionsActivity.this,
					"* Please check internet connection!", Toast.LENGTH_LONG)
					.show();
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	};

	// Converts "mm:ss" into seconds.
	private long parseTime(String str) {
		String s[] = str.split(":");
		// For example, "03:25" gives 3 * 60 + 25 = 205. Input with no colon throws
		// ArrayIndexOutOfBoundsException, and a part that is not a number throws
		// NumberFormatException.
		long l = (Long.parseLong(s[0]) * 60) + Long.parseLong(s[1]);
		return l;
	}

	/**
	 * Shows the song's labels first, then branches on playMode. Mode 0 plays at once, mode 1 goes
	 * through downloadSong on a worker thread, and mode 2 hands the URL to streamAudio.
	 */
	private void playSong(int songIndex) {
		System.out.println("+++++++++++playSong position:" + songIndex);

		// songIndex must be a valid position in TabHostActivity.songs. Callers wrap it into
		// 0..size-1 before calling.
		currentSong = TabHostActivity.songs.get(songIndex);
		singerNameView.setText(currentSong.getArtistName());
		songTitleView.setText(currentSong.getTitle());

		if (playMode == 0) {
			playAudio("", playMode, songIndex);

			// The worker polls once a second until the position reaches the duration, or until
			// another song replaces this player. If playback had not started, no polling happens
			// and the timer stays unchanged.
			final MediaPlayer player = mediaPlayer;
			// This worker reads the static field on each pass. Comparing it to the captured player
			// ends the loop once playAudio installs a new player for another song.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						int mediaPosition = 0;
						if (mediaPlayer.isPlaying()) {
							int mediaMax = mediaPlayer.getDuration();
							updateHandler.sendMessage(updateHandler
									.obtainMessage());

							while (mediaPlayer == player
									&& mediaPosition < mediaMax) {
								try {
									Thread.sleep(1000);
									mediaPosition = mediaPlayer
											.getCurrentPosition();
									updateHandler.sendMessage(updateHandler
											.obtainMessage());
									seekBar.setProgress(mediaPosition);
								} catch (InterruptedException e) {
									e.printStackTrace();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							System.out.println("+++++++++++++");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		} else if (playMode == 1) {
			// The local path is external storage, then storagePath, then the app name and "/",
			// then the URL's last segment. For example, a URL ending in "/x/song.mp3" gives
			// "song.mp3".
			String songUrl = TabHostActivity.songs.get(songIndex).getSongUrl();

			String fileName = Environment.getExternalStorageDirectory()
					+ getString(R.string.storagePath)
					+ getString(R.string.app_name) + "/"
					+ songUrl.substring(songUrl.lastIndexOf('/') + 1);

			File folder = new File(
					Environment.getExternalStorageDirectory()
							+ getString(R.string.storagePath)
							+ getString(R.string.app_name) + "/");
			// The folder must exist before downloadSong opens a FileOutputStream inside it.
			if (!folder.exists()) {
				folder.mkdirs();
			}

			downloadSong(songUrl, fileName);
		} else if (playMode == 2) {
			String url = TabHostActivity.songs.get(songIndex).getSongUrl();

			// The buttons are disabled before streaming starts. The same buttons are passed on to
			// the AudioStreamer.
			previousButton.setEnabled(false);
			nextButton.setEnabled(false);
			playButton.setEnabled(false);
			long audioduration = 14427;
			streamAudio(url, audioduration,
					parseTime(TabHostActivity.songs.get(songIndex).getSongDuration()));

		}

	}

	/**
	 * Seek bar progress is in milliseconds, matching seekTo. A touch while paused moves the thumb
	 * but does not move playback.
	 */
	private void seekFromBar(View v) {

		SeekBar seek = (SeekBar) v;
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo(seek.getProgress());
			updateTimer();
		}
	}

	// Mode 0 plays the bundled preview from assets, otherwise the given file.
	private void playAudio(String file, int mode, int index) {

		// The current playback is stopped first, so the old song does not keep sounding while the
		// new player is set up. Failures from a null or released player are absorbed.
		try {
			try {
				stopPlayback();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (mode == 0) {

					// Asset names count from 1 while list indexes count from 0: index 0 loads
					// previewsong/a1.mp3.
					int resId = index + 1;
					try {
						// Releases the old player's native resources before the field is replaced.
						// The empty catch covers a null or already released player.
						mediaPlayer.release();
					} catch (Exception e) {
					}

					mediaPlayer = new MediaPlayer();
					System.out
							.println("+++++++++++++++++++playAudio resource :"
									+ resId);

					AssetFileDescriptor afd = getAssets().openFd("previewsong/a" + resId + ".mp3");
					mediaPlayer.setDataSource(afd.getFileDescriptor(),
							afd.getStartOffset(), afd.getLength());
					afd.close();
					mediaPlayer.prepare();
					mediaPlayer.start();
				} else {
					// MediaPlayer.create returns a player that is already prepared, so no prepare
					// call is needed on this path.
					mediaPlayer = MediaPlayer.create(this, Uri.parse(file));
				}
				// Without this listener onCompletion never fires, and songs would not advance on
				// their own.
				mediaPlayer.setOnCompletionListener(this);
				
			} catch (Exception ex) {
			}

			// setup slider buttons--
			seekBar = (SeekBar) findViewById(R.id.seek_bar);
			seekBar.setProgress(0);
			// The duration in milliseconds is kept in a field because updateTimer uses it for the
			// total time and the seek bar uses it as its maximum.
			duration = mediaPlayer.getDuration();
			mediaPlayer.start();

			seekBar.setMax(duration);
			seekBar.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					seekFromBar(v);
					// Returning false lets the SeekBar still handle the touch itself and move its
					// thumb.
					return false;
				}
			});

		} catch (Exception e) {
			Log.e(getClass().getName(),
					" @@@@@@@@@@@@Error starting to playaudio audio.", e);
		}
	}

	private void streamAudio(String file, long min, long max) {

		try {

			// setup slider buttons--
			SeekBar seekBar = (SeekBar) findViewById(R.id.seek_bar);

			// Cancels the previous streamer so that two streams do not run at once.
			if (streamPlayer != null) {
				streamPlayer.cancel();
			}

			streamPlayer = new AudioStreamer(this, previousButton,
					playButton, nextButton, seekBar);
			streamPlayer
					.startStreaming("http://media.example/appy_images/songs/01_Shankara.mp3",
							min, max);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(getClass().getName(),
					" @@@@@@@@@@@@Error starting to stream audio.", e);
		}

	}

	/**
	 * The blocking dialog stays up until the worker thread ends the download and playback starts.
	 * If the file already exists, the network is skipped.
	 */
	private void downloadSong(final String songUrl, final String audioPath) {
		downloadDialog = ProgressDialog.show(this, "", "Song Downloading..",
				true, false);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File songFile = new File(audioPath);
					if (!songFile.exists()) {

						if (ScreenUtils.isOnline(SongsOptionsActivity.this)) {
							canPlay = true;
							URL url = new URL(songUrl);
							URLConnection connection = url.openConnection();
							InputStream input = connection.getInputStream();
							FileOutputStream output = new FileOutputStream(
									new File(audioPath));
							// Copies in 2048-byte chunks until read returns -1 at the end of the
							// stream.
							byte data[] = new byte[2048];
							int count;
							while ((count = input.read(data)) > 0) {
								output.write(data, 0, count);
							}
							output.close();
						} else {

							// When offline, play is disabled and the error toast is posted. A
							// placeholder player is created if none exists, so the later isPlaying
							// check has an object to call.
							canPlay = false;
							playButton.setEnabled(false);
							errorHandler.sendMessage(errorHandler
									.obtainMessage());
							if (mediaPlayer == null) {
								mediaPlayer = new MediaPlayer();
							}
						}
					} else {
						canPlay = true;

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (canPlay) {
					// playAudio reads index only in mode 0, so the 0 here has no effect on which
					// file plays.
					playAudio(audioPath, playMode, 0);
				}
				downloadDialog.dismiss();

				// set Song Length with timer
				if (mediaPlayer.isPlaying()) {
					// The same polling as in playSong's mode 0 worker: one timer update and one
					// seek bar update per second.
					final MediaPlayer player = mediaPlayer;
					int mediaPosition = 0;
					int mediaMax = mediaPlayer.getDuration();
					updateHandler
							.sendMessage(updateHandler.obtainMessage());

					// The loop ends when the position reaches the duration, when another song
					// replaces this player, or on the first exception, such as from a released player.
					while (mediaPlayer == player && mediaPosition < mediaMax) {
						try {
							Thread.sleep(1000);
							mediaPosition = mediaPlayer.getCurrentPosition();
							updateHandler.sendMessage(updateHandler
									.obtainMessage());
						} catch (InterruptedException e) {
							e.printStackTrace();
							return;
						}

						catch (Exception e) {
							e.printStackTrace();
							return;
						}
						seekBar.setProgress(mediaPosition);
					}
					// Puts the seek bar back to the start once the song ends or another player
					// takes over.
					seekBar.setProgress(0);
				}

			}
		}).start();

	}

	/**
	 * The pause icon is the one shown while something plays. It is set here because every caller
	 * starts new playback right after.
	 */
	private void stopPlayback() {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		playButton.setImageResource(R.drawable.pause);
	}

	/**
	 * A tap marks that playback has begun, shows the option layout and plays the tapped song.
	 */
	private void setupSongList() {

		SongAdapter adapter = new SongAdapter(
				TabHostActivity.songs, SongsOptionsActivity.this);
		songListView.setAdapter(adapter);
		songListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v,
					int position, long id) {

				
				currentSong =  TabHostActivity.songs.get(position);
				// Clearing firstPlay stops the play button from restarting at song 0 later.
				firstPlay = false;
				System.out.println("++++++++++++setOnItemClickListener position :"+ position);
				currentIndex = position;
				songListView.setVisibility(View.GONE);
				songOptionLayout.setVisibility(View.VISIBLE);
				playSong(position);
			}
		});
	}

	/**
	 * For example, 125000 ms gives curSecond = 125 % 60 = 5 and curMinute = 2, which shows
	 * "02:05". The minutes wrap at 60, so the hours are dropped.
	 */
	private void updateTimer() {
		int curMilliSeconds = mediaPlayer.getCurrentPosition();
		int curSecond = (curMilliSeconds / 1000) % 60;
		int curMinute = curMilliSeconds / (60 * 1000) % 60;

		int tolMilliSeconds = duration;
		int tolSecond = (tolMilliSeconds / 1000) % 60;
		int tolMinute = tolMilliSeconds / (60 * 1000) % 60;

		if (mediaPlayer.isPlaying()) {
			timerView.setText(String.format("%02d", curMinute) + ":"
					+ String.format("%02d", curSecond) + "/"
					+ String.format("%02d", tolMinute) + ":"
					+ String.format("%02d", tolSecond) + " ");

		} else {
			// While paused normally, the last text stays on screen. It resets to zeros only after
			// a completion or an offline failure.
			if (isReady && canPlay) {
			} else {
				timerView.setText("00:00/00:00");
			}
		}
	}

	/**
	 * Wraps past the end. With 5 songs and currentIndex 4, the increment gives 5, which is more
	 * than 4, so playback restarts at index 0.
	 */
	private void playNext() {

		if (playMode == 1 || playMode == 0) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			currentIndex++;
			if (currentIndex <= TabHostActivity.songs.size() - 1) {
				playSong(currentIndex);
			} else {
				currentIndex = 0;
				playSong(currentIndex);
			}

		} else if (playMode == 2) {
			// Stream mode pauses rather than stops the streamer's player before moving on.
			if (streamPlayer.getMediaPlayer().isPlaying()) {
				streamPlayer.getMediaPlayer().pause();
			}

			currentIndex++;
			if (currentIndex <= TabHostActivity.songs.size() - 1) {
				playSong(currentIndex);
			} else {
				currentIndex = 0;
				playSong(currentIndex);
			}

		}

	}
	
	/**
	 * Public so other screens can return this one to the list. It stops only the local player, not
	 * the stream.
	 */
	public void showSongList(){
		topBarText.setText(getString(R.string.songsText));
    	songListView.setVisibility(View.VISIBLE);
    	songOptionLayout.setVisibility(View.GONE);
    	try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so this method does not itself finish the activity.
		// It shows the exit ad dialog instead.
		AdDialog.showAdDialog(this, getString(R.string.exit_AdID),
				getString(R.string.ad_url),
				ScreenUtils.getScreenWidth(SongsOptionsActivity.this));

    }

	@Override
	public void onClick(View v) {
		// Handles the playback buttons and back_btn, all of which onCreate registered with this
		// listener.
		switch (v.getId()) {
		
		case R.id.button_previous:
			if (playMode == 1 || playMode == 0) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				currentIndex--;
				// Wraps below zero. From index 0 the decrement gives -1, so playback jumps to the
				// last song at size-1.
				if (currentIndex >= 0) {
					playSong(currentIndex);
				} else {
					currentIndex = TabHostActivity.songs.size() - 1;
					playSong(currentIndex);
				}

			} else if (playMode == 2) {
				// In stream mode, a press while playing only pauses. A second press then moves to
				// the previous song.
				if (streamPlayer.getMediaPlayer().isPlaying()) {

					streamPlayer.getMediaPlayer().pause();
					playButton.setImageResource(R.drawable.play);
					break;
				}

				currentIndex--;
				if (currentIndex >= 0) {
					playSong(currentIndex);
				} else {
					currentIndex = TabHostActivity.songs.size() - 1;
					playSong(currentIndex);
				}
			}
			break;

		case R.id.button_play:
			System.out.println("+++++++++++++++button_play");
			// Before any song has been chosen, play starts the first song in the list.
			if(firstPlay){
				System.out.println("+++++++++++++++button_play 3");
				firstPlay = false;
				playSong(0);
				break;
			}
			if (playMode == 1 || playMode == 0) {
				System.out.println("+++++++++++++++button_play 1");
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playButton.setImageResource(R.drawable.play);
				} else {
					// After a completion the player has finished, so the song is loaded again. In
					// mode 0 playAudio ignores fileName and reloads the asset for currentIndex.
					if (!isReady) {
						isReady = true;
						String songUrl = TabHostActivity.songs
								.get(currentIndex).getSongUrl();

						String fileName = Environment
								.getExternalStorageDirectory()
								+ getString(R.string.storagePath)
								+ getString(R.string.app_name)
								+ "/"
								+ songUrl.substring(songUrl.lastIndexOf('/') + 1);
						playAudio(fileName, playMode, currentIndex);
						break;
					}

					mediaPlayer.start();
					playButton.setImageResource(R.drawable.pause);
				}
			} else if (playMode == 2) {
				
				System.out.println("+++++++++++++++button_play 2");
				// Toggles the stream. On resume, updateProgress is called so the streamer's
				// progress display starts moving again.
				if (streamPlayer.getMediaPlayer().isPlaying()) {
					streamPlayer.getMediaPlayer().pause();
					playButton.setImageResource(R.drawable.play);
				} else {
					
					streamPlayer.getMediaPlayer().start();
					streamPlayer.updateProgress();
					playButton.setImageResource(R.drawable.pause);
				}
			}

			break;

		case R.id.button_next:
			playNext();
			break;

		case R.id.youtube:
			// A null or empty YouTube URL makes the button do nothing. Otherwise local playback
			// pauses and the URL opens through ACTION_VIEW.
			if(currentSong.getYoutubeUrl() == null || currentSong.getYoutubeUrl().equals("")){
				
			}else{
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playButton.setImageResource(R.drawable.play);
				} 
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(currentSong.getYoutubeUrl())));
			}
			break;
		case R.id.back_btn:
			// Returns to the list and stops both players. The try blocks absorb a null
			// streamPlayer when nothing has been streamed yet.
			songListView.setVisibility(View.VISIBLE);
			songOptionLayout.setVisibility(View.GONE);
			topBarText.setText(getString(R.string.songsText));
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			} catch (Exception e) {
			}
			try {
				if (streamPlayer.getMediaPlayer().isPlaying()) {
					streamPlayer.getMediaPlayer().stop();
				}
			} catch (Exception e) {
			}

		default:
			break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Marks the player as finished, so the play button reloads the song.
		isReady = false;
		
		// With 5 songs, indexes 0..3 advance only while TabHostActivity.resumed is true. Index 4
		// wraps to song 0 either way.
		if (TabHostActivity.resumed && currentIndex < TabHostActivity.songs.size() - 1) {
			playNext();
		} else if (currentIndex == TabHostActivity.songs.size() - 1){
			System.out.println("++++++playing first song");
			currentIndex  = 0;
			playSong(currentIndex);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		current = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_list_screen);
		instance = this;
		
		// The earlier static player is released before this screen's player replaces it.
		try {
			mediaPlayer.release();
		} catch (Exception e) {
		}
		mediaPlayer = new MediaPlayer();
		progressDialog = new ProgressDialog(this);
		topBarText = (TextView) findViewById(R.id.topbar);
		singerNameView = (TextView) findViewById(R.id.singer_name);
		songTitleView = (TextView) findViewById(R.id.song_title);
		songListView = (ListView) findViewById(R.id.song_list);
		songOptionLayout = (RelativeLayout) findViewById(R.id.song_option);
		previousButton = (ImageButton) findViewById(R.id.button_previous);
		nextButton = (ImageButton) findViewById(R.id.button_next);
		playButton = (ImageButton) findViewById(R.id.button_play);
		// These views must be looked up before the listeners and typefaces below can be applied.
		playButton.setImageResource(R.drawable.pause); 
		timerView = (TextView) findViewById(R.id.timer);
		youtubeButton = (ImageButton)findViewById(R.id.youtube);

		topBarText.setTypeface(TabHostActivity.titleFont);
		songTitleView.setTypeface(TabHostActivity.bodyFont);
		singerNameView.setTypeface(TabHostActivity.bodyFont);
		timerView.setTypeface(TabHostActivity.titleFont);

		playButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);
		youtubeButton.setOnClickListener(this);
		findViewById(R.id.back_btn).setOnClickListener(this);
		if (TabHostActivity.darkTheme) {
			songTitleView.setTextColor(Color.BLACK);
			singerNameView.setTextColor(Color.BLACK);
			timerView.setTextColor(Color.BLACK);

		}

		setupSongList();
		// The icon is set to play because no song is playing yet, replacing the pause icon set
		// earlier.
		playButton.setImageResource(R.drawable.play);
		try {
			// An empty or null song list lands in the catch block and leaves both labels blank.
			currentSong = TabHostActivity.songs.get(0);
			singerNameView.setText(currentSong.getArtistName());
			songTitleView.setText(currentSong.getTitle());
		} catch (Exception e) {
			e.printStackTrace();
			singerNameView.setText("");
			songTitleView.setText("");
		}
		
		/* Create a button based upon the id from you layout */
        Button btn=(Button) findViewById(R.id.btnUMIPL);


        // Opens UMIPLActivity on top of this screen. Playback is not stopped here.
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	
                /* Create an Intent that will start the UMIPL activity. */
                Intent mainIntent = new Intent(SongsOptionsActivity.this,UMIPLActivity.class);
                SongsOptionsActivity.this.startActivity(mainIntent);
            }
        });
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops both players when the screen is destroyed. A null streamPlayer is absorbed by the
		// catch.
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		} catch (Exception e) {
		}
		try {
			if (streamPlayer.getMediaPlayer().isPlaying()) {
				streamPlayer.getMediaPlayer().stop();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held back key stops playback. The key is always passed on to
		// super afterward.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			try {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
			} catch (Exception e) {
			}
			try {
				if (streamPlayer.getMediaPlayer().isPlaying()) {
					streamPlayer.getMediaPlayer().stop();
				}
			} catch (Exception e) {
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCompletion reads this flag before auto-advancing through the list.
		TabHostActivity.resumed = true;
	}

}
