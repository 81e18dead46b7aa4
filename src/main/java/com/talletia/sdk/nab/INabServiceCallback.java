package com.talletia.sdk.nab;

/**
 *
 * <p>
 * <strong>Title : INabServiceCallback.</strong>
 * </p>
 * <p>
 * <strong>Description : INabServiceCallback.</strong>
 * </p>
 * 通讯录业务模块对外的回调接口.
 * 
 */
public interface INabServiceCallback
{
    /**
     * 初始化通讯录成功.
     * @param pszSessionID the pszSessionID
     * @param pszAccountID the pszAccountID
     * @param lStatus the lStatus
     * @param wContactCount the wContactCount
     * @param dwSyncVersion dwSyncVersion
     */
    void zte_CBNabCprocInitOk(String pszSessionID, String pszAccountID, int lStatus,
        int wContactCount, int dwSyncVersion);
    
    /**
     * 初始化通讯录失败.
     * @param pszSessionID the pszSessionID
     * @param pszAccountID the pszAccountID
     */
    void zte_CBNabCprocInitFailed(String pszSessionID, String pszAccountID);
}
