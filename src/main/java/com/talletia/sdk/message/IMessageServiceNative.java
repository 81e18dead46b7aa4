package com.talletia.sdk.message;

import com.talletia.sdk.base.NativeBase;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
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
import com.talletia.ucs.tvcall.ocx.message.SingleRecvTypingInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendFileRate;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendLocationResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgResp;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendReportResp;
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
import com.talletia.ucs.tvcall.ocx.wb.WBShareSendMsgRespInfo;
import com.talletia.ucs.tvcall.ocx.wb.WhiteBoardShareType;

public interface IMessageServiceNative extends NativeBase
{
	/********************************* single chat send msg*******************************/
    /**
     * send msg
     * 
     * @param recvParamStr String msgId, token
     * @param singleMsgInfo Single send msg information
     */
    public boolean jni_singleSendMsg(String recvParamStr,
    		SingleSendMsgInfo singleMsgInfo);

    /**
     * precallSendMsg ack callback
     * 
     * @param recvParamStr String msgId, token
     * @param resultInfo Common result information
     * @param singleSendMsgResp ID(IM MSG)
     */
	public void java_singleSendMsg(String recvParamStr,
    		ResultInfo resultInfo, SingleSendMsgResp singleSendMsgResp);
	
    /********************************* single chat  send large msg*******************************/
    /**
     * send large msg
     * 
     * @param recvParamStr String msgId, token
     * @param singleMultMsgInfo Sends the real path parcS, token ID group
     */
	public boolean jni_sendSingleMultMsg(String recvParamStr,
			SingleSendMultMsgInfo singleMultMsgInfo);
	
    /**
     * precallSendMultMsg ack callback
     * 
     * @param recvParamStr String msgId, token
     * @param resultInfo Common result information
     * @param singleSendMultMsgResp Send a mult msg IM MSG id
     */
    public void java_singleSendMultMsg(String recvParamStr,
    		ResultInfo resultInfo, SingleSendMultMsgResp singleSendMultMsgResp);

    /**
     * SingleMsgSendMultRate callback
     * 
     * @param singleSendFileRate Sends the mult msg progress information
     */
    public void java_singleSendFileRate(String msgId,
    		SingleSendFileRate singleSendFileRate);
     
    /********************************* single chat recv large msg *******************************/
    /**
     * recv large msg
     * 
     * @param recvParamStr String msgId, token
     * @param singleGetFileInfo Get large file information
     */
    public boolean jni_singleGetLargerFile(String recvParamStr,
    		SingleGetFileInfo singleGetFileInfo);
    
    /**
     * CBMsgGetFile
     * 
     * @param recvParamStr String msgId, token
     * @param resultInfo Common result information
     * @param singleGetFileResp Recv large message information
     */
    public void java_singleGetLargerFile(String recvParamStr,
    		ResultInfo resultInfo, SingleGetFileResp singleGetFileResp);
    
    /**
     * Report the progress of large media
     * 
     * @param recvParamStr String Large media ID(token)
     * @param singleGetFileRate File recv progress information
     */
    public void java_singleGetFileRate(String recvParamStr,
    		SingleGetFileRate singleGetFileRate);
 
    /**
     * NewSingleMultFileBase callback
     * 
     * @param singleFileBase Recv large file base information
     */
    public void java_onSingleNewFileBase(SingleFileBase singleFileBase);
    
    /**
     * Single chat recv msg
     * 
     * @param singleMsgInfo Single chat recv information
     */
    public void java_onSingleNewMsg(SingleMsgInfo singleMsgInfo);

    /**
     * MultMsg callback
     * 
     * @param singleMultMsgInfo Single chat large message information
     */
    public void java_onSingleNewMultMsg(SingleMultMsgInfo singleMultMsgInfo);
    
    /********************************* single chat send location *******************************/
    /**
    * single chat send location
    * 
    * @param strParm Location
    * @param location Informati
    * @return Token
    */
    public boolean jni_SingleSendLocation(String strParm,
    		SingleSendLocationInfo location);
    
