/*
 * Handler bound to a caller-chosen Looper that dispatches to the given callback and keeps a
 * reference to its ExtendContact.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

final class ExtendContactHandler extends Handler
{
  final ExtendContact extendContact;

  ExtendContactHandler(ExtendContact extendContact, Looper looper, Handler.Callback callback)
  {
    super(looper, callback);
    this.extendContact = extendContact;
  }
}
