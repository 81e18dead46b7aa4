/*
 * Connects a Java media player front end to a native engine reached through the JNI wrapper. Calls
 * such as init, open, start, stop and setParameter turn Java objects into int or String arrays for
 * native code and set up Java-side helpers: audio render, video view controller, decoder manager,
 * subtitle renders, VSync, Bluetooth and HDMI listeners. Native callbacks arrive in
 * onVOEventInternal, which parses Parcel payloads through CheckCallBackParam and posts messages to
 * an EventHandler. handleMessage then converts each payload to a listener-facing type and passes
 * it to the VOCommonPlayerListener through sendVOEvent. The expected order is construct, init,
 * setView or setSurface, open, start, stop, destroy.
 */
package com.telvinex.OSMPPlayerImpl;

import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_PARAMID;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE;
import static com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvinex.OSMPOutputControl.voOSDisplayManager;
import com.telvinex.OSMPOutputControl.voOSOutputControlServer;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT;
import com.telvinex.OSMPPlayer.VOCommonPlayerListener.VO_OSMP_SRC_CUSTOMERTAGID;
import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;
import com.telvinex.OSMPPlayer.VOOSMPDRMInit;
import com.telvinex.OSMPPlayer.VOOSMPDrmLicenseManager;
import com.telvinex.OSMPPlayer.VOOSMPHTTPDownloadFailure.VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON;
import com.telvinex.OSMPPlayer.VOOSMPInitParam;
import com.telvinex.OSMPPlayer.VOOSMPOpenParam;
import com.telvinex.OSMPPlayer.VOOSMPSphericalVideoView;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_AD_RESUME_MODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_ASPECT_RATIO;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_DECODER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_PLAYER_ENGINE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RENDER_TYPE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_RETURN_CODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SCREEN_BRIGHTNESS_MODE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FLAG;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_SRC_FORMAT;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_STATE;
import com.telvinex.OSMPPlayer.VOOSMPType.VO_OSMP_ZOOM_MODE;
import com.telvinex.OSMPPlayerImpl.OSMPLicenseManager.VOOSMPLicenseManager;
import com.telvinex.OSMPRender.voAudioRender;
import com.telvinex.OSMPRender.voVSyncHelper;
import com.telvinex.OSMPSubTitle.VOSubtitleRender;
import com.telvinex.OSMPUtils.VOHdmiCapableChangeListener;
import com.telvinex.OSMPUtils.VOSupportEncoding;
import com.telvinex.OSMPUtils.voBluetoothManager;
import com.telvinex.OSMPUtils.voCustomerTagWrap;
import com.telvinex.OSMPUtils.voDRMHelper;
import com.telvinex.OSMPUtils.voID3Container;
import com.telvinex.OSMPUtils.voID3ContainerImpl;
import com.telvinex.OSMPUtils.voLog;
import com.telvinex.OSMPUtils.voOSAudioFormat;
import com.telvinex.OSMPUtils.voOSAudioFormatImpl;
import com.telvinex.OSMPUtils.voOSAudioRenderFormat;
import com.telvinex.OSMPUtils.voOSChunkInfo;
import com.telvinex.OSMPUtils.voOSChunkInfoImpl;
import com.telvinex.OSMPUtils.voOSChunkSampleImpl;
import com.telvinex.OSMPUtils.voOSConnectPortInfoImpl;
import com.telvinex.OSMPUtils.voOSDRMInit;
import com.telvinex.OSMPUtils.voOSHTTPHeader;
import com.telvinex.OSMPUtils.voOSIOFailedDesc;
import com.telvinex.OSMPUtils.voOSIOFailedDescImpl;
import com.telvinex.OSMPUtils.voOSLoadAudioCodec;
import com.telvinex.OSMPUtils.voOSMPDRM;
import com.telvinex.OSMPUtils.voOSPCMBufferImpl;
import com.telvinex.OSMPUtils.voOSPerformanceData;
import com.telvinex.OSMPUtils.voOSPlaylistDataImpl;
import com.telvinex.OSMPUtils.voOSRect;
import com.telvinex.OSMPUtils.voOSRectImpl;
import com.telvinex.OSMPUtils.voOSSEIPicTiming;
import com.telvinex.OSMPUtils.voOSSEIPicTimingImpl;
import com.telvinex.OSMPUtils.voOSSEIUserDataImpl;
import com.telvinex.OSMPUtils.voOSSessionDataImpl;
import com.telvinex.OSMPUtils.voOSSrcBAThreshold;
import com.telvinex.OSMPUtils.voOSTimedTag;
import com.telvinex.OSMPUtils.voOSTimedTagImpl;
import com.telvinex.OSMPUtils.voOSType;
import com.telvinex.OSMPUtils.voOSVideoPerformance;
import com.telvinex.OSMPUtils.voUnifyDecoderManager;
import com.telvinex.OSMPUtils.voUnifyDecoderManager.VARSKEY;
import com.telvinex.OSMPUtils.voVideoViewController;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * The common class for VOOSMPPlayer
 */
