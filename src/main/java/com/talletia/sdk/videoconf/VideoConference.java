/*
 * Drives multi-party video conferences on top of Telephone. Request methods fill an info object,
 * tag it with a session id and hand it to a native call on telephoneNative; a false return becomes
 * a SipStatusException. Results come back later as Messages on the Handler set up in the
 * constructor. ConferenceMessageHandler routes them to the handler methods, and each of those fans
 * the event out to every registered callback under one static lock. Camera, speaker and microphone
 * calls delegate straight to the Telephone base class.
 */
package com.talletia.sdk.videoconf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.enumclass.E_ZIMECodecType;
import com.talletia.sdk.enumclass.ParticipantStatusEnum;
import com.talletia.sdk.enumclass.VideoConfSoundControlEnum;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.telephone.Telephone;
import com.talletia.sdk.telephone.TelephoneNative;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.sdk.videoconf.info.VideoConfSoundControlInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfParticipantSoundState;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlReq;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlResp;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceParticipateInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteResp;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteuserInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteuserInfoResp;
import com.talletia.ucs.tvcall.ocx.videoconf.SwitchtofrontInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.SwitchtofrontInfoResp;
import com.talletia.ucs.tvcall.ocx.videoconf.VideoConferenceInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.VideoConferenceInfoResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import zime.media.VideoDeviceCallBack;

/**
 * <pre>
 * 多人视频通话接口扩展类
 * </pre>
 *
 */
public class VideoConference extends Telephone implements IVideoConference
{
    /**
     * 日志标签
     */
    private static final String TAG = VideoConference.class.getName();
    /**
     * Static, so one lock serializes callback registration and event dispatch across every
     * VideoConference instance, not just this one. It is a ReentrantLock, so a callback running
     * inside a dispatch can call registerCallback or unregisterCallback on the same thread without
     * deadlocking.
     */
    private static final Lock lock = new ReentrantLock();
    /**
     * A plain ArrayList guarded by the lock. Most handlers iterate it directly, so a callback that
     * registers or unregisters during one of those dispatches would make the for-each throw
     * ConcurrentModificationException. Only the termed and no-reply handlers iterate a copy.
     */
    List<IVideoConferenceCallback> callBackList = new ArrayList<IVideoConferenceCallback>();
    /**
     * 请求URL
     */
    private String requestURL = null;

    /**
     * 成功状态码：200
     */
    private static final int OK = 200;
    /**
     *300
     */
    private static final int SUCCESS_300 = 300;
    /**
     * 构造方法
     *
     */
    public VideoConference(Looper looper)
    {
        // Loads the native layer before fetching the native telephone object that every request
        // method below calls into.
        NativeLoader.load();
        this.telephoneNative = NativeLoader.getTelephoneNative();
        // The Handler is bound to the caller's looper, so all handler methods in this class run on
        // that looper's thread. The cast below requires the native object to be a TelephoneNative,
        // or construction fails with ClassCastException.
        Handler handler = new Handler(looper, // 消息循环机制
                new ConferenceMessageHandler(this));
        ((TelephoneNative)(this.telephoneNative)).setVideoConferenceHandler(handler);
    }

