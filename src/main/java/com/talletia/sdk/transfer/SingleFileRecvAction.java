/*
 * Requests download of a one-to-one chat file through the native message interface and keeps the
 * receive worker blocked until the download response arrives or two minutes pass. setArgs loads
 * per-request arguments into the single shared instance. execute builds the native request and
 * waits on the entity's marker. notifyWaiter, called on the response path with the same marker,
 * wakes the worker. Ordering between request and wake-up rests on the marker's monitor alone, not
 * on a flag.
 */
package com.talletia.sdk.transfer;

import com.talletia.sdk.jni.NativeLoader;
import com.talletia.sdk.util.SdkLogger;
import com.talletia.ucs.tvcall.ocx.ResultInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleFileBase;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileInfo;
import com.talletia.ucs.tvcall.ocx.message.SingleGetFileResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 单人文件接收实现类
 * 
 */
public final class SingleFileRecvAction implements RecvAction {
    
    /**
     * 接收动作参数
     */
    private List<Object> args = new ArrayList<Object>();
    
    /**
     * 日志打印Tag
     */
    private static final String TAG = SingleFileRecvAction.class.getSimpleName();
    
    /**
     * 接收动作参数 1，标示id session 2，SingleFileBase
     * 
     * @param args 入参
     * @see com.talletia.sdk.transfer.RecvAction#setArgs(java.util.List)
     */
    @Override
    public void setArgs(List<Object> args) {
        // Index 0 must be the String id and index 1 a SingleFileBase.
        this.args = args;
    }
    
    /**
     * 执行接受动作 调用LC底层接受单人文件接口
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
            SingleFileBase singleFileBase = (SingleFileBase) args.get(1);
            // 文件信息
            SingleGetFileInfo singleGetFileInfo = new SingleGetFileInfo();
            singleGetFileInfo.setMessageId(singleFileBase.getMessageId());
            singleGetFileInfo.setFiletranId(singleFileBase.getFiletranId());
            // Position 0 requests the file from its start. The remaining fields are copied from
            // the base description as they are.
            singleGetFileInfo.setPosition(0);
            singleGetFileInfo.setFileLen(singleFileBase.getFileLen());
            singleGetFileInfo.setMessageType(singleFileBase.getMessageType());
            singleGetFileInfo.setSendUrl(singleFileBase.getSendUrl());
            singleGetFileInfo.setFileName(singleFileBase.getFileName());
            singleGetFileInfo.setMsgFlag(singleFileBase.getMsgFlag());
            singleGetFileInfo.setBarcycleTime(singleFileBase.getBarcycleTime());
            singleGetFileInfo.setGetFileFlag(singleFileBase.getGetFileFlag());
            
            // The marker's monitor is held from the native request until the wait, so a response
            // callback cannot notify before the wait starts. A null marker throws
            // NullPointerException, caught below as a RuntimeException.
            synchronized (marker) {
            NativeLoader.load();
            boolean result = NativeLoader.getMessageNative().jni_singleGetLargerFile(id, singleGetFileInfo);
            
            // This failure branch also runs inside the synchronized block. The direct Java
            // callback (result 1, code 101) therefore executes while this thread holds the
            // marker's monitor. Monitors are reentrant, so a notify made from that callback on
            // this same thread does not block.
            if (!result) {
                info.setResult(1);
                info.setErrorCode(101);
                info.setErrorReason("user not logon, operation denyed.");
                
                //JNI调用失败时，开发者自己调用action回调
                SingleGetFileResp singleGetFileResp = new SingleGetFileResp();
                singleGetFileResp.setMessageId(singleFileBase.getMessageId());
                singleGetFileResp.setGetFileFlag(singleFileBase.getGetFileFlag());
                NativeLoader.load();
                NativeLoader.getMessageNative().java_singleGetLargerFile(id, info, singleGetFileResp);
                
                SdkLogger.error(TAG, " recv jni failed! callback directly id:" + id);
            }
            else {
                SdkLogger.info(TAG, " recv successful id:" + id + ", waiting...");
                
                try {
                    // 2L*60L*1000L is 120000 ms. The wait is unconditional, and notifyWaiter
                    // cannot take the monitor until this wait releases it. It returns on notify,
                    // timeout or interrupt.
                    marker.wait(2L * 60L * 1000L);
                }
                catch (InterruptedException e) {
                    SdkLogger.error(TAG, "report wait timeout in id:" + id, e);
                }
                
                SdkLogger.info(TAG, " recv done, id:" + id + ", continue...");
            }
            }
        }
        catch (RuntimeException e) {
            SdkLogger.error(TAG, "catch RuntimeException:" + id, e);
        }
        catch (Exception e) {
            SdkLogger.error(TAG, "catch Exception:" + id, e);
        }
        
        // Only the failure branch fills the ResultInfo. After a successful wait it is returned as
        // newly constructed.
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
            // Blocks on the monitor until execute's wait releases it, so the wake-up reaches a
            // worker that is already waiting.
            marker.notifyAll();
        }
        
        return id;
    }
    
    /**
     * 单例对象
     */
    private static SingleFileRecvAction instance;
    
    /**
     * 利用静态同步方法保证单例
     * 
     * @return SingleFileRecvAction
     */
    public static synchronized SingleFileRecvAction getInstance() {
        // The class-level lock ensures every caller gets the one shared instance.
        if (instance == null) {
            try {
                instance = new SingleFileRecvAction();
            }
            catch (Exception e) {
                instance = null;
            }
        }
        
        return instance;
    }
    
    /**
     * 私有空构造
     */
    private SingleFileRecvAction() {
    }
}
