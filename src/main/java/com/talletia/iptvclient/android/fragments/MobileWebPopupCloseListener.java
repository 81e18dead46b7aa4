/*
 * Close-button handler for the mobile web popup. It logs a debug line under the fragment's tag,
 * then pops the top entry off the back stack.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.androidsdk.log.Logger;

class MobileWebPopupCloseListener implements View.OnClickListener
{
    final MobileWebFragment fragment;

    MobileWebPopupCloseListener(MobileWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Logger.debug(fragment.tag, "jdoe popup");
        fragment.getFragmentManager().popBackStack();
    }
}
