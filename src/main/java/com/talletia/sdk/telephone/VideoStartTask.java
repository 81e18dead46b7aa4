/*
 * A TimerTask that logs and then calls the native bJAVAHasSetSurface on the Timer thread once it
 * runs.
 */
package com.talletia.sdk.telephone;

import com.talletia.sdk.util.SdkLogger;
import java.util.TimerTask;

final class VideoStartTask extends TimerTask {

    final Telephone telephone;

    VideoStartTask(Telephone telephone) {
        super();
        this.telephone = telephone;
    }

    @Override
    public final void run() {
        SdkLogger.error(Telephone.TAG, "zte_CallStartVideo run.");
        telephone.telephoneNative.bJAVAHasSetSurface();
        // cancel stops any further runs if the task was scheduled to repeat.
        this.cancel();
    }

}
