/*
 * Groups one user's personal settings in a single holder with no logic of its own: four nested
 * setting objects, two lists of NABstGroupMsgDndSettingInfo and NABstSingleMsgDndSettingInfo
 * entries, and one int field. Each getter returns exactly the object its setter last stored.
 */
package com.talletia.sdk.nabst.info;

import java.util.List;

public class NABstPersonalUserSettingInfo
{
    /**
     * Object and list fields start as null until their setter runs, so a reader must check for
     * null before using any nested setting.
     */
    private NABstCallingSettingInfo callSettingInfo;
    private NABstContactsSettingInfo contactsSettingInfo;
    private NABstExtendSettingInfo extendSettingInfo;
    private List<NABstGroupMsgDndSettingInfo> groupMsgDndArray;
    /**
     * The only primitive field; it starts at 0 rather than null and is stored and returned
     * unchanged.
     */
    private int iosdispmsg = 0;
    private NABstMessageSettingInfo messageSettingInfo;
    private List<NABstSingleMsgDndSettingInfo> singleMsgDndArray;

    public NABstCallingSettingInfo getCallSettingInfo()
    {
        return callSettingInfo;
    }

    public void setCallSettingInfo(NABstCallingSettingInfo callSettingInfo)
    {
        this.callSettingInfo = callSettingInfo;
    }

    public NABstContactsSettingInfo getContactsSettingInfo()
    {
        return contactsSettingInfo;
    }

    public void setContactsSettingInfo(NABstContactsSettingInfo contactsSettingInfo)
    {
        this.contactsSettingInfo = contactsSettingInfo;
    }

    public NABstExtendSettingInfo getExtendSettingInfo()
    {
        return extendSettingInfo;
    }

    public void setExtendSettingInfo(NABstExtendSettingInfo extendSettingInfo)
    {
        this.extendSettingInfo = extendSettingInfo;
    }

    public List<NABstGroupMsgDndSettingInfo> getGroupMsgDndArray()
    {
        return groupMsgDndArray;
    }

    /**
     * The list is kept by reference, not copied. Later changes the caller makes to it show through
     * getGroupMsgDndArray, and setSingleMsgDndArray behaves the same way.
     */
    public void setGroupMsgDndArray(List<NABstGroupMsgDndSettingInfo> groupMsgDndArray)
    {
        this.groupMsgDndArray = groupMsgDndArray;
    }

    public int getIosdispmsg()
    {
        return iosdispmsg;
    }

    public void setIosdispmsg(int iosdispmsg)
    {
        this.iosdispmsg = iosdispmsg;
    }

    public NABstMessageSettingInfo getMessageSettingInfo()
    {
        return messageSettingInfo;
    }

    public void setMessageSettingInfo(NABstMessageSettingInfo messageSettingInfo)
    {
        this.messageSettingInfo = messageSettingInfo;
    }

    public List<NABstSingleMsgDndSettingInfo> getSingleMsgDndArray()
    {
        return singleMsgDndArray;
    }

    public void setSingleMsgDndArray(List<NABstSingleMsgDndSettingInfo> singleMsgDndArray)
    {
        this.singleMsgDndArray = singleMsgDndArray;
    }
}
