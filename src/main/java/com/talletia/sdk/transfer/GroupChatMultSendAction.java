/*
 * Sends one group multi-device chat message through the native group-chat interface, then blocks
 * the calling worker until a response callback wakes it or two minutes pass. One shared instance
 * gets per-request arguments from setArgs. execute then runs on the worker thread with the
 * entity's marker. notifyWaiter is called from the response path with the same marker to end the
 * wait. The volatile notified flag links the two, so a callback that lands before the worker
 * reaches wait is not lost.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatMultMsgInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatSendMultMsgResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送群组多端消息实现类
 * 
 */
public final class GroupChatMultSendAction implements SendAction {
    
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
    private static final String TAG = GroupChatMultSendAction.class.getSimpleName();
    
    /**
     * 发送动作参数 1，标示id session 2，groupChatMultMsgInfo
     * 
     * @param args 入参
     * @see com.talletia.sdk.transfer.SendAction#setArgs(java.util.List)
     */
    @Override
    public void setArgs(List<Object> args) {
        // The list is replaced, not merged. Index 0 must be the String id and index 1 the
        // GroupChatMultMsgInfo. Because the instance is shared, notifyWaiter later reads the id
        // from whichever list was set last.
        this.args = args;
    }
    
    /**
     * 执行发送动作 调用LC底层发送群组多端消息接口
     * 
     * @return ResultInfo
     * @param marker 锁
     * @see com.talletia.sdk.transfer.SendAction#execute(Object)
     */
    @Override
    public Object execute(Object marker) {
        String id = (String) args.get(0);
        SdkLogger.info(TAG, " sent begin, id:" + id);
        
        ResultInfo info = new ResultInfo();
        try {
            
            GroupChatMultMsgInfo groupChatMultMsgInfo = (GroupChatMultMsgInfo) args.get(1);
            NativeLoader.load();
            // Cleared before the native call, so only a notifyWaiter that runs after this send
            // began can make the worker skip its wait.
            notified = false;
            boolean result = NativeLoader.getGroupChatNative().jni_sendGroupChatMultMsg(id, groupChatMultMsgInfo);
            
            // A false return means the request was not taken. The failure ResultInfo (result 1,
            // code 101) goes straight to the Java callback together with the chat and message ids,
            // and no wait follows.
            if (!result) {
                info.setResult(1);
                info.setErrorCode(101);
                info.setErrorReason("user not logon, operation denyed.");
                
                //JNI调用失败时，开发者自己调用action回调
                GroupChatSendMultMsgResp groupChatSendMultMsgResp = new GroupChatSendMultMsgResp();
                groupChatSendMultMsgResp.setChatId(groupChatMultMsgInfo.getChatId());
                groupChatSendMultMsgResp.setMessageId(groupChatMultMsgInfo.getMessageId());
                NativeLoader.load();
                NativeLoader.getGroupChatNative().java_groupChatSendMultMsg(id, info, groupChatSendMultMsgResp);
                
                SdkLogger.error(TAG, "send jni failed! callback directly id:" + id);
            }
            else {
                SdkLogger.info(TAG, " sent successful. id:" + id + ", waiting...");
                
                synchronized (marker) {
                    try {
                        // If the callback already ran between the native call and this block,
                        // waiting would stall for the full timeout, so the wait is skipped.
                        // 2L*60L*1000L is 120000 ms (two minutes). The wait ends on notify,
                        // timeout or interrupt, and the code does not tell which.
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
        
        // After a successful send this is still the freshly constructed ResultInfo, since only the
        // failure path fills it. Caught exceptions are logged and this same object is returned.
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
            // Set under the monitor before notifyAll, so a worker that has not yet entered its
            // synchronized block sees the flag and skips the wait.
            notified = true;
            marker.notifyAll();
        }
        
        return id;
    }
    
    /**
     * 单例对象
     */
    private static GroupChatMultSendAction instance;
    
    /**
     * 利用静态同步方法保证单例
     * 
     * @return GroupChatMultSendAction
     */
    public static synchronized GroupChatMultSendAction getInstance() {
        // The class-level lock makes the null check and the creation atomic, so concurrent callers
        // share one instance.
        if (instance == null) {
            try {
                instance = new GroupChatMultSendAction();
            }
            catch (Exception e) {
                instance = null;
            }
        }
        return instance;
    }
    
    /**
     * 私有构造函数
     */
    private GroupChatMultSendAction() {
    }
    
}
