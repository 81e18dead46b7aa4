/*
 * Shows live TV channels grouped into horizontally scrolling tabs and, when group chat is
 * configured, a chat panel with emoji input. onActivityCreated builds the tabs from ItemListCache.
 * bindChannelPage then copies the channel list from ChannelDataManager, asks the host callback to
 * select the first channel, and requests favorites, subscriptions and watch history. selectTab
 * fills visibleChannels and channelCodes from one source list and queries schedules for the first
 * page of codes. Failed or incomplete loads set needReload, and EventBus events and the sticky
 * view's onComplete call reloadIfNeeded to rebuild.
 */
package com.talletia.iptvclient.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.ServerTime;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.account.ImageUrlUtils;
import com.talletia.iptvclient.android.account.ItemListCache;
import com.talletia.iptvclient.android.adapter.ChannelAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.model.ChannelDataManager;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.SubscribeChannel;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.event.ChannelsLockStateChangeEvent;
import com.talletia.iptvclient.android.model2.CodeHolder;
import com.talletia.iptvclient.android.event.ColumnListChangeEvent;
import com.talletia.iptvclient.android.model2.DetailHolder;
import com.talletia.iptvclient.android.event.QueryAllChannelListOverEvent;
import com.talletia.iptvclient.android.event.TabRefreshEvent;
import com.talletia.iptvclient.android.event.TvRefreshEvent;
import com.talletia.iptvclient.android.event.UnLockTvListEvent;
import com.talletia.iptvclient.android.event.WatchHistoryChangeEvent;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.ChannelListRefreshEvent;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.database.WatchHistoryManager;
import com.talletia.iptvclient.android.model.ColumnInfo;
import com.talletia.iptvclient.android.ui.EmojiManager;
import com.talletia.iptvclient.android.ui.LiveChannelPage;
import com.talletia.iptvclient.android.ui.MessageEmotionPagerAdapter;
import com.talletia.iptvclient.android.ui.MessageGroupChatAdapter;
import com.talletia.iptvclient.android.ui.MessageGroupChatAdapter.MessageActionListener;
import com.talletia.iptvclient.android.ui.MessageGroupChatDTO;
import com.talletia.iptvclient.android.ui.MessageMyListView;
import com.talletia.iptvclient.android.ui.MessageViewPageChangeListener;
import com.talletia.iptvclient.android.ui.NormalHorizontalScrollView;
import com.talletia.iptvclient.common.prevue.PrevueBatchQuery;
import com.talletia.iptvclient.common.uiframe.ConfigReader;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Listener so the sticky refresh view can call onComplete, and MessageActionListener so
 * the chat adapter can report clicks on messages.
 */
public class TvChannelsFragment extends SupportFragment implements Listener, MessageActionListener
{
    private static final String TAG = "TvChannelsFragment";
    
    /**
     * Index of the selected tab. It is handed to the tab view and reused by loadWatchHistory to
     * refill the same tab. Column and full channel reloads reset it to 0.
     */
    int scrollPosition = 0;
    
    /**
     * Index of the favorites tab, computed in buildTabs. The value -1 means no such tab, so no tab
     * index can match it in selectTab.
     */
    int favoritePosition = -1;
    
    /**
     * Index of the package tab, computed in buildTabs as the tab just before watch history.
     */
    int packagePosition = -1;
    
    /**
     * Index of the watch-history tab, set by buildTabs to the last tab.
     */
    int watchHistoryPosition = 0;
    
    int lastPosition = 0;
    
    LiveChannelPage channelPage;
    
    ListView channelList;
    
    NormalHorizontalScrollView tabScrollView;
    
    /**
     * The schedule query in progress. queryChannelStatus calls clearListener on the previous one
     * before replacing it.
     */
    private PrevueBatchQuery channelQueryTask;

    /**
     * Copy of ChannelDataManager's channel list. It is null until bindChannelPage first runs, and
     * selectTab sets needReload and returns while it is null.
     */
    ArrayList<ChannelItem> allChannels;
    
    /**
     * The same list instance is passed to channelAdapter in initData. It is therefore only cleared
     * and refilled in place, followed by notifyDataSetChanged, and never reassigned.
     */
    ArrayList<ChannelItem> visibleChannels;
    
    /**
     * Source for the favorites tab. selectTab treats null as not yet loaded and sets needReload.
     */
    ArrayList<ChannelItem> favoriteChannels;
    
    /**
     * Source for the package tab. Null is handled the same way as for favorites.
     */
    ArrayList<ChannelItem> orderChannels;
    
    /**
     * 历史观看频道
     */
    private ArrayList<ChannelItem> watchHistoryChannels = new ArrayList<ChannelItem>();
    
    /**
     * Records returned by WatchHistoryManager.getAllRecords. Each record's userName, channelCode
     * and columnCode are matched against allChannels in loadWatchHistory.
     */
    private List<SubscribeChannel> subscribeChannels;
    
    private ArrayList<SubscribeChannel> subscribeCache = new ArrayList<SubscribeChannel>();
    
    ChannelAdapter channelAdapter;
    
    UserSession userManager;
    
