/*
 * Carries a contact's extended details, keyed by a contact id and an account id, together with
 * three tag strings, as a mutable bean of plain getter and setter pairs. Every field is set and
 * read on its own. Nothing here ties the tags to the other fields or checks any value, so keeping
 * them consistent is up to the code that fills the object.
 */
package com.talletia.sdk.nab.dao.info;

public class ContactExtendInfo {
    private String contactid;
    private String accountid;
    private String area;
    /**
     * Birthdate is kept as a String, so no date parsing or format check happens when it is set.
     */
    private String birthdate;
    /**
     * Gender is the only primitive field, so an unset instance reports 0 rather than null, while
     * every String field starts as null.
     */
    private int     gender;
    private String duty;
    private String email;
    private String employer;
    private String icon;
    private String officeaddr;
    private String officetel;
    private String signature;
    /**
     * etag, localtag and remotetag are stored as given and never compared in this class, so any
     * comparison between them happens in the caller.
     */
    private String etag;
    private String localtag;
    private String remotetag;
    public String getAccountid() {
        return accountid;
    }
    public String getArea() {
        return area;
    }
    public String getBirthdate() {
        return birthdate;
    }
    public String getContactid() {
        return contactid;
    }
    public String getDuty() {
        return duty;
    }

    public String getEmail() {
        return email;
    }
    public String getEmployer() {
        return employer;
    }
    public String getEtag() {
        return etag;
    }
    public int getGender() {
        return gender;
    }
    public String getIcon() {
        return icon;
    }
    public String getLocaltag() {
        return localtag;
    }

    public String getOfficeaddr() {
        return officeaddr;
    }
    public String getOfficetel() {
        return officetel;
    }
    public String getRemotetag() {
        return remotetag;
    }
    public String getSignature() {
        return signature;
    }
    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }
    public void setArea(String area) {
        this.area = area;
    }
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
    public void setContactid(String contactid) {
        this.contactid = contactid;
    }
    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public void setEmployer(String employer) {
        this.employer = employer;
    }
    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public void setLocaltag(String localtag) {
        this.localtag = localtag;
    }
    public void setOfficeaddr(String officeaddr) {
        this.officeaddr = officeaddr;
    }
    public void setOfficetel(String officetel) {
        this.officetel = officetel;
    }
    public void setRemotetag(String remotetag) {
        this.remotetag = remotetag;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }

}
