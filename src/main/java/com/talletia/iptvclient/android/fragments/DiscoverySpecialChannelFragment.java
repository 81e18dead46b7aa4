/*
 * Builds the special-channel menu: a header with back and search buttons and four entry rows
 * (game, read, service, ring), each styled by ViewStyler.adapt. onCreate caches the host activity,
 * onCreateView inflates and styles the views, and onActivityCreated attaches one click listener
 * per control, each given this fragment. openWebFragment swaps this fragment for a
 * MobileWebFragment on the back stack, and isFastClick offers a two-second click throttle.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 发现增值业务界面
 */
public class
        DiscoverySpecialChannelFragment extends SupportFragment
{
  private Button btnBack;
  private ImageView btnSearch;
  private long lastClickTime = 0L;
  private ImageView gameArrow;
  private ImageView serviceArrow;
  private ImageView readArrow;
  private ImageView ringArrow;
  private LinearLayout blankLayout1;
  private LinearLayout blankLayout2;
  private RelativeLayout readLayout;
  private RelativeLayout ringLayout;
  private RelativeLayout gameLayout;
  private RelativeLayout serviceLayout;
  private TextView titleTxt;
  private TextView serviceTxt;
  private TextView gameTxt;
  private TextView readTxt;
  private TextView ringTxt;
  /**
   * Host activity, cast once in onCreate; the cast throws ClassCastException if the fragment is
   * attached to any other activity type.
   */
  private MainActivityNew mainActivity = null;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The null check keeps the first cached reference if onCreate runs again on the same instance.
    if (this.mainActivity == null)
      this.mainActivity = ((MainActivityNew)getActivity());
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState)
  {
    // Inflated with a null parent, so the layout root's own layout_* attributes are ignored.
    View view = inflater.inflate(R.layout.discovery_special_channel_fragment,
        null);
    initViews(view);
    return view;
  }

  private void initViews(View view)
  {
    this.btnBack = ((Button)view.findViewById(R.id.btnBack));
    this.btnSearch = ((ImageView)view.findViewById(R.id.btnSearch));
    this.titleTxt = ((TextView)view.findViewById(R.id.title_txt));
    this.gameTxt = ((TextView)view.findViewById(R.id.txt_game));
    this.readTxt = ((TextView)view.findViewById(R.id.txt_read));
    this.serviceTxt = ((TextView)view.findViewById(R.id.txt_service));
    this.ringTxt = ((TextView)view.findViewById(R.id.txt_ring));
    this.gameLayout = ((RelativeLayout)view.findViewById(R.id.rl_discove_game));
    this.readLayout = ((RelativeLayout)view.findViewById(R.id.rl_read));
    this.serviceLayout = ((RelativeLayout)view.findViewById(R.id.rl_service));
    this.ringLayout = ((RelativeLayout)view.findViewById(R.id.rl_ring));
    this.gameArrow = ((ImageView)view.findViewById(R.id.game_arrow));
    this.readArrow = ((ImageView)view.findViewById(R.id.read_arrow));
    this.ringArrow = ((ImageView)view.findViewById(R.id.ring_arrow));
    this.serviceArrow = ((ImageView)view.findViewById(R.id.service_arrow));
    this.blankLayout1 = ((LinearLayout)view.findViewById(R.id.ll_blank1));
    this.blankLayout2 = ((LinearLayout)view.findViewById(R.id.ll_blank2));
    ViewStyler.adapt(view.findViewById(R.id.title_rlayout));
    ViewStyler.adapt(view.findViewById(R.id.title_txt));
    ViewStyler.adapt(view.findViewById(R.id.title_bottom_line));
    ViewStyler.adapt(view.findViewById(R.id.logo_layout));
    ViewStyler.adapt(view.findViewById(R.id.logo_back));
    ViewStyler.adapt(view.findViewById(R.id.logo_line));
    ViewStyler.adapt(this.btnBack);
    ViewStyler.adapt(this.btnSearch);
    ViewStyler.adapt(this.gameArrow);
    ViewStyler.adapt(this.readArrow);
    ViewStyler.adapt(this.ringArrow);
    ViewStyler.adapt(this.serviceArrow);
    ViewStyler.adapt(this.readLayout);
    ViewStyler.adapt(this.serviceLayout);
    ViewStyler.adapt(this.ringLayout);
    ViewStyler.adapt(this.gameLayout);
    ViewStyler.adapt(this.gameTxt);
    ViewStyler.adapt(this.readTxt);
    ViewStyler.adapt(this.serviceTxt);
    ViewStyler.adapt(this.ringTxt);
    ViewStyler.adapt(this.blankLayout1);
    ViewStyler.adapt(this.blankLayout2);
    // The title is set in code from the characteristic_channel string resource.
    this.titleTxt
        .setText(getResources().getText(R.string.characteristic_channel));
  }

  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Listeners are attached here, after onCreateView has filled the view fields they use.
    initListeners();
  }

  private void initListeners()
  {
    this.btnBack.setOnClickListener(new DiscoverBackClickListener(this));
    this.btnSearch.setOnClickListener(new DiscoverSearchClickListener(this));
    this.gameLayout.setOnClickListener(new DiscoverGameClickListener(this));
    this.readLayout.setOnClickListener(new DiscoverReadClickListener(this));
    this.serviceLayout
        .setOnClickListener(new DiscoverFacilitateClickListener(this));
    this.ringLayout.setOnClickListener(new DiscoverColorRingClickListener(this));
  }

  /**
   * Replaces the content of this fragment's container (getId()) with a MobileWebFragment tagged
   * "webFragment", passing the value in its FragmentType argument. addToBackStack lets Back return
   * to this menu.
   */
  protected void openWebFragment(String value)
  {
    Fragment mFragment = new MobileWebFragment();
    Bundle bundle = new Bundle();
    bundle.putString("FragmentType", value);
    mFragment.setArguments(bundle);
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager
        .beginTransaction();
    fragmentTransaction.replace(getId(), mFragment, "webFragment");
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  // Returns true when called again within 2000 ms of the last accepted click.
  final boolean isFastClick()
  {
    boolean fastClick = false;
    long currentClickTime = System.currentTimeMillis();
    // Only an accepted click moves lastClickTime, so steady tapping does not extend the window.
    // After a click accepted at 10000 ms, a tap at 11500 is rejected and one at 12001 passes. The
    // first click always passes because lastClickTime starts at 0.
    if (currentClickTime - this.lastClickTime <= 2000L)
    {
      Logger.info("UseeTv", "Operate limit,less than 2000(ms)!");
      fastClick = true;
    }
    else
    {
      this.lastClickTime = currentClickTime;
    }
    return fastClick;
  }
}
