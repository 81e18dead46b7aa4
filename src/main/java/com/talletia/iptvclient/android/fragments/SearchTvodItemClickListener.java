/*
 * Turns a tap on a TVOD search result into a KeyHolder event, built from the tapped
 * SessionConfig's gateway address and posted on the default EventBus.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.model2.KeyHolder;

class SearchTvodItemClickListener implements AdapterView.OnItemClickListener {
  final SearchTvodFragment fragment;
  
  SearchTvodItemClickListener(SearchTvodFragment searchTvodFragment) {
    this.fragment = searchTvodFragment;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Skips the tap when results is null, when the position is past the end of the list, or when
    // the entry at that position is null.
    if (this.fragment.results != null && position < this.fragment.results.size()) {
      SessionConfig sessionConfig = this.fragment.results.get(position);
      if (sessionConfig != null) {
        EventBus.getDefault().post(new KeyHolder(sessionConfig.getGatewayAddress()));
      }
    } 
  }
}
