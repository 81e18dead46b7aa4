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
     * Every dispatched message is handled by this one conference instance.
     */
    final VideoConference conference;

    ConferenceMessageHandler(VideoConference conference)
    {
        this.conference = conference;
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        // Each code from 0 to 11 maps to exactly one conference handler. Any other code is ignored
        // here.
        switch (msg.what)
        {
            case 0:
                conference.handlerCreateConferenceMsg(msg);
                break;
            case 1:
                conference.handlerConferenceInviteUserMsg(msg);
                break;
            case 2:
                conference.handlerConferenceInviteMsg(msg);
                break;
            case 3:
                conference.handlerSwitchToFrontMsg(msg);
                break;
            case 4:
                conference.handlerConferenceTermedMsg(msg);
                break;
            case 5:
                conference.handlerConferenceParticipate(msg);
                break;
            case 6:
                conference.handlerConferenceDetail(msg);
                break;
            case 7:
                conference.handlerConferenceSubscribe(msg);
                break;
            case 8:
                conference.handleConferenceMediaReady(msg);
                break;
            case 9:
                conference.handlerConferenceNoreply(msg);
                break;
            case 10:
                conference.handlerConferenceSoundControlAck(msg);
                break;
            case 11:
                conference.handleConferenceSoundControlNotify(msg);
                break;
            default:
                break;
        }
        // Returning false lets the Handler still run its own handleMessage after this dispatch.
        return false;
    }

}
