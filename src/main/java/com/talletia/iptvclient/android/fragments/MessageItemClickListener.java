/*
 * Click handler bound to one message row. It forwards the row's fixed position to the holder's
 * TabChangeListener.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.widget.TabChangeListener;

class MessageItemClickListener implements View.OnClickListener
{
    final MessageCenterFragment.MessageItemHolder holder;
    final int position;

    MessageItemClickListener(MessageCenterFragment.MessageItemHolder holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is read at click time, so one set on the holder after binding is used; with
        // none set, the click is ignored.
        TabChangeListener listener = holder.listener;

        if(listener != null)
        {
            listener.onSelected(position);
        }
    }
}
