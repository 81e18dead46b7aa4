/*
 * Groups player settings (quality, index, retry count and timeout) with three lists of playback
 * states, channels and records. The lists are created once in the constructor and have no setters,
 * so callers add and remove entries through the list objects the getters return.
 */
package com.talletia.iptvclient.android.player.model;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig {

	/**
	 * Defaults are quality 3, index -1, and maxRetry and timeout 0, kept until a setter changes
	 * them.
	 */
	private int quality = 3;
	
	private int index = -1;

	private List<PlaybackState> states;

	private List<ChannelInfo> channels;

	private List<MediaInfo> records;
	
	private int maxRetry = 0;
	
	private int timeout = 0;
	
	public PlayerConfig(){
		states = new ArrayList<PlaybackState>();
		channels = new ArrayList<ChannelInfo>();
		records = new ArrayList<MediaInfo>();
	}
	
	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getMaxRetry() {
		return maxRetry;
	}

	public void setMaxRetry(int maxRetry) {
		this.maxRetry = maxRetry;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public List<PlaybackState> getStates() {
		return states;
	}

	public List<ChannelInfo> getChannels() {
		return channels;
	}

	public List<MediaInfo> getRecords() {
		return records;
	}

}
