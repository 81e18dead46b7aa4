package com.talletia.sdk.nabst.info;

import java.util.List;

public class NABstPersonalUserSettingInfo
{
    private NABstCallingSettingInfo callSettingInfo;
    private NABstContactsSettingInfo contactsSettingInfo;
    private NABstExtendSettingInfo extendSettingInfo;
    private List<NABstGroupMsgDndSettingInfo> groupMsgDndArray;
    private int iosdispmsg = 0;
    private NABstMessageSettingInfo messageSettingInfo;
    private List<NABstSingleMsgDndSettingInfo> singleMsgDndArray;

    public NABstCallingSettingInfo getCallSettingInfo()
    {
        return callSettingInfo;
    }

    public NABstContactsSettingInfo getContactsSettingInfo()
    {
        return contactsSettingInfo;
    }

    public NABstExtendSettingInfo getExtendSettingInfo()
    {
        return extendSettingInfo;
    }

    public List<NABstGroupMsgDndSettingInfo> getGroupMsgDndArray()
    {
        return groupMsgDndArray;
    }

    public int getIosdispmsg()
    {
        return iosdispmsg;
    }

    public NABstMessageSettingInfo getMessageSettingInfo()
    {
        return messageSettingInfo;
    }

    public List<NABstSingleMsgDndSettingInfo> getSingleMsgDndArray()
    {
        return singleMsgDndArray;
    }
}
