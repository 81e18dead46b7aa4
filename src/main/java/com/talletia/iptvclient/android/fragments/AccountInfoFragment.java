/*
 * Account information panel. It shows the username, the bound IPTV account, and buttons for
 * logout, password change and bind/unbind. What is visible depends on ConfigStore flags
 * (SupportBindAccount, EnableLogout, LoginMode) and on whether UserSession holds a bind user id.
 * Config values and userInfo are loaded in onAttach, views are found and styled in onCreateView,
 * and onActivityCreated then fills in the texts and attaches listeners. refreshBindState redoes
 * the bind part later. buildAuthInfo builds a '$$'-separated string and returns the Base64 result
 * of AesEncryptor.encryptToBase64, or an empty string.
 */
package com.talletia.iptvclient.android.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.utils.AesEncryptor;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.Calendar;

/**
 * 账户信息
 */
public class AccountInfoFragment extends Fragment {
	/**
	 * Tracks whether userInfo currently has a non-empty bind user id. bindViews, showAccountInfo
	 * and refreshBindState keep it in step with the bind label and the container visibility.
	 */
	boolean isBound = false;
	private LinearLayout iptvAccountContainer;

	private LinearLayout iptvAccountLayout;

	private LinearLayout bottomButtonLayout;

	private TextView usernameText;

	private TextView iptvAccountText;

	private TextView changePasswordText;

	private TextView bindAccountText;

	private Button logoutButton;

	String fatherUserId;

	UserSession userInfo;

	private AccountNewFragment accountFragment;

	/**
	 * The last bind user id read from userInfo. It stays null until showAccountInfo or
	 * refreshBindState runs.
	 */
	String boundAccount = null;

	ProgressDialog progressDialog = null;

	private String enableLogout;

	String guestName;

	private Activity activity;

