/*
 * Turns Android Handler messages into calls on one PublicAccount instance, choosing the target by
 * matching the message's what code against the event and ack constants of IPublicAccount. Each
 * recognised code forwards the whole Message so the target method can unpack its own payload; the
 * list-update event forwards nothing. Codes it does not recognise are ignored, and it never
 * reports a message as consumed.
 */
package com.talletia.sdk.publicaccount;

import android.os.Handler;
import android.os.Message;

final class PublicAccountMessageHandler implements Handler.Callback {
    
    /**
     * Receiver of every routed message. It is not checked for null, so a null here fails only when
     * the first recognised code arrives.
     */
    final PublicAccount publicAccount;

    /**
     * 消息处理句柄构造类。
     * 
     * @param publicAccount 公共帐号操作类。
     */
    PublicAccountMessageHandler(PublicAccount publicAccount) {
        this.publicAccount = publicAccount;
    }

    /**
     * 消息处理句柄。
     * 
     * @param msg 消息信息。
     * @return 消息处理情况。
     */
    @Override
    public final boolean handleMessage(Message msg) {
        // Handle methods run on the thread of the Handler's Looper, one message at a time, so they
        // are not called concurrently through this callback.
        switch (msg.what) {
            case IPublicAccount.ADDSUBS_ACK:
                publicAccount.handleAddSubAck(msg);
                break;

            case IPublicAccount.CANCELSUBS_ACK:
                publicAccount.handleCancelSubAck(msg);
                break;

            case IPublicAccount.GETPUBLST_ACK:
                publicAccount.handleGetPubLstAck(msg);
                break;

            // Only this case drops the Message itself, so any arguments attached to a
            // PA_LIST_UPDATE message never reach PublicAccount.
            case IPublicAccount.PA_LIST_UPDATE:
                publicAccount.handlePaListUpdate();
                break;

            case IPublicAccount.PA_DETAIL_UPDATE:
                publicAccount.handlePaDetailUpdate(msg);
                break;

            case IPublicAccount.PUBMENU_ACK:
                publicAccount.handleGetPubMenuAck(msg);
                break;

            case IPublicAccount.PUBPREMSG_ACK:
                publicAccount.handleGetPubPreMsgAck(msg);
                break;

            case IPublicAccount.PUBLISTRECMD_ACK:
                publicAccount.handleGetPubLstRecmdAck(msg);
                break;

            case IPublicAccount.PUBSETACPTSTAT_ACK:
                publicAccount.handleSetAcptstatAck(msg);
                break;

            case IPublicAccount.NOTIFYMENUEVENT_ACK:
                publicAccount.handleNotifyMenuEventAck(msg);
                break;

            case IPublicAccount.PA_MSG_RECV:
                publicAccount.handlePaMsgRecv(msg);
                break;

            case IPublicAccount.PA_MSG_SENDACK:
                publicAccount.handlePaMsgSendAck(msg);
                break;

            case IPublicAccount.PA_MULTIMSG_SENDACK:
                publicAccount.handlePaMultiMsgSendAck(msg);
                break;

            case IPublicAccount.PA_MULTIMSG_FILERATE:
                publicAccount.handlePaMsgSendFileRate(msg);
                break;

            case IPublicAccount.PA_COMPLAIN_ACK:
                publicAccount.handlePaComplainAck(msg);
                break;

            case IPublicAccount.PA_NOTIFY_MOMENTS:
                publicAccount.handlePaNotifyMoments(msg);
                break;

            case IPublicAccount.PA_NOTIFY_GETPARTY:
                publicAccount.handlePaNotifyGetparty(msg);
                break;

            case IPublicAccount.PA_REPORT_SENDACK:
                publicAccount.handlePaReportSendAck(msg);
                break;

            case IPublicAccount.PUBDETAIL_ACK:
                publicAccount.handlePubDetailAck(msg);
                break;

            case IPublicAccount.PUBSUBSEDLIST_ACK:
                publicAccount.handleQryUsrSubsAck(msg);
                break;

            case IPublicAccount.CARD_SEND_RESP:
                publicAccount.handlerCardCardmsgSendResp(msg);
                break;

            // Unrecognised codes do nothing here and are left entirely to the Handler.
            default:
                break;
        }
        // Returning false tells the Handler to also run its own handleMessage for every message,
        // whether handled above or not. Returning true would stop that for all codes, including
        // unrecognised ones.
        return false;
    }
}
