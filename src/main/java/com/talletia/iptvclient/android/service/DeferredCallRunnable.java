/*
 * Defers a ReminderService callback: run reads the service's callback field at that moment and
 * invokes it.
 */
package com.talletia.iptvclient.android.service;

class DeferredCallRunnable
        implements Runnable
{
    final ReminderService reminderService;

    DeferredCallRunnable(ReminderService service)
    {
        reminderService = service;
    }

    public void run()
    {
        reminderService.callback.invoke();
    }
}
