/*
 * Shows an About screen. onCreateView inflates the layout and looks up the views. setContext then
 * fills in the title, the OS release, the app version name and fixed text resources. The Activity
 * kept by onAttach supplies the package manager for the version lookup, and the back button pops
 * the fragment back stack.
 */
package com.talletia.iptvclient.android.settings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class AboutFragmentNew
        extends SupportFragment
        implements View.OnClickListener
{
    private Button backButton;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so setContext can
     * use it for the package lookup.
     */
    private Activity activity;
    private TextView tv_device_version;
    private TextView tv_soft_version;
    private TextView tv_limited;
    private TextView tv_copyright;
    private TextView tv_hotline;
    private TextView title_txt;

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the inflated root is not attached here and its XML layout params are
        // not resolved against the container.
        View v = inflater.inflate(R.layout.fragment_about_new, null);

        TextView top = (TextView) v.findViewById(android.support.design.R.id.top);
        int min = ActivityRegistry.getStatusBarHeight();
        // The top spacer takes the status bar height in pixels; when that is 0 or less, a fixed 60
        // px is used instead.
        if (min > 0) {
            top.setHeight(min);
        } else {
            top.setHeight(60);
        }
        backButton = (Button) v.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        title_txt = ((TextView) v.findViewById(R.id.title_txt));

        tv_device_version = ((TextView) v.findViewById(R.id.tv_device_version));
        tv_soft_version = ((TextView) v.findViewById(R.id.tv_soft_version));
        tv_limited = ((TextView) v.findViewById(R.id.tv_limited));
        tv_copyright = ((TextView) v.findViewById(R.id.tv_copyright));
        tv_hotline = ((TextView) v.findViewById(R.id.tv_hotline));

        // Must run after all the lookups above, since it writes straight into those TextView
        // fields.
        setContext();

        ViewStyler.adjust(v.findViewById(R.id.ll_top));
        ViewStyler.adjust(backButton);
        ViewStyler.adjust(title_txt);
        ViewStyler.adjust(v.findViewById(R.id.title_rlayout));

        return v;
    }

    private void setContext()
    {
        title_txt.setText(R.string.about);

        // Build.VERSION.RELEASE, the user-visible OS version string, fills the format's
        // placeholder.
        String st_Device_version = String.format(getString(R.string.about_device_verison), new Object[] { Build.VERSION.RELEASE });
        tv_device_version.setText(st_Device_version);

        String st_soft_version = "1.0.0";
        try
        {
            // If the lookup throws NameNotFoundException, the fixed default set above stays and is
            // still shown.
            st_soft_version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // The label resource and the version name are joined directly, with no separator added
        // here.
        tv_soft_version.setText(getString(R.string.about_soft_version) + st_soft_version);

        tv_limited.setText(R.string.about_limit);

        tv_copyright.setText(R.string.about_copyright);

        tv_hotline.setText(R.string.about_hotline);
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the back button has a case; any other clicked view has no effect.
            case R.id.btn_back:
                getFragmentManager().popBackStack();
                break;
        }
    }
}
