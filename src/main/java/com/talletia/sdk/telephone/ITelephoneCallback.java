package com.talletia.sdk.telephone;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.enumclass.TeleStatusEnum;
import com.talletia.sdk.telephone.info.ZteCallRealFormateRsp;
import com.talletia.sdk.telephone.info.ZteCallThrowScreenRspInfo;
import com.talletia.sdk.telephone.info.ZteCallTransferRspInfo;

/**
 * Events from the call stack. Parameter names here and in BaseTelephoneCallback disagree (isVideo
 * vs trackId, exts vs reason, iCallId vs videoStatus), so rely on position and type, not on the
 * name.
 */
public interface ITelephoneCallback
{

    /**
     * Local device errors. 401 and 402 are outside the ITelephone call status range of 0 to 32, so
     * the two code sets cannot be confused.
     */
    public static final int ZTE_RECORDSTATE_ERROR = 401;

    public static final int ZTE_CAMERAOPEN_ERROR = 402;

    /** comment:视频相关 */
    public static final int ZTE_CALL_ALERT_RING = 180;
    /**
     * 180 and 183 match the SIP provisional responses Ringing and Session Progress.
     */
    public static final int ZTE_CALL_ALERT_PROGRESS = 183;
    /**
     * Video ringing alert. This is a separate code set from ITelephone.CALLSTATUS_RINGING_VIDEO
     * (22).
     */
    public static final int ZTE_CALL_ALERT_RING_VIDEO = 184;

    /**
     * 呼入消息回调
     * 
     * @param peerAddress
     */
    void zte_CBCallHasCallComing(String peerAddress);

    /**
     * 音频同意切换到视频 发
     * 
     * @param peerAddress
     */
    void zte_CBCallChangeMediaCallEventAudioToVideo(String peerAddress);

    /**
     * 视频停止 接
     * 
     * @param peerAddress
     */
    void zte_CBCallChangeMediaCallEventVideoToAudio(String peerAddress);

    /**
     * 响铃
     * 
     * @param peerUri
     */
    void zte_CBCallCbSetAlerted(String peerUri, int isVideo);

    /**
     * 通话成功
     * 
     * @param peerAddress
     */
    void zte_CBCallCbSetTalking(String peerAddress);

    /**
     * 通话停止
     * 
     * @param peerAddress
     */
    void zte_CBCallCbSetTermed(String peerAddress, int exts);

    /**
     * 主被叫 呼转成功
     */
    void zte_CBCallCbForwardNumber(String forwardNumber, String peerAddress);
    
    /**
     * 激活视频
     */
    void zte_CBCallCbSetMediaReady(String iCallid, int nVideoStatus);

    /**
     * 被叫回调 处理保持消息
     * 
     * @param peerUri
     * @param reason 原因
     */
    void zte_CBCallCbNewWaiting(String peerUri, int reason);

    /**
     * 主叫回调保持成功
     * 
     * @param peerAddress
     */
    void zte_CBCallCbSetHeld(String peerAddress, int trackId);

    /**
     * 视频第一帧
     * 
     * @param trackId
     */
    void zte_CBCallCbFirstFrame(int trackId);

    /**
     * 获取视频实际的视频参数 实际的参数不一定是等于理想传递的参数
     * 
     * @param Info
     */
    void zte_CBCallRealVideoFormate(ZteCallRealFormateRsp Info);

    /**
     * 通话保持执行成功回调
     * 
     * @param peUir 对端uri
     * @param talkType 通话类型
     */
    void zte_CBCallAudioHoldResultOk(String peUir, int talkType);

    /**
     * 通话保持执行失败回调
     * 
     * @param peUir 对端uri
     * @param talkType 通话类型
     * @param errorno 错误状态
     */
    void zte_CBCallAudioHoldResultFailed(String peUir, int talkType, TeleStatusEnum errorno);

    /**
     * 第二路电话呼入
     */
    void zte_CBCallSecondCallComing(String peerUri, int isVideo);

    /**
     * comment:IVVR相关 应答IVVR相关信息的回调
     * 
     * @param: iCallId
     * @param: infoStrings IVVR相关信息
     */
    void zte_CBCallIVVRClientEvent(String iCallId, String infoStrings);

    /**
     * comment:通话状态回调 nSDK 通知 则暂停发送视频 也就是关闭图像 协议栈关闭音视频流通知 1.来电0 收到 Reinvite 通知 2.主动发送 HOLD 通知 3.果对端发送 RECVONLY 通知, 通知关闭本地视频流
     */
    void zte_CBCallDeviceStatus(int iCallId);

    /**
     * comment:投屏返回结果
     * 
     * @param: rspInfo 投屏响应信息
     * @param: resultInfo 投屏结果
     */
    void zte_CBCallThrowScreen(ZteCallThrowScreenRspInfo rspInfo, ZteResultInfo resultInfo);

    /**
     * comment:呼叫转移
     * 
     * @param: rspInfo 呼叫转移响应信息
     */
    void zte_CBCallTranfer(ZteCallTransferRspInfo rspInfo);

}
