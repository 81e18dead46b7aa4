/*
 * Mutable request holder for throwing a call's screen to another number, carrying the session id,
 * the peer number, the destination number and the call type.
 */
package com.talletia.sdk.telephone.info;

import com.talletia.sdk.enumclass.CurrentCallTypeEnum;

/**
 * 飞屏
 * 
 *
 */
public class ZteCallThrowScreenReqInfo {
    /**
     * No field here has an initializer, so each getter returns null until its setter has run; the
     * response class starts its strings as empty instead.
     */
    private String sessionId;
    
    private String szPeerNumber;
    
    private String szThrowScreenDstNumber;

    private CurrentCallTypeEnum currentCallTypeEnum;
    
    
    public CurrentCallTypeEnum getCurrentCallTypeEnum() {
        return currentCallTypeEnum;
    }

    
    public String getSessionId() {
        return sessionId;
    }

    
    public String getSzPeerNumber() {
        return szPeerNumber;
    }

    
    public String getSzThrowScreenDstNumber() {
        return szThrowScreenDstNumber;
    }

    
    public void setCurrentCallTypeEnum(CurrentCallTypeEnum currentCallTypeEnum) {
        this.currentCallTypeEnum = currentCallTypeEnum;
    }

    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    
    public void setSzPeerNumber(String szPeerNumber) {
        this.szPeerNumber = szPeerNumber;
    }

    
    public void setSzThrowScreenDstNumber(String szThrowScreenDstNumber) {
        this.szThrowScreenDstNumber = szThrowScreenDstNumber;
    }
    
    
}
