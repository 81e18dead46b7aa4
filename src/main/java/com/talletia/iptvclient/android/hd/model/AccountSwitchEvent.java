package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when the signed-in account changes; the tablet main screen reloads its tabs.
 */
public class AccountSwitchEvent {
}
