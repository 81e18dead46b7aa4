package com.talletia.iptvclient.android;

/**
 * The app's shared state, held by BaseApp for the lifetime of the process.
 */
public class IptvClient {
}
