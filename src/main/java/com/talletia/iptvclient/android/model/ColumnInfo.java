package com.talletia.iptvclient.android.model;

import org.json.JSONObject;

import java.util.Objects;

/**
 * A column (a tab of the TV or VOD lists). Code and column code are one value, and so are name,
 * column name and title.
 */
public class ColumnInfo {
    private String id;
    private String code;
    private String name;

    public static ColumnInfo fromJson(JSONObject json) {
        ColumnInfo column = new ColumnInfo();
        column.id = json.optString("id");
        column.code = json.optString("columncode", json.optString("code"));
        column.name = json.optString("columnname", json.optString("name"));
        return column;
    }

    /** The column's id; a column known only by its code (sub-columns of getcolumn.jsp) has its code as id. */
    public String getId() {
        return id == null || id.isEmpty() ? code : id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColumnCode() {
        return code;
    }

    public void setColumnCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColumnName() {
        return name;
    }

    public void setColumnName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    /**
     * Two columns are the same column when their codes and names are equal: the channel list's
     * fixed tabs (favourites, package, watch history, chat) all have the code "".
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) o;
        return Objects.equals(code, other.code) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }
}
