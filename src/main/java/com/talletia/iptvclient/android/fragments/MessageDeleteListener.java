/*
 * Tab-change listener that deletes one message from the message center. It removes the stored
 * record by id, drops the entry from the in-memory list, closes the swipe menu, then reloads the
 * list from the message manager. Finally it refreshes the adapter and posts MessageChangedEvent so
 * other parts can update.
 */
package com.talletia.iptvclient.android.fragments;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.event.MessageChangedEvent;
import com.talletia.iptvclient.android.widget.TabChangeListener;

class MessageDeleteListener implements TabChangeListener {
	final MessageCenterFragment fragment;

	MessageDeleteListener(MessageCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelected(int position) {
		if (fragment.messageList.size() != 0) {
			if (fragment.messageList.get(position) != null) {
				if (fragment.messageList.get(position).msgId != null) {
					fragment.messageManager.delete(fragment.messageList.get(position).msgId);
				}
				fragment.messageList.remove(position);
			}
		}
		fragment.swipeMenuLayout.close();
		// The list is replaced with a fresh query, so the in-memory removal above only matters
		// until this line runs.
		fragment.messageList = fragment.messageManager.query();
		if (fragment.adapter != null) {

			fragment.adapter.notifyDataSetChanged();
		}
		EventBus.getDefault().post(new MessageChangedEvent());
	}

	@Override
	public boolean onIntercept(int id) {
		// Returns true for every id.
		return true;
	}
}
