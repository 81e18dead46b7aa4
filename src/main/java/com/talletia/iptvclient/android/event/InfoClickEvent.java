package com.talletia.iptvclient.android.event;

/**
 * EventBus notice: the info button of the player was clicked.
 */
public class InfoClickEvent {
}
