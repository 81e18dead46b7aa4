/*
 * Builds the live home page: a title bar, a row of five top tabs drawn as custom views, and a
 * child container that shows one room-list fragment at a time. A tab tap goes through a listener
 * that holds this fragment weakly; it reads the tapped title, recolours the tabs through
 * selectTabByName and swaps in the list fragment tagged with that title. When the view is built
 * the page shows the list tagged "0", and once the activity exists it sends a login request whose
 * callback receives this fragment. The static currentUser is read by ITVLiveHomeListFragment to
 * drop the user's own rooms.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.baseclient.utils.DeviceIdUtil;
import com.talletia.iptvclient.android.live.bean.User;
import com.talletia.iptvclient.android.live.request.LoginRequest;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.servicesdk.util.SDKUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 互动直播首页，包括 关注 热门 最新 好声音 脱口秀5个页面
 */
public class ITVLiveHomeFragment extends Fragment {
    /**
     * Built in the field initialiser, so one listener instance is shared by all tabs, and it holds
     * this fragment only through a weak reference.
     */
    private View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Filled by setupTabs in tabNames order; it stays null until onCreateView runs, which
     * TabClickListener checks before using it.
     */
    ArrayList<TopTabItem> tabs;

    /**
     * The tab last marked selected; setupTabs sets it to the first tab.
     */
    TopTabItem selectedTab;

    private Activity activity;

    private String[] tabNames = {"关注", "热门", "最新", "好声音", "脱口秀"};

    /**
     * Static, so it is shared by every instance and read directly by the list fragments.
     */
    public static User currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because setupTitleBar, createTabs and getScreenWidth all need it while
        // onCreateView runs.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itvlive_home, container, false);
        setupViews(view);
        // The default list is committed before the view is returned, so it appears together with
        // the first tab, which setupTabs has already highlighted.
        showDefaultListFragment();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoginRequest request = new LoginRequest();
        request.setAccount("demo_user");

        try {
            // The auth info is SDKUtil AES output built with a fresh random key from
            // getRandomKey(4), then URL-encoded as UTF-8. If encoding threw, the request would
            // still be sent, only without auth info.
            request.setAuthinfo(URLEncoder.encode(SDKUtil.encryptionAES("demo_user", "PASSWORD_PLACEHOLDER", ImageUrlUtils.getRandomKey(4)), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setAuthCode("AUTH_CODE_PLACEHOLDER");
        request.setDeviceId(DeviceIdUtil.getAndroidId(activity));
        // The callback receives this fragment, and the response is handled inside LoginCallback.
        request.send(new LoginCallback(this));
    }

    private void showDefaultListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The default list uses tag "0", while tab taps tag their lists by title, so the default
        // list and a tab's list never share an instance.
        ITVLiveHomeListFragment homeListFragment =
                (ITVLiveHomeListFragment) fragmentManager
                        .findFragmentByTag("0");
        if (homeListFragment == null) {
            transaction.replace(R.id.livehome_container, ITVLiveHomeListFragment.newInstance("0"), "0");
        } else {
            transaction.replace(R.id.livehome_container, homeListFragment);
        }
        transaction.commit();
    }

    private void setupViews(View view) {
        setupTitleBar(view);
        setupTabs(view);
    }

    private void setupTitleBar(View view) {
        View titleBar = view.findViewById(R.id.common_title);
        View divider = view.findViewById(R.id.divider_line);
        RelativeLayout titleLayout = titleBar.findViewById(R.id.title_rlayout);
        LinearLayout logoLayoutx = titleBar.findViewById(R.id.logo_layout);

        // The shared title bar layout has side-menu, back, remote and logo-line controls, and this
        // page hides all four.
        titleBar.findViewById(R.id.btnSideMenu).setVisibility(View.GONE);
        titleBar.findViewById(R.id.logo_back).setVisibility(View.GONE);
        titleBar.findViewById(R.id.btnRemote).setVisibility(View.GONE);
        titleBar.findViewById(R.id.logo_line).setVisibility(View.GONE);

        TextView title = titleBar.findViewById(R.id.title_txt);
        title.setText(activity.getString(R.string.live_ITV));

        ImageView btnSearch = view.findViewById(R.id.btnSearch);
        ViewStyler.style(btnSearch);
        ViewStyler.style(divider);
        ViewStyler.style(titleLayout);
        ViewStyler.style(logoLayoutx);
        ViewStyler.style(title);

        btnSearch.setOnClickListener(new HomeClickListener(this));
    }

    private void setupTabs(View view) {
        LinearLayout tabContainer = view.findViewById(R.id.llToptabs);
        tabs = createTabs(tabNames);
        addTabsToLayout(tabs, tabContainer);
        // Highlights the first tab, then records it as selected on the next line.
        selectTab(tabs, 0);
        selectedTab = tabs.get(0);

        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            // TopTabItem overrides setOnClickListener to attach the listener to its title view.
            // That is why onClick can cast the clicked view to TextView.
            tabs.get(i).setOnClickListener(tabClickListener);
        }
    }

