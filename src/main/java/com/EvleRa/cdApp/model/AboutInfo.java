/*
 * Holds one about entry that SongParser fills from an about element, with the image URL's spaces
 * already encoded as %20. Only description, themeId and title can be read back; imageUrl and
 * artistName have setters only.
 */
package com.EvleRa.cdApp.model;

public class AboutInfo {

	private String description;
	private String themeId;
	private String imageUrl;
	private String title;
	private String artistName;
	
	public AboutInfo() {
	}

	public String getDescription() {
		return description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}
}
