/*
 * Mutable wrapper around a single ChannelItem, null until setItem is called.
 */
package com.talletia.iptvclient.android.hd.model;

import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

public class ItemHolder {
	private ChannelItem item;

	public void setItem(ChannelItem item) {
		this.item = item;
	}

	public ChannelItem getItem() {
		return item;
	}
}
