/*
 * Hands every click on the back view to the host's goBack, with no fast-click guard.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class MovieBackClickListener implements View.OnClickListener {
    final DetilMovieFragment host;

    MovieBackClickListener(DetilMovieFragment fragment) { this.host = fragment; }

    @Override
    public void onClick(View v) {
        host.goBack();
    }
}
