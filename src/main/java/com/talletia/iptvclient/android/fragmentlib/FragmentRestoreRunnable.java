/*
 * Defers a fragment state restore so it can be posted to run later. When it runs, it passes the
 * stored Bundle to the fragment's restoreFragmentState.
 */
package com.talletia.iptvclient.android.fragmentlib;

import android.os.Bundle;

class FragmentRestoreRunnable implements Runnable {
    final SupportFragment fragment;
    final Bundle bundle;

    FragmentRestoreRunnable(SupportFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        fragment.restoreFragmentState(bundle);
    }
}
