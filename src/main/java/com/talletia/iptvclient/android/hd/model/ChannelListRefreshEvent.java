package com.talletia.iptvclient.android.hd.model;

/** EventBus event: the channel list's rows changed in place and are to be redrawn. */
public class ChannelListRefreshEvent {
}
