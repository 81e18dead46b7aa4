/*
 * Runs the phone-side remote control screen: a side menu picks mouse, touch or sensor input, and
 * finger gestures on a touch area become text commands for a box on the local network. onCreate
 * scales and wires the views. startConnection, also wrapped by startScan, opens UDP scanning
 * through the RemoteClient singleton and the scan send and receive threads. Commands leave two
 * ways: sendCommand posts what=1 strings to the SendThread handler captured in onCreate, while
 * sendMessage posts to the same singleton's handler, looked up again on each call. The right-hand
 * panel slides by animating its left margin in MoveTask, and the moveInProgress flag it sets makes
 * the touch-area and button listeners close the menu before doing anything else.
 */
package com.talletia.iptvclient.android.remote.remoteclient;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.common.NetworkUtil;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.remote.core.IpAddress;
import com.talletia.iptvclient.android.remote.core.RemoteClient;
import com.talletia.iptvclient.android.remote.core.ScanReceiveThread;
import com.talletia.iptvclient.android.remote.core.ScanSendThread;
import com.talletia.iptvclient.android.remote.core.SendThread;
import com.talletia.iptvclient.android.remote.core.ServiceInfo;
import com.talletia.iptvclient.common.uiframe.ViewStyler;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also the GestureDetector listener. Only onScroll and onSingleTapUp do work; the other callbacks
 * return false or have empty bodies.
 */
public class MainActivity extends Activity implements GestureDetector.OnGestureListener {
    
    /**
     * Pixels the right panel moves per MoveTask step. The sign of the value passed to MoveTask
     * picks the direction, and its absolute value divides slideLimit into the number of steps.
     */
    private static final int ANIMATOR_STEP = 120;
    
    /**
     * Delay before the first PointerSyncTask run after a mouse-mode touch-down.
     */
    private static final int POLLING_INTERVAL = 75; // ms
    
    /**
     * Period between later PointerSyncTask runs, so pointer updates go out about twenty times a
     * second while the finger is down.
     */
    private static final int POINTER_SPEED = 50; // ms

    /**
     * The last box handed to the send thread by sendService. It is static, so it outlives this
     * activity instance.
     */
    public static ServiceInfo currentService = null;

    //main layout
    RelativeLayout mainView;
    
    //left menu and sidebar
    LinearLayout leftPanel;
    
    RelativeLayout rightLayout;
    
    ImageView logoImage;
    TextView titleText;
    
    /**
     * One entry per input mode. MenuItemListener keeps exactly one of them selected and keeps
     * inputMode matching it.
     */
    MenuItemLayout mouseItem;
    MenuItemLayout touchItem;
    MenuItemLayout sensorItem;
    
    ImageView topMenuIcon;
    ImageView topMoreIcon;
    
    RelativeLayout remoteTitleLayout;
    
    //text input dialog
    RelativeLayout textInputLayout;
    EditText inputEdit;
    Button submitButton;
    
    //gesture implementation for side menu
    private GestureDetector gestureDetector;
    /**
     * Sum of every distanceX that onScroll has received. Each call moves the margin by this whole
     * sum, not by the latest distance alone.
     */
    private float scrollDistance;
    
    //left menu title layout
    RelativeLayout menuTitleLayout;
    
    //center area
    RelativeLayout centerLayout;
    ImageView slideUpButton;
    RelativeLayout slideUpLayout;

    //touch area for all input features
    RelativeLayout touchLayout;
    ImageView directionImage;
    /**
     * Built in initViews rather than taken from the layout. It is 160 by 160 design units, centred
     * in the touch area, and hidden until a finger goes down.
     */
    ImageView mouseCursor;
    
    //upper title layout
    RelativeLayout topLayout;
    ImageView backIcon;
    ImageView helpIcon;
    ImageView homeIcon;
    ImageView remoteMenuIcon;
    TextView statusText;
    
    //context
    private Context context;
    
    //whether a scroll of the right layout is in progress
    private boolean scrolling = false;
    
    float touchDownX;
    float touchDownY;
    float touchLastX;
    float touchLastY;
   
    //slide distance of the right layout when the menu is opened
    int slideLimit = 0;
    boolean layoutMeasured = false;
    //true while the menu is open; a touch on the right side then closes it
    private boolean moveInProgress = false;
    
    //upper bound of the left margin while scrolling
    int maxLeftMargin = 0;
    
    //layout that follows the soft keyboard
    KeyboardLayout keyboardLayout;
    
    //keep the keyboard layout parameter when shown
    int keyboardBaseTop = 0;
    int keyboardLastTop = 0;
    
    /**
     * Set by showKeyboard and cleared by hideKeyboard. The back key checks it to decide between
     * hiding the keyboard layout and finishing.
     */
    boolean keyboardShown = false;
    
    //input device mode: 0 mouse, 1 touch, 2 sensor
    int inputMode = 0;
    
    //relative coordinate in finger touching sequence. use for finger slide distance computation
    int startX = 0;
    int startY = 0;
    
    //coordinate for current event
    int currentX = 0;
    int currentY = 0;
    
    //remote client connection
    RemoteClient connectionManager = null;
    
    /**
     * Built from the phone's own address in startConnection and handed to the scan send thread.
     */
    IpAddress clientInfo;
    
    ConnectivityManager connectivityManager;
    
