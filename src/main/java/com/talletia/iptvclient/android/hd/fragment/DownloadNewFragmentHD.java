/*
 * Runs the two-page download screen. A ViewPager shows DownloadedFragmentHD at index 0 and
 * DownloadingFragmentHD at index 1, above a title bar that swaps for an edit bar in edit mode and
 * a line showing storage use. The lifecycle sets it up in order: onAttach keeps the activity,
 * onCreate builds the page list and session, onCreateView finds and styles the views, and
 * onActivityCreated attaches the pager and click listeners. onResume registers with
 * DownloadTaskMgr, starts it, refreshes storage and, when online and not a guest, sends one
 * order-info request per task. DownloadTaskMgr reports events through onUINotify, and
 * remainingDeletes links deleteSelected with the deletion replies.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载主界面
 * 包含 已下载、下载中界面
 *
 */
public class DownloadNewFragmentHD extends SupportFragment implements DownloadTaskMgr.UINotifyListener {
    /** 默认路径占用空间,具体值在onResume中获取*/
    private String defaultStorageText = "";
    
    /** 已下载&下载中TAB布局项*/
    ViewPager viewPager;
    RelativeLayout downloadingTab;// 下载中
    RelativeLayout downloadedTab;// 已下载
    private TextView downloadingTitle;
    private TextView downloadedTitle;
    private TextView searchEdit;
    private TextView spaceText;
	private FrameLayout storageBar;

    /**
     * Set to the number of tasks in a delete request and decremented once per delete reply; the
     * batch is complete only when it lands exactly on zero.
     */
    private int remainingDeletes; //to be deleted count
    /**
     * Read by PageChangeListener, so a page selected while editing also gets startAll.
     */
    private boolean editMode = false; // 编辑状态标志
    private RelativeLayout titleLayout;
    private RelativeLayout editLayout;
    private TextView editText;
    private TextView selectAllText;
    private TextView cancelText;
    private TextView selectedNumText;
    private TextView deleteText;
    private Activity activity;
    private ProgressDialog waitingDialog;//等待框
    private Handler uiHandler; //处理下载通知消息
    /**
     * The index order is fixed: 0 is the downloaded page and 1 the downloading page, and the tab
     * highlighting and pager index depend on this order.
     */
    ArrayList<Fragment> pageFragments;//已下载、下载中Fragment
    private RelativeLayout searchLayout;
	private UserSession userSession = null;

    String defaultKeyword;
	/**
	 * Counts maybeRefreshStorage calls since the last storage refresh; onResume resets it to zero.
	 */
	private int refreshCounter = 0;

	long lastRefreshTime = 0L;


    /** MyFragmentPagerAdapter*/
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragmentList;

        /**
         * Serves pages straight from the shared pageFragments list, so the count and order are
         * those built in onCreate; destroyItem and instantiateItem only delegate to the base
         * adapter.
         */
        public MyFragmentPagerAdapter(
                FragmentManager fm, ArrayList<Fragment> fragmentList)
        {
            super(fm);
            this.fragmentList = fragmentList;

        }

