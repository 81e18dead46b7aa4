/*
 * Live broadcast screen that previews the camera and pushes camera and microphone data to the
 * room's push URL. The room comes in as the Parcelable argument "room"; onCreateView reads it and
 * binds the views. Once the preview surface exists, its callback opens and configures the camera.
 * onActivityCreated starts a countdown timer, sets up AudioRecord and the AAC encoder, and
 * launches the video and audio threads. Fields such as camera, frontCamera, pushing, frameQueue
 * with queueLock, and the audio and encoder objects are read and written by helper classes in this
 * package. Closing through the close button or the back key releases the camera, stops pushing and
 * posts a FragmentEvent for the close-air fragment.
 */
package com.talletia.iptvclient.android.live.fragment;

import android.annotation.SuppressLint;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alex.livertmppushsdk.FdkAacEncode;
import com.bumptech.glide.Glide;
import com.iptvclient.android.fastway.R;
import com.talletia.androidsdk.log.Logger;
import com.talletia.iptvclient.android.MainActivityNew;
import com.talletia.iptvclient.android.fragmentlib.SupportFragment;
import com.talletia.iptvclient.android.hd.model.FragmentEvent;
import com.talletia.iptvclient.android.live.adapter.UserAdapter;
import com.talletia.iptvclient.android.live.bean.Room;
import com.talletia.iptvclient.android.live.bean.User;

