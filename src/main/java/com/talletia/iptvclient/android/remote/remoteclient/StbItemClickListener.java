package com.talletia.iptvclient.android.remote.remoteclient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped box's address to MainActivity: result code 1 with the address under "IP".
 */
class StbItemClickListener implements AdapterView.OnItemClickListener {

	final ToastPopwindow owner;

	StbItemClickListener(ToastPopwindow owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		data.putExtra("IP", owner.stbNames.get(position));
		owner.setResult(1, data);
		owner.finish();
	}
}
