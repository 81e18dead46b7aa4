/*
 * Implements a phone remote-control screen that turns taps on buttons, a digit keypad and a round
 * direction pad into key codes sent through the DeviceManager singleton to its current device.
 * onCreateView inflates the layout, binds and styles the views, then puts the current device's
 * name in the title; onActivityCreated then attaches the click and touch listeners and registers a
 * device listener, which onDestroy removes. Each key handler looks up the current device at the
 * moment of the press; when there is none, it shows the no-device text and opens the device picker
 * popup instead of sending. Digit keys also flash their label in numShowText, and a shared Handler
 * clears it later.
 */
package com.talletia.iptvclient.android.hd.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 * 手机遥控器功能
 */
public class RemoteControlFragmentHD extends SupportFragment implements View.OnLayoutChangeListener {

	static final String TAG = RemoteControlFragmentHD.class.getSimpleName();

	private com.talletia.iptvclient.android.baseclient.account.UserSession presenter;
	private boolean isReady = false;
	private ProgressDialog progressDialog = null;
	private com.talletia.iptvclient.android.baseclient.model.ProgramDetail stbInfo = null;
	/**
	 * Set to true only by setupDeviceInfo when a current device exists as the view is built;
	 * nothing in this class sets it back to false.
	 */
	boolean hasDevice = false;
	/**
	 * Created in bindListeners, registered in onActivityCreated and removed in onDestroy; the same
	 * instance must be used for both calls so that removal matches registration.
	 */
	private com.talletia.iptvclient.android.baseclient.epg.DeviceManager.DeviceListener connectionListener = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// activity is the host activity held by SupportFragment, so it must already be set when
		// onCreate runs.
		presenter = new com.talletia.iptvclient.android.baseclient.account.UserSession(
				activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false; the fragment machinery attaches the returned view.
		View view = inflater.inflate(R.layout.remote_control_fragment_hd,
				container, false);

		// 控件
		bindViews(view);

		/*
		 * 标题设备 
		 *
		 */
		setupDeviceInfo();

		// Keeps the soft keyboard hidden on entry and makes the window resize, not pan, when the
		// keyboard opens.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		outsideView.addOnLayoutChangeListener(this);

		return view;
	}

	/**
	 * Must run after bindViews because it writes titleText. It also creates the handler used by
	 * showNumber and the picker used by bindListeners and refreshConnection, so both depend on the
	 * view having been created first.
	 */
	private void setupDeviceInfo() {
		handler = new Handler();
		deviceController = new com.talletia.iptvclient.android.DevicePickerPopup(activity);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(activity.getResources().getString(
				R.string.waiting));
		progressDialog.setCancelable(true);

		// Read only once here; the key listeners fetch the current device again on every press, so
		// a device that appears later is still used.
		Device device = com.talletia.iptvclient.android.baseclient.epg.DeviceManager
				.getInstance().getCurrentDevice();
		if (device == null) {
			this.titleText.setText(R.string.toast_nostb);
		} else {
			// 获取 MAC地址
			String deviceName = device.getMacAddress();
			// 获取设备名称
			String mac = device.getFriendlyName();
			// 优先适应名称，否则使用MAC地址
			deviceName = mac != null ? mac : deviceName;
			// The UDN is the key into the name cache below. For example, with a friendly name
			// present and a cached entry for this UDN, the cached entry is what the title shows.
			String tag = device.getUDN();
			// The name cached under the device UDN in "stbcachefile" overrides the resolved name,
			// which is also the default when no entry exists.
			SharedPreferences preferences = activity.getSharedPreferences(
					"stbcachefile", Context.MODE_PRIVATE);
			deviceName = preferences.getString(tag, deviceName);
			this.titleText.setText(deviceName);
			// Set only after the title has been filled with a device name.
			this.hasDevice = true;
		}
	}

