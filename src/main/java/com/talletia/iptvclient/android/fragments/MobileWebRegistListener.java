/*
 * Reload listener that makes the registration view visible after a reload. This happens only when
 * the fragment's tag is RegistFragment; any other tag leaves the view as it was.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebRegistListener implements WebFragment.ReloadListener
{
    final MobileWebFragment fragment;

    MobileWebRegistListener(MobileWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReload()
    {
        if (fragment.fragmentTag.equals("RegistFragment"))
        {
            fragment.registView.setVisibility(View.VISIBLE);
        }
    }
}
