/*
 * Connects an app-facing public-account API to a native layer, in both directions. Outgoing calls
 * log null string fields and check required arguments. They then take a fresh request id, copy the
 * input into the native request objects and call a jni_ method, and most return that id only if
 * the call reports success. Replies and notifications from the native side arrive as Android
 * Messages on the Looper passed to the constructor. Each handle method turns the payload into a
 * Zte result object and passes it to every registered callback while holding one shared lock. The
 * user account the requests use is kept in CacheUtil under "PAUserAccount", so it must be set
 * before those requests are made.
 */
package com.talletia.sdk.publicaccount;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.card.info.ZteCardMediaArticle;
import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.card.info.ZteCardSendMsgRespInfo;
import com.talletia.sdk.enumclass.CardSendTypeEnum;
import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.MediaTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.enumclass.PAStatusEnum;
import com.talletia.sdk.publicaccount.info.ZtePaComplainOut;
import com.talletia.sdk.publicaccount.info.ZtePaDetailInfo;
import com.talletia.sdk.publicaccount.info.ZtePaInfo;
import com.talletia.sdk.publicaccount.info.ZtePaMainMenuInfo;
import com.talletia.sdk.publicaccount.info.ZtePaMenuInfo;
import com.talletia.sdk.publicaccount.info.ZtePaMsgContent;
import com.talletia.sdk.publicaccount.info.ZtePaMsgMediaArticle;
import com.talletia.sdk.publicaccount.info.ZtePaMsgMediaBasic;
import com.talletia.sdk.publicaccount.info.ZtePaMsgSendRate;
import com.talletia.sdk.publicaccount.info.ZtePaRecMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendMultMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSendReportInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessCancelSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessCancelSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPrevMsgIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPrevMsgOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubDetailIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubDetailOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstRecmdIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstRecmdOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubMenuIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubMenuOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSendMenuInfoIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessSendMenuInfoOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSetAcptStatIn;
import com.talletia.sdk.publicaccount.info.ZtePaSessSetAcptStatOut;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.ucs.tvcall.ocx.card.CardMediaArticle;
import com.talletia.ucs.tvcall.ocx.card.CardMediaBasic;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.card.CardSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgContentRecvInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgMediaArticle;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgMediaBasic;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaMultMsgSendInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessAddSubsResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessCancelSubsResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubDetailResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubLstRecmdInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubLstResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubMenuResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessGetPubPreMsgResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessNotifyMenuEventResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessQryUsrSubsResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.FirePaSessSetAcptStatResultInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PASendMsgRptInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaComplainInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaDetailInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMainMenuInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMenuInfo;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgContent;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgMediaArticle;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaMsgMediaBasic;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendFileRate;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.publicaccount.PaSendRptResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements IPublicAccount. One instance owns the native bridge, the callback list and the lock,
 * and the handle methods below depend on all three. Build it once per Looper; the constructor
 * wires the native side to that Looper before any request can be sent.
 */
public class PublicAccount implements IPublicAccount
{
    /**
     * The fully qualified class name, used as the tag for every SdkLogger call in this class.
     */
    private final String TAG = PublicAccount.class.getName();
    
    /**
     * The native bridge that every outgoing zte_ method calls. The constructor sets it, and
     * setPublicAccountNative can replace it later.
     */
    IPublicAccountNative publicAccountNative;
    
    /**
     * A CopyOnWriteArrayList, so the handle methods iterate over a snapshot. A callback that
     * registers or unregisters during dispatch does not cause a ConcurrentModificationException,
     * and the change takes effect from the next dispatch.
     */
    List<IPublicAccountCallback> publicAccountCallbackList = new CopyOnWriteArrayList<IPublicAccountCallback>();
    
    /**
     * Serialises listener dispatch with register and unregister. Because it is a ReentrantLock, a
     * callback may call unRegisterPublicAccountCallback on the dispatching thread without
     * deadlocking. A register call from another thread waits until the current dispatch finishes.
     */
    private final Lock lock = new ReentrantLock();
    
    /**
     * The looper decides which thread runs every handle method, because the native side delivers
     * replies through a Handler bound to it. Passing the main Looper, for example, runs all
     * callbacks on the UI thread.
     */
    public PublicAccount(Looper looper)
    {
        // Loading has to come first, because getPublicAccountNative and every later jni_ call
        // depend on it.
        NativeLoader.load();
        
        publicAccountNative = NativeLoader.getPublicAccountNative();
        // The Handler is built from the looper and a PublicAccountMessageHandler that wraps this
        // instance. It is then registered on the native object, which is how native results come
        // back as Messages.
        Handler handler = new Handler(looper, new PublicAccountMessageHandler(this));
        publicAccountNative.setHandler(handler);
    }
    
    /**
     * Builds a new SimpleDateFormat on every call, so no formatter instance is shared between
     * threads. The pattern is read in the default locale, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getNowTime(String formatStr)
    {
        SimpleDateFormat format = new SimpleDateFormat(formatStr, Locale.getDefault());
        return format.format(new Date());
    }
    
    public static String getNowTimeDefault()
    {
        // Z prints the zone as an RFC 822 offset such as +0000, with no colon. The time part has
        // second precision.
        String formatStr = "yyyy-MM-dd'T'HH:mm:ssZ";
        
        return getNowTime(formatStr);
    }
    
    /**
     * Reads the common status triple from the Message Bundle. Bundle.getInt gives 0 for a missing
     * key and getString gives null, so a message without these keys yields result 0, errorCode 0
     * and a null reason. The handlers only use the objects this method builds.
     */
    private ZteResultInfo getZteResult(Message msg)
    {
        Bundle bundle = msg.getData();
        int result = bundle.getInt("KEY_result");
        int errorCode = bundle.getInt("KEY_errorCode");
        String errorReason = bundle.getString("KEY_errorReason");
        ZteResultInfo zteResult = new ZteResultInfo();
        zteResult.setResult(result);
        zteResult.setErrorCode(errorCode);
        zteResult.setErrorReason(errorReason);
        return zteResult;
    }
    
