/*
 * Connects the app-facing group chat API to the native engine and turns the engine's replies back
 * into callback calls. Each request method checks its input with require or join and copies it
 * into an engine info object. It makes a fresh request key with IdGenerator and calls
 * groupChatNative with it. Replies arrive on the looper through GroupChatHandler and
 * GroupChatMessageDispatcher, which call the package-private handler methods. Those methods
 * convert engine objects into SDK info objects and pass them to every registered callback. Context
 * a reply cannot carry is stored by request key in pendingCreates, pendingArgs or sessionMap
 * before the native call, and the matching handler removes it; file transfers also wake their send
 * or receive queue there.
 */
package com.talletia.sdk.groupchat;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.enumclass.MessageTypeEnum;
import com.talletia.sdk.groupchat.info.GCApplyForJoinGroupReq;
import com.talletia.sdk.groupchat.info.GCApplyForJoinGroupResp;
import com.talletia.sdk.groupchat.info.GCAuditJoinGroupReq;
import com.talletia.sdk.groupchat.info.GCAuditJoinGroupResp;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeReq;
import com.talletia.sdk.groupchat.info.GCGenerateQRCodeResp;
import com.talletia.sdk.groupchat.info.GCRecvApplyForJoinGroupRsltInfo;
import com.talletia.sdk.groupchat.info.GCRecvJoinGroupApplicationInfo;
import com.talletia.sdk.groupchat.info.GCScanQRCodeReq;
import com.talletia.sdk.groupchat.info.GCScanQRCodeResp;
import com.talletia.sdk.groupchat.info.GCsetJoinChatAuditAuthReq;
import com.talletia.sdk.groupchat.info.GroupChatAddParticipantsInfo;
import com.talletia.sdk.groupchat.info.GroupChatChangeNameInfo;
import com.talletia.sdk.groupchat.info.GroupChatCreateInfo;
import com.talletia.sdk.groupchat.info.GroupChatFileRate;
import com.talletia.sdk.groupchat.info.GroupChatLocationInfo;
import com.talletia.sdk.groupchat.info.GroupChatMember;
import com.talletia.sdk.groupchat.info.GroupChatMessage;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeInfo;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeResp;
import com.talletia.sdk.groupchat.info.GroupChatMsgRevokeRptInfo;
import com.talletia.sdk.groupchat.info.GroupChatMultMsg;
import com.talletia.sdk.groupchat.info.GroupChatMultMsgBase;
import com.talletia.sdk.groupchat.info.GroupChatMultMsgFile;
import com.talletia.sdk.groupchat.info.GroupChatRecvFile;
import com.talletia.sdk.groupchat.info.GroupChatSendFile;
import com.talletia.sdk.groupchat.info.GroupChatSendLocationInfo;
import com.talletia.sdk.groupchat.info.GroupChatSendMsgInfo;
import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.transfer.BroadBandHandlerCallback;
import com.talletia.sdk.transfer.GroupChatMultSendAction;
import com.talletia.sdk.transfer.GroupFileRecvAction;
import com.talletia.sdk.transfer.RecvEntity;
import com.talletia.sdk.transfer.RecvQueueManager;
import com.talletia.sdk.transfer.SendEntity;
import com.talletia.sdk.transfer.SendQueueManager;
import com.talletia.sdk.util.IdGenerator;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.sdk.util.StringUtils;
import com.talletia.ucs.tvcall.ocx.card.CardMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCApplyForJoinGroupAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCApplyForJoinGroupInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCAuditJoinGroupAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCAuditJoinGroupInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCGenerateQRCodeAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCGenerateQRCodeInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCRecvApplyForJoinGroupRslt;
import com.talletia.ucs.tvcall.ocx.groupchat.GCRecvJoinGroupApplication;
import com.talletia.ucs.tvcall.ocx.groupchat.GCScanQRCodeAck;
import com.talletia.ucs.tvcall.ocx.groupchat.GCScanQRCodeInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GCsetJoinChatAuditAuthInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatAddMembReq;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatFileBase;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileRate;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMsgRevoke;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatRecvLocInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatRecvMultInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendFileRate;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendLocInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendLocResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendMsgResp;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.groupchat.InitiateGroupChatInInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.InitiateGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.NewGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.NotifyGroupChatOutInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.ParticipantOutInfo;
import com.talletia.ucs.tvcall.ocx.message.MsgRevokeRespInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupMsgRevokeRpt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Group chat of the standard mode: every zte_GC* call goes to the engine through
 * IGroupChatNative with a fresh request key, and the engine's answers come back as messages
 * (GroupChatMessageDispatcher) that are turned into IGroupChatCallback calls. The chats known to
 * this client are kept by chat id. Messages that carry more than one value hold an Object[] in
 * obj; the result of a request is in the data Bundle (KEY_result, KEY_errorCode,
 * KEY_errorReason).
 */
public class GroupChatService implements IGroupChatService
{
    /**
     * Log tag; handlerGroupCardMsgRcv uses it with SdkLogger.
     */
    static final String TAG = GroupChatService.class.getSimpleName();

    /**
     * Assigned once in the constructor; every request method sends through this object.
     */
    private IGroupChatNative groupChatNative;

    /**
     * Handlers loop over this list while callbacks may register or unregister from other threads;
     * CopyOnWriteArrayList iterates a snapshot, so a callback removed during a dispatch still gets
     * that one event.
     */
    private final List<IGroupChatCallback> callbackList = new CopyOnWriteArrayList<IGroupChatCallback>();

    /** Chats by chat id. */
    private final Map<String, GroupChat> chats = new ConcurrentHashMap<String, GroupChat>();

    /** Chats being created, by request key, until the engine gives their chat id. */
    private final Map<String, GroupChat> pendingCreates = new ConcurrentHashMap<String, GroupChat>();

    /** Extra values of a request (participant, contact id, ...) by request key. */
    private final Map<String, String[]> pendingArgs = new ConcurrentHashMap<String, String[]>();

    /** Queued file sends and receives by request key, so their answer can wake the queue. */
    private final Map<String, Object> sessionMap = new ConcurrentHashMap<String, Object>();

    /**
     * The native library is loaded before the native object is fetched, and the reply handler is
     * attached before the constructor returns. All handler methods below therefore run on the
     * thread of the given looper.
     */
    public GroupChatService(Looper looper)
    {
        NativeLoader.load();
        groupChatNative = NativeLoader.getGroupChatNative();
        // The dispatcher holds this service and calls its handler methods for the engine messages
        // the handler receives.
        groupChatNative.setHandler(new GroupChatHandler(this, looper, new GroupChatMessageDispatcher(this)));
    }

    @Override
    public void registerGroupChatCallback(IGroupChatCallback groupChatCallback)
    {
        // Null is ignored, and so is a callback that is already registered, so each callback gets
        // each event once.
        if (groupChatCallback != null && !callbackList.contains(groupChatCallback)) {
            callbackList.add(groupChatCallback);
        }
    }

    @Override
    public void unregisterGroupChatCallback(IGroupChatCallback groupChatCallback)
    {
        // Removing a callback that was never registered, or null, leaves the list unchanged.
        callbackList.remove(groupChatCallback);
    }

