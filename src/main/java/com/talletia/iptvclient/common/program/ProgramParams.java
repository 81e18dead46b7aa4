package com.talletia.iptvclient.common.program;

/**
 * 该类封装了一系列节目相关的参数，用于设置浏览节目相关操作的查询条件；
 *
 */
public class ProgramParams
{
    /**
     * All fields default to empty strings except extendFields, which defaults to "1". Getters
     * therefore return null only after a setter was given null.
     */
    private String columnCode = "";// 如果为指栏目下点播数据,则添加此参数
    private String pageNo = ""; // 请求第几页数据
    private String numPerPage = ""; // 每页请求广播数
    private String seriesProgramCode = ""; // 连续剧节目code
    private String programType = ""; // 节目类型
    private String ratingFilter = ""; // 指定需要强制转换星级评分的家长控制等级值。
    private String starRating = ""; // 星级评分等级
    private String mediaServices = ""; // 节目支持的媒体类型
    private String purchaseFlag = ""; // 购买标识
    private String lockFlag = ""; // 家长控制锁定
    private String bookmarkFlag = ""; // 获取节目是否是书签节目
    private String extendFields = "1"; // 附加字段
    private String definition = ""; // 清晰度
    private String favoriteFlag = ""; // 获取该节目是否为收藏节目
    private String mediaUrl = ""; // 媒体文件列表
    private String ratingId = ""; // 家长控制等级

    /**
     * 获取栏目ID。
     * 
     * @return 返回ColumnCode，栏目ID
     */
    public String getColumnCode()
    {
        return columnCode;
    }

    /**
     * 设置栏目ID。
     * 
     * @param inColumnCode
     *            栏目ID
     */
    public void setColumnCode(String inColumnCode)
    {
        // The value is stored as given. An empty string means no column restriction is set.
        columnCode = inColumnCode;
    }

    /**
     * 获取PageNo。
     * 
     * @return 返回PageNo
     */
    public String getPageNo()
    {
        return pageNo;
    }

    /**
     * 设置PageNo。
     * 
     * @param inPageNo
     *            页码
     */
    public void setPageNo(String inPageNo)
    {
        // Kept as text with no check that it holds a positive number; an empty string means no
        // page number was set.
        pageNo = inPageNo;
    }

    /**
     * 获取每页请求的广播数。
     * 
     * @return 返回每页请求的广播数
     */
    public String getNumPerPage()
    {
        return numPerPage;
    }

    /**
     * 设置每页请求的广播数。
     * 
     * @param inNumPerPage
     *            广播数
     */
    public void setNumPerPage(String inNumPerPage)
    {
        // Kept as text with no numeric check, so a value such as "0" or "abc" is stored unchanged.
        numPerPage = inNumPerPage;
    }

    /**
     * 获取连续剧的节目code。
     * 
     * @return 返回精选信息的节目code
     */
    public String getSeriesProgramCode()
    {
        return seriesProgramCode;
    }

    /**
     * 设置连续剧的节目code。
     * 
     * @param inSeriesProgramCode
     *            连续剧的节目code
     */
    public void setSeriesProgramCode(String inSeriesProgramCode)
    {
        this.seriesProgramCode = inSeriesProgramCode;
    }

    /**
     * 获取节目类型。
     * 
     * @return 返回精选信息的节目类型
     */
    public String getProgramType()
    {
        return programType;
    }

    /**
     * 设置节目类型。
     * 
     * @param inProgramType
     *            节目类型
     */
    public void setProgramType(String inProgramType)
    {
        this.programType = inProgramType;
    }

    /**
     * 获取星级评分等级值。
     * 
     * @return 返回精选信息的星级评分等级值
     */
    public String getRatingFilter()
    {
        return ratingFilter;
    }

    /**
     * 设置星级评分等级值。
     * 
     * @param inRatingFilter
     *            星级评分等级值
     */
    public void setRatingFilter(String inRatingFilter)
    {
        this.ratingFilter = inRatingFilter;
    }

    /**
     * 获取星级评分等级。
     * 
     * @return 返回精选信息的星级评分等级
     */
    public String getStarRating()
    {
        return starRating;
    }

    /**
     * 设置节目支持的媒体类型。
     * 
     * @param inMediaServices
     *            节目支持的媒体类型
     */
    public void setMediaServices(String inMediaServices)
    {
        this.mediaServices = inMediaServices;
    }

    /**
     * 获取节目支持的媒体类型。
     * 
     * @return 返回精选信息的节目支持的媒体类型
     */
    public String getMediaServices()
    {
        return mediaServices;
    }

