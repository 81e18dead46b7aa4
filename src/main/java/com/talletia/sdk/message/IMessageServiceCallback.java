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
public interface IMessageServiceCallback
{

    /**
     * An example of Callback for initiated chat, token process SUCCESS The
     * message to the server
     * 
     * @param strID ID(ID：zte_SingleChatSend parameter is the returned serial
     * number)
     */
    public void zte_CBSingleMsgSendOk(String strID);

    /**
     * An example of Callback for initiatedchat, token FAILED to send a message
     * to the server
     * 
     * @param strID ID(ID：zte_SingleChatSend parameter is the returned serial g
     * number)
     * @param resultInfo Reason：0xc0000069 message did not reach the other,
     * please try again later ProCss
     */
    public void zte_CBSingleMsgSendFailed(String strID,
            ZteResultInfo resultInfo);

    /**
     * Single chat recv message
     * 
     * @param singleMsgRecv Single chat recv message information
     */
    public void zte_CBSingleMsgRecv(SingleRecvTextInfo singleMsgRecv);

    /**
     * Callback token send multi msg(attachment) to the server successfully
     * 
     * @param strID Serial number(ID：zte_SingleMultMsgSend parameter is the
     * returned serial number)
     */
    public void zte_CBSingleMultMsgSendOk(String strID);

    /**
     * Callback token send multi msg(attachment) to the server failed
     * 
     * @param strID Serial number(ID：zte_SingleMultMsgSend parameter is the
     * returned serial number)
     * @param callBack Reason ：
     *            1.File not exist：0xc000006a
     *            2.To read file exceeds the limit：0xc000006c
     *            3.Cloud notes and picture exchange storage space <= 0：0xc000003f
     */
    public void zte_CBSingleMultMsgSendFailed(String strID,
            ZteResultInfo callBack);

    /**
     * Single chat send multi msg(attachment) 
     * information(fileRate.strInfo represents the sending result（ps.param01sucess means：TCP sending is SUCCESS），if msgRes is not SUCCESS，
     * then it is small, then StIds recv IM MSG is sent by Token notification IM MSG id，other is sent the token notification)
     * 
     * @param fileRate Single sends file progress information
     */

    public void zte_CBSingleMultMsgSendRate(SingleFileRate fileRate);

    /**
     * Single chat multi msg（attachment) base information
     * 
     * @param fileBaseInfo Multi msg（attachment) base information
     */
    public void zte_CBSingleMultMsgRecvBase(SingleRecvFileBaseInfo fileBaseInfo);

    /**
     * After Single chat recv multi msg(attachment)，SingleFileInfo is smaller
     * files
     * 
     * @param multMsgInfo Multi msg（attachment）information
     */
    public void zte_CBSingleMultMsgRecv(SingleRecvMultMsgInfo multMsgInfo);

    /**
     * CBSingleMsgGetFile is revoke only in the large file transfer
     * (MaxDlCount),if the token without CB could not download 
     * (smaller file has show in ONNewSingleMultMsgBase function)
     * 
     * @param fileRate  Single get file progress information
     */
    public void zte_CBSingleGetFileRate(SingleFileRate fileRate);

    /**
     * Get file ok. if smaller file ,getLocalFilePath(SingleRecvFileInfo) will be null
     * 
     * @param recvFileInfo File information
     */
    public void zte_CBSingleGetFileOk(SingleRecvFileInfo recvFileInfo);

    /**
     * Get file failed
     * 
     * @param strID File recv id
     * @param resultInfo Fail reason
     */
    public void zte_CBSingleGetFileFailed(String strID,
            ZteResultInfo resultInfo);

    // /////////////////////////group chat////////////////////////////////
    /**
     * Callback function of token sending text message to the server：result
     * (ps.param01 success means the TCP connection and TCP sending is
     * SUCCESS,param01. Ulivalue is stlf, then stlf is big, then BigMsgType
     * recv is IM MSG is sent by Token notification IM msg id, otherwise it is
     * token notification)
     * 
     * @param msgId Serial number(token)
     * @param resultInfo Reason ：
     *            1.TCP connection successful sending message：0xc0000041
     */
    public void zte_CBGrpSendMsgAck(String msgId,
            ZteResultInfo resultInfo);

    /**
     * Callback token to attach file to the server, as well as report
     * progress(recv parameter is ZteGrpSendFileRate)
     * 
     * @param fileRate Group chat sends file progress information
     */
    public void zte_CBGrpMultMsgSendRate(GrpFileRate fileRate);

    // ///////////////////////////////Call chat//////////////////////////////////

    /**
     * Callback multi msg attachments file to the server and upload the
     * progress report(recv parameter is ZteCallSendFile)
     * 
     * @param callBack Write Call attachment information function
     */
    public void zte_CBCallSendMultMsg(String strID, ZteResultInfo callBack);

