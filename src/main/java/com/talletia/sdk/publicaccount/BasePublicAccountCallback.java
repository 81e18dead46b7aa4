/*
 * Gives every public-account callback an empty body, so a client can subclass it and override only
 * the events it cares about. The instance is then passed wherever an IPublicAccountCallback is
 * expected, such as registerPublicAccountCallback. No method keeps state or calls another, so
 * overrides can be added independently and in any combination. Events whose method is left alone
 * are received and discarded.
 */
package com.talletia.sdk.publicaccount;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.card.info.ZteCardSendMsgRespInfo;
import com.talletia.sdk.publicaccount.info.ZtePaComplainOut;
import com.talletia.sdk.publicaccount.info.ZtePaMsgSendRate;
import com.talletia.sdk.publicaccount.info.ZtePaRecMsgInfo;
import com.talletia.sdk.publicaccount.info.ZtePaSessAddSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessCancelSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPrevMsgOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubDetailOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubLstRecmdOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessGetPubMenuOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessQryUsrSubsOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSendMenuInfoOut;
import com.talletia.sdk.publicaccount.info.ZtePaSessSetAcptStatOut;

public class BasePublicAccountCallback implements IPublicAccountCallback {

    /**
     * Discards the card-send response. Its parameter is named resId where the interface says
     * resID, which changes nothing for callers since Java matches overrides by signature, not by
     * parameter names.
     */
    @Override
    public void zte_CBCardmsgSendResp(String resId, ZteResultInfo sendResult, ZteCardSendMsgRespInfo cardSendMsgRespInfo) {

    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBBarUserInfoUpdateNofity() { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBGroupUserInfoUpdateNofity() { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAAcceptStatusResult(ZteResultInfo result, ZtePaSessSetAcptStatOut sessionOutInfo) { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAComplainResult(ZteResultInfo result, ZtePaComplainOut sessionOutInfo) { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPADetailUpdateNotify(String userAccount) { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAGetMenuResult(ZteResultInfo result, ZtePaSessGetPubMenuOut sessionOutInfo) { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAGetPreMsgResult(ZteResultInfo result, ZtePaSessGetPrevMsgOut sessionOutInfo) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAGetRecommendResult(ZteResultInfo result, ZtePaSessGetPubLstRecmdOut sessionOutInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAListUpdateNotify() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAMsgRecv(String resId, ZtePaRecMsgInfo msgInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPANofityMenuEventResult(ZteResultInfo result, ZtePaSessSendMenuInfoOut sessionOutInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPAQueryUserListResult(ZteResultInfo result, ZtePaSessQryUsrSubsOut sessionOutInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASearchResult(ZteResultInfo result, ZtePaSessGetPubLstOut sessionOutInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASendLargeMsgRate(String resId, ZtePaMsgSendRate sendFileRate) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASendPageMsgResp(String resID, ZteResultInfo zteResultInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASendReport(String resId, ZteResultInfo result) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASessAddSubsResult(ZteResultInfo result, ZtePaSessAddSubsOut sessionOutInfo) { }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASessCancelSubsResult(ZteResultInfo result, ZtePaSessCancelSubsOut sessionOutInfo) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void zte_CBPASessGetPubDetailResult(ZteResultInfo result, ZtePaSessGetPubDetailOut sessionOutInfo) {

    }

}
