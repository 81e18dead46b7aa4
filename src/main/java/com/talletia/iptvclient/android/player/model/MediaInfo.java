/*
 * Holds one media item's title, playback URL, image URL and description as plain mutable fields;
 * all four start as null, so reading one before its setter runs gives null.
 */
package com.talletia.iptvclient.android.player.model;

public class MediaInfo{
	
	private String title;
	
	private String url;
	
	private String imageUrl;
	
	private String description;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
