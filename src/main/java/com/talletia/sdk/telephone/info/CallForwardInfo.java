/*
 * Holds an original called number and the number a call was forwarded to; both start as empty
 * strings, so the getters return "" rather than null until a setter stores something else.
 */
package com.talletia.sdk.telephone.info;

/**
 * 呼叫转移信息
 * 
 */
public class CallForwardInfo {
    //原始被叫号码
    private String calleeNumber ="";
    
    //呼叫转移后的号码
    private String forwardNumber ="";
    
    
    
    public String getCalleeNumber() {
        return calleeNumber;
    }

    
    public String getForwardNumber() {
        return forwardNumber;
    }

    
    public void setCalleeNumber(String calleeNumber) {
        this.calleeNumber = calleeNumber;
    }

    
    public void setForwardNumber(String forwardNumber) {
        this.forwardNumber = forwardNumber;
    }

    
}
