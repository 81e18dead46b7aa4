/*
 * Carries an account id, an etag and a password as strings that start empty; the accessors only
 * pass references in and out, with no checks or copies.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class UserPrefsInfo
{
    private String accountid = "";
    private String etag = "";
    private String userpassword = "";

    public String getAccountid()
    {
        return accountid;
    }

    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }

    public String getEtag()
    {
        return etag;
    }

    public void setUserpassword(String userpassword)
    {
        this.userpassword = userpassword;
    }
}
