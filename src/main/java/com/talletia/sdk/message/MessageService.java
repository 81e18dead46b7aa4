/*
 * Bridges an application-facing messaging API to a native messaging layer. Outgoing calls check
 * and default their input objects, copy them into native request objects and hand them to
 * IMessageServiceNative, returning an id only when the native call or the queueing step succeeds.
 * Incoming native events arrive as android.os.Message objects whose obj holds a native payload.
 * Each handler method converts that payload into an SDK info object and passes it to every
 * registered IMessageServiceCallback while holding one shared static lock. Multimedia sends and
 * automatic large-file downloads go through send and receive queues instead of calling native
 * directly: their SendEntity or RecvEntity is parked in sessionMap under a key, and the matching
 * response handler removes it and wakes its waiter before notifying listeners. Received text,
 * location and multimedia messages send an automatic delivered receipt first when the sender asked
 * for one.
 */
package com.talletia.sdk.message;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.card.info.ZteCardMediaArticle;
import com.talletia.sdk.card.info.ZteCardMediaBasic;
import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.transfer.GroupSendMsgAction;
import com.talletia.sdk.transfer.RecvEntity;
import com.talletia.sdk.transfer.RecvQueueManager;
import com.talletia.sdk.transfer.SendAction;
import com.talletia.sdk.transfer.SendEntity;
import com.talletia.sdk.transfer.SendQueueManager;
import com.talletia.sdk.transfer.SingleFileRecvAction;
import com.talletia.sdk.transfer.SingleMsgSendAction;
import com.talletia.sdk.transfer.BroadBandHandlerCallback;
import com.talletia.sdk.enumclass.CallTypeEnum;
import com.talletia.sdk.enumclass.CardSendTypeEnum;
import com.talletia.sdk.enumclass.ForwardableEnum;
import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.enumclass.MsgSpecialEnum;
import com.talletia.sdk.enumclass.NSEnum;
import com.talletia.sdk.enumclass.PriorityEnum;
import com.talletia.sdk.mail.info.ZteMailAttachmentInfo;
import com.talletia.sdk.mail.info.ZteMailMsgMediaArticle;
import com.talletia.sdk.message.info.CallLocInfo;
import com.talletia.sdk.message.info.CallMultMsgInfo;
import com.talletia.sdk.message.info.CallReportInfo;
import com.talletia.sdk.message.info.GrpFileRate;
import com.talletia.sdk.message.info.GrpMsgRevokeInfo;
import com.talletia.sdk.message.info.GrpMsgRevokeResp;
import com.talletia.sdk.message.info.GrpSendLocInfo;
import com.talletia.sdk.message.info.GrpSendMultInfo;
import com.talletia.sdk.message.info.GrpSendTxtInfo;
import com.talletia.sdk.message.info.PositionInfo;
import com.talletia.sdk.message.info.SingleFileRate;
import com.talletia.sdk.message.info.SingleMsgRevokeInfo;
import com.talletia.sdk.message.info.SingleMsgRevokeResp;
import com.talletia.sdk.message.info.SingleMsgRevokeRptInfo;
import com.talletia.sdk.message.info.SingleRecvFileBaseInfo;
import com.talletia.sdk.message.info.SingleRecvFileInfo;
import com.talletia.sdk.message.info.SingleRecvLocateInfo;
import com.talletia.sdk.message.info.SingleRecvMultMsgInfo;
import com.talletia.sdk.message.info.SingleRecvTextInfo;
import com.talletia.sdk.message.info.SingleRecvTypingResp;
import com.talletia.sdk.message.info.SingleSendFileInfo;
import com.talletia.sdk.message.info.SingleSendLocInfo;
import com.talletia.sdk.message.info.SingleSendTextInfo;
import com.talletia.sdk.message.info.SingleSendTypingReq;
import com.talletia.sdk.message.info.WhiteBoardShareInfo;
import com.talletia.sdk.util.CacheUtil;
import com.talletia.sdk.util.FileUtils;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.card.CardMediaArticle;
import com.talletia.ucs.tvcall.ocx.card.CardMediaBasic;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.mail.MailAttachmentInfo;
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
import com.talletia.ucs.tvcall.ocx.message.SingleSendFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendTypingAck;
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
import com.talletia.ucs.tvcall.ocx.wb.PositionData;
import com.talletia.ucs.tvcall.ocx.wb.WBShareSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.wb.WhiteBoardShareType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 功能描述:&emsp;消息服务类实现
 */
public class MessageService implements IMessageService {
    /**
     * Log prefixes for the public send methods, each prepended to that method's String.format
     * summary. zte_SingleSendReportRead's prefix also heads the read-receipt log line. They only
     * affect logging, so changing them alters no request sent to the native layer.
     */
    private static final String zte_CallSendLoc = "【调用SDK-Call发送地理位置】 ";
    private static final String zte_CallSendMultMsg = "【调用SDK-Call发送多媒体信息】";
    private static final String zte_CallSendReport = "【调用SDK-Call发送回执】 ";
    private static final String zte_SingleSendReportRead = "【调用SDK-单聊发送已阅回执报告】 ";
    /**调用SDK日志标识 */
    private static final String zte_SingleMsgSend = "【调用SDK-单聊文本消息发送】 ";
    /**调用SDK日志标识 */
    private static final String zte_SingleMultMsgSend = "【调用SDK-单聊多媒体消息发送】";
    /**调用SDK日志标识 */
    private static final String zte_SingleMsgGetFile = "【调用SDK-单聊接收多媒体文件】";
    /**调用SDK日志标识 */
    private static final String zte_SingleSendLocation = "【调用SDK-单聊发送地理位置信息】 ";
    /**调用SDK日志标识 */
    private static final String zte_GrpSendMsgTxt = "【调用SDK-群发发送文本消息】 ";
    /**调用SDK日志标识 */
    private static final String zte_GrpSendMsgMult = "【调用SDK-群发发送多媒体消息】 ";
    /**调用SDK日志标识 */
    private static final String zte_GrpSendMsgLocation = "【调用SDK-群发发送地理位置】 ";
    /**调用SDK日志标识 */
    private static final String zte_GrpSendMsgSetUri = "【调用SDK-设置群发中心Uri】 ";
    /**调用SDK日志标识 */
    private static final String zte_WBShareSend = "【调用SDK-白板共享】 ";

    /**
     * 日志tag
     */
    private static final String TAG = Message.class.getName();
    /**
     * The lock is static, so it is shared by every MessageService instance. It serialises
     * registerCallback and unregisterCallback against each handler's fan-out loop. A slow listener
     * therefore holds up every other dispatch and registration until it returns. Because it is a
     * ReentrantLock, a listener that calls registerCallback or unregisterCallback from inside a
     * callback on the same thread re-enters the lock instead of deadlocking.
     */
    private static final Lock lock = new ReentrantLock();
    /**
     * 消息服务
     */
    IMessageServiceNative messageServiceNative;
    /**
     * A CopyOnWriteArrayList iterator walks a snapshot taken when the loop starts. A listener
     * added or removed from inside a callback is therefore only seen by the next event, and the
     * loop never throws ConcurrentModificationException. registerCallback keeps entries unique.
     * The handlers still check for null because add accepts null.
     */
    List<IMessageServiceCallback> callbackList = new CopyOnWriteArrayList<IMessageServiceCallback>();
    /**
     * 跟踪标志
     */
    private int trace = 0;
    /** 会话信息 */
    private Map<String, Object> sessionMap =
            Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Loads the native library before asking NativeLoader for the message native interface. It
     * then builds a ServiceHandler over the supplied Looper and registers it with that interface,
     * so native events reach this service's handler methods through it. MessageDispatchCallback
     * receives this instance and is the handler's link back to these methods.
     */
    public MessageService(Looper looper) {
        NativeLoader.load();
        /* 获取SDK中消息服务的native层 */
        messageServiceNative = NativeLoader.getMessageNative();
        /* 构造一个MessageService服务Handler对象，并将该消息服务的处理Handler对象设置到native层 */
        ServiceHandler handler = new ServiceHandler(this, looper, new MessageDispatchCallback(this));
        messageServiceNative.setHandler(handler);
    }

    /**
     * Reads the outcome that the native layer packs into the Message's data Bundle under
     * KEY_result, KEY_errorCode and KEY_errorReason. Bundle.getInt returns 0 for a missing key and
     * getString returns null. A Message with no such data therefore reads as result 0, which every
     * handler that branches on result treats as success.
     */
    private ZteResultInfo getZteResult(Message m) {
        Bundle bundle = m.getData();
        int result = bundle.getInt("KEY_result");
        int error = bundle.getInt("KEY_errorCode");
        String reason = bundle.getString("KEY_errorReason");
        ZteResultInfo zteResult = new ZteResultInfo();
        zteResult.setResult(result);
        zteResult.setErrorCode(error);
        zteResult.setErrorReason(reason);
        return zteResult;
    }

    /**
     * 发送消息送达回执
     * @param msgId 接收到的消息id
     * @param number 回执接收者url
     */
    private void sendDeliveredReport(String msgId, String number, String sendTime, NSEnum ns) {
        // Only the two receipt-requesting NSEnum values trigger a reply. NO_RECEIPT, or a null
        // from NSEnum.init, sends nothing. Receipt type 1 is the same code that
        // handlerOnsingleRecvReport maps to a delivered report. The id returned by sendMsgReport
        // is discarded here, so the caller learns nothing about whether the receipt went out.
        if ((NSEnum.RECEIVE_RECEIPT == ns)
                || (NSEnum.RECEIVE_READ_RECEIPT == ns)) {
            SdkLogger.info(TAG, " zte_ImSendReadReport directly to URL:" + number + " with receive messageId:" + msgId);
            sendMsgReport(msgId, number, sendTime, 1);
        }
    }

    /**
     * 单聊回执
     * @param oldMessageId 上一条消息ID
     * @param to 接收方地址
     * @param receiptType 回执类型
     * @return String
     */
    private String sendMsgReport(String oldMessageId, String to, String sendTime, int receiptType) {
        // The report gets its own freshly generated id. The received message's id travels as
        // oldMsgId so the other side can match the report to it. Returns the new report id when
        // jni_singleSendReport returns true, and null otherwise. Callers pass 1 for a delivered
        // receipt and 2 for a read receipt.
        String messageId = IdGenerator.createUniqueId();
        SingleSendReportInfo singleReportInfo = new SingleSendReportInfo();
        singleReportInfo.setOldMsgId(oldMessageId);
        singleReportInfo.setMessageId(messageId);
        singleReportInfo.setReceiverUri(to);
        singleReportInfo.setReceiptType(receiptType);
        singleReportInfo.setMsgSendTime(sendTime);
        return messageServiceNative.jni_singleSendReport(messageId, singleReportInfo) ? messageId : null;
    }

    /**
     * 获取目前的native服务
     * @return IMessageServiceNative native层的接口
     */
    public IMessageServiceNative getMessageServiceNative() {
        return messageServiceNative;
    }

    /**
     * 获取跟踪状态
     * @return int
     */
    public int getTrace() {
        // trace starts at 0 and is only ever set, to 1, by handlerOnsingleMultLarger when an
        // automatic download finishes with a non-zero result. Nothing in this class resets it, so
        // once set it stays 1 for the life of the instance.
        return trace;
    }

