package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstMessageSettingInfo
{
    private byte archive = 0;
    private NabstGroupMsgDndSettingInfo[] groupMsgDndArray;
    private int groupMsgDndCount = 0;
    private NabstMsgDndSettingInfo msgDndSettingInfo;
    private NabstMsgReminderSettingInfo msgReminderSettingInfo;
    private int singMsgDndCount = 0;
    private NabstSingMsgDndSettingInfo[] singleMsgDndArray;
    private byte teleReceiver = 0;

    public void setArchive(byte archive)
    {
        this.archive = archive;
    }

    public void setGroupMsgDndArray(NabstGroupMsgDndSettingInfo[] groupMsgDndArray)
    {
        this.groupMsgDndArray = groupMsgDndArray;
    }

    public void setGroupMsgDndCount(int groupMsgDndCount)
    {
        this.groupMsgDndCount = groupMsgDndCount;
    }

    public void setMsgDndSettingInfo(NabstMsgDndSettingInfo msgDndSettingInfo)
    {
        this.msgDndSettingInfo = msgDndSettingInfo;
    }

    public void setMsgReminderSettingInfo(NabstMsgReminderSettingInfo msgReminderSettingInfo)
    {
        this.msgReminderSettingInfo = msgReminderSettingInfo;
    }

    public void setSingMsgDndCount(int singMsgDndCount)
    {
        this.singMsgDndCount = singMsgDndCount;
    }

    public void setSingleMsgDndArray(NabstSingMsgDndSettingInfo[] singleMsgDndArray)
    {
        this.singleMsgDndArray = singleMsgDndArray;
    }

    public void setTeleReceiver(byte teleReceiver)
    {
        this.teleReceiver = teleReceiver;
    }
}
