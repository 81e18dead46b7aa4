/*
 * Handler bound to a caller-chosen Looper that dispatches to the given callback and keeps a
 * reference to its ContactAddressBook.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Looper;

final class ContactAddressBookHandler extends Handler
{
  final ContactAddressBook contactAddressBook;

  ContactAddressBookHandler(ContactAddressBook contactAddressBook, Looper looper, Handler.Callback callback)
  {
    super(looper, callback);
    this.contactAddressBook = contactAddressBook;
  }
}
