package com.talletia.iptvclient.common.program;

import java.util.Map;

/**
 * One play URL of a VOD, from the getvodurl answer's vodInfo rows: auth_returncode ("0" when
 * the user may play it), playurl, definition, programcode, programtype, columncode, ExpiredTime.
 */
public class PlayUrlInfo
{
    private final Map<String, Object> info;

    public PlayUrlInfo(Map<String, Object> info)
    {
        this.info = info;
    }

    private String get(String key)
    {
        Object value = info == null ? null : info.get(key);
        return value == null ? "" : value.toString();
    }

    public String getAuthId()
    {
        return get("auth_returncode");
    }

    public String getPlayUrl()
    {
        return get("playurl");
    }

    public String getUrl()
    {
        return getPlayUrl();
    }

    public String getDefinition()
    {
        return get("definition");
    }

    public String getPosterServer()
    {
        return get("posterserver");
    }
}
