package com.talletia.iptvclient.android.player.ad;

import com.talletia.iptvclient.android.player.model.BaseInfo;

/**
 * What a live play gives the player for its adverts: the content played and its media id.
 */
public class AdRequest extends BaseInfo {
	private String contentCode = "";
	private String mediaId = "";

	public String getContentCode() {
		return contentCode;
	}

	public void setContentCode(String contentCode) {
		this.contentCode = contentCode;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
}
