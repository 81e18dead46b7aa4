/*
 * Builds the screen for picking where downloads are kept. Each option row gets its own click
 * listener. The free space of the phone and the card is read once, when the view is created, and
 * stays as it is while the screen is shown. Which option is ticked follows the type stored in
 * DownloadSettings, and refreshStorageOptions redraws the ticks from that type.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;

/**
 * Where downloads are kept: the phone (0), the SD card (1) or a USB disk (3), with the free space
 * of the phone and the card. A change is asked to confirm and kept in DownloadSettings.
 */
public class DownloadSetStorageFragment extends SupportFragment {

    /**
     * One tick per option; refreshStorageOptions shows only the tick that matches the stored type.
     */
    private ImageView phoneMark;
    private ImageView sdMark;
    private ImageView usbMark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_set_storage_fragment, container, false);
        view.findViewById(R.id.btn_back).setOnClickListener(new DownloadSetStorageBackClickListener(this));
        phoneMark = (ImageView) view.findViewById(R.id.storage_phone_mark);
        sdMark = (ImageView) view.findViewById(R.id.storage_sd_mark);
        usbMark = (ImageView) view.findViewById(R.id.storage_usb_mark);
        // Each row has its own listener class, named for the storage type it picks.
        view.findViewById(R.id.storage_phone_layout).setOnClickListener(new DownloadSetStoragePathZeroClickListener(this));
        view.findViewById(R.id.storage_sd_layout).setOnClickListener(new DownloadSetStoragePathOneClickListener(this));
        view.findViewById(R.id.storage_usb_layout).setOnClickListener(new DownloadSetStoragePathThreeClickListener(this));
        ((TextView) view.findViewById(R.id.storage_phone_free)).setText(
                getString(R.string.storage_free, DownloadStorage.formatSize(DownloadStorage.getRomFreeSize())));
        ((TextView) view.findViewById(R.id.storage_sd_free)).setText(
                getString(R.string.storage_free, DownloadStorage.formatSize(DownloadStorage.getSdFreeSize(getActivity()))));
        // Must run after the three marks are found above, or their fields are still null.
        refreshStorageOptions();
        return view;
    }

    void refreshStorageOptions() {
        // Read fresh on each call, so calling again after a change moves the tick.
        int type = DownloadSettings.getInstance().getStorageType();
        // INVISIBLE rather than GONE keeps each row's layout fixed; a stored type other than 0, 1
        // or 3 ticks no row.
        phoneMark.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        sdMark.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        usbMark.setVisibility(type == 3 ? View.VISIBLE : View.INVISIBLE);
    }
}
