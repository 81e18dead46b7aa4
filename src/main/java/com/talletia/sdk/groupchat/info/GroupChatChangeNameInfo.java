/*
 * Mutable holder for a chat id, a contact id and two nickname strings, all four starting as empty
 * strings.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatChangeNameInfo
{
    private String chatId;
    /**
     * Its accessors are getContactid and setContactid, with a lower-case i, while GroupChatMember
     * and GroupChatMessage use getContactId.
     */
    private String contactid;
    private String nickname;
    private String nicknameEn;
    
    public GroupChatChangeNameInfo() {
        this.chatId = "";
        this.contactid = "";
        this.nickname = "";
        this.nicknameEn = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getContactid() {
        return this.contactid;
    }
    
    public String getNickname() {
        return this.nickname;
    }
    
    public String getNicknameEn() {
        return this.nicknameEn;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setContactid(final String contactid) {
        this.contactid = contactid;
    }
    
    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }
    
    /**
     * Setters store any value, including null, without checks.
     */
    public void setNicknameEn(final String nicknameEn) {
        this.nicknameEn = nicknameEn;
    }
}
