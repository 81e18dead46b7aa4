/*
 * Background thread that issues one native profile search for each contact id it is given, under
 * the owning account and with the password passed in. It waits 3 seconds after each search. Unlike
 * ContactAddressThread, the try wraps the whole loop, so an interrupt or runtime exception ends
 * all remaining searches.
 */
package com.talletia.sdk.nab;

import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ExtendContactCheckThread extends Thread
{
  final NabSyncController syncController;
  String accountid;
  String userpassword;
  List<String> contactIds = new ArrayList<>();

  public ExtendContactCheckThread(NabSyncController controller, String accountId, String userPassword, List<String> contactIdList)
  {
    this.syncController = controller;
    this.accountid = accountId;
    this.userpassword = userPassword;
    if (contactIdList != null)
      this.contactIds = contactIdList;
  }

  @Override
  public final void run()
  {
    try
    {
      Iterator<String> iterator = this.contactIds.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return;
        String contactId = iterator.next();
        SdkLogger.info(NabSyncController.TAG, "checkExtendContact info.ContactId==" + contactId + " info.Accountid==" + this.accountid);
        // Each search is sent under its own newly generated session id.
        String sessionId = IdGenerator.createUniqueId();
        ProfileInfo profileInfo = new ProfileInfo();
        // The profile searched is the contact itself, while this.accountid is passed separately as
        // the owning account.
        profileInfo.setAccountid(contactId);
        profileInfo.setUserpassword(this.userpassword);

        this.syncController.nabNative.jni_searchProfile(IExtendContact.OPERTYPE_SEARCHPROFILE_UPLOADEXTENDCONTACT, sessionId, profileInfo, this.accountid);
        // The pause follows the search, so the first request goes out without delay.
        Thread.sleep(3000L);
      }
    }catch (InterruptedException e){

        SdkLogger.error(NabSyncController.TAG, "checkExtendContact Interrupted", e);

    }catch (RuntimeException e)
    {
        SdkLogger.error(NabSyncController.TAG, "checkExtendContact error", e);
    }
  }
}
