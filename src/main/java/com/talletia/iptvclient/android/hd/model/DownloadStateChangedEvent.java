package com.talletia.iptvclient.android.hd.model;

/**
 * Posted when downloads were added or removed.
 */
public class DownloadStateChangedEvent {
}
