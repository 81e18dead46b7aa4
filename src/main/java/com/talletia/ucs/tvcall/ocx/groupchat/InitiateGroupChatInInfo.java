/*
 * Collects four strings, contacts, displayname, displaynameEn and subject, in a bean with getters
 * and setters. The fields are also public, so code may read or write them directly and bypass the
 * setters. Both paths touch the same storage, so a direct write is seen by the getters at once.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

/**
 * 发起多方会话
 * 
 *
 */
public class InitiateGroupChatInInfo {
    /**
     * Unlike the private, empty-initialised fields of GroupChatInfo, these have no initialiser and
     * start as null. Each getter returns null until something is assigned, so callers must
     * null-check before use.
     */
    public String contacts;
    public String displayname;
    public String displaynameEn;
    public String subject;

    /**
     * 获取contacts
     * 
     * @return
     */
    public String getContacts() {
        return contacts;
    }

    /**
     * 获取displayname
     * 
     * @return
     */
    public String getDisplayname() {
        return displayname;
    }

    /**
     * 获取displaynameEn
     * @return
     */
    public String getDisplaynameEn() {
		return displaynameEn;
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
     * 设置contacts
     * 
     * @param contacts
     *            要设置的contacts
     */
    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    /**
     * 设置displayname
     * 
     * @param displayname
     *            要设置的displayname
     */
    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    /**
     * 设置displaynameEn
     * @param displaynameEn
     */
    public void setDisplaynameEn(String displaynameEn) {
		this.displaynameEn = displaynameEn;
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
