/*
 * Mutable holder for one chat's id, subject and member list.
 */
package com.talletia.sdk.groupchat.info;

import java.util.ArrayList;
import java.util.List;

public class GroupChatInfos
{
    private String chatId;
    private List<GroupChatMember> groupChatMemberList;
    private String subject;
    
    /**
     * Only the member list gets a default, an empty ArrayList; chatId and subject stay null until
     * set.
     */
    public GroupChatInfos() {
        this.groupChatMemberList = new ArrayList<GroupChatMember>();
    }
    
    public String getChatId() {
        return this.chatId;
    }
    
    public List<GroupChatMember> getGroupChatMemberList() {
        return this.groupChatMemberList;
    }
    
    public String getSubject() {
        return this.subject;
    }
    
    public void setChatId(final String chatId) {
        this.chatId = chatId;
    }
    
    public void setGroupChatMemberList(final List<GroupChatMember> groupChatMemberList) {
        // A null list is ignored and the current one kept, so getGroupChatMemberList never returns
        // null.
        if (groupChatMemberList != null) {
            this.groupChatMemberList = groupChatMemberList;
        }
    }
    
    public void setSubject(final String subject) {
        this.subject = subject;
    }
}