	public void setAccountFragment(AccountNewFragment accountFragment) {
		this.accountFragment = accountFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// userInfo and the config values are loaded here, before onCreateView, because bindViews
		// reads enableLogout and userInfo.
		userInfo = new UserSession(this.activity);
		guestName = ConfigStore.get("GuestName");
		enableLogout = ConfigStore.get("EnableLogout");
		fatherUserId = LoginHelper.encryptStatic("FatherUserID");
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.account_info_fragment, null);
	    bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
		showAccountInfo();
		bindListeners();
    }

	private void bindViews(View view) {
		usernameText = (TextView) view.findViewById(R.id.txt_username_content);
		iptvAccountText = (TextView) view
				.findViewById(R.id.txt_iptv_account_content);
		logoutButton = (Button) view.findViewById(R.id.btn_account_logout);
		changePasswordText = (TextView) view
				.findViewById(R.id.txt_change_password);
		bindAccountText = (TextView) view.findViewById(R.id.txt_bind_account);

        // The bind option is hidden only when SupportBindAccount is "0"; the code passes "1" as
        // the fallback value.
        String supportBindAccount = ConfigStore.getValue("SupportBindAccount", "1");
		if ("0".equals(supportBindAccount)) {
			bindAccountText.setVisibility(View.GONE);
		}
		// Logout is shown only when EnableLogout is exactly "1". Null or any other value hides it.
		if ("1".equals(enableLogout)) {
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			logoutButton.setVisibility(View.GONE);
		}
		iptvAccountContainer = (LinearLayout) view
				.findViewById(R.id.ll_iptv_account);
		ViewStyler.style(view.findViewById(R.id.logo));
		ViewStyler.style(usernameText);
		ViewStyler.style(iptvAccountText);
		ViewStyler.style(logoutButton);
		ViewStyler.style(changePasswordText);
		ViewStyler.style(bindAccountText);
		ViewStyler.style(iptvAccountContainer);
		ViewStyler.style(view.findViewById(R.id.ll_account_info));
		ViewStyler.style(view.findViewById(R.id.txt_logo));
		ViewStyler.style(view.findViewById(R.id.ll_username));
		ViewStyler.style(view.findViewById(R.id.txt_username_tag));
		// This uses the same id as iptvAccountContainer, so both fields refer to the same view.
		iptvAccountLayout = (LinearLayout) view.findViewById(R.id.ll_iptv_account);
		ViewStyler.style(iptvAccountLayout);
		ViewStyler.style(view.findViewById(R.id.txt_iptv_account_tag));
		bottomButtonLayout = (LinearLayout) view.findViewById(R.id.ll_btn_buttom);
		ViewStyler.style(bottomButtonLayout);
		// A LoginMode of "true", in any letter case, hides the IPTV account row and the bottom
		// buttons. Because that row is the same view as iptvAccountContainer, the bind check below
		// sets it visible again when a bind id exists.
		if ("true".equalsIgnoreCase(ConfigStore.get("LoginMode"))) {
			iptvAccountLayout.setVisibility(View.GONE);
			bottomButtonLayout.setVisibility(View.GONE);
		}
		// This pass sets the bind label and visibility but not iptvAccountText. showAccountInfo
		// fills in that text later, in onActivityCreated.
		if (TextUtils.isEmpty(userInfo.getBindUserId())) {
			isBound = false;
			bindAccountText.setText(R.string.account_bind_account);
			iptvAccountContainer.setVisibility(View.GONE);
		} else {
			isBound = true;
			bindAccountText.setText(R.string.account_unbind_account);
			iptvAccountContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 刷新绑定状态
	 */
	public void refreshBindState() {
		// Does nothing while userInfo is null, which is the case before onAttach. After onAttach
		// it also needs the views from onCreateView, because it writes to them.
		if (userInfo != null) {
			boundAccount = userInfo.getBindUserId();
			if (TextUtils.isEmpty(boundAccount)) {
				isBound = false;
				bindAccountText.setText(R.string.account_bind_account);
				iptvAccountContainer.setVisibility(View.GONE);
			} else{
				isBound = true;
				bindAccountText.setText(R.string.account_unbind_account);
				iptvAccountText.setText(boundAccount);
				iptvAccountContainer.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showAccountInfo() {
		// The username is shown only when it is non-empty and differs from the GuestName config
		// value, otherwise usernameText keeps its layout text. GuestName must be present whenever
		// a username exists, because equals is called on it.
		String tempGuest = ConfigStore.get("GuestName");
		if (!StringUtils.isEmpty(userInfo.getUsername())) {
			if (!tempGuest.equals(userInfo.getUsername())) {
				usernameText.setText(userInfo.getUsername());
			}
		}
		boundAccount = userInfo.getBindUserId();
		if (TextUtils.isEmpty(boundAccount)) {
			isBound = false;
			bindAccountText.setText(R.string.account_bind_account);
			iptvAccountContainer.setVisibility(View.GONE);
		} else {
			isBound = true;
			bindAccountText.setText(R.string.account_unbind_account);
			iptvAccountText.setText(boundAccount);
			iptvAccountContainer.setVisibility(View.VISIBLE);
		}
	}

	private void bindListeners() {
		// Each clickable view gets its own listener class, and each listener holds this fragment.
		logoutButton.setOnClickListener(new AccountInfoClickListener(this));
		changePasswordText.setOnClickListener(new AccountChangePasswordClickListener(this));
		bindAccountText.setOnClickListener(new AccountBindClick(this));
	}

	/**
	 * Fixed key. Its bytes, taken in the platform default charset, are passed to
	 * AesEncryptor.encryptToBase64.
	 */
	private static final String AAA_SALT = "AES_KEY_16_CHARS";

	/**
	 * Builds id$$hex$$pin$$ followed by a 10-character value from AesEncryptor.randomString. For
	 * example, id "u1", pin "1234" and a time of 1,000,000 seconds give "u1$$f4240$$1234$$" plus
	 * those 10 characters. The string is passed to encryptToBase64 and the result is returned.
	 */
	final String buildAuthInfo(String id, String pin) {
		String authString = id + "$$";
		Calendar cal = Calendar.getInstance();
		// Calendar.add moves the day forward when the extra hour crosses midnight. The result is
		// then turned into Unix seconds written in hex, so 1,000,000 s becomes f4240.
		cal.add(Calendar.HOUR_OF_DAY, 1);
		String hex = Long.toHexString(cal.getTimeInMillis() / 1000);
		authString = authString + hex + "$$";
		authString = authString + pin + "$$" + AesEncryptor.randomString(10);
		String key = AAA_SALT;
		// getBytes with no argument uses the platform default charset.
		byte[] output = authString.getBytes();
		Logger.info("encryptionAES", "result:" + output);

		// Starting from "" and replacing a null result means the method returns "" instead of null
		// whenever encryption throws or returns null.
		String encriptStr = "";
		try {
			encriptStr = AesEncryptor.encryptToBase64(output, key.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (encriptStr == null) {
			encriptStr = "";
		}
		Logger.info("encryptionAES", "encriptStr: " + encriptStr);
		return encriptStr;
	}

}
