/*
 * Mutable holder for an event's caller and content strings, both starting as empty strings rather
 * than null.
 */
package com.talletia.sdk.telephone.info;

public class IVVREventInfo
{
  private String caller = "";
  private String content = "";

  public String getCaller() {
    return this.caller;
  }

  public String getContent() {
    return this.content;
  }

  public void setCaller(String caller) {
    this.caller = caller;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
