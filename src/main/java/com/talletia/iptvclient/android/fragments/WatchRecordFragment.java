/*
 * Lists the user's watch history from the EPG server in a pull-to-refresh list and lets the user
 * select entries and delete them. The list is requested once the activity is created and again on
 * pull-to-refresh, on a BookMarkChangedEvent and whenever the fragment becomes visible, unless
 * edit mode is on. The editing flag drives updateEditMode, which swaps the title bar for a
 * selection bar; selection counts come from the adapter's getSelectedRecords. Deletion sends the
 * selected records' codes as comma lists and hands the list to WatchRecordDeleteCallback.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.login.LoginManager;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.adapter.WatchRecordAdapter;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.baseclient.event.BookMarkChangedEvent;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.program.BookmarkItem;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchRecordFragment extends SupportFragment implements Listener {

    public MainActivityNew activity = null;
    /**
     * True while in edit mode; read by updateEditMode, onBackPressed and refreshList.
     */
    boolean editing = false;

    private RelativeLayout titleLayout;
    private ImageView sideMenuImage;
    private TextView titleText;
    private TextView editText;
    private ImageView editIcon;
    LinearLayout editLayout;
    private RelativeLayout editStatusLayout;

    private TextView selectedNumText;
    TextView selectAllText;
    private TextView cancelEditText;
    private LinearLayout cancelEditLayout;

    PullToRefreshListView listView;

    WatchRecordAdapter adapter;
    /**
     * Size of the selection when the delete dialog was last built; picks the singular or plural
     * message.
     */
    private int selectedCount = 0;
    private FrameLayout deleteLayout;

    /**
     * True only when more than one record is selected and the count equals items.size().
     */
    boolean allSelected = false;
    /**
     * Created empty in onCreateView; refreshList clears it before asking the server again.
     */
    List<BookmarkItem> items = null;

    /**
     * Boxed flags used only by refreshList and finishRefresh to end the pull-to-refresh indicator.
     */
    Boolean refreshing = false;
    Boolean refreshComplete = false;

    @Override
    public void onAttach(Activity activity) {
        Logger.info("WatchRecordFragment", "WatchRecordFragment onAttach");
        super.onAttach(activity);
        this.activity = (MainActivityNew) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("WatchRecordFragment", "WatchRecordFragment onCreate");
        // Paired with unregister in onDestroy; BookMarkChangedEvent only reaches this fragment in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.info("WatchRecordFragment", "WatchRecordFragment onCreateView");
        final View layout = inflater.inflate(R.layout.watch_record_fragment, container, false);
        items = new ArrayList<BookmarkItem>();
        initViews(layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        // Must follow bindListeners: setOnClickListener makes a view clickable, so this line turns
        // that back off.
        editLayout.setClickable(false);

        requestWatchHistory();
    }

    @Subscribe
    public void onEventMainThread(BookMarkChangedEvent event) {
        refreshList();
    }

    public void initViews(View layout) {
        titleLayout = (RelativeLayout) layout.findViewById(R.id.bookmark_title_rlayout);
        sideMenuImage = (ImageView) layout.findViewById(R.id.bookmark_sidemenu_imgvew);
        titleText = (TextView) layout.findViewById(R.id.bookmark_title_txtvew);
        editText = (TextView) layout.findViewById(R.id.bookmark_edit_txtvew);
        editIcon = (ImageView) layout.findViewById(R.id.bookmark_edit_ivew);
        editLayout = (LinearLayout) layout.findViewById(R.id.bookmark_edit_llayout);

        // The "IsShowEditIconOrText" setting, default "0": "1" shows the edit icon in place of the
        // edit text.
        String value = ConfigStore.getString("IsShowEditIconOrText", "0");
        if ("1".equals(value)) {
            editText.setVisibility(View.GONE);
            editIcon.setVisibility(View.VISIBLE);
        }
        ViewStyler.apply(titleLayout);
        ViewStyler.apply(sideMenuImage);
        ViewStyler.apply(titleText);
        ViewStyler.apply(editText);
        ViewStyler.apply(editIcon);
        ViewStyler.apply(editLayout);

        editStatusLayout = (RelativeLayout) layout
                .findViewById(R.id.bookmark_edit_status_rlayout);
        selectAllText = (TextView) layout.findViewById(R.id.selected_all_txtvew);
        selectedNumText = (TextView) layout.findViewById(R.id.selected_num_txtvew);
        cancelEditText = (TextView) layout.findViewById(R.id.cancel_edit_status_txtvew);
        cancelEditLayout = (LinearLayout) layout.findViewById(R.id.bookmark_cancel_edit_llayout);
        ViewStyler.apply(editStatusLayout);
        ViewStyler.apply(selectAllText);
        ViewStyler.apply(selectedNumText);
        ViewStyler.apply(cancelEditText);
        ViewStyler.apply(cancelEditLayout);

        listView = (PullToRefreshListView) layout.findViewById(R.id.bookmark_lst);
        ViewStyler.apply(listView);

        deleteLayout = (FrameLayout) layout.findViewById(R.id.bookmark_delete_flayout);
        ViewStyler.apply(deleteLayout);
        ViewStyler.apply(layout.findViewById(R.id.bookmark_delete_imgvew));
        ViewStyler.apply(layout.findViewById(R.id.bookmark_delete_txtvew));
    }

    private void requestWatchHistory() {
        HttpRequest request = new HttpRequest();
        // The session travels as a JSESSIONID cookie; one request asks for page 1 with up to 500
        // entries and the parameter unique set to 1.
        request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
        request.addParam("pageno", "1");
        request.addParam("numperpage", "500");
        request.addParam("mediaservices", "2");
        request.addParam("unique", "1");
        // Host, port and path segment come from LoginManager, the segment from its "StypeUrl"
        // config; WatchHistoryCallback gets the reply.
        String url = String.format("http://%s:%s/iptvepg/%s/getuserviewhistorylist.jsp", LoginManager.getInstance().getHost(), LoginManager.getInstance().getPort(), LoginManager.getInstance().getConfig("StypeUrl"));
        Logger.info("WatchRecordFragment", "queryWatchHistoryList: url=" + url);
        request.request(url, "Get", new WatchHistoryCallback(this));
    }

    public void bindListeners() {
        // Each listener gets this fragment and acts on its fields and methods.
        listView.setOnRefreshListener(new WatchRecordRefreshListener(this));

        sideMenuImage.setOnClickListener(new WatchRecordEditClickListener(this));
        editLayout.setOnClickListener(new WatchRecordSelectAllListener(this));
        cancelEditLayout.setOnClickListener(new WatchRecordCancelSelectListener(this));
        selectAllText.setOnClickListener(new WatchRecordSelectToggleListener(this));

        deleteLayout.setOnClickListener(new WatchRecordDeleteClickListener(this));
    }

    /**
     * Applies the editing flag to the views; callers change editing first.
     */
    protected void updateEditMode() {
        if (editing) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    protected void deleteSelected() {
        Logger.info("WatchRecordFragment", "delBookMark start.");

        if (adapter != null) {
            ArrayList<BookmarkItem> listDel = adapter.getSelectedRecords();
            // An empty selection is only logged; no request is sent.
            if (listDel.size() == 0) {
                Logger.info("WatchRecordFragment", "listDel size is 0.");
            } else {
                try {

                    StringBuffer sbColumnCode = new StringBuffer();
                    StringBuffer sbContentCode = new StringBuffer();

                    // Builds two comma lists in the same order, so the nth column code matches the
                    // nth content code: records (c1,p1),(c2,p2) give "c1,c2" and "p1,p2".
                    for (int i = 0; i < listDel.size(); i++) {
                        if (i == 0) {
                            sbColumnCode.append(listDel.get(i).getColumnCode());
                            sbContentCode.append(listDel.get(i).getContentCode());
                        } else {
                            sbColumnCode.append(",").append(listDel.get(i).getColumnCode());
                            sbContentCode.append(",").append(listDel.get(i).getContentCode());
                        }
                    }

                    HttpRequest request = new HttpRequest();
                    request.addHeader("Cookie", "JSESSIONID=" + LoginManager.getInstance().getSessionId());
                    request.addParam("columncodes", sbColumnCode.toString());
                    request.addParam("contentcodes", sbContentCode.toString());
                    request.addParam("delaction", "1");
                    // This URL takes host, port and path segment from ServerConfig, not
                    // LoginManager as the list request does.
                    String url = String.format("http://%s:%s/iptvepg/%s/delhistory.jsp", ServerConfig.getIp(), ServerConfig.getPort(), ServerConfig.getStype());
                    Logger.info("WatchRecordFragment", "del watch history url=" + url);
                    // WatchRecordDeleteCallback receives the selected records as well as the
                    // reply.
                    request.request(url, "Get", new WatchRecordDeleteCallback(this, listDel));
                } catch (Exception e) {
                    // Failures while building or sending are logged and nothing else happens.
                    Logger.info("WatchRecordFragment", e.getMessage());
                }
            }
        }
    }

    protected void enterEditMode() {
        titleLayout.setVisibility(View.GONE);
        editStatusLayout.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.setSelectionMode(true);
            // Refreshes the counter from the adapter's current selection as edit mode opens.
            updateSelectedCount(adapter.getSelectedRecords().size());
        }
    }

    protected void exitEditMode() {
        titleLayout.setVisibility(View.VISIBLE);
        editStatusLayout.setVisibility(View.GONE);
        // Leaving edit mode also hides the delete button, which only updateDeleteButton shows.
        deleteLayout.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.setSelectionMode(false);
        }
    }

    /**
     * Sets the counter text and the select-all label from the count. 0 or 1 uses the singular
     * string; a larger count equal to items.size() uses the plural, sets allSelected and shows the
     * select-none label; any other count uses the plural with the select-all label. E.g. 3 of 5
     * selected shows the plural and keeps allSelected false.
     */
    public void updateSelectedCount(int zie) {
        if (zie <= 1) {
            selectedNumText.setText(String.format(activity.getResources().getString(R.string.watch_record_select_num), zie));
            allSelected = false;
            selectAllText.setText(getResources().getString(R.string.favorite_select_all));
        } else if (zie == items.size()) {
            selectedNumText.setText(String.format(activity.getResources().getString(R.string.watch_record_select_nums), zie));
            allSelected = true;
            selectAllText.setText(getResources().getString(R.string.favorite_select_null));
        } else {
            selectedNumText.setText(String.format(activity.getResources().getString(R.string.watch_record_select_nums), zie));
            allSelected = false;
            selectAllText.setText(getResources().getString(R.string.favorite_select_all));
        }

    }

    @Override
    public void onDestroy() {
        Logger.info("WatchRecordFragment", "WatchRecordFragment onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // In edit mode back leaves it and clears the adapter's selection, consuming the press;
        // otherwise false lets the host handle it.
        if (editing) {
            editing = false;
            updateEditMode();

            if (adapter != null) {
                adapter.clearRecords();
            }
            return true;
        }
        return false;
    }

    public void refreshList() {
        // While editing, no reload is made: the flags are set just long enough for finishRefresh
        // to end the pull indicator, then reset.
        if (editing) {
            refreshing = true;
            refreshComplete = true;
            finishRefresh(refreshing);
            refreshing = false;
            refreshComplete = false;
        } else {
            refreshing = false;
            refreshComplete = false;
            // The null check covers a call before onCreateView has made items.
            if (items != null) {
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            requestWatchHistory();
        }
    }

    /**
     * Prepares a ConfirmDialog with title, message and button labels, built with a
     * WatchRecordSelectionListener.
     */
    final void confirmDelete() {

        String title = getResources().getString(R.string.common_delete_confirm);
        String content = getResources().getString(R.string.confirm_delete_items);
        selectedCount = adapter.getSelectedRecords().size();
        // One selected record uses the singular message; any other count keeps the plural one.
        if (selectedCount == 1) {
            content = getResources().getString(R.string.confirm_delete_item);
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(activity, R.style.FullScreenDialog,
                R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new WatchRecordSelectionListener(this));
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(content);
        confirmDialog.setPositiveText(getResources().getString(R.string.confirm));
        confirmDialog.setNegativeText(getResources().getString(R.string.common_cancel));

    }

    /**
     * Shows the delete button when the adapter has any selected record and hides it otherwise.
     */
    public void updateDeleteButton(int visible) {
        if (adapter.getSelectedRecords().size() == 0) {
            deleteLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
        }

    }

    void finishRefresh(boolean refreshing) {
        // Calls listView.onRefreshComplete only while the field refreshing is true.
        if (this.refreshing) {
            if (this.refreshing || refreshComplete) {
                listView.onRefreshComplete();
            } else {
                listView.onRefreshComplete();
            }
        }
    }

    /**
     * The refresh Listener's completion reloads the list through refreshList.
     */
    @Override
    public void onComplete() {
        refreshList();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment is shown again the list is refreshed, subject to the edit mode
        // rule in refreshList.
        if (!hidden) {
            refreshList();
        }
    }
}
