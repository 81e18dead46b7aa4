package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the given looper, delivering through the ExtendContact callback.
 */
final class ExtendContactHandler extends Handler
{
  final ExtendContact extendContact;

  ExtendContactHandler(ExtendContact paramExtendContact, Looper paramLooper, Handler.Callback paramCallback)
  {
    super(paramLooper, paramCallback);
    this.extendContact = paramExtendContact;
  }
}
