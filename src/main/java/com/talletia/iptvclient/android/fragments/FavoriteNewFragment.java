/*
 * Keeps favoriteList as the single list object that FavoriteAdapter shows. loadData fills it
 * through FavoriteListCallback, deleteSelected removes entries through FavoriteDeleteCallback, and
 * updateTotalCount and updateFavoriteViews switch between the empty hint and the list. editMode,
 * together with the adapter's selection, decides which bars refreshEditMode shows. loadData
 * returns at once while isLoading is true, so the flag has to be cleared after each answer or no
 * later load can start. The fragment is registered on the EventBus from onCreate to onDestroy and
 * ignores FavoriteChangedEvent while editing.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.service.favorite.FavoriteService;
import com.talletia.iptvclient.android.adapter.FavoriteAdapter;
import com.talletia.iptvclient.android.baseclient.event.FavoriteChangedEvent;
import com.talletia.iptvclient.android.baseclient.model.BookMarkItem;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's favourite movies and series, three posters a row. A poster opens its detail page;
 * in edit mode posters are selected and the selection is deleted from the server. The list
 * reloads on pull-to-refresh and when a favourite changes elsewhere.
 */
public class FavoriteNewFragment extends SupportFragment {

    /**
     * The adapter holds this same instance, so the list is changed in place and never replaced.
     */
    final ArrayList<BookMarkItem> favoriteList = new ArrayList<BookMarkItem>();
    FavoriteAdapter adapter;
    PullToRefreshListView refreshView;
    TextView selectAllText;

    /**
     * When true, a poster tap selects it instead of opening its page.
     */
    boolean editMode;
    /**
     * Tracks the select-all toggle; it is reset whenever edit mode starts or ends.
     */
    boolean allSelected;
    /**
     * Set by loadData and checked by it to drop overlapping requests.
     */
    boolean isLoading;
    boolean isSyncing;

