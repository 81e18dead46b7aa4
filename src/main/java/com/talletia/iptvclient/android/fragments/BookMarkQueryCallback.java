/*
 * Receives the bookmark query answer and, on return code "0", rebuilds the fragment's bookMarks
 * list from the JSON "data" array. The first answer creates the adapter and sets it on listView;
 * later answers only call notifyDataSetChanged. The callback also ends a pending pull-to-refresh
 * and clears refreshPending.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.bookmark.BookMarkRequest;
import com.talletia.iptvclient.android.adapter.BookMarkAdapter;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;

class BookMarkQueryCallback implements BookMarkRequest.QueryCallback {

    private static final String TAG = "BookMarkNewFragment";

    final BookMarkNewFragment fragment;

    BookMarkQueryCallback(BookMarkNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryResult(String rc, String errorMsg, String data) {
        Logger.debug(TAG, "returncode : " + rc + " , errormsg : " + errorMsg + " , data : " + data);
        if (TextUtils.equals(rc, "0")) {
            try {
                // A missing "data" key or a malformed entry throws here. The catch only logs the
                // message, so the code below still runs.
                JSONArray arr = new JSONObject(data).getJSONArray("data");
                // The answer replaces the list, so a query on each resume lists no entry twice.
                fragment.bookMarks.clear();
                for (int i = 0; i < arr.length(); i++) {
                    BookMarkItem item = BookMarkItem.fromJson(arr.getJSONObject(i));
                    fragment.bookMarks.add(item);
                }
                fragment.updateEmptyView();
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        // These steps run for every return code, including failures, so the edit layout is
        // re-enabled and the pending flags are reset even when nothing was loaded.
        fragment.editLayout.setClickable(true);
        if (fragment.adapter == null) {
            fragment.adapter = new BookMarkAdapter(fragment, fragment.bookMarks);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }

        if (fragment.reloadPending) {
            fragment.listView.onRefreshComplete();
            fragment.reloadPending = false;
        }
        fragment.refreshPending = false;


    }
}
