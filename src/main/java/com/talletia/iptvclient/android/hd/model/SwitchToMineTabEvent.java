package com.talletia.iptvclient.android.hd.model;

/**
 * Asks the tablet main screen to show its "mine" tab.
 */
public class SwitchToMineTabEvent {
}
