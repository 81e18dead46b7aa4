/*
 * Click handler whose only effect is to have the registration fragment recompute its submit state
 * through updateSubmitState.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class RegisterValidateClick
    implements View.OnClickListener
{

    final RegisterNewAccountFirstFragment fragment;

    RegisterValidateClick(RegisterNewAccountFirstFragment registerFragment)
    {
        fragment = registerFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.updateSubmitState();
    }
}
