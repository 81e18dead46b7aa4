/*
 * Click handler for the account fragment that switches its view pager to page 1, colours
 * subscriptionText with text_red_new4 and infoText with account_text_color, and ignores clicks
 * that come less than 200 ms apart.
 */
package com.talletia.iptvclient.android.fragments;

import android.view.View;

import com.iptvclient.android.fastway.R;

/**
 * 标签点击事件的响应监听
 */
class AccountTabClickListener implements View.OnClickListener {
    final AccountNewFragment fragment;

    AccountTabClickListener(AccountNewFragment accountNewFragment) {
        fragment = accountNewFragment;
    }

    @Override
    public void onClick(View v) {
        // A dropped click does not update lastClickTime, so the 200 ms window always counts from
        // the last accepted click.
        if(System.currentTimeMillis() - fragment.lastClickTime < 200){
            return;
        } else {
            fragment.lastClickTime = System.currentTimeMillis();
        }
        fragment.viewPager.setCurrentItem(1);
        fragment.subscriptionText.setTextColor(fragment.getResources().getColor(R.color.text_red_new4));
        fragment.infoText.setTextColor(fragment.getResources().getColor(R.color.account_text_color));
    }
}
