package com.talletia.iptvclient.android.fragments;

import android.view.View;

/**
 * Click handler that asks the subscription fragment to show its order dialog on every click, with
 * no checks of its own.
 */
class SubscriptionActionClickListener implements View.OnClickListener {

    final SubscriptionFragment fragment;

    SubscriptionActionClickListener(SubscriptionFragment subscriptionFragment) {
        fragment = subscriptionFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showOrderDialog();
    }
}
