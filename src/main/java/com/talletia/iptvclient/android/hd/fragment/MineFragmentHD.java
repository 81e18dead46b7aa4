/*
 * Builds the tablet's "mine" page as a left menu and a content area. onActivityCreated loads the
 * menu, which reports taps back through onItemSelected, and then shows the remembered row;
 * onItemSelected stores the row and replaces the content with a new screen from screenFor. While
 * the fragment exists it is registered on the default EventBus, and a login state change rebuilds
 * the content only when row 0 is shown.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "mine" tab of the tablet: MineLeftMenuFragment on the left, the chosen row's screen on the
 * right. Rows: account (the login page for a guest), orders, favourites, bookmarks, settings,
 * set-top box, parental control.
 */
public class MineFragmentHD extends SupportFragment implements MineLeftMenuFragment.OnMenuItemSelectedListener {

    /**
     * Kept only in this instance, so a new instance starts at row 0.
     */
    private int selectedRow = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus stops calling a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment_hd, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MineLeftMenuFragment menu = new MineLeftMenuFragment();
        menu.listener = this;
        loadRootFragment(R.id.mine_menu_container, menu);
        // Fills the content area right away; without it the right side stays empty until the first
        // tap.
        onItemSelected(selectedRow);
    }

    @Override
    public void onItemSelected(int position) {
        selectedRow = position;
        SupportFragment screen = screenFor(position);
        // Each call builds a new screen, so returning to a row reloads it. Allowing state loss
        // keeps a call that arrives after the state was saved, such as one from the event handler,
        // from throwing.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.mine_content_container, screen, screen.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** A login or logout changes what the account row shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateEvent event) {
        if (selectedRow == 0 && isAdded()) {
            onItemSelected(0);
        }
    }

    private SupportFragment screenFor(int position) {
        switch (position) {
            case 1:
                return new OrderRecordersNewFragmentHD();
            case 2:
                return new MyFavoriteFragmentHD();
            case 3:
                return new MyBookmarkFragmentHD();
            case 4:
                return new SettingFragmentHD();
            case 5:
                return new STBMgrFragmentHD();
            case 6:
                return new ParentalControlFragmentHD();
            // Row 0 and any unknown position land here: a guest or a logged-out user gets the
            // login page, anyone else the account details.
            default:
                if (new UserSession(getActivity()).isGuestLogin() || !UserSession.isLoggedIn()) {
                    LoginNewFragmentHD login = new LoginNewFragmentHD();
                    Bundle args = new Bundle();
                    args.putBoolean("IsInitLogin", false);
                    args.putBoolean("isPopLogin", false);
                    login.setArguments(args);
                    return login;
                }
                return new AccountInfoFragmentHD();
        }
    }
}
