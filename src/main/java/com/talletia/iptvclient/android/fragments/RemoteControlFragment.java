/*
 * Turns this screen into a remote control for a set-top box: taps and touches on its buttons
 * become key codes passed to DeviceManager.sendKey for the current device. When no device is
 * current, each key press shows the no-box text in the title and opens the device picker instead
 * of sending anything. Setup runs in lifecycle order: onAttach keeps the activity, onCreate
 * registers with EventBus, onCreateView runs initViews and then initData, and onActivityCreated
 * runs bindListeners. The device listener is added only while the page is started and not hidden.
 * The playback key queries the box's transport info instead of sending a key, and other helpers
 * play a channel on the phone, push a channel number to the box, or look up a channel by code.
 */
package com.talletia.iptvclient.android.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.talletia.androidsdk.common.util.StringUtils;
import com.talletia.androidsdk.log.Logger;
import com.talletia.androidsdk.service.channel.ChannelService;
import com.talletia.androidsdk.service.play.PlayRequest;
import com.talletia.iptvclient.android.DevicePickerPopup;
import com.talletia.iptvclient.android.baseclient.model.ChannelItem;
import com.talletia.iptvclient.android.baseclient.model.ProgramDetail;
import com.talletia.iptvclient.android.baseclient.epg.DeviceManager;
import com.talletia.iptvclient.android.baseclient.event.ShakeBackPlayEvent;
import com.talletia.iptvclient.android.baseclient.account.UserSession;
import com.talletia.iptvclient.android.baseclient.callback.DlnaUri;
import com.talletia.iptvclient.android.event.CheckChildrenLockedEvent;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.player.PlayerHelper;
import com.talletia.iptvclient.android.player.model.NamedInfo;
import com.talletia.iptvclient.android.player.model.TagInfo;
import com.talletia.iptvclient.android.account.ActivityRegistry;
import com.talletia.iptvclient.android.baseclient.constants.ContentType;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most view fields stay null until onCreateView runs initViews, and the picker, dialog and handler
 * stay null until initData, so no listener or helper may run before the view is built.
 */
