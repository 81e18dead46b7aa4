/*
 * Click handler that asks the enclosing account fragment to reload its account data.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class AccountInfoClickListener implements View.OnClickListener
{
    final AccountInfoFragment fragment;

    AccountInfoClickListener(AccountInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // The cast requires the info fragment to sit inside an AccountNewFragment; any other
        // parent type throws ClassCastException.
        AccountNewFragment parentFragment = (AccountNewFragment) fragment.getParentFragment();
        parentFragment.loadAccountData();
    }
}
