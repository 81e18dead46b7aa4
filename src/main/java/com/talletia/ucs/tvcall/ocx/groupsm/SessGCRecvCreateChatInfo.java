/*
 * Mutable holder of three Strings: a chat ID, a contact ID and a subject. All three start null and
 * are set independently, so a partly filled instance returns null from any getter whose setter was
 * never called.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 多方会话创建通知
 * 
 *
 */
public class SessGCRecvCreateChatInfo {
  /** 多方会话ID */
  private String  chatId;
  
  /** 发起者或者转发着的id */
  private String  contactId;
  
  /** 群组名 */
  private String  subject;

  public String getChatId() {
    return chatId;
  }

  public String getContactId() {
    return contactId;
  }

  public String getSubject() {
    return subject;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setContactId(String contactId) {
    this.contactId = contactId;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }
}
