/*
 * Holds one value string, set at construction and returned by getValue.
 */
package com.talletia.iptvclient.android.model2;

public class ValueHolder {

    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
