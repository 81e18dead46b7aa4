/*
 * Starts the QR code scan guide to bind a set-top box, passing purpose "bindstb". The result comes
 * back to the fragment under request code 2.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.Intent;
import android.view.View;

import com.talletia.iptvclient.android.QRCodeScanGuideActivity;

class STBMgrQrScanClickListener implements View.OnClickListener {
    final STBMgrFragmentHD fragment;

    STBMgrQrScanClickListener(STBMgrFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), QRCodeScanGuideActivity.class);
        intent.putExtra("purpose", "bindstb");
        this.fragment.startActivityForResult(intent, 2);
    }
}