    private View editLayout;
    private View editStatusLayout;
    private View deleteLayout;
    private View emptyLayout;
    private TextView selectedNumText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events can arrive while no view
        // exists; updateFavoriteViews checks getView() for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorite_list_fragment, container, false);
        Button back = (Button) view.findViewById(R.id.btn_back);
        // showBackButton comes from SupportFragment; when it is false the back button takes no
        // space.
        back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        editLayout = view.findViewById(R.id.bookmark_edit_llayout);
        editStatusLayout = view.findViewById(R.id.bookmark_edit_status_rlayout);
        selectAllText = (TextView) view.findViewById(R.id.selected_all_txtvew);
        selectedNumText = (TextView) view.findViewById(R.id.selected_num_txtvew);
        deleteLayout = view.findViewById(R.id.bookmark_delete_flayout);
        emptyLayout = view.findViewById(R.id.flayout_listempty);
        refreshView = (PullToRefreshListView) view.findViewById(R.id.mListView);
        // Only pull-down is enabled, and it reloads the whole list.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // The adapter receives this fragment and the shared list object.
        adapter = new FavoriteAdapter(this, favoriteList);
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new FavoritePullRefreshListener(this));
        editLayout.setOnClickListener(new SelectAllClickListener(this));
        view.findViewById(R.id.bookmark_edit_txtvew).setOnClickListener(new FavoriteActionClickListener(this));
        view.findViewById(R.id.bookmark_cancel_edit_llayout).setOnClickListener(new CancelSelectClickListener(this));
        selectAllText.setOnClickListener(new ToggleSelectAllClickListener(this));
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the activity exists.
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FavoriteChangedEvent event) {
        // Changes made elsewhere do not reload the list during edit mode, so a selection in
        // progress is kept.
        if (!editMode) {
            loadData();
        }
    }

    /**
     * Asks for the user's favourite programmes; FavoriteListCallback fills the list, and a failed
     * answer offers to ask again.
     */
    void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        isSyncing = true;
        HashMap<String, String> params = new HashMap<String, String>();
        // Only page 1 with up to 100 entries is requested, so favourites beyond the first 100 are
        // never listed.
        params.put("favoritetype", "1");
        params.put("pageno", "1");
        params.put("numperpage", "100");
        final FavoriteListCallback listCallback = new FavoriteListCallback(this);
        new FavoriteService().request(params, new FavoriteService.ListCallback() {
            @Override
            public void onResult(String returnCode, String errorMsg, String data) {
                // The list callback handles every answer first; any return code other than "0"
                // then also brings up the retry dialog.
                listCallback.onResult(returnCode, errorMsg, data);
                if (!"0".equals(returnCode)) {
                    showRetryDialog();
                }
            }
        });
    }

    /** The list could not be had: confirming asks for it again (FavoriteListAdapterCallback). */
    void showRetryDialog() {
        // With no activity there is nothing to build the dialog on, so the failure is dropped.
        if (getActivity() == null) {
            return;
        }
        // FavoriteListAdapterCallback receives the button presses from this dialog.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new FavoriteListAdapterCallback(this));
        dialog.setTitle("");
        dialog.setMessage(getString(R.string.favorite_load_failed));
        dialog.setPositiveText(getString(R.string.retry));
        dialog.setNegativeText(getString(R.string.common_cancel));
    }

    /** Shows the empty hint or the list. */
    void updateFavoriteViews() {
        if (getView() == null) {
            return;
        }
        // An empty list shows the hint and hides the pull-to-refresh list, and the reverse when
        // entries exist.
        boolean empty = favoriteList.isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Shows the edit bars in edit mode and the normal title otherwise. */
    void refreshEditMode() {
        editStatusLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        deleteLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // Leaving edit mode clears the adapter's selection and the select-all state, so the next
        // edit starts with nothing selected.
        if (!editMode) {
            adapter.clearSelection();
            allSelected = false;
        }
        adapter.setEditMode(editMode);
        // The count comes from the adapter's selection, so it shows 0 right after leaving edit
        // mode.
        updateSelectedCount(adapter.getSelectedItems().size());
    }

    /** Enters edit mode from the title's edit word, as its row does: only with favourites listed. */
    void showFavoriteActions() {
        // With nothing listed, edit mode is never entered.
        if (favoriteList.isEmpty()) {
            return;
        }
        editMode = true;
        refreshEditMode();
        // Resets the select-all state and its label after refreshEditMode, so the toggle starts as
        // "select all".
        allSelected = false;
        selectAllText.setText(R.string.favorite_select_all);
    }

    void updateSelectedCount(int count) {
        // Null before onCreateView, so early calls are ignored.
        if (selectedNumText != null) {
            selectedNumText.setText(getString(R.string.favorite_selected_count, count));
        }
    }

    public void setSelectedCount(int count) {
        updateSelectedCount(count);
    }

    public void setTotalCount(int count) {
        updateTotalCount(count);
    }

    /** After a change of the list: edit mode ends when nothing is left to select. */
    void updateTotalCount(int count) {
        // Only the flag is cleared here; updateFavoriteViews then swaps in the empty hint.
        if (favoriteList.isEmpty()) {
            editMode = false;
        }
        updateFavoriteViews();
    }

    /** Deletes the selected favourites on the server; FavoriteDeleteCallback updates the list. */
    void deleteSelected() {
        // Builds two parallel comma-joined lists in selection order. For example, items (c1,k1)
        // and (c2,k2) give "c1,c2" and "k1,k2". An empty selection gives two empty strings.
        StringBuilder codes = new StringBuilder();
        StringBuilder columns = new StringBuilder();
        for (BookMarkItem item : adapter.getSelectedItems()) {
            if (codes.length() > 0) {
                codes.append(',');
                columns.append(',');
            }
            codes.append(item.getContentCode());
            columns.append(item.getColumnCode());
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentcodes", codes.toString());
        params.put("columncodes", columns.toString());
        params.put("favoritetype", "1");
        // FavoriteDeleteCallback handles the server's answer.
        new FavoriteService().deleteFavorite(params, new FavoriteDeleteCallback(this));
    }
}
