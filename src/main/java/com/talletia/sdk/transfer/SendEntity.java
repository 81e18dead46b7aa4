package com.talletia.sdk.transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放请求去发送消息或者文件的各个组成条件
 * 
 */
public final class SendEntity {
    
    
    /**
     * 会话ID
     */
    private String sessionId = "";
    
    private int count = 0;
    
    /**
     * 各个接口参数
     */
    private List<Object> args = new ArrayList<Object>();
    
    /**
     * 同步锁: 确保消息或者文件发送完才能返回到前台
     */
    private BroadBandHandlerCallback marker;
    
    /**
     * 发送行为
     */
    private SendAction action;
    
    /**
     * 获取会话ID
     * 
     * @return string
     */
    public String getSessionId() {
        // This is an empty string rather than null until setSessionId is called. It is used only
        // for logging in the code here.
        return sessionId;
    }
    
    /**
     * 设置同步锁
     * 
     * @param marker 锁
     */
    public void setMarker(BroadBandHandlerCallback marker) {
        // The same object must reach both execute and notifyWaiter, or the waiting thread is never
        // woken and waits the full timeout.
        this.marker = marker;
    }
    
    /**
     * 设置发送实现
     * 
     * @param action SendAction
     */
    public void setAction(SendAction action) {
        this.action = action;
    }
    
    /**
     * 设置会话Id
     * 
     * @param sessionId String
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * 设置接口参数
     * 
     * @param args 参数
     */
    public void setArgs(List<Object> args) {
        // Stored by reference. SendRunner passes this list to the action unchanged.
        this.args = args;
    }
    
    public List<Object> getArgs() {
        return this.args;
    }
    
    /**
     * 获取锁函数
     * 
     * @return BroadBandHandlerCallback
     */
    public BroadBandHandlerCallback getMarker() {
        return this.marker;
    }
    
    /**
     * 获取发送实现
     * 
     * @return SendAction
     */
    public SendAction getAction() {
        return this.action;
    }
    
    
    
    
}
