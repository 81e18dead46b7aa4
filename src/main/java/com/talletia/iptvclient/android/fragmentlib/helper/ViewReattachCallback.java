/*
 * ViewReattacher implements this by moving its view from a container into a parent ViewGroup.
 */
package com.talletia.iptvclient.android.fragmentlib.helper;

/**
 * view reattach回调
 */
public interface ViewReattachCallback {
    void reattach();
}
