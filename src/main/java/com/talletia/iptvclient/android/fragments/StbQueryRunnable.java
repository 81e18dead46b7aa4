package com.talletia.iptvclient.android.fragments;

import android.content.Intent;

import com.talletia.iptvclient.android.baseclient.dialogs.BindStbPopup;

class StbQueryRunnable implements Runnable {
    final STBMgrFragment fragment;
    final Intent intent;

    StbQueryRunnable(STBMgrFragment stbmgrfragment, Intent intent1) {
        fragment = stbmgrfragment;
        intent = intent1;
    }

    @Override
    public void run() {
        // The popup constructor takes deviceid before userid, the reverse of the order read here.
        String s = intent.getStringExtra("userid");
        String s1 = intent.getStringExtra("deviceid");
        (new BindStbPopup(fragment.context, s1, s, fragment)).showWithDim(fragment.getView());
    }
}
