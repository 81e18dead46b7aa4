/*
 * Keeps a reference to a movie detail fragment so a popup's dismiss events can be tied to that
 * fragment.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.iptvclient.android.baseclient.dialogs.AlphaRestorePopupWindow;

class DetailCallback implements AlphaRestorePopupWindow.PopupDismissListener {
    final BaseDetilMovieFragmentHD fragment;

    DetailCallback(BaseDetilMovieFragmentHD baseDetilMovieFragmentHD) {
        this.fragment = baseDetilMovieFragmentHD;
    }
}
