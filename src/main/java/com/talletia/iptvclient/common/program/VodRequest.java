/*
 * Holds the attributes of a VOD program request as plain fields set through setters. Every field
 * is a string except the media service, which setMediaService converts from its numeric text into
 * a MediaServiceType constant.
 */
package com.talletia.iptvclient.common.program;

/**
 * 该类包含了节目相关属性。
 * 
 */
public class VodRequest
{
    /**
     * These fields start as null and keep whatever their setters receive, without validation.
     */
    private String columnCode; // 栏目code
    private String programCode; // 节目code
    /**
     * Null before any setMediaService call, and whenever the last value matched no known code.
     */
    private MediaServiceType mediaService; // 支持的媒体类型
    private String programType; // 节目类型
    private String definition; // 清晰度
    private String extendInfo; // 扩展信息
    private String ratingId; // 家长控制等级
    private String bookmarkFlag; // 是否书签
    private String favoriteFlag; // 是否收藏
    private String lockFlag; // 是否锁定
    private String purchaseFlag; // 是否已购买
    private String starRating; // 星级评分
    private String mediaUrl; // 媒体文件列表

    /**
     * 设置栏目code。
     *
     * @param value
     *            栏目code
     */
    public void setColumnCode(String value)
    {
        columnCode = value;
    }

    /**
     * 设置节目code。
     *
     * @param value
     *            节目code
     *
     */
    public void setProgramCode(String value)
    {
        programCode = value;
    }

    /**
     * 设置节目媒体类型。
     *
     * @param value
     *            节目媒体类型
     */
    public void setMediaService(String value)
    {
        // Matching is on exact text, so "01" or " 2" fall through to null, and a null argument
        // throws NullPointerException from equals.
        if (value.equals("1"))
        {// RTSP
            mediaService = MediaServiceType.TYPE_MEDIASERVICE_RTSP;
        }
        else if (value.equals("2"))
        {// HLS
            mediaService = MediaServiceType.TYPE_MEDIASERVICE_HLS;
        }
        else if (value.equals("4"))
        {// SILVERLIGHT
            mediaService = MediaServiceType.TYPE_MEDIASERVICE_SILVERLIGHT;
        }
        else if (value.equals("8"))
        {// ADOBE
            mediaService = MediaServiceType.TYPE_MEDIASERVICE_ADOBE;
        }
        else
        {
            // Unrecognized codes, e.g. "3", clear any type set earlier instead of keeping it.
            mediaService = null;
        }
    }

    /**
     * 设置节目类型。
     *
     * @param value
     *            节目类型
     */
    public void setProgramType(String value)
    {
        programType = value;
    }

    public void setDefinition(String value)
    {
        definition = value;
    }

    public void setExtendInfo(String value)
    {
        extendInfo = value;
    }

    public void setRatingId(String value)
    {
        ratingId = value;
    }

    public void setBookmarkFlag(String value)
    {
        bookmarkFlag = value;
    }

    public void setFavoriteFlag(String value)
    {
        favoriteFlag = value;
    }

    public void setLockFlag(String value)
    {
        lockFlag = value;
    }

    public void setPurchaseFlag(String value)
    {
        purchaseFlag = value;
    }

    public void setStarRating(String value)
    {
        starRating = value;
    }

    public void setMediaUrl(String value)
    {
        mediaUrl = value;
    }

}
