package com.talletia.sdk.nab;

/**
 * 
 * @brief 通讯录的信息回调函数实现
 * 
 */
public class BaseProFileCallback implements IProFileCallback {

    /**
     * 
     * 下载通讯录失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     */
    @Override
    public void zte_CBNabCprofPccLoadAllFailed(String sessionId, String accountId) {

    }

    /**
     * 
     * 下载通讯录成功.
     * 
     * @param sessionId 会话ID
     * @param accountId 账号
     */
    @Override
    public void zte_CBNabCprofPccLoadAllOk(String sessionId, String accountId) {

    }

    /**
     * 
     * 上传通讯录失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     */
    @Override
    public void zte_CBNabCprofPccUploadAllFailed(String sessionId, String accountId) {

    }

    /**
     * 
     * 上传通讯录成功.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     */
    @Override
    public void zte_CBNabCprofPccUploadAllOk(String sessionId, String accountId) {

    }

}
