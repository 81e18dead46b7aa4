/*
 * JavaScript call listener for MobileWebFragment that ignores every call, discarding both the
 * method name and the JSON message.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.android.baseclient.basefragments.WebFragment;

class MobileWebEmptyListener implements WebFragment.JsCallListener
{
    final MobileWebFragment fragment;

    MobileWebEmptyListener(MobileWebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onJsCall(String method, String jsonMsg)
    {

    }
}
