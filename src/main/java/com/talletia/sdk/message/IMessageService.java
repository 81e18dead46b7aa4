package com.talletia.sdk.message;

import com.talletia.sdk.message.info.CallLocInfo;
import com.talletia.sdk.message.info.CallMultMsgInfo;
import com.talletia.sdk.message.info.CallReportInfo;
import com.talletia.sdk.message.info.GrpMsgRevokeInfo;
import com.talletia.sdk.message.info.GrpSendLocInfo;
import com.talletia.sdk.message.info.GrpSendMultInfo;
import com.talletia.sdk.message.info.GrpSendTxtInfo;
import com.talletia.sdk.message.info.SingleMsgRevokeInfo;
import com.talletia.sdk.message.info.SingleRecvFileInfo;
import com.talletia.sdk.message.info.SingleSendFileInfo;
import com.talletia.sdk.message.info.SingleSendLocInfo;
import com.talletia.sdk.message.info.SingleSendTextInfo;
import com.talletia.sdk.message.info.SingleSendTypingReq;
import com.talletia.sdk.message.info.WhiteBoardShareInfo;

/**
 * Send methods return a serial number as a String, or "0" on failure, and the outcome arrives
 * later through IMessageServiceCallback with that same id. Callers should register a callback
 * before sending. REPORT_MSG_DELIVERED and REPORT_MSG_READ are ints, but zte_SingleSendReportRead
 * takes its state as a String.
 */
public interface IMessageService
{
    /** single chat */
    public static final int SINGLE_CHAT_TYPE = 1;
    /** group chat */
    public static final int GROUP_CHAT_TYPE = 2;
    /** group chat */
    public static final int GRP_TYPE = 3;
    /** report deliver state */
    public static final int REPORT_MSG_DELIVERED = 1;
    /** report read state */
    public static final int REPORT_MSG_READ = 2;
    /** report msg subject maximum length */
    public static final int SUBJECT_MAX_LENGTH = 60;
    /** recv step flag */
    public static final int HANDLER_SINGLESENDMSG = 0;
    /**
     * These HANDLER_ and related codes are Message.what values switched on in
     * MessageDispatchCallback. Two codes with the same value would be a duplicate case label there
     * and fail to compile, so a new code must use an unused value. The chat-type and report
     * constants above are never switched on, so sharing values with them is harmless.
     */
    public static final int HANDLER_SINGLESENDMULTMSG = 1;
    public static final int HANDLER_ONSINGLENEWMSG = 2;
    public static final int HANDLER_ONSINGLENEWMULTMSG = 3;
    public static final int HANDLER_SINGLESENDFILERATE = 4;
    /**
     * Numbering does not follow arrival order: the base-information code 5 sits between the two
     * file-rate codes 4 and 6. Case order in the dispatcher does not matter.
     */
    public static final int HANDLER_ONSINGLENEWMULTMSG_BASE = 5;
    public static final int HANDLER_SINGLEGETFILERATE = 6;
    public static final int HANDLER_ONSINGLENEWMULTMSG_LARGER = 7;
    public static final int HANDLER_SINGLESENDLOCATION_RESP = 8;
    public static final int HANDLER_ONSINGLENEWLOCATION = 9;
    public static final int HANDLER_SINGLESENDREPORT_RESP = 10;
    public static final int HANDLER_ONSINGLERECVREPORT = 11;
    public static final int HANDLER_SINGLESENDTYPING_RESP = 12;
    public static final int HANDLER_ONSINGLERECVTYPING = 13;
    /**
     * Call codes start at 21 and skip 25. Codes 14 to 20 and 28 to 29 are free.
     */
    public static final int CALL_SENDMULTMSGACK = 21;
    public static final int CALL_RECVMULTMSG = 22;
    public static final int CALL_SENDREPORTACK = 23;
    public static final int CALL_RECVREPORT = 24;
    public static final int CALL_SENDLOCACK = 26;
    public static final int CALL_RECVLOC = 27;
    public static final int GRP_SENDMSGACK = 30;
    public static final int GRP_SENDFILERATE = 31;
    /**
     * Mail and card receive events go through this same dispatch table, even though they end in
     * the mail and card callbacks.
     */
    public static final int MAIL_RECVMSG = 32;
    public static final int SINGLE_CARD_MSGRCV = 33;
    /**
     * White board and revoke codes start at 40, leaving 34 to 39 free.
     */
    public static final int WBSHARE_SENDACK = 40;
    public static final int WBSHARE_RECV = 41;
    public static final int SINGLE_MSG_REVOKE_RESP = 42;
    public static final int GRP_MSG_REVOKE_RESP = 43;
    public static final int SINGLE_MSG_REVOKE_RCV = 44;

    /**
     * Register interface callback
     * 
     * @param messageServiceCallback Callback interface reference
     */
    public void registerCallback(IMessageServiceCallback messageServiceCallback);
    
    /**
     * Unregister interface callback
     * 
     * @param messageServiceCallback Callback interface reference
     */
    public void unregisterCallback(IMessageServiceCallback messageServiceCallback);

    // ///////////////////////////////////Msg send/////////////////////////////////////////
    // ///////////////////////////////////Single chat///////////////////////////////////

    /**
     * Send msg
     * 
     * @param singleSendTextInfo Send message information
     * @return stringSuccess: returns the sent once (recv parameter is CBMsg), failed: 0
     */
    public String zte_SingleMsgSend(SingleSendTextInfo singleSendTextInfo);

