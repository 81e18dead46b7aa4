/*
 * Deferred step of an expand toggle: asks the RecyclerView's adapter to rebind the row whose
 * position the listener in hehe captured.
 */
package com.talletia.iptvclient.android.settings;

class NotifyItemRunnable implements Runnable {
    final ExpandToggleListener hehe;

    NotifyItemRunnable(ExpandToggleListener hehe) {
        this.hehe = hehe;
    }

    @Override
    public void run() {
        hehe.adapter.recyclerView.getAdapter().notifyItemChanged(hehe.position);
    }
}
