/*
 * Shows a title-less dialog screen whose title and text come from the "advCode" intent extra, with
 * cancel and OK buttons wired to listeners that take this activity. Views are bound before the
 * extra is parsed, because parsing writes straight into them.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ActivityRegistry;

public class CommonDialogActivity extends Activity {

	private TextView titleView;
	private TextView contentView;
	private TextView cancelView;
	private TextView okView;

	String advCode;
	private String adContent = "";
	private String adTitle = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both window settings come before super.onCreate and setContentView, since the window
		// feature must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setFinishOnTouchOutside(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		bindViews();
		handleIntent(getIntent());
		bindListeners();
		ActivityRegistry.add(this);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.common_confirm_dlg_title);
		contentView = (TextView) findViewById(R.id.common_confirm_dlg_content);
		cancelView = (TextView) findViewById(R.id.common_confirm_dlg_cancel);
		okView = (TextView) findViewById(R.id.common_confirm_dlg_ok);
	}

	private void handleIntent(Intent intent) {
		if(intent!=null){
			advCode = intent.getStringExtra("advCode");
			Logger.log("CommonDialogActivity", "advCode="+advCode);
			parseAdvertisement(advCode);
		}
	}

	private void parseAdvertisement(String advCode) {
		// Splits on "=" and takes the third part up to "&" as the title and the fourth part as the
		// content. For "a=b=Sale&t=Today only" this gives title "Sale" and content "Today only".
		String[] advertisementStr = advCode.split("=");
		try {
			adTitle = advertisementStr[2].substring(0, advertisementStr[2].indexOf("&"));
			adContent = advertisementStr[3];
			titleView.setText(adTitle);
			contentView.setText(adContent);
			Logger.log("CommonDialogActivity","adTitle="+adTitle+"\nadContent="+adContent);
		} catch (Exception e) {
			Logger.log("CommonDialogActivity",e.getMessage());
		}
	}

	private void bindListeners() {
		cancelView.setOnClickListener(new CloseDialogClickListener(this));
		okView.setOnClickListener(new AdvertiseClickListener(this));
	}
}
