/*
 * Pops the fragment back stack on click, returning to the previous back stack entry.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class VersionUpdateBackListener implements View.OnClickListener {
  final VersionUpdateFragment fragment;

  VersionUpdateBackListener(VersionUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getFragmentManager().popBackStack();
  }
}
