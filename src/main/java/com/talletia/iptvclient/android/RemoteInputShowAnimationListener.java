package com.talletia.iptvclient.android;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示输入动画效果监听
 */
class RemoteInputShowAnimationListener implements Animation.AnimationListener
{
    final RemoteInputShowListener listener;

    RemoteInputShowAnimationListener( RemoteInputShowListener showListener )
    {
        this.listener = showListener;
    }

    public void onAnimationStart( Animation animation )
    {
        // A visible number mode button means the key layout is active, so it hides; a visible key
        // mode button means the number layout hides.
        if ( this.listener.activity.numModeButton.getVisibility() == View.VISIBLE )
        {
            this.listener.activity.keyModeLayout.setVisibility( View.GONE );
        }
        else if ( this.listener.activity.keyModeButton.getVisibility() == View.VISIBLE )
        {
            this.listener.activity.numModeLayout.setVisibility( View.GONE );
        }
    }

    public void onAnimationRepeat( Animation animation )
    {
    }

    public void onAnimationEnd( Animation animation )
    {
        // Focus comes first because the keyboard is shown for this field; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        this.listener.activity.contentEdit.requestFocus();
        ( (InputMethodManager ) this.listener.activity
                .getSystemService( Context.INPUT_METHOD_SERVICE ) ).showSoftInput(
                this.listener.activity.contentEdit, 1 );
    }
}
