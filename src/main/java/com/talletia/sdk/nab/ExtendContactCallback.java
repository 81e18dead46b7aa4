/*
 * Dispatches extend-contact handler messages to ExtendContact by what code. The two load results
 * receive message.obj cast to ContactCallbackInfo, while the add and search results receive the
 * raw object. Every case returns false, so Handler falls through to its own handleMessage.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

import com.talletia.ucs.tvcall.ocx.nab.ContactCallbackInfo;

final class ExtendContactCallback
  implements Handler.Callback
{
  final ExtendContact extendContact;

  ExtendContactCallback(ExtendContact extendContact)
  {
    this.extendContact = extendContact;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    // The cast runs for every message before the switch, so a non-null obj of another type throws
    // ClassCastException even for ignored codes; a null obj casts without error.
    ContactCallbackInfo contactCallbackInfo = (ContactCallbackInfo)message.obj;
    switch (message.what)
    {
    default:
      return false;
    case IExtendContact.ExtendContact_lOAD_OK:
      this.extendContact.handleLoadOk(contactCallbackInfo);
      return false;

    case NabConstantsCode.CONTACTHANDLER_ADD_FAIL:
        this.extendContact.handleAddFail(message.obj);
         return false;
    case NabConstantsCode.CONTACTHANDLER_ADD_SUCCESS:
        this.extendContact.handleAddSuccess(message.obj);
        return false;
    case NabConstantsCode.CONTACTHANDLER_SEARCH_SUCCESS:
        this.extendContact.handleSearchOK(message.obj);
        return false;
    case NabConstantsCode.CONTACTHANDLER_SEARCH_FAIL:
        this.extendContact.handleSearchFail(message.obj);
        return false;
    case IExtendContact.ExtendContact_lOAD_FAIL:
    this.extendContact.handleLoadFail(contactCallbackInfo);
    return false;
   }
  }
}
