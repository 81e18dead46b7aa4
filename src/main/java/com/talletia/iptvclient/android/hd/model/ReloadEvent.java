package com.talletia.iptvclient.android.hd.model;

/**
 * Asks the live channel detail page to reload its days and programmes.
 */
public class ReloadEvent {
}
