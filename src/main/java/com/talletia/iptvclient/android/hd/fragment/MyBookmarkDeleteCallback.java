/*
 * Handles the reply to deleting the selected bookmarks. On success it clears the lists, leaves
 * edit mode and queries the bookmarks again; otherwise it shows a toast with the return code.
 */
package com.talletia.iptvclient.android.hd.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;

class MyBookmarkDeleteCallback implements DataCallback {
    final MyBookmarkFragmentHD fragment;

    MyBookmarkDeleteCallback(MyBookmarkFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(final String data) {
        try {
            final JSONObject response = new JSONObject(data);
            // optInt yields 0 when returncode is absent, and that takes the success branch.
            final int returnCode = response.optInt("returncode");
            if (returnCode == 0) {
                // Both lists are emptied before the new query, whose reply fills bookmarks anew.
                fragment.bookmarks.clear();
                fragment.selectedItems.clear();
                fragment.exitEditMode();
                fragment.queryBookmarks();
                fragment.editMode = false;
            } else {
                // The message joins the del_favourite_msg string with the numeric code, the same
                // way onFailReturn does with the error code.
                ToastMessenger.getInstance().showText(fragment.getString(R.string.del_favourite_msg) + " " + returnCode);
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so no toast appears and edit mode stays on.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReturn(final int errorcode, final String errorMessage) {
        ToastMessenger.getInstance().showText(fragment.getString(R.string.del_favourite_msg) + " " + errorcode);
    }
}
