/*
 * Completion listener for MobileWebFragment's page. It pops the fragment manager's back stack when
 * the page reports it is done.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebBackListener implements WebFragment.CompleteListener
{
    final MobileWebFragment fragment;

    MobileWebBackListener(MobileWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete()
    {
        fragment.getFragmentManager().popBackStack();
    }
}
