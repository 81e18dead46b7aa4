/*
 * Starts a marquee on the text each time the view is clicked, limited to rounds repeats, and
 * reports the start to an optional MarqueeCallback. The callback's default methods forward each
 * event name to a later one, ending in hooks that do nothing, so an implementer overrides
 * whichever name it listens for.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that scrolls its text as a marquee for a number of rounds when clicked, and tells
 * its MarqueeCallback that it started.
 */
public class ClickMarqueeTextView extends TextView implements View.OnClickListener
{
    /** Marquee events; implement the names you use. */
    public interface MarqueeCallback
    {
        /**
         * Default chain: onMarqueeStart goes to onMarqueeStarted, then to secondstart; overriding
         * any link stops the forwarding there.
         */
        default void onMarqueeStart(int repeatCount)
        {
            onMarqueeStarted(repeatCount);
        }

        default void onMarqueeRunning(int repeatCount)
        {
            onMarqueeRepeated(repeatCount);
        }

        default void onMarqueeStop(int repeatCount)
        {
            onMarqueeStopped(repeatCount);
        }

        default void onMarqueeStarted(int repeatCount)
        {
            secondstart(repeatCount);
        }

        default void secondstart(int remainder)
        {
        }

        default void onMarqueeRepeated(int repeatCount)
        {
            finished(repeatCount);
        }

        default void finished(int remainder)
        {
        }

        default void onMarqueeStopped(int repeatCount)
        {
            onRoundEnd(repeatCount);
        }

        default void onRoundEnd(int remainder)
        {
        }
    }

    /**
     * Null unless set; onClick then skips the report.
     */
    private MarqueeCallback callback;

    private int rounds = 3;

    public ClickMarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setSingleLine(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(rounds);
        // Selecting the view lets the marquee run without focus; with rounds at 3 the text scrolls
        // at most three times.
        setSelected(true);
        if (callback != null)
        {
            callback.onMarqueeStarted(rounds);
        }
    }
}
