package com.talletia.ucs.tvcall.ocx.nab;

/**
 * Holds three strings, a local address, a friend address and an eTag, each starting empty. The
 * fields are public, so writes can bypass the setters, and setting null replaces the empty
 * default.
 */
public class ContactAddressResp
{
    public String localAddr = "";
    
    public String friendAddr = "";
    
    public String eTag = "";
    
    public String getFriendAddr()
    {
        return friendAddr;
    }
    
    public String getLocalAddr()
    {
        return localAddr;
    }
    
    public String geteTag()
    {
        return eTag;
    }
    
    public void setFriendAddr(String friendAddr)
    {
        this.friendAddr = friendAddr;
    }
    
    public void setLocalAddr(String localAddr)
    {
        this.localAddr = localAddr;
    }
    
    public void seteTag(String eTag)
    {
        this.eTag = eTag;
    }
    
}
