/*
 * Completion callback for a VOD search through VodSearchLoader: whatever the return code, it
 * clears the owner's requesting flag, enables and updates the empty view, and notifies the adapter
 * if one exists.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.ErrorCodes;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.search.VodSearchLoader;

class SearchVodListListener implements VodSearchLoader.SearchVodListCallback {
    final SearchVodFragmentHD owner;

    SearchVodListListener(SearchVodFragmentHD fragment) {
        owner = fragment;
    }

    @Override
    public void onResult(int returnCode, String returnMessage) {
        Logger.debug("SearchVodFragmentHD", "OnVodListBySearchServerReturn iReturnCode: " + returnCode + " , strErrorMsg: " + returnMessage);
        owner.requesting = false;

        // A nonzero code is only logged, as a warning for network errors and as an error
        // otherwise. The UI steps below still run after a failure.
        if (returnCode != 0) {
            if (ErrorCodes.isAnyNetworkError(returnCode)) {
                Logger.warn("SearchVodFragmentHD", "OnVodListBySearchServerReturn network error");
            } else {
                Logger.error("SearchVodFragmentHD", "mSearchVodList response error.");
            }
        }
        owner.emptyViewsEnabled = true;
        owner.resultsReady = true;
        owner.updateEmptyView(owner.emptyViewsEnabled);
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
