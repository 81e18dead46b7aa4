/*
 * Shows the signed-in account name with logout and change-password buttons, and a config switch
 * shows or hides each button. The activity kept in onAttach is used by onCreate to build the
 * UserSession and by setWindowAlpha to dim the window. onActivityCreated fills the views and then
 * binds the button listeners. showForgetPasswordFragment does not add a fragment itself but posts
 * it on the default EventBus.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.common.uiframe.LoginHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoFragmentHD extends SupportFragment {

	PopupWindow popupWindow = null;

	private TextView usernameText;
	private Button logoutButton;
	private Button changePasswordButton;

	private UserSession userManager;

	Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept because onAttach runs before onCreate, which builds the session from it, and
		// setWindowAlpha needs its window later.
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userManager = new UserSession(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rt = inflater.inflate(R.layout.account_info_fragment_hd, null);
		initViews(rt);
		return rt;
	}

	/**
	 * Sets the whole window's alpha, e.g. 0.5 for half transparent, and turns on FLAG_DIM_BEHIND;
	 * PopupDismissListener sets the alpha back to 1.
	 */
	void setWindowAlpha(float alpha) {

		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	private void initViews(View view) {
		usernameText = (TextView) view.findViewById(R.id.txt_username_content);
		changePasswordButton = (Button) view.findViewById(R.id.btn_change_password);
		logoutButton = (Button) view.findViewById(R.id.btn_account_logout);
		ViewStyler.apply(view.findViewById(R.id.logo));
		ViewStyler.apply(usernameText);
		ViewStyler.apply(logoutButton);
		ViewStyler.apply(changePasswordButton);
		ViewStyler.apply(view.findViewById(R.id.ll_account_info));
		ViewStyler.apply(view.findViewById(R.id.txt_logo));
		ViewStyler.apply(view.findViewById(R.id.ll_username));
		ViewStyler.apply(view.findViewById(R.id.txt_username_tag));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Both steps need the views that onCreateView assigned, which is why they run here.
		updateAccountViews();
		bindListeners();
	}

	private void updateAccountViews() {
		String guestName =ConfigStore.getConfig("GuestName");

		// The name is shown only when it is non-empty and differs from the configured guest name;
		// otherwise the layout's own text stays.
		if (!StringUtils.isEmpty(userManager.getUsername()) && !guestName.equals(userManager.getUsername())) {
			usernameText.setText(userManager.getUsername());
		}


		//是否启用注销账号按钮
		if ("0".equalsIgnoreCase(ConfigStore.getConfig("EnableLogout"))) {
			// Only the value 0, in any letter case, hides the button; any other value, or none,
			// shows it.
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}

		//是否启用修改密码按钮
		if ("0".equalsIgnoreCase(ConfigStore.getConfig("IsSupportChangePwd"))) {
			// Same rule as for logout: only 0 hides change-password.
			changePasswordButton.setVisibility(View.GONE);
		} else {
			changePasswordButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug("AccountInfoFragmentHD", "AccountInfoFragmentHD LoginImp set listener null");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void bindListeners() {

		logoutButton.setOnClickListener(new AccountInfoMainClickListener(this));
		changePasswordButton.setOnClickListener(new AccountChangePasswordClickListener(this));
	}

	/**
	 * Undoes a dim from setWindowAlpha by restoring full opacity when the popup closes.
	 */
	class PopupDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			setWindowAlpha(1f);
		}
	}

	final void showForgetPasswordFragment() {
		ForgetPasswordFirstFragmentHD forgetPasswordFirstFragmentHD = new ForgetPasswordFirstFragmentHD();

        Bundle forgetBundle = new Bundle();

        // The LoginName argument holds the result of LoginHelper.encryptStatic for the UserID key.
        forgetBundle.putString("LoginName", LoginHelper.encryptStatic("UserID"));
        forgetPasswordFirstFragmentHD.setArguments(forgetBundle);

        FragmentEvent eventChangeFragment = new FragmentEvent();
        eventChangeFragment.setFragment(forgetPasswordFirstFragmentHD);
        // The event keeps its default position of 0 and only carries the new fragment.
        EventBus.getDefault().post(eventChangeFragment);
	}
}
