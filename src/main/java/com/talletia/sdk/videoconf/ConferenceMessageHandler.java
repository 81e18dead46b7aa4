/*
 * Turns each Android Message delivered to the conference Handler into a call on the owning
 * VideoConference, choosing the target method by the message's what code. Codes with no case are
 * dropped. It holds no state beyond the conference it was built with, and it passes each Message
 * whole, leaving the target method to unpack arg1 and obj.
 */
package com.talletia.sdk.videoconf;

import android.os.Handler;
import android.os.Message;

/**
 * 按消息类型将视频会议事件分发给会议对象
 */
final class ConferenceMessageHandler
    implements Handler.Callback
{
    /**
     * Fixed at construction. VideoConference passes itself here when it builds its Handler, so
     * every dispatch reaches that same instance.
     */
    final VideoConference conference;

    ConferenceMessageHandler(VideoConference conference)
    {
        this.conference = conference;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        // Case labels must be distinct constants, so the CALLSTATUS_ codes here cannot share a
        // value with any HANDLER_ or CONFERENCE_ code.
        switch (msg.what)
        {
            case IVideoConference.HANDLER_CREATECONFERENCE:
                conference.handlerCreateConferenceMsg(msg);
                break;
            case IVideoConference.HANDLER_CONFERENCEINVITEUSER:
                conference.handlerConferenceInviteUserMsg(msg);
                break;
            case IVideoConference.HANDLER_CONFERENCEINVITE:
                conference.handlerConferenceInviteMsg(msg);
                break;
            case IVideoConference.HANDLER_SWITCHTOFRONT:
                conference.handlerSwitchToFrontMsg(msg);
                break;
            case IVideoConference.CALLSTATUS_TERMED:
                conference.handlerConferenceTermedMsg(msg);
                break;
            case IVideoConference.HANDLER_CONFERENCE_PARTICIPATE:
                conference.handlerConferenceParticipate(msg);
                break;
            case IVideoConference.HANDLER_CONFERENCE_DETAIL:
                conference.handlerConferenceDetail(msg);
                break;
            case IVideoConference.HANDLER_CONFERENCE_SUBSCRIBE:
                conference.handlerConferenceSubscribe(msg);
                break;
            case IVideoConference.CALLSTATUS_MEDIA_READY:
                conference.handleConferenceMediaReady(msg);
                break;
            case IVideoConference.CALLSTATUS_NOREPLY:
                conference.handlerConferenceNoreply(msg);
                break;
            case IVideoConference.CONFERENCE_SOUNDCONTROL_ACK:
                conference.handlerConferenceSoundControlAck(msg);
                break;
            case IVideoConference.CONFERENCE_SOUNDCONTROL_NOTIFY:
                conference.handleConferenceSoundControlNotify(msg);
                break;
            default:
                break;
        }
        // Returning false lets the Handler fall through to its own handleMessage, which does
        // nothing for the plain Handler that VideoConference builds.
        return false;
    }

}
