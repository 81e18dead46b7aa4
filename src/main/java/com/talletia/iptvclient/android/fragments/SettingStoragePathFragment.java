/*
 * A settings screen where the user picks where downloads are stored: internal memory, SD card or
 * set-top box. onCreateView inflates the layout and binds and styles every view through initViews.
 * onActivityCreated then sets the title, attaches click listeners, marks the current choice and
 * fills in used/total sizes. The chosen storage type lives in the DownloadSettings singleton, not
 * in this fragment. refreshSelectedIcon is package-visible so it can be reached by the listener
 * classes in this package, which are each handed this fragment.
 */
package com.talletia.iptvclient.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;
import com.talletia.iptvclient.android.baseclient.download.DownloadStorage;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.io.File;

public class SettingStoragePathFragment extends Fragment {
	private Button btnBack;
	private TextView titleText;
	
	private LinearLayout romPathLayout;
	private LinearLayout sdPathLayout;
	private LinearLayout stbPathLayout;
	
	/**
	 * Selection markers: refreshSelectedIcon makes exactly one of these visible at a time.
	 */
	private ImageView romSelectedIcon;
	private ImageView sdSelectedIcon;
	private ImageView stbSelectedIcon;
	
	/**
	 * Only internal memory and the SD card get a size label; the set-top box row has none.
	 */
	private TextView romSizeText;
	private TextView sdSizeText;
	
	private ImageView bottomLine5;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the fragment attaches the view itself. The root's XML
		// layout params are not resolved against the container.
		View v = inflater.inflate(R.layout.setting_storage_path_fragment, null);		
		initViews(v);
		return v;
	}
	
	private void initViews(View v) {
		btnBack = (Button) v.findViewById(R.id.btn_back);
		titleText = (TextView) v.findViewById(R.id.title_txt);
		
		romPathLayout = (LinearLayout) v.findViewById(R.id.ll_setting_path_rom);
		sdPathLayout = (LinearLayout) v.findViewById(R.id.ll_setting_path_sd);
		stbPathLayout = (LinearLayout) v.findViewById(R.id.ll_setting_path_stb);
		
		romSelectedIcon = (ImageView) v.findViewById(R.id.setting_path_selected_rom);
		sdSelectedIcon = (ImageView) v.findViewById(R.id.setting_path_selected_sd);
		stbSelectedIcon = (ImageView) v.findViewById(R.id.setting_path_selected_stb);
		
		romSizeText = (TextView) v.findViewById(R.id.txt_setting_pathsize_rom);
		sdSizeText = (TextView) v.findViewById(R.id.txt_setting_pathsize_sd);
		
		bottomLine5 = (ImageView) v.findViewById(R.id.bottom_line5);
		
		// The set-top box option is only shown when remote download is supported
		String implementBox = ConfigStore.getString("SupportRemoteDownload", "0");
		// Comparing from the literal side means a null config value simply leaves the row and its
		// divider untouched instead of throwing.
		if ("1".equals(implementBox)) {
			stbPathLayout.setVisibility(View.VISIBLE);
			bottomLine5.setVisibility(View.VISIBLE);
		}
		
		ViewStyler.apply(btnBack);
		ViewStyler.apply(titleText);
		ViewStyler.apply(romPathLayout);
		ViewStyler.apply(sdPathLayout);
		ViewStyler.apply(stbPathLayout);
		ViewStyler.apply(romSelectedIcon);
		ViewStyler.apply(sdSelectedIcon);
		ViewStyler.apply(stbSelectedIcon);
		ViewStyler.apply(romSizeText);
		ViewStyler.apply(sdSizeText);
		ViewStyler.apply(v.findViewById(R.id.title_rlayout));
		ViewStyler.apply(v.findViewById(R.id.header_bottom_line));
		ViewStyler.apply(v.findViewById(R.id.ll_download_storage_path));
		ViewStyler.apply(v.findViewById(R.id.txt_download_storage_path));
		ViewStyler.apply(v.findViewById(R.id.title_bottom_line2));
		ViewStyler.apply(v.findViewById(R.id.txt_setting_path_rom));
		ViewStyler.apply(v.findViewById(R.id.bottom_line3));
		ViewStyler.apply(v.findViewById(R.id.txt_setting_path_sd));
		ViewStyler.apply(v.findViewById(R.id.bottom_line4));
		ViewStyler.apply(v.findViewById(R.id.txt_setting_path_stb));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so the fields bound in initViews are already set. Running
		// these steps earlier would dereference null views.
		titleText.setText(R.string.setting_storage_path);
		setClickListeners();
		refreshSelectedIcon();
		showPathSizes();
	}
	
	private void setClickListeners() {
		btnBack.setOnClickListener(new StoragePathBackClickListener(SettingStoragePathFragment.this));
		romPathLayout.setOnClickListener(new StoragePathInternalClickListener(SettingStoragePathFragment.this));
		sdPathLayout.setOnClickListener(new StoragePathExternalClickListener(SettingStoragePathFragment.this));
		stbPathLayout.setOnClickListener(new StoragePathUsbClickListener(SettingStoragePathFragment.this));
	}
	
	// Storage type 0 is internal memory, 1 is the SD card, anything else the set-top box
	final void refreshSelectedIcon() {
		// Hidden icons use INVISIBLE rather than GONE, so they keep their space and the rows do
		// not shift when the selection changes.
		if (DownloadSettings.getInstance().getStorageType() == 0) {
			romSelectedIcon.setVisibility(View.VISIBLE);
			sdSelectedIcon.setVisibility(View.INVISIBLE);
			stbSelectedIcon.setVisibility(View.INVISIBLE);
		} else if (DownloadSettings.getInstance().getStorageType() == 1) {
			romSelectedIcon.setVisibility(View.INVISIBLE);
			sdSelectedIcon.setVisibility(View.VISIBLE);
			stbSelectedIcon.setVisibility(View.INVISIBLE);
		} else {
			romSelectedIcon.setVisibility(View.INVISIBLE);
			sdSelectedIcon.setVisibility(View.INVISIBLE);
			stbSelectedIcon.setVisibility(View.VISIBLE);
		}
	}
	
	private void showPathSizes() {
		// Totals are raw sizes passed through formatSize, while getUsedSize already returns a
		// string. The path codes 1 and 0 match the storage types for SD card and internal memory.
		String total_sd = DownloadStorage.formatSize(DownloadStorage.getSdTotalSize());
		String total_rom = DownloadStorage.formatSize(DownloadStorage.getRomTotalSize());
		// getActivity() is non-null here because this is only called from onActivityCreated.
		String sd_use = DownloadStorage.getUsedSize(new File(DownloadStorage.getStoragePath(getActivity().getApplicationContext(), 1)));
		String app_use = DownloadStorage.getUsedSize(new File(DownloadStorage.getStoragePath(getActivity().getApplicationContext(), 0)));
		// The label reads "used/total", joining the two formatted strings with a slash.
		romSizeText.setText(app_use + "/" + total_rom);
		sdSizeText.setText(sd_use + "/" + total_sd);
	}
}
