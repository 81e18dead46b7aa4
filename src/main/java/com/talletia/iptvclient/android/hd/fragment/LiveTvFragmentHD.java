/*
 * Hosts the HD live TV screen: a title bar with a search entry and a remote-control button, plus
 * two child fragments, the channel list and the channel menu, loaded in onCreate. The search hint
 * is the configured default keyword, or the localized search string when that is empty. It is set
 * when the view is bound and again on each DetailHolder event. Hiding the screen posts events that
 * stop the player and release all multi-window players.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.callback.PlayerHint;
import com.talletia.iptvclient.android.baseclient.event.MultiWindowExitEvent;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveTvFragmentHD extends SupportFragment implements Listener {
    String defaultKeyword;
    private ImageView remoteImage;
    private RelativeLayout searchLayout;
    private TextView searchTextView;
    /**
     * Kept so the channel list child created in onCreate can still be reached after it is loaded.
     */
    LiveTvChannelListFragmentHD channelListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("LiveTvFragmentHD", "onCreate");
        this.initChildFragments();
    }

    private void initChildFragments() {
        this.channelListFragment = new LiveTvChannelListFragmentHD();
        this.loadRootFragment(R.id.channel_list_fl, this.channelListFragment);
        this.loadRootFragment(R.id.channel_menu_fl, new LiveChannelMenuFragmentHD());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_tv_fragment_hd, null);
        this.bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        this.searchLayout = (RelativeLayout) view.findViewById(R.id.rl_search);
        this.remoteImage = (ImageView) view.findViewById(R.id.remote_image);
        this.searchTextView = (TextView) view.findViewById(R.id.edtSearch);
        this.defaultKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        // An empty configured keyword falls back to the localized search text.
        if (TextUtils.isEmpty(this.defaultKeyword)) {
            this.searchTextView.setText(this.getActivity().getResources().getString(R.string.search));
        } else {
            this.searchTextView.setText(this.defaultKeyword);
        }
        ViewStyler.apply(view.findViewById(R.id.title_rlayout_hd));
        ViewStyler.apply(this.remoteImage);
        ViewStyler.apply(view.findViewById(R.id.logo_icon));
        ViewStyler.apply(view.findViewById(R.id.rl_search));
        ViewStyler.apply(view.findViewById(R.id.search_image));
        ViewStyler.apply(view.findViewById(R.id.edtSearch));
        ViewStyler.apply(view.findViewById(R.id.edit_txt));
        ViewStyler.apply(view.findViewById(R.id.title_bottom_line));
        // Both click listeners get this fragment, so they act on its host and children.
        this.searchLayout.setOnClickListener(new SearchClickListener2(this));
        this.remoteImage.setOnClickListener(new RemoteControlClickListener2(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onComplete() {
    }

    @Subscribe
    public void onEventMainThread(final DetailHolder holder) {
        // Re-reads the configured keyword, so the hint follows any change made while details were
        // open.
        this.defaultKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
        if (TextUtils.isEmpty(this.defaultKeyword)) {
            this.searchTextView.setText(this.hostActivity.getResources().getString(R.string.search));
        } else {
            this.searchTextView.setText(this.defaultKeyword);
        }
    }

    /**
     * Posts a stop hint for the main player and an exit event that releases every multi-window
     * player; the subscribers of those events do the actual release.
     */
    private void releasePlayers() {
        EventBus.getDefault().post(new PlayerHint(PlayerHint.HintType.STOPPLAYER));
        EventBus.getDefault().post(
                new MultiWindowExitEvent(MultiWindowExitEvent.ExitType.RELEASE_ALL_MULTI_WINDOW_PLAYER));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug("LiveTvFragmentHD", "onHiddenChanged =" + hidden);
        // Only hiding releases players; showing the screen again starts nothing here.
        if (hidden) {
            releasePlayers();
        }
    }
}
