/*
 * Shows the downloaded episodes of one series, lets the user play them or select and delete them,
 * and shows storage space. onCreate reads the series id, title and local-filter flag from the
 * arguments, and onCreateView inflates and wires the views. onActivityCreated builds the adapter
 * over the shared items list and then asks SDKDownloadMgr for the downloaded list through
 * downloadCallback; updateDownloadList refills the list in place. filterLocal picks type code 1 or
 * 2 for the list, delete and storage requests alike. A tap on an item passes a click throttle and
 * an expiry check, then a play URL is chosen and handed to PlayerHelper.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.download.SDKDownloadMgr;
import com.talletia.androidsdk.download.callback.DownloadDeleteCallback;
import com.talletia.androidsdk.download.callback.DownloadListCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DownloadedTVSeriesAdapter;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.TagInfo;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

public class DownloadedTVSeriesFragment extends DownloadBaseFragment
        implements DownloadedTVSeriesAdapter.BroadBandHandlerCallback {

    /**
     * Backing list for the adapter; initAdapter passes this same instance, and updateDownloadList
     * refills it in place rather than replacing it.
     */
    ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();

    /**
     * Snapshot of the adapter's checked items, taken in confirmDelete when the delete confirmation
     * is built.
     */
    ArrayList<DownloadItem> selectedItems;

    TextView storageSpaceText;

    private RelativeLayout titleLayout;

    private TextView titleText;

    private ImageView editIcon;

    private ImageView filterIcon;

    private TextView editText;

    private RelativeLayout editLayout;

    private TextView selectAllText;

    private TextView cancelText;

    private TextView selectedNumText;

    private FrameLayout deleteLayout;

    Context context;

    private Button backButton;

    private FrameLayout storageBar;

    private ListView listView;

    DownloadedTVSeriesAdapter adapter;

    private Boolean enabled = true;

    private ProgressDialog progressDialog;

    /**
     * Set only on the DRM branch of playItem, just before the player is launched with them.
     */
    private DownloadItem currentItem;

    private String currentUrl = "";

    /**
     * Time in ms of the last accepted click; starting at 0 lets the first click always pass the
     * 2000 ms window.
     */
    private long lastClickTime = 0;

    private PlayerHelper playerHelper = null;

    /**
     * Loaded in onResume and returned by buildStorageInfo whenever no context is available.
     */
    private String defaultStorageInfo = "";

    private boolean selectMode = false;

    boolean selectAll = false;

    /**
     * Series id from the arguments; it scopes the downloaded-list request and is passed to the
     * player.
     */
    private String headId = "";

    private String headName = "";

    boolean deleting = false;

    private int selectedCount = 0;

    /**
     * True by default; true selects type code 1 for list, delete and storage requests, false
     * selects code 2.
     */
    boolean filterLocal = true;

    Handler handler = new DownloadedTVSeriesHandler(this);

    ArrayList<DownloadItem> downloadItems;

    /**
     * 这里为下载回调类
     */
    private DownloadListCallback downloadCallback = new DownloadedTVSeriesOrderListCallback(this);


    /**
     * Passed to every deleteTasks call made by deleteItems.
     */
    private DownloadDeleteCallback deleteCallback = new DownloadedTVSeriesErrorCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is cached as context; storage code checks it for null before touching
        // resources or views.
        super.onCreate(savedInstanceState);
        context = getActivity();

        Bundle arguments = getArguments();
        // Without arguments, headId and headName stay empty and filterLocal stays true; if a key
        // is missing, getString yields null and replaces the empty default.
        if (arguments != null) {
            headId = arguments.getString("headId");
            headName = arguments.getString("headName");
            filterLocal = arguments.getBoolean("isFilterLocal", true);
        }

    }

    /*
     *  显示的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloaded_tv_series_fragment, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        editText = (TextView) view.findViewById(R.id.edit_txt);
        editIcon = (ImageView) view.findViewById(R.id.edit_ivew);
        filterIcon = (ImageView) view.findViewById(R.id.filter_ivew);
        // The filter icon is always hidden on this screen.
        filterIcon.setVisibility(View.GONE);
        selectAllText = (TextView) view.findViewById(R.id.txt_selected_all);
        cancelText = (TextView) view.findViewById(R.id.txt_cancel);
        selectedNumText = (TextView) view.findViewById(R.id.txt_selected_num);
        titleText = (TextView) view.findViewById(R.id.title_txt);
        titleText.setText(headName);

        titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
        editLayout = (RelativeLayout) view.findViewById(R.id.edit_rlayout);
        listView = (ListView) view.findViewById(R.id.list);

        storageSpaceText = (TextView) view.findViewById(R.id.download_main_space);

        backButton = (Button) view.findViewById(R.id.btn_back);
        storageBar = (FrameLayout) view.findViewById(R.id.download_storage_bar);

        deleteLayout = (FrameLayout) view.findViewById(R.id.fl_delete);

        // A config value of "1" swaps the text edit control for the icon; the default "0" keeps
        // the text.
        if ("1".equals(ConfigStore.getString("IsShowEditIconOrText", "0"))) {
            editText.setVisibility(View.GONE);
            editIcon.setVisibility(View.VISIBLE);
        }

        ViewStyler.apply(storageSpaceText);
        ViewStyler.apply(backButton);
        ViewStyler.apply(editIcon);
        ViewStyler.apply(filterIcon);
        ViewStyler.apply(view.findViewById(R.id.title_rlayout));
        ViewStyler.apply(view.findViewById(R.id.title_txt));
        ViewStyler.apply(view.findViewById(R.id.edit_txt));
        ViewStyler.apply(view.findViewById(R.id.edit_rlayout));
        ViewStyler.apply(view.findViewById(R.id.txt_selected_all));
        ViewStyler.apply(view.findViewById(R.id.txt_selected_num));
        ViewStyler.apply(view.findViewById(R.id.txt_cancel));
        ViewStyler.apply(view.findViewById(R.id.title_bottom_line));
        ViewStyler.apply(view.findViewById(R.id.download_storage_bar));
        ViewStyler.apply(view.findViewById(R.id.fl_delete));
        ViewStyler.apply(view.findViewById(R.id.ll_delete));
        ViewStyler.apply(view.findViewById(R.id.img_delete));
        ViewStyler.apply(view.findViewById(R.id.txt_delete));

        // Each click handler is a separate class that receives this fragment.
        backButton.setOnClickListener(new DownloadedTVSeriesBackClickListener(this));
        editText.setOnClickListener(new DownloadedTVSeriesRefreshClickListener(this));

        editIcon.setOnClickListener(new DownloadedTVSeriesReloadClickListener(this));

        cancelText.setOnClickListener(new DownloadedTVSeriesExitEditClickListener(this));

        selectAllText.setOnClickListener(new DownloadedTVSeriesToggleEditClickListener(this));

        deleteLayout.setOnClickListener(new DownloadedTVSeriesLoadClickListener(this));

    }

    /**
     * When everything is selected, the label switches to the select-none string, so the same
     * control offers the reverse action.
     */
    public void setSelectAll2(boolean isAll) {
        selectAll = isAll;
        if (isAll) {
            selectAllText.setText(R.string.favorite_select_null);
        } else {
            selectAllText.setText(R.string.favorite_select_all);
        }
    }

    /**
     * 计算存储空间信息
     */
    @SuppressWarnings("unchecked")
    class StorageInfoTask extends AsyncTask {
        /**
         * Runs buildStorageInfo off the UI thread and sets the text on the UI thread. The task is
         * raw, so execute(new String[0]) passes the String array itself as params, and the cast to
         * String[] holds.
         */
        @Override
        protected Object doInBackground(Object[] params) {

            return loadStorageInfo((String[]) params);
        }

        protected String loadStorageInfo(String... args) {
            return buildStorageInfo();
        }

        @Override
        protected void onPostExecute(Object storageInfo) {
            showStorageInfo((String) storageInfo);
        }

        protected void showStorageInfo(String storageInfo) {
            // With no context, the text view is left unchanged.
            if (context != null) {
                storageSpaceText.setText(storageInfo);
                super.onPostExecute(storageInfo);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // The fallback string is loaded before the refresh, so buildStorageInfo has it if it needs
        // it. Storage is re-read on each resume.
        defaultStorageInfo = getString(R.string.download_setting_path_size_default);
        refreshStorageInfo(filterLocal);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the list is loaded, because updateDownloadList calls into
        // it.
        initAdapter();
        loadDownloadedList();
    }

    private void initAdapter() {
        adapter = new DownloadedTVSeriesAdapter(getActivity(), this, items);
        listView.setAdapter(adapter);
    }

    /**
     * 加载已下载的资源
     */
    final void loadDownloadedList() {
        // Local filtering asks for type 1 and the other mode for type 2; deleteItems uses the same
        // mapping.
        if (!filterLocal) {
            SDKDownloadMgr.getInstance().getDownloadedList("0", 2, headId, downloadCallback);
        } else {
            SDKDownloadMgr.getInstance().getDownloadedList("0", 1, headId, downloadCallback);
        }

    }

    void updateDownloadList(ArrayList<DownloadItem> list) {
        // The list is cleared first, so a null or empty result empties the screen.
        items.clear();
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    protected void setEditMode2(boolean isEdit) {
        this.selectMode = isEdit;
        if (selectMode) {
            showEditMode();
        } else {
            hideEditMode();
        }
    }

    private void showEditMode() {
        titleLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.VISIBLE);
        storageBar.setVisibility(View.GONE);
        // Resetting the count to 0 also hides the delete bar until something is checked.
        selectItem(0);
        adapter.setEditable(true);
    }

    private void hideEditMode() {
        // Leaving edit mode restores the title and storage bar and hides the delete bar, whatever
        // the selection count.
        titleLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
        storageBar.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.GONE);
        adapter.setEditable(false);
    }

    /**
     * 选择资源时
     */
    @Override
    public void selectItem(int num) {
        // The label is the count, a space, then the suffix string; for example, 3 shows the delete
        // bar and 0 hides it.
        selectedNumText.setText(num + " " + getResources().getString(R.string.download_select_num));
        if (num > 0) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 当点击资源图片加载时
     * isExpired--查看该资源是否过期
     */
    @Override
    public void onItemClick(DownloadItem item) {
        // The throttle runs first, so a rapid second tap reaches neither the expiry check nor the
        // player.
        if (checkOperateLimit()) {
            return;
        }
        // Case: Check the Video's Availability.
        if (isExpired(item)) {
            ToastMessenger.getInstance().showStatus(R.string.sorry_order_has_expired);
            return;
        }
        Logger.info("DownloadedFragment", "Video is not expired,prepare to play");
        playItem(item);

    }

    /**
     * 检查是否可以进行点击事件
     */
    private boolean checkOperateLimit() {
        long curTime = System.currentTimeMillis();
        // A click within 2000 ms of the last accepted one is rejected without moving
        // lastClickTime. After an accepted click at 10000, a tap at 12000 is rejected (difference
        // 2000) and one at 12001 passes.
        if ((curTime - lastClickTime) <= 2000L) {
            Logger.warn("DownloadedFragment", "Operate limit,less than 2000(ms)!");
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * 查看该资源是否过期
     */
    private Boolean isExpired(DownloadItem item) {
        // The item is wrapped in a new DownloadTask so DownloadTaskMgr can judge its expiry.
        return DownloadTaskMgr.getInstance().isExpired(new DownloadTask(item));
    }

    /**
     * 根据资源类型来判断使用哪个播放器
     */
    private void playItem(DownloadItem item) {
        // downLoadType "1" takes a type-1 play URL and launches even if that URL is empty; any
        // other value uses a type-2 URL and launches only when it is non-empty.
        if (String.valueOf(1).equals(item.properties.get("downLoadType"))) {
            // Case: Get the Item Url.(Open with Nav Player)
            String url = SDKDownloadMgr.getInstance().getPlayUrl(1, item);
            Logger.info("DownloadedFragment", "Prepare to Local Play,url:" + url);
            // Case: DRM Video.
            if (item.properties.get("isDrm").equals("true")) {
                // For DRM items, a waiting dialog that cannot be cancelled is shown, and the item
                // and URL are stored in fields before launching.
                showWaitingDialog(false);
                currentItem = item;
                currentUrl = url;
                Logger.info("DownloadedFragment", "DRM VALIDATED, BEGIN TO PLAY");
                launchPlayer(currentUrl, currentItem);
                return;
            } else {
                // Case: Non-DRM Video.
                Logger.info("DownloadedFragment", "NO DRM NEED, BEGIN TO PLAY");
                launchPlayer(url, item);
                return;
            }

        } else {
            Logger.info("DownloadedFragment", "BEGIN TO HC100 PLAY");
            String url = SDKDownloadMgr.getInstance().getPlayUrl(2, item);
            if (!TextUtils.isEmpty(url)) {
                launchPlayer(url, item);
            }
        }
    }

    /**
     * 界面跳转到播放器页面
     */
    private void launchPlayer(String url, DownloadItem item) {
        // Marks download playback in the settings before any player arguments are built.
        DownloadSettings.getInstance().setPlayingDownload(true);
        String title = item.properties.get("videoName");
        String contentCode = item.properties.get("contentCode");
        String dlnaColumnCode = item.properties.get("columnCode");
        Logger.info("DownloadedFragment", "Now Begin to open the Player. Title:" + title + "url:"
                + url);
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("programname", title);
        args.putBoolean("isfromdownloaded", true);

        // The same downLoadType test stores the URL under url_nav or url_hc.
        if (String.valueOf(1).equals(item.properties.get("downLoadType"))) {
            args.putString("url_nav", url);
        } else {
            args.putString("url_hc", url);
        }

        String taskDefId = item.properties.get("taskDefinition");
        String dlnaPathInfo = item.key;
        if (!TextUtils.isEmpty(taskDefId)) {
            // String.replace removes every occurrence of the task definition id from the key; for
            // example, key "abc123" with id "123" gives "abc".
            dlnaPathInfo = dlnaPathInfo.replace(taskDefId, "");
        }
        args.putString("taskID", item.properties.get("taskID"));
        args.putString("headId", headId);
        args.putString("playuri4dlna", DlnaUri.build(dlnaColumnCode, dlnaPathInfo, "1",
                contentCode, title, ""));
        args.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD
                .getValue()));
        // A new helper is made on each launch and kept in the field, so onActivityResult can reach
        // the most recent one.
        playerHelper = new PlayerHelper();
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTag(contentCode);
        tagInfo.setText(dlnaColumnCode);
        // Offline downloaded content is opened without online play or authorization.
        playerHelper.setOnlinePlay(false);
        playerHelper.setNeedAuth(false);
        playerHelper.setHostFragment(this);
        playerHelper.openPlayer(tagInfo, args, getActivity());
    }


    final void showWaitingDialog(boolean cancelable) {
        // Each call makes a new dialog and replaces the reference held in the field.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.download_showwaitingdialog));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        Logger.info("DownloadedFragment", "Show Waiting Dialog");
    }

    final void dismissWaitingDialog() {
        // Safe to call before any dialog was shown; only a showing dialog is cancelled.
        if (progressDialog == null) {
            Logger.info("DownloadedFragment", "Waiting Dialog is null");
            return;
        }

        if (progressDialog.isShowing()) {
            progressDialog.cancel();
            Logger.info("DownloadedFragment", "Cancel Waiting Dialog");
        }
    }


    protected void confirmDelete() {
        // Generate the "HintMessage" String.
        String msg = getResources().getString(R.string.confirm_delete_items);
        // Nothing checked means no dialog is built; exactly one checked item switches to the
        // singular message.
        selectedItems = adapter.getCheckedItems();
        selectedCount = selectedItems.size();
        if (selectedCount == 0) {
            return;
        }
        if (selectedCount == 1) {
            msg = getResources().getString(R.string.confirm_delete_item);
        }
        // Generate the ConfirmDialog
        ConfirmDialog dlg = new ConfirmDialog(activity,
                R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title,
                R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new DownloadedTVSeriesPageListener(this));
        dlg.setTitle(getResources().getString(R.string.common_delete_confirm));
        dlg.setMessage(msg);
        dlg.setPositiveText(getResources().getString(R.string.confirm));
        dlg.setNegativeText(getResources().getString(R.string.common_cancel));
    }

    void deleteItems(ArrayList<DownloadItem> selectedItems) {
        // A null or empty selection makes no delete request.
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }
        if (filterLocal) {
            SDKDownloadMgr.getInstance().deleteTasks(selectedItems, 1, deleteCallback);
        } else {
            SDKDownloadMgr.getInstance().deleteTasks(selectedItems, 2, deleteCallback);
        }
    }

    /**
     * The parameter shadows the field. Local mode computes device storage in a background task,
     * and the other mode asks the SDK.
     */
    final void refreshStorageInfo(boolean filterLocal) {
        Logger.info("DownloadedFragment", "refresh storage info");
        if (filterLocal) {
            new StorageInfoTask().execute(new String[0]);
        } else {
            updateStorageText();
        }

    }

    private String buildStorageInfo() {
        // The context is checked again after the storage calls, before any resources are read.
        if (context == null) {
            return defaultStorageInfo;
        }
        String storageFree = "";
        String storageTotal = "";
        // Type 0 reads primary storage and type 1 secondary; any other value leaves both figures
        // empty, so the labels show without numbers.
        switch (DownloadSettings.getInstance().getStorageType()) {
            case 0:
                storageFree = DownloadStorage.getPrimaryFreeSpace();
                storageTotal = DownloadStorage.getPrimaryTotalSpace();
                break;

            case 1:
                storageFree = DownloadStorage.getSecondaryFreeSpace();
                storageTotal = DownloadStorage.getSecondaryTotalSpace();
                break;
        }
        if (context == null) {
            return defaultStorageInfo;
        }
        // The text has the form: phone label, three spaces, total label, total, "/", free label,
        // free.
        return context.getResources().getString(R.string.phone_storage) + "   "
                + context.getResources().getString(R.string.storge_space_total) + storageTotal
                + "/" + context.getResources().getString(R.string.storge_space_left) + storageFree;
    }

    private void updateStorageText() {
        if (context == null) {
            storageSpaceText.setText(defaultStorageInfo);
        } else {
            // Storage type 2 with an empty second argument; the result is delivered to a callback
            // class that holds this fragment.
            SDKDownloadMgr.getInstance().getStorageInfo(2, "", new DownloadedTVSeriesStorageCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result 300 is handled: the returned face path and user name go to
        // the last player helper. When nothing has been played, the helper is null and the update
        // is skipped. Exceptions are logged and not rethrown.
        switch (requestCode) {

            case 200:
                if (resultCode == 300) {
                    String iamge = data.getStringExtra("facepath");
                    String name = data.getStringExtra("username");
                    PlayerHelper playerHelper = getPlayerHelper();
                    try {
                        if (playerHelper != null) {
                            playerHelper.updateUserProfile(iamge, name);
                        }
                    } catch (Exception exception) {
                        Logger.error("DownloadedFragment", exception.getMessage());
                        exception.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns null until launchPlayer has run at least once.
     */
    public PlayerHelper getPlayerHelper() {
        return playerHelper;
    }

    /**
     * These overrides of the base edit contract do nothing here; on this screen, edit state is
     * driven through setEditMode2 and the adapter.
     */
    @Override
    public void setEditMode(boolean isEdit) {

    }

    @Override
    public void selectAll() {

    }

    @Override
    public void cancelSelectAll() {

    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        // Forwards to setSelectAll2, which also updates the toggle label.
        setSelectAll2(isSelectAll);
    }

    @Override
    public void setAllChecked(boolean isAllChecked) {

    }

    @Override
    public boolean isAllSelected() {
        // Always false, regardless of the selectAll field.
        return false;
    }

    @Override
    public ArrayList<DownloadItem> getSelectedItems() {
        // Returns null rather than the adapter's checked items, so callers must handle null.
        return null;
    }

    @Override
    public ArrayList<DownloadItem> getDownloadItems() {
        // Returns null rather than the items list.
        return null;
    }

    @Override
    public void deleteSelected() {

    }

    @Override
    public void setDeleteMode(boolean isDelete) {

    }

    @Override
    public void removeItem(int playStatus) {

    }
}
