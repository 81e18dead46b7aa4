/*
 * Mutable response holder for a call transfer that echoes the request's session id, peer number,
 * destination number and transfer type, and adds a result info object.
 */
package com.talletia.sdk.telephone.info;

import com.talletia.sdk.ZteResultInfo;
import com.talletia.sdk.enumclass.TransferTypeEnum;

/**
 * 转移
 *
 */
public class ZteCallTransferRspInfo {
    private String sessionId = "";

    private String peerNumber = "";

    private String transferDstNumber = "";

    /**
     * The transfer type and the result info have no initializer, so both getters return null until
     * their setters run, while the strings start empty.
     */
    private TransferTypeEnum transferType;

    private ZteResultInfo resultInfo;

    
    public String getPeerNumber() {
        return peerNumber;
    }

    
    public ZteResultInfo getResultInfo() {
        return resultInfo;
    }

    
    public String getSessionId() {
        return sessionId;
    }

    
    public String getTransferDstNumber() {
        return transferDstNumber;
    }

    
    public TransferTypeEnum getTransferType() {
        return transferType;
    }

    
    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
    }

    
    public void setResultInfo(ZteResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }

    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    
    public void setTransferDstNumber(String transferDstNumber) {
        this.transferDstNumber = transferDstNumber;
    }

    
    public void setTransferType(TransferTypeEnum transferType) {
        this.transferType = transferType;
    }
    
}
