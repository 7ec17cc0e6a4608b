/*
 * Reads the bundled asset albumInformation.xml into model objects. The file is first read into one
 * string, then a pull parser walks its events: each known start tag either copies the next text
 * into the shared Album or enters an inner loop that fills one entry until a tag of the same name
 * appears again. After a successful first call the returned list holds five entries in fixed
 * order: albums, abouts, artists, songs, pictures. All the collections are instance fields, so a
 * second call on the same instance appends to the same lists.
 */
package com.EvleRa.cdApp.parser;

import android.app.Activity;
import android.util.Xml;

import com.EvleRa.cdApp.model.AboutInfo;
import com.EvleRa.cdApp.model.ArtistInfo;
import com.EvleRa.cdApp.model.Album;
import com.EvleRa.cdApp.model.CallerTune;
import com.EvleRa.cdApp.model.Picture;
import com.EvleRa.cdApp.model.Song;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

public class SongParser {

	private Song currentSong = null;
	private Picture currentPicture = null;
	private Album album = new Album();
	private CallerTune currentCallerTune = null;
	private ArtistInfo currentArtist = null;
	/**
	 * Filled only after the event loop ends, in the order albums, abouts, artists, songs,
	 * pictures, so callers pick a list by its index.
	 */
	private ArrayList<Vector> result = new ArrayList<Vector>();
	private Vector<AboutInfo> abouts = new Vector<AboutInfo>();
	private Vector<ArtistInfo> artists = new Vector<ArtistInfo>();
	private Vector<Album> albums = new Vector<Album>();
	/**
	 * Stays null unless a pictures element is seen, so the fifth result entry can be null; a later
	 * pictures element replaces the earlier Vector.
	 */
	private Vector<Picture> pictures = null;
	private Vector<Song> songs = new Vector<Song>();
	/**
	 * Gathers the caller tunes of the song being parsed; at each closing song tag it is handed to
	 * that song and replaced with a new Vector.
	 */
	private Vector<CallerTune> callerTunes = new Vector<CallerTune>();
	/**
	 * Used only to open the asset through getAssets().
	 */
	private Activity activity;

	public SongParser(Activity activity) {
		this.activity = activity;
	}

	public ArrayList<Vector> parseAlbumInformation() {
		AboutInfo aboutInfo = new AboutInfo();
		try {
			XmlPullParser parser = Xml.newPullParser();
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets()
					.open("albumInformation.xml"), "UTF-8"));

			System.out.println("reader : "+reader);
			// Lines are appended without separators, so "a" and "b" on two lines become "ab".
			while (reader.ready()) {
				sb.append(reader.readLine());
			}
			reader.close();