    /**
     * Rejects null and blank values alike, as StringUtils.isBlank judges them, with the message
     * "<name> is null". The value is returned untrimmed, so surrounding spaces reach the engine.
     */
    private static String require(String value, String name)
    {
        if (StringUtils.isBlank(value)) {
            throw new IllegalArgumentException(name + " is null");
        }
        return value;
    }

    /**
     * Builds the engine's list string from a set. Blank entries are dropped, the rest are trimmed
     * and separated by STR_SPLIT. For example {" a ", "", "b"} gives "a", STR_SPLIT, "b", in the
     * set's iteration order. A null or all-blank set gives "", which callers reject.
     */
    private static String join(Set<String> values)
    {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (String v : values) {
                if (!StringUtils.isBlank(v)) {
                    if (sb.length() > 0) {
                        sb.append(STR_SPLIT);
                    }
                    sb.append(v.trim());
                }
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ requests

    @Override
    public void zte_GCgetMyGroupChat()
    {
        // The key is not kept. The result comes back through handlerGetMyGroupChatAck and the chat
        // list through handlerGetGroupChatList.
        groupChatNative.jni_getMyGroupChat(IdGenerator.createUniqueId());
    }

    @Override
    public void zte_ChatSetAttachFilePath(String path)
    {
        // A blank path throws before the engine is called.
        groupChatNative.jni_CliDbSetAttachFilePath(require(path, "path"));
    }

    @Override
    public IGroupChat zte_GCgetCachedGroupChat(String conversationId)
    {
        // Reads only the local cache and does not query the engine; null for a null or unknown id.
        return conversationId == null ? null : chats.get(conversationId);
    }

    @Override
    public IGroupChat zte_GCcreate(GroupChatCreateInfo info)
    {
        // The returned chat has no chat id yet. Its session id is the request key until
        // handlerInitiategroupchatAck fills in the chat id and moves the chat into chats.
        if (info == null) {
            throw new IllegalArgumentException("GroupChatCreateInfo is null");
        }
        // At least one non-blank contact is required; blanks are dropped by join.
        String contacts = join(info.getContacts());
        if (contacts.isEmpty()) {
            throw new IllegalArgumentException("GroupChatCreateInfo.contacts is empty");
        }
        InitiateGroupChatInInfo in = new InitiateGroupChatInInfo();
        in.setSubject(StringUtils.trimNullSafe(info.getSubject()));
        in.setContacts(contacts);
        in.setDisplayname(StringUtils.trimNullSafe(info.getDisplayname()));
        in.setDisplaynameEn(StringUtils.trimNullSafe(info.getDisplaynameEn()));
        String key = IdGenerator.createUniqueId();
        GroupChat chat = new GroupChat();
        chat.setSessionId(key);
        chat.setSubject(in.getSubject());
        chat.setDisplayname(in.getDisplayname());
        chat.setDisplaynameEn(in.getDisplaynameEn());
        // Stored before the native call, so a reply posted during or right after the call can find
        // the pending chat.
        pendingCreates.put(key, chat);
        // If the engine refuses the request, the pending entry is dropped and the caller gets null
        // rather than a chat that will never get an id.
        if (!groupChatNative.jni_initiateGroupChat(key, in)) {
            pendingCreates.remove(key);
            return null;
        }
        return chat;
    }

    @Override
    public IGroupChat zte_GCreCreate(String conversationId, String subject, String participants)
    {
        // Uses the cached chat or creates and caches one with the given subject. The new key
        // replaces its session id, and the chat is returned whatever jni_rejoinGroupChat answers;
        // the outcome arrives in handlerRejoinGroupChatAck.
        require(conversationId, "ConversationId");
        GroupChat chat = chats.get(conversationId);
        if (chat == null) {
            chat = new GroupChat();
            chat.setChatId(conversationId);
            chat.setSubject(subject);
            chats.put(conversationId, chat);
        }
        String key = IdGenerator.createUniqueId();
        chat.setSessionId(key);
        groupChatNative.jni_rejoinGroupChat(key, conversationId, 0);
        return chat;
    }

    @Override
    public void zte_GCsetServerAddr(String servAddr)
    {
        groupChatNative.jni_CliDbSetGroupChatSrvAddr(require(servAddr, "servAddr"));
    }

    @Override
    public void zte_GCsetServerMode(int mode)
    {
        // The mode is passed to the engine unchecked.
        groupChatNative.jni_CliDbSetGroupChatMode(mode);
    }

    @Override
    public String zte_GCsendTextMessage(String conversationId, String content, String mime)
    {
        // Convenience overload; all validation happens in the GroupChatSendMsgInfo overload.
        GroupChatSendMsgInfo info = new GroupChatSendMsgInfo();
        info.setChatId(conversationId);
        info.setContent(content);
        info.setMime(mime);
        return zte_GCsendTextMessage(info);
    }

    @Override
    public String zte_GCsendTextMessage(GroupChatSendMsgInfo info)
    {
        // Chat id and content must be non-blank; mime is optional and trimmed. The new message id
        // is both the native key and the message's own id. The send reply therefore carries the id
        // the caller got back. Null is returned when the engine refuses.
        if (info == null) {
            throw new IllegalArgumentException("GroupChatSendMsgInfo is null");
        }
        GroupChatMsgInfo msg = new GroupChatMsgInfo();
        msg.setChatId(require(info.getChatId(), "ConversationId"));
        msg.setText(require(info.getContent(), "content"));
        msg.setCPIMcc(StringUtils.trimNullSafe(info.getMime()));
        String messageId = IdGenerator.createUniqueId();
        msg.setMessageId(messageId);
        return groupChatNative.jni_sendGroupChatMsg(messageId, msg) ? messageId : null;
    }

    @Override
    public String zte_GCsendMultMessage(String conversationId, String filePath, String extra, MessageTypeEnum msgType)
    {
        // Convenience overload; validation happens in the GroupChatSendFile overload.
        GroupChatSendFile file = new GroupChatSendFile();
        file.setChatId(conversationId);
        file.setFile(filePath);
        file.setCPIMcc(extra);
        file.setMessageType(msgType);
        return zte_GCsendMultMessage(file);
    }

    /**
     * The file goes through the send queue; the call returns once the engine has answered (or the
     * queue's wait timed out).
     */
    @Override
    public String zte_GCsendMultMessage(GroupChatSendFile info)
    {
        if (info == null) {
            throw new IllegalArgumentException("GroupChatSendFile is null");
        }
        // Chat id, file path and message type are required; the other fields are copied as given
        // or trimmed.
        require(info.getChatId(), "ConversationId");
        require(info.getFile(), "file");
        if (info.getMessageType() == null) {
            throw new IllegalArgumentException("MessageTypeEnum is null");
        }
        GroupChatMultMsgInfo mult = new GroupChatMultMsgInfo();
        mult.setChatId(info.getChatId());
        mult.setFile(info.getFile());
        mult.setCPIMcc(StringUtils.trimNullSafe(info.getCPIMcc()));
        mult.setSmallPic(StringUtils.trimNullSafe(info.getSmallPic()));
        mult.setMessageType(info.getMessageType().getCode());
        mult.setTimeLen(info.getTimeLen());
        mult.setBarcycleTime(info.getBarcycleTime());
        mult.setNeedResend(info.getNeedResend());
        mult.setPosition(info.getPosition());
        // A message id supplied by the caller is kept, so a resend keeps its id; otherwise a fresh
        // one is made. Either way it keys sessionMap and is the value returned.
        String messageId = StringUtils.isBlank(info.getMessageId()) ? IdGenerator.createUniqueId() : info.getMessageId();
        mult.setMessageId(messageId);
        SendEntity entity = new SendEntity();
        entity.setSessionId(messageId);
        entity.setAction(GroupChatMultSendAction.getInstance());
        // The order matters: index 0 is the key and index 1 the GroupChatMultMsgInfo.
        // handlerSendMultMessageAck reads the file path back from index 1.
        List<Object> args = new ArrayList<Object>();
        args.add(messageId);
        args.add(mult);
        entity.setArgs(args);
        // handlerSendMultMessageAck hands this same marker to the action's notifyWaiter when the
        // engine answers.
        entity.setMarker(new BroadBandHandlerCallback());
        // Registered before the entity is queued, so an answer that arrives before offer returns
        // still finds it.
        sessionMap.put(messageId, entity);
        try {
            SendQueueManager.offer(entity);
        } catch (InterruptedException e) {
            sessionMap.remove(messageId);
            return null;
        }
        // The outcome is reported later through zte_CBGCSendMessageDelivered or
        // zte_CBGConMultMsgFailed.
        return messageId;
    }

    @Override
    public String zte_GCrecvLargeFile(GroupChatRecvFile info)
    {
        if (info == null) {
            throw new IllegalArgumentException("GroupChatRecvFile is null");
        }
        GroupChatFileBase base = new GroupChatFileBase();
        // Chat id and message id are required; the other fields come from the offer that
        // handlerNewMultMsgBase reported.
        base.setChatId(require(info.getChatId(), "ConversationId"));
        base.setMessageId(require(info.getMessageId(), "messageId"));
        base.setFiletranId(StringUtils.trimNullSafe(info.getFiletranId()));
        base.setSendUrl(StringUtils.trimNullSafe(info.getSendUrl()));
        base.setFileLen(info.getFileLen());
        base.setTimeLen(info.getTimeLen());
        base.setFileName(StringUtils.trimNullSafe(info.getFileName()));
        base.setMessageType(info.getMessageType());
        // The returned key is a fresh request key, not the message id. handlerNewMultMsgFile finds
        // the queued entity by this key in the answer's first element.
        String key = IdGenerator.createUniqueId();
        RecvEntity entity = new RecvEntity();
        entity.setSessionId(key);
        entity.setAction(GroupFileRecvAction.getInstance());
        // Index 0 is the key and index 1 the file description; the queued action receives these
        // args.
        List<Object> args = new ArrayList<Object>();
        args.add(key);
        args.add(base);
        entity.setArgs(args);
        entity.setMarker(new BroadBandHandlerCallback());
        // Registered before queuing for the same reason as in zte_GCsendMultMessage; on
        // interruption it is dropped again and null returned.
        sessionMap.put(key, entity);
        try {
            RecvQueueManager.offer(entity);
        } catch (InterruptedException e) {
            sessionMap.remove(key);
            return null;
        }
        return key;
    }

    @Override
    public String zte_GCsendLocation(String conversationId, String name, String lng, String lat, String label, String extra)
    {
        // Convenience overload; validation happens in the GroupChatSendLocationInfo overload.
        GroupChatSendLocationInfo info = new GroupChatSendLocationInfo();
        info.setChatId(conversationId);
        info.setName(name);
        info.setLongitude(lng);
        info.setLatitude(lat);
        info.setLabel(label);
        info.setExtra(extra);
        return zte_GCsendLocation(info);
    }

    @Override
    public String zte_GCsendLocation(GroupChatSendLocationInfo locationInfo)
    {
        if (locationInfo == null) {
            throw new IllegalArgumentException("GroupChatSendLocationInfo is null");
        }
        GroupChatSendLocInfo loc = new GroupChatSendLocInfo();
        // Chat id, longitude and latitude must be non-blank strings; they are not parsed as
        // numbers. Name, label and extra are optional. The message id doubles as request key, as
        // for text messages.
        loc.setChatId(require(locationInfo.getChatId(), "ConversationId"));
        loc.setLongitude(require(locationInfo.getLongitude(), "longitude"));
        loc.setLatidute(require(locationInfo.getLatitude(), "latitude"));
        loc.setLocationName(StringUtils.trimNullSafe(locationInfo.getName()));
        loc.setLabel(StringUtils.trimNullSafe(locationInfo.getLabel()));
        loc.setExtra(StringUtils.trimNullSafe(locationInfo.getExtra()));
        String messageId = IdGenerator.createUniqueId();
        loc.setMessageId(messageId);
        return groupChatNative.jni_GroupChatSendLocation(messageId, loc) ? messageId : null;
    }

    @Override
    public String zte_GCMessageRevoke(GroupChatMsgRevokeInfo info)
    {
        if (info == null) {
            throw new IllegalArgumentException("GroupChatMsgRevokeInfo is null");
        }
        // Both the chat id and the id of the message to revoke are required. The returned key
        // identifies the request; the answer comes through handlerGroupChatMsgRevoke.
        GroupChatMsgRevoke revoke = new GroupChatMsgRevoke();
        revoke.setChatId(require(info.getChatId(), "ConversationId"));
        revoke.setMessageId(require(info.getMessageId(), "messageId"));
        String key = IdGenerator.createUniqueId();
        return groupChatNative.jni_GroupChatMsgRevoke(key, revoke) ? key : null;
    }

    @Override
    public String zte_GCGenerateQRCode(GCGenerateQRCodeReq generateQRCode)
    {
        if (generateQRCode == null) {
            throw new IllegalArgumentException("GCGenerateQRCodeReq is null");
        }
        // Only the chat id is required. The returned key comes back as the session id of the
        // GCGenerateQRCodeResp in handlerGCGenerateQRCodeAck.
        GCGenerateQRCodeInfo in = new GCGenerateQRCodeInfo();
        in.setChatId(require(generateQRCode.getChatId(), "chatId"));
        in.setToken(StringUtils.trimNullSafe(generateQRCode.getToken()));
        String key = IdGenerator.createUniqueId();
        return groupChatNative.jni_GCGenerateQRCode(key, in) ? key : null;
    }

    @Override
    public void zte_GCgetParticipants(String conversationId)
    {
        // Two replies follow: handlerGetParticipantList with the members and
        // handlerGetGroupChatListAck with the result.
        groupChatNative.jni_getParticipantList(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"));
    }

    @Override
    public void zte_GCsetChairman(String conversationId, String participant)
    {
        // The reply carries only the chat id, so the new chairman is kept under the key;
        // handlerSetChairmanAck reads it back and updates the cached chat.
        String key = IdGenerator.createUniqueId();
        pendingArgs.put(key, new String[] {participant});
        groupChatNative.jni_setChairman(key, require(conversationId, "ConversationId"), require(participant, "participant"));
    }

    @Override
    public void zte_GCremoveParticipants(String conversationId, Set<String> participants)
    {
        // The empty check runs before the chat id check, so an empty set is reported even when the
        // id is blank too.
        String list = join(participants);
        if (list.isEmpty()) {
            throw new IllegalArgumentException("participants is empty");
        }
        groupChatNative.jni_removeParticipants(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"), list);
    }

    @Override
    public void zte_GCactivate(String conversationId)
    {
        // handlerActiveAck reports activation only when the engine answers with success.
        groupChatNative.jni_activate(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"));
    }

    @Override
    public void zte_GCaddParticipants(GroupChatAddParticipantsInfo info)
    {
        if (info == null) {
            throw new IllegalArgumentException("GroupChatAddParticipantsInfo is null");
        }
        // At least one non-blank participant is required; the chat id is checked after that.
        String list = join(info.getParticipants());
        if (list.isEmpty()) {
            throw new IllegalArgumentException("participants is empty");
        }
        GroupChatAddMembReq req = new GroupChatAddMembReq();
        req.setChatid(require(info.getChatId(), "chatId"));
        req.setMemberUri(list);
        req.setDisplayname(StringUtils.trimNullSafe(info.getDisplayname()));
        req.setDisplaynameEn(StringUtils.trimNullSafe(info.getDisplaynameEn()));
        groupChatNative.jni_addParticipants(IdGenerator.createUniqueId(), req);
    }

    /**
     * Joins a chat that this client was invited to (see zte_CBGConNewGroupChat).
     */
    @Override
    public void zte_GCaccept(String conversationId)
    {
        // Subject and call id come from the chat that handlerRecvCreateChat cached for the
        // invitation. For an unknown chat the engine gets only the chat id.
        GroupChat chat = chats.get(require(conversationId, "ConversationId"));
        NewGroupChatOutInfo info = new NewGroupChatOutInfo();
        info.setChatId(conversationId);
        if (chat != null) {
            info.setSubject(chat.getSubject());
            info.setCallId(chat.getCallId());
        }
        groupChatNative.jni_acceptInvitation(IdGenerator.createUniqueId(), info);
    }

    /**
     * Turns an invitation down: the chat is left at once and forgotten here.
     */
    @Override
    public void zte_GCreject(String conversationId)
    {
        String key = IdGenerator.createUniqueId();
        // Same native call as zte_GCquit; the "reject" marker makes handlerQuitConversationAck
        // report zte_CBGCrejectAck instead of zte_CBGCquitAck.
        pendingArgs.put(key, new String[] {"reject"});
        groupChatNative.jni_quitConversation(key, require(conversationId, "ConversationId"));
    }

    @Override
    public void zte_GCquit(String conversationId)
    {
        // No pendingArgs entry is made, so the reply is reported as a quit.
        groupChatNative.jni_quitConversation(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"));
    }

    @Override
    public void zte_GCdismiss(String conversationId)
    {
        // handlerAbortConversationAck drops the chat from the cache only if the engine reports
        // success.
        groupChatNative.jni_abortConversation(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"));
    }

    @Override
    public void zte_GCmodifySubject(String conversationId, String subject)
    {
        // Both the chat id and the new subject must be non-blank. The cached subject is changed
        // only when handlerNotifyModifySubject arrives.
        groupChatNative.jni_modifySubject(IdGenerator.createUniqueId(), require(conversationId, "ConversationId"),
                require(subject, "subject"));
    }

    @Override
    public void zte_GCmodifyNickName(GroupChatChangeNameInfo info)
    {
        if (info == null) {
            throw new IllegalArgumentException("GroupChatChangeNameInfo is null");
        }
        ParticipantInfo p = new ParticipantInfo();
        // Chat id and nickname are required; contact id and English name are optional.
        p.setChatId(require(info.getChatId(), "chatId"));
        p.setContactId(StringUtils.trimNullSafe(info.getContactid()));
        p.setContactName(require(info.getNickname(), "nickname"));
        p.setContactNameEn(StringUtils.trimNullSafe(info.getNicknameEn()));
        String key = IdGenerator.createUniqueId();
        // Stored as contact id first and chat id second; handlerModifyNickNameAck reads them back
        // in that order.
        pendingArgs.put(key, new String[] {p.getContactId(), p.getChatId()});
        groupChatNative.jni_modifyNickName(key, p);
    }

    @Override
    public String zte_GCApplyForJoinGroup(GCApplyForJoinGroupReq req)
    {
        if (req == null) {
            throw new IllegalArgumentException("GCApplyForJoinGroupReq is null");
        }
        // Only the chat id is required; optionType is passed unchecked and the string fields are
        // trimmed. The key is returned as the request's session id.
        GCApplyForJoinGroupInfo in = new GCApplyForJoinGroupInfo();
        in.setChatId(require(req.getChatId(), "chatId"));
        in.setReason(StringUtils.trimNullSafe(req.getReason()));
        in.setDisplayname(StringUtils.trimNullSafe(req.getDisplayname()));
        in.setOptionType(req.getOptionType());
        in.setToken(StringUtils.trimNullSafe(req.getToken()));
        in.setQrCodeUuid(StringUtils.trimNullSafe(req.getQrCodeUuid()));
        in.setReferByUrl(StringUtils.trimNullSafe(req.getReferByUrl()));
        String key = IdGenerator.createUniqueId();
        return groupChatNative.jni_GCApplyForJoinGroup(key, in) ? key : null;
    }

    @Override
    public String zte_GCAuditJoinGroup(GCAuditJoinGroupReq req)
    {
        if (req == null) {
            throw new IllegalArgumentException("GCAuditJoinGroupReq is null");
        }
        // Chat id and proposer URL are required. The key returns as the session id in
        // handlerGCAuditJoinGroupAck.
        GCAuditJoinGroupInfo in = new GCAuditJoinGroupInfo();
        in.setChatId(require(req.getChatId(), "chatId"));
        in.setProposerURL(require(req.getProposerURL(), "proposerURL"));
        in.setAuditedType(StringUtils.trimNullSafe(req.getAuditedType()));
        in.setToken(StringUtils.trimNullSafe(req.getToken()));
        String key = IdGenerator.createUniqueId();
        return groupChatNative.jni_GCAuditJoinGroup(key, in) ? key : null;
    }

    @Override
    public void zte_GCisURLEncode(int nIsEncode)
    {
        // The flag is passed to the engine unchanged.
        groupChatNative.jni_setGCIsURLEncode(nIsEncode);
    }

    @Override
    public String zte_GCsetJoinChatAuditAuth(GCsetJoinChatAuditAuthReq req)
    {
        if (req == null) {
            throw new IllegalArgumentException("GCsetJoinChatAuditAuthReq is null");
        }
        // Only the chat id is required; the validity type is passed unchecked.
        GCsetJoinChatAuditAuthInfo in = new GCsetJoinChatAuditAuthInfo();
        in.setChatId(require(req.getChatId(), "chatId"));
        in.setToken(StringUtils.trimNullSafe(req.getToken()));
        in.setGroupVaildType(req.getGroupVaildType());
        // A session id supplied by the caller becomes the key. Reusing one that is still pending
        // overwrites the stored chat id of the earlier request. The chat id is kept so
        // handlerGCsetJoinChatAuditAuthAck can report it.
        String key = StringUtils.isBlank(req.getSessionId()) ? IdGenerator.createUniqueId() : req.getSessionId();
        pendingArgs.put(key, new String[] {in.getChatId()});
        return groupChatNative.jni_GCsetJoinChatAuditAuth(key, in) ? key : null;
    }

    @Override
    public void zte_GCSetQRCodeServerAddr(String addr)
    {
        groupChatNative.jni_GCSetQRCodeServerAddr(require(addr, "addr"));
    }

    @Override
    public void zte_GCSetQRCodeServerPort(long port)
    {
        // The port is passed unchecked.
        groupChatNative.jni_GCSetQRCodeServerPort(port);
    }

    @Override
    public String zte_GCScanQRCode(GCScanQRCodeReq req)
    {
        if (req == null) {
            throw new IllegalArgumentException("GCScanQRCodeReq is null");
        }
        // Only the QR code URL is required. The key returns as the session id in
        // handlerGCScanQRCodeAck.
        GCScanQRCodeInfo in = new GCScanQRCodeInfo();
        in.setQrCodeUrl(require(req.getQrCodeUrl(), "qrCodeUrl"));
        in.setToken(StringUtils.trimNullSafe(req.getToken()));
        String key = IdGenerator.createUniqueId();
        return groupChatNative.jni_GCScanQRCode(key, in) ? key : null;
    }

    // ------------------------------------------------------------------ answers

    private static ZteResultInfo result(Message msg)
    {
        // Reads the result from the message's data Bundle. peekData does not create a Bundle, so
        // without one the fields keep ZteResultInfo's defaults, and Bundle.getInt gives 0 for any
        // key that is missing.
        ZteResultInfo info = new ZteResultInfo();
        Bundle bundle = msg.peekData();
        if (bundle != null) {
            info.setResult(bundle.getInt("KEY_result"));
            info.setErrorCode(bundle.getInt("KEY_errorCode"));
            info.setErrorReason(bundle.getString("KEY_errorReason"));
        }
        return info;
    }

    private static Object[] values(Message msg)
    {
        // Lets handlers index obj the same way whether it is an array or a single object. A lone
        // String becomes a one-element array, so reading index 1 needs an array with at least two
        // elements.
        return msg.obj instanceof Object[] ? (Object[]) msg.obj : new Object[] {msg.obj};
    }

    private Set<GroupChatMember> members(GroupChat chat)
    {
        // Builds a new set on every call, so callbacks get a snapshot of the chat's members rather
        // than the chat's own collection.
        Set<GroupChatMember> set = new HashSet<GroupChatMember>();
        for (ParticipantInfo p : chat.participantSets) {
            GroupChatMember m = new GroupChatMember();
            m.setChatId(chat.getChatId());
            m.setContactId(p.getContactId());
            m.setContactName(p.getContactName());
            m.setContactNameEn(p.getContactNameEn());
            m.setRoletype(p.getRoletype());
            m.setState(p.getState());
            set.add(m);
        }
        return set;
    }

    private GroupChat chat(String chatId)
    {
        // Get or create: notifications for chats not yet cached add an entry, so later lookups by
        // id succeed.
        GroupChat chat = chats.get(chatId);
        if (chat == null) {
            chat = new GroupChat();
            chat.setChatId(chatId);
            chats.put(chatId, chat);
        }
        return chat;
    }

    /** obj {key, InitiateGroupChatOutInfo} */
    final void handlerInitiategroupchatAck(Message msg)
    {
        // Index 0 is the request key that zte_GCcreate stored. The pending chat is removed on
        // success and on failure alike. On failure the chat handed to the caller never gets a chat
        // id.
        Object[] v = values(msg);
        InitiateGroupChatOutInfo out = (InitiateGroupChatOutInfo) v[1];
        GroupChat chat = pendingCreates.remove((String) v[0]);
        ZteResultInfo result = result(msg);
        String chatId = out == null ? "" : out.getChatId();
        // Only on success does the chat get its id and enter the cache. A subject from the engine
        // replaces the local one only when it is not blank.
        if (chat != null && result.getResult() == RESULT_OK) {
            chat.setChatId(chatId);
            if (!StringUtils.isBlank(out.getSubject())) {
                chat.setSubject(out.getSubject());
            }
            chats.put(chatId, chat);
        }
        // Callbacks get "" as chat id when the engine sent no out info.
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCcreateAck(chatId, result);
        }
    }

    /** obj NewGroupChatOutInfo: an invitation to a chat. */
    final void handlerRecvCreateChat(Message msg)
    {
        // The chat is cached before callbacks run, so a callback may call zte_GCaccept, which
        // reads subject and call id from here. The inviter's contact id is stored as chairman.
        NewGroupChatOutInfo info = (NewGroupChatOutInfo) msg.obj;
        GroupChat chat = chat(info.getChatId());
        chat.setSubject(info.getSubject());
        chat.setCallId(info.getCallId());
        chat.setChairman(info.getContactId());
        chat.setDisplayname(info.getDisplayname());
        chat.setDisplaynameEn(info.getDisplaynameEn());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConNewGroupChat(info.getChatId());
        }
    }

    /** obj {key} */
    final void handlerGetMyGroupChatAck(Message msg)
    {
        // Only the result is reported; the chat ids arrive separately through
        // handlerGetGroupChatList.
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCgetMyGroupChatAck(result);
        }
    }

    /** obj NotifyGroupChatOutInfo[] */
    final void handlerGetGroupChatList(Message msg)
    {
        // A null array gives an empty id array. Each listed chat is created in the cache if needed
        // and gets the listed subject. For example, two entries give two ids and two cached chats.
        NotifyGroupChatOutInfo[] list = (NotifyGroupChatOutInfo[]) msg.obj;
        String[] ids = new String[list == null ? 0 : list.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = list[i].getChatId();
            chat(ids[i]).setSubject(list[i].getSubject());
        }
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConMyGroupChat(ids);
        }
    }

    /** obj {key, Integer result, conversationId} */
    final void handlerRejoinGroupChatAck(Message msg)
    {
        // The result comes from the Integer in obj, not from the Bundle, so error code and reason
        // keep their defaults. Index 2 is the chat id.
        Object[] v = values(msg);
        ZteResultInfo result = new ZteResultInfo();
        result.setResult((Integer) v[1]);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCrejoinAck((String) v[2], result);
        }
    }

    /** obj {key, GroupChatSendMsgResp} */
    final void handlerSendMessageAck(Message msg)
    {
        // The send reply is the second element of obj; delivered picks the callback from the
        // Bundle result.
        GroupChatSendMsgResp resp = (GroupChatSendMsgResp) values(msg)[1];
        delivered(resp.getChatId(), resp.getMessageId(), result(msg));
    }

    private void delivered(String chatId, String messageId, ZteResultInfo result)
    {
        for (IGroupChatCallback cb : callbackList) {
            if (result.getResult() == RESULT_OK) {
                cb.zte_CBGCSendMessageDelivered(chatId, messageId);
            } else {
                cb.zte_CBGCSendMessageFailed(chatId, messageId, result);
            }
        }
    }

    /** obj {key, GroupChatSendMultMsgResp}; wakes the send queue's waiter. */
    final void handlerSendMultMessageAck(Message msg)
    {
        // The queued entity is found and removed by request key. Its args give the file path at
        // index 1, and notifyWaiter releases the send queue. Without an entity the path stays ""
        // and no waiter is woken.
        Object[] v = values(msg);
        GroupChatSendMultMsgResp resp = (GroupChatSendMultMsgResp) v[1];
        Object entity = sessionMap.remove((String) v[0]);
        String file = "";
        if (entity instanceof SendEntity) {
            SendEntity send = (SendEntity) entity;
            file = ((GroupChatMultMsgInfo) send.getArgs().get(1)).getFile();
            send.getAction().notifyWaiter(send.getMarker());
        }
        ZteResultInfo result = result(msg);
        // Success reuses the text delivery callback. A failure calls zte_CBGConMultMsgFailed,
        // which also gets the local file path.
        for (IGroupChatCallback cb : callbackList) {
            if (result.getResult() == RESULT_OK) {
                cb.zte_CBGCSendMessageDelivered(resp.getChatId(), resp.getMessageId());
            } else {
                cb.zte_CBGConMultMsgFailed(resp.getMessageId(), file, result);
            }
        }
    }

    /** obj GroupChatMsgInfo */
    final void handlerGroupChatNewMsg(Message msg)
    {
        // The engine's date time becomes the message's deliver time; the cache is not touched for
        // incoming messages.
        GroupChatMsgInfo in = (GroupChatMsgInfo) msg.obj;
        GroupChatMessage m = new GroupChatMessage();
        m.setChatId(in.getChatId());
        m.setMessageId(in.getMessageId());
        m.setContactId(in.getContactId());
        m.setText(in.getText());
        m.setCPIMcc(in.getCPIMcc());
        m.setDeliverTime(in.getDateTime());
        m.setBarcycleTime(in.getBarcycleTime());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConTextMessage(in.getChatId(), m);
        }
    }

    /** obj GroupChatRecvMultInfo */
    final void handlerGroupChatNewMultMsg(Message msg)
    {
        // Copies the engine's record into a GroupChatMultMsg for the callbacks; the cache is not
        // touched.
        GroupChatRecvMultInfo in = (GroupChatRecvMultInfo) msg.obj;
        GroupChatMultMsg m = new GroupChatMultMsg();
        m.setChatId(in.getChatId());
        m.setMessageId(in.getMessageId());
        m.setContactId(in.getContactId());
        m.setFile(in.getFile());
        m.setFileLen(in.getFileLen());
        m.setMessageType(in.getMessageType());
        m.setDateTime(in.getDateTime());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConMultMessage(in.getChatId(), m);
        }
    }

