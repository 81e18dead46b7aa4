/*
 * Retry click handler for the message detail web page: it hides the loading view, then asks the
 * fragment to reload.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MessageDetailRefreshListener implements View.OnClickListener
{
    final MessageDetilWebFragment fragment;

    MessageDetailRefreshListener(MessageDetilWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.loadingView.hide();
        fragment.reload();
    }
}
