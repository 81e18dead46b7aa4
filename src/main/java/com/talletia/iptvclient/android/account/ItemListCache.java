/*
 * Process-wide singleton holding one list of ColumnInfo items, created on first use through a
 * holder class. getItems returns the live list. setItems replaces it outright, so references taken
 * earlier keep the old list.
 */
package com.talletia.iptvclient.android.account;

import java.util.ArrayList;

import com.talletia.iptvclient.android.model.ColumnInfo;

public class ItemListCache {

    private ArrayList<ColumnInfo> items = new ArrayList<ColumnInfo>();

    private ItemListCache() {

    }

    private static class SingletonHolder {
        private static final ItemListCache INSTANCE = new ItemListCache();
    }

    public static final ItemListCache getInstance() {
        return ItemListCache.SingletonHolder.INSTANCE;
    }

    public ArrayList<ColumnInfo> getItems() {
        return items;
    }

    public void setItems(ArrayList<ColumnInfo> items) {
        this.items = items;
    }
}
