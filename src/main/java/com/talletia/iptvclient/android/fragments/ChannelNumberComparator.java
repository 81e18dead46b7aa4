package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.iptvclient.android.baseclient.model.ChannelItem;

import java.util.Comparator;

/**
 * Orders ChannelItems by numeric channel number. The raw Comparator casts, so other element types
 * throw ClassCastException.
 */
class ChannelNumberComparator implements Comparator {
    final TvChannelsFragment fragment;

    ChannelNumberComparator(TvChannelsFragment tvChannelsFragment) {
        fragment = tvChannelsFragment;
    }

    @Override
    public int compare(Object first, Object second) {
        ChannelItem channel1 = (ChannelItem) first;
        ChannelItem channel2 = (ChannelItem) second;
        return compareChannelNumbers(channel1, channel2);
    }

    /**
     * 按照频道号从小到大比较两个频道
     * 
     * @param channel1
     *            频道1
     * @param channel2
     *            频道2
     * @return 频道1的频道号较大时为1，较小时为-1，否则为0
     */
    public int compareChannelNumbers(ChannelItem channel1, ChannelItem channel2) {
        String channelNumber1 = channel1.getChannelNumber();
        String channelNumber2 = channel2.getChannelNumber();
        // Channels with an empty or non-numeric number sort after numeric ones and count as equal
        // among themselves, so under a stable sort such channels keep their current order.
        boolean numeric1 = !TextUtils.isEmpty(channelNumber1) && TextUtils.isDigitsOnly(channelNumber1);
        boolean numeric2 = !TextUtils.isEmpty(channelNumber2) && TextUtils.isDigitsOnly(channelNumber2);
        if (!numeric1 || !numeric2) {
            return numeric1 ? -1 : (numeric2 ? 1 : 0);
        }
        // Values are compared as integers, so "9" comes before "10". Digit strings beyond int
        // range make valueOf throw NumberFormatException.
        int channelNumberInt1 = Integer.valueOf(channelNumber1);
        int channelNumberInt2 = Integer.valueOf(channelNumber2);
        if (channelNumberInt1 > channelNumberInt2) {
            return 1;
        } else if (channelNumberInt1 < channelNumberInt2) {
            return -1;
        }
        return 0;
    }
}
