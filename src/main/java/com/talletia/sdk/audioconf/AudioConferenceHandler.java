/*
 * Dispatches native conference messages by their what code to the matching AudioConference handle
 * method, on the thread of the handler's looper. Any Exception is logged instead of reaching the
 * looper, and codes without a case are ignored.
 */
package com.talletia.sdk.audioconf;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

final class AudioConferenceHandler implements Handler.Callback
{
    final AudioConference conference;

    AudioConferenceHandler(AudioConference conference)
    {
        this.conference = conference;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        case IAudioConference.CALLSTATUS_INCOMING:
        {
            try
            {
                conference.handleVoiceConfCallIncoming(message);
            }
            catch (Exception e)
            {
            	SdkLogger.error(AudioConference.TAG, " audioConferenceNative.CALLSTATUS_INCOMING error.", e);
            }
        }
            break;

        case IAudioConference.CREATE_CALLCONF_RESULT:
        {
            try
            {
                conference.handleCreateConfRsult(message);
            }
            catch (Exception e)
            {
                SdkLogger.error(AudioConference.TAG, " audioConferenceCallback.CREATE_CALLCONF_RESULT error.", e);
            }
        }
        break;

        case IAudioConference.CALLSTATUS_CONFERENCESTATE:
        {
            try
            {
                conference.handleConfStateResp(message);
            }
            catch (Exception e)
            {
            	SdkLogger.error(AudioConference.TAG, " audioConferenceCallback.CREATE_CALLCONF_FAIL error.", e);
            }
        }
        break;

        case IAudioConference.CALLSTATUS_CONFMEMBERSTATE:
        {
            try
            {
                conference.handleConfMemState(message);
            }
            catch (Exception e)
            {
            	SdkLogger.error(AudioConference.TAG, " audioConferenceCallback.CREATE_CALLCONF_FAIL error.", e);
            }
        }
        break;
            
        default:
            break;
        }
        // Returning false lets Handler go on to its own handleMessage. ConferenceHandler does not
        // override that method, so nothing more happens.
        return false;
    }
}
