/*
 * Runs deleteSelected when the confirm dialog is accepted. Cancel does nothing, and
 * getLayoutParams returns null.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class WatchRecordSelectionListener implements ConfirmDialog.DialogCallback {
  final WatchRecordFragment fragment;

  WatchRecordSelectionListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    fragment.deleteSelected();
  }

  @Override
  public void onCancel() {

  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return null;
  }
}
