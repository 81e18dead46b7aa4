/*
 * Mutable pair of a chat ID and a contact ID, both null until set; the getters return exactly what
 * the setters last stored, with no checks.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 接受会话邀请
 * 
 *
 */
public class SessGCAccpetInviteInfo {
  
  private String  chatId;
  
  private String  contactId;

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
