/*
 * Routes a click on any view it is attached to into onControlClick; which view was clicked is not
 * passed on.
 */
package com.talletia.iptvclient.android.voplayer;

import android.view.View;

class VOPlayControlClickListener implements View.OnClickListener {

    final VOPlayControlFragment fragment;

    VOPlayControlClickListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onControlClick();

    }

}
