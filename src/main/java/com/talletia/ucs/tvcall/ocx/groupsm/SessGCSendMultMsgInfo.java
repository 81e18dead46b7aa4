/*
 * Mutable holder of the parameters for sending one message in a chat: IDs, file paths, a CPIMcc
 * string, and int values for type, resend, position and play time. String fields default to empty
 * strings and ints to 0, so an unconfigured instance reports empty paths, needResend of 0 and
 * messageType 0. No setter validates its argument, and nothing checks that file or smallPic name a
 * real file.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 发送消息
 * 
 */
public class SessGCSendMultMsgInfo {
  
  /** 多方会话ID */
  private String  chatId          = "";
  
  /** 消息ID，消息唯一标识 */
  private String  messageId       = "";
  
  /** 发送的文件路径 */
  private String  file            = "";
  
  /** 消息是否加密发送 */
  private String  CPIMcc          = "";
  
  /** 小文件路径，多为发送图片消息时所需要发送的小文件 */
  private String  smallPic        = "";
  
  /** 该文件的转存续传标识 */
  private String  filetranId      = "";
  
  /** 消息类型 */
  private int     messageType     = 0;
  
  /** 是否重传标识 */
  private int     needResend      = 0;
  
  /** 消息前三实现加密的字节码 */
  private int     position        = 0;
  
  /** 播放时长 */
  private int     timeLen         = 0;

  /**
   * Under JavaBeans rules getCPIMcc and setCPIMcc expose a property named CPIMcc, not cPIMcc,
   * because the first two letters are upper case.
   */
  public String getCPIMcc() {
    return CPIMcc;
  }

  public String getChatId() {
    return chatId;
  }

  public String getFile() {
    return file;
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
   * Returns the int as stored; the setter does not normalize, so any nonzero value comes back
   * unchanged.
   */
  public int getNeedResend() {
    return needResend;
  }

  public int getPosition() {
    return position;
  }

  /**小文件路径，多为图片信息所需要发送的小文件**/
  public String getSmallPic() {
    return smallPic;
  }

  public int getTimeLen() {
    return timeLen;
  }

  public void setCPIMcc(String cpimcc) {
    // Assigned without this. because the parameter cpimcc differs in case from the field CPIMcc,
    // so there is no shadowing.
    CPIMcc = cpimcc;
  }

  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  public void setFile(String file) {
    this.file = file;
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

  public void setNeedResend(int needResend) {
    this.needResend = needResend;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Stores only the path string; no file access happens here.
   */
  public void setSmallPic(String smallPic) {
    this.smallPic = smallPic;
  }

  public void setTimeLen(int timeLen) {
    this.timeLen = timeLen;
  }
}
