/*
 * Shows the installed version name and the result of a version check. onCreateView wires the
 * buttons and starts retryUpdate, which clears the page and calls LoginService.checkVersion with a
 * new UpgradeMgr and this fragment as listener; onCheckResult then shows a failure with the retry
 * button, the latest-version note, or the new version with its download button. isOperationLimited
 * offers a 2000 ms tap guard.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.login.parser.UpgradeRspParser;
import com.talletia.androidsdk.service.UpgradeMgr;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.upgrade.LoginService;

/**
 * Version page: asks the upgrade server (LoginService's version check) whether a newer version
 * exists; the download button opens its download address (VersionUpdateDownloadClickListener),
 * the retry button asks again.
 */
public class VersionUpdateFragmentHD extends SupportFragment implements UpgradeMgr.UpgradeListener {

    /**
     * Kept from onAttach and used for the package manager and the check request.
     */
    Activity activity;
    UpgradeRspParser.UpgradeInfo updateInfo;
    private UpgradeMgr upgradeMgr;
    private String currentVersion = "";
    private TextView newVersionText;
    private TextView descriptionText;
    private Button downloadButton;
    private Button retryButton;
    private long lastClickTime = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.version_update_fragment_hd, container, false);
        newVersionText = (TextView) view.findViewById(R.id.version_new);
        descriptionText = (TextView) view.findViewById(R.id.version_description);
        downloadButton = (Button) view.findViewById(R.id.version_download);
        retryButton = (Button) view.findViewById(R.id.version_retry);
        try {
            // A failed lookup leaves the version empty instead of stopping the page from building.
            currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            currentVersion = "";
        }
        ((TextView) view.findViewById(R.id.version_current))
                .setText(getString(R.string.version_current_hd, currentVersion));
        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        downloadButton.setOnClickListener(new VersionUpdateDownloadClickListener(this));
        retryButton.setOnClickListener(new VersionUpdateRetryClickListener(this));
        retryUpdate();
        return view;
    }

    /**
     * Asks the app server again; the buttons stay hidden until it answers.
     */
    final void retryUpdate() {
        downloadButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        newVersionText.setText("");
        descriptionText.setText("");
        // A new manager per check, so getInfo in onCheckResult reads the answer to the latest
        // request.
        upgradeMgr = new UpgradeMgr();
        LoginService.checkVersion(activity, upgradeMgr, this);
    }

    @Override
    public void onCheckResult(String returnCode, String errorMsg, int result) {
        // The answer can arrive after the page is gone; then nothing is touched.
        if (!isAdded()) {
            return;
        }
        // Any return code other than "0" counts as a failure and offers a retry.
        if (!"0".equals(returnCode)) {
            newVersionText.setText(R.string.version_check_failed_hd);
            retryButton.setVisibility(View.VISIBLE);
            return;
        }
        updateInfo = upgradeMgr.getInfo();
        // No newer version, or one without a download address, both show the latest-version text
        // with no buttons.
        if (result == UpgradeMgr.RESULT_NONE || StringUtils.isEmpty(updateInfo.getDownloadUrl())) {
            newVersionText.setText(R.string.version_latest_hd);
            return;
        }
        newVersionText.setText(getString(R.string.version_new_hd, updateInfo.versionName));
        descriptionText.setText(updateInfo.description);
        downloadButton.setVisibility(View.VISIBLE);
    }

    /**
     * True when the last accepted tap was at most 2000 ms ago.
     */
    final boolean isOperationLimited() {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap passes. After a tap at 10000 ms, one at
        // 11500 is limited and does not move the mark, so one at 12001 passes again.
        if (now - lastClickTime <= 2000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
