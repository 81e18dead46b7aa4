/*
 * Runnable that runs while touchDown is false. It sends a DPAD_RIGHT key press to the banner
 * gallery when there are at least two banners, then reschedules itself on the fragment's handler
 * five seconds later.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.view.KeyEvent;

import com.talletia.iptvclient.common.uiframe.GalleryEx;

class GalleryAutoScrollTask implements Runnable {

    final HomeFragmentHD homeFragment;

    GalleryAutoScrollTask(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void run() {
        // 只要当时的状态不是touch down 就可以一直滚
        if (!homeFragment.touchDown) {

            if (homeFragment.bannerGallery == null) {
                homeFragment.bannerGallery = new GalleryEx(homeFragment.getActivity());
            }
            if (homeFragment.bannerList.size() > 1) {
                homeFragment.bannerGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }

            // Removing before posting leaves a single pending run. While touchDown is true nothing
            // is reposted, so the cycle stops.
            homeFragment.handler.removeCallbacks(homeFragment.autoScrollTask);
            // 滚动间隔5秒
            homeFragment.handler.postDelayed(homeFragment.autoScrollTask, 5000);
        }
    }
}
