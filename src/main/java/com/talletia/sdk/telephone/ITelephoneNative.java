/*
 * Declares the call SDK's native-facing contract together with its log prefixes. Most methods have
 * a String constant of the same name whose value is a bracketed label. Java keeps fields and
 * methods in separate namespaces, so these shared names do not clash. Methods prefixed jni_ take
 * call numbers, flags or request objects and mostly return a boolean, an int or a link-info
 * object. The java_ methods all return void and carry notifications such as incoming calls, hold
 * results and conference changes.
 */
package com.talletia.sdk.telephone;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.RCSNormalCallMethodPara;
import com.talletia.ucs.tvcall.ocx.audioconf.VoiceConfMemState;
import com.talletia.ucs.tvcall.ocx.telephone.AudioDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.AudioUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferReqInfo;
import com.talletia.ucs.tvcall.ocx.telephone.CallTransferRspInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoDownLinkInfo;
import com.talletia.ucs.tvcall.ocx.telephone.VideoUpLinkInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfParticipantSoundState;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlReq;
import com.talletia.ucs.tvcall.ocx.videoconf.CallVideoConfSoundControlResp;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteuserInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.SwitchtofrontInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.VideoConferenceInfo;

/**
 * 通话本地接口及其日志前缀。
 */
public interface ITelephoneNative extends NativeBase {
    /**
     * As interface fields these are implicitly public, static and final. Each value here ends in a
     * space, so a message appended after it stays separate.
     */
    static final String jni_bCreateThirdCall = "【通话-发起第二路电话】 ";
    static final String jni_bCreateMultiCall = "【通话-发起多媒体通话】 ";
    static final String jni_bDoNewCallWhenBusy2 = "【通话-处理第二路电话】 ";
    static final String jni_bAcceptCall = "【通话-应答通话】 ";
    static final String jni_bRejectCall = "【通话-拒接通话】 ";
    static final String jni_bLeaveCall = "【通话-挂断所有通话】 ";
    static final String jni_bReleaseTalker = "【通话-挂断指定通话】 ";
    static final String jni_bCallHold = "【通话-保持/解保持】 ";

    /**
     * IMS control takes an int method code plus an RCSNormalCallMethodPara. The notification
     * java_FireIMSCallEvent reports an int event and the phone number.
     */
    static final String jni_bIMSCallMethod = "【通话-IMS呼叫控制】 ";

    /**
     * These four prefixes embed a qualified method name after the bracketed label and, unlike the
     * ones above, have no trailing space.
     */
    static final String jni_getAudioDownLinkStat = "【通话-获取音频下行质量】 AudioMsg.jni_getAudioDownLinkStat";
    static final String jni_getAudioUpLinkStat = "【通话-获取音频上行质量】 AudioMsg.jni_getAudioUpLinkStat";
    static final String jni_getVideoDownLinkStat = "【通话-获取视频下行质量】 AudioMsg.jni_getVideoDownLinkStat";
    static final String jni_getVideoUpLinkStat = "【通话-获取视频上行质量】 AudioMsg.jni_getVideoUpLinkStat";
    static final String jni_SetSpeakerMode = "【通话-设置扬声器模式状态】 ";
    static final String setFixVideo = "【通话-设置显示窗口的角度为固定值】 ";

    // 向发送DTMF音
    static final String jni_SendDTMFCode = "【通话-发送DTMF音】 ";

    /**
     * Device prefixes match jni_ConnectDevice and jni_DisConnectDevice, which both take the same
     * pair of int parameters.
     */
    static final String jni_ConnectDevice = "【通话-连接硬件设备】 ";

    static final String jni_DisConnectDevice = "【通话-断开硬件设备】 ";
    static final String jni_SetCameraNo = "【通话-设置摄像头序号类型】 ";

    // 设置本地的surface holder
    static final String setLocalSurfaceHolder = "【通话-设置本地SurfaceHolder】 ";

    // 设置远端的GLSurfaceView
    static final String setRemoteSurfaceView = "【通话-设置远端GLSurfaceView】 ";

    /**
     * Its method takes two flags, speaker mute and microphone sound, in that order, so swapped
     * arguments compile without error.
     */
    static final String javaSetRecordMute = "【通话-设置麦克风静音状态】 ";

    // 呼叫转移
    static final String jni_CallTranfer = "【通话-呼叫转移】 ";
    /**
     * This one and java_CBCallThrowScreen end right after the closing bracket, so any text
     * appended to them follows the bracket directly.
     */
    static final String java_CBCallTranfer = "【呼叫转移回调】";

    /**
     * The matching method takes no arguments. VideoStartTask calls it from a Timer thread, not
     * from the thread that set the surface.
     */
    static final String bJAVAHasSetSurface = "【通话-通知Surface设置状态】 ";

