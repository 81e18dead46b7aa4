/*
 * Sends a group message to multiple devices through the native message interface and blocks the
 * send worker until the acknowledgement callback wakes it or two minutes pass. setArgs stores
 * per-request arguments in the shared instance. execute runs the native send and waits on the
 * entity's marker. notifyWaiter, on the acknowledgement path, sets the volatile notified flag and
 * wakes the waiter. execute returns nothing useful; failures travel only through the
 * acknowledgement callback.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgMultInfo;
import com.talletia.ucs.tvcall.ocx.message.GrpSendMsgRespInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊多端消息发送
 * 
 */
public final class GroupSendMsgAction implements SendAction {
    
    /**
     * 发送动作参数
     */
    private List<Object> args = new ArrayList<Object>();
    
    /**
     * 回调是否已到达
     */
    private volatile boolean notified;
    
    /**
     * 日志打印Tag
     */
    private static final String TAG = GroupSendMsgAction.class.getSimpleName();
    
    /**
     * 发送动作参数 1，标示id session 2，grpSendMsgMultInfo
     * 
     * @param args 入参
     * @see com.talletia.sdk.transfer.SendAction#setArgs(java.util.List)
     */
    @Override
    public void setArgs(List<Object> args) {
        // Index 0 must be the String session id and index 1 a GrpSendMsgMultInfo.
        this.args = args;
    }
    
    /**
     * 执行发送动作 调用LC底层群聊多端消息发送
     * 
     * @param marker 锁
     * @return null
     * @see com.talletia.sdk.transfer.SendAction#execute(Object)
     */
    @Override
    public Object execute(Object marker) {
        String id = (String) args.get(0);
        SdkLogger.info(TAG, " sent begin, id:" + id);
        try {
            GrpSendMsgMultInfo grpSendMsgMultInfo = (GrpSendMsgMultInfo) args.get(1);
            NativeLoader.load();
            // Cleared before sending, so only a notify for this request lets the worker skip the
            // wait.
            notified = false;
            boolean result = NativeLoader.getMessageNative().jni_GrpSendMsgMult(id, grpSendMsgMultInfo);
            
            // On refusal, the failure acknowledgement (result 1, code 101) is built here with the
            // session and message ids. It is fed to the same acknowledgement callback a native
            // response would use, so listeners see one path for both outcomes.
            if (!result) {
                GrpSendMsgRespInfo grpSendMsgRespInfo = new GrpSendMsgRespInfo();
                grpSendMsgRespInfo.setSessionId(id);
                grpSendMsgRespInfo.setMessageId(grpSendMsgMultInfo.getMessageId());
                grpSendMsgRespInfo.setResult(1);
                grpSendMsgRespInfo.setErrorCode(101);
                grpSendMsgRespInfo.setErrorReason("user not logon, operation denyed.");
                NativeLoader.load();
                NativeLoader.getMessageNative().java_CBGrpSendMsgAck(grpSendMsgRespInfo);
                
                SdkLogger.error(TAG, "send jni failed! callback directly id:" + id);
            }
            else {
                SdkLogger.info(TAG, " sent successful id:" + id + ", waiting...");
                synchronized (marker) {
                    try {
                        // Skipped if the acknowledgement already arrived. Otherwise the worker
                        // waits up to 120000 ms (2 x 60 x 1000), ending on notify, timeout or
                        // interrupt.
                        if (!notified) {
                            marker.wait(2L * 60L * 1000L);
                        }
                    }
                    catch (InterruptedException e) {
                        SdkLogger.error(TAG, "report wait timeout in id:" + id, e);
                    }
                }// sync end
            }
        }
        catch (RuntimeException e) {
            SdkLogger.error(TAG, "catch RuntimeException:" + id, e);
        }
        catch (Exception e) {
            SdkLogger.error(TAG, "catch Exception:" + id, e);
        }
        // Always null, whether the send succeeded, was refused or threw.
        return null;
    }
    
    /**
     * 唤醒锁
     * 
     * @param marker 锁
     * @return String id:
     * @see com.talletia.sdk.transfer.SendAction#notifyWaiter(Object)
     */
    @Override
    public Object notifyWaiter(Object marker) {
        String id = (String) args.get(0);
        synchronized (marker) {
            SdkLogger.info(TAG, " get callback, notifying awaking. id:" + id);
            // Written inside the monitor before notifyAll, so a worker not yet in its synchronized
            // block sees it.
            notified = true;
            marker.notifyAll();
        }
        
        return id;
    }
    
    /**
     * 单例对象
     */
    private static GroupSendMsgAction instance;
    
    /**
     * 利用静态同步方法保证单例
     * 
     * @return GroupSendMsgAction
     */
    public static synchronized GroupSendMsgAction getInstance() {
        if (instance == null) {
            try {
                instance = new GroupSendMsgAction();
            }
            catch (Exception e) {
                instance = null;
            }
        }
        return instance;
    }
    
    /**
     * 私有构造
     */
    private GroupSendMsgAction() {
    }
    
}
