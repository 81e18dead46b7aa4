/*
 * Holds one contact's core fields as a mutable bean: two id strings, two name strings, a phone
 * string and two int flags, each behind a plain getter and setter pair. No setter validates or
 * copies its argument, so a value read back is exactly the reference or number last stored.
 */
package com.talletia.sdk.nab.dao.info;

public class ContactBaseInfo {
    private String contactid;
    private String accountid;
    private String buddyname;
    private String markname;
    private String tel;
    /**
     * Both int flags start at 0 until set, and this class gives no meaning to any value.
     */
    private int rcsflag;
    private int commonflag;

    public String getAccountid() {
        return accountid;
    }

    public String getBuddyname() {
        return buddyname;
    }

    public int getCommonflag() {
        return commonflag;
    }

    public String getContactid() {
        return contactid;
    }

    public String getMarkname() {
        return markname;
    }

    public int getRcsflag() {
        return rcsflag;
    }

    public String getTel() {
        return tel;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setBuddyname(String buddyname) {
        this.buddyname = buddyname;
    }

    public void setCommonflag(int commonflag) {
        this.commonflag = commonflag;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public void setMarkname(String markname) {
        this.markname = markname;
    }

    public void setRcsflag(int rcsflag) {
        this.rcsflag = rcsflag;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
