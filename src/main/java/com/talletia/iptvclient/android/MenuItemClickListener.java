/*
 * Routes a tap in the side menu to the matching page of the main activity. The tapped MenuItem's
 * fragmentClass picks a branch. Most branches call one of the activity's show methods and record a
 * page tag in currentPageTag, and several first require a logged-in session or refuse the page
 * when the IsCommingSoon config value is "1". Branches that show a prompt or toast return early,
 * so the adapter's selected row only moves when navigation went ahead. The parental-control branch
 * hands off to PasswordConfirmListener and PasswordCancelListener, which reach the activity
 * through this listener's mainActivity field.
 */
package com.talletia.iptvclient.android;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.LoginPromptHelper;
import com.talletia.iptvclient.android.adapter.SlideMenuAdapter;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.fragments.AccountNewFragment;
import com.talletia.iptvclient.android.fragments.BookMarkNewFragment;
import com.talletia.iptvclient.android.fragments.BookingFragment;
import com.talletia.iptvclient.android.fragments.DownloadNewFragment;
import com.talletia.iptvclient.android.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.fragments.HelpFeedBackFragment;
import com.talletia.iptvclient.android.fragments.LoginNewFragment;
import com.talletia.iptvclient.android.fragments.MainFragment;
import com.talletia.iptvclient.android.fragments.MobileWebFragment;
import com.talletia.iptvclient.android.fragments.ParentalControlFragment;
import com.talletia.iptvclient.android.fragments.RemoteControlFragment;
import com.talletia.iptvclient.android.fragments.STBMgrFragment;
import com.talletia.iptvclient.android.fragments.SettingFragment;
import com.talletia.iptvclient.android.fragments.SettingsFragment;
import com.talletia.iptvclient.android.fragments.ShareFragment;
import com.talletia.iptvclient.android.fragments.SubscriptionFragment;
import com.talletia.iptvclient.android.fragments.WatchRecordFragment;
import com.talletia.iptvclient.android.menu.model.MenuItem;
import com.talletia.iptvclient.common.uiframe.ConfigReader;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivityNew mainActivity;

    MenuItemClickListener(MainActivityNew man) {
        this.mainActivity = man;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item at the tapped position is cast to MenuItem. A null item leaves both
        // the screen and the menu selection unchanged.
        MenuItem menuItem = (MenuItem) adapterView.getAdapter().getItem(position);
        if (menuItem != null) {
            // Classes are compared by identity, so only an exact fragmentClass match takes a
            // branch. A subclass of a listed page falls through to the generic reflective branch
            // at the end.
            if (menuItem.fragmentClass == MainFragment.class) {
                MainFragment fragment = new MainFragment();
                // This branch neither calls a show method nor sets currentPageTag, so it swaps the
                // fragment and closes the side menu itself.
                this.mainActivity.replaceFragment(R.id.base_container, fragment, false);
                this.mainActivity.closeSideMenu();
            } else if (menuItem.fragmentClass == FavoriteNewFragment.class) {
                // Favorites, bookmarks, watch records, remote control, parental control,
                // subscription and booking all need a logged-in session. Without one, a login
                // confirmation is shown and the method returns before the menu selection is
                // updated.
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showFavorite();
                    this.mainActivity.currentPageTag = "FavoriteFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == BookMarkNewFragment.class) {
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showBookmarks();
                    this.mainActivity.currentPageTag = "WatchingFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == WatchRecordFragment.class) {
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showWatchRecord();
                    this.mainActivity.currentPageTag = "WatchRecordFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == STBMgrFragment.class) {
                // When IsCommingSoon is "1", the page is not opened and a status toast is shown
                // instead; the null check keeps a missing key from reaching equals.
                if (ConfigReader.getValue("IsCommingSoon") != null && ConfigReader.getValue("IsCommingSoon").equals("1")) {
                    ToastMessenger.getInstance().showStatus(R.string.vod_txt_empty2);
                    return;
                } else if (ConfigReader.getValue("DlnaFlag").equals("0")) {
                    if (UserSession.isSessionValid()) {
                        this.mainActivity.showStbMgr();
                    } else {
                        LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                        return;
                    }
                } else {
                    this.mainActivity.showStbMgr();
                }
                // Reached only when the page was shown, because both refusing paths return first.
                this.mainActivity.currentPageTag = "STBMgrFragment";
            } else if (menuItem.fragmentClass == AccountNewFragment.class) {
                // A logged-out user gets the login page instead of the account page, marked with
                // the isSideMenu argument. The side menu is closed and the tag set to
                // AccountFragment in both cases.
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showAccount();
                } else {
                    LoginNewFragment fragment = new LoginNewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSideMenu", true);
                    fragment.setArguments(bundle);
                    this.mainActivity.replaceFragment(R.id.base_container, fragment, true);
                }
                this.mainActivity.closeSideMenu();
                this.mainActivity.currentPageTag = "AccountFragment";
            } else if (menuItem.fragmentClass == SettingFragment.class) {
                Logger.debug("MainActivityNew", "SettingFragment before switchMainPageMode ");
                Logger.debug("MainActivityNew", "SettingFragment  before skiptoSettingFragment ");
                this.mainActivity.showSetting();
                Logger.debug("MainActivityNew", "SettingFragment after skiptoSettingFragment ");
                this.mainActivity.currentPageTag = "SettingFragment";
            } else if (menuItem.fragmentClass == MobileWebFragment.class) {
                // The address comes from the menu item itself, so one web fragment class can serve
                // several menu entries with different pages.
                this.mainActivity.showWebPage(menuItem.url);
                this.mainActivity.currentPageTag = "TermsFragment";
            } else if (menuItem.fragmentClass == MobileWebFragment.class) {
                this.mainActivity.showWebPage(menuItem.url);
                this.mainActivity.currentPageTag = "FAQFragment";
            } else if (menuItem.fragmentClass == HelpFeedBackFragment.class) {
                this.mainActivity.showHelpFeedback();
                this.mainActivity.currentPageTag = "HelpFeedBackFragment";
            } else if (menuItem.fragmentClass == ShareFragment.class) {
                if (ConfigReader.getValue("IsCommingSoon") != null && ConfigReader.getValue("IsCommingSoon").equals("1")) {
                    ToastMessenger.getInstance().showStatus(R.string.vod_txt_empty2);
                    return;
                } else {
                    this.mainActivity.showShare();
                    this.mainActivity.currentPageTag = "ShareFragment";
                }
            } else if (menuItem.fragmentClass == RemoteControlFragment.class) {
                // The coming-soon check runs before the login check, so a logged-out user sees the
                // toast rather than the login prompt.
                if (ConfigReader.getValue("IsCommingSoon") != null && ConfigReader.getValue("IsCommingSoon").equals("1")) {
                    ToastMessenger.getInstance().showStatus(R.string.vod_txt_empty2);
                    return;
                } else if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showRemoteControl(true);
                    this.mainActivity.currentPageTag = "RemoteCtrlFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == ParentalControlFragment.class) {
                // A true result from checkParentalBlock stops here, ahead of the login check.
                if (this.mainActivity.checkParentalBlock()) {
                    return;
                }
                if (this.mainActivity.userSession.isLoggedIn()) {
                    ParentalControlFragment parentalPage = this.mainActivity.findFragment(ParentalControlFragment.class);
                    // If the parental page is already the current tag and visible, it is shown
                    // again without asking for the password. Otherwise the password dialog must be
                    // passed first, and currentPageTag is set by its OK handler rather than here.
                    if ("ParentalControlFragment".equals(this.mainActivity.currentPageTag) && parentalPage != null && parentalPage.isVisible()) {
                        this.mainActivity.showParentalControl();
                    } else {
                        // Ask for the parental password before opening the page
                        CommonInputDialog passwordDialog = new CommonInputDialog(this.mainActivity);
                        passwordDialog.setTitle(R.string.enter_passsword_check);
                        EditText passwordInput = passwordDialog.getPasswordInput();
                        passwordDialog.setPositiveButton(R.string.common_ok, new PasswordConfirmListener(this, passwordInput, passwordDialog));
                        passwordDialog.setNegativeButton(R.string.common_cancel, new PasswordCancelListener(this, passwordInput, passwordDialog));
                        // Not cancelable, so the dialog closes only through its buttons: Cancel
                        // always, OK only when the password matches.
                        passwordDialog.setCancelable(false);
                        passwordDialog.show();
                    }
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == DownloadNewFragment.class) {
                // Download and settings pages open without a login check.
                this.mainActivity.showDownload();
                this.mainActivity.currentPageTag = "DownloadNewFragment";
            } else if (menuItem.fragmentClass == SettingsFragment.class) {
                this.mainActivity.showSettings();
                this.mainActivity.currentPageTag = "SettingsFragment";
            } else if (menuItem.fragmentClass == SubscriptionFragment.class) {
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showSubscription();
                    this.mainActivity.currentPageTag = "SubscriptionFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else if (menuItem.fragmentClass == BookingFragment.class) {
                if (this.mainActivity.userSession.isLoggedIn()) {
                    this.mainActivity.showBooking();
                    this.mainActivity.currentPageTag = "FavoriteFragment";
                } else {
                    LoginPromptHelper.showLoginConfirm(this.mainActivity, true);
                    return;
                }
            } else {
                // Any other entry is built reflectively through its no-argument constructor and
                // must be a SupportFragment. An instantiation or access failure is logged, and the
                // menu selection is still updated afterwards.
                try {
                    SupportFragment fragment = (SupportFragment) menuItem.fragmentClass.newInstance();
                    this.mainActivity.replaceFragment(R.id.base_container, fragment, false);
                    this.mainActivity.closeSideMenu();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    Logger.error("MainActivityNew", "unsupport fragment");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Logger.error("MainActivityNew", "unsupport fragment");
                }
            }
            ((SlideMenuAdapter) adapterView.getAdapter()).setSelected(position);
            ((SlideMenuAdapter) adapterView.getAdapter()).notifyDataSetChanged();
        }
    }
}
