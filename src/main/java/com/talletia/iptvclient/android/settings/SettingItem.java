/*
 * Plain model for one settings or FAQ row. The id, title, url and summary are fixed at
 * construction. The expanded flag is the only mutable state, and ExpandToggleListener flips it to
 * show or hide the row's answer.
 */
package com.talletia.iptvclient.android.settings;

public class SettingItem {

    private String title;
    private String summary;
    /**
     * Toggled in place on click, so the state survives the row being rebound by notifyItemChanged.
     */
    private boolean expanded;
    private String url;

    private int id;

    public SettingItem(int id, String title, String url,  String summary, boolean expanded) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.summary = summary;
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }
}
