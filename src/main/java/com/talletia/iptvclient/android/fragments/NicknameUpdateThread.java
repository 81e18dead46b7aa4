/*
 * Runs the fragment's submitNickname with its profile on a separate thread once started, off the
 * thread that starts it.
 */
package com.talletia.iptvclient.android.fragments;

class NicknameUpdateThread extends Thread {
    final NicknameSaveClickListener listener;

    NicknameUpdateThread(NicknameSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.submitNickname(listener.fragment.profile);
    }
}
