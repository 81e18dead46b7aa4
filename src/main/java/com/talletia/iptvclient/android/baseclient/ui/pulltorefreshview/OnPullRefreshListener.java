package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.MyScrollViewBase;

/**
 * Hears a page's pull: at the top it asks for the content again.
 */
public interface OnPullRefreshListener
{
    void onPullRefresh(MyScrollViewBase.RefreshMode mode);
}
