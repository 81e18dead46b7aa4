package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

import com.talletia.ucs.tvcall.ocx.nab.ProfileCallbackInfo;
import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;

final class ProFileCallback
  implements Handler.Callback
{
  final ProFile proFile;

  ProFileCallback(ProFile paramProFile)
  {
    this.proFile = paramProFile;
  }

  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    // Session and account ids default to "" when the callback info or its profile is missing.
    // Codes: 0 add ok, 1 add fail, 6 query ok, 7 query fail.
    ProfileCallbackInfo localProfileCallbackInfo = (ProfileCallbackInfo)paramMessage.obj;
    String sessionId = "";
    String accountid = "";

    if(localProfileCallbackInfo!=null){

        sessionId = localProfileCallbackInfo.getSessionID();
        ProfileInfo profileInfo = localProfileCallbackInfo.getProfileInfo();
        if(profileInfo!=null)
            accountid = localProfileCallbackInfo.getProfileInfo().getAccountid();

    }


    switch (paramMessage.what)
    {
    default:
      return false;
    case 6:
      this.proFile.handlerQueryProfileSuccess(localProfileCallbackInfo, sessionId, accountid);
      return false;
    case 0:
      this.proFile.handlerAddProfileSuccess(localProfileCallbackInfo, sessionId, accountid);
      return false;
    case 1:
      this.proFile.handlerAddProfileFail(sessionId, accountid);
      return false;
    case 7:
     this.proFile.handlerQueryProfileFail(sessionId, accountid);
     return false;
    }
  }
}
