/*
 * Opens the rename page for a set-top box when a device row is clicked. The row's current name
 * goes under STBName and the UDN from the clicked view's tag under STBUdn, with the device list
 * fragment as target.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;


class STBMgrItemClickListener implements View.OnClickListener {
    final STBMgrFragmentHD.DeviceListAdapter adapter;
    final STBMgrFragmentHD.DeviceListAdapter.ViewHolder holder;

    STBMgrItemClickListener(STBMgrFragmentHD.DeviceListAdapter adapter, STBMgrFragmentHD.DeviceListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A row whose view has no tag is ignored, and no rename page opens.
        String udn = (String) v.getTag();
        if (udn != null) {
            STBChangeNameFragmentHD fragment = new STBChangeNameFragmentHD();
            Bundle args = new Bundle();
            args.putCharSequence("STBName", this.holder.nameText.getText());
            args.putString("STBUdn", udn);
            fragment.setArguments(args);
            fragment.setTargetFragment(this.adapter.fragment, 0);
            FragmentTransaction ft = this.adapter.fragment.getFragmentManager().beginTransaction();
            // Hiding the list rather than replacing it, with the step on the back stack, lets a
            // back-stack pop show the list again in the same container.
            ft.hide(this.adapter.fragment);
            ft.add(this.adapter.fragment.getId(), fragment, "STBChangeNameFragment");
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
