/*
 * Mutable pair of a chat ID and a subject, both null until set; values pass through the setters
 * and getters unchanged.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 会话被通知修改主题
 * 
 */
public class SessGCNfySubjectInfo {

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
