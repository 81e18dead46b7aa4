package com.talletia.ucs.tvcall.ocx.videoconf;

public class CallVideoConfSoundControlReq
{
    private String confUri = "";
    private String participantUri = "";
    private String selfUri = "";
    private int iSoundControlType = 0;

    public String getConfUri()
    {
        return confUri;
    }

    public void setConfUri(String confUri)
    {
        this.confUri = confUri;
    }

    public String getParticipantUri()
    {
        return participantUri;
    }

    public void setParticipantUri(String participantUri)
    {
        this.participantUri = participantUri;
    }

    public String getSelfUri()
    {
        return selfUri;
    }

    public void setSelfUri(String selfUri)
    {
        this.selfUri = selfUri;
    }

    public int getiSoundControlType()
    {
        return iSoundControlType;
    }

    public void setiSoundControlType(int iSoundControlType)
    {
        this.iSoundControlType = iSoundControlType;
    }
}
