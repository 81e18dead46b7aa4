/*
 * Forwards NAB check results to NabService, passing the whole Message rather than just
 * message.obj. Codes other than check fail and check success are ignored. It always returns false,
 * so Handler's own handleMessage also runs.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

final class NabServiceCallback
  implements Handler.Callback
{
  final NabService nabService;

  NabServiceCallback(NabService nabService)
  {
    this.nabService = nabService;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch(message.what){
        case NabConstantsCode.NABHANDLER_CHECK_FAIL:
            this.nabService.handlerCheckNABFail(message);
            return false;
        case NabConstantsCode.NABHANDLER_CHECK_SUCCESS:
            this.nabService.handlerCheckNABSuccess(message);
            return false;

    }
    return false;
  }
}
