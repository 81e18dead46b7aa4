/*
 * Runnable that empties the owner's number display text when run; it must run on the UI thread
 * since it sets a view's text.
 */
package com.talletia.iptvclient.android.hd.fragment;

class RemoteControlClearInputRunnable implements Runnable {
    final RemoteControlFragmentHD owner;

    RemoteControlClearInputRunnable(RemoteControlFragmentHD outer) {
        owner = outer;
    }

    @Override
    public void run() {
        owner.numShowText.setText("");
    }
}
