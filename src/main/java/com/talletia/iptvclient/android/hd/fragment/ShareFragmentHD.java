/*
 * Shows a set of share targets and a message box, and sends the app's share title through
 * ShareHelper when a row is tapped. onCreate prepares the helper and the title, and onCreateView
 * binds the rows and hides some of them according to configuration. onActivityCreated attaches
 * listeners, and each one passes a 1000 ms throttle before it calls the helper.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.share.ShareHelper;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;
import com.talletia.iptvclient.common.uiframe.LoginHelper;

public class ShareFragmentHD extends SupportFragment {
	private LinearLayout qqZoneLayout;
	private LinearLayout qqLayout;
	private LinearLayout weiboLayout;
	private LinearLayout wechatLayout;
	private LinearLayout wechatSessionLayout;
	EditText shareMessageInput;
	int pendingCount = 0;
	String shareTitle;
	Bitmap shareIcon;
	ShareHelper shareHelper;
	private Activity activity;
	/**
	 * Last accepted click time for isOperationLimited; all share rows share it.
	 */
	private long lastClickTime = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the views exist, so shareTitle is already set by the time a listener reads
		// it.
		initShareData();
	}
	
	// ======== LifeCircle =========
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.share_fragment_hd, null);
		initViews(view);
		return view;
	}

	// ======== BusinessLogic =========
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setClickListeners();
	}
	
	private void initShareData() {
		shareHelper = new ShareHelper(hostActivity);
		// TextUtils.isEmpty covers both a null and an empty result, and either one falls back to
		// the share_app_url string.
		shareTitle = LoginHelper.decryptStatic("Share_App_Title");
		if (TextUtils.isEmpty(shareTitle)) {
			shareTitle = getString(R.string.share_app_url);
		}
	}
	
	private void initViews(View view) {
		wechatLayout = (LinearLayout) view.findViewById(R.id.ll_wechat);
		wechatSessionLayout = (LinearLayout) view.findViewById(R.id.ll_wechat_session);
		shareMessageInput = (EditText) view.findViewById(R.id.share_msg);
		qqLayout = (LinearLayout) view.findViewById(R.id.ll_qq);
		qqZoneLayout = (LinearLayout) view.findViewById(R.id.ll_qq_zone);
		weiboLayout = (LinearLayout) view.findViewById(R.id.ll_sina_weibo);
		shareIcon = BitmapFactory.decodeResource(getActivity().getResources(), com.talletia.androidsdk.ui.R.drawable.ic_launcher);
		ViewStyler.scale(qqLayout);
		ViewStyler.scale(qqZoneLayout);
		ViewStyler.scale(weiboLayout);		
		ViewStyler.scale(view.findViewById(R.id.ll_wechat));
		ViewStyler.scale(view.findViewById(R.id.ll_wechat_session));
		ViewStyler.scale(view.findViewById(R.id.share_msg));		
	    // Only the exact string "0" hides a row; any other value, including a missing one (null),
	    // leaves it visible. The two rows wired to shareWechat have no such switch.
	    if("0".equals(ConfigStore.getValue("SupportWeiboShare"))) 
		{
			weiboLayout.setVisibility(View.GONE);
		}
	    if("0".equals(ConfigStore.getValue("SupportQQShare"))){
	    	qqLayout.setVisibility(View.GONE);
	    }
	    if("0".equals(ConfigStore.getValue("SupportQZoneShare"))){
	    	qqZoneLayout.setVisibility(View.GONE);
	    }
	}
	
	private void setClickListeners() {
		
		wechatSessionLayout.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View view) {
				if(isOperationLimited())
					return;			
				// The message text is read at tap time, so edits made up to the tap are sent. Only
				// the two shareWechat rows pass the typed message; the other rows put shareTitle
				// in each text argument.
				shareHelper.shareWechat(24, "", shareMessageInput.getText().toString(), shareTitle, shareTitle, R.drawable.app_icon);
			}
		});
		
		wechatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				shareHelper.shareWechat(23, "", shareMessageInput.getText().toString(), shareTitle, shareTitle, R.drawable.app_icon);
			}
		});
		weiboLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				shareHelper.shareWeibo(shareTitle, shareTitle, shareTitle, R.drawable.app_icon);
			}
		});
		qqLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				shareHelper.shareQQ(shareTitle, shareTitle, shareTitle, "");
			}
		});
		qqZoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isOperationLimited())
					return;
				shareHelper.shareQZone(shareTitle, "", shareTitle, shareTitle, shareTitle, "");
			}
		});
	}

	// Returns true when the previous accepted click was less than 1000 ms ago.
	final boolean isOperationLimited() {
		boolean bIsLimited = false;
		long currentMs = System.currentTimeMillis();
		// Example: after an accepted click at 5000, a click at 6000 is rejected because the test
		// is inclusive. It leaves lastClickTime unchanged, so a click at 6001 is accepted.
		if (currentMs - lastClickTime <= 1000) {
			Logger.info("UseeTv", "Operate limit,less than 1000(ms)!");
			bIsLimited = true;
		} else {
			lastClickTime = currentMs;
		}
		return bIsLimited;
	}	
}
