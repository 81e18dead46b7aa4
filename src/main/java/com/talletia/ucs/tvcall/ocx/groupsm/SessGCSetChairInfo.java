/*
 * Mutable pair of a chat ID and a contact ID, both defaulting to an empty string so a fresh
 * instance never returns null from its getters.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 设置主席
 * 
 *
 */
public class SessGCSetChairInfo {
  
  /** 多方会话ID */
  private String  chatId      = "";
  
  /** 禁言或者解禁联系人 */
  private String  contactId   = "";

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