    /**
     * msg.obj must be a FirePaSessAddSubsResultInfo, or the cast throws ClassCastException before
     * any listener runs. The output object and status are built before the lock is taken, so the
     * locked section only does the fan-out.
     */
    final void handleAddSubAck(Message msg)
    {
        FirePaSessAddSubsResultInfo paSessAddSubsResultInfo = (FirePaSessAddSubsResultInfo)msg.obj;
        
        ZtePaSessAddSubsOut addSubsOut = new ZtePaSessAddSubsOut();
        addSubsOut.setUserId(paSessAddSubsResultInfo.getUserId());
        addSubsOut.setPaUuid(paSessAddSubsResultInfo.getPa_uuid());
        addSubsOut.setDwSessId(paSessAddSubsResultInfo.getDwSessId());
        ZteResultInfo zteResult = getZteResult(msg);
        
        // Listeners run while the lock is held, and one that throws a RuntimeException is logged
        // without stopping the rest.
        lock.lock();
        try
        {
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPASessAddSubsResult(zteResult, addSubsOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_CBPASessAddSubsResult error.", e);
                }
            }
            
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Same flow as handleAddSubAck. An extra outer catch also logs a RuntimeException thrown
     * inside the locked block instead of passing it to the message loop. Per-listener failures are
     * already caught inside the loop.
     */
    final void handleCancelSubAck(Message msg)
    {
        
        FirePaSessCancelSubsResultInfo firePaSessCancelSubsResultInfo =
            (FirePaSessCancelSubsResultInfo)msg.obj;
        
        ZtePaSessCancelSubsOut cancelSubsOut = new ZtePaSessCancelSubsOut();
        cancelSubsOut.setPaUuid(firePaSessCancelSubsResultInfo.getPa_Uuid());
        cancelSubsOut.setUserId(firePaSessCancelSubsResultInfo.getUserId());
        cancelSubsOut.setDwSessId(firePaSessCancelSubsResultInfo.getDwSessId());
        
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        try
        {
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPASessCancelSubsResult(zteResult, cancelSubsOut);
                    
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_CBPASessCancelSubsResult error.",
                        e);
                }
            }
        }
        catch (RuntimeException e)
        {
            SdkLogger.error(TAG, "publicAccountCallback.handleCancelSubSuccess error.", e);
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Converts the search result list, then delivers it to zte_CBPASearchResult on every listener.
     * The conversion runs before the lock is taken.
     */
    final void handleGetPubLstAck(Message msg)
    {
        FirePaSessGetPubLstResultInfo firePaSessGetPubLstResultInfo =
            (FirePaSessGetPubLstResultInfo)msg.obj;
        
        ZteResultInfo zteResult = getZteResult(msg);
        
        ZtePaSessGetPubLstOut ztePaSessGetPubLstOut = new ZtePaSessGetPubLstOut();
        ztePaSessGetPubLstOut.setUserId(firePaSessGetPubLstResultInfo.getUserId());
        ztePaSessGetPubLstOut.setPanum(firePaSessGetPubLstResultInfo.getPanum());
        
        PaInfo[] fpiArry = firePaSessGetPubLstResultInfo.getPaInfosArry();
        List<ZtePaInfo> zpiList = new ArrayList<ZtePaInfo>();
        // A null or zero-length array gives an empty list, never null, so listeners can iterate it
        // directly. For example, three PaInfo entries give a list of three ZtePaInfo in the same
        // order. Every element must be non-null, because tranPaInfoToZtePaInfo reads it without a
        // check.
        if (null != fpiArry && fpiArry.length > 0)
        {
            for (int i = 0; i < fpiArry.length; i++)
            {
                zpiList.add(tranPaInfoToZtePaInfo(fpiArry[i]));
            }
        }
        // Panum is copied as reported by the native side and is not recomputed from the list size.
        ztePaSessGetPubLstOut.setZtePaInfolist(zpiList);
        
        ztePaSessGetPubLstOut.setDwSessId(firePaSessGetPubLstResultInfo.getDwSessId());
        
        lock.lock();
        try
        {
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPASearchResult(zteResult, ztePaSessGetPubLstOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaAddSubsFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Same conversion as handleGetPubLstAck, but here it runs inside the locked block. A
     * RuntimeException from conversion still releases the lock in finally and then propagates to
     * the caller.
     */
    final void handleGetPubLstRecmdAck(Message msg)
    {
        ZteResultInfo zteResult = getZteResult(msg);
        
        FirePaSessGetPubLstRecmdInfo firePaSessGetPubLstRecmdInfo =
            (FirePaSessGetPubLstRecmdInfo)msg.obj;
        
        lock.lock();
        try
        {
            ZtePaSessGetPubLstRecmdOut ztePaSessGetPubLstRecmdOut =
                new ZtePaSessGetPubLstRecmdOut();
            ztePaSessGetPubLstRecmdOut.setUserId(firePaSessGetPubLstRecmdInfo.getUserId());
            ztePaSessGetPubLstRecmdOut.setPanum(firePaSessGetPubLstRecmdInfo.getPanum());
            
            PaInfo[] fpiArry = firePaSessGetPubLstRecmdInfo.getPaInfosArry();
            List<ZtePaInfo> zpiList = new ArrayList<ZtePaInfo>();
            if (null != fpiArry && fpiArry.length > 0)
            {
                for (int i = 0; i < fpiArry.length; i++)
                {
                    zpiList.add(tranPaInfoToZtePaInfo(fpiArry[i]));
                }
            }
            ztePaSessGetPubLstRecmdOut.setZtePaInfolist(zpiList);
            
            ztePaSessGetPubLstRecmdOut.setDwSessId(firePaSessGetPubLstRecmdInfo.getDwSessId());
            
            
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPAGetRecommendResult(zteResult,
                        ztePaSessGetPubLstRecmdOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaAddSubsFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Builds the menu tree: one ZtePaMainMenuInfo per main menu, each holding its own converted
     * sub-menus. The result goes to zte_CBPAGetMenuResult.
     */
    final void handleGetPubMenuAck(Message msg)
    {
        FirePaSessGetPubMenuResultInfo firePaSessGetPubMenuResultInfo =
            (FirePaSessGetPubMenuResultInfo)msg.obj;
        
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        try
        {
            ZtePaSessGetPubMenuOut ztePaSessGetPubMenuOut = new ZtePaSessGetPubMenuOut();
            ztePaSessGetPubMenuOut.setUserId(firePaSessGetPubMenuResultInfo.getUserId());
            ztePaSessGetPubMenuOut.setMenuNum(firePaSessGetPubMenuResultInfo.getMenuNum());
            ztePaSessGetPubMenuOut.setPaUuid(firePaSessGetPubMenuResultInfo.getPaUuid());
            ztePaSessGetPubMenuOut.setDwSessId(firePaSessGetPubMenuResultInfo.getDwSessId());
            
            List<ZtePaMainMenuInfo> menuList = new ArrayList<ZtePaMainMenuInfo>();
            
            PaMainMenuInfo[] mainMenus =
                firePaSessGetPubMenuResultInfo.getPaMainMenuInfoArry();
            // A null main-menu array leaves an empty list. Unlike the list handlers, an empty
            // array needs no special case, because the loop simply runs zero times. Individual
            // main menus must be non-null, because tranMainMenuInfo reads them directly.
            if (null != mainMenus)
            {
                for (int i = 0; i < mainMenus.length; i++)
                {
                    menuList.add(tranMainMenuInfo(mainMenus[i]));
                }
            }
            
            ztePaSessGetPubMenuOut.setMenuList(menuList);
            
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPAGetMenuResult(zteResult,
                        ztePaSessGetPubMenuOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaAddSubsFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Builds the previous-message page for zte_CBPAGetPreMsgResult. Msgnum is copied from the
     * native result, not counted from the list.
     */
    final void handleGetPubPreMsgAck(Message msg)
    {
        FirePaSessGetPubPreMsgResultInfo firePaSessGetPubPreMsgResultInfo =
            (FirePaSessGetPubPreMsgResultInfo)msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        try
        {
            ZtePaSessGetPrevMsgOut ztePaSessGetPrevMsgOut = new ZtePaSessGetPrevMsgOut();
            ztePaSessGetPrevMsgOut.setDwSessId(firePaSessGetPubPreMsgResultInfo.getSessionid());
            ztePaSessGetPrevMsgOut.setPaUuid(firePaSessGetPubPreMsgResultInfo.getPauuid());
            ztePaSessGetPrevMsgOut.setMsgnum(firePaSessGetPubPreMsgResultInfo.getMsgnum());
            
            List<ZtePaMsgContent> contentList = new ArrayList<ZtePaMsgContent>();
            PaMsgContent[] msgContents = firePaSessGetPubPreMsgResultInfo.getPaMsgContentArry();
            if (null != msgContents)
            {
                for (int i = 0; i < msgContents.length; i++)
                {
                    PaMsgContent mc = msgContents[i];
                    
                    // Null slots are dropped, so the delivered list can be shorter than msgnum.
                    // For example, an array of three with one null element delivers two contents
                    // while msgnum stays at three.
                    if (null != mc)
                    {
                        ZtePaMsgContent zpmc = transMsgContent(mc);
                        contentList.add(zpmc);
                    }
                }
            }
            ztePaSessGetPrevMsgOut.setZtePaMsgContents(contentList);
            
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPAGetPreMsgResult(zteResult,
                        ztePaSessGetPrevMsgOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaGetPreMsgFail error.",
                        e);
                }
            }
            
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Delivers the menu-click acknowledgement to zte_CBPANofityMenuEventResult. As in
     * handleCancelSubAck, an outer catch logs a RuntimeException from inside the locked block so
     * it does not reach the message loop.
     */
    final void handleNotifyMenuEventAck(Message msg)
    {
        FirePaSessNotifyMenuEventResultInfo firePaSessNotifyMenuEventResultInfo =
            (FirePaSessNotifyMenuEventResultInfo)msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        try
        {
            ZtePaSessSendMenuInfoOut ztePaSessSendMenuInfoOut = new ZtePaSessSendMenuInfoOut();
            ztePaSessSendMenuInfoOut.setPaUuid(firePaSessNotifyMenuEventResultInfo.getPa_uuid());
            ztePaSessSendMenuInfoOut.setUserId(firePaSessNotifyMenuEventResultInfo.getUserId());
            ztePaSessSendMenuInfoOut
                .setDwSessId(firePaSessNotifyMenuEventResultInfo.getDwSessId());
            
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPANofityMenuEventResult(zteResult,
                        ztePaSessSendMenuInfoOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaSessSendMenuInfoOk error.", e);
                }
            }
        }
        catch (RuntimeException e)
        {
            SdkLogger.error(TAG, "publicAccountCallback.handleNotifyMenuEventSuccess error.", e);
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * msg.obj here is a PaComplainInfo. Its session id is copied into dwSessId of the complaint
     * result.
     */
    final void handlePaComplainAck(Message msg)
    {
        PaComplainInfo paComplainInfo = (PaComplainInfo)msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        String smsId = paComplainInfo.getSessionId();
        String paUuid = paComplainInfo.getPaUuid();
        String userId = paComplainInfo.getUserId();
        
        ZtePaComplainOut complainOut = new ZtePaComplainOut();
        
        complainOut.setDwSessId(smsId);
        complainOut.setPaUuid(paUuid);
        complainOut.setUserId(userId);
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                // A registered null entry is skipped here. In handlers without this check, a null
                // entry throws NullPointerException, which the per-listener catch logs.
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBPAComplainResult(zteResult, complainOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_PaSessComplainOk error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * msg.obj carries only a String, passed to zte_CBPADetailUpdateNotify without parsing. Status
     * fields are not read for this notification.
     */
    final void handlePaDetailUpdate(Message msg)
    {
        String paListLastUpdateTime = (String)msg.obj;
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBPADetailUpdateNotify(paListLastUpdateTime);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_PaSessListUpdate error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * A notification with no payload, so this handler needs no Message. Each listener is simply
     * told that the list changed.
     */
    final void handlePaListUpdate()
    {
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBPAListUpdateNotify();
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_PaSessListUpdate error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Handles an incoming account message. It may first send a receipt back, then copies the
     * common fields, then fills the single media field that matches the media type, and finally
     * delivers the result to every listener with the user id from the payload.
     */
    final void handlePaMsgRecv(Message msg)
    {
        FirePaMsgContentRecvInfo msgRecvInfo = (FirePaMsgContentRecvInfo)msg.obj;
        String uid = msgRecvInfo.getUserId();
        
        lock.lock();
        try
        {
            ZtePaRecMsgInfo info = new ZtePaRecMsgInfo();
            
            NSEnum nse = NSEnum.init(msgRecvInfo.getRptType());
            info.setReceipt(nse);
            
            // Only these two receipt kinds trigger an automatic report. For any other NSEnum
            // value, no report is sent and the message is still delivered to listeners.
            if (nse == NSEnum.RECEIVE_READ_RECEIPT || nse == NSEnum.RECEIVE_RECEIPT)
            {
                SdkLogger.info(TAG, "handlePaMsgRecv: NSEnum type:" + nse.getValue()
                    + " send report directly.");
                // The report gets its own new id. It is addressed to the account's uuid and refers
                // to the received message id through setOldMsgId, and it reuses the received
                // message's creation time as its send time.
                String message_id = IdGenerator.createUniqueId();
                PASendMsgRptInfo msgSendRptCfg = new PASendMsgRptInfo();
                msgSendRptCfg.setMessageId(message_id);
                msgSendRptCfg.setMsgSendTime(msgRecvInfo.getCreateTime());
                msgSendRptCfg.setReceiverUri(msgRecvInfo.getPaUuid());
                msgSendRptCfg.setOldMsgId(msgRecvInfo.getMsgid());
                // The receipt type is always 1 here, whichever of the two receipt kinds triggered
                // the report, whereas zte_PASendReport takes the type from the caller.
                msgSendRptCfg.setReceiptType(1);
                
                // The boolean result is ignored, so a failed report does not stop delivery of the
                // message to listeners.
                publicAccountNative.jni_PASendReport(message_id, msgSendRptCfg);
            }
            info.setMsgid(msgRecvInfo.getMsgid());
            info.setMsgUuid(msgRecvInfo.getMsgUuid());
            info.setPaUuid(msgRecvInfo.getPaUuid());
            info.setActivestatus(PAStatusEnum.init(msgRecvInfo.getMediaType()));
            info.setForwardable(ForwardableEnum.init(msgRecvInfo.getForwardable()));
            info.setSmsDigest(msgRecvInfo.getSmsDigest());
            info.setCreateTime(msgRecvInfo.getCreateTime());
            info.setText(msgRecvInfo.getText());
            
            // Exactly one branch below runs, chosen by this enum. A matching payload that is null
            // only logs a warning, and the info still reaches listeners without that media field
            // set.
            MediaTypeEnum mediaTypeEnum = MediaTypeEnum.init(msgRecvInfo.getMediaType());
            
            info.setMediaType(mediaTypeEnum);
            if (MediaTypeEnum.image == mediaTypeEnum)
            {
                if (null == msgRecvInfo.getPic())
                {
                    
                    SdkLogger
                        .warn(TAG,
                            "handlePaMsgRecv: pic object is null when MediaTypeEnum.image type set!");
                }
                else
                {
                    transPaMsgBase(info, msgRecvInfo.getPic());
                }
                
            }
            else if (MediaTypeEnum.audio == mediaTypeEnum)
            {
                if (null == msgRecvInfo.getAudio())
                {
                    SdkLogger.warn(TAG,
                        "handlePaMsgRecv: audio object is null when MediaTypeEnum.audio type set!");
                }
                else
                {
                    transPaMsgBase(info, msgRecvInfo.getAudio());
                }
                
            }
            else if (MediaTypeEnum.video == mediaTypeEnum)
            {
                if (null == msgRecvInfo.getVideo())
                {
                    SdkLogger.warn(TAG,
                        "handlePaMsgRecv: video object is null when MediaTypeEnum.video type set!");
                }
                else
                {
                    transPaMsgBase(info, msgRecvInfo.getVideo());
                }
            }
            else if (MediaTypeEnum.articleSingle == mediaTypeEnum)
            {
                if (null == msgRecvInfo.getArticalSingle())
                {
                    SdkLogger
                        .warn(TAG,
                            "handlePaMsgRecv: articalSingle object is null when MediaTypeEnum.articleSingle type set!");
                }
                else
                {
                    // A single article is copied field by field into a ZtePaMsgMediaArticle and
                    // stored with setArticalSingle. It is not added to a list.
                    FirePaMsgMediaArticle ma = msgRecvInfo.getArticalSingle();
                    ZtePaMsgMediaArticle zpma = new ZtePaMsgMediaArticle();
                    zpma.setAuthor(ma.getAuthor());
                    zpma.setBodylink(ma.getBodyLink());
                    zpma.setMaintext(ma.getMainText());
                    zpma.setMediauuid(ma.getMediaUuid());
                    zpma.setOriginallink(ma.getOriginalLink());
                    zpma.setSourcelink(ma.getSourceLink());
                    zpma.setThumblink(ma.getThumbLink());
                    zpma.setTitle(ma.getTitle());
                    info.setArticalSingle(zpma);
                }
                
            }
            else if (MediaTypeEnum.articleMulti == mediaTypeEnum)
            {
                if (null == msgRecvInfo.getArticalMult())
                {
                    SdkLogger
                        .warn(TAG,
                            "handlePaMsgRecv: articalSingle object is null when MediaTypeEnum.articleMulti type set!");
                }
                else
                {
                    // Each entry is copied in order, so two articles give a list of two. An empty
                    // array gives an empty list. Entries are not null-checked, so every element
                    // must be present.
                    FirePaMsgMediaArticle[] mas = msgRecvInfo.getArticalMult();
                    List<ZtePaMsgMediaArticle> articalMult = new ArrayList<ZtePaMsgMediaArticle>();
                    
                    for (FirePaMsgMediaArticle ma : mas)
                    {
                        ZtePaMsgMediaArticle zpma = new ZtePaMsgMediaArticle();
                        zpma.setAuthor(ma.getAuthor());
                        zpma.setBodylink(ma.getBodyLink());
                        zpma.setMaintext(ma.getMainText());
                        zpma.setMediauuid(ma.getMediaUuid());
                        zpma.setOriginallink(ma.getOriginalLink());
                        zpma.setSourcelink(ma.getSourceLink());
                        zpma.setThumblink(ma.getThumbLink());
                        zpma.setTitle(ma.getTitle());
                        articalMult.add(zpma);
                    }
                    info.setArticalMult(articalMult);
                }
            }
            else
            {
                // Reached for any media type other than the five handled above. The message is
                // still delivered with only its common fields filled.
                SdkLogger.warn(TAG,
                    "handlePaMsgRecv: MediaTypeEnum.image type Wrong set!");
            }
            
            for (IPublicAccountCallback calback : publicAccountCallbackList)
            {
                try
                {
                    calback.zte_CBPAMsgRecv(uid, info);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaSessRecvMsg error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * msg.obj is a PaSendMsgResp. Listeners receive its message id with the status from the
     * Bundle.
     */
    final void handlePaMsgSendAck(Message msg)
    {
        PaSendMsgResp smsResp = (PaSendMsgResp)msg.obj;
        String messageId = smsResp.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                try
                {
                    // handlePaMultiMsgSendAck calls this same callback, so a listener can only
                    // tell the two kinds of send apart by the message id.
                    listener.zte_CBPASendPageMsgResp(messageId, zteResult);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
                
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Progress for a large-file send. The message id is passed both as the first argument and
     * inside the rate object, and finish size and rate are copied unchanged.
     */
    final void handlePaMsgSendFileRate(Message msg)
    {
        PaSendFileRate fileRate = (PaSendFileRate)msg.obj;
        String message_id = fileRate.getMessageId();
        
        ZtePaMsgSendRate rate = new ZtePaMsgSendRate();
        rate.setMessageId(fileRate.getMessageId());
        rate.setFinishSize(fileRate.getFinishSize());
        rate.setTranRate(fileRate.getTranRate());
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBPASendLargeMsgRate(message_id, rate);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
                
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Same dispatch as handlePaMsgSendAck, but it reads a PaSendMultMsgResp payload.
     */
    final void handlePaMultiMsgSendAck(Message msg)
    {
        
        PaSendMultMsgResp smsResp = (PaSendMultMsgResp)msg.obj;
        String messageId = smsResp.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                try
                {
                    listener.zte_CBPASendPageMsgResp(messageId, zteResult);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
                
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * The Message payload is not read. Listeners only get the zte_CBBarUserInfoUpdateNofity
     * notification.
     */
    final void handlePaNotifyGetparty(Message msg)
    {
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBBarUserInfoUpdateNofity();
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_PaSessNotifyMoments error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * The Message payload is not read. Listeners only get the zte_CBGroupUserInfoUpdateNofity
     * notification.
     */
    final void handlePaNotifyMoments(Message msg)
    {
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                
                try
                {
                    listener.zte_CBGroupUserInfoUpdateNofity();
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_PaSessNotifyMoments error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Acknowledgement for a report sent through zte_PASendReport or the automatic report in
     * handlePaMsgRecv. Listeners get the report's message id with the status.
     */
    final void handlePaReportSendAck(Message msg)
    {
        PaSendRptResp smsResp = (PaSendRptResp)msg.obj;
        String messageId = smsResp.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback listener : publicAccountCallbackList)
            {
                if (null == listener)
                {
                    continue;
                }
                try
                {
                    listener.zte_CBPASendReport(messageId, zteResult);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.info(TAG, " listener.zte_CBPASendRptResp error.", e);
                }
                
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Account detail result. The detail object comes from tranPaDetailToZtePaDetailInfo, which
     * returns null when the native side sent none, so listeners must allow a null ZtePaDetailInfo.
     */
    final void handlePubDetailAck(Message msg)
    {
        FirePaSessGetPubDetailResultInfo getPubDetailResultInfo =
            (FirePaSessGetPubDetailResultInfo)msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        ZtePaSessGetPubDetailOut pubDetailOut = new ZtePaSessGetPubDetailOut();
        pubDetailOut.setUserId(getPubDetailResultInfo.getUserId());
        pubDetailOut.setZtePaDetailInfo(tranPaDetailToZtePaDetailInfo(getPubDetailResultInfo
            .getPaDetailInfo()));
        pubDetailOut.setDwSessId(getPubDetailResultInfo.getDwSessId());
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPASessGetPubDetailResult(zteResult, pubDetailOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaAddSubsFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * The user's subscription list, converted exactly as in handleGetPubLstAck and delivered to
     * zte_CBPAQueryUserListResult.
     */
    final void handleQryUsrSubsAck(Message msg)
    {
        FirePaSessQryUsrSubsResultInfo queryUserSubscribeResultInfo =
            (FirePaSessQryUsrSubsResultInfo)msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        
        ZtePaSessQryUsrSubsOut queryUserSubscribeResultare = new ZtePaSessQryUsrSubsOut();
        queryUserSubscribeResultare.setUserId(queryUserSubscribeResultInfo.getUserId());
        queryUserSubscribeResultare.setPanum(queryUserSubscribeResultInfo.getPanum());
        
        PaInfo[] fpiArry = queryUserSubscribeResultInfo.getPaInfosArry();
        List<ZtePaInfo> zpiList = new ArrayList<ZtePaInfo>();
        if (null != fpiArry && fpiArry.length > 0)
        {
            for (int i = 0; i < fpiArry.length; i++)
            {
                zpiList.add(tranPaInfoToZtePaInfo(fpiArry[i]));
            }
        }
        queryUserSubscribeResultare.setZtePaInfolist(zpiList);
        
        queryUserSubscribeResultare.setDwSessId(queryUserSubscribeResultInfo.getDwSessId());
        
        lock.lock();
        
        try
        {
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback.zte_CBPAQueryUserListResult(zteResult,
                        queryUserSubscribeResultare);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaAddSubsFail error.", e);
                }
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * The accept-status result is built and delivered inside the lock. As in handleCancelSubAck,
     * an outer catch logs a RuntimeException from the locked block.
     */
    final void handleSetAcptstatAck(Message msg)
    {
        ZteResultInfo zteResult = getZteResult(msg);
        
        FirePaSessSetAcptStatResultInfo firePaSessSetAcptStatResultInfo =
            (FirePaSessSetAcptStatResultInfo)msg.obj;
        
        lock.lock();
        try
        {
            ZtePaSessSetAcptStatOut ztePaSessSetAcptStatOut = new ZtePaSessSetAcptStatOut();
            ztePaSessSetAcptStatOut.setPaUuid(firePaSessSetAcptStatResultInfo.getPaUuid());
            ztePaSessSetAcptStatOut.setUserId(firePaSessSetAcptStatResultInfo.getPaUuid());
            ztePaSessSetAcptStatOut.setDwSessId(firePaSessSetAcptStatResultInfo.getDwSessId());
            
            for (IPublicAccountCallback publicAccountCallback : publicAccountCallbackList)
            {
                try
                {
                    publicAccountCallback
                        .zte_CBPAAcceptStatusResult(zteResult, ztePaSessSetAcptStatOut);
                }
                catch (RuntimeException e)
                {
                    SdkLogger.error(TAG, "publicAccountCallback.zte_PaCbSetPaSetAcptStatOk error.",
                        e);
                }
            }
        }
        catch (RuntimeException e)
        {
            SdkLogger.error(TAG, "publicAccountCallback.handleSetAcptstatSuccess error.", e);
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Card-message send response. The raw send-type int is mapped through CardSendTypeEnum.init,
     * and the chat id and message id are copied unchanged.
     */
    final void handlerCardCardmsgSendResp(Message msg) {
    	CardSendMsgRespInfo respInfo=(CardSendMsgRespInfo) msg.obj;
    	int resultVal=respInfo.getSendType();
    	String msgid=respInfo.getMsgid();
    	String chatId=respInfo.getChatid();
    	ZteCardSendMsgRespInfo zteRespInfo=new ZteCardSendMsgRespInfo();
    	zteRespInfo.setChatid(chatId);
    	zteRespInfo.setMsgid(msgid);
    	zteRespInfo.setSendType(CardSendTypeEnum.init(resultVal));
    	ZteResultInfo zteResult = getZteResult(msg);
    	
    	// The session id is read from the Bundle key "SessionID", not from msg.obj. It is null
    	// when the key is missing.
    	String tempMsId=msg.getData().getString("SessionID");
    	
    	lock.lock();
    	
    	try {
    		for(IPublicAccountCallback listener:publicAccountCallbackList) {
    			if(null==listener) {
    				continue;
    			}
    			try {
    				listener.zte_CBCardmsgSendResp(tempMsId, zteResult, zteRespInfo);
    			} catch(RuntimeException e){
    			  SdkLogger.info(TAG, " listener.zte_CBCardmsgSendResp error.", e);
    			}
    		}
    	} finally {
    		lock.unlock();
    	}
    }
    
    /**
     * mmi must be non-null. The main entry goes through tranMenuInfo, and a null sub-menu array
     * gives an empty sub-menu list. SubmenuNum is copied, not counted.
     */
    private ZtePaMainMenuInfo tranMainMenuInfo(PaMainMenuInfo mmi)
    {
        ZtePaMainMenuInfo zmmi = new ZtePaMainMenuInfo();
        
        zmmi.setSubmenuNum(mmi.getSubmenuNum());
        
        zmmi.setZtePaMenuInfo(tranMenuInfo(mmi.getPaMenuInfo()));
        
        PaMenuInfo[] subMenus = mmi.getSubMenuArry();
        List<ZtePaMenuInfo> subMenuLs = new ArrayList<ZtePaMenuInfo>();
        if (null != subMenus)
        {
            for (int i = 0; i < subMenus.length; i++)
            {
                subMenuLs.add(tranMenuInfo(subMenus[i]));
            }
        }
        
        zmmi.setSubMenuLs(subMenuLs);
        
        return zmmi;
    }
    
    /**
     * A null input returns an empty ZtePaMenuInfo instead of null, so menu trees never hold null
     * entries.
     */
    private ZtePaMenuInfo tranMenuInfo(PaMenuInfo mi)
    {
        ZtePaMenuInfo zmi = new ZtePaMenuInfo();
        
        if (null != mi)
        {
            zmi.setCommandid(mi.getCommandid());
            zmi.setPriority(mi.getPriority());
            zmi.setTitle(mi.getTitle());
            zmi.setType(mi.getType());
        }
        return zmi;
    }
    
    /**
     * Returns null for null input. Otherwise it copies every detail field one to one, with no
     * conversion.
     */
    private ZtePaDetailInfo tranPaDetailToZtePaDetailInfo(PaDetailInfo pdi)
    {
        ZtePaDetailInfo zpdi = null;
        
        if (null == pdi)
        {
            return zpdi;
        }
        
        zpdi = new ZtePaDetailInfo();
        
        zpdi.setcPa_uuid(pdi.getcPa_uuid());
        zpdi.setcName(pdi.getcName());
        zpdi.setcCompany(pdi.getcCompany());
        zpdi.setIdtype(pdi.getIdtype());
        zpdi.setcIntro(pdi.getcIntro());
        zpdi.setcType(pdi.getcType());
        zpdi.setRecommendlevel(pdi.getRecommendlevel());
        zpdi.setUpdatetime(pdi.getUpdatetime());
        zpdi.setMemutype(pdi.getMemutype());
        zpdi.setMenutimestamp(pdi.getMenutimestamp());
        zpdi.setSubscribestatus(pdi.getSubscribestatus());
        zpdi.setAcceptstatus(pdi.getAcceptstatus());
        zpdi.setActivestatus(pdi.getActivestatus());
        zpdi.setTel(pdi.getTel());
        zpdi.setTelCap(pdi.getTelCap());
        zpdi.setEmail(pdi.getEmail());
        zpdi.setZip(pdi.getZip());
        zpdi.setAddr(pdi.getAddr());
        zpdi.setField(pdi.getField());
        zpdi.setLogo(pdi.getLogo());
        zpdi.setQrcode(pdi.getQrcode());
        
        return zpdi;
    }
    
    /**
     * pi must be non-null. The eight fields are copied unchanged, and the native getSuscribestatus
     * value goes into setSuscribestatus.
     */
    private ZtePaInfo tranPaInfoToZtePaInfo(PaInfo pi)
    {
        ZtePaInfo zpi = new ZtePaInfo();
        
        zpi.setcName(pi.getcName());
        zpi.setcIntro(pi.getcIntro());
        zpi.setcLogoUrl(pi.getcLogoUrl());
        zpi.setcPa_uuid(pi.getcPa_uuid());
        zpi.setIdtype(pi.getIdtype());
        zpi.setRecommendlevel(pi.getRecommendlevel());
        zpi.setSubscribetime(pi.getSubscribetime());
        zpi.setSuscribestatus(pi.getSuscribestatus());
        
        return zpi;
    }
    
    /**
     * A null input gives an empty article object rather than null. transMsgContent skips null
     * entries before calling this, so that case does not occur there.
     */
    private ZtePaMsgMediaArticle transMediaArticle(PaMsgMediaArticle pma)
    {
        ZtePaMsgMediaArticle zpma = new ZtePaMsgMediaArticle();
        
        if (null != pma)
        {
            zpma.setTitle(pma.getTitle());
            zpma.setAuthor(pma.getAuthor());
            zpma.setThumblink(pma.getThumblink());
            zpma.setOriginallink(pma.getOriginallink());
            zpma.setBodylink(pma.getBodylink());
            zpma.setSourcelink(pma.getSourcelink());
            zpma.setMaintext(pma.getMaintext());
            zpma.setMediauuid(pma.getMediauuid());
        }
        
        return zpma;
    }
    
    /**
     * Used for audio, video, picture and vcard content alike. A null input gives an empty object,
     * but transMsgContent only calls it for non-null parts.
     */
    private ZtePaMsgMediaBasic transMediaBasic(PaMsgMediaBasic pmb)
    {
        ZtePaMsgMediaBasic zpmb = new ZtePaMsgMediaBasic();
        
        if (null != pmb)
        {
            // The native getter is spelled getThumblingk, and its value becomes the thumbnail
            // link.
            zpmb.setThumblink(pmb.getThumblingk());
            zpmb.setOriginallink(pmb.getOriginallink());
            zpmb.setTitle(pmb.getTitle());
            zpmb.setFilesize(pmb.getFilesize());
            zpmb.setDuration(pmb.getDuration());
            zpmb.setFiletype(pmb.getFiletype());
            zpmb.setPauuid(pmb.getPauuid());
            zpmb.setCreatetime(pmb.getCreatetime());
            zpmb.setMediauuid(pmb.getMediauuid());
        }
        
        return zpmb;
    }
    
    /**
     * pmc must be non-null, and handleGetPubPreMsgAck checks it before calling. Scalar fields are
     * copied first, then the article list and any media parts that are present.
     */
    private ZtePaMsgContent transMsgContent(PaMsgContent pmc)
    {
        ZtePaMsgContent zpmc = new ZtePaMsgContent();
        
        zpmc.setMediatype(pmc.getMediatype());
        zpmc.setCreatetime(pmc.getCreatetime());
        zpmc.setActivestatus(pmc.getActivestatus());
        zpmc.setForwardable(pmc.getForwardable());
        zpmc.setMsguuid(pmc.getMsguuid());
        zpmc.setSmsdigest(pmc.getSmsdigest());
        zpmc.setText(pmc.getText());
        zpmc.setArticanum(pmc.getArticanum());
        
        PaMsgMediaArticle[] mas = pmc.getArtical();
        
        // The article list is set only when the native array is non-null, and null entries are
        // skipped. Otherwise setArticalList is never called, so the field keeps whatever
        // ZtePaMsgContent starts with.
        if (null != mas)
        {
            List<ZtePaMsgMediaArticle> zpmaList = new ArrayList<ZtePaMsgMediaArticle>();
            
            for (int i = 0; i < mas.length; i++)
            {
                PaMsgMediaArticle ma = mas[i];
                
                if (null == ma)
                {
                    continue;
                }
                
                zpmaList.add(transMediaArticle(ma));
            }
            
            zpmc.setArticalList(zpmaList);
            
        }
        
        // Each media part is converted only when present. Absent parts are left unset, not
        // replaced by empty objects.
        if (null != pmc.getAudio())
        {
            zpmc.setAudio(transMediaBasic(pmc.getAudio()));
        }
        
        if (null != pmc.getVideo())
        {
            zpmc.setVideo(transMediaBasic(pmc.getVideo()));
        }
        
        if (null != pmc.getPic())
        {
            zpmc.setPic(transMediaBasic(pmc.getPic()));
        }
        
        if (null != pmc.getVcard())
        {
            zpmc.setVcard(transMediaBasic(pmc.getVcard()));
        }
        
        zpmc.setPa_uuid(pmc.getPauuid());
        
        return zpmc;
    }
    
    /**
     * Builds the media object for handlePaMsgRecv. Only title, size, duration, file type and the
     * two links are set; the uuid and creation-time fields stay unset.
     */
    private void transPaMsgBase(ZtePaRecMsgInfo info, FirePaMsgMediaBasic fmb)
    {
        ZtePaMsgMediaBasic zpmb = new ZtePaMsgMediaBasic();
        zpmb.setTitle(fmb.getTitle());
        
        int fileSize = 0;
        try
        {
            // Integer.parseInt rejects null, blanks, spaces, decimals and values beyond int range,
            // and each failure leaves 0. For example, "1024" stays "1024", while " 12" or
            // "3000000000" both become "0".
            fileSize = Integer.parseInt(fmb.getFileSize());
        }
        catch (Exception e)
        {
            SdkLogger.warn(TAG, "handlePaMsgRecv: fileSize String trans to int error!");
        }
        zpmb.setFilesize(String.valueOf(fileSize));
        
        int fileDuration = 0;
        try
        {
            // Duration uses the same rule as the file size, so "45" stays "45" and "4.5" becomes
            // "0".
            fileDuration = Integer.parseInt(fmb.getDuration());
        }
        catch (Exception e)
        {
            SdkLogger.warn(TAG, "handlePaMsgRecv: fileDuration String trans to int error!");
        }
        zpmb.setDuration(String.valueOf(fileDuration));
        
        zpmb.setFiletype(fmb.getFileType());
        zpmb.setThumblink(fmb.getThumbLink());
        zpmb.setOriginallink(fmb.getOriginalLink());
        
        info.setMedia(zpmb);
    }
    
    /**
     * Exposes the bridge that all outgoing calls use, whichever object setPublicAccountNative last
     * installed.
     */
    public IPublicAccountNative getPublicAccountNative()
    {
        return publicAccountNative;
    }

    /**
     * Adding the same callback twice has no effect, because the contains check uses equals. The
     * check and the add run under the dispatch lock, so a callback registered while a handler is
     * running joins from the next dispatch.
     */
    @Override
    public void registerPublicAccountCallback(IPublicAccountCallback cb)
    {
        try
        {
            lock.lock();
    
            if (!publicAccountCallbackList.contains(cb))
            {
                publicAccountCallbackList.add(cb);
            }
        }
        finally
        {
            lock.unlock();
        }
    }
    
    /**
     * Replaces the bridge for all later zte_ calls, but does not call setHandler on it. The
     * constructor registered the reply Handler only on the object it loaded.
     */
    public void setPublicAccountNative(IPublicAccountNative publicAccountNative)
    {
        this.publicAccountNative = publicAccountNative;
    }

    /**
     * Removes one matching entry under the lock. A callback that was never registered is ignored,
     * and unregistering inside a callback affects only later dispatches.
     */
    @Override
    public void unRegisterPublicAccountCallback(IPublicAccountCallback cb)
    {
        try
        {
            lock.lock();
    
            if (publicAccountCallbackList.contains(cb))
            {
                publicAccountCallbackList.remove(cb);
            }
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * Sends a card message and returns a new operation id if the native call succeeds, or null if
     * it fails. The id returned is generated here and is separate from the caller's msgid, which
     * is passed through unchanged.
     */
    @Override
    public String zte_CardMsgSend(ZteCardMsgInfo cmi)
    {
        String operateID=IdGenerator.createUniqueId();
        CardSendTypeEnum cardSendTypeEnum=cmi.getSendType();
        
        // Optional enums get defaults before their codes are read: send type NULL, message flag
        // COMMON and receipt NO_RECEIPT. A caller that sets none of them sends those three codes.
        if(null==cardSendTypeEnum) {
          cardSendTypeEnum = CardSendTypeEnum.NULL;
        }
        
        MsgSpecialEnum pMsgSpecialEnum = cmi.getMsgSpecialEnum();
        
        if(null==pMsgSpecialEnum) {
            pMsgSpecialEnum = MsgSpecialEnum.COMMON;
        }
        
        NSEnum pneedRpt=cmi.getNeedRpt();
        
        if(null==pneedRpt) {
            pneedRpt = NSEnum.NO_RECEIPT;
        }
        // The whole input is serialised with Gson only for the debug log. Fields Gson cannot
        // serialise would fail here, before anything is sent.
        String logMessage=new Gson().toJson(cmi);
        SdkLogger.debug(TAG, "【zte_CardMsgSend.ZteCardMsgInfo:】 -> "+logMessage);
        
        CardMsgInfo cardMsgInfo=new CardMsgInfo();
        cardMsgInfo.setSendType(cardSendTypeEnum.getCode());
        cardMsgInfo.setReceiverUri(cmi.getReceiverUri());
        cardMsgInfo.setChatid(cmi.getChatid());
        cardMsgInfo.setSendUrl(cmi.getSendUrl());
        cardMsgInfo.setMsgFlag(pMsgSpecialEnum.getCode());
        cardMsgInfo.setBarcycleTime(cmi.getBarcycleTime());
        cardMsgInfo.setMsgid(cmi.getMsgid());
        cardMsgInfo.setRptType(pneedRpt.getCode());
        cardMsgInfo.setSendUiResp(cmi.getSendUiResp());
        
        cardMsgInfo.setMediatype(cmi.getMediatype());
        cardMsgInfo.setCreatetime(cmi.getCreatetime());
        cardMsgInfo.setActivestatus(cmi.getActivestatus());
        cardMsgInfo.setForwardable(cmi.getForwardable());
        cardMsgInfo.setMsguuid(cmi.getMsguuid());
        cardMsgInfo.setSmsdigest(cmi.getSmsdigest());
        cardMsgInfo.setText(cmi.getText());
        cardMsgInfo.setArticanum(cmi.getArticanum());
        cardMsgInfo.setPauuid(cmi.getPauuid());
        // cmi.getPav() is dereferenced for every field, so a card message must always carry a
        // media object, even an empty one.
        CardMediaBasic pCardMediaBasic=new CardMediaBasic();
        pCardMediaBasic.setThumblink(cmi.getPav().getThumblink());
        pCardMediaBasic.setOriginallink(cmi.getPav().getOriginallink());
        pCardMediaBasic.setTitle(cmi.getPav().getTitle());
        pCardMediaBasic.setFilesize(cmi.getPav().getFilesize());
        pCardMediaBasic.setDuration(cmi.getPav().getDuration());
        pCardMediaBasic.setFiletype(cmi.getPav().getFiletype());
        pCardMediaBasic.setPauuid(cmi.getPav().getPauuid());
        pCardMediaBasic.setCreatetime(cmi.getPav().getCreatetime());
        pCardMediaBasic.setMediauuid(cmi.getPav().getMediauuid());
        cardMsgInfo.setPav(pCardMediaBasic);
        
        List<ZteCardMediaArticle> zteCardMediaArticles=cmi.getArticleList();
        // getArticleList must be non-null. Each article is converted at the same index, so two
        // articles become an array of length two. An empty list sends a null article array instead
        // of an empty one.
        int listSize=zteCardMediaArticles.size();
        if(listSize>0) {
           List<CardMediaArticle> cardMediaArticles=new ArrayList<CardMediaArticle>();
         
           for(int i=0; i<listSize;i++) {
              cardMediaArticles.add(new CardMediaArticle());
              cardMediaArticles.get(i).setAuthor(zteCardMediaArticles.get(i).getAuthor());
              cardMediaArticles.get(i).setBodylink(zteCardMediaArticles.get(i).getBodylink());
              cardMediaArticles.get(i).setMaintext(zteCardMediaArticles.get(i).getMaintext());
              cardMediaArticles.get(i).setMediauuid(zteCardMediaArticles.get(i).getMediauuid());
              cardMediaArticles.get(i).setOriginallink(zteCardMediaArticles.get(i).getOriginallink());
              cardMediaArticles.get(i).setSourcelink(zteCardMediaArticles.get(i).getSourcelink());
              cardMediaArticles.get(i).setThumblink(zteCardMediaArticles.get(i).getThumblink());
              cardMediaArticles.get(i).setTitle(zteCardMediaArticles.get(i).getTitle());
           }
          cardMsgInfo.setArticle(cardMediaArticles.toArray(new CardMediaArticle[listSize]));
        } else {
          cardMsgInfo.setArticle(null);
          SdkLogger.info(TAG, "zte_CardMsgSend.zteCardMediaArticleList is null");
        }
        
        boolean result = publicAccountNative.jni_CardMsgSend(operateID, cardMsgInfo);
        return !result ? null : operateID;
    }

    /**
     * Sends a file-bearing message. Unlike the other senders, it returns the message id, which is
     * the caller's id or the generated request id, rather than always the request id.
     */
    @Override
    public String zte_PASendMultMsg(ZtePaSendMultMsgInfo multMsgInfo)
    {
        // Null string fields are only logged. The send still goes ahead, and only fields
        // dereferenced below, such as the message type, must be set.
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(multMsgInfo);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASendMultMsg.ZtePaSendMultMsgInfo."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        FirePaMultMsgSendInfo firePaMultMsgSendInfo = new FirePaMultMsgSendInfo();
        
        String messageId = multMsgInfo.getMessageId();
        // An empty or null message id falls back to the request id. Because this check does not
        // trim, an id of two spaces is kept as it is.
        if (null == messageId || messageId.length() <= 0)
        {
            messageId = requestId;
        }
        
        firePaMultMsgSendInfo.setFile(multMsgInfo.getFile());
        
        String filetranId = multMsgInfo.getFiletranId();
        // This check trims, unlike the message-id check. A file transfer id of "  " is replaced by
        // the request id, and so is a null one.
        if (null == filetranId || filetranId.trim().length() <= 0)
        {
            filetranId = requestId;
        }
        firePaMultMsgSendInfo.setFiletranId(filetranId);
        
        firePaMultMsgSendInfo.setMessageId(messageId);
        // getMessageType() must be non-null, because its code is read with no default.
        firePaMultMsgSendInfo.setMessageType(multMsgInfo.getMessageType().getCode());
        firePaMultMsgSendInfo.setNeedResend(multMsgInfo.getNeedResend());
        firePaMultMsgSendInfo.setPosition(multMsgInfo.getPosition());
        firePaMultMsgSendInfo.setReceiverUri(multMsgInfo.getReceiverUri());
        firePaMultMsgSendInfo.setPaUuid(multMsgInfo.getPaUuid());
        firePaMultMsgSendInfo.setSmallPic(multMsgInfo.getSmallPic());
        firePaMultMsgSendInfo.setTimeLen(multMsgInfo.getTimeLen());
        firePaMultMsgSendInfo.setNeedResend(multMsgInfo.getNeedResend());
        boolean result =
            publicAccountNative.jni_PaSendMultMsg(requestId, firePaMultMsgSendInfo);
        
        return !result ? null : messageId;
    }
    
    /**
     * Sends a text message. The generated request id is also used as the message id in the native
     * payload, and that same id is returned if the send succeeds.
     */
    @Override
    public String zte_PASendPageMsg(ZtePaSendMsgInfo pageMsgInfo)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(pageMsgInfo);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASendPageMsg.ZtePaSendMsgInfo."+entry.getKey()+" is null");
            }
        }
        String requestId = IdGenerator.createUniqueId();
        FirePaMsgSendInfo firePaMsgSendInfo = new FirePaMsgSendInfo();
        firePaMsgSendInfo.setMessageId(requestId);
        firePaMsgSendInfo.setPaUuid(pageMsgInfo.getPaUuid());
        firePaMsgSendInfo.setReceiverUri(pageMsgInfo.getReceiverUri());
        // A null text is sent as an empty string. The account uuid and receiver are passed as
        // given, even when null.
        firePaMsgSendInfo.setText(pageMsgInfo.getText() == null ? "" : pageMsgInfo.getText());
        
        boolean result = publicAccountNative.jni_PaSendMsg(requestId, firePaMsgSendInfo);
        return !result ? null : requestId;
    }

    /**
     * Sends a read or delivery report with a new id. All fields come from the caller, including
     * the receipt type, which the automatic report in handlePaMsgRecv fixes at 1.
     */
    @Override
    public String zte_PASendReport(ZtePaSendReportInfo reportInfo)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(reportInfo);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASendReport.ZtePaSendReportInfo."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        PASendMsgRptInfo info = new PASendMsgRptInfo();
        info.setMessageId(requestId);
        info.setMsgSendTime(reportInfo.getMsgSendTime());
        info.setReceiverUri(reportInfo.getReceiverUri());
        info.setOldMsgId(reportInfo.getOldMsgId());
        info.setReceiptType(reportInfo.getReceiptType());
        
        boolean result = publicAccountNative.jni_PASendReport(requestId, info);
        
        return !result ? null : requestId;
    }   

    /**
     * Subscribes the cached user to an account. The account uuid is required, while the name and
     * image fields are optional and passed through.
     */
    @Override
    public String zte_PASessAddSubs(ZtePaSessAddSubsIn addSubsIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(addSubsIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessAddSubs.ZtePaSessAddSubsIn."+entry.getKey()+" is null");
            }
        }
        
        // The null-field log above runs before this check, so a null request still reaches
        // collectStringFieldStates before the exception is thrown. A blank uuid fails here as
        // well.
        if(null==addSubsIn||StringUtils.isBlank(addSubsIn.getPaUuid())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        // The user id is whatever zte_PASessSetUserAccount last stored. Call that first, because
        // this method does not check the value.
        String userId = CacheUtil.get("PAUserAccount");
        String paId = addSubsIn.getPaUuid();
        String paName = addSubsIn.getName();
        String imageType = addSubsIn.getImageType();
        String imageData = addSubsIn.getImageData();
        
        boolean result =
            publicAccountNative.jni_AddSubscribePA(requestId, userId, paId, paName,
                imageType, imageData);
        return result ? requestId : null;
    }

    /**
     * Unsubscribes the cached user from an account. The uuid is required, and the method returns
     * the request id only if the native call succeeds.
     */
    @Override
    public String zte_PASessCancelSubs(ZtePaSessCancelSubsIn cancelSubsIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(cancelSubsIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessCancelSubs.ZtePaSessCancelSubsIn."+entry.getKey()+" is null");
            }
        }
        
        if(null==cancelSubsIn||StringUtils.isBlank(cancelSubsIn.getPaUuid())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paId = cancelSubsIn.getPaUuid();
        boolean result = publicAccountNative.jni_CancelSubscribePA(requestId, userId, paId);
        return result ? requestId : null;
    }

    /**
     * Files a complaint against an account. Only paId is checked; type, title, phone and
     * description are passed to native unchanged.
     */
    @Override
    public String zte_PASessComplainPub(String paId, int type, String title, String tel,
        String desc)
    {
        if(StringUtils.isBlank(paId)) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String userId = CacheUtil.get("PAUserAccount");
        String requestId = IdGenerator.createUniqueId();
        boolean result = publicAccountNative.jni_complainPA(requestId, userId, paId, type, title, tel, desc);
        
        return result ? requestId : null;
    }

    /**
     * Requests a page of earlier messages. The native result is ignored, so a request id is
     * returned even if the call failed. prevMsgIn must be non-null.
     */
    @Override
    public String zte_PASessGetPrevMsg(ZtePaSessGetPrevMsgIn prevMsgIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(prevMsgIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessGetPrevMsg.ZtePaSessGetPrevMsgIn."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paId = prevMsgIn.getPaUuid();
        String updateTime = prevMsgIn.getUpdatetime();
        int order = prevMsgIn.getOrder();
        int pageSize = prevMsgIn.getPagesize(); 
        int pageNum = prevMsgIn.getPagenum(); 
        
        // A null update time is replaced by the current time in getNowTimeDefault's format. An
        // empty string is not null, so it is sent as it is.
        if(null==updateTime) {
         updateTime=getNowTimeDefault();
        }
        publicAccountNative.jni_getPAPreMsg(requestId, userId, paId, updateTime, order, pageSize, pageNum);
        return requestId;
    }

    /**
     * Requests one account's details. The uuid is required, and the fourth native argument is
     * taken from the request's update time.
     */
    @Override
    public String zte_PASessGetPubDetail(ZtePaSessGetPubDetailIn pubDetailIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(pubDetailIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessGetPubDetail.ZtePaSessGetPubDetailIn."+entry.getKey()+" is null");
            }
        }
        
        if(null==pubDetailIn || StringUtils.isBlank(pubDetailIn.getPaUuid())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paId = pubDetailIn.getPaUuid();
        String dwSessId = pubDetailIn.getUpdatetime(); 
        
        boolean result = publicAccountNative.jni_getPADetail(requestId, userId, paId, dwSessId);        
        return result ? requestId : null;
    }

    /**
     * Searches accounts by keyword. The keyword must be non-blank, and the order must be 0 or 1.
     */
    @Override
    public String zte_PASessGetPubLst(ZtePaSessGetPubLstIn pubLstIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(pubLstIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessGetPubLst.ZtePaSessGetPubLstIn."+entry.getKey()+" is null");
            }
        }
        if(null==pubLstIn||StringUtils.isBlank(pubLstIn.getKeyword())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        int order = pubLstIn.getOrder();
        // Any other order value, for example 2 or -1, throws IllegalArgumentException with the
        // same message as a missing keyword.
        if(0!=order && 1!=order) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        int pageSize = pubLstIn.getPageSize();
        int pageNum = pubLstIn.getPageNum();
        String userId = CacheUtil.get("PAUserAccount");
        
        // The native result is ignored, so the request id is always returned once validation
        // passes.
        publicAccountNative.jni_SearchPA(requestId, userId, pubLstIn.getKeyword(), order, pageSize, pageNum);
        
        return requestId;
    }

    /**
     * Requests recommended accounts. Type and paging values are sent unchanged, and the input must
     * be non-null because it is read with no check.
     */
    @Override
    public String zte_PASessGetPubLstRecmd(ZtePaSessGetPubLstRecmdIn pubLstRecmdIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(pubLstRecmdIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessGetPubLstRecmd.ZtePaSessGetPubLstRecmdIn."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        int type = pubLstRecmdIn.getType();
        int pageSize = pubLstRecmdIn.getPageSize();
        int pageNum = pubLstRecmdIn.getPageNum();
        
        boolean result = publicAccountNative.jni_getRecommendPA(requestId, userId, type, pageSize, pageNum);
        
        return !result ? null : requestId;
    }

    /**
     * Requests an account's menu. The uuid is required, and a null timestamp is passed through.
     * The request id is returned whether or not the native call succeeded.
     */
    @Override
    public String zte_PASessGetPubMenu(ZtePaSessGetPubMenuIn pubMenuIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(pubMenuIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessGetPubMenu.ZtePaSessGetPubMenuIn."+entry.getKey()+" is null");
            }
        }
        
        if(null==pubMenuIn || StringUtils.isBlank(pubMenuIn.getPaUuid())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paUuid = pubMenuIn.getPaUuid();
        String menuTime = pubMenuIn.getTimestamp();
        
        publicAccountNative.jni_getPAMenu(requestId, userId, paUuid, menuTime);
        
        return requestId;
    }

    /**
     * Reports a menu click. The uuid, title and command id must all be non-blank, and the command
     * id is sent as the operation id.
     */
    @Override
    public String zte_PASessSendMenuInfo(ZtePaSessSendMenuInfoIn menuInfoIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(menuInfoIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessSendMenuInfo.ZtePaSessSendMenuInfoIn."+entry.getKey()+" is null");
            }
        }
        if(null==menuInfoIn || StringUtils.isBlank(menuInfoIn.getPaUuid()) || StringUtils.isBlank(menuInfoIn.getTitle())
                        || StringUtils.isBlank(menuInfoIn.getCommandid())) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        // Only 0 and 1 are accepted as the menu type. Anything else throws before a request id is
        // created.
        int type = menuInfoIn.getType();        
        if(0!=type && 1!=type) {
            throw new IllegalArgumentException("Parameter is null");
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paUuid = menuInfoIn.getPaUuid();
        String opetateId = menuInfoIn.getCommandid();
        String menuTitle = menuInfoIn.getTitle();
        
        boolean result = publicAccountNative.jni_notifyMenuEvent(requestId, userId, paUuid, opetateId, menuTitle, type);
        
        return !result ? null : requestId;
    }

    /**
     * Sets whether the cached user accepts messages from an account. The status int is sent
     * unchanged, and the input must be non-null.
     */
    @Override
    public String zte_PASessSetAcptStat(ZtePaSessSetAcptStatIn acptStatIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(acptStatIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PASessSetAcptStat.ZtePaSessSetAcptStatIn."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        String paId = acptStatIn.getPaUuid();
        int state = acptStatIn.getAcceptStatus();
        
        boolean result = publicAccountNative.jni_setPAAcceptStatus(requestId, userId, paId, state);
        
        return result ? requestId : null;
    }

    /**
     * Stores the account that every later request reads from CacheUtil. A new value affects only
     * requests made after this call.
     */
    @Override
    public void zte_PASessSetUserAccount(String userAccount)
    {
        CacheUtil.put("PAUserAccount", userAccount);
    }

    /**
     * Passes the flag to native unchanged. No range or value check is done here.
     */
    @Override
    public void zte_PASetSSLFlag(long flag){
       publicAccountNative.jni_PASetSSLFlag(flag);
    }

    /**
     * Passes the address string to native unchanged. No format check is done here.
     */
    @Override
    public void zte_PASetServerIP(String ip)
    {
        publicAccountNative.jni_CliDbSetPAServerAddr(ip);
    }

    /**
     * The port goes to native as a long with no range check, so, for example, 70000 is passed on
     * as it is.
     */
    @Override
    public void zte_PASetServerPort(long port)
    {
        publicAccountNative.jni_CliDbSetPAServerPort(port);
    }

    /**
     * The SSL port is passed on with no range check, like the plain port.
     */
    @Override
    public void zte_PASetServerSSLPort(long port){
      publicAccountNative.jni_PASetServerSSLPort(port);
    }
    
    /**
     * Requests the cached user's subscribed accounts. Order and paging values are sent unchanged,
     * and the request id is returned only if the native call succeeds.
     */
    @Override
    public String zte_PAssQryUsrSubs(ZtePaSessQryUsrSubsIn qryUsrSubsIn)
    {
        Map<String,Object> objInfo=StringUtils.collectStringFieldStates(qryUsrSubsIn);
        
        for(Map.Entry<String,Object> entry:objInfo.entrySet()) {
            if(null==entry.getValue()) {
                SdkLogger.warn(TAG, "zte_PAssQryUsrSubs.ZtePaSessQryUsrSubsIn."+entry.getKey()+" is null");
            }
        }
        
        String requestId = IdGenerator.createUniqueId();
        String userId = CacheUtil.get("PAUserAccount");
        int order = qryUsrSubsIn.getOrder();
        int pageSize = qryUsrSubsIn.getPageSize();
        int pageNum = qryUsrSubsIn.getPageNum();
        
        boolean result = publicAccountNative.jni_QueryUserPAList(requestId, userId, order, pageSize, pageNum);
        
        return result ? requestId : null;
    }
}
