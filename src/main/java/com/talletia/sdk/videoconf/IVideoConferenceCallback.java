/*
 * Listener contract for video-conference events: success and failure results for create, invite
 * and switch-to-front requests, incoming invitations, call termination and media readiness,
 * conference details, participant status, subscription results, and sound-control acknowledgements
 * and state.
 */
package com.talletia.sdk.videoconf;

import com.talletia.sdk.enumclass.ParticipantStatusEnum;
import com.talletia.sdk.enumclass.VideoConfSoundControlEnum;

public interface IVideoConferenceCallback {

    /**
     * Create, invite and switch-to-front each report through an OK/Fail pair, and the failure side
     * carries only a session id and an int code.
     */
    public void zte_CBCallCreateVideoConfOK(String sessionID, String strConfID);
    
    public void zte_CBCallCreateVideoConfFail(String sessionID, int code);
    
    public void zte_CBCallVideoConfInviteUserOK(String sessionID, String operResult, String msg);
    
    public void zte_CBCallVideoConfInviteUserFail(String sessionID, int nErrorCode);
    
    public void zte_CBCallVideoConfInvite(String sessionID, String strData);
    
    public void zte_CBCallVideoConfSwitchtoFrontOK(String sessionID, String strFromUserName, String token);
    
    public void zte_CBCallVideoConfSwitchtoFrontFail(String sessionID, int result);

    /**
     * Termination and media-ready arrive as separate calls, each with an int result.
     */
    public void zte_CBCallCbSetTermed(String sessionId, int videoResult) ;

    public void zte_CBCallCbSetMediaReady(final String sessionId, int videoResult);

    void zte_CBCallVideoConfDetailInfo(String confId, int status);

    void zte_CBCallVideoConfParticipantStat(String confId, int nUserId, ParticipantStatusEnum status);

    void zte_CBCallVideoConfSubscribe(String confId, int result);

    void zte_CBCallVideoConfSoundControlAck(String confId, String userAddress, int userId);
 	
    void zte_CBCallVideoConfParticipantSoundState(String confId, VideoConfSoundControlEnum audioStatus);
}
