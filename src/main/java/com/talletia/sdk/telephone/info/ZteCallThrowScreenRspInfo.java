/*
 * Mutable response holder mirroring the throw-screen request, carrying the session id, peer
 * number, destination number and call type.
 */
package com.talletia.sdk.telephone.info;

import com.talletia.sdk.enumclass.CurrentCallTypeEnum;

/**
 *  飞屏
 *
 */
public class ZteCallThrowScreenRspInfo {
    /**
     * The three strings start empty, so their getters return null only if a setter stores null;
     * the call type has no initializer and stays null until set.
     */
    private String SessionId ="";
    
    private String szPeerNumber ="";

    private String szThrowScreenDstNumber ="";

    private CurrentCallTypeEnum currentCallTypeEnum;
    
    public CurrentCallTypeEnum getCurrentCallTypeEnum() {
        return currentCallTypeEnum;
    }

    public String getSessionId() {
        return SessionId;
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

    /**
     * Writes the capitalised SessionId field; because the parameter name differs in case, no this
     * qualifier is needed.
     */
    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setSzPeerNumber(String szPeerNumber) {
        this.szPeerNumber = szPeerNumber;
    }

    public void setSzThrowScreenDstNumber(String szThrowScreenDstNumber) {
        this.szThrowScreenDstNumber = szThrowScreenDstNumber;
    }

   
   
    
}
