/*
 * Mutable pair of a chat ID, null until set, and an int expire that defaults to 0 and takes any
 * value with no unit or range check.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 
 * 重加群
 * 
 *
 */
public class SessGCRejoinChatInfo {
  /** 多方会话ID */
  private String  chatId;
  
  private int     expire;

  public String getChatId() {
    return chatId;
  }

  public int getExpire() {
    return expire;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setExpire(int expire) {
    this.expire = expire;
  }

  
}
