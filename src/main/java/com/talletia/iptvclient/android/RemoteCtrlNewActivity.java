/*
 * Turns phone taps into integer key codes for the current set-top box, which DeviceManager sends,
 * with panels for direction keys, number keys and free text. onCreate calls initState, bindViews
 * and bindListeners in that order, since the listeners need both the views and the
 * DevicePickerPopup made earlier. When a press finds no current device, the title shows the no-STB
 * text and the device picker pops up, and nothing is sent. A DeviceManager listener is attached
 * from onStart to onStop. A shared Handler times the number hint and the refresh runnable.
 */
package com.talletia.iptvclient.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.cast.bean.Device;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.fragments.RemoteControlFragment;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

/**
 *
 * 遥控器新版activity
 */
public class RemoteCtrlNewActivity extends FragmentActivity {
	
	/**
	 * Built in bindListeners and given to the controller there, then given to it again by
	 * rebindController each time the picker is about to be shown.
	 */
	private DevicePickerPopup.SelectionCallback stateListener = null;
	
	// 侧滑菜单的标示变量
	private boolean sideMenuMode = false;
	
	private ProgramDetail session = null;
	
	/**
	 * Added in onStart and removed in onStop, so the same instance must stay in this field for the
	 * removal to match the registration.
	 */
	private DeviceManager.DeviceListener deviceListener = null;
	
	private ProgressDialog progressDialog = null;

	private Button sideMenuButton;
	private Button closeButton;
	/**
	 * These fields are package-private, unlike most views here, so other classes in this package
	 * can reach them.
	 */
	TextView titleText;
	Button keyModeButton;
	Button numModeButton;
	private Button inputModeButton;

	LinearLayout keyModeLayout;
	LinearLayout numModeLayout;

	private Button powerOffButton;
	private Button playbackButton;
	private Button muteButton;
	private Button backButton;
	private Button menuButton;
	private Button homeButton;
	private Button volUpButton;
	private Button playPauseButton;
	private Button volDownButton;
	private ImageView okImage;

	private TextView num0Text;
	private TextView num1Text;
	private TextView num2Text;
	private TextView num3Text;
	private TextView num4Text;
	private TextView num5Text;
	private TextView num6Text;
	private TextView num7Text;
	private TextView num8Text;
	private TextView num9Text;
	private ImageView numDotView;
	private ImageView numDelView;

	TextView numShowText;

	LinearLayout inputContainer;
	private View outsideView;
	LinearLayout inputLayout;
	EditText contentEdit;
	private TextView sendText;

	DevicePickerPopup controller;
	/**
	 * Created in initState with no Looper argument, so its runnables run on the thread that ran
	 * onCreate.
	 */
	Handler handler;
	/**
	 * Both runnables are built when the field is initialised and are given this activity, so each
	 * one can act on its views when it runs.
	 */
	private Runnable hideNumberRunnable = new ClearInputTextRunnable(this);
	Runnable refreshRunnable = new RemoteCtrlRetryRunnable(this);
	
	private PlayerHelper playerHelper = null;
	
