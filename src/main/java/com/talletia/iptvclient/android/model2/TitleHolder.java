/*
 * Holds one title string, set at construction and returned by getTitle.
 */
package com.talletia.iptvclient.android.model2;

public class TitleHolder {
    private String title; //标题

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
