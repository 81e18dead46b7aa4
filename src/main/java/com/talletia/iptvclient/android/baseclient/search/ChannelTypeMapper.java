package com.talletia.iptvclient.android.baseclient.search;

/**
 * The search server's channel content type code as the channel type name: 2 live channel,
 * 5 audio channel (the two content types the channel search asks for).
 */
final class ChannelTypeMapper
{
    private ChannelTypeMapper()
    {
    }

    static String fromCode(int code)
    {
        switch (code)
        {
            case 2:
                return "live";
            case 5:
                return "audio";
            default:
                return String.valueOf(code);
        }
    }
}
