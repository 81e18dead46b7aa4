/*
 * Mutable pair of chat ID and contact ID; chatId starts null but contactId starts as "", so
 * callers testing a fresh instance must handle the two defaults differently.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 *
 * Quit通知
 * 
 */
public class SessGCNfyQuitChatInfo {
  /** 多方会话ID */
  private String  chatId;
  
  /** contactId */
  private String  contactId = "";

  public String getChatId() {
    return chatId;
  }

  public String getContactId() {
    return contactId;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setContactId(String contactId) {
    this.contactId = contactId;
  }
}