    /**
     * single chat send location resp
     * 
     * @param strID String request parameter token
     * @param resultInfo Send the result ingfo
     * @param singleSendLocationResp ---->單方send location resp id
     */
    public void java_SingleSendLocationResp(String strID,
    		ResultInfo resultInfo, SingleSendLocationResp singleSendLocationResp);
    
    /**
     * single chat recv location callback function
     * 
     * @param singleRecvLocationInfo Send the result information
     */
    public void java_onNewSingleLocation(SingleRecvLocationInfo singleRecvLocationInfo);
    
    /********************************* single chat send report *******************************/
    /**
     * single chat send report
     * 
     * @param reqID Report
     * @param singleSendReportInfo Report information
     */
    public boolean jni_singleSendReport(String reqID,
    		SingleSendReportInfo singleSendReportInfo);
    
    /**
     * single chat send report ack
     * 
     * @param reqID Request information id token
     * @param resultInfo Send the result information
     * @param singleSendReportResp Report information
     */
    public void java_singleSendReport(String reqID,ResultInfo resultInfo,
    		SingleSendReportResp singleSendReportResp);
    
    /**
     * single chat recv report information
     * 
     * @param singleRecvReportInfo Recv report information
     */
    public void java_onSingleRecvReport(SingleRecvReportInfo singleRecvReportInfo);
 
    /********************************* single chat typing notice *******************************/
    /**
     * single chat send typing
     * 
     * @param reqID ID token
     * @param singleSendTypingInfo Typing attempt information
     */
    public boolean jni_SingleSendTyping(String reqID,
    		SingleSendTypingInfo singleSendTypingInfo);
    
    /**
     * single chat send typing ack
     * 
     * @param reqID return call back ID token
     * @param resultInfo Typing notification send the result
     */
    public void java_SingleSendTypingAck(String reqID, ResultInfo resultInfo);
    
    /**
     * single chat recv typing
     * 
     * @param singleRecvTypingInfo Typing notice information
     */
    public void java_onSingleRecvTyping(SingleRecvTypingInfo singleRecvTypingInfo);
    
    /********************************* Group chat send msg(text location file)*******************************/
    /**
     * Group chat send msg(contain text/file)
     * 
     * @param reqID IMMSG
     * @param grpSendMsgTxtInfo Text sign
     */
    public boolean jni_GrpSendMsgTxt(String reqID,
    		GrpSendMsgTxtInfo grpSendMsgTxtInfo);
    
    /**
     * Group chat send msg(text file) callback
     * 
     * @param grpRespinfo Recall can use IM MSG id
     */
    public void java_CBGrpSendMsgAck(GrpSendMsgRespInfo grpRespinfo);
    
    /**
     * Group chat send msg callback(file)
     * 
     * @param GrpSendLargeMsgRateInfo Current group sends file progress information
     */
    public void java_CBGrpSendMsgMultRate(GrpSendLargeMsgRateInfo GrpSendLargeMsgRateInfo);
    
    /**
     * Group chat send location
     * 
     * @param IMMSG return id
     * @param grpSendMsgReqInfo Group sends location information
     * @return SUCCESS group sends the location request to the server
     */
    public boolean jni_GrpSendMsgLocation(String IMMSG,
    		GrpSendMsgLocationInfo grpSendMsgReqInfo);
    
    /**
     * Group chat send large msg
     * 
     * @param IMMSG return id
     * @param grpSendMsgMultInfo Sends the large text/of the real address
     * @return SUCCESS request is sent to the server
     */
    public boolean jni_GrpSendMsgMult(String IMMSG,
    		GrpSendMsgMultInfo grpSendMsgMultInfo);
    
    /**
     * Set group chat in SQLite database
     * 
     * @param grpMsgSendUri Group sends the msg to receive the callback file
     * storage address abandoned
     */
    public boolean jni_CliDbSetGrpSendMsgUri(String grpMsgSendUri);
    
    /********************************* Group chat revoke msg **************************************/
    /**
     * Group chat revoke msg
     * 
     * @param grpMsgRevokeInfo Group revoke message
     */
    public boolean jni_GrpMsgRevoke(String parReq,GrpMsgRevoke grpMsgRevokeInfo);
    
