/*
 * Mutable holder for the fields that describe one chat message carrying a file: chat, sender,
 * message and transfer IDs, a delivery time, a file name and four int figures. Every String field
 * starts as an empty string and every int as 0, so getters on a fresh instance return "" or 0,
 * never null unless a setter stored null. Setters store their arguments as given, with no
 * validation, parsing or conversion; deliverTime, for example, stays text and is never read as a
 * date here.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 获取大文件
 * 
 */
public class SessGCGetLargerMultInfo {
  /** 多方会话ID */
  private String  chatId        = "";

  /** 文件发送者ID */
  private String  contactId     = "";

  /** 接收消息时间 */
  private String  deliverTime   = "";

  /** 文件类型，语音的长度 */
  private int     fileLen       = 0;

  /** 文件名称 */
  private String  fileName      = "";

  /** 该文件的转存续传标识 */
  private String  filetranId    = "";

  /** 消息ID，消息唯一标识 */
  private String  messageId     = "";

  /** 消息类型 */
  private int     messageType   = 0;

  /** 消息前三实现加密的字节码 */
  private int     position      = 0;

  /** 文件的播放时长 */
  private int     timeLen       = 0;

  public String getChatId() {
    return chatId;
  }

  public String getContactId() {
    return contactId;
  }

  public String getDeliverTime() {
    return deliverTime;
  }

  public int getFileLen() {
    return fileLen;
  }

  public String getFileName() {
    return fileName;
  }

  public String getFiletranId() {
    return filetranId;
  }

  public String getMessageId() {
    return messageId;
  }

  public int getMessageType() {
    return messageType;
  }

  /**
   * Stored and returned as a plain int; nothing in this class reads or applies it, so its meaning
   * depends entirely on whoever sets it.
   */
  public int getPosition() {
    return position;
  }

  public int getTimeLen() {
    return timeLen;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setContactId(String contactId) {
    this.contactId = contactId;
  }

  public void setDeliverTime(String deliverTime) {
    this.deliverTime = deliverTime;
  }

  /**
   * No range check, so zero or negative lengths are kept exactly as given.
   */
  public void setFileLen(int fileLen) {
    this.fileLen = fileLen;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFiletranId(String filetranId) {
    this.filetranId = filetranId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Like the other int setters, this stores any value with no unit conversion or bounds.
   */
  public void setTimeLen(int timeLen) {
    this.timeLen = timeLen;
  }
}
