/*
 * Reloads the current column when the retry view is clicked.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class VideoRetryClickListener implements View.OnClickListener {
  final VideoFragment fragment;

  VideoRetryClickListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.loadCurrentColumn();
  }
}
