/*
 * ConfirmDialog callback for SettingFragment: confirming runs clearCache(), and cancelling does
 * nothing.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.ViewGroup;

import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

class SettingViewCallback implements ConfirmDialog.DialogCallback {
  final SettingFragment fragment;
  
  SettingViewCallback(SettingFragment settingFragment) {
    this.fragment = settingFragment;
  }
  
  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    // Supplies no layout parameters of its own.
    return null;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onConfirm() {
    fragment.clearCache();
  }
}
