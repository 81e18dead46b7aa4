/*
 * Routes messages posted to the address book's handler to the matching ContactAddressBook load or
 * upload result method according to their what code, passing message.obj through unchanged. Every
 * branch returns false, so Handler then also runs its own handleMessage.
 */
package com.talletia.sdk.nab;

import android.os.Handler;
import android.os.Message;

final class ContactAddressBookCallback
  implements Handler.Callback
{
  final ContactAddressBook contactAddressBook;

  ContactAddressBookCallback(ContactAddressBook contactAddressBook)
  {
    this.contactAddressBook = contactAddressBook;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    // Codes not listed below are ignored.
    default:
      return false;
    case IContactAddressBook.CONTACT_LOAD_OK:
      this.contactAddressBook.handleLoadOK(message.obj);
      return false;
    case IContactAddressBook.CONTACT_LOAD_FAIL:
      this.contactAddressBook.handleLoadFail(message.obj);
      return false;

    case IContactAddressBook.CONTACT_UPLOAD_OK:
        this.contactAddressBook.handleUploadOK(message.obj);
        return false;
    case IContactAddressBook.CONTACT_UPLOAD_FAIL:
        this.contactAddressBook.handleUploadFail(message.obj);
        return false;
    }
  }
}
