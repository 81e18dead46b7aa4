/*
 * Empties fragment.phoneNumberEdit on click; setText fires that field's TextWatchers just as
 * deleting the text by hand would.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.View;

class ForgetPasswordClearFirstListener implements View.OnClickListener
{
    final ForgetPasswordFirstFragmentHD fragment;

    ForgetPasswordClearFirstListener(ForgetPasswordFirstFragmentHD fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.phoneNumberEdit.setText("");
    }

}
