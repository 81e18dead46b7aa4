/*
 * Builds the side menu's rows in display order, each naming its type, page class, title and icon.
 * A lazily created shared instance hands out a new list on every call and reads the config afresh
 * each time, so config changes show on the next call. Thirteen rows always appear. Two depend on
 * DlnaFlag and one on TermConditionsLink, so a list has between 13 and 16 rows.
 */
package com.talletia.iptvclient.android.menu;

import android.text.TextUtils;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.fragments.AccountNewFragment;
import com.talletia.iptvclient.android.fragments.BookMarkNewFragment;
import com.talletia.iptvclient.android.fragments.BookingFragment;
import com.talletia.iptvclient.android.fragments.DownloadNewFragment;
import com.talletia.iptvclient.android.fragments.FavoriteNewFragment;
import com.talletia.iptvclient.android.fragments.HelpFeedBackFragment;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the side menu. The terms page appears when the config names its link
 * (TermConditionsLink), the remote control and set-top-box pages when DlnaFlag is not "0".
 */
public final class MenuRepository {

    /**
     * getMenuItems adds each type at most once, so no two rows of one list are equal under
     * MenuItem's type-based equality.
     */
    public enum MenuType {
        HOME, ACCOUNT, FAVORITE, BOOKMARK, WATCH_RECORD, BOOKING, SUBSCRIPTION, DOWNLOAD, DOWNLOAD_SETTING, PARENTAL,
        STB_MGR, REMOTE, SHARE, HELP_FEEDBACK, TERMS, SETTING
    }

    private static MenuRepository instance;

    private MenuRepository() {
    }

    /**
     * Synchronized so that two threads asking at once cannot each create an instance.
     */
    public static synchronized MenuRepository getInstance() {
        if (instance == null) {
            instance = new MenuRepository();
        }
        return instance;
    }

    /**
     * The list is new on each call and the caller may change it; the order of adding is the order
     * of display.
     */
    public List<MenuItem> getMenuItems() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(MenuType.HOME, MainFragment.class, R.string.wonderful, R.drawable.ic_menu_home));
        items.add(new MenuItem(MenuType.ACCOUNT, AccountNewFragment.class, R.string.account_title, R.drawable.ic_menu_account));
        items.add(new MenuItem(MenuType.FAVORITE, FavoriteNewFragment.class, R.string.tv_favorite, R.drawable.ic_menu_favorite));
        items.add(new MenuItem(MenuType.BOOKMARK, BookMarkNewFragment.class, R.string.menu_bookmarks, R.drawable.ic_menu_bookmark));
        items.add(new MenuItem(MenuType.WATCH_RECORD, WatchRecordFragment.class, R.string.watch_history, R.drawable.ic_menu_history));
        items.add(new MenuItem(MenuType.BOOKING, BookingFragment.class, R.string.menu_reminders, R.drawable.ic_menu_reminder));
        items.add(new MenuItem(MenuType.SUBSCRIPTION, SubscriptionFragment.class, R.string.menu_subscriptions, R.drawable.ic_menu_subscription));
        items.add(new MenuItem(MenuType.DOWNLOAD, DownloadNewFragment.class, R.string.menu_downloads, R.drawable.ic_menu_download));
        // Uses the same icon as the downloads row, but opens SettingsFragment.
        items.add(new MenuItem(MenuType.DOWNLOAD_SETTING, SettingsFragment.class, R.string.download_settings_title, R.drawable.ic_menu_download));
        items.add(new MenuItem(MenuType.PARENTAL, ParentalControlFragment.class, R.string.menu_parental_control, R.drawable.ic_menu_parental));
        // Only the exact value "0" hides these two rows. "0".equals is false for null, so a null
        // value or any other value shows them.
        if (!"0".equals(ConfigReader.getValue("DlnaFlag"))) {
            items.add(new MenuItem(MenuType.STB_MGR, STBMgrFragment.class, R.string.menu_stb_manager, R.drawable.ic_menu_stb));
            items.add(new MenuItem(MenuType.REMOTE, RemoteControlFragment.class, R.string.remote_title, R.drawable.ic_menu_remote));
        }
        items.add(new MenuItem(MenuType.SHARE, ShareFragment.class, R.string.menu_share, R.drawable.ic_menu_share));
        items.add(new MenuItem(MenuType.HELP_FEEDBACK, HelpFeedBackFragment.class, R.string.menu_help_feedback, R.drawable.ic_menu_help));
        String terms = ConfigReader.getValue("TermConditionsLink");
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the terms row out.
        if (!TextUtils.isEmpty(terms)) {
            MenuItem item = new MenuItem(MenuType.TERMS, MobileWebFragment.class, R.string.statement_and_conditions, R.drawable.ic_menu_terms);
            // The link travels in the item's url field, which MenuItem keeps for rows that open a
            // web page.
            item.url = terms;
            items.add(item);
        }
        // Settings is added last, so it stays the final row whichever optional rows appear.
        items.add(new MenuItem(MenuType.SETTING, SettingFragment.class, R.string.menu_settings, R.drawable.ic_menu_setting));
        return items;
    }
}
