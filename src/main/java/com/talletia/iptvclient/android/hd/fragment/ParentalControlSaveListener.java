/*
 * Confirm-dialog callback that reports the user's answer for one setting by calling the fragment's
 * callback with the stored name and value plus "1" on confirm or "0" on cancel.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class ParentalControlSaveListener implements ConfirmDialog.DialogCallback {

    final ParentalControlFragmentHD parentalControlFragment;
    /**
     * The name and value are fixed at construction, so each instance answers for one setting only.
     */
    private final String settingName;
    private final String settingValue;

    ParentalControlSaveListener(ParentalControlFragmentHD fragment,
            String name, String value) {
        parentalControlFragment = fragment;
        settingName = name;
        settingValue = value;
    }

    @Override
    public void onConfirm() {
        parentalControlFragment
                .callback(
                        settingName, settingValue, "1");
    }

    @Override
    public void onCancel() {
        parentalControlFragment
                .callback(
                        settingName, settingValue, "0");
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // No layout params are supplied to the dialog.
        return null;
    }

}
