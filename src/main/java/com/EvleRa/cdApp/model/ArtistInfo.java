/*
 * Holds one artist entry that SongParser fills from an artist element: name, description, theme
 * id, an image URL with spaces encoded as %20, and four link URLs. The class has setters but no
 * getters, so these values cannot be read back through it.
 */
package com.EvleRa.cdApp.model;

public class ArtistInfo {

	private String description;
	private String themeId;
	private String imageUrl;
	private String artistName;
	private String facebookUrl;
	private String twitterUrl;
	private String googleUrl;
	private String websiteUrl;

	public ArtistInfo() {
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}

	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}

	public void setGoogleUrl(String googleUrl) {
		this.googleUrl = googleUrl;
	}

	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}
}
