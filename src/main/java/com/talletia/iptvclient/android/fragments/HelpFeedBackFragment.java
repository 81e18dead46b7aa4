/*
 * Shows a help menu screen with rows for statement and conditions, FAQs, customer feedback and
 * about, plus the app version, and styles every view through ViewStyler. onCreateView finds and
 * styles the views and fills in the version, then onActivityCreated attaches click listeners that
 * each receive this fragment. openWebPage stacks a MobileWebFragment over this screen. isFastClick
 * gives a two-second guard against repeated taps, based on lastClickTime.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class HelpFeedBackFragment extends SupportFragment
{
    private Button sideMenuButton;

    private RelativeLayout statementLayout, faqsLayout, feedbackLayout, aboutLayout;

    private TextView versionText;

    private ImageView statementArrow, faqsArrow, feedbackArrow, aboutArrow;
    
    private LinearLayout blankLayout1,blankLayout2;

    private static final long ONE_SECOND = 1000;

    /**
     * Time of the last accepted click in ms; starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.help_facebook_fragment, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view)
    {
        sideMenuButton = (Button) view.findViewById(R.id.btnSideMenu);

        statementLayout = (RelativeLayout) view.findViewById(R.id.rl_statement_conditions);
        faqsLayout = (RelativeLayout) view.findViewById(R.id.rl_faqs);
        feedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_customer_feedback);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.rl_about);

        statementArrow = (ImageView) view.findViewById(R.id.statement_conditions_arrow);
        faqsArrow = (ImageView) view.findViewById(R.id.faqs_arrow);
        feedbackArrow = (ImageView) view.findViewById(R.id.customer_feedback_arrow);
        aboutArrow = (ImageView) view.findViewById(R.id.about_arrow);

        blankLayout1=(LinearLayout) view.findViewById(R.id.ll_blank1);
        blankLayout2=(LinearLayout) view.findViewById(R.id.ll_blank2);
        
        versionText = (TextView) view.findViewById(R.id.txt_version_number);
        // Apply styler file
        ViewStyler.apply(sideMenuButton);

        ViewStyler.apply(statementLayout);
        ViewStyler.apply(faqsLayout);
        ViewStyler.apply(feedbackLayout);
        ViewStyler.apply(aboutLayout);

        ViewStyler.apply(statementArrow);
        ViewStyler.apply(faqsArrow);
        ViewStyler.apply(feedbackArrow);
        ViewStyler.apply(aboutArrow);

        ViewStyler.apply(blankLayout1);
        ViewStyler.apply(blankLayout2);
        
        // titleLayout
        ViewStyler.apply(view.findViewById(R.id.title_rlayout));
        ViewStyler.apply(view.findViewById(R.id.title_txt));
        ViewStyler.apply(view.findViewById(R.id.title_bottom_line));

        // StatementConditionsLayout
        ViewStyler.apply(view.findViewById(R.id.txt_statement_conditions));

        // FaqsLayout
        ViewStyler.apply(view.findViewById(R.id.txt_faqs));

        // FeedbackLayout
        ViewStyler.apply(view.findViewById(R.id.txt_customer_feedback));

        // AboutLayout
        ViewStyler.apply(view.findViewById(R.id.txt_about));

        // split line
        ViewStyler.apply(view.findViewById(R.id.bottom_line1));
        ViewStyler.apply(view.findViewById(R.id.bottom_line2));
        ViewStyler.apply(view.findViewById(R.id.bottom_line3));
        ViewStyler.apply(view.findViewById(R.id.bottom_line4));
        ViewStyler.apply(view.findViewById(R.id.bottom_line5));
        ViewStyler.apply(view.findViewById(R.id.bottom_line6));
        ViewStyler.apply(view.findViewById(R.id.ll_blank1));
        ViewStyler.apply(view.findViewById(R.id.ll_blank2));
        
        ViewStyler.apply(view.findViewById(R.id.rl_version));
        ViewStyler.apply(view.findViewById(R.id.txt_version));
        ViewStyler.apply(versionText);
        ViewStyler.apply(view.findViewById(R.id.version_arrow));
        ViewStyler.apply(view.findViewById(R.id.bottom_line7));
        versionText.setText(getVersionName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
    }

    private void bindListeners()
    {

        sideMenuButton.setOnClickListener(new HelpFeedBackOpenMenuListener(this));
        statementLayout.setOnClickListener(new HelpFeedBackTermsClickListener(this));
        faqsLayout.setOnClickListener(new HelpFeedBackFaqClickListener(this));
        feedbackLayout.setOnClickListener(new HelpFeedBackCustomerClickListener(this));
        aboutLayout.setOnClickListener(new HelpFeedBackAboutClickListener(this));

    }

    /**
     * Builds a MobileWebFragment whose FragmentType argument carries the given type, and adds it
     * to the same container that holds this fragment.
     */
    protected void openWebPage(String fragmentType)
    {
        MobileWebFragment fragment = new MobileWebFragment();
        Bundle mbundle = new Bundle();
        mbundle.putString("FragmentType", fragmentType);
        fragment.setArguments(mbundle);
        // 创建FragmentTransaction事务
        FragmentTransaction beginTransation = getFragmentManager().beginTransaction();

        // getId() is this fragment's container id, so the web page goes on top of it; add keeps
        // this fragment underneath instead of replacing it.
        beginTransation.add(getId(), fragment, "webFragment");

        // The back stack entry lets Back remove the web page and return to this menu.
        beginTransation.addToBackStack(null);
        beginTransation.commit();

    }

    private String getVersionName()
    {
        String versionName = "";
        try
        {
            // 通过包管理器获得指定包名包含的信息(versionName,versionCode)
            versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            if (!versionName.startsWith("V"))
            {
                versionName = "V" + versionName;
            }
            Logger.debug("HelpFeedBackFragment", "version is : " + versionName);
            if (!StringUtils.isEmpty(versionName))
            {
                versionName = versionName.substring(0, versionName.length() - 2);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }
    
    /**
     * Returns true when called within 2000 ms of the last accepted click, and then leaves
     * lastClickTime unchanged, so the window is counted from the accepted click. For example, if a
     * click is accepted at 10000, a call at 11500 is blocked, while one at 12001 passes and
     * becomes the new start.
     */
    final boolean isFastClick()
    {
        long time = System.currentTimeMillis();
        // The bound is inclusive: a click exactly 2000 ms later still counts as fast.
        if (time - lastClickTime <= ONE_SECOND * 2)
        {
            Logger.warn("UseeTv", "Operate limit,less than " + ONE_SECOND * 2 + "(ms)!");
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
