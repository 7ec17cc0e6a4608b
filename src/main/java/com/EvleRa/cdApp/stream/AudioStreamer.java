package com.EvleRa.cdApp.stream;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;

/**
 * Plays a song straight from its URL. The caller disables the three buttons before streaming;
 * they are turned back on once the player is prepared.
 */
public class AudioStreamer implements MediaPlayer.OnPreparedListener {

	private final ImageButton previousButton, playButton, nextButton;
	private final SeekBar seekBar;
	/**
	 * Binds to the looper of the thread that builds the streamer, where the progress ticks then
	 * run.
	 */
	private final Handler handler = new Handler();
	private final MediaPlayer mediaPlayer = new MediaPlayer();

	public AudioStreamer(Context context, ImageButton previousButton,
			ImageButton playButton, ImageButton nextButton, SeekBar seekBar) {
		this.previousButton = previousButton;
		this.playButton = playButton;
		this.nextButton = nextButton;
		this.seekBar = seekBar;
	}

	/**
	 * Prepares the URL asynchronously; playback starts in onPrepared.
	 */
	public void startStreaming(String url, long min, long max) throws java.io.IOException {
		// Call once per instance: MediaPlayer accepts a data source only in its idle state, and
		// nothing here resets it.
		mediaPlayer.setDataSource(url);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.prepareAsync();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		previousButton.setEnabled(true);
		playButton.setEnabled(true);
		nextButton.setEnabled(true);
		// The duration is in milliseconds, the same unit as getCurrentPosition, so progress and
		// maximum share one scale.
		seekBar.setMax(mp.getDuration());
		seekBar.setProgress(0);
		updateProgress();
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Moves the seek bar with the playing position, once a second while playing.
	 */
	public void updateProgress() {
		// The loop ends by itself once playback stops; after a pause, call updateProgress again to
		// restart it.
		if (mediaPlayer.isPlaying()) {
			seekBar.setProgress(mediaPlayer.getCurrentPosition());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					updateProgress();
				}
			}, 1000);
		}
	}

	public void cancel() {
		// Drop queued ticks first, so none calls isPlaying on a released player, which would
		// throw.
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
	}
}