    /**
     * Get large file(recv parameter is the CBGetFile)
     * 
     * @param singleGetFileInfo Send the require to get the attachment
     * information
     * @return String Success: returns the serial number, failed: 0
     */
    public String zte_SingleMsgGetFile(SingleRecvFileInfo singleGetFileInfo);

    /**
     * Send multi msg(recv parameter is CBMultMsgSendRate)
     * 
     * @param singleSendMultMsgInfo Single send file information
     * @return String Return SUCCESS and return to a message ID; return FAILED
     * failLE and return to 0
     */
    public String zte_SingleMultMsgSend(SingleSendFileInfo singleSendMultMsgInfo);

    /**
     * Send report delivered/read, recv parameter single chat metric recved
     * report information
     * 
     * @param reportState 1:Delivered 2:Read
     * @param msgCorrelator Single group of message correlation ID
     * @param localTime Report time
     * @return String SUCCESS returns serial number; returns FAILED to 0
     */
    public String zte_SingleSendReportRead(String msgCorrelator,
            String reportState, String localTime);

    /**
     * Send Single location information；(recv parameter is CBStringInt)
     * 
     * @param singleSendLocationInfo Single chat location information
     * @return SUCCESS returns serial number; returns FAILED to 0
     */
    public String zte_SingleSendLocation(SingleSendLocInfo singleSendLocationInfo);

    /**
     * Send Single chat typing information（recv parameter CBStringInt）
     * 
     * @param singleSendTypingReq Single chat typing information
     * @return SUCCESS returns serial number; returns FAILED to 0
     */
    public String zte_SingleSendTyping(SingleSendTypingReq singleSendTypingReq);

    /**
     * Revoke Single msg (recv parameter is CBSingleStringint)
     * 
     * @param singleMsgRevoke Single msg recall (must be the correlator) msgId
     * Must be the correlator msgId
     * @return String SUCCESS returns serial number; returns FAILED to 0
     */
    public String zte_SingleMsgRevoke(SingleMsgRevokeInfo singleMsgRevoke);

    // ///////////////////////////////////Gprup chat///////////////////////////////////

    /**
     * Group send msg /Recv recall will notify information (recv parameter IM
     * MSG is sent the Token notification IMMSG id such as missing calls)
     * 
     * @param grpSendMsgTxtInfo Group sending message information
     * @return String SUCCESS [IMMSG Id], FAILED 0; failed sends message;
     */
    public String zte_GrpSendMsgTxt(GrpSendTxtInfo grpSendMsgTxtInfo);

    /**
     * Group send position information (recv param group IM MSG (GrpRandomInfo)
     * is token notification IMMSG id)
     * 
     * @param grpSendMsgResp Group sends location information
     * @return SUCCESS returns the serial number; If the recv parameter Group
     * IMMSG (GrpRandomInfo) is sent Token notification IMMSG id
     */
    public String zte_GrpSendMsgLocation(GrpSendLocInfo grpSendMsgResp);

    /**
     * Group send large media file (recv param: CBGrpRecPath address, recv
     * parameter IM MSG other is sent the Token notification IMMSG id)
     * 
     * @param grpSendMsgMultInfo Group to send the large/media information sent
     * @return SUCCESS, if the recv parameter Group IMMSG (
     * GrpRandomInfo) is
     * sent Token notification IMMSG id; FAILED, then to 0
     */
    public String zte_GrpSendMsgMult(GrpSendMultInfo grpSendMsgMultInfo);

    /**
     * CliDbSetGrpSendMsgUri callback function：CBGrpSendMsgAck
     * CBGrpMultSendMsgRate. Set CliDbSetGrpSendMsgUri(in group chat SQLite
     * database)
     * 
     */
    public void zte_GrpSendMsgSetUri(String grpMsgSendUri);

    /**
     * Revoke group message (parameter is message related to the token,recv IM
     * MSG is sent by Token notification IM MSG id)
     * 
     * @param grpMsgRevoke Revoke group message
     * @return String SUCCESS return serial number; FAILED for0
     */
    public String zte_GrpMsgRevoke(GrpMsgRevokeInfo grpMsgRevoke);

    // ///////////////////////////////////call chat///////////////////////////////////

    /**
     * Mult msg send (recv parameter is CBCallSeadMult) API core centralized
     * callback: with fileName && ServpError: IDS_IMMULTSEND_FAILD with Size
     * parc01 && ps.para02:0/success: more attachment transfer message
     * completed parc01 && ps.para02: 1 more attachment transfer message
     * ServpError: IDS_IMMULTSEND_FAILD
     * 
     * @param callMultMsgInfo Multi msg(multimedia message)
     * @return String SUCCESS, return to a group, FAILED to 0
     */
    public String zte_CallSendMultMsg(CallMultMsgInfo callMultMsgInfo);

    /**
     * Report deliver/read (recv parameter is CBCallSendMult)
     * 
     * @param callReportInfo Report information
     * @return String SUCCESS returns serial number; FAILED to 0 return
     */
    public String zte_CallSendReport(CallReportInfo callReportInfo);

    /**
     * Location information send (recv parameter is CBCallSendMult)
     * 
     * @param callLocInfo Location information
     * @return SUCCESS return location numbers; FAILED to 0 return
     */
    public String zte_CallSendLoc(CallLocInfo callLocInfo);

    // ////////////////////////////////white board/////////////////////////////////

    /**
     * White board share, can be a file attachment, sketchpad or text
     * (whiteBoardShareInfo.strInfo = token information corresponding to CBWB
     * share)
     * 
     * @param whiteBoardShareInfo White board share information
     * @return String FAILED return 0; SUCCESS return serial number
     */
    public String zte_WBShareSend(WhiteBoardShareInfo whiteBoardShareInfo);
}
