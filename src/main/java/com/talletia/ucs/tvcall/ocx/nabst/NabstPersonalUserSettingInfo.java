/*
 * Groups a user's settings into calling, contacts, extended and message parts, plus one byte
 * value; request and response types carry this whole object. The four nested parts start null, so
 * each getter returns null until its setter has run, and every setter stores the given reference
 * without copying.
 */
package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonalUserSettingInfo
{
    private NabstCallingSettingInfo callSettingInfo;
    private NabstContactsSettingInfo contactsSettingInfo;
    private NabstExtendSettingInfo extendSettingInfo;
    /**
     * A raw byte starting at zero, stored and returned as given with no range check.
     */
    private byte iosdispmsg = 0;
    /**
     * Starts null; since the setter keeps the caller's reference, edits to the message settings
     * after setting them show through here.
     */
    private NabstMessageSettingInfo messageSettingInfo;

    public NabstCallingSettingInfo getCallSettingInfo()
    {
        return callSettingInfo;
    }

    public void setCallSettingInfo(NabstCallingSettingInfo callSettingInfo)
    {
        this.callSettingInfo = callSettingInfo;
    }

    public NabstContactsSettingInfo getContactsSettingInfo()
    {
        return contactsSettingInfo;
    }

    public void setContactsSettingInfo(NabstContactsSettingInfo contactsSettingInfo)
    {
        this.contactsSettingInfo = contactsSettingInfo;
    }

    public NabstExtendSettingInfo getExtendSettingInfo()
    {
        return extendSettingInfo;
    }

    public void setExtendSettingInfo(NabstExtendSettingInfo extendSettingInfo)
    {
        this.extendSettingInfo = extendSettingInfo;
    }

    public byte getIosdispmsg()
    {
        return iosdispmsg;
    }

    public void setIosdispmsg(byte iosdispmsg)
    {
        this.iosdispmsg = iosdispmsg;
    }

    public NabstMessageSettingInfo getMessageSettingInfo()
    {
        return messageSettingInfo;
    }

    public void setMessageSettingInfo(NabstMessageSettingInfo messageSettingInfo)
    {
        this.messageSettingInfo = messageSettingInfo;
    }
}
