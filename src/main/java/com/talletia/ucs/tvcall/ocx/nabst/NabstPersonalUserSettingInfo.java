package com.talletia.ucs.tvcall.ocx.nabst;

public class NabstPersonalUserSettingInfo
{
    private NabstCallingSettingInfo callSettingInfo;
    private NabstContactsSettingInfo contactsSettingInfo;
    private NabstExtendSettingInfo extendSettingInfo;
    private byte iosdispmsg = 0;
    private NabstMessageSettingInfo messageSettingInfo;

    public void setCallSettingInfo(NabstCallingSettingInfo callSettingInfo)
    {
        this.callSettingInfo = callSettingInfo;
    }

    public void setContactsSettingInfo(NabstContactsSettingInfo contactsSettingInfo)
    {
        this.contactsSettingInfo = contactsSettingInfo;
    }

    public void setExtendSettingInfo(NabstExtendSettingInfo extendSettingInfo)
    {
        this.extendSettingInfo = extendSettingInfo;
    }

    public void setIosdispmsg(byte iosdispmsg)
    {
        this.iosdispmsg = iosdispmsg;
    }

    public void setMessageSettingInfo(NabstMessageSettingInfo messageSettingInfo)
    {
        this.messageSettingInfo = messageSettingInfo;
    }
}
