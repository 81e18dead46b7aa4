/*
 * Holds four constant strings, used as bundle keys for a channel's code and name, a column's code
 * and a programme's code.
 */
package com.talletia.iptvclient.android.baseclient.constants;

/**
 * Argument keys of the detail pages' bundles.
 */
public class BundleKeys
{
    public static final String CHANNEL_CODE = "channelcode";

    public static final String CHANNEL_NAME = "channelname";

    public static final String COLUMN_CODE = "columncode";

    public static final String PROGRAM_CODE = "programcode";
}
