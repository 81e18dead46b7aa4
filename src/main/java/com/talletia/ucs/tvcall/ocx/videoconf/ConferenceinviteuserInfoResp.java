/*
 * Holds the reply to a user invite: a session id, the asUrl and the invited uri, all null until
 * set, with getters and setters that store values unchanged.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class ConferenceinviteuserInfoResp
{
    private String sessionId;
    
    private String asUrl;
    
    private String uri;
    
    public String getAsUrl()
    {
        return asUrl;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public void setAsUrl(String asUrl)
    {
        this.asUrl = asUrl;
    }
    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
}
