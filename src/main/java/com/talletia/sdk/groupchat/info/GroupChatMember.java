/*
 * Mutable holder for one member of a chat: chat id, contact id, two contact names and two int
 * codes, roletype and state.
 */
package com.talletia.sdk.groupchat.info;

public class GroupChatMember
{
    private String chatId;
    private String contactId;
    private String contactName;
    private String contactNameEn;
    private int roletype;
    private int state;
    
    /**
     * Every field gets an explicit default: the four Strings start empty and both ints start at 0,
     * so no getter on a fresh object returns null.
     */
    public GroupChatMember() {
        this.chatId = "";
        this.contactId = "";
        this.contactName = "";
        this.contactNameEn = "";
        this.roletype = 0;
        this.state = 0;
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getContactId() {
        return this.contactId;
    }
    
    public String getContactName() {
        return this.contactName;
    }
    
    public String getContactNameEn() {
        return this.contactNameEn;
    }
    
    public int getRoletype() {
        return this.roletype;
    }
    
    public int getState() {
        return this.state;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setContactId(final String contactId) {
        this.contactId = contactId;
    }
    
    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }
    
    public void setContactNameEn(final String contactNameEn) {
        this.contactNameEn = contactNameEn;
    }
    
    /**
     * Any int is stored as given; this class defines no allowed values for roletype or state.
     */
    public void setRoletype(final int roletype) {
        this.roletype = roletype;
    }
    
    public void setState(final int state) {
        this.state = state;
    }
}
