/*
 * Turns the banner query response into CarouselItem objects for HomeFragmentHD and shows or hides
 * the banner gallery. A request failure or a status other than "ok" hides the gallery. On success
 * the fragment's bannerList is cleared and refilled from the "item" array, up to ten entries. The
 * gallery is then shown and onBannersLoaded receives that same list. Any parse error, including a
 * missing required key, is caught and hides the gallery.
 */
package com.talletia.iptvclient.android.hd.fragment;

import com.talletia.androidsdk.common.http.HttpRequest.DataCallback;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.model.CarouselItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HomeFragmentHD 头图数据查询回调
 */
class BannerQueryCallback implements DataCallback {

    /**
     * The fragment whose bannerList and gallery this callback updates; the list is emptied and
     * refilled in place rather than replaced.
     */
    final HomeFragmentHD homeFragment;

    BannerQueryCallback(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.error("HomeFragmentHD", "errorcode:" + errorCode + " ,errormessage:" + errorMsg);
        homeFragment.setGalleryVisible(false);
    }

    @Override
    public void onDataReturn(String data) {
        // The list is cleared before parsing, so an error status or an exception leaves it empty
        // instead of holding the previous banners.
        if (homeFragment.bannerList != null) {
            homeFragment.bannerList.clear();
        }
        Logger.info("HomeFragmentHD", "sdkQueryBannerData  onDataReturn,arg0= "
                + data.toString());
        try {
            JSONObject jsonObject = new JSONObject(data);
            String strStatus = jsonObject.getString("status");
            if (strStatus.equals("ok")) {
                JSONArray array = jsonObject.getJSONArray("item");
                Logger.info("HomeFragmentHD",
                        "sdkQueryBannerData bannerItem="
                                + array.toString());
                // Each field is read with getString, so a banner missing any of these keys throws
                // JSONException. The whole response then falls to the catch block and the gallery
                // is hidden, even if earlier banners were already added.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject banner_object = array.getJSONObject(i);
                    CarouselItem bannerItem = new CarouselItem();
                    bannerItem.setBannerName(banner_object.getString("banner_name"));
                    bannerItem.setSequence(banner_object.getString("banner_sequence"));
                    bannerItem.setPhoneBanner(banner_object.getString("phone_banner"));
                    bannerItem.setTabletBanner(banner_object.getString("tablet_banner"));
                    bannerItem.setSourceType(banner_object.getString("source_type"));
                    bannerItem.setBannerType(banner_object.getString("banner_type"));
                    bannerItem.setLinkType(banner_object.getString("link_type"));
                    bannerItem.setLinkSource(banner_object.getString("link_source"));
                    bannerItem.setLinkSource(banner_object.getString("link_source"));
                    // sortnum is optional; when it is absent it defaults to "0".
                    if (!banner_object.has("sortnum")) {
                        bannerItem.setSortNum("0");
                    } else {
                        String sortnum = banner_object.getString("sortnum");
                        bannerItem.setSortNum(sortnum);
                    }
                    Logger.info("HomeFragmentHD", banner_object.getString("link_source"));

                    homeFragment.bannerList.add(bannerItem);
                    // The size check runs after the add. With 15 items in the response, entries 0
                    // to 9 are kept and the loop stops with exactly ten.
                    if (homeFragment.bannerList.size() >= 10) {
                        // 取前10条banner数据显示
                        break;
                    }
                }
                homeFragment.setGalleryVisible(true);
                homeFragment.onBannersLoaded(homeFragment.bannerList);
            } else {
                homeFragment.setGalleryVisible(false);
            }

        } catch (Exception e) {
            Logger.warn("HomeFragmentHD", e.getMessage());
            homeFragment.setGalleryVisible(false);
        }
    }
}
