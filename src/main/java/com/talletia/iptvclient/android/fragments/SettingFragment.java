/*
 * Builds the settings screen. onCreateView inflates the layout, scales its views with ViewStyler
 * and sizes a top bar. onActivityCreated then attaches click listeners and shows the size of the
 * app cache. Each row's listener is a separate class given this fragment, which can call the
 * methods here with wider access, such as showClearCacheDialog, clearCache, the open methods and
 * isOperateLimited. The open methods create a page fragment, wrap it in a FragmentEvent and post
 * it on the default EventBus instead of switching fragments themselves. Measuring and clearing the
 * cache both act on the application's cache directory through CacheUtil.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.AppContext;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.utils.CacheUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.settings.AboutFragmentNew;
import com.talletia.iptvclient.android.settings.FAQFragment;
import com.talletia.iptvclient.android.settings.TCFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings Page Fragment.
 */
public class SettingFragment extends SupportFragment
{
    /**
     * Button for SideMenu.
     */
    private Button sideMenuButton;
    /**
     * ImageView for title.
     */
    private ImageView titleIcon;
    /**
     * ImageView for FaqArrow.
     */
    private ImageView faqsArrow;
    /**
     * ImageView for FeedbackArrow.
     */
    private ImageView feedbackArrow;
    /**
     * ImageView for VersionArrow.
     */
    private ImageView versionArrow;
    /**
     * ImageView for BottomLine.
     */
    private ImageView bottomLine;
    /**
     * RelativeLayout for more clear storage.
     */
    RelativeLayout clearStorageLayout;
    /**
     * RelativeLayout for TitleLayout.
     */
    private RelativeLayout titleLayout;
    /**
     * RelativeLayout for FaqLayout.
     */
    private RelativeLayout faqsLayout;
    /**
     * RelativeLayout for FeedbackLayout.
     */
    private RelativeLayout feedbackLayout;
    /**
     * RelativeLayout for AboutLayout.
     */
    private RelativeLayout aboutLayout;
    /**
     * RelativeLayout for VersionLayout.
     */
    private RelativeLayout versionLayout;
    /**
     * TextView for VersionNumber.
     */
    private TextView versionNumberText;
    /**
     * TextView for Version.
     */
    private TextView versionText;
    /**
     * TextView for CacheSize.
     */
    TextView cacheSizeText;
    /**
     * Object for CacheUtils.
     */
    private CacheUtil cacheUtils;
    /**
     * String for CacheSize.
     */
    private String cacheSize;
    /**
     * Operate time interval limit.
     */
    private long lastOperateTime = 0;
    /**
     * Boolean for cache.
     */
    private Boolean hasCache = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflated with a null parent, so layout parameters on the XML root are not resolved
        // against a container.
        View rootView = inflater.inflate(R.layout.setting_layout, null);
        initViews(rootView);
        
        TextView topView = (TextView) rootView.findViewById(android.support.design.R.id.top);
        // The top spacer takes the bar height reported by ActivityRegistry, falling back to 60
        // when that value is zero or negative.
        int topHeight = ActivityRegistry.getTopBarHeight();
        if (topHeight <= 0)
            topHeight = 60;
        topView.setHeight(topHeight);
 
