/*
 * Favorite categories, each carrying the integer code returned by getValue; it repeats the four
 * bookmark categories and adds a channel category with code 5.
 */
package com.talletia.iptvclient.common.program;

/**
 * 收藏类型
 * 
 */
public enum FavoriteType
{
    /**
     * 专辑
     */
    TYPE_FAVORITE_PROGRAM(1), 
    
    /**
     * Tvod录制剧集
     */
    TYPE_FAVORITE_TVOD_RECORD(2),
    
    /**
     * Npvr剧集
     */
    TYPE_FAVORITE_NPVR(3),
    
    /**
     * 连续剧
     */
    TYPE_FAVORITE_SERIES(4),
    
    /**
     * 频道
     */
    TYPE_FAVORITE_CHANNEL(5);

    private final int value;

    private FavoriteType(int value)
    {
        this.value = value;
    }

    /**
     * 获取收藏类型的整数值。
     * 
     * @return 返回int，收藏类型的枚举值。
     */
    public int getValue()
    {
        return this.value;
    }
}