    /**
     * Its method and java_DeviceRequestStatus each receive only an int media type, with no call
     * number.
     */
    static final String java_FirstFrame = "【SDK-视频第一帧通知（实时）】 ";

    static final String java_DeviceRequestStatus = "【SDK-设备获取失败通知（实时）】 ";

    /**
     * Voice-conference notification prefixes. The invite carries an sn_url, the same kind of value
     * that jni_GetVoiceConfParticipants takes.
     */
    static final String java_NfyVoiceConfInvite = "【多方通话-接到邀请通知】 ";
    static final String java_NfyVoiceConfStateResp = "【多方通话-参与方状态消息通知】 ";
    static final String java_FireCreateConfCallResult = "【多方通话-创建结果通知】 ";
    static final String java_NfyVoiceConfMemState = "【多方通话-多方语音通话成员状态通知】 ";

    /**
     * Merging takes two numbers, caller_num and call_num, in the same order as
     * jni_Create3PartyCall's first two parameters.
     */
    static final String jni_MergeCreatVoiceConf = "【通话-合并话路发起多方通话】 ";
    // av-3PartyCall

    static final String jni_Create3PartyCall = "【多方通话-一键创建】 ";

    /**
     * Adding a member and fetching participants both key on caller_num. The fetch also needs the
     * conference sn_url.
     */
    static final String jni_Inviteto3PartyCall = "【多方通话-添加成员参与】 ";
    static final String jni_GetVoiceConfParticipants = "【多方通话-获取会议成员信息】 ";
    //Video AV- Conf
    static final String jni_CreateVideoConference = "【视频会议-创建】 ";
    /**
     * Video-conference notifications report an int result plus a free-text info string for a
     * confId.
     */
    static final String java_CreateVideoConference = "【多方视频-创建会议执行通知】 ";

    static final String jni_Conferenceinviteuser = "【视频会议-邀请加入】 ";
    static final String java_Conferenceinvite = "【多方视频-收到邀请的通知】 ";
    static final String java_Conferenceinviteuser = "【多方视频-邀请成员参与执行通知】 ";

    static final String jni_ConferenceAccept = "【视频会议-接受邀请】 ";
    static final String jni_Switchtofront = "【视频会议-前转上台】 ";
    static final String java_Switchtofront = "【多方视频-视频前转上台执行通知】 ";

    static final String java_ConferenceSubscribeResp = "【多方视频-Subscribe结果通知】 ";

    //会议会场信息变更
    static final String java_ConferenceDetailInfo = "【多方视频-会议会场信息通知】 ";

    //成员的加入变更
    static final String java_ConferenceParticipantStatus = "【多方视频-成员加入通知】 ";

    /**
     * Sound control sends a request object through jni_CallVideoConfSoundControl. Results come
     * back to the two java_CB callbacks as a response object and a per-participant state object.
     */
    static final String jni_CallVideoConfSoundControl = "【视频会议-主控禁言/允许发言】 ";
    static final String java_CBCallVideoConfSoundControl = "【多方视频-主席控制禁言/发言执行通知】 ";
    static final String java_CBCallVideoConfParticipantSoundState = "【多方视频-参与方禁言/发言状态通知】 ";

    /**
     * CliDb prefixes cover lower-layer settings. All the setters in that group return a boolean,
     * while the getter returns an int.
     */
    static final String jni_CliDbGetVideoPXPara = "【通话-获取底层视频质量】 ";
    static final String jni_CliDbSetVideoPXPara = "【通话-设置底层视频质量】 ";
    static final String jni_CliDbSetIsNeedP2P = "【通话-设置是否需要p2p直通】 ";
    static final String jni_CliDbSetHasUserPhone = "【通话-设置信令是否携带Phone】 ";
    static final String jni_CliDbSetPlatformType = "【通话-设置底层的编解码类型】 ";
    static final String jni_CliDbSetSyncEnable = "【通话-设置音视频Sync开关】 ";
    static final String jni_CliDbSetFECEnable = "【通话-设置音视频FEC开关】 ";
    // 设置该设备支持的视频分辨率集合
    static final String jni_CliDbSetSupportVideoPXPara = "【通话-设置分辨率集合】 ";

    /**
     * Media notification prefixes. java_NotifyMediaStreamInfo gets only a stream count, while the
     * media-ready one also gets the call number.
     */
    static final String java_NotifyMediaStreamInfo = "【通话-需创建媒体流数量通知】 ";
    static final String java_NotifyUIMediaInitFinished = "【通话-媒体就绪通知】 ";
    static final String java_FireSomeOneCallMe = "【通话-来电通知】 ";
    static final String java_FireReportMemberStatus = "【通话-状态通知】 ";
    static final String java_NfyHoldResult = "【通话-呼叫保持执行通知】 ";
    // IMS 下报给上面层的Call Inof
    static final String java_FireIMSCallEvent = "【通话-IMS音/视频切换通知】 ";

