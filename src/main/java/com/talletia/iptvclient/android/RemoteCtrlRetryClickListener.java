package com.talletia.iptvclient.android;

import android.view.View;

/**
 * 
 * 重试按钮点击事件，重新连接
 */
class RemoteCtrlRetryClickListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteCtrlRetryClickListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    /**
     * Retry rebinds at once, without the showing check the timed retry uses.
     */
    public void onClick( View v )
    {
        this.activity.rebindController();
    }
}
