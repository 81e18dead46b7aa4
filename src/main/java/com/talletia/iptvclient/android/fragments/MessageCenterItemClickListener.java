/*
 * Handles a tap on a message center row. It marks the message read and posts MessageReadEvent when
 * the message has an ID, then opens the program named by its content URL, and always refreshes the
 * list afterwards.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.event.MessageReadEvent;

import org.greenrobot.eventbus.EventBus;

class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterFragment fragment;

    MessageCenterItemClickListener(MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String MsgType = fragment.messageList.get(position).msgType;
        String mMsgID = fragment.messageList.get(position).msgId;
        String mContentUrl = fragment.messageList.get(position).contentUrl;
        if (!TextUtils.isEmpty(mMsgID)) {
            fragment.messageManager.markAsRead(mMsgID);
            EventBus.getDefault().post(new MessageReadEvent());
        }
        if (!TextUtils.isEmpty(mContentUrl)) {
            try {
                // The content URL is comma-separated: with two or more parts the second is the
                // program code, otherwise the whole string is. For "a,b,c" the code is "b"; for
                // "a" it is "a".
                String[] MessageContentUrl = mContentUrl.split(",");
                String mProgramCode;
                if (MessageContentUrl.length > 1) {
                    mProgramCode = MessageContentUrl[1];
                    // Special programs open with the message type as well, others by code alone.
                    if (fragment.isSpecialProgram(mProgramCode)) {
                        fragment.openSpecialProgram(MsgType, mProgramCode);
                    } else {
                        fragment.openProgram(mProgramCode);
                    }
                } else {
                    mProgramCode = MessageContentUrl[0];
                    if (fragment.isSpecialProgram(mProgramCode)) {
                        fragment.openSpecialProgram(MsgType, mProgramCode);
                    } else {
                        fragment.openProgram(mProgramCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(fragment.TAG, "Do MSG Content get Exception=" + e.getMessage());
            }
        } else {
            Logger.warn(fragment.TAG, "MSG ContentUrl is null !!!");
        }
        fragment.refreshList();
    }
}