    /********************************* call chat send report *******************************/
    /**
     * precall send report before call
     * 
     * @param IMMSG Token
     * @param precallSendReportInfo Report information
     */
    public boolean jni_PrecallSendReport(String IMMSG,
    		PrecallSendReportInfo precallSendReportInfo);
    
    /**
     * precall send report ack
     * 
     * @param IMMSG Token
     * @param resultInfo Report sends the status
     */
    public void java_PrecallSendReportAck(String IMMSG, ResultInfo resultInfo,
    		PrecallSendReportResp precallSendReportResp);
    
    /**
     * call recv report
     * 
     * @param precallRecvReportInfo Can recall to use the token
     */
    public void java_PrecallRecvReport(
    		PrecallRecvReportInfo precallRecvReportInfo);
    
    /********************************* call chat send location*******************************/
    /**
     * precall send loc
     * 
     * @param IMMSG Location information
     * @param precallSendLocInfo Send the location token IMMSG
     */
    public boolean jni_PrecallSendLoc(String IMMSG,
    		PrecallSendLocInfo precallSendLocInfo);
    
    /**
     * precall send loc ack
     * 
     * @param IMMSG Data contains full IMMSG
     * @param resultInfo Location information
     */
    public void java_PrecallSendLocAck(String IMMSG, ResultInfo resultInfo, 
    		PrecallSendLocResp precallSendLocResp);
    /**
     * call recv location
     * 
     * @param precallRecvLocInfo Received location information
     */
    public void java_PrecallRecvLoc(PrecallRecvLocInfo precallRecvLocInfo);
 
    /********************************* call chat send large msg *******************************/
    /**
     * precall mulit msg send
     * 
     * @param strImMsgID ID
     * @param precallSendMultMsgInfo Struct for > 0 mimParc to send
     */
    public boolean jni_PrecallSendMultMsg(String strImMsgID, 
    		PrecallSendMultMsgInfo precallSendMultMsgInfo);
    
    /**
     * precall mulit msg send ack
     * 
     * @param IMMSG Data contains full IMMSG
     * @param resultInfo Code/0/message data
     */
    public void java_PrecallSendMultMsgAck(String IMMSG,
    		ResultInfo resultInfo, PrecallSendMultMsgResp precallSendMultMsgResp);
    
    /**
     * call recv mult msg
     * 
     * @param precallRecvMultMsgInfo Struct information sent to each item
     */
    public void java_PrecallRecvMultMsg(PrecallRecvMultMsgInfo precallRecvMultMsgInfo);

    /********************************* white board share *******************************/
   /**
    * white board share send
    * 
    * @param msgId Return ID
    * @param whiteBoardShareInfo Issued information contains share
    */
    public boolean jni_WBShareSend(String msgId,
    		WhiteBoardShareType whiteBoardShareInfo);
    
    /**
     * white board share ack
     * 
     * @param wbShareSendMsgRespInfo Server recv status information
     */
    public void java_WBShareSendResp(
    		WBShareSendMsgRespInfo wbShareSendMsgRespInfo);
    
    /** white board share recv
     * 
     * @param whiteBoardShareType Share information contains
     */
    public void java_WBShareRcv(WhiteBoardShareType whiteBoardShareType);

    /**********************************message revoke************************/
    /** single chat msg revoke
     * 
     * @param msgId message token
     * @param msgRevoke Single chat revoke msg
     */
	public boolean jni_SingleMsgRevoke(String msgId, SingleMsgRevoke msgRevoke);
	
    /** single chat msg revoke resp
     * 
     * @param singleMsgRevoke Receive callback contains the message id token
     */
	public void java_MsgRevokeResp(MsgRevokeRespInfo singleMsgRevoke);
	
	/**
     * single chat msg revoke rcv
     * 
     * @param singleMsgRevoke Single chat revoke message
     */
	public void java_SingleMsgRevokeRcv(SingleMsgRevokeRpt singleMsgRevoke);
     
	/**
	* mail service msg recv 
	 * 
     * @param mediaArticle Mail service msg message
	*/
	public void java_CBMailRecvMsg(MailMsgMediaArticle mediaArticle);
}
