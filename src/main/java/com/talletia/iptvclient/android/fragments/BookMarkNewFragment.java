/*
 * Shows the user's bookmarks in a pull-to-refresh list and lets the user select and delete them in
 * an edit mode. Views are looked up in onCreateView, click and refresh handlers are bound in
 * onActivityCreated, and every onResume sends a bookmark request whose callback is given this
 * fragment. Bookmark-change events from the EventBus and the Listener's onComplete both go through
 * reloadData, which holds a reload back while edit mode is on and leaves it to exitEditMode. The
 * editMode flag has to be set before toggleEditMode is called, because that method only reads it
 * to decide whether to enter or leave edit mode.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.bookmark.BookMarkRequest;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.adapter.BookMarkAdapter;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.event.BookMarkChangedEvent;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;
import com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview.Listener;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements Listener so that a finished refresh reported through onComplete also goes through
 * reloadData.
 */
public class BookMarkNewFragment extends SupportFragment implements Listener {
    private RelativeLayout titleLayout;

    private Button backButton;

    private TextView titleText;

    private TextView editText;

    private ImageView editIcon;

    LinearLayout editLayout;

    private RelativeLayout editStatusLayout;

    TextView selectAllText;

    private TextView selectedNumText;

    private TextView cancelEditText;

    private LinearLayout cancelEditLayout;

    PullToRefreshListView listView;
    BookMarkAdapter adapter;

    private FrameLayout emptyLayout;
    private LinearLayout stbNotFoundLayout;
    private TextView stbNotFoundText;
    private ImageView stbNotFoundImage;

    private FrameLayout deleteLayout;