        @Override
        public int getCount()
        {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }



    }

    /**
     * Keeps the tab highlight in step with the pager. Only onPageSelected acts; the other two
     * callbacks are empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

        }

        @Override
        public void onPageSelected(int selectPosition)
        {
        	// Position 0 is the downloaded page, so its tab is highlighted; any other position
        	// highlights the downloading tab instead.
        	if (selectPosition == 0){
        		downloadedTab.setSelected(true);
        		downloadingTab.setSelected(false);
        	}else{
        		downloadedTab.setSelected(false);
        		downloadingTab.setSelected(true);
        	}
            viewPager.setCurrentItem(selectPosition);
            
            // While editing, the newly visible page is cast to DownloadBaseFragmentHD and told to
            // startAll, so every entry in pageFragments must be that type.
            if (editMode)
            {
                DownloadBaseFragmentHD baseView = (DownloadBaseFragmentHD) pageFragments
                        .get(selectPosition);
                baseView.startAll();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding pages in this order is what makes index 0 the downloaded list and index 1 the
        // downloading list everywhere else in the class.
        pageFragments = new ArrayList<Fragment>();
        pageFragments.add(new DownloadedFragmentHD());
        pageFragments.add(new DownloadingFragmentHD());
        // activity is already set here, because onAttach runs before onCreate in the fragment
        // lifecycle.
        userSession = new UserSession(activity);
        
        initHandler();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // initViews reads activity resources, which works because onAttach has already run by the
        // time views are created.
        View v = inflater.inflate(R.layout.download_main_fragment_hd, null);
        initViews(v);
        return v;
    }

    @Override
    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        activity = attachedActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager and listeners are wired here rather than in onCreateView, after initViews has
        // filled every field they use.
        initViewPager();
        bindClickListeners();
    }

    /**
     * Each listener gets this fragment, so the click handlers can call back into it, for example
     * to change edit mode or delete.
     */
    private void bindClickListeners() {
        searchLayout.setOnClickListener(new SearchClickListener(this));
        editText.setOnClickListener(new SelectAllClickListener(this));
        cancelText.setOnClickListener(new CancelSelectClickListener(this));
        deleteText.setOnClickListener(new EditClickListener(this));
        selectAllText.setOnClickListener(new ToggleDownloadClickListener(this));
        downloadingTab.setOnClickListener(new SecondTabClickListener(this));
        downloadedTab.setOnClickListener(new FirstTabClickListener(this));
    }


    private void initHandler() {
        uiHandler = new DownloadUiHandler(this);
    }


    /**
    * 功能:切换编辑状态
    *
    * @param editMode
    *            是否进入编辑状态
    */
    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (this.editMode) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    /**
     * Resets the selection counter to 0 and pushes edit mode into the page fragments; exitEditMode
     * mirrors this without touching the counter.
     */
    private void enterEditMode() {
        // 进入编辑状态
        titleLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        setSelectedCount(0);
        // The loop bound is the pager's child view count, but the index is used on pageFragments,
        // so it reaches at most the pages the pager currently holds.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            DownloadBaseFragmentHD baseView = (DownloadBaseFragmentHD) pageFragments.get(i);
            baseView.setEditMode(true);
        }
    }

    private void exitEditMode() {
        // 退出编辑状态
        titleLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            DownloadBaseFragmentHD baseView = (DownloadBaseFragmentHD) pageFragments.get(i);
            baseView.setEditMode(false);
        }
    }


    private void initViewPager() {
        // 为ViewPager定义适配器，在这里采用FragmentPagerAdapter  
    	MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),pageFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    private void initViews(View parrent) {
    	searchEdit = (TextView) parrent.findViewById(R.id.edtSearch);
    	// If the decrypted keyword is null or empty, TextUtils.isEmpty picks the search string
    	// resource as the placeholder text.
    	defaultKeyword = LoginHelper.decryptStatic("Search_Default_Keyword");
    	if ( TextUtils.isEmpty(defaultKeyword))
    	{
    		searchEdit.setText(activity.getResources().getString(R.string.search));
    	}else{
    		searchEdit.setText(defaultKeyword);
    	}
        titleLayout = (RelativeLayout) parrent.findViewById(R.id.title_rlayout_hd);
        editLayout = (RelativeLayout) parrent.findViewById(R.id.edit_rlayout);
        editText = (TextView) parrent.findViewById(R.id.edit_txt);
        selectAllText = (TextView) parrent.findViewById(R.id.txt_selected_all);
        cancelText = (TextView) parrent.findViewById(R.id.txt_cancel);
        selectedNumText = (TextView) parrent.findViewById(R.id.txt_selected_num);
        deleteText = (TextView) parrent.findViewById(R.id.txt_delete);
        downloadingTab = (RelativeLayout) parrent.findViewById(R.id.rl_downloading);
        downloadingTitle = (TextView) downloadingTab.findViewById(R.id.downloading_tag_title);
        downloadedTab = (RelativeLayout) parrent.findViewById(R.id.rl_downloaded);	
        downloadedTitle = (TextView) downloadedTab.findViewById(R.id.downloaded_tag_title);	
        viewPager = (ViewPager) parrent.findViewById(R.id.viewpager);	
        spaceText = (TextView) parrent.findViewById(R.id.download_main_space);
        storageBar = (FrameLayout) parrent.findViewById(R.id.download_storage_bar);
        
        ViewStyler.applyStyle(parrent.findViewById(R.id.rl_download_empty1));
        ViewStyler.applyStyle(parrent.findViewById(R.id.downloading_bottom_line));
        
        ViewStyler.applyStyle(parrent.findViewById(R.id.rl_download_empty2));
        ViewStyler.applyStyle(parrent.findViewById(R.id.downloading_bottom_line3));
        
        ViewStyler.applyStyle(selectAllText);
        ViewStyler.applyStyle(cancelText);
        ViewStyler.applyStyle(selectedNumText);
        ViewStyler.applyStyle(deleteText);
        ViewStyler.applyStyle(downloadingTab);
        ViewStyler.applyStyle(downloadingTitle);
        ViewStyler.applyStyle(downloadedTab);
        ViewStyler.applyStyle(downloadedTitle);
        ViewStyler.applyStyle(viewPager);
        ViewStyler.applyStyle(spaceText);
        ViewStyler.applyStyle(storageBar);
        
        ViewStyler.applyStyle(parrent.findViewById(R.id.logo_back));
        ViewStyler.applyStyle(parrent.findViewById(R.id.title_txt));
        ViewStyler.applyStyle(parrent.findViewById(R.id.title_bottom_line));

        ViewStyler.applyStyle(parrent.findViewById(R.id.rl_tag));
        ViewStyler.applyStyle(downloadingTab.findViewById(R.id.downloading_tag_title));
        ViewStyler.applyStyle(parrent.findViewById(R.id.downloading_bottom_line1));
        
        ViewStyler.applyStyle(downloadedTab.findViewById(R.id.downloaded_tag_title));
        ViewStyler.applyStyle(parrent.findViewById(R.id.downloading_bottom_line2));
        
        searchLayout = (RelativeLayout) parrent.findViewById(R.id.rl_search);
        editText.setVisibility(View.VISIBLE);
        //hd
        ViewStyler.applyStyle(parrent.findViewById(R.id.title_rlayout_hd));
        ViewStyler.applyStyle(parrent.findViewById(R.id.logo_icon));
        ViewStyler.applyStyle(parrent.findViewById(R.id.rl_search));
        ViewStyler.applyStyle(parrent.findViewById(R.id.search_image));
        ViewStyler.applyStyle(parrent.findViewById(R.id.edtSearch));
        ViewStyler.applyStyle(parrent.findViewById(R.id.edit_txt));
        ViewStyler.applyStyle(parrent.findViewById(R.id.title_bottom_line));
        
        
        // The initial highlight matches setCurrentItem(0) in initViewPager, which shows the
        // downloaded page.
        downloadedTab.setSelected(true);
        downloadingTab.setSelected(false);
    }
   
    @Override
    public void onResume() {
        super.onResume();
        // 获取占用空间默认文字
        defaultStorageText = getString(R.string.download_setting_path_size_default);
        // 重置控制变量
        DownloadTaskMgr.getInstance().addListener(this);
        refreshCounter = 0;
		refreshStorageInfo();//获取磁盘空间
        // 启动下载器
        DownloadTaskMgr.getInstance().start();
		
        // Order info is fetched only when online and logged in as a non-guest; in offline mode or
        // as a guest nothing is sent.
        if (!DownloadSettings.getInstance().isOfflineMode())
        {
            if ( userSession.isGuestLogin() )
            {
                Logger.info("DownloadNewFragmentHD", "Online Mode,Guese Login");
            }
            else
            {
                Logger.info("DownloadNewFragmentHD", "Online Mode,Begin to update order info");
                //拉取播放权限
                updateOrderInfo();
            }
        }
        else
        {
            // 离线模式
            Logger.info("DownloadNewFragmentHD", "Offline Mode");
        }

        Logger.info("DownloadNewFragmentHD", "OnResume");
    }

    @Override
    public void onPause() {
		// Unregistered before super.onPause, pairing with addListener in onResume.
		DownloadTaskMgr.getInstance().unregisterListener();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The proxy is destroyed only in offline mode and only when no playback has been
        // requested; online mode always leaves it alone.
        if (DownloadSettings.getInstance().isOfflineMode()) {
            Logger.info("DownloadNewFragmentHD", "In offline mode, DownloadMainActivity destory");
            if (!DownloadSettings.getInstance().isPlayRequested()) {
                // 只是在离线模式下,才去终止代理,在线模式不去终止代理
                Logger.info("DownloadNewFragmentHD", "Begin to destory proxy");
                DownloadTaskMgr.getInstance().destroyProxy(activity);
            } else {
                Logger.info("DownloadNewFragmentHD", "To play, not need to destory proxy");
            }
        } else {
            Logger.info("DownloadNewFragmentHD", "In online mode, DownloadMainActivity destory");
        }

        super.onDestroy();
    }
    
    //当前页的任务列表
    private ArrayList<DownloadTask> currentItems;
    //当前页选中待删除的任务列表
    ArrayList<DownloadTask> currentTasks;

    /**
    * 功能:加载当前页的列表
    */
    private void loadCurrentLists() {
        // Both lists come from whichever page is visible: currentItems from getDownloadingTasks
        // and currentTasks from getFinishedTasks.
        currentItems = ((DownloadBaseFragmentHD) pageFragments.get(viewPager.getCurrentItem()))
                .getDownloadingTasks();
        currentTasks = ((DownloadBaseFragmentHD) pageFragments.get(viewPager.getCurrentItem()))
                .getFinishedTasks();
    }

    /**
    * 功能:删除选中内容
    */
    protected void deleteSelected() {
        String confirmDeleteTitle = getResources().getString(R.string.confirm_delete_items);
        // load current items
        loadCurrentLists();

        //to record delete counts
        remainingDeletes = currentTasks.size();
        if(remainingDeletes == 0)
		{
			return;
		}
        if(remainingDeletes == 1)
        {
        	confirmDeleteTitle = getResources().getString(R.string.confirm_delete_item);
        }

        // DownloadPageListener receives this fragment and handles the confirm and cancel buttons.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity,R.style.FullScreenDialog,R.layout.common_confirm_dialog,0,R.id.common_confirm_dlg_title,R.id.common_confirm_dlg_content,R.id.more_logout_dialog_ok,R.id.more_logout_dialog_cancel,new DownloadPageListener(this));
        confirmDialog.setTitle(getResources().getString(R.string.common_delete_confirm));
        confirmDialog.setMessage(confirmDeleteTitle);
        confirmDialog.setPositiveText(getResources().getString(R.string.confirm));
        confirmDialog.setNegativeText(getResources().getString(R.string.common_cancel));
    }

    /**
    * 功能:显示等待框
    */
    public void showWaitingDialog() {
        // A new non-cancelable dialog replaces the field each time, so dismissWaitingDialog only
        // reaches the most recent one.
        waitingDialog = new ProgressDialog(activity);
        waitingDialog.setMessage(getResources().getString(R.string.download_showwaitingdialog));
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        
        Logger.info("DownloadNewFragmentHD", "Show Waiting Dialog");
    }

    /** 间隔10次刷新空间*/
	final void maybeRefreshStorage() {
		// Refreshes storage on every tenth call. For example, calls 1 to 9 only increment the
		// counter, and call 10 resets it to 0 and starts a StorageInfoTask.
		refreshCounter++;
		if (refreshCounter < 10)
			return;

		refreshCounter = 0;
		refreshStorageInfo();
	}
    
    /**
    * 功能:关闭等待框
    */
    final void dismissWaitingDialog() {
        // Safe to call before any dialog exists or after it has closed; both cases return without
        // action.
        if (null == waitingDialog) {
            Logger.info("DownloadNewFragmentHD", "Waiting Dialog is null");
            return;
        }

        if (!waitingDialog.isShowing()) {
            return;
        }
        //cancel会触发onDismiss回调
        waitingDialog.cancel();
        Logger.info("DownloadNewFragmentHD", "Cancel Waiting Dialog");
    }

    //更新所有下载视频的订购信息
    private void updateOrderInfo() {
        // Walks task lists 0 and 1 from DownloadTaskMgr, skipping a null list, and sends one
        // asynchronous request per task. An empty list sends nothing.
        ArrayList<DownloadTask> downloadingTasks = DownloadTaskMgr.getInstance().getTasks(0);
        if (downloadingTasks != null) {
            for (int iTask = 0; iTask < downloadingTasks.size(); iTask++) {
                queryOrderInfo(downloadingTasks.get(iTask));
            }
        }

        ArrayList<DownloadTask> downloadedTasks = DownloadTaskMgr.getInstance().getTasks(1);
        if (downloadedTasks != null) {
            for (int iItem = 0; iItem < downloadedTasks.size(); iItem++)
            {
                queryOrderInfo(downloadedTasks.get(iItem));
            }
        }
    }

    public void setSelectedCount(int item) {

        // Shows the count followed by a label, so 3 gives "3 " plus the download_select_num text.
        selectedNumText.setText(item + " " + getResources().getString(R.string.download_select_num));

    }

    public void updateSelectAllText(boolean bSelected) {
        // true shows the clear-selection label and false the select-all label, letting one button
        // toggle between both actions.
        if (bSelected) {
            // 清空
            selectAllText.setText(R.string.favorite_select_null);
        } else {
            selectAllText.setText(R.string.menu_select_all);
        }
    }

    private void onItemDeleted(String taskId, String errorMsg) {
        Logger.info("DownloadNewFragmentHD", "delete items, left:" + remainingDeletes);
        // Called once per delete reply from onUINotify, with either a task id (success) or an
        // error code (failure), the other argument being empty.
        remainingDeletes--;
        
        // A non-empty id removes that task from currentItems. Otherwise a non-empty error code
        // goes to showDeleteError, and a reply with both empty only counts down.
        if(!"".equals(taskId)) {//从列表中移除
        	removeItemById(taskId);
        } else if (!"".equals(errorMsg)){//显示删除失败
        	showDeleteError(errorMsg);
        }

        // When the last reply arrives, for example the third of three (3 to 2 to 1 to 0), message
        // 12 goes to the UI handler and the visible page is told to pauseAll.
        if (remainingDeletes == 0) {
            Logger.info("DownloadNewFragmentHD", "delete items complete");
            uiHandler.sendEmptyMessage(12);
            ((DownloadBaseFragmentHD) pageFragments.get(viewPager.getCurrentItem())).pauseAll();
        }
    }

    /**
    * 功能:显示删除错误
    *
    * @param errorMsg
    *            错误码
    */
    private void showDeleteError(String errorMsg) {
        // Only this one error code produces a toast; any other code is ignored silently.
        if (errorMsg.equals("600007000")) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.some_task_del_failed));
		}
    }

	/**
	 * 功能: 删除列表对应的TaskID项
	 * @param taskId
	 *            任务ID
	 */
    private void removeItemById(String taskId) {
        // Removes only the first task whose id matches and then stops; an unknown id leaves
        // currentItems unchanged. It relies on loadCurrentLists having filled currentItems.
        for (int i = 0; i < currentItems.size(); i++) {
            if (currentItems.get(i).getTaskId().equals(taskId)) {
                currentItems.remove(i);
                break;
            }
        }
    }

	/**
	 * 功能: 查询给定Task的订购信息。
	 * @param task
	 *            下载任务
	 */
    private void queryOrderInfo(DownloadTask task) {
        StringBuilder sb = new StringBuilder();
        String _videoId = task.getTaskId();
        // Drops the last two characters of the task id, so "ABC123xy" becomes "ABC123". An id
        // shorter than two characters makes substring throw.
        String videoId = _videoId.substring(0, _videoId.length() - 2);// 去除末尾两位字符
        String url = "http://{epgdomain}/iptvepg/{frame}/get_moviebyid.jsp";
        url = url.replace("{epgdomain}",
                ServerConfig.getEpgHost() + ":" + ServerConfig.getEpgPort());
        url = url.replace("{frame}", ServerConfig.getFrame());
        sb.append(url).append("?id=").append(videoId);
        url = sb.toString();

        Logger.info("DownloadNewFragmentHD",
                "sdkQueryOrderInfoForEach : Begin update order info for video:" + videoId + " url:"
                        + url);

        HttpRequest req = new HttpRequest();
        // The session cookie from ServerConfig goes with the GET, and OrderInfoCallback receives
        // both this fragment and the task, so the reply can be matched to the task.
        req.addHeader("Cookie", ServerConfig.getCookie());
        req.request(url, "GET", new OrderInfoCallback(this, task));
    }

    /**
     * Starts from a fixed early default date and replaces it only when auth_returncode is "0" and
     * ExpiredTime is non-empty. A missing key or any other exception is caught and the default is
     * returned.
     */
    static Date parseExpiredDate(JSONObject json) {
        Date expiredTime = new Date();
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // 默认过期时间
            expiredTime = myFmt.parse("1901-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // getString throws when a key is absent, which lands in the catch blocks and keeps the
            // default date.
            if (json.getString("auth_returncode").equals("0")) {
                String timeString = json.getString("ExpiredTime");
                if (!timeString.equals("")) {
                    expiredTime = parseDateTime(timeString);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expiredTime;
    }

    /**
     * Parses the "yyyy.MM.dd HH:mm:ss" form. Unparsable text returns the current time instead of
     * throwing, so a bad ExpiredTime means "now", not the early default.
     */
    private static Date parseDateTime(String datetime) {
        Date destTime;

        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);

        try {
            destTime = dateFmt.parse(datetime);
        } catch (Exception e) {
            e.printStackTrace();
            destTime = new Date();
        }

        return destTime;
    }

	/**
	 * 功能:异步更新UI上的磁盘容量信息
	 */
    final void refreshStorageInfo() {
        Logger.info("DownloadNewFragmentHD", "refresh storage info");
        // The disk query runs on a background thread via AsyncTask, so this is safe to call from
        // the UI thread without blocking it.
        new StorageInfoTask().execute();
    }

    /* 读取磁盘空间 */
    private class StorageInfoTask extends AsyncTask<String, Void, String> {
        /**
         * execute is called with no arguments, so params is empty and goes unused; the text is
         * built entirely by buildStorageText.
         */
        @Override
        protected String doInBackground(String... params) {
           return loadStorageText(params);
        }

        @Override
        protected void onPostExecute(String text) {
            showStorageText(text);
        }

        protected String loadStorageText(String... params) {
            return buildStorageText();
        }

        protected void showStorageText(String text) {

            // The text is applied only while the fragment still holds an activity; otherwise the
            // result is dropped.
            if (activity != null) {
				spaceText.setText(text);
				super.onPostExecute(text);
			}
        }
    }

	/* 读取磁盘空间 */
	private String buildStorageText() {
        // Falls back to defaultStorageText when detached, which is empty until onResume has loaded
        // the resource.
        if (activity == null) return defaultStorageText;

		String spaceLeft = "";
		String spaceUsed = "";

		// Storage types 0 and 1 both read DownloadStorage. Any other type leaves both values
		// empty, so the labels show with nothing after them.
		switch (DownloadSettings.getInstance().getStorageType()) {
			case 0:
			case 1:
                spaceLeft = DownloadStorage.getSpaceLeft();
                spaceUsed = DownloadStorage.getSpaceUsed();
				break;
			default:
				break;
        }
        // Joins the used label and value, a wide gap, then the left label and value into one line
        // for spaceText.
        String text = activity.getResources().getString(R.string.storge_space_used) + " " + spaceUsed
                + "      " + activity.getResources().getString(R.string.storge_space_left_new) + " "
                + spaceLeft;
        
		return text;
	}
	
    // 下载进度状态通知
    @Override
    public void onUINotify(int type, String msg) {
        Logger.info("DownloadNewFragmentHD", "onUINotify:msgType=" + type + ",msg=" + msg);

        // Routes each notification type: 0, 4 and 5 send handler messages 11, 13 and 14, 1 shows
        // msg as a toast, and 2 and 3 count a delete reply. Every type, including unknown ones, is
        // then forwarded to the visible page's updateItemStatus.
        switch (type) {
            case 0: {
                uiHandler.sendEmptyMessage(11);
                break;
            }
            case 1:
                ToastMessenger.getInstance().showText(msg);
                break;
            case 2:
                onItemDeleted(msg, "");
                break;
            case 3:
                onItemDeleted("", msg);
                break;
            case 4:
				uiHandler.sendEmptyMessage(13);
                break;
            case 5:
				uiHandler.sendEmptyMessage(14);
                break;
            default:
                break;
        }
		((DownloadBaseFragmentHD)pageFragments.get(viewPager.getCurrentItem())).updateItemStatus(type, msg);
    }


}
