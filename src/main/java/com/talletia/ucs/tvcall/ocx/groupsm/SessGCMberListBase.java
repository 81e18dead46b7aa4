/*
 * Plain mutable pair of a chat ID and a subject, both null until set; it declares no abstract
 * members, so it can be created directly.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 会话成员列表Base类
 * 
 */
public class SessGCMberListBase {
  /** 多方会话ID */
  private String chatId;

  /** 群组名称 */
  private String subject;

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
