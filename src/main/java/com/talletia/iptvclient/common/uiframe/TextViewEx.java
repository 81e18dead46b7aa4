package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose single line can scroll as a marquee (setMarqueeEnabled), without needing focus.
 */
public class TextViewEx extends TextView
{
    private boolean marqueeEnabled;

    public TextViewEx(Context context)
    {
        super(context);
    }

    public TextViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setMarqueeEnabled(boolean enabled)
    {
        marqueeEnabled = enabled;
        setSingleLine(true);
        setEllipsize(enabled ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(enabled ? -1 : 0);
        setSelected(enabled);
    }

    /** Scrolls while the marquee is on, focused or not. */
    @Override
    public boolean isFocused()
    {
        return marqueeEnabled || super.isFocused();
    }
}
