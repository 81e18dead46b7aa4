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

/**
 * The download options: downloads on or off, automatic download, downloads over the mobile
 * network (asked to confirm), where downloads are kept (phone or SD card, asked to confirm) and
 * the storage page. Every choice is kept in DownloadSettings at once.
 */
public class SettingsFragment extends SupportFragment {

    CheckBox permitCheckBox;
    private CheckBox downloadCheckBox;
    private CheckBox autoDownloadCheckBox;
    private ImageView internalMark;
    private ImageView externalMark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_settings_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new SettingsBackClickListener(this));
        DownloadSettings settings = DownloadSettings.getInstance();

        // The stored value 0 stands for a ticked box, as the listeners write it.
        downloadCheckBox = (CheckBox) view.findViewById(R.id.settings_download_check);
        downloadCheckBox.setChecked(!settings.isEnabled());
        downloadCheckBox.setOnCheckedChangeListener(new SettingsDownloadCheckedListener(this));
        autoDownloadCheckBox = (CheckBox) view.findViewById(R.id.settings_auto_download_check);
        autoDownloadCheckBox.setChecked(settings.getAutoMode() == 0);
        autoDownloadCheckBox.setOnCheckedChangeListener(new SettingsAutoDownloadCheckedListener(this));

        permitCheckBox = (CheckBox) view.findViewById(R.id.settings_permit_check);
        permitCheckBox.setChecked(settings.getNetworkPermit() == 0);
        permitCheckBox.setClickable(false);
        view.findViewById(R.id.settings_permit_layout).setOnClickListener(new Permit2G3GClickListener(this));

        internalMark = (ImageView) view.findViewById(R.id.settings_path_internal_mark);
        externalMark = (ImageView) view.findViewById(R.id.settings_path_external_mark);
        view.findViewById(R.id.settings_path_internal_layout).setOnClickListener(new SettingsStoragePathClickListener(this));
        view.findViewById(R.id.settings_path_external_layout).setOnClickListener(new SettingsStoragePathExternalClickListener(this));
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
}
