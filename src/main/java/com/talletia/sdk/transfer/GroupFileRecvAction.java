/*
 * Requests download of a group chat file through the native group-chat interface and holds the
 * receive worker until the download response arrives or two minutes pass. One shared instance gets
 * per-request arguments from setArgs. execute copies the file description into a fresh request
 * object, starts the native transfer and waits on the entity's marker. notifyWaiter, called on the
 * response path with the same marker, sets the volatile notified flag and wakes the worker.
 * Because the flag is reset just before the native call, a response that arrives before the worker
 * starts waiting still ends the wait at once.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatFileBase;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileInfo;
import com.talletia.ucs.tvcall.ocx.groupchat.GroupChatGetFileResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组接收文件实现类
 * 
 */
public final class GroupFileRecvAction implements RecvAction {
    
    /**
     * 接收动作参数
     */
    private List<Object> args = new ArrayList<Object>();
    
    /**
     * 回调是否已到达
     */
    private volatile boolean notified;
    
    /**
     * 日志打印Tag
     */
    private static final String TAG = GroupFileRecvAction.class.getSimpleName();
    
    /**
     * 接收动作参数 1，标示id session 2，groupChatFileBase
     * 
     * @param args 入参
     * @see com.talletia.sdk.transfer.RecvAction#setArgs(java.util.List)
     */
    @Override
    public void setArgs(List<Object> args) {
        // Index 0 must be the String id and index 1 a GroupChatFileBase. Index 0 is cast before
        // execute's try block, so a wrong type there escapes execute to the runner. A wrong type
        // at index 1 is caught and only logged.
        this.args = args;
    }
    
    /**
     * 执行接受动作 调用LC底层接受群组文件接口
     * 
     * @return ResultInfo
     * @param marker 锁
     * @see com.talletia.sdk.transfer.RecvAction#execute(Object)
     */
    @Override
    public Object execute(Object marker) {
        String id = (String) args.get(0);
        SdkLogger.info(TAG, " recv begin, id:" + id);
        
        ResultInfo info = new ResultInfo();
        try {
            GroupChatFileBase groupChatFileBase = (GroupChatFileBase) args.get(1);
            
            // 群组文件信息
            GroupChatGetFileInfo groupChatGetFileInfo = new GroupChatGetFileInfo();
            groupChatGetFileInfo.setChatId(groupChatFileBase.getChatId());
            groupChatGetFileInfo.setMessageId(groupChatFileBase.getMessageId());// 消息ID
            groupChatGetFileInfo.setFiletranId(groupChatFileBase.getFiletranId());
            // Position 0 requests the file from its first byte. Every other field is copied
            // unchanged from the base description.
            groupChatGetFileInfo.setPosition(0);
            groupChatGetFileInfo.setFileLen(groupChatFileBase.getFileLen());
            groupChatGetFileInfo.setMessageType(groupChatFileBase.getMessageType());
            groupChatGetFileInfo.setSendUrl(groupChatFileBase.getSendUrl());
            groupChatGetFileInfo.setFileName(groupChatFileBase.getFileName());
            groupChatGetFileInfo.setBarcycleTime(groupChatFileBase.getBarcycleTime());
            groupChatGetFileInfo.setMsgFlag(groupChatFileBase.getMsgFlag());
            groupChatGetFileInfo.setGetFileFlag(groupChatFileBase.getGetFileFlag());
            
            NativeLoader.load();
            // Reset before the native call so that a notify left over from an earlier request on
            // this shared instance cannot cut the new wait short.
            notified = false;
            boolean result = NativeLoader.getGroupChatNative().jni_GroupChatGetLargerFile(id, groupChatGetFileInfo);
            
            // On a false return the failure result (result 1, code 101) is delivered directly
            // through the Java-side callback. It carries the message id and the get-file flag so
            // the listener can match it to its request. No wait follows.
            if (!result) {
                info.setResult(1);
                info.setErrorCode(101);
                info.setErrorReason("user not logon, operation denyed.");
                
                //JNI调用失败时，开发者自己调用action回调
                GroupChatGetFileResp groupchatGetFileResp = new GroupChatGetFileResp();
                groupchatGetFileResp.setMessageId(groupChatFileBase.getMessageId());
                groupchatGetFileResp.setGetFileFlag(groupChatFileBase.getGetFileFlag());
                NativeLoader.load();
                NativeLoader.getGroupChatNative().java_GroupChatGetLargerFile(id, info, groupchatGetFileResp);
                
                SdkLogger.error(TAG, " recv jni failed! callback directly id:" + id);
            }
            else {
                SdkLogger.info(TAG, " recv successful id:" + id + ", waiting...");
                
                synchronized (marker) {
                    try {
                        // Skipped when the response already arrived between the native call and
                        // this block. 2L*60L*1000L is 120000 ms. The wait returns on notify,
                        // timeout or interrupt without telling them apart.
                        if (!notified) {
                            marker.wait(2L * 60L * 1000L);
                        }
                    }
                    catch (InterruptedException e) {
                        SdkLogger.error(TAG, "report wait timeout in id:" + id, e);
                    }
                }// sync end
                
                SdkLogger.info(TAG, " recv done, id:" + id + ", continue...");
            }
        }
        catch (RuntimeException e) {
            SdkLogger.error(TAG, "catch RuntimeException:" + id, e);
        }
        catch (Exception e) {
            SdkLogger.error(TAG, "catch Exception:" + id, e);
        }
        
        // The ResultInfo is filled only on the failure path. After a successful wait it is
        // returned as newly constructed.
        return info;
    }
    
    /**
     * 唤醒锁
     * 
     * @param marker 锁
     * @return String id:
     * @see com.talletia.sdk.transfer.RecvAction#notifyWaiter(Object)
     */
    @Override
    public Object notifyWaiter(Object marker) {
        String id = (String) args.get(0);
        synchronized (marker) {
            SdkLogger.info(TAG, " get callback, notifying awaking. id:" + id);
            // The flag is written under the monitor before notifyAll, pairing with the check in
            // execute so that no wake-up is missed.
            notified = true;
            marker.notifyAll();
        }
        
        return id;
    }
    
    /**
     * 单例对象
     */
    private static GroupFileRecvAction instance;
    
    /**
     * 利用静态同步方法保证单例
     * 
     * @return GroupFileRecvAction
     */
    public static synchronized GroupFileRecvAction getInstance() {
        // Synchronized on the class, so concurrent callers get the same instance.
        if (instance == null) {
            try {
                instance = new GroupFileRecvAction();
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
    private GroupFileRecvAction() {
    }
    
}
