/*
 * Handles the banner query reply for the home screen. On return code "0" it replaces the
 * fragment's banner list with at most ten items parsed from the "data" array, shows the gallery
 * and passes the list on. Any other code leaves everything untouched.
 */
package com.talletia.iptvclient.android.fragments;

import android.text.TextUtils;

import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.content.ContentService;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeBannerQueryCallback implements ContentService.BannerListCallback {
    final HomeFragment fragment;

    HomeBannerQueryCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String returncode, String errorMsg, String data) {
        if (TextUtils.equals("0", returncode)) {
            try {
                JSONArray bannerItems = new JSONObject(data).getJSONArray("data");
                Logger.debug("HomeFragment", "sdkQueryBannerData bannerItem=" + bannerItems.toString());
                if (fragment.bannerList != null) {
                    fragment.bannerList.clear();
                }
                for (int i = 0; i < bannerItems.length(); i++) {
                    CarouselItem item = CarouselItem.fromJson(bannerItems.getJSONObject(i));
                    fragment.bannerList.add(item);
                    // The cap is checked after adding, so a reply of 15 items keeps items 0 to 9
                    // and drops the rest.
                    if (fragment.bannerList.size() >= 10) {
                        break;
                    }
                }
                fragment.setGalleryVisible(true);
                fragment.onBannersLoaded(fragment.bannerList);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.setGalleryVisible(false);
            }
        }
    }
}
