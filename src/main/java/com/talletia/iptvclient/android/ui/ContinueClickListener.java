/*
 * Click handler that passes its message to the adapter's onContinueClick callback; the adapter
 * sets it on the status area of status-6 rows.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    

	ContinueClickListener(MessageGroupChatAdapter adapter, MessageGroupChatDTO message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the
                // call; with none set the click does nothing.
                if(adapter.listener != null){
                    adapter.listener.onContinueClick(message);
                }	
	}
	
	final MessageGroupChatAdapter adapter;
	final MessageGroupChatDTO message;
}
