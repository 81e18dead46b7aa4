/*
 * Opens the player fragment in the activity's content area and lets it handle the back key first.
 */
package com.talletia.iptvclient.android.voplayer;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The full-screen player: shows a VOPlayerFragment with the intent's extras as its arguments.
 */
public class VOPlayerActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack two.
        if (savedInstanceState == null) {
            VOPlayerFragment fragment = new VOPlayerFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "VOPlayerFragment").commit();
        }
    }

    @Override
    public void onBackPressed() {
        VOPlayerFragment fragment = (VOPlayerFragment) getSupportFragmentManager().findFragmentByTag("VOPlayerFragment");
        // The activity closes only when no fragment is found or handleBack declines.
        if (fragment == null || !fragment.handleBack()) {
            super.onBackPressed();
        }
    }
}
