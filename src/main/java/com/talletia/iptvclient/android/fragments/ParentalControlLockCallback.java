/*
 * Confirm-dialog callback that reports the user's answer about one lock setting back to
 * ParentalControlFragment. It passes the stored key and value with 1 for confirm and 0 for cancel.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class ParentalControlLockCallback implements ConfirmDialog.DialogCallback
{
    final ParentalControlFragment fragment;
    final String lockKey;
    final String lockValue;

    ParentalControlLockCallback(ParentalControlFragment fragment, String lockKey, String lockValue)
    {
        this.fragment = fragment;
        this.lockKey = lockKey;
        this.lockValue = lockValue;
    }

    @Override
    public void onConfirm()
    {
        fragment.handleConfirmResult(lockKey, lockValue, "1");
    }

    @Override
    public void onCancel()
    {
        fragment.handleConfirmResult(lockKey, lockValue, "0");
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams()
    {
        // No custom layout params are supplied for the dialog.
        return null;
    }
}
