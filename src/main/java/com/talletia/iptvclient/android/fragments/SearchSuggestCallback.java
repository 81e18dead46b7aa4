/*
 * Appends the most-searched keywords from the reply's itemlist array to the fragment's list. It
 * then refreshes the adapter if one exists and updates the section's visibility.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.search.SearchManager;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchSuggestCallback implements SearchManager.SuggestionCallback {
    final SearchFragmentNew fragment;

    SearchSuggestCallback(SearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String returncode, String errormsg, String data) {
        Logger.debug(SearchFragmentNew.TAG, "returncode : " + returncode + ", errormsg : " + errormsg + ", data : " + data);
        if (TextUtils.equals(returncode, "0")) {
            try {
                // getJSONArray throws when itemlist is missing, which lands in the catch; keywords
                // added before a failure stay in the list.
                JSONArray array = new JSONObject(data).getJSONArray("itemlist");
                // Each element is stored through toString, so numbers are kept as their text.
                for (int i = 0; i < array.length(); i++) {
                    this.fragment.mostSearchedList.add(array.get(i).toString());
                }
            } catch (Exception e) {
                Logger.error(SearchFragmentNew.TAG, e.getMessage());
            }
        }
        // The adapter may still be null when the reply arrives. Visibility is updated in either
        // case.
        if (this.fragment.mostSearchedAdapter != null) {
            this.fragment.mostSearchedAdapter.notifyDataSetChanged();
        }
        this.fragment.updateMostSearchedVisibility();
    }
}
