/*
 * Handler on a caller-chosen Looper that dispatches to the given callback and holds its
 * NabService.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

final class NabServiceHandler extends Handler
{
  final NabService nabService;

  NabServiceHandler(NabService nabService, Looper looper, Handler.Callback callback)
  {
    super(looper, callback);
    this.nabService = nabService;
  }
}
