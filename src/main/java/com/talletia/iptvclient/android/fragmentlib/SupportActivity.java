package com.talletia.iptvclient.android.fragmentlib;

import android.support.v4.app.Fragment;

import com.talletia.iptvclient.common.uiframe.BroadcastReceiverActivity;

/**
 * Base of the activities that host SupportFragments. Back goes to the top page first: a page that
 * handles it keeps it, otherwise the last move is popped, and with nothing to pop the activity
 * closes. While shown it answers the app's heartbeat and logout broadcasts (BroadcastReceiverActivity).
 */
public class SupportActivity extends BroadcastReceiverActivity {

    protected FragmentTransactor getTransactor() {
        return new FragmentTransactor(getSupportFragmentManager());
    }

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getTransactor().loadRoot(containerId, fragment);
    }

    public void replaceFragment(int containerId, SupportFragment fragment, boolean addToBackStack) {
        getTransactor().replace(containerId, fragment, addToBackStack);
    }

    public void start(int containerId, SupportFragment fragment) {
        getTransactor().start(getTopFragment(), containerId, fragment);
    }

    public <T extends Fragment> T findFragment(Class<T> type) {
        return getTransactor().find(type);
    }

    public SupportFragment getTopFragment() {
        Fragment top = getTransactor().getTop();
        return top instanceof SupportFragment ? (SupportFragment) top : null;
    }

    /** Pops the last page move; false when there was none. */
    public boolean pop() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.handleBack()) {
            return;
        }
        if (!pop()) {
            super.onBackPressed();
        }
    }
}
