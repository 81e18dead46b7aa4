/*
 * Makes the text view act as always focused and routes TextView's private marquee handler through
 * a callback. At construction, reflection fetches or creates that handler and installs
 * MarqueeHandlerCallback on it. Each marquee message then runs through that callback, which reads
 * the handler's private status and repeat limit around the normal handling and reports start,
 * running and stop to the listener.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class TextViewMarqueeNoFocus extends TextView implements View.OnClickListener {

    private Object marquee = null;
    private Field f_Status = null;
    private Field f_RepeatLimit = null;
    private ClickMarqueeTextView.MarqueeCallback listener = new MarqueeFocusReset(this);

    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
        hookMarquee();
    }

    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hookMarquee();
    }

    /**
     * True regardless of real focus, so TextView code that checks focus, such as marquee
     * scrolling, treats the view as focused.
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect){};

    @Override
    public void onClick(View view){};

    // Installs a callback on TextView's private marquee handler so its status changes reach the listener.
    private void hookMarquee() {
        try {
            final Field f_Marquee = TextView.class.getDeclaredField("mMarquee");
            f_Marquee.setAccessible(true);
            marquee = f_Marquee.get(this);

            // If TextView has no marquee yet, one is built through its private TextView
            // constructor and stored back in the field.
            if (marquee == null) {
                Class<?>[] parameterTypes = {TextView.class};
                @SuppressWarnings("unchecked")
                final Constructor<?> marqueeConstructor = f_Marquee.getType().getDeclaredConstructor(parameterTypes);
                marqueeConstructor.setAccessible(true);
                final Object o = marqueeConstructor.newInstance(this);
                marquee = o;
                f_Marquee.set( this, marquee );
            }

            f_Status = marquee.getClass().getDeclaredField("mStatus");
            f_Status.setAccessible(true);
            f_RepeatLimit = marquee.getClass().getDeclaredField("mRepeatLimit");
            f_RepeatLimit.setAccessible(true);

            // Handler.dispatchMessage tries mCallback before handleMessage, so every marquee
            // message passes through MarqueeHandlerCallback.
            final Field f_Handler = Handler.class.getDeclaredField("mCallback");
            f_Handler.setAccessible(true);
            f_Handler.set(marquee, new MarqueeHandlerCallback());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MarqueeHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // With a null listener, returning false leaves the message to the handler's own
            // handleMessage.
            if (listener == null) {
                return false;
            }
            try {
                // A repeat limit of 3 is reported as 2 to start and running, but as 3 to stop.
                if (f_Status.getInt(marquee) == 1) {
                    listener.onMarqueeStart(f_RepeatLimit.getInt(marquee) - 1);
                }
                if (f_Status.getInt(marquee) == 2) {
                    listener.onMarqueeRunning(f_RepeatLimit.getInt(marquee) - 1);
                }

                ((Handler) marquee).handleMessage(msg);

                // Status is read again after the handler has run; returning true below keeps
                // Handler from handling the message a second time.
                if (f_Status.getInt(marquee) == 0) {
                    listener.onMarqueeStop(f_RepeatLimit.getInt(marquee));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
