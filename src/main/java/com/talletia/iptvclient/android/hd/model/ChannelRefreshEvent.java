package com.talletia.iptvclient.android.hd.model;

/**
 * Asks the live channel list to reload.
 */
public class ChannelRefreshEvent {
}
