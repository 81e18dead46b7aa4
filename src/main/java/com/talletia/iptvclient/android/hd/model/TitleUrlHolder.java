/*
 * Mutable pair of a title and a url, both null until set.
 */
package com.talletia.iptvclient.android.hd.model;

public class TitleUrlHolder {
	private String title;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
