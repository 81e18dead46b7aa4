/*
 * Background thread that walks a fixed list of contact sync tasks in order. It pauses 1.5 seconds
 * before each task and then hands it to NabSyncController.handleContactSyncTaskInfo. An
 * interruption or runtime failure on one task is logged and the loop goes on to the next, so one
 * bad task does not stop the others.
 */
package com.talletia.sdk.nab;

import com.talletia.sdk.nab.sync.ContactSyncTaskInfo;
import com.talletia.sdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ContactAddressThread extends Thread
{
  final NabSyncController syncController;
  List<ContactSyncTaskInfo> contactSyncTaskList = new ArrayList();

  public ContactAddressThread(NabSyncController controller, List<ContactSyncTaskInfo> taskList)
  {
    this.syncController = controller;
    // A null list leaves the empty default list in place, so run ends at once.
    if (taskList != null)
      this.contactSyncTaskList = taskList;
  }

  @Override
  public final void run()
  {
    Iterator<ContactSyncTaskInfo> iterator  = this.contactSyncTaskList.iterator();

    while (true)
    {
      if (!iterator.hasNext())
        return;

      ContactSyncTaskInfo taskInfo = iterator.next();
      try
      {
        Thread.sleep(1500L);
        SdkLogger.info(NabSyncController.TAG, "handleContactSyncTaskInfo  info.ContactId==" + taskInfo.getContactId() + " info.Accountid==" + taskInfo.getAccountid());
        this.syncController.handleContactSyncTaskInfo(taskInfo);
      }catch (InterruptedException e) {

        SdkLogger.error(NabSyncController.TAG, "ContactAddressThread.handleContactSyncTaskInfo error", e);

      }
      catch (RuntimeException e)
      {
        SdkLogger.error(NabSyncController.TAG, "ContactAddressThread.handleContactSyncTaskInfo error", e);
      }
    }
  }
}
