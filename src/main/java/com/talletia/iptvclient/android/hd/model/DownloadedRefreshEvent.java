package com.talletia.iptvclient.android.hd.model;

/**
 * Asks the downloaded list to re-read its tasks.
 */
public class DownloadedRefreshEvent {
}
