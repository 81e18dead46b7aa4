/*
 * Receives the hint keyword lookup result for the search page. Return code "0" means success; the
 * hint list is then shown only when the provider has at least one entry, and its adapter is
 * redrawn. The provider state is logged whatever the code.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.search.HintKeywords;

class SearchHintKeywordsListener implements HintKeywords.HintKeywordsListener {
    final SearchFragmentHD fragment;

    SearchHintKeywordsListener(SearchFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String iReturnCode, String strErrorMsg) {
        Logger.debug("SearchFragmentHD", " OnHintKeywordsListReturn.iReturnCode" + iReturnCode + "strErrorMsg" + strErrorMsg);
        // TextUtils.equals accepts a null code, which counts as failure and leaves the list as it
        // was.
        if (TextUtils.equals(iReturnCode, "0")) {
            if (this.fragment.hintProvider.getTotalCount() == 0) {
                this.fragment.lenovoListView.setVisibility(View.GONE);
            } else {
                this.fragment.lenovoListView.setVisibility(View.VISIBLE);
            }
            if (this.fragment.hintAdapter != null) {
                this.fragment.hintAdapter.notifyDataSetChanged();
            }
        }
        Logger.info("SearchFragmentHD", this.fragment.hintProvider.toString());
    }
}
