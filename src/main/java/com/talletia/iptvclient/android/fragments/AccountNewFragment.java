/*
 * Builds the account screen: a title bar, a two-tab header with a sliding cursor, and a ViewPager
 * whose first page is always an AccountInfoFragment and whose second, a personal-detail page,
 * exists only when the SupportPersonDetailInfo setting is "1". onActivityCreated wires the layout
 * listener, pages and click listeners in that order, then asks the server for bound users.
 * loadAccountData shows a loading dialog and asks AccountManager to log out; the DetailHolder
 * event that arrives over EventBus closes the dialog and either returns to guest login or shows an
 * error. Binding a set-top box runs through handleActivityRequest, which keeps stbId, and
 * onActivityResult, which stores it in the UserSession on success. bindIptvUser posts the bind
 * request with an encrypted auth string that holds an expiry time.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.AccountManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.account.ErrorMessages;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.utils.AesEncryptor;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNewFragment extends SupportFragment {
    /**
     * Pages for the ViewPager in tab order; the adapter holds this same list, and onActivityResult
     * relies on index 0 being the AccountInfoFragment.
     */
    ArrayList<Fragment> fragments;
    
    private Button backButton;
    private TextView titleText;
    RelativeLayout infoLayout;
    private RelativeLayout subscriptionLayout;
    
    TextView infoText;
    TextView subscriptionText;
    /**
     * Tab underline that PageChangeListener.onPageScrolled moves and stretches so it sits under
     * the current tab.
     */
    ImageView cursor;
    ViewPager viewPager;
    
    /**
     * Set from the "stbid" extra in handleActivityRequest and written into the UserSession only
     * when onActivityResult gets return code "0", so it must keep its value between those two
     * calls.
     */
    String stbId;
    
    String deviceId;
    MainActivityNew activity;
    
    /**
     * Created by loadAccountData and dismissed when the logout result arrives in
     * onEventMainThread; it stays null if no logout was started here, which that handler checks.
     */
    private ProgressDialog loadingDialog;
    ProgressDialog bindDialog;
    String guestName;
    private boolean initialized = true;
    
    long lastClickTime = 0;
    
    /**
     * Assigned in onActivityCreated just before queryBindUser; any use before that point sees
     * null.
     */
    AccountManager accountManager;
    
    /**
     * 用户信息
     */
    UserSession userInfoStore;
    
    String guestPassword;
    
    String extraText;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        fragments = new ArrayList<Fragment>();
        // getActivity is non-null here because a fragment is attached before onCreate runs.
        userInfoStore = new UserSession(getActivity());
        guestName = ConfigStore.getString("GuestName");
        guestPassword = ConfigStore.getString("GuestPassword");
        // Registration lasts until onDestroy, so DetailHolder events reach this fragment for its
        // whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.account_new, null);
        initViews(rootView);
        return rootView;
    }
    
    @SuppressWarnings("deprecation")
    private void initViews(View rootView)
    {
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_info);
        subscriptionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subscription);
        cursor = (ImageView) rootView.findViewById(R.id.cursor);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        titleText = (TextView) rootView.findViewById(R.id.title_txt);
        subscriptionText = (TextView) rootView.findViewById(R.id.txt_subscription);
        infoText = (TextView) rootView.findViewById(R.id.txt_info);
        // With SupportPersonDetailInfo set to "0" the tab strip is hidden; INVISIBLE keeps its
        // space in the layout, unlike GONE. initPages reads the same setting to decide whether the
        // second page exists.
        if("0".equals(ConfigStore.getString("SupportPersonDetailInfo", "1")))
        {
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_tag);
            relativeLayout.setVisibility(View.INVISIBLE);
        }
        
        ViewStyler.apply(backButton);
        ViewStyler.apply(infoLayout);
        ViewStyler.apply(subscriptionLayout);
        ViewStyler.apply(cursor);
        ViewStyler.apply(viewPager);
        ViewStyler.apply(subscriptionText);
        ViewStyler.apply(infoText);
        
        ViewStyler.apply(rootView.findViewById(R.id.title_rlayout));
        ViewStyler.apply(rootView.findViewById(R.id.title_txt));
        ViewStyler.apply(rootView.findViewById(R.id.header_bottom_line));
        ViewStyler.apply(rootView.findViewById(R.id.rl_tag));
        ViewStyler.apply(infoLayout.findViewById(R.id.ivew_info_bottom_line));
        ViewStyler.apply(infoLayout.findViewById(R.id.right_line));
        ViewStyler.apply(subscriptionLayout.findViewById(R.id.bottom_line));
        
        titleText.setText(R.string.account_title);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Drops the saved child-fragment entry from the bundle; the pages are built from new
        // instances by initPages below.
        if (savedInstanceState != null)
        {
            savedInstanceState.remove("android:support:fragments");
        }
        
        // The host must be a MainActivityNew or this cast throws; later calls such as showLogin
        // depend on it.
        activity = (MainActivityNew) this.getActivity();
        // activity is assigned above first because connectAccount, bindIptvUser and the event
        // handler read it later.
        initLayoutListener();
        initPages();
        initListeners();
        accountManager = AccountManager.getInstance();
        // 绑定用户查询
        queryBindUser(false);
    }
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }
    
    @Override
    public void onDestroy()
    {
        // Pairs with the register call in onCreate, so no events are delivered once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    private void initPages()
    {
        // The info page gets a reference back to this fragment so it can call into it; it is
        // always page 0.
        AccountInfoFragment infoFragment = new AccountInfoFragment();
        infoFragment.setAccountFragment(this);
        fragments.add(infoFragment);
        
        // Only the exact value "1", which is also the default, adds the second page.
        if("1".equals(ConfigStore.getString("SupportPersonDetailInfo", "1")))
        {
            Fragment subscriptionFragment = new AccountPersonDetailInfoFragment();
            fragments.add(subscriptionFragment);
        }
        
        // The child fragment manager is used because the pages are nested inside this fragment;
        // the adapter shares the fragments list rather than copying it.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(0);
        // Tab colors are set here to match page 0, the same colors onPageSelected uses for index
        // 0.
        infoText.setTextColor(getResources().getColor(R.color.text_red_new4));
        subscriptionText.setTextColor(getResources().getColor(R.color.account_text_color));
    }
    
    private void initLayoutListener()
    {
        // The cursor scale in onPageScrolled needs the info tab's measured width, which is only
        // known after layout; AccountScaleLayoutListener is notified on the tab's global layout
        // passes.
        infoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AccountScaleLayoutListener(this));
    }
    
    private void initListeners()
    {
        // The back button and each tab get their own listener class, each given this fragment.
        backButton.setOnClickListener(new AccountNewBackClickListener(this));
        infoLayout.setOnClickListener(new AccountNewTabClickListener(this));
        subscriptionLayout.setOnClickListener(new AccountTabClickListener(this));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailHolder detail)
    {
        // Closes the dialog opened by loadAccountData; it is null when the event arrives without a
        // prior logout from this screen.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        
        // The title carries the result code as text; "0" means the logout succeeded.
        if (detail.getTitle().equals("0"))
        {
            // Device state is reset and the session falls back to guest mode before the page
            // leaves, so the login page starts from a guest session.
            DeviceManager.getInstance().reset();
            userInfoStore.setLoginMode("guest");
            // the logged-out account page closes; the login page opens over the main screen, which a login returns to
            pop();
            activity.showLogin();
        }
        else
        {
            // On failure the URL field carries extra error text and the title must parse as an
            // integer code; for example, title "12" becomes code 12, and ErrorMessages maps the
            // pair to the text shown.
            String extra = detail.getUrl();
            int ret = Integer.parseInt(detail.getTitle());
            String errorMessage = ErrorMessages.getMessage(extra, ret);
            ToastMessenger.getInstance().showText(errorMessage);
        }
    }
    
    public void loadAccountData()
    {
        loadingDialog = ProgressDialog.show(activity,
                "",
                this.getResources().getString(R.string.play_activity_play_load_data));
        // Back can cancel the spinner, but that only closes the dialog; the logout below still
        // runs.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        // Auto login is cleared before logout, and only when it was on.
        if (accountManager.isAutoLoginEnabled())
        {
            accountManager.setAutoLoginEnabled(false);
        }
        
        accountManager.logout();
    }
    
    protected void connectAccount(String userId, String seed)
    {
        ConnectivityManager connectionManager = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        // With no active network, or one that is not available, the user gets a toast and no login
        // is attempted.
        if((networkInfo == null) ||!networkInfo.isAvailable())
        {
            Logger.debug("Login","The network is not available.");
            ToastMessenger.getInstance().showText(
                    activity.getResources().getString(R.string.network_not_available));
            return;
        }
        // A FloatWindowClose broadcast goes out through the application context before the login
        // call.
        Intent intent = new Intent();
        intent.setAction("FloatWindowClose");
        hostActivity.getApplicationContext().sendBroadcast(intent);
        accountManager.login(userId, seed);
    }
    
    public void handleActivityRequest(int requestCode, Intent data)
    {
        switch (requestCode)
        {
            // Request 0: the result carries the set-top box and device ids, and both must be
            // non-empty to reach the confirm dialog; otherwise a toast reports failure. A null
            // data does nothing.
            case 0:
                if (data != null)
                {
                    stbId = data.getStringExtra("stbid");
                    deviceId = data.getStringExtra("deviceid");
                    if (!StringUtils.isEmpty(stbId) && !StringUtils.isEmpty(deviceId))
                    {
                        // AccountLayoutCallback receives the dialog's OK or cancel; the stbId kept
                        // above is what onActivityResult later saves.
                        ConfirmDialog dialog = new ConfirmDialog(this.getActivity(),
                                R.style.FullScreenDialog, R.layout.common_confirm_dialog,
                                0, R.id.common_confirm_dlg_title,
                                R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                                R.id.more_logout_dialog_cancel, new AccountLayoutCallback(this));
                        
                        dialog.setTitle(this.getResources().getString(R.string.account_bind_account));
                        dialog.setMessage(this.getResources().getString(
                                R.string.account_bind_stb_for_sure));
                        dialog.setPositiveText(this.getResources().getString(R.string.common_ok));
                        dialog.setNegativeText(this.getResources().getString(R.string.common_cancel));
                        break;
                    }
                    else
                    {
                        ToastMessenger.getInstance().showText(
                                this.getResources().getString(R.string.get_iptv_userID_failed));
                        break;
                    }
                }
                break;
            
            // Request 1: a "responsecode" of -1, the value of Activity.RESULT_OK, retries login
            // with the name and password stored in the UserSession; any other code, including the
            // default 0 when the extra is absent, does nothing.
            case 1:
                this.getActivity();
                this.getActivity();
                int resultCode = data.getIntExtra("responsecode", 0);
                if (-1 == resultCode)
                {
                    connectAccount(userInfoStore.getUserName(),
                            userInfoStore.getPassword());
                }
                break;
            
            default:
                break;
        }
    }
    
    /**
     * Asks the EPG server which users are bound to this account; bQueryOnly is only passed on to
     * AccountUserListCallback, which handles the reply. onActivityCreated calls it with false.
     */
    void queryBindUser(boolean bQueryOnly)
    {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.addParam("userid", LoginHelper.encryptStatic("UserID"));
        
        httpRequest.addParam("terminalflag", "2");
        String url = String.format("http://%s:%s/iptvepg/%s/querybinduser.jsp",
                ServerConfig.getHost(),
                ServerConfig.getPort(),
                ServerConfig.getFrame());
        httpRequest.send(url,
                "Get",
                new AccountUserListCallback(this, bQueryOnly));
    }
    
    /**
     * Binds the given IPTV user id to the current OTT user; the progress dialog is kept in
     * bindDialog, and AccountBindResultCallback handles the reply.
     */
    public void bindIptvUser(String userId)
    {
        bindDialog = ProgressDialog.show(activity, "",
                activity.getResources().getString(R.string.play_activity_play_load_data));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setCharset("gbk");
        httpRequest.addParam("iptvuserid", userId);
        httpRequest.addParam("ottuserid", LoginHelper.encryptStatic("UserID"));
        // Action type "1" here matches the one built into authinfo below.
        httpRequest.addParam("actiontype", "1");
        httpRequest.addParam("checkword", "");
        httpRequest.addParam("userToken", LoginHelper.encryptStatic("UserToken"));
        String authString = buildAuthString(LoginHelper.encryptStatic("UserID"), "1");
        httpRequest.addParam("authinfo", authString);
        // Host and port come from LoginHelper.decryptStatic, not ServerConfig, so this request
        // goes to a different server from queryBindUser.
        String url = String.format("http://%s:%s/ottuserbind",
                LoginHelper.decryptStatic("IMP_Host_IP"),
                LoginHelper.decryptStatic("IMP_Host_Port"));
        httpRequest.send(url,
                "Post",
                new AccountBindResultCallback(this));
    }
    
    /**
     * Returns Base64 of the AES-encrypted text "userId$$expiry$$actionType$$random". The expiry is
     * the Unix time in seconds one hour ahead, written in hex, so 4096 seconds gives "1000". The
     * 10-character random tail makes each string differ. If encryption throws or returns null, the
     * result is "" and the bind request still sends it.
     */
    private String buildAuthString(String userId, String actionType)
    {
        Calendar calendar = Calendar.getInstance();
        // expiry time: one hour from now
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        String minuteStr = Long.toHexString(calendar.getTimeInMillis() / 1000);
        String authString = userId + "$$" + minuteStr + "$$" + actionType + "$$"
                + AesEncryptor.randomString(10);
        byte[] authInfo = authString.getBytes();
        // This logs the byte array reference, not its contents.
        Logger.debug("encryptionAES", "result:" + authInfo);
        String base64Result = "";
        try
        {
            base64Result = AesEncryptor.encryptToBase64(authInfo, "AES_KEY_16_BYTES".getBytes());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if(base64Result == null)
        {
            base64Result = "";
        }
        Logger.debug("encryptionAES", "encriptStr: " + base64Result);
        return base64Result;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        String bindResult = data.getStringExtra("returncode");
        String extra = data.getStringExtra("errormsg");
        // Return code "0" means the bind succeeded; the stbId kept from handleActivityRequest is
        // saved to the session.
        if (bindResult.equals("0"))
        {
            userInfoStore.setStbId(stbId);
            // Index 0 is always the AccountInfoFragment added first in initPages, so the cast
            // holds; that page refreshes to show the new binding.
            Fragment page = fragments.get(0);
            if (page != null)
            {
                ((AccountInfoFragment) page).refreshBindState();
            }
            Toast.makeText(activity, R.string.connect_iptv_account_success,
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            // Non-zero codes must parse as integers; ErrorMessages pairs the code with "errormsg",
            // and the text is appended to the failure message.
            String errorStr = ErrorMessages.getMessage(extra, Integer.parseInt(bindResult));
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.connect_iptv_account_fail)
                            + errorStr, Toast.LENGTH_LONG).show();
            Logger.debug("AccountNewFragment", "bind iptvaccount resultCode="
                    + resultCode + "errormsg=" + extra);
        }
    }
    
    /**
     * fragment布局适配器
     * 
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * The same list object as the fragment's, so count and items follow it: one page or two,
         * depending on the setting.
         */
        ArrayList<Fragment> pages;
        
        public MyFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments)
        {
            super(fragmentManager);
            pages = fragments;
        }
        
        @Override
        public int getCount()
        {
            return pages.size();
        }
        
        @Override
        public Fragment getItem(int index)
        {
            return pages.get(index);
        }
        
        @Override
        public void destroyItem(ViewGroup container, int index, Object object)
        {
            // Both overrides delegate unchanged; FragmentPagerAdapter detaches page fragments
            // rather than destroying them, so they stay in the child manager.
            super.destroyItem(container, index, object);
        }
        
        @Override
        public Object instantiateItem(ViewGroup container, int index)
        {
            return super.instantiateItem(container, index);
        }
    }
    
    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        
        @Override
        public void onPageSelected(int pageIndex)
        {
            // Index 0 highlights the info tab; any other index highlights the second tab.
            if (pageIndex == 0)
            {
                infoText.setTextColor(
                        getResources().getColor(R.color.text_red_new4));
                subscriptionText.setTextColor(
                        getResources().getColor(R.color.account_text_color));
            }
            else
            {
                infoText.setTextColor(
                        getResources().getColor(R.color.account_text_color));
                subscriptionText.setTextColor(
                        getResources().getColor(R.color.text_red_new4));
            }
        }
        
        @Override
        public void onPageScrolled(int pageIndex, float percent, int offset)
        {
            // Moves the cursor only while a next page exists: with two pages only index 0 moves
            // it, and with one page it never moves.
            if (pageIndex < viewPager.getAdapter().getCount() - 1)
            {
                int tabWidth = infoLayout.getWidth();
                int left = 0;
                // Interpolates between the left edges of the two tabs: tabWidth 300, page 0 and
                // percent 0.25 give 0 * 0.75 + 300 * 1 * 0.25 = 75 px.
                left = (int) (tabWidth * pageIndex * (1 - percent) + tabWidth
                        * (pageIndex + 1) * percent);
                // Stretch factor so the cursor spans one tab: a 300 px tab and a 100 px cursor
                // give 3.0.
                float scale = (float) infoLayout.getWidth() * 1.0f / (float) cursor.getWidth();
                cursor.setTranslationX(left);
                cursor.setScaleX(scale);
            }
        }
        
        @Override
        public void onPageScrollStateChanged(int state)
        {
            
        }
    }
}
