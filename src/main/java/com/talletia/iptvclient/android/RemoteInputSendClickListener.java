package com.talletia.iptvclient.android;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;

/**
 * 遥控输入按键事件
 */
class RemoteInputSendClickListener implements View.OnClickListener
{
    final RemoteInputFragment fragment;

    RemoteInputSendClickListener( RemoteInputFragment inputFragment )
    {
        this.fragment = inputFragment;
    }

    public void onClick( View v )
    {
        if ( DeviceManager.getInstance().getCurrentDevice() == null )
        {
            FragmentActivity activity = this.fragment.getActivity();
            // The instanceof test is also false for null, so only a RemoteCtrlNewActivity host
            // gets the refresh.
            if ( ( activity != null ) && ( activity instanceof RemoteCtrlNewActivity ) )
            {
                ( (RemoteCtrlNewActivity) activity ).scheduleRefresh();
            }
            return;
        }

        String sendtext = this.fragment.inputText.getText().toString();
        this.fragment.sendInputText( sendtext );
    }
}