    /**
     * Call recv attachment information function
     * 
     * @param callBack Attachment information
     */
    public void zte_CBCallRecvMultMsg(CallMultMsgInfo callBack);

    /**
     * Call recv attachment information function
     * 
     * @param callBack Token recv
     */
    public void zte_CBCallSendReport(String strID, ZteResultInfo callBack);

    /**
     * Call recv recv attachment information function
     * 
     * @param callBack Call recv report information function
     */
    public void zte_CBCallRecvReport(CallReportInfo callBack);

    /**
     * Call recv recvLoc
     * 
     * @param strID Call send location information function
     * @param callBack Location information
     */
    public void zte_CBCallSendLocation(String strID, ZteResultInfo callBack);

    /**
     * Call recv location
     * 
     * @param callBack Call recv location information function

     */
    public void zte_CBCallRecvLocation(CallLocInfo callBack);

    /**
     * Call release
     * 
     * @param callBack Release information
     */
    public void zte_CBCallRelease(ZteResultInfo callBack);

    // ///////////////////////////////Single chat location//////////////////////////////////

    /**
     * Single chat send location
     * 
     * @param locationId Token location id
     */
    public void zte_CBSingleSendLocationOk(String locationId);

    /**
     * Single chat send location
     * 
     * @param locationId Token location id
     * @param resultInfo Fail reason
     */
    public void zte_CBSingleSendLocationFailed(String locationId,
            ZteResultInfo resultInfo);

    /**
     * Single chat new location
     * 
     * @param singleRecvLocationInfo Single chat new location information
     */
    public void zte_CBSingleRecvLocation(
            SingleRecvLocateInfo singleRecvLocationInfo);

    // /////////////////////////Single chat send Report////////////////////
    /**
     * Single chat send report ack
     * 
     * @param reportId Report id
     * @param resultInfo Result information
     */
    public void zte_CBSingleSendReportAck(String reportId,
            ZteResultInfo resultInfo);

    /**
     * Single chat Report deliver
     * 
     * @param reportId Report id
     */
    public void zte_CBSingleRecvReportDelivered(String reportId);

    /**
     * Single chat recv Report Read
     * 
     * @param reportId Report id
     */
    public void zte_CBSingleRecvReportRead(String reportId);

    // /////////////////////////////Single Typing/////////////////////////////
    /**
     * Single send report ack
     * 
     * @param typingId Typing id
     * @param resultInfo Result information
     */
    public void zte_CBSingleSendTypingAck(String typingId,
            ZteResultInfo resultInfo);

    /**
     * Single send report
     * 
     * @param recvNoticeResp Recv notice information
     */
    public void zte_CBSingleRecvTyping(SingleRecvTypingResp recvNoticeResp);

    // /////////////////////////////WhiteBoard share/////////////////////////////
    /**
     * WhiteBoard send ack
     * 
     * @param sendAckId whiteBoard ack id
     * @param resultInfo Result information
     */
    public void zte_CBWBShareSendResp(String sendAckId, ZteResultInfo resultInfo);

    /**
     * WhiteBoard rcv
     * 
     * @param whiteBoardShareInfo WhiteBoard share information
     */
    public void zte_CBWBShareRcv(WhiteBoardShareInfo whiteBoardShareInfo);
    
    // /////////////////////////////Single chat msg revoke resp/////////////////////////////
    /**
     * Single chat msg revoke response
     * 
     * @param msgRevoke Single chat msg revoke response
     */
    public void zte_CBSingleMsgRevokeResp(SingleMsgRevokeResp msgRevoke);
    
    // /////////////////////////////Group chat msg revoke resp/////////////////////////////
    /**
     * Group chat msg revoke response
     * 
     * @param grpMsgRevoke Group chat msg revoke response
     */
    public void zte_CBGrpMsgRevokeResp(GrpMsgRevokeResp grpMsgRevoke);
    
    // /////////////////////////////Single chat msg revoke rcv/////////////////////////////
    /**
     * Single chat msg revoke rcv
     * 
     * @param msgRevokeRpt Single chat msg revoke rcv
     */
    public void zte_CBSingleMsgRevokeRcv(SingleMsgRevokeRptInfo msgRevokeRpt);
    
    // /////////////////////////////Mail msg recv/////////////////////////////
    /**
     * MailService recv msg
     * 
     * @param mediaArticle MailService recv msg information
     */
    public void zte_CBMailRecvMsg(ZteMailMsgMediaArticle  mediaArticle);
    
    // /////////////////////////////Card msg recv/////////////////////////////
     /**
     * CardService recv msg
     * 
     * @param cardMsgInfo CardService recv msg information
     */
    public void zte_CBSingleCardMsgRcv(ZteCardMsgInfo cardMsgInfo);
}
