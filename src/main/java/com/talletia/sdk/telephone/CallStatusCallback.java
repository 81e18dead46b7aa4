/*
 * Turns call-status Messages posted to an Android Handler into calls on Telephone. It picks the
 * handler method from msg.what and passes the whole Message, so each handler reads its own fields.
 * The callback keeps no state besides the Telephone it was built with, so all call state lives
 * there. Every handler runs on the Looper thread of the Handler that owns this callback.
 */
package com.talletia.sdk.telephone;

import android.os.Handler;
import android.os.Message;

/**
 * Package-private, so only classes in this package can attach it to a Handler.
 */
final class CallStatusCallback implements Handler.Callback {

    /**
     * Set once in the constructor; each recognized code calls exactly one method on it.
     */
    final Telephone telephone;

    CallStatusCallback(Telephone telephone) {
        super();
        this.telephone = telephone;
    }

    // 按消息类型分发通话状态
    @Override
    public final boolean handleMessage(Message msg) {
        // Codes with no case here, such as 9, 10, 19, 21 and 29, go to default and are ignored,
        // and so are negative codes and codes above 32. Each matched case calls one Telephone
        // method and breaks, so no case falls through.
        switch (msg.what) {
        case 0:
            this.telephone.handleCallstatusIncomming(msg);
            break;

        case 1:
            this.telephone.handleCallstatusAlerted(msg);
            break;

        case 2:
            telephone.handleCallstatusTalking(msg);
            break;

        case 3:
            telephone.handleCallstatusTermed(msg);
            break;

        case 4:
            telephone.handleCallstatusBusy(msg);
            break;

        case 5:
            telephone.handleCallstatusNoreply(msg);
            break;

        case 6:
            telephone.handleCallstatusRingPlay(msg);
            break;

        case 7:
            telephone.handleVideoToAudio(msg);
            break;

        case 8:
            telephone.handleCallstatusNnconnect(msg);
            break;

        case 11:
            telephone.handleCallstatusReject(msg);
            break;

        case 12:
            telephone.handleCallstatusNofound(msg);
            break;

        case 13:
            telephone.handleAudioToVideo(msg);
            break;

        case 14:
            telephone.handleCallstatusTransfer(msg);
            break;

        case 15:
            telephone.handleCallstatusWaiting(msg);
            break;

        case 16:
            telephone.handleCallstatusKept(msg);
            break;

        case 17:
            telephone.handleCallstatusKeepOk(msg);
            break;

        case 18:
            telephone.handleCallstatusWaitingCancel(msg);
            break;

        case 20:
            telephone.handleCallstatusDevice(msg);
            break;

        case 22:
            telephone.handleCallstatusRingingVideo(msg);
            break;

        case 23:
            telephone.handleCallstatusMediaReady(msg);
            break;

        case 24:
            this.telephone.handleCallstatusMediaFirstFrame(msg);
            break;

        case 25:
            telephone.handleCallstatusUnholdBoth(msg);
            break;

        case 26:
            telephone.handleCallstatusBeUnheldBoth(msg);
            break;

        case 27:
            telephone.handleCallstatusHoldResult(msg);
            break;

        case 28:
            telephone.handleSetFixedSize(msg);
            break;

        case 30:
            telephone.handleCallstatusIVVRClick(msg);
            break;

        case 31:
            telephone.handlerCallThrowScreen(msg);
            break;

        case 32:
            telephone.handlerCallTranfer(msg);
            break;

        default:
            break;

        }
        // Returning false tells Handler the message was not consumed, so Handler.handleMessage
        // also runs. For TelephoneHandler that is the base method, because it does not override
        // it.
        return false;
    }

}
