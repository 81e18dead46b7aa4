/*
 * Holds the inputs of a mute-control request: the conference, participant and local identifiers
 * plus the target sound state. Each field has a plain getter and setter with no validation, so any
 * field may be null until it is set.
 */
package com.talletia.sdk.videoconf.info;

import com.talletia.sdk.enumclass.VideoConfSoundControlEnum;

/**
 * 静音控制接口的入参
 * 
 */
public class VideoConfSoundControlInfo
{
    /**会议标识*/
    private String confUri;
    
    /**与会者标识*/
    private String participantUri;
    
    /**本端标识*/
    private String selfUri;
    
    /**静音状态*/
    private VideoConfSoundControlEnum soundEnum;

    public String getConfUri()
    {
        return confUri;
    }

    public String getParticipantUri()
    {
        return participantUri;
    }

    public String getSelfUri()
    {
        return selfUri;
    }

    public VideoConfSoundControlEnum getSoundEnum()
    {
        return soundEnum;
    }

    public void setConfUri(String confUri)
    {
        this.confUri = confUri;
    }

    public void setParticipantUri(String participantUri)
    {
        this.participantUri = participantUri;
    }

    public void setSelfUri(String selfUri)
    {
        this.selfUri = selfUri;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setSoundEnum(VideoConfSoundControlEnum soundEnum)
    {
        this.soundEnum = soundEnum;
    }
}
