/*
 * Click handler that opens the host activity's menu. It requires the fragment to be attached to
 * MainActivityNew, or the cast throws.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class ParentalControlClickListener implements View.OnClickListener
{
    final ParentalControlFragment fragment;

    ParentalControlClickListener(ParentalControlFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        ((com.talletia.iptvclient.android.MainActivityNew) fragment.getActivity()).openMenu();
    }
}
