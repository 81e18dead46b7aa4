/*
 * Long-press handler that the adapter sets on the whole row for messages with a type below 200,
 * forwarding the message to onItemLongClick.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class MessageLongPressListener implements View.OnLongClickListener {
    

	MessageLongPressListener(MessageGroupChatAdapter adapter, MessageGroupChatDTO message) {
		this.adapter = adapter;
		this.message = message;
	}

	public boolean onLongClick(View v) {
                // The event counts as consumed only when a listener is present; otherwise false
                // lets the press fall through.
                if(adapter.listener != null){
                    adapter.listener.onItemLongClick(message);
                    return true;
                }
                return false;
	}

	final MessageGroupChatAdapter adapter;
	final MessageGroupChatDTO message;
	
}