    /**
     * Page size used by updateQueriedFlags to count schedule pages. buildChannelCodes uses a
     * literal 20, which equals this default.
     */
    int pageSize = 20;
    
    int queryOffset = 0;
    
    /**
     * Set to true when a schedule query is issued.
     */
    boolean queryPending = false;
    
    /**
     * True only when the config key SupportRCSGroupChat equals "1". It decides whether chat views
     * are wired and whether a group chat tab is added.
     */
    boolean groupChatEnabled = false;
    
    /**
     * Set together with queryNoData when queryChannelStatus receives an empty code string.
     * updateLoadingState reads it.
     */
    boolean queryEmpty = false;
    
    boolean queryNoData = false;
    
    /**
     * Column list behind the tabs. It is null until initData, which is why ColumnListChangeEvent
     * checks it for null.
     */
    List<ColumnInfo> tabItems = null;
    
    RelativeLayout chatContentView;
    
    private Button expressionButton;
    
    private Button sendButton;
    
    RelativeLayout emotionBar;
    
    private ImageView emotionPageInfo;
    
    private ViewPager emotionViewPager;
    
    EditText messageInput;
    
    private MessageGroupChatAdapter messageAdapter;
    
    private final List<MessageGroupChatDTO> chatMessages = new ArrayList<MessageGroupChatDTO>();
    
    private MessageMyListView messageListView;
    
    private Map<String, Integer> messagePositions = new HashMap<String, Integer>();
    
    private String messageText;
    
    /**
     * Time of the last click accepted by isRapidClick, in epoch milliseconds.
     */
    private long lastClickTime = 0;
    
    /**
     * Pushed into the adapter when an UnLockTvListEvent arrives.
     */
    private ChannelItem selectedChannel;
    
    private final String enabledFlag = "1";
    
    private final String maxQueryCount = "500";
    
    /**
     * Marks that the channel data or the current tab could not be filled. reloadIfNeeded acts on
     * it, and queryFavoriteChannels clears it.
     */
    boolean needReload = false;
    
    boolean loading;
    
    /**
     * Must be called before onActivityCreated. bindChannelPage and selectTab call
     * callback.selectChannel without a null check whenever channels exist; only notifyRefresh
     * checks for null.
     */
    public void setCallback(ChannelCallback callback)
    {
        this.callback = callback;
    }
    
    private ChannelCallback callback;
    
    /**
     * The group chat decision has to be made here because onCreateView, which runs later, uses it
     * to wire the chat views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String isSupportRCSGroupChat = ConfigReader.getConfig("SupportRCSGroupChat");
        if (TextUtils.equals(isSupportRCSGroupChat, "1"))
        {
            groupChatEnabled = true;
        }
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }
    
    private ArrayList<ChannelItem> allChannelsCache = new ArrayList<ChannelItem>();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tv_channels_fragment, null);
        
        initChannelViews(view);
        
        // channelPage must be found before onActivityCreated binds listeners and data to it.
        channelPage = (LiveChannelPage)view.findViewById(R.id.list_channel_page);
        
        if (groupChatEnabled)
        {
            initChatViews(view);
        }

        return view;
    }
    
    /**
     * The order matters. initData creates the adapter and tabs that selectTab relies on. The
     * listeners are bound next, and bindChannelPage loads the channels last, which may reach
     * selectTab through loadWatchHistory.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        bindChannelListeners();
        bindChannelPageListeners();
        bindChannelPage();
    }
    
    private void bindChannelListeners()
    {
    
        // Scroll and item clicks on the channel list are handled by separate listener classes that
        // receive this fragment.
        channelList.setOnScrollListener(new TvChannelsScrollListener(this));
        
        channelList.setOnItemClickListener(new TvChannelItemClickListener(this));
    }
    
    /**
     * Wires the chat panel. The emotion pager and the message adapter share chatHandler, whose
     * messages go to TvChannelsMessageHandler.
     */
    private void initChatViews(View chatView)
    {
        chatContentView = (RelativeLayout)chatView.findViewById(R.id.chat_content_view);
        
        ChatClickListener clickListener = new ChatClickListener();
        expressionButton = (Button)chatView.findViewById(R.id.btn_expression);
        expressionButton.setOnClickListener(clickListener);
        
        sendButton = (Button)chatView.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(clickListener);
        
        messageInput = (EditText)chatView.findViewById(R.id.et_message);
        messageInput.setOnTouchListener(new TvChannelsTouchListener(this));
        
        emotionBar = (RelativeLayout)chatView.findViewById(R.id.rl_message_emotionbar);
        
        emotionPageInfo = (ImageView)chatView.findViewById(R.id.iv_emotion_pageinfo);
        
        emotionViewPager = (ViewPager)chatView.findViewById(R.id.message_emotion_viewpager);
        // The pager adapter gets messageInput so that picking an emoji can edit the input text
        // directly.
        emotionViewPager.setAdapter(new MessageEmotionPagerAdapter(activity, messageInput, chatHandler));
        emotionViewPager.setOnPageChangeListener(new MessageViewPageChangeListener(emotionPageInfo));
        
        messageListView = (MessageMyListView)chatView.findViewById(R.id.lv_message);
        
        // Touches outside the message list are reported to a listener that receives this fragment.
        messageListView.setOutsideTouchListener(new TvChannelsListListener(this));

        messageAdapter = new MessageGroupChatAdapter(activity, chatMessages, chatHandler);
        // Registers this fragment for the adapter's click, long-click, resend and continue
        // callbacks.
        messageAdapter.setListener(this);
        messageListView.setAdapter(messageAdapter);
    }

