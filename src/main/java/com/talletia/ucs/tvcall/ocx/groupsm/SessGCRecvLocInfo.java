/*
 * Mutable holder of a location message in a chat: chat, contact and message IDs, a delivery time,
 * a place name, and latitude, longitude and radius. All eight fields are Strings defaulting to
 * empty, so coordinates enter and leave as text. Nothing here parses them, checks their range or
 * converts their units, and an unset coordinate reads as "" rather than as zero.
 */
package com.talletia.ucs.tvcall.ocx.groupsm;

/**
 * 接收位置信息
 * 
 */
public class SessGCRecvLocInfo {
  /** 多方会话ID */
  private String  chatId        = "";

  /** 联系人信息 */
  private String  contactId     = "";

  /** 接收地理位置的时间 */
  private String  deliverTime   = "";

  /** 纬度 */
  private String  latidute      = "";

  /** 地理位置信息 */
  private String  locationName  = "";

  /** 经度 */
  private String  longitude     = "";

  /** 消息ID，消息唯一标识 */
  private String  messageId     = "";

  /** 半径 */
  private String  radius        = "";

  public String getChatId() {
    return chatId;
  }

  public String getContactId() {
    return contactId;
  }

  public String getDeliverTime() {
    return deliverTime;
  }

  /**
   * This getter and setLatidute together define the bean property latidute; renaming either one
   * changes that property name under JavaBeans conventions.
   */
  public String getLatidute() {
    return latidute;
  }

  public String getLocationName() {
    return locationName;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getMessageId() {
    return messageId;
  }

  /**
   * Returns the stored text, or "" if never set; callers needing a number must parse it and handle
   * the empty case.
   */
  public String getRadius() {
    return radius;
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

  public void setLatidute(String latidute) {
    this.latidute = latidute;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setRadius(String radius) {
    this.radius = radius;
  }
}
