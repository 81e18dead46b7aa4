/*
 * Closes the storage path screen by popping the fragment manager's back stack on each click,
 * rather than by calling a goBack method.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class StoragePathBackClickListener implements View.OnClickListener {
  final SettingStoragePathFragment fragment;
  
  StoragePathBackClickListener(SettingStoragePathFragment settingStoragePathFragment) {
    this.fragment = settingStoragePathFragment;
  }
  
  @Override
  public void onClick(View view) {
    fragment.getFragmentManager().popBackStack();
  }
}