    ButtonListener buttonListener;
    LeftPanelListener leftPanelListener;
    MenuItemListener menuItemListener;
    TouchAreaListener touchAreaListener;
    
    //result list
    List<HashMap<String, ServiceInfo>> serviceList = null;
    
    String pendingText = "";
    
    /**
     * The SendThread singleton as used by sendMessage. It is null until startConnection runs with
     * a network available, and until then sendMessage drops every message.
     */
    private SendThread mSendThread = null;
    
    /**
     * Fetched again from mSendThread on each sendMessage call, so a replaced handler is picked up.
     */
    private android.os.Handler sendHandler = null;
    
    /**
     * Broadcasts scan requests. startConnection stops any previous instance before starting a new
     * one.
     */
    ScanSendThread sendThread = null;
    
    //scanning for LAN sending and receiving
    private ScanReceiveThread receiveThread = null;
    
    //timer started after a direction gesture
    Timer fingerQuitTimer;
    
    //whether the finger moved more than the threshold
    private boolean moved = false;
    
    //timer that sends pointer updates
    private Timer cursorTimer = null;
    private TimerTask cursorTimerTask = null;
    
    /**
     * Cleared by startConnection when no network is available.
     */
    boolean connected = true;
    boolean ready = true;
    
    /**
     * Set from the chooser's result just before ConnectTask is scheduled.
     */
    String selectedIp = "";
    
    //address of the box connected to last
    String connectIp = "";
    
    int scanState = 0;
    
    /**
     * Whether the text input dialog is open. Each release on topMoreIcon flips it.
     */
    private boolean inputVisible = false;
    
    //set once a connection has been started
    boolean connectedFlag = false;
    
    //handler of the command send thread
    private Handler commandHandler = null;
    
    /**
     * Gets 1001 (finger position) and 1002 (finger lifted) from TouchAreaListener. It is also set
     * as the RemoteClient handler.
     */
    Handler touchHandler = new MainHandler(this);
    
