/*
 * Builds the second page of the startup guide by the same rules as the first page. When
 * IsSmartHomeStartPage is "1", it inflates an English or default layout according to
 * ImageUrlUtils.isEnglish, and onActivityCreated wires the skip button to
 * LauncherPageTwoClickListener. Otherwise it inflates the plain layout only while
 * BaseApp.launchCount is 0, and styles its background with ViewStyler. If neither condition holds,
 * the fragment returns no view.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 开机引导界面2
 */
public class LauncherPageTwoFragment extends BaseFragment {

    private ImageView bgImageView;
    private ImageView skipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // A missing key defaults to "0", selecting the plain-layout branch.
        String isShowSmartHomeStartPage = ConfigStore.getValue("IsSmartHomeStartPage","0");
        if ("1".equals(isShowSmartHomeStartPage)) {
            if (ImageUrlUtils.isEnglish(getActivity())) {
                view = inflater.inflate(R.layout.fragment_launcher_page_two_1_eng, null);
            } else {
                view = inflater.inflate(R.layout.fragment_launcher_page_two_1, null);
            }
            skipButton = (ImageView)view.findViewById(R.id.skip_btn);
        } else {
            // With a nonzero launchCount nothing is inflated and null is returned.
            if (BaseApp.launchCount == 0) {
                view = inflater.inflate(R.layout.fragment_launcher_page_two, null);
                bgImageView = (ImageView)view.findViewById(R.id.imgvew_bg);
                ViewStyler.applyStyle(bgImageView);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // skipButton is only assigned when the setting is "1", so this read must match the one in
        // onCreateView before the listener is set.
        String isShowSmartHomeStartPage = ConfigStore.getValue("IsSmartHomeStartPage","0");
        if ("1".equals(isShowSmartHomeStartPage)) {
            skipButton.setOnClickListener(new LauncherPageTwoClickListener(this));
        }
    }

    @Override
    public void onResume (){
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
