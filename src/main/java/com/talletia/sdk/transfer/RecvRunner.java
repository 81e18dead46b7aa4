/*
 * Runs forever on its own thread, taking one receive request at a time from RecvQueueManager and
 * executing its action. Since execute can block until its wait ends, requests are handled strictly
 * one after another.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.util.SdkLogger;

/**
 * 主要体现请求队列的执行实现
 * 
 */
public class RecvRunner implements Runnable {
    
    /**
     * 定义日志打印签名
     */
    private static final String TAG = RecvRunner.class.getSimpleName();
    
    /**
     * 接收消息和文件的处理流程
     */
    @Override
    public void run() {
        while (true) {
            RecvEntity recvEntity = null;
            String sid = null;
            
            try {
                // The 50 ms pause limits the loop to at most 20 polls per second. An interrupt
                // during the pause is ignored and the loop carries on.
                Thread.sleep(50);
            }
            catch (Exception e) {
            }
            
            recvEntity = RecvQueueManager.poll();
            
            if (null != recvEntity) {
                sid = recvEntity.getSessionId();
                SdkLogger.info(TAG, "RecvRunner is sending entity id:" + sid);
                try {
                    RecvAction act = recvEntity.getAction();
                    BroadBandHandlerCallback marker = recvEntity.getMarker();
                    
                    // Arguments must be set right before execute because each action is a single
                    // shared instance reused across entities.
                    act.setArgs(recvEntity.getArgs());
                    act.execute((Object) marker);
                    
                    SdkLogger.info(TAG, "RecvRunner reported entity sending result id:" + sid);
                }
                catch (Exception e) {
                    SdkLogger.error(TAG, "RecvRunner error with id:" + sid, e);
                }
            } 
        }
    }
    
}
