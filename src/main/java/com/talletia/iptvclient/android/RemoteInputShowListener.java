package com.talletia.iptvclient.android;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 展示输入按键事件监听
 */
class RemoteInputShowListener implements View.OnClickListener
{
    final RemoteCtrlNewActivity activity;

    RemoteInputShowListener( RemoteCtrlNewActivity remoteCtrlActivity )
    {
        this.activity = remoteCtrlActivity;
    }

    public void onClick( View v )
    {
        // Previous content is cleared before the input panel is shown.
        this.activity.contentEdit.setText( "" );
        this.activity.inputContainer.setVisibility( View.VISIBLE );
        // Offsets are relative to the layout's own size: it slides up from one full height below
        // to rest over 300 ms.
        Animation slideUp = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                1.0F, Animation.RELATIVE_TO_SELF, 0.0F );
        slideUp.setDuration( 300L );
        slideUp.setInterpolator( new DecelerateInterpolator() );
        slideUp
                .setAnimationListener( new RemoteInputShowAnimationListener( this ) );
        this.activity.inputLayout.startAnimation( slideUp );
    }
}
