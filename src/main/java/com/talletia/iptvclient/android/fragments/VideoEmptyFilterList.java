/*
 * An initially empty string list that keeps a reference to the filter callback that created it.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class VideoEmptyFilterList extends ArrayList<String> {
  final VideoFilterCallback owner;

  VideoEmptyFilterList(VideoFilterCallback callback) {
    this.owner = callback;
  }
}
