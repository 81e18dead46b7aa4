package com.talletia.sdk.telephone;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.talletia.sdk.enumclass.E_ZIMECodecType;
import com.talletia.sdk.enumclass.VideoFormateEnum;
import com.talletia.sdk.exception.SipStatusException;
import com.talletia.sdk.telephone.info.ZteCallThrowScreenReqInfo;
import com.talletia.sdk.telephone.info.ZteCallTransferReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.AudioDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.AudioUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoUpLinkInfo;

import java.util.List;

/**
 * Call control API. The CALLSTATUS, CALLTRANFER, CALLTHROWSCREEN, AUDIOTOVIDEO and VIDEOTOAUDIO
 * codes are all distinct. They run from 0 to 32, with 9, 10, 21 and 29 unused, so one switch can
 * cover them all. Transfer has two codes, CALLSTATUS_TRANSFER (14) and CALLTRANFER (32); handle
 * both if both can arrive. The two term reason constants reuse 0 and 1, the same values as
 * CALLSTATUS_INCOMING and CALLSTATUS_ALERTED, so compare a reason only with reason constants.
 * Calls are keyed two ways: zte_CallCreate returns a call id, while most control methods take the
 * peer URI. zte_CallGetPeerUri converts a call id into a peer URI.
 */
public interface ITelephone
{

    /** 协议栈关闭音频流通知,来电0 收到 Reinvite 通知 2.主动发送 HOLD 通知 3.果对端发送 RECVONLY 通知，通知关闭本地视频流 */
    public static final int CALLSTATUS_DEVICESTATUS = 20;

    /**
     * 增加一个三方电话,有三方电话接入
     **/
    public static final int CALLSTATUS_REINVITE = 19;

    /** 取消三方电话时，重新建立音频流时，即三方电话接入，此时对方 RECVONLY ，界面显示三方电话接入 */
    public static final int CALLSTATUS_WAITING_CANCEL = 18;

    /** 收到保持请求的实际保持状态通知 */
    public static final int CALLSTATUS_KEEP_OK = 17;

    /** 本端发起保持的通知消息(视频发送/关闭)通知 */
    public static final int CALLSTATUS_KEPT_NOTIFY = 16;

    /** 一个通话处于保持状态时同时又有一个电话呼入,此时应作等待电话呼入处理 */
    public static final int CALLSTATUS_WAITING = 15;

    /** 呼叫转移 */
    public static final int CALLTRANFER = 32;

    /** 投屏 */
    public static final int CALLTHROWSCREEN = 31;

    /** IVVR电话相关 */
    public static final int CALLSTATUS_IVVRCLICK = 30;

    /** 音频转视频 */
    public static final int AUDIOTOVIDEO_STATUS = 13;

    /** 呼叫转移 */
    public static final int CALLSTATUS_TRANSFER = 14;

    /** 对方忙 */
    public static final int CALLSTATUS_BUSY = 4;

    /** 无应答 */
    public static final int CALLSTATUS_NOREPLY = 5;

    /** 振铃 */
    public static final int CALLSTATUS_RINGING_PLAY = 6;

    /**
     * comment:振铃 video
     */
    public static final int CALLSTATUS_RINGING_VIDEO = 22;

    /** 激活视频 */
    public static final int CALLSTATUS_MEDIA_READY = 23;

    /** 显示第一帧 */
    public static final int CALLSTATUS_MEDIA_FIRSTFRAME = 24;

    /**
     * 双端暂停发送视频码流
     */
    public static final int CALLSTATUS_BOTHHOLD_SEND_UNHOLD = 25;

    /**
     * 双端暂停接收视频码流
     */
    public static final int CALLSTATUS_BOTHHOLD_RECV_UNHOLD = 26;

    /**
     * comment:此通知来定义保持操作返回结果包括成功和失败
     */
    public static final int CALLSTATUS_NOTIFY_HOLDRESULT = 27;

    /**
     * comment:设置固定视频尺寸
     */
    public static final int CALLSTATUS_MEDIA_SETFIXEDSIZE = 28;

    /** 视频转音频 */
    public static final int VIDEOTOAUDIO_STATUS = 7;

    /** 协议栈来电 */
    public static final int CALLSTATUS_INCOMING = 0;

    /** 响铃中 */
    public static final int CALLSTATUS_ALERTED = 1;

    /** 通话中 */
    public static final int CALLSTATUS_TALKING = 2;

    /** 通话结束 */
    public static final int CALLSTATUS_TERMED = 3;

    /** 呼叫被拒绝 */
    public static final int CALLSTATUS_REJECT = 11;

    /** 对端未找到 */
    public static final int CALLSTATUS_NOTFOUND = 12;

    /** 呼叫未接通 */
    public static final int CALLSTATUS_UNCONNECT = 8;

