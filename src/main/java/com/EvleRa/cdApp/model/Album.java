/*
 * Album-wide settings that SongParser copies from top-level elements of albumInformation.xml into
 * one shared Album, which it adds to its result after parsing. Each setter stores the element's
 * text unchanged, so a field stays null when its element is absent. Several values, such as
 * status, albumType, albumUrl and splashUrl, can be set but have no getter here.
 */
package com.EvleRa.cdApp.model;

public class Album {

	private String themeBgUrl;
	/**
	 * Stored as the element's raw text; no colour parsing happens in this class.
	 */
	private String themeFontColor;
	private String id;
	private String themeId;
	private String shareUrl;
	/**
	 * Starts as an empty string rather than null, so getAppLayout returns "" until setAppLayout is
	 * called.
	 */
	private String appLayout = "";
	private String splashUrl;
	private String buyUrl;
	private String albumType;
	private String status;
	private String albumUrl;

	public Album() {
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAppLayout() {
		return appLayout;
	}

	public void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setAlbumType(String albumType) {
		this.albumType = albumType;
	}

	public String getThemeFontColor() {
		return themeFontColor;
	}

	public void setAlbumUrl(String albumUrl) {
		this.albumUrl = albumUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setSplashUrl(String splashUrl) {
		this.splashUrl = splashUrl;
	}

	public void setAppLayout(String appLayout) {
		this.appLayout = appLayout;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public void setThemeBgUrl(String themeBgUrl) {
		this.themeBgUrl = themeBgUrl;
	}

	public void setThemeFontColor(String themeFontColor) {
		this.themeFontColor = themeFontColor;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
