/*
 * Holds the strAddr, eTag and eContactBaseTag strings; the first two start empty but
 * eContactBaseTag starts null, so its getter returns null until seteContactBaseTag or a direct
 * write stores a value.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ProfileResp
{
    public String strAddr = "";
    
    public String eTag = "";

	public String eContactBaseTag;
    
    public String getStrAddr()
    {
        return strAddr;
    }
    
    public String geteContactBaseTag() 
    {
    	return eContactBaseTag;
    }
    
    public String geteTag()
    {
        return eTag;
    }
    
    public void setStrAddr(String strAddr)
    {
        this.strAddr = strAddr;
    }
    
    public void seteContactBaseTag(String eContactBaseTag) 
    {
    	this.eContactBaseTag = eContactBaseTag;
    }
    
    
    public void seteTag(String eTag)
    {
        this.eTag = eTag;
    }
    
}
