/*
 * Forwards a click on the new-account screen's back view to AccountNewFragment.goBack(), with no
 * checks of its own.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

class AccountNewBackClickListener implements View.OnClickListener {
  final AccountNewFragment fragment;
  
  AccountNewBackClickListener(AccountNewFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View view) {
    this.fragment.goBack();
  }
}
