/*
 * When the search field gains focus, sets historyVisible, clears hintSuppressed and calls
 * onSearchTextChanged; losing focus changes nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

/**
 * 搜索输入框焦点变化：获得焦点时更新搜索状态。
 */
class SearchFocusChangeListener implements View.OnFocusChangeListener {
    private final SearchFragmentHD fragment;

    SearchFocusChangeListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Logger.debug("SearchFragmentHD", "edtSearch OnFocusChange");
            fragment.historyVisible = true;
            fragment.hintSuppressed = false;
            fragment.onSearchTextChanged();
        }
    }
}
