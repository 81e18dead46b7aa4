/*
 * Shows one TV channel's detail screen: a header with the channel name, a two-tab pager holding a
 * live page and an on-demand page, and favorite actions. The channel code and name arrive as
 * fragment arguments, and onCreate copies them into a ChannelItem. onCreateView then inflates the
 * layout and sends a channel-info request, and onActivityCreated binds the pager adapter and the
 * click listeners. The adapter reads the same pageFragments list that addPageFragments fills, so
 * pages appear only after that method runs. onComplete and onPageSelected cast pages by index and
 * rely on the live page sitting at 0 and the on-demand page at 1.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.baseclient.constants.BundleKeys;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;

public class DetilTvFragment extends SupportFragment
        implements Listener
{
    String tag = "DetilTvFragment";
    ViewPager viewPager;
    private RelativeLayout onDemandLayout;
    private RelativeLayout favLayout;
    RelativeLayout liveLayout;
    TextView onDemandTitle;
    TextView liveTitle;
    TextView titleTxt;
    String channelTitle;
    private String channelCode;
    private String columnCode;
    /**
     * Backing list shared by reference with the pager adapter. It starts empty, so the pager shows
     * no pages until addPageFragments appends to it.
     */
    ArrayList<Fragment> pageFragments;
    private ImageView cursorImage;
    ImageView bottomLine;
    ImageView bottomLineRed;
    ImageView bottomLineLive;
    ImageView bottomLineLiveRed;
    private Button btnBack;
    ImageView filterImage;
    /**
     * Channel model handed to both pages; its code and name come from the arguments, and its
     * content code gates every favorite request.
     */
    ChannelItem programInfo;
    Boolean isFavorite = Boolean.valueOf(false);
    long lastClickTime = 0L;
    UserSession userDataManager;
    private String favColumnCode;

    /**
     * Builds the fragment with channel code and display name arguments, which onCreate reads back.
     */
    public static DetilTvFragment newInstance(String code, String name)
    {
        DetilTvFragment fragment = new DetilTvFragment();
        Bundle args = new Bundle();
        args.putString(BundleKeys.CHANNEL_CODE, code);
        args.putString(BundleKeys.CHANNEL_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without a name: channelTitle ends up null, so neither the header title nor the
     * ChannelItem name is set from the arguments.
     */
    public static DetilTvFragment newInstance(String code)
    {
        DetilTvFragment fragment = new DetilTvFragment();
        Bundle args = new Bundle();
        args.putString(BundleKeys.CHANNEL_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, which both factories guarantee; a fragment created
        // without arguments fails here with a NullPointerException.
        this.channelCode = getArguments().getString(BundleKeys.CHANNEL_CODE);
        this.channelTitle = getArguments().getString(BundleKeys.CHANNEL_NAME);
        // Neither factory puts COLUMN_CODE, so for fragments built through them this stays null.
        this.columnCode = getArguments().getString(BundleKeys.COLUMN_CODE);
        this.pageFragments = new ArrayList();
        this.userDataManager = new UserSession(getActivity());
        this.programInfo = new ChannelItem();
        // Empty or missing values are skipped, leaving those ChannelItem fields at whatever its
        // constructor sets.
        if (!TextUtils.isEmpty(this.channelCode))
            this.programInfo.setChannelCode(this.channelCode);
        if (!TextUtils.isEmpty(this.channelTitle))
            this.programInfo.setChannelName(this.channelTitle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the layout root's own layout_* attributes are not
        // applied against the container.
        View view = inflater.inflate(R.layout.detil_tv_fragment, null);
        initViews(view);
        // Sent every time the view is created, before the pager has an adapter; the callback
        // receives this fragment.
        requestChannelInfo();
        TextView topSpacer = (TextView) view.findViewById(R.id.top);
        int height = ActivityRegistry.getTopBarHeight();
        // Falls back to 60 when the registry reports zero or a negative height, so the spacer is
        // never collapsed.
        if (height <= 0)
            height = 60;
        topSpacer.setHeight(height);
        return view;
    }

    /**
     * Finds the header, tab and pager views and passes each to ViewStyler.adapt. Tab titles are
     * looked up inside their own tab layouts. This must run before initViewPager and
     * initListeners, which use these fields.
     */
    private void initViews(View view)
    {
        this.btnBack = ((Button) view.findViewById(R.id.btn_back));
        this.titleTxt = ((TextView) view.findViewById(R.id.title_txt));
        this.favLayout = ((RelativeLayout) view.findViewById(R.id.fr_fav));
        this.filterImage = ((ImageView) view.findViewById(R.id.image_filter));
        this.liveLayout = ((RelativeLayout) view.findViewById(R.id.rl_live));
        this.liveTitle = ((TextView) this.liveLayout.findViewById(R.id.txt_title_live));
        this.bottomLine = ((ImageView) view.findViewById(R.id.bottom_line));
        this.bottomLineLive = ((ImageView) view.findViewById(R.id.bottom_line_live));
        this.bottomLineRed = ((ImageView) view.findViewById(R.id.bottom_line_red));
        this.bottomLineLiveRed = ((ImageView) view.findViewById(R.id.bottom_line_live_red));
        this.onDemandLayout = ((RelativeLayout) view.findViewById(R.id.rl_tvondemand));
        this.onDemandTitle = ((TextView) this.onDemandLayout.findViewById(R.id.txt_title));
        this.cursorImage = ((ImageView) view.findViewById(R.id.cursor));
        this.viewPager = ((ViewPager) view.findViewById(R.id.viewpager));
        ViewStyler.adapt(view.findViewById(R.id.title_rlayout));
        ViewStyler.adapt(this.btnBack);
        ViewStyler.adapt(this.titleTxt);
        ViewStyler.adapt(view.findViewById(R.id.header_bottom_line));
        ViewStyler.adapt(this.favLayout);
        ViewStyler.adapt(this.filterImage);
        ViewStyler.adapt(view.findViewById(R.id.rl_tag));
        ViewStyler.adapt(this.liveLayout);
        ViewStyler.adapt(this.liveLayout.findViewById(R.id.txt_title_live));
        ViewStyler.adapt(this.liveLayout.findViewById(R.id.bottom_line_live));
        ViewStyler.adapt(this.onDemandLayout.findViewById(R.id.right_line));
        ViewStyler.adapt(this.onDemandLayout);
        ViewStyler.adapt(this.onDemandLayout.findViewById(R.id.txt_title));
        ViewStyler.adapt(this.onDemandLayout.findViewById(R.id.bottom_line));
        ViewStyler.adapt(this.cursorImage);
        ViewStyler.adapt(this.viewPager);
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views found by initViews already exist.
        initViewPager();
        initListeners();
    }

    private void initViewPager()
    {
        // Resolved once here and used by queryFavorite. The other favorite calls decrypt it again on
        // each call.
        this.favColumnCode = LoginHelper.decryptStatic("TV_Column_All");
        // The child fragment manager makes the pages children of this fragment; the adapter holds
        // the same pageFragments list, not a copy.
        this.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), this.pageFragments));
        this.viewPager.setOnPageChangeListener(new PageChangeListener());
        if (!TextUtils.isEmpty(this.channelTitle))
            this.titleTxt.setText(this.channelTitle);
    }

    private void initListeners()
    {
        this.btnBack.setOnClickListener(new TvRefreshClickListener(this));
        this.liveLayout.setOnClickListener(new TvTabFirstClickListener(this));
        this.onDemandLayout.setOnClickListener(new TvTabSecondClickListener(this));
        this.favLayout.setOnClickListener(new TvPlayClickListener(this));
        // Must come after the listener is set, because setOnClickListener makes a view clickable
        // again; swapping the two lines would leave the live tab clickable.
        this.liveLayout.setClickable(false);
    }

    private void requestChannelInfo()
    {
        ChannelService channelService = new ChannelService();
        HashMap params = new HashMap();
        // Only the channel code is sent; with the one-argument factory and an empty code, the
        // value may be empty or null.
        params.put("channelcode", this.channelCode);
        channelService.request(params, new TvPlayInfoCallback(this));
    }

    /**
     * Appends the live page, then the on-demand page, and tells the adapter its count changed (0
     * to 2 on the first call). The index-based casts elsewhere depend on this order. A second call
     * would append two more pages at positions 2 and 3.
     */
    protected void addPageFragments()
    {
        TvLiveFragment livePage = new TvLiveFragment();
        livePage.setChannel(this.programInfo);
        this.pageFragments.add(livePage);
        TvonDemandFragment onDemandPage = new TvonDemandFragment();
        onDemandPage.setChannel(this.programInfo);
        this.pageFragments.add(onDemandPage);
        this.viewPager.getAdapter().notifyDataSetChanged();
    }

    final void queryFavorite()
    {
        // No request is sent until programInfo carries a content code, which onCreate never sets;
        // addFavorite and cancelFavorites open with the same guard.
        if ((this.programInfo == null) || (TextUtils.isEmpty(this.programInfo.getContentCode())))
            return;
        FavoriteService favoriteService = new FavoriteService();
        HashMap params = new HashMap();
        // All three favorite requests use the same favorite type value "5".
        params.put("favoritetype", "5");
        params.put("contentcode", this.programInfo.getContentCode());
        params.put("columncode", this.favColumnCode);
        favoriteService.request(params, new TvFavouriteQueryCallback(this));
    }

    final void addFavorite()
    {
        if ((this.programInfo == null) || (TextUtils.isEmpty(this.programInfo.getContentCode())))
            return;
        FavoriteService favoriteService = new FavoriteService();
        HashMap params = new HashMap();
        params.put("favoritetype", "5");
        params.put("contentcode", this.programInfo.getContentCode());
        params.put("columncode", LoginHelper.decryptStatic("TV_Column_All"));
        favoriteService.request(params, new TvAddFavouriteCallback(this));
    }

    /**
     * Uses plural-named keys, each holding a single value, unlike the query and add requests.
     */
    final void cancelFavorites()
    {
        if ((this.programInfo == null) || (TextUtils.isEmpty(this.programInfo.getContentCode())))
            return;
        FavoriteService favoriteService = new FavoriteService();
        HashMap params = new HashMap();
        params.put("favoritetypes", "5");
        params.put("contentcodes", this.programInfo.getContentCode());
        params.put("columncodes", LoginHelper.decryptStatic("TV_Column_All"));
        favoriteService.request(params, new TvDelFavouriteCallback(this));
    }

    @Override
    public void onComplete()
    {
        // Routes the completion event only to the page now showing. Index 0 must hold a
        // TvLiveFragment and index 1 a TvonDemandFragment, or the cast throws ClassCastException.
        // Any other index is ignored.
        switch (this.viewPager.getCurrentItem())
        {
            case 0:
                ((TvLiveFragment) this.pageFragments.get(0)).refreshIfNeeded();
                break;
            case 1:
                ((TvonDemandFragment) this.pageFragments.get(1)).ensureLoaded();
                break;
        }
    }

    // Left-pads the code with zeros to at least three characters.
    protected String padCode(String code)
    {
        // For example "7" becomes "007" and "42" becomes "042", while "1234" is returned
        // unchanged; a null code throws NullPointerException.
        if (code.length() < 3)
            do
                code = "0" + code;
            while (code.length() < 3);
        return code;
    }

    /**
     * Keeps the tab header in step with the pager: the cursor follows the scroll, and the selected
     * tab gets its underline and text colors.
     */
    private class PageChangeListener
            implements ViewPager.OnPageChangeListener
    {
        private PageChangeListener()
        {
        }

        public void onPageScrollStateChanged(int state)
        {
        }

        // Moves and stretches the tab cursor along with the page scroll.
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // With two pages only position 0 passes, which covers the whole swipe between the
            // tabs; with an empty adapter the bound is -1 and the cursor never moves.
            if (position < DetilTvFragment.this.viewPager.getAdapter().getCount() - 1)
            {
                // This reduces to tab width × (position + offset). With 200-px tabs, position 0
                // and offset 0.5, the cursor sits at 100 px, halfway between the tabs.
                int cursorX = (int) (DetilTvFragment.this.liveLayout.getWidth() * position * (1.0F - positionOffset) + positionOffset * (DetilTvFragment.this.liveLayout.getWidth() * (position + 1)));
                // Stretches the cursor image to one tab's width; a 50-px cursor under 200-px tabs
                // gets scale 4.
                float scale = DetilTvFragment.this.liveLayout.getWidth() * 1.0F / DetilTvFragment.this.cursorImage.getWidth();
                DetilTvFragment.this.cursorImage.setTranslationX(cursorX);
                DetilTvFragment.this.cursorImage.setScaleX(scale);
            }
        }

        public void onPageSelected(int position)
        {
            Logger.debug(DetilTvFragment.this.tag, "onPageSelected on page : " + position);
            // Each case shows one plain underline and one red underline, hiding the other two. It
            // colors the chosen tab's title black and the other grey, and calls attachListView on
            // the page just selected.
            switch (position)
            {
                case 0:
                    ((TvLiveFragment) DetilTvFragment.this.pageFragments.get(0)).attachListView();
                    DetilTvFragment.this.bottomLine.setVisibility(View.VISIBLE);
                    DetilTvFragment.this.bottomLineRed.setVisibility(View.GONE);
                    DetilTvFragment.this.bottomLineLive.setVisibility(View.GONE);
                    DetilTvFragment.this.bottomLineLiveRed.setVisibility(View.VISIBLE);
                    DetilTvFragment.this.onDemandTitle.setTextColor(DetilTvFragment.this.activity.getResources().getColor(R.color.grey));
                    DetilTvFragment.this.liveTitle.setTextColor(DetilTvFragment.this.activity.getResources().getColor(R.color.black));
                    break;
                case 1:
                    ((TvonDemandFragment) DetilTvFragment.this.pageFragments.get(1)).attachListView();
                    DetilTvFragment.this.bottomLine.setVisibility(View.GONE);
                    DetilTvFragment.this.bottomLineRed.setVisibility(View.VISIBLE);
                    DetilTvFragment.this.bottomLineLive.setVisibility(View.VISIBLE);
                    DetilTvFragment.this.bottomLineLiveRed.setVisibility(View.GONE);
                    DetilTvFragment.this.onDemandTitle.setTextColor(DetilTvFragment.this.activity.getResources().getColor(R.color.black));
                    DetilTvFragment.this.liveTitle.setTextColor(DetilTvFragment.this.activity.getResources().getColor(R.color.grey));
                    break;
            }
        }
    }

    /**
     * Serves pages straight from the shared list. FragmentPagerAdapter calls getItem only for a
     * position whose fragment the manager does not already hold, so pages appear by adding to the
     * list and then calling notifyDataSetChanged.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter
    {
        ArrayList<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments)
        {
            super(fm);
            this.fragments = fragments;
        }

        public Fragment getItem(int position)
        {
            return this.fragments.get(position);
        }

        public int getCount()
        {
            // Read live from the list, so the count reflects additions once notifyDataSetChanged
            // is called.
            return this.fragments.size();
        }

        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }

        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }
    }
}
