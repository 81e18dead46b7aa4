/*
 * Delayed step posted by SearchBoxClickListener; it asks the listener's fragment to focus the
 * search field.
 */
package com.talletia.iptvclient.android.fragments;

class ShowKeyboardRunnable implements Runnable {
    final SearchBoxClickListener listener;

    ShowKeyboardRunnable(SearchBoxClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.focusSearch();
    }
}
