/*
 * Declares the conference operations and the int codes used in native messages and payloads.
 */
package com.talletia.sdk.audioconf;

import com.talletia.sdk.exception.SipStatusException;

public interface IAudioConference
{


    /**
     * Interface fields are implicitly public static final, so both of these are constants even
     * without the keyword. The handlers compare results against RESULT_OK only.
     */
    public int RESULT_OK = 0;
    public int RESULT_FAILED = 1;
    
	
	/**
	 * Conference type codes read from create results and incoming notices. The handlers single out
	 * BYONES and BYMERGE and send every other value down the remaining branch.
	 */
	public final static int  CREATECONF_BYONES =1;
	public final static int  CREATECONF_BYMERGE =2;
	public final static int  CREATECONF_BYEXPAND =3;
	
	
	/**
	 * Message what codes that AudioConferenceHandler switches on.
	 */
	public final static int  CALLSTATUS_INCOMING=1;
    public final static int  CREATE_CALLCONF_RESULT = 2;
    public final static int CALLSTATUS_CONFERENCESTATE = 4;
    public final static int CALLSTATUS_CONFMEMBERSTATE = 5;

    public final static int MEMBSTATUS_CONNECTED = 1;
    public final static int MEMBSTATUS_DISCONNECTED = 2;
    public final static int MEMBSTATUS_ONHOLD = 3;
    public final static int MEMBSTATUS_ALERTING = 4;
    public final static int MEMBSTATUS_PENDING = 5;
    public final static int MEMBSTATUS_MUTED = 6;
    public final static int MEMBSTATUS_DIALIN = 7;
    public final static int MEMBSTATUS_DIALOUT = 8;
    public final static int MEMBSTATUS_DISCONNECTING = 9;


	public void registerCallback(
			IAudioConferenceCallback audioConferenceCallback);

	public String zte_CallCreateAudioConf(String localNumber,
			String toAddress) throws SipStatusException;
	
	
	public void zte_CallGetAudioConfParticipants(String confid) throws SipStatusException;

	public void zte_CallLeaveAudioConf();

	public String zte_CallInviteAudioConf(String conferenceId,
			String inviteNum) throws SipStatusException;
	
	public String zte_CallMergeCreateAudioConf(String members);


	public void zte_CallSetInputMute(boolean audioMicrophoneMute);

	public void zte_CallSetSpkMode(boolean audioSpeakerMode);


}
