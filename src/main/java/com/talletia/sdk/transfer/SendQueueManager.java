/*
 * Holds pending send requests in one static bounded deque of 100 entries. offer appends at the
 * tail, push inserts at the head so that entity is served next, and poll removes from the head for
 * SendRunner.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.util.SdkLogger;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 用于发送请求管理类
 * 
 */
public class SendQueueManager {
    
    /**
     * 定义日志打印签名
     */
    private static final String TAG = SendQueueManager.class.getSimpleName();
    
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
    public static final BlockingDeque<SendEntity> queue = new LinkedBlockingDeque<SendEntity>(
            capacity);
    
    /***
     * 获取队列头的数据出去
     */
    public static SendEntity poll() {
        // Never blocks. Returns null when nothing is queued.
        SendEntity data = null;
        
        if (null != queue && !queue.isEmpty()) {
            data = queue.pollFirst();
            SdkLogger.info(TAG, "SendQueueManager poll object out Queue id:" + data.getSessionId());
        }
        
        
        return data;
    }
    
    /**
     * 数据进入队列尾部，如果操作结果不成功，则有可能是队列已经满了
     */
    public static boolean offer(SendEntity data) throws InterruptedException {
        boolean result = false;
        
        if (null != data) {
            // Waits up to one hour for space when the queue is full and returns false on timeout
            // or for a null entity. An interrupt while waiting propagates as InterruptedException.
            result = queue.offerLast(data, timeout, TimeUnit.HOURS);
            SdkLogger.info(TAG, "SendQueueManager put object in Queue's tail. Id:"
                    + data.getSessionId() + " result:" + result);
        }
        
        
        return result;
    }
    
    /**
     * 数据进入队列首部，如果操作结果不成功，则有可能是队列已经满了
     */
    public static boolean push(SendEntity data) throws InterruptedException {
        boolean result = false;
        
        if (null != data) {
            // Head insertion means this entity is polled before everything already waiting. It has
            // the same one-hour wait and false result as offer.
            result = queue.offerFirst(data, timeout, TimeUnit.HOURS);
            SdkLogger.info(TAG, "SendQueueManager put object in Queue's fist. Id:"
                    + data.getSessionId() + " result:" + result);
        }
        
        
        return result;
    }
    
}
