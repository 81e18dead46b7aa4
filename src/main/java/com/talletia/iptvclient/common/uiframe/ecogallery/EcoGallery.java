package com.talletia.iptvclient.common.uiframe.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal gallery whose relayout and refresh can be posted as tasks; while blocked it waits
 * for the next refresh.
 */
@SuppressWarnings("deprecation")
public class EcoGallery extends Gallery
{
    boolean blocked;

    public EcoGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    void relayout()
    {
        requestLayout();
    }

    void refresh()
    {
        if (!blocked)
        {
            invalidate();
        }
    }
}
