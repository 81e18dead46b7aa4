/*
 * Reads a home-page column from JSON. optString gives "" for a missing key, so neither field is
 * null after fromJson, and the column code is kept as the id.
 */
package com.talletia.iptvclient.android.model;

import org.json.JSONObject;

/**
 * A column of the home page (homecolumnlist.jsp: columncode, columnname).
 */
public class ColumnItem {
    private String columnId;
    private String columnName;

    public static ColumnItem fromJson(JSONObject json) {
        ColumnItem item = new ColumnItem();
        item.columnId = json.optString("columncode");
        item.columnName = json.optString("columnname");
        return item;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }
}
