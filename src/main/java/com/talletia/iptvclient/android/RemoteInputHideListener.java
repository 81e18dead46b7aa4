package com.talletia.iptvclient.android;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

/**
 * 
 * 隐藏输入按键事件监听
 */
class RemoteInputHideListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteInputHideListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void onClick( View v )
    {
        ( (InputMethodManager) this.activity
                .getSystemService( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow(
                this.activity.contentEdit.getWindowToken(), 0 );
        // Y goes from 0 to 1.0 of the layout's own height, so the layout moves down by its full
        // height.
        TranslateAnimation slideDown = new TranslateAnimation( Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F );
        slideDown.setDuration( 300L );
        slideDown.setInterpolator( new AccelerateInterpolator() );
        slideDown
                .setAnimationListener( new RemoteInputHideAnimationListener( this ) );
        this.activity.inputLayout.startAnimation( slideDown );
    }
}