import it.sephiroth.android.library.widget.HListView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class ITVLivingOnAirFragment extends SupportFragment implements View.OnClickListener {
    // Private Views
    private MainActivityNew activity;
    private HListView imageListView; // 在线的用户列表
    private UserAdapter adapter;
    private List<User> userList;
    /**
     * Time in milliseconds of the last accepted close click; isRapidClick compares new clicks
     * against it.
     */
    private long lastClickTime = 0;
    /** 主播头像 */
    private ImageView headerPhoto;
    /** V标志 */
    private ImageView headerVerified;

    /** 直播状态文本 */
    private TextView liveStateText;
    /** 观看人数 */
    private TextView watchNoText;

    /**
     * 直播间数据封装对象
     */
    private Room room;
    /**
     * Set from the room in onCreateView; it stays null when the argument carries no room, and
     * startPushing passes it to rtmpClient unchanged.
     */
    private String pushUrl;

    // HD PushStreamer Views
    /** 预览窗口 */
    public SurfaceView previewSurface = null;
    /** 摄像头对象 */
    Camera camera = null;
    /** 是否使用前置 */
    boolean frontCamera = true;
    /** 摄像头切换按钮 */
    private Button switchCameraButton = null;
    FrameLayout coverLayout;

    /**
     * Portrait dimensions handed to the encoder in startPushing and used to size the frame
     * buffers; the camera itself is set to landscape 640x480 in configureCamera.
     */
    private final int previewWidth = 480;
    private final int previewHeight = 640;

    /**
     * Used both as the camera preview frame rate and as the encoder frame rate.
     */
    private final int frameRate = 20;
    private final int videoBitrate = 800000;
    /**
     * Rate and channel count passed to FdkAacInit; AudioRecord is opened with the same 22050 Hz
     * rate in stereo.
     */
    private final int audioSampleRate = 22050;
    private final int audioChannels = 2;
    private final boolean audioMuted = false;
    /** 显示方向 */
    private int displayRotation = 0;
    /** 音频录制 */
    AudioRecord audioRecord = null;
    /** audioBufferSize */
    private int audioBufferSize = 0;
    /**
     * Sized in initAudio to the minimum AudioRecord buffer; it is null until then.
     */
    byte[] audioBuffer = null;
    private DataOutputStream outputStream = null;

    /**
     * True from startPushing until stopPushing; releaseCamera and onDestroy check it, so
     * stopPushing runs at most once per start.
     */
    boolean pushing = false;

    /** 预览帧数据格式 */
    int previewFormat = ImageFormat.NV21;
    /** 预览帧buffer A */
    private byte[] frameBufferA = new byte[previewHeight * previewWidth * 3 / 2];
    /** 预览帧buffer B */
    byte[] frameBufferB = new byte[previewHeight * previewWidth * 3 / 2];
    /** RTMP客户端 */
    com.alex.livertmppushsdk.a_2 rtmpClient = null;
    /**
     * 视频编码器
     */
    com.alex.livertmppushsdk.c rtmpSender = null;
    /**
     * Frames shared between threads; access goes through queueLock, as stopPushing does when it
     * clears the queue.
     */
    Queue<byte[]> frameQueue = new LinkedList<byte[]>();
    Lock queueLock = new ReentrantLock();

    Thread videoThread = null;
    FdkAacEncode aacEncoder = null;
    /**
     * Value returned by FdkAacInit in initAudio; it is 0 until then.
     */
    int aacHandle = 0;

    Button timerButton;
    LinearLayout timerTagLayout;
    Thread audioThread = null;

    /**
     * Each task is built once per fragment and receives this fragment; startPushing wraps each one
     * in a new Thread.
     */
    private Runnable videoTask = new OnAirVideoEncodeTask(this);

    private Runnable audioTask = new OnAirAudioEncodeTask(this);

    /**
     * Runs for 4000 ms with a tick every 1000 ms, started in onActivityCreated.
     */
    private CountDownTimer closeTimer = new OnAirCountdownTimer(this, 4000L, 1000L);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a MainActivityNew.
        activity = (MainActivityNew) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itvlive_livingroom_onair, container, false);

        // 直播间信息
        room = getArguments().getParcelable("room");
        if (room != null) {
            pushUrl = room.getPushStreamUrl();
            Logger.info("ITVLivingOnAirFragment", "PushStreamUrl:" + pushUrl);
        }

        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        closeTimer.start();
        // Pushing starts here without waiting for the camera, which opens only when the preview
        // surface is created.
        startRecordingAndPushing();
    }

    /**
     * Bind Views with IDs.
     *
     * @param view
     */
    private void bindViews(View view) {
        timerButton = (Button) view.findViewById(R.id.btn_timer);
        timerTagLayout = (LinearLayout) view.findViewById(R.id.ll_timer_tag);

        view.findViewById(R.id.onair_close).setOnClickListener(this);

        // 用户列表
        imageListView = (HListView) view.findViewById(R.id.img_hlist);
        userList = new ArrayList<>();
        adapter = new UserAdapter(activity, userList);
        imageListView.setAdapter(adapter);

        // 主播用户信息
        headerPhoto = (ImageView) view.findViewById(R.id.img_header_photo);
        headerVerified = (ImageView) view.findViewById(R.id.img_header_v);
        liveStateText = (TextView) view.findViewById(R.id.text_live_state);
        watchNoText = (TextView) view.findViewById(R.id.text_watch_no);

        // 预览
        initPreview(view);

        switchCameraButton = (Button) view.findViewById(R.id.btn_switch_camera);
        // switchClickListener is a field set when the instance is constructed, so it is non-null
        // here even though it is declared further down.
        switchCameraButton.setOnClickListener(switchClickListener);

        if (room != null) {
            // Room status "1" shows the living text; any other value, including null, shows
            // pausing.
            int stringId = TextUtils.equals(room.getRoomStatus(), "1") ? R.string.live_living :
                    R.string.live_pausing;
            liveStateText.setText(activity.getString(stringId));
            watchNoText.setText(room.getCurrentUserNum());
        }

        // 主播信息
        User user = ITVLiveHomeFragment.currentUser;
        if (user != null) {
            Glide.with(hostActivity).load(user.getBigPic()).into(headerPhoto);
            if (TextUtils.equals(user.getIsCertification(), "1")) {
                // Certification flag "1" shows the V badge; otherwise the layout's default image
                // stays.
                headerVerified.setImageResource(R.drawable.v_pop);
            }

        }
        coverLayout = (FrameLayout) view.findViewById(R.id.cover_layout);

    }

    /**
     * 初始化预览SurfaceView
     *
     * @param view
     */
    private void initPreview(View view) {
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Width of a 3:4 area as tall as the screen. On a 1920x1080 display, preWidth = 1080*3/4 =
        // 810.
        int preWidth = (int) (height * 3.0 / 4);

        RelativeLayout cameraLayout = (RelativeLayout) view.findViewById(com.alex.livertmppushsdk.R.id.cameraRelative);

        /** left margin */
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // The left margin pushes the surface right so only preWidth is left for it; with the
        // numbers above, the margin is 1920-810 = 1110.
        lp.setMargins(width - preWidth, 0, 0, 0);

        previewSurface = (SurfaceView) view.findViewById(com.alex.livertmppushsdk.R.id.surfaceViewEx);
        // This fixed buffer size matches the 640x480 preview size that configureCamera sets.
        previewSurface.getHolder().setFixedSize(640, 480);
        previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        previewSurface.getHolder().setKeepScreenOn(true);
        // This callback opens and configures the camera once the surface exists.
        previewSurface.getHolder().addCallback(new PreviewSurfaceCallback());
        previewSurface.setLayoutParams(lp);
    }

    /**
     * Drives the camera from the preview surface's life cycle: it opens and configures the camera
     * on creation and starts an auto-focus run on every size change.
     */
    final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

        private PreviewSurfaceCallback() {
        }

        /** 所属的直播Fragment */
        ITVLivingOnAirFragment getFragment() {
            return ITVLivingOnAirFragment.this;
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // The rotation is computed from the info of camera CAMERA_FACING_BACK and stored for
            // configureCamera to apply.
            displayRotation = getCameraDisplayOrientation(getDisplayRotation(),
                    CameraInfo.CAMERA_FACING_BACK);

            // A camera still held when the surface is recreated is reconfigured rather than opened
            // again, since Camera.open fails on a camera already in use.
            if (camera != null) {
                configureCamera();
            } else {
                // A fresh open starts on the front camera, which matches frontCamera's initial
                // value of true.
                camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
                configureCamera();
            }
        }

        /**
         * surfaceCreated runs before this and sets camera, so the call below expects a non-null
         * camera.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            /** 增加对焦功能 */
            camera.autoFocus(new CameraFocusCallback(this));
        }

        /**
         * The camera is not released here; releaseCamera and onDestroy do that.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.onair_close:
                // A second close within 500 ms is ignored, so the close-air fragment is not posted
                // twice.
                if(!isRapidClick()){//快速点击跳转两次
                    releaseCamera();

                    // room must be non-null here, so this path needs the "room" argument to have
                    // been present.
                    ITVLiveCloseAirFragment fragment = ITVLiveCloseAirFragment.newInstance(room.getRoomId());
                    FragmentEvent fragEvent = new FragmentEvent();
                    fragEvent.setFragment(fragment);
                    EventBus.getDefault().post(fragEvent);
                }



            break;
    }
    }

    @SuppressLint("SwitchIntDef")
    private int getDisplayRotation() {
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }

    /**
     * Returns the degrees to pass to setDisplayOrientation for a camera id and screen rotation.
     * Front cameras are mirrored, so the sum is negated: sensor 270 with screen 90 gives
     * (270+90)%360 = 0, then (360-0)%360 = 0. Back cameras subtract instead: sensor 90 with screen
     * 0 gives 90.
     */
    private int getCameraDisplayOrientation(int degrees, int cameraId) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Applies preview size, format, frame rate, rotation and preview callback to the current
     * camera, then attaches the surface and starts the preview. It runs on surface creation, after
     * each camera switch and after each successful auto-focus, and camera must be non-null. If
     * attaching the surface throws, it returns before startPreview.
     */
    final void configureCamera() {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = parameters.getPreviewSize();

        Logger.debug("ITVLivingOnAirFragment",
                "Original Width:" + previewSize.width + ", height:" + previewSize.height);

        List<Camera.Size> SupportedSizes = parameters.getSupportedPreviewSizes();
        List<Integer> SupportedFormats = parameters.getSupportedPreviewFormats();

        Logger.debug("ITVLivingOnAirFragment", "Listing all supported preview sizes");
        for (Camera.Size size : SupportedSizes) {
            Logger.debug("ITVLivingOnAirFragment", "  w: " + size.width + ", h: " + size.height);
        }
        Logger.debug("ITVLivingOnAirFragment", "Listing all supported preview formats");
        // Zero means the format was not listed; the ImageFormat constants for YV12 and NV21 are
        // non-zero.
        Integer yv12_format = 0;
        Integer NV21_format = 0;
        for (Integer fmt : SupportedFormats) {
            Logger.debug("ITVLivingOnAirFragment", "preview formats:" + fmt);
            // fmt is an Integer, and comparing it with an int constant unboxes it, so values are
            // compared rather than references.
            if (fmt == ImageFormat.YV12) {
                yv12_format = ImageFormat.YV12;
            }
            if (fmt == ImageFormat.NV21) {
                NV21_format = ImageFormat.NV21;
            }
        }

        // 优先使用NV21，其次YV12
        if (NV21_format != 0) {
            previewFormat = NV21_format;
        } else if (yv12_format != 0) {
            previewFormat = yv12_format;
        }
        // Landscape 640x480 matches the surface's fixed size; the supported sizes listed above are
        // only logged.
        parameters.setPreviewSize(640, 480);
        parameters.setPreviewFormat(previewFormat);
        parameters.setPreviewFrameRate(frameRate);

        // Display orientation rotates the on-screen preview; setRotation affects only the
        // orientation recorded for captured pictures, not preview frames.
        camera.setDisplayOrientation(displayRotation);
        parameters.setRotation(displayRotation);

        // Preview frames are delivered to the previewCallback field, which was created with this
        // fragment.
        camera.setPreviewCallback(previewCallback);
        camera.setParameters(parameters);

        try {
            camera.setPreviewDisplay(previewSurface.getHolder());
        } catch (IOException e) {
            Logger.warn("ITVLivingOnAirFragment", "setPreviewDisplay failed: " + e);
            return;
        } catch (Exception e) {
            Logger.warn("ITVLivingOnAirFragment", "setPreviewDisplay failed: " + e);
            return;
        }

        // Ends any auto-focus run in progress before the preview restarts.
        camera.cancelAutoFocus();
        camera.startPreview();
    }

    /**
     * HD摄像头切换 Listener
     */
    private View.OnClickListener switchClickListener=new CameraSwitchClickListener(this);
    private Camera.PreviewCallback previewCallback = new OnAirPreviewCallback(this);

    /**
     * 按键监听
     *
     * @return 是否被响应
     */
    @Override
    public boolean onBackPressed() {
        releaseCamera();

        ITVLiveCloseAirFragment fragment = ITVLiveCloseAirFragment.newInstance(room.getRoomId());
        FragmentEvent fragEvent = new FragmentEvent();
        fragEvent.setFragment(fragment);
        EventBus.getDefault().post(fragEvent);

        return true;
    }

    /**
     * Creates rtmpClient and rtmpSender, sets pushing, starts the video thread, starts recording
     * and then starts the audio thread. audioRecord must already exist, so initAudio has to run
     * first, as startRecordingAndPushing does.
     */
    private void startPushing() {
        // Init rtmpClient
        rtmpClient = new com.alex.livertmppushsdk.a_2();
        rtmpClient.a(pushUrl);

        rtmpSender = new com.alex.livertmppushsdk.c(previewWidth, previewHeight,
                frameRate, videoBitrate);
        rtmpSender.a(previewFormat);

        pushing = true;

        videoThread = new Thread(videoTask);
        videoThread.setPriority(Thread.MAX_PRIORITY);
        videoThread.start();

        audioRecord.startRecording();

        audioThread = new Thread(audioTask);
        audioThread.setPriority(Thread.MAX_PRIORITY);
        audioThread.start();
    }

    /**
     * Clears pushing and interrupts both threads without waiting for them. It then stops and
     * releases the recorder, calls a() on rtmpSender and rtmpClient, and empties the frame queue
     * under queueLock. startPushing must have run first, or the thread and recorder fields are
     * null.
     */
    private void stopPushing() {
        pushing = false;
        audioThread.interrupt();

        videoThread.interrupt();

        audioRecord.stop();
        audioRecord.release();

        rtmpSender.a();

        rtmpClient.a();

        queueLock.lock();
        frameQueue.clear();
        queueLock.unlock();
    }

    /**
     * Opens a stereo 16-bit PCM microphone recorder at 22050 Hz with the smallest buffer the
     * platform allows, sizes audioBuffer to match, and creates the AAC encoder for the same rate
     * and channel count. If getMinBufferSize returns a negative error code, creating the recorder
     * and the byte array fails.
     */
    private void initAudio() {
        audioBufferSize = AudioRecord.getMinBufferSize(audioSampleRate,
                AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, audioSampleRate,
                AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize);

        audioBuffer = new byte[audioBufferSize];
        aacEncoder = new FdkAacEncode();
        aacHandle = aacEncoder.FdkAacInit(
                this.audioSampleRate, this.audioChannels);
    }

    /**
     * The order matters, because startPushing calls startRecording on the audioRecord that
     * initAudio creates.
     */
    private void startRecordingAndPushing() {
        initAudio();
        startPushing();
    }

    /**
     * Performs the same release steps as releaseCamera. If the close button or back key already
     * released everything, camera is null and pushing is false, so nothing runs twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放摄像头
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // 停止推流
        if (pushing) {
            stopPushing();
        }
    }

    /**
     * Reports a click that comes within 500 ms of the last accepted one. Only accepted clicks move
     * lastClickTime, so with clicks at 1000, 1300 and 1600 ms the second is rejected and the third
     * is accepted (600 ms since 1000). The first click always passes, because lastClickTime 0
     * gives a huge delta.
     */
    private boolean isRapidClick() {
        boolean rapid = false;
        long currentClickTime = System.currentTimeMillis();
        long delta = currentClickTime - lastClickTime;

        if (delta <= 500) {
            Logger.warn("UseeTv", "Operate limit,less than 500(ms)!");
            rapid = true;
        } else {
            lastClickTime = currentClickTime;
        }
        return rapid;
    }
    /**
     * Detaches the callback and surface before stopping and releasing the camera, then stops
     * pushing if it is still running. Both steps leave their guards unset, so later calls to this
     * method or onDestroy skip them.
     */
    private void releaseCamera() {
        if (camera != null){
            try {
                camera.setPreviewCallback(null);
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // 停止推流
        if (pushing){
            stopPushing();
        }
    }
    }
