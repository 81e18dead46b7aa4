package com.talletia.sdk.groupchat;

import android.os.Handler;
import android.os.Message;

import com.talletia.sdk.util.SdkLogger;

/**
 * Handler.Callback that passes each incoming message to the GroupChatService method chosen by
 * msg.what. The message object goes through unchanged, so each service method reads its own
 * payload from it.
 */
final class GroupChatMessageDispatcher implements Handler.Callback
{
    /**
     * Every case forwards to this service, so it must be non-null before the first message
     * arrives.
     */
    final GroupChatService service;
    
    GroupChatMessageDispatcher(final GroupChatService service) {
        this.service = service;
    }
    
    /**
     * Every message is logged before dispatch, including codes with no case. An unmatched code,
     * such as 15 or 24, is only logged and then ignored.
     */
    public final boolean handleMessage(final Message msg) {
        SdkLogger.info(GroupChatService.TAG, "Handler.handleMessage: " + msg.what);
        // The cases are not in numeric order, so search by value before adding one. A repeated
        // case value is a compile error, so one code cannot reach two handlers.
        switch (msg.what) {
            case 2: {
                this.service.handlerRecvCreateChat(msg);
                break;
            }
            case 4: {
                this.service.handlerGetGroupChatList(msg);
                break;
            }
            case 3: {
                this.service.handlerGetMyGroupChatAck(msg);
                break;
            }
            case 5: {
                this.service.handlerRejoinGroupChatAck(msg);
                break;
            }
            case 6: {
                this.service.handlerSendMessageAck(msg);
                break;
            }
            case 1: {
                this.service.handlerInitiategroupchatAck(msg);
                break;
            }
            case 8: {
                this.service.handlerGroupChatNewMsg(msg);
                break;
            }
            case 10: {
                this.service.handlerQuitConversationAck(msg);
                break;
            }
            case 12: {
                this.service.handlerNotifyQuitConversation(msg);
                break;
            }
            case 11: {
                this.service.handlerAbortConversationAck(msg);
                break;
            }
            case 13: {
                this.service.handlerNotifyAbortConversation(msg);
                break;
            }
            case 14: {
                this.service.handlerSetChairmanAck(msg);
                break;
            }
            case 16: {
                this.service.handlerModifySubjectAck(msg);
                break;
            }
            case 17: {
                this.service.handlerNotifyModifySubject(msg);
                break;
            }
            case 18: {
                this.service.handlerAddParticipantsAck(msg);
                break;
            }
            case 19: {
                this.service.handlerOnParticipantJoined(msg);
                break;
            }
            case 22: {
                this.service.handlerAcceptInvitationAck(msg);
                break;
            }
            case 20: {
                this.service.handlerRemoveParticipantsAck(msg);
                break;
            }
            case 21: {
                this.service.handlerOnMeRemoved(msg);
                break;
            }
            case 9: {
                this.service.handlerGroupChatNewMultMsg(msg);
                break;
            }
            case 7: {
                this.service.handlerSendMultMessageAck(msg);
                break;
            }
            case 23: {
                this.service.handlerModifyNickNameAck(msg);
                break;
            }
            case 25: {
                this.service.handlerGetParticipantList(msg);
                break;
            }
            case 26: {
                this.service.handlerNotifyBootConversation(msg);
                break;
            }
            case 27: {
                this.service.handlerGetGroupChatListAck(msg);
                break;
            }
            case 28: {
                this.service.handlerSendFileRate(msg);
                break;
            }
            case 29: {
                this.service.handlerNewMultMsgBase(msg);
                break;
            }
            case 30: {
                this.service.handlerRecvFileRate(msg);
                break;
            }
            case 31: {
                this.service.handlerNewMultMsgFile(msg);
                break;
            }
            case 32: {
                this.service.handlerSendLocationAck(msg);
                break;
            }
            case 33: {
                this.service.handlerNewLocation(msg);
                break;
            }
            case 34: {
                this.service.handlerGroupCardMsgRcv(msg);
                break;
            }
            case 35: {
                this.service.handlerGroupChatMsgRevoke(msg);
                break;
            }
            case 36: {
                this.service.handlerGroupChatMsgRevokeRcv(msg);
                break;
            }
            // Codes 100 to 102 are separate from the run of 1 to 43 used by the other cases.
            // Routing does not depend on that, since each code is matched exactly.
            case 100: {
                this.service.handlerActiveAck(msg);
                break;
            }
            case 101: {
                this.service.handlerActivited(msg);
                break;
            }
            case 102: {
                this.service.handlerUnActivited(msg);
                break;
            }
            case 37: {
                this.service.handlerGCGenerateQRCodeAck(msg);
                break;
            }
            case 38: {
                this.service.handlerGCsetJoinChatAuditAuthAck(msg);
                break;
            }
            case 39: {
                this.service.handlerGCScanQRCodeAck(msg);
                break;
            }
            case 40: {
                this.service.handlerGCApplyForJoinGroupAck(msg);
                break;
            }
            case 41: {
                this.service.handlerGCRecvJoinGroupApplication(msg);
                break;
            }
            case 42: {
                this.service.handlerGCAuditJoinGroupAck(msg);
                break;
            }
            case 43: {
                this.service.handlerGCRecvApplyForJoinGroupRslt(msg);
                break;
            }
        }
        // Returning false lets Handler.dispatchMessage go on to the Handler's own handleMessage.
        // GroupChatHandler does not override that method, so nothing further runs.
        return false;
    }
}
