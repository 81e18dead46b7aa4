/*
 * Callback for the login prompt. On confirm in MainActivityNew it stops the player and opens login
 * either through the activity or by posting a LoginNewFragment as a FragmentEvent. In
 * MainActivityHD it posts ShowLoginEvent. It reports the outcome through a one-element boolean
 * array shared with LoginPromptHelper.
 */
package com.talletia.iptvclient.android.account;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint.HintType;
import com.talletia.iptvclient.android.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.hd.MainActivityHD;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.hd.event.ShowLoginEvent;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录对话框的接口回调
 */
final class LoginDialogCallback implements ConfirmDialog.DialogCallback {
    final Context context;
    
    /**
     * One-element array shared with LoginPromptHelper so the callback can hand back its result:
     * true on confirm in a handled activity, false on cancel.
     */
    final boolean[] resultFlag;
    
    final boolean fromSideMenu;

    LoginDialogCallback(Context context, boolean[] resultFlag, boolean fromSideMenu){
        this.context = context;
        this.resultFlag = resultFlag;
        this.fromSideMenu = fromSideMenu;
    }
    
    @Override
    public void onConfirm() {
        
        // Only MainActivityNew and MainActivityHD are handled; with any other context, confirm
        // does nothing and leaves the flag unchanged.
        if(context instanceof MainActivityNew){
            
            // Playback is stopped before any login screen is shown.
            EventBus.getDefault().post(new PlayerHint(HintType.STOPPLAYER));
            
            resultFlag[0] = true;
            
            if (fromSideMenu) {
                ((MainActivityNew) context).showLogin();
            } else {
                //一般进入登陆界面
                LoginNewFragment loginFragment = new LoginNewFragment();
                // In this branch fromSideMenu is false, so isSideMenu is always false, and the
                // fragment is shown by posting a FragmentEvent.
                Bundle args = new Bundle();
                args.putBoolean("isSideMenu", fromSideMenu);
                loginFragment.setArguments(args);
                FragmentEvent fEvent = new FragmentEvent();
                fEvent.setFragment(loginFragment);
                EventBus.getDefault().post(fEvent);
            }
        } else if(context instanceof MainActivityHD){
            resultFlag[0] = true;
            
            EventBus.getDefault().post(new ShowLoginEvent());
            
        }
    }

    @Override
    public void onCancel() {
        resultFlag[0] = false;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }
    
}