    /**
     * Removing the pending runnable before posting keeps at most one refresh queued, however often
     * this is called.
     */
    public void scheduleRefresh(){
    	handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }
    
	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.remotectrl_new_main);

		// initState must come before bindListeners, which calls controller.setSelectionCallback
		// and would throw NullPointerException if controller were still null.
		initState();
		bindViews();
		bindListeners();

		ActivityRegistry.register(this);
	}
	
	@Override
	protected void onDestroy() {
		// Each click listener is cleared before super.onDestroy so the views stop referring to
		// listeners built around this activity. The null checks cover a destroy that comes before
		// bindViews has assigned the fields.
		if (sideMenuButton != null) {
			sideMenuButton.setOnClickListener(null);
		}
		
		if (closeButton != null) {
			closeButton.setOnClickListener(null);
		}  
		
		if (titleText != null) {
			titleText.setOnClickListener(null);
		}
		
		if (keyModeButton != null) {
			keyModeButton.setOnClickListener(null);
		}
		
		if (numModeButton != null) {
			numModeButton.setOnClickListener(null);
		}
		
		if (inputModeButton != null) {
			inputModeButton.setOnClickListener(null);
		}
		
		if (outsideView != null) {
			outsideView.setOnClickListener(null);
		}
		
		if (sendText != null) {
			sendText.setOnClickListener(null);
		}
		
		if (powerOffButton != null) {
			powerOffButton.setOnClickListener(null);
		}
		
		if (playbackButton != null) {
			playbackButton.setOnClickListener(null);
		}
		
		if (muteButton != null) {
			muteButton.setOnClickListener(null);
		}
        
		if (backButton != null) {
			backButton.setOnClickListener(null);
		}
		
		if (menuButton != null) {
			menuButton.setOnClickListener(null);
		}
		
		if (homeButton != null) {
			homeButton.setOnClickListener(null);
		}
		
		if (volUpButton != null) {
			volUpButton.setOnClickListener(null);
		}
		
		if (playPauseButton != null) {
			playPauseButton.setOnClickListener(null);
		}
		
		if (volDownButton != null) {
			volDownButton.setOnClickListener(null);
		}
		
		if (numDelView != null) {
			numDelView.setOnClickListener(null);
		}
		
		if (num0Text != null) {
			num0Text.setOnClickListener(null);
		}
		
		if (num1Text != null) {
			num1Text.setOnClickListener(null);
		}
		
		if (num2Text != null) {
			num2Text.setOnClickListener(null);
		}
		
		if (num3Text != null) {
			num3Text.setOnClickListener(null);
		}
		
		if (num4Text != null) {
			num4Text.setOnClickListener(null);
		}
		
		if (num5Text != null) {
			num5Text.setOnClickListener(null);
		}
		
		if (num6Text != null) {
			num6Text.setOnClickListener(null);
		}
		
		if (num7Text != null) {
			num7Text.setOnClickListener(null);
		}
		
		if (num8Text != null) {
			num8Text.setOnClickListener(null);
		}
		
		if (num9Text != null) {
			num9Text.setOnClickListener(null);
		}
		
		if (numDotView != null) {
			numDotView.setOnClickListener(null);
		}
		
		if (okImage != null) {
			okImage.setOnClickListener(null);
		}
		
		
		super.onDestroy();
	}


	private void initState(){
		handler = new Handler();
		controller = new DevicePickerPopup(this);
		progressDialog = new ProgressDialog(this);
		// Taps outside the dialog do not dismiss it, but the back key still can, because it stays
		// cancelable.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("请稍等...");
		progressDialog.setCancelable(true);
	}

	private void bindViews(){
		sideMenuButton = (Button)findViewById(R.id.btn_sideMenu);
		closeButton = (Button)findViewById(R.id.btn_close);
		titleText = (TextView)findViewById(R.id.title_txt);
		keyModeButton = (Button)findViewById(R.id.btn_key_mode);
		numModeButton = (Button)findViewById(R.id.btn_num_mode);
		inputModeButton = (Button)findViewById(R.id.btn_input_mode);

		keyModeLayout = (LinearLayout)findViewById(R.id.ll_key_mode);
		numModeLayout = (LinearLayout)findViewById(R.id.ll_num_mode);

		powerOffButton = (Button)findViewById(R.id.btn_power_off);
		playbackButton = (Button)findViewById(R.id.btn_playback);

		//隐藏回看按键
		playbackButton.setVisibility(View.GONE);
		
		muteButton = (Button)findViewById(R.id.btn_mute);
		backButton = (Button)findViewById(R.id.btn_back);
		menuButton = (Button)findViewById(R.id.btn_menu);
		homeButton =(Button)findViewById(R.id.btn_home);
		volUpButton = (Button)findViewById(R.id.btn_volup);
		playPauseButton = (Button)findViewById(R.id.btn_playpause);
		volDownButton = (Button)findViewById(R.id.btn_voldown);
		okImage = (ImageView)findViewById(R.id.img_remote_btn_ok);

		num0Text = (TextView)findViewById(R.id.num0);
		num1Text = (TextView)findViewById(R.id.num1);
		num2Text = (TextView)findViewById(R.id.num2);
		num3Text = (TextView)findViewById(R.id.num3);
		num4Text = (TextView)findViewById(R.id.num4);
		num5Text = (TextView)findViewById(R.id.num5);
		num6Text = (TextView)findViewById(R.id.num6);
		num7Text = (TextView)findViewById(R.id.num7);
		num8Text = (TextView)findViewById(R.id.num8);
		num9Text = (TextView)findViewById(R.id.num9);
		numDotView = (ImageView)findViewById(R.id.num_dot);
		numDelView = (ImageView)findViewById(R.id.num_del);
		numShowText = (TextView)findViewById(R.id.txt_num_show);

		inputContainer = (LinearLayout)findViewById(R.id.ll_input_container);
		outsideView = findViewById(R.id.v_outsideof_input);
		inputLayout = (LinearLayout)findViewById(R.id.ll_input);
		contentEdit = (EditText)findViewById(R.id.etxt_content);
		sendText = (TextView)findViewById(R.id.txt_send);

		ViewStyler.apply(sideMenuButton);
		ViewStyler.apply(closeButton);
		ViewStyler.apply(titleText);
		ViewStyler.apply(keyModeButton);
		ViewStyler.apply(numModeButton);
		ViewStyler.apply(inputModeButton);
		ViewStyler.apply(keyModeLayout);
		ViewStyler.apply(numModeLayout);
		ViewStyler.apply(powerOffButton);
		ViewStyler.apply(playbackButton);
		ViewStyler.apply(muteButton);
		ViewStyler.apply(backButton);
		ViewStyler.apply(menuButton);
		ViewStyler.apply(homeButton);
		ViewStyler.apply(volUpButton);
		ViewStyler.apply(playPauseButton);
		ViewStyler.apply(volDownButton);
		ViewStyler.apply(okImage);
		ViewStyler.apply(num0Text);
		ViewStyler.apply(num1Text);
		ViewStyler.apply(num2Text);
		ViewStyler.apply(num3Text);
		ViewStyler.apply(num4Text);
		ViewStyler.apply(num5Text);
		ViewStyler.apply(num6Text);
		ViewStyler.apply(num7Text);
		ViewStyler.apply(num8Text);
		ViewStyler.apply(num9Text);
		ViewStyler.apply(numDotView);
		ViewStyler.apply(numDelView);
		ViewStyler.apply(numShowText);
		ViewStyler.apply(inputLayout);
		ViewStyler.apply(contentEdit);
		ViewStyler.apply(sendText);


		View topView = findViewById(R.id.title_rlayout);
		ViewStyler.apply(topView);

        View view = findViewById(R.id.rl_remote_btns2);
        ViewStyler.apply(view);

		view = findViewById(R.id.fl_num_show);
		ViewStyler.apply(view);

		view = findViewById(R.id.rl_remote_nums1);
		ViewStyler.apply(view);

		view = findViewById(R.id.rl_remote_nums2);
		ViewStyler.apply(view);

		view = findViewById(R.id.rl_remote_nums3);
		ViewStyler.apply(view);

		//当点击侧滑菜单的遥控器时,才显示侧滑按钮
		Intent intent = getIntent();
		// When the extra is missing it defaults to false, so a plain launch shows the close button
		// and hides the side-menu button.
		sideMenuMode = intent.getBooleanExtra("SideMenu", false);
		if(sideMenuMode){
			sideMenuButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		}else{
			closeButton.setVisibility(View.VISIBLE);
			sideMenuButton.setVisibility(View.GONE);
		}
	}

	private void bindListeners(){
		// This field belongs to this instance only. rebindController re-applies it to
		// this activity's controller before showing the picker.
		stateListener = new StbNameUpdateCallback(RemoteCtrlNewActivity.this);
		controller.setSelectionCallback(stateListener);

		//设备异常断开监听
		deviceListener = new RemoteDeviceOfflineListener(this);

		sideMenuButton.setOnClickListener(new RemoteCtrlCloseListener(this));
		closeButton.setOnClickListener(new RemoteCtrlBackListener(this));
		titleText.setOnClickListener(new RemoteCtrlRetryClickListener(this));
		keyModeButton.setOnClickListener(new RemoteCtrlShowPanelListener(this));
		numModeButton.setOnClickListener(new RemoteCtrlShowInputListener(this));

		inputModeButton.setOnClickListener(new RemoteInputShowListener(this));
		outsideView.setOnClickListener(new RemoteInputHideListener(this));
		sendText.setOnClickListener(new RemoteSendTextClickListener(this));

		// Each key button sends its fixed integer code through sendKey, which passes the code on
		// to the device unchanged except for 4118.
		powerOffButton.setOnClickListener(new KeyClickListener(4128));
		// playbackButton is hidden in bindViews, yet it still gets 4118, the one code that sendKey
		// routes to queryTransportInfo.
		playbackButton.setOnClickListener(new KeyClickListener(4118));
		muteButton.setOnClickListener(new KeyClickListener(4108));
		backButton.setOnClickListener(new KeyClickListener(4101));
		menuButton.setOnClickListener(new KeyClickListener(4105));
		homeButton.setOnClickListener(new KeyClickListener(4124));
		volUpButton.setOnClickListener(new KeyClickListener(4106));
		playPauseButton.setOnClickListener(new KeyClickListener(4103));
		volDownButton.setOnClickListener(new KeyClickListener(4107));
		numDelView.setOnClickListener(new KeyClickListener(4116));

		// 数字键发送字符的ASCII码
		num0Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_0, 48));
		num1Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_1, 49));
		num2Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_2, 50));
		num3Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_3, 51));
		num4Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_4, 52));
		num5Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_5, 53));
		num6Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_6, 54));
		num7Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_7, 55));
		num8Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_8, 56));
		num9Text.setOnClickListener(new NumKeyClickListener(R.string.remote_num_9, 57));
		numDotView.setOnClickListener(new NumKeyClickListener(R.string.remote_num_dot, 46));
		// The OK image takes a touch listener, not a click listener, because which key it sends
		// depends on where the finger is on the pad.
		okImage.setOnTouchListener(new DpadTouchListener());
	}

	@Override
	protected void onResume(){
		super.onResume();
		// The title is rebuilt on each resume, so a device chosen while the activity was in the
		// background shows up when it comes back.
		showDeviceTitle();
	}

	/** Shows the current box's name in the title, or the no-STB text when there is none. */
	void showDeviceTitle(){
		Device device = DeviceManager.getInstance().getCurrentDevice();
		if (device == null){
			titleText.setText(R.string.toast_nostb);
		}else{
			// The name is chosen in priority order: the cached name stored under the UDN, then the
			// friendly name, then the MAC address.
			String stbname = device.getMacAddress();
			String devicename =  device.getFriendlyName();
			if (devicename !=	 null){
				stbname = devicename;
			}
			String udn = device.getUDN();
			SharedPreferences preferences = this.getSharedPreferences("stbcachefile", MODE_PRIVATE);
			stbname = preferences.getString(udn, stbname);
			titleText.setText(stbname);
		}
	}

	@Override
	protected void onStart(){
		super.onStart();
		// Registration is paired with onStop, so offline events reach this activity only while it
		// is started.
		DeviceManager.getInstance().addDeviceListener(deviceListener);
	}

	@Override
	protected void onStop(){
		DeviceManager.getInstance().removeDeviceListener(deviceListener);
		super.onStop();
	}

	public void queryTransportInfo(){
		// The transport state comes back through TransportInfoCallback, which holds this activity.
		// Only the immediate return value of the query is logged here.
		TransportInfoCallback transportCallback = new TransportInfoCallback(this);
		Logger.info("RemoteCtrlNewActivity", "queryTransportInforesult="
				+ DeviceManager.getInstance().queryTransportInfo(transportCallback));
	}

	/**
	 * 重置
	 */
	public void reset(){
		// The box plays: what it plays is taken over here the way the remote-control page does it
		// (position query, then the channel or the address, then the player).
		RemoteControlFragment remote = new RemoteControlFragment();
		// The fragment is not added to any FragmentManager here. Only its activity fields are set
		// before the position listener is registered, so it works through this activity and not
		// through views of its own.
		remote.activity = this;
		remote.hostActivity = this;
		remote.registerPositionListener();
	}

	/**
	 * 重新设置设备选择回调并在标题栏处弹出设备选择
	 */
	final void rebindController(){
		controller.setSelectionCallback(stateListener);
		// The picker is anchored to the title bar view.
		controller.showPopup(findViewById(R.id.title_rlayout));
	}

	private void sendKey(int key){
		// 4118 is never sent as a key. It starts a transport-info query, and every other code goes
		// straight to DeviceManager.sendKey.
		if(key == 4118)
		{
			Logger.info("RemoteCtrlNewActivity", "skip to backplay");
			queryTransportInfo();
		}
		else
		{
			DeviceManager.getInstance().sendKey(key);
		}
	}

	private void showNumberHint(int id){
		// Cancelling the pending hide before posting a new one keeps the hint up until one second
		// after the last press. With taps at 0 ms and 600 ms, it clears at 1600 ms.
		handler.removeCallbacks(hideNumberRunnable);
		numShowText.setText(id);
		handler.postDelayed(hideNumberRunnable, 1000);
	}

	/**
	 *
	 * 发送指令
	 *
	 */
	private class KeyClickListener implements View.OnClickListener{
		private  int keyCode;

		public KeyClickListener(int keyCode){
			this.keyCode = keyCode;
		}

		@Override
		public void onClick(View view){
			// With no device the press is dropped, not queued. The picker opens so a device can be
			// chosen, and the key must be pressed again.
			if(DeviceManager.getInstance().getCurrentDevice() == null) {
				titleText.setText(R.string.toast_nostb);
				rebindController();
			} else {
				sendKey(keyCode);
			}
		}
	}


	/**
	 *
	 * 添加数字监听
	 *
	 */
	private class NumKeyClickListener implements View.OnClickListener{
		private int resId;
		private  int keyCode;

		public NumKeyClickListener(int resId, int keyCode){
			this.resId = resId;
			this.keyCode = keyCode;
		}

		@Override
		public void onClick(View view){
			if(DeviceManager.getInstance().getCurrentDevice() == null) {
				titleText.setText(R.string.toast_nostb);
				rebindController();
			} else {
				// The digit hint is set before the code is sent, so it appears even if sending
				// takes time.
				showNumberHint(resId);
				sendKey(keyCode);
			}
		}
	}

	/**
	 * 方向touch监听
	 *
	 */
	class DpadTouchListener implements View.OnTouchListener{

		/**
		 * Holds the zone last hit during DOWN or MOVE, and UP sends it, so a drag sends only one
		 * key, for the zone where the finger was last. It starts at 0, and a point lying exactly
		 * on a diagonal, or on the OK circle's edge, matches no branch and leaves the previous
		 * value in place.
		 */
		private  int keyCode;
		@Override
		public boolean onTouch(View view, MotionEvent ev) {
			switch (ev.getAction()){
			    case MotionEvent.ACTION_DOWN:
			    case MotionEvent.ACTION_MOVE:
			        //获取控件中心
			        float x = ev.getX();
			        float y = ev.getY();
			        // Both axes use halfHeight as the centre, so the pad is treated as square.
			        // With a height of 300, halfHeight is 150, imageSize is 300 and the OK radius
			        // is 150 / 3 = 50 in integer division.
			        int halfHeight = (view.getHeight()) / 2;
			        int imageSize = halfHeight * 2;

			        // 中心圆内为确定键，其余按两条对角线划分上下左右
			        if (Math.pow(x - halfHeight, 2) + Math.pow(y - halfHeight, 2) < Math.pow((halfHeight / 3), 2)) {

			            view.setBackgroundResource(R.drawable.remote_btn_ok_press);
			            keyCode = 4100;
			        } else if (y < x && y > -x + (double) imageSize) {

			            // For example, a touch at (200, 150) lies 50 from the centre, and 2500 is
			            // not < 2500, so it is not OK. Then 150 < 200, and 150 > -200 + 300 = 100,
			            // so it falls in the right zone.
			            view.setBackgroundResource(R.drawable.remote_btn_right_press);
			            keyCode = 4097;
			        } else if (y > x && y > -x + (double) imageSize) {

			            view.setBackgroundResource(R.drawable.remote_btn_down_press);
			            keyCode = 4099;
			        } else if (y > x && y < -x + (double) imageSize) {

			            view.setBackgroundResource(R.drawable.remote_btn_left_press);
			            keyCode = 4096;
			        } else if (y < x && y < -x + (double) imageSize) {

			            view.setBackgroundResource(R.drawable.remote_btn_up_press);
			            keyCode = 4098;
			        }
			        break;
			    case MotionEvent.ACTION_UP:

			        // The pressed image is reset before anything else, and the key goes out only
			        // here on release. Without a device, the picker opens instead.
			        view.setBackgroundResource(R.drawable.remote_btn_ok_normal);
			        if(DeviceManager.getInstance().getCurrentDevice() == null) {
						titleText.setText(R.string.toast_nostb);
						rebindController();
			        } else {
			        	sendKey(keyCode);
			        }

			    	break;
			    // A cancelled gesture sends nothing and only restores the normal image.
			    case MotionEvent.ACTION_CANCEL:
			        view.setBackgroundResource(R.drawable.remote_btn_ok_normal);
			        break;
			    default:
			    	break;
			}

			// Returning true consumes every event, including DOWN, which is what lets the view
			// keep receiving MOVE and UP.
			return true;
		}
	}
	
	public PlayerHelper getPlayerHelper(){
		return playerHelper;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 together with result code 300 is acted on. Any other pair is
        // ignored.
        switch (requestCode)
        {
            case 200:
                if (resultCode == 300)
                {
                    // 接收参数
                    String facepath = data.getStringExtra("facepath");
                    String username = data.getStringExtra("username");

                    // 传入播放器
                    PlayerHelper player = getPlayerHelper();
                    if (player!=null) {
						// An exception from updateFace is logged and caught here, so it does not
						// escape the result callback.
						try {
							player.updateFace(facepath, username);
						} catch (Exception e) {
							Logger.error("RemoteCtrlNewActivity", e.getMessage());
							e.printStackTrace();
						}
					}
                }
                break;
            default:
                break;
        }
	}
}
