/*
 * Opens the QR scan guide screen for binding a set-top box and passes purpose "bindstb". Request
 * code 2 lets the fragment's onActivityResult tell this result apart from other results.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.QRCodeScanGuideActivity;

class StbBindQrClickListener implements android.view.View.OnClickListener {
    final STBMgrFragment fragment;

    StbBindQrClickListener(STBMgrFragment stbMgrFragment) {
        fragment = stbMgrFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), QRCodeScanGuideActivity.class);
        intent.putExtra("purpose", "bindstb");
        fragment.startActivityForResult(intent, 2);
    }
}
