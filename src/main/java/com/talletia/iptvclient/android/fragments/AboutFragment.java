/*
 * Shows the About screen. It inflates fragment_about, styles its views, wires the back button,
 * then fills in the build time and version name. The build time is the timestamp of the
 * classes.dex entry inside the installed APK, formatted as yyyy-MM-dd HH:mm:ss. The version name
 * comes from PackageManager. mActivity is captured in onAttach and is needed by showAppInfo, which
 * runs inside onCreateView, and the fragment lifecycle calls onAttach first.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AboutFragment extends SupportFragment {

    private TextView txtVersion;
    private TextView txtAppCreateTime;
    /** APP 编译的时间 **/
    private String buildTime;
    private TextView txtTitle;
    private Button backButton;
    /**
     * Set in onAttach. showAppInfo uses it both for the package lookups and as the Context passed
     * to getBuildTime.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root means the layout params of the XML root are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_about, null);
        // The order matters: bindListeners and showAppInfo use fields that bindViews assigns, so
        // calling either one first would throw NullPointerException.
        bindViews(view);
        bindListeners();
        showAppInfo();
        return view;
    }

    private void bindListeners() {
        backButton.setOnClickListener(new AboutFragmentClickListener(this));
    }

    private void bindViews(View view) {
        {
            txtTitle = (TextView) view.findViewById(R.id.title_txt);
            txtTitle.setText(getResources().getString(R.string.about));
            backButton = (Button) view.findViewById(R.id.btn_back);
            txtVersion = (TextView) view.findViewById(R.id.txt_version);
            txtAppCreateTime = (TextView) view.findViewById(R.id.txt_time_app_create);
            ViewStyler.style(view.findViewById(R.id.title_rlayout));
            ViewStyler.style(txtTitle);
            ViewStyler.style(backButton);
            ViewStyler.style(view.findViewById(R.id.img_ic_launcher));
            ViewStyler.style(view.findViewById(R.id.txt_app_name));
            ViewStyler.style(txtVersion);
            ViewStyler.style(txtAppCreateTime);
        }
    }

    private void showAppInfo() {
        // If getBuildTime fails it returns 0, so the text then shows the Unix epoch in the
        // device's time zone.
        long time = getBuildTime(mActivity);
        Date date = new Date(time);

        // With no Locale argument, SimpleDateFormat uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        buildTime = sdf.format(date);
        // This label comes from a different R class than the other resources in this file.
        txtAppCreateTime.setText(getResources().getString(com.talletia.iptvclient.android.R.string.app_create_time) + ": " + buildTime);

        // 获取版本号
        try {
            // Any failure here, such as a package lookup error, is only printed, and txtVersion
            // keeps its layout text.
            String pkName = mActivity.getPackageName();
            String versionName = mActivity.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            // The version name is appended straight after the label, with no separator added.
            txtVersion.setText(getResources().getString(R.string.show_version)+versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the installed APK (applicationInfo.sourceDir) as a zip and returns the stored
     * modification time of its classes.dex entry, in milliseconds as ZipEntry.getTime gives it.
     * Any exception leads to a return of 0.
     */
    private long getBuildTime(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ZipFile zipfile = null;
        try {
            PackageInfo pi = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            zipfile = new ZipFile(pi.applicationInfo.sourceDir);
            ZipEntry dex = zipfile.getEntry("classes.dex");
            // getEntry returns null when classes.dex is absent. The resulting NullPointerException
            // is caught, so the method returns 0.
            return dex.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the zip on both the return path and the failure path.
            // Errors from close are only printed.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

}