    /**
     * 设置购买标识。
     * 
     * @param inPurchaseFlag
     *            购买标识
     */
    public void setPurchaseFlag(String inPurchaseFlag)
    {
        this.purchaseFlag = inPurchaseFlag;
    }

    /**
     * 获取购买标识。
     * 
     * @return 返回精选信息的购买标识
     */
    public String getPurchaseFlag()
    {
        return purchaseFlag;
    }

    /**
     * 设置锁定标志。
     * 
     * @param inLockFlag
     *            是否锁定
     */
    public void setLockFlag(String inLockFlag)
    {
        this.lockFlag = inLockFlag;
    }

    /**
     * 获取锁定标志。
     * 
     * @return 返回精选信息的锁定标志
     */
    public String getLockFlag()
    {
        return lockFlag;
    }

    /**
     * 设置扩展字段。
     * 
     * @param inExtendFields
     *            扩展字段
     */
    public void setExtendFields(String inExtendFields)
    {
        // Replaces the default "1". Passing an empty string clears it rather than restoring the
        // default.
        this.extendFields = inExtendFields;
    }

    /**
     * 获取书签标志。
     * 
     * @return 返回精选信息的书签标签
     */
    public String getBookmarkFlag()
    {
        return bookmarkFlag;
    }

    /**
     * 设置收藏标识。
     * 
     * @param inFavoriteFlag
     *            判断节目是否是被收藏
     */
    public void setFavoriteFlag(String inFavoriteFlag)
    {
        this.favoriteFlag = inFavoriteFlag;
    }

    /**
     * 获取扩展字段标志。
     * 
     * @return 返回精选信息的扩展字段标志
     */
    public String getExtendFields()
    {
        return extendFields;
    }

    /**
     * 获取清晰度标识。
     * 
     * @return 返回精选信息的清晰度标识
     */
    public String getDefinition()
    {
        return definition;
    }

    /**
     * 设置家长控制等级。
     * 
     * @param inRatingId
     *            设置家长控制等级
     */
    public void setRatingId(String inRatingId)
    {
        this.ratingId = inRatingId;
    }

    /**
     * 获取收藏标识。
     * 
     * @return 返回精选信息的收藏标识
     */
    public String getFavoriteFlag()
    {
        return favoriteFlag;
    }

    /**
     * 获取媒体文件列表。
     * 
     * @return 返回精选信息的媒体文件列表
     */
    public String getMediaUrl()
    {
        return mediaUrl;
    }

    /**
     * 设置媒体文件列表。
     * 
     * @param inMediaUrl
     *            设置媒体文件列表。
     */
    public void setMediaUrl(String inMediaUrl)
    {
        this.mediaUrl = inMediaUrl;
    }

    /**
     * 获取家长控制等级。
     * 
     * @return 返回精选信息的家长控制等级。
     */
    public String getRatingId()
    {
        return ratingId;
    }

    /*
     * The recommendation request (RecommendVodLoader.buildRequestParams) sends the fields above
     * under other keys: seriesProgramCode as "langtype", programType as "mediaservices",
     * mediaServices as "contentcode", purchaseFlag as "programcode", bookmarkFlag as "genre",
     * extendFields as "sid", favoriteFlag as "algorithm", ratingId as "actor" and mediaUrl as
     * "director". The setters below fill the field that goes out under their key.
     */
    private String seriesCode = ""; // 连续剧编码
    private String sizeType = ""; // 海报尺寸类型

    public void setLangType(String langType)
    {
        setSeriesProgramCode(langType);
    }

    public void setMediaServiceType(String mediaServiceType)
    {
        setProgramType(mediaServiceType);
    }

    public void setContentCode(String contentCode)
    {
        setMediaServices(contentCode);
    }

    public void setProgramCode(String programCode)
    {
        setPurchaseFlag(programCode);
    }

    public void setCategory(String category)
    {
        this.bookmarkFlag = category;
    }

    public void setQueryMode(String queryMode)
    {
        setExtendFields(queryMode);
    }

    public void setRecommendType(String recommendType)
    {
        setFavoriteFlag(recommendType);
    }

    public void setActors(String actors)
    {
        setRatingId(actors);
    }

    public void setDirector(String director)
    {
        setMediaUrl(director);
    }

    public void setSeriesCode(String seriesCode)
    {
        this.seriesCode = seriesCode;
    }

    public void setSizeType(String sizeType)
    {
        this.sizeType = sizeType;
    }
}
