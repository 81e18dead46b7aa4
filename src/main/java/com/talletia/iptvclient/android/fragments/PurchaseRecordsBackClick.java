/*
 * Back click for the purchase-records fragment: it casts the hosting activity to MainActivityNew
 * and calls goBack, so the fragment must be hosted by that activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.talletia.iptvclient.android.MainActivityNew;

class PurchaseRecordsBackClick
    implements View.OnClickListener
{

    final PurcharseRecordersFragment fragment;

    PurchaseRecordsBackClick(PurcharseRecordersFragment purcharseRecordersFragment)
    {
        fragment = purcharseRecordersFragment;
    }

    @Override
    public void onClick(View view)
    {
        ((MainActivityNew)fragment.getActivity()).goBack();
    }
}
