/*
 * Mutable holder for a message id, a result object and a session id; with no constructor, all
 * three start as null until their setters run.
 */
package com.talletia.sdk.groupchat.info;

import com.talletia.sdk.ZteResultInfo;

public class GroupChatMsgRevokeResp
{
    private String messageId;
    private ZteResultInfo resultInfo;
    private String sessionID;
    
    public String getMessageId() {
        return this.messageId;
    }
    
    /**
     * Returns the stored result object itself rather than a copy, so changes made through it are
     * seen by everything holding this response.
     */
    public ZteResultInfo getResultInfo() {
        return this.resultInfo;
    }
    
    public String getSessionID() {
        return this.sessionID;
    }
    
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
    
    public void setResultInfo(final ZteResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
    
    public void setSessionID(final String sessionID) {
        this.sessionID = sessionID;
    }
}
