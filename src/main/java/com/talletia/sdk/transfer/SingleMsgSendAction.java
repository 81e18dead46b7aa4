/*
 * Sends a one-to-one message to multiple devices through the native message interface and blocks
 * the send worker until the response callback wakes it or two minutes pass. setArgs loads
 * per-request arguments into the single shared instance. execute issues the native send and waits
 * on the entity's marker. notifyWaiter, called from the response path with the same marker, wakes
 * the worker. Ordering relies on holding the marker's monitor across send and wait rather than on
 * a flag.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleSendMultMsgResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 单人多端消息发送实现类
 * 
 */
public final class SingleMsgSendAction implements SendAction {
    
    /**
     * 发送动作参数
     */
    private List<Object> args = new ArrayList<Object>();
    
    /**
     * 日志打印Tag
     */
    private static final String TAG = SingleMsgSendAction.class.getSimpleName();
    
    /**
     * 发送动作参数 1，标示id session 2，singleSendMultMsgInfo
     * 
     * @param args 入参
     * @see com.talletia.sdk.transfer.SendAction#setArgs(java.util.List)
     */
    @Override
    public void setArgs(List<Object> args) {
        // Index 0 must be the String session id and index 1 a SingleSendMultMsgInfo.
        this.args = args;
    }
    
    /**
     * 执行发送动作 调用LC底层发送单人多端消息接口
     * 
     * @param marker 锁
     * @return ResultInfo
     * @see com.talletia.sdk.transfer.SendAction#execute(Object)
     */
    @Override
    public Object execute(Object marker) {
        
        String id = (String) args.get(0);
        SdkLogger.info(TAG, " send begin, id:" + id);
        
        ResultInfo info = new ResultInfo();
        try {
            SingleSendMultMsgInfo singleSendMultMsgInfo = (SingleSendMultMsgInfo) args.get(1);
            NativeLoader.load();
            boolean result;
            // The marker's monitor is held from the native send until wait releases it, so a
            // reply cannot notify before the worker waits. A null marker throws
            // NullPointerException, caught below.
            synchronized (marker) {
                // The send result is captured inside the block, but the failure callback is issued
                // after leaving it. That callback therefore runs without the marker's monitor
                // held.
                result = NativeLoader.getMessageNative().jni_sendSingleMultMsg(id, singleSendMultMsgInfo);
                if (result) {
                    SdkLogger.info(TAG, " sent successful id:" + id + ", waiting...");
                    try {
                        // 2L*60L*1000L is 120000 ms. The wait ends on notify, timeout or
                        // interrupt, which the code does not distinguish.
                        marker.wait(2L * 60L * 1000L);
                    }
                    catch (InterruptedException e) {
                        SdkLogger.error(TAG, "report wait timeout in id:" + id, e);
                    }
                }
            }// sync end
            
            // A refused send is reported straight to the Java callback with result 1, code 101 and
            // the session and message ids. The listener thus receives the same response shape as a
            // native reply.
            if (!result) {
                info.setResult(1);
                info.setErrorCode(101);
                info.setErrorReason("user not logon, operation denyed.");
                
                SingleSendMultMsgResp singleSendMultMsgResp = new SingleSendMultMsgResp();
                singleSendMultMsgResp.setSessionId(id);
                singleSendMultMsgResp.setMessageId(singleSendMultMsgInfo.getMessageId());
                NativeLoader.load();
                NativeLoader.getMessageNative().java_singleSendMultMsg(id, info, singleSendMultMsgResp);
                
                SdkLogger.error(TAG, " send jni failed! callback directly id:" + id);
            }
            else {
                SdkLogger.info(TAG, " send done, id:" + id + ", continue...");
            }
        }
        catch (RuntimeException e) {
            SdkLogger.error(TAG, "catch RuntimeException:" + id, e);
        }
        catch (Exception e) {
            SdkLogger.error(TAG, "catch Exception:" + id, e);
        }
        
        // Filled only on refusal. After a successful wait the new ResultInfo is returned
        // unchanged.
        return info;
    }
    
    /**
     * 唤醒锁
     * 
     * @param marker 锁
     * @return string id:
     * @see com.talletia.sdk.transfer.SendAction#notifyWaiter(Object)
     */
    @Override
    public Object notifyWaiter(Object marker) {
        String id = (String) args.get(0);
        synchronized (marker) {
            SdkLogger.info(TAG, " get callback, notifying awaking. id:" + id);
            // Cannot run until execute's wait releases the monitor, so the notify lands on a
            // worker that is already waiting.
            marker.notifyAll();
        }
        
        return id;
    }
    
    /**
     * 单例对象
     */
    private static SendAction instance;
    
    /**
     * 利用静态同步方法保证单例
     * 
     * @return SendAction
     */
    public static synchronized SendAction getInstance() {
        // Declared as SendAction. If construction throws, the error is logged and null is
        // returned, and creation is tried again on the next call.
        if (instance == null) {
            try {
                instance = new SingleMsgSendAction();
            }
            catch (Exception e) {
                SdkLogger.error(TAG, " SendInterface directly id:" + e);
            }
        }
        
        return instance;
    }
    
    /**
     * 私有空构造
     */
    private SingleMsgSendAction() {
    }
    
}
