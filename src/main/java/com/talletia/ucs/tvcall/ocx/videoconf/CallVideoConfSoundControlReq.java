/*
 * Carries one conference sound-control request: the conference URI, the participant URI, a selfUri
 * and an iSoundControlType code.
 */
package com.talletia.ucs.tvcall.ocx.videoconf;

public class CallVideoConfSoundControlReq
{
    private String confUri = "";
    private String participantUri = "";
    /**
     * selfUri and iSoundControlType can be set but have no getters in this class;
     * iSoundControlType defaults to 0.
     */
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

    public void setSelfUri(String selfUri)
    {
        this.selfUri = selfUri;
    }

    public void setiSoundControlType(int iSoundControlType)
    {
        this.iSoundControlType = iSoundControlType;
    }
}
