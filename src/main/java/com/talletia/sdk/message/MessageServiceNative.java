/*
 * Each jni_* method returns the boolean of the same-named OCXNative call unchanged. Each java_*
 * method posts its own what code with a payload object and, for acknowledgements, a ResultInfo;
 * events without one post null in that place. Codes are grouped by kind: single messages use 0 to
 * 13, pre-call events fall within 21 to 27, group events use 30 and 31, mail uses 32, whiteboard
 * uses 40 and 41, and revokes use 42 to 44. Revoke handling is the one place where state links the
 * two directions: jni_SingleMsgRevoke records an id that java_MsgRevokeResp later looks up.
 */
package com.talletia.sdk.message;

import com.talletia.sdk.message.info.SingleRecvTypingResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendTypingAck;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Set;
import java.util.Collections;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.mail.MailMsgMediaArticle;
import com.talletia.ucs.tvcall.ocx.message.GrpMsgRevoke;
import com.talletia.ucs.tvcall.ocx.message.GrpSendLargeMsgRateInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgMultInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgTxtInfo;
import com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleFileBase;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileResp;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgRevoke;
import com.talletia.ucs.tvcall.ocx.message.SingleMsgRevokeRpt;
import com.talletia.ucs.tvcall.ocx.message.SingleMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleRecvTypingInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendTypingInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvLocInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallRecvReportInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendLocInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendLocResp;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendReportInfo;
import com.talletia.ucs.tvcall.ocx.precall.PrecallSendReportResp;
import com.talletia.ucs.tvcall.ocx.wb.WBShareSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.wb.WhiteBoardShareType;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class MessageServiceNative extends MessageHandlerBase implements IMessageServiceNative
{
    /** Ids of single-message revokes; the engine answers both kinds through java_MsgRevokeResp. */
    private final Set<String> singleRevokes = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Returns the engine's result unchanged and records nothing on the Java side, unlike
     * jni_SingleMsgRevoke.
     */
    @Override
    public boolean jni_singleSendMsg(String recvParamStr, SingleSendMsgInfo singleMsgInfo)
    {
        return OCXNative.jni_singleSendMsg(recvParamStr, singleMsgInfo);
    }

    /**
     * Posts what 0 with the response as payload and resultInfo alongside; recvParamStr is not
     * passed on.
     */
    @Override
    public void java_singleSendMsg(String recvParamStr, ResultInfo resultInfo, SingleSendMsgResp singleSendMsgResp)
    {
        // handlerSingleSendMsg
        post(getHandler(), 0, singleSendMsgResp, 0, 0, resultInfo);
    }

    @Override
    public boolean jni_sendSingleMultMsg(String recvParamStr, SingleSendMultMsgInfo singleMultMsgInfo)
    {
        return OCXNative.jni_sendSingleMultMsg(recvParamStr, singleMultMsgInfo);
    }

    @Override
    public void java_singleSendMultMsg(String recvParamStr, ResultInfo resultInfo, SingleSendMultMsgResp singleSendMultMsgResp)
    {
        // handlerSinglesendmultmsg
        post(getHandler(), 1, singleSendMultMsgResp, 0, 0, resultInfo);
    }

    /**
     * Progress events carry no ResultInfo, so null goes in its place; msgId is not passed on.
     */
    @Override
    public void java_singleSendFileRate(String msgId, SingleSendFileRate singleSendFileRate)
    {
        // handlerSingleSendRate
        post(getHandler(), 4, singleSendFileRate, 0, 0, null);
    }

    @Override
    public boolean jni_singleGetLargerFile(String recvParamStr, SingleGetFileInfo singleGetFileInfo)
    {
        return OCXNative.jni_singleGetLargerFile(recvParamStr, singleGetFileInfo);
    }

    @Override
    public void java_singleGetLargerFile(String recvParamStr, ResultInfo resultInfo, SingleGetFileResp singleGetFileResp)
    {
        // handlerOnsingleMultLarger
        post(getHandler(), 7, singleGetFileResp, 0, 0, resultInfo);
    }

    /**
     * Posted with a null result like the send-side progress event; recvParamStr is dropped.
     */
    @Override
    public void java_singleGetFileRate(String recvParamStr, SingleGetFileRate singleGetFileRate)
    {
        // handlerSingleGetRate
        post(getHandler(), 6, singleGetFileRate, 0, 0, null);
    }

    @Override
    public void java_onSingleNewFileBase(SingleFileBase singleFileBase)
    {
        // handlerOnsingleMultBase
        post(getHandler(), 5, singleFileBase, 0, 0, null);
    }

    /**
     * An incoming message is not a reply to a request, so no ResultInfo is posted.
     */
    @Override
    public void java_onSingleNewMsg(SingleMsgInfo singleMsgInfo)
    {
        // handlerOnsinglenewmsg
        post(getHandler(), 2, singleMsgInfo, 0, 0, null);
    }

    @Override
    public void java_onSingleNewMultMsg(SingleMultMsgInfo singleMultMsgInfo)
    {
        // handlerOnsinglenewmultmsg
        post(getHandler(), 3, singleMultMsgInfo, 0, 0, null);
    }

    @Override
    public boolean jni_SingleSendLocation(String strParm, SingleSendLocationInfo location)
    {
        return OCXNative.jni_SingleSendLocation(strParm, location);
    }

    /**
     * strID is dropped; the response and its result are posted the same way as the other
     * acknowledgements.
     */
    @Override
    public void java_SingleSendLocationResp(String strID, ResultInfo resultInfo, SingleSendLocationResp singleSendLocationResp)
    {
        // handlerSingleSendLocation
        post(getHandler(), 8, singleSendLocationResp, 0, 0, resultInfo);
    }

    @Override
    public void java_onNewSingleLocation(SingleRecvLocationInfo singleRecvLocationInfo)
    {
        // handlerOnsingleNewLocation
        post(getHandler(), 9, singleRecvLocationInfo, 0, 0, null);
    }

    @Override
    public boolean jni_singleSendReport(String reqID, SingleSendReportInfo singleSendReportInfo)
    {
        return OCXNative.jni_singleSendReport(reqID, singleSendReportInfo);
    }

    @Override
    public void java_singleSendReport(String reqID, ResultInfo resultInfo, SingleSendReportResp singleSendReportResp)
    {
        // handlerSingleSendReportResp
        post(getHandler(), 10, singleSendReportResp, 0, 0, resultInfo);
    }

    @Override
    public void java_onSingleRecvReport(SingleRecvReportInfo singleRecvReportInfo)
    {
        // handlerOnsingleRecvReport
        post(getHandler(), 11, singleRecvReportInfo, 0, 0, null);
    }

    @Override
    public boolean jni_SingleSendTyping(String reqID, SingleSendTypingInfo singleSendTypingInfo)
    {
        return OCXNative.jni_SingleSendTyping(reqID, singleSendTypingInfo);
    }

    /**
     * The engine supplies no response object for a typing ack, so one is built from the request id
     * and the result. resultInfo is then posted twice: inside the ack and as the separate result
     * argument.
     */
    @Override
    public void java_SingleSendTypingAck(String reqID, ResultInfo resultInfo)
    {
        SingleSendTypingAck ack = new SingleSendTypingAck();
        ack.setSzSessionID(reqID);
        ack.settResultInfo(resultInfo);
        post(getHandler(), 12, ack, 0, 0, resultInfo);
    }

    /**
     * Copies the sender URI, send time, refresh and state into an SDK-side SingleRecvTypingResp
     * and posts that object instead of the engine's. A null argument throws NullPointerException
     * on the calling thread before anything is posted.
     */
    @Override
    public void java_onSingleRecvTyping(SingleRecvTypingInfo singleRecvTypingInfo)
    {
        SingleRecvTypingResp resp = new SingleRecvTypingResp();
        resp.setSenderUri(singleRecvTypingInfo.getSenderUri());
        resp.setSendTime(singleRecvTypingInfo.getSendTime());
        resp.setRefresh(singleRecvTypingInfo.getRefresh());
        resp.setState(singleRecvTypingInfo.getState());
        post(getHandler(), 13, resp, 0, 0, null);
    }

    @Override
    public boolean jni_GrpSendMsgTxt(String reqID, GrpSendMsgTxtInfo grpSendMsgTxtInfo)
    {
        return OCXNative.jni_GrpSendMsgTxt(reqID, grpSendMsgTxtInfo);
    }

    /**
     * The group ack comes with no separate ResultInfo, so one is assembled from the ack's result,
     * error code and error reason. The ack itself is still posted as the payload.
     */
    @Override
    public void java_CBGrpSendMsgAck(GrpSendMsgRespInfo grpRespinfo)
    {
        ResultInfo result = new ResultInfo();
        result.setResult(grpRespinfo.getResult());
        result.setErrorCode(grpRespinfo.getErrorCode());
        result.setErrorReason(grpRespinfo.getErrorReason());
        post(getHandler(), 30, grpRespinfo, 0, 0, result);
    }

    /**
     * Group file progress is posted with no result, like the single-chat rate events.
     */
    @Override
    public void java_CBGrpSendMsgMultRate(GrpSendLargeMsgRateInfo GrpSendLargeMsgRateInfo)
    {
        // handlerGrpSendFileRate
        post(getHandler(), 31, GrpSendLargeMsgRateInfo, 0, 0, null);
    }

    @Override
    public boolean jni_GrpSendMsgLocation(String IMMSG, GrpSendMsgLocationInfo grpSendMsgReqInfo)
    {
        return OCXNative.jni_GrpSendMsgLocation(IMMSG, grpSendMsgReqInfo);
    }

    @Override
    public boolean jni_GrpSendMsgMult(String IMMSG, GrpSendMsgMultInfo grpSendMsgMultInfo)
    {
        return OCXNative.jni_GrpSendMsgMult(IMMSG, grpSendMsgMultInfo);
    }

    @Override
    public boolean jni_CliDbSetGrpSendMsgUri(String grpMsgSendUri)
    {
        return OCXNative.jni_CliDbSetGrpSendMsgUri(grpMsgSendUri);
    }

    /**
     * A group revoke is not added to singleRevokes, so its answer through java_MsgRevokeResp is
     * posted as 43.
     */
    @Override
    public boolean jni_GrpMsgRevoke(String parReq, GrpMsgRevoke grpMsgRevokeInfo)
    {
        return OCXNative.jni_GrpMsgRevoke(parReq, grpMsgRevokeInfo);
    }

    @Override
    public boolean jni_PrecallSendReport(String IMMSG, PrecallSendReportInfo precallSendReportInfo)
    {
        return OCXNative.jni_PrecallSendReport(IMMSG, precallSendReportInfo);
    }

    /**
     * Pre-call acknowledgements post the response and its result the same way the single-chat ones
     * do; IMMSG is dropped.
     */
    @Override
    public void java_PrecallSendReportAck(String IMMSG, ResultInfo resultInfo, PrecallSendReportResp precallSendReportResp)
    {
        // handlerCallSendReportAck
        post(getHandler(), 23, precallSendReportResp, 0, 0, resultInfo);
    }

    /**
     * A received pre-call report is posted with no result.
     */
    @Override
    public void java_PrecallRecvReport(PrecallRecvReportInfo precallRecvReportInfo)
    {
        // handlerCallRecvReport
        post(getHandler(), 24, precallRecvReportInfo, 0, 0, null);
    }

    @Override
    public boolean jni_PrecallSendLoc(String IMMSG, PrecallSendLocInfo precallSendLocInfo)
    {
        return OCXNative.jni_PrecallSendLoc(IMMSG, precallSendLocInfo);
    }

    @Override
    public void java_PrecallSendLocAck(String IMMSG, ResultInfo resultInfo, PrecallSendLocResp precallSendLocResp)
    {
        // handlerCallSendLocAck
        post(getHandler(), 26, precallSendLocResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PrecallRecvLoc(PrecallRecvLocInfo precallRecvLocInfo)
    {
        // handlerCallRecvLoc
        post(getHandler(), 27, precallRecvLocInfo, 0, 0, null);
    }

    @Override
    public boolean jni_PrecallSendMultMsg(String strImMsgID, PrecallSendMultMsgInfo precallSendMultMsgInfo)
    {
        return OCXNative.jni_PrecallSendMultMsg(strImMsgID, precallSendMultMsgInfo);
    }

    @Override
    public void java_PrecallSendMultMsgAck(String IMMSG, ResultInfo resultInfo, PrecallSendMultMsgResp precallSendMultMsgResp)
    {
        // handlerCallSendMsgAck
        post(getHandler(), 21, precallSendMultMsgResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PrecallRecvMultMsg(PrecallRecvMultMsgInfo precallRecvMultMsgInfo)
    {
        // handlerCallRecvMsg
        post(getHandler(), 22, precallRecvMultMsgInfo, 0, 0, null);
    }

    /**
     * The same WhiteBoardShareType class serves both the outgoing share and the one received
     * through java_WBShareRcv.
     */
    @Override
    public boolean jni_WBShareSend(String msgId, WhiteBoardShareType whiteBoardShareInfo)
    {
        return OCXNative.jni_WBShareSend(msgId, whiteBoardShareInfo);
    }

    /**
     * The whiteboard ack is posted without a ResultInfo, even though it answers a send.
     */
    @Override
    public void java_WBShareSendResp(WBShareSendMsgRespInfo wbShareSendMsgRespInfo)
    {
        // handlerWbshareSendAck
        post(getHandler(), 40, wbShareSendMsgRespInfo, 0, 0, null);
    }

    @Override
    public void java_WBShareRcv(WhiteBoardShareType whiteBoardShareType)
    {
        // handlerWbshareRecv
        post(getHandler(), 41, whiteBoardShareType, 0, 0, null);
    }

    @Override
    public boolean jni_SingleMsgRevoke(String msgId, SingleMsgRevoke msgRevoke)
    {
        // The id is recorded before the engine call, so a response that arrives while that call is
        // still running can already be matched. Adding a null id makes the concurrent map throw
        // NullPointerException, so in that case the engine is never called. Revoking the same id
        // twice stores it only once.
        singleRevokes.add(msgId);
        return OCXNative.jni_SingleMsgRevoke(msgId, msgRevoke);
    }

    /**
     * Matching depends on the response's session id equalling the msgId that was given to
     * jni_SingleMsgRevoke. Example: revoking "m1" stores it; a response with session id "m1"
     * removes it, remove returns true, and what is 42. Any later response with "m1", or a response
     * to a group revoke, finds nothing and gets 43. A null session id makes the remove throw
     * NullPointerException.
     */
    @Override
    public void java_MsgRevokeResp(MsgRevokeRespInfo singleMsgRevoke)
    {
        // 42 answers a single-message revoke, 43 a group-send one.
        int what = singleRevokes.remove(singleMsgRevoke.getSessionId()) ? 42 : 43;
        // The result posted is the one carried inside the response object, not a separate argument
        // from the engine.
        post(getHandler(), what, singleMsgRevoke, 0, 0, singleMsgRevoke.getResultInfo());
    }

    /**
     * A received revoke report is posted with no result.
     */
    @Override
    public void java_SingleMsgRevokeRcv(SingleMsgRevokeRpt singleMsgRevoke)
    {
        // handlerSingleMsgRevokeRcv
        post(getHandler(), 44, singleMsgRevoke, 0, 0, null);
    }

    /**
     * Mail events arrive on this message bridge and are posted as 32, as the engine's
     * MailMsgMediaArticle, not as an SDK mail info type.
     */
    @Override
    public void java_CBMailRecvMsg(MailMsgMediaArticle mediaArticle)
    {
        // handlerMailRecvMsg
        post(getHandler(), 32, mediaArticle, 0, 0, null);
    }
}
