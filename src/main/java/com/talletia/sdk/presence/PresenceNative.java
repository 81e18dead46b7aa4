/*
 * Connects the presence module to the engine in both directions. Each jni_* method forwards its
 * arguments unchanged to the OCXNative static of the same name and returns that call's boolean.
 * Most java_* callbacks wrap what the engine hands back in a holder, either a PresRespInfo built
 * by resp or a PresUniversalNotifyInfo built by notifyInfo, and pass it to post with a message id
 * from IPresenceService. The three free-text callbacks post the engine object itself. Request
 * answers pass the engine's ResultInfo to post, while notifications and free-text callbacks pass
 * null in its place. The class declares no fields; the handler comes from MessageHandlerBase
 * through getHandler.
 */
package com.talletia.sdk.presence;

import com.talletia.ucs.tvcall.ocx.presence.PresRespContactInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresCheckDocCallbackInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresUniversalNotifyInfo;
import com.talletia.ucs.tvcall.ocx.presence.PresRespInfo;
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
    /** An answer as PresenceService reads it: request id, result and the server's reply. */
    private static PresRespInfo resp(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // Builds a new holder for each answer, with sourceId as its session id. A null resultInfo,
        // which java_PresContentReturn always passes, becomes a default new ResultInfo, so the
        // holder never carries null there; the post call still receives the caller's original
        // value.
        PresRespInfo info = new PresRespInfo();
        info.setSessionID(sourceId);
        info.setResultInfo(resultInfo == null ? new ResultInfo() : resultInfo);
        info.setPresUniversalResp(presUniversalResp);
        return info;
    }

    private static PresUniversalNotifyInfo notifyInfo(PresUniversalNotify notify)
    {
        // Copies five fields from the engine notification into a new holder object. A null notify
        // throws NullPointerException at the first getter.
        PresUniversalNotifyInfo info = new PresUniversalNotifyInfo();
        info.setAccountid(notify.getAccountid());
        info.setContactid(notify.getContactid());
        info.setState(notify.getState());
        info.setReason(notify.getReason());
        info.seteTag(notify.geteTag());
        return info;
    }

    /**
     * Does not use resp, because this answer needs the document node array and so gets its own
     * holder. Unlike resp, it stores resultInfo as given, so a null result stays null inside the
     * holder.
     */
    @Override
    public void java_PresCheckDocuments(String sourceId, ResultInfo resultInfo, PresDocumentInfoNode[] documentInfoNodes)
    {
        PresCheckDocCallbackInfo info = new PresCheckDocCallbackInfo();
        info.setSessionID(sourceId);
        info.setResultInfo(resultInfo);
        info.setRespobjarray(documentInfoNodes);
        post(getHandler(), IPresenceService.CHECKDOCUMENTS, info, 0, 0, resultInfo);
    }

    @Override
    public void java_PresUploadDefaultDocument(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        // Answer to the request started by jni_PresUploadDefaultDocument. Here and in the other
        // resp-based callbacks, the same sourceId becomes the holder's session id.
        post(getHandler(), IPresenceService.UPLOADDEFAULTDOCUMENT, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresLoadCurrentDocument(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.LOADCURRENTDOCUMENT, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    /**
     * The engine's second argument is stored as the account id, and sourceId is not read. The
     * contact array passes through as given, and post gets null instead of a ResultInfo.
     */
    @Override
    public void java_PresContactListReturn(String sourceId, String var, PresContactNode[] conNodes)
    {
        PresRespContactInfo info = new PresRespContactInfo();
        info.setAccountid(var);
        info.setPresContactNodes(conNodes);
        post(getHandler(), IPresenceService.CONTACTLISTRETURN, info, 0, 0, null);
    }

    /**
     * The three subscribe answers differ only in message id (SUBSCRIBEWATCHER, SUBSCRIBERLS,
     * SUBSCRIBEALL), each paired with the jni_PresSubscribe method of the same name.
     */
    @Override
    public void java_PresSubscribeWatcherInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.SUBSCRIBEWATCHER, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresSubscribeRLSInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.SUBSCRIBERLS, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresSubscribeAllInfo(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.SUBSCRIBEALL, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    /**
     * Notifications carry no request id or result, so post gets null as its ResultInfo. The
     * buddy-status and contact-icon notifications below work the same way.
     */
    @Override
    public void java_PresAddBuddyNotify(PresUniversalNotify presUniversalNotify)
    {
        post(getHandler(), IPresenceService.ADDBUDDYNOTIFY, notifyInfo(presUniversalNotify), 0, 0, null);
    }

    @Override
    public void java_PresBuddyStatusNotify(PresUniversalNotify presUniversalNotify)
    {
        post(getHandler(), IPresenceService.BUDDYSTATUSNOTIFY, notifyInfo(presUniversalNotify), 0, 0, null);
    }

    /**
     * The six list callbacks (add and delete for the block, revoke and RCS lists) share one shape
     * and differ only in message id. Keep each id paired with its jni_ counterpart.
     */
    @Override
    public void java_PresDeleteUserFromBlockList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.DELETEUSERFROMBLOCKLIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresDeleteUserFromRevokeList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.DELETEUSERFROMREVOKELIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresDeleteUserFromRCSList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.DELETEUSERFROMRCSLIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresAddUserIntoRevokeList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.ADDUSERINTOREVOKELIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresAddUserIntoRCSList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.ADDUSERINTORCSLIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresAddUserIntoBlockList(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.ADDUSERINTOBLOCKLIST, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresContactIconChangedNotify(PresUniversalNotify presUniversalNotify)
    {
        post(getHandler(), IPresenceService.CONTACTICONCHANGEDNOTIFY, notifyInfo(presUniversalNotify), 0, 0, null);
    }

    /**
     * The engine gives no result here. resp puts an empty ResultInfo in the holder, while post
     * receives null.
     */
    @Override
    public void java_PresContentReturn(String sourceId, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.CONTENTRETURN, resp(sourceId, null, presUniversalResp), 0, 0, null);
    }

    @Override
    public void java_PresUploadPresenceXDMS(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.UPlOADPRESENCEXDMS, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresLoadContactIcon(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.LOADCONTACTICON, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    @Override
    public void java_PresUploadPersonalIcon(String sourceId, ResultInfo resultInfo, PresUniversalResp presUniversalResp)
    {
        post(getHandler(), IPresenceService.UPLOADPERSONALICON, resp(sourceId, resultInfo, presUniversalResp), 0, 0, resultInfo);
    }

    /**
     * Returns only the engine call's boolean; the actual answer arrives through
     * java_PresCheckDocuments.
     */
    @Override
    public boolean jni_PresCheckDocuments(String sourceId, PresUniversalReq presUniversalReq)
    {
        return OCXNative.jni_PresCheckDocuments(sourceId, presUniversalReq);
    }

    /**
     * No java_ callback in this class answers this call, so the boolean is the only outcome seen
     * here.
     */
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

    /**
     * Each subscribe request is answered through the java_PresSubscribe callback with the matching
     * name.
     */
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

    /**
     * List edits pair with the java_ callback of the same name, which posts that list's message
     * id.
     */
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

    /**
     * Unlike the other requests, this one takes no sourceId, so the request object is all the
     * engine receives. The answer returns through java_PresUploadFreeText as a bare
     * PresUploadFreeTextResp.
     */
    @Override
    public boolean jni_PresUploadFreeText(PresUploadFreeTextReq presUploadFreeTextReq)
    {
        return OCXNative.jni_PresUploadFreeText(presUploadFreeTextReq);
    }

    /**
     * The free-text callbacks post the engine's object itself, not a holder, and pass null as the
     * ResultInfo, so no separate result reaches post.
     */
    @Override
    public void java_PresFreeTextReturn(PresPersonalFreeTextNotify presPersonalFreeTextNotify)
    {
        // handlerFreeTextReturn
        post(getHandler(), IPresenceService.FREETEXTRETURN, presPersonalFreeTextNotify, 0, 0, null);
    }

    @Override
    public void java_PresUploadFreeText(PresUploadFreeTextResp presUploadFreeTextResp)
    {
        // handlerUploadFreeText
        post(getHandler(), IPresenceService.UPLOADFREETEXT, presUploadFreeTextResp, 0, 0, null);
    }

    @Override
    public void java_PresContactFreeTextSynNotify(PresContactFreeTextSynNotify presContactFreeTextSynNotify)
    {
        // handlerContactFreeTextSynNotify
        post(getHandler(), IPresenceService.CONTACTFREETEXTSYNNOTIFY, presContactFreeTextSynNotify, 0, 0, null);
    }

    /**
     * Answered through java_PresLoadContactIcon; jni_PresUploadPersonalIcon below pairs with
     * java_PresUploadPersonalIcon in the same way.
     */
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