    /**
     * Decides which branch toggleEditMode takes; in this class only onBackPressed writes it, and
     * it clears the flag before toggling.
     */
    boolean editMode = false;
    /**
     * Written only by showDeleteConfirm, from the adapter's current selection.
     */
    private int selectedCount = 0;
    /**
     * Set by updateSelectedCount: true only when the selected count equals the number of bookmarks
     * held.
     */
    boolean allSelected = false;
    /**
     * Null until onCreateView replaces it with an empty list, so updateEmptyView and
     * updateSelectedCount must not run before the view exists.
     */
    List<BookMarkItem> bookMarks = null;
    /**
     * reloadData sets both flags together while in edit mode, and exitEditMode reloads if either
     * one is set.
     */
    Boolean reloadPending = false;
    Boolean refreshPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("BookMarkNewFragment", "BookMarkNewFragment onCreate");
        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // fragment's whole life and not only for its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("BookMarkNewFragment", "BookMarkNewFragment onCreateView");
        View view = inflater.inflate(R.layout.bookmark_fragment_main, container, false);
        // A new list on each view creation drops any bookmarks held before.
        bookMarks = new ArrayList<BookMarkItem>();
        initViews(view);
        TextView top = (TextView) view.findViewById(android.support.design.R.id.top);
        // A non-positive height from the registry falls back to 60; setHeight takes pixels.
        int statusHeight = ActivityRegistry.getStatusBarHeight();
        if(statusHeight <= 0)
        {
            statusHeight = 60;
        }
        top.setHeight(statusHeight);
        return view;
    }

    @Override
    public void onDestroy() {
        Logger.log("BookMarkNewFragment", "BookMarkNewFragment onDestroy");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Logger.log("BookMarkNewFragment", "BookMarkNewFragment onResume");
        super.onResume();
        // Runs on every resume, so coming back to the fragment always fetches page 1 again.
        loadBookMarks();
    }

    @Subscribe
    public void onEventMainThread(BookMarkChangedEvent event) {
        // Any posted change goes through reloadData, so while edit mode is on it waits until edit
        // mode ends.
        reloadData();
    }

    public void initViews(View view) {

        ViewStyler.apply(view.findViewById(R.id.bookmark_rlayout));

        titleLayout = (RelativeLayout) view.findViewById(R.id.bookmark_title_rlayout);
        backButton = (Button) view.findViewById(R.id.btn_back);

        // showBackButton comes from the superclass; when it is false the button keeps the
        // visibility set in the layout.
        if (showBackButton) {
            backButton.setVisibility(View.VISIBLE);
        }

        titleText = (TextView) view.findViewById(R.id.bookmark_title_txtvew);

        editText = (TextView) view.findViewById(R.id.bookmark_edit_txtvew);
        editIcon = (ImageView) view.findViewById(R.id.bookmark_edit_ivew);
        editLayout = (LinearLayout) view.findViewById(R.id.bookmark_edit_llayout);

        listView = (PullToRefreshListView) view.findViewById(R.id.mListView);
        // Only a pull down from the top starts a refresh; pulling up at the end loads nothing
        // more.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // A config value of "1" swaps the edit text for the edit icon; any other value, including
        // the "0" default, keeps the layout's own visibility.
        if ("1".equals(ConfigStore.getString("IsShowEditIconOrText", "0"))) {
            editText.setVisibility(View.GONE);
            editIcon.setVisibility(View.VISIBLE);
        }

        ViewStyler.apply(titleLayout);
        ViewStyler.apply(backButton);
        ViewStyler.apply(titleText);
        ViewStyler.apply(editText);
        ViewStyler.apply(editIcon);
        ViewStyler.apply(editLayout);

        emptyLayout = (FrameLayout) view.findViewById(R.id.flayout_listempty);
        stbNotFoundLayout = (LinearLayout) view.findViewById(R.id.ll_stb_not_found);
        stbNotFoundText = (TextView) view.findViewById(R.id.txt_stb_not_found);
        stbNotFoundImage = (ImageView) view.findViewById(R.id.img_stb_not_found);

        ViewStyler.apply(emptyLayout);
        ViewStyler.apply(stbNotFoundLayout);
        ViewStyler.apply(stbNotFoundText);
        ViewStyler.apply(stbNotFoundImage);

        // edit UI

        editStatusLayout = (RelativeLayout) view.findViewById(R.id.bookmark_edit_status_rlayout);
        selectAllText = (TextView) view.findViewById(R.id.selected_all_txtvew);
        selectedNumText = (TextView) view.findViewById(R.id.selected_num_txtvew);
        cancelEditText = (TextView) view.findViewById(R.id.cancel_edit_status_txtvew);
        cancelEditLayout = (LinearLayout) view.findViewById(R.id.bookmark_cancel_edit_llayout);

        ViewStyler.apply(editStatusLayout);
        ViewStyler.apply(selectAllText);
        ViewStyler.apply(selectedNumText);
        ViewStyler.apply(cancelEditText);
        ViewStyler.apply(cancelEditLayout);
        ViewStyler.apply(listView);

        deleteLayout = (FrameLayout) view.findViewById(R.id.bookmark_delete_flayout);
        ViewStyler.apply(deleteLayout);
        ViewStyler.apply(view.findViewById(R.id.bookmark_delete_imgvew));
        ViewStyler.apply(view.findViewById(R.id.bookmark_delete_txtvew));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here because onCreateView has already run initViews, so every view field
        // is set.
        bindListeners();

        // This must come after bindListeners, since setOnClickListener makes a view clickable
        // again; the edit control starts out disabled.
        editLayout.setClickable(false);
    }

    private void loadBookMarks() {
        HashMap<String, String> params = new HashMap<>();
        // Always asks for the first page of up to 100 items; nothing here requests a later page.
        params.put("pageno", "1");
        params.put("numperpage", "100");
        BookMarkRequest request = new BookMarkRequest();
        request.request(params, new BookMarkQueryCallback(this));
    }


    /**
     * Also called from exitEditMode, so leaving edit mode brings the empty placeholder back in
     * line with the list held.
     */
    final void updateEmptyView() {
        if (bookMarks.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }
    }

    public void bindListeners() {
        backButton.setOnClickListener(new BookMarkPrimaryClickListener(this));
        editLayout.setOnClickListener(new BookMarkSelectAllClickListener(this));
        cancelEditLayout.setOnClickListener(new BookMarkDeselectAllClickListener(this));
        selectAllText.setOnClickListener(new BookMarkToggleSelectClickListener(this));
        deleteLayout.setOnClickListener(new BookMarkDeleteClickListener(this));
        listView.setOnRefreshListener(new BookMarkRefreshListener(this));
    }

    /**
     * Reads editMode instead of flipping it: true enters edit mode and false leaves it, so callers
     * set the flag first, as onBackPressed does.
     */
    protected void toggleEditMode() {
        if (editMode) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    protected void deleteSelected() {

        Logger.log("BookMarkNewFragment", "delBookMark start.");
        // With no adapter nothing can be selected, so the delete is skipped.
        if (adapter == null) {
            return;
        }

        ArrayList<BookMarkItem> listDel = adapter.getSelectedItems();
        if (listDel.size() == 0) {
            Logger.log("BookMarkNewFragment", "listDel size is 0.");
            return;
        }

        try {
            UserSession userSession = new UserSession(activity.getApplicationContext());
            String userid = userSession.getBindUserId();
            Logger.log("BookMarkNewFragment", "binduserid = " + userid);

            // code
            StringBuffer codesBuffer = new StringBuffer();
            // parentcode
            StringBuffer parentcodesBuffer = new StringBuffer();
            StringBuffer typesBuffer = new StringBuffer();

            // Builds three comma-separated lists in the same order, so the n-th entry of each one
            // belongs to the same item; for example, two items give types "a,b", column codes
            // "c1,c2" and content codes "x,y".
            for (int i = 0; i < listDel.size(); i++) {
                if (i == 0) {
                    typesBuffer.append(listDel.get(i).getBookmarkType());
                    parentcodesBuffer.append(listDel.get(i).getColumnCode());
                    codesBuffer.append(listDel.get(i).getContentCode());
                } else {
                    typesBuffer.append(",").append(listDel.get(i).getBookmarkType());
                    parentcodesBuffer.append(",").append(listDel.get(i).getColumnCode());
                    codesBuffer.append(",").append(listDel.get(i).getContentCode());
                }
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("contentcodes", codesBuffer.toString());
            params.put("columncodes", parentcodesBuffer.toString());
            params.put("bookmarktypes", typesBuffer.toString());

            BookMarkRequest request = new BookMarkRequest();
            // The request carries only codes, so the selected items themselves are passed to the
            // callback together with this fragment.
            request.request(params, new BookMarkDeleteCallback(this, listDel));

        } catch (Exception e) {
            Logger.log("BookMarkNewFragment", e.getMessage());
        }
    }

    protected void enterEditMode() {

        titleLayout.setVisibility(View.GONE);
        editStatusLayout.setVisibility(View.VISIBLE);

        // Without an adapter only the header layouts switch; with one, the selection counter is
        // refreshed from the adapter's current selection.
        if (adapter != null) {
            adapter.setEditMode(true);
            updateSelectedCount(adapter.getSelectedItems().size());
        }
    }

    protected void exitEditMode() {
        titleLayout.setVisibility(View.VISIBLE);
        editStatusLayout.setVisibility(View.GONE);
        // The delete bar is hidden on exit whatever is selected.
        deleteLayout.setVisibility(View.GONE);
        updateEmptyView();
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        // Runs the reload that reloadData held back during edit mode; editMode must already be
        // false here, or reloadData would hold it back again.
        if (reloadPending || refreshPending) {
            reloadData();
        }
    }

    /**
     * Uses the singular format for a count of one and the plural one otherwise, and sets
     * allSelected only when every bookmark held is selected. With 3 bookmarks, a count of 3 gives
     * the plural text, sets allSelected and switches the select-all label, while a count of 0 or 1
     * gives the singular text. With an empty list, a count of 0 takes the first branch and uses
     * the plural string.
     */
    public void updateSelectedCount(int count) {
        String strText;
        if (count == bookMarks.size()) {
            if (count == 1) {
                strText = String.format(this.activity.getResources().getString(R.string.bookmark_select_num), Integer.valueOf(count));
                this.selectedNumText.setText(strText);
            } else {
                strText = String.format(this.activity.getResources().getString(R.string.bookmark_select_nums), Integer.valueOf(count));
                this.selectedNumText.setText(strText);
            }
            this.allSelected = true;
            selectAllText.setText(getResources().getString(R.string.favorite_select_null));
        } else if (count <= 1) {
            strText = String.format(this.activity.getResources().getString(R.string.bookmark_select_num), Integer.valueOf(count));
            this.selectedNumText.setText(strText);
            this.allSelected = false;
            selectAllText.setText(getResources().getString(R.string.favorite_select_all));
        } else {
            strText = String.format(this.activity.getResources().getString(R.string.bookmark_select_nums), Integer.valueOf(count));
            this.selectedNumText.setText(strText);
            this.allSelected = false;
            selectAllText.setText(getResources().getString(R.string.favorite_select_all));
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean bHandled = false;
        // Back is consumed only in edit mode, where it leaves edit mode and clears the selection;
        // otherwise returning false lets the caller handle it.
        if (editMode) {
            editMode = false;
            toggleEditMode();

            if (adapter != null) {
                adapter.clearSelected();
            }

            bHandled = true;
        }

        return bHandled;
    }

    public void reloadData() {
        // In edit mode the reload is only recorded, so the list the selection was made on stays
        // until exitEditMode runs the reload.
        if (editMode) {
            reloadPending = true;
            refreshPending = true;
        } else {
            reloadPending = refreshPending = false;
            loadBookMarks();
        }
    }

    final void showDeleteConfirm() {
        String title = getResources().getString(R.string.confirm_delete_items);
        // Reads the adapter's current selection, so adapter must be non-null here; one item gets
        // the singular message and any other count the plural one.
        selectedCount = adapter.getSelectedItems().size();
        if (selectedCount == 1) {
            title = getResources().getString(R.string.confirm_delete_item);
        }

        // The dialog's result is sent to BookMarkViewCallback, which is given this fragment.
        ConfirmDialog d = new ConfirmDialog(activity, R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new BookMarkViewCallback(this));
        d.setTitle(getResources().getString(R.string.common_delete_confirm));
        d.setMessage(title);
        // the negative button deletes (BookMarkViewCallback.onCancel), as in MineFragment's logout dialog
        d.setPositiveText(getResources().getString(R.string.common_cancel));
        d.setNegativeText(getResources().getString(R.string.confirm));
    }

    /**
     * Visibility follows the adapter's current selection count, not the size argument.
     */
    public void updateDeleteVisibility(int size) {
        if (adapter.getSelectedItems().size() == 0) {
            deleteLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        // A finished refresh goes through reloadData, so it too waits until edit mode ends.
        reloadData();
    }
}
