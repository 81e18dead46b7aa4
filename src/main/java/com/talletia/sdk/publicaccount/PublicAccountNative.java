package com.talletia.sdk.publicaccount;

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
    private static final String TAG = PublicAccountNative.class.getSimpleName();

    @Override
    public boolean jni_PASendReport(String resID, PASendMsgRptInfo sendMsgInfo)
    {
        return OCXNative.jni_PASendReport(resID, sendMsgInfo);
    }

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

    @Override
    public boolean jni_getRecommendPA(String strTer, String strUser, int startPos, int count, int info)
    {
        return OCXNative.jni_getRecommendPA(strTer, strUser, startPos, count, info);
    }

    @Override
    public boolean jni_SearchPA(String strTer, String strUser, String paFilter, int startPos, int count, int sortType)
    {
        return OCXNative.jni_SearchPA(strTer, strUser, paFilter, startPos, count, sortType);
    }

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

    @Override
    public boolean jni_getPAPreMsg(String strTer, String strUser, String paAccount, String msgUniqueId, int whereTo, int isSupportTurn, int count)
    {
        return OCXNative.jni_getPAPreMsg(strTer, strUser, paAccount, msgUniqueId, whereTo, isSupportTurn, count);
    }

    @Override
    public boolean jni_complainPA(String strTer, String strUser, String paAccount, int type, String context, String resPaUri, String keywords)
    {
        return OCXNative.jni_complainPA(strTer, strUser, paAccount, type, context, resPaUri, keywords);
    }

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

    @Override
    public void java_CardmsgRcv(CardMsgInfo userInfo)
    {
        SdkLogger.info(TAG, "java_CardmsgRcv: no listener in this module");
    }

    @Override
    public void java_CardmsgSendResp(String account, ResultInfo result, CardSendMsgRespInfo respInfo)
    {
        // handlerCardCardmsgSendResp
        post(getHandler(), 5633, respInfo, 0, 0, result);
    }

    @Override
    public void java_FirePaSessQryUsrSubs_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        SdkLogger.info(TAG, "java_FirePaSessQryUsrSubs_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessSearchPA_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        SdkLogger.info(TAG, "java_FirePaSessSearchPA_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessAddSubs_Result(String strTer, String strUser, int result, int type, String resPaUri)
    {
        SdkLogger.info(TAG, "java_FirePaSessAddSubs_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessCancelSubs_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        SdkLogger.info(TAG, "java_FirePaSessCancelSubs_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessGetPubDetail_Result(String strTer, String strUser, int result, int type, PaDetailInfo detailInfo)
    {
        SdkLogger.info(TAG, "java_FirePaSessGetPubDetail_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessNotifyMenuEvent_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        SdkLogger.info(TAG, "java_FirePaSessNotifyMenuEvent_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessSetAcptStat_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        SdkLogger.info(TAG, "java_FirePaSessSetAcptStat_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessGetPubMenu_Result(String strTer, String strUser, int result, int type, String state, int menuCount, PaMainMenuInfo[] menuInfos)
    {
        SdkLogger.info(TAG, "java_FirePaSessGetPubMenu_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessGetPubLstRecmd_Result(String strTer, String strUser, int result, int type, int paCount, PaInfo[] paInfos)
    {
        SdkLogger.info(TAG, "java_FirePaSessGetPubLstRecmd_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessUpdatePubDetail_Result(int result, String paAccount)
    {
        SdkLogger.info(TAG, "java_FirePaSessUpdatePubDetail_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessUpdatePubList_Result(int paCount)
    {
        SdkLogger.info(TAG, "java_FirePaSessUpdatePubList_Result: no listener in this module");
    }

    @Override
    public void java_FirePaSessGetPubPreMsg_Result(String strTer, String strUser, int result, int type, String paAccount, int where, PaMsgContent[] paMsgContent)
    {
        SdkLogger.info(TAG, "java_FirePaSessGetPubPreMsg_Result: no listener in this module");
    }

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

    @Override
    public void java_PaSendFileRate(String account, PaSendFileRate paSendFileRate)
    {
        // handlePaMsgSendFileRate
        post(getHandler(), 4612, paSendFileRate, 0, 0, null);
    }

    @Override
    public void java_FirePaMsgRecv(FirePaMsgContentRecvInfo paMsgContent)
    {
        // handlePaMsgRecv
        post(getHandler(), 4609, paMsgContent, 0, 0, null);
    }

    @Override
    public void java_FireMtSessGetMoments_Result(int result)
    {
        SdkLogger.info(TAG, "java_FireMtSessGetMoments_Result: no listener in this module");
    }

    @Override
    public void java_FirePTSessGetParty_Result(int result)
    {
        SdkLogger.info(TAG, "java_FirePTSessGetParty_Result: no listener in this module");
    }

    @Override
    public void java_FirePaComplain_Result(String strTer, String strUser, int result, int type, String paAccount)
    {
        SdkLogger.info(TAG, "java_FirePaComplain_Result: no listener in this module");
    }

    @Override
    public void java_PASendReport(String resID, ResultInfo result, PaSendRptResp sendRptResp)
    {
        // handlePaReportSendAck
        post(getHandler(), 4613, sendRptResp, 0, 0, result);
    }
}