    /**
     * Tab titles, kept parallel to tabCodes. Index n in both lists is tab position n.
     */
    private List<String> tabNames = new ArrayList<String>();
    
    /**
     * Column codes of the tabs. Null tab items are skipped, so indexes count only the non-null
     * items.
     */
    List<String> tabCodes = new ArrayList<String>();
    
    List<String> channelCodes = new ArrayList<String>();
    
    /**
     * One flag per page of visibleChannels, rebuilt by updateQueriedFlags for every tab switch.
     */
    List<Boolean> queriedFlags = new ArrayList<Boolean>();

    /**
     * Appends the synthetic tabs (group chat when enabled, then favorites, package and watch
     * history), all with an empty code. It then rebuilds tabNames and tabCodes and recomputes the
     * special tab positions. Example: server columns A and B without chat give A, B, Fav, Pkg,
     * Hist, so watchHistoryPosition is 4, packagePosition 3 and favoritePosition 2.
     */
    private void buildTabs()
    {
        ColumnInfo favoriteTabItem = new ColumnInfo();
        favoriteTabItem.setCode("");
        favoriteTabItem.setName(activity.getResources().getString(R.string.tv_favorite));
        ColumnInfo orderTabItem = new ColumnInfo();
        orderTabItem.setCode("");
        orderTabItem.setName(activity.getResources().getString(R.string.my_package));
        ColumnInfo watchHistoryTabItem = new ColumnInfo();
        watchHistoryTabItem.setCode("");
        watchHistoryTabItem.setName(activity.getResources().getString(R.string.watch_history));
        
        if (groupChatEnabled)
        {
            ColumnInfo groupChatTabItem = new ColumnInfo();
            groupChatTabItem.setCode("");
            groupChatTabItem.setName(getString(R.string.tv_group_chat));
            // Only the last item is compared, and only when tabItems is non-empty.
            if (!tabItems.isEmpty() && tabItems.get(tabItems.size() - 1) != null
                    && tabItems.get(tabItems.size() - 1).getName().equals(groupChatTabItem.getName()))
            {
                Logger.info(TAG, "last is favorite or list is null");
            }
            else
            {
                tabItems.add(groupChatTabItem);
            }
        }
        // Skipping an existing favorites tab depends on ColumnInfo's equality for
        // tabItems.contains.
        if (tabItems.contains(favoriteTabItem))
        {
            Logger.info(TAG, "last is had Watch history !!!");
        }
        else
        {
            tabItems.add(favoriteTabItem);
        }
        if (tabItems.contains(orderTabItem))
        {
            Logger.info(TAG, "last is had favorite !!!");
        }
        else
        {
            tabItems.add(orderTabItem);
        }
        
        if (tabItems.contains(watchHistoryTabItem))
        {
            Logger.info(TAG, "last is had MyPackage !!!");
        }
        else
        {
            tabItems.add(watchHistoryTabItem);
        }
        
        if (null == tabCodes && null == tabNames)
        {
            tabCodes = new ArrayList<String>();
            tabNames = new ArrayList<String>();
        }
        else
        {
            tabCodes.clear();
            tabNames.clear();
        }
        // Null entries are skipped here, so tab positions follow only the non-null columns.
        for (int n = 0; n < tabItems.size(); n++)
        {
            if (tabItems.get(n) != null)
            {
                tabNames.add(tabItems.get(n).getName());
                tabCodes.add(tabItems.get(n).getCode());
            }
        }
        if (tabCodes.size() > 0)
        {
            // The history tab is appended last, so its position is the final index.
            watchHistoryPosition = tabCodes.size() - 1;
        }
        else
        {
            packagePosition = 0;
        }
        
        // Favorites, package and history are assumed to be the last three tabs. Example: 6 tabs
        // give history 5, package 4 and favorites 3.
        if (tabItems.contains(watchHistoryTabItem) && tabItems.contains(orderTabItem))
        {
            packagePosition = watchHistoryPosition - 1;
            favoritePosition = packagePosition - 1;
            Logger.info("@@@", "miFavritePosition" + favoritePosition + "miPackagePosition" + packagePosition);
        }
        
        refreshTabs();
    }
    
    /**
     * Passes the tab titles and the selected index to the tab view. TvChannelsTabSelectListener
     * receives later tab selections.
     */
    private void refreshTabs()
    {
        tabScrollView.setColumns(true, tabNames, scrollPosition, new TvChannelsTabSelectListener(this));
        tabScrollView.notifySelected(scrollPosition);
    }
    
