package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.http.HttpRequest;
import com.talletia.androidsdk.download.callback.DownloadCallback;
import com.talletia.androidsdk.download.model.DownloadItem;
import com.talletia.iptvclient.android.baseclient.download.ToastMessenger;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.epg.ServerConfig;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.popup.FilterPopupWindow;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's downloads in two tabs, the tasks still downloading and the finished ones. Edit mode
 * shows the select-all and delete bar for the current tab; a delete is asked to confirm and,
 * once done (DownloadMessageHandler's 12), the page leaves its delete state and the tab reloads.
 * With a set-top box chosen, the bar of the box's storage shows its space.
 */
public class DownloadNewFragment extends SupportFragment {

    final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    ViewPager viewPager;
    TextView firstTab;
    TextView secondTab;
    long lastClickTime;
    boolean deleting;
    boolean editMode;

    final DownloadMessageHandler handler = new DownloadMessageHandler(this);
    View tabBar;
    View tabIndicator;
    TextView storageSpaceText;
    View deleteView;
    DownloadBaseFragment currentFragment;
    boolean allSelected;
    /** A tab tapped: the tab's own listener shows its page. */
    final TabSwitcher tabSwitcher = new TabSwitcher();
    private final ArrayList<DownloadItem> pendingDelete = new ArrayList<DownloadItem>();

    private View editButton;
    /** Local or set-top-box downloads, from the title bar's filter icon. */
    FilterPopupWindow filterPopup;
    private View editBar;
    private TextView selectAllText;
    private TextView selectedNumText;

    final class TabSwitcher {
        private View.OnClickListener first;
        private View.OnClickListener second;

        void onTabClick(View tab) {
            (tab == firstTab ? first : second).onClick(tab);
            currentFragment = currentPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_new_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new DownloadNewActionClickListener(this));
        firstTab = (TextView) view.findViewById(R.id.download_tab_downloading);
        secondTab = (TextView) view.findViewById(R.id.download_tab_downloaded);
        tabSwitcher.first = new DownloadTabFirstClickListener(this);
        tabSwitcher.second = new DownloadTabSecondClickListener(this);
        firstTab.setOnClickListener(new DownloadNewTabClickListener(this));
        secondTab.setOnClickListener(new DownloadNewTabClickListener(this));
        tabBar = view.findViewById(R.id.download_tab_bar);
        tabIndicator = view.findViewById(R.id.download_tab_indicator);
        tabBar.getViewTreeObserver().addOnGlobalLayoutListener(new DownloadNewLayoutListener(this));
        filterPopup = new FilterPopupWindow(getActivity());
        filterPopup.setListener(new DownloadStateCallback(this));
        view.findViewById(R.id.filter_ivew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.toggle(v);
            }
        });
        selectedNumText = (TextView) view.findViewById(R.id.selected_num_txtvew);
        storageSpaceText = (TextView) view.findViewById(R.id.download_main_space);

        editButton = view.findViewById(R.id.bookmark_edit_llayout);
        editButton.setOnClickListener(new DownloadNewEnterEditClickListener(this));
        editBar = view.findViewById(R.id.bookmark_edit_status_rlayout);
        selectAllText = (TextView) view.findViewById(R.id.selected_all_txtvew);
        selectAllText.setOnClickListener(new DownloadNewToggleSelectClickListener(this));
        view.findViewById(R.id.bookmark_cancel_edit_llayout).setOnClickListener(new DownloadNewExitEditClickListener(this));
        deleteView = view.findViewById(R.id.bookmark_delete_flayout);
        deleteView.setOnClickListener(new DownloadNewLoadClickListener(this));

        fragments.clear();
        fragments.add(new DownloadingFragment());
        fragments.add(new DownloadedFragment());
        for (Fragment page : fragments) {
            ((DownloadListPage) page).deleteCallback = new DownloadNewErrorCallback(this);
        }
        currentFragment = (DownloadBaseFragment) fragments.get(0);
        viewPager = (ViewPager) view.findViewById(R.id.download_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The box's storage is asked of the box; its answer fills the storage bar.
        if (DeviceManager.getInstance().getCurrentDevice() != null) {
            com.talletia.androidsdk.download.SDKDownloadMgr.getInstance().getStorageInfo(2, "", new DownloadNewStorageCallback(this));
        }
        // Until when each download may play comes from its order (DownloadNewOrderQueryCallback).
        com.talletia.androidsdk.download.SDKDownloadMgr.getInstance().queryTasks(null, 1, new DownloadCallback() {
            @Override
            public void onDownloadStatus(String status, int errorCode, String errorMsg, ArrayList<DownloadItem> items) {
                for (DownloadItem item : items) {
                    queryOrder(item);
                }
            }
        });
    }

    /** The order of a download: its programme from the EPG, with its authorisation and expiry. */
    void queryOrder(DownloadItem item) {
        HttpRequest request = new HttpRequest();
        request.addHeader("Cookie", ServerConfig.getCookie());
        request.addParam("id", item.get("contentCode"));
        request.send(ServerConfig.getBaseUrl() + "get_moviebyid.jsp", "GET", new DownloadNewOrderQueryCallback(this, item));
    }

    DownloadBaseFragment currentPage() {
        return (DownloadBaseFragment) fragments.get(viewPager.getCurrentItem());
    }

    void setEditMode(boolean editMode) {
        this.editMode = editMode;
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.bookmark_delete_flayout).setVisibility(editMode ? View.VISIBLE : View.GONE);
        editButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        for (Fragment page : fragments) {
            ((DownloadBaseFragment) page).setEditMode(editMode);
        }
    }

    /** The select-all text follows whether every row of the tab is selected. */
    void setSelectAll(boolean selectAll) {
        selectAllText.setText(selectAll ? R.string.favorite_select_null : R.string.favorite_select_all);
    }

    /** Asks before the selected tasks of the tab and their files are deleted. */
    void confirmDelete() {
        if (currentPage().getSelectedItems().isEmpty()) {
            return;
        }
        pendingDelete.clear();
        pendingDelete.addAll(currentPage().getSelectedItems());
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog, 0,
                R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok,
                R.id.more_logout_dialog_cancel, new DownloadPageCallback(this));
        dialog.setTitle(getString(R.string.change_confirm));
        dialog.setMessage(getString(R.string.download_delete_confirm));
        dialog.setPositiveText(getString(R.string.confirm));
        dialog.setNegativeText(getString(R.string.common_cancel));
    }

    /** Deletes the tasks confirmed; the delete bar waits for the answer (message 12). */
    void applyDeleteMode(View deleteBar) {
        deleteBar.setEnabled(false);
        ((DownloadListPage) currentPage()).deleteItems(new ArrayList<DownloadItem>(pendingDelete));
        pendingDelete.clear();
    }

    void setBottomBarVisible(boolean visible) {
        deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The delete bar takes taps again. */
    void refreshEditState() {
        deleteView.setEnabled(true);
    }

    /** The number of selected rows in the edit bar. */
    void updateSelectedCount(int selectedCount) {
        selectedNumText.setText(selectedCount > 0 ? String.valueOf(selectedCount) : "");
    }

    void updateSelectAll(boolean selectAll) {
        setSelectAll(selectAll);
    }

    void updateSelectAllState(boolean selectAll) {
        setSelectAll(selectAll);
        updateSelectedCount(currentPage().getSelectedItems().size());
    }

    void updateEditState(boolean editMode) {
        if (this.editMode != editMode) {
            setEditMode(editMode);
        }
    }

    void showNoDevice() {
        ToastMessenger.getInstance().showStatus(R.string.toast_nostb);
    }

    void showDownloadUnavailable() {
        ToastMessenger.getInstance().showStatus(R.string.download_unavailable);
    }

    /**
     * Until when an order lets its download play, as the downloads keep it (yyyy.MM.dd HH:mm:ss):
     * its ExpiredTime while it is authorised (auth_returncode "0"), else long past.
     */
    String getExpiredDate(JSONObject order) throws Exception {
        return "0".equals(order.getString("auth_returncode")) ? order.getString("ExpiredTime") : "1901.01.01 00:00:00";
    }
}
