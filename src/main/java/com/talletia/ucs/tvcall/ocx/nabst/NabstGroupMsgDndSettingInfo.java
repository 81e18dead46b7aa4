package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGroupMsgDndSettingInfo
{
    private byte flag = 0;
    private String groupName = "";
    private String groupid = "";

    public void setFlag(byte flag)
    {
        this.flag = flag;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setGroupid(String groupid)
    {
        this.groupid = groupid;
    }
}
