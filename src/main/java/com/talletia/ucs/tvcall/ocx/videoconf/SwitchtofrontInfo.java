/*
 * Names the participant uri and the request URI for a switch-to-front request; both start empty
 * and are public, so they can be written directly or by setters.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class SwitchtofrontInfo
{
    public String requestURI = "";
    
    public String uri = "";
    
    public String getRequestURI()
    {
        return requestURI;
    }
    
    public String getUri()
    {
        return uri;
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
