/*
 * Plain holder for a group's chat id, subject, member count, group version, identityTpye,
 * qrCodeUuid and referByUrl, each a private field starting at "" or 0 and exposed through
 * accessors.
 */
package com.talletia.ucs.tvcall.ocx.groupchat;

public class GCScanQRCodeAck
{
    private String chatId = "";
    private int groupVersion = 0;
    private int identityTpye = 0;
    /**
     * memberCount is a plain int; nothing here checks that it is non-negative.
     */
    private int memberCount = 0;
    private String qrCodeUuid = "";
    private String referByUrl = "";
    private String subject = "";

    public String getChatId()
    {
        return chatId;
    }

    /**
     * Setters store the value unchanged, so null replaces the "" default and the matching getter
     * then returns null.
     */
    public void setChatId(String chatId)
    {
        this.chatId = chatId;
    }

    public int getGroupVersion()
    {
        return groupVersion;
    }

    public int getIdentityTpye()
    {
        return identityTpye;
    }

    public void setIdentityTpye(int identityTpye)
    {
        this.identityTpye = identityTpye;
    }

    public int getMemberCount()
    {
        return memberCount;
    }

    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }

    public String getQrCodeUuid()
    {
        return qrCodeUuid;
    }

    public void setQrCodeUuid(String qrCodeUuid)
    {
        this.qrCodeUuid = qrCodeUuid;
    }

    public String getReferByUrl()
    {
        return referByUrl;
    }

    public void setReferByUrl(String referByUrl)
    {
        this.referByUrl = referByUrl;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }
}
