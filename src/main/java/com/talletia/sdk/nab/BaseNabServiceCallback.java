package com.talletia.sdk.nab;

/**
 * 
 * @brief NAB服务回调函数实现
 * 
 */
public class BaseNabServiceCallback implements INabServiceCallback {

    /**
     * 
     * 联系人服务进程初始化失败.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     */
    @Override
    public void zte_CBNabCprocInitFailed(String sessionId, String accountId) {

    }

    /**
     * 
     * 联系人服务进程初始化成功.
     * 
     * @param sessionId 会话ID
     * @param accountId 用户账号
     * @param isLoadContactBase 是否下载过地址簿
     * @param isLoadUserHead 是否下载过个人信息
     * @param isExtendUpload 是否扩展字段成功上传
     */
    @Override
    public void zte_CBNabCprocInitOk(String sessionId, String accountId, int isLoadContactBase, int isLoadUserHead,
            int isExtendUpload) {

    }

}
