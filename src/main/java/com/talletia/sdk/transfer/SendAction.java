package com.talletia.sdk.transfer;

import java.util.List;

/**
 * 定义发送动作统一的接口
 * 
 */
public interface SendAction {
    
    /**
     * 唤醒锁
     * 
     * @param marker 锁
     * @return Object
     */
    Object notifyWaiter(Object marker);
    
    /**
     * 设置参数
     * 
     * @param args List<Object>
     */
    void setArgs(List<Object> args);
    
    /**
     * 执行发送动作
     * 
     * @param marker 锁
     * @return Object
     */
    Object execute(Object marker);
}
