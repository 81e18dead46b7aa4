/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.d;

import android.content.res.Resources;

/** Density helper. */
public class a_2 {
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    /** dp to pixels. */
    public int c(float dp) {
        return (int) (dp * density + 0.5f);
    }
}
