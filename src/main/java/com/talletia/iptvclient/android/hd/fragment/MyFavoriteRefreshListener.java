/*
 * Callback for the favorites fragment whose execute reloads the fragment's list.
 */
package com.talletia.iptvclient.android.hd.fragment;

class MyFavoriteRefreshListener implements MyFavoriteFragmentHD.Callback
{
    final MyFavoriteFragmentHD fragment;

    MyFavoriteRefreshListener(final MyFavoriteFragmentHD fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.reload();
    }
}
