/*
 * Shows the two download storages with their free space, marks the one the download settings hold,
 * and rebuilds that display on every refreshStorage call. onCreateView finds the views, attaches
 * the switch, refresh and back listeners, then runs refreshStorage once; the switch and refresh
 * listeners are built with this fragment. Each refresh and the view's destruction notify the
 * StorageChangeListener, if one is set, so the settings screen can redraw.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Storage picker of the download settings: internal storage or SD card, each with its free space.
 * The settings screen hears of a change through StorageChangeListener.
 */
public class DownloadSetStorageFragmentHD extends SupportFragment {

    public interface StorageChangeListener {
        void onStorageChanged();
    }

    /**
     * Package-private, unlike the other views, so other classes in this package can reach the two
     * check marks.
     */
    ImageView internalPathIndicator;
    ImageView externalPathIndicator;
    private LinearLayout internalPathLayout;
    private LinearLayout externalPathLayout;
    private TextView internalSizeText;
    private TextView externalSizeText;
    private StorageChangeListener storageChangeListener;

    /**
     * Optional; with no listener the notifications are skipped. It must be set before the view is
     * built for the first refresh to notify it.
     */
    public void setStorageChangeListener(StorageChangeListener listener) {
        storageChangeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.download_set_storage_fragment_hd, container, false);
        internalPathLayout = (LinearLayout) rootView.findViewById(R.id.setting_btn_pathrom);
        externalPathLayout = (LinearLayout) rootView.findViewById(R.id.setting_btn_pathsd);
        internalPathIndicator = (ImageView) rootView.findViewById(R.id.setting_path_selected_rom);
        externalPathIndicator = (ImageView) rootView.findViewById(R.id.setting_path_selected_sd);
        internalSizeText = (TextView) rootView.findViewById(R.id.setting_txt_pathsize_rom);
        externalSizeText = (TextView) rootView.findViewById(R.id.setting_txt_pathsize_sd);
        internalPathLayout.setOnClickListener(new InternalStorageSwitchClickListener(this));
        externalPathLayout.setOnClickListener(new ExternalStorageSwitchClickListener(this));
        rootView.findViewById(R.id.storage_refresh).setOnClickListener(new StorageRefreshClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Fills sizes and marks before the view is returned, so the page opens with current
        // values.
        refreshStorage();
        return rootView;
    }

    /**
     * Re-reads free space and the chosen path; a storage with no space at all is not offered.
     */
    final void refreshStorage() {
        Long sdTotalSize = DownloadStorage.getSdTotalSize(getActivity().getApplicationContext());
        Long romTotalSize = DownloadStorage.getRomTotalSize();
        // A total of zero hides the whole row; for example, an SD total of 0 leaves only the
        // internal row.
        externalPathLayout.setVisibility(sdTotalSize == 0 ? View.GONE : View.VISIBLE);
        internalPathLayout.setVisibility(romTotalSize == 0 ? View.GONE : View.VISIBLE);
        internalSizeText.setText(getString(R.string.storge_space_left_new) + " "
                + DownloadStorage.formatSize(DownloadStorage.getRomFreeSize(), false));
        externalSizeText.setText(getString(R.string.storge_space_left_new) + " "
                + DownloadStorage.formatSize(DownloadStorage.getSdFreeSize(getActivity().getApplicationContext()), false));
        // Only path value 1 selects the SD card; any other value marks internal storage.
        boolean external = DownloadSettings.getInstance().getStoragePath() == 1;
        internalPathIndicator.setVisibility(external ? View.INVISIBLE : View.VISIBLE);
        externalPathIndicator.setVisibility(external ? View.VISIBLE : View.INVISIBLE);
        // Notified on every refresh, including the first one from onCreateView, whether or not the
        // choice changed.
        if (storageChangeListener != null) {
            storageChangeListener.onStorageChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The settings screen shows the path chosen here once it is visible again.
        if (storageChangeListener != null) {
            storageChangeListener.onStorageChanged();
        }
        super.onDestroyView();
    }
}
