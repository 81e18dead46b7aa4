/*
 * Routes each android.os.Message handed to a Handler to the MessageService method that matches its
 * what code, using the constants from IMessageService. Codes with no case fall to default and are
 * ignored. The method returns false every time, so Android also calls the Handler's own
 * handleMessage after dispatch. Each MessageService method receives the whole Message object.
 */
package com.talletia.sdk.message;

import static com.talletia.sdk.message.IMessageService.*;

import android.os.Handler;
import android.os.Message;

/**
 * MessageService callback dispatcher task
 *
 */
final class MessageDispatchCallback implements Handler.Callback{
	
	/**
	 * Target of every dispatch; set once in the constructor and final, so it cannot be replaced
	 * later.
	 */
	final MessageService service;
	
	/**
	 * Package-private, so only code in this package can create a dispatcher.
	 */
	MessageDispatchCallback(MessageService messageService){
		service = messageService;
	}
    @Override
    public final boolean handleMessage(Message msg){
        // No branch sets this to true, so handleMessage always returns false and
        // Handler.handleMessage runs as well.
        boolean handled = false;
        
        // Example: a Message whose what is 9 (HANDLER_ONSINGLENEWLOCATION) reaches
        // handlerOnsingleNewLocation, and a Message whose what is 25 matches no case and goes to
        // default.
        switch(msg.what){
        	case HANDLER_SINGLESENDMSG:
        		service.handlerSingleSendMsg(msg);
        		break;
        	case HANDLER_SINGLESENDMULTMSG:
        		service.handlerSinglesendmultmsg(msg);
        		break;
        	case HANDLER_ONSINGLENEWMSG:
        		service.handlerOnsinglenewmsg(msg);
        		break;
        	case HANDLER_ONSINGLENEWMULTMSG:
        		service.handlerOnsinglenewmultmsg(msg);
        		break;
        	case HANDLER_SINGLESENDFILERATE:
        		service.handlerSingleSendRate(msg);
        		break;
        	case HANDLER_SINGLEGETFILERATE:
        		service.handlerSingleGetRate(msg);
        		break;
        	// This case is listed after 6 although its value is 5; a switch matches by value, so
        	// the order of cases has no effect.
        	case HANDLER_ONSINGLENEWMULTMSG_BASE:
        		service.handlerOnsingleMultBase(msg);
        		break;
        	case HANDLER_ONSINGLENEWMULTMSG_LARGER:
        		service.handlerOnsingleMultLarger(msg);
        		break;
        	case HANDLER_SINGLESENDLOCATION_RESP:
        		service.handlerSingleSendLocation(msg);
        		break;
        	case HANDLER_ONSINGLENEWLOCATION:
        		service.handlerOnsingleNewLocation(msg);
        		break;
        	case HANDLER_SINGLESENDREPORT_RESP:
        		service.handlerSingleSendReportResp(msg);
        		break;
        	case HANDLER_ONSINGLERECVREPORT:
        		service.handlerOnsingleRecvReport(msg);
        		break;
        	case HANDLER_SINGLESENDTYPING_RESP:
        		service.handlerSingleSendTypingAck(msg);
        		break;
        	case HANDLER_ONSINGLERECVTYPING:
        		service.handlerOnSingleRecvTyping(msg);
        		break;
        	case CALL_SENDMULTMSGACK:
        		service.handlerCallSendMsgAck(msg);
        		break;
        	case CALL_RECVMULTMSG:
        		service.handlerCallRecvMsg(msg);
        		break;
        	case CALL_SENDREPORTACK:
        		service.handlerCallSendReportAck(msg);
        		break;
        	case CALL_RECVREPORT:
        		service.handlerCallRecvReport(msg);
        		break;
        	case CALL_SENDLOCACK:
        		service.handlerCallSendLocAck(msg);
        		break;
        	case CALL_RECVLOC:
        		service.handlerCallRecvLoc(msg);
        		break;
        	case GRP_SENDMSGACK:
        		service.handlerGrpSendMsgAck(msg);
        		break;
        	case GRP_SENDFILERATE:
        		service.handlerGrpSendFileRate(msg);
        		break;
        	case MAIL_RECVMSG:
        		service.handlerMailRecvMsg(msg);
        		break;
        	case SINGLE_CARD_MSGRCV:
        		service.handlerSingleCardMsgRcv(msg);
        		break;
        	case WBSHARE_SENDACK:
        		service.handlerWbshareSendAck(msg);
        		break;
        	case WBSHARE_RECV:
        		service.handlerWbshareRecv(msg);
        		break;
        	case SINGLE_MSG_REVOKE_RESP:
        		service.handlerSingleMsgRevoke(msg);
        		break;
        	case GRP_MSG_REVOKE_RESP:
        		service.handlerGrpMsgRevoke(msg);
        		break;
        	case SINGLE_MSG_REVOKE_RCV:
        		service.handlerSingleMsgRevokeRcv(msg);
        		break;
        	// Values with no case, such as 14 to 20, 25, 28, 29 and 34 to 39, end here and are
        	// dropped without logging.
        	default:
        		break;
        }
        
        return handled;
    }

}
