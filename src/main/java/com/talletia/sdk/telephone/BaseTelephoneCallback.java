/*
 * BaseTelephoneCallback implements every ITelephoneCallback method with an empty body. A subclass
 * can override only the call events it cares about, and every other event is silently ignored.
 */
package com.talletia.sdk.telephone;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.enumclass.TeleStatusEnum;
import com.talletia.sdk.telephone.info.ZteCallRealFormateRsp;
import com.talletia.sdk.telephone.info.ZteCallThrowScreenRspInfo;
import com.talletia.sdk.telephone.info.ZteCallTransferRspInfo;

/**
 * Because it is a complete ITelephoneCallback, an instance or subclass can be passed to
 * ITelephone.registerCallback.
 */
public class BaseTelephoneCallback implements ITelephoneCallback
{

    @Override
    public void zte_CBCallHasCallComing(String peerAddress)
    {

    }

    @Override
    public void zte_CBCallChangeMediaCallEventVideoToAudio(String peerAddress)
    {

    }

    @Override
    public void zte_CBCallChangeMediaCallEventAudioToVideo(String peerAddress)
    {

    }

    /**
     * The second argument is named isVideo in the interface; the body ignores it either way.
     */
    @Override
    public void zte_CBCallCbSetAlerted(String peerAddress, int trackId)
    {

    }

    @Override
    public void zte_CBCallCbSetTalking(String peerAddress)
    {

    }

    /**
     * ITelephone names termination reasons EN_ZTE_CALL_TERM_REASON_DECLINE (0) and
     * EN_MTC_CALL_TERM_REASON_BUSY (1); this default drops the reason.
     */
    @Override
    public void zte_CBCallCbSetTermed(String peerAddress, int reason)
    {

    }

    @Override
    public void zte_CBCallCbForwardNumber(String forwardNumber, String peerAddress)
    {

    }

    @Override
    public void zte_CBCallCbSetMediaReady(String peerAddress, int nVideoStatus)
    {

    }

    @Override
    public void zte_CBCallCbNewWaiting(String peerAddress, int reason)
    {

    }

    @Override
    public void zte_CBCallCbSetHeld(String peerAddress, int reason)
    {

    }

    @Override
    public void zte_CBCallCbFirstFrame(int trackId)
    {

    }

    @Override
    public void zte_CBCallRealVideoFormate(ZteCallRealFormateRsp Info)
    {

    }

    @Override
    public void zte_CBCallAudioHoldResultOk(String peerAddress, int talkType)
    {

    }

    /**
     * Hold outcomes arrive through this method and zte_CBCallAudioHoldResultOk, so a subclass
     * should override both to see success and failure.
     */
    @Override
    public void zte_CBCallAudioHoldResultFailed(String peerAddress, int talkType, TeleStatusEnum sErrno)
    {

    }

    @Override
    public void zte_CBCallSecondCallComing(String peerAddress, int callStatus)
    {

    }

    @Override
    public void zte_CBCallIVVRClientEvent(String peerAddress, String extend)
    {

    }

    @Override
    public void zte_CBCallDeviceStatus(int videoStatus)
    {

    }

    /**
     * Both the response and the result object are discarded unless overridden.
     */
    @Override
    public void zte_CBCallThrowScreen(ZteCallThrowScreenRspInfo rspInfo, ZteResultInfo resultInfo)
    {

    }

    @Override
    public void zte_CBCallTranfer(ZteCallTransferRspInfo rspInfo)
    {

    }

}
