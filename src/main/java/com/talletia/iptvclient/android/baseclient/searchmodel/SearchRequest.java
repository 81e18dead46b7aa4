/*
 * Holds the hint search request as text. The constructor stores its five values as given, so a
 * null stays null; the other fields start empty, and each setter turns null into an empty string.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

/**
 * What the hint search asks for: the typed condition and how to search it.
 */
public class SearchRequest
{
    private String condition = "";

    private String conditionType = "";

    private String searchType = "";

    private String platformId = "";

    private String languageType = "";

    private String numPerPage = "";

    private String filterType = "";

    private String startIndex = "";

    private String sortType = "";

    private String operatorFlag = "";

    private String groupFlag = "";

    /**
     * Argument order matters: condition, conditionType, searchType, platformId and languageType
     * are all Strings, so swapping two still compiles without complaint.
     */
    public SearchRequest(String condition, String conditionType, String searchType, String platformId, String languageType)
    {
        this.condition = condition;
        this.conditionType = conditionType;
        this.searchType = searchType;
        this.platformId = platformId;
        this.languageType = languageType;
    }

    public String getCondition()
    {
        return condition;
    }

    public String getConditionType()
    {
        return conditionType;
    }

    public String getSearchType()
    {
        return searchType;
    }

    public String getPlatformId()
    {
        return platformId;
    }

    public String getLanguageType()
    {
        return languageType;
    }

    public String getNumPerPage()
    {
        return numPerPage;
    }

    public String getFilterType()
    {
        return filterType;
    }

    public String getSortType()
    {
        return sortType;
    }

    public String getOperatorFlag()
    {
        return operatorFlag;
    }

    public String getGroupFlag()
    {
        return groupFlag;
    }

    /**
     * Replaces the condition set by the constructor; getCondition then returns the newer value.
     */
    public void setKeyword(String value)
    {
        this.condition = value == null ? "" : value;
    }

    /**
     * Writes numPerPage, returned by getNumPerPage; it stays empty when this is never called.
     */
    public void setPageSize(String value)
    {
        this.numPerPage = value == null ? "" : value;
    }

    /**
     * Writes filterType, returned by getFilterType.
     */
    public void setSearchScope(String value)
    {
        this.filterType = value == null ? "" : value;
    }

    public void setStartIndex(String value)
    {
        this.startIndex = value == null ? "" : value;
    }

}