    private ArrayList<TopTabItem> createTabs(String[] titles) {
        ArrayList<TopTabItem> items = new ArrayList<>();
        for (String title : titles) {
            TopTabItem item = new TopTabItem(activity);
            item.setTitle(title);
            item.setSelected(false);
            items.add(item);
        }
        return items;
    }

    private void addTabsToLayout(ArrayList<TopTabItem> tabItems, LinearLayout layout) {
        if (tabItems != null && tabItems.size() > 0) {
            for (int i = 0; i < tabItems.size(); i++) {
                TopTabItem item = tabItems.get(i);
                // Only when there are five or fewer tabs does each one get an equal share of the
                // screen width, e.g. 1080 px / 5 = 216 px. With more tabs, each keeps the size its
                // layout gives it.
                if (tabItems.size() <= 5) {
                    int w = getScreenWidth() / tabItems.size();
                    item.setLayoutParams(new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                layout.addView(item);
            }
        }
    }

    /**
     * Highlights only the tab at selectIndex and returns it. An index at or past the size leaves
     * every tab unselected and returns null.
     */
    private TopTabItem selectTab(ArrayList<TopTabItem> tabs, int selectIndex) {
        int length = tabs.size();
        TopTabItem tab = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectIndex) {
                tabs.get(i).setSelected(true);
            } else {
                tabs.get(i).setSelected(false);
            }
        }
        if (selectIndex < length) {
            tab = tabs.get(selectIndex);
        }
        return tab;
    }

    /**
     * Matches tabs by their displayed title. With duplicate titles every match is highlighted and
     * the last one is returned and stored. With no match every tab is unselected, selectedTab is
     * left unchanged and null is returned.
     */
    TopTabItem selectTabByName(ArrayList<TopTabItem> tabs, String name) {
        int index = -1;
        TopTabItem target = null;
        for (int i = 0; i < tabs.size(); i++) {
            TopTabItem item = tabs.get(i);
            if (item.getTitle().equals(name)) {
                item.setSelected(true);
                selectedTab = item;
                index = i;
            } else {
                item.setSelected(false);
            }
        }
        if (index != -1) {
            target = tabs.get(index);
        }
        return target;
    }

    static class TabClickListener implements View.OnClickListener {
        private WeakReference<ITVLiveHomeFragment> mFragment;

        public TabClickListener(ITVLiveHomeFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            // The fragment may already have been collected, because the listener holds it only
            // weakly.
            ITVLiveHomeFragment fragment = mFragment.get();
            if (fragment == null || fragment.tabs == null) {
                return;
            }
            // The listener sits on the tab's title view, so its text names the tab
            String name = ((TextView) v).getText().toString();
            // selectTabByName already sets selectedTab, and this assignment also sets it to null
            // when no title matches.
            fragment.selectedTab = fragment.selectTabByName(fragment.tabs, name);
            fragment.showListFragment(name);
        }
    }

    /**
     * The tab title serves as both the fragment tag and the list type passed to newInstance, so
     * each tab keeps its own list fragment in the child manager and revisiting a tab reuses it.
     */
    void showListFragment(String type) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ITVLiveHomeListFragment homeListFragment =
                (ITVLiveHomeListFragment) fragmentManager
                        .findFragmentByTag(type);
        if (homeListFragment == null) {
            transaction.replace(R.id.livehome_container, ITVLiveHomeListFragment.newInstance(type), type);
        } else {
            transaction.replace(R.id.livehome_container, homeListFragment);
        }
        transaction.commit();
    }

    private int getScreenWidth() {
        // Width in pixels of the default display, read through the activity's WindowManager.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * A tab view inflated from itvlive_home_toptabitem into itself. Selection is shown only by
     * colour: a red underline and red title when selected, a transparent underline and black title
     * otherwise.
     */
    class TopTabItem extends RelativeLayout {

        private ImageView underline;

        private TextView titleView;

        public TopTabItem(Context context) {
            this(context, null);
        }

        public TopTabItem(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.itvlive_home_toptabitem, this, true);

            underline = view.findViewById(R.id.bottom_line);
            titleView = view.findViewById(R.id.item_txt);
            ViewStyler.style(underline);
            ViewStyler.style(titleView);
        }

        public void setTitle(String title) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }

        @Override
        public void setSelected(boolean select) {
            // Guards against the views not being found in the inflated layout.
            if (titleView == null || underline == null) {
                return;
            }
            int bgColor = select ? Color.RED : Color.TRANSPARENT;
            underline.setBackgroundColor(bgColor);
            int color = select ? Color.RED : Color.BLACK;
            titleView.setTextColor(color);
        }

        public String getTitle() {
            // Returns an empty string instead of null when the title view is missing, so
            // selectTabByName can call equals on the result.
            String title = "";
            if (titleView != null) {
                title = titleView.getText().toString();
            }
            return title;
        }

        @Override
        public void setOnClickListener(View.OnClickListener l) {
            // Clicks are delivered to the title view, not to this layout, so the view passed to
            // onClick is the TextView.
            titleView.setOnClickListener(l);
        }
    }
}
