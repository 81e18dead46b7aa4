/*
 * Holds a key string from the constructor and a flag that starts false and is read by isFlag.
 */
package com.talletia.iptvclient.android.model2;

public class KeyHolder {
    private String key;
    private boolean flag = false;

    public KeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isFlag() {
        return flag;
    }
}
