/*
 * A Handler bound to the given looper that leaves all message work to the supplied Callback and
 * keeps a reference to its conference.
 */
package com.talletia.sdk.audioconf;

import android.os.Handler;
import android.os.Looper;

final class ConferenceHandler extends Handler
{
    final AudioConference conference;

    ConferenceHandler(AudioConference conference,
            Looper looper, Callback callback)
    {
        super(looper,callback);
        this.conference = conference;
    }
}
