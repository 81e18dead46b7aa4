/*
 * One-shot layout callback that copies the measured height of the list's header content into its
 * trigger height, then unregisters so later layouts don't run it again.
 */
package com.talletia.iptvclient.android.ui;

class MsgListViewLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    MsgListViewLayoutListener(MsgListView msgListView)
    {
        super();
        listView = msgListView;
    }

    public void onGlobalLayout()
    {
        listView.headerTriggerHeight = listView.headerContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    final MsgListView listView;
}
