/*
 * Routes MessageData arriving on a handler to a MsgProcessActivityGroup. Messages 504 and 505 only
 * notify the group, through onNotice or onError, with the session id. Any other message goes to
 * onMessage, then onError, then finishSession. The group therefore sees the reply, then the stop,
 * and then the session is closed.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.common.MessageData;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

class MsgProcessHandler extends Handler {

    private static final String TAG = "AndroidSDK";

    private final MsgProcessActivityGroup activityGroup;

    MsgProcessHandler(MsgProcessActivityGroup group) {
        this.activityGroup = group;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj also fails instanceof and is only logged.
        if (!(msg.obj instanceof MessageData)) {
            Logger.error(TAG, "msg.obj not instanceof MessageData:" + msg.obj);
        } else {
            MessageData msgData = (MessageData) msg.obj;
            if (msgData == null) {
                Logger.error(TAG, "msgData is null!");
            } else {
                String strSessionID = msgData.getSessionId();
                Logger.debug(TAG, "msgcode" + msg.what + "strSessionID="
                        + strSessionID);
                // 504 starts and 505 stops refreshing the session
                if (504 == msg.what || 505 == msg.what) {
                    if (504 == msg.what) {
                        Logger.debug(TAG, "Start refresh session:"
                                + strSessionID);
                        activityGroup.onNotice(strSessionID);
                    } else {
                        Logger.debug(TAG, "Stop refresh session:"
                                + strSessionID);
                        activityGroup.onError(strSessionID);
                    }

                } else {
                    // Unlike the heartbeat handler, this check lets an empty session id through;
                    // it drops only a non-empty id that SessionManager does not know. For the
                    // empty id, finishSession then logs and returns 1.
                    if (!StringUtils.isEmpty(strSessionID)
                            && !SessionManager.getInstance().isSessionValid(strSessionID)) {
                        Logger.error(TAG, "Invalid session id=" + strSessionID);
                    } else {
                        // Request and response are optional; they are only logged, and onMessage
                        // receives the MessageData either way.
                        if (msgData.getRequest() != null) {
                            Logger.debug(TAG, "MsgCode="
                                    + msgData.getRequest().getMsgCode());
                        }
                        if (msgData.getResponse() != null) {
                            Logger.debug(TAG, "ResultCode="
                                    + msgData.getResponse().getResultCode()
                                    + ";ErrorMsg="
                                    + msgData.getResponse().getErrorMsg());
                        }

                        // Runs before finishSession, so isSessionValid still returns true for this
                        // id while onMessage handles the reply.
                        activityGroup.onMessage(msgData);
                        Logger.debug(TAG, "Stop refresh session:"
                                + strSessionID);
                        activityGroup.onError(strSessionID);
                        SessionManager.getInstance().finishSession(
                                strSessionID);
                    }
                }
            }
        }
    }

}
