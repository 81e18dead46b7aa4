package com.talletia.iptvclient.android.baseclient.utils;

import com.talletia.androidsdk.common.config.ConfigStore;

/**
 * The parameters that every EPG detail query (get_moviebyid, get_channelbyid) carries after its
 * own: the media services (stream kinds) this app plays, from the setting "MediaServices"
 * (2 = HLS by default); and whether play addresses are DASH ones (setting "Is_Dash_URL" = 1).
 */
public class UrlParams
{
    /** "&mediaservices=2", to be appended to a query that already has its "?". */
    public static String getExtraParams()
    {
        return "&mediaservices=" + ConfigStore.getValue("MediaServices", "2");
    }

    public static String getParams()
    {
        return getExtraParams();
    }

    public static String build()
    {
        return getExtraParams();
    }

    public static boolean isDashUrl()
    {
        return "1".equals(ConfigStore.getValue("Is_Dash_URL", "0"));
    }

    public static boolean isDash()
    {
        return isDashUrl();
    }
}
