package com.talletia.sdk.transfer;

/**
 * 用于数据传输需要异常控制多线程的对象：存放主线程锁（synchronized)
 *
 */
public final class BroadBandHandlerCallback {
    
    /**
     * 构造函数
     */
    public BroadBandHandlerCallback() {
    }
}
