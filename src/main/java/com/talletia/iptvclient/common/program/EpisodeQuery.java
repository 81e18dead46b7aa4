/*
 * Holds the parameters of one series episode query: column and series codes fixed at construction,
 * a page number, page size and media services that can be set, and check flags that are constants.
 * The defaults are page "1", page size 0 and empty media services.
 */
package com.talletia.iptvclient.common.program;

/**
 * Parameters of a series' episode query (getserieschild.jsp): the column and series code, the
 * page, the media services and which per-user flags to check ("1" checks).
 */
public class EpisodeQuery
{
    private final String columnCode;

    private final String seriesProgramCode;

    private String pageNo = "1";

    private int numPerPage = 0;

    private String mediaServices = "";

    public EpisodeQuery(String columnCode, String seriesProgramCode)
    {
        this.columnCode = columnCode;
        this.seriesProgramCode = seriesProgramCode;
    }

    public String getColumnCode()
    {
        return columnCode;
    }

    public String getSeriesProgramCode()
    {
        return seriesProgramCode;
    }

    public String getPageNo()
    {
        return pageNo;
    }

    /**
     * Sets the value that getPageNo returns, as a string such as "2".
     */
    public void setPageIndex(String pageNo)
    {
        this.pageNo = pageNo;
    }

    public int getNumPerPage()
    {
        return numPerPage;
    }

    public void setPageSize(int numPerPage)
    {
        this.numPerPage = numPerPage;
    }

    public String getMediaServices()
    {
        return mediaServices;
    }

    public void setMediaServiceType(String mediaServices)
    {
        this.mediaServices = mediaServices;
    }

    public String getCheck3SBookmark()
    {
        // These flags are constant, whatever the other settings: the 3S bookmark and favourite
        // checks, the rating filter, and the purchase and star-rating queries all return "0".
        return "0";
    }

    public String getCheck3SFavorite()
    {
        return "0";
    }

    public String getCheckBookmark()
    {
        // The bookmark, favourite and lock checks all return "1".
        return "1";
    }

    public String getCheckFavorite()
    {
        return "1";
    }

    public String getCheckLock()
    {
        return "1";
    }

    public String getFilterRatingId()
    {
        return "0";
    }

    public String getPurchase()
    {
        return "0";
    }

    public String getQueryStarRating()
    {
        return "0";
    }
}
