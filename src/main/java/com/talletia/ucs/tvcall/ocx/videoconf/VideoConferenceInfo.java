/*
 * Carries the sender, the conferenceAS value and the uri for a video conference request, all
 * starting as empty strings.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class VideoConferenceInfo
{
    private String from = "";
    
    private String conferenceAS = "";
    
    /**
     * Public, unlike the other two fields, so it can be set directly as well as through setUri.
     */
    public String uri = "";
    
    public String getConferenceAS()
    {
        return conferenceAS;
    }
    
    public String getFrom()
    {
        return from;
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
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
}
