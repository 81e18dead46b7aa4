/*
 * Dispatches Android messages that carry MessageData to a MsgProcessActivity. Codes 504 and 505
 * only report the session id, to onNotice and to onError. For any other code, a non-empty session
 * id that SessionManager reports invalid causes the message to be dropped. Otherwise the data goes
 * to onMessage, onError is called with the session id, and the session is finished. A message
 * whose obj is not MessageData is logged and ignored.
 */
package com.talletia.iptvclient.common.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.androidsdk.common.MessageData;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

class ActivityMessageHandler extends Handler {
  final MsgProcessActivity activity;

  ActivityMessageHandler(MsgProcessActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    if (!(msg.obj instanceof MessageData)) {
      Logger.error("AndroidSDK", "msg.obj not instanceof MessageData:" + msg.obj);
    } else {
      MessageData msgData = (MessageData) msg.obj;
      if (msgData == null) {
        Logger.error("AndroidSDK", "msgData is null!");
      } else {
        String strSessionID = msgData.getSessionId();
        Logger.debug("AndroidSDK", "msgcode=" + msg.what + ",strSessionID=" + strSessionID);

        // 504 and 505 skip the validity check, so they reach the activity even for a session
        // SessionManager treats as invalid.
        if ((504 == msg.what) || (505 == msg.what)) {
          if (504 == msg.what) {
            Logger.debug("AndroidSDK", "Start refresh session:" + strSessionID);
            this.activity.onNotice(strSessionID);
          } else {
            Logger.debug("AndroidSDK", "Stop refresh session:" + strSessionID);
            this.activity.onError(strSessionID);
          }

        } else if ((!StringUtils.isEmpty(strSessionID))
            && (!SessionManager.getInstance().isSessionValid(strSessionID))) {
          Logger.error("AndroidSDK", "Invalid session id=" + strSessionID);
        } else {
          if (msgData.getMsgCode() != null) {
            Logger.debug("AndroidSDK", "MsgCode=" + msgData.getMsgCode().getCode());
          }
          if (msgData.getResult() != null) {
            Logger.debug("AndroidSDK", "ResultCode=" + msgData.getResult().getResultCode() + ";ErrorMsg="
                + msgData.getResult().getErrorMsg());
          }
          // A null or empty session id skips the validity check and still arrives here, so
          // finishSession may receive it; finishSession runs only after onMessage and onError
          // return.
          this.activity.onMessage(msgData);

          Logger.debug("AndroidSDK", "Stop refresh session:" + strSessionID);
          this.activity.onError(strSessionID);

          SessionManager.getInstance().finishSession(strSessionID);
        }
      }
    }
  }
}
