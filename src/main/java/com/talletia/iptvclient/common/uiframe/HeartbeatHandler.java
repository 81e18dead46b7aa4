/*
 * Handles replies delivered to a MsgService's handler. Each message must carry MessageData with a
 * request, a response and a session id that SessionManager still holds. The request's message code
 * picks the action: 1300 and 1000 log success or broadcast the heartbeat action on a non-zero
 * result, 1200 stops the service, and any other code is only logged. After any of these branches
 * the session is finished, so a second reply with the same id fails the session check.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.common.MessageData;
import com.talletia.androidsdk.common.MessageRequest;
import com.talletia.androidsdk.common.MessageResponse;
import com.talletia.androidsdk.log.Logger;

class HeartbeatHandler extends Handler {

    private static final String TAG = "AndroidSDK";

    private final MsgService service;

    HeartbeatHandler(MsgService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Logger.debug(TAG, "heartbeat service receive msg,msg.what="
                + msg.what + ",msg.arg1=" + msg.arg1 + ",msg.obj=" + msg.obj);
        // Anything other than MessageData, including a null obj, is logged and dropped.
        if (!(msg.obj instanceof MessageData)) {
            Logger.error(TAG, "msg.obj not instanceof MessageData:" + msg.obj);
            return;
        }
        MessageData msgData = (MessageData) msg.obj;
        if (msgData == null) {
            Logger.error(TAG, "msgData is null!");
            return;
        }

        MessageRequest req = msgData.getRequest();

        // A missing request or response is only logged, and the session is left open.
        if (req == null) {
            Logger.error(TAG, "req is null!");
        } else {
            MessageResponse rsp = msgData.getResponse();
            if (rsp == null) {
                Logger.error(TAG, "rsp is null!");
            } else {
                Logger.debug(TAG, "req.getMsgCode()=" + req.getMsgCode());
                String strSessionID = msgData.getSessionId();
                Logger.debug(TAG, "strSessionID=" + strSessionID);
                // An empty id, or one SessionManager no longer holds, fails here; returning early
                // skips finishSession below.
                if (!SessionManager.getInstance()
                        .isSessionValid(strSessionID)) {
                    Logger.error(TAG, "invalid sessionid "
                            + strSessionID);
                    return;
                }
                switch (req.getMsgCode()) {
                    case 1300:
                        // Result code 0 is the only success; any other value is logged with its
                        // error text and announced by a broadcast with no extras.
                        if (rsp.getResultCode() == 0) {
                            Logger.debug(TAG, "Recive heartbeat msg,heartbeat success!");
                        } else {
                            Logger.error(TAG, "Recive heartbeat msg,heartbeat error! errorcode:" + rsp.getResultCode()
                                    + ";error msg:" + rsp.getErrorMsg());
                            Intent intent = new Intent();
                            intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
                            service.sendBroadcast(intent);
                        }
                        break;
                    // Handled exactly like 1300.
                    case 1000:
                        if (rsp.getResultCode() == 0) {
                            Logger.debug(TAG, "Recive heartbeat msg,heartbeat success!");
                        } else {
                            Logger.error(TAG, "Recive heartbeat msg,heartbeat error! errorcode:" + rsp.getResultCode()
                                    + ";error msg:" + rsp.getErrorMsg());
                            Intent intent = new Intent();
                            intent.setAction("com.talletia.iptvclient.android.broadcast.action.heartbeat");
                            service.sendBroadcast(intent);
                        }
                        break;
                    case 1200:
                        Logger.debug(TAG, "Receive logout msg.");
                        // The session is still finished below after stopAndExit returns.
                        service.stopAndExit();
                        break;
                    default:
                        Logger.error(TAG, "Unsupported msgcode:" + req.getMsgCode());
                        break;
                }
                // Runs for every code, including unsupported ones, stopping the session's timer
                // and removing it from SessionManager.
                SessionManager.getInstance().finishSession(strSessionID);
                Logger.debug(TAG, "finish strSessionID="
                        + strSessionID);
            }
        }
    }
}
