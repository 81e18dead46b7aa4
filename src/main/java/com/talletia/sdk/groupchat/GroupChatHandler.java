/*
 * Handler bound to a caller-chosen Looper and Callback that also holds the GroupChatService it
 * serves.
 */
package com.talletia.sdk.groupchat;

import android.os.Handler;
import android.os.Looper;

final class GroupChatHandler extends Handler
{
    final GroupChatService service;
    
    GroupChatHandler(final GroupChatService service, final Looper looper, final Handler.Callback callback) {
        super(looper, callback);
        this.service = service;
    }
}