    /**
     * Registered for connectivity broadcasts at the end of initViews.
     */
    private BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);
    
    /**
     * Given to the scan receive thread and set as the SendThread result handler, so scan results
     * and send results both arrive here.
     */
    Handler clientHandler = new ServiceMessageHandler(this);
    
    Handler uiHandler = new StateMessageHandler(this);
    
    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // init the uiframe proportion
        ViewStyler.setDesignSize(720, 1280);
        // ViewStyler needs the 720 by 1280 design size and init before initViews calls scale,
        // which sizes each view against that design.
        ViewStyler.init(this);
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose findViewById calls need this layout in place.
        setContentView(R.layout.main);
        
        initViews();

        // Keeps the soft keyboard hidden when the window opens, but only on API levels above 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // Taken once here from the SendThread singleton. sendCommand posts to it directly, so it
        // has to be set before any touch can send a command.
        if (null == commandHandler) {
            commandHandler = SendThread.getInstance().getHandler();
        }
    }
    
    void initViews() {
        // Kept first because the mouse cursor ImageView created further down is built from it.
        context = this;
        
        //main layout
        mainView = (RelativeLayout)findViewById(R.id.layout_mainview);

        //left menu area
        leftPanel = (LinearLayout)findViewById(R.id.layout_left);
        ViewStyler.scale(leftPanel);

        //left menu title area which display Logo and title
        menuTitleLayout = (RelativeLayout)findViewById(R.id.layout_menutitle);
        ViewStyler.scale(menuTitleLayout);
        logoImage = (ImageView)findViewById(R.id.imageView1);
        ViewStyler.scale(logoImage);
        //title text, tapping it opens the service chooser
        titleText = (TextView)findViewById(R.id.textView1);
        
        //mouse/touch/sensor input selection
        mouseItem = (MenuItemLayout)findViewById(R.id.layout_itemmouse);
        touchItem = (MenuItemLayout)findViewById(R.id.layout_itemtouch);
        sensorItem = (MenuItemLayout)findViewById(R.id.layout_itemsensor);
        // Each item gets a normal and a selected icon; setSelected below chooses between them.
        mouseItem.setIcons(R.drawable.menu_icon_mouse_normal,
                R.drawable.menu_icon_mouse_selected);
        touchItem.setIcons(R.drawable.menu_icon_touch_normal,
                R.drawable.menu_icon_touch_selected);
        sensorItem.setIcons(R.drawable.menu_icon_drive_normal,
                R.drawable.menu_icon_drive_selected);
        mouseItem.setTitle(getResources().getString(R.string.mousemode));
        touchItem.setTitle(getResources().getString(R.string.touchmode));
        sensorItem.setTitle(getResources().getString(R.string.sensormode));
        
        // One listener is shared by all three items and tells them apart by view identity.
        menuItemListener = new MenuItemListener();
        mouseItem.setOnTouchListener(menuItemListener);
        touchItem.setOnTouchListener(menuItemListener);
        sensorItem.setOnTouchListener(menuItemListener);
        ViewStyler.scale(mouseItem);
        ViewStyler.scale(mouseItem.iconView);
        ViewStyler.scale(touchItem);
        ViewStyler.scale(touchItem.iconView);
        ViewStyler.scale(sensorItem);
        ViewStyler.scale(sensorItem.iconView);

        //right layout holding the remote controls; its left margin is animated to slide the menu in and out
        rightLayout = (RelativeLayout)findViewById(R.id.layoutright);
        
        //top layout
        topLayout = (RelativeLayout)findViewById(R.id.layout_top);
        
        //slide up layout
        slideUpLayout = (RelativeLayout)findViewById(R.id.layout_slideup);
        
        //center layout
        centerLayout = (RelativeLayout)findViewById(R.id.layout_center);
        
        //touch area
        touchLayout = (RelativeLayout)findViewById(R.id.layout_touch);

        //remote control icons
        remoteTitleLayout = (RelativeLayout)findViewById(R.id.layout_remotetitle);
        topMenuIcon = (ImageView)findViewById(R.id.iv_top_menu);
        topMoreIcon = (ImageView)findViewById(R.id.iv_top_more);
        
        //slide up button
        slideUpButton = (ImageView)findViewById(R.id.btn_slideup);
        
        //back button, help button
        backIcon = (ImageView)findViewById(R.id.iv_back);
        helpIcon = (ImageView)findViewById(R.id.iv_help);
        
        //direction image
        directionImage = (ImageView)findViewById(R.id.iv_direction);
        
        //home and menu icon
        homeIcon = (ImageView) findViewById(R.id.iv_remotehome);
        remoteMenuIcon = (ImageView) findViewById(R.id.iv_remotemenu);
        
        //status text
        statusText = (TextView)findViewById(R.id.tv_status);
        
        //text input dialog
        textInputLayout = (RelativeLayout)findViewById(R.id.layout_textinput);
        inputEdit = (EditText)findViewById(R.id.edt_input);
        submitButton = (Button)findViewById(R.id.btn_submit);

        //icon resize
        ViewStyler.scale(rightLayout);
        ViewStyler.scale(topLayout);
        ViewStyler.scale(slideUpLayout);
        ViewStyler.scale(centerLayout);
        ViewStyler.scale(touchLayout);
        ViewStyler.scale(remoteTitleLayout);
        ViewStyler.scale(topMenuIcon);
        ViewStyler.scale(topMoreIcon);
        ViewStyler.scale(slideUpButton);
        ViewStyler.scale(textInputLayout);
        ViewStyler.scale(inputEdit);
        ViewStyler.scale(submitButton);
        ViewStyler.scale(backIcon);
        ViewStyler.scale(helpIcon);
        ViewStyler.scale(directionImage);
        ViewStyler.scale(homeIcon);
        ViewStyler.scale(remoteMenuIcon);
        
        //layout for keyboard obervation
        RelativeLayout.LayoutParams keyboardLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The keyboard-following layout starts 200 px below the main view's top. hideKeyboard and
        // showKeyboard later move it relative to keyboardBaseTop.
        keyboardLayoutParams.topMargin = 200;
        keyboardLayout = new KeyboardLayout(getApplicationContext());
        mainView.addView(keyboardLayout, keyboardLayoutParams);
        keyboardLayout.getViewTreeObserver().addOnPreDrawListener(new HeightLayoutListener(MainActivity.this));
        keyboardLayout.setOnTouchListener(new KeyboardTouchListener(MainActivity.this));
        
        //animator parameters
        setupLayoutListener();
        
        //gesture detector
        gestureDetector = new GestureDetector(this);
        // With long press off, a held finger never produces onLongPress.
        gestureDetector.setIsLongpressEnabled(false);

        //button listeners
        buttonListener = new ButtonListener();
        leftPanelListener = new LeftPanelListener();
        touchAreaListener = new TouchAreaListener();
        leftPanel.setOnTouchListener(leftPanelListener);
        
        // rightLayout and the icons on it share ButtonListener. Views it does not recognise fall
        // through to toggling the menu or hiding the keyboard layout.
        rightLayout.setOnTouchListener(buttonListener);
        topMenuIcon.setOnTouchListener(buttonListener);
        slideUpLayout.setOnTouchListener(buttonListener);
        touchLayout.setOnTouchListener(touchAreaListener);
        backIcon.setOnTouchListener(buttonListener);
        homeIcon.setOnTouchListener(buttonListener);
        remoteMenuIcon.setOnTouchListener(buttonListener);
        titleText.setOnTouchListener(buttonListener);
        topMoreIcon.setOnTouchListener(buttonListener);

        mouseCursor = new ImageView(context);
        // Scaled from the 160-unit design size so the cursor keeps its proportion on any screen.
        RelativeLayout.LayoutParams mouseLayoutParams = new LayoutParams(ViewStyler.scaleWidth(160), ViewStyler.scaleHeight(160));
        mouseLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        touchLayout.addView(mouseCursor, mouseLayoutParams);
        
        mouseCursor.setVisibility(View.GONE);
        Logger.debug("MainActivity", "touch area: " + touchLayout.getWidth() + "*" + touchLayout.getHeight());
        // Mouse mode is the starting mode, matching inputMode 0 and the mouse cursor image set
        // below.
        mouseItem.setSelected(true);
        touchItem.setSelected(false);
        sensorItem.setSelected(false);
        inputMode = 0;
        mouseCursor.setImageResource(R.drawable.mouse);

        //editor action listener of the input box
        inputEdit.setOnEditorActionListener(new SearchEditorListener(MainActivity.this));
        
        //key listener of the input box
        inputEdit.setOnKeyListener(new BackspaceKeyListener(MainActivity.this));
        
        submitButton.setOnClickListener(new SendTextClickListener(MainActivity.this));
        
        //add network change listener
        registerNetworkReceiver();
        
        statusText.setOnClickListener(new ScaleClickListener(MainActivity.this));
    }
    
    /**
     * register connection change broadcast.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        // Network changes reach NetworkChangeReceiver through this connectivity broadcast.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(this.connectivityReceiver, filter);
    }

    /**
     * Setup a new observer to listen for changes in the layout bounds.
     */
    void setupLayoutListener() {
        int width = this.rightLayout.getWidth();
        ViewTreeObserver observer = rightLayout.getViewTreeObserver();
        // The pre-draw callback runs after layout and before each draw, when rightLayout's
        // measured width is known. During initViews that width may not be available yet.
        observer.addOnPreDrawListener(new WidthLayoutListener(this));
    }

    /**
     * start socket connection.
     */
    void startConnection() {
        // Without a network it only clears connected. The scan threads, send handler and keyboard
        // client are then left as they were.
        connectivityManager = (ConnectivityManager)this.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (!NetworkUtil.isNetworkAvailable(connectivityManager)) {
            connected = false;
        }
        else {
            // Marks that a connection attempt has started, even if the later scanning steps fail.
            connectedFlag = true;
            
            //open connection and listen
            connectionManager = RemoteClient.getInstance();
            connectionManager.setHandler(touchHandler);
            
            String ip = null;
            // If the local address cannot be read, the exception is printed and ip stays null when
            // it reaches IpAddress.
            try {
                ip = connectionManager.getLocalIp();
            }
            catch (SocketException e) {
                e.printStackTrace();
            }
            Logger.debug("MainActivity", "local ip" + ip);
            clientInfo = new IpAddress(ip);
            // The scan address comes from a string resource and must be set before initUdp.
            connectionManager.scanAddress = getString(R.string.remote_scan_address);
            connectionManager.initUdp();
            
            //scan devices
            if (null != receiveThread) {
                receiveThread.stopScan();
                receiveThread = null;
            }
            
            // Each scan result arrives at clientHandler.
            receiveThread = new ScanReceiveThread(connectionManager, clientHandler);
            receiveThread.start();
            
            
            if (null != sendThread) {
                sendThread.stopSending();
                sendThread = null;
            }
            sendThread = new ScanSendThread(connectionManager, clientInfo);
            sendThread.start();

            // Messages from sendMessage go through this singleton, and their results come back to
            // clientHandler.
            mSendThread = SendThread.getInstance();
            mSendThread.setResultHandler(clientHandler);
            sendHandler = mSendThread.getHandler();
            
            keyboardLayout.setClient(connectionManager);
        }
        
    }
    
    private void sendService(final ServiceInfo info) {
        // currentService is set before posting so it already holds this box when the send thread
        // handles message code 0.
        currentService = info;
        sendMessage(0, 0, 0, currentService);
    }
    
    /**
     * Connects to the chosen box: remembered as connectIp, then handed to the send thread.
     */
    final void connectSelection(final ServiceInfo info) {
        // Remembered as connectIp before sending, so the address stays available after the send.
        connectIp = info.getIp();
        sendService(info);
    }

    /**
     * Sends a text command through the send thread under the given message code.
     */
    final void sendTextMessage(final int what, final String text) {
        sendMessage(what, 0, 0, text);
    }

    /**
     * Moves the keyboard layout so that its top edge is at y.
     */
    final void moveY(final int y) {
        // Only the top margin changes; the bottom margin stays as the last show or hide left it.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) keyboardLayout.getLayoutParams();
        layoutParams.topMargin = y;
        keyboardLayout.setLayoutParams(layoutParams);
    }

    /**
     * Starts a new scan for boxes.
     */
    final void startScan() {
        startConnection();
    }

    final void startScrollTimer() {
        sendPointerTimer();
    }

    final void stopScrollTimer() {
        stopPointerTimer();
    }

    private void sendMessage(final int what, final int arg1, final int arg2, final Object obj) {
        // If startConnection hasn't run with a network, mSendThread is null and the message is
        // silently dropped. If the thread's handler is null, the message is dropped with a log
        // line.
        if (null != mSendThread) {
            sendHandler = mSendThread.getHandler();
            if (null != sendHandler) {
                Logger.debug("MainActivity", "send msg!");
                // Message.obtain takes a message from Android's pool instead of allocating one
                // each call.
                Message msg = Message.obtain();
                msg.what = what;
                msg.arg1 = arg1;
                msg.arg2 = arg2;
                msg.obj = obj;
                
                sendHandler.sendMessage(msg);
            }
            else {
                Logger.debug("MainActivity", "mSendCmdHandler is null!");
            }
        }
    }
    
    /**
     * compute slide direction.
     * 0 up, 1 down, 2 left, 3 right, 9 press (no move beyond the threshold), -1 none.
     * @param x
     * x coordinate of the up event.
     * @param y
     * y coordinate of the up event.
     * @return the direction code
     */
    private int calculateDirection(int x, int y) {
        // Returns 0 up, 1 down, 2 left, 3 right, 9 press or -1. Example: start (100,100) and
        // release at (130,60) give |dy|=40 > |dx|=30 with y < startY, so the result is 0 (up).
        int direction = 0;
        Logger.debug("MainActivity", "onTouchAreaTouchListener: startx " + startX + "; starty " + startY);
        Logger.debug("MainActivity", "onTouchAreaTouchListener: x " + x + "; y " + y);
        // Under 20 px on both axes counts as a press. This test uses the raw coordinates, before
        // any clamping below.
        if (Math.abs(y - startY) < 20
                && Math.abs(x - startX) < 20) {
            direction = 9;
        }
        else {
            // Negative coordinates, from a finger leaving the area past the left or top edge, are
            // clamped to 0. The comparisons below then use the clamped deltas. Example: start
            // (10,50) and release at (-40,60) clamp to (0,60), which gives |dy|=10 and |dx|=10.
            // Ties go to the horizontal branch, so the result is 2 (left).
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            if (Math.abs(y - startY) > Math.abs(x - startX)) {
                if (y < startY) {
                    return 0; //up
                }
                if (y > startY) {
                    return 1;
                }
            }
            else if (Math.abs(y - startY) <= Math.abs(x - startX)) {
                if (x < startX) {
                    return 2; //left
                }
                if (x > startX) {
                    return 3;
                }
            }
            // Reached only when the larger delta is zero after clamping. Example: start (0,0) and
            // release at (-30,-30) fail the press test, then clamp to (0,0), so the result is -1.
            direction = -1;
        }
        
        return direction;
    }
    
    private void sendMoveCommand(final int x, final int y, final int direction) {
        // Mouse mode sends action 8 with the whole drag as "dx*dy". For example, start (100,100)
        // and release (160,70) send value 60*-30.
        if (inputMode == 0) {
            sendCommand(1, "action:8;value:" + (x - startX) + "*" + (y - startY));
        }
        else if (1 == inputMode) {
            
            // Touch mode sends action 1 with a direction word. A direction of -1 leaves the word
            // empty, and sensor mode (2) sends nothing from this method.
            String value = "";
            if (direction == 0) {
                value = "up";
            }
            else if (1 == direction) {
                value = "down";
            }
            if (2 == direction) {
                value = "left";
            }
            else if (3 == direction) {
                value = "right";
            }
            sendCommand(1, "action:1;value:" + value);
        }
    }

    void sendCommand(final int type, final String command) {
        // Posts the command as what=1 to the handler captured in onCreate.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = command;
        // A what=1 message still waiting in the queue is removed first. A burst of commands
        // therefore collapses to the latest one before the send thread gets to it.
        commandHandler.removeMessages(1);
        commandHandler.sendMessage(msg);
    }
    
    @Override
    public boolean onDown(final MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }
    
    @Override
    public void onLongPress(final MotionEvent e) {

    }
    
    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) { 
        // Moves the panel by the running scrollDistance and clamps the left margin to
        // 0..maxLeftMargin, ending the scroll state at either bound. Example: margin 100 with sum
        // 50 gives 150; with maxLeftMargin 480, a sum of 500 clamps to 480.
        Logger.debug("MainActivity", "onScroll");
        
        scrolling = true;
        
        scrollDistance += distanceX;
        RelativeLayout.LayoutParams params = (LayoutParams) this.rightLayout.getLayoutParams();
        params.leftMargin = (int) (params.leftMargin + scrollDistance);
        if (params.leftMargin >= maxLeftMargin) {
            //scrolling end
            scrolling = false;
            params.leftMargin = maxLeftMargin;
        }
        else if (params.leftMargin <= 0) {
            //scrolling end
            scrolling = false;
            params.leftMargin = 0;
        }
        this.rightLayout.setLayoutParams(params); 
        // Returning false reports the scroll as not consumed.
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
        
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        Logger.debug("MainActivity", "onSingleTapUp");
        
        // A tap hides the keyboard layout, then toggles the menu. At or beyond slideLimit it
        // animates closed (target 1); otherwise it animates open (target 0).
        hideKeyboard();
        
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightLayout.getLayoutParams();
        if (layoutParams.leftMargin >= slideLimit) {
            new MoveTask().execute(-ANIMATOR_STEP, 1);
        }
        else {
            new MoveTask().execute(ANIMATOR_STEP, 0);
        }
        return false;
    }
    
    /**
     * actions when keyboard is hidden.
     */
    final void hideKeyboard() {
        Logger.debug("MainActivity", "hideKeyboard");
        // Clearing the flag makes the next back key finish the activity instead of coming here.
        keyboardShown = false;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) keyboardLayout.getLayoutParams();
        layoutParams.topMargin = keyboardBaseTop;
        // The bottom margin is derived from the layout's height parameter, so the layout keeps its
        // size as its top margin returns to keyboardBaseTop.
        layoutParams.bottomMargin = 0 - layoutParams.height;
        keyboardLayout.setLayoutParams(layoutParams);
    }
    
    /**
     * actions when keyboard is shown.
     * because for input text edit, the virtual keyboard will cover the bottom image, so we move the keyboard layout with the keyboard.
     * @param height
     * Keyboard height.
     */
    private void showKeyboard(final int height) {
        Logger.debug("MainActivity", "showKeyboard: " + height);
        keyboardShown = true;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) keyboardLayout.getLayoutParams();
        // Raises the layout by the keyboard height. Example: keyboardBaseTop 1000 and height 400
        // give topMargin 600.
        layoutParams.topMargin = keyboardBaseTop - height;
        // When height equals keyboardLastTop, the bottom margin is reset to 0. Otherwise it grows
        // by the same amount the top moved up (400 in the example).
        if (keyboardLastTop == height) {
            layoutParams.bottomMargin = 0;
        }
        else {
            layoutParams.bottomMargin += (keyboardBaseTop - layoutParams.topMargin);
        }
        Logger.debug("MainActivity", "showKeyboard topMargin:" + layoutParams.topMargin + "; bottomMargin:" + layoutParams.bottomMargin);
        keyboardLayout.setLayoutParams(layoutParams);

    }

    final void showServiceChooser() {
        // receiveThread must be non-null; the title listener checks this before calling. Each scan
        // result's "service" entry gives one IP address.
        ArrayList<String> list = new ArrayList<String>();
            serviceList = receiveThread.getResults();
            String ipStr;
            for (int i = 0; i < serviceList.size(); i++) {
                ipStr = serviceList.get(i).get("service").getIp();
                Logger.debug("MainActivity", "IP is "+ ipStr);
                list.add(ipStr);
            }
            // The chooser opens with request code 100 only for two or more addresses. With one or
            // none this method does nothing.
            if (list.size() > 1) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", list);
                intent.setClass(MainActivity.this, ToastPopwindow.class);
                startActivityForResult(intent, 100);
            }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only resultCode 1 is handled, whatever the request code, and data must then carry the
        // "IP" extra.
        switch (resultCode)
           {
           case 1:
           {
               //获得选择后的IP地址.
               selectedIp = data.getStringExtra("IP");
               Timer timer = new Timer();
               // The connect runs 1500 ms later on a new Timer thread through ConnectTask, not on
               // the UI thread.
               timer.schedule(new ConnectTask(MainActivity.this), 1500);
               break;
           }
           }
    }
    
    final void sendPointerTimer() {
        // Stopping first means a repeated touch-down never leaves two PointerSyncTask runs
        // scheduled.
        stopPointerTimer();
        cursorTimer = new Timer();
        cursorTimerTask = new PointerSyncTask(this);
        // First run after 75 ms, then every 50 ms until stopPointerTimer.
        cursorTimer.schedule(cursorTimerTask, POLLING_INTERVAL, POINTER_SPEED);
    }

    final void stopPointerTimer() {
        // Cancelling the task ends its future runs, and purge drops it from the timer's queue.
        // Setting the field to null makes a second call do nothing.
        if (null != cursorTimer) {
            cursorTimerTask.cancel();
            cursorTimer.purge();
            cursorTimer = null;
        }
    }
    
    @Override
    protected void onDestroy() {
        // Sends action 7, the same command that closing the text input sends, before the scan
        // threads stop.
        sendCommand(1, "action:7;value:0");
        
        // Stops the scan threads; closing the scan socket ends a receive that is still waiting.
        if (null != receiveThread) {
            receiveThread.stopScan();
            // connectionManager is non-null here because startConnection sets it in the same
            // branch that creates receiveThread.
            connectionManager.closeUdp();
        }
        if (null != sendThread) {
            sendThread.stopSending();
        }
        
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back hides the keyboard layout if keyboardShown is set, and otherwise finishes the
        // activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (this.keyboardShown) {
                //hide keyboard
                hideKeyboard();
            }
            else {
                finish();
            }
        }
        // Returns false for every key, back included, so no key event is reported as consumed.
        return false;
    }

    /**
     * Takes two Integers: the per-step pixel delta (positive opens, negative closes) and a target
     * (0 open, 1 closed). The sleeps run off the UI thread, each step is applied on the UI thread
     * through publishProgress, and onPostExecute snaps the panel to its final position.
     */
    class MoveTask extends AsyncTask<Integer, Integer, Integer> {
        
        @Override
        protected Integer doInBackground(final Integer... params) {
            return runMoveAnimation(params);
        }
        
        @Override
        protected void onPostExecute(final Integer result) {
            finishMove(result);
        }
        
        @Override
        protected void onProgressUpdate(final Integer... result) {
            updateMoveProgress(result);
        }
        
        protected Integer runMoveAnimation(final Integer... params) {
            // Both branches compute slideLimit / |step| with integer division. slideLimit 480 and
            // step 120 give 4 steps of 60 ms each. slideLimit 500 also gives 4, and finishMove
            // covers the remaining 20 px. A slideLimit of 0 gives no steps.
            int step = slideLimit % Math.abs(params[0]) == 0 ? (slideLimit) / Math.abs(params[0]) : (slideLimit) / Math.abs(params[0]);
            
            for (int i = 0; i < step; i++) {
                publishProgress(params[0]);
                try {
                    Thread.sleep(60);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Set on the background thread and read by the touch listeners on the UI thread;
            // target 0 marks the menu as open.
            if (0 == params[1]) {
                moveInProgress = true;
            }
            else {
                moveInProgress = false;
            }
            return params[1];
        }

        protected void updateMoveProgress(final Integer... progress) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightLayout.getLayoutParams();
            // Both branches do the same thing: add the delta, never go below 0, and mirror the
            // value into rightMargin so the panel shifts sideways while keeping its width.
            if (progress[0] > 0) {
                layoutParams.leftMargin = Math.max(layoutParams.leftMargin + progress[0], 0);
                layoutParams.rightMargin = 0 - layoutParams.leftMargin;
                Logger.debug("MainActivity", "\ufffd\u01b6\ufffd\ufffd\ufffd" + progress[0]);
            }
            else {
                layoutParams.leftMargin = Math.max(layoutParams.leftMargin + progress[0], 0);
                layoutParams.rightMargin = 0 - layoutParams.leftMargin;
                Logger.debug("MainActivity", "\ufffd\u01b6\ufffd\ufffd\ufffd" + progress[0]);
            }
            rightLayout.setLayoutParams(layoutParams);
        }

        protected void finishMove(final Integer result) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightLayout.getLayoutParams();
            // Snaps to slideLimit for target 0, or to 0 otherwise, so the whole-step count never
            // leaves the panel short of its final position.
            if (result == 0) {
                layoutParams.leftMargin = slideLimit;
            }
            else {
                layoutParams.leftMargin = 0;
            }
            rightLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Turns finger input on the touch area into commands. Down records the start point and, in
     * mouse mode, starts pointer updates; move reports positions and marks drags; up classifies
     * the gesture and sends the matching command.
     */
    class TouchAreaListener implements OnTouchListener {

        final MainActivity mainActivity = MainActivity.this;

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {   
            Logger.debug("MainActivity", "onTouchAreaTouchListener: " + event.getAction());
            // While the menu is open, the touch area only closes it: a release starts the close
            // animation, and every other event is consumed.
            if (moveInProgress) {
                Logger.debug("MainActivity", "onTouch: " + event.getAction());
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    new MoveTask().execute(-ANIMATOR_STEP, 1);
                    return false;
                }
                else    return true;
            }
            else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each touch starts as a tap until a move exceeds 20 px.
                moved = false;
                helpIcon.setVisibility(View.INVISIBLE);
                mouseCursor.setVisibility(View.VISIBLE);
                directionImage.setVisibility(View.GONE);
                startX = (int) event.getX();
                startY = (int) event.getY();
                currentX = startX;
                currentY = startY;
                Logger.debug("MainActivity", "onTouchAreaTouchListener: startx " + startX + "; starty " + startY);
                switch (inputMode) {
                case 0:

                    // Only mouse mode streams pointer updates on the timer.
                    sendPointerTimer();
                    break;
                default:
                    break;
                }

                // A pending arrow timer from the previous touch-mode swipe is cancelled so it
                // cannot fire during this new touch.
                if (null != fingerQuitTimer) {
                    fingerQuitTimer.cancel();
                    fingerQuitTimer.purge(); 
                    fingerQuitTimer = null;
                }
                float x = event.getX();
                float y = event.getY();
                Message msg = new Message();
                // The position is sent to touchHandler as 1001 with x and y truncated to ints.
                msg.what = 1001;
                msg.arg1 = (int) x;
                msg.arg2 = (int) y;
                touchHandler.sendMessage(msg);
            }
            else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                float x = event.getX();
                float y = event.getY();
                currentX = (int) x;
                currentY = (int) y;
                
                Logger.debug("MainActivity", "onTouchAreaTouchListener: x " + x + "; y " + y);
                //refresh coordinate 
                Message msg = new Message();
                msg.what = 1001;
                msg.arg1 = (int) x;
                msg.arg2 = (int) y;
                touchHandler.sendMessage(msg);
                // More than 20 px on either axis marks the touch as a drag. calculateDirection
                // counts a press as under 20, so a delta of exactly 20 is neither a drag nor a
                // press.
                if (Math.abs(currentX - startX) > 20 || Math.abs(currentY - startY) > 20) {
                    moved = true;
                }
                Logger.debug("MainActivity", "after move");
            }
            else if (MotionEvent.ACTION_UP == event.getAction()) {
                Logger.debug("MainActivity", "start up");
                stopPointerTimer();
                int x = (int) event.getX();
                int y = (int) event.getY();
                currentX = x;
                currentY = y;

                // Dropping queued 1001 messages makes 1002 the last message touchHandler sees for
                // this touch.
                touchHandler.removeMessages(1001);
                touchHandler.sendEmptyMessage(1002);

                int direction = calculateDirection(x, y);
                //virtual key
                if (1 == inputMode) {
                    // A tap in touch mode sends the enter key and skips sendMoveCommand.
                    if (!moved) { 
                        sendCommand(1, "action:1;value:enter");
                        return true;
                    }
                    else {
                        mouseCursor.setVisibility(View.GONE);
                        if (direction == 0) {
                            directionImage.setImageResource(R.drawable.btn_up);
                        }
                        else if (1 == direction) {
                            directionImage.setImageResource(R.drawable.btn_down);
                        }
                        if (2 == direction) {
                            directionImage.setImageResource(R.drawable.btn_left);
                        }
                        else if (3 == direction) {
                            directionImage.setImageResource(R.drawable.btn_right);
                        }
                        directionImage.setVisibility(View.VISIBLE);
                        if (null != fingerQuitTimer) {
                            fingerQuitTimer.cancel();
                            fingerQuitTimer.purge(); 
                            fingerQuitTimer = null;
                        }
                        // The arrow for the swipe stays up, and KeepAliveTask runs 1000 ms later
                        // on a fresh timer. Execution then continues to sendMoveCommand, which
                        // sends the direction.
                        fingerQuitTimer = new Timer();
                        fingerQuitTimer.schedule(new KeepAliveTask(this), 1000);
                    }
                } //mouse
                else if (inputMode == 0) { 
                    stopPointerTimer();
                    
                    // A tap in mouse mode sends action 9 instead of a move. A drag goes on to
                    // sendMoveCommand with its total offset.
                    if (!moved) {
                        sendCommand(1, "action:9;value:0");
                        return true;
                    }
                }
                // Sensor mode also reaches this line, but sendMoveCommand sends nothing for it.
                sendMoveCommand(x, y, direction);
                Logger.debug("MainActivity", "after up");
            }
            return true;
        }
    }

    /**
     * Shared by rightLayout and the icons on it, which it tells apart by identity. While the menu
     * is open, it only closes it.
     */
    class ButtonListener implements OnTouchListener {

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            Logger.debug("MainActivity", "onTouch:" + event.getAction() + "; view is " + v);
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean handled;
            if (moveInProgress) {
                Logger.debug("MainActivity", "onTouch:" + event.getAction());
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    new MoveTask().execute(-ANIMATOR_STEP, 1);
                    handled = false;
                }
                else {
                    handled = true;
                }
            }
            else {
                //open the service chooser when more than one service was found
                if (titleText == v && MotionEvent.ACTION_UP == event.getAction()
                        && null != receiveThread && receiveThread.getResults().size() > 1) {
                    // This check is not part of the icon chain below. A titleText touch therefore
                    // also falls into the final branch, which hides the keyboard layout.
                    showServiceChooser();
                }
                // Back, home and menu send their key word on release only. Their down and move
                // events are not reported as consumed.
                if (backIcon == v) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        sendCommand(1, "action:1;value:back");
                    }
                    handled = false;
                }
                else if (homeIcon == v) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        sendCommand(1, "action:1;value:home");
                    }
                    handled = false;
                }
                else if (remoteMenuIcon == v) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        sendCommand(1, "action:1;value:menu");
                    }
                    handled = false;
                }
                else if (topMoreIcon == v) {
                    //toggle the text input dialog and the soft keyboard
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.isActive();
                    // Opening sends action 4, focuses the edit box and toggles the soft keyboard.
                    // Closing sends action 7 and clears the typed text, so the next opening starts
                    // empty.
                    if (MotionEvent.ACTION_UP == event.getAction() && !inputVisible) {
                        remoteTitleLayout.setVisibility(View.INVISIBLE);
                        textInputLayout.setVisibility(View.VISIBLE);
                        topMoreIcon.setBackgroundResource(R.drawable.menu_icon_input_selected);
                        sendCommand(1, "action:4;value:0");
                        inputVisible = true;
                        inputEdit.requestFocus();
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    else if (MotionEvent.ACTION_UP == event.getAction() && inputVisible) {
                        remoteTitleLayout.setVisibility(View.VISIBLE);
                        textInputLayout.setVisibility(View.INVISIBLE);
                        topMoreIcon.setBackgroundResource(R.drawable.menu_icon_input_normal);
                        sendCommand(1, "action:7;value:0");
                        inputVisible = false;
                        inputEdit.setText("");
                        inputEdit.clearFocus();
                        inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    }
                    handled = false;
                }
                else {
                    // For any other view, a topMenuIcon release toggles the menu the same way
                    // onSingleTapUp does. Every event on these views also hides the keyboard
                    // layout.
                    if (topMenuIcon == v && MotionEvent.ACTION_UP == event.getAction()) {
                        RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightLayout.getLayoutParams();
                        if (layoutParams.leftMargin >= slideLimit) {
                            new MoveTask().execute(-ANIMATOR_STEP, 1);
                        }
                        else {
                            new MoveTask().execute(ANIMATOR_STEP, 0);
                        }
                    }
                    else if (moveInProgress && MotionEvent.ACTION_UP == event.getAction()) {
                        new MoveTask().execute(-ANIMATOR_STEP, 1);
                    }
                    hideKeyboard();
                    handled = false;
                }
            }
            return handled;
        }
    }

    class MenuItemListener implements OnTouchListener {
        
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            Logger.debug("MainActivity", "onItemTouchListener: " + v + ";action:" + event.getAction());
            // Acts on touch-down, not release, and each choice also starts the close animation.
            // Sensor mode keeps whatever cursor image the previous mode left.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mouseItem == v) {
                    mouseItem.setSelected(true);
                    touchItem.setSelected(false);
                    sensorItem.setSelected(false);
                    inputMode = 0;
                    mouseCursor.setImageResource(R.drawable.mouse);
                    new MoveTask().execute(-ANIMATOR_STEP, 1);
                }
                else if (touchItem == v) {
                    mouseItem.setSelected(false);
                    touchItem.setSelected(true);
                    sensorItem.setSelected(false);
                    inputMode = 1;
                    // Touch mode hides the cursor until the next touch-down on the touch area
                    // shows it again.
                    mouseCursor.setImageResource(R.drawable.btn_press);
                    mouseCursor.setVisibility(View.INVISIBLE);
                    new MoveTask().execute(-ANIMATOR_STEP, 1);
                }
                else if (sensorItem == v) {
                    mouseItem.setSelected(false);
                    touchItem.setSelected(false);
                    sensorItem.setSelected(true);
                    inputMode = 2;
                    new MoveTask().execute(-ANIMATOR_STEP, 1);
                }
                Logger.debug("MainActivity", "touch area: " + touchLayout.getWidth() + "*" + touchLayout.getHeight());
            }
            // Returning false lets the item still handle the event itself.
            return false;
        }
        
    }
    
    class LeftPanelListener implements OnTouchListener {

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            Logger.debug("MainActivity", "onLeftTouchListener: " + v);
            // Only logs; returning false leaves touches on the left panel to the views' own
            // handling.
            return false;
        }
        
    }
}
