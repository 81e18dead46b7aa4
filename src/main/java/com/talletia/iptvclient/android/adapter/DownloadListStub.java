/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.talletia.iptvclient.android.adapter;

class DownloadListStub {
}