    /** 代表是对端主动结束通话。 */
    public static final int EN_ZTE_CALL_TERM_REASON_DECLINE = 0;

    /** 代表是用户忙主动结束通话。 */
    public static final int EN_MTC_CALL_TERM_REASON_BUSY = 1;

    /**
     * 注册通话回调
     *
     * @param callback 通话回调
     */
    void registerCallback(ITelephoneCallback callback);

    /**
     * 注销通话回调
     *
     * @param callback 通话回调
     */
    void unregisterCallback(ITelephoneCallback callback);

    /**
     * 创建点对点呼叫
     *
     * @param peerUri 对端号码
     * @param is_video 是否支持视频
     * @param is_audio 是否支持音频
     * @return 通话id
     */
    String zte_CallCreate(String peerUri, boolean is_video, boolean is_audio) throws SipStatusException;

    /**
     * 点对点视频呼叫创建后调用，如果对端发送了视频为其创建激活视频，并开始出图或开启接收码流 【视频呼叫调用】
     *
     * @param callId 通话id
     * @param activity 传入上下文
     * @param callCameraSurface 本端摄像头绘制对象
     * @param callRemoteFrame 对端图像绘制对象
     */
    void zte_CallInitVideo(String callId, Activity activity, SurfaceView callCameraSurface, GLSurfaceView callRemoteFrame);

    /**
     * comment:视频相关 区别：增加参数codecType 视频编解码模式
     *
     * @param callId 通话id
     * @param activity 传入上下文
     * @param callCameraSurface 本端摄像头绘制对象
     * @param callRemoteFrame 对端图像绘制对象
     * @param codecType 视频编解码模式
     */
    void zte_CallInitVideo(String callId, Activity activity, SurfaceView callCameraSurface, GLSurfaceView callRemoteFrame, E_ZIMECodecType codecType);

    /**
     * comment:群组电话多画面视频 区别：增加参数List<GLSurfaceView> callRemoteFrames
     *
     * @param callId 通话id
     * @param activity 传入上下文
     * @param callCameraSurface 本端摄像头绘制对象
     * @param callRemoteFrames 对端图像绘制对象列表
     * @param codecType 视频编解码模式
     */
    void zte_CallInitVideo(String callId, Activity activity, SurfaceView callCameraSurface, List<GLSurfaceView> callRemoteFrames, E_ZIMECodecType codecType);

    /**
     * 当开启发送视频码流后，调用该接口，传递surface对象用来取设备的图像数据，从而在图像的回调中进行编码和发送 【视频呼叫调用】
     *
     * @param camera 全局绘制对象
     * @param outSuf 从外部传入的用来绘制出图的服务对象
     */
    void zte_CallStartVideo(SurfaceView camera, GLSurfaceView outSuf);

    /**
     * 终端相应视频 切换到音视频 【视频呼叫调用】
     */
    void zte_CallAnswer(String peerUri);

    /**
     * 对端同意接受视频，本端从音频切换到视频
     *
     * @param peerUri
     */
    void zte_CallAgreeSwitchToVideo(String peerUri);

    /**
     * 终端相应视频 切换到音频
     */
    void zte_CallAnswerVideo2Audio(String peerUri);

    /**
     * 拒绝呼叫
     *
     * @param peerUri 对端号码
     * @param reason 拒绝原因
     */
    void zte_CallReject(String peerUri, int reason);

    /**
     * 本端默认发送声音静音 【音频呼叫调用】
     */
    @Deprecated
    void zte_CallOpenMicrophoneMute(boolean mute);

    /**
     * 静音
     *
     * @param mute true=开启，false=关闭
     */
    void zte_CallVideoMicrophoneMute(boolean mute);

    /**
     * 设置声音输出
     *
     * @param isSpkMode 是否使用扬声器
     */
    void zte_CallSetSpkMode(boolean isSpkMode);

    /**
     * 音视频相关 释放老视频 媒体引擎 【视频呼叫调用】
     */
    boolean zte_CallStopCamera();

    /**
     * 媒体引擎启动设备 启动设备 重启摄像头 【视频呼叫调用】
     */
    boolean zte_CallRestartCamera();

    /**
     * 切换摄像头
     */
    boolean zte_CallToggleCamera();

    /**
     * 本端相应视频 切换到语音 【视频呼叫调用】
     */
    void zte_CallVideoToAudio(String callId);

    /**
     * 对端是否提供视频
     *
     * @param peerUri 对端号码
     * @return 对端是否提供视频
     */
    boolean zte_CallPeerOfferVideo(String peerUri);

    /**
     * 获取对端号码
     *
     * @param callId 通话id
     * @return 对端号码
     */
    String zte_CallGetPeerUri(String callId);

    /**
     * 固定视频尺寸
     *
     * @param peerUri 对端号码
     * @param size 视频尺寸
     */
    void zte_CallFixVideo(String peerUri, int size);

