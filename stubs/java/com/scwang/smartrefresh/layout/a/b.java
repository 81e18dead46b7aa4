/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.a;

/** Refresh state of the layout. */
public enum b {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish, Loading, LoadFinish
}
