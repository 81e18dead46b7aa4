/*
 * Describes a request to invite a user into a conference: who it comes from, the conferenceAS
 * value, the invited uri and a request URI, each starting as an empty string.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class ConferenceinviteuserInfo
{
    private String from = "";
    
    private String conferenceAS = "";
    
    /**
     * Public, unlike from and conferenceAS, so callers can set uri and requestURI directly or
     * through the setters; both paths write the same field.
     */
    public String uri = "";
    
    public String requestURI = "";
    
    public String getConferenceAS()
    {
        return conferenceAS;
    }
    
    public String getFrom()
    {
        return from;
    }
    
    public String getRequestURI()
    {
        return requestURI;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public void setConferenceAS(String conferenceAS)
    {
        this.conferenceAS = conferenceAS;
    }
    
    public void setFrom(String from)
    {
        this.from = from;
    }
    
    public void setRequestURI(String requestURI)
    {
        this.requestURI = requestURI;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
}
