/*
 * Drives the HD download-settings screen: it inflates the settings layout, looks up its toggles,
 * storage rows and cache row, and fills them from the DownloadSettings singleton, the
 * DownloadStorage size queries and the size of the app cache directory. User input goes to
 * separate listener objects, each built with this fragment, which can reach its non-private
 * methods such as showClearCacheDialog, clearCache, refreshSettingState and dispatchAction. The
 * activity saved in onAttach is shared state read by the cache, package-name and dialog code, so
 * onCreateView depends on attachment having happened first. As a StorageChangeListener it re-reads
 * storage sizes and settings whenever a storage change is reported to it.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dialogs.AutoCloseDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.baseclient.utils.CacheUtil;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.ShSwitchView;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.File;

public class DownloadSetFragmentHD extends SupportFragment implements DownloadSetStorageFragmentHD.StorageChangeListener {
    private Button   sideMenuButton;

    /**
     * Both of these are driven by the same net mode in refreshSettingState, but always with
     * opposite checked states.
     */
    ShSwitchView floatViewSwitch;
    ToggleButton netSwitch;

    private ToggleButton wifiSwitch;

    private ToggleButton autoSwitch;

    private LinearLayout pathLayout, romPathLayout, sdPathLayout;

    private TextView storagePathText, sdSizeText, romSizeText,
            pathText, storageEmptyText, clearStorageText;

    private ImageView  romSelectedIcon, sdSelectedIcon;

    private RelativeLayout storageLayout, clearStorageLayout;

    /**
     * Set by refreshCacheSize: true only when the cache folder is non-empty and its formatted size
     * is not "0K".
     */
    Boolean hasCache = false;

    /**
     * Assigned in onAttach; onCreateView, clearCache and showClearDoneMessage dereference it, so
     * they need the fragment to be attached.
     */
    private Activity activity;

    private CacheUtil    fileSizeUtils;

    private String  packageName;
    /**
     * Holds the formatted cache size shown in storageEmptyText, or an empty string when there is
     * no cache to report.
     */
    private String  cacheSizeText;

    FragmentEvent settingsHelper;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment framework attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.download_activity_setting_hd, null);

        settingsHelper = new FragmentEvent();

        fileSizeUtils = new CacheUtil();

        packageName = activity.getPackageName();

        // Order matters: bindViews must come first because refreshCacheSize writes to
        // storageEmptyText and every later step reads the looked-up views.
        bindViews(rootView);
        refreshCacheSize();
        bindListeners();
        // Runs after the listeners are set, so any setChecked here that changes a ToggleButton's
        // state also fires its OnCheckedChangeListener (standard CompoundButton behaviour).
        refreshSettingState();

        refreshStorageSizes();
        // Action id 0 falls into the default branch of dispatchAction, so nothing further happens
        // here.
        dispatchAction(0);

        return rootView;
    }

    /**
     * Measures the app cache directory and shows its size next to the clear-cache row, hiding the
     * text when there is nothing to clear. Example: a 0-byte folder takes the first branch; a
     * non-zero byte count whose formatted text is "0K" (matched case-insensitively) is treated the
     * same way, so the label only appears for sizes that format to something other than "0K".
     */
    private void refreshCacheSize()
    {
        File cacheDir = activity.getApplication().getCacheDir();
        try
        {
            Long temp = CacheUtil.getFolderSize(cacheDir);
            if (0L == temp)
            {
                hasCache = false;
                cacheSizeText = "";
                storageEmptyText.setVisibility(View.GONE);
            }
            else
            {
                hasCache = true;
                cacheSizeText = fileSizeUtils.formatFileSize(temp);
                if("0K".equalsIgnoreCase(cacheSizeText))
                {
                    hasCache = false;
                    cacheSizeText = "";
                    storageEmptyText.setVisibility(View.GONE);
                }
                else
                {
                    storageEmptyText.setVisibility(View.VISIBLE);
                }
            }
            // For the empty case this sets "" on a view that is already hidden, keeping text and
            // visibility consistent.
            storageEmptyText.setText(cacheSizeText);
            Logger.debug("DownloadSetFragmentHD", "CacheDirSize=" + cacheSizeText);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view field and applies the shared view styling; this must run before any
     * method that touches those fields.
     */
    private void bindViews(View rootView) {
        sideMenuButton = (Button) rootView.findViewById(R.id.btnSideMenu);

        pathLayout = (LinearLayout) rootView.findViewById(R.id.setting_btn_path_layout);
        pathText = (TextView) rootView.findViewById(R.id.setting_btn_path);
        storagePathText = (TextView) rootView.findViewById(R.id.storage_path);
        clearStorageText = (TextView) rootView.findViewById(R.id.clear_storage_text);
        storageEmptyText = (TextView) rootView.findViewById(R.id.storage_empty);
        netSwitch = (ToggleButton) rootView.findViewById(R.id.setting_btn_net);
        wifiSwitch = (ToggleButton) rootView.findViewById(R.id.setting_btn_wifi);
        autoSwitch = (ToggleButton) rootView.findViewById(R.id.setting_btn_auto);

        romSelectedIcon = (ImageView) rootView.findViewById(R.id.setting_path_selected_rom);
        sdSelectedIcon = (ImageView) rootView.findViewById(R.id.setting_path_selected_sd);

        romSizeText = (TextView) rootView.findViewById(R.id.setting_txt_pathsize_rom);
        sdSizeText = (TextView) rootView.findViewById(R.id.setting_txt_pathsize_sd);

        romPathLayout = (LinearLayout) rootView.findViewById(R.id.setting_btn_pathrom);
        sdPathLayout = (LinearLayout) rootView.findViewById(R.id.setting_btn_pathsd);

        floatViewSwitch = (ShSwitchView) rootView.findViewById(R.id.float_view_switch);

        storageLayout = (RelativeLayout) rootView.findViewById(R.id.set_storage_layout);
        clearStorageLayout = (RelativeLayout) rootView.findViewById(R.id.clear_storage_layout);
        // The clear-cache row is always shown, even when the download sections below are hidden.
        clearStorageLayout.setVisibility(View.VISIBLE);

        ViewStyler.applyStyle(sideMenuButton);
        ViewStyler.applyStyle(rootView.findViewById(R.id.title_rlayout));
        ViewStyler.applyStyle(rootView.findViewById(R.id.title_txt));
        ViewStyler.applyStyle(rootView.findViewById(R.id.title_bottom_line));
        ViewStyler.applyStyle(rootView.findViewById(R.id.download_set_text));
        ViewStyler.applyStyle(rootView.findViewById(R.id.line_1));
        ViewStyler.applyStyle(rootView.findViewById(R.id.layout_1));
        ViewStyler.applyStyle(rootView.findViewById(R.id.wifi_download));
        ViewStyler.applyStyle(rootView.findViewById(R.id.float_view_switch));
        ViewStyler.applyStyle(rootView.findViewById(R.id.line_2));
        ViewStyler.applyStyle(rootView.findViewById(R.id.set_storage_layout));
        ViewStyler.applyStyle(rootView.findViewById(R.id.clear_storage_layout));
        ViewStyler.applyStyle(rootView.findViewById(R.id.storage_path));
        ViewStyler.applyStyle(rootView.findViewById(R.id.storage_text));
        ViewStyler.applyStyle(rootView.findViewById(R.id.arrow_1));
        ViewStyler.applyStyle(rootView.findViewById(R.id.line_3));
        ViewStyler.applyStyle(rootView.findViewById(R.id.ll_line));
        ViewStyler.applyStyle(rootView.findViewById(R.id.line_text));
        ViewStyler.applyStyle(rootView.findViewById(R.id.line_4));
        ViewStyler.applyStyle(rootView.findViewById(R.id.clear_storage_text));
        ViewStyler.applyStyle(rootView.findViewById(R.id.storage_empty));

        // Only the exact config value "0" hides the download sections and the storage row; any
        // other value, including a missing one (equals on the literal tolerates null), keeps them
        // visible. The clear-cache row is not affected.
        if ("0".equals(ConfigStore.getConfig("IsSupportDownload"))) {
            rootView.findViewById(R.id.layout_1).setVisibility(View.GONE);
            rootView.findViewById(R.id.line_2).setVisibility(View.GONE);
            rootView.findViewById(R.id.line_3).setVisibility(View.GONE);
            rootView.findViewById(R.id.line_4).setVisibility(View.GONE);
            storageLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.ll_line).setVisibility(View.GONE);
        }
    }

    /**
     * Each listener is constructed with this fragment; the two download toggles use checked-change
     * callbacks, while the net toggle and all rows use click callbacks.
     */
    private void bindListeners() {
        sideMenuButton.setOnClickListener(new MainMenuClickListener(this));
        pathLayout.setOnClickListener(new SetTabClickListener(this));
        netSwitch.setOnClickListener(new NetworkSwitchClickListener(this));
        floatViewSwitch.setSwitchListener(new CellularDownloadSwitchListener(this));
        wifiSwitch.setOnCheckedChangeListener(new DownloadModeSwitchListener(this));
        autoSwitch.setOnCheckedChangeListener(new DownloadOptionSwitchListener(this));
        romPathLayout.setOnClickListener(new InternalStoragePathClickListener(this));
        sdPathLayout.setOnClickListener(new ExternalStoragePathClickListener(this));
        storageLayout.setOnClickListener(new StorageSettingsClickListener(this));
        clearStorageLayout.setOnClickListener(new GuardedClickListener(this));
    }

    /**
     * Builds a confirm dialog from the common layout with an empty title, the clear-data message
     * and confirm/cancel texts; the user's choice is reported to the SetPageListener created for
     * this fragment.
     */
    public void showClearCacheDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(
                getActivity(), R.style.FullScreenDialog, R.layout.common_confirm_dialog,
                0, R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content, R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new SetPageListener(this));
        confirmDialog.setTitle("");
        confirmDialog.setMessage(getResources().getString(R.string.clear_app_date));
        confirmDialog.setPositiveText(getResources().getString(R.string.confirm));
        confirmDialog.setNegativeText(getResources().getString(R.string.common_cancel));
    }

    /**
     * Deletes the application's cache folder through CacheUtil, then shows the completion message,
     * which also hides the size label.
     */
    final void clearCache()
    {
        fileSizeUtils.deleteFolder(activity.getApplication().getCacheDir());
        showClearDoneMessage();
    }

    private void showClearDoneMessage()
    {
        AutoCloseDialog clearAutoCloseDialog = new AutoCloseDialog(activity);
        clearAutoCloseDialog.showAutoCloseMessage(activity.getResources().
                getString(R.string.clear_date_done));
        clearAutoCloseDialog.setLinkedDialog(clearAutoCloseDialog);
        // The completion message closes itself after 1000 ms.
        clearAutoCloseDialog.showAutoClose(1000L);
        // Hides the old cache size label because the folder has just been cleared.
        storageEmptyText.setVisibility(View.GONE);
    }

    /**
     * Only action id 1 does anything here, and it re-reads the storage sizes; every other id is
     * ignored.
     */
    void dispatchAction(int funId) {
        switch (funId) {
            case 1:
                refreshStorageSizes();
                break;
            default:
		break;
        }
    }

    /**
     * 刷新设置项的显示状态
     */
    final void refreshSettingState() {
        if (DownloadSettings.getInstance().getNetMode() == 0) { // 网络开关
            netSwitch.setChecked(true);
        } else {
            netSwitch.setChecked(false);
        }
        if (DownloadSettings.getInstance().getNetMode() == 0) {
            floatViewSwitch.setChecked(false);
        } else {
            floatViewSwitch.setChecked(true);
        }
        if (DownloadSettings.getInstance().getWifiMode() == 0) { // wifi开关
            wifiSwitch.setChecked(true);
        } else {
            wifiSwitch.setChecked(false);
        }
        if (DownloadSettings.getInstance().getAutoMode() == 0) { // 是否自动下载开关
            autoSwitch.setChecked(true);
        } else {
            autoSwitch.setChecked(false);
        }
        Logger.debug("DownloadSetFragmentHD", "getStorePath=" + DownloadSettings.getInstance().getStorePath());
        // Store path 0 selects internal storage (ROM text and ROM check icon); any other value
        // selects the SD card, and exactly one of the two icons stays visible.
        if (DownloadSettings.getInstance().getStorePath() == 0) {
            pathText.setText(R.string.download_setting_path_rom);
            storagePathText.setText(R.string.download_setting_path_rom);
            romSelectedIcon.setVisibility(View.VISIBLE);
            sdSelectedIcon.setVisibility(View.INVISIBLE);
        } else {
            pathText.setText(getResources().getString(R.string.download_setting_path_sd));
            storagePathText.setText(R.string.download_setting_path_sd);
            romSelectedIcon.setVisibility(View.INVISIBLE);
            sdSelectedIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新存储空间大小的显示
     */
    private void refreshStorageSizes() {
        // Uses getActivity(), so this must only run while the fragment is attached.
        Long sdTotalSize = DownloadStorage.getSdTotalSize(getActivity().getApplicationContext()); // sd卡总大小
        Logger.debug("DownloadSetFragmentHD", "SDTotalSize ="+sdTotalSize);

        Long romTotalSize = DownloadStorage.getRomTotalSize(); // rom总大小

        Logger.debug("DownloadSetFragmentHD", "RomTotalSize ="+romTotalSize);

        if(sdTotalSize == 0) {
            sdPathLayout.setVisibility(View.GONE);
        }
        else {
            sdPathLayout.setVisibility(View.VISIBLE);
        }
        if(romTotalSize == 0) {
            romPathLayout.setVisibility(View.GONE);
        }
        else {
            romPathLayout.setVisibility(View.VISIBLE);
        }

        Long sdFreeSize = DownloadStorage.getSdFreeSize(getActivity().getApplicationContext()); // 剩余sd大小
        Long romFreeSize = DownloadStorage.getRomFreeSize(); // 剩余rom大小

        String sdFreeSizeStr = DownloadStorage.formatSize(sdFreeSize, false);
        String romFreeSizeStr = DownloadStorage.formatSize(romFreeSize, false);

        String sdUsedSizeStr ="";
        // When free exceeds total, the used part is left empty, so the label becomes "/" followed
        // by the free size.
        if(sdTotalSize < sdFreeSize)
        {

        }
        else {
            sdUsedSizeStr = (DownloadStorage.formatSize(sdTotalSize - sdFreeSize, false));
        }

        String romUsedSizeStr = "";
        if(romTotalSize < romFreeSize)
        {

        }
        else {
            romUsedSizeStr = DownloadStorage.formatSize(romTotalSize - romFreeSize, false);
        }
        romSizeText.setText(romUsedSizeStr + "/" + romFreeSizeStr);
        sdSizeText.setText(sdUsedSizeStr + "/" + sdFreeSizeStr);
    }

    @Override
    public void onStorageChanged() {
        refreshStorageSizes();
        refreshSettingState();
    }
}
