/*
 * Connects the public-account module to the engine. Each jni_* method forwards its arguments
 * unchanged to the OCXNative static of the same name and returns that call's boolean. Most java_*
 * result callbacks copy the engine's session and user strings into a holder and post it with a
 * numeric message id. They pass the callback's type as the first int argument and a ResultInfo
 * that result builds from the raw int code. Send acknowledgements pass the engine's own ResultInfo
 * through instead. java_CardmsgSendResp builds its Message and Bundle by hand, and java_CardmsgRcv
 * and java_FirePaSessUpdatePubList_Result only write a log line.
 */
package com.talletia.sdk.publicaccount;

import com.talletia.ucs.tvcall.ocx.publicaccount.PaComplainInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubPreMsgResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubLstRecmdInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubMenuResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessSetAcptStatResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessNotifyMenuEventResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubDetailResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubLstResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessQryUsrSubsResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessCancelSubsResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessAddSubsResultInfo;
import android.os.Message;
import android.os.Bundle;
import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.card.CardSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgContentRecvInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMultMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PASendMsgRptInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaDetailInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMainMenuInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgContent;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendFileRate;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendRptResp;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class PublicAccountNative extends MessageHandlerBase implements IPublicAccountNative
{
    /**
     * Used as the log tag, so log lines from this class are tagged with the simple class name.
     */
    private static final String TAG = PublicAccountNative.class.getSimpleName();

    /** The server's result code as a ResultInfo: 0 is success. */
    private static ResultInfo result(int code)
    {
        // The result field becomes a flag while errorCode keeps the raw value. Code 0 gives result
        // 0 and errorCode 0; code 7 gives result 1 and errorCode 7; a negative code also gives
        // result 1. errorReason is left as a new ResultInfo has it.
        ResultInfo info = new ResultInfo();
        info.setResult(code == 0 ? 0 : 1);
        info.setErrorCode(code);
        return info;
    }

    /**
     * The acknowledgement comes back through java_PASendReport, carrying the engine's own
     * ResultInfo.
     */
    @Override
    public boolean jni_PASendReport(String resID, PASendMsgRptInfo sendMsgInfo)
    {
        return OCXNative.jni_PASendReport(resID, sendMsgInfo);
    }

    /**
     * The server address and port setters, like the SSL flag and SSL port setters below, have no
     * java_ answer in this class; the engine's boolean is their only outcome.
     */
    @Override
    public boolean jni_CliDbSetPAServerAddr(String ipAddress)
    {
        return OCXNative.jni_CliDbSetPAServerAddr(ipAddress);
    }

    @Override
    public boolean jni_CliDbSetPAServerPort(long port)
    {
        return OCXNative.jni_CliDbSetPAServerPort(port);
    }

    /**
     * startPos and count are passed as given. Results come back through
     * java_FirePaSessGetPubLstRecmd_Result.
     */
    @Override
    public boolean jni_getRecommendPA(String strTer, String strUser, int startPos, int count, int info)
    {
        return OCXNative.jni_getRecommendPA(strTer, strUser, startPos, count, info);
    }

    /**
     * Answered through java_FirePaSessSearchPA_Result, which posts the list under id 769.
     */
    @Override
    public boolean jni_SearchPA(String strTer, String strUser, String paFilter, int startPos, int count, int sortType)
    {
        return OCXNative.jni_SearchPA(strTer, strUser, paFilter, startPos, count, sortType);
    }

    /**
     * Answered through java_FirePaSessAddSubs_Result; the cancel call below answers through
     * java_FirePaSessCancelSubs_Result.
     */
    @Override
    public boolean jni_AddSubscribePA(String strTer, String strUser, String paAccount, String paName, String paTelNumber, String paLocation)
    {
        return OCXNative.jni_AddSubscribePA(strTer, strUser, paAccount, paName, paTelNumber, paLocation);
    }

    @Override
    public boolean jni_CancelSubscribePA(String strTer, String strUser, String paAccount)
    {
        return OCXNative.jni_CancelSubscribePA(strTer, strUser, paAccount);
    }

    /**
     * Answered through java_FirePaSessQryUsrSubs_Result under id 1281.
     */
    @Override
    public boolean jni_QueryUserPAList(String strTer, String strUser, int startPos, int count, int sortType)
    {
        return OCXNative.jni_QueryUserPAList(strTer, strUser, startPos, count, sortType);
    }

    @Override
    public boolean jni_getPADetail(String strTer, String strUser, String paAccount, String paUpdateTime)
    {
        return OCXNative.jni_getPADetail(strTer, strUser, paAccount, paUpdateTime);
    }

    @Override
    public boolean jni_notifyMenuEvent(String strTer, String strUser, String paAccount, String menuID, String menuName, int reqEvent)
    {
        return OCXNative.jni_notifyMenuEvent(strTer, strUser, paAccount, menuID, menuName, reqEvent);
    }

    @Override
    public boolean jni_setPAAcceptStatus(String strTer, String strUser, String paAccount, int action)
    {
        return OCXNative.jni_setPAAcceptStatus(strTer, strUser, paAccount, action);
    }

    @Override
    public boolean jni_getPAMenu(String strTer, String strUser, String paAccount, String paUpdateTime)
    {
        return OCXNative.jni_getPAMenu(strTer, strUser, paAccount, paUpdateTime);
    }

    /**
     * Answered through java_FirePaSessGetPubPreMsg_Result, which takes the message count from the
     * returned array's length.
     */
    @Override
    public boolean jni_getPAPreMsg(String strTer, String strUser, String paAccount, String msgUniqueId, int whereTo, int isSupportTurn, int count)
    {
        return OCXNative.jni_getPAPreMsg(strTer, strUser, paAccount, msgUniqueId, whereTo, isSupportTurn, count);
    }

    /**
     * Answered through java_FirePaComplain_Result.
     */
    @Override
    public boolean jni_complainPA(String strTer, String strUser, String paAccount, int type, String context, String resPaUri, String keywords)
    {
        return OCXNative.jni_complainPA(strTer, strUser, paAccount, type, context, resPaUri, keywords);
    }

    /**
     * The multi-message send answers through java_PaSendMultMsg and the single send below through
     * java_PaSendMsg.
     */
    @Override
    public boolean jni_PaSendMultMsg(String account, FirePaMultMsgSendInfo multiMsgInfo)
    {
        return OCXNative.jni_PaSendMultMsg(account, multiMsgInfo);
    }

    @Override
    public boolean jni_PaSendMsg(String account, FirePaMsgSendInfo msgInfo)
    {
        return OCXNative.jni_PaSendMsg(account, msgInfo);
    }

    /**
     * Card sends answer through java_CardmsgSendResp.
     */
    @Override
    public boolean jni_CardMsgSend(String str, CardMsgInfo cardMsgInfo)
    {
        return OCXNative.jni_CardMsgSend(str, cardMsgInfo);
    }

    @Override
    public boolean jni_PASetSSLFlag(long isSSL)
    {
        return OCXNative.jni_PASetSSLFlag(isSSL);
    }

    @Override
    public boolean jni_PASetServerSSLPort(long sslPort)
    {
        return OCXNative.jni_PASetServerSSLPort(sslPort);
    }

    /**
     * Only logs the message id and posts nothing. A null userInfo throws NullPointerException at
     * getMsgid.
     */
    @Override
    public void java_CardmsgRcv(CardMsgInfo userInfo)
    {
        SdkLogger.info(TAG, "card message " + userInfo.getMsgid() + " goes to the message service");
    }

    @Override
    public void java_CardmsgSendResp(String account, ResultInfo result, CardSendMsgRespInfo respInfo)
    {
        // Checks for a handler before obtaining a message, so with no handler the response is
        // dropped without a log line. respInfo travels as the message object under id 5633.
        Message msg = getHandler() == null ? null : getHandler().obtainMessage(5633, respInfo);
        if (msg != null) {
            // The result fields go into the Bundle instead of through post, so these key strings
            // must match the ones the receiving handler reads.
            Bundle data = new Bundle();
            data.putString("SessionID", account);
            // A null result is sent as result 0, errorCode 0 and an empty reason.
            data.putInt("KEY_result", result == null ? 0 : result.getResult());
            data.putInt("KEY_errorCode", result == null ? 0 : result.getErrorCode());
            data.putString("KEY_errorReason", result == null ? "" : result.getErrorReason());
            msg.setData(data);
            getHandler().sendMessage(msg);
        }
    }

    /**
     * Result callbacks share one pattern: strTer becomes the session id, strUser the user id, type
     * goes to post's first int argument, and the raw code goes through result. Here the id is
     * 1281.
     */
    @Override
    public void java_FirePaSessQryUsrSubs_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        FirePaSessQryUsrSubsResultInfo info = new FirePaSessQryUsrSubsResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        // paCount is stored as reported, separately from the paInfos array.
        info.setPanum(paCount);
        info.setPaInfosArry(paInfos);
        post(getHandler(), 1281, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessSearchPA_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        FirePaSessGetPubLstResultInfo info = new FirePaSessGetPubLstResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPanum(paCount);
        info.setPaInfosArry(paInfos);
        // Search results use FirePaSessGetPubLstResultInfo, a different holder from the
        // recommended-list callback below, under id 769.
        post(getHandler(), 769, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessAddSubs_Result(String strTer, String strUser, int result, int type, String resPaUri)
    {
        FirePaSessAddSubsResultInfo info = new FirePaSessAddSubsResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPa_uuid(resPaUri);
        // The returned resPaUri is stored in the holder's pa_uuid field.
        post(getHandler(), 257, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessCancelSubs_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        FirePaSessCancelSubsResultInfo info = new FirePaSessCancelSubsResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPa_Uuid(paAccount);
        post(getHandler(), 513, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessGetPubDetail_Result(String strTer, String strUser, int result, int type, PaDetailInfo detailInfo)
    {
        FirePaSessGetPubDetailResultInfo info = new FirePaSessGetPubDetailResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPaDetailInfo(detailInfo);
        post(getHandler(), 1025, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessNotifyMenuEvent_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        FirePaSessNotifyMenuEventResultInfo info = new FirePaSessNotifyMenuEventResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPa_uuid(paAccount);
        post(getHandler(), 4353, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessSetAcptStat_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        FirePaSessSetAcptStatResultInfo info = new FirePaSessSetAcptStatResultInfo();
        info.setDwSessId(strTer);
        info.setPaUuid(paAccount);
        post(getHandler(), 4097, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessGetPubMenu_Result(String strTer, String strUser, int result, int type, String state, int menuCount, PaMainMenuInfo[] menuInfos)
    {
        FirePaSessGetPubMenuResultInfo info = new FirePaSessGetPubMenuResultInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setMenuNum(menuCount);
        info.setPaMainMenuInfoArry(menuInfos);
        post(getHandler(), 1537, info, type, 0, result(result));
    }

    @Override
    public void java_FirePaSessGetPubLstRecmd_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        FirePaSessGetPubLstRecmdInfo info = new FirePaSessGetPubLstRecmdInfo();
        info.setDwSessId(strTer);
        info.setUserId(strUser);
        info.setPanum(paCount);
        info.setPaInfosArry(paInfos);
        post(getHandler(), 2305, info, type, 0, result(result));
    }

    /**
     * There is no holder here: the account string is the message object and the raw result code is
     * the first int argument, with no ResultInfo, so the handler receives the code unconverted.
     */
    @Override
    public void java_FirePaSessUpdatePubDetail_Result(int result, String paAccount)
    {
        post(getHandler(), 5122, paAccount, result, 0, null);
    }

    /**
     * Only logs the count; no message is posted.
     */
    @Override
    public void java_FirePaSessUpdatePubList_Result(int paCount)
    {
        SdkLogger.info(TAG, "public account list changed, " + paCount + " accounts");
    }

    @Override
    public void java_FirePaSessGetPubPreMsg_Result(String strTer, String strUser, int result, int type, String paAccount, int where, PaMsgContent[] paMsgContent)
    {
        FirePaSessGetPubPreMsgResultInfo info = new FirePaSessGetPubPreMsgResultInfo();
        info.setSessionid(strTer);
        info.setPauuid(paAccount);
        // The count is derived from the array: null gives 0, and an array of 3 contents gives 3.
        info.setMsgnum(paMsgContent == null ? 0 : paMsgContent.length);
        info.setPaMsgContentArry(paMsgContent);
        post(getHandler(), 1793, info, type, 0, result(result));
    }

    /**
     * Send acknowledgements pass the engine's ResultInfo through unchanged, not via result, with
     * the response object as payload under id 4610. The multi-send and report callbacks use 4611
     * and 4613 in the same way.
     */
    @Override
    public void java_PaSendMsg(String account, ResultInfo result, PaSendMsgResp sendMsgResp)
    {
        // handlePaMsgSendAck
        post(getHandler(), 4610, sendMsgResp, 0, 0, result);
    }

    @Override
    public void java_PaSendMultMsg(String account, ResultInfo result, PaSendMultMsgResp sendMultMsgResp)
    {
        // handlePaMultiMsgSendAck
        post(getHandler(), 4611, sendMultMsgResp, 0, 0, result);
    }

    /**
     * File progress carries no result, so post gets null as its ResultInfo, under id 4612.
     */
    @Override
    public void java_PaSendFileRate(String account, PaSendFileRate paSendFileRate)
    {
        // handlePaMsgSendFileRate
        post(getHandler(), 4612, paSendFileRate, 0, 0, null);
    }

    /**
     * Incoming messages post the engine object itself under id 4609, with no result.
     */
    @Override
    public void java_FirePaMsgRecv(FirePaMsgContentRecvInfo paMsgContent)
    {
        // handlePaMsgRecv
        post(getHandler(), 4609, paMsgContent, 0, 0, null);
    }

    /**
     * There is no payload: only the raw result code travels, as the first int argument, under id
     * 5377. java_FirePTSessGetParty_Result does the same under 5378.
     */
    @Override
    public void java_FireMtSessGetMoments_Result(int result)
    {
        post(getHandler(), 5377, null, result, 0, null);
    }

    @Override
    public void java_FirePTSessGetParty_Result(int result)
    {
        post(getHandler(), 5378, null, result, 0, null);
    }

    /**
     * Complaint results use PaComplainInfo, filled with session, user and account like the other
     * holders, and post under id 4865.
     */
    @Override
    public void java_FirePaComplain_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        PaComplainInfo info = new PaComplainInfo();
        info.setSessionId(strTer);
        info.setUserId(strUser);
        info.setPaUuid(paAccount);
        post(getHandler(), 4865, info, type, 0, result(result));
    }

    @Override
    public void java_PASendReport(String resID, ResultInfo result, PaSendRptResp sendRptResp)
    {
        // handlePaReportSendAck
        post(getHandler(), 4613, sendRptResp, 0, 0, result);
    }
}