    /** obj {key, conversationId}; a reject is reported as such. */
    final void handlerQuitConversationAck(Message msg)
    {
        // The stored args are removed whatever the result. The chat is removed and cleared only on
        // success. A "reject" marker, stored by zte_GCreject, picks zte_CBGCrejectAck, otherwise
        // zte_CBGCquitAck.
        Object[] v = values(msg);
        String chatId = (String) v[1];
        String[] args = pendingArgs.remove((String) v[0]);
        ZteResultInfo result = result(msg);
        if (result.getResult() == RESULT_OK) {
            GroupChat chat = chats.remove(chatId);
            if (chat != null) {
                chat.clear();
            }
        }
        for (IGroupChatCallback cb : callbackList) {
            if (args != null && "reject".equals(args[0])) {
                cb.zte_CBGCrejectAck(chatId, result);
            } else {
                cb.zte_CBGCquitAck(chatId, result);
            }
        }
    }

    /** obj {key, conversationId} */
    final void handlerAbortConversationAck(Message msg)
    {
        // The chat is removed from the cache only on success; unlike a quit, clear is not called
        // on it.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        if (result.getResult() == RESULT_OK) {
            chats.remove(chatId);
        }
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCdismissAck(chatId, result);
        }
    }

    /** obj {conversationId, nickName}: someone left. */
    final void handlerNotifyQuitConversation(Message msg)
    {
        // Uses get, not chat, so a notice for an unknown chat adds no cache entry. The second
        // element is passed to localParticipantRemove and to the callbacks.
        Object[] v = values(msg);
        GroupChat chat = chats.get((String) v[0]);
        if (chat != null) {
            chat.localParticipantRemove((String) v[1]);
        }
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConQuit((String) v[0], (String) v[1]);
        }
    }

    /** obj conversationId: the chat was dismissed by its chairman. */
    final void handlerNotifyAbortConversation(Message msg)
    {
        // Callbacks get a fresh ZteResultInfo with default values, since a dismissal notice
        // carries no result.
        String chatId = (String) msg.obj;
        chats.remove(chatId);
        ZteResultInfo result = new ZteResultInfo();
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConDismissed(chatId, result);
        }
    }

    /** obj {key, conversationId} */
    final void handlerSetChairmanAck(Message msg)
    {
        // The participant stored by zte_GCsetChairman is reported, or "" if none is found. The
        // cached chairman changes only on success and only for a chat already in the cache.
        Object[] v = values(msg);
        String[] args = pendingArgs.remove((String) v[0]);
        String operId = args == null ? "" : args[0];
        ZteResultInfo result = result(msg);
        if (result.getResult() == RESULT_OK && chats.containsKey((String) v[1])) {
            chats.get((String) v[1]).setChairman(operId);
        }
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCsetChairmanAck((String) v[1], operId, result);
        }
    }

    /** obj {key, conversationId} */
    final void handlerModifySubjectAck(Message msg)
    {
        // Only reports the result; the cached subject changes when handlerNotifyModifySubject
        // arrives.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCmodifySubjectAck(chatId, result);
        }
    }

    /** obj {conversationId, subject} */
    final void handlerNotifyModifySubject(Message msg)
    {
        // Creates the chat in the cache if needed, then stores the new subject before the
        // callbacks run.
        Object[] v = values(msg);
        chat((String) v[0]).setSubject((String) v[1]);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConSubjectChanged((String) v[0], (String) v[1]);
        }
    }

    /** obj {key, conversationId} */
    final void handlerAddParticipantsAck(Message msg)
    {
        // Only reports the result; members are added to the cache by handlerOnParticipantJoined.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCaddParticipantsAck(chatId, result);
        }
    }

    /** obj ParticipantInfo */
    final void handlerOnParticipantJoined(Message msg)
    {
        // The joined participant is merged into the cached chat, created if needed. Callbacks then
        // get the whole member set, not only the new member.
        ParticipantInfo p = (ParticipantInfo) msg.obj;
        GroupChat chat = chat(p.getChatId());
        chat.localParticipantUpdate(p);
        Set<GroupChatMember> set = members(chat);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConParticipantsUpdated(p.getChatId(), set);
        }
    }

    /** obj {key, conversationId} */
    final void handlerRemoveParticipantsAck(Message msg)
    {
        // Only reports the result; the member cache is not changed here.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCremoveParticipantsAck(chatId, result);
        }
    }

    /** obj conversationId: this user was removed from the chat. */
    final void handlerOnMeRemoved(Message msg)
    {
        // The chat is dropped from the cache without calling clear.
        String chatId = (String) msg.obj;
        chats.remove(chatId);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConMeBooted(chatId);
        }
    }

    /** obj {key, conversationId} */
    final void handlerAcceptInvitationAck(Message msg)
    {
        // Only reports the result; the cache is not changed here.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCacceptAck(chatId, result);
        }
    }

    /** obj {key, reason} */
    final void handlerModifyNickNameAck(Message msg)
    {
        // Contact id and chat id come from what zte_GCmodifyNickName stored, or "" each if nothing
        // is found. The second element of obj is passed as the callback's second argument.
        Object[] v = values(msg);
        String[] args = pendingArgs.remove((String) v[0]);
        String contactId = args == null ? "" : args[0];
        String chatId = args == null ? "" : args[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCmodifyNickNameAck(contactId, (String) v[1], chatId, result);
        }
    }

    /** obj {conversationId, ParticipantOutInfo[]}: the member list of a chat. */
    final void handlerGetParticipantList(Message msg)
    {
        // Each engine entry becomes a ParticipantInfo stamped with the chat's id and is merged
        // through localParticipantUpdate. With a null list the callbacks still fire with the
        // current cached members.
        Object[] v = values(msg);
        GroupChat chat = chat((String) v[0]);
        ParticipantOutInfo[] list = (ParticipantOutInfo[]) v[1];
        for (int i = 0; list != null && i < list.length; i++) {
            ParticipantInfo p = new ParticipantInfo();
            p.setChatId(chat.getChatId());
            p.setContactId(list[i].getContactId());
            p.setContactName(list[i].getContactName());
            p.setContactNameEn(list[i].getContactNameEn());
            p.setRoletype(list[i].getRoletype());
            p.setState(list[i].getState());
            chat.localParticipantUpdate(p);
        }
        Set<GroupChatMember> set = members(chat);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConParticipantsUpdated(chat.getChatId(), set);
        }
    }

    /** obj {conversationId, reason} */
    final void handlerNotifyBootConversation(Message msg)
    {
        // The chat is dropped from the cache before the callbacks get the chat id and the second
        // element of obj.
        Object[] v = values(msg);
        String chatId = (String) v[0];
        chats.remove(chatId);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConBooted(chatId, (String) v[1]);
        }
    }

    /** obj {key, conversationId}: the answer to zte_GCgetParticipants. */
    final void handlerGetGroupChatListAck(Message msg)
    {
        // Carries only the result; the members come separately through handlerGetParticipantList.
        String chatId = (String) values(msg)[1];
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCgetParticipantsAck(chatId, result);
        }
    }

    /** obj GroupChatSendFileRate */
    final void handlerSendFileRate(Message msg)
    {
        // The rate is read from the second element of obj and copied field by field into a
        // GroupChatFileRate.
        GroupChatSendFileRate in = (GroupChatSendFileRate) values(msg)[1];
        GroupChatFileRate rate = new GroupChatFileRate();
        rate.setChatId(in.getChatId());
        rate.setMessageId(in.getMessageId());
        rate.setFiletranId(in.getFiletranId());
        rate.setTranRate(in.getTranRate());
        rate.setFinishSize(in.getFinishSize());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConSendFileRate(rate);
        }
    }

    /** obj GroupChatFileBase: a file was offered; zte_GCrecvLargeFile fetches it. */
    final void handlerNewMultMsgBase(Message msg)
    {
        // Reports an offered file without fetching it. The app passes the chat id, message id,
        // transfer id, URL and sizes from this base to zte_GCrecvLargeFile to download it.
        GroupChatFileBase in = (GroupChatFileBase) msg.obj;
        GroupChatMultMsgBase base = new GroupChatMultMsgBase();
        base.setChatId(in.getChatId());
        base.setFiletranId(in.getFiletranId());
        base.setMessageId(in.getMessageId());
        base.setSendUrl(in.getSendUrl());
        base.setFileLen(in.getFileLen());
        base.setTimeLen(in.getTimeLen());
        base.setSmallPic(in.getSmallPic());
        base.setDateTime(in.getDateTime());
        base.setFileName(in.getFileName());
        base.setMessageType(in.getMessageType());
        base.setBarcycleTime(in.getBarcycleTime());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConMultMsgBase(base);
        }
    }

    /** obj {key, GroupChatGetFileRate} */
    final void handlerRecvFileRate(Message msg)
    {
        // Same conversion as for send progress; the rate is the second element of obj.
        GroupChatGetFileRate in = (GroupChatGetFileRate) values(msg)[1];
        GroupChatFileRate rate = new GroupChatFileRate();
        rate.setChatId(in.getChatId());
        rate.setMessageId(in.getMessageId());
        rate.setFiletranId(in.getFiletranId());
        rate.setTranRate(in.getTranRate());
        rate.setFinishSize(in.getFinishSize());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConRecvFileRate(rate);
        }
    }

    /** obj {key, GroupChatGetFileResp}: a fetched file; wakes the receive queue's waiter. */
    final void handlerNewMultMsgFile(Message msg)
    {
        // The receive queue's waiter is woken before the result is checked, so a failed fetch also
        // releases the queue. A failed fetch calls no callback.
        Object[] v = values(msg);
        GroupChatGetFileResp resp = (GroupChatGetFileResp) v[1];
        Object entity = sessionMap.remove((String) v[0]);
        if (entity instanceof RecvEntity) {
            RecvEntity recv = (RecvEntity) entity;
            recv.getAction().notifyWaiter(recv.getMarker());
        }
        if (result(msg).getResult() != RESULT_OK) {
            return;
        }
        GroupChatMultMsgFile file = new GroupChatMultMsgFile();
        file.setChatId(resp.getChatId());
        file.setMessageId(resp.getMessageId());
        file.setSendUrl(resp.getSendUrl());
        file.setFile(resp.getFile());
        file.setFileLen(resp.getFileLen());
        file.setDateTime(resp.getDateTime());
        file.setMessageType(resp.getMessageType());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConMultMsgFile(file);
        }
    }

    /** obj {key, GroupChatSendLocResp} */
    final void handlerSendLocationAck(Message msg)
    {
        // Same success or failure handling as a text send, through delivered.
        GroupChatSendLocResp resp = (GroupChatSendLocResp) values(msg)[1];
        delivered(resp.getChatId(), resp.getMessageId(), result(msg));
    }

    /** obj GroupChatRecvLocInfo */
    final void handlerNewLocation(Message msg)
    {
        // Copies the received location into a GroupChatLocationInfo for the callbacks; the cache
        // is not touched.
        GroupChatRecvLocInfo in = (GroupChatRecvLocInfo) msg.obj;
        GroupChatLocationInfo loc = new GroupChatLocationInfo();
        loc.setChatId(in.getChatId());
        loc.setMessageId(in.getMessageId());
        loc.setSenderUrl(in.getSenderUrl());
        loc.setLocationName(in.getLocationName());
        loc.setLongitude(in.getLongitude());
        loc.setLatidute(in.getLatidute());
        loc.setRadius(in.getRadius());
        loc.setSendTime(in.getSendTime());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConRecvLocation(loc);
        }
    }

    /** obj CardMsgInfo: a card sent to the chat, handed on as MessageService converts it. */
    final void handlerGroupCardMsgRcv(Message msg)
    {
        // Only logs the card's message id; no callback is called.
        CardMsgInfo card = (CardMsgInfo) msg.obj;
        SdkLogger.info(TAG, "group card message " + card.getMsgid());
    }

    /** obj MsgRevokeRespInfo */
    final void handlerGroupChatMsgRevoke(Message msg)
    {
        // The session id comes from the engine's answer. If the engine sent no result info, the
        // callbacks get a ZteResultInfo with default values.
        MsgRevokeRespInfo in = (MsgRevokeRespInfo) msg.obj;
        GroupChatMsgRevokeResp resp = new GroupChatMsgRevokeResp();
        resp.setMessageId(in.getMessageId());
        resp.setSessionID(in.getSessionId());
        ZteResultInfo result = new ZteResultInfo();
        if (in.getResultInfo() != null) {
            result.setResult(in.getResultInfo().getResult());
            result.setErrorCode(in.getResultInfo().getErrorCode());
            result.setErrorReason(in.getResultInfo().getErrorReason());
        }
        resp.setResultInfo(result);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCMsgRevokeResp(resp);
        }
    }

    /** obj GroupMsgRevokeRpt */
    final void handlerGroupChatMsgRevokeRcv(Message msg)
    {
        // A notice that a message in the chat was revoked, with the sender's URL; it is passed on
        // as is.
        GroupMsgRevokeRpt in = (GroupMsgRevokeRpt) msg.obj;
        GroupChatMsgRevokeRptInfo rpt = new GroupChatMsgRevokeRptInfo();
        rpt.setChatId(in.getChatId());
        rpt.setMessageId(in.getMessageId());
        rpt.setSenderUrl(in.getSenderUrl());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCMsgRevokeRcv(rpt);
        }
    }

    /** obj {key, conversationId} */
    final void handlerActiveAck(Message msg)
    {
        // A failed activation calls no callback. Success reuses the same callback as
        // handlerActivited.
        String chatId = (String) values(msg)[1];
        if (result(msg).getResult() == RESULT_OK) {
            for (IGroupChatCallback cb : callbackList) {
                cb.zte_CBGConReportActivated(chatId);
            }
        }
    }

    /** obj conversationId */
    final void handlerActivited(Message msg)
    {
        // Engine notice with the chat id as obj; no result is involved.
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConReportActivated((String) msg.obj);
        }
    }

    /** obj conversationId */
    final void handlerUnActivited(Message msg)
    {
        // Engine notice with the chat id as obj, reported through zte_CBGConReportInActivated.
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGConReportInActivated((String) msg.obj);
        }
    }

    /** obj {key, GCGenerateQRCodeAck} */
    final void handlerGCGenerateQRCodeAck(Message msg)
    {
        // The session id is the request key that zte_GCGenerateQRCode returned, so the caller can
        // match the reply. Without an ack the response carries only that id.
        Object[] v = values(msg);
        GCGenerateQRCodeAck ack = (GCGenerateQRCodeAck) v[1];
        GCGenerateQRCodeResp resp = new GCGenerateQRCodeResp();
        resp.setSessionId((String) v[0]);
        if (ack != null) {
            resp.setChatId(ack.getChatId());
            resp.setQRCodeUuid(ack.getQRCodeUuid());
            resp.setQrCodePicPath(ack.getQrCodePicPath());
            resp.setExpiresDate(ack.getExpiresDate());
        }
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCGenerateQRCodeAck(result, resp);
        }
    }

    /** obj {key} */
    final void handlerGCsetJoinChatAuditAuthAck(Message msg)
    {
        // The chat id stored by zte_GCsetJoinChatAuditAuth is reported, or "" if none is found
        // under the key.
        String[] args = pendingArgs.remove((String) values(msg)[0]);
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCsetJoinChatAuditAuthAck(args == null ? "" : args[0], result);
        }
    }

    /** obj {key, GCScanQRCodeAck} */
    final void handlerGCScanQRCodeAck(Message msg)
    {
        // The session id is the key zte_GCScanQRCode returned. Without an ack the other fields
        // stay unset.
        Object[] v = values(msg);
        GCScanQRCodeAck ack = (GCScanQRCodeAck) v[1];
        GCScanQRCodeResp resp = new GCScanQRCodeResp();
        resp.setSessionId((String) v[0]);
        if (ack != null) {
            resp.setChatId(ack.getChatId());
            resp.setSubject(ack.getSubject());
            resp.setMemberCount(ack.getMemberCount());
            resp.setGroupVersion(ack.getGroupVersion());
            resp.setIdentityTpye(ack.getIdentityTpye());
            resp.setQrCodeUuid(ack.getQrCodeUuid());
            resp.setReferByUrl(ack.getReferByUrl());
        }
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCScanQRCodeAck(result, resp);
        }
    }

    /** obj {key, GCApplyForJoinGroupAck} */
    final void handlerGCApplyForJoinGroupAck(Message msg)
    {
        // The chat id is "" when the engine sent no ack; the session id is the key
        // zte_GCApplyForJoinGroup returned.
        Object[] v = values(msg);
        GCApplyForJoinGroupAck ack = (GCApplyForJoinGroupAck) v[1];
        GCApplyForJoinGroupResp resp = new GCApplyForJoinGroupResp();
        resp.setSessionId((String) v[0]);
        resp.setChatId(ack == null ? "" : ack.getChatId());
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCApplyForJoinGroupAck(result, resp);
        }
    }

    /** obj GCRecvJoinGroupApplication */
    final void handlerGCRecvJoinGroupApplication(Message msg)
    {
        // An application to join a chat, for the chat's auditor; zte_GCAuditJoinGroup answers it
        // using the proposer URL.
        GCRecvJoinGroupApplication in = (GCRecvJoinGroupApplication) msg.obj;
        GCRecvJoinGroupApplicationInfo info = new GCRecvJoinGroupApplicationInfo();
        info.setChatId(in.getChatId());
        info.setProposerURL(in.getProposerURL());
        info.setReason(in.getReason());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCRecvJoinGroupApplication(info);
        }
    }

    /** obj {key, GCAuditJoinGroupAck} */
    final void handlerGCAuditJoinGroupAck(Message msg)
    {
        // The session id is the key zte_GCAuditJoinGroup returned; chat id and proposer are copied
        // only when an ack came.
        Object[] v = values(msg);
        GCAuditJoinGroupAck ack = (GCAuditJoinGroupAck) v[1];
        GCAuditJoinGroupResp resp = new GCAuditJoinGroupResp();
        resp.setSessionId((String) v[0]);
        if (ack != null) {
            resp.setChatId(ack.getChatId());
            resp.setProposerURL(ack.getProposerURL());
        }
        ZteResultInfo result = result(msg);
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCAuditJoinGroupAck(result, resp);
        }
    }

    /** obj GCRecvApplyForJoinGroupRslt */
    final void handlerGCRecvApplyForJoinGroupRslt(Message msg)
    {
        // The final outcome of an application to join, passed on with its option type.
        GCRecvApplyForJoinGroupRslt in = (GCRecvApplyForJoinGroupRslt) msg.obj;
        GCRecvApplyForJoinGroupRsltInfo info = new GCRecvApplyForJoinGroupRsltInfo();
        info.setChatId(in.getChatId());
        info.setOptionType(in.getOptionType());
        for (IGroupChatCallback cb : callbackList) {
            cb.zte_CBGCRecvApplyForJoinGroupRslt(info);
        }
    }
}
