/*
 * Advances the home banner gallery by one step and re-arms itself on the fragment's handler every
 * 5000 ms, skipping both the step and the re-arm while the user is touching the banner.
 */
package com.talletia.iptvclient.android.fragments;

import com.talletia.iptvclient.common.uiframe.GalleryEx;

class BannerAutoScrollRunnable implements Runnable {
    final HomeFragment fragment;

    BannerAutoScrollRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // While touching, nothing is reposted, so this run ends the loop.
        if (!fragment.touching) {
            if (fragment.gallery == null) {
                fragment.gallery = new GalleryEx(fragment.context);
            }
            // Key code 22 is sent only when at least two banners exist, since with one there is
            // nothing to move to.
            if (fragment.bannerList.size() > 1) {
                fragment.gallery.onKeyDown(22, null);
            }
            // Removing first leaves a single pending autoScrollTask instead of stacking one more
            // per run.
            fragment.handler.removeCallbacks(fragment.autoScrollTask);
            fragment.handler.postDelayed(fragment.autoScrollTask, 5000);
        }
    }
}
