/*
 * Opens a detail screen for one VOD search result by posting a FragmentEvent that carries the new
 * fragment on the default EventBus; the item's port field picks the kind of screen.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.talletia.iptvclient.android.baseclient.model.SessionConfig;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;

class SearchVodItemClickListener implements View.OnClickListener {
  final SearchVodFragment.VodAdapter vodAdapter;
  
  /**
   * The result bound to this row's click; its password and region fields carry the codes passed to
   * the detail screen.
   */
  final SessionConfig item;
  
  SearchVodItemClickListener(SearchVodFragment.VodAdapter adapter, SessionConfig sessionConfig) {
    this.vodAdapter = adapter;
    this.item = sessionConfig;
  }
  
  @Override
  public void onClick(View view) {
    // Clicks are dropped while fragment.isOperateLimited(500) returns true.
    if (!vodAdapter.fragment.isOperateLimited(500))
      if (TextUtils.equals(item.getPort(), "1")) {
        FragmentEvent fragmentEvent = new FragmentEvent();
        DetilMovieFragment detilMovieFragment = DetilMovieFragment.newInstance(item.getPassword());
        fragmentEvent.setFragment(detilMovieFragment);
        EventBus.getDefault().post(fragmentEvent);
      } else if (TextUtils.equals(item.getPort(), "14")) {
        DetailSeriesFragment detailSeriesFragment = new DetailSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("programcode", item.getPassword());
        bundle.putString("columncode", item.getRegion());
        detailSeriesFragment.setArguments(bundle);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(detailSeriesFragment);
        EventBus.getDefault().post(fragmentEvent);
      }  
  }
}