    private void initChannelViews(View view)
    {
        channelList = (ListView)view.findViewById(R.id.list_channel);
        ViewStyler.applyStyle(channelList);
        tabScrollView = (NormalHorizontalScrollView)view.findViewById(R.id.hs_view);
        ViewStyler.applyStyle(tabScrollView);
    }
    
    /**
     * Copies the cached columns and binds the adapter to visibleChannels. Tabs are built only if
     * the cache is non-empty; otherwise buildTabs waits for a ColumnListChangeEvent.
     */
    private void initData()
    {
        // initDatas
        tabItems = new ArrayList<ColumnInfo>();
        tabItems.addAll(ItemListCache.getInstance().getItems());
        
        visibleChannels = new ArrayList<ChannelItem>();
        
        userManager = new UserSession(activity);
        
        channelAdapter = new ChannelAdapter(activity, visibleChannels, this);
        
        channelList.setAdapter(channelAdapter);

        if (tabItems != null && tabItems.size() != 0)
        {
            buildTabs();
        }
    }
    
    public void setSelectedChannel(ChannelItem selectedChannel)
    {
        this.selectedChannel = selectedChannel;
    }
    
    public ChannelItem getSelectedChannel()
    {
        return this.selectedChannel;
    }
    
    /**
     * Fills visibleChannels and channelCodes for the given tab. The favorites, package and history
     * tabs copy their own lists. Any other tab keeps the channels of allChannels whose column code
     * equals tabCodes[position]. A missing source list sets needReload, disables the sticky view
     * and returns with the list left empty.
     */
    protected void selectTab(int position)
    {
        if (visibleChannels.size() > 0)
        {
            visibleChannels.clear();
        }
        
        // The adapter is notified right after clearing so the old channels disappear even if the
        // method returns early below.
        if (null != channelAdapter)
        {
            channelAdapter.notifyDataSetChanged();
        }
        
        if (channelCodes.size() > 0)
        {
            channelCodes.clear();
        }
        // No channel data has been loaded yet, so the tab is left empty and a reload is requested.
        if (null == allChannels)
        {
            needReload = true;
            channelPage.setStickyEnabled(false);
            return;
        }
        if (position == favoritePosition)
        {
            if (null == favoriteChannels)
            {
                Logger.warn(TAG, "null == listFavoriteChannel");
                needReload = true;
                channelPage.setStickyEnabled(false);
                return;
            }
            for (int i = 0; i < favoriteChannels.size(); i++)
            {
                if (favoriteChannels.get(i) != null)
                {
                    visibleChannels.add(favoriteChannels.get(i));
                    channelCodes.add(favoriteChannels.get(i).getCode());
                }
            }
        }
        else if (position == packagePosition)
        {
            if (null == orderChannels)
            {
                Logger.warn(TAG, "null == listOrderChannel");
                needReload = true;
                channelPage.setStickyEnabled(false);
                return;
            }
            for (int i = 0; i < orderChannels.size(); i++)
            {
                if (orderChannels.get(i) != null)
                {
                    visibleChannels.add(orderChannels.get(i));
                    channelCodes.add(orderChannels.get(i).getCode());
                }
            }
        }
        else if (position == watchHistoryPosition)
        {
            if (null == watchHistoryChannels)
            {
                Logger.warn(TAG, "null == listOrderChannel");
                needReload = true;
                channelPage.setStickyEnabled(false);
                return;
            }
            for (int i = 0; i < watchHistoryChannels.size(); i++)
            {
                if (watchHistoryChannels.get(i) != null)
                {
                    visibleChannels.add(watchHistoryChannels.get(i));
                    channelCodes.add(watchHistoryChannels.get(i).getCode());
                }
            }
        }
        else
        {
            for (int i = 0; i < allChannels.size(); i++)
            {
                // Guards against a position beyond tabCodes, for example when tabs were rebuilt
                // with fewer columns.
                if (tabCodes != null && position < tabCodes.size() && tabCodes.get(position) != null)
                {
                    if (allChannels.get(i) != null
                            && tabCodes.get(position).equals(allChannels.get(i).getColumnCode()))
                    {
                        visibleChannels.add(allChannels.get(i));
                        channelCodes.add(allChannels.get(i).getCode());
                    }
                }
            }
        }
        
        if (channelAdapter != null)
        {
            channelAdapter.notifyDataSetChanged();
        }
        
        // The check uses allChannels, not visibleChannels, so an empty tab with loaded channels
        // still goes on to query schedules.
        if (allChannels.size() == 0)
        {
            needReload = true;
            channelPage.setStickyEnabled(false);
            return;
        }
        
        if (allChannels.get(0) != null)
        {
            if (visibleChannels.size() > 0)
            {
                if (visibleChannels.get(0) != null)
                {
                    // Selects the first channel of the tab for the host. needPlay is false, so
                    // selecting a tab does not start playback.
                    callback.selectChannel(visibleChannels.get(0).getCode(), false);
                }
            }
        }
        // Page flags are reset before page 0 is queried for the new list.
        updateQueriedFlags();
        String punkChannelCodes = buildChannelCodes();
        queryChannelStatus(punkChannelCodes, 0);
    }
    
