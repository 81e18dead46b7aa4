/*
 * Makes the left and right keys wrap around the ends of the gallery when circular is on, passing
 * every other key to Gallery.
 */
package com.talletia.iptvclient.common.uiframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * A gallery that, when circular, goes from its last item on to its first (and back) with the
 * left and right keys.
 */
@SuppressWarnings("deprecation")
public class GalleryEx extends Gallery
{
    /**
     * Off by default; setLoopEnabled sets the same flag.
     */
    private boolean circular;

    public GalleryEx(Context context)
    {
        super(context);
    }

    public GalleryEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCircular(boolean circular)
    {
        this.circular = circular;
    }

    public void setLoopEnabled(boolean enabled)
    {
        setCircular(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // Wrapping needs an adapter with at least two items; with none or one the key goes to
        // Gallery.
        if (circular && count > 1)
        {
            // With 5 items, right on position 4 selects 0 and left on 0 selects 4; returning true
            // keeps Gallery from handling the key.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && getSelectedItemPosition() == count - 1)
            {
                setSelection(0);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && getSelectedItemPosition() == 0)
            {
                setSelection(count - 1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
