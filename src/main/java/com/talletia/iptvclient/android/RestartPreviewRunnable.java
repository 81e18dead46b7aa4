/*
 * Runnable that sends the restart_preview message id to the capture activity's decoder handler
 * when that handler exists, and does nothing when it is null.
 */
package com.talletia.iptvclient.android;

class RestartPreviewRunnable
        implements Runnable {
    final CaptureScanTimerTask capture;

    RestartPreviewRunnable(CaptureScanTimerTask capture) {
        this.capture = capture;
    }

    public void run() {
        if (this.capture.activity.decoder != null)
            this.capture.activity.decoder.sendEmptyMessage(com.iptvclient.android.fastway.R.id.restart_preview);
    }
}
