/*
 * Calls the fragment's refreshControlTimer and then showControlView on every click of the view
 * this listener is attached to.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

class ControlClickListener implements View.OnClickListener
{
    final VOPlayControlFragment fragment;
    ControlClickListener(VOPlayControlFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.refreshControlTimer();
        fragment.showControlView();
    }
}