    /**
     * 视频相关 不区分sw和hw模式 对于编解码信息的展示 接收-0 发送-1 音频解码-2 音频-3 分辨率 码率 帧频 丢包率 抖动
     */
    VideoDownLinkInfo zte_CallGetVideoDownLinkStat();

    /**
     * Uplink (sending) video statistics, the counterpart of the downlink getter above. The result
     * types come from the tvcall ocx package rather than the sdk info package.
     */
    VideoUpLinkInfo zte_CallGetVideoUpLinkStat();

    /**
     * Audio downlink statistics. Like the video getters, it takes no call id or peer URI, so the
     * caller cannot choose which call is measured.
     */
    AudioDownLinkInfo zte_CallGetAudioDownLinkStat();

    /**
     * Audio uplink statistics, again with no way to select a call.
     */
    AudioUpLinkInfo zte_CallGetAudioUpLinkStat();

    /**
     * 设置视频编码器
     *
     * @param codecType 视频编解码模式
     */
    void zte_CallSetPlatformType(E_ZIMECodecType codecType);

    /*
     * 释放通话
     */
    void zte_CallReleaseTalker(String peerUri, int reason);

    /**
     * DTMF for an audio call. It takes neither call id nor peer URI, and this interface does not
     * fix the accepted dtmfCode range.
     */
    void zte_CallSendDtmfAudio(int dtmfCode);

    /**
     * Same as zte_CallSendDtmfAudio but for a video call; use the one that matches the current
     * call's media.
     */
    void zte_CallSendDtmfVideo(int dtmfCode);

    /**
     * 视频参数可能设置为自动模式，当需要开启后台视频的时候，将该自动模式改成下面那种模式
     *
     * @param videoFormate 视频模式
     * @return 是否设置成功
     */
    boolean zte_CallCliDbSetVideoPXPara(VideoFormateEnum videoFormate);

    /**
     * 获取当前设置的视频格式
     *
     * @return 视频格式
     */
    VideoFormateEnum zte_CallCliDbGetVideoPXPara();

    /**
     * 获取支持的视频格式列表
     *
     * @return 视频格式列表
     */
    List<VideoFormateEnum> zte_CallGetVideoFormateList();

    /**
     * comment:呼叫保持
     */
    void zte_CallHold(String peerUri, long configId);

    /**
     * comment:呼叫转移请求
     *
     * @param callTransfterInfo ZteCallTransferReqInfo
     */
    void zte_CallTranfer(ZteCallTransferReqInfo callTransfterInfo);

    /**
     * comment:投屏请求
     *
     * @param callThrowScreenInfo ZteCallThrowScreenReqInfo
     */
    void zte_CallThrowScreen(ZteCallThrowScreenReqInfo callThrowScreenInfo);
   
    /**
     * Upgrades to video by peer URI, whereas zte_CallVideoToAudio takes a call id; pass the right
     * key to each.
     */
    void zte_CallAudioToVideo(String peerUri);

    /**
     * comment:选择 是否接收或者拒绝终端的视频变化请求
     */
    void zte_CallRejectSwitchToVideo(String peerUri);

    /**
     * comment:创建第三方号码
     */
    void zte_CallCreateThirdCall(String peerUri, long audioFlag);

    /**
     * comment:顶替已有一路接听， 接听等待呼叫
     */
    void zte_CallDoNewAudioWhenBusy(long isForeCall, long newGrikoCallId, String peerUri);

    /**
     * comment:设置csp分频库 要在拨号前设置
     * 
     * @param: deviceNo 设备号
     * @return :true:设置成功 false:设置失败
     */
    boolean zte_CallSetVedioDeviceNo(int deviceNo);

    /**
     * comment:设置是否需要P2P
     * 
     * @param: isNeedP2p是否需要P2P
     * @return :true:设置成功 false:设置失败
     */
    boolean zte_CallSetIsNeedP2P(int isNeedP2p);

    /**
     * comment:设置是否有userphone信息
     * 
     * @param: hasUserPhone是否有userphone信息
     * @return :true:设置成功 false:设置失败
     */
    boolean zte_CallSetHasUserPhone(int hasUserPhone);

    /**
     * comment:选择性设置是否通知协议栈双向保持状态
     * 
     * @param: timeOutSwitch，TRUE 可以，FALSE不可以
     */
    void zte_CallSetSyncEnable(boolean timeOutSwitch);

    /**
     * comment:视频相关 设置是否启用纠错
     * 
     * @param: isNeedFec 是否支持框架层的纠错
     */
    void zte_CallSetFECEnable(boolean isNeedFec);

    /**
     * 本地声音静音设置，麦克风声音采集是否入码流发往对端
     * 
     * @param isMute 是否静音
     */
    void zte_CallSetInputMute(boolean isMute);

}
