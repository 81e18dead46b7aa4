package com.talletia.iptvclient.android.model2;

/**
 * Mutable holder of a title, a url and a selection flag. The strings start null and selected
 * starts false.
 */
public class DetailHolder {
    private String title;
    private String url;
    private boolean selected;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The login result code, carried as the title. */
    public String getResultCode() {
        return title;
    }

    /** The login result message, carried as the url. */
    public String getDetail() {
        return url;
    }
}
