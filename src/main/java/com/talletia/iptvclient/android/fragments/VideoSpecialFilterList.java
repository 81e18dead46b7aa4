/*
 * A string list that starts with "6" and "100" and keeps a reference to its creating callback.
 */
package com.talletia.iptvclient.android.fragments;

import java.util.ArrayList;

class VideoSpecialFilterList extends ArrayList<String> {
  final VideoFilterCallback owner;

  VideoSpecialFilterList(VideoFilterCallback callback) {
    this.owner = callback;
    add("6");
    add("100");
  }
}
