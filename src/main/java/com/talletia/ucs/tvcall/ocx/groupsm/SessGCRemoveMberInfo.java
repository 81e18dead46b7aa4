/*
 * Mutable holder for a chat ID, a contacts string and an int length. Length is stored on its own
 * and never derived from or checked against contacts, so callers must keep the two in step.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 删除会话成员
 *
 */
public class SessGCRemoveMberInfo {
  /** 多方会话ID */
  private String  chatId;
  
  /** 多方会话会话删除成员联系人*/
  private String  contacts;
  
  /**
   * Defaults to 0; any int, negative included, is accepted by setLength.
   */
  private int     length;

  public String getChatId() {
    return chatId;
  }

  public String getContacts() {
    return contacts;
  }

  public int getLength() {
    return length;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setContacts(String contacts) {
    this.contacts = contacts;
  }

  public void setLength(int length) {
    this.length = length;
  }
}
