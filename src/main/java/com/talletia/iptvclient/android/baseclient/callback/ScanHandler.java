/*
 * Restores the popup's scan label, text colour and button to their idle look on message code 1,
 * which ScanResultRunnable and ScanTimeoutTask send.
 */
package com.talletia.iptvclient.android.baseclient.callback;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.R;

class ScanHandler extends Handler{
    final StbSelectPopup  owner;
    ScanHandler(StbSelectPopup owner){
         this.owner =  owner;
     }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.scanText.setText(owner.context.getResources().getString(R.string.stb_scan));
                owner.scanText.setTextColor(owner.context.getResources().getColor(R.color.white));
                owner.refreshButton.setBackground(owner.context.getResources().getDrawable(R.drawable.remote_scan_normal));
                break;
            default:
            	break;
        }
        super.handleMessage(msg);
    }
}
