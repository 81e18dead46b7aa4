/*
 * Mutable holder for creating a group chat: a Set of contact strings, a subject and two display
 * names, all starting empty.
 */
package com.talletia.sdk.groupchat.info;

import java.util.HashSet;
import java.util.Set;

public class GroupChatCreateInfo
{
    private Set<String> contacts;
    private String displayname;
    private String displaynameEn;
    private String subject;
    
    public GroupChatCreateInfo() {
        // A HashSet ignores duplicate contacts and keeps no order; getContacts returns this same
        // set, so callers may fill it in place.
        this.contacts = new HashSet<String>();
        this.subject = "";
        this.displayname = "";
        this.displaynameEn = "";
    }
    
    public Set<String> getContacts() {
        return this.contacts;
    }
    
    public String getDisplayname() {
        return this.displayname;
    }
    
    public String getDisplaynameEn() {
        return this.displaynameEn;
    }
    
    public String getSubject() {
        return this.subject;
    }
    
    public void setContacts(final Set<String> contacts) {
        this.contacts = contacts;
    }
    
    /**
     * The English display name is set through setDiplaynameEn, spelled that way, but read through
     * getDisplaynameEn.
     */
    public void setDiplaynameEn(final String displaynameEn) {
        this.displaynameEn = displaynameEn;
    }
    
    public void setDisplayname(final String displayname) {
        this.displayname = displayname;
    }
    
    public void setSubject(final String subject) {
        this.subject = subject;
    }
}
