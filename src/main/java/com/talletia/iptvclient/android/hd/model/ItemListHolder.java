/*
 * Wraps the ChannelItem list passed to the constructor; getItems returns that same list object,
 * not a copy.
 */
package com.talletia.iptvclient.android.hd.model;

import java.util.ArrayList;

import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

public class ItemListHolder {
	private ArrayList<ChannelItem> items;

	public ItemListHolder(ArrayList<ChannelItem> items) {
		this.items = items;
	}

	public ArrayList<ChannelItem> getItems() {
		return items;
	}
}
