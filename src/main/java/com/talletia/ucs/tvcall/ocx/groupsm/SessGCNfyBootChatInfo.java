/*
 * Mutable pair of chat ID and contact ID with different defaults: chatId starts null while
 * contactId starts as an empty string, so a fresh instance returns null from getChatId but "" from
 * getContactId.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 *
 * 会话Boot通知
 * 
 */
public class SessGCNfyBootChatInfo {
  
  /** 多方会话ID */
  private String  chatId;
  
  /** 被踢掉与会者ID */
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
