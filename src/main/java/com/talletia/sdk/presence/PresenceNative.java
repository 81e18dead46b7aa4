package com.talletia.sdk.presence;

import android.os.Handler;
import com.talletia.sdk.base.MessageHandlerBase;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.OCXNative;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresCfgPara;
import com.talletia.ucs.tvcall.ocx.presence.PresContactFreeTextSynNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresContactNode;
import com.talletia.ucs.tvcall.ocx.presence.PresDocumentInfoNode;
import com.talletia.ucs.tvcall.ocx.presence.PresPersonalFreeTextNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalNotify;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalResp;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextReq;
import com.talletia.ucs.tvcall.ocx.presence.PresUploadFreeTextResp;

/**
 * Java side of the engine bridge of this module: the jni_* calls go to the engine (OCXNative),
 * and the engine answers through the java_* methods, which post a message to the module's handler.
 */
public class PresenceNative extends MessageHandlerBase implements IPresenceNative
{
    private static final String TAG = PresenceNative.class.getSimpleName();

    @Override
    public void java_PresCheckDocuments(String sourceId, ResultInfo resultInfo, PresDocumentInfoNode[] documentInfoNodes)
    {
        SdkLogger.info(TAG, "java_PresCheckDocuments: no listener in this module");
    }

    @Override
    public void java_PresUploadDefaultDocument(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerUploadDefaultDoc
        post(getHandler(), 1, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresLoadCurrentDocument(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerLoadCurrentDoc
        post(getHandler(), 2, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresContactListReturn(String sourceId, String var, PresContactNode[] conNodes)
    {
        // handlerContactListReturn
        post(getHandler(), 3, conNodes, 0, 0, null);
    }

    @Override
    public void java_PresSubscribeWatcherInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerSubscribeWatcher
        post(getHandler(), 5, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresSubscribeRLSInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerSubscribeRLS
        post(getHandler(), 6, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresSubscribeAllInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerSubscribeAll
        post(getHandler(), 7, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresAddBuddyNotify(PresUniversalNotify presUniversalNotify)
    {
        // handlerAddBuddyNotify
        post(getHandler(), 4, presUniversalNotify, 0, 0, null);
    }

    @Override
    public void java_PresBuddyStatusNotify(PresUniversalNotify presUniversalNotify)
    {
        // handlerBuddyStatusNotify
        post(getHandler(), 8, presUniversalNotify, 0, 0, null);
    }

    @Override
    public void java_PresDeleteUserFromBlockList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerDeleteBuddyFromBlockList
        post(getHandler(), 16, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresDeleteUserFromRevokeList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerDeleteBuddyFromRevokeList
        post(getHandler(), 15, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresDeleteUserFromRCSList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerDeleteBuddyFromRcsList
        post(getHandler(), 14, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresAddUserIntoRevokeList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        SdkLogger.info(TAG, "java_PresAddUserIntoRevokeList: no listener in this module");
    }

    @Override
    public void java_PresAddUserIntoRCSList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        SdkLogger.info(TAG, "java_PresAddUserIntoRCSList: no listener in this module");
    }

    @Override
    public void java_PresAddUserIntoBlockList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        SdkLogger.info(TAG, "java_PresAddUserIntoBlockList: no listener in this module");
    }

    @Override
    public void java_PresContactIconChangedNotify(PresUniversalNotify presUniversalNotify)
    {
        // handlerContactIconChangeNotify
        post(getHandler(), 9, presUniversalNotify, 0, 0, null);
    }

    @Override
    public void java_PresContentReturn(String sourceId, PresUniversalResp presUniversalResp)
    {
        // handlerContentReturn
        post(getHandler(), 10, presUniversalResp, 0, 0, null);
    }

    @Override
    public void java_PresUploadPresenceXDMS(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerUploadPresenceXDMS
        post(getHandler(), 33, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresLoadContactIcon(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerLoadContactIcon
        post(getHandler(), 31, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public void java_PresUploadPersonalIcon(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // handlerUploadPersonalIcon
        post(getHandler(), 17, presUniversalResp, 0, 0, resultInfo);
    }

    @Override
    public boolean jni_PresCheckDocuments(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresCheckDocuments(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_SetPresenceConfig(String sourceId, PresCfgPara presCfgPara)
    {
        return OCXNative.jni_SetPresenceConfig(sourceId, presCfgPara);
    }

    @Override
    public boolean jni_PresLoadCurrentDocument(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresLoadCurrentDocument(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresUploadDefaultDocument(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresUploadDefaultDocument(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresSubscribeAllInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresSubscribeAllInfo(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresSubscribeRLSInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresSubscribeRLSInfo(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresSubscribeWatcherInfo(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresSubscribeWatcherInfo(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresDeleteUserFromBlockList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresDeleteUserFromBlockList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresDeleteUserFromRevokeList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresDeleteUserFromRevokeList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresDeleteUserFromRCSList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresDeleteUserFromRCSList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresAddUserIntoRevokeList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresAddUserIntoRevokeList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresAddUserIntoRCSList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresAddUserIntoRCSList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresAddUserIntoBlockList(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresAddUserIntoBlockList(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresUploadPresenceXDMS(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresUploadPresenceXDMS(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresUploadFreeText(PresUploadFreeTextReq presUploadFreeTextReq)
    {
        return OCXNative.jni_PresUploadFreeText(presUploadFreeTextReq);
    }

    @Override
    public void java_PresFreeTextReturn(PresPersonalFreeTextNotify presPersonalFreeTextNotify)
    {
        // handlerFreeTextReturn
        post(getHandler(), 35, presPersonalFreeTextNotify, 0, 0, null);
    }

    @Override
    public void java_PresUploadFreeText(PresUploadFreeTextResp presUploadFreeTextResp)
    {
        // handlerUploadFreeText
        post(getHandler(), 34, presUploadFreeTextResp, 0, 0, null);
    }

    @Override
    public void java_PresContactFreeTextSynNotify(PresContactFreeTextSynNotify presContactFreeTextSynNotify)
    {
        // handlerContactFreeTextSynNotify
        post(getHandler(), 36, presContactFreeTextSynNotify, 0, 0, null);
    }

    @Override
    public boolean jni_PresLoadContactIcon(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresLoadContactIcon(sourceId, presUniversalReq);
    }

    @Override
    public boolean jni_PresUploadPersonalIcon(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresUploadPersonalIcon(sourceId, presUniversalReq);
    }
}
