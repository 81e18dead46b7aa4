/*
 * Holds the fields of one search request as text. The constructor sets the search type and the
 * language type as given, platformId starts as "0" and the rest start empty. Several setters write
 * the same field, so the last call wins: setSearchType and setQueryMode share searchType;
 * setContentType, setMediaTypes and setSearchFields share filterType; setProgramType and
 * setProgramTypes share subType; and setFilter and setFilterValue share genre. The setters turn
 * null into an empty string; the constructor does not.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

/**
 * What to ask the search server (the fields of its JSON request: Condition, SearchType,
 * LanguageType, PageRows, FilterType, SubType...). Every value is text; an empty one is sent as
 * it is or replaced by the loader's default.
 */
public class SearchQuery
{
    private String condition = "";

    private String searchType = "";

    private String languageType = "";

    /**
     * The only field with a non-empty default; every other field starts as an empty string.
     */
    private String platformId = "0";

    private String cpCode = "";

    private String pageRows = "";

    private String filterType = "";

    private String subType = "";

    private String language = "";

    private String genre = "";

    private String subGenre = "";

    private String keywords = "";

    private String tags = "";

    private String contentCode = "";

    private String unContentCode = "";

    private String showTime = "";

    private String startTime = "";

    private String endTime = "";

    private String sortType = "";

    private String mediaServices = "";

    private String operatorFlag = "";

    private String rspField = "";

    private String contentHeadLengthMin = "";

    private String contentHeadLengthMax = "";

    private String actor = "";

    private String director = "";

    private String prevueCode = "";

    private String countryName = "";

    private String releaseYear = "";

    private String releaseYearMin = "";

    private String releaseYearMax = "";

    private String columnCode = "";

    /**
     * Stores both values as given, so a null passed here comes back from the getters as null,
     * unlike the setters' empty string.
     */
    public SearchQuery(String searchType, String languageType)
    {
        this.searchType = searchType;
        this.languageType = languageType;
    }

    public String getCondition()
    {
        return condition;
    }

    public String getSearchType()
    {
        return searchType;
    }

    public String getLanguageType()
    {
        return languageType;
    }

    public String getPlatformId()
    {
        return platformId;
    }

    public String getCpCode()
    {
        return cpCode;
    }

    public String getPageRows()
    {
        return pageRows;
    }

    public String getFilterType()
    {
        return filterType;
    }

    public String getSubType()
    {
        return subType;
    }

    public String getLanguage()
    {
        return language;
    }

    public String getGenre()
    {
        return genre;
    }

    public String getSubGenre()
    {
        return subGenre;
    }

    public String getKeywords()
    {
        return keywords;
    }

    public String getTags()
    {
        return tags;
    }

    public String getContentCode()
    {
        return contentCode;
    }

    public String getUnContentCode()
    {
        return unContentCode;
    }

    public String getShowTime()
    {
        return showTime;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public String getSortType()
    {
        return sortType;
    }

    public String getMediaServices()
    {
        return mediaServices;
    }

    public String getOperatorFlag()
    {
        return operatorFlag;
    }

    public String getRspField()
    {
        return rspField;
    }

    public String getContentHeadLengthMin()
    {
        return contentHeadLengthMin;
    }

    public String getContentHeadLengthMax()
    {
        return contentHeadLengthMax;
    }

    public String getActor()
    {
        return actor;
    }

    public String getDirector()
    {
        return director;
    }

    public String getPrevueCode()
    {
        return prevueCode;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public String getReleaseYear()
    {
        return releaseYear;
    }

    public String getReleaseYearMin()
    {
        return releaseYearMin;
    }

    public String getReleaseYearMax()
    {
        return releaseYearMax;
    }

    /**
     * Writes condition, the value getCondition returns; a null keyword clears it to an empty
     * string.
     */
    public void setKeyword(String value)
    {
        this.condition = value == null ? "" : value;
    }

    public void setSearchType(String value)
    {
        this.searchType = value == null ? "" : value;
    }

    /**
     * Same field as setSearchType: setSearchType("4") then setQueryMode("1") leaves getSearchType
     * returning "1".
     */
    public void setQueryMode(String value)
    {
        this.searchType = value == null ? "" : value;
    }

    /**
     * Writes language, read by getLanguage, and leaves the languageType from the constructor
     * unchanged.
     */
    public void setSearchLanguage(String value)
    {
        this.language = value == null ? "" : value;
    }

    /**
     * pageRows is read back by getPageRows, getPageRowsRaw, getRowsParam and getPageSize, which
     * all return the same text.
     */
    public void setPageSize(String value)
    {
        this.pageRows = value == null ? "" : value;
    }

    public void setContentType(String value)
    {
        this.filterType = value == null ? "" : value;
    }

    /**
     * All three of these setters write filterType: setContentType("2") then setSearchFields("1")
     * gives getFilterType "1".
     */
    public void setMediaTypes(String value)
    {
        this.filterType = value == null ? "" : value;
    }

    public void setSearchFields(String value)
    {
        this.filterType = value == null ? "" : value;
    }

    public void setProgramType(String value)
    {
        this.subType = value == null ? "" : value;
    }

    /**
     * Shares subType with setProgramType; whichever runs last decides getSubType.
     */
    public void setProgramTypes(String value)
    {
        this.subType = value == null ? "" : value;
    }

    public void setFilter(String value)
    {
        this.genre = value == null ? "" : value;
    }

    /**
     * This and setFilter both write genre, read by getGenre; neither writes subGenre.
     */
    public void setFilterValue(String value)
    {
        this.genre = value == null ? "" : value;
    }

    public void setSortType(String value)
    {
        this.sortType = value == null ? "" : value;
    }

    public void setColumnCode(String value)
    {
        this.columnCode = value == null ? "" : value;
    }

    /** The page size as set ("" when none). */
    public String getPageRowsRaw()
    {
        return pageRows;
    }

    /**
     * Returns pageRows, so it is empty until setPageSize runs.
     */
    public String getRowsParam()
    {
        return pageRows;
    }

    public String getPageSize()
    {
        return pageRows;
    }
}
