/*
 * Connects a native call engine to app-level listeners. Outgoing requests such as create, answer,
 * hold, transfer, screen throw, media switching, camera and audio settings go to an
 * ITelephoneNative fetched at construction. Native events arrive as Messages at the handle
 * methods, which mostly pass the peer number through StringUtils.normalizeNumber and then fan the
 * event out to every registered ITelephoneCallback, each inside its own try. Two per-peer maps
 * record whether this side holds the call and whether the peer holds it; incoming and termination
 * events clear them, and the kept, talking and unhold events read them to choose which callback
 * fires. Video setup probes the cameras for preview sizes that front and back share, matches them
 * against VideoFormateEnum, pushes the result to the native side, and wires local and remote
 * surfaces to GL renderers.
 */
package com.talletia.sdk.telephone;

import android.app.Activity;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.CurrentCallTypeEnum;
import com.talletia.sdk.enumclass.E_ZIMECodecType;
import com.talletia.sdk.enumclass.TeleStatusEnum;
import com.talletia.sdk.enumclass.TransferTypeEnum;
import com.talletia.sdk.enumclass.VideoFormateEnum;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.telephone.info.CallForwardInfo;
import com.talletia.sdk.telephone.info.IVVREventInfo;
import com.talletia.sdk.telephone.info.ZteCallRealFormateRsp;
import com.talletia.sdk.telephone.info.ZteCallThrowScreenReqInfo;
import com.talletia.sdk.telephone.info.ZteCallThrowScreenRspInfo;
import com.talletia.sdk.telephone.info.ZteCallTransferReqInfo;
import com.talletia.sdk.telephone.info.ZteCallTransferRspInfo;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.RCSNormalCallMethodPara;
import com.talletia.ucs.tvcall.ocx.telephone.AudioDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.AudioUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoUpLinkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import zime.media.VideoDeviceCallBack;
import zime.media.ZMCEVideoGLRender;

/**
 * This class handle some logic while calling
 */
public class Telephone implements ITelephone {
    protected static final String TAG = Telephone.class.getName();
    // 呼叫类型：语音通话
    protected static final int CALLTYPE_AUDIO = 0;

    // 保护回调集合的锁
    private static final Lock lock = new ReentrantLock();

    // 缓存当前用户的呼叫保持状态
    private HashMap<String, Integer> callHoldStatus = new HashMap<String, Integer>();

    // 缓存当前用户被呼叫保持状态
    private HashMap<String, Integer> callBeHeldStatus = new HashMap<String, Integer>();

    // 呼叫保持状态
    protected static final int CALL_HOLD = 1;

    // 呼叫取消保持状态
    protected static final int CALL_UNHOLD = 0;

    /**
     * Value 1, paired with CALLTYPE_AUDIO. handleCallstatusIncomming compares the incoming type
     * only against CALLTYPE_AUDIO, so any non-zero type counts as a video offer, not just this
     * value.
     */
    protected static final int CALLYPET_VIDEO = 1;

    /**
     * 回调集合,避免重复注册
     */
    List<ITelephoneCallback> telephoneCallbackList = new ArrayList<ITelephoneCallback>();

    /**
     * 该集合默认存储当前手机支持的视频编码制式，调用zte_CallGetVideoFormateList()方法获取
     */
    List<VideoFormateEnum> supportVideoList = new ArrayList<VideoFormateEnum>();

    /**
     * 链接用户
     */
    String peerUri = "";

    /**
     * 呼入是否支持视频
     */
    boolean peerOfferVide = false;

    /**
     * Native for telephone.
     */
    protected ITelephoneNative telephoneNative;

    /**
     * 视频渲染器
     */
    protected ZMCEVideoGLRender mVideoGLRender = null;

    /** 视频启动任务的定时器 */
    private Timer timer = new Timer();

    /** 初始化摄像头ID */
    protected int camaraId = 1;

    /**
     * Set by zte_CallSetVedioDeviceNo from the result of initCameraId. That result is always true,
     * so the facing lookup runs only on the first camera selection. zte_CallToggleCamera neither
     * reads nor sets this flag.
     */
    protected boolean bInitCamera = false;

    /** 前置摄像头ID */
    protected int camaraFrontId = 1;

    /** 后置摄像头ID */
    protected int camaraBackId = 0;

    /**
     * Leaves telephoneNative null and installs no handler. setTelephoneNative must supply a native
     * before any zte_ method runs, because every forwarding method dereferences the field
     * directly.
     */
    protected Telephone() {

    }

    /**
     * The constructor.
     */
    public Telephone(Looper looper) {
        // get telephone native
        NativeLoader.load();
        // The library is loaded before the native interface is fetched, so the instance holds a
        // native object from construction on.
        telephoneNative = NativeLoader.getTelephoneNative();

        // The handler is built from this instance, the caller's looper and a CallStatusCallback
        // bound to this instance. It is installed on the native object only once, here;
        // setTelephoneNative does not repeat this step.
        TelephoneHandler nativeHandler = new TelephoneHandler(this, looper, new CallStatusCallback(this));
        telephoneNative.setHandler(nativeHandler);
    }

    private void addLocalCallback(SurfaceHolder holder) {
        // The local camera preview surface is marked as a push-buffer surface. On newer Android
        // releases this type is set automatically and the call has no effect. A
        // LocalSurfaceCallback tied to this instance is then attached, so surface lifecycle
        // changes reach it.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(new LocalSurfaceCallback(this));
    }

    private void addRemoteCallback(SurfaceHolder holder) {
        // Remote surfaces get only a RemoteSurfaceCallback; no surface type is set, because
        // GLSurfaceView manages its own surface.
        holder.addCallback(new RemoteSurfaceCallback(this));
    }

    /**
     * 获取指定摄像头支持的size列表
     * 
     * @param mNUmber
     * @return
     */
    private List<String> cameraSizeInfo(int mNUmber) {
        // Opens camera mNUmber, reads its supported preview sizes and formats each as
        // "width*height", e.g. "640*480". The camera is released in the finally block, so the
        // device is freed even when reading parameters throws. When the method returns normally
        // the list is non-null, though it may be empty.
        List<String> listInfo = null;
        // Camera.open sits outside the try: if it throws (for example because another app holds
        // the device), there is nothing to release. The RuntimeException then reaches
        // zte_CallGetVideoFormateList, which catches it.
        Camera mCamera = Camera.open(mNUmber);
        try {
            Camera.Parameters mParameters = mCamera.getParameters();
            List<Camera.Size> previewList = mParameters.getSupportedPreviewSizes();
            listInfo = new ArrayList<String>();
            for (Camera.Size size1 : previewList) {
                // This string layout must match exactly the key built in
                // zte_CallGetVideoFormateList, which is width, a star and height with no spaces.
                // Otherwise no format would ever match.
                listInfo.add(size1.width + "*" + size1.height);
                SdkLogger.info(TAG, "Camera[" + mNUmber + "] size=" + size1.width + "*" + size1.height);
            }
        } finally {
            // Runs even though preview was never started here; release afterwards hands the camera
            // back to the system for the next cameraSizeInfo call or for real video.
            mCamera.stopPreview();
            mCamera.release();
        }
        return listInfo;
    }

