/*
 * Empties fragment.confirmPasswordEdit on click; the empty setText still notifies any TextWatcher
 * attached to that field.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordClearThirdListener implements View.OnClickListener
{
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordClearThirdListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.confirmPasswordEdit.setText("");
    }
}
