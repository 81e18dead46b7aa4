/*
 * Turns a clicked tab's visible text into a list type code and asks the home fragment to mark that
 * tab and show the matching list.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {

    final ITVLiveHomeFragment fragment;

    TabClickListener(ITVLiveHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Tab点击
        TextView textView = (TextView) v;
        String tabName = textView.getText().toString();

        // 选择Tab
        if (!tabName.equals(fragment.selectedTab.getTitle())) {
            fragment.selectTabByName(fragment.tabs, tabName);

            // Codes: 热门 1, 最新 2, 好声音 3, 脱口秀 4, 关注 0. Any other title still selects the tab but
            // shows no list.
            switch (tabName) {
                case "热门":
                    fragment.showListFragment("1");
                    break;
                case "最新":
                    fragment.showListFragment("2");
                    break;
                case "好声音":
                    fragment.showListFragment("3");
                    break;
                case "脱口秀":
                    fragment.showListFragment("4");
                    break;
                case "关注":
                    fragment.showListFragment("0");
                    break;
            }
        }
    }
}
