package com.talletia.sdk.nab;

import com.talletia.sdk.nab.sync.ContactSyncTaskInfo;
import com.talletia.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles tasks one at a time and waits 1.5 s before each. For example, 20 tasks take at least 30
 * s.
 */
final class ContactAddressThread extends Thread
{
  final NabSyncController syncController;
  List<ContactSyncTaskInfo> contactSyncTaskList = new ArrayList();

  public ContactAddressThread(NabSyncController paramNabSyncController, List<ContactSyncTaskInfo> paramList)
  {
    this.syncController = paramNabSyncController;
    if (paramList != null)
      this.contactSyncTaskList = paramList;
  }

  @Override
  public final void run()
  {
    Iterator<ContactSyncTaskInfo> localIterator  = this.contactSyncTaskList.iterator();

    while (true)
    {
      if (!localIterator.hasNext())
        return;

      ContactSyncTaskInfo localContactSyncTaskInfo = localIterator.next();
      // Interruption or a runtime failure is logged per task, and the loop goes on with the next
      // task. An interrupt does not stop the thread.
      try
      {
        Thread.sleep(1500L);
        SdkLogger.info(NabSyncController.TAG, "handleContactSyncTaskInfo  info.ContactId==" + localContactSyncTaskInfo.getContactId() + " info.Accountid==" + localContactSyncTaskInfo.getAccountid());
        this.syncController.handleContactSyncTaskInfo(localContactSyncTaskInfo);
      }catch (InterruptedException localInterruptedException) {

        SdkLogger.error(NabSyncController.TAG, "ContactAddressThread.handleContactSyncTaskInfo error", localInterruptedException);

      }
      catch (RuntimeException localRuntimeException)
      {
        SdkLogger.error(NabSyncController.TAG, "ContactAddressThread.handleContactSyncTaskInfo error", localRuntimeException);
      }
    }
  }
}
