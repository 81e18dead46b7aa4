/*
 * Mutable request holder for transferring a call: the session id and peer number identify the
 * call, the destination number is where it goes, and the transfer type selects the kind of
 * transfer.
 */
package com.talletia.sdk.telephone.info;

import com.talletia.sdk.enumclass.TransferTypeEnum;

/**
 * 呼叫转移信息
 * 
 */
public class ZteCallTransferReqInfo {
    private String sessionId ="";
    
    private String peerNumber ="";
    
    private String transferDstNumber ="";
    
    /**
     * Unlike the three strings, which start empty, this has no initializer and stays null until
     * setTransferType runs.
     */
    private TransferTypeEnum transferType;
    
    
    public String getPeerNumber() {
        return peerNumber;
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
