/*
 * Shows the installed version name and runs one version check each time the view is created.
 * checkVersion shows a checking text first, then LoginService.checkVersion answers through an
 * UpgradeMgr listener. A non-zero return code shows a failure text and RESULT_NONE shows the
 * latest-version text; any other result stores the new version's URL and name and shows that name.
 * The update button stays hidden until an answer brings a non-empty download URL. A tap on it
 * passes newVersion to MainActivityNew.askUpgrade, so this fragment must run inside that activity.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UpgradeMgr;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.upgrade.LoginService;

/**
 * Shows the app's version and asks the upgrade server (LoginService's version check) whether a
 * newer one exists; when it does, its button asks the main screen's upgrade question.
 */
public class VersionUpdateFragment extends SupportFragment {

    private static final String TAG = "VersionUpdateFragment";

    TextView resultText;
    Button updateButton;
    /**
     * Stays empty if the package info can't be read, so the label then shows with nothing after
     * it.
     */
    String versionName = "";
    /**
     * Set only by an answer that offers a newer version; when it is empty the update button stays
     * hidden.
     */
    String downloadUrl;
    String newVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.version_update_fragment, container, false);
        // A clickable root takes taps itself, so they don't pass to views under this page.
        view.setClickable(true);
        view.findViewById(R.id.btn_back).setOnClickListener(new VersionUpdateBackListener(this));
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.version_update_title);
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "no package info");
        }
        ((TextView) view.findViewById(R.id.txt_current_version)).setText(getString(R.string.show_version) + versionName);
        resultText = (TextView) view.findViewById(R.id.txt_update_result);
        updateButton = (Button) view.findViewById(R.id.btn_update);
        updateButton.setVisibility(View.GONE);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityNew) getActivity()).askUpgrade(newVersion);
            }
        });
        checkVersion();
        return view;
    }

    private void checkVersion() {
        resultText.setText(R.string.checking);
        final UpgradeMgr mgr = new UpgradeMgr();
        LoginService.checkVersion(getActivity(), mgr, new UpgradeMgr.UpgradeListener() {
            @Override
            public void onCheckResult(String returnCode, String errorMsg, int result) {
                // The answer can arrive after the fragment has left its activity, and getString
                // needs it attached, so such an answer is dropped.
                if (!isAdded()) {
                    return;
                }
                if (!"0".equals(returnCode)) {
                    resultText.setText(R.string.check_failed);
                } else if (result == UpgradeMgr.RESULT_NONE) {
                    resultText.setText(R.string.version_latest);
                } else {
                    // mgr is the same instance passed to checkVersion, so its info holds this
                    // check's result.
                    downloadUrl = mgr.getInfo().downloadUrl;
                    newVersion = mgr.getInfo().versionName;
                    resultText.setText(getString(R.string.version_available, mgr.getInfo().versionName));
                    updateButton.setVisibility(TextUtils.isEmpty(downloadUrl) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
