package com.talletia.ucs.tvcall.ocx.nab;

/**
 * Holds an account ID and a user password as public strings with no initializer, so both read as
 * null until set, unlike the empty defaults in ContactAddressResp.
 */
public class OfflineCheckNab
{
    public String accountid;
    
    public String userpassword;
    
    public String getAccountid()
    {
        return accountid;
    }
    
    public String getUserpassword()
    {
        return userpassword;
    }
    
    public void setAccountid(String accountid)
    {
        this.accountid = accountid;
    }
    
    public void setUserpassword(String userpassword)
    {
        this.userpassword = userpassword;
    }
}
