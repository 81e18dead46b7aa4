/*
 * Holds three strings for a group chat, chatId, subject and sessionId, in a mutable bean with
 * plain getters and setters. Each field starts as an empty string, so a new instance returns no
 * null until a setter is given null.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GroupChatInfo {
    /**
     * Empty-string defaults let callers compare or concatenate an unset object without null
     * checks. No setter validates its input.
     */
    private String chatId = "";
    private String subject = "";
    private String sessionId = "";

    /**
     * 获取chatId
     * 
     * @return
     */
    public String getChatId() {
        return chatId;
    }

    /**
     * 获取sessionId
     * 
     * @return
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * 获取subject
     * 
     * @return
     */
    public String getSubject() {
        return subject;
    }

    /**
     * 设置chatId
     * 
     * @param chatId
     *            要设置的chatId
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 设置sessionId
     * 
     * @param sessionId
     *            要设置的sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 设置subject
     * 
     * @param subject
     *            要设置的subject
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }
}
