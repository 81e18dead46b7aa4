/*
 * Handler on a caller-chosen Looper that dispatches to the given callback and keeps its ProFile.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

final class ProFileHandler extends Handler
{
  final ProFile proFile;

  ProFileHandler(ProFile proFile, Looper looper, Handler.Callback callback)
  {
    super(looper, callback);
    this.proFile = proFile;
  }
}
