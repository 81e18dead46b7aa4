package com.talletia.iptvclient.android;

import com.talletia.iptvclient.android.model.ColumnInfo;

import java.util.List;

/**
 * The app's shared state, held by BaseApp for the lifetime of the process: the live columns and
 * the user's favourite columns that the tablet's live tab loaded last.
 */
public class IptvClient {

    private List<ColumnInfo> columnList;

    private List<ColumnInfo> favoriteColumns;

    public void setColumnList(List<ColumnInfo> columnList) {
        this.columnList = columnList;
    }

    public void setFavoriteColumns(List<ColumnInfo> favoriteColumns) {
        this.favoriteColumns = favoriteColumns;
    }
}
