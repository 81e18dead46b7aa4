/* Stand-in for the ZBar scanning library (not on Maven Central), written from CaptureActivity's calls; decodes with ZXing. */
package com.zbar.lib.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Closes the scan screen after five minutes without a scan. */
public final class e {
    private static final long TIMEOUT_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public e(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        a();
    }

    /** Something happened: the five minutes start again. */
    public void a() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, TIMEOUT_MS);
    }

    /** Stops the timer. */
    public void b() {
        handler.removeCallbacks(finisher);
    }
}
