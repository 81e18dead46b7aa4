/*
 * Holds one hint entry as text fields that start empty, with setters that turn null into an empty
 * string; only the content name is read back, through getKeyword.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

/**
 * A word the hint search offers while the user types, with its group counts.
 */
public class HintKeyword
{
    /**
     * The group counts below are kept as text, just as received, with no parsing into numbers.
     */
    private String contentName = "";

    private String itemList = "";

    private String wordType = "";

    private String topPick = "";

    private String totalGroups = "";

    private String byTitle = "";

    private String byActor = "";

    private String byDirector = "";

    public HintKeyword()
    {
    }

    public void setContentName(String value)
    {
        this.contentName = value == null ? "" : value;
    }

    public void setItemList(String value)
    {
        this.itemList = value == null ? "" : value;
    }

    public void setWordType(String value)
    {
        this.wordType = value == null ? "" : value;
    }

    public void setTopPick(String value)
    {
        this.topPick = value == null ? "" : value;
    }

    public void setTotalGroups(String value)
    {
        this.totalGroups = value == null ? "" : value;
    }

    public void setByTitle(String value)
    {
        this.byTitle = value == null ? "" : value;
    }

    public void setByActor(String value)
    {
        this.byActor = value == null ? "" : value;
    }

    public void setByDirector(String value)
    {
        this.byDirector = value == null ? "" : value;
    }

    /**
     * Returns the value set by setContentName, an empty string until then.
     */
    public String getKeyword()
    {
        return contentName;
    }

}
