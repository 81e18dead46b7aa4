/*
 * Shows finished downloads in a grid and plays a chosen one locally, checking its DRM license
 * first when the task's DRM flag is "true". onCreate registers the fragment on EventBus and
 * creates the handler. onActivityCreated refreshes the task manager, loads the list into
 * downloadedTasks and only then builds the adapter on that list. Refresh events repeat the reload,
 * and a click runs through the expiry check and the optional DRM check before launchPlayer.
 * Selection and edit calls from the parent DownloadNewFragmentHD go to the adapter or back to the
 * parent.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.adapter.DownloadAdapter;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadTask;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.hd.model.DownloadedRefreshEvent;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.TagInfo;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadedFragmentHD extends DownloadBaseFragmentHD implements DownloadAdapter.OnItemActionListener
{

    private static final String TAG = "DownloadedFragmentHD";

    private GridView   gridView;

    /**
     * Reassigned by every updateEmptyView call from getTaskList(1); it may be null, which counts
     * as empty, and setupAdapter hands this reference to the adapter.
     */
    private ArrayList<DownloadTask> downloadedTasks;

    DownloadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so DownloadedRefreshEvent reaches this fragment
        // only between the two calls.
        EventBus.getDefault().register(this);

        initHandler();
    }

    private LinearLayout emptyView=null;

    private boolean editMode = false;

    private void initHandler()
    {
        // The handler takes the message codes sent by updateItemStatus and pauseAll; until
        // onCreate runs it is null and updateItemStatus sends nothing.
        handler = new DownloadedHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.downloaded_list_fragment_hd, null);
        gridView = (GridView) view.findViewById(R.id.gv_downloaded);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_downloaded_empty);

        View containerView = view.findViewById(R.id.ll_downloaded_gv);
        ViewStyler.applyStyle(containerView);
        ViewStyler.applyStyle(gridView);
        ViewStyler.applyStyle(emptyView);
        // The empty view's image and text children are styled one by one, in addition to the empty
        // view itself.
        View image_emtyp= emptyView.findViewById(R.id.img_downloaded_empty);
        ViewStyler.applyStyle(image_emtyp);
        View tv= emptyView.findViewById(R.id.downloaded_empty);
        ViewStyler.applyStyle(tv);

        return view;
    }

	/**
	 * Kept from onAttach and used as the context for the adapter, the waiting dialog,
	 * runOnUiThread and the player.
	 */
	Activity activity = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the manager is refreshed, updateEmptyView then fills downloadedTasks, and
        // setupAdapter receives that list; building the adapter first would hand it a null list.
        DownloadTaskMgr.getInstance().refreshTaskList();
        updateEmptyView();
        setupAdapter();
    }

    final void updateEmptyView(){

        downloadedTasks = DownloadTaskMgr.getInstance().getTaskList(1);
        //Check list size to check empty state
        if ((downloadedTasks == null)|| (downloadedTasks.size() == 0))
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

    /**
     * Repeats the refresh and empty check and then redraws the adapter, which must already exist
     * from onActivityCreated.
     */
    @Subscribe
    public void onEventMainThread(DownloadedRefreshEvent msg)
    {
        DownloadTaskMgr.getInstance().refreshTaskList();
        updateEmptyView();
        adapter.notifyDataSetChanged();;
    }

    private void setupAdapter()
    {
        adapter = new DownloadAdapter(activity, DownloadedFragmentHD.this, downloadedTasks);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(DownloadTask downloadTask) {
        // An expired task is ignored here; only an unexpired task goes on to playback.
        if (isTaskExpired(downloadTask)) {
        } else {
            Logger.debug(TAG, "Video is not expired,prepare to play");
            playDownloadedTask(downloadTask);
        }
    }

    private void showDrmMessage(String title,String message) {
        // Posting through runOnUiThread lets the error dialog appear whatever thread the DRM
        // branch runs on.
        activity.runOnUiThread(new DownloadedErrorDialogRunnable(this,title,message));
    }

    private Boolean isTaskExpired(DownloadTask task) {
        return DownloadTaskMgr.getInstance().isExpired(task);
    }
    /**
     * playUrl and currentTask hold the pending request while DRM is checked; the success case of
     * checkDrmStatus plays from these fields, not from its argument.
     */
    String            playUrl="";
    DownloadTask      currentTask=null;
    private void playDownloadedTask(DownloadTask task) {
        String url = DownloadTaskMgr.getInstance().getPlayUrl(task, false);

        Logger.debug(TAG, "Prepare to Local Play,url:"+url);
        if (task.getDrmFlag().equals("true"))
        {
            // The dialog cannot be cancelled by the user; cases 0, -1 and -2 of checkDrmStatus
            // each dismiss it.
            showWaitingDialog();

            currentTask = task;
            playUrl = url;

            Logger.debug(TAG,"");
            Logger.debug(TAG,"DRM NEED, BEGIN TO CHECK");
            checkDrmStatus(task);
        }
        else
        {
            Logger.debug(TAG,"NO DRM NEED, BEGIN TO PLAY");
            launchPlayer(url, task);
        }
    }
    private void checkDrmStatus(DownloadTask task){
        // 0 plays at once, -1 shows a missing-file toast, and -2 means the license has expired: in
        // offline mode it asks the user to log in, otherwise sync status 1 reports a network
        // failure, and any other status starts updateDrm.
        int flag = DownloadTaskMgr.getInstance().checkDrm(task);
        switch (flag) {
            case  0://drm is ok
                dismissWaitingDialog();

                Logger.debug(TAG,"DRM VALIDATED, BEGIN TO PLAY");
                launchPlayer(playUrl, currentTask);
                break;
            case -1://file not exist
                dismissWaitingDialog();
                Logger.debug(TAG,"DRM INVALIDATED, FILE NOT EXSIT");
                ToastMessenger.getInstance().showText(getResources().getString(R.string.video_is_not_exist));
                break;
            case -2://drm is invalidated, should update
                Logger.debug(TAG,"DRM INVALIDATED, OVERTIME, BEGIN TO UPDATE");
                dismissWaitingDialog();
                if(DownloadSettings.getInstance().isOfflineMode()){
                    showDrmMessage( getResources().getString(R.string.drm_invalidated), getResources().getString(R.string.login_system_and_continue));
                }else{
                    //Sync status 1 means the network connection failed
                    int Syncstatus= DownloadTaskMgr.getInstance().getSyncStatus();
                    if (Syncstatus == 1) {
                        showDrmMessage( getResources().getString(R.string.drm_invalidated), getResources().getString(com.talletia.iptvclient.android.R.string.network_connection_failed));
                    }
                    else{
                        DownloadTaskMgr.getInstance().updateDrm(task); //update
                    }
                }
                break;
        }
    }

    void launchPlayer(String url, DownloadTask task){
        // Marks the session as local playback before the player opens; the bundle keys below are
        // what the player side reads.
        DownloadSettings.getInstance().setLocalPlay(true);
        String programName = task.getProgramName();
        String headID = task.getHeadId();
        String iconUrl = task.getIconUrl();


        Logger.debug(TAG, "Now Begin to open the Player. Title:" + programName + "url:" + url);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isfromdownloaded", true);
        bundle.putString("URL", url);
        bundle.putString("url_nav", url);
        bundle.putString("programname", programName);
        // The program id is the task id minus its last two characters, so "12345_1" gives "12345";
        // a task id shorter than two characters throws StringIndexOutOfBoundsException.
        String programID = task.getTaskId().substring(0, task.getTaskId().length() - 2);
        bundle.putString("taskID",  task.getTaskId());

        // Builds the DLNA URI from the icon, the trimmed program id, "1", the head id and the
        // program name, passed under "playuri4dlna".
        String playdlna_uri = DlnaUri.build(task.getIconUrl(), programID, "1", task.getHeadId(), task.getProgramName(), "");
        bundle.putString("playuri4dlna",  playdlna_uri);
        bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));

        playerHelper = new PlayerHelper();
        TagInfo tagInfo = new TagInfo();
        tagInfo.setHeadId(headID);
        tagInfo.setIconUrl(iconUrl);
        playerHelper.setOnline(false);
        playerHelper.openPlayer(tagInfo, bundle, activity);

    }
    private PlayerHelper playerHelper;

    private ProgressDialog waitingDialog;

    private void showWaitingDialog()
    {
        // Each call creates a new dialog and overwrites the field, so dismissWaitingDialog reaches
        // only the most recent one.
        waitingDialog = new ProgressDialog(activity);
        waitingDialog.setMessage(getResources().getString(R.string.download_showwaitingdialog));
        waitingDialog.setCancelable(false);

        waitingDialog.show();

        Logger.debug(TAG, "Show Waiting Dialog");
    }

    private void dismissWaitingDialog()
    {
        // A missing or already hidden dialog is only logged, so calling dismiss twice is harmless.
        if (waitingDialog == null)
        {
            Logger.debug(TAG, "Waiting Dialog is null");
        }
        else if (waitingDialog.isShowing())
        {
            waitingDialog.cancel();
            Logger.debug(TAG, "Cancel Waiting Dialog");
        }
    }

    private Handler  handler;

    @Override
    public void updateItemStatus(int msgType, String msg) {

        Logger.debug(TAG, "onUINotify:msgType="+msgType+",msg="+msg);
        if (handler != null) {
            // Adapter status 0 becomes message 11, 4 becomes 13 and 5 becomes 14; every other
            // status is dropped.
            switch (msgType) {
                case 0:
                    handler.sendEmptyMessage(11);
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
    }

    @Override
    public ArrayList<DownloadTask> getDownloadingTasks() {
        // Returns the whole finished list held by this fragment, not a list of running tasks.
        return downloadedTasks;
    }

    @Override
    public ArrayList<DownloadTask> getFinishedTasks() {
        // Returns only the items currently selected in the adapter.
        return adapter.getSelectedItems();
    }

    @Override
    public void setEditMode(boolean mode) {
        adapter.setEditMode(mode);
    }

    @Override
    public void selectItem(int pos) {
        ((DownloadNewFragmentHD) this.getParentFragment()).setSelectedCount(pos);
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        ((DownloadNewFragmentHD) this.getParentFragment()).updateSelectAllText(selectAll);
        // The select-all flag is stored in editMode, so isEditMode reports this flag and not the
        // mode passed to setEditMode.
        editMode = selectAll;
    }

    @Override
    public void setPaused(boolean isPaused) {
        // setPaused writes to the same editMode flag as setSelectAll, and the last call wins.
        editMode = isPaused;
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void refreshList() {
        adapter.refreshData();
    }

    @Override
    public void deleteSelected() {
        // Deletion here only clears the adapter's selection.
        adapter.resetSelection();
    }

    @Override
    public void startAll() {
       // Asks the adapter to report its selection count again.
       adapter.notifySelectionCount();
    }

    @Override
    public void pauseAll() {
        Logger.debug(TAG, "delete items complete");
        // Logs completion of a delete and sends message 12; handler must already be set by
        // onCreate.
        handler.sendEmptyMessage(12);
    }

    @Override
    public void onSeriesClicked(DownloadTask downloadTask) {
        openTvSeries(downloadTask);
    }
    public void openTvSeries(DownloadTask task){
        // The series screen gets the task id under "headId" together with the head name, and is
        // shown by whichever subscriber handles the posted FragmentEvent.
        DownloadedTVSeriesFragmentHD livefragment_Series = new DownloadedTVSeriesFragmentHD();
        Bundle bundle = new Bundle();
        bundle.putString("headId", task.getTaskId());
        bundle.putString("headName", task.getHeadName());
        livefragment_Series.setArguments(bundle);

        FragmentEvent popupFragment =new FragmentEvent();
        popupFragment.setFragment(livefragment_Series);
        EventBus.getDefault().post(popupFragment);
    }
}
