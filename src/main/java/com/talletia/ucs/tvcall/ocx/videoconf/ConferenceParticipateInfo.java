/*
 * Describes one conference participant: its uri, an asUrl string, a status code and a picture
 * number, all stored as given by the setters with no validation.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class ConferenceParticipateInfo
{
    /**
     * Both int fields default to 0 and the strings to null until set.
     */
    private int status;
    
    private int picno;
    
    private String asUrl;
    
    private String uri;
    
    public String getAsUrl()
    {
        return asUrl;
    }
    
    public int getPicno()
    {
        return picno;
    }
    
    public int getStatus()
    {
        return status;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public void setAsUrl(String asUrl)
    {
        this.asUrl = asUrl;
    }
    
    public void setPicno(int picno)
    {
        this.picno = picno;
    }
    
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
}
