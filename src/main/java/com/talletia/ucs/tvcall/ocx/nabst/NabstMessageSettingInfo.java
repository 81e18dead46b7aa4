/*
 * Gathers message settings: two byte values starting at zero, two single nested settings, and two
 * arrays of per-group and per-single entries, each beside its own int count. All object and array
 * fields start null until their setters run. Each setter stores the given reference without
 * copying it.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstMessageSettingInfo
{
    private byte archive = 0;
    private NabstGroupMsgDndSettingInfo[] groupMsgDndArray;
    /**
     * Kept apart from the group array, and no code here updates it when the array is set, so it
     * equals the array's length only if the caller sets both that way.
     */
    private int groupMsgDndCount = 0;
    /**
     * Starts null, so getMsgDndSettingInfo returns null until a value is set.
     */
    private NabstMsgDndSettingInfo msgDndSettingInfo;
    private NabstMsgReminderSettingInfo msgReminderSettingInfo;
    /**
     * Pairs with the single-entry array set through setSingleMsgDndArray; as with the group count,
     * the two are set and kept separately.
     */
    private int singMsgDndCount = 0;
    private NabstSingMsgDndSettingInfo[] singleMsgDndArray;
    private byte teleReceiver = 0;

    public byte getArchive()
    {
        return archive;
    }

    public void setArchive(byte archive)
    {
        this.archive = archive;
    }

    public NabstGroupMsgDndSettingInfo[] getGroupMsgDndArray()
    {
        return groupMsgDndArray;
    }

    public void setGroupMsgDndArray(NabstGroupMsgDndSettingInfo[] groupMsgDndArray)
    {
        this.groupMsgDndArray = groupMsgDndArray;
    }

    public void setGroupMsgDndCount(int groupMsgDndCount)
    {
        this.groupMsgDndCount = groupMsgDndCount;
    }

    public NabstMsgDndSettingInfo getMsgDndSettingInfo()
    {
        return msgDndSettingInfo;
    }

    public void setMsgDndSettingInfo(NabstMsgDndSettingInfo msgDndSettingInfo)
    {
        this.msgDndSettingInfo = msgDndSettingInfo;
    }

    public NabstMsgReminderSettingInfo getMsgReminderSettingInfo()
    {
        return msgReminderSettingInfo;
    }

    public void setMsgReminderSettingInfo(NabstMsgReminderSettingInfo msgReminderSettingInfo)
    {
        this.msgReminderSettingInfo = msgReminderSettingInfo;
    }

    public void setSingMsgDndCount(int singMsgDndCount)
    {
        this.singMsgDndCount = singMsgDndCount;
    }

    public NabstSingMsgDndSettingInfo[] getSingleMsgDndArray()
    {
        return singleMsgDndArray;
    }

    public void setSingleMsgDndArray(NabstSingMsgDndSettingInfo[] singleMsgDndArray)
    {
        this.singleMsgDndArray = singleMsgDndArray;
    }

    public byte getTeleReceiver()
    {
        return teleReceiver;
    }

    public void setTeleReceiver(byte teleReceiver)
    {
        this.teleReceiver = teleReceiver;
    }
}
