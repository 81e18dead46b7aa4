/*
 * A help and feedback menu screen that shows the app's version name and turns taps on its rows
 * into navigation. onCreateView inflates the layout, hides the title bar, the first blank block
 * and the first divider, styles each view, and fills in the version. onActivityCreated attaches
 * one listener per row, each given this fragment. openWebPage and openVersionUpdate build the
 * target fragment with its arguments and post it in a FragmentEvent on the default EventBus for a
 * subscriber to display. isFastClick keeps the time of the last accepted click to reject repeats
 * within 2000 ms.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HelpFeedBackFragmentHD extends SupportFragment {

    private Button sideMenuButton;
    private RelativeLayout statementConditionsLayout;
    private RelativeLayout faqsLayout;
    private RelativeLayout customerFeedbackLayout;
    private RelativeLayout aboutLayout;
    private ImageView statementConditionsArrow;
    private ImageView faqsArrow;
    private ImageView customerFeedbackArrow;
    private RelativeLayout versionLayout;
    private ImageView versionArrow;
    private LinearLayout blankLayout1;
    private LinearLayout blankLayout2;
    private ImageView bottomLine1;
    private ImageView bottomLine5;
    private RelativeLayout titleLayout;
    private TextView versionNumberText; // 版本号
    private TextView versionText; // 版本文本信息
    /**
     * Starts at 0, so the first isFastClick call always passes because the current time is far
     * beyond 2000 ms. Only accepted clicks update it.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.help_facebook_fragment_hd, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        sideMenuButton = (Button) view.findViewById(R.id.btnSideMenu);
        statementConditionsLayout = (RelativeLayout) view.findViewById(R.id.rl_statement_conditions);
        faqsLayout = (RelativeLayout) view.findViewById(R.id.rl_faqs);
        customerFeedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_customer_feedback);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.rl_about);
        versionLayout = (RelativeLayout)view.findViewById(R.id.rl_version);

        statementConditionsArrow = (ImageView) view.findViewById(R.id.statement_conditions_arrow);
        faqsArrow = (ImageView) view.findViewById(R.id.faqs_arrow);
        customerFeedbackArrow = (ImageView) view.findViewById(R.id.customer_feedback_arrow);
        versionArrow = (ImageView) view.findViewById(R.id.version_arrow);
        blankLayout1 = (LinearLayout) view.findViewById(R.id.ll_blank1);
        blankLayout2 = (LinearLayout) view.findViewById(R.id.ll_blank2);

        versionNumberText = (TextView)view.findViewById(R.id.txt_version_number);
        versionText = (TextView)view.findViewById(R.id.txt_version);
        bottomLine1 =(ImageView)view.findViewById(R.id.bottom_line1);
        bottomLine5=(ImageView)view.findViewById(R.id.bottom_line5);
        titleLayout = (RelativeLayout)view.findViewById(R.id.title_rlayout);

        // The title bar, first divider and first blank block are hidden here, while blankLayout2
        // and the other dividers keep their layout visibility.
        titleLayout.setVisibility(View.GONE);
        bottomLine1.setVisibility(View.GONE);


        blankLayout1.setVisibility(View.GONE);

        versionArrow.setVisibility(View.VISIBLE);
        // getString needs the fragment to be attached; it is during onCreateView.
        versionText.setText(getString(R.string.version_hd));


        ViewStyler.style(sideMenuButton);
        ViewStyler.style(statementConditionsLayout);
        ViewStyler.style(faqsLayout);
        ViewStyler.style(customerFeedbackLayout);
        ViewStyler.style(aboutLayout);
        ViewStyler.style(versionLayout);

        ViewStyler.style(statementConditionsArrow);
        ViewStyler.style(faqsArrow);
        ViewStyler.style(customerFeedbackArrow);

        ViewStyler.style(blankLayout1);
        ViewStyler.style(blankLayout2);

        ViewStyler.style(view.findViewById(R.id.title_rlayout));
        ViewStyler.style(view.findViewById(R.id.title_txt));
        ViewStyler.style(view.findViewById(R.id.title_bottom_line));
        ViewStyler.style(view.findViewById(R.id.txt_statement_conditions));
        ViewStyler.style(view.findViewById(R.id.txt_faqs));
        ViewStyler.style(view.findViewById(R.id.txt_customer_feedback));
        ViewStyler.style(view.findViewById(R.id.txt_about));
        ViewStyler.style(view.findViewById(R.id.bottom_line1));
        ViewStyler.style(view.findViewById(R.id.bottom_line2));
        ViewStyler.style(view.findViewById(R.id.bottom_line3));
        ViewStyler.style(view.findViewById(R.id.bottom_line4));
        ViewStyler.style(view.findViewById(R.id.bottom_line5));
        ViewStyler.style(view.findViewById(R.id.bottom_line6));
        ViewStyler.style(view.findViewById(R.id.ll_blank1));
        ViewStyler.style(view.findViewById(R.id.ll_blank2));


        ViewStyler.style(view.findViewById(R.id.rl_version));
        ViewStyler.style(view.findViewById(R.id.txt_version));
        ViewStyler.style(versionNumberText);
        ViewStyler.style(view.findViewById(R.id.version_arrow));
        ViewStyler.style(view.findViewById(R.id.bottom_line7));

        // Filled once when the view is built; an empty string means the package lookup failed.
        versionNumberText.setText(getVersionName());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached only after the activity exists, since the handlers may navigate
        // through it.
        setListeners();
    }

    private void setListeners() {
        // Each row has its own listener class, and each receives this fragment so it can call
        // openWebPage, openVersionUpdate or isFastClick.
        sideMenuButton.setOnClickListener(new HelpFeedBackMenuListener(this));
        statementConditionsLayout.setOnClickListener(new HelpTermsClickListener(this));
        faqsLayout.setOnClickListener(new HelpFaqClickListener(this));
        customerFeedbackLayout.setOnClickListener(new HelpCustomerClickListener(this));
        aboutLayout.setOnClickListener(new HelpAboutClickListener(this));
        versionLayout.setOnClickListener(new HelpAboutAltClickListener(this));
    }


    /**
     * The fragment name travels in the FragmentName argument and ShowBackButton is set to true.
     * Nothing is shown directly: the new fragment goes out in a FragmentEvent posted on the
     * default EventBus.
     */
    protected void openWebPage(String fragmentName) {
        MobileWebFragmentHD mobileWebFragmentHD = new MobileWebFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentName", fragmentName);
        bundle.putBoolean("ShowBackButton", true);
        mobileWebFragmentHD.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(mobileWebFragmentHD);
        EventBus.getDefault().post(event);
    }

    /**
     * Same event path as openWebPage, but the bundle carries only FragmentName and no
     * ShowBackButton flag.
     */
    protected void openVersionUpdate(String fragmentName) {
        VersionUpdateFragmentHD versionUpdateFragment = new VersionUpdateFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentName", fragmentName);
        versionUpdateFragment.setArguments(bundle);
        FragmentEvent event = new FragmentEvent();
        event.setFragment(versionUpdateFragment);
        EventBus.getDefault().post(event);
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName.
     */
    private String getVersionName() {
        String version = "";
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            version = packageInfo.versionName;

            Logger.info("HelpFeedBackFragment", "version is : " + version);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            Date curDate = new Date(System.currentTimeMillis());
            String mDate = formatter.format(curDate);

        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }

        return version;
    }

    /**
     * Rejected clicks leave lastClickTime alone, so the window counts from the last accepted
     * click. With lastClickTime 10000, a click at 11500 (1500 ms later) is fast. A click at 12100
     * (2100 ms) is accepted and stored. A gap of exactly 2000 still counts as fast.
     */
    final boolean isFastClick() {
        boolean isFast = false;
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= 2000) {
            Logger.warn("StreamApp", "Operate limit,less than 2000(ms)!");
            isFast = true;
        } else {
            lastClickTime = time;
        }
        return isFast;
    }
}
