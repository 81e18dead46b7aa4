/*
 * Holds a list of ContactAddressInfo entries, a ProfileInfo, a UserPrefsInfo, a session ID and
 * three integer counters, contactNum, contactpackage and currentpackage.
 */
package com.talletia.ucs.tvcall.ocx.nab;

import java.util.List;

public class NabCallbackInfo
{
    /**
     * The list, profileInfo and userPrefsInfo have no initialiser and no setter, so their getters
     * return null unless these fields are filled by other means; contactNum and sessionID are the
     * only settable fields.
     */
    private List<ContactAddressInfo> addressInfoList;
    private int contactNum = 0;
    private int contactpackage = 0;
    private int currentpackage = 0;
    private ProfileInfo profileInfo;
    private String sessionID = "";
    private UserPrefsInfo userPrefsInfo;

    public List<ContactAddressInfo> getAddressInfoList()
    {
        return addressInfoList;
    }

    public int getContactNum()
    {
        return contactNum;
    }

    public void setContactNum(int contactNum)
    {
        this.contactNum = contactNum;
    }

    public int getContactpackage()
    {
        return contactpackage;
    }

    public int getCurrentpackage()
    {
        return currentpackage;
    }

    public ProfileInfo getProfileInfo()
    {
        return profileInfo;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public UserPrefsInfo getUserPrefsInfo()
    {
        return userPrefsInfo;
    }
}
