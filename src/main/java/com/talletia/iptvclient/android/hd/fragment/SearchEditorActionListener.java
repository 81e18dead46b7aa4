/*
 * Starts a search from the keyboard's search action or an Enter key. Non-empty text runs doSearch.
 * In either case hintSuppressed is reset, the field loses focus and true is returned, so the event
 * counts as handled. Any other action returns false and is left to the default handling.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talletia.androidsdk.log.Logger;

/**
 * 搜索输入框回车/搜索键事件：触发搜索并清除输入焦点。
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final SearchFragmentHD fragment;

    SearchEditorActionListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event can be null for editor actions, so it is tested before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (fragment.searchEditText.getText() != null
                    && !TextUtils.isEmpty(fragment.searchEditText.getText().toString())) {
                Logger.debug("SearchFragmentHD", "edtSearch.getOnEditor condition="
                        + fragment.searchEditText.getText().toString());
                fragment.doSearch();
                Logger.debug("SearchFragmentHD", "edtSearch afterTextChanged");
            }
            fragment.hintSuppressed = false;
            fragment.searchEditText.clearFocus();
            return true;
        }
        return false;
    }
}
