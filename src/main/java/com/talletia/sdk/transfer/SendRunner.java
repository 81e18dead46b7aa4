/*
 * Runs forever on its own thread, polling SendQueueManager and executing each entity's send action
 * with its marker. Because execute may wait for a response, entities are sent one at a time in
 * queue order.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.util.SdkLogger;

/**
 * 主要体现请求队列的发送执行实现
 * 
 */
public class SendRunner implements Runnable {
    
    /**
     * 定义日志打印签名
     */
    private static final String TAG = SendRunner.class.getSimpleName();
    
    /**
     * 发送消息和文件的处理流程
     */
    @Override
    public void run() {
        while (true) {
            SendEntity sendEntity = null;
            String sid = null;
            
            try {
                // Pauses 50 ms per pass, so the loop polls at most 20 times a second. An interrupt
                // here is ignored.
                Thread.sleep(50);
            }
            catch (Exception e) {
            }
            
            sendEntity = SendQueueManager.poll();
            
            if (null != sendEntity) {
                sid = sendEntity.getSessionId();
                SdkLogger.info(TAG, "SendRunner is sending entity id:" + sid);
                try {
                    SendAction act = sendEntity.getAction();
                    BroadBandHandlerCallback marker = sendEntity.getMarker();
                    
                    // The action is a shared instance, so its arguments are replaced with this
                    // entity's just before execute.
                    act.setArgs(sendEntity.getArgs());
                    act.execute((Object) marker);
                    
                    SdkLogger.info(TAG, "SendRunner reported entity sending result id:" + sid);
                }
                catch (Exception e) {
                    // Errors are logged and the loop moves on to the next entity. Nothing in the
                    // loop ever breaks out, so the thread never returns.
                    SdkLogger.error(TAG, "SendRunner error with id:" + sid, e);
                }
            } 
        }
    }
    
    
}
