/*
 * Carries a single chat id, which stays "" until setChatId stores one.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GCApplyForJoinGroupAck
{
    private String chatId = "";

    public String getChatId()
    {
        return chatId;
    }

    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }
}