    /**
     * Sizes queriedFlags by ceiling division of the list size by pageSize. Example: 45 channels
     * with pageSize 20 give 45 % 20 = 5, which is non-zero, so 45 / 20 + 1 = 3 flags.
     */
    private void updateQueriedFlags()
    {
       // Flags from earlier calls are cleared, so they follow only the current visible list.
       queriedFlags.clear();
       if (visibleChannels.size() > 0)
       {
           int len = visibleChannels.size() % pageSize != 0 ? visibleChannels.size() / pageSize + 1 : visibleChannels.size() / pageSize;
           for (int i = 0; i < len; i++)
           {
               queriedFlags.add(false);
           }
           Logger.info(TAG, "isQueryedList size :  " + queriedFlags.size());
       }
    }

    /**
     * Requests schedules starting at the current server time, formatted as yyyy.MM.dd HH:mm:ss. An
     * empty code string sends no request; it sets queryEmpty, queryNoData and needReload and
     * enables the sticky view. The page index is handed to the result callback.
     */
    void queryChannelStatus(String chnnelCodes, int page)
    {
        Date curDate = ServerTime.getServerTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String beginTime = formatter.format(curDate);
        
        Logger.info(TAG, "begintime is : " + beginTime);
        if (null != channelQueryTask)
        {
            channelQueryTask.clearListener();
        }
        
        if (StringUtils.isEmpty(chnnelCodes))
        {
            queryEmpty = true;
            queryNoData = true;
            needReload = true;
            channelPage.setStickyEnabled(true);
            return;
        }
        
        // Removes any refreshTask already posted on uiHandler so it does not run after this new
        // query has started.
        uiHandler.removeCallbacks(refreshTask);
        
        channelQueryTask = new PrevueBatchQuery(chnnelCodes, beginTime);
        
        queryPending = true;
        
        channelQueryTask.requestSchedules(new TvChannelsPrevueCallback(this, page));
    }
    
    /**
     * Reuses the allChannels list and refills it from ChannelDataManager. With channels present,
     * it selects the first one without playback, refreshes the tab highlight and queries
     * favorites. Subscriptions and history are loaded only when both config flags equal "1"; only
     * that path reaches selectTab from here. An empty list leaves needReload as it was.
     */
    private void bindChannelPage()
    {
        if (allChannels != null)
        {
            allChannels.clear();
        }
        else
        {
            allChannels = new ArrayList<ChannelItem>();
        }
        allChannels.addAll(ChannelDataManager.getInstance().getChannelList());
        if (allChannels != null && allChannels.size() != 0)
        {
            if (allChannels.get(0) != null)
            {
                callback.selectChannel(allChannels.get(0).getCode(), false);
            }
            tabScrollView.notifySelected(scrollPosition);
            queryFavoriteChannels();
            
            String isShowOrderChannelsList = ConfigReader.getConfig("IsShowOrderChannelsList");
            String isShowWatchHistoryChannelsList = ConfigReader.getConfig("IsShowWatchHistoryChannelsList");
            if (TextUtils.equals(isShowOrderChannelsList, "1") && TextUtils.equals(isShowWatchHistoryChannelsList, "1"))
            {
                querySubscribeChannels();
                loadWatchHistory();
            }
        }
    }

    /**
     * Joins up to the first 20 channel codes with commas and then removes the trailing comma.
     * Example: codes a, b and c give "a,b,c", and with 25 codes only the first 20 are joined. No
     * codes give an empty string, which queryChannelStatus handles as an empty request.
     */
    private String buildChannelCodes()
    {
        String punkChannels = "";
        if (channelCodes.size() > 20)
        {
            for (int i = 0; i < 20; i++)
            {
                punkChannels = punkChannels +channelCodes.get(i) + ",";
            }
        }
        else
        {
            for (int i = 0; i < channelCodes.size(); i++)
            {
                punkChannels = punkChannels + channelCodes.get(i) + ",";
            }
        }
        if (punkChannels.length() > 0)
        {
            punkChannels = punkChannels.substring(0, punkChannels.length()-1);
            Logger.info(TAG, "channelcodes is : " + punkChannels);
        }
        else
        {
            Logger.warn(TAG, "channelcodes is empty ");
        }
        return punkChannels;
    }
    
    /**
     * Rebuilds the whole channel page only when an earlier step has flagged it.
     */
    public void reloadIfNeeded()
    {
        if (needReload)
        {
            bindChannelPage();
        }
    }
    
    /**
     * Toggles the favorite state. Flag "1" removes the favorite and "0" adds it; any other value,
     * including null, does nothing.
     */
    public void openChannel(ChannelItem channelItem)
    {
        if ("1".equals(channelItem.getFavoriteFlag()))
        {
            removeFavorite(channelItem);
        }
        else if ("0".equals(channelItem.getFavoriteFlag()))
        {
            addFavorite(channelItem);
        }
    }

