/*
 * Binds channel info to a grid row when SearchChannelList delivers it. The bean and view are
 * handed to the fragment's bindChannelItem. The options object must be a
 * SearchTVFragmentHD.ViewHolder, or the cast throws ClassCastException.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.searchmodel.ChannelInfo;
import com.talletia.iptvclient.android.baseclient.search.SearchChannelList;
import com.talletia.iptvclient.common.uiframe.DialogOptions;

/**
 * SearchChannelList 显示频道信息回调：把结果绑定到 ViewHolder。
 */
class ShowChannelCallback implements SearchChannelList.ChannelInfoListener {
    private final SearchTVFragmentHD.ChannelAdapter holder;

    ShowChannelCallback(SearchTVFragmentHD.ChannelAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onChannelInfo(ChannelInfo bean, DialogOptions holderOptions) {
        Logger.debug("SearchTVFragmentHD", "showChannel");
        SearchTVFragmentHD.ViewHolder vh = (SearchTVFragmentHD.ViewHolder) holderOptions;
        holder.fragment.bindChannelItem(bean, vh);
    }
}
