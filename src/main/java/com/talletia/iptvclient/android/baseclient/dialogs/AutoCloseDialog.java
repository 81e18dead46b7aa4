/*
 * Shows the linked dialog and dismisses it after a delay, using a single-thread scheduler that
 * runs one DismissTask per call. setLinkedDialog must be called before showAutoClose, because
 * showAutoClose reads linkedDialog directly.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AutoCloseDialog extends CommonDialog {

    private ScheduledExecutorService scheduler = Executors
            .newSingleThreadScheduledExecutor();
    AutoCloseDialog linkedDialog;

    public AutoCloseDialog(Context context) {
        super(context);
    }

    public void setLinkedDialog(AutoCloseDialog dialog) {
        this.linkedDialog = dialog;
    }

    public void showAutoClose(long millis) {
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        DismissTask t = new DismissTask(this);
        scheduler.schedule(t, millis, TimeUnit.MILLISECONDS);
        // Shutting the scheduler down right after scheduling still lets the pending delayed task
        // run. The next call then sees isShutdown and builds a fresh scheduler.
        scheduler.shutdown();
        linkedDialog.show();
    }

}
