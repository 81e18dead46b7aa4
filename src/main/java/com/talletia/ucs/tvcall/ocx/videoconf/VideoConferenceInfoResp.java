/*
 * Holds the reply to a video conference request: a session id and an asUrl, both null until their
 * setters run, with no other fields or checks.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class VideoConferenceInfoResp
{
    private String sessionId;
    
    private String asUrl;
    
    public String getAsUrl()
    {
        return asUrl;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }
    
    public void setAsUrl(String asUrl)
    {
        this.asUrl = asUrl;
    }
    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
    
}
