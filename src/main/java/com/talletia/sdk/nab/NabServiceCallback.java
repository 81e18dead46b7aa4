package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

final class NabServiceCallback
  implements Handler.Callback
{
  final NabService nabService;

  NabServiceCallback(NabService paramNabService)
  {
    this.nabService = paramNabService;
  }

  @Override
  public final boolean handleMessage(Message paramMessage)
  {
    // 0 is NAB check success and 1 is failure; other codes are ignored. Returning false lets
    // Handler's own handleMessage run too.
    switch(paramMessage.what){
        case 1:
            this.nabService.handlerCheckNABFail(paramMessage);
            return false;
        case 0:
            this.nabService.handlerCheckNABSuccess(paramMessage);
            return false;

    }
    return false;
  }
}
