/*
 * Handles a tap on a channel row. The row already selected is ignored; otherwise the list closes,
 * then either the parental PIN is asked for a blocked channel or the player switches to the
 * channel and the list's highlight moves to it.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.BlockChecker;

class ChannelListItemClickListener implements AdapterView.OnItemClickListener {

    final VOPlayerFragment fragment;

    ChannelListItemClickListener(VOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Tapping the channel that is already selected only logs and returns, so the list stays
        // open.
        if (fragment.channelAdapter.getSelectedIndex() == position) {
            Logger.error("VOPlayerFragment", "tvChannelAdapter has Data exception!!!@@@switch channel list for fullplayer");
            return;
        }
        fragment.hideChannelList();
        String channelId = fragment.channelList.get(position).getChannelId();
        String channelUrl = fragment.channelList.get(position).getChannelUrl();
        // 增加家长控制检查
        // 如果家长控制开关开启 则进行家长控制验证
        if (fragment.isParentalControlOn && (BlockChecker.isBlocked(channelId) || BlockChecker
                .isBlocked(channelUrl, fragment.activity))) {
            // The highlight is not moved here; the PIN dialog moves it once the PIN matches.
            fragment.showParentalPasswordDialog(channelId, position);
        } else {
            fragment.switchChannel(channelId);
            fragment.channelAdapter.setSelectedIndex(position);
            fragment.channelAdapter.notifyDataSetChanged();
        }
    }

}
