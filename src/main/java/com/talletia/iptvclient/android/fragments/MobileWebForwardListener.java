/*
 * Event listener that passes each category, action, label and value from the web page straight to
 * MobileWebFragment.onEvent, unchanged.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebForwardListener implements WebFragment.EventListener
{
    final MobileWebFragment fragment;

    MobileWebForwardListener(MobileWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(String category, String action, String label, String value)
    {
        fragment.onEvent(category,action,label,value);
    }
}
