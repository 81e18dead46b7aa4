package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A pull-to-refresh header: how tall it is, how far it must be pulled, and its states
 * (pull, release, refreshing, success, fail, reset).
 */
public abstract class MyLoadingLayoutBase extends FrameLayout
{
    public MyLoadingLayoutBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyLoadingLayoutBase(Context context)
    {
        super(context);
    }

    public abstract int getContentHeight();

    public abstract int getTriggerSize();

    public abstract void onPull(int scrollY);

    public abstract void showPullState();

    public abstract void showReleaseState();

    public abstract void showRefreshingState();

    public abstract void showSuccessState();

    public abstract void showFailState();

    public abstract void resetState();

    public abstract void setHeight(int height);

    public abstract void setWidth(int width);
}
