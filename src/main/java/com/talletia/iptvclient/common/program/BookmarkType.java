/*
 * Bookmark categories, each carrying the integer code returned by getValue.
 */
package com.talletia.iptvclient.common.program;

/**
 * 书签类型
 * 
 */
public enum BookmarkType
{
    /**
     * 专辑
     */
    TYPE_BOOKMARK_PROGRAM(1), 

    /**
     * Tvod录制剧集
     */
    TYPE_BOOKMARK_TVOD_RECORD(2), 

    /**
     * Npvr剧集
     */
    TYPE_BOOKMARK_NPVR(3), 

    /**
     * 连续剧
     */
    TYPE_BOOKMARK_SERIES(4);

    /**
     * Fixed per constant: 1 to 4 in declaration order.
     */
    private final int value;

    private BookmarkType(int value)
    {
        this.value = value;
    }

    /**
     * 获取书签类型的整数值。
     * 
     * @return 返回int，书签类型的枚举值。
     */
    public int getValue()
    {
        return this.value;
    }
}
