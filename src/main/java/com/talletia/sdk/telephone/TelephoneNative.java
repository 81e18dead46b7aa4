/*
 * Requests pass their arguments to the matching OCXNative call and return its result unchanged;
 * jni_CreateVideoConference also records the conference id. Engine callbacks are routed by kind:
 * call events and call-level results go to getHandler(), audio conference results to
 * audioConferenceHandler and video conference results to videoConferenceHandler. The
 * videoConferences set links these paths: creating or being invited to a video conference adds an
 * id, a failed creation, no-reply or termination removes it, and while an id is present
 * java_FireIMSCallEvent diverts that number's events to the video conference handler. Both
 * conference handlers must be set before their callbacks fire, or post is handed null.
 */
package com.talletia.sdk.telephone;

import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceParticipateInfo;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteResp;
import com.talletia.ucs.tvcall.ocx.videoconf.SwitchtofrontInfoResp;
import com.talletia.ucs.tvcall.ocx.videoconf.ConferenceinviteuserInfoResp;
import com.talletia.ucs.tvcall.ocx.videoconf.VideoConferenceInfoResp;
import com.talletia.sdk.telephone.info.IVVREventInfo;
import com.talletia.sdk.telephone.info.CallForwardInfo;
import com.talletia.ucs.tvcall.ocx.audioconf.FireConfPartyNotifyInfo;
import com.talletia.ucs.tvcall.ocx.audioconf.FireConfCreateResult;
import com.talletia.sdk.audioconf.IAudioConference;
import com.talletia.sdk.videoconf.IVideoConference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Set;
import java.util.List;
import java.util.Collections;
import java.util.Arrays;
import java.util.ArrayList;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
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
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class TelephoneNative extends MessageHandlerBase implements ITelephoneNative
{
    private static final String TAG = TelephoneNative.class.getSimpleName();

    /** Ids of the video conferences of this client; their call events go to the conference until it ends. */
    private final Set<String> videoConferences = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * volatile, so a handler stored by the setter on one thread is seen by any later callback that
     * reads it on another; it stays null until setAudioConferenceHandler runs.
     */
    private volatile Handler audioConferenceHandler;

    private volatile Handler videoConferenceHandler;

    /**
     * Replacing the handler only redirects posts made after this call; messages already posted
     * stay with the old handler.
     */
    public void setVideoConferenceHandler(Handler handler)
    {
        this.videoConferenceHandler = handler;
    }

    public void setAudioConferenceHandler(Handler handler)
    {
        this.audioConferenceHandler = handler;
    }

    @Override
    public void setFixVideo(int nAngel)
    {
        OCXNative.setFixVideo(nAngel);
    }

    @Override
    public boolean javaSetRecordMute(boolean bSetSpeakerMute, boolean bSetMicroSound)
    {
        return OCXNative.javaSetRecordMute(bSetSpeakerMute, bSetMicroSound);
    }

    @Override
    public boolean bJAVAHasSetSurface()
    {
        return OCXNative.bJAVAHasSetSurface();
    }

    @Override
    public boolean jni_bAcceptCall(String caller_num)
    {
        return OCXNative.jni_bAcceptCall(caller_num);
    }

    @Override
    public boolean jni_bRejectCall(String caller_num)
    {
        return OCXNative.jni_bRejectCall(caller_num);
    }

    @Override
    public boolean jni_bLeaveCall()
    {
        return OCXNative.jni_bLeaveCall();
    }

    @Override
    public boolean jni_bReleaseTalker(String caller_num)
    {
        return OCXNative.jni_bReleaseTalker(caller_num);
    }

    @Override
    public boolean jni_bCallHold(String caller_num, long eHoldOperation)
    {
        return OCXNative.jni_bCallHold(caller_num, eHoldOperation);
    }

    @Override
    public boolean jni_bCreateThirdCall(String call_num, long nType)
    {
        return OCXNative.jni_bCreateThirdCall(call_num, nType);
    }

    @Override
    public boolean jni_bDoNewCallWhenBusy2(long normalState, long ucsState, String phoneNum)
    {
        return OCXNative.jni_bDoNewCallWhenBusy2(normalState, ucsState, phoneNum);
    }

    @Override
    public boolean jni_bIMSCallMethod(int eCallMethod, RCSNormalCallMethodPara callMethodPara)
    {
        return OCXNative.jni_bIMSCallMethod(eCallMethod, callMethodPara);
    }

    @Override
    public boolean jni_MergeCreatVoiceConf(String caller_num, String call_num)
    {
        return OCXNative.jni_MergeCreatVoiceConf(caller_num, call_num);
    }

    @Override
    public boolean jni_Create3PartyCall(String caller_num, String call_num, String snapurl, int type)
    {
        return OCXNative.jni_Create3PartyCall(caller_num, call_num, snapurl, type);
    }

    @Override
    public boolean jni_Inviteto3PartyCall(String caller_num, String call_num)
    {
        return OCXNative.jni_Inviteto3PartyCall(caller_num, call_num);
    }

    @Override
    public boolean jni_GetVoiceConfParticipants(String caller_num, String sn_url)
    {
        return OCXNative.jni_GetVoiceConfParticipants(caller_num, sn_url);
    }

    @Override
    public boolean jni_CreateVideoConference(String caller_num, VideoConferenceInfo videoConferenceInfo)
    {
        // The id is added before the engine call, so any call event for it that arrives while the
        // call is still running already goes to the conference handler; on false it is taken back
        // out so later events for that number go to getHandler() again.
        videoConferences.add(caller_num);
        boolean created = OCXNative.jni_CreateVideoConference(caller_num, videoConferenceInfo);
        if (!created) {
            videoConferences.remove(caller_num);
        }
        return created;
    }

    @Override
    public boolean jni_Conferenceinviteuser(String conference_id, ConferenceinviteuserInfo conferenceinviteuserinfo)
    {
        return OCXNative.jni_Conferenceinviteuser(conference_id, conferenceinviteuserinfo);
    }

    @Override
    public boolean jni_ConferenceAccept(String conference_id)
    {
        return OCXNative.jni_ConferenceAccept(conference_id);
    }

    @Override
    public boolean jni_Switchtofront(String conference_id, SwitchtofrontInfo switchtofrontInfo)
    {
        return OCXNative.jni_Switchtofront(conference_id, switchtofrontInfo);
    }

    @Override
    public boolean jni_CallVideoConfSoundControl(String confInfo, CallVideoConfSoundControlReq callVideoConfSoundControlReq)
    {
        return OCXNative.jni_CallVideoConfSoundControl(confInfo, callVideoConfSoundControlReq);
    }

    @Override
    public boolean jni_bCreateMultiCall(String call_num, int eCall_type)
    {
        return OCXNative.jni_bCreateMultiCall(call_num, eCall_type);
    }

    /**
     * The four link-statistics getters return whatever object the engine builds, as is, with no
     * null check here.
     */
    @Override
    public AudioDownLinkInfo jni_getAudioDownLinkStat()
    {
        return OCXNative.jni_getAudioDownLinkStat();
    }

    @Override
    public int jni_SetSpeakerMode(boolean bEnable)
    {
        return OCXNative.jni_SetSpeakerMode(bEnable);
    }

    @Override
    public int jni_SetCameraNo(int ePlatformType)
    {
        return OCXNative.jni_SetCameraNo(ePlatformType);
    }

    @Override
    public AudioUpLinkInfo jni_getAudioUpLinkStat()
    {
        return OCXNative.jni_getAudioUpLinkStat();
    }

    @Override
    public VideoDownLinkInfo jni_getVideoDownLinkStat()
    {
        return OCXNative.jni_getVideoDownLinkStat();
    }

    @Override
    public VideoUpLinkInfo jni_getVideoUpLinkStat()
    {
        return OCXNative.jni_getVideoUpLinkStat();
    }

    /**
     * Unlike most requests, this one returns nothing, so a caller cannot see whether the DTMF code
     * was sent.
     */
    @Override
    public void jni_SendDTMFCode(int eDevType, int nDtmfCode)
    {
        OCXNative.jni_SendDTMFCode(eDevType, nDtmfCode);
    }

    /**
     * The engine's int status is returned untouched; its values are not interpreted here.
     */
    @Override
    public int jni_ConnectDevice(int nBoxType, int nBoxIp)
    {
        return OCXNative.jni_ConnectDevice(nBoxType, nBoxIp);
    }

    @Override
    public int jni_DisConnectDevice(int nBoxType, int nBoxIp)
    {
        return OCXNative.jni_DisConnectDevice(nBoxType, nBoxIp);
    }

    @Override
    public boolean jni_CallTranfer(CallTransferReqInfo callTransferReqInfo)
    {
        return OCXNative.jni_CallTranfer(callTransferReqInfo);
    }

    @Override
    public boolean jni_CallThrowScreen(String caller_num, CallThrowScreenReqInfo callThrowScreenReqInfo)
    {
        return OCXNative.jni_CallThrowScreen(caller_num, callThrowScreenReqInfo);
    }

    @Override
    public int jni_CliDbGetVideoPXPara()
    {
        return OCXNative.jni_CliDbGetVideoPXPara();
    }

    @Override
    public boolean jni_CliDbSetVideoPXPara(String videoPXPara)
    {
        return OCXNative.jni_CliDbSetVideoPXPara(videoPXPara);
    }

    @Override
    public boolean jni_CliDbSetIsNeedP2P(int isNeedP2P)
    {
        return OCXNative.jni_CliDbSetIsNeedP2P(isNeedP2P);
    }

    @Override
    public boolean jni_CliDbSetHasUserPhone(int hasUserPhone)
    {
        return OCXNative.jni_CliDbSetHasUserPhone(hasUserPhone);
    }

    @Override
    public boolean jni_CliDbSetPlatformType(long platformType)
    {
        return OCXNative.jni_CliDbSetPlatformType(platformType);
    }

    @Override
    public boolean jni_CliDbSetSyncEnable(boolean bEnable)
    {
        return OCXNative.jni_CliDbSetSyncEnable(bEnable);
    }

    @Override
    public boolean jni_CliDbSetFECEnable(boolean bEnable)
    {
        return OCXNative.jni_CliDbSetFECEnable(bEnable);
    }

    @Override
    public boolean jni_CliDbSetSupportVideoPXPara(String supportVideoPXPara)
    {
        return OCXNative.jni_CliDbSetSupportVideoPXPara(supportVideoPXPara);
    }

    @Override
    public void java_FireIMSCallEvent(int eCallEvent, String pszPhoneNum, Object pRealtimeInfo)
    {
        // The event number is the call state the Telephone dispatcher expects; pRealtimeInfo carries
        // arg1 (Integer) or arg1 and arg2 (int[2]). Events of a video conference go to its handler.
        int arg1 = 0;
        // Any other payload, null, or an int[] shorter than 2 leaves the missing ints at 0; for
        // example, Integer 7 gives 7 and 0, int[]{3, 9} gives 3 and 9, and int[]{3} gives 0 and 0.
        int arg2 = 0;
        if (pRealtimeInfo instanceof Integer) {
            arg1 = (Integer) pRealtimeInfo;
        } else if (pRealtimeInfo instanceof int[] && ((int[]) pRealtimeInfo).length >= 2) {
            arg1 = ((int[]) pRealtimeInfo)[0];
            arg2 = ((int[]) pRealtimeInfo)[1];
        }
        // A null pszPhoneNum makes this lookup throw NullPointerException, since the set is backed
        // by a ConcurrentHashMap.
        if (videoConferences.contains(pszPhoneNum)) {
            // Only three events map: 23 to CALLSTATUS_MEDIA_READY, 5 to CALLSTATUS_NOREPLY and 3
            // to CALLSTATUS_TERMED; any other gives -1.
            int what = eCallEvent == 23 ? IVideoConference.CALLSTATUS_MEDIA_READY : (eCallEvent == 5 ? IVideoConference.CALLSTATUS_NOREPLY : (eCallEvent == 3 ? IVideoConference.CALLSTATUS_TERMED : -1));
            // A no-reply or termination ends the conference, so the id is dropped and the number's
            // next events go back to getHandler(); media ready keeps it registered.
            if (what == IVideoConference.CALLSTATUS_NOREPLY || what == IVideoConference.CALLSTATUS_TERMED) {
                videoConferences.remove(pszPhoneNum);
            }
            // Only arg1 is forwarded; arg2 is dropped, and an unmapped event (-1) is not posted at
            // all.
            if (what >= 0) {
                post(videoConferenceHandler, what, pszPhoneNum, arg1, 0, null);
            }
            // Returning here means an event for a number in the set never reaches getHandler(),
            // even one that was dropped above.
            return;
        }
        // Other numbers pass eCallEvent through unchanged as the message code, with both ints.
        post(getHandler(), eCallEvent, pszPhoneNum, arg1, arg2, null);
    }

    @Override
    public void java_FireNewCallWhenBusy2(String pszAccount, int eNormalState, int eUcsState, String pszPhoneNum)
    {
        // Only the phone number and eNormalState reach the handler, as code 15; pszAccount and
        // eUcsState are not forwarded.
        post(getHandler(), 15, pszPhoneNum, eNormalState, 0, null);
    }

    @Override
    public void java_FireCalleeForward(String pszAccount, String pszPhoneNum)
    {
        // pszPhoneNum is stored as the forward number and pszAccount as the callee number; the
        // object is posted as code 14 with both ints 0.
        CallForwardInfo info = new CallForwardInfo();
        info.setForwardNumber(pszPhoneNum);
        info.setCalleeNumber(pszAccount);
        post(getHandler(), 14, info, 0, 0, null);
    }

    @Override
    public void java_FireSomeOneCallMe(String caller_num, int media_type)
    {
        // Code 0 carries the caller number as the object and media_type as the first int.
        post(getHandler(), 0, caller_num, media_type, 0, null);
    }

    @Override
    public void java_FireCreateConfCallResult(String caller_num, String call_num, int media_type, int operate_result, int error_code)
    {
        // caller_num becomes the session id and call_num the conference id; operate_result goes
        // inside the object, while error_code travels as the first int.
        FireConfCreateResult result = new FireConfCreateResult();
        result.setSessionid(caller_num);
        result.setConfid(call_num);
        result.setType(media_type);
        result.setResult(operate_result);
        post(audioConferenceHandler, IAudioConference.CREATE_CALLCONF_RESULT, result, error_code, 0, null);
    }

    @Override
    public void java_FireReportMemberStatus(String caller_num, int final_result, int error_code)
    {
        // Only logged; the member status result is not posted anywhere.
        SdkLogger.info(TAG, "java_FireReportMemberStatus: no listener in this module");
    }

    @Override
    public void java_NfyHoldResult(String caller_num, int final_result, int error_code)
    {
        // final_result and error_code both fit the int slots, so the caller number is the only
        // object needed; the code is 27.
        post(getHandler(), 27, caller_num, final_result, error_code, null);
    }

    @Override
    public void java_NotifyMediaStreamInfo(int aSteamCount)
    {
        SdkLogger.info(TAG, "java_NotifyMediaStreamInfo: no listener in this module");
    }

    @Override
    public void java_NotifyRealVideoFormate(int width, int height)
    {
        // The reported frame size travels as ints under code 28, width first and height second.
        post(getHandler(), 28, null, width, height, null);
    }

    @Override
    public void java_NotifyUIMediaInitFinished(String szCallNumber, int mioplMediaType)
    {
        SdkLogger.info(TAG, "java_NotifyUIMediaInitFinished: no listener in this module");
    }

    @Override
    public void java_NfyVoiceConfInvite(String caller_num, String sn_url, String caller_des, int media_type, int invite_num_count)
    {
        FireConfPartyNotifyInfo info = new FireConfPartyNotifyInfo();
        info.setConfid(sn_url);
        info.setCallingnum(caller_num);
        info.setType(media_type);
        // caller_des is split on ';' into the called numbers: "a;b" gives [a, b], "a;b;" also
        // gives [a, b] because split drops trailing empty parts, "" gives one empty string, and a
        // null caller_des throws before anything is posted; copying into a new ArrayList makes the
        // list resizable.
        info.setCallednum(new ArrayList<String>(Arrays.asList(caller_des.split(";"))));
        // invite_num_count goes as the first int, not inside the object.
        post(audioConferenceHandler, IAudioConference.CALLSTATUS_INCOMING, info, invite_num_count, 0, null);
    }

    /**
     * vc_sn_url is the object and operate_result the first int.
     */
    @Override
    public void java_NfyVoiceConfStateResp(String vc_sn_url, int operate_result)
    {
        // handleConfStateResp
        post(audioConferenceHandler, IAudioConference.CALLSTATUS_CONFERENCESTATE, vc_sn_url, operate_result, 0, null);
    }

    @Override
    public void java_NfyVoiceConfMemState(int voice_conf_state, VoiceConfMemState[] vConfMemStates)
    {
        // A null array becomes an empty list, so the handler always gets a List; the elements are
        // copied into a fresh list, so later writes to the engine's array do not change what was
        // posted.
        List<VoiceConfMemState> list = new ArrayList<VoiceConfMemState>();
        if (vConfMemStates != null) {
            list.addAll(Arrays.asList(vConfMemStates));
        }
        post(audioConferenceHandler, IAudioConference.CALLSTATUS_CONFMEMBERSTATE, list, voice_conf_state, 0, null);
    }

    /**
     * conf_id is the object and failReason the first int.
     */
    @Override
    public void java_ConferenceSubscribeResp(String conf_id, int failReason)
    {
        // handlerConferenceSubscribe
        post(videoConferenceHandler, IVideoConference.HANDLER_CONFERENCE_SUBSCRIBE, conf_id, failReason, 0, null);
    }

    @Override
    public void java_CreateVideoConference(String confId, int result, String info)
    {
        // confId becomes the session id and info the as-url; result is not put into the object but
        // is sent as the first int.
        VideoConferenceInfoResp resp = new VideoConferenceInfoResp();
        resp.setSessionId(confId);
        resp.setAsUrl(info);
        // Only 200 creates the conference (VideoConference reports any other result as a failure).
        if (result != 200) {
            videoConferences.remove(confId);
        }
        // The removal happens before the post, so once the handler sees a result such as 201,
        // later call events for confId already go to getHandler(); a result of 200 leaves confId
        // registered.
        post(videoConferenceHandler, IVideoConference.HANDLER_CREATECONFERENCE, resp, result, 0, null);
    }

    @Override
    public void java_Conferenceinviteuser(String confId, int result, String userNum, String info)
    {
        ConferenceinviteuserInfoResp resp = new ConferenceinviteuserInfoResp();
        resp.setSessionId(confId);
        resp.setUri(userNum);
        resp.setAsUrl(info);
        // The result codes of invite and switch replies travel as the first int, with the id, user
        // and as-url packed in the object; the set is not touched.
        post(videoConferenceHandler, IVideoConference.HANDLER_CONFERENCEINVITEUSER, resp, result, 0, null);
    }

    @Override
    public void java_Switchtofront(String confId, int result, String userNum, String info)
    {
        SwitchtofrontInfoResp resp = new SwitchtofrontInfoResp();
        resp.setSessionId(confId);
        resp.setUri(userNum);
        resp.setAsUrl(info);
        post(videoConferenceHandler, IVideoConference.HANDLER_SWITCHTOFRONT, resp, result, 0, null);
    }

    @Override
    public void java_Conferenceinvite(String confId, String inviter)
    {
        ConferenceinviteResp resp = new ConferenceinviteResp();
        resp.setAsUrl(confId);
        resp.setUri(inviter);
        // An incoming invitation registers confId, so from now on call events whose number equals
        // confId go to the video conference handler, even before the invitation is accepted.
        videoConferences.add(confId);
        post(videoConferenceHandler, IVideoConference.HANDLER_CONFERENCEINVITE, resp, 0, 0, null);
    }

    /**
     * conferenceID is the object and countCount the first int.
     */
    @Override
    public void java_ConferenceDetailInfo(String conferenceID, int countCount)
    {
        // handlerConferenceDetail
        post(videoConferenceHandler, IVideoConference.HANDLER_CONFERENCE_DETAIL, conferenceID, countCount, 0, null);
    }

    @Override
    public void java_ConferenceParticipantStatus(String sn_url, String caller_num, int chair_status, int entry_status)
    {
        // entry_status is stored as status and chair_status as picno; both ints of the message
        // stay 0.
        ConferenceParticipateInfo info = new ConferenceParticipateInfo();
        info.setAsUrl(sn_url);
        info.setUri(caller_num);
        info.setStatus(entry_status);
        info.setPicno(chair_status);
        post(videoConferenceHandler, IVideoConference.HANDLER_CONFERENCE_PARTICIPATE, info, 0, 0, null);
    }

    /**
     * This acknowledgement and the notification below pass the engine objects through as is, with
     * both ints 0.
     */
    @Override
    public void java_CBCallVideoConfSoundControl(CallVideoConfSoundControlResp pSoundControlResp)
    {
        // handlerConferenceSoundControlAck
        post(videoConferenceHandler, IVideoConference.CONFERENCE_SOUNDCONTROL_ACK, pSoundControlResp, 0, 0, null);
    }

    @Override
    public void java_CBCallVideoConfParticipantSoundState(CallVideoConfParticipantSoundState pParticipantSoundState)
    {
        // handleConferenceSoundControlNotify
        post(videoConferenceHandler, IVideoConference.CONFERENCE_SOUNDCONTROL_NOTIFY, pParticipantSoundState, 0, 0, null);
    }

    @Override
    public void java_FireIVVRClickEvent(String callnumber, String mensswith)
    {
        // The click is packed as caller and content and posted as code 30.
        IVVREventInfo info = new IVVREventInfo();
        info.setCaller(callnumber);
        info.setContent(mensswith);
        post(getHandler(), 30, info, 0, 0, null);
    }

    /**
     * The engine's response object is forwarded as is under code 31; the transfer response below
     * does the same under code 32.
     */
    @Override
    public void java_CBCallThrowScreen(com.talletia.ucs.tvcall.ocx.telephone.CallThrowScreenRspInfo callThrowScreenRspInfo)
    {
        // handlerCallThrowScreen
        post(getHandler(), 31, callThrowScreenRspInfo, 0, 0, null);
    }

    @Override
    public void java_CBCallTranfer(com.talletia.ucs.tvcall.ocx.telephone.CallTransferRspInfo callTransferRspInfo)
    {
        // handlerCallTranfer
        post(getHandler(), 32, callTransferRspInfo, 0, 0, null);
    }

    /**
     * The device request status and first-frame callbacks below carry only the media type, as the
     * first int, under codes 20 and 24.
     */
    @Override
    public void java_DeviceRequestStatus(int mediatype)
    {
        post(getHandler(), 20, null, mediatype, 0, null);
    }

    @Override
    public void java_FirstFrame(int mediatype)
    {
        post(getHandler(), 24, null, mediatype, 0, null);
    }
}
