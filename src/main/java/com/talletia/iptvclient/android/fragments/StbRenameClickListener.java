/*
 * Opens STBChangeNameFragment over the device list when a rename control is tapped. It passes the
 * box's current name and the udn read from the tapped view's tag.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

class StbRenameClickListener implements View.OnClickListener {
    final STBMgrFragment.DeviceAdapter adapter;
    final STBMgrFragment.DeviceAdapter.DeviceViewHolder holder;

    StbRenameClickListener(STBMgrFragment.DeviceAdapter adapter, STBMgrFragment.DeviceAdapter.DeviceViewHolder deviceViewHolder) {
        this.adapter = adapter;
        this.holder = deviceViewHolder;
    }

    @Override
    public void onClick(View view) {
        String udn = (String) view.getTag();
        // A null tag ends the click without opening anything.
        if (udn != null) {
            STBChangeNameFragment subFragment = new STBChangeNameFragment();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("STBName", this.holder.nameText.getText());
            bundle.putString("STBUdn", udn);
            subFragment.setArguments(bundle);
            // Sets the device list fragment as target with request code 0.
            subFragment.setTargetFragment(this.adapter.fragment, 0);
            FragmentTransaction tx = this.adapter.fragment.getFragmentManager().beginTransaction();
            // Hiding the list and adding the rename screen in the list's container under one
            // back-stack entry lets Back reverse both steps.
            tx.hide(this.adapter.fragment);
            tx.add(this.adapter.fragment.getId(), subFragment, "STBChangeNameFragment");
            tx.addToBackStack(null);
            tx.commit();
        }
    }
}
