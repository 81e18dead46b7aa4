package com.talletia.iptvclient.android;

import android.view.View;

import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 发送输入内容点击事件处理
 */
class RemoteSendTextClickListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteSendTextClickListener( RemoteCtrlNewActivity activity )
    {
        this.activity = activity;
    }

    public void onClick( View v )
    {
        if ( this.activity.contentEdit.getText().length() != 0 )
        {
            Logger.debug( "RemoteCtrlNewActivity", "sendContent =="
                    + this.activity.contentEdit.getText().toString() );
            DeviceManager.getInstance().sendText(
                    this.activity.contentEdit.getText().toString() );
            // Clearing after the send means a second tap finds an empty field and sends nothing.
            this.activity.contentEdit.setText( "" );
        }
    }
}