			parser.setInput(new StringReader(sb.toString()));
			// next() runs before the event type is checked, so START_DOCUMENT is never looked at
			// and each case sees the event just reached.
			while (parser.next() != (XmlPullParser.END_DOCUMENT)) {
				switch (parser.getEventType()) {

				case XmlPullParser.START_TAG:
					// For a leaf element, next() steps onto its text, and getText() stores that
					// text unchanged, without trimming.
					if (parser.getName().equals("album_splash_url")) {
						parser.next();
						album.setSplashUrl(parser.getText());

					} else if (parser.getName().equals("status")) {
						parser.next();
						album.setStatus(parser.getText());
					} else if (parser.getName().equals("share_url")) {
						parser.next();
						album.setShareUrl(parser.getText());
					} else if (parser.getName().equals("id")) {
						parser.next();
						album.setId(parser.getText());
					} else if (parser.getName().equals("app_layout")) {
						parser.next();
						album.setAppLayout(parser.getText());
					}

					else if (parser.getName().equals("android_buy_url")) {
						parser.next();
						album.setBuyUrl(parser.getText());
					} else if (parser.getName().equals("album_type")) {
						parser.next();
						album.setAlbumType(parser.getText());
					} else if (parser.getName().equals("album_URL")) {
						parser.next();
						album.setAlbumUrl(parser.getText());
					} else if (parser.getName().equals("theme_id")) {
						parser.next();
						album.setThemeId(parser.getText());
					} else if (parser.getName().equals("theme_font_color")) {
						parser.next();
						album.setThemeFontColor(parser.getText());
					} else if (parser.getName().equals("theme_bg_URL")) {
						parser.next();
						album.setThemeBgUrl(parser.getText());
					} else if (parser.getName().equals("about")) {
						parser.next();
						String name = parser.getName();
						// A new AboutInfo for each about element keeps every entry in abouts a
						// separate object.
						aboutInfo = new AboutInfo();

						// Runs until a tag named about appears again, normally the closing one; a
						// null name from a text event becomes "no_tag" so that equals() is never
						// called on null.
						while (!"about".equals(name)) {
							switch (parser.getEventType()) {
							case XmlPullParser.START_TAG:
								if (parser.getName().equals("title")) {
									parser.next();
									aboutInfo.setTitle(parser.getText());

								} else if (parser.getName().equals(
										"about_image_url")) {
									parser.next();
									String aboutImageUrl = parser.getText();
									// Spaces become %20, e.g. "my pic.jpg" becomes "my%20pic.jpg";
									// other characters are left as they are.
									aboutImageUrl = aboutImageUrl.replaceAll(
											" ", "%20");
									aboutInfo.setImageUrl(aboutImageUrl);
								} else if (parser.getName().equals(
										"artist_name")) {
									parser.next();
									aboutInfo.setArtistName(parser.getText());

								} else if (parser.getName().equals("description")) {
									parser.next();
									aboutInfo.setDescription(parser.getText());
								} else if (parser.getName().equals("theme_id")) {
									parser.next();
									aboutInfo.setThemeId(parser.getText());
								}

								break;
							}
							parser.next();
							name = parser.getName();

							if (name == null) {
								name = "no_tag";
							}

							// The entry is added when the about tag is seen, and the while
							// condition then ends the loop; the outer next() moves past that tag.
							if (name.equals("about")) {
								abouts.add(aboutInfo);
							}
						}
					} else if (parser.getName().equals("artist")) {
						parser.next();
						String name = parser.getName();
						currentArtist = new ArtistInfo();

						while (!"artist".equals(name)) {
							switch (parser.getEventType()) {
							case XmlPullParser.START_TAG:
								// Here matching uses the name variable, which holds the current
								// tag because it is refreshed after every next().
								if (name.equals("artist_name")) {
									parser.next();
									currentArtist.setArtistName(parser
											.getText());
								} else if (name.equals("artist_image_url")) {
									parser.next();
									String artistImageUrl = parser.getText();
									artistImageUrl = artistImageUrl.replaceAll(" ", "%20");
									currentArtist.setImageUrl(artistImageUrl);
								} else if (name.equals("artist_desc")) {
									parser.next();
									currentArtist.setDescription(parser
											.getText());
								} else if (name.equals("theme_id")) {
									parser.next();
									currentArtist.setThemeId(parser.getText());
								} else if (name.equals("fb_url")) {
									parser.next();
									currentArtist
											.setFacebookUrl(parser.getText());
								} else if (name.equals("twitter_url")) {
									parser.next();
									currentArtist
											.setTwitterUrl(parser.getText());
								} else if (name.equals("website_url")) {
									parser.next();
									currentArtist
											.setWebsiteUrl(parser.getText());
								} else if (name.equals("google_url")) {
									parser.next();
									currentArtist
											.setGoogleUrl(parser.getText());
								}
								break;
							}
							parser.next();
							name = parser.getName();

							if (name == null) {
								name = "no_tag";
							}

							// currentArtist is not reset here; the outer branch creates a new one
							// for the next artist element.
							if (name.equals("artist")) {
								artists.add(currentArtist);
							}
						}
					}

					else if (parser.getName().equals("song")) {
						parser.next();
						String name = parser.getName();
						currentSong = new Song();

						while (!"song".equals(name)) {
							switch (parser.getEventType()) {
							case XmlPullParser.START_TAG:
								// Names are trimmed before they are compared in this loop.
								if (name.trim().equals("song_id")) {
									parser.next();
									currentSong.setSongId(parser.getText());

								} else if (name.trim().equals("song_duration")) {
									parser.next();
									currentSong.setSongDuration(parser
											.getText());
								} else if (name.trim().equals("file_size")) {
									parser.next();
									currentSong.setFileSize(parser.getText());
								} else if (name.trim().equals("song_title")) {
									parser.next();
									currentSong.setTitle(parser.getText());
								} else if (name.trim().equals("song_url")) {
									parser.next();
									String songUrl = parser.getText();
									songUrl = songUrl.replaceAll(" ",
											"%20");

									currentSong.setSongUrl(songUrl);
								} else if (name.trim()
										.equals("android_stream_url")) {
									parser.next();
									currentSong.setStreamUrl(parser.getText());
								} else if (name.trim()
										.equals("song_youtube_url")) {
									parser.next();
									currentSong.setYoutubeUrl(parser.getText());
								} else if (name.trim().equals("artist_name")) {
									parser.next();
									currentSong.setArtistName(parser.getText());
								} else if (name.trim().equals("song_lyrics")) {
									parser.next();
									currentSong.setLyrics(parser.getText());
								} else if (name.trim().equals("callertune")) {
									parser.next();
									String name2 = parser.getName();
									currentCallerTune = new CallerTune();
									while (!"callertune".equals(name2)) {
										switch (parser.getEventType()) {
										case XmlPullParser.START_TAG:
											if (name2.trim().equals("carrier")) {
												parser.next();
												currentCallerTune
														.setCarrier(parser
																.getText());
											} else if (name2.trim().equals(
													"number")) {
												parser.next();
												currentCallerTune
														.setNumber(parser
																.getText());
											}
											break;

										}
										parser.next();
										name2 = parser.getName();

										if (name2 == null) {
											name2 = "no_tag";
										}
										if (name2.equals("callertune")) {
											callerTunes
													.addElement(currentCallerTune);
											// A new CallerTune is created, so a later callertune
											// element does not overwrite the one just stored.
											currentCallerTune = new CallerTune();
										}
									}
								} else if (name.trim().equals("credit")) {
									parser.next();
									currentSong.setCredit(parser.getText());
								}
								break;
							}
							parser.next();
							name = parser.getName();

							if (name == null) {
								name = "no_tag";
							}

							// At the closing song tag the gathered tunes are attached and
							// callerTunes is swapped for a new Vector, so the next song starts
							// with none.
							if (name.equals("song")) {
								currentSong.setCallerTunes(callerTunes);
								callerTunes = new Vector<CallerTune>();
								songs.add(currentSong);
								currentSong = new Song();
							}

						}

					} else if (parser.getName().equals("pictures")) {
						pictures = new Vector<Picture>();
						parser.next();
						String name = parser.getName();
						// "pictures".equals(name) accepts a null name, so text events need no
						// "no_tag" mapping here.
						while (!"pictures".equals(name)) {
							// A Picture is created for every event but kept only when an image_url
							// start tag supplies a URL, so each image_url adds one entry.
							currentPicture = new Picture();
							if (parser.getEventType() == XmlPullParser.START_TAG) {
								if (parser.getName().equals(
										"image_url")) {
									parser.next();
									String imageUrl = parser.getText();
									imageUrl = imageUrl.replaceAll(" ", "%20");
									currentPicture.setImageUrl(imageUrl);
									pictures.addElement(currentPicture);
								}
							}
							parser.next();
							name = parser.getName();
						}
					}

					break;
				}
			}
			// The shared Album is added even if none of its elements were found, leaving its
			// fields null and appLayout empty.
			albums.add(album);
			result.add(albums);
			result.add(abouts);
			result.add(artists);
			result.add(songs);
			result.add(pictures);
		} catch (Exception e) {

			// Errors while reading or parsing are only printed; because the lists are added after
			// the loop, result then comes back without them.
			e.printStackTrace();
		}
		return result;

	}

}
