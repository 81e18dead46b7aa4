/*
 * Switches AccountNewFragment's pager to page 0 on click and recolors the info and subscription
 * labels, ignoring clicks that come within 200 ms of the last accepted one.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

class AccountNewTabClickListener implements View.OnClickListener {
  final AccountNewFragment fragment;
  
  AccountNewTabClickListener(AccountNewFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view) {
    // With lastClickTime 1000, a click at 1150 leaves a gap of 150, so nothing happens; a click at
    // 1200 is accepted.
    if (System.currentTimeMillis() - this.fragment.lastClickTime >= 200L) {
      this.fragment.viewPager.setCurrentItem(0);
      this.fragment.infoText.setTextColor(this.fragment.getResources().getColor(R.color.text_red_new4));
      this.fragment.subscriptionText.setTextColor(this.fragment.getResources().getColor(R.color.account_text_color));
      // Only accepted clicks reset the timer, so rapid taps don't push the window forward.
      this.fragment.lastClickTime = System.currentTimeMillis();
    } 
  }
}
