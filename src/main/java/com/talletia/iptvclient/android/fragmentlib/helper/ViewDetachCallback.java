/*
 * ViewDetacher implements this in the same package by removing its view from its container.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

/**
 * view detach回调
 */
public interface ViewDetachCallback {
    void detach();
}
