package com.talletia.iptvclient.android;

import android.view.View;
import android.view.animation.Animation;

/**
 * 隐藏输入动画效果监听
 */
class RemoteInputHideAnimationListener implements Animation.AnimationListener
{
    final RemoteInputHideListener listener;

    RemoteInputHideAnimationListener( RemoteInputHideListener listener )
    {
        this.listener = listener;
    }

    public void onAnimationStart( Animation animation )
    {
    }

    public void onAnimationRepeat( Animation animation )
    {
    }

    public void onAnimationEnd( Animation animation )
    {
        // A visible number mode button means key mode was active, so the key layout returns; a
        // visible key mode button means number mode was active.
        if ( this.listener.activity.numModeButton.getVisibility() == View.VISIBLE )
        {
            this.listener.activity.keyModeLayout.setVisibility( View.VISIBLE );
        }
        else if ( this.listener.activity.keyModeButton.getVisibility() == View.VISIBLE )
        {
            this.listener.activity.numModeLayout.setVisibility( View.VISIBLE );
        }
        this.listener.activity.inputContainer.setVisibility( View.GONE );
    }
}
