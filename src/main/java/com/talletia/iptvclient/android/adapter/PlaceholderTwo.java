/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.talletia.iptvclient.android.adapter;

class PlaceholderTwo {}
