package com.talletia.iptvclient.android.baseclient.callback;

/**
 * The address under which a play is pushed to a set-top box over DLNA ("playuri4dlna" of a
 * play): the codes that name the content on the box (channel, programme, column, series, media
 * or telecom codes, as each kind of play has them), in the caller's order, as
 * "dlna://play?p=code1|code2|...". Empty or missing codes keep their place.
 */
public class DlnaUri
{
    public static String build(String... codes)
    {
        StringBuilder uri = new StringBuilder("dlna://play?p=");
        for (int i = 0; i < codes.length; i++)
        {
            if (i > 0)
            {
                uri.append('|');
            }
            if (codes[i] != null)
            {
                uri.append(android.net.Uri.encode(codes[i]));
            }
        }
        return uri.toString();
    }

    public static String buildPlayUri(String... codes)
    {
        return build(codes);
    }

    public static String buildDlnaUri(String... codes)
    {
        return build(codes);
    }

    public static String buildLiveUri(String... codes)
    {
        return build(codes);
    }

    public static String buildChannelUri(String... codes)
    {
        return build(codes);
    }

    public static String buildTvodUri(String... codes)
    {
        return build(codes);
    }

    public static String buildTrailerUri(String... codes)
    {
        return build(codes);
    }

    public static String buildEpisodeUri(String... codes)
    {
        return build(codes);
    }

    public static String createUri(String... codes)
    {
        return build(codes);
    }

    public static String createUriWithCode(String... codes)
    {
        return build(codes);
    }
}
