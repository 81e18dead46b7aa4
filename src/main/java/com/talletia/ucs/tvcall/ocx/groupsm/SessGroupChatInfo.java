/*
 * Mutable holder of five String fields for a chat: chat, contact, message and session IDs plus a
 * subject. Every field defaults to an empty string, so getters on a fresh instance return ""
 * rather than null. Setters store values unchanged, so passing null makes the matching getter
 * return null.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * SessGroupChat
 * 
 */
public class SessGroupChatInfo {
  /** 多方会话ID */
  private String  chatId    = "";

  /** 与会者联系方式 */
  private String  contactId = "";

  /** 消息ID，消息唯一标识 */
  private String  messageId = "";

  /** 主题 */
  private String  subject   = "";

  /** OCXSDK生成的消息参数 */
  private String  sessionId = "";

  public String getChatId() {
    return chatId;
  }

  public String getContactId() {
    return contactId;
  }

  public String getMessageId() {
    return messageId;
  }

  /**
   * sessionId is only stored and returned here; nothing in this class creates or derives it.
   */
  public String getSessionId() {
    return sessionId;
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

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }
}
