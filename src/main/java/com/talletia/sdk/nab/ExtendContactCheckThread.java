package com.talletia.sdk.nab;

import com.talletia.ucs.tvcall.ocx.nab.ProfileInfo;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sends one profile search per contact id, 3 s apart. For example, 10 ids take about 30 s.
 */
final class ExtendContactCheckThread extends Thread
{
  final NabSyncController syncController;
  String accountid;
  String userpassword;
  List<String> contactIds = new ArrayList<>();

  public ExtendContactCheckThread(NabSyncController paramNabSyncController, String paramString1, String paramString2, List<String> paramList)
  {
    this.syncController = paramNabSyncController;
    this.accountid = paramString1;
    this.userpassword = paramString2;
    if (paramList != null)
      this.contactIds = paramList;
  }

  @Override
  public final void run()
  {
    // The try wraps the whole loop. Unlike ContactAddressThread, an interrupt or runtime error
    // ends all remaining searches.
    try
    {
      Iterator<String> localIterator = this.contactIds.iterator();
      while (true)
      {
        if (!localIterator.hasNext())
          return;
        String str1 = localIterator.next();
        SdkLogger.info(NabSyncController.TAG, "checkExtendContact info.ContactId==" + str1 + " info.Accountid==" + this.accountid);
        String sessionId = IdGenerator.createUniqueId();
        ProfileInfo Info = new ProfileInfo();
        // The contact id goes in the accountid field; the owning account is passed separately.
        Info.setAccountid(str1);
        Info.setUserpassword(this.userpassword);

        this.syncController.nabNative.jni_searchProfile(1, sessionId, Info, this.accountid);
        Thread.sleep(3000L);
      }
    }catch (InterruptedException localInterruptedException){

        SdkLogger.error(NabSyncController.TAG, "checkExtendContact Interrupted", localInterruptedException);

    }catch (RuntimeException localRuntimeException)
    {
        SdkLogger.error(NabSyncController.TAG, "checkExtendContact error", localRuntimeException);
    }
  }
}
