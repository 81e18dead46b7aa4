/*
 * Builds the third page of the startup guide and hooks its enter button to
 * LauncherPageThreeClickListener. The layout follows the same IsSmartHomeStartPage and
 * BaseApp.launchCount rules as the other guide pages. The button has a different view id in the
 * smart-home layouts than in the plain one. onAttach keeps the host activity so that
 * onActivityCreated can read a "videoid" query parameter from the data URI of the activity's
 * intent. That value is stored in the package-visible videoId field.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.app.BaseApp;
import com.talletia.iptvclient.android.baseclient.basefragments.BaseFragment;
import com.talletia.iptvclient.android.account.ImageUrlUtils;

/**
 * 开机引导界面3
 */
public class LauncherPageThreeFragment extends BaseFragment {

    /**
     * Stays "" unless the activity intent carries a data URI; Uri.getQueryParameter returns null
     * when that URI has no videoid parameter.
     */
    String videoId = "";
    /**
     * Set in onAttach; if it is still null by onActivityCreated, that method logs and returns
     * without reading the intent or wiring the button.
     */
    Activity activity;
    private ImageView enterButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        String isShowSmartHomeStartPage = ConfigStore.getValue("IsSmartHomeStartPage","0");
        if ("1".equals(isShowSmartHomeStartPage)) {
            if (ImageUrlUtils.isEnglish(getActivity())) {
                view = inflater.inflate(R.layout.fragment_launcher_page_three_1_eng, null);
            } else {
                view = inflater.inflate(R.layout.fragment_launcher_page_three_1, null);
            }
            // The smart-home layouts name the button enter_btn, while the plain layout names it
            // imgbtn_launcher, so each branch looks up its own id.
            enterButton = (ImageView)view.findViewById(R.id.enter_btn);
        } else {
            if(BaseApp.launchCount == 0) {
                view = inflater.inflate(R.layout.fragment_launcher_page_three, null);
                enterButton = (ImageView)view.findViewById(R.id.imgbtn_launcher);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returning early here also skips the button listener, leaving the enter button without a
        // click action.
        if (activity == null) {
            Logger.error("LauncherPageThreeFragment", "activity is null");
            return;
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A URI without the parameter overwrites the "" default with null.
                videoId = uri.getQueryParameter("videoid");
            }
        }

        // enterButton stays null when no layout was inflated, which happens when launchCount is
        // not 0 and the smart-home setting is off.
        if (enterButton != null) {
            enterButton.setOnClickListener(new LauncherPageThreeClickListener(this));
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
