/*
 * Hosts the live-streaming screen: it inflates a layout with a content container and a create
 * button, then fills the content area with a home child fragment and the bottom area with a
 * navigation child fragment. Each child is looked up by tag in the child FragmentManager before a
 * new one is built, so existing instances are reused when the fragment is re-created.
 * showHomeFragment and showMyFragment swap the content container between the home page and the
 * "my" page. Both read the container field that initViews sets, so onCreateView must have run
 * before either is called.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

public class ITVLiveFragment extends SupportFragment {
    /**
     * Set in onAttach by casting the host activity, so attaching this fragment to any activity
     * that is not a MainActivityNew throws ClassCastException.
     */
    private MainActivityNew mainActivity;
    private FrameLayout container;
    private ITVLiveHomeFragment homeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("ITVLiveFragment", "onCreateView" );
        View mView = inflater.inflate(R.layout.itvlive, container, false);
        initViews(mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Children are added only after onCreateView has built the views, because the transaction
        // targets R.id.itv_container and R.id.bottom_navigation inside that layout.
        addInitialFragments();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivityNew) activity;
    }

    private void initViews(View view) {
        container = view.findViewById(R.id.itv_container);
        Button btnCreate = view.findViewById(R.id.btn_createliving);
        ViewStyler.style(btnCreate);
        // The listener receives this fragment, so the create button can call back into it.
        btnCreate.setOnClickListener(new OpenCreateRoomClickListener(this));
    }

    private void addInitialFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        homeFragment =
                (ITVLiveHomeFragment) fragmentManager.findFragmentByTag("livehomefragment");
        ITVLiveBottomNaviFragment liveBottomFragment =
                (ITVLiveBottomNaviFragment) fragmentManager
                        .findFragmentByTag("livebottomfragment");

        if (homeFragment == null) {
            homeFragment = new ITVLiveHomeFragment();
        }

        if (liveBottomFragment == null) {
            liveBottomFragment = new ITVLiveBottomNaviFragment();
        }

        // replace is used for new and reused instances alike, so every call attaches both children
        // to the same containers under the same tags.
        transaction.replace(R.id.itv_container, homeFragment, "livehomefragment");
        transaction.replace(R.id.bottom_navigation, liveBottomFragment, "livebottomfragment");
        transaction.commit();
    }

    public void showHomeFragment() {
        // Clears any views left in the content container before the transaction swaps in the home
        // page.
        container.removeAllViews();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        homeFragment =
                (ITVLiveHomeFragment) fragmentManager.findFragmentByTag("livehomefragment");
        if (homeFragment == null) {
            homeFragment = new ITVLiveHomeFragment();
            transaction.replace(R.id.itv_container, homeFragment, "livehomefragment");
        } else {
            // A fragment found by tag already carries that tag, so it is replaced without passing
            // the tag again.
            transaction.replace(R.id.itv_container, homeFragment);
        }
        transaction.commit();
    }

    public void showMyFragment() {
        container.removeAllViews();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ITVLiveMyfragment mMyFragment = (ITVLiveMyfragment) fragmentManager
                .findFragmentByTag("livemyframent");
        if (mMyFragment == null) {
            transaction.replace(R.id.itv_container, new ITVLiveMyfragment(), "livemyframent");
        } else {
            transaction.replace(R.id.itv_container, mMyFragment);
        }
        transaction.commit();
    }
}
