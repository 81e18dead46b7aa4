/*
 * Supplies an empty body for every method of IMessageServiceCallback, so an app can subclass it
 * and override only the events it cares about instead of implementing the whole interface. Each
 * default ignores its arguments and returns at once, so an event with no override is silently
 * dropped. The class has no fields, so the defaults keep no state between calls, and an override
 * does not need to call super.
 */
package com.talletia.sdk.message;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.card.info.ZteCardMsgInfo;
import com.talletia.sdk.mail.info.ZteMailMsgMediaArticle;
import com.talletia.sdk.message.info.CallLocInfo;
import com.talletia.sdk.message.info.CallMultMsgInfo;
import com.talletia.sdk.message.info.CallReportInfo;
import com.talletia.sdk.message.info.GrpFileRate;
import com.talletia.sdk.message.info.GrpMsgRevokeResp;
import com.talletia.sdk.message.info.SingleFileRate;
import com.talletia.sdk.message.info.SingleMsgRevokeResp;
import com.talletia.sdk.message.info.SingleMsgRevokeRptInfo;
import com.talletia.sdk.message.info.SingleRecvFileBaseInfo;
import com.talletia.sdk.message.info.SingleRecvFileInfo;
import com.talletia.sdk.message.info.SingleRecvLocateInfo;
import com.talletia.sdk.message.info.SingleRecvMultMsgInfo;
import com.talletia.sdk.message.info.SingleRecvTextInfo;
import com.talletia.sdk.message.info.SingleRecvTypingResp;
import com.talletia.sdk.message.info.WhiteBoardShareInfo;

/**
 * Message service callback
 * 
 */
public class BaseMessageServiceCallback implements IMessageServiceCallback
{
    /**
     * Single text send succeeded; the empty body never reads msgId, so even a null id causes no
     * error here.
     */
    @Override
    public void zte_CBSingleMsgSendOk(String msgId)
    {
    }

    /**
     * Failure counterpart of zte_CBSingleMsgSendOk; neither msgId nor resultInfo is examined by
     * this default.
     */
    @Override
    public void zte_CBSingleMsgSendFailed(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBSingleMsgRecv(SingleRecvTextInfo recvTextInfo)
    {
    }

    @Override
    public void zte_CBSingleMultMsgSendOk(String msgId)
    {
    }

    @Override
    public void zte_CBSingleMultMsgSendFailed(String msgId,
            ZteResultInfo resultInfo)
    {
    }

    /**
     * Attachment-send progress record is discarded; nothing from it is kept for later calls.
     */
    @Override
    public void zte_CBSingleMultMsgSendRate(SingleFileRate fileRate)
    {
    }

    @Override
    public void zte_CBSingleMultMsgRecvBase(SingleRecvFileBaseInfo fileBaseInfo)
    {
    }

    @Override
    public void zte_CBSingleMultMsgRecv(SingleRecvMultMsgInfo multMsgInfo)
    {
    }

    @Override
    public void zte_CBSingleGetFileRate(SingleFileRate fileRate)
    {
    }

    @Override
    public void zte_CBSingleGetFileOk(SingleRecvFileInfo recvFileInfo)
    {
    }

    @Override
    public void zte_CBSingleGetFileFailed(String msgId, ZteResultInfo resultInfo)
    {
    }

    /**
     * Group sends report through one ack carrying a ZteResultInfo, unlike the separate Ok and
     * Failed methods of single chat.
     */
    @Override
    public void zte_CBGrpSendMsgAck(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBGrpMultMsgSendRate(GrpFileRate fileRate)
    {
    }

    @Override
    public void zte_CBCallSendMultMsg(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBCallRecvMultMsg(CallMultMsgInfo multMsgInfo)
    {
    }

    @Override
    public void zte_CBCallSendReport(String msgId, ZteResultInfo resultInfo)
    {

    }

    @Override
    public void zte_CBCallRecvReport(CallReportInfo reportInfo)
    {
    }

    @Override
    public void zte_CBCallSendLocation(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBCallRecvLocation(CallLocInfo callLocInfo)
    {
    }

    /**
     * Call release carries only a ZteResultInfo and no message id; the default ignores it.
     */
    @Override
    public void zte_CBCallRelease(ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBSingleSendLocationOk(String msgId)
    {
    }

    @Override
    public void zte_CBSingleSendLocationFailed(String msgId,
            ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBSingleRecvLocation(SingleRecvLocateInfo locateInfo)
    {
    }

    @Override
    public void zte_CBSingleSendReportAck(String msgId, ZteResultInfo resultInfo)
    {

    }

    /**
     * Delivered and read receipts come through two separate methods, so an override of one does
     * not see events for the other.
     */
    @Override
    public void zte_CBSingleRecvReportDelivered(String msgId)
    {

    }

    @Override
    public void zte_CBSingleRecvReportRead(String msgId)
    {
    }

    @Override
    public void zte_CBSingleSendTypingAck(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBSingleRecvTyping(SingleRecvTypingResp recvNoticeResp)
    {
    }

    @Override
    public void zte_CBWBShareSendResp(String msgId, ZteResultInfo resultInfo)
    {
    }

    @Override
    public void zte_CBWBShareRcv(WhiteBoardShareInfo whiteBoardShareInfo)
    {
    }

    /**
     * Single and group revoke results use distinct parameter types, so overriding this method does
     * not cover zte_CBGrpMsgRevokeResp.
     */
    @Override
    public void zte_CBSingleMsgRevokeResp(SingleMsgRevokeResp msgRevoke)
    {
    }

    @Override
    public void zte_CBGrpMsgRevokeResp(GrpMsgRevokeResp grpMsgRevoke)
    {
    }

    @Override
    public void zte_CBSingleMsgRevokeRcv(SingleMsgRevokeRptInfo msgRevokeRpt)
    {
    }

    /**
     * Mail and card messages are also delivered on this message callback; by default both are
     * dropped.
     */
    @Override
    public void zte_CBMailRecvMsg(ZteMailMsgMediaArticle mediaArticle)
    {
    }

    /**
     * Last default; the semicolon after the closing brace of the class is an empty declaration
     * that Java accepts.
     */
    @Override
    public void zte_CBSingleCardMsgRcv(ZteCardMsgInfo cardMsgInfo)
    {
    }

};