    /**
     * Second-call and forward notifications both carry pszAccount as well as the phone number.
     */
    static final String java_FireNewCallWhenBusy2 = "【通话-第二路通话状态通知】 ";
    static final String java_FireCalleeForward = "【通话-服务端前转呼叫通知】 ";

    // 呼叫IVVR相关的函数/回调函数
    static final String java_FireIVVRClickEvent = "【通话-IVVR点击事件上报通知】 ";

    // 甩屏
    static final String jni_CallThrowScreen = "【音视频通话-甩屏功能】 ";
    static final String java_CBCallThrowScreen = "【甩屏回调】";

    /**
     * 应答通话
     */
    boolean jni_bAcceptCall(String caller_num);

    /**
     * 拒接通话
     */
    boolean jni_bRejectCall(String caller_num);

    /**
     * 挂断所有通话，参数无
     */
    boolean jni_bLeaveCall();

    // 挂断指定通话
    boolean jni_bReleaseTalker(String caller_num);

    // 保持/解保持通话
    boolean jni_bCallHold(String caller_num, long eHoldOperation);

    // 发起第二路电话
    boolean jni_bCreateThirdCall(String call_num, long nType);

    // 处理第二路电话
    boolean jni_bDoNewCallWhenBusy2(long normalState, long ucsState, String phoneNum);

    // IMS呼叫控制
    boolean jni_bIMSCallMethod(int eCallMethod, RCSNormalCallMethodPara callMethodPara);

    // 合并话路发起多方通话
    boolean jni_MergeCreatVoiceConf(String caller_num, String call_num);

    //自动创建会议
    boolean jni_Create3PartyCall(String caller_num, String call_num, String snapurl, int type);

    //邀请成员参与
    boolean jni_Inviteto3PartyCall(String caller_num, String call_num);
    //获取会议成员信息
    boolean jni_GetVoiceConfParticipants(String caller_num, String sn_url);

    // 视频会议函数
    boolean jni_CreateVideoConference(String caller_num, VideoConferenceInfo videoConferenceInfo);
    /**
     * Invite, accept and front-switch identify the conference by its conference_id string, not by
     * a caller number. Their notifications java_Conferenceinviteuser and java_Switchtofront also
     * carry the confId and a user number.
     */
    boolean jni_Conferenceinviteuser(String conference_id, ConferenceinviteuserInfo conferenceinviteuserinfo);
    boolean jni_ConferenceAccept(String conference_id);
    boolean jni_Switchtofront(String conference_id, SwitchtofrontInfo switchtofrontInfo);

    // 会议禁言，允许发言
    boolean jni_CallVideoConfSoundControl(String confInfo, CallVideoConfSoundControlReq callVideoConfSoundControlReq);

    // 发起多媒体通话
    boolean jni_bCreateMultiCall(String call_num, int eCall_type);
    // //获取音频下行质量
    AudioDownLinkInfo jni_getAudioDownLinkStat();

    // 设置扬声器模式
    int jni_SetSpeakerMode(boolean bEnable);

    // 设置摄像头
    int jni_SetCameraNo(int ePlatformType);

    // //获取音频上行质量
    AudioUpLinkInfo jni_getAudioUpLinkStat();

    // //获取视频下行质量
    VideoDownLinkInfo jni_getVideoDownLinkStat();

    // //获取视频上行质量
    VideoUpLinkInfo jni_getVideoUpLinkStat();

    /**
     * 设置显示窗口的角度为固定值
     */
    void setFixVideo(int nAngel);

    // 向发送DTMF音
    void jni_SendDTMFCode(int eDevType, int nDtmfCode);

    /**
     * Device type and address are both passed as int, and the method returns an int rather than a
     * boolean.
     */
    int jni_ConnectDevice(int nBoxType, int nBoxIp);

    int jni_DisConnectDevice(int nBoxType, int nBoxIp);

    // 呼叫转移
    boolean jni_CallTranfer(CallTransferReqInfo callTransferReqInfo);

    // 甩屏
    boolean jni_CallThrowScreen(String caller_num, CallThrowScreenReqInfo callThrowScreenReqInfo);

    // 获取/设置底层视频质量
    int jni_CliDbGetVideoPXPara();

    /**
     * The getter returns an int but this setter takes a String, so a value read back must be
     * converted before it can be written again.
     */
    boolean jni_CliDbSetVideoPXPara(String videoPXPara);

    /**
     * The P2P and user-phone switches take an int flag, whereas the Sync and FEC switches take a
     * boolean.
     */
    boolean jni_CliDbSetIsNeedP2P(int isNeedP2P);

