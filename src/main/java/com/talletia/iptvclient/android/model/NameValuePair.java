package com.talletia.iptvclient.android.model;

/**
 * Mutable pair. Without equals or hashCode, two pairs compare by identity.
 */
public class NameValuePair {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** As a reminder's pair: the channel code is the value (the reminder lists put it there). */
    public String getChannelCode() {
        return value;
    }

    public void setChannelCode(String channelCode) {
        this.value = channelCode;
    }

    /** As a reminder's pair: the content code is the key. */
    public String getContentCode() {
        return key;
    }

    public void setContentCode(String contentCode) {
        this.key = contentCode;
    }
}
