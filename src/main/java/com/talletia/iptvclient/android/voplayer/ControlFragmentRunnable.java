/*
 * Runnable that refreshes the control fragment's play time, reaching the fragment through the
 * updater it was built with.
 */
package com.talletia.iptvclient.android.voplayer;

class ControlFragmentRunnable implements Runnable {

    final VOPlayControlFragment.PlayTimeUpdater outer;

    ControlFragmentRunnable(VOPlayControlFragment.PlayTimeUpdater outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.updatePlayTime();
    }
}
