/*
 * Click handler that the adapter sets on the status area when a message has status 2; it calls
 * onResendClick with that message.
 */
package com.talletia.iptvclient.android.ui;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
    
	ResendClickListener(MessageGroupChatAdapter adapter, MessageGroupChatDTO message) {
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
                // Nothing happens if no listener has been set at click time.
                if(adapter.listener != null){
                    adapter.listener.onResendClick(message);
                }	
	}
	
	final MessageGroupChatAdapter  adapter;
	final MessageGroupChatDTO message;
	
}
