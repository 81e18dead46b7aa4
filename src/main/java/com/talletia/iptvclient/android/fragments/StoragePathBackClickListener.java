package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back button. It pops the fragment manager's back stack directly.
 */
class StoragePathBackClickListener implements View.OnClickListener {
  final SettingStoragePathFragment fragment;
  
  StoragePathBackClickListener(SettingStoragePathFragment paramSettingStoragePathFragment) {
    this.fragment = paramSettingStoragePathFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    fragment.getFragmentManager().popBackStack();
  }
}
