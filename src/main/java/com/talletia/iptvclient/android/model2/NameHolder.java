/*
 * Holds one name string, set at construction and read by getName.
 */
package com.talletia.iptvclient.android.model2;

public class NameHolder {

    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
