/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A load-more footer. */
public interface d {
    View a();

    /** Shows or hides the footer's loading state. */
    void a(boolean loading);
}