	/**
	 * Every view looked up here comes from the inflated layout and must exist in it, or the casts
	 * and later ViewStyler calls would fail on null.
	 */
	private void bindViews(View view) {
		closeButton = (Button) view.findViewById(R.id.btn_close);
		sideMenuButton = (Button) view.findViewById(R.id.btn_SideMenu);
		titleText = (TextView) view.findViewById(R.id.title_txt);

		keyModeButton = (Button) view.findViewById(R.id.btn_key_mode);
		numModeButton = (Button) view.findViewById(R.id.btn_num_mode);
		inputModeButton = (Button) view.findViewById(R.id.btn_input_mode);
		settingButton = (Button) view.findViewById(R.id.btn_setting);

		keyModeLayout = (LinearLayout) view.findViewById(R.id.ll_key_mode);
		numModeLayout = (LinearLayout) view.findViewById(R.id.ll_num_mode);

		powerOffButton = (Button) view.findViewById(R.id.btn_power_off);
		backPlayButton = (Button) view.findViewById(R.id.btn_backplay);
		muteButton = (Button) view.findViewById(R.id.btn_mute);
		backButton = (Button) view.findViewById(R.id.btn_back);
		menuButton = (Button) view.findViewById(R.id.btn_menu);
		homeButton = (Button) view.findViewById(R.id.btn_home);
		volUpButton = (Button) view.findViewById(R.id.btn_volup);
		playPauseButton = (Button) view.findViewById(R.id.btn_playpause);
		volDownButton = (Button) view.findViewById(R.id.btn_voldown);

		okImage = (ImageView) view.findViewById(R.id.img_remote_btn_ok);

		digitZeroText = (TextView) view.findViewById(R.id.num0);
		digitOneText = (TextView) view.findViewById(R.id.num1);
		digitTwoText = (TextView) view.findViewById(R.id.num2);
		digitThreeText = (TextView) view.findViewById(R.id.num3);
		digitFourText = (TextView) view.findViewById(R.id.num4);
		digitFiveText = (TextView) view.findViewById(R.id.num5);
		digitSixText = (TextView) view.findViewById(R.id.num6);
		digitSevenText = (TextView) view.findViewById(R.id.num7);
		digitEightText = (TextView) view.findViewById(R.id.num8);
		digitNineText = (TextView) view.findViewById(R.id.num9);
		dotImage = (ImageView) view.findViewById(R.id.num_dot);
		deleteImage = (ImageView) view.findViewById(R.id.num_del);

		numShowText = (TextView) view.findViewById(R.id.txt_num_show);

		inputContainer = (LinearLayout) view
				.findViewById(R.id.ll_input_container);
		outsideView = view.findViewById(R.id.v_outsideof_input);
		inputLayout = (LinearLayout) view.findViewById(R.id.ll_input);
		contentEdit = (EditText) view.findViewById(R.id.etxt_content);

		sendText = (TextView) view.findViewById(R.id.txt_send);
		titleLayout = (RelativeLayout) view.findViewById(R.id.title_rlayout);

		// Each view is passed to ViewStyler right after lookup, before any listener is attached or
		// text set.
		ViewStyler.apply(closeButton);
		ViewStyler.apply(sideMenuButton);
		ViewStyler.apply(titleText);

		ViewStyler.apply(keyModeButton);
		ViewStyler.apply(numModeButton);
		ViewStyler.apply(inputModeButton);

		ViewStyler.apply(keyModeLayout);
		ViewStyler.apply(numModeLayout);

		ViewStyler.apply(powerOffButton);
		ViewStyler.apply(backPlayButton);
		ViewStyler.apply(muteButton);
		ViewStyler.apply(backButton);
		ViewStyler.apply(menuButton);
		ViewStyler.apply(homeButton);
		ViewStyler.apply(volUpButton);
		ViewStyler.apply(playPauseButton);
		ViewStyler.apply(volDownButton);

		ViewStyler.apply(okImage);

		ViewStyler.apply(digitZeroText);
		ViewStyler.apply(digitOneText);
		ViewStyler.apply(digitTwoText);
		ViewStyler.apply(digitThreeText);
		ViewStyler.apply(digitFourText);
		ViewStyler.apply(digitFiveText);
		ViewStyler.apply(digitSixText);
		ViewStyler.apply(digitSevenText);
		ViewStyler.apply(digitEightText);
		ViewStyler.apply(digitNineText);

		ViewStyler.apply(dotImage);
		ViewStyler.apply(deleteImage);
		ViewStyler.apply(numShowText);

		ViewStyler.apply(inputLayout);
		ViewStyler.apply(contentEdit);
		ViewStyler.apply(sendText);

		ViewStyler.apply(view.findViewById(R.id.title_rlayout));
		ViewStyler.apply(view.findViewById(R.id.ll_remote_btns2));
		ViewStyler.apply(view.findViewById(R.id.fl_num_show));

		ViewStyler.apply(view.findViewById(R.id.rl_remote_nums1));
		ViewStyler.apply(view.findViewById(R.id.rl_remote_nums2));
		ViewStyler.apply(view.findViewById(R.id.rl_remote_nums3));

		// 隐藏输入模式
		inputModeButton.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		// Removes the listener registered in onActivityCreated; if the view was never created it
		// is still null here.
		DeviceManager.getInstance().removeDeviceListener(connectionListener);

		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// bindListeners must come first: it creates connectionListener, and registering before
		// that would pass null to addDeviceListener.
		bindListeners();
		DeviceManager.getInstance().addDeviceListener(connectionListener);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// shown again (e.g. after the Set-top boxes page over it): names the box the keys go to
		if (!hidden) {
			new RemoteControlDeviceChangeListener(this).onSelected();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Depends on setupDeviceInfo having created deviceController, and on bindViews having filled
	 * every view field.
	 */
	private void bindListeners() {
		/*
		 * 点击监听器 
		 *
		 */
		sdkCallback = new RemoteControlDeviceChangeListener(this);
		// refreshConnection sets this same callback again before each popup, so selections always
		// report to sdkCallback.
		deviceController.setSelectionCallback(sdkCallback);
		connectionListener = new RemoteControlDlnaEventListener(this);
		
		this.sideMenuButton.setOnClickListener(new RemoteControlBackClickListener(this));
		this.closeButton.setOnClickListener(new RemoteControlHideKeyboardClickListener(this));
		this.titleText.setOnClickListener(new RemoteControlToggleInputClickListener(this));
		
		this.keyModeButton.setOnClickListener(new RemoteControlShowRemoteClickListener(this));
		this.numModeButton.setOnClickListener(new RemoteControlShowKeypadClickListener(this));
		this.inputModeButton.setOnClickListener(new RemoteControlSlideInClickListener(this));
		this.outsideView.setOnClickListener(new RemoteControlSlideOutClickListener(this));
		
		this.sendText.setOnClickListener(new RemoteControlSendContentClickListener(this)); 
		// Each plain key button gets its own listener that holds a fixed code and forwards it
		// unchanged to sendKey.
		this.powerOffButton.setOnClickListener(new KeyCodeClickListener(4128));
		this.muteButton.setOnClickListener(new KeyCodeClickListener(4108));
		this.backButton.setOnClickListener(new KeyCodeClickListener(4101));
		this.menuButton.setOnClickListener(new KeyCodeClickListener(4105));
		this.homeButton.setOnClickListener(new KeyCodeClickListener(4124));
		this.volUpButton.setOnClickListener(new KeyCodeClickListener(4106));
		this.playPauseButton.setOnClickListener(new KeyCodeClickListener(4103));
		this.volDownButton.setOnClickListener(new KeyCodeClickListener(4107));
		this.deleteImage.setOnClickListener(new KeyCodeClickListener(4116));
		// Digit and dot keys pair a label resource, shown briefly in numShowText, with the code
		// that is sent.
		this.digitZeroText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_0, 0x0030));
		this.digitOneText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_1, 0x0031));
		this.digitTwoText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_2, 0x0032));
		this.digitThreeText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_3, 0x0033));
		this.digitFourText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_4, 0x0034));
		this.digitFiveText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_5, 0x0035));
		this.digitSixText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_6, 0x0036));
		this.digitSevenText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_7, 0x0037));
		this.digitEightText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_8, 0x0038));
		this.digitNineText.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_9, 0x0039));
		this.dotImage.setOnClickListener(new NumKeyClickListener(
				R.string.remote_num_dot, 0x002E));
		this.settingButton.setOnClickListener(new RemoteControlOpenStbManagerClickListener(this));
		// The OK image acts as the whole direction pad; one touch listener decides the key from
		// where the finger is.
		this.okImage.setOnTouchListener(new DirectionPadTouchListener());
	}

	/**
	 * 数字点击事件 
	 *
	 */
	class NumKeyClickListener implements View.OnClickListener {
		/**
		 * Label shown in numShowText when this key is pressed.
		 */
		private int messageResId;
		private int keyCode;

		public NumKeyClickListener(int messageResId, int keyCode) {
			this.messageResId = messageResId;
			this.keyCode = keyCode;
		}

		/**
		 * With no current device, nothing is shown or sent; the title shows the no-device text and
		 * the picker opens so the user can choose one.
		 */
		@Override
		public void onClick(View v) {
			Device device = com.talletia.iptvclient.android.baseclient.epg.DeviceManager
					.getInstance().getCurrentDevice();
			if (device == null) {
				titleText.setText(R.string.toast_nostb);
				refreshConnection();
				return;
			}
			// The label is shown before the key is sent, so it appears even though sendKey's
			// result is not checked here.
			showNumber(this.messageResId);
			sendKey(this.keyCode);
		}
	}

	/**
	 * 按键点击监听器 
	 *
	 */
	class KeyCodeClickListener implements View.OnClickListener {
		private int keyCode;

		public KeyCodeClickListener(int keyCode) {
			this.keyCode = keyCode;
		}

		/**
		 * Same device check as the digit keys, but with no label shown.
		 */
		@Override
		public void onClick(View v) {
			Device device = com.talletia.iptvclient.android.baseclient.epg.DeviceManager
					.getInstance().getCurrentDevice();
			if (device == null) {
				titleText.setText(R.string.toast_nostb);
				refreshConnection();
				return;
			}
			sendKey(this.keyCode);
		}
	}

	/**
	 * 方向键盘触控监听器 
	 *
	 */
	class DirectionPadTouchListener implements View.OnTouchListener {
		/**
		 * Holds the last region chosen on DOWN or MOVE; it is sent on UP, so sliding the finger
		 * changes the key until release.
		 */
		private int keyCode;

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// DOWN and MOVE only pick a region and highlight it; the key goes out only on UP, and
			// CANCEL just restores the normal image.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				// The pad's centre is placed at half the view's height on both axes, so the pad is
				// treated as a square whose side is the height.
				int padWidth = view.getHeight() / 2;
				float pressX = padWidth;
				float pressY = padWidth;
				// r equals the full height. The lines y = x and y = -x + r are the square's two
				// diagonals, which split it into four triangles for right, down, left and up.
				double r = padWidth * 2;
				// Squared distance from the centre, compared with the squared centre radius.
				// Example with height 300: padWidth 150, centre (150,150), radius 150/3 = 50,
				// limit 2500. A touch at (160,170) gives 100 + 400 = 500, so it is OK.
				double dst = Math.pow(x - pressX, 2) + Math.pow(y - pressY, 2);

				// 中心区域：确定
				if (dst < Math.pow(padWidth / 3, 2)) {
					view.setBackgroundResource(R.drawable.remote_btn_ok_press);
					keyCode = 0x1004;
				} else if (y < x && y > -x
						+ r) { // 右
					// Height 300, touch (280,150): distance² 16900 is not the centre; 150 < 280
					// and 150 > -280 + 300 = 20, so it is right.
					view.setBackgroundResource(R.drawable.remote_btn_right_press);
					keyCode = 0x1001;
				} else if (y > x
						&& y > -x
						+ r) { // 下
					view.setBackgroundResource(R.drawable.remote_btn_down_press);
					keyCode = 0x1003;
				} else if (y > x
						&& y < -x
						+ r) { // 左
					// A point exactly on a diagonal outside the centre meets no branch, so both
					// the key and the highlight keep their previous values.
					view.setBackgroundResource(R.drawable.remote_btn_left_press);
					keyCode = 0x1000;
				} else if (y < x
						&& y < -x
						+ r) { // 上
					view.setBackgroundResource(R.drawable.remote_btn_up_press);
					keyCode = 0x1002;
				}
				// No key is sent while the finger is down or moving; only the highlight changes.
				break;

			case MotionEvent.ACTION_UP:
				// The normal image is restored before the device check, so the pad stops looking
				// pressed even when nothing is sent.
				view.setBackgroundResource(R.drawable.remote_btn_ok_normal);
				Device device = com.talletia.iptvclient.android.baseclient.epg.DeviceManager
						.getInstance().getCurrentDevice();
				if (device == null) {
					titleText.setText(R.string.toast_nostb);
					refreshConnection();
					break;
				}
				// Sends the key from the last DOWN or MOVE region.
				sendKey(keyCode);
				break;
			case MotionEvent.ACTION_CANCEL:
				view.setBackgroundResource(R.drawable.remote_btn_ok_normal);
				break;
			default:
				break;
			}
			// Returning true consumes every event, which is what makes the later MOVE and UP
			// events reach this listener after DOWN.
			return true;
		}

	}

	

	/**
	 * Called by every key handler when no current device is found; the popup is anchored to the
	 * title bar.
	 */
	final void refreshConnection() {
		// The callback is set again before each popup is shown, so the picker reports to this
		// fragment's callback.
		deviceController.setSelectionCallback(sdkCallback);
		deviceController.showPopup(titleLayout);
	}

	/**
	 * All key sending goes through DeviceManager's current device; this class does no checking or
	 * retrying of its own.
	 */
	private void sendKey(final int keyCode) {
		com.talletia.iptvclient.android.baseclient.epg.DeviceManager.getInstance().sendKeyCode(keyCode);
	}

	/**
	 * 数字键盘 
	 *
	 */
	private void showNumber(int resId) {
		// Removing the pending clear before posting a new one makes quick taps keep the latest
		// digit visible until one second after the last tap.
		handler.removeCallbacks(hideNumRunnable);
		numShowText.setText(resId);
		// The delay is in milliseconds, so the label stays for one second.
		handler.postDelayed(hideNumRunnable, 1000l);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

	}

	/**
	 * Created in setupDeviceInfo on the thread that runs onCreateView, so posted runnables run on
	 * that thread's looper.
	 */
	Handler handler;
	/**
	 * 设备接口 
	 *
	 */
	com.talletia.iptvclient.android.DevicePickerPopup deviceController;
	/**
	 * This fragment's callback, set in bindListeners.
	 */
	private com.talletia.iptvclient.android.DevicePickerPopup.SelectionCallback sdkCallback = null;

	/**
	 * Package-private like several views below, so the helper listener classes given this fragment
	 * can reach them.
	 */
	Button keyModeButton;
	Button numModeButton;

	private View outsideView;
	EditText contentEdit;

	private TextView sendText;

	Runnable updateRunnable = new RemoteControlDeviceDialogRunnable(this);
	
	private RelativeLayout titleLayout;
	private Button closeButton;
	private Button sideMenuButton;
	/**
	 * Written by setupDeviceInfo with the device name and by the key handlers with the no-device
	 * text.
	 */
	TextView titleText;
	private Button settingButton;

	// 按键模式
	LinearLayout keyModeLayout;
	private Button powerOffButton;
	private Button backPlayButton;
	private Button muteButton;
	private Button backButton;
	private Button menuButton;
	private Button homeButton;
	private Button volUpButton;
	private Button playPauseButton;
	private Button volDownButton;

	// 数字模式
	LinearLayout numModeLayout;
	/**
	 * Shows the last pressed digit label; showNumber manages how long it stays.
	 */
	TextView numShowText;
	private TextView digitZeroText;
	private TextView digitOneText;
	private TextView digitTwoText;
	private TextView digitThreeText;
	private TextView digitFourText;
	private TextView digitFiveText;
	private TextView digitSixText;
	private TextView digitSevenText;
	private TextView digitEightText;
	private TextView digitNineText;
	private ImageView dotImage;
	private ImageView deleteImage;

	// 输入模式
	LinearLayout inputContainer;
	LinearLayout inputLayout;

	private ImageView okImage;
	private Button inputModeButton;

	/**
	 * 数字显示一秒后执行 
	 *
	 */
	private Runnable hideNumRunnable = new RemoteControlClearInputRunnable(this);

}