    /**
     *注册回调
     *@param videoConfCallback 回调对像
     */
    @Override
    public void registerCallback(IVideoConferenceCallback videoConfCallback)
    {
        try
        {
            lock.lock();
            // The contains check keeps each callback in the list at most once, so registering the
            // same object twice still yields a single notification per event.
            if (!callBackList.contains(videoConfCallback))
            {
                callBackList.add(videoConfCallback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 反注册回调
     *@param videoConfCallback 回调对像
     */
    @Override
    public void unregisterCallback(IVideoConferenceCallback videoConfCallback)
    {
        try
        {
            lock.lock();
            // Because registration never adds duplicates, removing the first equal entry removes
            // the callback completely. Unregistering an unknown callback does nothing.
            if (callBackList.contains(videoConfCallback))
            {
                callBackList.remove(videoConfCallback);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 离开多人视频通话
     */
    @Override
    public void zte_CallTermMutiVideoCall()
    {
        // Any exception from the native leave is logged and swallowed, so the caller gets no
        // signal that leaving failed.
        try
        {
            SdkLogger.warn(TAG, "leave call-begin!");
            this.telephoneNative.jni_bLeaveCall();
        }
        catch (Exception e)
        {
            SdkLogger.error(TAG, "termMutiVideoCall", e);
        }
    }

    /**
     * 接受视频会议
     *
     */
    @Override
    public void zte_CallVideoConfAccept(String cookie)
    {
        try
        {
            // The cookie is passed to native unchanged. Exceptions are only logged, not rethrown.
            this.telephoneNative.jni_ConferenceAccept(cookie);
        }
        catch (Exception e)
        {
            SdkLogger.error(TAG, "termMutiVideoCall", e);
        }
    }

    /**
     *  创建视频会议
     * @param from 本端号码
     * @param urls 其他号码
     * @return 会话标识
     * @throws SipStatusException
     *             SIP 呼叫失败异常
     */
    @Override
    public String zte_CallCreateVideoConf(String from, String urls) throws SipStatusException
    {
        // A fresh id is generated for every create, sent to native and returned to the caller; the
        // outcome arrives later through handlerCreateConferenceMsg.
        String cookie = IdGenerator.createUniqueId();// 生成唯一主键
        // Null when no conference server address has been cached; see getConfAsUrlIni.
        String asUrl = getConfAsUrlIni();
        
        VideoConferenceInfo info = new VideoConferenceInfo();
        // Nulls are replaced with empty strings so native always receives non-null fields. A
        // missing cached server address therefore goes out as an empty conference AS.
        info.setFrom(from == null ? "" : from);
        info.setConferenceAS(asUrl == null ? "" : asUrl);
        info.setUri(urls == null ? "" : urls);
        SdkLogger.info(TAG, " jni_CreateVideoConference request sessionId:" + cookie
                + " from:" + from + " asUrl:" + asUrl + " urls:" + urls);
        // A true return only means the request was sent; success or failure of the conference
        // itself is reported later through the HANDLER_CREATECONFERENCE message.
        if (!this.telephoneNative.jni_CreateVideoConference(cookie, info))
        {
            throw new SipStatusException("Sip call is fail");
        }
        return cookie;
    }

    /**
     * 初始化视频会议视图
     *
     * @param cookie
     *            标识符
     * @param activity
     *            activity对象
     * @param svLocalPreview
     *            本地预览窗口控件
     * @param glSurfaceView
     *            远端图像控件
     */
    @Override
    public void zte_CallInitVideoConfView(String cookie, Activity activity, SurfaceView svLocalPreview,
            GLSurfaceView glSurfaceView)
    {
        // Passes a null codec, which the five-argument overload treats as leaving the codec unset.
        zte_CallInitVideoConfView(cookie, activity, svLocalPreview, glSurfaceView, null);
    }

    /**
     * 初始化视频会议视图
     *
     * @param cookie
     *            标识符
     * @param activity
     *            activity对象
     * @param svLocalPreview
     *            本地预览窗口控件
     * @param glSurfaceView
     *            远端图像控件
     * @param codecType
     *            E_ZIMECodecType 编码模式,NULL 不设置
     * 
     */
    @Override
    public void zte_CallInitVideoConfView(String cookie, Activity activity, SurfaceView svLocalPreview,
            GLSurfaceView glSurfaceView, E_ZIMECodecType codecType)
    {

        // Runs the inherited video initialization first, then sets the VideoDeviceCallBack value
        // to 2.
        zte_CallInitVideo(cookie, activity, svLocalPreview, glSurfaceView, codecType);
        VideoDeviceCallBack.setVideoCurrentValue(2);
    }

    /**
     * 邀请成员加入视频会议
     *
     * @param sessionId
     *            会话标识，为空时自动生成
     * @param uri
     *            请求地址
     * @param from
     *            本端号码
     * @param inviteMemberUri
     *            被邀请成员地址
     * @return 会话标识
     * @throws SipStatusException
     *             SIP 呼叫失败异常
     */
    @Override
    public String zte_CallVideoConfInviteUser(String sessionId, String uri, String from,
            String inviteMemberUri) throws SipStatusException
    {
        // Blank covers null and empty input. In that case a new id is generated; otherwise the
        // caller's id is sent and returned unchanged.
        if (StringUtils.isBlank(sessionId))
        {
            sessionId = IdGenerator.createUniqueId();// 生成唯一主键
        }
        // Unlike create, null arguments and a null cached server address are passed to the setters
        // unchanged rather than turned into empty strings.
        String asUrl = getConfAsUrlIni();
        ConferenceinviteuserInfo info = new ConferenceinviteuserInfo();
        info.setFrom(from);
        info.setConferenceAS(asUrl);
        info.setRequestURI(uri);
        info.setUri(inviteMemberUri);
        SdkLogger.info(TAG, "jni_Conferenceinviteuser: from=" + from + ";conferenceASUrl=" + asUrl + ";requstUrl="
                + uri + ";uri=" + inviteMemberUri);
        if (!telephoneNative.jni_Conferenceinviteuser(sessionId, info))
        {
            throw new SipStatusException("Sip call is fail");
        }
        return sessionId;
    }

    /**
     * 视频会议中切换视频发送方接口
     *
     * @return 会话标识
     * @throws SipStatusException
     *             SIP 呼叫失败异常
     */
    @Override
    public String zte_CallVideoConfSwitchToFront(String uri, String partnerUri)
            throws SipStatusException
    {
        // Every switch request gets its own new id; the caller cannot supply one, so the returned
        // id is the only handle for matching the later result.
        String sessionId = IdGenerator.createUniqueId();// 生成唯一主键
        SwitchtofrontInfo info = new SwitchtofrontInfo();
        info.setRequestURI(uri);
        info.setUri(partnerUri);
        SdkLogger.info(TAG, "jni_Switchtofront: requstUrl=" + uri + ";uri=" + partnerUri);
        if (!telephoneNative.jni_Switchtofront(sessionId, info))
        {
            throw new SipStatusException("Sip call is fail");
        }
        return sessionId;
    }

    /**
     * 视频会议中的静音控制
     *
     * @param info
     *            静音控制参数
     */
    @Override
    public void zte_CallVideoConfSoundControl(VideoConfSoundControlInfo info)
    {
        // Diagnostic pass that logs each field reported null by collectStringFieldStates. It
        // rejects nothing; the checks below decide whether the request proceeds.
        for (Map.Entry entry : StringUtils.collectStringFieldStates(info).entrySet())
        {
            if (entry.getValue() == null)
            {
                SdkLogger.warn(TAG, "zte_CallVideoConfSoundControl.VideoConfSoundControlInfo." + (String)entry.getKey()
                        + " is null");
            }
        }
        // Checks run in order: info, then its sound enum, then the conference, participant and
        // self URIs. Any null throws IllegalArgumentException before a session id is made or
        // native is called.
        if (info == null)
        {
            throw new IllegalArgumentException("VideoConfSoundControlInfo is null");
        }
        VideoConfSoundControlEnum soundEnum = info.getSoundEnum();
        if (soundEnum == null)
        {
            throw new IllegalArgumentException("VideoConfSoundControlEnum is null");
        }
        if (info.getConfUri() == null || info.getParticipantUri() == null || info.getSelfUri() == null)
        {
            throw new IllegalArgumentException("Parameter is null");
        }
        String sessionId = IdGenerator.createUniqueId();// 生成唯一主键
        CallVideoConfSoundControlReq req = new CallVideoConfSoundControlReq();
        req.setConfUri(info.getConfUri());
        // The enum travels to native as its int code; the notify handler turns the int back into
        // an enum with VideoConfSoundControlEnum.init.
        req.setiSoundControlType(soundEnum.getCode());
        req.setParticipantUri(info.getParticipantUri());
        req.setSelfUri(info.getSelfUri());
        // The boolean result is not checked, so this method never raises SipStatusException. The
        // outcome arrives as CONFERENCE_SOUNDCONTROL_ACK and is handled by
        // handlerConferenceSoundControlAck.
        telephoneNative.jni_CallVideoConfSoundControl(sessionId, req);
    }

    /**
     * 多媒体断开连接接口
     *
     */
    @Override
    public boolean zte_CallDisconnectVideoDevice()
    {
        // Disconnecting media here means only stopping the camera through the base class.
        return super.zte_CallStopCamera();
    }

    /**
     * 视频会议开始视频接口
     *
     * @param svLocalPreview
     *            本地预览窗口控件
     * @param gLSurfaceView
     *            远端图像控件
     */
    @Override
    public void zte_CallStartVideo(SurfaceView svLocalPreview, GLSurfaceView gLSurfaceView)
    {
        super.zte_CallStartVideo(svLocalPreview, gLSurfaceView);
    }

    /**
     * 视频会议摄像头切换接口
     */
    @Override
    public boolean zte_CallSwithchCamare()
    {
        // The conference name maps onto the base class's toggle, so each call flips to the other
        // camera.
        return super.zte_CallToggleCamera();
    }

    /**
     * 重新启动摄像头采集数据
     */
    @Override
    public boolean zte_CallRestartCamera()
    {
        return super.zte_CallRestartCamera();
    }

    /**
     * 视频会议音频模式（扬声器与听筒）的切换
     */
    @Override
    public void zte_CallSetSpkMode(boolean bSpkMode)
    {
        super.zte_CallSetSpkMode(bSpkMode);
    }

    /**
     * 视频会议静音
     *
     * @param bMicMute
     */
    @Override
    public void zte_CallvideoMicrophoneMute(boolean bMicMute)
    {
        // Forwards to the base method whose name differs only in letter case.
        super.zte_CallVideoMicrophoneMute(bMicMute);
    }

    /**
     *
     * <pre>
     *      远端媒体准备好事件处理方法
     * </pre>
     */
    final void handleConferenceMediaReady(Message message)
    {
        // obj carries the caller's number and arg1 the failure flag. The raw number is logged
        // first, and callbacks get the normalized form.
        String callerId = (String)message.obj;
        int isFail = message.arg1;
        SdkLogger.info(TAG, "CALLSTATUS_MEDIA_READY : telNumber=" + callerId
                + ";isFail==" + isFail);
        callerId = StringUtils.normalizeNumber(callerId);
        SdkLogger.debug(TAG, "CALLSTATUS_MEDIA_READY : caller=" + callerId);
        // The lock is held across all callback calls, so a registration from another thread waits
        // until this dispatch ends. Null entries are skipped, and a RuntimeException from one
        // callback is logged so the rest are still notified.
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallCbSetMediaReady(callerId, isFail);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, " telephoneCallback.zte_CallCbSetMediaReady error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     *
     * <pre>
     *      会议中静音状态通知
     * </pre>
     */
    final void handleConferenceSoundControlNotify(Message message)
    {
        // obj is cast to the participant sound state. Its int control type and request URI are the
        // two values sent to callbacks.
        CallVideoConfParticipantSoundState data = (CallVideoConfParticipantSoundState)message.obj;
        int soundControl = data.getiSoundControlType();
        String requestUri = data.getRequestUri();
        SdkLogger.info(TAG, "conf Uri=" + data.getConfUri() + ";soundControl==" +
                soundControl + ";requestUri=" + requestUri);
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        // Converts the native int code back into the enum that
                        // zte_CallVideoConfSoundControl sent out as getCode().
                        callback.zte_CBCallVideoConfParticipantSoundState(requestUri,
                                VideoConfSoundControlEnum.init(soundControl));
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, " telephoneCallback.zte_CallCbSetMediaReady error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     *
     * <pre>
     *      对方无应答的消息处理
     * </pre>
     */
    final void handlerConferenceNoreply(Message message)
    {
        String callerId = (String)message.obj;
        int callTypeLeave = message.arg1;
        SdkLogger.info(TAG, "handlerConferenceNoreply : telNumber=" + callerId + ";callTypeLeave==" + callTypeLeave);
        lock.lock();
        try
        {
            // Iterates a copy, so a callback may unregister itself while being told of the
            // no-reply. The reentrant lock lets that same thread enter unregisterCallback without
            // a ConcurrentModificationException here.
            for(IVideoConferenceCallback callback : new ArrayList<IVideoConferenceCallback>(callBackList))
            {
                if (callback != null)
                {
                    try
                    {
                        // No-reply reuses the termination callback, so callbacks receive it as a
                        // termination whose leave type is this message's arg1.
                        callback.zte_CBCallCbSetTermed(callerId, callTypeLeave);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.info(TAG, " IVideoConferenceCallback.zte_CallCbSetTermed error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     *
     * <pre>
     *      会议中主持人设置静音结果
     * </pre>
     */
    final void handlerConferenceSoundControlAck(Message message)
    {
        // The native result is passed to callbacks as-is; no 200 check is applied to sound-control
        // acknowledgements.
        CallVideoConfSoundControlResp data = (CallVideoConfSoundControlResp)message.obj;
        String confUri = data.getConfUri();
        String partUri = data.getParticipantUri();
        int result = data.getResult();
        SdkLogger.info(TAG, "zte_CBCallVideoConfSoundControlAck conf Uri=" + confUri + ";partUri==" +
                partUri + ";result==" + result);
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallVideoConfSoundControlAck(confUri, partUri, result);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.error(TAG, " telephoneCallback.zte_CallCbSetMediaReady error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     *
     * <pre>
     *      该方法用来做与对方断开连接的消息处理
     * </pre>
     */
    final void handlerConferenceTermedMsg(Message message)
    {
        String callerId = (String)message.obj;
        int callTypeLeave = message.arg1;
        SdkLogger.info(TAG, "handlerConferenceTermedMsg : telNumber=" + callerId + ";callTypeLeave==" + callTypeLeave);
        lock.lock();
        try
        {
            // Same snapshot iteration as the no-reply handler, so a callback can unregister itself
            // when told the call ended.
            for(IVideoConferenceCallback callback : new ArrayList<IVideoConferenceCallback>(callBackList))
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallCbSetTermed(callerId, callTypeLeave);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.info(TAG, " IVideoConferenceCallback.zte_CallCbSetTermed error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }

    }

    /**
     * 获取请求URL
     *
     * @return 请求URL
     */
    public String getRequstUrl()
    {
        // Null until either setRequstUrl runs or a create response carries a non-empty server
        // address.
        return requestURL;
    }

    public void handlerConferenceDetail(Message message)
    {
        // Both the result code in arg1 and the detail string in obj reach callbacks unchanged.
        int result = message.arg1;
        String details = (String)message.obj;
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallVideoConfDetailInfo(details, result);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.info(TAG, " IVideoConferenceCallback.zte_ConferenceDetailInfo error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void handlerConferenceInviteMsg(Message message)
    {
        // Defaults used when obj is null. Callbacks are still notified, with empty strings for
        // both addresses.
        String asUrl = "";
        String inviteMemberUrl = "";
        ConferenceinviteResp info = (ConferenceinviteResp)message.obj;
        if (info != null)
        {
            asUrl = info.getAsUrl();
            inviteMemberUrl = info.getUri();
        }
        else
        {
            SdkLogger.info(TAG, " IVideoConferenceCallback.ConferenceinviteResp is null.");
        }
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallVideoConfInvite(asUrl, inviteMemberUrl);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.info(TAG, " IVideoConferenceCallback.conferenceInvite error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void handlerConferenceInviteUserMsg(Message message)
    {
        // Empty defaults reach callbacks when obj is null, while the result code still comes from
        // arg1.
        String sessionId = "";
        String asUrl = "";
        String inviteMemberUrl = "";
        int result = message.arg1;
        ConferenceinviteuserInfoResp info = (ConferenceinviteuserInfoResp)message.obj;
        if (info != null)
        {
            sessionId = info.getSessionId();
            asUrl = info.getAsUrl();
            inviteMemberUrl = info.getUri();
        }
        else
        {
            SdkLogger.info(TAG, " IVideoConferenceCallback.ConferenceinviteuserInfoResp is null.");
        }
        SdkLogger.info(TAG, " ConferenceinviteuserInfoResp sessionId=" + sessionId + ";asUrl=" + asUrl +
                ";inviteMemberUrl=" + inviteMemberUrl);
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    // Any 2xx status counts as success. For example, 200 or 202 goes to the OK
                    // callback, while 300 or 486 goes to the failure callback with that raw code.
                    if (OK <= result && result < SUCCESS_300)
                    {
                        try
                        {
                            callback.zte_CBCallVideoConfInviteUserOK(sessionId, asUrl, inviteMemberUrl);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.conferenceInviteUserOK error.", e);
                        }
                    }
                    else
                    {
                        try
                        {
                            callback.zte_CBCallVideoConfInviteUserFail(sessionId, result);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.conferenceInviteUserFail error.", e);
                        }
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void handlerConferenceParticipate(Message message)
    {
        // With a null obj, only a log line is written and no callback runs. This differs from the
        // invite handlers, which still notify with defaults.
        ConferenceParticipateInfo info = (ConferenceParticipateInfo)message.obj;
        if (info != null)
        {
            String uri = info.getUri();
            int paricipateNum = info.getPicno();
            // The native int status becomes a ParticipantStatusEnum, and picno is passed as the
            // participant number.
            ParticipantStatusEnum status = ParticipantStatusEnum.init(info.getStatus());
            lock.lock();
            try
            {
                for(IVideoConferenceCallback callback : callBackList)
                {
                    if (callback != null)
                    {
                        try
                        {
                            callback.zte_CBCallVideoConfParticipantStat(uri, paricipateNum, status);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.zte_ConferenceParticipantStatus error.", e);
                        }
                    }
                }
            }
            finally
            {
                lock.unlock();
            }
        }
        else
        {
            SdkLogger.info(TAG, " IVideoConferenceCallback.ConferenceParticipateInfo is null.");
        }
    }

    public void handlerConferenceSubscribe(Message message)
    {
        int resultNum = message.arg1;
        String result = (String)message.obj;
        int resultCode = 0;
        // Maps the SIP-style 200 to 0 and leaves any other code unchanged. For example, 200
        // becomes 0 and 404 stays 404, so subscribers see 0 for success.
        if (OK == resultNum)
        {
            resultNum = resultCode;
        }
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    try
                    {
                        callback.zte_CBCallVideoConfSubscribe(result, resultNum);
                    }
                    catch (RuntimeException e)
                    {
                        SdkLogger.info(TAG, " IVideoConferenceCallback.zte_ConferenceDetailInfo error.", e);
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void handlerCreateConferenceMsg(Message message)
    {
        String sessionId = "";
        String asUrl = "";
        int result = message.arg1;
        VideoConferenceInfoResp info = (VideoConferenceInfoResp)message.obj;
        if (info != null)
        {
            sessionId = info.getSessionId();
            asUrl = info.getAsUrl();
        }
        else
        {
            SdkLogger.info(TAG, " IVideoConferenceCallback.VideoConferenceInfoResp is null.");
        }
        // The stored request URL is replaced only by a non-empty address. This happens whatever
        // the result code, so a failed create that still returns an address also updates it.
        if (asUrl != null && !"".equals(asUrl))
        {
            requestURL = asUrl;
        }
        SdkLogger.info(TAG, "handlerCreateConferenceMsg requestURL:" + requestURL + " sessionId="
                + sessionId + " callBackList.size()=" +
                callBackList.size());
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    // Create success means exactly 200, unlike the 2xx range used for invite and
                    // switch. A 201 here takes the failure path.
                    if (OK == result)
                    {
                        try
                        {
                            callback.zte_CBCallCreateVideoConfOK(sessionId, asUrl);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.createVideoConferenceOK error.", e);
                        }
                    }
                    else
                    {
                        try
                        {
                            callback.zte_CBCallCreateVideoConfFail(sessionId, result);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.createVideoConferenceFail error.", e);
                        }
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    public void handlerSwitchToFrontMsg(Message message)
    {
        int result = message.arg1;
        SwitchtofrontInfoResp info = (SwitchtofrontInfoResp)message.obj;
        String sessionId = "";
        String asUrl = "";
        String from = "";
        if (info != null)
        {
            sessionId = info.getSessionId();
            asUrl = info.getAsUrl();
            // The response URI is passed to callbacks as the from argument of the switch result.
            from = info.getUri();
        }
        else
        {
            SdkLogger.info(TAG, " IVideoConferenceCallback.SwitchtofrontInfoResp is null.");
        }
        lock.lock();
        try
        {
            for(IVideoConferenceCallback callback : callBackList)
            {
                if (callback != null)
                {
                    // Same 2xx success range as invite: 200 through 299 go to the OK callback, and
                    // everything else goes to the failure callback with the raw code.
                    if (OK <= result && result < SUCCESS_300)
                    {
                        try
                        {
                            callback.zte_CBCallVideoConfSwitchtoFrontOK(sessionId, asUrl, from);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.switchToFrontOK error.", e);
                        }
                    }
                    else
                    {
                        try
                        {
                            callback.zte_CBCallVideoConfSwitchtoFrontFail(sessionId, result);
                        }
                        catch (RuntimeException e)
                        {
                            SdkLogger.info(TAG, " IVideoConferenceCallback.switchToTrontFail error.", e);
                        }
                    }
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Returns null when the cache has no VideoConfAsUri entry or when reading it throws. Both
     * cases are only logged, and callers decide how to treat the null.
     */
    private String getConfAsUrlIni()
    {
        String conferenceASUrl = null;
        try
        {
            conferenceASUrl = CacheUtil.get("VideoConfAsUri");
            if (conferenceASUrl == null)
            {
                SdkLogger.warn(TAG, "Can't getConfAsUrl from cache, must zte_CliDbSetVideoConfServer first!");
            }
            else
            {
                SdkLogger.info(TAG, "getConfAsUrl:" + conferenceASUrl);
            }
        }
        catch (Exception e)
        {
            SdkLogger.error(TAG, "getConfAsUrlIni", e);
        }
        return conferenceASUrl;
    }

    /**
     * 设置请求URL
     *
     * @param url
     *            请求URL
     */
    public void setRequstUrl(String url)
    {
        // Overwrites the stored URL. A later create response with a non-empty server address
        // replaces this value again.
        requestURL = url;
    }
}
