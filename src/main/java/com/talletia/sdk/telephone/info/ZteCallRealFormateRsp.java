/*
 * Mutable holder for a local width and height pair, both starting at zero; the setters store
 * values without any range check.
 */
package com.talletia.sdk.telephone.info;

public class ZteCallRealFormateRsp
{
  private int localWidth = 0;
  private int localHeight = 0;

  public int getLocalHeight() {
    return this.localHeight;
  }

  public int getLocalWidth() {
    return this.localWidth;
  }

  public void setLocalHeight(int height) {
    this.localHeight = height;
  }

  public void setLocalWidth(int width) {
    this.localWidth = width;
  }
}
