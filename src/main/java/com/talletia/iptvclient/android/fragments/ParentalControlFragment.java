/*
 * Runs a three-tab parental-control screen for channel locking, rating-level change and
 * lock-password change, and shows each tab by replacing the child fragment in the base container.
 * Tab clicks go through onClick, which clears every underline and title color and then uses
 * currentTab to decide whether to swap the child fragment or only restore the active tab's
 * highlight. The header switches among a normal, an edit and a confirm button bar, and separate
 * listener classes call back into the package-private methods here. handleConfirmResult routes a
 * result by its type string to channel lock or unlock, or to a UserMgr level or password request.
 * Child fragments are found again by the tags used when they were committed, so those tags must
 * match.
 */
package com.talletia.iptvclient.android.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.config.ConfigStore;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.UserMgr;
import com.talletia.androidsdk.service.bean.UserLevelReq;
import com.talletia.androidsdk.service.password.PasswordType;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.dialog.CommonInputDialog;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ConfirmDialog;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 家长控制主界面
 */
public class ParentalControlFragment extends SupportFragment implements
		View.OnClickListener, ChangePwdFragment.PwdCheckListener {
	private static final String TAG = "ParentalControlFragment";
	private RelativeLayout firstItem;
	private RelativeLayout secondItem;
	private RelativeLayout thirdItem;
	private FrameLayout baseContainer;
	private ImageView menuButton;
	private TextView channelText;
	private TextView levelModText;
	private TextView changePwdText;
	private TextView editButton;
	private TextView cancelEditButton;
	private TextView lockButton;
	private TextView unlockButton;
	private TextView confirmCancelButton;
	private TextView confirmOkButton;
	private TextView normalTitle;
	private TextView confirmTitle;
	private ImageView tvBottomLine;
	private ImageView vodBottomLine;
	private ImageView pwdBottomLine;
	private LinearLayout headerLayout;

	LinearLayout normalLayout;
	LinearLayout editLayout;
	LinearLayout confirmLayout;
	UserSession userSession;

	/**
	 * Active tab: 1 is channel lock, 2 is level change and 3 is password change, matching the
	 * three cases in onClick; it starts at 1 because the channel tab opens by default.
	 */
	int currentTab = 1;
	int levelIndex;
	/**
	 * Set back to false when a lock or unlock result returns the header to the normal bar.
	 */
	boolean confirmPending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(TAG, "parentalControlFragment onCreate");
	    // Created here so that changeLimitLevel and changeLimitPassword can read the stored lock
	    // password and user identity from it.
	    userSession = new UserSession(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		Logger.log(TAG, "ParentalControlFragment onCreateView");
		View view = inflater.inflate(R.layout.fragment_parental_control,
				container, false);

		// This must run before the tab choice below, because showTvChannelsLock and
		// showLevelModification use the underline, title and container views that initViews looks
		// up.
		initViews(view);

		// If IsShowTVListLock is "1", the channel-lock tab opens first. Otherwise the level tab
		// opens, and the channel tab is removed from the layout.
		if("1".equals(ConfigStore.getValue("IsShowTVListLock"))){
			showTvChannelsLock();
		}else{
			showLevelModification();
			firstItem.setVisibility(View.GONE);
			// With the level tab already open, this stops a click on the second tab from
			// re-creating its fragment, and sends it down the highlight-only branch.
			currentTab = 2;
		}
		// A spacer sized to the status-bar height in pixels; when the registry reports zero or
		// less, 60 is used instead.
		TextView v = (TextView)view.findViewById(android.support.design.R.id.top);
		int h = ActivityRegistry.getStatusBarHeight();
		if(h <= 0){
			h = 60;
		}
		v.setHeight(h);
		resetTitleTypefaces();
		channelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Bound here, after onCreateView has found the buttons; each listener object receives this
		// fragment so it can call the package-private methods back.
		bindClickListeners();
	}

	/**
	 * 绑定点击监听
	 */
	private void bindClickListeners() {
		menuButton.setOnClickListener(new ParentalControlClickListener(this));
		editButton.setOnClickListener(new ParentalControlModeClick(this));
		cancelEditButton.setOnClickListener(new TvChannelsLockDisableClick(this));
		lockButton.setOnClickListener(new ParentalControlLockTitleClick(this));
		unlockButton.setOnClickListener(new ParentalControlRefreshClick(this));
		confirmCancelButton.setOnClickListener(new LevelModificationCancelClick(this));
		confirmOkButton.setOnClickListener(new ParentalControlConfirmClick(this));
	}

	/**
	 *显示家长控制级别检查密码框
	 */
	final void showLevelCheckDialog() {
		// Looks for the fragment that showLevelModification committed under this tag and hands it
		// to the confirm listener; FragmentManager returns null when no fragment with that tag is
		// attached.
		LevelModificationFragment fragment = (LevelModificationFragment) activity.getSupportFragmentManager().findFragmentByTag("LevelModificationFragment");

		final CommonInputDialog dialog = new CommonInputDialog(getActivity());
		dialog.setTitle(R.string.enter_passsword_check);
		final EditText inputPassword = dialog.getPasswordInput();

		final LevelModificationFragment finalFragment = fragment;
		dialog.setPositiveButton(R.string.common_ok,
				new LimitPasswordConfirmDialogListener(this, inputPassword, finalFragment, dialog));
		dialog.setNegativeButton(R.string.common_cancel,
				new LimitPasswordCancelDialogListener(this, inputPassword, dialog));

		// With cancel turned off, the dialog is closed through its two buttons, and each button's
		// listener is given the dialog and its password field.
		dialog.setCancelable(false);

		dialog.show();

	}

	/**
	 * 显示锁定密码框
	 */
	final void showLockCheckDialog() {

		// Same password dialog as the level check, but OK goes to ParentalLockConfirmListener and
		// Cancel to ParentalPasswordSetListener.
		final CommonInputDialog dialog = new CommonInputDialog(getActivity());
		dialog.setTitle(R.string.enter_passsword_check);
		final EditText inputPassword = dialog.getPasswordInput();
		dialog.setPositiveButton(R.string.common_ok,
				new ParentalLockConfirmListener(this, inputPassword, dialog));
		dialog.setNegativeButton(R.string.common_cancel,
				new ParentalPasswordSetListener(this, inputPassword, dialog));

		dialog.setCancelable(false);

		dialog.show();

	}

	/**
	 * 显示解除锁定密码框
	 */
	final void showUnlockCheckDialog() {

		// Unlock version of the same dialog: OK goes to ParentalUnlockConfirmListener and Cancel
		// to ParentalPasswordCancelListener.
		final CommonInputDialog dialog = new CommonInputDialog(getActivity());
		dialog.setTitle(R.string.enter_passsword_check);
		final EditText inputPassword = dialog.getPasswordInput();
		dialog.setPositiveButton(R.string.common_ok,
				new ParentalUnlockConfirmListener(this, inputPassword, dialog));
		dialog.setNegativeButton(R.string.common_cancel,
				new ParentalPasswordCancelListener(this, inputPassword, dialog));

		dialog.setCancelable(false);

		dialog.show();

	}

	/**
	 * 初始化视图
	 */
	public void initViews(View view) {
		// Every view is found in the inflated layout, so this must run before any other method
		// here touches a view field.
		headerLayout = (LinearLayout) view.findViewById(R.id.lock_linearLayout_header);
		ViewStyler.style(headerLayout);

		menuButton = (ImageView) view.findViewById(R.id.lock_nomal_btn_menu);
		ViewStyler.style(menuButton);

		normalLayout = (LinearLayout) view.findViewById(R.id.lock_nomal);
		confirmLayout = (LinearLayout) view.findViewById(R.id.lock_confrim);
		editLayout = (LinearLayout) view.findViewById(R.id.lock_edit);

		editButton = (TextView) view.findViewById(R.id.lock_nomal_btn_edit);
		cancelEditButton = (TextView) view.findViewById(R.id.lock_edit_btn_cancel);
		lockButton = (TextView) view.findViewById(R.id.lock_edit_btn_lock);
		unlockButton = (TextView) view.findViewById(R.id.lock_edit_btn_unlock);
		confirmCancelButton = (TextView) view.findViewById(R.id.lock_confrim_cancel);
		confirmOkButton = (TextView) view.findViewById(R.id.lock_confrim_ok);

		normalTitle = (TextView) view.findViewById(R.id.lock_nomal_title);
		confirmTitle = (TextView) view.findViewById(R.id.lock_confirm_title);

		ViewStyler.style(normalLayout);
		ViewStyler.style(confirmLayout);
		ViewStyler.style(editLayout);
		ViewStyler.style(editButton);
		ViewStyler.style(cancelEditButton);
		ViewStyler.style(lockButton);
		ViewStyler.style(unlockButton);
		ViewStyler.style(confirmCancelButton);
		ViewStyler.style(confirmOkButton);
		ViewStyler.style(normalTitle);
		ViewStyler.style(confirmTitle);

		firstItem = (RelativeLayout) view.findViewById(R.id.lock_first_item);
		secondItem = (RelativeLayout) view.findViewById(R.id.lock_second_item);
		thirdItem = (RelativeLayout) view.findViewById(R.id.lock_third_item);
		channelText = (TextView) view.findViewById(R.id.tv_channel_text);
		levelModText = (TextView) view.findViewById(R.id.Level_mod_text);
		changePwdText = (TextView) view.findViewById(R.id.change_pwd_text);
		tvBottomLine = (ImageView) view.findViewById(R.id.tv_bottom_line);
		vodBottomLine = (ImageView) view.findViewById(R.id.vod_bottom_line);
		pwdBottomLine = (ImageView) view.findViewById(R.id.pwd_bottom_line);
		// All three tab rows share this fragment as their click listener, and onClick tells them
		// apart by view id.
		firstItem.setOnClickListener(this);
		secondItem.setOnClickListener(this);
		thirdItem.setOnClickListener(this);
		baseContainer = (FrameLayout) view.findViewById(R.id.lock_base_container);
		
		ViewStyler.style(baseContainer);
	}

	/**
	 *显示频道锁定界面
	 */
	public void showTvChannelsLock() {

		// This only turns on this tab's underline and color; onClick clears the other tabs first,
		// so when called directly the other tabs keep whatever state they had.
		tvBottomLine.setVisibility(View.VISIBLE);
		channelText.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
		baseContainer.removeAllViews();

		TvChannelsLockFragment tvchannelsLockFragment = new TvChannelsLockFragment();
		FragmentManager fmText = activity.getSupportFragmentManager();
		FragmentTransaction fragmentText = fmText.beginTransaction();
		// The tag must stay "TvChannelsLockFragment" because handleConfirmResult looks the
		// fragment up by it; the transaction goes through the activity's fragment manager.
		fragmentText.replace(R.id.lock_base_container, tvchannelsLockFragment, "TvChannelsLockFragment");
		// Allowing state loss lets the swap run even after the activity has saved its state, but
		// such a transaction is not restored with that state.
		fragmentText.commitAllowingStateLoss();
	}

	/**
	 * 显示等级修改界面
	 */
	public void showLevelModification() {

		vodBottomLine.setVisibility(View.VISIBLE);
		levelModText.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
		baseContainer.removeAllViews();

		LevelModificationFragment levelModificationFragment = new LevelModificationFragment();
		FragmentManager fmText = activity.getSupportFragmentManager();
		FragmentTransaction fragmentText = fmText.beginTransaction();
		fragmentText.replace(R.id.lock_base_container, levelModificationFragment, "LevelModificationFragment");
		fragmentText.commitAllowingStateLoss();
	}

	/**
	 * 显示密码修改界面
	 */
	public void showChangePassword() {

		pwdBottomLine.setVisibility(View.VISIBLE);
		changePwdText.setTextColor(activity.getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));
		baseContainer.removeAllViews();

		ChangePwdFragment changePwdFragment = new ChangePwdFragment();
		// Registered so that ChangePwdFragment can call onPasswordChecked, which switches the
		// header to the confirm bar.
		changePwdFragment.setListener(this);
		FragmentManager fmText = activity.getSupportFragmentManager();
		FragmentTransaction fragmentText = fmText.beginTransaction();
		fragmentText.replace(R.id.lock_base_container, changePwdFragment, "ChangePwdFragment");
		fragmentText.commitAllowingStateLoss();
	}

	/**
	 * 开关节目锁提示框
	 */
	void showConfirmDialog(final String title, final String code) {
		// The title and code passed in go only to ParentalControlLockCallback; the dialog's own
		// title and message come from string resources.
		ConfirmDialog dlg = new ConfirmDialog(activity, R.style.FullScreenDialog,
				R.layout.common_confirm_dialog, 0,
				R.id.common_confirm_dlg_title, R.id.common_confirm_dlg_content,
				R.id.more_logout_dialog_ok, R.id.more_logout_dialog_cancel, new ParentalControlLockCallback(this, title, code));
		dlg.setTitle(activity.getString(R.string.confirmation));
		dlg.setMessage(activity.getString(R.string.show_block_title));
		dlg.setPositiveText(activity.getString(R.string.common_yes));
		dlg.setNegativeText(activity.getString(R.string.common_no));
	}

	/**
	 * 处理锁定节目结果
	 */
	void handleConfirmResult(final String type, final String code, final String status) {
		// A "lock" or "unlock" result puts the header back on the normal bar, applies the status
		// to the channel fragment, leaves edit mode, refreshes the lock state and redraws the
		// list. Any other unmatched type does nothing, and a null type throws at this equals call.
		if (type.equals("lock")) {
			confirmPending = false;
			normalLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.INVISIBLE);
			confirmLayout.setVisibility(View.INVISIBLE);
			TvChannelsLockFragment fragment = (TvChannelsLockFragment) activity.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment");
			fragment.lockChannels(status);
			fragment.getAdapter().setEditMode(false);
			fragment.refreshLockState();
			fragment.getAdapter().notifyDataSetChanged();
		} else if (type.equals("unlock")) {
			confirmPending = false;
			normalLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.INVISIBLE);
			confirmLayout.setVisibility(View.INVISIBLE);
			TvChannelsLockFragment fragment = (TvChannelsLockFragment) activity.getSupportFragmentManager().findFragmentByTag("TvChannelsLockFragment");
			fragment.unlockChannels(status);
			fragment.getAdapter().setEditMode(false);
			fragment.refreshLockState();
			fragment.getAdapter().notifyDataSetChanged();
		} else if (type.equals("changeLimitLevel")) {
			// Here code holds the level as text, so "3" becomes changeLimitLevel(3, status); text
			// that is not a number makes parseInt throw NumberFormatException.
			changeLimitLevel(Integer.parseInt(code), status);
		} else if (type.equals("changeLimitPassword")) {
			// For a password change, code carries the new password.
			changeLimitPassword(code);
		}
	}


	public  void hideSoftInput(EditText inputPassword){
		// Hides the keyboard only when the input manager exists and is active, and logs whether
		// the hide took effect.
		InputMethodManager imm=(InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
		if(imm!=null && imm.isActive()){
			boolean isHideInput=imm.hideSoftInputFromWindow(inputPassword.getWindowToken(), 0);
		    Logger.log(TAG,"hide soft input res="+isHideInput);
		}
	}

	/**
	 * Counterpart of disableEditButtons: it makes lock and unlock clickable again and gives them
	 * the active text color instead of grey.
	 */
	public void enableEditButtons() {
		lockButton.setClickable(true);
		unlockButton.setClickable(true);
		lockButton.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
		unlockButton.setTextColor(activity.getResources().getColor(R.color.account_text_color_hd));
	}

	public void disableEditButtons() {
		lockButton.setClickable(false);
		unlockButton.setClickable(false);
		lockButton .setTextColor(getResources().getColor(R.color.grey));
		unlockButton.setTextColor(getResources().getColor(R.color.grey));
	}

	public void changeLimitLevel(int limitlevel, String password) {
		String levelTitle = password;
		// If IsShowBlockTitle is unset or "0", the title value sent is forced to "0"; otherwise
		// the argument goes through unchanged. For example, with the config at "1" and an argument
		// of "1", "1" is sent, but with the config missing, "0" is sent.
		if(ConfigStore.getValue("IsShowBlockTitle")==null || "0".equals(ConfigStore.getValue("IsShowBlockTitle"))){
			levelTitle = "0";
		}
		// The request carries the level as a string, the title value and the stored lock password;
		// the callback receives the same level and title for handling the response.
		new UserMgr().modifyUserLevel(new UserLevelReq(String.valueOf(limitlevel), levelTitle, userSession.getLockPassword()), new LevelModificationCallback(this, limitlevel, levelTitle));
	}

	public void changeLimitPassword(String password) {
		// The current lock password from the session is sent as the old password and the argument
		// as the new one, typed as the user lock password; the callback keeps the new password for
		// when the reply arrives.
		new UserMgr().modifyPassword(userSession.getUserIdentity(), userSession.getLockPassword(), password, PasswordType.TYPE_PASSWORD_USER_LOCK, new PasswordModifyCallback(this, password));
	}

	/**
	 * Only the confirm bar stays visible, and the normal and edit bars are hidden.
	 */
	public   void   showConfirmLayout(){
		normalLayout.setVisibility(View.INVISIBLE);
		editLayout.setVisibility(View.INVISIBLE);
		confirmLayout.setVisibility(View.VISIBLE);
	}

	private void resetTitleTypefaces() {
		channelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		levelModText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		changePwdText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	}

	@Override
	public void onClick(View v) {
		// Every underline and title color is reset first, so after the switch only the clicked tab
		// is highlighted.
		tvBottomLine.setVisibility(View.INVISIBLE);
		vodBottomLine.setVisibility(View.INVISIBLE);
		pwdBottomLine.setVisibility(View.INVISIBLE);

		channelText.setTextColor(getResources().getColor(com.talletia.iptvclient.android.R.color.fragment_title_txt));
		levelModText.setTextColor(getResources().getColor(com.talletia.iptvclient.android.R.color.fragment_title_txt));
		changePwdText.setTextColor(getResources().getColor(com.talletia.iptvclient.android.R.color.fragment_title_txt));

		switch (v.getId()) {
			case R.id.lock_first_item:
				resetTitleTypefaces();
				channelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// Leaving for the channel or level tab clears any password typed on the password
				// tab; the third case does not call this.
				notifyChangePwdFragment();
				// Switching from another tab resets the header to the normal bar and replaces the
				// child fragment. Clicking the tab that is already open only restores the
				// underline and color cleared above.
				if (currentTab != 1) {

					normalLayout.setVisibility(View.VISIBLE);
					editLayout.setVisibility(View.INVISIBLE);
					confirmLayout.setVisibility(View.INVISIBLE);
					showTvChannelsLock();
					currentTab = 1;
					tvBottomLine.setVisibility(View.VISIBLE);
				} else {
					tvBottomLine.setVisibility(View.VISIBLE);
					channelText.setTextColor(Color.BLACK);
				}

				break;
			case R.id.lock_second_item:
				resetTitleTypefaces();
				levelModText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				notifyChangePwdFragment();
				// Same rule as the first tab: the fragment is rebuilt only when currentTab
				// differs; otherwise just the cleared highlight is put back.
				if (currentTab != 2) {
					normalLayout.setVisibility(View.VISIBLE);
					editLayout.setVisibility(View.INVISIBLE);
					confirmLayout.setVisibility(View.INVISIBLE);
					showLevelModification();
					currentTab = 2;
					vodBottomLine.setVisibility(View.VISIBLE);
				} else {
					vodBottomLine.setVisibility(View.VISIBLE);
					levelModText.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));

				}

				break;
			case R.id.lock_third_item:
				resetTitleTypefaces();
				changePwdText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				// Same pattern for the password tab: a new ChangePwdFragment is created only on a
				// switch, which also discards any text typed in the old one.
				if (currentTab != 3) {
					normalLayout.setVisibility(View.VISIBLE);
					editLayout.setVisibility(View.INVISIBLE);
					confirmLayout.setVisibility(View.INVISIBLE);
					showChangePassword();
					currentTab = 3;
					pwdBottomLine.setVisibility(View.VISIBLE);
				} else {
					pwdBottomLine.setVisibility(View.VISIBLE);
					changePwdText.setTextColor(getResources().getColor(com.saiwubigkoo.pickerview.R.color.black));

				}

				break;
			default:
				break;
		}
	}

	private void notifyChangePwdFragment() {
		// Returns null when the password tab has not been opened, so the null check skips the
		// clear.
		ChangePwdFragment changePwdFragment = (ChangePwdFragment)activity.getSupportFragmentManager().findFragmentByTag("ChangePwdFragment");
		if (changePwdFragment != null) {
			changePwdFragment.clearInputs();
		}
	}

	@Override
	public void onPasswordChecked() {
		// Called by ChangePwdFragment through PwdCheckListener once a password check passes, which
		// brings up the confirm bar.
		showConfirmLayout();
	}
}
