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

    /** As a reminder's pair: the channel code is the key. */
    public String getChannelCode() {
        return key;
    }

    public void setChannelCode(String channelCode) {
        this.key = channelCode;
    }

    /** As a reminder's pair: the content code is the value. */
    public String getContentCode() {
        return value;
    }

    public void setContentCode(String contentCode) {
        this.value = contentCode;
    }
}