    boolean jni_CliDbSetHasUserPhone(int hasUserPhone);

    /**
     * Platform type is a long here, while jni_SetCameraNo takes its ePlatformType as an int.
     */
    boolean jni_CliDbSetPlatformType(long platformType);

    boolean jni_CliDbSetSyncEnable(boolean bEnable);

    boolean jni_CliDbSetFECEnable(boolean bEnable);

    // 设置该设备支持的视频分辨率集合
    boolean jni_CliDbSetSupportVideoPXPara(String supportVideoPXPara);

    // java端设置麦克风静音状态
    boolean javaSetRecordMute(boolean bSetSpeakerMute, boolean bSetMicroSound);

    // java端是否设置surface的状态
    boolean bJAVAHasSetSurface();

    /**
     * From here down every method returns void. pRealtimeInfo is typed Object, so a handler must
     * check its runtime type before casting.
     */
    void java_FireIMSCallEvent(int eCallEvent, String pszPhoneNum, Object pRealtimeInfo);

    /**
     * The two states arrive as int, while jni_bDoNewCallWhenBusy2 takes them as long, so passing
     * them back widens with no loss.
     */
    void java_FireNewCallWhenBusy2(String pszAccount, int eNormalState, int eUcsState, String pszPhoneNum);

    void java_FireCalleeForward(String pszAccount, String pszPhoneNum);

    void java_FireSomeOneCallMe(String caller_num, int media_type);

    /**
     * Gives both operate_result and a separate error_code, keyed by the caller and callee numbers.
     */
    void java_FireCreateConfCallResult(String caller_num, String call_num, int media_type, int operate_result,
            int error_code);

    /**
     * Like java_NfyHoldResult, this reports a final_result plus error_code for one caller number.
     */
    void java_FireReportMemberStatus(String caller_num, int final_result, int error_code);

    void java_NfyHoldResult(String caller_num, int final_result, int error_code);

    /**
     * No call number comes with the count, so the arguments alone do not say which call it
     * concerns.
     */
    void java_NotifyMediaStreamInfo(int aSteamCount);

    /**
     * Has no matching log-prefix constant. It passes the video width and height as ints.
     */
    void java_NotifyRealVideoFormate(int width, int height);

    void java_NotifyUIMediaInitFinished(String szCallNumber, int mioplMediaType);

    /**
     * invite_num_count comes with the invite itself, together with the caller description and
     * media type.
     */
    void java_NfyVoiceConfInvite(String caller_num, String sn_url, String caller_des, int media_type,
            int invite_num_count);

    void java_NfyVoiceConfStateResp(String vc_sn_url, int operate_result);

    /**
     * Member states arrive as an array whose length the signature does not fix.
     */
    void java_NfyVoiceConfMemState(int voice_conf_state, VoiceConfMemState[] vConfMemStates);

    /**
     * Only a failReason int comes with the conference id; there is no separate success flag.
     */
    void java_ConferenceSubscribeResp(String conf_id, int failReason);

    // 【多方视频】建立会议结果通知
    void java_CreateVideoConference(String confId, int result, String info);

    // 【多方视频】 邀请参与会议执行通知
    void java_Conferenceinviteuser(String confId, int result, String userNum, String info);

    // 【多方视频】 前转上台会议执行通知
    void java_Switchtofront(String confId, int result, String userNum, String info);

    // 【多方视频】 收到邀请后，显示通知
    void java_Conferenceinvite(String confId, String inviter);

    // 【多方视频】 会议会场信息通知
    void java_ConferenceDetailInfo(String conferenceID, int countCount);

    // 【多方视频】 成员加入通知
    void java_ConferenceParticipantStatus(String sn_url, String caller_num, int chair_status, int entry_status);

    // 主席控制禁言/发言执行通知
    void java_CBCallVideoConfSoundControl(CallVideoConfSoundControlResp pSoundControlResp);

    // 参与方禁言状态通知
    void java_CBCallVideoConfParticipantSoundState(CallVideoConfParticipantSoundState pParticipantSoundState);

    /**
     * The clicked item arrives as the String mensswith, keyed by call number.
     */
    void java_FireIVVRClickEvent(String callnumber, String mensswith);

    /**
     * Throw-screen and transfer results arrive as response objects, the counterparts of the
     * request objects passed to jni_CallThrowScreen and jni_CallTranfer.
     */
    void java_CBCallThrowScreen(
            com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenRspInfo callThrowScreenRspInfo);

    void java_CBCallTranfer(
            com.talletia.ucs.tvcall.ocx.telephone.CallTransferRspInfo callTransferRspInfo);

    /**
     * Both of these carry only a media type int.
     */
    void java_DeviceRequestStatus(int mediatype);

    void java_FirstFrame(int mediatype);
}
