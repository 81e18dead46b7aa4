/*
 * A vertical seek bar that reports to an optional VerticalSeekBarListener. The base class drives
 * the three hooks, and each hook passes itself to the listener so one listener can serve several
 * bars.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBarNew extends AbsVerticalSeekBar {

    private VerticalSeekBarListener listener;


    public VerticalSeekBarNew(Context context) {
        this(context, null);
    }


    public VerticalSeekBarNew(Context context, AttributeSet attrs) {
        // The platform seekBarStyle attribute is used as the default style, as a standard SeekBar
        // would use it.
        this(context, attrs, android.R.attr.seekBarStyle);

    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    void updateProgress(float position, boolean fromUser) {
        // The base update runs first, so the listener gets the progress value after the base class
        // has handled the new position.
        super.updateProgress(position, fromUser);
        if (null != listener) {
            listener.onProgressChanged(this, getProgressValue(), fromUser);
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old. Passing null turns off all
     * notifications.
     */
    public void setListener(VerticalSeekBarListener listener) {
        this.listener = listener;
    }

    @Override
    void startTracking() {
        if (null != listener) {
            listener.onStartTracking(this);
        }
    }

    @Override
    void stopTracking() {
        if (null != listener) {
            listener.onStopTracking(this);
        }
    }


    public interface VerticalSeekBarListener {
        void onProgressChanged(VerticalSeekBarNew uISeekBar, int progress, boolean fromUser);

        void onStartTracking(VerticalSeekBarNew uISeekBar);

        void onStopTracking(VerticalSeekBarNew uISeekBar);
    }
}
