package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the given looper; messages pass through the supplied callback first.
 */
final class ContactAddressBookHandler extends Handler
{
  final ContactAddressBook contactAddressBook;

  ContactAddressBookHandler(ContactAddressBook paramContactAddressBook, Looper paramLooper, Handler.Callback paramCallback)
  {
    super(paramLooper, paramCallback);
    this.contactAddressBook = paramContactAddressBook;
  }
}
