package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.ui.ShSwitchView;

import org.greenrobot.eventbus.EventBus;

/**
 * The download options: downloads on or off (a tap on the row), automatic download, downloads
 * over the mobile network (a box, and the inverse "Wi-Fi only" switch, each asked to confirm
 * allowing it), where downloads are kept (phone or SD card, asked to confirm), the storage path
 * page and the storage page. Every choice is kept in DownloadSettings at once.
 */
public class SettingsFragment extends SupportFragment {

    /** The storage path page (phone, SD card or the set-top box). */
    static final int PAGE_STORAGE_PATH = 1;

    /** Told when downloads are turned on or off. */
    interface StateListener {
        void onStateChanged(boolean enabled);
    }

    DownloadSettings config;
    StateListener listener;
    CheckBox toggleView;
    CheckBox permitCheckBox;
    ShSwitchView permitSwitch;
    private CheckBox autoDownloadCheckBox;
    private ImageView internalMark;
    private ImageView externalMark;
    private View optionsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_settings_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new SettingsBackClickListener(this));
        config = DownloadSettings.getInstance();

        // The row turns downloads on and off; the other options show only while they are on.
        optionsLayout = view.findViewById(R.id.settings_download_options);
        toggleView = (CheckBox) view.findViewById(R.id.settings_download_check);
        toggleView.setChecked(config.isEnabled());
        toggleView.setClickable(false);
        toggleView.setOnCheckedChangeListener(new SettingsDownloadCheckedListener(this));
        view.findViewById(R.id.settings_download_layout).setOnClickListener(new SettingsCheckToggleListener(this));
        listener = new StateListener() {
            @Override
            public void onStateChanged(boolean enabled) {
                optionsLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        };
        listener.onStateChanged(config.isEnabled());

        autoDownloadCheckBox = (CheckBox) view.findViewById(R.id.settings_auto_download_check);
        autoDownloadCheckBox.setChecked(config.getAutoMode() == 0);
        autoDownloadCheckBox.setOnCheckedChangeListener(new SettingsAutoDownloadCheckedListener(this));

        // The stored value 0 allows the mobile network: the box shows it ticked, the Wi-Fi only
        // switch off.
        permitCheckBox = (CheckBox) view.findViewById(R.id.settings_permit_check);
        permitCheckBox.setChecked(config.getNetworkPermit() == 0);
        permitCheckBox.setClickable(false);
        view.findViewById(R.id.settings_permit_layout).setOnClickListener(new Permit2G3GClickListener(this));
        permitSwitch = (ShSwitchView) view.findViewById(R.id.settings_permit_switch);
        permitSwitch.setChecked(config.getNetworkPermit() != 0);
        permitSwitch.setSwitchListener(new Permit2G3GSwitchListener(this));

        internalMark = (ImageView) view.findViewById(R.id.settings_path_internal_mark);
        externalMark = (ImageView) view.findViewById(R.id.settings_path_external_mark);
        view.findViewById(R.id.settings_path_internal_layout).setOnClickListener(new SettingsStoragePathClickListener(this));
        view.findViewById(R.id.settings_path_external_layout).setOnClickListener(new SettingsStoragePathExternalClickListener(this));
        view.findViewById(R.id.settings_path_layout).setOnClickListener(new SettingsClickListener(this));
        view.findViewById(R.id.settings_storage_layout).setOnClickListener(new SettingsDownloadStorageClickListener(this));
        refreshStoragePath();
        return view;
    }

    /** Marks the chosen place of the downloads: 0 the phone, 1 the SD card. */
    void refreshStoragePath() {
        int path = DownloadSettings.getInstance().getStoragePath();
        internalMark.setVisibility(path == 0 ? View.VISIBLE : View.INVISIBLE);
        externalMark.setVisibility(path == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Opens a sub-page over this one: PAGE_STORAGE through the main screen, PAGE_STORAGE_PATH
     * (a plain Fragment that leaves with popBackStack) in this page's container.
     */
    void openPage(int page) {
        if (page == PAGE_STORAGE_PATH) {
            getFragmentManager().beginTransaction().add(getId(), new SettingStoragePathFragment())
                    .addToBackStack(null).commitAllowingStateLoss();
            return;
        }
        FragmentEvent event = new FragmentEvent();
        event.setFragment(new DownloadSetStorageFragment());
        EventBus.getDefault().post(event);
    }
}
