/*
 * Pairs a ProfileInfo with a session ID string; the session ID starts empty but the ProfileInfo
 * starts null, so readers must check it before use.
 */
package com.talletia.ucs.tvcall.ocx.nab;

public class ProfileCallbackInfo
{
    private ProfileInfo profileInfo;
    
    private String sessionID = "";
    
    public ProfileInfo getProfileInfo()
    {
        return profileInfo;
    }
    
    public String getSessionID()
    {
        return sessionID;
    }
    
    public void setProfileInfo(ProfileInfo profileInfo)
    {
        this.profileInfo = profileInfo;
    }
    
    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }
    
}