    /**
     * Handle Audio stream to video stream.
     * 
     * @param msg
     *            message from native.
     */
    final void handleAudioToVideo(Message msg) {
        // msg.obj carries the peer's raw number as a String. Only the normalized form is given to
        // listeners.
        String telNumber = (String) msg.obj;
        SdkLogger.info(TAG, "AUDIOTOVIDEO_STATUS : telNumber=" + telNumber + "; ");
        String caller = StringUtils.normalizeNumber(telNumber);
        SdkLogger.debug(TAG, "AUDIOTOVIDEO_STATUS : caller=" + caller);
        // The static lock is shared by every Telephone instance and held for the whole fan-out, so
        // registerCallback and unregisterCallback wait until every listener has been notified.
        // This loop walks the live list, so a listener must not register or unregister from inside
        // the callback.
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    // Each listener gets its own try, so a RuntimeException thrown by one is
                    // logged and the remaining listeners are still called.
                    telephoneCallback.zte_CBCallChangeMediaCallEventAudioToVideo(caller);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetAudioToVideo error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Alerted call.
     * 
     * @param msg
     *            message from native.
     */
    final void handleCallstatusAlerted(Message msg) {
        String telNumber = (String) msg.obj;
        // The code is fixed at 180 here rather than read from the message;
        // handleCallstatusRingPlay and handleCallstatusRingingVideo reuse the same alerted
        // callback with their own fixed codes.
        int callType = 180;
        SdkLogger.info(TAG, "CALLSTATUS_ALERTED : telNumber=" + telNumber + "; type=" + callType);
        // call back
        String caller = StringUtils.normalizeNumber(telNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_ALERTED : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbSetAlerted(caller, callType);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetAlerted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handles the peer releasing its hold while both sides were holding. Only callBeHeldStatus is
     * cleared; callHoldStatus keeps CALL_HOLD, because this side is still holding. The previous
     * values are read only for logging.
     */
    final void handleCallstatusBeUnheldBoth(Message msg) {
        String sipTelNumber = (String) msg.obj;
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_BOTHHOLD_SEND_UNHOLD : caller=" + caller);
        Integer callHoldStatusOld = callHoldStatus.get(caller);
        Integer callBeHeldStatusOld = callBeHeldStatus.get(caller);
        SdkLogger.info(TAG, "CALLSTATUS_BOTHHOLD_RECV_UNHOLD : UNHOLD by peer in Both HOLD old callHoldStatus:"
                + callHoldStatusOld + " callBeHeldStatus:" + callBeHeldStatusOld);
        // Written before the lock is taken. Listeners then receive zte_CBCallCbSetHeld with
        // CALL_UNHOLD.
        callBeHeldStatus.put(caller, CALL_UNHOLD);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbSetHeld(caller, CALL_UNHOLD);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHeld error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Remote party has declined call.
     * 
     * @param msg
     *            message from native.
     */
    final void handleCallstatusBusy(Message msg) {
        String telNumber = (String) msg.obj;
        // The termination code is fixed at 486 for this event; the no-reply, not-found, reject and
        // unconnect handlers follow the same shape with 406, 604, 603 and 606.
        int callTypeBusy = 486;

        SdkLogger.info(TAG, "CALLSTATUS_BUSY : telNumber=" + telNumber + ";callTypeBusy==" + callTypeBusy);

        String caller = StringUtils.normalizeNumber(telNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_BUSY : caller=" + caller);
        lock.lock();
        try {
            // Termination handlers iterate over a copy of the list. A listener reacting to a call
            // ending may unregister itself, and the lock is reentrant, so that happens on this
            // thread without blocking and without disturbing the loop.
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeBusy);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle device status.
     * 
     * @param msg
     *            message from native.
     */
    final void handleCallstatusDevice(Message msg) {
        // Device status is taken from arg1 and passed through unchanged; no number is involved for
        // this event.
        int dStatus = msg.arg1;
        SdkLogger.info(TAG, "handleCallstatusDevice : dStatus=" + dStatus);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallDeviceStatus(dStatus);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallDeviceStatus error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * hold status call back.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusHoldResult(Message msg) {
        // telephone number 电话号码
        String sipTelNumber = (String) msg.obj;

        // type of holding type 保持呼叫类型
        int sipCallHold = msg.arg1;

        // arg2 holds the native result code. TeleStatusEnum.init turns it into the value that
        // selects the success or failure callback.
        int cause = msg.arg2;
        SdkLogger.info(TAG, "CALLSTATUS_NOTIFY_HOLDRESULT :telNumber=" + sipTelNumber + ";CALL_HOLDtype=" + sipCallHold
                + ";result=" + cause);

        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_NOTIFY_HOLDRESULT : caller=" + caller);

        TeleStatusEnum tse = TeleStatusEnum.init(cause);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    // On OK, listeners get zte_CBCallAudioHoldResultOk with the hold type from
                    // arg1. On anything else they get zte_CBCallAudioHoldResultFailed with that
                    // type and the mapped status.
                    if (TeleStatusEnum.OK == tse) {
                        // The hold state is written inside the loop, so it is recorded only when
                        // at least one listener is registered. Each pass writes the same value.
                        // The failure path leaves the map untouched.
                        callHoldStatus.put(caller, sipCallHold);
                        telephoneCallback.zte_CBCallAudioHoldResultOk(caller, sipCallHold);
                    } else {
                        telephoneCallback.zte_CBCallAudioHoldResultFailed(caller, sipCallHold, tse);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取语音通话中的事件
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusIVVRClick(Message msg) {
        // Unlike most handlers, msg.obj here is an IVVREventInfo rather than a String. It supplies
        // both the caller and the event content.
        IVVREventInfo iVVREventInfo = (IVVREventInfo) msg.obj;
        // telephone number
        String sipTelNumber = iVVREventInfo.getCaller();
        String event = iVVREventInfo.getContent();
        SdkLogger.info(TAG, "CALLSTATUS_IVVRCLICK :telNumber=" + sipTelNumber + ";event=" + event);

        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_IVVRCLICK : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallIVVRClientEvent(caller, event);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle incoming call.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusIncomming(Message msg) {
        String telNumber = (String) msg.obj;
        // arg1 is the call type. Only CALLTYPE_AUDIO (0) is treated as audio.
        int callType = msg.arg1;
        SdkLogger.info(TAG, "CALLSTATUS_INCOMING : telNumber=" + telNumber + "; type=" + callType);

        // call back
        String caller = StringUtils.normalizeNumber(telNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_KEEP_OK : caller=" + caller);
        // peerUri and peerOfferVide keep only the latest incoming call and back zte_CallGetPeerUri
        // and zte_CallPeerOfferVideo. The hold entries for this number are then cleared, so stale
        // state from an earlier call with the same peer cannot steer the kept or talking handlers.
        this.peerUri = caller;
        // Example: type 0 gives peerOfferVide false; type 1, or any other non-zero value, gives
        // true.
        if (callType == CALLTYPE_AUDIO) {
            peerOfferVide = false;
        } else {
            peerOfferVide = true;
        }

        // 重新置空呼叫保持状态
        resetCallingStatus(caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallHasCallComing(caller);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetIncoming error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Keep call ok.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusKeepOk(Message msg) {
        String sipTelNumber = (String) msg.obj;
        SdkLogger.info(TAG, "CALLSTATUS_KEEP_OK : HOLD by self under this event ;telNumber=" + sipTelNumber);

        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_KEEP_OK : caller=" + caller);
        // Records that this side now holds the call and then reports it the same way an OK hold
        // result does. The value is CALL_HOLD regardless of any earlier entry.
        callHoldStatus.put(caller, CALL_HOLD);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallAudioHoldResultOk(caller, CALL_HOLD);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Held call.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusKept(Message msg) {
        String sipTelNumber = (String) msg.obj;
        int callType = msg.arg1;
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_KEPT_NOTIFY : caller=" + caller);
        // The kept event is read against both maps. If this side holds and the peer holds too, the
        // event is taken as this side releasing. If this side holds and the peer does not, the
        // peer has now held as well. If this side does not hold and the peer already holds, only
        // an error is logged. Otherwise the peer has just held.
        Integer callHoldStatusOld = callHoldStatus.get(caller);
        Integer callBeHeldStatusOld = callBeHeldStatus.get(caller);
        if (callHoldStatusOld != null && CALL_HOLD == callHoldStatusOld) {
            // Example: callHoldStatus=1 and callBeHeldStatus=1. callHoldStatus becomes 0 and
            // listeners get zte_CBCallAudioHoldResultOk(caller, 0), while the peer's hold entry
            // stays 1.
            if (callBeHeldStatusOld != null && CALL_HOLD == callBeHeldStatusOld) {
                // UNHOLD by self && peer both hold
                SdkLogger.info(TAG, "CALLSTATUS_KEPT_NOTIFY : UNHOLD by self(comparing old callHoldStatus:"
                        + callHoldStatusOld + " and old callBeHeldStatus:" + callBeHeldStatusOld
                        + " under this event ;telNumber=" + caller + ";callType==" + callType);
                callHoldStatus.put(caller, CALL_UNHOLD);
                lock.lock();
                try {
                    for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                        try {
                            telephoneCallback.zte_CBCallAudioHoldResultOk(caller, CALL_UNHOLD);
                        } catch (RuntimeException e) {
                            SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            } else {
                // HOLD by peer
                SdkLogger.info(TAG, "CALLSTATUS_KEPT_NOTIFY : HOLD by peer(comparing old callBeHeldStatus:"
                        + callBeHeldStatusOld + " under this event and enter the \"Both Hold status\";telNumber="
                        + caller + ";callType==" + callType);
                // Example: callHoldStatus=1 and no peer entry. callBeHeldStatus becomes 1, so both
                // sides are now holding, and listeners get zte_CBCallCbSetHeld(caller, 1).
                callBeHeldStatus.put(caller, CALL_HOLD);
                lock.lock();
                try {
                    for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                        try {
                            telephoneCallback.zte_CBCallCbSetHeld(caller, CALL_HOLD);
                        } catch (RuntimeException e) {
                            SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHeld error.", e);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }
        } else {
            // HOLD by peer
            if (callBeHeldStatusOld != null && CALL_HOLD == callBeHeldStatusOld) {
                // HOLD by peer && HOLD by peer again
                SdkLogger.error(TAG, "CALLSTATUS_KEPT_NOTIFY : HOLD by peer again !!!(this is wrong "
                        + "because comparing old callBeHeldStatus:" + callBeHeldStatusOld
                        + " under this event ;telNumber=" + caller + ";callType==" + callType);
            } else {
                // A null (absent) or 0 peer entry lands here. The entry becomes CALL_HOLD and
                // listeners are told the call is held. In the repeated-hold case just above, no
                // state changes and no callback fires.
                SdkLogger.info(TAG, "CALLSTATUS_KEPT_NOTIFY : HOLD by peer(comparing old callBeHeldStatus:"
                        + callBeHeldStatusOld + " under this event ;telNumber=" + caller + ";callType==" + callType);
                callBeHeldStatus.put(caller, CALL_HOLD);
                lock.lock();
                try {
                    for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                        try {
                            telephoneCallback.zte_CBCallCbSetHeld(caller, CALL_HOLD);
                        } catch (RuntimeException e) {
                            SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHeld error.", e);
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * Handle media first frame.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusMediaFirstFrame(Message msg) {
        // arg1 is passed to listeners unchanged. No number accompanies this event, so no
        // normalization happens.
        int cause = msg.arg1;
        SdkLogger.info(TAG, "CALLSTATUS_MEDIA_FIRSTFRAME : result==" + cause);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbFirstFrame(cause);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbFirstFrame error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle media ready.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusMediaReady(Message msg) {
        String sipTelNumber = (String) msg.obj;
        // arg1 is forwarded as is; the log labels it a failure flag, and listeners receive the raw
        // integer.
        int result = msg.arg1;
        SdkLogger.info(TAG, "CALLSTATUS_MEDIA_READY : telNumber=" + sipTelNumber + ";isFail==" + result);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_MEDIA_READY : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbSetMediaReady(caller, result);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetMediaReady error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle unconnect.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusNnconnect(Message msg) {
        String sipTelNumber = (String) msg.obj;
        // Fixed code 606, delivered through the same termination callback and snapshot iteration
        // as the busy handler.
        int callTypeUnconnect = 606;
        SdkLogger.info(TAG, "CALLSTATUS_UNCONNECT : telNumber=" + sipTelNumber + ";callTypeUnconnect=="
                + callTypeUnconnect);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_UNCONNECT : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeUnconnect);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle no found.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusNofound(Message msg) {
        String sipTelNumber = (String) msg.obj;
        // Fixed code 604, delivered through the shared termination callback.
        int callTypeNofound = 604;
        SdkLogger.info(TAG, "CALLSTATUS_NOTFOUND : telNumber=" + sipTelNumber + ";callTypeNofound==" + callTypeNofound);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_NOTFOUND : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeNofound);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle no reply.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusNoreply(Message msg) {

        String sipTelNumber = (String) msg.obj;
        // Fixed code 406 for the no-reply event. The hold maps are not reset here; only
        // handleCallstatusTermed and handleCallstatusIncomming clear them.
        int callTypeLeave = 406;

        SdkLogger.info(TAG, "CALLSTATUS_NOREPLY : telNumber=" + sipTelNumber + ";callTypeLeave==" + callTypeLeave);

        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_NOREPLY : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeLeave);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle reject.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusReject(Message msg) {

        String sipTelNumber = (String) msg.obj;
        // Fixed code 603 for the reject event, passed to zte_CBCallCbSetTermed.
        int callTypeReject = 603;

        SdkLogger.info(TAG, "CALLSTATUS_REJECT : telNumber=" + sipTelNumber + ";callTypeReject==" + callTypeReject);

        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_REJECT : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeReject);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Ringing play.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusRingPlay(Message msg) {

        String sipTelNumber = (String) msg.obj;
        // Reuses the alerted callback with the fixed code 183, so listeners tell this event apart
        // from plain alerting only by the code.
        int calltypeRingingPlay = 183;
        SdkLogger.info(TAG, "CALLSTATUS_RINGING_PLAY : telNumber=" + sipTelNumber + ";calltypeRingingPlay=="
                + calltypeRingingPlay);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_RINGING_PLAY : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbSetAlerted(caller, calltypeRingingPlay);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.calltypeRingingPlay error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Ringing video.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusRingingVideo(Message msg) {

        String sipTelNumber = (String) msg.obj;
        // Same alerted callback again, with the fixed code 184.
        int calltypeRingingPlay = 184;
        SdkLogger.info(TAG, "handleCallstatusRingingVideo : telNumber=" + sipTelNumber + ";calltypeRingingPlay=="
                + calltypeRingingPlay);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "handleCallstatusRingingVideo : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbSetAlerted(caller, calltypeRingingPlay);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetAlerted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * calling...
     * 
     * @param oMessage
     *            message from native
     */
    final void handleCallstatusTalking(Message oMessage) {
        String sipTelNumber = (String) oMessage.obj;
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_KEEP_OK : caller=" + caller);
        // The branches are checked in order. If this side was holding, the event means this side
        // released. Else, if the peer was holding, it means the peer released. Else it is a plain
        // talking notification. Example: both entries 1 takes only the first branch, so
        // callBeHeldStatus stays 1 until a later event.
        Integer callHoldStatusOld = callHoldStatus.get(caller);
        Integer callBeHeldStatusOld = callBeHeldStatus.get(caller);
        if (callHoldStatusOld != null && CALL_HOLD == callHoldStatusOld) {
            // UNHOLD by self
            SdkLogger.info(TAG, "CALLSTATUS_TALKING : UNHOLD by self(comparing old callHoldStatus:" + callHoldStatusOld
                    + ") under this event ;telNumber=" + caller);
            // UNHOLD
            callHoldStatus.put(caller, CALL_UNHOLD);
            lock.lock();
            try {
                for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                    try {
                        telephoneCallback.zte_CBCallAudioHoldResultOk(caller, CALL_UNHOLD);
                    } catch (RuntimeException e) {
                        SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        } else if (callBeHeldStatusOld != null && CALL_HOLD == callBeHeldStatusOld) {
            // UNHOLD by peer
            SdkLogger.info(TAG, "CALLSTATUS_TALKING : UNHOLD by peer(comparing old callBeHeldStatus:"
                    + callBeHeldStatusOld + ") under this event ;telNumber=" + caller);

            // UNHOLD
            callBeHeldStatus.put(caller, CALL_UNHOLD);
            lock.lock();
            try {
                for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                    try {
                        telephoneCallback.zte_CBCallCbSetHeld(caller, CALL_UNHOLD);
                    } catch (RuntimeException e) {
                        SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHeld error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        } else {
            // The cached user name is compared with the raw, un-normalized number, ignoring case.
            // If the cache returns null, equalsIgnoreCase yields false and the callback still
            // fires. A match returns early, so listeners hear nothing for the owner's own number.
            String owerUn = CacheUtil.get("UserName");

            // 本人不调用回调给UI层，以防止两次对端回调接口触发
            if (sipTelNumber.equalsIgnoreCase(owerUn)) {
                SdkLogger.info(TAG, "CALLSTATUS_TALKING : telNumber=" + sipTelNumber
                        + " is the Owner, do not callback UI to preventing twice callback.");
                return;
            }

            // CallBack
            SdkLogger.info(TAG, "CALLSTATUS_TALKING : telNumber=" + caller + ", callback UI to do something.");
            lock.lock();
            try {
                for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                    try {
                        telephoneCallback.zte_CBCallCbSetTalking(caller);
                    } catch (RuntimeException e) {
                        SdkLogger.warn(TAG, " telephoneCallback.zte_CBCallCbSetTalking error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Handle Termed.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusTermed(Message msg) {

        String sipTelNumber = (String) msg.obj;
        // Unlike the fixed-code termination handlers, the leave code comes from arg1. Both hold
        // entries for the number are removed before listeners are notified.
        int callTypeLeave = msg.arg1;

        SdkLogger.info(TAG, "CALLSTATUS_TERMED : siptelNumber=" + sipTelNumber + ";callTypeLeave==" + callTypeLeave);
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_TERMED : caller=" + caller);
        resetCallingStatus(caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : new ArrayList<ITelephoneCallback>(telephoneCallbackList)) {
                try {
                    telephoneCallback.zte_CBCallCbSetTermed(caller, callTypeLeave);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetTermed error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Transfer.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusTransfer(Message msg) {
        CallForwardInfo ops = (CallForwardInfo) msg.obj;
        // A null CallForwardInfo ends the handler after logging, so no listener is called.
        if (ops == null) {
            // 判断该对象是否为空
            SdkLogger.error(TAG, "CALLSTATUS_TRANSFER : CallForwardInfo is null!");
            return;
        } else {
            SdkLogger.info(TAG, "CALLSTATUS_TRANSFER : sipCalleeNumber=" + ops.getCalleeNumber()
                    + ";sipForwardNumber=" + ops.getForwardNumber());
            // Both the callee and the forward target are normalized and passed as a pair to
            // zte_CBCallCbForwardNumber.
            String sipCalleeNumber = StringUtils.normalizeNumber(ops.getCalleeNumber());
            String sipForwardNumber = StringUtils.normalizeNumber(ops.getForwardNumber());
            SdkLogger.debug(TAG, "CALLSTATUS_TRANSFER : callee=" + sipCalleeNumber + ";forward=" + sipForwardNumber);
            lock.lock();
            try {
                for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                    try {
                        telephoneCallback.zte_CBCallCbForwardNumber(sipCalleeNumber, sipForwardNumber);
                    } catch (RuntimeException e) {
                        SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbFirstFrame error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Handles this side releasing its own hold while both sides were holding. Only callHoldStatus
     * is cleared. Example: afterwards callHoldStatus=0 and callBeHeldStatus=1, so a following
     * talking event takes the peer-released branch.
     */
    final void handleCallstatusUnholdBoth(Message msg) {
        String sipTelNumber = (String) msg.obj;
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_BOTHHOLD_SEND_UNHOLD : caller=" + caller);
        Integer callHoldStatusOld = callHoldStatus.get(caller);
        Integer callBeHeldStatusOld = callBeHeldStatus.get(caller);
        SdkLogger.info(TAG, "CALLSTATUS_BOTHHOLD_SEND_UNHOLD : UNHOLD by self in Both HOLD old callHoldStatus:"
                + callHoldStatusOld + " callBeHeldStatus:" + callBeHeldStatusOld);
        callHoldStatus.put(caller, CALL_UNHOLD);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallAudioHoldResultOk(caller, CALL_UNHOLD);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetHoldOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle waiting.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusWaiting(Message msg) {

        String sipcallNumber = (String) msg.obj;
        // arg1 carries the waiting call's type and is passed to listeners unchanged.
        int callTypeWaiting = msg.arg1; // 呼叫类型，语音或视频
        SdkLogger.info(TAG, "CALLSTATUS_WAITING : sipcallNumber=" + sipcallNumber + ";callType==" + callTypeWaiting);
        String caller = StringUtils.normalizeNumber(sipcallNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_WAITING : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallCbNewWaiting(caller, callTypeWaiting);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbNewWaiting error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle waiting cancel.
     * 
     * @param msg
     *            message from native
     */
    final void handleCallstatusWaitingCancel(Message msg) {
        String sipcallNumber = (String) msg.obj;
        // The cancel event is forwarded to zte_CBCallSecondCallComing, with the normalized number
        // and the type from arg1.
        int callType = msg.arg1;
        SdkLogger.info(TAG, "CALLSTATUS_WAITING_CANCEL : sipcallNumber=" + sipcallNumber + ";callType==" + callType);
        String caller = StringUtils.normalizeNumber(sipcallNumber);
        SdkLogger.debug(TAG, "CALLSTATUS_WAITING_CANCEL : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallSecondCallComing(caller, callType);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbNewWaitingCancel error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handle fix video size.
     * 
     * @param msg
     *            message from native (arg1 is the width, arg2 is the height)
     */
    final void handleSetFixedSize(Message msg) {
        // arg1 and arg2 become only the local width and height of the response; the other fields
        // keep their defaults. Example: 640 and 480 give localWidth 640 and localHeight 480.
        int width = msg.arg1;
        int height = msg.arg2;
        ZteCallRealFormateRsp oRsp = new ZteCallRealFormateRsp();
        oRsp.setLocalWidth(width);
        oRsp.setLocalHeight(height);

        SdkLogger.info(TAG, "handleSetFixedSize : width=" + width + ",height=" + height);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    SdkLogger.info(TAG, " telephoneCallback.zte_CBCallRealVideoFormate");
                    telephoneCallback.zte_CBCallRealVideoFormate(oRsp);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CBCallRealVideoFormate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Video to audio.
     * 
     * @param msg
     *            message from native
     */
    final void handleVideoToAudio(Message msg) {

        // Mirrors handleAudioToVideo: the normalized number goes to
        // zte_CBCallChangeMediaCallEventVideoToAudio.
        String sipTelNumber = (String) msg.obj;
        SdkLogger.info(TAG, "VIDEOTOAUDIO_STATUS : telNumber=" + sipTelNumber + "; ");
        String caller = StringUtils.normalizeNumber(sipTelNumber);
        SdkLogger.debug(TAG, "VIDEOTOAUDIO_STATUS : caller=" + caller);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallChangeMediaCallEventVideoToAudio(caller);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, " telephoneCallback.zte_CallCbSetVideoToAudio error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 
     * <Description> 投屏回复<br>
     * 
     * @param msg
     *            <br>
     */
    final void handlerCallThrowScreen(Message msg) {
        // Copies the native throw-screen response into the SDK type. The call-type code is mapped
        // through CurrentCallTypeEnum.init. The result is passed as a separate argument, and it
        // keeps its default fields when the native result is null.
        CallThrowScreenRspInfo throwScreenRsp = (CallThrowScreenRspInfo) msg.obj;
        ZteCallThrowScreenRspInfo response = new ZteCallThrowScreenRspInfo();
        response.setSessionId(throwScreenRsp.getSzSessionId());
        response.setSzPeerNumber(throwScreenRsp.getSzPeerNumber());
        response.setSzThrowScreenDstNumber(throwScreenRsp.getSzThrowScreenDstNumber());
        response.setCurrentCallTypeEnum(CurrentCallTypeEnum.init(throwScreenRsp.getCurrentCallType()));
        ZteResultInfo resultInfo = new ZteResultInfo();
        if (throwScreenRsp.getResultInfo() != null) {
            resultInfo.setResult(throwScreenRsp.getResultInfo().getResult());
            resultInfo.setErrorCode(throwScreenRsp.getResultInfo().getErrorCode());
            resultInfo.setErrorReason(throwScreenRsp.getResultInfo().getErrorReason());
        }
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallThrowScreen(response, resultInfo);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "telephoneCallback.zte_CBCallThrowScreen error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 
     * <Description> 呼叫转移回复<br>
     * 
     * @param msg
     *            <br>
     */
    final void handlerCallTranfer(Message msg) {
        CallTransferRspInfo transferRsp = (CallTransferRspInfo) msg.obj;
        ZteCallTransferRspInfo response = new ZteCallTransferRspInfo();
        response.setSessionId(transferRsp.getSzSessionId());
        response.setPeerNumber(transferRsp.getSzPeerNumber());
        response.setTransferDstNumber(transferRsp.getSzTransferDstNumber());
        // Transfer type and result are copied the same way as for throw-screen. Here, however, the
        // result is attached to the response object, and the response is the only argument
        // listeners get.
        response.setTransferType(TransferTypeEnum.init(transferRsp.getiTransferType()));
        ZteResultInfo resultInfo = new ZteResultInfo();
        if (transferRsp.getResultInfo() != null) {
            resultInfo.setResult(transferRsp.getResultInfo().getResult());
            resultInfo.setErrorCode(transferRsp.getResultInfo().getErrorCode());
            resultInfo.setErrorReason(transferRsp.getResultInfo().getErrorReason());
        }
        response.setResultInfo(resultInfo);
        lock.lock();
        try {
            for (ITelephoneCallback telephoneCallback : telephoneCallbackList) {
                try {
                    telephoneCallback.zte_CBCallTranfer(response);
                } catch (RuntimeException e) {
                    SdkLogger.warn(TAG, "telephoneCallback.zte_CBCallTranfer error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Init camera id.
     * 
     * @return true means ok; otherwise means false.
     */
    private boolean initCameraId() {
        // Finds the front and back camera indexes. One camera maps both to index 0. With several,
        // the last index of each facing wins, and a facing that is absent leaves its field
        // unchanged (front starts at 1, back at 0).
        Camera.CameraInfo m_cameraInfo = new Camera.CameraInfo();
        int nCameraCount = Camera.getNumberOfCameras();
        SdkLogger.info(TAG, "------------------initCameraId------------------");
        // Example: a single rear-only device sets both ids to 0, so choosing front or back in
        // zte_CallSetVedioDeviceNo opens the same camera.
        if (nCameraCount == 1) {
            camaraFrontId = 0;
            camaraBackId = 0;
        } else {
            for (int i = 0; i < nCameraCount; i++) {
                Camera.getCameraInfo(i, m_cameraInfo);
                if (m_cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camaraFrontId = i;
                } else if (m_cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camaraBackId = i;
                }
            }
        }
        SdkLogger.info(TAG, "Camera[" + camaraFrontId + "] CAMERA_FACING_FRONT, Camera[" + camaraBackId
                + "] CAMERA_FACING_BACK");
        // Always reports success, and zte_CallSetVedioDeviceNo stores this result in bInitCamera.
        return true;
    }

    /**
     * 获取当前手机前后置摄像头都支持的videoSize集合
     * 
     * @return 当前摄像头都支持的videoSize集合
     */
    private List<String> initSupportedVideo() {
        // Builds the preview sizes that every front- and back-facing camera supports, by
        // intersecting their lists. Cameras with any other facing are skipped.
        List<String> supportedVideoSizes = new ArrayList<String>();
        supportedVideoSizes.clear();
        Camera.CameraInfo m_cameraInfo = new Camera.CameraInfo();
        int nCameraCount = Camera.getNumberOfCameras();
        SdkLogger.info(TAG, "------------------supportedVideoSizes------------------");
        for (int i = 0; i < nCameraCount; i++) {
            Camera.getCameraInfo(i, m_cameraInfo);
            if (m_cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                List<String> videoSizes = cameraSizeInfo(i);
                // The first list is added whole, and later lists are intersected with retainAll.
                // Example: front {640*480, 320*240} and back {640*480, 1280*720} leave {640*480}.
                // Because the test is on size, an empty list from one camera lets the next
                // camera's list be taken whole.
                if (supportedVideoSizes.size() == 0) {
                    supportedVideoSizes.addAll(videoSizes);
                } else {
                    supportedVideoSizes.retainAll(videoSizes);
                }

            } else if (m_cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Same merge as the front-camera branch. Order of cameras affects only which list
                // seeds the result, not the final intersection when both lists are non-empty.
                List<String> videoSizes = cameraSizeInfo(i);
                if (supportedVideoSizes.size() == 0) {
                    supportedVideoSizes.addAll(videoSizes);
                } else {
                    supportedVideoSizes.retainAll(videoSizes);
                }
            }
        }
        SdkLogger.info(TAG, "------------------supportedVideoSizes------------------");
        for (String px : supportedVideoSizes) {
            SdkLogger.info(TAG, "supportedVideoSizes:" + px);
        }
        return supportedVideoSizes;
    }

    /**
     * Removing an absent key is harmless. Afterwards get returns null, which the kept and talking
     * handlers treat the same as not held.
     */
    private void resetCallingStatus(String caller) {
        callHoldStatus.remove(caller);
        callBeHeldStatus.remove(caller);
    }

    public ITelephoneNative getTelephoneNative() {
        return telephoneNative;
    }

    @Override
    public void registerCallback(ITelephoneCallback telephoneCallback) {
        lock.lock();
        try {
            // The contains check keeps each listener at most once, so registering twice does not
            // cause double notification. Equality follows the listener's equals method.
            if (!telephoneCallbackList.contains(telephoneCallback)) {
                telephoneCallbackList.add(telephoneCallback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Set telephone native.
     * 
     * @param telephoneNative
     *            telephone native interface.
     */
    public void setTelephoneNative(ITelephoneNative telephoneNative) {
        // Replaces the native used by all forwarding methods. It does not install the handler on
        // the new object; that happens only in the looper constructor.
        this.telephoneNative = telephoneNative;
    }

    @Override
    public void unregisterCallback(ITelephoneCallback telephoneCallback) {
        lock.lock();
        try {
            // Guarded by the same static lock as the fan-out loops, so removal waits for any
            // notification in progress on another thread.
            if (telephoneCallbackList.contains(telephoneCallback)) {
                telephoneCallbackList.remove(telephoneCallback);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void zte_CallAgreeSwitchToVideo(String telNumber) {

        // Media-switch requests go through jni_bIMSCallMethod as a method id plus a type set on
        // the parameter object. Id 3 is used with type 2 here, with 0 for audio-to-video, 1 for
        // video-to-audio and 3 for rejecting a switch. zte_CallAnswerVideo2Audio uses id 6 with
        // type 1.
        RCSNormalCallMethodPara pNormalCallPara = new RCSNormalCallMethodPara();
        pNormalCallPara.setcNumber1(telNumber);
        pNormalCallPara.setiType(2);

        telephoneNative.jni_bIMSCallMethod(3, pNormalCallPara);
    }

    @Override
    public void zte_CallAnswer(String telNumber) {
        // Accepts the call with the number as given; no normalization happens on the outgoing
        // path.
        telephoneNative.jni_bAcceptCall(telNumber);
    }

    @Override
    public void zte_CallAnswerVideo2Audio(String telNumber) {
        // Id 6 with type 1 is the only jni_bIMSCallMethod call that uses a method id other than 3.
        RCSNormalCallMethodPara pNormalCallPara = new RCSNormalCallMethodPara();
        pNormalCallPara.setcNumber1(telNumber);
        pNormalCallPara.setiType(1);
        telephoneNative.jni_bIMSCallMethod(6, pNormalCallPara);
    }

    @Override
    public void zte_CallAudioToVideo(String telNumber) {
        // Id 3 with type 0; handleAudioToVideo reports the matching native event.
        RCSNormalCallMethodPara pNormalCallPara = new RCSNormalCallMethodPara();
        pNormalCallPara.setcNumber1(telNumber);
        pNormalCallPara.setiType(0);

        telephoneNative.jni_bIMSCallMethod(3, pNormalCallPara);
    }

    @Override
    public VideoFormateEnum zte_CallCliDbGetVideoPXPara() {
        // The native value is mapped through VideoFormateEnum.init, and the result is dereferenced
        // for logging right away.
        VideoFormateEnum vfe = VideoFormateEnum.init(telephoneNative.jni_CliDbGetVideoPXPara());
        SdkLogger.debug(TAG, "zte_CallCliDbGetVideoPXPara get formate:" + vfe.getValue());
        return vfe;
    }

    @Override
    public boolean zte_CallCliDbSetVideoPXPara(VideoFormateEnum vfe) {
        // Accepts AUTO outright. Any other format must already be in supportVideoList, which stays
        // empty until zte_CallGetVideoFormateList or zte_CallInitVideo has filled it, so call one
        // of those first.
        boolean accepted = false;
        SdkLogger.debug(TAG, "zte_videoFormate Set formate:" + vfe.getValue());
        if (vfe.equals(VideoFormateEnum.AUTO) || supportVideoList.contains(vfe)) {
            accepted = true;
        } else {
            // Only for the warning. It lists each supported value followed by a bar, and an empty
            // list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for (VideoFormateEnum vf : supportVideoList) {
                sb.append(vf.getValue() + "|");
            }
            SdkLogger
                    .warn(TAG, "zte_videoFormate Support formates:" + sb.toString() + ". Set formate:" + vfe.getValue()
                            + " is not supported.");
        }
        if (accepted) {
            String videoFormat = vfe.getValue();
            // Once the format passes the local check, the native result becomes the return value,
            // so true means the native side accepted it too.
            accepted = telephoneNative.jni_CliDbSetVideoPXPara(videoFormat);
        }
        return accepted;
    }

    @Override
    public String zte_CallCreate(String telNumber, boolean bMain, boolean multi) throws SipStatusException {
        // The boolean is sent to native as 1 for true and 0 for false.
        int bCall = multi ? 1 : 0;
        Boolean isCreateCallOK = false;

        isCreateCallOK = telephoneNative.jni_bCreateMultiCall(telNumber, bCall);
        if (isCreateCallOK) {
            // On success the caller gets back the same number as the call's identifier; on failure
            // a SipStatusException is thrown instead of returning null.
            return telNumber;
        } else {
            throw new SipStatusException("Sip call is fail");
        }
    }

    @Override
    public void zte_CallCreateThirdCall(String telNumber, long userData) {
        // 发起多方会议呼叫 bCreateThirdCall
        telephoneNative.jni_bCreateThirdCall(telNumber, userData);
    }

    @Override
    public void zte_CallDoNewAudioWhenBusy(long uinfoA, long uinfoB, String telNumber) {
        // 当前处于通话状态时（非合并通话），发起新的呼叫，接口响应为bDoNewCallWhenBusy2
        telephoneNative.jni_bDoNewCallWhenBusy2(uinfoA, uinfoB, telNumber);
    }

    @Override
    public void zte_CallFixVideo(String telNumber, int fixOrientation) {
        // Only the orientation is forwarded; telNumber is not used.
        telephoneNative.setFixVideo(fixOrientation);
    }

    @Override
    public AudioDownLinkInfo zte_CallGetAudioDownLinkStat() {

        return telephoneNative.jni_getAudioDownLinkStat();
    }

    @Override
    public AudioUpLinkInfo zte_CallGetAudioUpLinkStat() {

        return telephoneNative.jni_getAudioUpLinkStat();
    }

    @Override
    public String zte_CallGetPeerUri(String myUri) {
        // myUri is not used. The value is the normalized number of the last incoming call, or the
        // empty string if none has arrived.
        return this.peerUri;
    }

    @Override
    public VideoDownLinkInfo zte_CallGetVideoDownLinkStat() {

        return telephoneNative.jni_getVideoDownLinkStat();
    }

    @Override
    public List<VideoFormateEnum> zte_CallGetVideoFormateList() {
        // Probes once and caches. A non-empty list is returned without touching the cameras again.
        // If no size matched, the list stays empty and the next call probes again.
        if (supportVideoList.size() <= 0) {
            // 获取设备相关信息，可根据log查看
            SdkLogger.error(TAG, "------------------GettingVideoQuality------------------");
            SdkLogger.error(TAG, "手机厂商=" + Build.MANUFACTURER);
            SdkLogger.error(TAG, "手机型号=" + Build.MODEL);
            SdkLogger.error(TAG, "SDK版本号=" + Build.VERSION.SDK);
            SdkLogger.error(TAG, "Firmware/OS 版本号=" + Build.VERSION.RELEASE);
            try {
                // Collects the matched sizes as one string, each followed by a bar. Example:
                // matches for 640*480 and 320*240 give "640*480|320*240|".
                String setVideoSizes = "";
                List<String> videoSizes = initSupportedVideo();
                List<VideoFormateEnum> vfeList = VideoFormateEnum.toList();
                for (VideoFormateEnum vfe : vfeList) {
                    // The key uses the same width*height layout as cameraSizeInfo, so matching is
                    // plain string equality.
                    String px = vfe.getWidth() + "*" + vfe.getHeight();
                    SdkLogger.debug(TAG, "Check if support:" + px);
                    if (videoSizes.contains(px)) {
                        supportVideoList.add(vfe);
                        setVideoSizes += px + "|";
                        SdkLogger.error(TAG, "VideoQuality supporting:" + vfe.getValue() + "(" + px + ")");
                    }
                }
                SdkLogger.error(TAG, "------------------SettingVideoQuality------------------");
                // Sent even when nothing matched, in which case the native side receives an empty
                // string.
                telephoneNative.jni_CliDbSetSupportVideoPXPara(setVideoSizes);

            } catch (RuntimeException e) {
                // A failure while probing, such as a camera that cannot be opened, is logged here.
                // Any formats added before the failure stay in the list, and the native push is
                // skipped.
                SdkLogger.error(TAG, "zte_getVideoFormateList()" + e);
            }
        } else {
            // Already filled, so only the cached entries are logged.
            SdkLogger.warn(TAG, "zte_getVideoFormateList() have already initiated:");
            for (VideoFormateEnum vfe : supportVideoList) {
                SdkLogger.debug(TAG, "supported:" + vfe.getValue() + " width:" + vfe.getWidth());
            }
        }

        // Returns the cached list itself rather than a copy, so a caller that modifies it changes
        // what zte_CallCliDbSetVideoPXPara accepts.
        return supportVideoList;
    }

    @Override
    public VideoUpLinkInfo zte_CallGetVideoUpLinkStat() {
        return telephoneNative.jni_getVideoUpLinkStat();
    }

    @Override
    public void zte_CallHold(String telNumber, long userData) {
        // 单通呼叫保持 bCallHold
        telephoneNative.jni_bCallHold(telNumber, userData);
    }

    @Override
    public void zte_CallInitVideo(String telNumber, Activity ActivityV, SurfaceView surfaceViewLocal,
            GLSurfaceView surfaceViewRemote) {
        // Passing a null codec type makes the five-argument overload take its default codec
        // branch.
        zte_CallInitVideo(telNumber, ActivityV, surfaceViewLocal, surfaceViewRemote, null);
    }

    @Override
    public void zte_CallInitVideo(String telNumber, Activity ActivityV, SurfaceView surfaceViewLocal,
            GLSurfaceView surfaceViewRemote, E_ZIMECodecType eZIMECodecType) {
        SdkLogger.debug(TAG, "zte_CallInitVideo PlatformType = " + eZIMECodecType);
        // Fills supportVideoList and pushes it to native before the surfaces are wired, so format
        // checks work once video is initialised.
        zte_CallGetVideoFormateList();
        SurfaceHolder hold = null;
        // A null local view is only logged. The holder stays null, and that null is what
        // VideoDeviceCallBack.setLSurfaceHolder receives.
        if (surfaceViewLocal != null) {
            hold = surfaceViewLocal.getHolder();
            addLocalCallback(hold);
        } else {
            SdkLogger.error(TAG, "zte_CallInitVideo SurfaceView is null!");
        }

        if (surfaceViewRemote != null) {
            addRemoteCallback(surfaceViewRemote.getHolder());
        } else {
            SdkLogger.error(TAG, "zte_CallInitVideo GLSurfaceView is null!");
        }

        // A new renderer replaces any earlier one on each call, so only the most recent renderer
        // is kept in mVideoGLRender.
        mVideoGLRender = new ZMCEVideoGLRender();

        // AMLOGICHARDWARE selects codec type 5 with the Amlogic flag on. MediaCodec selects type 6
        // with media codec info enabled and the value 19. Any other type, or null, selects type 0
        // with both off.
        if (eZIMECodecType != null) {
            if (E_ZIMECodecType.enumZIME_AMLOGICHARDWARE.equals(eZIMECodecType)) {
                VideoDeviceCallBack.SetCodecType(5);
                mVideoGLRender.useMediaCodecInfo(false, 0);
                mVideoGLRender.setAmlogicEnable(true); // add for amlogic platform

            } else if (E_ZIMECodecType.enumZIME_MediaCodec.equals(eZIMECodecType)) {
                VideoDeviceCallBack.SetCodecType(6);
                mVideoGLRender.useMediaCodecInfo(true, 19);
                mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
            } else {
                VideoDeviceCallBack.SetCodecType(0);
                mVideoGLRender.useMediaCodecInfo(false, 0);
                mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
            }
        } else {
            VideoDeviceCallBack.SetCodecType(0);
            mVideoGLRender.useMediaCodecInfo(false, 0);
            mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
        }

        // The remote view is attached even when null; only the earlier callback step checks it.
        mVideoGLRender.setGLSurface(surfaceViewRemote);

        // These static setters hand the activity, the local holder and the renderer to
        // VideoDeviceCallBack. SetRender registers the single renderer, unlike the list variant,
        // which registers one per id.
        VideoDeviceCallBack.setVideoCurrentValue(1);

        VideoDeviceCallBack.SetCurActivity(ActivityV);
        VideoDeviceCallBack.setLSurfaceHolder(hold);
        VideoDeviceCallBack.SetRender(mVideoGLRender);
    }

    @Override
    public void zte_CallInitVideo(String telNumber, Activity ActivityV, SurfaceView surfaceViewLocal,
            List<GLSurfaceView> surfaceViewRemoteList, E_ZIMECodecType eZIMECodecType) {
        // Rejects a null or empty list up front, before any surface or renderer is touched.
        if ((surfaceViewRemoteList == null) || (surfaceViewRemoteList.size() <= 0)) {
            throw new IllegalArgumentException("List<GLSurfaceView> is null or Error GLSurfaceView number!");
        }

        int renderCount = surfaceViewRemoteList.size();
        SdkLogger.error(TAG, "zte_CallInitVideo with multi GLSurfaceView number: " + renderCount);

        // Render ids follow list order from 0. A null view is logged but still gets a renderer and
        // uses up an id, so ids stay aligned with list positions.
        int renderID = 0;
        SurfaceHolder hold = null;

        if (surfaceViewLocal != null) {
            hold = surfaceViewLocal.getHolder();
            addLocalCallback(hold);
        } else {
            SdkLogger.error(TAG, "zte_CallInitVideo SurfaceView is null!");
        }

        for (GLSurfaceView surfaceViewRemote : surfaceViewRemoteList) {
            if (surfaceViewRemote != null) {
                addRemoteCallback(surfaceViewRemote.getHolder());
            } else {
                SdkLogger.error(TAG, "zte_CallInitVideo GLSurfaceView is null!");
            }

            // Each view gets its own renderer with the same codec choice. After the loop,
            // mVideoGLRender refers to the renderer of the last view.
            mVideoGLRender = new ZMCEVideoGLRender();

            if (eZIMECodecType != null) {
                if (E_ZIMECodecType.enumZIME_AMLOGICHARDWARE.equals(eZIMECodecType)) {
                    VideoDeviceCallBack.SetCodecType(5);
                    mVideoGLRender.useMediaCodecInfo(false, 0);
                    mVideoGLRender.setAmlogicEnable(true); // add for amlogic platform

                } else if (E_ZIMECodecType.enumZIME_MediaCodec.equals(eZIMECodecType)) {
                    VideoDeviceCallBack.SetCodecType(6);
                    mVideoGLRender.useMediaCodecInfo(true, 19);
                    mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
                } else {
                    VideoDeviceCallBack.SetCodecType(0);
                    mVideoGLRender.useMediaCodecInfo(false, 0);
                    mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
                }
            } else {
                VideoDeviceCallBack.SetCodecType(0);
                mVideoGLRender.useMediaCodecInfo(false, 0);
                mVideoGLRender.setAmlogicEnable(false); // add for amlogic platform
            }

            mVideoGLRender.setGLSurface(surfaceViewRemote);

            // Post-increment assigns the current id and then advances it. Example: three views get
            // ids 0, 1 and 2.
            VideoDeviceCallBack.registerRender(renderID++, mVideoGLRender);
        }

        // Unlike the single-view overload, this variant neither refreshes the format list nor
        // calls SetRender, because the renderers were registered by id inside the loop.
        VideoDeviceCallBack.setVideoCurrentValue(1);

        VideoDeviceCallBack.SetCurActivity(ActivityV);
        VideoDeviceCallBack.setLSurfaceHolder(hold);
    }

    @Override
    public void zte_CallOpenMicrophoneMute(boolean bMute) {
        SdkLogger.info(TAG, "[zte_CallOpenMicrophoneMute] flag = " + bMute);
        // The first argument is true here and in zte_CallVideoMicrophoneMute, and false in
        // zte_CallSetInputMute; bMute goes through unchanged.
        telephoneNative.javaSetRecordMute(true, bMute);
    }

    @Override
    public boolean zte_CallPeerOfferVideo(String telNumber) {
        // telNumber is not used. The answer reflects only the type of the most recent incoming
        // call.
        return this.peerOfferVide;

    }

    @Override
    public void zte_CallReject(String telNumber, int zteCallMethodPara) {
        // Only the number is forwarded; zteCallMethodPara is not used.
        telephoneNative.jni_bRejectCall(telNumber);
    }

    @Override
    public void zte_CallRejectSwitchToVideo(String telNumber) {
        // Id 3 with type 3, the same method id as the other switch requests.
        RCSNormalCallMethodPara pNormalCallPara = new RCSNormalCallMethodPara();
        pNormalCallPara.setcNumber1(telNumber);
        pNormalCallPara.setiType(3);
        telephoneNative.jni_bIMSCallMethod(3, pNormalCallPara);
    }

    @Override
    public void zte_CallReleaseTalker(String telNumber, int zteReleaseMethodPara) {
        // zteReleaseMethodPara is not used; the native call takes only the number.
        telephoneNative.jni_bReleaseTalker(telNumber);
    }

    @Override
    public boolean zte_CallRestartCamera() {
        SdkLogger.info(TAG, "zte_CallRestartCamera:");
        // The reconnect runs in a DeviceReconnectTask started with an empty argument array, and
        // true is returned right away without waiting for any outcome.
        DeviceReconnectTask oTask = new DeviceReconnectTask(this);
        oTask.execute(new String[0]);
        return true;
    }

    @Override
    public void zte_CallSendDtmfAudio(int dTMFCode) {
        SdkLogger.info(TAG, "[zte_CallSendDtmfAudio] dTMFCode = " + dTMFCode);
        // The first native argument separates audio (1) from video (2); the code itself is passed
        // unchanged.
        telephoneNative.jni_SendDTMFCode(1, dTMFCode);
    }

    @Override
    public void zte_CallSendDtmfVideo(int dTMFCode) {
        SdkLogger.info(TAG, "[zte_CallSendDtmfVideo] dTMFCode = " + dTMFCode);
        telephoneNative.jni_SendDTMFCode(2, dTMFCode);
    }

    @Override
    public void zte_CallSetFECEnable(boolean FECEnable) {
        // Forwards the flag unchanged. The sync, platform and P2P setters that follow forward
        // their values the same way.
        telephoneNative.jni_CliDbSetFECEnable(FECEnable);
    }

    @Override
    public boolean zte_CallSetHasUserPhone(int dCWGRatio) {
        SdkLogger.info(TAG, "[telephoneNative.jni_CliDbSetHasUserPhone] HasUserPhone ==" + dCWGRatio);
        // The native result becomes the return value; the ratio is logged and passed on unchanged.
        return telephoneNative.jni_CliDbSetHasUserPhone(dCWGRatio);
    }

    @Override
    public void zte_CallSetInputMute(boolean pSilence) {
        SdkLogger.info(TAG, "[zte_CallSetInputMute] flag = " + pSilence);
        // Uses false as the first argument, unlike the two microphone-mute methods, which pass
        // true.
        telephoneNative.javaSetRecordMute(false, pSilence);
    }

    @Override
    public boolean zte_CallSetIsNeedP2P(int dIsNeedP2P) {
        SdkLogger.info(TAG, "[telephoneNative.jni_CliDbSetIsNeedP2P] isNeedP2P ==" + dIsNeedP2P);
        // Returns the native result directly.
        return telephoneNative.jni_CliDbSetIsNeedP2P(dIsNeedP2P);
    }

    @Override
    public void zte_CallSetPlatformType(E_ZIMECodecType platformType) {
        // The enum's code is what native receives. A null platformType throws here before any
        // native call.
        int type = platformType.getCode();
        telephoneNative.jni_CliDbSetPlatformType(type);
    }

    @Override
    public void zte_CallSetSpkMode(boolean iSpkMode) {
        SdkLogger.info(TAG, "[zte_CallSetSpkMode]flag:" + iSpkMode);
        // The flag goes to native as is after logging.
        telephoneNative.jni_SetSpeakerMode(iSpkMode);
    }

    @Override
    public void zte_CallSetSyncEnable(boolean syncEnable) {
        telephoneNative.jni_CliDbSetSyncEnable(syncEnable);
    }

    @Override
    public boolean zte_CallSetVedioDeviceNo(int iCameraNo) {
        // The facing lookup runs on the first call only, because initCameraId always returns true
        // and the flag then stays set.
        if (!bInitCamera) {
            bInitCamera = initCameraId();
        }

        SdkLogger.info(TAG, "Set camare type(1:front;2:back):" + iCameraNo + " when Camera[" + camaraFrontId
                + "]is CAMERA_FACING_FRONT, Camera[" + camaraBackId + "]is CAMERA_FACING_BACK");
        // 1 picks the front camera; any other value, not only 2, picks the back one. The chosen
        // index is stored in camaraId, which zte_CallToggleCamera later flips.
        if (1 == iCameraNo) {
            camaraId = camaraFrontId;
        } else {
            camaraId = camaraBackId;
        }
        telephoneNative.jni_SetCameraNo(camaraId);
        return true;
    }

    @Override
    public void zte_CallStartVideo(SurfaceView surfaceViewLocal, GLSurfaceView surfaceViewRemote) {
        try {
            // Selects the front camera before scheduling, so the repeated task starts from a known
            // device. Both surface arguments are not used.
            zte_CallSetVedioDeviceNo(1);
            VideoStartTask oTask = new VideoStartTask(this);
            // The task first runs after 500 ms and then every 500 ms on the shared timer until it
            // is cancelled. Each call adds another scheduled task.
            timer.scheduleAtFixedRate(oTask, 500, 500);
        } catch (RuntimeException e) {
            SdkLogger.warn(TAG, "zte_startVideo error.", e);
        }
    }

    @Override
    public boolean zte_CallStopCamera() {
        SdkLogger.error(TAG, "JNI_DisConnectDevice(1, 0)");
        // Forwards the fixed arguments 1 and 0 and reports true regardless of what native does.
        telephoneNative.jni_DisConnectDevice(1, 0);
        return true;
    }

    @Override
    public void zte_CallThrowScreen(ZteCallThrowScreenReqInfo zteCallThrowScreenReqInfo) {
        // The request is turned into JSON only for the debug log; native receives the converted
        // request object.
        Gson gson = new Gson();
        String ops = gson.toJson(zteCallThrowScreenReqInfo);
        SdkLogger.debug(TAG, "【zte_CallThrowScreen.zteCallThrowScreenReqInfo:】 -> " + ops);
        CurrentCallTypeEnum currentCallTypeEnum = zteCallThrowScreenReqInfo.getCurrentCallTypeEnum();
        // A missing call type defaults to SINGLE_VIDEO so that getCode below has a value.
        if (currentCallTypeEnum == null) {
            SdkLogger.info(TAG, "【zte_CallThrowScreen.zteCallThrowScreenReqInfo.getCurrentCallTypeEnum is null】 ");
            currentCallTypeEnum = CurrentCallTypeEnum.SINGLE_VIDEO;
        }
        String sessionId = zteCallThrowScreenReqInfo.getSessionId();
        // A blank session id is replaced with a freshly generated one.
        if (StringUtils.isBlank(sessionId)) {
            sessionId = IdGenerator.createUniqueId();
        }
        CallThrowScreenReqInfo callThrowScreenReqInfo = new CallThrowScreenReqInfo();
        callThrowScreenReqInfo.setSzPeerNumber(zteCallThrowScreenReqInfo.getSzPeerNumber());
        callThrowScreenReqInfo.setSzThrowScreenDstNumber(zteCallThrowScreenReqInfo.getSzThrowScreenDstNumber());
        callThrowScreenReqInfo.setCurrentCallType(currentCallTypeEnum.getCode());
        // The session id goes as a separate argument, because the request object here carries only
        // the peer, the destination and the call type.
        telephoneNative.jni_CallThrowScreen(sessionId, callThrowScreenReqInfo);
    }

    @Override
    public boolean zte_CallToggleCamera() {
        SdkLogger.info(TAG, "toggleCamera camaraId=" + camaraId);
        // Flips between raw indexes 0 and 1 without using camaraFrontId or camaraBackId. Example:
        // 1 becomes 0. Any other id stays unchanged and is sent again as is.
        if (camaraId == 0) {
            camaraId = 1;
        } else if (camaraId == 1) {
            camaraId = 0;
        }
        telephoneNative.jni_SetCameraNo(camaraId);
        return true;
    }

    @Override
    public void zte_CallTranfer(ZteCallTransferReqInfo zteCallTransferReqInfo) {
        // A missing transfer type defaults to BLIND_TRANSFER before its code is taken.
        TransferTypeEnum transferTypeEnum = zteCallTransferReqInfo.getTransferType();
        if (transferTypeEnum == null) {
            SdkLogger.info(TAG, "【TransferTypeEnum is null】 ");
            transferTypeEnum = TransferTypeEnum.BLIND_TRANSFER;
        }
        String sessionId = zteCallTransferReqInfo.getSessionId();
        if (StringUtils.isBlank(sessionId)) {
            sessionId = IdGenerator.createUniqueId();
        }
        CallTransferReqInfo callTransferReqInfo = new CallTransferReqInfo();
        // Unlike throw-screen, the session id, original or generated, is set on the request object
        // itself.
        callTransferReqInfo.setSzSessionId(sessionId);
        callTransferReqInfo.setSzPeerNumber(zteCallTransferReqInfo.getPeerNumber());
        callTransferReqInfo.setSzTransferDstNumber(zteCallTransferReqInfo.getTransferDstNumber());
        callTransferReqInfo.setiTransferType(transferTypeEnum.getCode());
        telephoneNative.jni_CallTranfer(callTransferReqInfo);
    }

    @Override
    public void zte_CallVideoMicrophoneMute(boolean bMute) {
        SdkLogger.info(TAG, "[zte_CallVideoMicrophoneMute] flag = " + bMute);
        // Same native call and arguments as zte_CallOpenMicrophoneMute.
        telephoneNative.javaSetRecordMute(true, bMute);
    }

    @Override
    public void zte_CallVideoToAudio(String telNumber) {
        // Id 3 with type 1; the reverse switch is zte_CallAudioToVideo with type 0.
        RCSNormalCallMethodPara pNormalCallPara = new RCSNormalCallMethodPara();
        pNormalCallPara.setcNumber1(telNumber);
        pNormalCallPara.setiType(1);

        telephoneNative.jni_bIMSCallMethod(3, pNormalCallPara);
    }
}