public class VOCommonPlayerJavaImpl 
    implements  voOSOutputControlServer.onOutputControlListener, 
                voAudioRender.onAudioRenderListener, 
                VOHdmiCapableChangeListener.Listener,
                voBluetoothManager.onStatusChangeListener,
                voCustomerTagWrap.onID3Listener,
                voUnifyDecoderManager.onUnifyDecoderListener,
                voVideoViewController.onViewChangeListener {
    /**
     * The message is id3 type.
     */
    private static final int messageCustomerTag = 0xF0F00002;
    /**
     * Private message codes chosen by this class, placed next to native event IDs in the same
     * Handler queue. handleMessage checks them before the numeric event IDs: messageSetView
     * finishes setView on the main thread, messageBluetooth switches the audio route, and
     * messageCCSetView is accepted and ignored.
     */
    private static final int messageBluetooth = 0xF0F0000F;
    private static final int messageSetView = 0xF0F00009;
    private static final int messageCCSetView = 0xF0F0000D;

    /**
     * Owning player facade. It is used for state queries and for pause, start and position calls
     * during HDMI and Bluetooth handling. Several public methods return an uninitialized code
     * while it is null, and destroy clears it.
     */
    private VOCommonPlayerImpl mPlayer = null;
    private VOCommonPlayerJNI mJNI = null;
    /**
     * The surface most recently passed to native code. setView, setSurface and the ID 69 branch of
     * setParameter set it, and start refuses to run when both it and mView are null.
     */
    private Surface mSurface;
    /**
     * Set only when this class built the Surface itself from a TextureView, so this class owns it
     * and must release it. It is released when a later setView replaces it, or in destroy.
     */
    private Surface mTextureSurface;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Delivers all posted events and internal messages on the looper chosen in the constructor.
     * destroy clears its queue and sets it to null.
     */
    private EventHandler mEventHandler; 
    private View mView;
    /**
     * A black full-size view that the output-blocking message (37) adds over the video view's
     * parent. removeView detaches it again. It is created once and reused until destroy clears the
     * reference.
     */
    private View mOverWritedView;
    private voAudioRender mAudioRender;
    private Context mContext;
    private VOSubtitleRender mSubtitleRender = null;
    /**
     * Second subtitle render, created only by CreateAnalytics and handed to native code under
     * parameter 69637. setViewInMainThread keeps its view in step with the main subtitle render.
     */
    private VOSubtitleRender mAnaRender = null;
    private VOOSAnalytics mAnalytics;
    private VO_OSMP_RENDER_TYPE m_RenderType;
    private int mWidthVideo;
    private int mHeightVideo;
    /**
     * Held for the whole of destroy. trylockAndSendSyncEvent waits at most 100 ms for it, so a
     * synchronous listener callback cannot run while teardown is in progress.
     */
    private final ReentrantLock mutex_ = new ReentrantLock();
    private voOSOutputControlServer mOutputControlServer = null;
    /**
     * Receives view, zoom, video size and destination box updates from this class and reports view
     * changes back through onViewChangeListener. destroy sets it to null.
     */
    private voVideoViewController mVideoViewCtrl = new voVideoViewController();
    /**
     * DRM wrapper created by setDRAdapter's created-handle path; mDrmHandle is the Long handed to
     * it and then to native code under parameter 50331679.
     */
    private voOSMPDRM                       mDRMWrap = null;
    private Long                            mDrmHandle = null;
    
    private VOCommonPlayerListener mEventListener = null;
    /**
     * Starts as a no-op listener so that analytics export events (83886084) do nothing until a
     * real listener is set with setAnalyticsExportListener.
     */
    private VOOSMPAnalyticsExportListener mAnalyticsExportListener = new NullAnalyticsExportListener();
    private static final String TAG = "@@@VOCommonPlayerJavaImpl";
    private int                           mvlRC =0;

    /**
     * Collects ID3 and timed-tag data routed from onVOEventInternal and answers
     * getFrameScrubbingThumbnail. stop, seek and destroy reset it, and it calls back into
     * onSendID3Event.
     */
    private final voID3Container mID3Container = new
        voID3ContainerImpl();

    private voUnifyDecoderManager mUnifyDecoderManager = new voUnifyDecoderManager();
    /**
     * Decoder bitmask, software video plus software audio by default. open overwrites it from the
     * open parameters before setCodeType splits it into audio and video parts.
     */
    private int mCodeType = 
        VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue() |
        VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue();

    // Player engine type, saved in init().
    private VO_OSMP_PLAYER_ENGINE       mPlayerType            = null;
    /**
     * Library path taken from the init parameters. It is passed on when a license manager is
     * rebuilt in open and when setDRMAdapter creates the DRM wrapper.
     */
    private String                      mLibPath = null;
    private voOSAudioFormatImpl         mAudioFormat;

    public long mNativeContextAudio = 0;
    
    private VOOSMPDrmLicenseManager mUnifiedDrmLicMgr = null;
    /**
     * True only after the DRM wrapper was created successfully. destroy calls destoryDRM only in
     * that case, though it always drops the wrapper reference.
     */
    private boolean                 m_bCreateDRMSuccess =false;
    private voVSyncHelper           mVSyncHelper = null;
    private voBluetoothManager      mBluetoothManager = null;
    private VOHdmiCapableChangeListener mHdmiMgr = null;
    /**
     * Last encoding set reported by onHdmiConnectChanged; before any callback it holds this fixed
     * initial value.
     */
    private VOSupportEncoding currentEncoding = new VOSupportEncoding(new int[]{2} ,0);

    // Audio render formats by coding type.
    private static final int RENDER_FORMAT_PCM =
            voOSType.VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingPCM.ordinal();
    /**
     * Ordinals of the audio coding type enum. OR-ed with 0x200000 they form the parameter IDs that
     * carry a capability string for that coding type. For example, an ordinal of 3 gives 0x200003.
     * onHdmiConnectChanged and setParameter both build the ID this way.
     */
    private static final int RENDER_FORMAT_AC3 =
            voOSType.VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingAC3.ordinal();
    private static final int RENDER_FORMAT_EAC3 =
            voOSType.VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingEAC3.ordinal();

    /**
     * True only when the manufacturer string equals a fixed value and the model starts with "AFT",
     * excluding models "AFTB" and "AFTM". It gates the HDMI capability listener in init and the
     * whole body of onHdmiConnectChanged.
     */
    private static final boolean IS_AMZN = new String(android.os.Build.MANUFACTURER).equals("Amazon") &&
                    new String(android.os.Build.MODEL).startsWith("AFT") &&
                    !new String(android.os.Build.MODEL).equals("AFTB") &&
                    !new String(android.os.Build.MODEL).equals("AFTM");

    /**
     * Instantiates a new vOCommon player Java impl.
     *
     * @param player the player
     * @param jni the jni
     */
    public VOCommonPlayerJavaImpl(VOCommonPlayerImpl player, VOCommonPlayerJNI jni) {
        // Stores the facade and the JNI wrapper, then picks the looper for events. That is the
        // calling thread's looper if it has one, otherwise the main looper, so callbacks run on
        // the constructing thread only when that thread has a looper.
        mPlayer = player;
        mJNI = jni;
        Looper looper;    
        if ((looper = Looper.myLooper()) != null) {    
            mEventHandler = new EventHandler(looper);  
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "myLooper()" + mEventHandler.getLooper().getThread().getId());
            }
        } else if ((looper = Looper.getMainLooper()) != null) {    
            mEventHandler = new EventHandler(looper);
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "getMainLooper()" + looper.getThread().getId());
            }
        } else {
            mEventHandler = null;   
        }    
        // Created here, and created again in init if destroy has set it to null.
        mAudioRender = new voAudioRender(this);
        mEventListener = null;
        mContext = null;
        mPlayerType = null;
        // The listener and the software-scaling flag are set again in init after the controller is
        // reset.
        mVideoViewCtrl.setViewChangeListener(this);
        mVideoViewCtrl.withEnforceSWVideoScaling(false);
        mUnifyDecoderManager.setListener(this);
        voLog.i(TAG, "VOCommonPlayerImpl construct.");
    }

    /**
     * Sets the param.
     *
     * @param id the id
     * @param obj the obj
     * @return the int
     */
    @Override
    public int SetParam(long id, Object obj) {
        // ID 4141 also posts a Bluetooth route change to the handler, with a Boolean from
        // obj.equals(1). Only an Integer equal to 1 gives true: Integer 1 gives true, while
        // Integer 0 or Long 1L gives false. The value is still forwarded to native code unchanged.
        if (id == 4141L) {
            mEventHandler.sendMessage(mEventHandler.obtainMessage(messageBluetooth, obj.equals(1)));
        }

        return mJNI.nativeSetParam(id, obj);
    }

    @Override
    public void onHdmiConnectChanged(VOSupportEncoding encoding) {
        // Runs only on devices matched by IS_AMZN and is synchronized on this object. An unplug
        // report (plug flag 0) pauses playback if it is playing. A plug report walks the
        // capability map, where key 5 drives the AC3 capability parameter and key 6 the EAC3 one.
        // Each is set first to "NULL" and then to the reported string. In setParameter only the
        // AC3 "NULL" value also forces an audio track reconfiguration; the EAC3 ID takes the
        // generic native path.
        if (IS_AMZN) {
            synchronized (this) {
                currentEncoding = encoding;
                VO_OSMP_STATE status = mPlayer.getPlayerState();
                 if (0 == encoding.getIsPlugged()) {
                    if (status == VO_OSMP_STATE.VO_OSMP_STATE_PLAYING) {
                        mPlayer.pause();
                    }

                } else {
                    HashMap<Integer, String> encodings = encoding.getCapableEncodings();
                    for (Integer name : encodings.keySet()) {
                        if (5 == name)
                        {
                            // Reset to "NULL" first so the new capability is applied.
                            setParameter(RENDER_FORMAT_AC3 | 0x200000, "NULL");
                            setParameter(RENDER_FORMAT_AC3 | 0x200000, encodings.get(name));
                        }
                        if (6 == name)
                        {
                            // Reset to "NULL" first so the new capability is applied.
                            setParameter(RENDER_FORMAT_EAC3 | 0x200000, "NULL");
                            setParameter(RENDER_FORMAT_EAC3 | 0x200000, encodings.get(name));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the display manager reports HDCP on HDMI (HDCP type) or on Miracast
     * (anti-mirroring type) on API 17 or later. Otherwise it returns the fixed error value it
     * starts with, which also covers older OS versions and other control types.
     */
    private int queryOutputControlCapacity(int outputControlType, int param2){
        int ret = -2147483634;
        switch (voOSType.VOOSMP_OUTPUT_CONTROL_TYPE.valueOf(outputControlType)){
            case VOOSMP_OUTPUT_CONTROL_TYPE_HDCP:{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    voOSDisplayManager displayManager = new voOSDisplayManager(mContext);
                    if (displayManager.isHDCPForHDMI())
                        ret = 0;
                    if (voLog.enablePrintLog()) {
                        voLog.i(TAG,
                                "VOOSMP_CB_Query_Output_Control_Capacity, param1 is 0x%08X, param2 is 0x%08X. return is %d.",
                                outputControlType,
                                param2,
                                ret);
                    }
                } else {
                    if (voLog.enablePrintLog()) {
                        voLog.i(TAG,
                                "VOOSMP_CB_Query_Output_Control_Capacity, device OS version %s is too old, don't support check if support HDCP and get SecureFlag.",
                                Build.VERSION.RELEASE);
                    }
                }
                break;
            }
            case VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING:{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    voOSDisplayManager displayManager = new voOSDisplayManager(mContext);
                    if (displayManager.isHDCPForMiracast())
                        ret = 0;
                    if (voLog.enablePrintLog()) {
                        voLog.i(TAG,
                                "VOOSMP_CB_Query_Output_Control_Capacity, param1 is 0x%08X, param2 is 0x%08X. return is %d.",
                                outputControlType,
                                param2,
                                ret);
                    }
                } else {
                    if (voLog.enablePrintLog()) {
                        voLog.i(TAG,
                                "VOOSMP_CB_Query_Output_Control_Capacity, device OS version %s is too old, don't support check if support HDCP and get SecureFlag.",
                                Build.VERSION.RELEASE);
                    }
                }
                break;
            }
            default:
                break;
        }
        return ret;
    }

    private void initOutputControl() {
        // Creates the output control server only once. It gets the handler so its messages arrive
        // on the same queue, and this object receives its listener callbacks.
        if (mOutputControlServer == null) {
            mOutputControlServer = new voOSOutputControlServer(mContext, mEventHandler);
            mOutputControlServer.setOutputControlListener(this);
            mOutputControlServer.startDisplayListener();
        }
    }
    /**
     * Sends an event to the listener.
     *
     * @param eventID The event ID
     * @param nParam1 Param 1
     * @param nParam2 Param2
     * @param obj The event data
     * @return The execution result
     */
    private VO_OSMP_RETURN_CODE sendVOEvent(
            VO_OSMP_CB_EVENT_ID eventID,
            int nParam1, 
            int nParam2, 
            Object obj) {    
        // Events that resolve to ID_MAX are logged and dropped, returning ERR_NONE. With no
        // listener the result is UNINITIALIZE; otherwise it is whatever the listener's onVOEvent
        // returns.
        VO_OSMP_RETURN_CODE result = VO_OSMP_ERR_NONE;;
        if (VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_EVENT_ID_MAX == eventID) {
            if (voLog.enablePrintLog()) {
                voLog.d(TAG, "Don't send event for onVOEvent (ID_MAX detected). param1 is 0x%X, param2 is 0x%X. ", nParam1, nParam2);
            }
        } else  if (null == mEventListener) { 
            result = VO_OSMP_ERR_UNINITIALIZE;
        } else {
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "send onVOEvent to listener: " + eventID + " - " + eventID.getValue() + " - 0x%08X", eventID.getValue());
            }
            result = mEventListener.onVOEvent(eventID, nParam1, nParam2, obj);
        }
        return result;
    }
    /**
     * Sets the parameter.
     *
     * @param ID the id
     * @param obj the obj
     * @return the vO_OSMP_ RETURN_CODE
     */
    public VO_OSMP_RETURN_CODE setParameter(int ID, Object obj) {
        VO_OSMP_RETURN_CODE result = VO_OSMP_ERR_NONE;;
        // Nothing runs, including view or controller side effects, when the native library did not
        // load. Each ID branch below converts its object to the array or scalar form that native
        // code expects, and any ID not listed goes straight through as a long ID.
        if (!mJNI.mJNILoaded) {
            result = VO_OSMP_ERR_JNI;
        } else if (ID == 26
                || ID == 50331661) {

            // Performance data is packed as codec type, bit rate, width, height, profile level and
            // FPS in slots 0 to 5. Slots 6 to 9 of the ten-element array stay zero.
            voOSPerformanceData performacedata = (voOSPerformanceData) obj;
            int[] perdata = new int[10];
            perdata[0] = performacedata.CodecType();
            perdata[1] = performacedata.BitRate();
            perdata[2] = performacedata.VideoWidth();
            perdata[3] = performacedata.VideoHeight();
            perdata[4] = performacedata.ProfileLevel();
            perdata[5] = performacedata.FPS();
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, perdata));
        } else if (ID == 50331674) {
            // An HTTP header goes down as a two-element array: header name, then header value.
            String[] headerdata = new String[2];
            voOSHTTPHeader httpheader = (voOSHTTPHeader) obj;
            headerdata[0] = httpheader.getHeaderName();
            headerdata[1] = httpheader.getHeaderValue();
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, headerdata))  ;
        } else if (ID == 50331675) {
            // RTSP connection ports go down as audio port first, then video port.
            int nConnectPort[] = new int[2];
            voOSConnectPortInfoImpl connectPortInfo = (voOSConnectPortInfoImpl) obj;            
            if (voLog.enablePrintLog()) {
                voLog.e(TAG, "SetParam VOOSMP_SRC_PID_RTSP_CONNECTION_PORT, audio is %d video is %d ", connectPortInfo.AudioConnectPort(),connectPortInfo.VideoConnectPort() );
            }
            nConnectPort[0] = connectPortInfo.AudioConnectPort();
            nConnectPort[1] = connectPortInfo.VideoConnectPort();
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, nConnectPort))  ;
        } else if (ID == 50331686) {
            int nThreshold[] = new int[2];
            voOSSrcBAThreshold threshold = (voOSSrcBAThreshold) obj;            
            // Bitrate thresholds go down as upper first, then lower.
            nThreshold[0] = threshold.getUpper();
            nThreshold[1] = threshold.getLower();
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, nThreshold))  ;
        } else if (ID == 50331702) {
            // This ID takes only an Integer, widened to long, or a Long. Any other type returns
            // the code that valueOf(-1) gives without calling native code.
            if (obj instanceof Integer) {
                result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, (long)((Integer)obj).intValue())) ;
            } else if (obj instanceof Long) {
                result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, (Long) obj)) ;
            } else {
                result = VO_OSMP_RETURN_CODE.valueOf(-1) ;
            }
        } else if (ID == 26
                || ID == 50331661) {
            
            voOSPerformanceData performacedata = (voOSPerformanceData) obj;
            int[] perdata = new int[10];
            perdata[0] = performacedata.CodecType();
            perdata[1] = performacedata.BitRate();
            perdata[2] = performacedata.VideoWidth();
            perdata[3] = performacedata.VideoHeight();
            perdata[4] = performacedata.ProfileLevel();
            perdata[5] = performacedata.FPS();
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, perdata));
        } else if (ID == 50331674) {
            String[] headerdata = new String[2];
            voOSHTTPHeader httpheader = (voOSHTTPHeader) obj;
            headerdata[0] = httpheader.getHeaderName();
            headerdata[1] = httpheader.getHeaderValue();
            result=VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, headerdata))  ;
        } else if (ID == 50331675) {
            int nConnectPort[] = new int[2];
            voOSConnectPortInfoImpl connectPortInfo = (voOSConnectPortInfoImpl) obj;            
            if (voLog.enablePrintLog()) {
                voLog.e(TAG, "SetParam VOOSMP_SRC_PID_RTSP_CONNECTION_PORT, audio is %d video is %d ", connectPortInfo.AudioConnectPort(),connectPortInfo.VideoConnectPort() );
            }
            nConnectPort[0] = connectPortInfo.AudioConnectPort();
            nConnectPort[1] = connectPortInfo.VideoConnectPort();
            result=VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, nConnectPort))  ;
        } else if (ID == 50331686) {
            int nThreshold[] = new int[2];
            voOSSrcBAThreshold threshold = (voOSSrcBAThreshold) obj;            
            nThreshold[0] = threshold.getUpper();
            nThreshold[1] = threshold.getLower();
            result=VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, nThreshold))  ;
        } else if (ID == 50331702) {
            if (obj instanceof Integer) {
                result=VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, (long)((Integer)obj).intValue())) ;
            } else if (obj instanceof Long) {
                result=VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, (Long) obj)) ;
            } else {
                result=VO_OSMP_RETURN_CODE.valueOf(-1) ;
            }
        } else if (ID == 15 || ID == 10498 || ID == 4135 || ID == 58) {
            // handled by the video view controller
            if (ID == 58 && mSubtitleRender != null) {
                mSubtitleRender.setSurfaceView(null);
            }
            // These four IDs are consumed only by the video view controller and never reach native
            // code, so the result is always ERR_NONE. For ID 58 the subtitle render is detached
            // from its view first.
            mVideoViewCtrl.SetParam(ID, obj);
            result = VO_OSMP_ERR_NONE;
        } else if (ID == 69) {            
            // Needs a SurfaceView. The view becomes mView, and its holder's Surface, or null when
            // there is no holder, is sent to native code and stored as mSurface.
            if (!(obj instanceof SurfaceView)) {
                result = VO_OSMP_ERR_ARGUMENT;
            } else {
                mView = (SurfaceView) obj;
                mSurfaceHolder = ((SurfaceView) mView).getHolder();
                if (mSurfaceHolder != null) {
                    mSurface = mSurfaceHolder.getSurface();
                } else {
                    mSurface = null;
                }
                if (voLog.enablePrintLog()) {
                    voLog.v(TAG, "set VOOSMP_PID_IOMX_PROBE suface is " + mSurfaceHolder + " ID = " + ID + " , mSurface is " + mSurface);
                }
                int nRet = mJNI.nativeSetParam(ID, mSurface);
                if (voLog.enablePrintLog()) {
                    voLog.v(TAG, "set VOOSMP_PID_IOMX_PROBE result is %d ", nRet);
                }
                result = VO_OSMP_RETURN_CODE.valueOf(nRet);
            }
        } else if(ID == 53) {

            voOSVideoPerformance VOPerformance = (voOSVideoPerformance)obj;
            
            if (obj == null) {
                voLog.i(TAG, "Param data is NULL!");
                result = VO_OSMP_ERR_UNKNOWN;
            } else {
                // Thirty slots are sent, but only slots 0, 6, 7, 8, 9 and 12 are filled from the
                // performance object; the rest stay zero.
                int[] perdata = new int[30];                                
                perdata[0] = VOPerformance.LastTime();
                perdata[6] = VOPerformance.SourceTimeNum();
                perdata[7] = VOPerformance.CodecTimeNum();
                perdata[8] = VOPerformance.RenderTimeNum();
                perdata[9] = VOPerformance.JitterNum();
                perdata[12] = VOPerformance.CPULoad();

                result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, perdata));
            }
        } else if(ID == 92 ) {
            // Audio render format is packed as sample rate, channels, sample bits, buffer size.
            // onSetAudioParam uses the same layout for the same ID.
            int[] iFormat = new int[4];
            voOSAudioRenderFormat audioFormat = (voOSAudioRenderFormat )obj;
            iFormat[0] = audioFormat.getSampleRate();
            iFormat[1] = audioFormat.getChannels();
            iFormat[2] = audioFormat.getSampleBits();
            iFormat[3] = audioFormat.getBufferSize();
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, iFormat));
        } else if(ID == 102 ){
            voLog.i(TAG, "VOOSMP_PID_SECOND_SURFACE");
            return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, obj));
        } else if (ID == 103) {
            // Sent as [codec value, enable 1 or 0]. For the DOLBY codec the same flag is also sent
            // under ID 39, whose result is ignored; the method returns the first call's result.
            voOSLoadAudioCodec loadAudioCodec = (voOSLoadAudioCodec)obj;
            int[] switchValue = new int[2];
            switchValue[0] = loadAudioCodec.getCodec().getValue();
            switchValue[1] = ((loadAudioCodec.isEnable()) ? 1 : 0);
            int nRet = mJNI.nativeSetParam(ID,switchValue);
            if (loadAudioCodec.getCodec() == voOSType.VOOSMP_AUDIO_CODINGTYPE.VOOSMP_AUDIO_CodingDOLBY) {
                mJNI.nativeSetParam(39L, switchValue[1]);
            }

            result = VO_OSMP_RETURN_CODE.valueOf(nRet);
        } else if(ID == 96 ){
            // After output control settings go to native code, the display listener is restarted
            // if the output control server exists.
            int nRet = mJNI.nativeSetParam(ID, obj);
            if (mOutputControlServer != null) {
                mOutputControlServer.startDisplayListener();
            }
            result = VO_OSMP_RETURN_CODE.valueOf(nRet);
        } else if (ID == (RENDER_FORMAT_AC3 | 0x200000)){
            // A "NULL" AC3 capability forces the audio track to be reconfigured.
            if (((String) obj).equals("NULL"))
            {
                // The AC3 capability value must be a String. The value "NULL" first tells the
                // audio render to rebuild its track, with a connection-state-change reason, and
                // the string is then forwarded as usual.
                mAudioRender.notifyReconfigAudioTrack(voAudioRender.UNSTABLE_REASON.CONNECTION_STATE_CHANGE );
                voLog.i(TAG, "[RECONFIG] notifyReconfigAudioTrack");
            }
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, obj));
        } else if (ID == 65546) {
            // The value must be an Integer, because it is unboxed here. On API 16 or later a
            // scheme from 0 to 3 is also applied to the VSync helper when one exists. The value is
            // forwarded to native code whatever its range.
            int scheme = (int)obj;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mVSyncHelper != null && scheme >=0 && scheme <= 3) {
                    mVSyncHelper.setVSyncScheme(scheme);
                }
            }
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam(ID, obj));
        } else {
            result = VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetParam((long)ID, obj));
        }
        return result;
    }

    /**
     * Gets the parameter.
     *
     * @param id the id
     * @param obj the parameter
     * @return the vO_OSMP_ RETURN_CODE
     */
    public VO_OSMP_RETURN_CODE getParameter(int id, Object obj) {
        // Reports only whether the JNI library is loaded. The object that native code returns is
        // logged and discarded, so any result must come back through obj itself, as
        // getVideoDecodingBitrate expects.
        VO_OSMP_RETURN_CODE result = VO_OSMP_ERR_NONE;
        if (!mJNI.mJNILoaded) {
            result = VO_OSMP_ERR_JNI;
        } else {
            Object o = mJNI.nativeGetParam(id, obj); 
            if (voLog.enablePrintLog()) {
                voLog.d(TAG, "getParam id:0x%08X ret obj:%p" , id,  o);
            }
        }    
        return result;
    }

    /**
     * Gets the parameter.
     *
     * @param id the id
     * @param obj the parameter
     * @return the object
     */
    public Object getParameter2(int id, Object obj) {
        // Unlike getParameter, this returns native code's result object. It returns null when the
        // library is not loaded.
        Object o = null;
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
        } else {
            if (voLog.enablePrintLog()) {
                voLog.d(TAG, "getParam id:0x%08X", id);
            }
            o = mJNI.nativeGetParam(id, obj);
        }
        return o;
    }

    /**
     * Inits the.
     *
     * @param t the t
     * @param ini the ini
     * @return the vO_OSMP_ RETURN_CODE
     */
    public VO_OSMP_RETURN_CODE init(VO_OSMP_PLAYER_ENGINE t, VOOSMPInitParam ini) {
        VO_OSMP_RETURN_CODE rc = VO_OSMP_ERR_NONE;
        // Without the native library it returns a fixed error code at once, before any field is
        // set.
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library from Init()");
            rc = VO_OSMP_RETURN_CODE.valueOf(-2147483633);
            return rc;
        }
        // The context must be an android Context. Later calls use it for system settings, display
        // managers, the cache directory and, in setScreenBrightness, as an Activity.
        mContext = (Context) ini.getContext();
       
        mPlayerType = t;
       
        mLibPath = ini.getLibraryPath(); 
        m_RenderType = VO_OSMP_RENDER_TYPE.VO_OSMP_RENDER_TYPE_NATIVE_WINDOW;
        mID3Container.setID3Listener(this);
        // The engine value and the init parameters go to native code first. The result is returned
        // only at the end, and the Java helpers below are set up whatever it is.
        int nRet = mJNI.nativeInit(mPlayerType.getValue(), ini);
        

        if (mAudioRender == null) {
            mAudioRender = new voAudioRender(this);
        }
        mAudioRender.init();

        // The controller and the decoder manager share one context, and the decoder manager also
        // receives the controller.
        mVideoViewCtrl.withContext(mContext);
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_CONTEXT, mContext);
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_VIEW_CONTROL, mVideoViewCtrl);

        if (mSubtitleRender == null) {
            mSubtitleRender = new VOSubtitleRender();
        }

        // The subtitle render is handed to native code on every init and reused across inits once
        // created.
        setParameter(69636, mSubtitleRender);
        mVideoViewCtrl.reset();
        mVideoViewCtrl.setViewChangeListener(this);

        mVideoViewCtrl.withEnforceSWVideoScaling(false);

        setRenderType(VO_OSMP_RENDER_TYPE.VO_OSMP_RENDER_TYPE_NATIVE_WINDOW);

        // On API 16 or later any previous VSync helper is shut down before a new one is requested.
        // newVSyncHelper can return null, in which case start and stop skip VSync handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mVSyncHelper != null) {
                mVSyncHelper.uninit();
            }
            if((mVSyncHelper = voVSyncHelper.newVSyncHelper(mContext)) != null ) {
                mVSyncHelper.init();
            }
        }
        
        // The Bluetooth and HDMI listeners are created only once, so repeated init calls keep the
        // existing registrations until destroy.
        if (mBluetoothManager == null) {
            mBluetoothManager = new voBluetoothManager(mContext, this);
            mBluetoothManager.init();
        }

        if (IS_AMZN) {
            if (mHdmiMgr == null) {
                mHdmiMgr = new VOHdmiCapableChangeListener(mContext, this);
                voLog.i(TAG, "++++ new VOHdmiCapableChangeListener object ++++" + mHdmiMgr);
                mHdmiMgr.register();
            }
        }

        return VO_OSMP_RETURN_CODE.valueOf(nRet) ;
    }
    
    /**
     * Sets the view.
     *
     * @param view the view
     * @return the int
     */
    public int setView(View view) {
        // Accepts null, which clears the surface, or a SurfaceView; a TextureView is also accepted
        // on API 14 or later. Other views give PARAMID. The native surface is updated on the
        // calling thread first, because the main-thread step reads the mSurfaceHolder that
        // setViewInSubThread sets. The UI-side step then runs directly on the main thread or is
        // posted to the handler as messageSetView. The method returns ERR_NONE even when that step
        // has only been queued.
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_ERR_JNI.getValue() ;
        }
        if (view != null) {
            boolean isSurfaceType = view instanceof SurfaceView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                isSurfaceType = isSurfaceType || (view instanceof TextureView);
            }
            if (!isSurfaceType) {
                voLog.e(TAG,
                        "SetView parameter should be SurfaceView or TextureView or voSurfaceView or voTextureView.");
                return VO_OSMP_ERR_PARAMID.getValue();
            }
        }
        setViewInSubThread(view);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setViewInMainThread(view);
        } else {
            mEventHandler.sendMessage(mEventHandler.obtainMessage(messageSetView, view));
        }
       return VO_OSMP_ERR_NONE.getValue();
    }
    
    private void setViewInSubThread(View view) {
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return ;
        }
        // The previous texture-backed Surface is kept until native code has been given the new
        // surface, then released. Releasing it earlier would leave native code holding a released
        // surface.
        Surface oldTextureSurface = mTextureSurface;
        mTextureSurface = null;
        mSurface = null;
        mSurfaceHolder = null;
        if (view == null) {
            voLog.w(TAG, "SetView Surface Destroy");
        } else if (view instanceof SurfaceView) {
            mSurfaceHolder = ((SurfaceView) view).getHolder();
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "setDisplay surface is " + mSurfaceHolder);
            }
            if (mSurfaceHolder != null) {
                mSurface = mSurfaceHolder.getSurface();
            }
        } else if (view instanceof TextureView) {
            // A TextureView's SurfaceTexture is wrapped in a new Surface that this class owns and
            // records in mTextureSurface.
            SurfaceTexture st = ((TextureView) view).getSurfaceTexture();
            mSurface = new Surface(st);
            mTextureSurface = mSurface;
        }
        // An invalid surface is only logged; it is still passed to native code.
        if (mSurface != null && !mSurface.isValid()) {
            voLog.e(TAG, "@@@Surface surface is inValid");
        }
       mJNI.nativeSetView(mSurface);
        if (oldTextureSurface != null) {
            oldTextureSurface.release();
        }
    }

    /**
     * Detaches the blocking overlay from whatever parent it currently has; it does nothing if the
     * overlay was never created or never added.
     */
    private void removeView() {
        if (mOverWritedView != null) {
            ViewGroup parent = (ViewGroup) mOverWritedView.getParent();
            if (parent != null) {
                parent.removeView(mOverWritedView);
            }
        }
    }

    private void setViewInMainThread(View view) {
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return;
        }
       
        // Gives the controller the new view together with the holder from setViewInSubThread. Both
        // subtitle renders follow the same view.
        mView = view;
        mVideoViewCtrl.withSurfaceView(mView, mSurfaceHolder);
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "setViewInMainThread is " + mView);
        }

        if (null != mSubtitleRender) {
            mSubtitleRender.setSurfaceView(view);
        }
        if (null != mAnaRender) {
            mAnaRender.setSurfaceView(view);
        }
    }
    
    public void resetID3(){
        if(mID3Container != null) {
           mID3Container.reset();
        }
    }
    
    public int setViewSize(  int width,  int height) {
        // Forwards the size to the controller only and always reports success.
        mVideoViewCtrl.setViewSize(width, height);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
       
    }
    /**
     * Open.
     *
     * @param filePathOrURL the url
     * @param flag the flag
     * @param fmt the fmt
     * @param openParam the open param
     * @return the vO_OSMP_ RETURN_CODE
     */
    public VO_OSMP_RETURN_CODE open(String filePathOrURL, VO_OSMP_SRC_FLAG flag, VO_OSMP_SRC_FORMAT fmt, VOOSMPOpenParam openParam) {
        VO_OSMP_RETURN_CODE rc = VO_OSMP_ERR_NONE;
        // Checks run in this order: library loaded, player present, URL and format non-null.
        // openParam is dereferenced without a check, so it must not be null.
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_ERR_JNI;
        }
        if (mPlayer == null) {
            voLog.e(TAG, "mPlayer cannot be null");
            return VO_OSMP_ERR_UNINITIALIZE;
        }
        if ((filePathOrURL == null ) || (fmt == null)) {            
            return VO_OSMP_ERR_PARAMID;
        }

        // An invalid surface is only logged; the open still proceeds with it.
        if (mSurface != null && !mSurface.isValid()) {
            voLog.e(TAG, "@@@Surface VOCommonPlayerImpl::open surface is inValid -----------");
        }
        mCodeType = openParam.getDecoderType();
        // The decoder bitmask is applied only for the VOME2 engine, and any failure there is
        // reported as ERR_IMPLEMENT rather than the underlying code.
        if (mPlayerType == VO_OSMP_PLAYER_ENGINE.VO_OSMP_VOME2_PLAYER) {
            rc = setCodeType(mCodeType);
            if (rc != VO_OSMP_ERR_NONE) {
                return VO_OSMP_ERR_IMPLEMENT;
            }
        }
        int formatIndex = fmt.getValue();

        // A manager of type VOOSMPLicenseManager is replaced by a new one built from the context
        // and library path, then opened, and its context is sent under 50397188. Any other manager
        // first sends the vendor's DRM JSON under 50397190, when available, and then its context.
        mUnifiedDrmLicMgr = openParam.getDrmLicenseManager();
        if (mUnifiedDrmLicMgr != null) {
            if (mUnifiedDrmLicMgr instanceof VOOSMPLicenseManager) {
                mUnifiedDrmLicMgr = VOOSMPLicenseManager.newLicenseManager(mContext, mLibPath);
                if (mUnifiedDrmLicMgr == null) {
                    voLog.e(TAG, "DRM license manager initialize failed");
                    return VO_OSMP_ERR_UNINITIALIZE;
                }
                ((VOOSMPLicenseManager) mUnifiedDrmLicMgr).open();
                setParameter(50397188, mUnifiedDrmLicMgr.getContext());
            } else {
                JSONObject json = voDRMHelper.getDRMData(mUnifiedDrmLicMgr.getVenderID(), "DRM_TYPE", mUnifiedDrmLicMgr.getPreference());
                if (json != null){
                    setParameter(50397190, json.toString());
                }
                setParameter(50397188, mUnifiedDrmLicMgr.getContext());
            }
        }
        
        // Bit 1 is always set along with the caller's flag: a flag value of 4 becomes 5. The
        // current mSurface goes down with the URL, format and open parameters.
        int nRet = mJNI.nativeOpen(filePathOrURL, 1 | flag.getValue(), formatIndex, 
                                    openParam, mSurface);
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "VOCommonPlayerImpl open, return " + Integer.toHexString(nRet));
        }

        return VO_OSMP_RETURN_CODE.valueOf(nRet);
    }
  
    private VO_OSMP_RETURN_CODE setCodeType(int codeType) {
        int nRet = 0;
        // The requested bitmask is split with an all-video and an all-audio mask. For example,
        // VIDEO_SW|AUDIO_SW sends only the AUDIO_SW bit for audio and only the VIDEO_SW bit for
        // video. Audio is set first; if it fails, its code is returned and video is not set.
        int kVideoAllDecoderType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue() |
                VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_IOMX.getValue() |
                VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_MEDIACODEC.getValue() |
                VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_HARDWARE_AUTO_SELECTED.getValue();

        int kAudioAllDecoderType = VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue() |
                VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_MEDIACODEC.getValue()|
                VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_IOMX.getValue();

        //audio
        int nRealAudioType = kAudioAllDecoderType & codeType;
        nRet = mUnifyDecoderManager.setCodeType(2293760, nRealAudioType);
        if (VO_OSMP_ERR_NONE.getValue() != nRet) {
            return VO_OSMP_RETURN_CODE.valueOf(nRet);
        }
        //video
        int nRealVideoType = kVideoAllDecoderType & codeType;
        nRet = mUnifyDecoderManager.setCodeType(2359296, nRealVideoType);
        
        return VO_OSMP_RETURN_CODE.valueOf(nRet);
    }
    /**
     * Start.
     *
     * @return the int
     */
    public int start() {
        int nRet = 0;

        // Needs a surface or a view. It starts only Java-side parts: audio render, analytics when
        // created, and the VSync helper, whose context is then sent under 69648. It returns 0 on
        // success.
        if (mSurface == null && mView == null) {
            voLog.e(TAG, "SurfaceView/Surface should be set before open function");
            nRet = VO_OSMP_ERR_UNINITIALIZE.getValue();
        } else {
            mAudioRender.run();
            if (null != mAnalytics) {
                mAnalytics.start();
            }
            if (mVSyncHelper != null) {
                mVSyncHelper.enable();
                setParameter(69648, mVSyncHelper.getContext());
            }
        }    
        return nRet;
    }
    // Removes the overlay view when called on the main thread.
    public void close(){
        // Removes the blocking overlay only when called on the main thread; from any other thread
        // it does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            removeView();
        }
    }
    /**
     * Pause.
     *
     * @return the int
     */
    public int pause() {
       // Pauses only the Java audio render and always returns 0.
       if(mAudioRender != null){
            mAudioRender.pause();
       }

        return 0; 
    }
    /**
     * Stop Render.
     *
     * @return the int
     */
    public int stopRender() {
       if (mAudioRender != null) {
            mAudioRender.stop();
       }


        return 0;
    }
    /**
     * Stop.
     *
     * @return the int
     */
    public int stop() {
        // Teardown runs in this order: analytics, closing a rebuilt license manager, the audio
        // render, the video controller, and the VSync context, which is cleared with 0L before the
        // helper is disabled. ID3 data is reset last. The result is stopRender's, which is 0.
        int nRet = VO_OSMP_ERR_NONE.getValue();
        if(mPlayer == null) {
            nRet = VO_OSMP_ERR_UNINITIALIZE.getValue();  
        } else {
            if (null != mAnalytics) {
                mAnalytics.stop();
            }
            if (mUnifiedDrmLicMgr != null ){
                if (mUnifiedDrmLicMgr instanceof  VOOSMPLicenseManager){
                    ((VOOSMPLicenseManager)mUnifiedDrmLicMgr).close();
                }
            }
            nRet =stopRender();

            mVideoViewCtrl.stop();

            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "stop, return " + Integer.toHexString(nRet));
            }
            
            if (mVSyncHelper != null) {
                setParameter(69648, 0L);
                mVSyncHelper.disable();
            }
            
            resetID3();
        }
        return nRet;
    }

    public int suspend() {
        // Only detaches the subtitle render from its view; always returns 0.
        if (null != mSubtitleRender) {
            mSubtitleRender.setSurfaceView(null);
        }

        return 0;
    }
    /**
     * AudioRender reset when seek.
     */
    public void resetAudioRender(){
        // Flushes queued audio, then asks the render to rebuild its track with the SEEK reason.
        // That discards audio from before the seek.
        if(mAudioRender != null){
            mAudioRender.flush();
            mAudioRender.notifyReconfigAudioTrack(voAudioRender.UNSTABLE_REASON.SEEK);
        }
        if(voLog.enablePrintLog()){
            voLog.i(TAG, "resetAudioRender");
        }
    }
    
    /**
     * Seek.
     *
     * @param pos the seek position
     * @return the int
     */
    public int seek(int pos) {
        int nRet = 0;
        // Only Java-side state is reset here: the audio render and ID3 data. pos is used just for
        // logging.
        if (mPlayer == null) {
            nRet = VO_OSMP_ERR_UNINITIALIZE.getValue();
        } else {
            resetAudioRender();
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "seek :%d ", pos);
            }
            resetID3();
        }
        return nRet;
    }
    
    public VO_OSMP_RETURN_CODE setVolume(float arg0, float arg1) {
        mAudioRender.arsetVolume(arg0,arg1);
        return VO_OSMP_ERR_NONE; 
    }

    public VO_OSMP_RETURN_CODE setSurfaceChangeFinished() {
        // Sends the same controller-only ID 4135 that setParameter routes to the controller, with
        // value 1.
        mVideoViewCtrl.SetParam(4135L, 1);
        return VO_OSMP_ERR_NONE; 
    }

    public VO_OSMP_RETURN_CODE setOnEventListener(VOCommonPlayerListener l) {
        // sendVOEvent and the final forwarding step in handleMessage use this listener; while it
        // is null, events are dropped.
        mEventListener = l;
        voLog.i(TAG, "VOCommonPlayerImpl setOnEventListener ");
        return VO_OSMP_ERR_NONE;
    }

    /* True unless running on Android 1.x, 2.0 or 2.1. */
    private boolean isFroyoOrAbove(){
        // Compares version string prefixes: "2.2" or "4.4" gives true, while "1.6", "2.0" or
        // "2.1-update1" gives false.
        return (!Build.VERSION.RELEASE.startsWith("1.") && !Build.VERSION.RELEASE.startsWith("2.0") && !Build.VERSION.RELEASE.startsWith("2.1"));
    }
    
    /**
     * Sets the render type.
     *
     * @param iType the type
     * @return the return code
     */
    public VO_OSMP_RETURN_CODE setRenderType(VO_OSMP_RENDER_TYPE iType) {
        if (voLog.enablePrintLog()) { 
            voLog.i(TAG, "VOCommonPlayerImpl setRenderType: " + iType.toString());
        }
        // The type is stored locally and also handed to the decoder manager, whose result is
        // returned.
        m_RenderType = iType;
        return VO_OSMP_RETURN_CODE.valueOf(mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_RENDER_TYPE, iType.getValue()));
    }
    
    /**
     * Sets the zoom mode.
     *
     * @param iType the type
     * @param viewport the viewport
     * @return the vO_OSMP_ RETURN_CODE
     */
    public VO_OSMP_RETURN_CODE setZoomMode(VO_OSMP_ZOOM_MODE iType, Rect viewport){
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_ERR_JNI;
        }

        if (voLog.enablePrintLog()) { 
            if(null != viewport) {
                voLog.i2("mode: %s, rect: left: %d - top: %d - right: %d - bottom: %d", 
                     iType.toString(), viewport.left, viewport.top, viewport.right, viewport.bottom);
            } else {
                voLog.i2("mode: %s", iType.toString());
            }
        }

        if (mPlayer == null) {
            return VO_OSMP_ERR_UNINITIALIZE;
        }

        // The controller gets the mode before native code does. A null viewport is sent to native
        // code as an all-zero rectangle; otherwise the rectangle goes as left, top, right, bottom.
        mVideoViewCtrl.setZoomMode(iType.getValue());

        //set it directly to SDK
        if (null == viewport ) 
          return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetZoomMode(iType.getValue(), new int[]{0,0,0,0})); 

        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeSetZoomMode(iType.getValue(), new int[]{viewport.left, viewport.top, viewport.right, viewport.bottom})); 
    }
    
    public int enforceSoftwareVideoScaling(boolean enable) {
        mVideoViewCtrl.withEnforceSWVideoScaling(enable);
        return 0;
    }

    /**
     * Enable SEI video post Process.
     *
     * @param bEnable whether to enable it
     * @return the return code
     */
    public VO_OSMP_RETURN_CODE enableSEIPostProcessVideo(boolean bEnable){
        // The flag goes to both the decoder manager and native code (parameter 128 as 1 or 0).
        // Only the native result is returned.
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_ENABLE_SEI_POST_PROCESS_VIDEO, bEnable);
        return setParameter(128, bEnable ? 1 : 0);
    }
   
    /**
     * Enable Verimatrix video post Process.
     *
     * @param bEnable whether to enable it
     * @return the return code
     */
    public VO_OSMP_RETURN_CODE enableVerimatrixPostProcessVideo(boolean bEnable){
        mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_VERIMATRIX, bEnable);
        return VO_OSMP_ERR_NONE;
    }
    
    /**
     * Enable Adaptive Playback
     *
     * @param bEnable whether to enable it
     * @return the vO_OSMP_ RETURN_CODE
     */    
    public VO_OSMP_RETURN_CODE enableVOAdaptivePlayback(boolean bEnable){
        return VO_OSMP_RETURN_CODE.valueOf(mUnifyDecoderManager.setParam(VARSKEY.VARSKEY_ADAPTIVE_PLAYBACK, bEnable));
    }

    // Opens the ad tag asynchronously.
    public VO_OSMP_RETURN_CODE loadAdCall(String sAdTag) {
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        // Opens asynchronously with software audio and video decoding. open's result is discarded,
        // so this always returns ERR_NONE even when the open is refused.
        openParam.setDecoderType(VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue() | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());
        
        open(sAdTag, VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC, VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT, openParam);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    // Opens the video URL asynchronously.
    public VO_OSMP_RETURN_CODE loadVideoByUrl(String sVideoUrl) {
        VOOSMPOpenParam openParam = new VOOSMPOpenParam();
        // Same as loadAdCall: asynchronous open, software decoders, and open's result ignored.
        openParam.setDecoderType(VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_VIDEO_SW.getValue() | VO_OSMP_DECODER_TYPE.VO_OSMP_DEC_AUDIO_SW.getValue());
        open(sVideoUrl, VO_OSMP_SRC_FLAG.VO_OSMP_FLAG_SRC_OPEN_ASYNC, VO_OSMP_SRC_FORMAT.VO_OSMP_SRC_AUTO_DETECT, openParam);
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
    }

    public int setSmoothBAWhiteListFile(String path) {
        return mUnifyDecoderManager.setSmoothBAWhiteListFile(path);
    }

    public int[] getVideoDecodingBitrate() {
        if (mPlayer == null){
            return null;
        }
        // getParameter is expected to fill tmp in place. The result reverses slot order and
        // multiplies each value by 8: if tmp[9] is 1000, ret[0] is 8000. A null player gives null.
        int[] tmp = new int[10];
        getParameter(33, tmp);
        int[] ret = new int[10];

        for(int i = 0; i < 10; i++) {
            ret[i] = tmp[9 - i] * 8;   
        }
        return ret;
    }
    
    public int[] getAudioDecodingBitrate() {
        if (mPlayer == null){
            return null;
        }
        // Same reversal and factor of 8 as the video version, written from the other index: tmp[0]
        // of 500 lands in ret[9] as 4000.
        int[] tmp = new int[10];
        getParameter(32, tmp);
        int[] ret = new int[10];

        for(int i = 0; i < 10; i++) {
            ret[9 - i] = tmp[i] * 8;   
        }
        return ret;
    }

    /**
     * the play type
     * @return the player type, or -1 if there is no player
     */
    public  int  getPlayerType() {
        if (mPlayer == null) {
            return -1;
        } else {
            voLog.i(TAG, "VOCommonPlayerImpl getPlayerType ");
            // The native result for ID 23 is unboxed as an Integer.
            Integer obj = (Integer)getParameter2(23,(Object)null);
            return obj.intValue();
        }

    }

    public boolean canBePaused() {
        return true;
    }
    
    public VO_OSMP_RETURN_CODE setSphericalVideoView(float azimuth, float pitch, float roll) {
        return VO_OSMP_RETURN_CODE.valueOf(mVideoViewCtrl.setSphericalVideoView(azimuth, pitch, roll));
    }

    public VO_OSMP_RETURN_CODE setSphericalVideoView(VOOSMPSphericalVideoView sphericalVideoView) {
        return VO_OSMP_RETURN_CODE.valueOf(mVideoViewCtrl.setSphericalVideoView(sphericalVideoView));
    }
    
    public VO_OSMP_SCREEN_BRIGHTNESS_MODE getScreenBrightnessMode() {
        // MAX means no player. Otherwise the system setting is read, and an old OS or a failed
        // read gives mode value 0.
        return (mPlayer == null) ?
            VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_MAX :
            VO_OSMP_SCREEN_BRIGHTNESS_MODE.valueOf(GetScreenBrightnessMode());
    }

    private int GetScreenBrightnessMode () {
        int ret = 0;
        if (isFroyoOrAbove()){
            try {
                ret = android.provider.Settings.System.getInt (
                         mContext.getContentResolver (),
                         android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public int getScreenBrightness() {
        if (mPlayer == null) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        } else {
            // The system value (0 to 255) is scaled to 0 to 100 by dividing by 2.55, and
            // truncated. A reading of 128 gives 50; a failed read keeps 255 and gives 100.
            int brightness = 255;  
            try {
                brightness = android.provider.Settings.System.getInt (
                         mContext.getContentResolver (),
                         android.provider.Settings.System.SCREEN_BRIGHTNESS);
            } catch (Exception e) {
            }
            return (int) (brightness / 2.55);
        }
    }
    
    public String  getProcessorType() {
        return android.os.Build.CPU_ABI;
    }

    private int getVideoLRC() {
        return mvlRC;
    }


    
    /**
     * Gets the format ID.
     *
     * @return the format ID
     */
    @Override
    public int onGetFormatID(){
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_ERR_JNI.getValue();
        }    
        // Native parameter 88 must return an Integer; it is unboxed without a null check.
        Object obj = mJNI.nativeGetParam(88L, null);        
        Integer i = (Integer)obj;
        return i.intValue();
    }
    
    /**
     * Gets the audio format.
     *
     * @return the audio format
     */
    @Override
    public voOSAudioFormat onGetAudioFormat(){
        voOSAudioFormatImpl audioFormat = null;
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
            return audioFormat;
        }    
        // Native parameter 20 returns [sample rate, channels, sample bits]. One cached object is
        // created once and then updated in place, so callers hold the same instance across calls.
        int[] format = (int[])mJNI.nativeGetParam(20L, null);
        if(mAudioFormat == null){
            mAudioFormat = new voOSAudioFormatImpl(format[0], format[1], format[2]);
        } else {
            mAudioFormat.setSampleRate(format[0]);
            mAudioFormat.setChannels(format[1]);
            mAudioFormat.setSampleBits(format[2]);
        }        
        audioFormat = mAudioFormat;
        return audioFormat;
    }
    
    @Override
    public int onAudioRenderEvent(int msgId, int param1, int param2, Object obj) {
        if(mEventHandler != null){
            // Only the message ID is posted; params and obj are dropped. handleMessage then treats
            // it like any other event ID.
            mEventHandler.sendEmptyMessage(msgId);
        }
        return 0;
    }
    
    /**
     * Sets the audio param.
     *
     * @param nID the id
     * @param param the parameter
     * @return the result
     */
    @Override
    public long onSetAudioParam(int nID, Object param) {
        if(voLog.enablePrintLog()){
            voLog.i(TAG, "onSetAudioParam nID:" + nID);
        }
        long object = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        if (!mJNI.mJNILoaded) {
            object = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        } else {
            // ID 92 is packed the same way as in setParameter; every other ID and object goes to
            // native code unchanged.
            if(nID == 92){
                int [] format = new int[4];
                voOSAudioRenderFormat audioRenderFormat = (voOSAudioRenderFormat)param;
                format[0] =  audioRenderFormat.getSampleRate();
                format[1] =  audioRenderFormat.getChannels();
                format[2] =  audioRenderFormat.getSampleBits();
                format[3] =  audioRenderFormat.getBufferSize();
                object = mJNI.nativeSetParam(nID,format); 
            }else{
                object = mJNI.nativeSetParam(nID,param); 
            }
        }
        return  object;
    }

    /**
     * Gets the audio param.
     *
     * @param nID the id
     * @return the object
     */
    @Override
    public Object onGetAudioParam(long nID) {
        Object object = null;
        if (!mJNI.mJNILoaded) {
            voLog.e(TAG, "Fail to load JNI library");
        } else {
            object = mJNI.nativeGetParam(nID, null);
        }
        return object;
    }

    @Override
    public long  GetAudioData(byte[] audioData) {
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }    
        
        // Native parameter 69634 is given the caller's buffer. The Integer it returns is passed
        // back, or 0 when it returns null.
        Object o = mJNI.nativeGetParam(69634L,
                                       audioData);
       
        Integer i = (Integer)o; 
        return i == null? 0 : i.intValue();
    }

    public long GetVideoData(byte[] videoData) {
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }

        // Same contract as GetAudioData, using native parameter 69633 and the caller's video
        // buffer.
        Object o = mJNI.nativeGetParam(69633L,
                videoData);

        Integer i = (Integer) o;
        return i == null ? 0 : i.intValue();
    }

    public String getFrameScrubbingThumbnail(int timeMills) {
        return mID3Container != null? mID3Container.getThumbnailByTime(timeMills): null;
    }
    
    @Override
    public int onSendID3Event(int what, int arg1, int arg2, Object obj) {
        // Called back by the ID3 container. Without an event listener it returns UNINITIALIZE and
        // posts nothing.
        int result = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        if(mEventListener == null){
            voLog.e(TAG, "mRequestListener is null");
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        }
        
        if(what == 33554464){
            voOSTimedTag timeTag = (voOSTimedTag)obj;
            if(timeTag != null){
                int mstag = VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_MAX.getValue();
                Object object = null;
                
                // For timed tags, arg1 of 1 or 99 gives the TIMEDTAG ID with raw bytes, and 2
                // gives the DASH emsg ID with the bytes decoded as a String. Any other arg1 keeps
                // the MAX tag ID and a null object. The timestamp is narrowed to int to fit the
                // Message arg2 field.
                if(arg1 == 1 || arg1 == 99){
                    mstag = VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG.getValue();
                    object = timeTag.Data();
                }else if(arg1 == 2){
                    mstag = VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAG_DASH_EMSG_BOX.getValue();
                    object = new String(timeTag.Data());
                }
                
                Message msg = Message.obtain(mEventHandler, messageCustomerTag, mstag, (int) timeTag.TimeStamp(), object);
                mEventHandler.sendMessage(msg);
            }
        }else{
            // Any other ID3 container event is posted unchanged.
            Message msg = mEventHandler.obtainMessage(what, arg1, arg2, obj);    
            mEventHandler.sendMessage(msg);
        }
        return result;
    }
   
    @Override
    public long onGetPos(){
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }
        if(mPlayer == null) return 0;    
        // Native parameter 69641 must return a Long; it is unboxed without a null check.
        Object o = getParameter2(69641, null);
        return ((Long)o).longValue();
    }
   
    private static final class NullAnalyticsExportListener implements VOOSMPAnalyticsExportListener {
        @Override
        public void onVOAnalyticsEvent() {    
        }    
    }

    private class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message is dropped once native code is unavailable or the library is not
            // loaded. Branches below that return handle a message completely. Branches that fall
            // through (15, 37, 42, 46, 33, 13, 33554448, unmatched SEI types and unmatched warning
            // types) also forward msg.what as an event ID at the end.
            if(!mJNI.isAvailable()) {
                voLog.w(TAG, "vomeplayer went away with unhandled events");
                return;
            }
            if (!mJNI.mJNILoaded) {
                voLog.e(TAG, "Fail to load JNI library");
                return;
            }
            if(voLog.enablePrintLog()){
                voLog.i(TAG, "handleMessage id:0x%08x", msg.what);
            }
            // The listener gets the tag ID and timestamp. The log text then reads msg.obj as bytes
            // for TIMEDTAG and as a String for DASH emsg, matching how onSendID3Event built it.
            if (msg.what == messageCustomerTag) {
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_CUSTOMER_TAG,
                        msg.arg1,
                        msg.arg2,
                        msg.obj);

                String sMsg = "";

                if(msg.arg1 == VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG.getValue()){
                    sMsg = new String( (byte[]) msg.obj );
                }else if(msg.arg1 == VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAG_DASH_EMSG_BOX.getValue()){
                    sMsg = (String) msg.obj ;
                }
                if(voLog.enablePrintLog()){
                    voLog.i(TAG, "messageCustomerTag sendVOEvent VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_CUSTOMER_TAG timestamp is %d, %s",
                                msg.arg2, sMsg);
                }
                return;
            } else if ( msg.what == VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD.getValue()) {
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD,
                            msg.arg1,
                            msg.arg2,
                            msg.obj);
                return;
            } else if (msg.what == VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL.getValue()) {
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL,
                            msg.arg1,
                            msg.arg2,
                            msg.obj);
                return;
            } else if(msg.what == messageSetView ){
               // Finishes setView on this handler's looper, which is expected to be the main
               // looper when setView was called from another thread.
               setViewInMainThread((View)msg.obj);
               return;
            } else if(msg.what == messageBluetooth){
                // This runs only when the audio render does not use its DSP clock. Order: pause,
                // capture position, switch the Bluetooth route, restore the captured position,
                // restart if it was playing. Changing the route before reading the position would
                // lose the playback point.
                if(!mAudioRender.DSPClockEnable()) {
                    boolean wasPlaying = mPlayer.getPlayerState() == VO_OSMP_STATE.VO_OSMP_STATE_PLAYING;
                    mPlayer.pause();
                    long pos = mPlayer.getPosition();
                    mAudioRender.setBluetoothStatus((Boolean)msg.obj);
                    mPlayer.setPosition(pos);
                    if (wasPlaying) {
                        mPlayer.start();
                    }
                }
                return;
            } else if(msg.what == messageCCSetView || msg.what == 8193){
                //nothing.
                return;
            } else if (msg.what == 83886084) {
                // Notifies the analytics export listener, which is a no-op object unless one was
                // set, and does not forward the event.
                if (mAnalyticsExportListener != null) {
                    mAnalyticsExportListener.onVOAnalyticsEvent();
                }
                return;
            } else if(msg.what == 15) {
                // Video size messages go to the controller here and then also reach the listener
                // through the final forwarding step.
                mVideoViewCtrl.handleExternalMessage(msg);
            } else if(msg.what == 50331653) {
                // Output control settings go back through setParameter(96), which also restarts
                // the display listener; the event is not forwarded.
                setParameter(96, msg.obj);
                voLog.i(TAG, "Receive VOOSMP_SRC_CB_Output_Control_Settings, SetParam VOOSMP_PID_OUTPUT_CONTROL_SETTINGS."); 
                return;
            } else if(msg.what == 37) {
                if (voLog.enablePrintLog()) {
                    voLog.i(TAG,"Receive VOOSMP_CB_Block_Output, output control type is 0x%X, value is %d", msg.arg1, msg.arg2);
                }
                // arg1 is a bitmask of output control types and arg2 selects block (0) or unblock
                // (1). Anti-mirroring without the all-display bit closes Miracast on block. The
                // all-display or HDCP bit puts a black full-size overlay over the video's parent
                // on block, but only when the parent is a RelativeLayout or FrameLayout, and
                // removes it on unblock.
                if( (msg.arg1 & voOSType.VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ANTI_MIRRORING.getValue()) > 0 &&
                        (msg.arg1 & voOSType.VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY.getValue()) == 0){
                    if(mOutputControlServer != null && msg.arg2 == 0){
                        mOutputControlServer.closeMiracast();
                    }
                } else if( (msg.arg1 & voOSType.VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_ALL_DISPLAY.getValue()) > 0 ||
                        (msg.arg1 & voOSType.VOOSMP_OUTPUT_CONTROL_TYPE.VOOSMP_OUTPUT_CONTROL_TYPE_HDCP.getValue()) > 0) {
                    if (mView != null && msg.arg2 == 0) {
                        if(mOverWritedView == null){
                            mOverWritedView = new View(mContext);
                            mOverWritedView.setBackgroundColor(Color.BLACK);
                        }
                        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewParent currentView = mView.getParent();
                        if (currentView instanceof RelativeLayout){
                            RelativeLayout parent = (RelativeLayout)currentView;
                            parent.addView(mOverWritedView, param);
                        } else if (currentView instanceof FrameLayout) {
                            FrameLayout parent = (FrameLayout)currentView;
                            parent.addView(mOverWritedView, param);
                        } else {
                            voLog.e(TAG,"Receive VOOSMP_CB_Block_Output, Current playback view's parent layout isn't RelativeLayout or FrameLayout, don't implement block all display function.");
                        }
                    } else if (mView != null && msg.arg2 == 1){
                        removeView();
                    }
                }
            } else if(msg.what == 42 || msg.what == 46) {
                // These two events go to the controller and then also fall through to the
                // listener.
                mVideoViewCtrl.handleExternalMessage(msg);
            } else if (msg.what == 33) {
                // Event 33 sets native parameter 114 to 1 and is then forwarded as well.
                mJNI.nativeSetParam(114L, 1);
            } else if( msg.what == 18) {
                VO_OSMP_RETURN_CODE ret = VO_OSMP_ERR_NONE;
                // Reported as an adaptive streaming info event, with the media-type-change subtype
                // as param1 and the original arg1 as param2.
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
                                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_MEDIATYPE_CHANGE.getValue(),
                                msg.arg1, 
                                msg.obj);
                return;
            }else if( msg.what == 33554480 && msg.arg1 == 6) {
                voLog.d(TAG,"VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK");
                Object chunkInfo = null;

                // The native chunk type from CheckCallBackParam is copied into the public chunk
                // info type. A null payload is forwarded as null. The same conversion is used for
                // dropped chunks and for warnings 1 to 3.
                if (msg.obj != null)
                {
                    voOSChunkInfo orgChunkInfo = (voOSChunkInfo)msg.obj;
                    chunkInfo = new VOOSMPChunkInfoImpl(
                            orgChunkInfo.Type(),
                            orgChunkInfo.RootUrl(),
                            orgChunkInfo.Url(),
                            orgChunkInfo.StartTime(),
                            orgChunkInfo.Duration(),
                            orgChunkInfo.TimeScale(),
                            orgChunkInfo.ErrorType().getValue(),
                            orgChunkInfo.ErrorCode());
                }

                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
                                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DOWNLOADOK.getValue(),
                                0, chunkInfo);
                return;

            } else if( msg.what == 33554480 && msg.arg1 == 5) {
                voLog.d(TAG,"VOOSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED");
                Object chunkInfo = null;

                if (msg.obj != null)
                {
                    voOSChunkInfo orgChunkInfo = (voOSChunkInfo) msg.obj;
                    chunkInfo = new VOOSMPChunkInfoImpl(
                                orgChunkInfo.Type(),
                                orgChunkInfo.RootUrl(),
                                orgChunkInfo.Url(),
                                orgChunkInfo.StartTime(),
                                orgChunkInfo.Duration(),
                                orgChunkInfo.TimeScale(),
                                orgChunkInfo.ErrorType().getValue(),
                                orgChunkInfo.ErrorCode());
                }
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
                                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_CHUNK_DROPPED.getValue(),
                                0, chunkInfo);
                return;

            } else if( msg.what == 33554480 && msg.arg1 == 13) {
                voOSSessionDataImpl sessionData = null;
                Object ossessionData = null;

                // Session data items are wrapped in the public session data type; a null payload
                // is forwarded as null.
                if (msg.obj != null)
                {
		            sessionData = (voOSSessionDataImpl)msg.obj;
                    ossessionData = new VOOSMPSessionDataImpl(sessionData.getItems());
                }

                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
                                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_SESSION_DATA.getValue(),
                                0, ossessionData);
                return;

            } else if( msg.what == 33554480 && msg.arg1 == 7) {
                voOSPlaylistDataImpl playlist = null;
                Object ospaylist = null;

                // The parsed playlist is copied into the public playlist type, with its enum
                // fields reduced to int values.
                if (msg.obj != null)
                {
                    playlist = (voOSPlaylistDataImpl)msg.obj;
                    ospaylist = new VOOSMPPlaylistDataImpl(
                                                playlist.getSZRootUrl(),
                                                playlist.getSZUrl(),
                                                playlist.getSZNewUrl(),
                                                playlist.getData(),
                                                playlist.getDataSize(),
                                                playlist.getPlaylistType().getValue(),
                                                playlist.getErrorType().getValue(),
                                                playlist.getErrorCode());
                }
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_INFO,
                                VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT.VO_OSMP_SRC_ADAPTIVE_STREAMING_INFO_EVENT_PLAYLIST_DOWNLOADOK.getValue(),
                                0, ospaylist);
                return;

            } else if( msg.what == 33554512){
                Object chunkInfo = null;
                Object  playlistData = null;

                // Warnings 1 to 3 carry chunk info and warning 4 carries playlist data. Any other
                // warning type falls out of the switch and reaches the generic forwarding step
                // with its original payload.
                switch(msg.arg1){
                    case 1:
                    case 2:
                    case 3:
                    {
                        if (voLog.enablePrintLog()) {
                            voLog.d(TAG,
                                    "VOOSMP_SRC_CB_Adaptive_Stream_Warning :%d",
                                    msg.arg1);
                        }
                        if (msg.obj != null)
                        {
                            voOSChunkInfo orgChunkInfo = (voOSChunkInfo) msg.obj;
                            chunkInfo = new VOOSMPChunkInfoImpl(
                                        orgChunkInfo.Type(),
                                        orgChunkInfo.RootUrl(),
                                        orgChunkInfo.Url(),
                                        orgChunkInfo.StartTime(),
                                        orgChunkInfo.Duration(),
                                        orgChunkInfo.TimeScale(),
                                        orgChunkInfo.ErrorType().getValue(),
                                        orgChunkInfo.ErrorCode());
                        }

                        sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_WARNING,
                                    msg.arg1,
                                    0, chunkInfo);
                        return;
                    }
                    case 4: {
                        if (msg.obj != null)
                        {
                            voOSPlaylistDataImpl playlist = (voOSPlaylistDataImpl) msg.obj;
                            playlistData = new VOOSMPPlaylistDataImpl(
                                                        playlist.getSZRootUrl(),
                                                        playlist.getSZUrl(),
                                                        playlist.getSZNewUrl(),
                                                        playlist.getData(),
                                                        playlist.getDataSize(),
                                                        playlist.getPlaylistType().getValue(),
                                                        playlist.getErrorType().getValue(),
                                                        playlist.getErrorCode());
                        }
                        sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_ADAPTIVE_STREAMING_WARNING,
                                    msg.arg1,
                                    0, playlistData);
                        return;
                    }
                    default:
                        break;
                }
            } else if (msg.what == 28) {
                // onVOEventInternal has already put the timestamp in arg1, the buffer size in arg2
                // and the byte array in obj.
                VOOSMPPCMBufferImpl data = new VOOSMPPCMBufferImpl(msg.arg1, msg.arg2, (byte[])msg.obj);
                sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_PCM_OUTPUT, 0, 0, data);
                return;
            } else if(msg.what == 25) {
                // SEI picture timing and unregistered user data are wrapped in public types. Any
                // other SEI type falls through to generic forwarding.
                if (msg.arg1 == voOSType.VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_EVENT_PIC_TIMING.getValue()) {
                    if (voLog.enablePrintLog()) {
                        voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 is %d", msg.arg1);
                    }
                    Object vr = null;
                    if(msg.obj != null){
                        vr = new VOOSMPSEIPicTimingImpl((voOSSEIPicTiming)msg.obj);
                    }
                    sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_SEI_INFO, msg.arg1, 0, vr);                     
                    return;
                } else if (msg.arg1 == voOSType.VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED.getValue()) {
                    VOOSMPSEIUserDataUnregisteredImpl vr = null;
                    if(msg.obj != null){
                        vr = new VOOSMPSEIUserDataUnregisteredImpl();
                        vr.setData((voOSSEIUserDataImpl)msg.obj); 
                    }
                    if (vr == null) {
                        if (voLog.enablePrintLog()) {
                            voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 is %d", msg.arg1);
                        }
                    } else if (voLog.enablePrintLog()) {
                        voLog.v(TAG, "VO_OSMP_CB_SEI_INFO event, SEI type, param1 = %d,FieldCount = %d, FieldLength = %d", msg.arg1,vr.getFieldCount(),vr.getFieldLength(0));
                    }
                    sendVOEvent(VO_OSMP_CB_EVENT_ID.VO_OSMP_CB_SEI_INFO, msg.arg1, 0, vr);               
                    return;
                }
              
            } else if(msg.what == 13) {
                if (voLog.enablePrintLog()) {
                    voLog.v(TAG, "java VOOSMP_CB_SeekComplete, param1 is %d, param2 is :%d vo_ads_manager", msg.arg1, msg.arg2);
                }
            }else if(msg.what == 33554448){
                // A non-zero arg1 closes the native player; the event is still forwarded
                // afterwards.
                if (msg.arg1 != 0) {
                    mJNI.nativeClose();
                }
            }
            
            // Generic path: msg.what is mapped straight to an event ID. IDs that map to ID_MAX are
            // dropped inside sendVOEvent.
            if ( mEventListener != null){ 
                sendVOEvent(VO_OSMP_CB_EVENT_ID.valueOf(msg.what),
                                msg.arg1, msg.arg2, msg.obj);
            }
        }

  
    }
 
    /**
     * Gets the event handler.
     *
     * @return the event handler
     */
    public EventHandler GetEventHandler(){
        // Exposes the handler so other classes can post onto the same queue; it is null after
        // destroy.
        return this.mEventHandler;
    }
  
    /**
     * Called by native methods to inform java events
     * 
     * @param ID the event ID
     * @param param1 the first parameter
     * @param param2 the second parameter
     * @param obj the data of the current event
     */
    public void onVOEventInternal(int ID, long param1, long param2, Object obj) {
        // Entry point for native callbacks. CheckCallBackParam first parses known Parcel payloads,
        // and a non-null result replaces obj. Per-ID conversion follows, then posting to the
        // handler. Video size (15) is applied to the controller at once and also posted. The
        // destination box and ID3 events are handled here and never posted.
        VO_OSMP_CB_EVENT_ID eventId = VO_OSMP_CB_EVENT_ID.valueOf(ID);
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "osmpCallBack nID is 0x%X, name is %s, param1 is 0x%X, param2 is 0x%X.", ID, eventId.toString(), param1, param2);
        }
        Object checked = CheckCallBackParam(ID, param1, param2, obj);
        if (null != checked) {
            obj = checked;
        }
        if (ID == 25) {
            if (obj != null) {
                try {
                    // The SEI picture timing payload is an int array and user data is a Parcel. A
                    // payload of the wrong type is caught and logged, and obj is left as it was.
                    if (param1 == voOSType.VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_EVENT_PIC_TIMING.getValue()) {
                        obj = voOSSEIPicTimingImpl.parse((int[]) obj);
                        voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO, VOOSMP_FLAG_SEI_EVENT_PIC_TIMING ok");
                    }
                
                    if (param1 == voOSType.VOOSMP_SEI_EVENT_FLAG.VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED.getValue()) {
                        voOSSEIUserDataImpl tmp = new voOSSEIUserDataImpl();
                        tmp.parse((Parcel)obj);
                        obj = tmp;
                        voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO, VOOSMP_FLAG_SEI_USER_DATA_UNREGISTERED ok");
                    }               
                } catch (Exception e) {
                    voLog.v(TAG, "osmpCallBack, VOOSMP_CB_SEI_INFO arg0 is not Parcel object");
                }
            }
        }else if (ID == 28) {
            if(voLog.enablePrintLog()){
                voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT   " + obj);    
            }
            if (obj != null) {
                try {
                    // The PCM Parcel is read from position 0. Afterwards param1 is the timestamp
                    // narrowed to int, param2 the buffer size and obj the raw bytes, which is the
                    // layout handleMessage expects for event 28. On a parse failure the original
                    // values stay.
                    Parcel ins = (Parcel)obj;
                    ins.setDataPosition(0);
                    voOSPCMBufferImpl pcmBuffer = new voOSPCMBufferImpl();
                    pcmBuffer.parse(ins);
                    param1 = (int)pcmBuffer.getTimestamp();
                    param2 = pcmBuffer.getBufferSize();
                    obj = pcmBuffer.getBuffer();
                }catch (Exception e) {
                    e.printStackTrace();
                    voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT arg0 is not Parcel object");
                }
                voLog.v(TAG, "osmpCallBack, VOOSMP_CB_PCM_OUTPUT ok");
            }
        }  else if (ID == 52) {
            if(obj != null){
               try{
                   Parcel p = (Parcel)obj;
                   // The thumbnail is parsed from the Parcel; its timestamp and data size replace
                   // param1 and param2.
                   VOOSMPThumbnailImpl thumbnail = new VOOSMPThumbnailImpl();
                   thumbnail.parse(p);
                   param1 = thumbnail.getTimestamp();
                   param2 = thumbnail.getDataSize();
                   obj = thumbnail;
               }catch (Exception e) {
                   e.printStackTrace();
                   voLog.v(TAG, "osmpCallBack, VOOSMP_CB_THUMBNAILS_REQUEST_UPDATE arg0 is not Parcel object");
               }
               voLog.v(TAG, "osmpCallBack, VOOSMP_CB_THUMBNAILS_REQUEST_UPDATE ok");
            }
      }else if (ID == 15){
            mWidthVideo =(int) param1;
            mHeightVideo = (int)param2;
            mVideoViewCtrl.setVideoSize(mWidthVideo, mHeightVideo) ;
      }else if (ID == 83886090){
          if (obj != null) {
              try{
                  Parcel p = (Parcel)obj;
                  // The destination rectangle is parsed and applied with param2 directly. This
                  // event is not posted to the handler, so the listener never sees it.
                  voOSRect rect = voOSRectImpl.parse( p);
                  if (voLog.enablePrintLog()) {
                      voLog.i(TAG, "Rect is l:%d, r:%d, t:%d, b:%d", rect.Left(), rect.Right(), rect.Top(), rect.Bottom());    
                  }
                  mVideoViewCtrl.setVideoDestBox(rect, (int) param2) ;
              }catch (Exception e) {
                  e.printStackTrace();
                  voLog.v(TAG, "osmpCallBack, VOOSMP_CB_VIDEO_DEST_BOX arg0 is not a Parcel object");
              }
          }
          return;
      } else if(33554464 == ID) {
            // ID3 timed-tag callbacks go only to the ID3 container, which reports back through
            // onSendID3Event.
            mID3Container.onRequest(ID, (int)param1, (int)param2, obj);
            return;
      }
        
        // Event 50331649 is never posted. Event 50331650 is posted with the URL string from
        // CheckCallBackParam, and 50331652 is dropped, as the existing comment notes. Everything
        // else is posted with both params narrowed to int.
        if(50331649 != ID){
            if (33554464 == ID) {
                voOSTimedTag timeTag = (voOSTimedTag)obj;
                if(timeTag != null){
                    Message msg = Message.obtain(this.mEventHandler, messageCustomerTag, 
                            VO_OSMP_SRC_CUSTOMERTAGID.VO_OSMP_SRC_CUSTOMERTAGID_TIMEDTAG.getValue(), (int) timeTag.TimeStamp(), timeTag.Data());
                    this.mEventHandler.sendMessage(msg);
                }
            }else if(ID == 50331650){
                Message msg = mEventHandler.obtainMessage(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_START_DOWNLOAD.getValue(), (int) param1, (int)param2, obj);
                this.mEventHandler.sendMessage(msg);
            }else if(ID == 50331651){
                Message msg;
                if(obj instanceof voOSIOFailedDescImpl) {
                    voOSIOFailedDescImpl desc = (voOSIOFailedDescImpl)obj;

                    int reason = desc.getReason().getValue();
                    VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON httpFailReason = VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON.valueOf(reason);
                    // Failure reason 2 is reported as a client error whatever valueOf maps it to.
                    // The failure object carries the response, URL and response payload from the
                    // parsed descriptor.
                    if (reason == 2) {
                        httpFailReason  = VO_OSMP_HTTP_DOWNLOAD_FAILURE_REASON.VO_OSMP_HTTP_CLIENT_ERROR;
                    }
                    VOOSMPHTTPDownloadFailureImpl failure = new VOOSMPHTTPDownloadFailureImpl(httpFailReason, desc.getResponse(), desc.getURL(), desc.getResponsePayload());
                    msg = mEventHandler.obtainMessage(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL.getValue(), (int) param1, (int)param2, failure);
                } else {
                    msg = mEventHandler.obtainMessage(VO_OSMP_CB_EVENT_ID.VO_OSMP_SRC_CB_IO_HTTP_DOWNLOAD_FAIL.getValue(), (int) param1, (int)param2, obj);
                }

                this.mEventHandler.sendMessage(msg);
            } else if (50331652 != ID) {
                // DRM init data (50331652) is not forwarded.
                if(voLog.enablePrintLog()){
                    voLog.i(TAG, "osmpCallBack, nID is 0x%X, param1 is 0x%X, param2 is 0x%X,", ID, param1, param2);
                }
                Message msg = mEventHandler.obtainMessage(ID, (int) param1, (int)param2, obj);    
                this.mEventHandler.sendMessage(msg);
            }
        }
    }
    
    private Object CheckCallBackParam(int ID, long param1, long param2, 
            Object obj) {
        // Returns null for a null payload or an unrecognized ID and subtype, so the caller keeps
        // the original object. Every Parcel is read from position 0.
        Object rc = null;
        if (obj == null) {
            return rc;
        }

        // 33554512: adaptive streaming warning, 33554480: adaptive streaming info
        if (33554512 == ID || 33554480 == ID) {
           if ((33554512 == ID &&
              (param1 == 1 ||
               param1 == 2 ||
               param1 == 3))||
               (33554480 == ID &&
               (param1 == 4||
               param1 == 5||
               param1 == 6    )))
           {         
                // Chunk info layout: int type, 2048-byte data, 2048-byte URL, long start time, int
                // duration, long stream ID, long sequence count, int request count, int custom
                // count. Parcel.readByteArray throws when the stored length differs from the array
                // length, so native code must write exactly 2048 bytes for each.
                Parcel ins = (Parcel)obj;
                ins.setDataPosition(0);
                int nType = ins.readInt();
                byte[] data=new byte[2048];
                ins.readByteArray(data);
                byte[] url=new byte[2048];
                ins.readByteArray(url);
                long llStartTime=ins.readLong();
                int uDuration=ins.readInt();
                long ullStreamID=ins.readLong();
                long ullSequenceCount=ins.readLong();
                int uRequestCount =ins.readInt();
                int uCustomCount=ins.readInt();
                return new voOSChunkInfoImpl(nType, new String(data),
                    new String(url), llStartTime,
                    uDuration, ullStreamID,
                    ullSequenceCount, uRequestCount,uCustomCount);                
              
          } else if ((33554512 == ID && param1 == 4) ||
                  (33554480 == ID && param1 == 7)) {
                Parcel ins = (Parcel)obj;
                ins.setDataPosition(0);
                voOSPlaylistDataImpl playlistImpl = new voOSPlaylistDataImpl();
                playlistImpl.parse(ins);
                rc =playlistImpl; 
          } else if(param1 == 11){
            // Subtype 11 applies to both the warning and the info IDs. Its sample layout is int
            // type, long start, int duration, long stream ID, long sequence count, int request
            // count.
            Parcel ins = (Parcel)obj;
            ins.setDataPosition(0);
            int nType = ins.readInt();
            long llStartTime=ins.readLong();
            int uDuration=ins.readInt();
            long ullStreamID=ins.readLong();
            long ullSequenceCount=ins.readLong();
            int uRequestCount =ins.readInt();
            rc = new voOSChunkSampleImpl(nType,
                llStartTime,
                uDuration, ullStreamID,
                ullSequenceCount,uRequestCount);    
          } else if(param1 == 13){
            rc =  voOSSessionDataImpl.parse((Parcel)obj); 
          }
        } else if (33554464 == ID) {
            Parcel ins = (Parcel)obj;
            ins.setDataPosition(0);

            // Timed tag layout: long timestamp, int size, bytes when size > 0, then int tag type.
            // A size of 0 or less gives a one-byte placeholder array and reads no bytes. For
            // example, size 0 goes straight to reading the tag type.
            long    llTimeStamp = ins.readLong();
            int     nSize       = ins.readInt();
            byte[]  dt          = null;
            if (nSize <= 0) {
                dt = new byte[1];
            } else {
                dt = new byte[nSize];
            }

            if (nSize > 0) {
                ins.readByteArray(dt);
            }

            int nCusTagType     = ins.readInt();
            
            rc = new voOSTimedTagImpl(llTimeStamp, nSize, dt, nCusTagType, null);
        } else if (50331652 == ID) {
            Parcel ins = (Parcel)obj;
            ins.setDataPosition(0);
            // DRM init layout: int size, then that many bytes. With size 0 or less the data stays
            // null, and param1 travels with it into voOSDRMInit.
            int uSize = ins.readInt();
            byte[] dt = null;
            if (uSize > 0) {
                dt = new byte[uSize];
                ins.readByteArray(dt);

                if (voLog.enablePrintLog()) {
                    voLog.d(TAG, "CheckCallBackParam  uSize = "+uSize+"  dt = "+new String(dt));    
                }
            }
            
            rc = new voOSDRMInit(param1, dt);
        } else if (50331651 == ID || 50331650 == ID) {
            Parcel ins = (Parcel)obj;
            // A null Parcel leaves the descriptor empty. A download failure returns the whole
            // descriptor, while a download start returns only its URL string.
            voOSIOFailedDescImpl desc = new voOSIOFailedDescImpl();
            if(ins != null){
                desc.parse(ins);
            }
            if (50331651 == ID) {
                if (voLog.enablePrintLog()) {
                    voLog.w(TAG, "DataSource handleRequest, VOOSMP_SRC_CB_IO_HTTP_Download_Failed, ID is %s, reason is %s, response is %s, url is %s",
                            Integer.toHexString(ID), 
                            voOSIOFailedDesc.VOOSMP_SRC_IO_DOWNLOAD_FAIL_REASON.valueOf(desc.getReason().name()), 
                            desc.getResponse(), 
                            desc.getURL());
                }
                rc = desc;
            } else {
                String url = desc.getURL();
                if (voLog.enablePrintLog()) {
                    voLog.i(TAG, "DataSource handleRequest, VOOSMP_SRC_CB_IO_HTTP_Start_Download, ID is %s, url is %s",
                            Integer.toHexString(ID),
                            desc.getURL());
                }
                rc = url;
            }
        }
        return rc;
    }
    
    private VO_OSMP_RETURN_CODE trylockAndSendSyncEvent(
            VO_OSMP_CB_SYNC_EVENT_ID eventID, 
            int nParam1, 
            int nParam2, 
            Object obj) {
        VO_OSMP_RETURN_CODE ret = VO_OSMP_ERR_NONE;
        try {
            // Waits up to 100 ms for mutex_, which destroy holds for its whole run. A timeout
            // returns OUT_OF_TIME. An interrupt is printed and leaves the initial ERR_NONE as the
            // result. mEventListener must be set, since it is called without a null check.
            if (mutex_.tryLock(100, TimeUnit.MILLISECONDS)) {
                try {
                    ret = mEventListener.onVOSyncEvent(eventID, nParam1, nParam2, obj);
                } finally {
                    mutex_.unlock();
                }
            } else {
                if (voLog.enablePrintLog()) {
                    voLog.w(TAG, "Lock for event %d fail", eventID);
                }
                ret = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_OUT_OF_TIME;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /*
     * @brief set video aspect ratio
     * @param aspectRatio 
     */

    public int setVideoAspectRatio(VO_OSMP_ASPECT_RATIO aspectRatio) {
        // The aspect ratio value goes to native parameter 48; its result is ignored and 0 is
        // returned.
        setParameter(48, aspectRatio.getValue()); 
        return VO_OSMP_ERR_NONE.getValue();
    }

    /*
     * @brief set screen brightness mode :auto or manual
     * @param mode 
     */
    public int setScreenBrightnessMode(VO_OSMP_SCREEN_BRIGHTNESS_MODE mode) {
        int screenMode = 0;
        int ret = 0;
        // Not available before Android 2.2. A mode other than manual or automatic writes 0. Any
        // exception from the settings write returns the fixed error value.
        if (!isFroyoOrAbove()){
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT.getValue();
        } else {
            if(mode == VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_MANUAL) {
                screenMode = mode.getValue();
            } else if( mode == VO_OSMP_SCREEN_BRIGHTNESS_MODE.VO_OSMP_SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                screenMode = mode.getValue();
            }
        }
        try{    
            android.provider.Settings.System.putInt(mContext.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, screenMode);
        } catch (Exception e) {
            return -2147483634;
        }
        
       return ret;
    }

    /*
     * @brief set screen brightness 
     * @param brightness
     * @ range 0-100 
     */

    public int setScreenBrightness(int brightness){
    
       // mContext must be an Activity. The 0 to 100 input sets the window brightness as a
       // fraction, with 0 raised to 0.1. The system setting gets the value scaled to 0 to 255: an
       // input of 50 gives a window brightness of 0.5 and a system value of 127. The return is 0
       // when the settings write succeeds.
       WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
       lp.screenBrightness = (float) (brightness * 0.01);
       if ( lp.screenBrightness == 0  ) {
            lp.screenBrightness = 0.1f;
       }
    
       ((Activity)mContext).getWindow().setAttributes(lp);
       return android.provider.Settings.System.putInt(mContext.getContentResolver(), 
                                                                  android.provider.Settings.System.SCREEN_BRIGHTNESS, 
                                                                   (int) (brightness * 2.55)) == true ? 0: -2147483634;
    }

    /*
     * @brief Set color option
     * @param mode
     * @return always returns 0
     */

    public int setColorType(int mode) {
        return 0;
    }

    /*
     * @brief set drm adapter 
     * @param Object 
     * @return the result of creating or setting the DRM handle
     */

    public int setDRMAdapter(Object adapter, boolean isCreatedDrmHandle) {
        int nRet = VO_OSMP_ERR_PARAMID.getValue();  
        // With isCreatedDrmHandle, the adapter is treated as a String. The DRM wrapper is created
        // once and, on success, the handle goes to native parameter 50331679. A second such call
        // returns UNKNOWN. Otherwise the adapter object is sent under the same ID unchanged.
        if(isCreatedDrmHandle) {
            if (mDRMWrap == null) {
                voLog.i(TAG,"Initlize DRM Wrap setDRMAdapter ");
                mDRMWrap = new voOSMPDRM();
                mDrmHandle = new Long(0) ;
                nRet = mDRMWrap.creatDRM(mDrmHandle, mLibPath, (String) adapter);
                if( nRet == VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue()) {
                    m_bCreateDRMSuccess = true;
                    if (voLog.enablePrintLog()) {
                        voLog.i(TAG, "Initlize DRM Wrap setDRMAdapter , handle is %d", mDrmHandle);
                    }
                    nRet = setParameter(50331679, mDrmHandle).getValue();
                } 
            } else {
                voLog.e(TAG, "ERROR! Call setDRMAdapter twice.");
                nRet = VO_OSMP_ERR_UNKNOWN.getValue();
            }
        } else {
            nRet = setParameter(50331679, adapter).getValue();
        }

        return nRet;
    }

    /*
     * @brief set set drm init data 
     * @param VOOSMPDRMInit Object 
     * @return always return 0 if success
     */
    public int setDRMInitData(VOOSMPDRMInit drmInit) {
        int nRet = VO_OSMP_ERR_PARAMID.getValue();


        // 1st. Set third party function call set
        int fSet = drmInit.getThirdPartyFunctionSet();
        // A zero third-party function set is skipped. Init data is sent only when both the bytes
        // and the handle are present. The result is the last call made, or PARAMID when neither
        // call was made.
        if (fSet != 0) {
            nRet = setParameter(50331654, fSet).getValue();
        }

        // 2nd. Set DRM Init Data
        byte[] data = drmInit.getDRMInitData(); 
        long dataHandle = drmInit.getDRMInitDataHandle(); 
        if (data != null && dataHandle != 0L) {
            voOSDRMInit drmInitData = new voOSDRMInit(dataHandle, data);
            nRet = setParameter(50331683, drmInitData).getValue();
        }

        return nRet;
    }

    /*
     * @brief set set default audio language 
     * @param audio language string 
     * @return always return 0 if success
     */
    public int setDefaultAudioLanguage(String audioLanguage) {
        // Wraps the single language in a one-element array for the preferred-languages parameter.
        return setPreferredAudioLanguage(new String[]{audioLanguage});
    }

    /*
     * @brief set set default subtitle language 
     * @param subtitle language string 
     * @return always return 0 if success
     */
    public int setDefaultSubtitleLanguage(String subtitleLanguage) {
        return setPreferredSubtitleLanguage(new String[]{subtitleLanguage});
    }

    /*
     * @brief Set preferred audio language 
     * @param audio language string 
     * @return always return 0 if success
     */

    public int setPreferredAudioLanguage(String[] audioLanguages){
        // Sends the whole array to native parameter 50331697 and returns its result.
        int ret = setParameter(50331697, audioLanguages).getValue();
        return  ret;
    }

    /*
     * @brief Set preferred subtitle language 
     * @param subtitle language string 
     * @return always return 0 if success
     */
    public int setPreferredSubtitleLanguage(String[] subtitleLanguages){
        // Sends the whole array to native parameter 50331698 and returns its result.
        return setParameter(50331698, subtitleLanguages).getValue();
    }
    /*
     * @brief refresh subtitle 
     * @param none 
     * @return always return 0 currently
     */

    public int refreshSubtitle(){
        return 0;
    }

    /*
     * @brief set subtitle trim 
     * @param subtitle trim 
     * @return always return 0 if success
     */

    public int setSubtitleTrim(String trim) {
        // Without a subtitle render, which exists only after init, the trim is ignored and success
        // is still returned.
        if (mSubtitleRender != null) {
            mSubtitleRender.setSubtitleTrim(trim);
        }
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
    }

    /*
     * @brief set subtitle type face 
     * @param subtitle type face 
     * @return always return 0 if success
     */
    public int setSubtitleTypeface(Typeface fontFamilyName)
    {
        if (mSubtitleRender != null)
        {
            mSubtitleRender.setTypeface(fontFamilyName);
        }

        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
    }

    // Resume player, it is for android
    public int resume(Object obj) {
        int rc = 0;
        // Only a SurfaceView or a Surface is accepted, so a TextureView is rejected here even
        // though setView supports it. A SurfaceView goes through setView and a Surface through
        // setSurface. The controller then gets ID 59 with the same object, and native playback
        // resumes.
        if ( !( obj instanceof SurfaceView) && !(obj instanceof  Surface)) {
            voLog.e(TAG, "parameter should be SurfaceView or Surface");
            rc = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_ARGUMENT.getValue();
        } else if (mPlayer == null) {
            rc = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNINITIALIZE.getValue();
        } else {
            if (obj instanceof View){
                    setView((View) obj);
            } else if (obj instanceof  Surface) {
                setSurface((Surface)obj);
            }
            mVideoViewCtrl.SetParam(59L, obj);
            mJNI.nativeResume();
        }
        return rc;
    }

   
    public int resume(VO_OSMP_AD_RESUME_MODE mode, long pos){

        // Accepts an ad resume mode and position but does nothing with them and returns ERR_NONE.
        return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();

    }

    // Sets the output surface.
    public int setSurface(Surface surface)
    {
        if (!mJNI.mJNILoaded) {
            return VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        }

        // An invalid surface is replaced by null before it reaches native code. mView and
        // mSurfaceHolder are cleared, so afterwards start depends only on mSurface.
        if ((surface != null) && (!surface.isValid()))
        {
            voLog.e(TAG, "@@@Surface voOnStreamSDK::SetSurface surface is inValid");
           surface = null;
        }
        mSurface = surface;
        mView = null;
        mSurfaceHolder = null;
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "@@@setDisplay surface is " + mSurface);
        }
        return mJNI.nativeSetView(mSurface);
    }

    public int enableAnalyticsFoundationLocation(boolean enable) {
        if (voLog.enablePrintLog()) {
            voLog.i(TAG, "VOCommonPlayerImpl enableAnalyticsFoundationLocation(" + enable + ")");
        }
        // Sends the flag to native parameter 132 as 1 or 0.
        return setParameter(132, enable ? 1 : 0).getValue();
    }

    private int CreateAnalytics() {
        // Returns 0 if analytics already exist. The second subtitle render is created once with
        // the current view and handed to native code under 69637 before analytics are initialised
        // with the JNI wrapper and context.
        if (null != mAnalytics)
            return 0;

        mAnalytics = new VOOSAnalytics();
        if (null == mAnalytics)
            return -2147483641;

        if (null == mAnaRender) {
            mAnaRender = new VOSubtitleRender();
            mAnaRender.setSurfaceView(mView);
            setParameter(69637, mAnaRender);
        }

        return mAnalytics.Init(mJNI ,mContext);
    }
    private String GetAnalyticsUUID(){
        return VOOSAnalytics.getUUID();
    }
    /**
    * Get cache directory
    * @return cache directory path
    */
    private String GetCacheDir(){
        return mContext.getCacheDir().getAbsolutePath();
    }
    private int FirstReport() {
        // Requires CreateAnalytics to have run first; otherwise it returns UNINITIALIZE.
        if (null == mAnalytics)
            return VO_OSMP_ERR_UNINITIALIZE.getValue();

        return mAnalytics.FirstReport();
    }
    /**
     * Destroy.
     * 
     * @return the int
     */
    public VO_OSMP_RETURN_CODE destroy () {
        // The whole teardown runs under mutex_. If the library is not loaded it returns early, and
        // finally still releases the lock. Native destroy runs first. Queued handler messages are
        // removed so none run afterwards. Most helpers are shut down and set to null, so calling
        // init again recreates the audio render, VSync, Bluetooth and HDMI helpers. The view
        // controller is not recreated.
        mutex_.lock();
        try {
            int nRet = VO_OSMP_ERR_UNINITIALIZE.getValue();
            if ( mJNI != null) {
                if (!mJNI.mJNILoaded) {
                    return VO_OSMP_ERR_JNI;
                }
                nRet = mJNI.nativeDestroy();
            }
            if (mPlayer != null) {
                mPlayer = null;
            }
            if (mDRMWrap != null) {
                // The native DRM instance is destroyed only if its creation succeeded, but the
                // wrapper and handle references are always dropped.
                if( m_bCreateDRMSuccess){                
                    mDRMWrap.destoryDRM(mDrmHandle);
                }
                mDrmHandle = null;
				mDRMWrap = null;
            }          
            mVideoViewCtrl.withEnforceSWVideoScaling(false);
            mVideoViewCtrl.destroy();
            mVideoViewCtrl = null;
            mUnifyDecoderManager.setListener(null);
            
            if (mOutputControlServer != null) {
                mOutputControlServer.stopDisplayListener();
                mOutputControlServer = null;
            }
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                mEventHandler = null;
            }
            if (voLog.enablePrintLog()) {
                voLog.i(TAG, "VOCommonPlayerImpl destroy, return " + Integer.toHexString(nRet));
            }
            if (null != mUnifiedDrmLicMgr && mUnifiedDrmLicMgr instanceof VOOSMPLicenseManager) {
                ((VOOSMPLicenseManager) mUnifiedDrmLicMgr).uninit();
                mUnifiedDrmLicMgr = null;
            }
            if (mVSyncHelper != null) {
                mVSyncHelper.uninit();
                mVSyncHelper = null;
            }
            // Releases the Surface this class built from a TextureView; Surfaces passed in by
            // callers are not released here.
            if (mTextureSurface != null) {
                mTextureSurface.release();
                mTextureSurface = null;
            }

            if (mBluetoothManager != null) {
                mBluetoothManager.uninit();
                mBluetoothManager = null;
            }

            if (mHdmiMgr != null) {
                voLog.i(TAG, "++++ destroy VOHdmiCapableChangeListener object ++++" + mHdmiMgr);
                mHdmiMgr.unregister();
                mHdmiMgr = null;
            }

            resetID3();

            if (mAudioRender != null) {
                mAudioRender.unInit();
                mAudioRender = null;
            }
            mContext = null;
            mEventListener = null;
            mOverWritedView = null;
            if (mID3Container != null) {
                mID3Container.setID3Listener(null);
            }
           
            return VO_OSMP_RETURN_CODE.valueOf(nRet);
        } finally {
            mutex_.unlock();
        }

    }
    
    private int DestroyAnalytics() {
        if (null == mAnalytics)
            return 0;

        // Returns 0 when there is nothing to tear down; otherwise it returns Uninit's result and
        // drops the instance.
        int rc = mAnalytics.Uninit();
        mAnalytics = null;
        return rc;
    }

    public int enableAnalyticsExport(boolean enable) {
        // Sends the flag to native parameter 139 as 1 or 0.
        return setParameter(139, enable ? 1 : 0).getValue();
    }
    
    public int setAnalyticsExportListener(VOOSMPAnalyticsExportListener l) {
        int rc = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE.getValue();
        if(!mJNI.mJNILoaded) {
            rc = VO_OSMP_RETURN_CODE.VO_OSMP_ERR_JNI.getValue();
        } else {
            // The listener is stored before native export events are enabled, so the first event
            // finds it. A null listener makes handleMessage skip export events.
            mAnalyticsExportListener = l;
            rc = mJNI.nativeEnableAnalyticsExportEvent();
        }
        return rc;
    }

    @Override
    public int onSetParam(long nID, Object obj) {
        if (mJNI.mJNILoaded == false) {
            return VO_OSMP_ERR_JNI.getValue();
        } else {
            // Callback for helper classes that need to set native parameters; it returns the JNI
            // error code when the library is not loaded.
            return mJNI.nativeSetParam(nID, obj);
        }
    }

    @Override
    public void onHdmiDisconnect() {
        if (null != mAudioRender) {
            // Passes an HDMI disconnect to the audio render if one exists.
            mAudioRender.hdmiDisConnect();
        }
    }

    @Override
    public int onUnifyDecoderSetParam(long nID, Object obj) {
        if (mJNI.mJNILoaded == false) {
            return VO_OSMP_ERR_JNI.getValue();
        } else {
            return mJNI.nativeSetParam(nID, obj);
        }
    }

    @Override
    public void onUnifyDecoderEvent(int msgId, int param1, int param2,
            Object obj) {
        // Decoder manager events go onto the same handler queue as native events, so they pass
        // through handleMessage's ID checks and generic forwarding.
        Message msg = mEventHandler.obtainMessage(msgId, param1, param2, obj);
        this.mEventHandler.sendMessage(msg);
    }

    public VO_OSMP_RETURN_CODE enableCardBoardVideo(boolean bEnableCardboardVideo){
        // The flag goes to the decoder manager and to native code; only the native result is
        // returned.
        mUnifyDecoderManager.enableCardBoardVideo(bEnableCardboardVideo);
        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeEnableCardBoardVideo(bEnableCardboardVideo));
    }
    
    public VO_OSMP_RETURN_CODE enableSphericalVideo(boolean bEnableSphericalVideo){
        // Spherical mode is set in the decoder manager, the view controller and native code, in
        // that order; only the native result is returned.
        mUnifyDecoderManager.enableSphericalVideo(bEnableSphericalVideo);
        mVideoViewCtrl.setSphericalEnable(bEnableSphericalVideo);
        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeEnableSphericalVideo(bEnableSphericalVideo));
    }
    
    public VO_OSMP_RETURN_CODE enableCubemapVideo(boolean bEnableCubemapVideo){
        // Cubemap mode follows the same three steps as spherical mode.
        mUnifyDecoderManager.enableCubemapVideo(bEnableCubemapVideo);
        mVideoViewCtrl.setCubemapEnable(bEnableCubemapVideo);
        return VO_OSMP_RETURN_CODE.valueOf(mJNI.nativeEnableCubemapVideo(bEnableCubemapVideo));
    }

    public VO_OSMP_RETURN_CODE resetSubtitleParameter() {
        // Requires init to have created the subtitle render.
        mSubtitleRender.reset();
        return VO_OSMP_ERR_NONE;
     } 
}
