/*
 * Wraps the ColumnInfo list given at construction; getVideos returns that same list object.
 */
package com.talletia.iptvclient.android.hd.model;

import java.util.List;

import com.talletia.iptvclient.android.model.ColumnInfo;

public class VideoListHolder {
	private List<ColumnInfo> videos;

	public VideoListHolder(List<ColumnInfo> videos) {
		this.videos = videos;
	}

	public List<ColumnInfo> getVideos() {
		return videos;
	}
}
