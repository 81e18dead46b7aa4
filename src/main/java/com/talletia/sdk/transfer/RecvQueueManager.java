/*
 * Holds pending receive requests in one static bounded deque of 100 entries. offer fills it at the
 * tail and poll drains it from the head, so RecvRunner handles requests first-in, first-out.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.util.SdkLogger;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 用于接收请求管理类
 * 
 */
public class RecvQueueManager {
    
    /**
     * 定义日志打印签名
     */
    private static final String TAG = RecvQueueManager.class.getSimpleName();
    
    /**
     * 阻塞队列容量大小
     */
    private static int capacity = 100;
    
    /**
     * 入队的超时时间（小时）
     */
    private static int timeout = 1;
    
    /**
     * 创建阻塞队列
     */
    public static final BlockingDeque<RecvEntity> queue = new LinkedBlockingDeque<RecvEntity>(
            capacity);
    
    /***
     * 获取队列头的数据出去
     */
    public static RecvEntity poll() {
        // Never blocks. Returns null when the queue is empty, leaving the caller to poll again
        // later.
        RecvEntity data = null;
        
        if (null != queue && !queue.isEmpty()) {
            data = queue.pollFirst();
            SdkLogger.info(TAG, "RecvQueueManager poll object out Queue id:" + data.getSessionId());
        }
        
        return data;
    }
    
    /**
     * 数据进入队列尾部，如果操作结果不成功，则有可能是队列已经满了
     */
    public static boolean offer(RecvEntity data) throws InterruptedException {
        boolean result = false;
        
        if (null != data) {
            // Blocks up to one hour while the queue is full and returns false if that time passes.
            // A null entity is not queued and also yields false. An interrupt while waiting
            // propagates as InterruptedException.
            result = queue.offerLast(data, timeout, TimeUnit.HOURS);
            SdkLogger.info(TAG, "RecvQueueManager put object in Queue's tail. Id:"
                    + data.getSessionId() + " result:" + result);
        }
        
        return result;
    }
    
}
