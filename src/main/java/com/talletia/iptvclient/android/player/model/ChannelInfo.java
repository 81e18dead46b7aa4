/*
 * Holds a channel's name, stream URL and code as plain mutable fields, each null until its setter
 * runs.
 */
package com.talletia.iptvclient.android.player.model;

public class ChannelInfo{
	
	private String name;
	
	private String streamUrl;
	
	private String code;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	/**
	 * Stores the URL as given; nothing here checks its form.
	 */
	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
