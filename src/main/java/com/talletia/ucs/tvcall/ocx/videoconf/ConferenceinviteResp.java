/*
 * Holds the two strings returned for a conference invite, asUrl and uri, each null until its
 * setter runs; no session id is kept here.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class ConferenceinviteResp
{
    private String asUrl;
    
    private String uri;
    
    public String getAsUrl()
    {
        return asUrl;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public void setAsUrl(String asUrl)
    {
        this.asUrl = asUrl;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
}
