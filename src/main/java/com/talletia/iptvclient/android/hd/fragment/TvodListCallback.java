/*
 * Finishes a TVOD list search. A non-zero return code is only logged as a network or other error.
 * After that, pendingLoad and loaded are both set, updateEmptyState is called with pendingLoad,
 * which is now true, and the grid adapter is redrawn if it exists. The same UI steps run on
 * success and failure.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.search.SearchTvodList;

class TvodListCallback implements SearchTvodList.SearchCallback {
    private final SearchTvodFragmentHD fragment;

    TvodListCallback(SearchTvodFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int iReturnCode, String strErrorMsg) {
        Logger.debug("SearchTvodFragmentHD",
                "onTvodListReturn iReturnCode: " + iReturnCode + " , strErrorMsg: " + strErrorMsg);
        if (iReturnCode != 0) {
            if (ErrorCodes.isAnyNetworkError(iReturnCode)) {
                Logger.debug("SearchTvodFragmentHD", "onTvodListReturn network error");
            } else {
                Logger.debug("SearchTvodFragmentHD", "mSearchTvodList response error.");
            }
        }
        fragment.pendingLoad = true;
        fragment.loaded = true;
        fragment.updateEmptyState(fragment.pendingLoad);
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
