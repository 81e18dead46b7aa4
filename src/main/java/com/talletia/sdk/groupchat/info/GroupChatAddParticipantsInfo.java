/*
 * Mutable holder for adding participants to a chat: a chat id, two display names and a Set of
 * participant strings.
 */
package com.talletia.sdk.groupchat.info;

import java.util.HashSet;
import java.util.Set;

public class GroupChatAddParticipantsInfo
{
    private String chatId;
    private String displayname;
    private String displaynameEn;
    /**
     * A HashSet drops duplicate entries and keeps no order, so a participant added twice appears
     * once.
     */
    private Set<String> participants;
    
    public GroupChatAddParticipantsInfo() {
        this.chatId = "";
        this.participants = new HashSet<String>();
        this.displayname = "";
        this.displaynameEn = "";
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public String getDisplayname() {
        return this.displayname;
    }
    
    public String getDisplaynameEn() {
        return this.displaynameEn;
    }
    
    /**
     * Returns the live set rather than a copy, so callers can add participants in place;
     * setParticipants keeps the caller's set as given, including null.
     */
    public Set<String> getParticipants() {
        return this.participants;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setDisplayname(final String displayname) {
        this.displayname = displayname;
    }
    
    public void setDisplaynameEn(final String displaynameEn) {
        this.displaynameEn = displaynameEn;
    }
    
    public void setParticipants(final Set<String> participants) {
        this.participants = participants;
    }
}
