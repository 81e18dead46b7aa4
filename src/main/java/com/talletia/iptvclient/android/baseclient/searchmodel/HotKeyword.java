/*
 * Holds one keyword as text that is never null: it starts empty and setKeyword turns null into an
 * empty string.
 */
package com.talletia.iptvclient.android.baseclient.searchmodel;

/**
 * A much searched word.
 */
public class HotKeyword
{
    private String keyword = "";

    public HotKeyword()
    {
    }

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String value)
    {
        this.keyword = value == null ? "" : value;
    }

}