        return rootView;
    }

    /**
     * initial Views for Setting Page.
     * @param rootView View for get id;
     */
    private void initViews(View rootView)
    {
        faqsLayout = (RelativeLayout) rootView.findViewById(R.id.rl_faqs);
        feedbackLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_customer_feedback);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_about);
        versionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_version);
        clearStorageLayout = (RelativeLayout) rootView
                .findViewById(R.id.clear_storage_layout);
        cacheSizeText = (TextView) rootView.findViewById(R.id.storage_empty);
        sideMenuButton = (Button) rootView.findViewById(R.id.btnSideMenu);
        faqsArrow = (ImageView) rootView.findViewById(R.id.faqs_arrow);
        feedbackArrow = (ImageView) rootView
                .findViewById(R.id.customer_feedback_arrow);
        versionArrow = (ImageView) rootView.findViewById(R.id.version_arrow);
        versionNumberText = (TextView) rootView
                .findViewById(R.id.txt_version_number);
        versionText = (TextView) rootView.findViewById(R.id.txt_version);
        bottomLine = (ImageView) rootView.findViewById(R.id.bottom_line5);
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.title_rlayout);
        // The version row's arrow is made visible here, whatever the layout sets.
        versionArrow.setVisibility(View.VISIBLE);
        ViewStyler.adaptView(sideMenuButton);
        ViewStyler.adaptView(faqsLayout);
        ViewStyler.adaptView(feedbackLayout);
        ViewStyler.adaptView(aboutLayout);
        ViewStyler.adaptView(versionLayout);
        ViewStyler.adaptView(clearStorageLayout);
        ViewStyler.adaptView(titleIcon);
        ViewStyler.adaptView(faqsArrow);
        ViewStyler.adaptView(feedbackArrow);
        ViewStyler.adaptView(versionText);
        ViewStyler.adaptView(rootView.findViewById(R.id.title_rlayout));
        ViewStyler.adaptView(rootView.findViewById(R.id.title_txt));
        ViewStyler.adaptView(rootView.findViewById(R.id.title_bottom_line));
        ViewStyler.adaptView(rootView.findViewById(R.id.txt_statement_conditions));
        ViewStyler.adaptView(rootView.findViewById(R.id.txt_faqs));
        ViewStyler.adaptView(rootView.findViewById(R.id.txt_about));
        ViewStyler.adaptView(rootView.findViewById(R.id.bottom_line1));
        ViewStyler.adaptView(rootView.findViewById(R.id.bottom_line2));
        ViewStyler.adaptView(rootView.findViewById(R.id.bottom_line3));
        ViewStyler.adaptView(rootView.findViewById(R.id.bottom_line4));
        ViewStyler.adaptView(rootView.findViewById(R.id.bottom_line6));
        ViewStyler.adaptView(rootView.findViewById(R.id.ll_blank1));
        ViewStyler.adaptView(rootView.findViewById(R.id.ll_blank2));
        ViewStyler.adaptView(rootView.findViewById(R.id.clear_storage_text));
        ViewStyler.adaptView(rootView.findViewById(R.id.storage_empty));
        ViewStyler.adaptView(versionNumberText);
        // The installed version name gets a V prefix; if the lookup fails, only V is shown.
        versionNumberText.setText("V" + getVersionName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
        // cacheUtils must exist before loadCacheSize and clearCache, since both call it.
        cacheUtils = new CacheUtil();
        loadCacheSize();
    }

    /**
     *  load CacheSize.
     */
    private void loadCacheSize()
    {
        // The size is measured over the whole application cache directory. A size of 0 bytes, or
        // one that formats to "0K" in any letter case, hides the label and clears hasCache; any
        // other size shows the formatted text.
        File cacheDir = activity.getApplication().getCacheDir();
        try
        {
            Long dbSize = cacheUtils.getFolderSize(cacheDir);
            if (0L == dbSize.longValue())
            {
                hasCache = false;
                cacheSize = "";
                cacheSizeText.setVisibility(View.GONE);
            }
            else
            {
                hasCache = true;
                cacheSize = cacheUtils.formatFileSize(dbSize.longValue());
                if ("0K".equalsIgnoreCase(cacheSize))
                {
                    hasCache = false;
                    cacheSize = "";
                    cacheSizeText.setVisibility(View.GONE);
                }
                else
                {
                    cacheSizeText.setVisibility(View.VISIBLE);
                }
            }
            cacheSizeText.setText(cacheSize);
            Logger.debug("SettingFragment", "CacheDirSize=" + cacheSize);

        }
        catch (Exception e)
        {
            // On failure the label keeps its previous text and visibility.
            e.printStackTrace();
        }

    }

    /**
     * bind ClickListiner to Button.
     */
    private void bindClickListeners()
    {
        // Each row gets its own listener object built with this fragment; what a tap does is
        // decided in those listener classes, not by the row's id.
        sideMenuButton.setOnClickListener(new SettingBackClickListener(this));
        faqsLayout.setOnClickListener(new SettingCacheClickListener(this));

        feedbackLayout.setOnClickListener(new SettingDownloadClickListener(this));

        aboutLayout.setOnClickListener(new SettingClearClickListener(this));

        versionLayout.setOnClickListener(new SettingAboutClickListener(this));

        clearStorageLayout.setOnClickListener(new SettingExpandClickListener(this));

    }

    /**
     * show Dialog for clear cache.
     */
    public void showClearCacheDialog()
    {

        // The ConfirmDialog is given its style, layout and the ids of its title, message and two
        // button views, plus a SettingViewCallback built with this fragment.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(),
                R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
                R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel,
                new SettingViewCallback(this));

        // The title is set empty, while the message and both button labels come from string
        // resources.
        dialog.setTitle("");
        dialog.setMessage(getResources().getString(R.string.clear_app_date));
        dialog.setNegativeText(getResources().getString(R.string.common_cancel));
        dialog.setPositiveText(getResources().getString(R.string.confirm));
    }

    /**
     * clear Cache.
     */
    final void clearCache()
    {
        File cacheDir = activity.getApplication().getCacheDir();
        // Clears the cache directory through CacheUtil.deleteFolder, confirms with a short toast
        // using the application context, then hides the size label without measuring the cache
        // again.
        cacheUtils.deleteFolder(cacheDir);
        Toast.makeText(AppContext.getContext(),
                activity.getResources().getString(R.string.clear_date_done),
                Toast.LENGTH_SHORT).show();
        cacheSizeText.setVisibility(View.GONE);
    }

    /**
     * jump To UpdatePager.
     * @param fragmentName FragmentName
     */
    protected void openVersionUpdate(String fragmentName)
    {

        // Only this page receives an argument: the caller's fragmentName under the key
        // FragmentName.
        VersionUpdateFragment fragment = new VersionUpdateFragment();
        Bundle bd = new Bundle();
        bd.putString("FragmentName", fragmentName);
        fragment.setArguments(bd);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        // Posting on the default EventBus leaves showing the fragment to whichever subscriber
        // handles FragmentEvent.
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * jump To AboutPage.
     */
    protected void openAbout()
    {

        // Same pattern as openVersionUpdate, but with an empty argument Bundle.
        AboutFragmentNew fragment = new AboutFragmentNew();
        Bundle bd = new Bundle();
        fragment.setArguments(bd);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * jump To FaqPage.
     */
    protected void openFaq()
    {
        // Same event-posting pattern, with an empty Bundle.
        FAQFragment fragment = new FAQFragment();
        Bundle bd = new Bundle();
        fragment.setArguments(bd);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * jump To TandCPage.
     */
    protected void openTc()
    {
        // Same event-posting pattern, with an empty Bundle.
        TCFragment fragment = new TCFragment();
        Bundle bd = new Bundle();
        fragment.setArguments(bd);
        FragmentEvent fragmentEvent = new FragmentEvent();
        fragmentEvent.setFragment(fragment);
        EventBus.getDefault().post(fragmentEvent);
    }

    /**
     * get the version Name.
     * @return return the VersionName
     */
    private String getVersionName()
    {
        String versionName = "";
        try
        {
            // Reads versionName from the package info of the hosting activity's own package; any
            // exception gives an empty string instead.
            PackageInfo packageInfo = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packageInfo.versionName;
            Logger.debug("HelpFeedBackFragment", "version is : " + versionName);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String str = formatter.format(curDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * limit check operation frequency.
     * @return the result
     */
    final boolean isOperateLimited()
    {
        // Uses a fixed 2000 ms window. With the last accepted call at 10000 ms, a call at 11500 ms
        // is refused and leaves the time unchanged, while one at 12500 ms passes and is recorded.
        // The first call passes because lastOperateTime starts at 0.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastOperateTime) <= 2000)
        {

            Logger.warn("UseeTv", "Operate limit,less than " + 2000 + "(ms)!");
            return true;
        }
        else
        {
            lastOperateTime = currentTime;
            return false;
        }
    }

}
