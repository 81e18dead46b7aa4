/*
 * Holds no data, so an instance signals only by its type.
 */
package com.talletia.iptvclient.android.hd.model;

public class DirectionEvent {
}
