package com.talletia.iptvclient.android;

import android.view.View;

/**
 * 返回按钮点击事件监听
 */
class RemoteCtrlBackListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;
    
    RemoteCtrlBackListener(RemoteCtrlNewActivity remoteCtrlActivity)
    {
        this.activity = remoteCtrlActivity;
    }

    /**
     * The back button likewise just finishes the remote control activity.
     */
    public void onClick( View v )
    {
        this.activity.finish();
    }
}
