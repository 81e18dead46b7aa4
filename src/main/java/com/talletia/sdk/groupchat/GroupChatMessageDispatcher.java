/*
 * Routes each Message delivered to this Handler.Callback to the GroupChatService method that
 * matches its what code, and logs the code first. The callback holds one GroupChatService and
 * calls into it on whichever Looper thread runs the Handler it is attached to. It keeps no state
 * of its own, so the service sees calls in the order messages reach the Handler's queue.
 */
package com.talletia.sdk.groupchat;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

/**
 * A Handler.Callback whose only field is the service, so one instance can serve any Handler whose
 * messages use these codes.
 */
final class GroupChatMessageDispatcher implements Handler.Callback
{
    /**
     * Target of every dispatch, set once in the constructor; a null passed there makes any
     * recognised message throw NullPointerException when it is dispatched.
     */
    final GroupChatService service;
    
    /**
     * Only stores the service; nothing is dispatched until a Handler delivers messages to
     * handleMessage.
     */
    GroupChatMessageDispatcher(final GroupChatService service) {
        this.service = service;
    }
    
    /**
     * Runs on the Handler's Looper thread, so the service methods it calls run there too, and a
     * slow service method delays every later message in that queue.
     */
    public final boolean handleMessage(final Message msg) {
        // Logged for every message, including codes that no case below matches, so the log also
        // shows codes that are otherwise dropped.
        SdkLogger.info(GroupChatService.TAG, "Handler.handleMessage: " + msg.what);
        // Case labels must be distinct compile-time constants from IGroupChatService, so a new
        // message type needs both a constant there and a case here; a code with no case leaves the
        // switch without any call and is ignored.
        switch (msg.what) {
            // Each case passes the whole Message on unchanged, and the service method reads what,
            // arg1, arg2 or obj as its own message type needs.
            case IGroupChatService.HANDLER_RECVCREATECHAT: {
                this.service.handlerRecvCreateChat(msg);
                // Each break stops fall-through; without one, the next case's service method would
                // also run for the same message.
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_GETGROUPCHATLIST: {
                this.service.handlerGetGroupChatList(msg);
                break;
            }
            case IGroupChatService.HANDLER_GETMYGROUPCHAT_ACK: {
                this.service.handlerGetMyGroupChatAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_REJOINGROUPCHAT_ACK: {
                this.service.handlerRejoinGroupChatAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_SENDTXTMSG_ACK: {
                this.service.handlerSendMessageAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_INITIATEGROUPCHAT_ACK: {
                this.service.handlerInitiategroupchatAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVTXTMSG: {
                this.service.handlerGroupChatNewMsg(msg);
                break;
            }
            case IGroupChatService.HANDLER_QUITCONVERSATION_ACK: {
                this.service.handlerQuitConversationAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_QUITCONVERSATION: {
                this.service.handlerNotifyQuitConversation(msg);
                break;
            }
            case IGroupChatService.HANDLER_ABORTCONVERSATION_ACK: {
                this.service.handlerAbortConversationAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_ABORTCONVERSATION: {
                this.service.handlerNotifyAbortConversation(msg);
                break;
            }
            case IGroupChatService.HANDLER_SETCHAIRMAN_ACK: {
                this.service.handlerSetChairmanAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_MODIFYSUBJECT_ACK: {
                this.service.handlerModifySubjectAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_MODIFYSUBJECT: {
                this.service.handlerNotifyModifySubject(msg);
                break;
            }
            case IGroupChatService.HANDLER_ADDPARTICIPANTS_ACK: {
                this.service.handlerAddParticipantsAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_ONPARTICIPANTJOINED: {
                this.service.handlerOnParticipantJoined(msg);
                break;
            }
            case IGroupChatService.HANDLER_ACCEPTINVITATION_ACK: {
                this.service.handlerAcceptInvitationAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_REMOVEPARTICIPANTS_ACK: {
                this.service.handlerRemoveParticipantsAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_ONMEREMOVED: {
                this.service.handlerOnMeRemoved(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVMULTMSG: {
                this.service.handlerGroupChatNewMultMsg(msg);
                break;
            }
            case IGroupChatService.HANDLER_SENDMULTMSG_ACK: {
                this.service.handlerSendMultMessageAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_MODIFYNICKNAME_ACK: {
                this.service.handlerModifyNickNameAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_GETMEMBERLIST: {
                this.service.handlerGetParticipantList(msg);
                break;
            }
            case IGroupChatService.HANDLER_NOTIFY_BOOTCONVERSATION: {
                this.service.handlerNotifyBootConversation(msg);
                break;
            }
            case IGroupChatService.HANDLER_GETPARTICIPANTLIST_ACK: {
                this.service.handlerGetGroupChatListAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_GROUPCHAT_SENDFILERATE: {
                this.service.handlerSendFileRate(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVMULTMSG_BASE: {
                this.service.handlerNewMultMsgBase(msg);
                break;
            }
            case IGroupChatService.HANDLER_GROUPCHAT_RECVFILERATE: {
                this.service.handlerRecvFileRate(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVMULTMSG_FILE: {
                this.service.handlerNewMultMsgFile(msg);
                break;
            }
            case IGroupChatService.HANDLER_SENDLOCATION_ACK: {
                this.service.handlerSendLocationAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVLOCATIONMSG: {
                this.service.handlerNewLocation(msg);
                break;
            }
            case IGroupChatService.GROUP_CARD_MSGRCV: {
                this.service.handlerGroupCardMsgRcv(msg);
                break;
            }
            // A revoke reply and a received revoke notice arrive under different codes and go to
            // different service methods.
            case IGroupChatService.GROUP_MSG_REVOKE_RESP: {
                this.service.handlerGroupChatMsgRevoke(msg);
                break;
            }
            case IGroupChatService.GROUP_MSG_REVOKE_RCV: {
                this.service.handlerGroupChatMsgRevokeRcv(msg);
                break;
            }
            case IGroupChatService.HANDLER_ACTIVE_ACK: {
                this.service.handlerActiveAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_GROUPCHAT_ACTIVITED: {
                this.service.handlerActivited(msg);
                break;
            }
            case IGroupChatService.HANDLER_GROUPCHAT_UNACTIVITED: {
                this.service.handlerUnActivited(msg);
                break;
            }
            // The seven codes from here down go to GC-prefixed service methods, one method per
            // code.
            case IGroupChatService.HANDLER_GENERATEQRCODE_ACK: {
                this.service.handlerGCGenerateQRCodeAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_SETJOINGROUPAUDIT_ACK: {
                this.service.handlerGCsetJoinChatAuditAuthAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_SCANQRCODE_ACK: {
                this.service.handlerGCScanQRCodeAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_APPLYJOINGROUP_ACK: {
                this.service.handlerGCApplyForJoinGroupAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_RECVJOINGROUP: {
                this.service.handlerGCRecvJoinGroupApplication(msg);
                break;
            }
            case IGroupChatService.HANDLER_AUDITJOINGROUP_ACK: {
                this.service.handlerGCAuditJoinGroupAck(msg);
                break;
            }
            case IGroupChatService.HANDLER_JOINGROUPRSLT: {
                this.service.handlerGCRecvApplyForJoinGroupRslt(msg);
                break;
            }
        }
        // Returning false tells Handler that this callback did not fully handle the message, so
        // Handler.handleMessage runs next; GroupChatHandler does not override it, so with that
        // handler nothing more happens.
        return false;
    }
}
