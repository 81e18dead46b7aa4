package com.talletia.iptvclient.android.baseclient.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * One entry of the user's bookmark (resume point) or favourite list as the EPG gives it: the
 * programme's code, name, type, column, content code and type, poster file list, rating (block
 * code) and, for a bookmark, its type and resume point. Two entries are equal when they name the
 * same content with the same bookmark type.
 */
public class BookMarkItem
{
    private String programCode = "";
    private String programName = "";
    private String programType = "";
    private String columnCode = "";
    private String contentCode = "";
    private String contentType = "";
    private String posters = "";
    private String blockCode = "";
    private String bookmarkType = "";
    private String breakpoint;

    public static BookMarkItem fromJson(JSONObject json)
    {
        BookMarkItem item = new BookMarkItem();
        item.programCode = json.optString("programcode", json.optString("contentcode"));
        item.programName = json.optString("programname", json.optString("title"));
        item.programType = json.optString("programtype");
        item.columnCode = json.optString("columncode", json.optString("category_code"));
        item.contentCode = json.optString("contentcode", item.programCode);
        item.contentType = json.optString("contenttype", item.programType);
        item.posters = json.optString("posterfilelist");
        item.blockCode = json.optString("ratingid");
        item.bookmarkType = json.optString("bookmarktype");
        item.breakpoint = json.has("breakpoint") ? json.optString("breakpoint") : null;
        return item;
    }

    public String getProgramCode() { return programCode; }
    public String getProgramName() { return programName; }
    public String getTitle() { return programName; }
    public String getProgramType() { return programType; }
    /** "1" for a movie; anything else opens the series page. */
    public String getCategoryType() { return programType; }
    public String getColumnCode() { return columnCode; }
    public String getContentCode() { return contentCode; }
    public String getContentType() { return contentType; }
    public String getPosters() { return posters; }
    public String getPosterFileList() { return posters; }
    public String getBlockCode() { return blockCode; }
    public String getBookmarkType() { return bookmarkType; }
    public String getBreakpoint() { return breakpoint; }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof BookMarkItem))
        {
            return false;
        }
        BookMarkItem item = (BookMarkItem) other;
        return TextUtils.equals(contentCode, item.contentCode) && TextUtils.equals(bookmarkType, item.bookmarkType);
    }

    @Override
    public int hashCode()
    {
        return (contentCode + "|" + bookmarkType).hashCode();
    }
}
