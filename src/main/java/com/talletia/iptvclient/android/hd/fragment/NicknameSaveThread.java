/*
 * Runs saveNickname with the fragment's userInfo on a new thread, reaching the fragment through
 * the click listener that created the thread.
 */
package com.talletia.iptvclient.android.hd.fragment;

/** Background save; calls method on outer object. */
class NicknameSaveThread extends Thread {
    final NicknameSaveClickListener owner;

    NicknameSaveThread(NicknameSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.saveNickname(owner.fragment.userInfo);
    }
}
