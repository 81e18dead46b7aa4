package com.talletia.iptvclient.android;

import android.view.View;

class RemoteInputBackClickListener implements View.OnClickListener
{
    final RemoteInputFragment fragment;

    RemoteInputBackClickListener( RemoteInputFragment fragment )
    {
        this.fragment = fragment;
    }

    public void onClick( View v )
    {
        // A detached fragment has no activity, so the click is ignored then.
        if ( this.fragment.getActivity() != null )
        {
            this.fragment.getFragmentManager().popBackStack();
        }
    }
}
