/*
 * Mutable pair of a chat ID and a subject string, both null until set; setters store whatever they
 * are given, null included.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 修改多方会话主题
 * 
 */
public class SessGCModifySubjectInfo {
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
