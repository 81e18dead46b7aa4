/*
 * Mutable holder for a chat ID, a contacts string and an int length, all set independently. The
 * class never computes length from contacts or checks one against the other, so any relation
 * between them is up to the caller.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 邀请成员加入多方会话
 * 
 */
public class SessGCAddMberInfo {
  /** 多方会话ID */
  private String  chatId;
  /** 多方会话成员*/
  private String  contacts;
  
  /**
   * Stays 0 until set; setLength accepts any int, including zero or negative values.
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
