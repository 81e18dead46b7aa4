package com.talletia.iptvclient.android.hd.event;

/**
 * Asks the tablet main screen to open the login page over the current one.
 */
public class ShowLoginEvent {
}
