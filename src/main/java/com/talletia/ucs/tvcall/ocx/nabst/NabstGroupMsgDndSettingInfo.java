/*
 * Holds one entry of a group setting list, a byte flag starting at zero plus a group name and
 * group id that start empty; arrays of these entries are kept in the message settings.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstGroupMsgDndSettingInfo
{
    private byte flag = 0;
    private String groupName = "";
    private String groupid = "";

    public byte getFlag()
    {
        return flag;
    }

    public void setFlag(byte flag)
    {
        this.flag = flag;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public String getGroupid()
    {
        return groupid;
    }

    public void setGroupid(String groupid)
    {
        this.groupid = groupid;
    }
}
