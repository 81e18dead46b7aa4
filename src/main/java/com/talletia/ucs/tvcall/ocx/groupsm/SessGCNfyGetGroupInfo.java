/*
 * Mutable pair of a chat ID and a subject, both null until set, with plain getters and setters
 * that do no validation.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 更新群
 * 
 *
 */
public class SessGCNfyGetGroupInfo {
  /** 多方会话ID */
  private String  chatId;
  
  /* 群组名称 */
  private String  subject;

  public String getChatId() {
    return chatId;
  }

  public String getSubject() {
    return subject;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }
  
}
