/*
 * Click handler that passes its message to the adapter's onItemClick callback; the adapter sets it
 * on rows whose type is 200 or more.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    
	MessageClickListener(MessageGroupChatAdapter adapter, MessageGroupChatDTO message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
                // The listener is checked at click time, and if none is set the click does
                // nothing.
                if(adapter.listener != null){
                    adapter.listener.onItemClick(message);
                }
	}

	final MessageGroupChatAdapter adapter;
	final MessageGroupChatDTO message;
}
