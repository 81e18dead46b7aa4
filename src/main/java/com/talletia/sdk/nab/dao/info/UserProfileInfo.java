/*
 * Holds a user profile as a mutable bean: an account id, name parts, a password string, contact
 * and work details, a signature and three tag strings, each behind a plain getter and setter pair.
 * No setter validates, trims or copies its argument, and no field is derived from another, so
 * whatever the caller stores is returned unchanged. Compared with ContactExtendInfo, it carries
 * the same extended fields plus name parts, a password, an address and a phone, and it has no
 * contact id.
 */
package com.talletia.sdk.nab.dao.info;

public class UserProfileInfo {
    private String accountid;
    private String familyname;
    private String firstname;
    /**
     * Handled like every other field: a String that is null until set and returned as given.
     */
    private String userpassword;
    private String area;
    /**
     * Birthdate is a String, so no date format is checked.
     */
    private String birthdate;
    /**
     * Gender is the only primitive field, so it reads 0 on a fresh instance while every String
     * field reads null.
     */
    private int gender;
    private String duty;
    private String email;
    private String employer;
    private String icon;
    private String officeaddr;
    private String officetel;
    /**
     * addr is a separate field from officeaddr, and setting one leaves the other untouched.
     */
    private String addr;
    private String signature;
    private String tel;
    /**
     * The three tag strings are stored independently and are never compared or updated here.
     */
    private String etag;
    private String localtag;
    private String remotetag;

    public String getAccountid() {
        return accountid;
    }

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getBirthdate() {
        return birthdate;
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

    public String getFamilyname() {
        return familyname;
    }

    public String getFirstname() {
        return firstname;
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

    public String getTel() {
        return tel;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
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

    public void setFamilyname(String familyname) {
        this.familyname = familyname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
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

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }
}
