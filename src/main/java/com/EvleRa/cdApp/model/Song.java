/*
 * Holds one song read from a song element: id, title, artist, duration, file size, credit and
 * lyrics as raw strings, several URLs, and the caller tunes found inside it. Only the title,
 * duration, artist name, song URL and YouTube URL can be read back.
 */
package com.EvleRa.cdApp.model;

import java.util.Vector;

public class Song {

	private String songId;
	/**
	 * Read and written through getSongDuration and setSongDuration, and shown unchanged as text by
	 * SongAdapter.
	 */
	private String duration;
	private String songUrl;
	private String title;
	private String artistName;
	private String lyrics;
	private String youtubeUrl;
	private String streamUrl;
	private String credit;
	private String fileSize;
	/**
	 * SongParser hands each song its own Vector, so songs do not share caller tunes; a song
	 * without callertune elements gets an empty one.
	 */
	private Vector<CallerTune> callerTunes;

	public Song() {
	}

	public String getYoutubeUrl() {
		return youtubeUrl;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCallerTunes(Vector<CallerTune> callerTunes) {
		this.callerTunes = callerTunes;
	}

	public String getSongUrl() {
		return songUrl;
	}

	public void setYoutubeUrl(String youtubeUrl) {
		this.youtubeUrl = youtubeUrl;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public String getSongDuration() {
		return duration;
	}

	public void setSongUrl(String songUrl) {
		this.songUrl = songUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public void setSongId(String songId) {
		this.songId = songId;
	}

	public void setSongDuration(String duration) {
		this.duration = duration;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
}
