/*
 * Turns adapter data notifications into refreshes of a HorizontialListView: a change sets the
 * list's data-changed flag while holding the list's monitor, then asks for a redraw and a new
 * layout.
 */
package com.talletia.iptvclient.common.uiframe;

import android.database.DataSetObserver;

import com.talletia.androidsdk.log.Logger;

class DataObserver extends DataSetObserver
{
    final HorizontialListView list;
    
    DataObserver(HorizontialListView list)
    {
        this.list = list;
    }
    
    @Override
    public void onChanged()
    {
        synchronized (list)
        {
            list.mbDataChanged = true;
        }

        Logger.debug("HorizontialListView", "onChanged");
        list.postInvalidate();
        list.requestLayout();
    }
    
    @Override
    public void onInvalidated()
    {
        Logger.debug("HorizontialListView", "onInvalidated");
        // Invalidation resets the list's state instead of only flagging a change, and then asks
        // for the same redraw and layout.
        list.reset();
        list.postInvalidate();
        list.requestLayout();
    }
}
