/*
 * Empty class; ShareRequest stores an instance of it as its listener.
 */
package com.talletia.androidsdk.share.listener;

public class ShareListener {
}
