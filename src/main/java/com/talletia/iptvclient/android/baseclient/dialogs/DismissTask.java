/*
 * Runnable that AutoCloseDialog schedules; when run on the scheduler thread, it dismisses that
 * dialog's linked dialog rather than the dialog itself.
 */
package com.talletia.iptvclient.android.baseclient.dialogs;

class DismissTask implements Runnable {

    final AutoCloseDialog dialog;

    DismissTask(AutoCloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.linkedDialog.dismiss();
    }
}