    /**
     * Favorite type "5" is the same type that queryFavoriteChannels requests. The column code
     * comes from LoginHelper.decryptStatic. The result goes to TvChannelsFavoriteCallback along
     * with the channel.
     */
    private void addFavorite(ChannelItem channelItem)
    {
        FavoriteService favoriteService = new FavoriteService();
    
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("favoritetype", "5");
        params.put("contentcode", channelItem.getCode());
        String columnCode = LoginHelper.decryptStatic("TV_Column_All");
        params.put("columncode", columnCode);
        favoriteService.addFavorite(params, new TvChannelsFavoriteCallback(this, channelItem));
    }
    
    /**
     * Uses the plural keys favoritetypes, contentcodes and columncodes, unlike addFavorite, with
     * the same type and column code.
     */
    private void removeFavorite(ChannelItem channelItem)
    {
        FavoriteService favoriteService = new FavoriteService();
    
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("favoritetypes", "5");
        params.put("contentcodes", channelItem.getCode());
        String columnCode = LoginHelper.decryptStatic("TV_Column_All");
        params.put("columncodes", columnCode);
        favoriteService.deleteFavorite(params, new FavouriteDeleteCallback(this, channelItem));
    }

    
    /**
     * The sticky view reports to this fragment's onComplete, and the channel page is attached to
     * the channel list.
     */
    public void bindChannelPageListeners()
    {
        channelPage.getStickyView().setListener(this);
        channelPage.attachListView(channelList);
    }
    
    /**
     * The fragment is not added here. It is only posted on the EventBus inside a FragmentEvent for
     * a subscriber to handle.
     */
    private void openFragment(SupportFragment f, String id)
    {
        FragmentEvent event = new FragmentEvent();
        event.setFragment(f);
        EventBus.getDefault().post(event);
    }
    
    public void openChannelDetail(ChannelItem item)
    {
        openFragment(DetilTvFragment.newInstance(item.getCode(), item.getName()), "DetilTvFragment");
    }
    
    /**
     * A user-driven selection, so needPlay is true, unlike the automatic selections in selectTab
     * and bindChannelPage.
     */
    public void selectChannelCode(String code)
    {
        callback.selectChannel(code, true);
    }
    
    public void notifyRefresh()
    {
        if (callback != null)
        {
            callback.refresh();
        }
    }
    
