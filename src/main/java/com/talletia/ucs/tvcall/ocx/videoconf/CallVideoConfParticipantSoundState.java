/*
 * Carries a sound-control request for a conference participant as a mutable bean: the conference
 * URI, a request URI and an integer control type, all stored as given by the setters.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class CallVideoConfParticipantSoundState
{
    private String confUri;
    
    private String requestUri;
    
    /**
     * Defaults to 0 and the two strings to null, since no constructor or initializer sets them.
     */
    private int iSoundControlType;
    
    public String getConfUri()
    {
        return confUri;
    }
    
    public String getRequestUri()
    {
        return requestUri;
    }
    
    public int getiSoundControlType()
    {
        return iSoundControlType;
    }
    
    public void setConfUri(String confUri)
    {
        this.confUri = confUri;
    }
    
    public void setRequestUri(String requestUri)
    {
        this.requestUri = requestUri;
    }
    
    public void setiSoundControlType(int iSoundControlType)
    {
        this.iSoundControlType = iSoundControlType;
    }
    
}
