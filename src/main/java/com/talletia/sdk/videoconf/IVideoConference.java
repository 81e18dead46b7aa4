/*
 * Declares the video-conference control contract: creating a conference, inviting users, switching
 * a call to the foreground, accepting, binding local and remote video views, camera, speaker and
 * microphone control, sound control, and listener registration. Result events come back through
 * IVideoConferenceCallback objects added with registerCallback. The create, invite and switch
 * methods return a String and may throw SipStatusException.
 */
package com.talletia.sdk.videoconf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.talletia.sdk.enumclass.E_ZIMECodecType;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.videoconf.info.VideoConfSoundControlInfo;

public interface IVideoConference {
    
    /**
     * These call-status codes share values with the Status codes below (4, 8 and 9 appear in both
     * groups), so a number only has meaning together with the group it came from.
     */
    public static final int CALLSTATUS_TERMED = 4;
    public static final int CALLSTATUS_MEDIA_READY = 8;
    public static final int CALLSTATUS_NOREPLY = 9;
    public static final int StatusConnecting         = 1;
    public static final int StatusRinging            = 2;
    public static final int StatusConnected          = 3;
    public static final int StatusDisconnected       = 4;
	public static final int StatusUsernotavailable   = 5;
	public static final int StatusNoanswer           = 6;
	public static final int StatusBusy               = 7;
	public static final int StatusNotreachable		 = 8;
	public static final int StatusRoutingfailure     = 9;
	public static final int StatusUnabailable        = 10;
	public static final int StatusGeneralfailure     = 11;
	public static final int StatusTimerexpiry        = 12;
	public static final int StatusDeleted            = 13;
	public static final int StatusForbidden          = 14;
	public static final int StatusOnlinehelp         = 15;
    
    /**
     * Handler codes skip 4 and jump from 7 to 10, so they are not a dense range usable as array
     * indices.
     */
    public static final int HANDLER_CREATECONFERENCE = 0;
    public static final int HANDLER_CONFERENCEINVITEUSER = 1;
    public static final int HANDLER_CONFERENCEINVITE = 2;
    public static final int HANDLER_SWITCHTOFRONT = 3;
    public static final int HANDLER_CONFERENCE_PARTICIPATE = 5;
    public static final int HANDLER_CONFERENCE_DETAIL = 6;
    public static final int HANDLER_CONFERENCE_SUBSCRIBE = 7;
    public static final int CONFERENCE_SOUNDCONTROL_ACK = 10;
    public static final int CONFERENCE_SOUNDCONTROL_NOTIFY = 11;
    /**
     * Callers that split or join values with this separator must use the same semicolon.
     */
    public static final String STR_SPLIT = ";";
    
    /**
     * Throws the checked SipStatusException, so callers must catch or propagate it; the content of
     * the returned String is set by the implementation.
     */
    public String  zte_CallCreateVideoConf(String userName, String confName) throws SipStatusException;

    public String zte_CallVideoConfInviteUser(String sessionID, String sip, String strBack, String strKey) throws SipStatusException;

    public String zte_CallVideoConfSwitchToFront(String sessionID, String strBack) throws SipStatusException;

    public void     zte_CallStartVideo(SurfaceView myview, GLSurfaceView remoteView);
    
    public void     zte_CallTermMutiVideoCall();
    
    public boolean  zte_CallDisconnectVideoDevice();

    public void zte_CallVideoConfAccept(String sesionId);

    /**
     * The other overload adds an explicit codec type; this one leaves the codec choice to the
     * implementation.
     */
    public void     zte_CallInitVideoConfView(String sessionId, Activity activity, SurfaceView localVideoView, GLSurfaceView remoteVideoView);

    public void     zte_CallInitVideoConfView(String sessionId, Activity activity, SurfaceView localVideoView, GLSurfaceView remoteVideoView, E_ZIMECodecType videoMode);

    public boolean zte_CallRestartCamera();

    public boolean zte_CallSwithchCamare();

    public void     zte_CallSetSpkMode(boolean mode);

    public void     zte_CallvideoMicrophoneMute(boolean issilent);
    
    public void registerCallback(IVideoConferenceCallback videoConferenceCallback);
    
    public void unregisterCallback(IVideoConferenceCallback videoConferenceCallback);
    
    public void zte_CallVideoConfSoundControl(VideoConfSoundControlInfo videoConfSoundControlInfo);
}
