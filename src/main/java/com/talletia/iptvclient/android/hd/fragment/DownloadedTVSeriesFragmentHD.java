/*
 * Shows the downloaded episodes of one series, chosen by the "headId" argument, and lets the user
 * play one locally or select several for deletion, while a label shows used and free storage.
 * Lifecycle order matters: onAttach stores the activity that onCreate copies into context,
 * onCreate loads the task list, onCreateView binds the views, and onActivityCreated builds the
 * adapter over that same list. Playback goes through playLocal, which either starts the player at
 * once or, for DRM items, stores playUrl and currentItem and lets handleDrm decide. Deletion
 * shares selectedCount: confirmDelete sets it from the adapter's selection, and each delete
 * callback arriving through updateItemStatus counts it down.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DownloadedSeriesAdapter;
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

public class DownloadedTVSeriesFragmentHD extends
		DownloadBaseFragmentHD implements
		DownloadedSeriesAdapter.OnItemClickListener , DownloadTaskMgr.DownloadTaskListener {
	
	/**
	 * Created in onCreate; updateItemStatus and onItemDeleted post numbered empty messages to it
	 * rather than changing views themselves.
	 */
	private Handler handler;
    private PlayerHelper playerHelper;

	/**
	 * Copied from activity in onCreate; while it is null, buildStorageText returns
	 * defaultStorageText and StorageInfoTask leaves the label unchanged.
	 */
	private Context context;
	Activity activity;
	/**
	 * A new dialog is created on every showWaitingDialog call; dismissWaitingDialog tolerates this
	 * still being null.
	 */
	private ProgressDialog waitingDialog;
	/**
	 * Holds the URL computed in playLocal for a DRM item, so handleDrm can start playback with it
	 * once the check passes.
	 */
	String playUrl = "";
	boolean busy = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on onAttach having run first, so context is the host activity here.
		context = activity;
		
		Bundle bundle=getArguments();		
		// Without arguments, headId and headName keep their empty-string defaults.
		if (bundle!=null){	
			headId=bundle.getString("headId");				
			headName=bundle.getString("headName");					
		}	
		// Loaded before onActivityCreated wraps this same list in the adapter; removeItem later
		// edits it in place.
		downloadedItems = DownloadTaskMgr.getInstance().getTasksByHead(0,headId);		
		initHandler();
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
	private void initHandler() {
		handler = new DownloadedTVSeriesHandler(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.downloaded_tv_series_fragment_hd,null);
		initViews(view);
		return view;
	}	

	private TextView deleteText;//删除项
	private TextView editText;//编辑操作项
	private TextView selectAllText;//全选操作项

	private TextView cancelText;//取消操作项
	private TextView selectedNumText;//选中数目

	private RelativeLayout titleLayout;
	private RelativeLayout editLayout;
	private TextView titleText;
	private FrameLayout storageBar;

	private ListView listView;
	private TextView storageSpaceText;

	private Button btnBack;
	private void initViews(View view) {
		deleteText = (TextView) view.findViewById(R.id.txt_delete);
		editText = (TextView) view.findViewById(R.id.edit_txt);
		selectAllText = (TextView) view.findViewById(R.id.txt_selected_all);
		cancelText = (TextView) view.findViewById(R.id.txt_cancel);		
		selectedNumText = (TextView) view.findViewById(R.id.txt_selected_num);
		titleText = (TextView) view.findViewById(R.id.title_txt);
		// headName was read from the arguments in onCreate, which runs before onCreateView.
		titleText.setText(headName);
		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);
		editLayout = (RelativeLayout) view.findViewById(R.id.edit_rlayout);
		listView = (ListView) view.findViewById(R.id.list);
		storageSpaceText = (TextView) view.findViewById(R.id.download_main_space);
		btnBack = (Button)view.findViewById(R.id.btn_back);
		storageBar = (FrameLayout) view.findViewById(R.id.download_storage_bar);
		btnBack.setOnClickListener(new TVSeriesRefreshClickListener(this));
		editText.setOnClickListener(new TVSeriesSelectAllClickListener(this));
		cancelText.setOnClickListener(new TVSeriesCancelSelectClickListener(this));
		selectAllText.setOnClickListener(new TVSeriesEditClickListener(this));
		deleteText.setOnClickListener(new TVSeriesItemClickListener(this));
		ViewStyler.apply(storageSpaceText);
		ViewStyler.apply(btnBack);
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
	}


	/**
	 * 全选按钮标识
	 *
	 */
	boolean selectAll = false;

	/**
	 * 设置操作按钮的状态。
	 *
	 * @param isAll
	 *            是否是全选
	 */
	public void setSelectAllState(boolean isAll) {
		// 全选时标识为true
		selectAll = isAll;
		// When everything is selected the label switches to the select-none text, so the button
		// offers the opposite action next.
		if (isAll) {
			selectAllText.setText(R.string.favorite_select_null);
		} else {
			selectAllText.setText(R.string.favorite_select_all);
		}

	}

	ArrayList<DownloadTask> selectedItems;
    ArrayList<DownloadTask> downloadedItems;
	DownloadedSeriesAdapter adapter;	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new DownloadedSeriesAdapter(activity, this, downloadedItems);
		listView.setAdapter(adapter);
		refreshStorageInfo();
	}

	private String headId = "";
	private String headName = "";
	
	/**
	 * Written only by setEditMode3.
	 */
	private boolean editMode = false;

	/**
	 * 设置编辑模式的逻辑
	 * 
	 * @param isEditMode
	 */
	protected void setEditMode3(boolean isEditMode) {
		editMode = isEditMode;
		if (editMode) {
			showEditMode();

		} else {

			hideEditMode();
		}
	}

	/**
	 * 显示编辑模式
	 */
	private void showEditMode() {
		// 隐藏 标题的编辑按钮 ，空间占用和下载 2件套
		// 显示 标题的编辑按钮，所选的数量，全选或者全不选，完成
		titleLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
		storageBar.setVisibility(View.GONE);
		// 将已选择的数量设置为初始状态。
		this.selectItem(0);
		adapter.setSelectionMode(true);
	}

	/**
	 * 隐藏编辑模式
	 */
	private void hideEditMode() {
		// 先显示 标题的编辑按钮 ，空间占用和下载 2件套
		// 隐藏 标题的编辑按钮，所选的数量，全选或者全不选，完成
		titleLayout.setVisibility(View.VISIBLE);
		editLayout.setVisibility(View.GONE);
		storageBar.setVisibility(View.VISIBLE);

		adapter.setSelectionMode(false);
	}


	/**
	 * 设置选择项目和状态修改
	 *
	 * @param num
	 */
	@Override
	public void selectItem(int num) {
		// For example, num 3 shows "3 " followed by the localized suffix.
		selectedNumText.setText(num + " "
				+ getResources().getString(R.string.download_select_num));

	}
	/**
     * 列表项被点击
     * 
     * @param item
     */
	@Override
	public void onItemClick(DownloadTask item) {
		// Expired items are ignored without any message; only unexpired ones reach playLocal.
		if (!isExpired(item)) {
			Logger.debug("DownloadedTVSeriesFragmentHD","Video is not expired,prepare to play");
			playLocal(item);
		}
	}
	
	/**
     * 显示错误对话框
     * 
     * @param title
     * @param msg
     */
    private void showMessage(final String title, final String msg) {
        // Posts the dialog to the UI thread, so callers need not be on it.
        activity.runOnUiThread(new TVSeriesErrorDialogRunnable(this, title, msg));
    }
	private Boolean isExpired(DownloadTask itemda) {
		return DownloadTaskMgr.getInstance().isExpired(itemda);
    }
	
	DownloadTask currentItem;
	private void playLocal(DownloadTask item) {
		String url = DownloadTaskMgr.getInstance().getPlayUrl(item, false);
		Logger.debug("DownloadedTVSeriesFragmentHD","Prepare to Local Play,url:" + url);
		// Only the exact string "true" takes the DRM path; any other value, such as "TRUE", plays
		// directly, and a null flag throws here.
		if (item.getDrmFlag().equals("true")) {
			// Shown before the check; each case handled in handleDrm dismisses it.
			showWaitingDialog();
			currentItem = item;
			playUrl = url;
			Logger.debug("DownloadedTVSeriesFragmentHD","");
			Logger.debug("DownloadedTVSeriesFragmentHD","DRM NEED, BEGIN TO CHECK");

			handleDrm(item);
		} else {
			Logger.debug("DownloadedTVSeriesFragmentHD","NO DRM NEED, BEGIN TO PLAY");
			startPlayer(url, item);
		}
	}

	private void handleDrm(DownloadTask item) {

		// -1 means the file is missing and 0 plays with the stored playUrl and currentItem; for -2
		// the code shows a login prompt in offline mode, a network failure message when
		// checkConnection returns 1, and otherwise asks the manager to renew the DRM; any other
		// value matches no case.
		switch(DownloadTaskMgr.getInstance().checkDrm(item)) {
			case -1: {
				dismissWaitingDialog();
				Logger.debug("DownloadedTVSeriesFragmentHD","DRM INVALIDATED, FILE NOT EXSIT");

				ToastMessenger.getInstance().showText(getResources().getString(R.string.video_is_not_exist));
				break;
			}
			case 0:
				dismissWaitingDialog();
				Logger.debug("DownloadedTVSeriesFragmentHD","DRM VALIDATED, BEGIN TO PLAY");
				startPlayer(playUrl, currentItem);
				break;
			case -2:
				Logger.debug("DownloadedTVSeriesFragmentHD","DRM INVALIDATED, OVERTIME, BEGIN TO UPDATE");
				dismissWaitingDialog();
				if (DownloadSettings.getInstance().isOfflineMode()) {
					showMessage(getResources().getString(R.string.drm_invalidated),
					        getResources().getString(R.string.login_system_and_continue));
				} else if (DownloadTaskMgr.getInstance().checkConnection() == 1) {
                    showMessage(getResources().getString(R.string.drm_invalidated),
							getResources().getString(com.talletia.iptvclient.android.R.string.network_connection_failed));
				} else {
                    DownloadTaskMgr.getInstance().updateDrm(item);
				}
				break;
		}
	}

    void startPlayer(String url, DownloadTask item) {
		// Sets the shared local-play flag before handing off to the player.
		DownloadSettings.getInstance().setLocalPlay(true);
		String title = item.getTitle();

		String tag = item.getTag();
		String resid = item.getResId();
		Logger.debug("DownloadedTVSeriesFragmentHD","Now Begin to open the Player. Title:" + title + "url:"
				+ url);

        Bundle bundle = new Bundle();

		bundle.putBoolean("isfromdownloaded",true);
		bundle.putString("URL", url);
		bundle.putString("programname", title);
		bundle.putString("url_nav", url);
        bundle.putString("taskID", item.getTaskId());
        bundle.putString("headId", headId);

        // Drops the last two characters of the task id, so "a12301" becomes "a123"; an id shorter
        // than two characters makes substring throw.
        String tempTaskID = item.getTaskId().substring(0, (item.getTaskId().length() - 2));
        bundle.putString("playuri4dlna", DlnaUri.build(item.getResId(), tempTaskID, "1", item.getTag(), item.getTitle(),""));
		bundle.putString("auth_contenttype",String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));


        playerHelper = new PlayerHelper();
        TagInfo tagInfo = new TagInfo();
        tagInfo.setTag(tag);
        tagInfo.setResId(resid);
        playerHelper.setOnlinePlay(false);
        playerHelper.play(tagInfo, bundle, activity);

	}

    final void showWaitingDialog() {
		waitingDialog = new ProgressDialog(activity);
		waitingDialog.setMessage(getResources().getString(R.string.download_showwaitingdialog));
		// Not cancelable, so the user cannot dismiss it while the DRM check runs.
		waitingDialog.setCancelable(false);
		waitingDialog.show();
		Logger.debug("DownloadedTVSeriesFragmentHD","Show Waiting Dialog");
	}

	final void dismissWaitingDialog() {
		// Safe to call before any dialog exists; a dialog that is no longer showing is left alone.
		if (waitingDialog == null) {
			Logger.debug("DownloadedTVSeriesFragmentHD","Waiting Dialog is null");
		} else if (waitingDialog.isShowing()) {
			waitingDialog.cancel();
			Logger.debug("DownloadedTVSeriesFragmentHD","Cancel Waiting Dialog");
		}
	}
	
	
	/**
	 * 确认删除弹出窗口
	 */
	protected void confirmDelete() {
		
		String title = getResources().getString(R.string.confirm_delete_items);
		
		// The count stored here is what onItemDeleted later counts down to zero.
		selectedItems = adapter.getSelectedItems();
		selectedCount = selectedItems.size();
		// With nothing selected no dialog is built.
		if (selectedCount == 0) {
			return;
		}

		// Exactly one item switches to the singular wording.
		if (selectedCount == 1) {
			title = getResources().getString(R.string.confirm_delete_item);
		}

		ConfirmDialog confirmDlg = new ConfirmDialog(getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
				R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
				R.id.more_logout_dialog_cancel,
				new TVSeriesLoadListener(this));
		confirmDlg.setTitle(getResources().getString(R.string.common_delete_confirm));

		confirmDlg.setMessage(title);
		confirmDlg.setPositiveText(getResources().getString(R.string.confirm));
		confirmDlg.setNegativeText(getResources().getString(R.string.common_cancel));
	}

	
	/**
	 * 获取大小未知
	 */
	private String defaultStorageText = "";
	
	/**
	 * 刷新storage info.
	 */
	final void refreshStorageInfo() {
		Logger.debug("DownloadedTVSeriesFragmentHD","refresh storage info");
		// Each call starts a fresh AsyncTask; onActivityCreated and onResume both call this.
		new StorageInfoTask().execute();
	}
	
	class StorageInfoTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs on the AsyncTask background thread; the result is delivered to onPostExecute on
			// the UI thread.
			return buildStorageText();
		}
		
		@Override
		protected void onPostExecute(String result) {

			// Leaves the label unchanged when context is null.
			if(context == null){
				return;
			}
			storageSpaceText.setText(result);
			super.onPostExecute(result);
		}
		
	};
	
	
	private String buildStorageText() {

		if (context == null) {
			return defaultStorageText;
		}

		String storageLeft = "";
		String storageUsed = "";
		int storageMode = DownloadSettings.getInstance().getStorageMode();

		// Modes 0 and 1 query the same values; any other mode leaves both strings empty, so the
		// label shows only the captions.
		switch (storageMode) {
		case 0:
			storageLeft = DownloadStorage.getAvailableSpace();
			DownloadStorage.getTotalSpace();
			storageUsed = DownloadStorage.getUsedSpace();
			break;

		case 1:
			storageLeft = DownloadStorage.getAvailableSpace();
			DownloadStorage.getTotalSpace();
			storageUsed = DownloadStorage.getUsedSpace();
			break;
		}

		if (context == null) {
			return defaultStorageText;
		}

		// With used "1.2GB" and left "3.4GB" the label reads the used caption, " 1.2GB", six
		// spaces, then the left caption and " 3.4GB".
		return activity.getResources().getString(R.string.storge_space_used)+" "+storageUsed + "      "
                + activity.getResources().getString(R.string.storge_space_left_new)+" "+storageLeft;
	}

	/**
	 * 处理返回按钮
	 *
	 * @return true:已处理;false未处理
	 */
	public boolean handleBack() {
		// Always reports the back press as handled once goBack has run.
		goBack();
		return true;
	}

	@Override
    public void setEditMode(boolean state) {
        // Routes the base-class edit call to setEditMode3, which swaps the title and edit bars.
        this.setEditMode3(state);
    }

    @Override
    public void refreshList() {
        
    }

    @Override
    public void deleteSelected() {
        
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        this.setSelectAllState(selectAll);
    }

    @Override
    public void setPaused(boolean paused) {
        
    }

    @Override
    public boolean isEditMode() {
        return false;
    }

    @Override
    public ArrayList<DownloadTask> getDownloadingTasks() {
        return null;
    }

    @Override
    public ArrayList<DownloadTask> getFinishedTasks() {
        return null;
    }

    @Override
    public void startAll() {
        
    }

    @Override
    public void pauseAll() {
        
    }

    /**
     * Number of delete callbacks still expected; set in confirmDelete.
     */
    private int selectedCount = 0;
    @Override
    public void updateItemStatus(int cmd, String message){
        // Commands 0, 4 and 5 post messages 11, 13 and 14; 1 shows the text as a toast; 2 and 3
        // report a task id whose deletion succeeded or failed; other values are ignored.
        switch (cmd) {
            case 0:
                handler.sendEmptyMessage(11);
                break;
            case 1:

                ToastMessenger.getInstance().showText(message);
                break;
            case 2:
                this.onItemDeleted(message, "");
                break;

            case 3:
                this.onItemDeleted("", message);
            	break;
            case 4:
                handler.sendEmptyMessage(13);
            	break;
            case 5:
                handler.sendEmptyMessage(14);
                break;
            default:
            	break;
        }
    }

    private void onItemDeleted(String validTaskId, String invalidTaskId) {
        Logger.debug("DownloadedTVSeriesFragmentHD","delete items, left:" + selectedCount);
        // Counted down for failures as well as successes, so the batch ends when every selected
        // item has answered: with two selected, one success and one failure, the second callback
        // brings the count to 0 and posts message 12.
        this.selectedCount--;
        if (!"".equals(validTaskId)) {
            removeItem(validTaskId);
        } else if (!"".equals(invalidTaskId)) {
            showDeleteFailed(invalidTaskId);
        }

        if (selectedCount == 0) {
            Logger.debug("DownloadedTVSeriesFragmentHD","delete items complete");
            handler.sendEmptyMessage(12);
        }
    }

    private void removeItem(String taskId) {
        // Stops at the first match, so at most one entry is removed and the index shift after
        // remove never matters.
        for(int i = 0; i < downloadedItems.size(); i++) {
            if(downloadedItems.get(i).getTaskId().equals(taskId)) {
            	downloadedItems.remove(i);
                break;
            }
        }
    }
    private void showDeleteFailed(String taskId) {
        // Only this exact id produces the toast; other failed ids pass silently.
        if (taskId.equals("600007000")) {
            ToastMessenger.getInstance().showText(getResources().getString(R.string.some_task_del_failed));
        }
    }

	@Override	public void onResume() {
        super.onResume();
		// Set here because it needs resources; before the first resume buildStorageText falls back
		// to an empty string.
		defaultStorageText = getString(R.string.download_setting_path_size_default);
		// Registering on each resume routes the manager's callbacks into updateItemStatus.
		DownloadTaskMgr.getInstance().registerListener(this);
		refreshStorageInfo();

	}
}
