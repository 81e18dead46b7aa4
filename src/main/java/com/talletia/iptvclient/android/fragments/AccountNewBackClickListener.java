package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Back button. It calls goBack with no tap limiting.
 */
class AccountNewBackClickListener implements View.OnClickListener {
  final AccountNewFragment fragment;
  
  AccountNewBackClickListener(AccountNewFragment paramAccountNewFragment) {
    this.fragment = paramAccountNewFragment;
  }
  
  @Override
  public void onClick(View paramView) {
    this.fragment.goBack();
  }
}
