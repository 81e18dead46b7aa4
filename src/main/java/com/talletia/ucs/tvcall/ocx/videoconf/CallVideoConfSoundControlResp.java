/*
 * Holds the reply to a sound-control action in a conference: a session id, the conference and
 * participant URIs and an integer result code, set and read through plain accessors.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class CallVideoConfSoundControlResp
{
    
    private String sessionId;
    
    private String confUri;
    
    private String participantUri;
    
    /**
     * Starts at 0, as the string fields start at null, so an unset reply cannot be told apart from
     * one whose result was set to 0.
     */
    private int result;
    
    public String getConfUri()
    {
        return confUri;
    }
    
    public String getParticipantUri()
    {
        return participantUri;
    }
    
    public int getResult()
    {
        return result;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }
    
    public void setConfUri(String confUri)
    {
        this.confUri = confUri;
    }
    
    public void setParticipantUri(String participantUri)
    {
        this.participantUri = participantUri;
    }
    
    public void setResult(int result)
    {
        this.result = result;
    }
    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
    
}
