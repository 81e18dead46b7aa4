package com.talletia.iptvclient.common.program;

/**
 * 该类包含了节目相关属性。
 * 
 */
public class ProgramStatus
{
    /**
     * Text fields start empty and flags start at "0", so getters return null only if the
     * constructor or setExtendInfo was given null.
     */
    private String code = ""; // 节目代码
    private String name = ""; // 节目名称
    private String type = ""; // 节目类型
    private String extendInfo = ""; // 扩展信息
    /**
     * Stays empty until setRawStatus is called. After that it holds the decimal text of the int,
     * e.g. 3 becomes "3".
     */
    private String rawStatus = "";
    private String favoriteFlag = "0";
    private String bookmarkFlag = "0";
    private String lockFlag = "0";
    private String purchaseFlag = "0";
    private String starRating = "0";
    private String ratingId = "0";
    private String mediaUrl = "0";

    /**
     * ProgramStatus构造函数。
     * 
     * @param inCode
     *            节目code
     * @param inName
     *            节目名称
     * @param inType
     *            节目类型
     */
    public ProgramStatus(String inCode, String inName, String inType)
    {
        // Arguments are stored as given, with no null or empty check.
        code = inCode;
        name = inName;
        type = inType;
    }

    /**
     * 获取节目code属性。
     * 
     * @return 返回code，节目code
     */
    public String getCode()
    {
        return code;
    }

    /**
     * 获取节目name属性。
     * 
     * @return 返回name，节目名称
     */
    public String getName()
    {
        return name;
    }

    /**
     * 获取节目type属性。
     * 
     * @return 返回type，节目type
     */
    public String getType()
    {
        return type;
    }

    /** 获取原始状态值 */
    public String getRawStatus()
    {
        return rawStatus;
    }

    /** 设置原始状态值 */
    public void setRawStatus(int status)
    {
        rawStatus = String.valueOf(status);
    }

    /**
     * 获取该节目是否为收藏节目。
     * 
     * @return 返回favoriteFlag，是否为收藏节目
     */
    public String getFavoriteFlag()
    {
        return favoriteFlag;
    }

    /**
     * 设置是否是收藏节目。
     * 
     * @param inFavoriteFlag
     *            true：是收藏节目 false：不是收藏节目
     */
    public void setFavoriteFlag(boolean inFavoriteFlag)
    {
        // Flags are kept as the strings "1" and "0" rather than as booleans, so callers compare
        // text.
        favoriteFlag = inFavoriteFlag ? "1" : "0";
    }

    /**
     * 获取该节目是否为书签节目。
     * 
     * @return 返回bookmarkFlag，是否为书签节目
     */
    public String getBookmarkFlag()
    {
        return bookmarkFlag;
    }

    /**
     * 设置是否是书签节目。
     * 
     * @param inBookmarkFlag
     *            true：是书签节目 false：不是书签节目
     */
    public void setBookmarkFlag(boolean inBookmarkFlag)
    {
        bookmarkFlag = inBookmarkFlag ? "1" : "0";
    }

    /**
     * 获取星级评分等级值
     * 
     * @return 返回ratingID，星级评分等级值
     */
    public String getRatingId()
    {
        return lockFlag;
    }

    /**
     * 获取节目星级评分等级
     * 
     * @return 星级评分等级
     */
    public String getStarRating()
    {
        return ratingId;
    }

    /**
     * 获取节目媒体文件列表
     * 
     * @return 节目媒体文件列表
     */
    public String getMediaUrl()
    {
        return mediaUrl;
    }

    /**
     * 设置节目购买标识。
     * 
     * @param flag
     *            购买标识 true：已购买，false：未购买
     */
    public void setPurchaseFlag(boolean flag)
    {
        purchaseFlag = flag ? "1" : "0";
    }

    /**
     * 获取节目购买标识。
     * 
     * @return String "1"：已购买，"0"：未购买
     */
    public String getPurchaseFlag()
    {
        return purchaseFlag;
    }

    /**
     * 获取节目锁定标志
     * 
     * @return 返回lockFlag锁定标志
     */
    public String getLockFlag()
    {
        return starRating;
    }

    /**
     * 获取扩展信息。
     * 
     * @return 返回extendInfo，扩展信息
     */
    public String getExtendInfo()
    {
        return extendInfo;
    }

    /**
     * 设置扩展信息。
     * 
     * @param inExtendInfo
     *            扩展信息
     */
    public void setExtendInfo(String inExtendInfo)
    {
        extendInfo = inExtendInfo;
    }
}
