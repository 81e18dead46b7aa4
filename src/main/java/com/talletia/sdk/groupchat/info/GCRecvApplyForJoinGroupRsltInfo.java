/*
 * Mutable holder for a chat id, which defaults to an empty string, and an int optionType, which
 * starts at 0 and is stored without range checks.
 */
package com.talletia.sdk.groupchat.info;

public class GCRecvApplyForJoinGroupRsltInfo
{
    private String chatId;
    private int optionType;
    
    public GCRecvApplyForJoinGroupRsltInfo() {
        this.chatId = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public int getOptionType() {
        return this.optionType;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setOptionType(final int optionType) {
        this.optionType = optionType;
    }
}
