/*
 * Mutable progress snapshot for a message transfer: chat, message and transfer IDs plus two int
 * counters. String fields start empty and ints start at 0. Neither setFinishSize nor setTranRate
 * enforces a range, so negative values or values above any expected maximum are kept unchanged.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 接收消息进度
 * 
 */
public class SessGCRecvMultMsgRate {
  /** 多方会话ID */
  private String  chatId      = "";

  /** 续传转存标识 */
  private String  filetranId  = "";

  /** 已经完成的百分比 */
  private int finishSize      = 0;

  /** 消息ID，消息唯一标识 */
  private String  messageId   = "";

  /** 文件转传速率 */
  private int     tranRate    = 0;
  
  public String getChatId() {
    return chatId;
  }

  public String getFiletranId() {
    return filetranId;
  }

  /**
   * Returns the raw int last set; a fresh instance returns 0, which cannot be told apart from a
   * real zero report.
   */
  public int getFinishSize() {
    return finishSize;
  }

  public String getMessageId() {
    return messageId;
  }

  public int getTranRate() {
    return tranRate;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setFiletranId(String filetranId) {
    this.filetranId = filetranId;
  }

  public void setFinishSize(int finishSize) {
    this.finishSize = finishSize;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setTranRate(int tranRate) {
    this.tranRate = tranRate;
  }
}
