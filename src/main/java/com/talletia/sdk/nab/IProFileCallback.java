package com.talletia.sdk.nab;

/**
 * profile业务回调接口
 * 
 */
public interface IProFileCallback
{
    /**
     * 上传所有属性成功的通知
     * 
     * @param sessionID
     * @param accountid
     */
    void zte_CBNabCprofPccUploadAllOk(String sessionID, String accountid);
    
    /**
     * 上传所有属性失败的通知
     * 
     * @param sessionID
     * @param accountid
     */
    void zte_CBNabCprofPccUploadAllFailed(String sessionID, String accountid);
    
    /**
     * 加载所有属性成功的通知
     * 
     * @param sessionID
     * @param accountid
     */
    void zte_CBNabCprofPccLoadAllOk(String sessionID, String accountid);
    
    /**
     * 加载所有属性失败的通知
     * 
     * @param sessionID
     * @param accountid
     */
    void zte_CBNabCprofPccLoadAllFailed(String sessionID, String accountid);
}