    /**
     * Clears needReload and resets every channel's favorite flag to "0" before the request. It
     * then fetches up to 500 favorites of type 5 from the EPG host. The placeholders are replaced
     * with host:port and frame, and the session cookie is attached. The response goes to
     * TvChannelsFavoriteQueryCallback.
     */
    public void queryFavoriteChannels()
    {
        needReload = false;
        if (allChannels != null)
        {
            for (int i = 0; i < allChannels.size(); i++)
            {
                allChannels.get(i).setFavoriteFlag("0");
            }
        }
        
        String strUrl = "http://{epgdomain}/iptvepg/{frame}/getuserfavoritelist.jsp"
                + "?pageno=1&numperpage=500&favoritetype=5&isqueryvodinfo=1&unique=1&timestamp=&dirid"
                + "=&ordertype=1&sorttype=1&state=";
        String url = strUrl.replace("{epgdomain}", ServerConfig.getHost() + ":" + ServerConfig.getPort()).replace("{frame}",
                ServerConfig.getFrame());
        Logger.info(TAG, "sdkQueryChannelFavorite:   url = " + url);
        
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new TvChannelsFavoriteQueryCallback(this));
    }
    
    /**
     * Fetches the subscribed channels from the same EPG host and frame with the session cookie.
     * The response goes to TvChannelsOrderCallback.
     */
    public void querySubscribeChannels()
    {
        String urlJson = "http://{epgdomain}/iptvepg/{frame}/sdk_getsubscribechannel.jsp";
        String url = urlJson.replace("{epgdomain}", ServerConfig.getHost() + ":" + ServerConfig.getPort()).replace("{frame}",
                ServerConfig.getFrame());
        Logger.info(TAG, "sdkQueryChannelOrder:   url = " + url);
        
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.send(url, "GET", new TvChannelsOrderCallback(this));
    }
    

    /**
     * Rebuilds watchHistoryChannels by matching each stored record against allChannels on user
     * name, channel code and column code. The list follows the record order, and a channel appears
     * once per matching record. It then refreshes the current tab so a visible history tab shows
     * the new list.
     */
    public void loadWatchHistory()
    {
        // 查询表数据
        WatchHistoryManager watchHistoryManager = new WatchHistoryManager(
                getActivity());
        //得到所有的历史观看记录
        subscribeChannels = watchHistoryManager.getAllRecords();
        // With no stored records the history list is emptied.
        if (subscribeChannels.size() == 0)
        {
            watchHistoryChannels.clear();
        }else
        {
            if (null != watchHistoryChannels)
            {
                watchHistoryChannels.clear();
            }
            //如果watchHistoryChannels集合没有值
            if (watchHistoryChannels.size() == 0 )
            {
                //历史观看记录
                for (int k = 0; k < subscribeChannels.size(); k++)
                {
                    //所有频道
                    for (int i = 0; i < allChannels.size(); i++)
                    {
                        //判断当前用户和当前频道是否是历史观看数据
                        if (userManager.getUserName().equals(
                                subscribeChannels.get(k).userName)
                                && allChannels.get(i).getCode().equals(
                                        subscribeChannels.get(k).channelCode)
                                && allChannels.get(i).getColumnCode().equals(
                                        subscribeChannels.get(k).columnCode))
                        {
                            // The match compares against allChannels, so a recorded channel that
                            // is no longer in the list is dropped from the history tab.
                            watchHistoryChannels.add(allChannels.get(i));
                        }
                    }
                }
            }
        }
        
        // Reselects the current tab so the history tab, if shown, picks up the rebuilt list.
        selectTab(scrollPosition);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only when queryEmpty is set, and in that case it enables the sticky view. The isRefine
     * argument is not read.
     */
    void updateLoadingState(boolean isRefine)
    {
        if (queryEmpty == true)
        {
            if (!queryEmpty && !queryNoData)
            {
                channelPage.setStickyEnabled(false);
            }
            else
            {
                channelPage.setStickyEnabled(true);
            }
        }
    }
    
    /**
     * Called by the sticky refresh view when it finishes, so a pending reload runs at that point.
     */
    @Override
    public void onComplete()
    {
        reloadIfNeeded();
    }

    /**
     * Created during field initialization, so it is bound to the Looper of the thread that
     * constructs the fragment.
     */
    Handler uiHandler = new Handler();

    /**
     * Removed from uiHandler in queryChannelStatus before each new schedule query.
     */
    Runnable refreshTask = new TvChannelsRefreshRunnable(this);
    
    Comparator<ChannelItem> channelComparator = new ChannelNumberComparator(this);
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelListRefreshEvent event)
    {
        channelAdapter.notifyDataSetChanged();
    }
    
    /**
     * Forces a full rebuild of the channel page and keeps the current tab highlighted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabRefreshEvent event)
    {
        tabScrollView.notifySelected(scrollPosition);
        needReload = true;
        reloadIfNeeded();
    }
    
    /**
     * Always marks a reload. Only the title "0" moves to the first tab and reloads at once; other
     * titles wait for the next onComplete or reload trigger.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailHolder holder)
    {
        needReload = true;
        if(holder.getTitle().equals("0"))
        {
        	scrollPosition = 0;//回到第一个标签
            reloadIfNeeded();
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TvRefreshEvent holder)
    {
        needReload = true;
        reloadIfNeeded();
    }
    
    
    /**
     * Rebuilds only the history list. needReload stays set until the next queryFavoriteChannels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WatchHistoryChangeEvent event)
    {
        needReload = true;
        loadWatchHistory();
    }
    
    /**
     * Highlights the channel whose code arrives in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeHolder holder)
    {
        Logger.info(TAG, holder.getCode());
        channelAdapter.setCurrentChannelCode(holder.getCode());
        channelAdapter.notifyDataSetChanged();
    }
    
    /**
     * Without a thread mode EventBus delivers on the posting thread, which applies to this handler
     * and the three below.
     */
    @Subscribe
    public void onEventMainThread(UnLockTvListEvent event)
    {
        Logger.info(TAG, "UnLockTvListEvent event");
        if (channelAdapter != null)
        {
            channelAdapter.setSelectedChannel(getSelectedChannel());
            channelAdapter.notifyDataSetChanged();
        }
    }
    
    @Subscribe
    public void onEventMainThread(ChannelsLockStateChangeEvent event)
    {
        Logger.info(TAG, "ChannelsLockStateChangeEvent event");
        if (channelAdapter != null)
        {
            channelAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Rebuilds the tabs from the refreshed column cache and returns to the first tab. The channel
     * data itself is not reloaded.
     */
    @Subscribe
    public void onEventMainThread(ColumnListChangeEvent event)
    {
        
        if (tabItems != null)
        {
            tabItems.clear();
            tabItems.addAll(ItemListCache.getInstance().getItems());
            scrollPosition = 0;//回到第一个标签
            buildTabs();
        }
    }
    
    /**
     * A completed channel list query triggers a full rebuild from ChannelDataManager, starting at
     * the first tab.
     */
    @Subscribe
    public void onEventMainThread(QueryAllChannelListOverEvent event)
    {
        
        Logger.info(TAG, "QueryAllChannelListOverEvent");
        needReload = true;
        scrollPosition = 0;//回到第一个标签
        bindChannelPage();
    }
    
    /**
     * Initialized with the fragment, so it already exists when initChatViews passes it to the
     * pager and message adapters.
     */
    Handler chatHandler = new Handler(new TvChannelsMessageHandler(this));
    
    /**
     * Measures the input with ImageUrlUtils.getByteSize and converts it to KB. Over 20 KB shows
     * the size-limit message, and over 16 up to 20 KB shows a warning; neither is sent. Otherwise
     * the text is appended to chatMessages as a new entry and the input is cleared. Example: 18 KB
     * shows the warning and keeps the text. An encoding exception is logged and the message still
     * goes through.
     */
    private void sendChatMessage()
    {
        boolean result = true;
        messageText = messageInput.getText().toString();
        // Empty input does nothing.
        if (messageText.length() >= 1)
        {
            try
            {
                double dblSize = Double.parseDouble("16");
                double dblCurSize = Double.parseDouble("20");
                double dblMsg = ImageUrlUtils.getByteSize(messageText);
                if ((dblMsg / 1024) > dblCurSize)
                {
                    ToastMessenger.getInstance().showStatus(R.string.msg_size_limit);
                    result = false;
                }
                else if (((dblMsg / 1024) > dblSize)
                         && ((dblMsg / 1024) <= dblCurSize))
                {
                    ToastMessenger.getInstance().showStatus(R.string.msg_size_warn);
                    result = false;
                }
            }
            catch (UnsupportedEncodingException e)
            {
                Logger.info(TAG, "sendP2PMessage UnsupportedEncodingException:"
                        + e);
            }
            if (result)
            {
                try
                {
                    String groupChatId = LoginHelper.decryptStatic("Group_ChatId");
                    if(TextUtils.isEmpty(groupChatId))
                    {
                    }
                    MessageGroupChatDTO msgGroupChatDTO = new MessageGroupChatDTO();
                    msgGroupChatDTO.setMessageType(1);
                    msgGroupChatDTO.setDirection(1);
                    msgGroupChatDTO.setContent(messageText);
                    msgGroupChatDTO.setTime(getCurrentTime());
                    msgGroupChatDTO.setSendStatus(0);
                    chatMessages.add(msgGroupChatDTO);
                    messageAdapter.notifyDataSetChanged();
                    messagePositions.put("", chatMessages.size() - 1);
                }
                catch (RuntimeException e)
                {
                    
                }
                // Cleared only when the size check passed, so rejected text stays for editing.
                messageInput.setText("");
            }
        }
    }
    
    class ChatClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btn_expression:
                    toggleEmotionBar();
                    break;
                case R.id.btn_send:
                    sendChatMessage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the emoji bar if it is hidden, hiding the keyboard first so both are not shown at
     * once. If the bar is already visible, it is hidden.
     */
    private void toggleEmotionBar()
    {
        messageInput.requestFocus();
        if (emotionBar.getVisibility() == View.VISIBLE)
        {
            emotionBar.setVisibility(View.GONE);
        }
        else
        {
            hideKeyboard();
            emotionBar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Needs the focused view's window token. It does nothing when no view has focus.
     */
    final void hideKeyboard()
    {
        InputMethodManager aInputMethodManager = (InputMethodManager)(activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if ((aInputMethodManager != null) && (activity.getCurrentFocus() != null))
        {
            // 隐藏键盘
            aInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    
    /**
     * Handles delete. If EmojiManager.indexOfText returns an index for the text before the cursor,
     * everything from that index to the cursor is removed as one unit; otherwise only the single
     * character before the cursor is removed. Example: cursor 5 with index 2 deletes characters 2
     * to 4. Nothing happens at cursor 0.
     */
    final void deleteEmotion()
    {
        int cursorPosition = messageInput.getSelectionStart();
        if (cursorPosition > 0)
        {
            String messageContent = messageInput.getText().toString();
            if (!TextUtils.isEmpty(messageContent))
            {
                String sub = messageContent.substring(0, cursorPosition);
                int begin = EmojiManager.getInstance().indexOfText(sub);
                if (begin != -1)
                {
                    messageInput.getEditableText().delete(begin, cursorPosition);
                }
                else
                {
                    int length = sub.length();
                    messageInput.getEditableText().delete(length - 1, cursorPosition);
                }
            }
        }
    }
    
    /**
     * Uses the device clock in the default locale for chat timestamps, unlike the ServerTime used
     * for schedule queries.
     */
    public static String getCurrentTime()
    {
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        
        return simpleDateFormat.format(now);
    }
    
    @Override
    public void onItemLongClick(MessageGroupChatDTO item)
    {
    }

    /**
     * Tapping a message dismisses the input state by clearing focus, hiding the keyboard and
     * hiding the emoji bar.
     */
    @Override
    public void onItemClick(MessageGroupChatDTO item)
    {
        messageInput.clearFocus();
        hideKeyboard();
        emotionBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onResendClick(MessageGroupChatDTO item)
    {
    }
    
    @Override
    public void onContinueClick(MessageGroupChatDTO item)
    {
        
    }

    /**
     * Returns true when called within 1000 ms of the last accepted click. Only accepted clicks
     * update lastClickTime. Example: clicks at t, t+600 and t+1100 give accepted, rapid (600 ms),
     * then accepted (1100 ms since t).
     */
    final boolean isRapidClick()
    {
        boolean result = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) <= 1000L)
        {
            result = true;
            Logger.warn("UseeTv", "Operate limit,less than 1000(ms)!");
        }
        else
        {
            lastClickTime = currentClickTime;
        }
        return result;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the registration in onCreate so the fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Implemented by the host. needPlay distinguishes user selections (true) from automatic
     * first-channel selections (false).
     */
    public interface ChannelCallback
    {
        public void selectChannel(String channelCode, boolean needPlay);
        
        public void refresh();
    }
}
