package com.talletia.iptvclient.android;

import android.view.View;

/**
 * 关闭按钮点击事件处理
 */
class RemoteCtrlCloseListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteCtrlCloseListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    /**
     * The close button ends the remote control activity directly.
     */
    public void onClick( View v )
    {
        this.activity.finish();
    }
}
