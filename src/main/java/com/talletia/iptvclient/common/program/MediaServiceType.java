/*
 * Media service types for playback, each bound to an integer code (1, 2, 4 or 8); fromValue maps a
 * code back to its constant.
 */
package com.talletia.iptvclient.common.program;

/**
 * 播放节目的媒体服务类型定义。
 * 
 */
public enum MediaServiceType
{
    /**
     * 支持RTSP流的类型
     */
    TYPE_MEDIASERVICE_RTSP(1),

    /**
     * 支持HLS流的类型
     */
    TYPE_MEDIASERVICE_HLS(2),

    /**
     * 支持Silverlight流的类型
     */
    TYPE_MEDIASERVICE_SILVERLIGHT(4),

    /**
     * 支持Adobe的类型
     */
    TYPE_MEDIASERVICE_ADOBE(8);

    private final int value;

    private MediaServiceType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }

    public static MediaServiceType fromValue(int value)
    {
        for (MediaServiceType et : values())
        {
            if (et.value == value)
            {
                return et;
            }
        }
        // Any other code, e.g. 3, yields null, so callers must check the result before use.
        return null;
    }
}
