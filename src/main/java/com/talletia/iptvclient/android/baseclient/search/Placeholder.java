/*
 * Declares an empty public class with no fields or methods.
 */
package com.talletia.iptvclient.android.baseclient.search;

public class Placeholder {
}
