/*
 * Requests a new layout of the given HorizontialListView each time it runs.
 */
package com.talletia.iptvclient.common.uiframe;

class LayoutRunnable implements Runnable {
    final HorizontialListView list;
    
    LayoutRunnable(HorizontialListView list)
    {
        this.list = list;
    }
    
    @Override
    public void run()
    {
        list.requestLayout();
    }
}
