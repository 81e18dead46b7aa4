/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    RefreshLayout a(e header);

    RefreshLayout a(d footer);

    /** Loads more by itself when the list reaches its end. */
    RefreshLayout a(boolean enabled);

    RefreshLayout a(com.scwang.smartrefresh.layout.c.c listener);

    RefreshLayout a(com.scwang.smartrefresh.layout.c.a_2 listener);

    /** Enables or disables load-more. */
    RefreshLayout b(boolean enabled);

    /** Ends load-more; with true there is no more data to load. */
    RefreshLayout c(boolean noMoreData);

    /** Ends the refresh. */
    RefreshLayout n();

    /** Ends load-more. */
    RefreshLayout o();

    ViewGroup x();
}