    /**
     * 处理PrecallRecvLoc请求
     * @param msg 消息
     */
    protected void handlerCallRecvLoc(android.os.Message msg) {
        // msg.obj must be a PrecallRecvLocInfo, or the cast throws ClassCastException before any
        // listener runs. The contact id is normalised with StringUtils.normalizeNumber. The
        // numeric receipt, priority and call-type codes are turned back into enums through their
        // init methods, and the location fields are copied unchanged.
        PrecallRecvLocInfo info = (PrecallRecvLocInfo) msg.obj;
        CallLocInfo callLocInfo = new CallLocInfo();
        String contactId = info.getContactId();
        callLocInfo.setContactId(StringUtils.normalizeNumber(contactId));
        callLocInfo.setMessageId(info.getMessageId());
        callLocInfo.setReceipt(NSEnum.init(info.getReceipt()));
        callLocInfo.setSubject(info.getSubject());
        callLocInfo.setLatidute(info.getLatidute());
        callLocInfo.setLocationName(info.getLocationName());
        callLocInfo.setLongitude(info.getLongitude());
        callLocInfo.setPriority((PriorityEnum.init(info.getPriority())));
        callLocInfo.setRadius(info.getRadius());
        callLocInfo.setCallType((CallTypeEnum.init(info.getType())));
        // Fan-out pattern shared by the handlers. The static lock is held for the whole loop, and
        // listeners are called in registration order. A RuntimeException from one listener is
        // logged and swallowed, so later listeners still get the event. An Error is not caught and
        // leaves the loop, with finally still releasing the lock.
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallRecvLocation(callLocInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理PrecallRecvMultMsg请求
     * @param msg 消息
     */
    protected void handlerCallRecvMsg(android.os.Message msg) {
        // Pre-call multimedia counterpart of handlerCallRecvLoc. It copies the file path, message
        // type and time length as well, normalises the contact id, and maps receipt, priority and
        // call type through their enum init methods before fanning the result out through
        // zte_CBCallRecvMultMsg.
        PrecallRecvMultMsgInfo info = (PrecallRecvMultMsgInfo) msg.obj;
        CallMultMsgInfo callMsgInfo = new CallMultMsgInfo();
        String contactId = info.getContactId();
        callMsgInfo.setContactId(StringUtils.normalizeNumber(contactId));
        callMsgInfo.setFile(info.getFile());
        callMsgInfo.setMessageId(info.getMessageId());
        callMsgInfo.setMessageType(MessageTypeEnum.init(info.getMessageType()));
        callMsgInfo.setTimeLen(info.getTimeLen());
        callMsgInfo.setReceipt(NSEnum.init(info.getReceipt()));
        callMsgInfo.setSubject(info.getSubject());
        callMsgInfo.setPriority((PriorityEnum.init(info.getPriority())));
        callMsgInfo.setCallType((CallTypeEnum.init(info.getType())));
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallRecvMultMsg(callMsgInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理PcallRecvReport请求
     * @param msg 消息
     */
    protected void handlerCallRecvReport(android.os.Message msg) {
        // Unlike the other pre-call receive handlers, the contact id is passed on without
        // normalizeNumber. receiptType stays the raw int from the native payload, and only the
        // call type is converted to an enum. oldMsgId names the message this report refers to.
        PrecallRecvReportInfo info = (PrecallRecvReportInfo) msg.obj;
        CallReportInfo callReportInfo = new CallReportInfo();
        callReportInfo.setContactId(info.getContactId());
        callReportInfo.setMessageId(info.getMessageId());
        callReportInfo.setOldMsgId(info.getOldMsgId());
        callReportInfo.setReceiptType(info.getReceiptType());
        callReportInfo.setCallType((CallTypeEnum.init(info.getType())));
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallRecvReport(callReportInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理PrecallSendLoc请求应答
     * @param msg 消息
     */
    protected void handlerCallSendLocAck(android.os.Message msg) {
        // Builds the same ZteResultInfo that getZteResult would, by reading the three Bundle keys
        // inline. The message id comes from the response object. Listeners can compare it with the
        // id zte_CallSendLoc returned to find which location send this result belongs to.
        PrecallSendLocResp info = (PrecallSendLocResp) msg.obj;
        Bundle bundle = msg.getData();
        int result = bundle.getInt("KEY_result");
        int error = bundle.getInt("KEY_errorCode");
        String reason = bundle.getString("KEY_errorReason");
        String messageId = info.getMessageId();
        ZteResultInfo zteResult = new ZteResultInfo();
        zteResult.setResult(result);
        zteResult.setErrorCode(error);
        zteResult.setErrorReason(reason);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallSendLocation(messageId, zteResult);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理PrecallSendMultMsg请求应答
     * @param msg 消息
     */
    protected void handlerCallSendMsgAck(android.os.Message msg) {
        // Same inline Bundle-to-ZteResultInfo construction as handlerCallSendLocAck. The result is
        // reported through zte_CBCallSendMultMsg with the id carried in the pre-call multimedia
        // response.
        PrecallSendMultMsgResp info = (PrecallSendMultMsgResp) msg.obj;
        Bundle bundle = msg.getData();
        int result = bundle.getInt("KEY_result");
        int error = bundle.getInt("KEY_errorCode");
        String reason = bundle.getString("KEY_errorReason");
        String messageId = info.getMessageId();
        ZteResultInfo zteResult = new ZteResultInfo();
        zteResult.setResult(result);
        zteResult.setErrorCode(error);
        zteResult.setErrorReason(reason);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallSendMultMsg(messageId, zteResult);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理PrecallSendReport请求应答
     * @param msg 消息
     */
    protected void handlerCallSendReportAck(android.os.Message msg) {
        // Same inline result construction as the other pre-call acks, for the report sent by
        // zte_CallSendReport. Listeners get the report's own id, not the id of the message the
        // report refers to.
        PrecallSendReportResp info = (PrecallSendReportResp) msg.obj;
        Bundle bundle = msg.getData();
        int result = bundle.getInt("KEY_result");
        int error = bundle.getInt("KEY_errorCode");
        String reason = bundle.getString("KEY_errorReason");
        String messageId = info.getMessageId();
        ZteResultInfo zteResult = new ZteResultInfo();
        zteResult.setResult(result);
        zteResult.setErrorCode(error);
        zteResult.setErrorReason(reason);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBCallSendReport(messageId, zteResult);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理群撤回消息响应请求
     * @param msg 消息
     */
    protected void handlerGrpMsgRevoke(android.os.Message msg) {
        // Unlike the send acks, the result fields come from the response's own ResultInfo and not
        // from the Message Bundle. A null getResultInfo would throw NullPointerException here,
        // before the lock is taken or any listener is called. The session id is passed through as
        // setSessionID.
        com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo revokeResp = (com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo) msg.obj;
        GrpMsgRevokeResp rrp = new GrpMsgRevokeResp();
        ZteResultInfo zteResultInfo = new ZteResultInfo();
        zteResultInfo.setResult(revokeResp.getResultInfo().getResult());
        zteResultInfo.setErrorCode(revokeResp.getResultInfo().getErrorCode());
        zteResultInfo.setErrorReason(revokeResp.getResultInfo().getErrorReason());
        rrp.setMessageId(revokeResp.getMessageId());
        rrp.setSessionID(revokeResp.getSessionId());
        rrp.setResultInfo(zteResultInfo);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBGrpMsgRevokeResp(rrp);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "MessageServiceCallback.zte_CBGrpMsgRevokeResp error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理群发多媒体消息回调时的码流
     *@param msg 消息
     */
    protected void handlerGrpSendFileRate(android.os.Message msg) {
        // Group multimedia progress update. Only the transfer id, finished size, rate and message
        // id are copied. No sessionMap entry is touched, so progress events never release a queued
        // send; only handlerGrpSendMsgAck does that.
        GrpSendLargeMsgRateInfo sendRate = (GrpSendLargeMsgRateInfo) msg.obj;
        String messageId = sendRate.getMessageId();
        GrpFileRate rate = new GrpFileRate();
        rate.setFiletranId(sendRate.getFiletranId());
        rate.setFinishSize(sendRate.getFinishSize());
        rate.setMessageId(messageId);
        rate.setTranRate(sendRate.getTranRate());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBGrpMultMsgSendRate(rate);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBGrpMultMsgSendRate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理发送群发消息步骤的响应请求
     *@param msg 消息
     */
    protected void handlerGrpSendMsgAck(android.os.Message msg) {
        // Releases the queued sender before notifying listeners. The SendEntity parked in
        // sessionMap is removed under the ack's message id, and its action's notifyWaiter is
        // called with the entity's marker. A missing entry is only logged as a warning. Listeners
        // are told either way, with the Bundle result.
        GrpSendMsgRespInfo grpSendMsg = (GrpSendMsgRespInfo) msg.obj;
        String messageId = grpSendMsg.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        SendEntity retObj = (SendEntity) sessionMap.remove(messageId);
        if (retObj != null) {
            SdkLogger.info(TAG, " handlerGrpSendMsgAck retObj id:" + messageId
                    + ", result:" + zteResult.getResult());
            // Removing instead of reading means a duplicate ack for the same id finds no entry and
            // cannot wake the waiter a second time.
            retObj.getAction().notifyWaiter(retObj.getMarker());
        } else {
            SdkLogger.warn(TAG, " handlerGrpSendMsgAck retObj is null, maybe too long wait for send");
        }
        lock.lock();
        try {
            SdkLogger.warn(TAG, " handlerGrpSendMsgAck callbackList size :" + callbackList.size());
            for (IMessageServiceCallback listener : callbackList) {
                SdkLogger.warn(TAG, " handlerGrpSendMsgAck callback:" + listener);
                try {
                    if (listener != null) {
                        listener.zte_CBGrpSendMsgAck(messageId, zteResult);
                        SdkLogger.warn(TAG, " handlerGrpSendMsgAck zte_CBGrpSendMsgAck done.");
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理邮件新消息
     *@param msg消息
     */
    protected void handlerMailRecvMsg(android.os.Message msg) {
        // Converts a mail notification field by field. The forwardable and need-report codes are
        // mapped to enums, and the numeric and string fields are copied unchanged. The result is
        // then passed on through zte_CBMailRecvMsg.
        MailMsgMediaArticle msgArticle = (MailMsgMediaArticle) msg.obj;
        ZteMailMsgMediaArticle zteMailMsgMediaArticle = new ZteMailMsgMediaArticle();

        zteMailMsgMediaArticle.setFrom(msgArticle.getFrom());
        zteMailMsgMediaArticle.setForwardable(ForwardableEnum.init(msgArticle.getForwardable()));
        zteMailMsgMediaArticle.setMsgid(msgArticle.getMsgid());
        zteMailMsgMediaArticle.setSendTime(msgArticle.getSendTime());
        zteMailMsgMediaArticle.setNeedRpt(NSEnum.init(msgArticle.getNeedRpt()));
        zteMailMsgMediaArticle.setVersion(msgArticle.getVersion());
        zteMailMsgMediaArticle.setMailCount(msgArticle.getMailCount());
        zteMailMsgMediaArticle.setFromAddress(msgArticle.getFromAddress());
        zteMailMsgMediaArticle.setFromNumber(msgArticle.getFromNumber());
        zteMailMsgMediaArticle.setToAddress(msgArticle.getToAddress());
        zteMailMsgMediaArticle.setTitle(msgArticle.getTitle());
        zteMailMsgMediaArticle.setSummary(msgArticle.getSummary());
        zteMailMsgMediaArticle.setMid(msgArticle.getMid());
        zteMailMsgMediaArticle.setTime(msgArticle.getTime());
        zteMailMsgMediaArticle.setMailURL(msgArticle.getMailURL());
        zteMailMsgMediaArticle.setAttachedCount(msgArticle.getAttachedCount());

        MailAttachmentInfo[] mailAttachmentInfo = msgArticle.getMailAttachmentInfo();
        List<ZteMailAttachmentInfo> zteMailAttachmentInfoList = new ArrayList<ZteMailAttachmentInfo>();
        // Attachments are copied only when the native array is non-null. In that case
        // setZteMailAttachmentInfo receives a list with one entry per array element, in the same
        // order. For a null array the setter is never called and only an info line is logged.
        if (null != mailAttachmentInfo) {
            for (int i = 0; i < mailAttachmentInfo.length; i++) {
                ZteMailAttachmentInfo zteMailAttachmentInfo = new ZteMailAttachmentInfo();
                zteMailAttachmentInfo.setName(mailAttachmentInfo[i].getName());
                zteMailAttachmentInfo.setSize(mailAttachmentInfo[i].getSize());
                zteMailAttachmentInfo.setType(mailAttachmentInfo[i].getType());
                zteMailAttachmentInfoList.add(zteMailAttachmentInfo);
            }
            zteMailMsgMediaArticle.setZteMailAttachmentInfo(zteMailAttachmentInfoList);
        } else {
            SdkLogger.info(TAG, "handlerMailRecvMsg: MailAttachmentInfo object is null");
        }

        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBMailRecvMsg(zteMailMsgMediaArticle);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBMailRecvMsg error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊正在输入状态
     *@param msg 消息
     */
    public void handlerOnSingleRecvTyping(android.os.Message msg) {
        // Public, unlike most handlers, and the only receive handler that passes the native
        // payload object to listeners as is: msg.obj is already a SingleRecvTypingResp, so no
        // conversion or URI normalisation happens.
        SingleRecvTypingResp typingInfo = (SingleRecvTypingResp) msg.obj;
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleRecvTyping(typingInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBGrpMultMsgSendRate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Handles the base descriptor of an incoming file in two modes, chosen by getGetFileFlag. Flag
     * 1 means automatic download: a RecvEntity with args [messageId, baseInfo] and a fresh
     * BroadBandHandlerCallback marker is parked in sessionMap under the message id and offered to
     * RecvQueueManager, and no listener hears about the base info. Any other flag sends a
     * delivered receipt if one was requested and reports the base info to listeners so the
     * application can fetch the file itself.
     */
    protected void handlerOnsingleMultBase(android.os.Message msg) {
        SingleFileBase baseInfo = (SingleFileBase) msg.obj;
        String messageId = baseInfo.getMessageId();
        if (1 == baseInfo.getGetFileFlag()) {
            SdkLogger.info(TAG, " handlerOnsingleMultBase Receive large file's base info and directly download useing queue,"
                            + " id:" + messageId);
            RecvEntity entity = new RecvEntity();
            SingleFileRecvAction action = SingleFileRecvAction.getInstance();
            entity.setSessionId(messageId);
            entity.setAction(action);

            List<Object> argsList = new ArrayList<Object>();
            argsList.add(messageId);
            argsList.add(baseInfo);
            entity.setArgs(argsList);

            BroadBandHandlerCallback tk = new BroadBandHandlerCallback();
            entity.setMarker(tk);

            // Stored before the entity is queued, so a response that arrives quickly in
            // handlerOnsingleMultLarger already finds it under this message id.
            sessionMap.put(messageId, entity);

            try {
                RecvQueueManager.offer(entity);
            } catch (InterruptedException e) {
                SdkLogger.error(TAG, "handlerOnsingleMultBase put RecvQueueManager error!", e);
            }
        } else {
            String sendUrl = baseInfo.getSendUrl();
            String normalisedUrl = StringUtils.normalizeNumber(sendUrl);
            NSEnum ns = NSEnum.init(baseInfo.getReceipt());
            String sendTime = baseInfo.getDateTime();
            //自动发送回执
            sendDeliveredReport(messageId, normalisedUrl, baseInfo.getDateTime(), ns);
            SingleRecvFileBaseInfo zteBase = new SingleRecvFileBaseInfo();
            zteBase.setDateTime(sendTime);
            zteBase.setFileLen(baseInfo.getFileLen());
            zteBase.setFileName(baseInfo.getFileName());
            zteBase.setFiletranId(baseInfo.getFiletranId());
            zteBase.setMessageId(messageId);
            zteBase.setMessageType(MessageTypeEnum.init(baseInfo.getMessageType()));
            zteBase.setMsgFlag(MsgSpecialEnum.init(baseInfo.getMsgFlag()));
            zteBase.setReceipt(NSEnum.init(baseInfo.getReceipt()));
            zteBase.setSendUrl(normalisedUrl);
            zteBase.setTimeLen(baseInfo.getTimeLen());
            zteBase.setPosition(0); //初始传输进度为0
            zteBase.setSmallPic(baseInfo.getSmallPic());
            zteBase.setBarcycleTime(baseInfo.getBarcycleTime());
            lock.lock();
            try {
                for (IMessageServiceCallback listener : callbackList) {
                    try {
                        if (listener != null) {
                            listener.zte_CBSingleMultMsgRecvBase(zteBase);
                        }
                    } catch (RuntimeException e) {
                        SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Response to a file fetch, split by the same getGetFileFlag as handlerOnsingleMultBase. The
     * automatic branch removes the parked RecvEntity and wakes its waiter whatever the result. On
     * result 0 it merges the saved base info with the downloaded file path into a
     * SingleMultMsgInfo and hands it to java_onSingleNewMultMsg. On failure no listener is told
     * and trace becomes 1. The manual branch reports success or failure to listeners.
     */
    protected void handlerOnsingleMultLarger(android.os.Message msg) {
        SingleGetFileResp getFileResp = (SingleGetFileResp) msg.obj;
        String messageId = getFileResp.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        int result = zteResult.getResult();
        if (1 == getFileResp.getGetFileFlag()) {
            //自动获取大文件的返回的处理方式，返回消息体
            SdkLogger.info(TAG, " handlerOnsingleMultLarger go auto-download return branch"
                            + " id:" + messageId + ", result:" + result);
            // The entry is keyed by the message id that handlerOnsingleMultBase used. If it is
            // gone, only a warning is logged: no waiter is woken and java_onSingleNewMultMsg is
            // not called.
            RecvEntity retObj = (RecvEntity) sessionMap.remove(messageId);
            if (retObj != null) {
                retObj.getAction().notifyWaiter(retObj.getMarker());
                if (result == 0) {
                    // Index 1 holds the SingleFileBase that handlerOnsingleMultBase added after
                    // the id. Changing the order of argsList there would break this cast.
                    SingleFileBase baseInfo = (SingleFileBase) retObj.getArgs().get(1); //第一个数据是保存时的id
                    SingleMultMsgInfo singleMultMsg = new SingleMultMsgInfo();
                    singleMultMsg.setBarcycleTime(baseInfo.getBarcycleTime());
                    singleMultMsg.setDateTime(baseInfo.getDateTime());
                    singleMultMsg.setFile(getFileResp.getFile());
                    singleMultMsg.setMessageId(messageId);
                    singleMultMsg.setMessageType(baseInfo.getMessageType());
                    singleMultMsg.setMsgFlag(baseInfo.getMsgFlag());
                    singleMultMsg.setReceipt(baseInfo.getReceipt());
                    singleMultMsg.setReceiverUri(baseInfo.getReceiverUri());
                    singleMultMsg.setSendUrl(baseInfo.getSendUrl());
                    singleMultMsg.setTimeLen(baseInfo.getTimeLen());
                    messageServiceNative.java_onSingleNewMultMsg(singleMultMsg);
                    SdkLogger.info(TAG, " handlerOnsingleMultLarger go auto-download return suceess,"
                            + "id:" + messageId + " callback java_onSingleNewMultMsg:" + messageId);
                } else {
                    SdkLogger.warn(TAG, " handlerOnsingleMultLarger auto-download return error,"
                            + " do nothing at all. id:" + messageId);
                    // A failed automatic download leaves no trace for listeners, apart from
                    // getTrace returning 1 from now on.
                    trace = 1;
                }
            } else {
                SdkLogger.warn(TAG, " handlerOnsingleMultLarger retObj is null, maybe too long wait for send");
            }
        } else {
            //手动获取大文件的返回的处理方式
            String sendUrl = getFileResp.getSendUrl();
            String normalisedUrl = StringUtils.normalizeNumber(sendUrl);
            // Manual-fetch result. fileName and filetranId are set to empty strings and position
            // to 0 instead of being copied. Unlike the base handler, this path sends no receipt.
            // The sender URL is normalised before it is stored.
            SingleRecvFileInfo fileInfo = new SingleRecvFileInfo();
            fileInfo.setDateTime(getFileResp.getDateTime());
            fileInfo.setFileLen(getFileResp.getFileLen());
            fileInfo.setFile(getFileResp.getFile());
            fileInfo.setFileName("");
            fileInfo.setFiletranId("");
            fileInfo.setMessageId(messageId);
            fileInfo.setMessageType(MessageTypeEnum.init(getFileResp.getMessageType()));
            fileInfo.setMsgFlag(MsgSpecialEnum.init(getFileResp.getMsgFlag()));
            fileInfo.setPosition(0);
            fileInfo.setReceipt(NSEnum.init(getFileResp.getReceipt()));
            fileInfo.setSendUrl(normalisedUrl);
            fileInfo.setTimeLen(getFileResp.getTimeLen());

            lock.lock();
            try {
                for (IMessageServiceCallback listener : callbackList) {
                    try {
                        if (listener != null) {
                            // Result 0 from the Bundle yields zte_CBSingleGetFileOk with the file
                            // info. Any other value yields zte_CBSingleGetFileFailed with only the
                            // message id and the ZteResultInfo.
                            if (result == 0) {
                                listener.zte_CBSingleGetFileOk(fileInfo);
                            } else {
                                listener.zte_CBSingleGetFileFailed(messageId, zteResult);
                            }
                        }
                    } catch (RuntimeException e) {
                        SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * 处理接收到单聊地理位置信息
     *@param msg 消息
     */
    protected void handlerOnsingleNewLocation(android.os.Message msg) {
        // The delivered receipt is sent before listeners run. The same NSEnum value is stored on
        // the result, so the application can see what the sender asked for. The sender URL is
        // normalised once and used for both the receipt and the result.
        SingleRecvLocationInfo locationInfo = (SingleRecvLocationInfo) msg.obj;
        String messageId = locationInfo.getMessageId();
        String senderUrl = locationInfo.getSenderUrl();
        String normalisedUrl = StringUtils.normalizeNumber(senderUrl);
        NSEnum ns = NSEnum.init(locationInfo.getReceipt());
        String sendTime = locationInfo.getSendTime();
        //自动发送回执
        sendDeliveredReport(messageId, normalisedUrl, locationInfo.getSendTime(), ns);
        SingleRecvLocateInfo locationInfoResult = new SingleRecvLocateInfo();
        locationInfoResult.setLatidute(locationInfo.getLatidute());
        locationInfoResult.setLocationName(locationInfo.getLocationName());
        locationInfoResult.setLongitude(locationInfo.getLongitude());
        locationInfoResult.setMessageId(messageId);
        locationInfoResult.setMsgSpecialEnum(MsgSpecialEnum.init(locationInfo.getMsgFlag()));
        locationInfoResult.setRadius(locationInfo.getRadius());
        locationInfoResult.setReceipt(ns);
        locationInfoResult.setSendUrl(normalisedUrl);
        locationInfoResult.setDateTime(sendTime);
        locationInfoResult.setBarcycleTime(locationInfo.getBarcycleTime());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleRecvLocation(locationInfoResult);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理接收到的回执
     *@param msg 消息
     */
    protected void handlerOnsingleRecvReport(android.os.Message msg) {
        // receiptType 1 is a delivered report and 2 a read report, the same codes sendMsgReport
        // sends: 1 from sendDeliveredReport and 2 from zte_SingleSendReportRead. Listeners get
        // only the old message id the report refers to.
        SingleRecvReportInfo reportInfo = (SingleRecvReportInfo) msg.obj;
        String oldMsgId = reportInfo.getOldMsgId();
        int receiptType = reportInfo.getReceiptType();
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        // The type check sits inside the listener loop. An unknown type such as 3
                        // is logged once per non-null listener, and no callback is called at all.
                        if (1 == receiptType) {
                            listener.zte_CBSingleRecvReportDelivered(oldMsgId);
                        } else if (2 == receiptType) {
                            listener.zte_CBSingleRecvReportRead(oldMsgId);
                        } else {
                            SdkLogger.error(TAG, " handlerOnsingleRecvReport get wrong report type:" + receiptType);
                        }
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理接收到单聊文本信息
     * @param msg 消息
     */
    protected void handlerOnsinglenewmsg(android.os.Message msg) {
        // Received one-to-one text message. The sender URL is normalised, and a delivered receipt
        // is sent first if one was requested. The text, flag, receipt, send time and barcycle time
        // are then copied into a SingleRecvTextInfo for zte_CBSingleMsgRecv.
        SingleMsgInfo singleMsg = (SingleMsgInfo) msg.obj;
        String messageId = singleMsg.getMessageId();
        String sendUrl = singleMsg.getSendUrl();
        String normalisedUrl = StringUtils.normalizeNumber(sendUrl);
        NSEnum ns = NSEnum.init(singleMsg.getReceipt());
        String sendTime = singleMsg.getDateTime();
        //自动发送回执
        sendDeliveredReport(messageId, normalisedUrl, sendTime, ns);

        SingleRecvTextInfo recvMsg = new SingleRecvTextInfo();
        recvMsg.setMessageId(messageId);
        recvMsg.setMsgSpecialEnum(MsgSpecialEnum.init(singleMsg.getMsgFlag()));
        recvMsg.setReceipt(ns);
        recvMsg.setSendUrl(normalisedUrl);
        recvMsg.setText(singleMsg.getText());
        recvMsg.setDateTime(sendTime);
        recvMsg.setBarcycleTime(singleMsg.getBarcycleTime());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleMsgRecv(recvMsg);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Received multimedia message whose file is already local. The file name and length are read
     * from the local path through FileUtils, not from the payload. smallPic is set to an empty
     * string. The delivered receipt is sent before listeners are called.
     */
    protected void handlerOnsinglenewmultmsg(android.os.Message msg) {
        SingleMultMsgInfo singleMul = (SingleMultMsgInfo) msg.obj;
        String messageId = singleMul.getMessageId();
        String file = singleMul.getFile();
        String fileName = FileUtils.getFileName(file);
        // The long size is cast to int, which keeps only its low 32 bits. For example, a
        // 3,000,000,000-byte file reads as -1,294,967,296.
        int fileLen = (int) FileUtils.getFileSize(file);
        String sendUrl = singleMul.getSendUrl();
        String normalisedUrl = StringUtils.normalizeNumber(sendUrl);
        NSEnum ns = NSEnum.init(singleMul.getReceipt());
        String sendTime = singleMul.getDateTime();
        //自动发送回执
        sendDeliveredReport(messageId, normalisedUrl, sendTime, ns);

        SingleRecvMultMsgInfo recvMsg = new SingleRecvMultMsgInfo();
        recvMsg.setMessageId(messageId);
        recvMsg.setFile(file);
        recvMsg.setFileName(fileName);
        recvMsg.setFileLen(fileLen);
        recvMsg.setMessageType(MessageTypeEnum.init(singleMul.getMessageType()));
        recvMsg.setMsgSpecialEnum(MsgSpecialEnum.init(singleMul.getMsgFlag()));
        recvMsg.setReceipt(ns);
        recvMsg.setSendUrl(normalisedUrl);
        recvMsg.setTimeLen(singleMul.getTimeLen());
        recvMsg.setDateTime(sendTime);
        recvMsg.setSmallPic("");
        recvMsg.setBarcycleTime(singleMul.getBarcycleTime());

        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleMultMsgRecv(recvMsg);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊卡片消息接收
     *
     * @param msg            消息
     */
    protected void handlerSingleCardMsgRcv(android.os.Message msg) {
        // Converts a card message. Send type, message flag and need-report codes become enums, and
        // the remaining fields are copied unchanged. The optional pav media block and the optional
        // article array are converted only when present.
        CardMsgInfo cardMsgInfo = (CardMsgInfo) msg.obj;
        ZteCardMsgInfo zteCardMsgInfo = new ZteCardMsgInfo();
        zteCardMsgInfo.setSendType(CardSendTypeEnum.init(cardMsgInfo.getSendType()));
        zteCardMsgInfo.setReceiverUri(cardMsgInfo.getReceiverUri());
        zteCardMsgInfo.setChatid(cardMsgInfo.getChatid());
        zteCardMsgInfo.setSendUrl(cardMsgInfo.getSendUrl());
        zteCardMsgInfo.setMsgSpecialEnum(MsgSpecialEnum.init(cardMsgInfo.getMsgFlag()));
        zteCardMsgInfo.setBarcycleTime(cardMsgInfo.getBarcycleTime());
        zteCardMsgInfo.setMsgid(cardMsgInfo.getMsgid());
        zteCardMsgInfo.setNeedRpt(NSEnum.init(cardMsgInfo.getRptType()));
        zteCardMsgInfo.setSendUiResp(cardMsgInfo.getSendUiResp());
        zteCardMsgInfo.setMediatype(cardMsgInfo.getMediatype());
        zteCardMsgInfo.setCreatetime(cardMsgInfo.getCreatetime());
        zteCardMsgInfo.setActivestatus(cardMsgInfo.getActivestatus());
        zteCardMsgInfo.setForwardable(cardMsgInfo.getForwardable());
        zteCardMsgInfo.setMsguuid(cardMsgInfo.getMsguuid());
        zteCardMsgInfo.setSmsdigest(cardMsgInfo.getSmsdigest());
        zteCardMsgInfo.setText(cardMsgInfo.getText());
        zteCardMsgInfo.setArticanum(cardMsgInfo.getArticanum());
        zteCardMsgInfo.setPauuid(cardMsgInfo.getPauuid());

        // A null pav is stored as an explicit null rather than an empty ZteCardMediaBasic. The
        // article array is handled the same way, with null instead of an empty list.
        CardMediaBasic pav = cardMsgInfo.getPav();
        if (null != pav) {
            ZteCardMediaBasic zteCardMediaBasic = new ZteCardMediaBasic();
            zteCardMediaBasic.setThumblink(pav.getThumblink());
            zteCardMediaBasic.setOriginallink(pav.getOriginallink());
            zteCardMediaBasic.setTitle(pav.getTitle());
            zteCardMediaBasic.setFilesize(pav.getFilesize());
            zteCardMediaBasic.setDuration(pav.getDuration());
            zteCardMediaBasic.setFiletype(pav.getFiletype());
            zteCardMediaBasic.setPauuid(pav.getPauuid());
            zteCardMediaBasic.setCreatetime(pav.getCreatetime());
            zteCardMediaBasic.setMediauuid(pav.getMediauuid());
            zteCardMsgInfo.setPav(zteCardMediaBasic);
        } else {
            zteCardMsgInfo.setPav(null);
            SdkLogger.info(TAG, "handlerSingleCardMsgRcv: ZteCardMediaBasic object is null");
        }

        CardMediaArticle[] article = cardMsgInfo.getArticle();
        List<ZteCardMediaArticle> zteCardMediaArticleList = new ArrayList<ZteCardMediaArticle>();
        if (null != article) {
            for (int i = 0; i < article.length; i++) {
                ZteCardMediaArticle zteCardMediaArticle = new ZteCardMediaArticle();
                zteCardMediaArticle.setTitle(article[i].getTitle());
                zteCardMediaArticle.setAuthor(article[i].getAuthor());
                zteCardMediaArticle.setThumblink(article[i].getThumblink());
                zteCardMediaArticle.setOriginallink(article[i].getOriginallink());
                zteCardMediaArticle.setBodylink(article[i].getBodylink());
                zteCardMediaArticle.setSourcelink(article[i].getSourcelink());
                zteCardMediaArticle.setMaintext(article[i].getMaintext());
                zteCardMediaArticle.setMediauuid(article[i].getMediauuid());
                zteCardMediaArticleList.add(zteCardMediaArticle);
            }
            zteCardMsgInfo.setArticleList(zteCardMediaArticleList);
        } else {
            zteCardMsgInfo.setArticleList(null);
            SdkLogger.info(TAG, "handlerSingleCardMsgRcv: ZteCardMediaArticle object is null");
        }

        // The converted object is serialised with Gson only for this debug line. Listeners receive
        // the object itself, not the JSON.
        String bodyInfo= new Gson().toJson(zteCardMsgInfo);
        SdkLogger.debug(TAG, "handlerSingleCardMsgRcv:->" + bodyInfo);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleCardMsgRcv(zteCardMsgInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "MessageServiceCallback.zte_CBSingleCardMsgRcv error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊大文件传输的进度条
     *@param msg 消息
     */
    protected void handlerSingleGetRate(android.os.Message msg) {
        // Download progress for a one-to-one large file. The transfer id, finished size, rate and
        // message id are copied into a SingleFileRate. As with the send-side rate, no sessionMap
        // entry is touched here.
        SingleGetFileRate getFileRate = (SingleGetFileRate) msg.obj;
        String messageId = getFileRate.getMessageId();
        SingleFileRate zteRate = new SingleFileRate();
        zteRate.setFiletranId(getFileRate.getFiletranId());
        zteRate.setFinishSize(getFileRate.getFinishSize());
        zteRate.setMessageId(messageId);
        zteRate.setTranRate(getFileRate.getTranRate());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleGetFileRate(zteRate);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBSingleGetFileRate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊撤回消息响应
     * @param msg sdk消息
     */
    protected void handlerSingleMsgRevoke(android.os.Message msg) {
        // Same conversion as handlerGrpMsgRevoke but for one-to-one chats. The result comes from
        // the response's own ResultInfo, so a null there throws before listeners run.
        com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo revokeResp = (com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo) msg.obj;
        SingleMsgRevokeResp rsp = new SingleMsgRevokeResp();
        ZteResultInfo zteResultInfo = new ZteResultInfo();
        zteResultInfo.setResult(revokeResp.getResultInfo().getResult());
        zteResultInfo.setErrorCode(revokeResp.getResultInfo().getErrorCode());
        zteResultInfo.setErrorReason(revokeResp.getResultInfo().getErrorReason());
        rsp.setMessageId(revokeResp.getMessageId());
        rsp.setSessionID(revokeResp.getSessionId());
        rsp.setResultInfo(zteResultInfo);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleMsgRevokeResp(rsp);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "MessageServiceCallback.zte_CBSingleMsgRevokeResp error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊撤回消息确认
     * @param msg sdk消息
     */
    protected void handlerSingleMsgRevokeRcv(android.os.Message msg) {
        // Receive-side revoke notice. It carries no result fields, so no Bundle is read here.
        SingleMsgRevokeRpt revokeRpt = (SingleMsgRevokeRpt) msg.obj;
        SingleMsgRevokeRptInfo ack = new SingleMsgRevokeRptInfo();
        ack.setMessageId(revokeRpt.getMessageId());
        // The revoke report copies the message ids and sender uri from the native object before
        // listeners are called.
        ack.setOldMessageId(revokeRpt.getOldMessageId());
        ack.setSendUri(revokeRpt.getSendUri());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleMsgRevokeRcv(ack);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.error(TAG, "MessageServiceCallback.zte_CBSingleMsgRevokeRcv error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Splits on the Bundle result. 0 calls zte_CBSingleSendLocationOk with only the message id.
     * Any other value calls zte_CBSingleSendLocationFailed with the full ZteResultInfo.
     */
    protected void handlerSingleSendLocation(android.os.Message msg) {
        SingleSendLocationResp respInfo = (SingleSendLocationResp) msg.obj;
        String messageId = respInfo.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        int result = zteResult.getResult();
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        if (result == 0) {
                            listener.zte_CBSingleSendLocationOk(messageId);
                        } else {
                            listener.zte_CBSingleSendLocationFailed(messageId, zteResult);
                        }
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBSingleSendLocationOk error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理发送消息响应
     * @param msg 消息
     */
    protected void handlerSingleSendMsg(android.os.Message msg) {
        // Same success or failure split as handlerSingleSendLocation. Here the null check sits
        // outside the try, which behaves the same because a null listener is skipped either way.
        SingleSendMsgResp respInfo = (SingleSendMsgResp) msg.obj;
        String messgeId = respInfo.getMessageId();
        ZteResultInfo zteResult = getZteResult(msg);
        int result = zteResult.getResult();
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                if (listener != null) {
                    try {
                        if (result == 0) {
                            listener.zte_CBSingleMsgSendOk(messgeId);
                        } else {
                            listener.zte_CBSingleMsgSendFailed(messgeId, zteResult);
                        }
                    } catch (RuntimeException e) {
                        SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理单聊多媒体信息进度条
     *@param msg 消息
     */
    protected void handlerSingleSendRate(android.os.Message msg) {
        // Send-side progress for one-to-one multimedia. It is built exactly like
        // handlerSingleGetRate but reported through zte_CBSingleMultMsgSendRate.
        SingleSendFileRate sending = (SingleSendFileRate) msg.obj;
        String messageId = sending.getMessageId();
        SingleFileRate zteRate = new SingleFileRate();
        zteRate.setFiletranId(sending.getFiletranId());
        zteRate.setFinishSize(sending.getFinishSize());
        zteRate.setMessageId(messageId);
        zteRate.setTranRate(sending.getTranRate());
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleMultMsgSendRate(zteRate);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBSingleMultMsgSendRate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理发送回执响应
     *@param msg 消息
     */
    protected void handlerSingleSendReportResp(android.os.Message msg) {
        // Ack for a receipt sent by sendMsgReport or zte_SingleSendReportRead. Listeners get the
        // report's own id and the Bundle result without any success branch.
        SingleSendReportResp report = (SingleSendReportResp) msg.obj;
        ZteResultInfo result = getZteResult(msg);
        String messageId = report.getMessageId();
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleSendReportAck(messageId, result);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理发送正在输入请求的响应
     * @param msg sdk消息
     */
    public void handlerSingleSendTypingAck(android.os.Message msg) {
        // The typing ack is keyed by szSessionID, not a message id. Listeners get it together with
        // the Bundle result.
        SingleSendTypingAck ack = (SingleSendTypingAck) msg.obj;

        String szSessionID = ack.getSzSessionID();
        ZteResultInfo result = getZteResult(msg);

        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBSingleSendTypingAck(szSessionID, result);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBGrpMultMsgSendRate error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理发送多媒体消息响应
     *@param msg 消息
     */
    protected void handlerSinglesendmultmsg(android.os.Message msg) {
        // Unlike handlerSingleSendMsg, this ack also releases a queued send. sessionMap is
        // searched by the response's session id, not its message id. zte_SingleMultMsgSend parks
        // the entity under dbMsgId and also puts dbMsgId first in its args. Listeners then get the
        // message id with success or failure.
        SingleSendMultMsgResp respInfo = (SingleSendMultMsgResp) msg.obj;
        String messageId = respInfo.getMessageId();
        String sessionId = respInfo.getSessionId();
        ZteResultInfo zteResult = getZteResult(msg);
        int result = zteResult.getResult();
        // A missing entry, for example one already removed by an earlier ack for the same session,
        // is only logged. Listeners are still notified.
        SendEntity retObj = (SendEntity) sessionMap.remove(sessionId);
        if (retObj != null) {
            SdkLogger.info(TAG, " handlerSinglesendmultmsg retObj id:" + sessionId
                    + ", result:" + result);
            retObj.getAction().notifyWaiter(retObj.getMarker());
        } else {
            SdkLogger.warn(TAG, " handlerSinglesendmultmsg retObj is null, maybe too long wait for send");
        }

        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                if (listener != null) {
                    try {
                        if (result == 0) {
                            listener.zte_CBSingleMultMsgSendOk(messageId);
                        } else {
                            listener.zte_CBSingleMultMsgSendFailed(messageId, zteResult);
                        }
                    } catch (RuntimeException e) {
                        SdkLogger.info(TAG, " listener.onSessionStarted error.", e);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理共享白板消息接收
     *@param msg 消息
     */
    protected void handlerWbshareRecv(android.os.Message msg) {
        // Received whiteboard share. The scalar fields are copied, each PositionData becomes a
        // PositionInfo in array order, and both receiver and sender URIs are normalised.
        WhiteBoardShareType share = (WhiteBoardShareType) msg.obj;
        WhiteBoardShareInfo wbShareInfo = new WhiteBoardShareInfo();
        wbShareInfo.setnIndex(share.getnIndex());
        wbShareInfo.setActiontype(share.getActiontype());
        wbShareInfo.setCalltype(share.getCalltype());
        wbShareInfo.setLinecolor(share.getLinecolor());
        wbShareInfo.setLinewidth(share.getLinewidth());
        wbShareInfo.setHeight(share.getHeight());
        wbShareInfo.setWidth(share.getWidth());
        wbShareInfo.setMsgid(share.getMsgid());
        wbShareInfo.setOperationtype(share.getOperationtype());
        wbShareInfo.setWbFlag(share.getWbFlag());
        List<PositionInfo> listInfo = new ArrayList<PositionInfo>();
        PositionData[] position = share.getPosition();
        // A null position array yields an empty list, never null, unlike the card handler which
        // stores null for a missing article array.
        if (null != position) {
            for (int i = 0; i < position.length; i++) {
                PositionInfo posInfo = new PositionInfo();
                posInfo.setXlng(position[i].getXlng());
                posInfo.setYlat(position[i].getYlat());
                listInfo.add(posInfo);
            }
        }
        wbShareInfo.setPositions(listInfo);
        wbShareInfo.setReceipt(NSEnum.init(share.getNeedRpt()));
        String normaReceiver = StringUtils.normalizeNumber(share.getReceiverUri());
        String normaSender = StringUtils.normalizeNumber(share.getSenderUri());
        wbShareInfo.setReceiverUri(normaReceiver);
        wbShareInfo.setSenderUri(normaSender);
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBWBShareRcv(wbShareInfo);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBWBShareRcv error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 处理白板共享发送响应消息
     *@param msg 消息
     */
    protected void handlerWbshareSendAck(android.os.Message msg) {
        // Whiteboard send ack. The id comes from the response's getMsgid. zte_WBShareSend puts its
        // generated id into that field of the request.
        WBShareSendMsgRespInfo response = (WBShareSendMsgRespInfo) msg.obj;
        ZteResultInfo zteResult = getZteResult(msg);
        String msgId = response.getMsgid();
        lock.lock();
        try {
            for (IMessageServiceCallback listener : callbackList) {
                try {
                    if (listener != null) {
                        listener.zte_CBWBShareSendResp(msgId, zteResult);
                    }
                } catch (RuntimeException e) {
                    SdkLogger.info(TAG, " listener.zte_CBWBShareSendResp error.", e);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * The contains-then-add check under the lock keeps each callback at most once, by equals.
     * Registering the same object twice adds nothing. A null callback can be added, and the
     * handlers skip it.
     */
    @Override
    public void registerCallback(IMessageServiceCallback callback) {
        lock.lock();
        try {
            if (!callbackList.contains(callback)) {
                callbackList.add(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 设置native服务
     * @param messageServiceNative 需要目前native服务
     */
    public void setMessageServiceNative(IMessageServiceNative messageServiceNative) {
        // Replaces the native interface used by every later send. The ServiceHandler installed in
        // the constructor stays registered with the previous instance, because setHandler is not
        // called on the new one.
        this.messageServiceNative = messageServiceNative;
    }

    /**
     * Removing a callback that is not registered, or null when none is stored, does nothing.
     * Handlers hold the same lock while fanning out, so this waits until a fan-out running on
     * another thread has finished.
     */
    @Override
    public void unregisterCallback(IMessageServiceCallback callback) {
        lock.lock();
        try {
            if (callbackList.contains(callback)) {
                callbackList.remove(callback);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Null string fields reported by StringUtils.collectStringFieldStates only produce warnings,
     * and the send continues. A missing receipt defaults to NO_RECEIPT and a missing priority to
     * NORMAL. A missing call type has no default and throws IllegalArgumentException. Enums go to
     * native as getCode values and into the log as getValue strings.
     */
    @Override
    public String zte_CallSendLoc(CallLocInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_CallSendLoc.CallLocInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        String contactId = info.getContactId();
        String subject = info.getSubject();
        NSEnum receipt = info.getReceipt();
        if (receipt == null) {
            receipt = NSEnum.NO_RECEIPT;
        }
        String receiptStr = receipt.getValue();
        PriorityEnum priority = info.getPriority();
        if (priority == null) {
            priority = PriorityEnum.NORMAL;
        }
        CallTypeEnum callType = info.getCallType();
        if (callType == null) {
            throw new IllegalArgumentException("CallTypeEnum is null");
        }
        String callTypeStr = callType.getValue();
        String priorityStr = priority.getValue();
        String longitude = info.getLongitude();
        String latitude = info.getLatidute();
        String radius = info.getRadius();
        String locationName = info.getLocationName();
        String logInfo = String.format(Locale.getDefault(),
                        zte_CallSendLoc
                        + "zte_CallSendLoc messageId[%s], subject[%s], contactId[%s], receipt[%s],priority[%s],"
                        + "longitude[%s], latitude[%s], radius[%s],locationName[%s], callType[%s]",
                messageId, subject, contactId, receiptStr, priorityStr, longitude, latitude,
                radius, locationName, callTypeStr);
        SdkLogger.info(TAG, logInfo);
        PrecallSendLocInfo locationInfo = new PrecallSendLocInfo();
        locationInfo.setContactId(contactId);
        locationInfo.setMessageId(messageId);
        locationInfo.setReceipt(receipt.getCode());
        locationInfo.setSubject(subject);
        locationInfo.setPriority(priority.getCode());
        locationInfo.setLongitude(longitude);
        locationInfo.setLatidute(latitude);
        locationInfo.setRadius(radius);
        locationInfo.setLocationName(locationName);
        locationInfo.setType(callType.getCode());
        // Returns the generated id only when jni_PrecallSendLoc returns true, otherwise null.
        // Pre-call sends bypass sessionMap, so a false result leaves nothing pending in this
        // class.
        return messageServiceNative.jni_PrecallSendLoc(messageId, locationInfo) ? messageId : null;
    }

    /**
     * Rejects a missing message type or call type with IllegalArgumentException. The subject goes
     * through StringUtils.checkUtf8Length with 60. A message type other than TEXT also requires a
     * non-blank file. Receipt and priority default as in zte_CallSendLoc, and the id is returned
     * only if jni_PrecallSendMultMsg returns true.
     */
    @Override
    public String zte_CallSendMultMsg(CallMultMsgInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_CallSendMultMsg.CallMultMsgInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        if (info == null) {
            throw new IllegalArgumentException("Parameter is null");
        }
        MessageTypeEnum messageType = info.getMessageType();
        if (messageType == null) {
            throw new IllegalArgumentException("MessageTypeEnum is null");
        }
        CallTypeEnum callType = info.getCallType();
        if (callType == null) {
            throw new IllegalArgumentException("CallTypeEnum is null");
        }
        String callTypeStr = callType.getValue();
        String messageTypeStr = messageType.getValue();
        String file = info.getFile();
        String contactId = info.getContactId();
        String subject = info.getSubject();
        StringUtils.checkUtf8Length(subject, 60);
        // TEXT is the only type allowed without a file. For every other type the blank check runs
        // before any native call, so nothing is sent when it throws.
        if (messageType != MessageTypeEnum.TEXT && StringUtils.isBlank(file)) {
            throw new IllegalArgumentException(
                    "file is null when MessageTypeEnum is:" + messageTypeStr);
        }
        NSEnum receipt = info.getReceipt();
        if (receipt == null) {
            receipt = NSEnum.NO_RECEIPT;
        }
        String receiptStr = receipt.getValue();
        PriorityEnum priority = info.getPriority();
        if (priority == null) {
            priority = PriorityEnum.NORMAL;
        }
        String priorityStr = priority.getValue();
        int timeLen = info.getTimeLen();
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_CallSendMultMsg
                                + "zte_CallSendMultMsg messageId[%s], subject[%s], file[%s],contactId[%s], messageType[%s], timeLen[%d]"
                                + " ,receipt[%s],priority[%s],callType[%s]",
                        messageId,
                        subject,
                        file,
                        contactId,
                        messageTypeStr,
                        timeLen,
                        receiptStr,
                        priorityStr,
                        callTypeStr);
        SdkLogger.info(TAG, summary);
        PrecallSendMultMsgInfo multKey = new PrecallSendMultMsgInfo();
        multKey.setContactId(contactId);
        multKey.setFile(file);
        multKey.setMessageId(messageId);
        multKey.setMessageType(messageType.getCode());
        multKey.setTimeLen(timeLen);
        multKey.setReceipt(receipt.getCode());
        multKey.setSubject(subject);
        multKey.setPriority(priority.getCode());
        multKey.setType(callType.getCode());
        return messageServiceNative.jni_PrecallSendMultMsg(messageId, multKey) ? messageId : null;
    }

    /**
     * Only the call type is mandatory. oldMsgId, contactId and the integer receipt type are
     * forwarded unchanged, with no defaulting. The generated id names the report itself and
     * appears as sessionID in the log.
     */
    @Override
    public String zte_CallSendReport(CallReportInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_CallSendReport.CallReportInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        // 上一条消息ID
        String oldMessageId = info.getOldMsgId();
        String contactId = info.getContactId();
        int receipt = info.getReceiptType();
        CallTypeEnum callType = info.getCallType();
        if (callType == null) {
            throw new IllegalArgumentException("CallTypeEnum is null");
        }
        String callTypeStr = callType.getValue();
        String logInfo =
                String.format(
                        Locale.getDefault(),
                        zte_CallSendReport
                                + "zte_CallSendReport sessionID[%s], oldMsgId[%s], contactId[%s], receipt[%d], callType[%s]",
                        messageId,
                        oldMessageId,
                        contactId,
                        receipt,
                        callTypeStr);
        SdkLogger.info(TAG, logInfo);
        PrecallSendReportInfo reportInfo = new PrecallSendReportInfo();
        reportInfo.setContactId(contactId);
        reportInfo.setMessageId(messageId);
        reportInfo.setOldMsgId(oldMessageId);
        reportInfo.setReceiptType(receipt);
        reportInfo.setType(callType.getCode());
        return messageServiceNative.jni_PrecallSendReport(messageId, reportInfo)
                ? messageId
                : null;
    }

    /**
     * The generated id is only the native request key and the return value. The revoke payload
     * takes messageId and oldMessageId from info, and the receivers are joined into one string.
     */
    @Override
    public String zte_GrpMsgRevoke(GrpMsgRevokeInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_GrpMsgRevoke.GrpMsgRevokeInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        List<String> receiveListStr = info.getReceiverList();
        if (receiveListStr == null) {
            throw new IllegalArgumentException("receiverList is null");
        }
        // Joins receivers with ';' between entries and none at either end, so [a, b, c] becomes
        // "a;b;c" and an empty list gives "". The separator depends on buffer length, so an empty
        // first entry is dropped: ["", b] gives "b", while [a, "", c] gives "a;;c". A null entry
        // is appended by StringBuffer as "null".
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < receiveListStr.size(); i++) {
            if (strBuf.length() > 0) {
                strBuf.append(";");
                strBuf.append(receiveListStr.get(i));
            } else {
                strBuf.append(receiveListStr.get(i));
            }
        }
        String receivers = strBuf.toString();
        GrpMsgRevoke rev = new GrpMsgRevoke();
        rev.setMessageId(info.getMessageId());
        rev.setOldMessageId(info.getOldMessageId());
        rev.setReceiverUri(receivers);
        return messageServiceNative.jni_GrpMsgRevoke(messageId, rev) ? messageId : null;
    }

    /**
     * Group location send. It uses the same receiver joining as zte_GrpMsgRevoke and calls native
     * directly, without the send queue. The returned id is the one put into the payload.
     */
    @Override
    public String zte_GrpSendMsgLocation(GrpSendLocInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_GrpSendMsgLocation.GrpSendLocInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        String messageIdBak = info.getMessageId();
        // A non-blank caller messageId replaces the generated one. A blank or whitespace-only id
        // keeps the generated one.
        if (null != messageIdBak && messageIdBak.trim().length() > 0) {
            messageId = messageIdBak;
        }
        List<String> receiveListStr = info.getReceiverList();
        if (receiveListStr == null) {
            throw new IllegalArgumentException("receiverList is null");
        }
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < receiveListStr.size(); i++) {
            if (strBuf.length() > 0) {
                strBuf.append(";");
                strBuf.append(receiveListStr.get(i));
            } else {
                strBuf.append(receiveListStr.get(i));
            }
        }
        String receivers = strBuf.toString();
        // 回执属性，参考NSEnum
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        MsgSpecialEnum special = info.getMsgSpecialEnum();
        if (special == null) {
            special = MsgSpecialEnum.COMMON;
        }

        String longitude = info.getLongitude();
        String latitude = info.getLatidute();
        String radius = info.getRadius();
        // An empty or whitespace-only radius becomes "0", and a blank location name becomes "".
        // Longitude and latitude pass through unchecked.
        if (null == radius || radius.trim().length() <= 0) {
            radius = "0";
        }
        String locationName = info.getLocationName();
        if (null == locationName || locationName.trim().length() <= 0) {
            locationName = "";
        }
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_GrpSendMsgLocation
                                + "zte_GrpSendMsgLocation to[%s] longitude[%s], latitude[%s], radius[%s], locationName[%s], ns[%s],special[%s]",
                        receivers,
                        longitude,
                        latitude,
                        radius,
                        locationName,
                        ns.getValue(),
                        special.getValue());
        SdkLogger.info(TAG, summary);
        GrpSendMsgLocationInfo msgInfo = new GrpSendMsgLocationInfo();
        msgInfo.setMessageId(messageId);
        msgInfo.setReceiverUri(receivers);
        msgInfo.setLongitude(longitude);
        msgInfo.setLatidute(latitude);
        msgInfo.setRadius(radius);
        msgInfo.setLocationName(locationName);
        msgInfo.setReceipt(ns.getCode());
        return messageServiceNative.jni_GrpSendMsgLocation(messageId, msgInfo) ? messageId : null;
    }

    /**
     * This group multimedia send does not call native directly. The request is wrapped in a
     * SendEntity for GroupSendMsgAction, parked in sessionMap and handed to SendQueueManager, and
     * the method returns as soon as it is queued. dbMsgId is always freshly generated and keys the
     * session, the args list and the default filetranId. msgId becomes the caller's messageId when
     * one is given and is what goes into the payload and is returned.
     */
    @Override
    public String zte_GrpSendMsgMult(GrpSendMultInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_GrpSendMsgMult.GrpSendMultInfo." + entry.getKey() + " is null");
            }
        }
        boolean isDBTaskOjbSave = false;
        String msgId = IdGenerator.createUniqueId();
        // 生成的ID，作为会话键使用
        String dbMsgId = msgId;
        String messageId = info.getMessageId();
        // Example: a caller id "m1" with a generated "g7" gives payload and return id "m1",
        // session key "g7", and filetranId "g7" unless one was supplied. It also switches queueing
        // from offer to push.
        if (null != messageId && messageId.trim().length() > 0) {
            isDBTaskOjbSave = true;
            msgId = messageId;
        }
        List<String> receiveListStr = info.getReceiverList();
        // 目的地址
        if (receiveListStr == null) {
            throw new IllegalArgumentException("receiverList is null");
        }
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < receiveListStr.size(); i++) {
            if (strBuf.length() > 0) {
                strBuf.append(";");
                strBuf.append(receiveListStr.get(i));
            } else {
                strBuf.append(receiveListStr.get(i));
            }
        }
        String receivers = strBuf.toString();
        String file = info.getFile();
        String smallPic = info.getSmallPic();
        String fileTranid = info.getFiletranId();
        // A blank transfer id falls back to dbMsgId, not to the returned msgId.
        if (null == fileTranid || fileTranid.trim().length() <= 0) {
            fileTranid = dbMsgId;
        }
        int timeLen = info.getTimeLen();
        int position = info.getPosition();
        int needResend = info.getNeedResend();
        MessageTypeEnum messageType = info.getMessagetype();
        if (messageType == null) {
            throw new IllegalArgumentException("MessageTypeEnum is null");
        }
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        MsgSpecialEnum msgFlag = info.getMsgSpecialEnum();
        if (msgFlag == null) {
            msgFlag = MsgSpecialEnum.COMMON;
        }
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_GrpSendMsgMult
                                + "zte_GrpSendMsgMult messageId[%s],fileTranid[%s], receiUri[%s], filePath[%s], smallPic[%s], timeLen[%d], position[%d], messagetype[%s], report[%s],special[%s]",
                        msgId,
                        fileTranid,
                        receivers,
                        file,
                        smallPic,
                        timeLen,
                        position,
                        messageType.getValue(),
                        ns.getValue(),
                        msgFlag.getValue());

        SdkLogger.info(TAG, summary);
        GrpSendMsgMultInfo multInfo = new GrpSendMsgMultInfo();
        multInfo.setMessageId(msgId);
        multInfo.setFiletranId(fileTranid);
        multInfo.setReceiverUri(receivers);
        multInfo.setFile(file);
        multInfo.setSmallPic(smallPic);
        multInfo.setTimeLen(timeLen);
        multInfo.setPosition(position);
        multInfo.setNeedResend(needResend);
        multInfo.setMessageType(messageType.getCode());
        multInfo.setReceipt(ns.getCode());
        SendEntity entity = new SendEntity();
        GroupSendMsgAction action = GroupSendMsgAction.getInstance();
        entity.setSessionId(dbMsgId);
        entity.setAction(action);
        List<Object> argsList = new ArrayList<Object>();
        argsList.add(dbMsgId);
        argsList.add(multInfo);
        entity.setArgs(argsList);
        BroadBandHandlerCallback tk = new BroadBandHandlerCallback();
        entity.setMarker(tk);
        // Parked before queueing so the ack handler can already find it. handlerGrpSendMsgAck
        // removes its entry by the ack's message id. If queueing is interrupted, null is returned
        // and the entry stays in sessionMap.
        sessionMap.put(dbMsgId, entity);
        try {
            // push is used for caller-identified messages and offer for new ones. Which end of the
            // queue each uses depends on SendQueueManager.
            if (isDBTaskOjbSave) {
                SendQueueManager.push(entity);
            } else {
                SendQueueManager.offer(entity);
            }
        } catch (InterruptedException e) {
            return null;
        }
        return msgId;
    }

    /**
     * Passes the URI to native first, then caches it under "GrpAsUri" through CacheUtil. Nothing
     * is validated, so a null is passed on and cached as is.
     */
    @Override
    public void zte_GrpSendMsgSetUri(String strUri) {
        SdkLogger.info(TAG, zte_GrpSendMsgSetUri + "zte_GrpSendMsgSetUri param: strUri==" + strUri);
        messageServiceNative.jni_CliDbSetGrpSendMsgUri(strUri);
        CacheUtil.put("GrpAsUri", strUri);
    }

    /**
     * Group text send, called on native directly. Null text becomes "", a missing receipt
     * NO_RECEIPT and a missing flag COMMON, with the full text written to the info log. The flag
     * is only logged, not set on GrpSendMsgTxtInfo.
     */
    @Override
    public String zte_GrpSendMsgTxt(GrpSendTxtInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_GrpSendMsgTxt.GrpSendTxtInfo." + entry.getKey() + " is null");
            }
        }
        String msgId = IdGenerator.createUniqueId();
        String messageId = info.getMessageId();
        // A null or whitespace-only caller id falls back to the generated one. Otherwise the
        // caller's id is used unchanged, including any surrounding spaces.
        if (null == messageId || messageId.trim().length() <= 0) {
            messageId = msgId;
        }
        List<String> receiveListStr = info.getReceiverList();
        if (receiveListStr == null) {
            throw new IllegalArgumentException("receiverList is null");
        }
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < receiveListStr.size(); i++) {
            if (strBuf.length() > 0) {
                strBuf.append(";");
                strBuf.append(receiveListStr.get(i));
            } else {
                strBuf.append(receiveListStr.get(i));
            }
        }
        String receivers = strBuf.toString();
        String text = info.getText();
        if (text == null) {
            text = "";
        }
        // 回执属性，参考NSEnum
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        MsgSpecialEnum msgFlag = info.getMsgSpecialEnum();
        if (msgFlag == null) {
            msgFlag = MsgSpecialEnum.COMMON;
        }
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_GrpSendMsgTxt
                                + "zte_GrpSendMsgTxt messageId[%s], to[%s], report[%s],special[%s], textContent[%s]",
                        messageId,
                        receivers,
                        ns.getValue(),
                        msgFlag.getValue(),
                        text);
        SdkLogger.info(TAG, summary);
        // The native request uses the same id as the payload, and that id is returned, including
        // a caller-supplied messageId.
        GrpSendMsgTxtInfo txtInfo = new GrpSendMsgTxtInfo();
        txtInfo.setMessageId(messageId);
        txtInfo.setReceiverUri(receivers);
        txtInfo.setText(text);
        txtInfo.setReceipt(ns.getCode());
        return messageServiceNative.jni_GrpSendMsgTxt(messageId, txtInfo) ? messageId : null;
    }

    /**
     * Manual fetch of a received large file. The generated msgId is only the native request key
     * and the return value. The payload carries the received message's messageId, filetranId,
     * sender URL, position and length. The result comes back in the manual branch of
     * handlerOnsingleMultLarger, since this request sets no get-file flag.
     */
    @Override
    public String zte_SingleMsgGetFile(SingleRecvFileInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleMsgGetFile.SingleRecvFileInfo." + entry.getKey() + " is null");
            }
        }
        String msgId = IdGenerator.createUniqueId();
        String messageId = info.getMessageId();
        String fileTranid = info.getFiletranId();
        String senderUri = info.getSendUrl();
        String fileName = info.getFileName();
        int position = info.getPosition();
        int fileLen = info.getFileLen();
        // A null message type or flag enum is sent as code 0 instead of throwing.
        int messageType = 0;
        if (info.getMessageType() != null) {
            messageType = info.getMessageType().getCode();
        }
        int msgFlag = 0;
        if (info.getMsgFlag() != null) {
            msgFlag = info.getMsgFlag().getCode();
        }
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_SingleMsgGetFile + "zte_SingleMsgGetFile messageId[%s], filetranId[%s]",
                        messageId,
                        fileTranid);
        SdkLogger.info(TAG, summary);
        SingleGetFileInfo getFileInfo = new SingleGetFileInfo();
        getFileInfo.setMessageId(messageId);
        getFileInfo.setFiletranId(fileTranid);
        getFileInfo.setPosition(position);
        getFileInfo.setFileLen(fileLen);
        getFileInfo.setMessageType(messageType);
        getFileInfo.setSendUrl(senderUri);
        getFileInfo.setFileName(fileName);
        getFileInfo.setMsgFlag(msgFlag);
        // Returns msgId, not the received message's id, when jni_singleGetLargerFile returns true.
        return messageServiceNative.jni_singleGetLargerFile(msgId, getFileInfo)
                ? msgId
                : null;
    }

    /**
     * The generated id keys the native request and is returned. messageId, oldMessageId and the
     * receiver URI are copied from info without defaulting.
     */
    @Override
    public String zte_SingleMsgRevoke(SingleMsgRevokeInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleMsgRevoke.SingleMsgRevokeInfo." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        SingleMsgRevoke rev = new SingleMsgRevoke();
        rev.setMessageId(info.getMessageId());
        rev.setOldMessageId(info.getOldMessageId());
        rev.setReceiverUri(info.getReceiverUri());
        return messageServiceNative.jni_SingleMsgRevoke(messageId, rev) ? messageId : null;
    }

    /**
     * One-to-one text send. Null text becomes "", and a missing receipt or flag gets its default.
     * The payload carries messageId, which is the caller's when non-blank and otherwise the
     * generated one. The native call key and the return value are always the generated msgId, so
     * the two ids are equal only when the caller supplies none.
     */
    @Override
    public String zte_SingleMsgSend(SingleSendTextInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleMsgSend.SingleSendTextInfo." + entry.getKey() + " is null");
            }
        }
        String msgId = IdGenerator.createUniqueId();
        String messageId = info.getMessageId();
        // A whitespace-only caller id counts as missing, just like null.
        if (null == messageId || messageId.trim().length() <= 0) {
            messageId = msgId;
        }
        String receiverUri = info.getReceiverUri();
        String text = info.getText();
        if (text == null) {
            text = "";
        }
        // 回执属性，参考NSEnum
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        int barcycleTime = info.getBarcycleTime();
        MsgSpecialEnum msgFlag = info.getMsgSpecialEnum();
        if (msgFlag == null) {
            msgFlag = MsgSpecialEnum.COMMON;
        }
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_SingleMsgSend + "zte_SingleMsgSend messageId[%s], to[%s], report[%s],barcycleTime[%d],"
                                + "special[%s], textContent[%s]",
                        messageId,
                        receiverUri,
                        ns.getValue(),
                        barcycleTime,
                        msgFlag.getValue(),
                        text);
        SdkLogger.info(TAG, summary);
        SingleSendMsgInfo msgInfo = new SingleSendMsgInfo();
        msgInfo.setMessageId(messageId);
        msgInfo.setReceiverUri(receiverUri);
        msgInfo.setText(text);
        msgInfo.setReceipt(ns.getCode());
        msgInfo.setMsgFlag(msgFlag.getCode());
        msgInfo.setBarcycleTime(barcycleTime);
        return messageServiceNative.jni_singleSendMsg(msgId, msgInfo) ? msgId : null;
    }

    /**
     * One-to-one multimedia send, queued like zte_GrpSendMsgMult but through SingleMsgSendAction.
     * A missing message type throws IllegalArgumentException. A missing receipt or flag gets its
     * default, and the barcycle time is copied unchanged.
     */
    @Override
    public String zte_SingleMultMsgSend(SingleSendFileInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleMultMsgSend.SingleSendFileInfo." + entry.getKey() + " is null");
            }
        }
        boolean isDBTaskObjSave = false;
        String msgId = IdGenerator.createUniqueId();
        // 生成的ID，作为会话键使用
        String dbMsgId = msgId;
        String messageId = info.getMessageId();
        // A non-blank caller id becomes the payload and return id and selects
        // SendQueueManager.push. Otherwise offer is used and msgId equals dbMsgId.
        if (null != messageId && messageId.trim().length() > 0) {
            isDBTaskObjSave = true;
            msgId = messageId;
        }
        String receiverUri = info.getReceiverUri();
        String file = info.getFile();
        String smallPic = info.getSmallPic();
        String fileTranid = info.getFiletranId();
        if (null == fileTranid || fileTranid.trim().length() <= 0) {
            fileTranid = dbMsgId;
        }
        // 文件语音的播放时长
        int timeLen = info.getTimeLen();
        int position = info.getPosition();
        int needResend = info.getNeedResend();
        MessageTypeEnum messageType = info.getMessagetype();
        if (messageType == null) {
            throw new IllegalArgumentException("MessageTypeEnum is null");
        }
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        MsgSpecialEnum msgFlag = info.getMsgSpecialEnum();
        if (msgFlag == null) {
            msgFlag = MsgSpecialEnum.COMMON;
        }
        int barcycleTime = info.getBarcycleTime();
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_SingleMultMsgSend
                                + "zte_SingleMultMsgSend messageId[%s],fileTranid[%s], receiUri[%s], filePath[%s], smallPic[%s], timeLen[%d],"
                                + " position[%d], messagetype[%s], report[%s],special[%s],barcycleTime[%d]",
                        msgId,
                        fileTranid,
                        receiverUri,
                        file,
                        smallPic,
                        timeLen,
                        position,
                        messageType.getValue(),
                        ns.getValue(),
                        msgFlag.getValue(),
                        barcycleTime);
        SdkLogger.info(TAG, summary);

        SingleSendMultMsgInfo multInfo = new SingleSendMultMsgInfo();
        multInfo.setMessageId(msgId);
        multInfo.setFiletranId(fileTranid);
        multInfo.setReceiverUri(receiverUri);
        multInfo.setFile(file);
        multInfo.setSmallPic(smallPic);
        multInfo.setTimeLen(timeLen);
        multInfo.setPosition(position);
        multInfo.setNeedResend(needResend);
        multInfo.setMessageType(messageType.getCode());
        multInfo.setReceipt(ns.getCode());
        multInfo.setMsgFlag(msgFlag.getCode());
        multInfo.setBarcycleTime(barcycleTime);

        SendEntity entity = new SendEntity();
        SendAction action = SingleMsgSendAction.getInstance();
        entity.setSessionId(dbMsgId);
        entity.setAction(action);

        List<Object> argsList = new ArrayList<Object>();
        argsList.add(dbMsgId);
        argsList.add(multInfo);
        entity.setArgs(argsList);
        BroadBandHandlerCallback tk = new BroadBandHandlerCallback();
        entity.setMarker(tk);
        // Parked under dbMsgId before queueing. handlerSinglesendmultmsg removes it by the
        // response's session id. If queueing is interrupted, the error is logged, null is returned
        // and the entry stays in sessionMap.
        sessionMap.put(dbMsgId, entity);
        try {
            if (isDBTaskObjSave) {
                SendQueueManager.push(entity);
            } else {
                SendQueueManager.offer(entity);
            }
        } catch (InterruptedException e) {
            SdkLogger.error(TAG, "zte_SingleMultMsgSend put SendQueueManager error!", e);
            return null;
        }
        return msgId;
    }

    /**
     * One-to-one location send, called on native directly. The same id goes into the payload and
     * is returned, and the caller's id is used when non-blank.
     */
    @Override
    public String zte_SingleSendLocation(SingleSendLocInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleSendLocation.SingleSendLocInfo." + entry.getKey() + " is null");
            }
        }
        String msgId = IdGenerator.createUniqueId();
        String messageId = info.getMessageId();
        if (null == messageId || messageId.trim().length() <= 0) {
            messageId = msgId;
        }
        String receiverUri = info.getReceiverUri();
        // 回执属性，参考NSEnum
        NSEnum ns = info.getNs();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        MsgSpecialEnum msgFlag = info.getMsgSpecialEnum();
        if (msgFlag == null) {
            msgFlag = MsgSpecialEnum.COMMON;
        }

        String longitude = info.getLongitude();
        String latitude = info.getLatidute();
        String radius = info.getRadius();
        // Blank radius and location name get the same defaults as the group location send: "0" and
        // "".
        if (null == radius || radius.trim().length() <= 0) {
            radius = "0";
        }
        String locationName = info.getLocationName();
        if (null == locationName || locationName.trim().length() <= 0) {
            locationName = "";
        }
        int barcycleTime = info.getBarcycleTime();
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_SingleSendLocation
                                + "zte_SingleSendLocation to[%s] longitude[%s], latitude[%s], radius[%s], "
                                + "locationName[%s], ns[%s],special[%s],barcycleTime[%d]",
                        receiverUri,
                        longitude,
                        latitude,
                        radius,
                        locationName,
                        ns.getValue(),
                        msgFlag.getValue(),
                        barcycleTime);
        SdkLogger.info(TAG, summary);
        SingleSendLocationInfo msgInfo = new SingleSendLocationInfo();
        msgInfo.setMessageId(messageId);
        msgInfo.setReceiverUri(receiverUri);
        msgInfo.setLongitude(longitude);
        msgInfo.setLatidute(latitude);
        msgInfo.setRadius(radius);
        msgInfo.setLocationName(locationName);
        msgInfo.setReceipt(ns.getCode());
        msgInfo.setMsgFlag(msgFlag.getCode());
        msgInfo.setBarcycleTime(barcycleTime);
        return messageServiceNative.jni_SingleSendLocation(messageId, msgInfo) ? messageId : null;
    }

    /**
     * Sends a read receipt, type 2, for a received message. messageId here is that message's id
     * and becomes oldMsgId in the report. The return value is the new report id, or null when the
     * native call fails.
     */
    @Override
    public String zte_SingleSendReportRead(String messageId, String to, String sendTime) {
        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_SingleSendReportRead + "zte_SingleSendReportRead messageId[%s], to[%s]",
                        messageId,
                        to);
        SdkLogger.info(TAG, summary);
        return sendMsgReport(messageId, to, sendTime, 2);
    }

    /**
     * The generated id keys the native request and is returned. The typing payload's own id comes
     * from info.getMsgid through setMagid.
     */
    @Override
    public String zte_SingleSendTyping(SingleSendTypingReq info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_SingleSendTyping.SingleSendTypingReq." + entry.getKey() + " is null");
            }
        }
        String messageId = IdGenerator.createUniqueId();
        SingleSendTypingInfo singleSendTypingInfo = new SingleSendTypingInfo();
        singleSendTypingInfo.setMagid(info.getMsgid());
        singleSendTypingInfo.setReceiverUri(info.getReceiverUri());
        singleSendTypingInfo.setRefresh(info.getRefresh());
        // The state is narrowed to a byte, so only its low 8 bits reach native: 300 becomes 44.
        singleSendTypingInfo.setState((byte) info.getState());
        return messageServiceNative.jni_SingleSendTyping(messageId, singleSendTypingInfo)
                ? messageId
                : null;
    }

    /**
     * 发起白板共享
     * @param info 白板共享消息信息
     * @return 生成的消息ID，如果失败，返回null
     */
    @Override
    public String zte_WBShareSend(WhiteBoardShareInfo info) {
        // 校验空指针参数
        Map<String, String> map = StringUtils.collectStringFieldStates(info);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                SdkLogger.warn(TAG, "zte_WBShareSend.WhiteBoardShareInfo." + entry.getKey() + " is null");
            }
        }
        // The generated id is both the native key and the msgid written into WhiteBoardShareType.
        // Any msgid already on info is not used.
        String messageId = IdGenerator.createUniqueId();
        // 回执属性，参考NSEnum
        NSEnum ns = info.getReceipt();
        if (ns == null) {
            ns = NSEnum.NO_RECEIPT;
        }
        String receipt = ns.getValue();
        int actiontype = info.getActiontype();
        int calltype = info.getCalltype();
        int operationtype = info.getOperationtype();

        String linecolor = info.getLinecolor();
        String linewidth = info.getLinewidth();
        String height = info.getHeight();
        String width = info.getWidth();

        String receiverUri = info.getReceiverUri();
        String senderUri = info.getSenderUri();

        String nIndex = info.getnIndex();
        String wbFlag = info.getWbFlag();
        List<PositionInfo> lists = info.getPositions();
        // getPositions must not return null, because size() would throw NullPointerException
        // before anything is logged or sent.
        int dataNum = lists.size();

        // More than 100 points throws IllegalArgumentException before any native call.
        if (dataNum > 100 || dataNum < 0) {
            throw new IllegalArgumentException("PositionInfo size error:" + dataNum);
        }

        String summary =
                String.format(
                        Locale.getDefault(),
                        zte_WBShareSend + "zte_WBShareSend messageId[%s], nIndex[%s], receiverUri[%s], senderUri[%s], receipt[%s],"
                                + "linecolor[%s],linewidth[%s],height[%s],width[%s],actiontype[%d],calltype[%d],operationtype[%d],"
                                + "datanum[%d],wbFlag[%s]",
                        messageId,
                        nIndex,
                        receiverUri,
                        senderUri,
                        receipt,
                        linecolor,
                        linewidth,
                        height,
                        width,
                        actiontype,
                        calltype,
                        operationtype,
                        dataNum,
                        wbFlag);
        SdkLogger.info(TAG, summary);
        // With no points, native still gets a one-element array holding a default PositionData
        // while datanum stays 0. Otherwise the array has exactly dataNum slots, filled in list
        // order. Example: three points fill indices 0, 1 and 2 and give datanum 3.
        PositionData[] position = dataNum == 0 ? (new PositionData[] {new PositionData()}):(new PositionData[dataNum]);

        String posSummary;
        if (dataNum > 0) {
            int i = 0;
            for (PositionInfo posInfo : lists) {
                PositionData posData = new PositionData();
                posData.setXlng(posInfo.getXlng());
                posData.setYlat(posInfo.getYlat());
                position[i] = posData;
                posSummary =
                        String.format(
                                Locale.getDefault(),
                                zte_WBShareSend + "zte_WBShareSend positions[%d], Xlng[%s], Ylat[%s]",
                                i,
                                posInfo.getXlng(),
                                posInfo.getYlat());
                SdkLogger.info(TAG, posSummary);
                i ++;
            }
        }

        WhiteBoardShareType wbInfo = new WhiteBoardShareType();
        wbInfo.setnIndex(nIndex);
        wbInfo.setActiontype(actiontype);
        wbInfo.setCalltype(calltype);
        wbInfo.setDatanum(dataNum);
        wbInfo.setLinecolor(linecolor);
        wbInfo.setLinewidth(linewidth);
        wbInfo.setHeight(height);
        wbInfo.setWidth(width);
        wbInfo.setMsgid(messageId);
        wbInfo.setNeedRpt(ns.getCode());
        wbInfo.setOperationtype(operationtype);
        wbInfo.setPosition(position);
        wbInfo.setReceiverUri(receiverUri);
        wbInfo.setSenderUri(senderUri);
        wbInfo.setWbFlag(wbFlag);
        // Returns the generated id only when jni_WBShareSend returns true. The matching ack later
        // reaches handlerWbshareSendAck through the response's msgid.
        return messageServiceNative.jni_WBShareSend(messageId, wbInfo)
                ? messageId
                : null;
    }
}