public class RemoteControlFragment extends SupportFragment
        implements View.OnLayoutChangeListener {

    /**
     * Read from the "SideMenu" argument in initViews. True shows the side-menu button and hides
     * the close button; false does the reverse.
     */
    private boolean         sideMenu            = false; // 是否从侧边栏点出来的
    private PlayerHelper    playerHelper        = null;  // 播放器帮助类
    ProgressDialog  progressDialog      = null;
    private ProgramDetail   programDetail       = null;
    private UserSession     userSession;
    /**
     * Built in bindListeners. It is added to DeviceManager only while the page is shown, and
     * removed when the page is hidden or stopped.
     */
    private DeviceManager.DeviceListener deviceListener = null;

    /**
     * Set true only by initData, when a current device already exists as the view is built;
     * showDevice does not touch it.
     */
    boolean hasDevice = false;
    boolean dialogDismissed = false;
    final String tag = "RemoteControlFragment";

    public Activity activity;
    /**
     * Created in initData. showNumberText posts to it, so number keys work only after
     * onCreateView.
     */
    Handler     handler;
    Button  keyModeButton, numModeButton;
    TextView   titleText;
    ImageView  titleIcon;
    TextView numShowText;
    private TextView    sendText;
    EditText    contentEdit;
    private LinearLayout  titleLayout;
    LinearLayout  keyModeLayout, numModeLayout;
    LinearLayout  inputLayout, inputContainer;
    private View  outsideInputView;
    Button playbackButton;
    private Button closeButton, sideMenuButton, inputModeButton, backButton, menuButton,
                   powerOffButton, muteButton, homeButton, volUpButton, 
                   playPauseButton, volDownButton;
    private ImageView okButton, deleteKey, dotKey;
    private TextView key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
    private RelativeLayout titleRelative;

    DevicePickerPopup devicePicker;
    /**
     * playChannel returns at once while this is null.
     */
    ChannelItem channelItem;
    String lastUrl;
    
    /**
     * Both runnables are built during field initialisation with this fragment. showNumberText
     * posts clearTextRunnable and cancels any earlier post of it.
     */
    private Runnable    clearTextRunnable   = new ClearTextRunnable(this);
    Runnable            delayedShowRunnable = new DelayedShowRunnable(this);
    /**
     * Ties a label resource to a key code. A press flashes the label in numShowText through
     * showNumberText and then sends the code.
     */
    private class NumberKeyListener implements View.OnClickListener {
        private int keyCode;
        private int stringRes;
        public NumberKeyListener( int stringRes, int keyCode ) {
            this.stringRes = stringRes;
            this.keyCode = keyCode;
        }
        @Override
        public void onClick( View v ) {
            // 如果未绑定 stb 机顶盒，则绑定上之后不发送遥控命令
            if( DeviceManager.getInstance().getCurrentDevice() == null ) {
                titleText.setText( R.string.toast_nostb );
                showDevicePicker();
            } else {
                showNumberText( stringRes );
                DeviceManager.getInstance().sendKey( keyCode );
            }
        }
    }
    /**
     * Sends one fixed key code per button. It uses the same no-box check as the number keys, so no
     * code leaves without a current device.
     */
    private class KeyCodeListener implements View.OnClickListener {
        private int keyCode;
        public KeyCodeListener( int keyCode ) {
            this.keyCode = keyCode;
        }
        @Override
        public void onClick( View v ) {
            // 如果未绑定 stb 机顶盒，则绑定上之后不发送遥控命令
            if( DeviceManager.getInstance().getCurrentDevice() == null ) {
                titleText.setText( R.string.toast_nostb );
                showDevicePicker();
            } else {
                // 如果是回看，跳到回看，不发命令
                if( keyCode == 4118 ) {
                    Logger.log( "RemoteControlFragment", "skip to backplay" );
                    queryTransportInfo();
                } else {
                    DeviceManager.getInstance().sendKey( keyCode );
                }
            }
        }
    }

    /**
     * Splits a round pad into an OK centre and four direction wedges. The view is treated as a
     * square whose side equals its height, and the wedges are cut along its two diagonals.
     */
    class DiskTouchListener implements View.OnTouchListener {
        private int keyCode;
        @Override
        public boolean onTouch( View v, MotionEvent event ) {
            // DOWN and MOVE only choose keyCode and light the matching wedge. The key is sent on
            // UP, so sliding the finger changes which key is sent before it is lifted.
            switch( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX(), y = event.getY();
                // For a height of 300 this gives radius 150 and length 300, so the diagonals are y
                // = x and y = 300 - x, both measured from the top-left corner.
                int radius = v.getHeight() / 2; double length = 2 * radius;
                // The centre circle uses radius / 3 in integer division; for radius 150 that is
                // 50. A touch at (170, 160) is at squared distance 500, which is below 2500, so
                // the pad picks OK (4100).
                if( Math.pow( x - radius, 2 ) + Math.pow( y - radius, 2 ) < Math.pow( radius / 3 , 2 ) ) {
                    v.setBackgroundResource( R.drawable.remote_btn_disk_ok );
                    keyCode = 4100;
                } else if( y < x && y > - x + length ) {
                    v.setBackgroundResource( R.drawable.remote_btn_disk_right );
                    keyCode = 4097;
                } else if( y > x && y > - x + length ) {
                    v.setBackgroundResource( R.drawable.remote_btn_disk_down );
                    keyCode = 4099;
                } else if( y > x && y < - x + length ) {
                    v.setBackgroundResource( R.drawable.remote_btn_disk_left );
                    keyCode = 4096;
                } else if( y < x && y < - x + length ) {
                    v.setBackgroundResource( R.drawable.remote_btn_disk_up );
                    keyCode = 4098;
                }
                // A point lying exactly on a diagonal matches no branch, so keyCode keeps its
                // value from the previous touch, or 0 before any touch.
                break;
            // The code sent is the last one chosen during DOWN or MOVE, not one worked out from
            // where the finger lifts.
            case MotionEvent.ACTION_UP:
                v.setBackgroundResource( R.drawable.remote_btn_disk_normal );
                // 如果未绑定 stb 机顶盒，则绑定上之后不发送遥控命令
                if( DeviceManager.getInstance().getCurrentDevice() == null ) {
                    titleText.setText( R.string.toast_nostb );
                    showDevicePicker(); 
                } else { DeviceManager.getInstance().sendKey( keyCode ); }
                break;
            // A cancelled gesture only restores the normal drawable and sends nothing.
            case MotionEvent.ACTION_CANCEL:
                v.setBackgroundResource( R.drawable.remote_btn_disk_normal );
                break;
            }
            // Returning true for every action claims the gesture, so MOVE and UP keep arriving
            // after DOWN.
            return true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The activity is kept here because onCreate and initData use it, and both run after
        // attach.
        super.onAttach(activity); this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("RemoteControlFragment", "onCreate");
        userSession = new UserSession(activity);
        // Registration needs at least one @Subscribe method on this class, which the two handlers
        // at the end provide; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate( R.layout.remote_control_fragment, container, false);
        
        // 在初始化数据之前，必须先 initViews
        initViews(layout); initData();

        // The window resizes when the soft keyboard opens, and the keyboard starts hidden.
        activity.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | 
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        outsideInputView.addOnLayoutChangeListener(this);

        // The title view's height is set from ActivityRegistry.getTopHeight, and 60 is used when
        // that value is zero or negative.
        TextView titleView = (TextView) layout.findViewById(android.support.design.R.id.top);
        int barHeight = ActivityRegistry.getTopHeight();
        if (barHeight <= 0) barHeight = 60;
        titleView.setHeight(barHeight);

        // This must come after initData, because devicePicker is created there.
        devicePicker.setOnDismissListener( new PopupDismissListener(this) ); 
        
        return layout;
    }

    /**
     * Creates the handler, picker and wait dialog, then writes the title from the current device.
     * It needs titleText, so initViews must run first.
     */
    private void initData() {
        handler = new Handler();
        devicePicker = new DevicePickerPopup(activity);
        progressDialog = new ProgressDialog(activity);
        // Taps outside the dialog leave it open, but the back key can still cancel it, because it
        // is cancelable.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(activity.getResources().getString( R.string.waiting ));
        progressDialog.setCancelable(true);

        // 初始化当前设备显示状态
        Device device = DeviceManager.getInstance().getCurrentDevice();
        if ( device == null ) { titleText.setText( R.string.toast_nostb ); }
        else { showDevice( device ); hasDevice = true; }
    }

    /**
     * Looks up and styles every view. It then reads the fragment arguments, which must be set, or
     * getBoolean is called on null.
     */
    private void initViews( View view ) {
        closeButton = (Button) view.findViewById( R.id.btn_close );
        sideMenuButton = (Button) view.findViewById( R.id.btn_SideMenu );
        titleText = (TextView) view.findViewById( R.id.title_txt );
        titleLayout = (LinearLayout) view.findViewById( R.id.ll_title );
        titleIcon = (ImageView) view.findViewById( R.id.iv_title_txt );
        keyModeButton = (Button) view.findViewById( R.id.btn_key_mode );
        numModeButton = (Button) view.findViewById( R.id.btn_num_mode );
        inputModeButton = (Button) view.findViewById( R.id.btn_input_mode );
        keyModeLayout = (LinearLayout) view.findViewById( R.id.ll_key_mode );
        numModeLayout = (LinearLayout) view.findViewById( R.id.ll_num_mode );
        powerOffButton = (Button) view.findViewById( R.id.btn_power_off );
        playbackButton = (Button) view.findViewById( R.id.btn_playback );
        muteButton = (Button) view.findViewById( R.id.btn_mute );
        backButton = (Button) view.findViewById( R.id.btn_back );
        menuButton = (Button) view.findViewById( R.id.btn_menu );
        homeButton = (Button) view.findViewById( R.id.btn_home );
        volUpButton = (Button) view.findViewById( R.id.btn_volup );
        playPauseButton = (Button) view.findViewById( R.id.btn_playpause );
        volDownButton = (Button) view.findViewById( R.id.btn_voldown );
        okButton = (ImageView) view.findViewById( R.id.img_remote_btn_ok );
        key0 = (TextView) view.findViewById( R.id.num0 );
        key1 = (TextView) view.findViewById( R.id.num1 );
        key2 = (TextView) view.findViewById( R.id.num2 );
        key3 = (TextView) view.findViewById( R.id.num3 );
        key4 = (TextView) view.findViewById( R.id.num4 );
        key5 = (TextView) view.findViewById( R.id.num5 );
        key6 = (TextView) view.findViewById( R.id.num6 );
        key7 = (TextView) view.findViewById( R.id.num7 );
        key8 = (TextView) view.findViewById( R.id.num8 );
        key9 = (TextView) view.findViewById( R.id.num9 );
        dotKey = (ImageView) view.findViewById( R.id.num_dot );
        deleteKey = (ImageView) view.findViewById( R.id.num_del );
        numShowText = (TextView) view.findViewById( R.id.txt_num_show );
        inputContainer = (LinearLayout) view.findViewById( R.id.ll_input_container );
        outsideInputView = view.findViewById( R.id.v_outsideof_input );
        inputLayout = (LinearLayout) view.findViewById( R.id.ll_input );
        contentEdit = (EditText) view.findViewById( R.id.etxt_content );
        sendText = (TextView) view.findViewById( R.id.txt_send );
        titleRelative = (RelativeLayout) view.findViewById( R.id.title_rlayout );

        ViewStyler.style( closeButton );
        ViewStyler.style( sideMenuButton );
        ViewStyler.style( titleText );
        ViewStyler.style( titleLayout );
        ViewStyler.style( titleIcon );
        ViewStyler.style( keyModeButton );
        ViewStyler.style( numModeButton );
        ViewStyler.style( inputModeButton );
        ViewStyler.style( keyModeLayout );
        ViewStyler.style( numModeLayout );
        ViewStyler.style( powerOffButton );
        ViewStyler.style( playbackButton );
        ViewStyler.style( muteButton );
        ViewStyler.style( backButton );
        ViewStyler.style( menuButton );
        ViewStyler.style( homeButton );
        ViewStyler.style( volUpButton );
        ViewStyler.style( playPauseButton );
        ViewStyler.style( volDownButton );
        ViewStyler.style( okButton );
        ViewStyler.style( key0 );
        ViewStyler.style( key1 );
        ViewStyler.style( key2 );
        ViewStyler.style( key3 );
        ViewStyler.style( key4 );
        ViewStyler.style( key5 );
        ViewStyler.style( key6 );
        ViewStyler.style( key7 );
        ViewStyler.style( key8 );
        ViewStyler.style( key9 );
        ViewStyler.style( dotKey );
        ViewStyler.style( deleteKey );
        ViewStyler.style( numShowText );
        ViewStyler.style( inputLayout );
        ViewStyler.style( contentEdit );
        ViewStyler.style( sendText );
        ViewStyler.style( view.findViewById( R.id.title_rlayout ) );
        ViewStyler.style( view.findViewById( R.id.rl_remote_btns2 ) );
        ViewStyler.style( view.findViewById( R.id.fl_num_show ) );
        ViewStyler.style( view.findViewById( R.id.rl_remote_nums1 ) );
        ViewStyler.style( view.findViewById( R.id.rl_remote_nums2 ) );
        ViewStyler.style( view.findViewById( R.id.rl_remote_nums3 ) );

        Bundle bundle = getArguments();
        sideMenu = bundle.getBoolean( "SideMenu" );
        if( sideMenu ) {
            closeButton.setVisibility( View.GONE );
            sideMenuButton.setVisibility( View.VISIBLE );
        } else {
            closeButton.setVisibility( View.VISIBLE );
            sideMenuButton.setVisibility( View.GONE );
        }

        // The input-mode button is always hidden here, even though bindListeners still gives it a
        // listener.
        inputModeButton.setVisibility( View.GONE );
    }

    @Override
    public void onDestroy() {
        // Pairs with the EventBus register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // This runs after onCreateView, so the views and devicePicker exist. It also runs before
        // onStart, so deviceListener is built before onHiddenChanged adds it.
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Box events are heard only while the page shows (started and not hidden under another
        // page of the screen), so a page out of sight opens no picker; a box picked meanwhile is
        // named on coming back.
        if( !isHidden() ) {
            onHiddenChanged( false );
        }
    }

    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged( hidden );
        if( hidden ) {
            DeviceManager.getInstance().removeListener( deviceListener );
            return;
        }
        // On becoming visible, a fresh StbSelectedCallback runs once to refresh the title from the
        // current box. Only then is the listener added for later box events.
        new StbSelectedCallback( this ).onSelected();
        DeviceManager.getInstance().addListener( deviceListener );
    }

    @Override
    public void onStop() {
        // This pairs with the add in onHiddenChanged. Removing on both hide and stop means the
        // listener is never left attached while the page is out of sight.
        DeviceManager.getInstance().removeListener( deviceListener );
        super.onStop();
    }

    /**
     * The shown label is the cached name stored under the device UDN. It falls back to the
     * friendly name, then the MAC address. hasDevice is left unchanged.
     */
    void showDevice( Device device ) { 
        String macAddress = device.getMacAddress();
        String friendlyName = device.getFriendlyName();
        String name = friendlyName != null ? friendlyName : macAddress;
        String udnMatchId = device.getUDN();
        SharedPreferences stbPreferences = activity.getSharedPreferences( "stbcachefile", Context.MODE_PRIVATE );
        String displayId = stbPreferences.getString( udnMatchId, name );
        titleText.setText( displayId );
    }
    
    /**
     * Wires each control to its handler. Picker selections go to a StbSelectedCallback;
     * showDevicePicker sets this callback again on each open.
     */
    private void bindListeners() {

        devicePicker.setSelectionCallback( new StbSelectedCallback( this ) );

        deviceListener = new RemoteDlnaEventListener(this);

        sideMenuButton.setOnClickListener( new RemoteMainActivityClickListener( this ) );

        closeButton.setOnClickListener( new RemoteHideKeyboardClickListener(this) );

        titleLayout.setOnClickListener( new RemoteActionClickListener(this) );

        keyModeButton.setOnClickListener( new RemoteToggleViewClickListener(this) );

        numModeButton.setOnClickListener( new RemoteSwitchClickListener( this) );

        inputModeButton.setOnClickListener( new RemoteClearClickListener(this) );

        outsideInputView.setOnClickListener( new RemoteHideClickListener(this) );

        sendText.setOnClickListener( new SendContentClickListener(this) );

        // One KeyCodeListener per button, each with the code DeviceManager.sendKey receives. Only
        // 4118 is handled differently.
        powerOffButton.setOnClickListener( new KeyCodeListener( 4128 ));
        playbackButton.setOnClickListener( new KeyCodeListener( 4118 ));
        muteButton.setOnClickListener( new KeyCodeListener( 4108 ));
        backButton.setOnClickListener( new KeyCodeListener( 4101 ));
        menuButton.setOnClickListener( new KeyCodeListener( 4105 ));
        homeButton.setOnClickListener( new KeyCodeListener( 4124 ));

        volUpButton.setOnClickListener( new KeyCodeListener( 4106 ));
        playPauseButton.setOnClickListener( new KeyCodeListener( 4103 ));
        volDownButton.setOnClickListener( new KeyCodeListener( 4107 ));

        // Delete goes through KeyCodeListener rather than NumberKeyListener, so it sends its code
        // without flashing any text.
        deleteKey.setOnClickListener( new KeyCodeListener( 4116 ));

        // Each digit key and the dot key send their own code and flash their own label resource.
        key0.setOnClickListener( new NumberKeyListener( R.string.remote_num_0, 48 ));
        key1.setOnClickListener( new NumberKeyListener( R.string.remote_num_1, 49 ));
        key2.setOnClickListener( new NumberKeyListener( R.string.remote_num_2, 50 ));
        key3.setOnClickListener( new NumberKeyListener( R.string.remote_num_3, 51 ));
        key4.setOnClickListener( new NumberKeyListener( R.string.remote_num_4, 52 ));
        key5.setOnClickListener( new NumberKeyListener( R.string.remote_num_5, 53 ));
        key6.setOnClickListener( new NumberKeyListener( R.string.remote_num_6, 54 ));
        key7.setOnClickListener( new NumberKeyListener( R.string.remote_num_7, 55 ));
        key8.setOnClickListener( new NumberKeyListener( R.string.remote_num_8, 56 ));
        key9.setOnClickListener( new NumberKeyListener( R.string.remote_num_9, 57 ));
        dotKey.setOnClickListener( new NumberKeyListener( R.string.remote_num_dot, 46  ));

        // 首先是按下效果，然后再是单击
        okButton.setOnTouchListener( new DiskTouchListener() );
    }

    public void queryTransportInfo() {
        // result is only the boolean returned when the query is started. The box's answer reaches
        // TransportInfoCallback later.
        boolean result = DeviceManager.getInstance().queryTransportInfo( new TransportInfoCallback(this) );
        Logger.log("RemoteControlFragment", "queryTransportInfo: result=" + result);
    }

    public final void registerPositionListener() {
        // Asks the current device once for its playback position, and PositionInfoCallback
        // receives the reply.
        DeviceManager.getInstance().queryPositionInfo( new PositionInfoCallback(this) );
    }

    /**
     * Plays a projected stream on the phone with a new PlayerHelper. Seek and bookmarks are off,
     * and the bundle carries the URL, the name and isProjection=true, with an empty TagInfo.
     */
    void startProjectionPlay( String url, String auth_contenttype, String programname ) {
        Bundle bundle = new Bundle();
        PlayerHelper playerHelper = new PlayerHelper();
        bundle.putString("URL", url);
        bundle.putString("auth_contenttype", String.valueOf(ContentType.TYPE_CONTENT_NORMAL_VOD.getValue()));
        bundle.putString("bookmark_breakpoint", auth_contenttype);
        bundle.putBoolean("isProjection", true);
        bundle.putString( "programname", programname );
        TagInfo pEpgTagInfoDTO = new TagInfo();
        playerHelper.setSeekEnabled( false );
        playerHelper.setBookmarkEnabled( false );
        playerHelper.play( pEpgTagInfoDTO, bundle, hostActivity );
    }

    private void pushToStb( String url, String mixNo ) {
        // Sends a channel push request with pushtype "0" and the given mixno, and
        // ChannelPlayCallback handles the response.
        PlayRequest playRequest = new PlayRequest();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put( "pushtype", "0" ); 
        params.put( "mixno", mixNo );
        playRequest.request( params, new ChannelPlayCallback(this) );
    }

    /**
     * Builds the play bundle from channelItem and starts playback in hostActivity. The definition
     * list decides which URL goes under which quality key.
     */
    final void playChannel() {
        if (channelItem == null)
            return;
        playerHelper = new PlayerHelper();
        Bundle bundle = new Bundle();
        bundle.putString("URL", channelItem.getPlayUrl());
        bundle.putString("programname", channelItem.getProgramName());
        bundle.putString("supportTimeShift", channelItem.getSupportTimeShift());
        bundle.putString("tsavailable", channelItem.getTsAvailable());
        bundle.putString("playuri4dlna",
                DlnaUri.build(channelItem.getChannelId(),
                        channelItem.getTelecomCode(),
                        channelItem.getChannelCode()));
        bundle.putString("isprotection", channelItem.getIsProtection());
        bundle.putString("telecomcode",channelItem.getTelecomCode());

        // When definitions is null both arrays stay empty, so the loops below are skipped and
        // "URL" keeps the whole getPlayUrl string.
        String[] types = new String[0];
        String[] urls = new String[0];
        if( channelItem.getDefinitions() != null ){
            // definitions and playUrl are parallel comma lists. split drops trailing empty parts,
            // so "a,b," gives only two URLs.
            types = channelItem.getDefinitions().split(",");
            urls = channelItem.getPlayUrl().split(",");
        }
        // 取第一个非空地址作为播放地址
        for( int i = 0; i < urls.length; i++ ){
            if( !StringUtils.isEmpty( urls[i] ) ) {
                bundle.putString("URL",urls[i] );
                break;
            }
        }
        // Types "1", "2" and "4" fill url_sd, url_sd_h and url_hd. With types "1,2,4" and URLs
        // "a,,c" the result is "a", "" and "c"; a type with no URL at its index gets "". Other
        // type values are ignored.
        for( int i = 0; i < types.length; i++ ){
            if( types[i].equals("1" ) ) {
                if( i < urls.length ){
                    bundle.putString("url_sd", urls[i]);
                } else {
                    bundle.putString("url_sd", "");
                }
            } else if( types[i].equals( "2" ) ){
                if( i < urls.length ){
                    bundle.putString("url_sd_h", urls[i]);
                } else {
                    bundle.putString("url_sd_h", "");
                }
            } else if( types[i].equals("4") ) {
                if( i < urls.length ){
                    bundle.putString("url_hd", urls[i]);
                } else {
                    bundle.putString("url_hd", "");
                }
            }
        }

        NamedInfo playbill = new NamedInfo();
        playbill.setLabel(channelItem.getChannelCode());
        playbill.setType("0");
        // A missing seek flag counts the same as "0": seeking is turned off.
        if (channelItem.getSeekFlag() == null || channelItem.getSeekFlag().equals("0")) {
            playerHelper.setSeekEnabled(false);
        }
		playerHelper.play(playbill, bundle, hostActivity);
    }

    /**
     * Requests the channel with the given code, and ChannelListCallback receives the result.
     */
    void queryChannel( String channelCode ) {
        ChannelService channelService = new ChannelService();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put( "channelcode", channelCode );
        channelService.request( params, new ChannelListCallback(this) );
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    /** Sends what was typed in the input panel to the box. */
    final void sendInput() {
        // Goes through the same listener as a tap on the send text, so both paths behave alike.
        new SendContentClickListener(this).onClick(sendText);
    }

    /**
     * The wait dialog is dismissed only when it exists and is showing, so this can be called at
     * any time after creation.
     */
    final void dismissProgress() {
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    final void showDevicePicker() {
        // Re-set before each show, so the picker always reports to this page.
        devicePicker.setSelectionCallback( new StbSelectedCallback( this ) );
        // Turns the title arrow from 0 to 180 degrees as the picker opens under titleRelative.
        ObjectAnimator.ofFloat(titleIcon, "rotation", 0F, 180F).start();
        devicePicker.showPopup(titleRelative);
    }

    /**
     * Each press cancels the pending clear and posts a new one 1000 ms later. With quick presses
     * the text stays until 1 s after the last one.
     */
    private void showNumberText(int textRes) {
        handler.removeCallbacks( clearTextRunnable );
        numShowText.setText(textRes);
        handler.postDelayed( clearTextRunnable, 1000 );
    }

     /**
      * Both handlers only log on the main thread. They also give EventBus the subscriber methods
      * it needs to accept the registration in onCreate.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEventMainThread(ShakeBackPlayEvent event) {
         Logger.log("RemoteControlFragment", "shakeBackPlayUtil registerListener !");
     }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onEventMainThread(CheckChildrenLockedEvent event) {
         Logger.log("RemoteControlFragment", "CheckChildrenLockedEvent registerListener !");
     }

}
