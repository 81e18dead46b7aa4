/*
 * Timer task that calls MessageToaster.showAndScheduleDismiss again with the next attempt number,
 * driving the repeated display of long messages.
 */
package com.talletia.iptvclient.common.uiframe;

import java.util.TimerTask;

final class ToastDismissTask extends TimerTask {
    final CustomToast toast;
    final int attempt;

    ToastDismissTask(CustomToast toast, int attempt) {
        this.toast = toast;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        MessageToaster.showAndScheduleDismiss(toast,
                attempt + 1);
    }
}
