/*
 * Stores a name and an enabled flag, both set only in the constructor.
 */
package com.talletia.iptvclient.android.model2;

public class ItemHolder {
  private String name;
  private boolean enabled;
  
  public ItemHolder(String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }
}
