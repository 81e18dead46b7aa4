/*
 * Runs a search when the editor action id is 3 or a key event with code 66 arrives. Typed text is
 * searched first; an empty field falls back to the fragment's condition. With neither available,
 * the pending flag is dropped.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragmentNew fragment;

    SearchEditorActionListener(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for any other action leaves it to the editor's default handling;
        // returning true marks the event as consumed.
        if (actionId != 3 && (event == null || event.getKeyCode() != 66)) {
            return false;
        }
        // SearchResultParser keeps lenovoList hidden until 4000 ms have passed since this
        // timestamp.
        this.fragment.lastUnusedTime = System.currentTimeMillis();
        // Raising searchPending makes SearchTextWatcher consume the next text change instead of
        // refreshing hints.
        this.fragment.searchPending = true;
        if (this.fragment.searchEdit.getText() == null || TextUtils.isEmpty(this.fragment.searchEdit.getText().toString())) {
            if (!TextUtils.isEmpty(this.fragment.condition)) {
                SearchFragmentNew.search(this.fragment, this.fragment.condition);
            } else {
                this.fragment.searchPending = false;
            }
        } else {
            SearchFragmentNew.search(this.fragment, this.fragment.searchEdit.getText().toString());
        }
        // searching and focus are reset on both branches, even when nothing was searched.
        this.fragment.searching = false;
        this.fragment.searchEdit.clearFocus();
        return true;
    }
}
