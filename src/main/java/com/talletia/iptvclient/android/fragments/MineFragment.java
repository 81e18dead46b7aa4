/*
 * Drives the account ("mine") screen: it inflates the layout, caches and styles each row, wires
 * every row to a listener object built with this fragment, and shows login-dependent text from
 * AccountManager. Other screens are opened by posting a FragmentEvent that carries a new fragment
 * instance on the default EventBus. The fragment registers itself on that bus in onCreate and
 * unregisters in onDestroy, and it re-reads the login state after its activity is created, on
 * every resume and on each DetailHolder event. Lifecycle order matters: accountManager comes from
 * onCreate and the views from onCreateView, and both must exist before any refresh runs.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.UserSession;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.account.AccountManager;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.widget.text.CommonHeaderManager;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.androidsdk.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends SupportFragment {

    private LinearLayout exitLayout;

    private TextView accountText;
    private TextView favoriteText;
    private TextView historyText;
    private TextView settingText;
    private TextView shareText;
    private TextView exitAccountText;
    private TextView subscriptionText;
    private TextView parentalControlText;

    private ImageView shareArrow;
    private ImageView accountArrow;
    private ImageView settingArrow;
    private ImageView favoriteArrow;
    private ImageView historyArrow;
    private ImageView subscriptionArrow;
    private ImageView parentalControlArrow;

    private RelativeLayout accountLayout;
    private RelativeLayout favoriteLayout;
    private RelativeLayout historyLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout exitAccountLayout;
    private RelativeLayout subscriptionLayout;
    private RelativeLayout parentalControlLayout;
    /**
     * Time in epoch milliseconds of the last click that checkOperateLimit accepted; starting at 0
     * means the first click is always accepted.
     */
    private long lastClickTime = 0;
    /**
     * Mirrors the result of the last updateLoginState call; it is false until that first runs.
     */
    Boolean loggedIn = false;

    AccountManager accountManager;
    UserSession session;

    /**
     * Only read here, where onEventMainThread dismisses it if set; nothing in this class assigns
     * it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from hostActivity before any refresh, because updateLoginState calls into it
        // without a null check.
        accountManager = new AccountManager(hostActivity);
        session = UserSession.getInstance();
        // Paired with the unregister in onDestroy, so the fragment gets DetailHolder events for
        // its whole lifetime, not just while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflater does not apply the root element's layout_* attributes.
        View view = inflater.inflate(R.layout.mine_fragment, null);
        initViews(view);
        initTitleBar(view);

        // The spacer is looked up by the support design library's id `top`, so mine_fragment must
        // hold a TextView with that id.
        TextView top = (TextView) view.findViewById(android.support.design.R.id.top);
        int statusBarHeight = ActivityRegistry.getStatusBarHeight();
        // Falls back to 60 px when the reported height is not positive: a result of 0 gives 60,
        // while 72 is used as is.
        top.setHeight(statusBarHeight <= 0 ? 60 : statusBarHeight);
        return view;
    }

    private void initTitleBar(View view) {
        CommonHeaderManager manager = new CommonHeaderManager(hostActivity);
        // Fills the title area with the header for the Mine tab, using titleOwner from the base
        // class.
        manager.buildHeader(view.findViewById(R.id.title_rlayout), titleOwner, CommonHeaderManager.TabType.Mine);
        manager.setBackListener(new MineRefreshClickListener(this));
    }

    private void initViews(View view) {
        // All views are looked up once and kept in fields so later refreshes and onDestroy can
        // reach them without searching again.
        accountText = (TextView) view.findViewById(R.id.txt_account);
        favoriteText = (TextView) view.findViewById(R.id.favorite_txt);
        historyText = (TextView) view.findViewById(R.id.history_txt);
        settingText = (TextView) view.findViewById(R.id.setting_txt);
        shareText = (TextView) view.findViewById(R.id.share_txt);
        exitAccountText = (TextView) view.findViewById(R.id.txt_exit_account);
        subscriptionText = (TextView)view.findViewById(R.id.subscription_txt);
        parentalControlText = (TextView)view.findViewById(R.id.txt_parental_contral);

        shareLayout = (RelativeLayout) view.findViewById(R.id.rl_share);
        settingLayout = (RelativeLayout) view.findViewById(R.id.rl_setting);
        historyLayout = (RelativeLayout) view.findViewById(R.id.rl_history);
        favoriteLayout = (RelativeLayout) view.findViewById(R.id.rl_favorite);
        accountLayout = (RelativeLayout) view.findViewById(R.id.rl_account);
        exitAccountLayout = (RelativeLayout) view.findViewById(R.id.rl_exit_account);
        subscriptionLayout = (RelativeLayout) view.findViewById(R.id.rl_subscription);
        parentalControlLayout = (RelativeLayout) view.findViewById(R.id.rl_parental_contral);

        shareArrow = (ImageView) view.findViewById(R.id.share_arrow);
        settingArrow = (ImageView) view.findViewById(R.id.setting_arrow);
        historyArrow = (ImageView) view.findViewById(R.id.history_arrow);
        favoriteArrow = (ImageView) view.findViewById(R.id.favorite_arrow);
        accountArrow = (ImageView) view.findViewById(R.id.account_arrow);
        parentalControlArrow = (ImageView)view.findViewById(R.id.parental_contral_arrow);

        subscriptionArrow = (ImageView) view.findViewById(R.id.subscription_arrow);

        exitLayout = (LinearLayout) view.findViewById(R.id.buttom_exit);

        // Each view is passed to the shared styler, including separators and spacers that get no
        // field of their own.
        ViewStyler.applyStyle(view.findViewById(R.id.fav_his_line));
        ViewStyler.applyStyle(view.findViewById(R.id.set_share_line));
        ViewStyler.applyStyle(view.findViewById(R.id.share_buttom_line));
        ViewStyler.applyStyle(view.findViewById(R.id.account_pht));
        ViewStyler.applyStyle(view.findViewById(R.id.subscription_img));
        ViewStyler.applyStyle(view.findViewById(R.id.favorite_img));
        ViewStyler.applyStyle(view.findViewById(R.id.history_img));
        ViewStyler.applyStyle(view.findViewById(R.id.setting_img));
        ViewStyler.applyStyle(view.findViewById(R.id.share_img));
        ViewStyler.applyStyle(view.findViewById(R.id.parentalContral_img));

        ViewStyler.applyStyle(view.findViewById(R.id.ll_blank1));
        ViewStyler.applyStyle(view.findViewById(R.id.ll_blank2));
        ViewStyler.applyStyle(view.findViewById(R.id.ll_blank6));
        ViewStyler.applyStyle(view.findViewById(R.id.ll_blank_his_set));
        ViewStyler.applyStyle(view.findViewById(R.id.ll_exit_set));
        ViewStyler.applyStyle(view.findViewById(R.id.bottom_line4));
        ViewStyler.applyStyle(view.findViewById(R.id.bottom_line5));

        ViewStyler.applyStyle(accountLayout);
        ViewStyler.applyStyle(favoriteLayout);
        ViewStyler.applyStyle(historyLayout);
        ViewStyler.applyStyle(settingLayout);
        ViewStyler.applyStyle(shareLayout);
        ViewStyler.applyStyle(exitAccountLayout);
        ViewStyler.applyStyle(subscriptionLayout);
        ViewStyler.applyStyle(parentalControlLayout);

        ViewStyler.applyStyle(accountArrow);
        ViewStyler.applyStyle(favoriteArrow);
        ViewStyler.applyStyle(historyArrow);
        ViewStyler.applyStyle(settingArrow);
        ViewStyler.applyStyle(shareArrow);
        ViewStyler.applyStyle(subscriptionArrow);
        ViewStyler.applyStyle(parentalControlArrow);

        ViewStyler.applyStyle(shareText);
        ViewStyler.applyStyle(accountText);
        ViewStyler.applyStyle(favoriteText);
        ViewStyler.applyStyle(settingText);
        ViewStyler.applyStyle(historyText);
        ViewStyler.applyStyle(exitAccountText);
        ViewStyler.applyStyle(subscriptionText);
        ViewStyler.applyStyle(parentalControlText);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView; by now initViews has filled the layout fields
        // these calls use.
        bindClickListeners();

        // Fills the account row and exit button on first display; onResume runs it again each time
        // the fragment comes back.
        refreshLoginState();
    }

    /**
     * Delegates to updateLoginState; package-private so helpers in this package can trigger a
     * refresh.
     */
    void refreshLoginState() {
        updateLoginState();
    }

    private void bindClickListeners() {
        // Each row gets its own listener object that receives this fragment; what a tap does is
        // defined in that listener class, not by the row name.
        accountLayout.setOnClickListener(new MineLoadClickListener(this));
        subscriptionLayout.setOnClickListener(new MineUpgradeClickListener(this));
        favoriteLayout.setOnClickListener(new MineRecordClickListener(this));
        historyLayout.setOnClickListener(new MineSettingClickListener(this));
        settingLayout.setOnClickListener(new MineLogoutClickListener(this));
        shareLayout.setOnClickListener(new MineOrderClickListener(this));
        parentalControlLayout.setOnClickListener(new MineFavoriteClickListener(this));
        exitAccountLayout.setOnClickListener(new MineClickListener(this));
    }

    @Override
    public void onResume() {
        Logger.debug("MineFragment", "Discover onResume");
        super.onResume();

        // Refreshes on every resume, so a login or logout that happened while the fragment was
        // paused shows on return.
        updateLoginState();
    }

    /**
     * Builds the logout confirmation dialog.
     */
    public void showLogoutDialog() {
        // The 0 takes one of the ConfirmDialog resource slots; the ids name the title, message, ok
        // and cancel views inside common_confirm_dialog, and MineViewStateListener gets the button
        // results.
        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity, R.style.FullScreenDialog,
                R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title,
                R.id.common_confirm_dlg_content,
                R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel,
                new MineViewStateListener(this));
        // Text comes from hostActivity's resources, so this needs the fragment attached to its
        // activity.
        confirmDialog.setMessage(hostActivity.getResources().getString(R.string.sure_to_logout));
        confirmDialog.setPositiveText(hostActivity.getResources().getString(R.string.common_cancel));
        confirmDialog.setNegativeText(hostActivity.getResources().getString(R.string.common_ok));
    }

    final void openParentalControl() {
        // Each call builds a fresh fragment, so repeated calls never share state; the event is
        // posted on the default bus, where its FragmentEvent subscribers receive it.
        ParentalControlFragment parentalControlFragment = new ParentalControlFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(parentalControlFragment);
        EventBus.getDefault().post(event);
    }

    final void openStbManager() {
        // Same pattern as openParentalControl, carrying a new STBMgrFragment.
        STBMgrFragment stbFragment = new STBMgrFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(stbFragment);
        EventBus.getDefault().post(event);
    }


    final void openSubscription() {
        SubscriptionFragment orderFragment = new SubscriptionFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(orderFragment);
        EventBus.getDefault().post(event);
    }

    final void openFavorites() {
        FavoriteNewFragment myRecordFragment = new FavoriteNewFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(myRecordFragment);
        EventBus.getDefault().post(event);
    }

    final void openBookmarks() {
        BookMarkNewFragment mySettingFragment = new BookMarkNewFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(mySettingFragment);
        EventBus.getDefault().post(event);
    }

    final void openSettings() {
        SettingFragment myOrderFragment = new SettingFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(myOrderFragment);
        EventBus.getDefault().post(event);
    }

    protected void openLogin() {
        // Overridable, unlike the final open methods above.
        LoginNewFragment loginNewFragment = new LoginNewFragment();
        FragmentEvent event = new FragmentEvent();
        event.setFragment(loginNewFragment);
        EventBus.getDefault().post(event);
    }

    /**
     * the method check user operate limit or not
     */
    final boolean checkOperateLimit() {
        // Debounces taps with a 2000 ms window measured from the last accepted click. Example:
        // accepted at 10000, a tap at 11500 gives 1500 and is limited without moving
        // lastClickTime, and a tap at 12001 gives 2001 and is accepted.
        boolean isLimited = false;

        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        // If the clock moves backwards the interval is negative, so taps stay limited until time
        // passes the stored value plus 2000.
        if (interval <= 2000L) {
            isLimited = true;
            Logger.warn("UseeTv", "Operate limit,less than 2000(ms)!");
        } else {
            lastClickTime = currentTime;
        }

        return isLimited;
    }

    @Override
    public void onDestroy() {
        Logger.debug("MineFragment", "Discover onDestroy");

        // After this, updateLoginState would fail on the null accountManager, so no refresh may
        // run once onDestroy has started.
        if (accountManager != null) {
            accountManager = null;
        }
        if (accountLayout != null) {
            // Detaching the listeners drops the row views' references to listener objects that
            // were each built with this fragment.
            accountLayout.setOnClickListener(null);
            accountLayout = null;
        }
        if (favoriteLayout != null) {
            favoriteLayout.setOnClickListener(null);
            favoriteLayout = null;
        }
        if (historyLayout != null) {
            historyLayout.setOnClickListener(null);
            historyLayout = null;
        }

        if (settingLayout != null) {
            settingLayout.setOnClickListener(null);
            settingLayout = null;
        }
        if (shareLayout != null) {
            shareLayout.setOnClickListener(null);
            shareLayout = null;
        }

        if (exitAccountLayout != null) {
            exitAccountLayout.setOnClickListener(null);
            exitAccountLayout = null;
        }

        // Unregistered before super.onDestroy, so no DetailHolder event reaches the fragment while
        // it is being torn down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
    /**
     * Needs accountManager and the views from initViews. A logged-in user sees the user name, no
     * account arrow, and the exit row unless config says otherwise. A guest sees the login label
     * and no exit row.
     */
    public void updateLoginState() {
        if (accountManager.isLoggedIn()) {
            loggedIn = true;
            accountText.setText(accountManager.getUserName());
            // Both branches set the same black color from the pickerview library's resources, so a
            // state change only switches the text.
            accountText.setTextColor(hostActivity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
            exitAccountText.setText(hostActivity.getResources().getString(R.string.account_logout));
            accountArrow.setVisibility(View.GONE);

            exitLayout.setVisibility(View.VISIBLE);
            // EnableLogout only hides the exit row when it equals "0", ignoring case. A missing or
            // empty value, or any other value such as "1", leaves it visible.
            if (!TextUtils.isEmpty(ConfigReader.getValue("EnableLogout"))) {
                if ("0".equalsIgnoreCase(ConfigReader.getValue("EnableLogout"))) {
                    exitLayout.setVisibility(View.GONE);
                }
            }
        } else {
            loggedIn = false;
            accountText.setText(hostActivity.getResources().getString(R.string.login_btnlogin));
            accountText.setTextColor(hostActivity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
            accountArrow.setVisibility(View.VISIBLE);

            exitLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(DetailHolder holder ) {
        Logger.debug("MineFragment", "recv AccountSwitchEvent event");
        // progressDialog may never have been created, so it is only dismissed when set.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        updateLoginState();
    }
}
