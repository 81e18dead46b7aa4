/* Stand-in for the SmartRefreshLayout pull-to-refresh library (not on Maven Central), written from the app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A refresh header: told of drags, of the start and end of a refresh and of state changes. */
public interface e {
    View a();

    com.scwang.smartrefresh.layout.a.c b();

    void a(int... colors);

    void a(g kernel, int height, int extendHeight);

    void a(float percent, int offset, int height, int extendHeight);

    void b(float percent, int offset, int height, int extendHeight);

    void a(RefreshLayout layout, int height, int extendHeight);

    /** The refresh ended; returns how long the header stays, in ms. */
    int a(RefreshLayout layout, boolean success);

    void a(RefreshLayout layout, com.scwang.smartrefresh.layout.a.b oldState, com.scwang.smartrefresh.layout.a.b newState);
}
