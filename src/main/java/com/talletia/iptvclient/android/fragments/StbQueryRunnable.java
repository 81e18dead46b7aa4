/*
 * Runnable that reads the userid and deviceid extras from a pairing intent and shows a
 * BindStbPopup for them, dimmed over the fragment's view. A missing extra is passed on as null.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Intent;

import com.talletia.iptvclient.android.baseclient.dialogs.BindStbPopup;

class StbQueryRunnable implements Runnable {
    final STBMgrFragment fragment;
    final Intent intent;

    StbQueryRunnable(STBMgrFragment stbMgrFragment, Intent pairIntent) {
        fragment = stbMgrFragment;
        intent = pairIntent;
    }

    @Override
    public void run() {
        String userId = intent.getStringExtra("userid");
        String deviceId = intent.getStringExtra("deviceid");
        (new BindStbPopup(fragment.context, deviceId, userId, fragment)).showWithDim(fragment.getView());
    }
}
