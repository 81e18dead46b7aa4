/*
 * Routes profile handler messages to ProFile. The message object is first cast to
 * ProfileCallbackInfo and its session id and account id are read out. These are then passed to the
 * handler method for the result code. Success handlers also receive the callback info; failure
 * handlers get only the two ids.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

import com.talletia.ucs.tvcall.ocx.nab.ProfileCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;

final class ProFileCallback
  implements Handler.Callback
{
  final ProFile proFile;

  ProFileCallback(ProFile proFile)
  {
    this.proFile = proFile;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    ProfileCallbackInfo profileCallbackInfo = (ProfileCallbackInfo)message.obj;
    // Both ids default to empty strings when the callback info is null, and the account id also
    // does so when the callback's profile is null.
    String sessionId = "";
    String accountid = "";

    if(profileCallbackInfo!=null){

        sessionId = profileCallbackInfo.getSessionID();
        ProfileInfo profileInfo = profileCallbackInfo.getProfileInfo();
        if(profileInfo!=null)
            accountid = profileCallbackInfo.getProfileInfo().getAccountid();

    }


    switch (message.what)
    {
    default:
      return false;
    case NabConstantsCode.PROFILEHANDLER_QUERY_SUCCESS:
      this.proFile.handlerQueryProfileSuccess(profileCallbackInfo, sessionId, accountid);
      return false;
    case NabConstantsCode.PROFILEHANDLER_ADD_SUCCESS:
      this.proFile.handlerAddProfileSuccess(profileCallbackInfo, sessionId, accountid);
      return false;
    case NabConstantsCode.PROFILEHANDLER_ADD_FAIL:
      this.proFile.handlerAddProfileFail(sessionId, accountid);
      return false;
    case NabConstantsCode.PROFILEHANDLER_QUERY_FAIL:
     this.proFile.handlerQueryProfileFail(sessionId, accountid);
     return false;
    }
  }
}
