/*
 * Builds toasts whose view is made in code. create captures the context and duration, and
 * withMessage lays out a padded LinearLayout holding one centred TextView. It applies the shared
 * font if one is set, then lets a ToastStyleCallback restyle both views. The result is installed
 * as the toast's view, and the caller shows the returned instance.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class CustomToast extends Toast {
    /**
     * Shared by every instance; while it is null, the message keeps the platform default typeface.
     */
    private static Typeface fontTypeface = null;

    /**
     * Held weakly so that a toast kept in a static field does not keep the context alive;
     * withMessage reads it back for each view it builds.
     */
    private WeakReference<Context> contextRef = null;

    private int duration;

    private CustomToast(final Context context, final int duration) {
        super(context);

        this.contextRef = new WeakReference<Context>(context);
        this.duration = duration;
    }

    public static CustomToast create(final Context context, final int duration) {
        return new CustomToast(context, duration);
    }

    public CustomToast withMessage(final String message,
            final ToastStyleCallback callback) {
        LinearLayout container = new LinearLayout(contextRef.get());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setPadding(5, 5, 5, 5);

        TextView msgContainer = new TextView(contextRef.get());
        msgContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContainer.setPadding(20, 5, 20, 5);
        msgContainer.setHint("Hint toast");

        msgContainer.setText(message);
        msgContainer.setGravity(Gravity.CENTER);
        if (fontTypeface != null) {
            msgContainer.setTypeface(fontTypeface);
        }

        container.addView(msgContainer);

        // The callback runs after the text and font are set, so anything it changes wins over
        // those settings; null skips styling.
        if (callback != null) {
            callback.decorate(container, msgContainer);
        }

        setView(container);
        setDuration(duration);

        return this;
    }

    public static interface ToastStyleCallback {
        public void decorate(LinearLayout container, TextView messageContainer);
    }
}
