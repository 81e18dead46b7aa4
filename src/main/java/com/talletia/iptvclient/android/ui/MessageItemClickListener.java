/*
 * Forwards a row click to the adapter's onItemClick callback; the adapter uses it for rows whose
 * type is below 200.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class MessageItemClickListener implements View.OnClickListener {
    
	MessageItemClickListener(MessageGroupChatAdapter adapter, MessageGroupChatDTO message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
                // The listener is looked up on each click, so it can be set or replaced after the
                // row is drawn.
                if(adapter.listener != null){
                    adapter.listener.onItemClick(message);
                }        
	}
	
	final MessageGroupChatAdapter adapter;
	final MessageGroupChatDTO message;
}
