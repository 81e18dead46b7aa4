/*
 * Opens the detail screen for a tapped bookmark according to its type: "1" goes to openMovieDetail
 * and "14" to openSeriesDetail, each with the bookmark's id and column code. Any other type, or an
 * empty one, does nothing.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/** HomeFragmentHD 收藏内容点击监听器，打开详情界面 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragmentHD homeFragment;

    HomeItemClickListener(HomeFragmentHD fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes bookmarkItems directly, so this relies on that list being the one shown
        // by the clicked adapter view.
        if (homeFragment.bookmarkItems.get(position) != null) {
            String bookmarkType = homeFragment.bookmarkItems.get(position)
                    .getType();
            if (!TextUtils.isEmpty(bookmarkType)) {
                if (bookmarkType.equalsIgnoreCase("1")) {
                    String id1 = homeFragment.bookmarkItems
                            .get(position).getId();
                    String url = homeFragment.bookmarkItems
                            .get(position).getColumnCode();
                    homeFragment.openMovieDetail(id1, url);
                } else if (bookmarkType.equalsIgnoreCase("14")) {
                    String id1 = homeFragment.bookmarkItems
                            .get(position).getId();
                    String url = homeFragment.bookmarkItems
                            .get(position).getColumnCode();
                    homeFragment.openSeriesDetail(id1, url);
                }
            }
        }
    }
}
