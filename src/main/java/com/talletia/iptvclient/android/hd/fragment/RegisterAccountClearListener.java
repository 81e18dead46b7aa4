/*
 * Empties phoneNumEdit when clicked; setText("") also notifies any TextWatcher on that field, just
 * as typing would.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterAccountClearListener implements OnClickListener {

    final RegisterNewAccountFirstFragmentHD registerFragment;

    RegisterAccountClearListener(RegisterNewAccountFirstFragmentHD fragment) {
        registerFragment = fragment;
    }

    public void onClick(View view) {
        registerFragment.phoneNumEdit.setText("");
    }

}
