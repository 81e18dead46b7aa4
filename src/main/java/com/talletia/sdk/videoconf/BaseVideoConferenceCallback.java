/*
 * Gives every callback of the video-conference listener interface an empty body, so a subclass can
 * override only the events it cares about. Any event whose method is not overridden does nothing
 * and returns, so it is silently dropped. No state is kept, and nothing ties the order of these
 * calls together.
 */
package com.talletia.sdk.videoconf;

import com.talletia.sdk.enumclass.ParticipantStatusEnum;
import com.talletia.sdk.enumclass.VideoConfSoundControlEnum;

public class BaseVideoConferenceCallback implements IVideoConferenceCallback {

    @Override
    public void zte_CBCallCreateVideoConfOK(String sessionID, String strConfID) {
    }

    @Override
    public void zte_CBCallCreateVideoConfFail(String sessionID, int code) {
    }

    /**
     * These parameter names differ from the interface's (operResult, msg). Values still arrive by
     * position, so an override should follow the interface's order.
     */
    @Override
    public void zte_CBCallVideoConfInviteUserOK(String sessionID, String subject, String content) {
    }

    @Override
    public void zte_CBCallVideoConfInviteUserFail(String sessionID, int result) {

    }

    @Override
    public void zte_CBCallVideoConfInvite(String sessionId, String strCaller) {
    }

    @Override
    public void zte_CBCallVideoConfSwitchtoFrontOK(String sessionID, String subject, String content) {
    }

    @Override
    public void zte_CBCallVideoConfSwitchtoFrontFail(String sessionID, int result) {

    }

    @Override
    public void zte_CBCallCbSetTermed(String sessionId, int status) {

    }

    @Override
    public void zte_CBCallCbSetMediaReady(final String sessionId, int status) {

    }

    @Override
    public void zte_CBCallVideoConfDetailInfo(String sessionId, int status) {

    }

    @Override
    public void zte_CBCallVideoConfParticipantStat(String confId, int nUserId, ParticipantStatusEnum status) {

    }

    @Override
    public void zte_CBCallVideoConfSubscribe(String confId, int result) {

    }

    @Override
    public void zte_CBCallVideoConfSoundControlAck(String confId, String targetUserUri, int optType) {
    }

    @Override
    public void zte_CBCallVideoConfParticipantSoundState(String confId, VideoConfSoundControlEnum audioControlStat) {
    }
}
