/*
 * Runnable that calls the main activity's reloadApp, so the reload can be posted as a task.
 */
package com.talletia.iptvclient.android;

class ReloadRunnable implements Runnable {
    final MainActivityNew mainActivity;

    ReloadRunnable(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void run() {
        this.mainActivity.reloadApp();
    }
}
