package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler whose only effect is to re-run updateNextButton on the registration fragment; the
 * clicked view is ignored.
 */
class RegisterRefreshListener implements OnClickListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterRefreshListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onClick(View view) {
        registerFragment.updateNextButton();
    }

}
